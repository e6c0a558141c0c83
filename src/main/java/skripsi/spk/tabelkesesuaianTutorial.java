/*
 * Shows a tutorial version of the correspondence-table screen, with a source classification
 * spinner, a target spinner whose choices depend on the source, a code field and a search button,
 * all tinted with a saved theme colour. A ShowcaseView overlay opens with nothing highlighted and
 * sends each click on its button to onClick. onClick then steps a counter that moves the highlight
 * across the two spinners and the code label, and finally starts the next tutorial activity. A
 * toolbar and a navigation drawer toggle are set up the same way as on a regular screen.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.targets.Target;
import com.github.amlcurran.showcaseview.targets.ViewTarget;

/**
 * The activity is its own click listener so that the showcase overlay built in onCreate can report
 * its button clicks to onClick.
 */
public class tabelkesesuaianTutorial extends AppCompatActivity implements View.OnClickListener{
    private DrawerLayout drawerLayout;
    private NavigationView navigationView;
    private Toolbar toolbar;
    private ShowcaseView showcaseView;
    SQLiteDatabase db;
    Cursor cursor;
    EditText kode_et;
    protected Spinner klasifikasi1_sp,klasifikasi2_sp;
    TextView kode_tv;
    Button tabelkesesuaian_btn;
    /**
     * angka starts at 0 and is only read and incremented in onClick, so it records how many
     * overlay clicks have happened on this instance; warnaTema is read once in onCreate.
     */
    private int angka = 0,warnaTema;
    private Target t1,t2,t3,t4;
    private setting setting;

    /**
     * The order matters because onItemSelected maps the positions 0 to 5 onto the target adapters
     * in this same order; for example, position 3, "KBJI 2014", loads sp_kbji2014.
     */
    String[] klasifikasi1_s = {"KBLI 2015","KBLI 2009","KBLI 2005","KBJI 2014","KBJI 2002","ISIC Rev.4"};
    /**
     * Each sp_ array lists the allowed targets for one source; KBLI 2009 is the only source with
     * more than one target, and it has three.
     */
    String[] sp_kbli2015 =       {"KBLI 2009"};
    String[] sp_kbli2009 =       {"KBLI 2015","KBLI 2005","ISIC Rev.4"};
    String[] sp_kbli2005 =       {"KBLI 2009"};
    String[] sp_kbji2014 =       {"KBJI 2002"};
    String[] sp_kbji2002 =       {"KBJI 2014"};
    String[] sp_isic4       =    {"KBLI 2009"};

    /**
     * Constructed while the fields are initialised, which is before onCreate runs, with this
     * activity passed as its context.
     */
    private DBhelper dBhelper = new DBhelper(this);

    String tabelkesesuaian, kolom1, kolom2, klasifikasi1, klasifikasi2, table1, table2,jeniskesesuaian;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tabelkesesuaian);

        setting = new setting(this);
        // Falls back to the parsed hex colour when no "intWarna" value has been saved, and the
        // same colour is reused for both spinners, the button and the toolbar.
        warnaTema = setting.getIntSetting("intWarna",Color.parseColor("#2196f3"));

        // The targets are created after setContentView, because ViewTarget looks each view up by
        // its id in this activity's layout.
        t1 = new ViewTarget(R.id.tv1, this);
        t2 = new ViewTarget(R.id.tv2, this);
        t3 = new ViewTarget(R.id.kode_tv, this);
        t4 = new ViewTarget(R.id.toolbar,this);

