/*
 * Runs a walkthrough screen. onCreate prepares both databases and shows a ShowcaseView welcome
 * with no target, and each press of its button goes through onClick. The counter angka picks the
 * step: the first press points the showcase at tvD with the Navigasi text, the second starts
 * deskripsiTutorial, and later presses match no case and only increase the counter. The toolbar
 * takes the saved theme color, and a drawer toggle is wired to the toolbar.
 */
package skripsi.spk;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.targets.Target;
import com.github.amlcurran.showcaseview.targets.ViewTarget;

import java.io.IOException;

public class navigasiTutorial extends AppCompatActivity implements View.OnClickListener{
    private Toolbar toolbar;
    private NavigationView navigationView;
    private DrawerLayout drawerLayout;

    private TextView tvD;
    private Target t1;
    private ShowcaseView showcaseView;
    /**
     * Counts presses of the showcase button; onClick reads it and then increments it.
     */
    private int angka = 0;

    private setting setting;
    private int warnaTema;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Both database copies are prepared before any tutorial step. An IOException from either
        // one is only printed, and the tutorial carries on.
        imporDB imp = new imporDB(this);
        try
        {
            imp.createDatabase();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        //pengecekan koneksi database
        DBhelper dBhelper = new DBhelper(this);
        try
        {
            dBhelper.createDatabase();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        tvD = (TextView) findViewById(R.id.tvD);

        // Targets the view by its id rather than through the tvD field; it is applied only on the
        // first button press.
        t1 = new ViewTarget(R.id.tvD, this);

        // Target.NONE shows the welcome text with no highlight. This activity is the click
        // listener, so the button press calls onClick.
        showcaseView = new ShowcaseView.Builder(this)
                .setTarget(Target.NONE)
                .setOnClickListener(this)
                .setContentTitle("\n \n \n \n \nTutorial")
                .setContentText("\nSelamat datang di Sistem Pencarian Kode Klasifikasi Berbasis Android")
                .setStyle(R.style.Transparan)
                .build();
        showcaseView.setButtonText("Selanjutnya");

        //menampilkan warna tema yang tersimpan di setting (object)
        setting = new setting(navigasiTutorial.this);
        warnaTema = setting.getIntSetting("intWarna", Color.parseColor("#2196f3"));

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(warnaTema);
        setSupportActionBar(toolbar);

        //hamburger menu
        navigationView = (NavigationView) findViewById(R.id.navigation_view);

        //hamburger menu action
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer);
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(navigasiTutorial.this, drawerLayout, toolbar, R.string.openDrawer, R.string.closeDrawer) {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }
        };
        // Only the toggle is wired here; no item listener is set on navigationView in this class.
        drawerLayout.setDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();
    }

    @Override
    public void onClick(View v) {
        switch (angka) {
            case 0:
                showcaseView.setShowcase(t1, true);
                showcaseView.setContentTitle("Navigasi");
                // Moves the showcase view to the left edge of its parent.
                showcaseView.setX(0F);
                showcaseView.setContentText("Klik tombol berikut untuk mengakses menu-menu pada aplikasi ini");
                break;
            case 1:
                startActivity(new Intent(this, deskripsiTutorial.class));
                break;
        }
        angka++;
    }
}
