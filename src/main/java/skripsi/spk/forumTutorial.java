/*
 * Shows an intro overlay for the discussion forum screen and sends the user to MainActivity when
 * its button is pressed. onCreate first stores false under guide in the tutorial preferences, then
 * builds a ShowcaseView that reports clicks to this activity, and finally applies the themed
 * toolbar and drawer toggle. The angka counter makes only the first click start MainActivity.
 */
package skripsi.spk;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.targets.Target;
import com.github.amlcurran.showcaseview.targets.ViewTarget;

public class forumTutorial extends AppCompatActivity implements View.OnClickListener {
    private ShowcaseView showcaseView;
    /**
     * Counts presses of the overlay button, starting at 0.
     */
    private int angka = 0;
    private Target t1;

    private Toolbar toolbar;
    private int warnaTema;
    private DrawerLayout drawerLayout;
    private NavigationView navigationView;
    private setting setting;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forum);

        t1 = new ViewTarget(R.id.toolbar, this);

        SharedPreferences sp = getSharedPreferences("tutorial", MODE_PRIVATE);
        SharedPreferences.Editor ed = sp.edit();
        ed.putBoolean("guide", false);
        // commit writes synchronously, so the false flag is stored before the overlay is built.
        ed.commit();
        // Target.NONE shows the overlay without highlighting any view; this activity receives the
        // button click.
        showcaseView = new ShowcaseView.Builder(this)
                .setTarget(Target.NONE)
                .setOnClickListener(this)
                .setContentTitle("Forum Diskusi")
                .setContentText("Pada menu ini, Anda dapat melakukan diskusi mengenai kode klasifikasi dengan pengguna " +
                        "lainnya. \n Agar dapat melakukan diskusi, Anda harus login terlebih dahulu.")
                .setStyle(R.style.Transparan)
                .build();
        showcaseView.setButtonText("OK");

        setting = new setting(this);
        // Same stored colour lookup, with #2196f3 passed as the fallback value.
        warnaTema = setting.getIntSetting("intWarna", Color.parseColor("#2196f3"));
        //Untuk custom actionbarnya
        toolbar = (Toolbar)findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(warnaTema);
        toolbar.setTitle("Forum Diskusi");
        setSupportActionBar(toolbar); //Menggunakan custom actionbar
        //Akhir dari pengkodingan custom actionbar

        //Navigation view
        navigationView = (NavigationView)findViewById(R.id.navigation_view);

        //akhir dari navigation view

        //Drawer
        drawerLayout = (DrawerLayout)findViewById(R.id.drawer);
        // Both overrides only call super, so the drawer keeps its default open and close
        // behaviour.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.openDrawer,R.string.closeDrawer){

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }
        };

        //memanggil drawer
        drawerLayout.setDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState(); //sinkronisasi drawer
    }


    @Override
    public void onClick(View v) {
        // Switches on the count before it is incremented: the click at 0 starts MainActivity and
        // the counter becomes 1, so later clicks only increment it; this activity is not finished
        // and stays on the back stack.
        switch(angka){
            case 0 :
                startActivity(new Intent(this,MainActivity.class));
                break;
            default :
                break;
        }
        angka++;
    }
}