//      inisialisasi
        kode_et = (EditText)findViewById(R.id.kode_et);
        klasifikasi1_sp = (Spinner)findViewById(R.id.klasifikasi1_sp);
        klasifikasi2_sp = (Spinner)findViewById(R.id.klasifikasi2_sp);
        kode_tv = (TextView)findViewById(R.id.kode_tv);
        tabelkesesuaian_btn = (Button)findViewById(R.id.tabelkesesuaian_btn);

        klasifikasi1_sp.setBackgroundColor(warnaTema);
        klasifikasi2_sp.setBackgroundColor(warnaTema);
        tabelkesesuaian_btn.setBackgroundColor(warnaTema);

        ArrayAdapter<String> aa = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,klasifikasi1_s);
        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        klasifikasi1_sp.setAdapter(aa);
        klasifikasi1_sp.setSelection(0);

        // The second spinner gets the KBLI 2015 targets straight away, so that it already matches
        // source position 0 selected above before any selection event arrives.
        final ArrayAdapter<String> kbli2015 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,sp_kbli2015);
        kbli2015.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        klasifikasi2_sp.setAdapter(kbli2015);
        klasifikasi2_sp.setSelection(0);

        // The remaining adapters are built once and are final, so the anonymous listener below can
        // capture them and swap them in without rebuilding them on each selection.
        final ArrayAdapter<String> kbli2009 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,sp_kbli2009);
        kbli2009.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        final ArrayAdapter<String> kbli2005 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,sp_kbli2005);
        kbli2005.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        final ArrayAdapter<String> kbji2014 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,sp_kbji2014);
        kbji2014.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        final ArrayAdapter<String> kbji2002 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,sp_kbji2002);
        kbji2002.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        final ArrayAdapter<String> isic4 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,sp_isic4);
        isic4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Setting a new adapter on the target spinner resets its choice to the first entry of the
        // new list; a position outside 0 to 5 matches no case and leaves the current list in
        // place.
        klasifikasi1_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                switch (position){
                    case 0:
                        klasifikasi2_sp.setAdapter(kbli2015);
                        break;
                    case 1:
                        klasifikasi2_sp.setAdapter(kbli2009);
                        break;
                    case 2:
                        klasifikasi2_sp.setAdapter(kbli2005);
                        break;
                    case 3:
                        klasifikasi2_sp.setAdapter(kbji2014);
                        break;
                    case 4:
                        klasifikasi2_sp.setAdapter(kbji2002);
                        break;
                    case 5:
                        klasifikasi2_sp.setAdapter(isic4);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // If the source spinner loses its selection, the target list falls back to the one
                // for source position 0.
                klasifikasi2_sp.setAdapter(kbli2015);
            }
        });

        /** showcaseview*/
        showcaseView = new ShowcaseView.Builder(this)
                .setTarget(Target.NONE)
                .setOnClickListener(this)
                .setContentTitle("\n \n \n \n \n \n \n \n \n \n \n \n \nTabel Kesesuaian")
                .setContentText("\n Pada menu ini Anda dapat mencari kesesuaian antara satu kode klasifikasi dengan klasifikasi sebelumnya")
                .setStyle(R.style.Transparan)
                .build();
        // The overlay built above starts with Target.NONE, so its first page highlights nothing,
        // and the leading newlines in its title push the heading down the screen.
        showcaseView.setButtonText("Selanjutnya");

        /** tambah toolbar */
        toolbar = (Toolbar)findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(warnaTema);
        toolbar.setTitle("Tabel Kesesuaian");
        // The toolbar becomes the support action bar so that the drawer toggle below can attach
        // its indicator to it.
        setSupportActionBar(toolbar);

        navigationView = (NavigationView)findViewById(R.id.navigation_view);

        drawerLayout = (DrawerLayout)findViewById(R.id.drawer);
        // Both overrides only call super, so opening and closing the drawer adds no behaviour
        // beyond the toggle's own.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this,drawerLayout,toolbar,R.string.openDrawer, R.string.closeDrawer){
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }
        };

        drawerLayout.setDrawerListener(actionBarDrawerToggle);
        // syncState brings the toggle's icon into line with the drawer's current open or closed
        // state once the listener is registered.
        actionBarDrawerToggle.syncState();

    }

    @Override
    public void onClick(View v) {
        // angka counts tutorial clicks: 0 and 1 highlight the two spinners, 2 highlights the code
        // label, and 3 opens the next tutorial screen.
        switch (angka){
            case 0:
                // Passing true animates the highlight moving to the new view, and setX(0) pins the
                // overlay to the left edge after each move.
                showcaseView.setShowcase(t1,true);
                showcaseView.setContentTitle("\n \n \n Klasifikasi pertama");
                showcaseView.setX(0);
                showcaseView.setContentText("Klik tombol berikut untuk memilih jenis klasifikasi asal yang akan dicari kesesuaiannya");
                break;
            case 1:
                showcaseView.setShowcase(t2,true);
                showcaseView.setContentTitle("Klasifikasi kedua");
                showcaseView.setX(0);
                showcaseView.setContentText("Klik tombol berikut untuk memilih jenis klasifikasi tujuan yang akan dicari kesesuaiannya");
                break;
            case 2:
                showcaseView.setShowcase(t3,true);
                showcaseView.setContentTitle("Kata kunci");
                showcaseView.setX(0);
                showcaseView.setContentText("Masukkan kode yang akan dicari kesesuaiannya dengan memasukkan kode pada kotak isian berikut");
                break;
            // Reached on the fourth click, when this screen's walkthrough is over and
            // korespondensiTutorial continues the tutorial.
            case 3:
                // This activity is not finished here, so going back from the next screen returns
                // to this one with angka already at 4, where further clicks do nothing.
                startActivity(new Intent(this,korespondensiTutorial.class));
                break;
        }
        // The counter keeps growing after 3, so any later click matches no case and changes
        // nothing.
        angka++;
    }
}
