/*
 * Runs a guided tour over the code-search screen layout, using ShowcaseView overlays. It first
 * shows an introduction with nothing highlighted. Each press of the overlay's button then calls
 * onClick, which uses the press count in angka to pick the next step. The last step opens
 * eksplorTutorial. The spinner is filled with classification names and tinted with the saved theme
 * colour, like the real screen, so the highlighted views look as they normally do.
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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.targets.Target;
import com.github.amlcurran.showcaseview.targets.ViewTarget;

public class kodeTutorial extends AppCompatActivity implements View.OnClickListener {
    /**
     * Press counter shared by all calls to onClick; it starts at zero and only goes up, so the
     * tour moves forward only.
     */
    private int angka = 0;
    private ShowcaseView showcaseView;
    /**
     * These targets find their views by id in the current layout, so they are created only after
     * setContentView.
     */
    private Target t1;
    private Target t2;
    private Target t3;
    private DrawerLayout drawerLayout;
    private NavigationView navigationView;
    private Button kodedeskripsi_btn;
    private setting setting;
    private int warnaTema;
    private Toolbar toolbar;
    TextView hasil;
    EditText kode_et;
    protected Spinner kode_sp;
    protected ListAdapter adapter;
    Cursor cursor;
    SQLiteDatabase db;

    /**
     * Six classification names shown in the spinner; index 0, "KBLI 2015", is selected when the
     * screen opens.
     */
    String[] sp_items = {"KBLI 2015", "KBLI 2009 Cetakan III", "KBKI 2012 Barang", "KBKI 2013 Jasa", "KBJI 2002",
            "KBJI 2014"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kodedeskripsi);

        setting = new setting(this);
        warnaTema  = setting.getIntSetting("intWarna", Color.parseColor("#2196f3"));

        t1 = new ViewTarget(R.id.tv1, this);
        t2 = new ViewTarget(R.id.tv2, this);
        t3 = new ViewTarget(R.id.toolbar, this);

        hasil = (TextView) findViewById(R.id.hasil);
        kode_et = (EditText) findViewById(R.id.kode_et);
        kode_sp = (Spinner) findViewById(R.id.kodedeskripsi_sp);
        kodedeskripsi_btn = (Button) findViewById(R.id.kodedeskripsi_btn);

        setting = new setting(this);
        warnaTema  = setting.getIntSetting("intWarna", Color.parseColor("#2196f3"));

        // Mengatur warna tema
        kode_sp.setBackgroundColor(warnaTema);
        kodedeskripsi_btn.setBackgroundColor(warnaTema);

        // Target.NONE makes the first step a plain introduction with nothing highlighted. The
        // button press goes to this activity's onClick, which moves the tour on.
        showcaseView = new ShowcaseView.Builder(this)
                .setTarget(Target.NONE)
                .setOnClickListener(this)
                .setContentTitle("\n \n \n \n \n \n \n \n \n \n Kode-Deskripsi")// Pengeseran ke bawah agar berbatasan dengan toolbar
                .setContentText("\n Pada menu ini Anda dapat melakukan pencarian kode klasifikasi berdasarkan kode")// Pengeseran ke bawah agar berbatasan dengan title
                .setStyle(R.style.Transparan)
                .build();

        // mengatur teks tombol
        showcaseView.setButtonText("Selanjutnya");

        toolbar = (Toolbar) findViewById(R.id.toolbar);

        // Mengatur warna tema
        toolbar.setBackgroundColor(warnaTema);
        toolbar.setTitle("Kode-Deskripsi");
        setSupportActionBar(toolbar);

        // Built-in Android layouts are used both for the selected item and for the drop-down rows.
        ArrayAdapter<String> aa = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, sp_items);
        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        kode_sp.setAdapter(aa);

        // Memilih klasifikasi pada posisi ke 0 pertama kali activity ini dibuka
        kode_sp.setSelection(0);

        navigationView = (NavigationView) findViewById(R.id.navigation_view);

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer);

        // The two overrides only call the parent class, so the drawer icon behaves as the default
        // toggle.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.openDrawer, R.string.closeDrawer)
        {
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

        actionBarDrawerToggle.syncState();

    }

    @Override
    public void onClick(View v) {
        // angka is the number of presses before this one. Press 1 highlights the spinner and press
        // 2 the input box. Press 3 opens eksplorTutorial, and later presses do nothing.
        switch (angka) {

            case 0:
                // The second argument makes the highlight move with an animation from its previous
                // spot; setX(0) then keeps the overlay at the left edge at each step.
                showcaseView.setShowcase(t1, true);
                showcaseView.setContentTitle("Jenis klasifikasi");
                showcaseView.setX(0);
                showcaseView.setContentText("Klik tombol berikut untuk memilih jenis klasifikasi yang akan dicari");
                break;

            case 1:
                showcaseView.setShowcase(t2, true);
                showcaseView.setContentTitle("Kode");
                showcaseView.setX(0);
                showcaseView.setContentText("Masukkan kata kunci dengan memasukkan angka atau kode yang akan dicari pada kotak isian berikut");
                break;

            case 2:
                // melanjutkan ke halaman tutorial berikutnya
                startActivity(new Intent(this, eksplorTutorial.class));
                // angka still rises after this press, so any later press matches no case.
                break;
        }

        // Mengubah nilai angka menjadi angka + 1
        angka++;

        // Nilai angka (indeks) dijadikan kondisi dari switch case
        // Setiap kali user mengklik tombol, nilai angka akan naik menuju baris code selanjutnya
    }
}
