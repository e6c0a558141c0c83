/*
 * Runs a guided walk-through over the exploration layout. It builds the same themed spinner,
 * toolbar and drawer as the real screen, but loads no data and does nothing when a spinner item is
 * chosen. A ShowcaseView overlay with no highlight opens first. Each press of its button calls
 * onClick, which uses the counter angka to pick the step: the first press moves the highlight to
 * the tv1 view, and the second starts the tabelkesesuaian tutorial.
 */
package skripsi.spk;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.targets.Target;
import com.github.amlcurran.showcaseview.targets.ViewTarget;

/**
 * Gets the overlay's button presses through its own onClick, which is registered on the
 * ShowcaseView builder.
 */
public class eksplorTutorial extends AppCompatActivity implements View.OnClickListener{
    SQLiteDatabase db;
    protected ListAdapter adapter;
    Cursor cursor;
    private Spinner sp_eksplor;
    private ListView lv_eksplor;
    String table, klasifikasi,digit;
    String[] sp_klasifikasi = new String[] { "KBLI 2015", "KBLI 2009 Cetakan III", "KBKI 2012 Barang", "KBKI 2013 Jasa", "KBJI 2002", "KBJI 2014"};

    //navigation drawer
    private Toolbar toolbar;
    private NavigationView navigationView;
    private DrawerLayout drawerLayout;

    private DBhelper dBhelper= new DBhelper(this);
    private int warnaTema;

    //showcaseview
    private Target t1,t2;
    private ShowcaseView showcaseView;

    private setting setting;
    /**
     * Counts presses of the overlay button. Values 0 and 1 select steps in onClick, and higher
     * values match no step.
     */
    private int angka = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.eksplor);

        //koneksi xml
        setting  = new setting(this);
        warnaTema = setting.getIntSetting("intWarna", Color.parseColor("#2196f3"));
        // Highlight targets: t1 points at the tv1 view and is shown in step 0, and t2 points at
        // the toolbar.
        t1 = new ViewTarget(R.id.tv1, this);
        t2 = new ViewTarget(R.id.toolbar, this);

        sp_eksplor = (Spinner) findViewById(R.id.eksplor_sp);
        setting  = new setting(this);
        warnaTema = setting.getIntSetting("intWarna", Color.parseColor("#2196f3"));
        sp_eksplor.setBackgroundColor(warnaTema);

        ArrayAdapter<String> aa = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, sp_klasifikasi );
        aa.setDropDownViewResource( android.R.layout.simple_spinner_dropdown_item);
        sp_eksplor.setAdapter(aa);
        sp_eksplor.setSelection(0);
        // Both callbacks are empty, so picking a classification on this screen changes nothing.
        sp_eksplor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Target.NONE opens the overlay with no highlight. The leading line breaks in the title
        // push the title text down the screen.
        showcaseView = new ShowcaseView.Builder(this)
                .setTarget(Target.NONE)
                .setOnClickListener(this)
                .setContentTitle(
                        "\n \n \n \n \n \n \n \n \n \n Eksplor")
                .setContentText(
                        "\n Pada menu ini Anda dapat melakukan eksplor kode pada kode klasifikasi yang dipilih")
                .setStyle(R.style.Transparan).build();
        showcaseView.setButtonText("Selanjutnya");

        //navigation drawer
        toolbar = (Toolbar)findViewById(R.id.toolbar);
        //set warna toolbar
        toolbar.setBackgroundColor(warnaTema);
        toolbar.setTitle("Eksplor");
        setSupportActionBar(toolbar);
        // No item listener is set on the drawer here, so its entries start no screens during the
        // tutorial.
        navigationView = (NavigationView)findViewById(R.id.navigation_view);
        drawerLayout = (DrawerLayout)findViewById(R.id.drawer);
        ActionBarDrawerToggle actionBarDrawerToggle  = new ActionBarDrawerToggle(this , drawerLayout, toolbar, R.string.openDrawer, R.string.closeDrawer) {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }
        };
        //setting the Actionbartoggle to drawer layout
        drawerLayout.setDrawerListener(actionBarDrawerToggle);
        //calling sync state is necessay or else your hamburger icon wont show up
        actionBarDrawerToggle.syncState();

    }

    @Override
    public void onClick(View view) {
        // Traced: the first press sees angka 0 and moves an animated highlight to t1. The second
        // press sees 1 and starts the next tutorial screen. Later presses match no case. angka
        // goes up by one after every press.
        switch (angka)
        {
            case 0 :
                showcaseView.setShowcase(t1, true);
                showcaseView.setContentTitle("Jenis klasifikasi");
                // setX(0) puts the overlay's left edge at the left edge of its parent.
                showcaseView.setX(0);
                showcaseView.setContentText("Klik tombol berikut untuk memilih jenis klasifikasi yang akan dicari");
                break;
            case 1 :
                startActivity(new Intent(eksplorTutorial.this, tabelkesesuaianTutorial.class));
                break;

        }
        angka++;

    }
}
