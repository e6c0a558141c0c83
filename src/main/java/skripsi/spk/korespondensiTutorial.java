/*
 * Shows the correspondence screen's layout with a guided tour laid over it. onCreate colours the
 * widgets, fills the first spinner with Barang and Jasa, and switches the second spinner's list to
 * match the choice. It then builds a ShowcaseView whose button clicks come back to onClick. Each
 * click advances the angka counter, which moves the highlight across three targets and then opens
 * MainActivity. Every time the activity is created, it also stores the guide flag as false in the
 * tutorial preferences.
 */
package skripsi.spk;

import android.content.Intent;
import android.content.SharedPreferences;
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

public class korespondensiTutorial extends AppCompatActivity implements View.OnClickListener {
    EditText kode_et;
    TextView kode_tv;
    SQLiteDatabase db;
    Cursor cursor;
    /**
     * Step counter for the tour, read and then incremented in onClick. Starting at 0 means the
     * first click shows the first highlighted step.
     */
    private int angka = 0;
    protected Spinner klasifikasi_sp, klasifikasi1_sp;
    String klasifikasi_jenis[] = {"Barang", "Jasa"};
    /**
     * Lists for the second spinner; the Barang or Jasa choice in klasifikasi_sp decides which one
     * it shows.
     */
    String klasifikasi_barang[] = {"KBKI Barang","KKI 1998/1999","KBLI 2009","HS 2012"};
    String klasifikasi_jasa[]={"KBKI Jasa","KKI 1998","KBLI 2009","ISIC",};
    Button korespondensi_btn;
    private DrawerLayout drawerLayout;
    private Toolbar toolbar;
    private NavigationView navigationView;
    private int warnaTema;
    private setting setting;
    private ShowcaseView showcaseView;
    private Target t1, t2, t3, t4;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.korespondensi);
        setting = new setting(this);
        // commit writes the flag synchronously before the screen is built, so the value is stored
        // even if the tour is left early.
        SharedPreferences sp = getSharedPreferences("tutorial", MODE_PRIVATE);
        SharedPreferences.Editor ed = sp.edit();
        ed.putBoolean("guide",false);
        ed.commit();
        warnaTema = setting.getIntSetting("intWarna",Color.parseColor("#2196f3"));

        // The targets are built from view ids after setContentView has set the layout, so the ids
        // can be found in this activity.
        t1 = new ViewTarget(R.id.tv1,this);
        t2 = new ViewTarget(R.id.tv2,this);
        t3= new ViewTarget(R.id.kode_tv,this);
        t4 = new ViewTarget(R.id.toolbar,this);

        kode_et = (EditText) findViewById(R.id.kode_et);
        klasifikasi1_sp = (Spinner) findViewById(R.id.klasifikasi1_sp);
        klasifikasi_sp = (Spinner) findViewById(R.id.klasifikasi_sp);
        kode_tv = (TextView) findViewById(R.id.kode_tv);
        korespondensi_btn = (Button)findViewById(R.id.korespondensi_btn);

        klasifikasi_sp.setBackgroundColor(warnaTema);
        klasifikasi1_sp.setBackgroundColor(warnaTema);
        korespondensi_btn.setBackgroundColor(warnaTema);

        ArrayAdapter<String> aa = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, klasifikasi_jenis);//membuat adapter
        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);//penampilan spinner awal
        klasifikasi_sp.setAdapter(aa);

        // Declared final so the spinner listener below can pass these adapters to klasifikasi1_sp.
        final ArrayAdapter<String> barang = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, klasifikasi_barang);//membuat adapter dengan list dari array string klasifikasi barang
        barang.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);//penampilan spinner awal klasifikasi barang
        final ArrayAdapter<String> jasa = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, klasifikasi_jasa);//membuat adapter dengan list dari array string klasifikasi jasa
        jasa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);//penampilan spinner awal klasifikasi jasa

        klasifikasi_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {//method untuk mengganti pilihan pada spinner klasifikasi1_sp secara otomatis berdasarkan pemilihan pada spinner klasifikasi_sp
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 (Barang) loads the goods list and position 1 (Jasa) loads the
                // services list; each choice replaces the second spinner's adapter.
                switch(position) {
                    case 0:
                        klasifikasi1_sp.setAdapter(barang);
                        break;
                    case 1:
                        klasifikasi1_sp.setAdapter(jasa);
                        break;
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // The tour opens with no highlight and an introduction. This activity is the click
        // listener, so taps on the button drive onClick. The leading line breaks in the title push
        // the text down the screen.
        showcaseView = new ShowcaseView.Builder(this)
                .setTarget(Target.NONE)
                .setOnClickListener(this)
                .setContentTitle("\n \n \n \n \n \n \n \n \n \n \n \n \nKorespondensi")
                .setContentText("\n Pada menu ini Anda dapat mencari korespondensi antara satu kode klasifikasi dengan jenis klasifikasi lainnya")
                .setStyle(R.style.Transparan)
                .build();
        showcaseView.setButtonText("Selanjutnya");

        toolbar = (Toolbar)findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(warnaTema);
        toolbar.setTitle("Korespondensi");
        setSupportActionBar(toolbar);

        navigationView = (NavigationView)findViewById(R.id.navigation_view);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer);
        // The toggle connects the toolbar button to the drawer. Calling syncState after
        // registering it makes the icon match the drawer's state.
        final ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.openDrawer, R.string.closeDrawer){
            @Override
            public void onDrawerClosed(View drawerView){
                super.onDrawerClosed(drawerView);
            }

            @Override
            public  void onDrawerOpened(View drawerView){
                super.onDrawerOpened(drawerView);

            }
        };
        drawerLayout.setDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();
    }

    /**
     * angka counts clicks on the showcase button. The 1st, 2nd and 3rd clicks move the highlight
     * to t1, t2 and t3. The 4th click opens MainActivity, and later clicks only increase angka.
     */
    @Override
    public void onClick (View v){
        // Each step calls setX(0) to keep the overlay at the left edge. Example: with angka at 2,
        // a click highlights t3, the kode_tv view, and angka becomes 3; the next click starts
        // MainActivity. The last case needs no break because it ends the switch.
        switch (angka){
            case 0:
                showcaseView.setShowcase(t1,true);
                showcaseView.setContentTitle("\n \n \nJenis Komoditas");
                showcaseView.setX(0);
                showcaseView.setContentText("Klik tombol berikut untuk memilih jenis komoditas kode yang akan dicari, terdapat 2 pilihan yaitu barang dan jasa");
                break;
            case 1:
                showcaseView.setShowcase(t2,true);
                showcaseView.setContentTitle("Cari berdasarkan");
                showcaseView.setX(0);
                showcaseView.setContentText("Klik tombol berikut untuk memilih jenis klasifikasi yang akan dicari kode korespondensinya");
                break;
            case 2:
                showcaseView.setShowcase(t3,true);
                showcaseView.setContentTitle("Kata kunci");
                showcaseView.setX(0);
                showcaseView.setContentText("Masukkan kode yang akan dicari korespondensinya dengan memasukkan kode pada kotak isian berikut");
                break;
            case 3:
                Intent a = new Intent(this,MainActivity.class);
                startActivity(a);
        }
        angka++;
    }
}
