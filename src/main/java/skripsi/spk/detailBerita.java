/*
 * Shows one news item whose title, subtitle text and body arrive as intent extras, under a toolbar
 * tinted with the stored theme color. The same color also backs the title view. A navigation
 * drawer wired to the toolbar opens the app's other screens. Its exit entry goes through close(),
 * which asks for confirmation before ending the whole process. All setup happens in onCreate; the
 * drawer and dialog callbacks only run later, on user taps.
 */
package skripsi.spk;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class detailBerita extends AppCompatActivity {
    private DrawerLayout drawerLayout;
    private NavigationView navigationView;
    TextView detail_judul, detail_keterangan, detail_deskripsi;
    private Toolbar toolbar;
    private int warnaTema;
    private setting setting;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detail_berita);
        setting = new setting(this);
        // Reads the stored theme color under "intWarna", falling back to the parsed default when
        // none is saved; the same value tints the toolbar and the title view so both match.
        warnaTema = setting.getIntSetting("intWarna", Color.parseColor("#2196f3"));
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Berita");
        toolbar.setBackgroundColor(warnaTema);
        setSupportActionBar(toolbar);

        detail_judul = (TextView) findViewById(R.id.detail_judul);
        // All three texts come from the launching intent's extras under "judul", "keterangan" and
        // "deskripsi"; getExtras() must be non-null, so the caller has to put at least one extra.
        String judul = getIntent().getExtras().getString("judul");
        detail_judul.setText(judul);
        detail_judul.setBackgroundColor(warnaTema);

        detail_keterangan = (TextView) findViewById(R.id.detail_keterangan);
        String keterangan = getIntent().getExtras().getString("keterangan");
        detail_keterangan.setText(keterangan);

        detail_deskripsi = (TextView) findViewById(R.id.detail_deskripsi);
        String deskripsi = getIntent().getExtras().getString("deskripsi");
        detail_deskripsi.setText(deskripsi);

        //drawer layout
        navigationView = (NavigationView) findViewById(R.id.navigation_view);
        // The listener reads drawerLayout, which is assigned only further down; this works because
        // the callback fires on user taps, after onCreate has finished.
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            // This method will trigger on item Click of navigation menu
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                //Set item in checked state
                if(menuItem.isChecked()) menuItem.setChecked(false);
                else menuItem.setChecked(true);

                //Closing drawer on item click
                drawerLayout.closeDrawers();

                // Check to see which item was being clicked and perform appropriate action
                switch (menuItem.getItemId()){
                    // Each menu id opens its own screen on top of this one; this activity is not
                    // finished, so Back returns here.
                    case R.id.searchKode:
                        Intent sc = new Intent(detailBerita.this, deskripsikode.class);
                        startActivity(sc);
                        break;
                    case R.id.searchDeskripsi:
                        Intent sw = new Intent(detailBerita.this, kodedeskripsi.class);
                        startActivity(sw);
                        break;
                    case R.id.eksplor:
                        Intent eks = new Intent(detailBerita.this, eksplor.class);
                        startActivity(eks);
                        break;
                    case R.id.tabelKesesuaian:
                        Intent tk = new Intent(detailBerita.this, tabelkesesuaian.class);
                        startActivity(tk);
                        break;
                    case R.id.korespondensi:
                        Intent kr = new Intent(detailBerita.this, korespondensi.class);
                        startActivity(kr);
                        break;
                    case R.id.bookmark:
                        Intent bm = new Intent(detailBerita.this, bookmark.class);
                        startActivity(bm);
                        break;
                    case R.id.unduh:
                        Intent un = new Intent(detailBerita.this, unduh.class);
                        startActivity(un);
                        break;
                    case R.id.regulasi:
                        Intent reg = new Intent(detailBerita.this, regulasi.class);
                        startActivity(reg);
                        break;
                    case R.id.faq:
                        Intent faq = new Intent(detailBerita.this, faq.class);
                        startActivity(faq);
                        break;
                    case R.id.setting:
                        Intent set = new Intent(detailBerita.this, setting_activity.class);
                        startActivity(set);
                        break;
                    case R.id.help:
                        Intent help = new Intent(detailBerita.this, navigasiTutorial.class);
                        startActivity(help);
                        break;
                    case R.id.about:
                        Intent ab = new Intent(detailBerita.this, about.class);
                        startActivity(ab);
                        break;
                    // Exit does not navigate anywhere; it asks for confirmation through close().
                    case R.id.exit:
                        close();
                        break;
                    // An id not matched above only shows a short toast and opens nothing.
                    default:
                        Toast.makeText(getApplicationContext(),"Something Wrong",Toast.LENGTH_SHORT).show();
                        break;
                }
                // Returning true for every id, unknown ones included, tells the view to show the
                // tapped item as selected.
                return true;
            }
        });

        // navigation drawer
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer);
        // The toggle ties the drawer to the toolbar's navigation button; calling syncState() after
        // registering it draws the indicator in the state that matches whether the drawer is open.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this,drawerLayout,toolbar,R.string.openDrawer,R.string.closeDrawer){

            @Override
            public void onDrawerClosed(View drawerView) {
                // Code here will be triggered once the drawer closes as we dont want anything to happen so we leave this blank
                super.onDrawerClosed(drawerView);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // Code here will be triggered once the drawer open as we dont want anything to happen so we leave this blank
                super.onDrawerOpened(drawerView);
            }
        };
        drawerLayout.setDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();
    }

    /**
     * Shows a confirmation dialog that Back or an outside tap cannot dismiss, so the user must
     * pick one of the two buttons.
     */
    public void close()
    {
        new AlertDialog.Builder(this)
                .setMessage("Apakah Anda ingin Keluar?")
                .setCancelable(false)
                .setPositiveButton("Ya", new DialogInterface.OnClickListener() {
                    // On "Ya" the task moves to the background and the process is ended, which
                    // closes every activity of the app at once instead of only this screen.
                    public void onClick(DialogInterface dialog, int id) {
                        moveTaskToBack(true);
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(0);
                    }
                })
                .setNegativeButton("Tidak", new DialogInterface.OnClickListener() {
                    // On "Tidak" the dialog is only dismissed and the current screen stays as it
                    // was.
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                })
                .show();
    }
}
