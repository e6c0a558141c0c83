/*
 * Gives its subclasses one setDrawer call, made after setContentView. It reads the theme colour
 * from setting under intWarna, styles and installs the toolbar, and wires the navigation drawer.
 * Each drawer item maps to a screen class that starts on top of the current one. The exit item
 * instead shows a confirmation dialog that ends the whole process. warnaTema and toolbar stay in
 * protected fields so subclasses can recolour more views.
 */
package skripsi.spk;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

/**
 * What the result, bookmark, regulation, about and settings screens share with every other
 * screen: the toolbar in the theme colour, the drawer menu and the exit dialog.
 */
public abstract class drawerActivity extends AppCompatActivity {
    protected Toolbar toolbar;
    /**
     * Theme colour as an ARGB int, set by setDrawer; subclasses can read it only after that call.
     */
    protected int warnaTema;
    private DrawerLayout drawerLayout;

    /**
     * Sets up the toolbar with the given title and the drawer of the content view.
     */
    protected void setDrawer(String judul) {
        // #2196f3 is used when no colour was saved; it is also the first entry of
        // setting_activity's colour list.
        warnaTema = new setting(this).getIntSetting("intWarna", Color.parseColor("#2196f3"));
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(judul);
        toolbar.setBackgroundColor(warnaTema);
        setSupportActionBar(toolbar);

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer);
        NavigationView navigationView = (NavigationView) findViewById(R.id.navigation_view);
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                // Flips the item's checked state before navigating.
                menuItem.setChecked(!menuItem.isChecked());
                drawerLayout.closeDrawers();
                // Stays null for the exit item or an id not listed, so no screen is started then.
                Class<?> tujuan = null;
                switch (menuItem.getItemId()) {
                    case R.id.searchKode: tujuan = deskripsikode.class; break;
                    case R.id.searchDeskripsi: tujuan = kodedeskripsi.class; break;
                    case R.id.eksplor: tujuan = eksplor.class; break;
                    case R.id.tabelKesesuaian: tujuan = tabelkesesuaian.class; break;
                    case R.id.korespondensi: tujuan = korespondensi.class; break;
                    case R.id.bookmark: tujuan = bookmark.class; break;
                    case R.id.unduh: tujuan = unduh.class; break;
                    case R.id.regulasi: tujuan = regulasi.class; break;
                    case R.id.faq: tujuan = faq.class; break;
                    case R.id.setting: tujuan = setting_activity.class; break;
                    case R.id.help: tujuan = navigasiTutorial.class; break;
                    case R.id.about: tujuan = about.class; break;
                    case R.id.exit: close(); break;
                }
                if (tujuan != null) {
                    startActivity(new Intent(drawerActivity.this, tujuan));
                }
                // Returning true marks the selection as handled.
                return true;
            }
        });
        // The toggle ties the toolbar's menu icon to the drawer; syncState sets the icon to match
        // whether the drawer is open.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.openDrawer, R.string.closeDrawer);
        drawerLayout.setDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();
    }

    public void close() {
        new AlertDialog.Builder(this)
                .setMessage("Apakah Anda ingin Keluar?")
                .setCancelable(false)
                .setPositiveButton("Ya", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Moves the task to the back, then ends the process, so every screen of
                        // the app closes together and not only this one.
                        moveTaskToBack(true);
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(0);
                    }
                })
                .setNegativeButton("Tidak", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                }).show();
    }
}
