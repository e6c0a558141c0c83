/*
 * Runs a guided tour over the description-to-code search screen, reusing its layout with spinners,
 * a keyword box and a search button. onCreate applies the stored theme colour, fills the
 * classification spinner and the KBLI 2015 category spinner, and opens a ShowcaseView overlay with
 * no target and this activity as its click listener. Each press of the overlay button reaches
 * onClick, which uses the counter angka to move the highlight to the next view and, on the fourth
 * press, starts the kodeTutorial screen. The toolbar and drawer toggle are set up as on the
 * regular screens, so the tour shows the same frame the user will see.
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

import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.targets.Target;
import com.github.amlcurran.showcaseview.targets.ViewTarget;

/**
 * Implements View.OnClickListener so the ShowcaseView button can deliver its presses straight to
 * onClick.
 */
public class deskripsiTutorial extends AppCompatActivity implements View.OnClickListener{

    protected ListAdapter adapter;
    EditText deskripsi_et;
    private Button deskripsikode_btn;
    /**
     * deskripsi_sp picks the classification scheme and kategori_sp picks a category within it.
     */
    protected Spinner deskripsi_sp, kategori_sp;
    private Toolbar toolbar;
    private NavigationView navigationView;
    private DrawerLayout drawerLayout;
    private setting setting;
    private int warnaTema;

    Cursor cursor;
    SQLiteDatabase db;
    /**
     * View targets for the tour: t1 to t3 are the views highlighted in order by onClick, resolved
     * once in onCreate.
     */
    private Target t1, t2, t3, t4;
    private ShowcaseView showcaseView;
    /**
     * Number of overlay button presses handled so far; onClick switches on it and then increments
     * it.
     */
    private int angka = 0;
    /**
     * Six classification schemes shown in the first spinner; index 0, "KBLI 2015", is the one
     * selected initially.
     */
    String sp_klasifikasi[] = {"KBLI 2015", "KBLI 2009 Cetakan III", "KBKI 2012 Barang", "KBKI 2013 Jasa", "KBJI 2002", "KBJI 2014"};
    /**
     * Twenty-two entries: index 0 is "Semua Kategori" and indexes 1 to 21 are sections A to U, so
     * position 1 is section A and position 21 is section U.
     */
    String sp_kbli2015[] = {
            "Semua Kategori",
            "A. Pertanian, Kehutanan dan Perikanan",
            "B. Pertambangan dan Penggalian",
            "C. Industri Pengolahan",
            "D. Pengadaan Listrik, Gas, Uap/Air Panas dan Udara Dingin",
            "E. Pengelolaan Air, Pengelolaan Air Limbah, Pengelolaan dan Daur Ulang Sampah, dan Aktivitas Remediasi",
            "F. Konstruksi",
            "G. Perdagangan Besar dan Eceran; Reparasi dan Perawatan Mobil dan Sepeda Motor",
            "H. Pengangkutan dan Pergudangan",
            "I. Penyediaan Akomodasi dan Penyediaan Makan Minum",
            "J. Informasi dan Komunikasi",
            "K. Aktivitas Keuangan dan Asuransi",
            "L. Real Estat",
            "M. Aktivitas Profesional, Ilmiah dan Teknis",
            "N. Aktivitas Penyewaan dan Sewa Guna Usaha Tanpa Hak Opsi, Ketenagakerjaan, Agen Perjalanan dan Penunjang Usaha Lainnya",
            "O. Administrasi Pemerintahan, Pertahanan dan Jaminan Sosial Wajib",
            "P. Pendidikan",
            "Q. Aktivitas Kesehatan Manusia dan Aktivitas Sosial",
            "R. Kesenian, Hiburan dan Rekreasi",
            "S. Aktivitas Jasa Lainnya",
            "T. Aktivitas Rumah Tangga sebagai Pemberi Kerja; Aktivitas yang Menghasilkan Barang dan Jasa oleh Rumah Tangga yang Digunakan untuk Memenuhi Kebutuhan Sendiri",
            "U. Aktivitas Badan Internasional dan Badan Ekstra Internasional Lainnya"
    };
    /**
     * Same shape as the KBLI 2015 list, "Semua Kategori" followed by sections A to U, with the
     * section titles of that edition.
     */
    String sp_kbli2009[] = {
            "Semua Kategori",
            "A. Pertanian, Kehutanan dan Perikanan",
            "B. Pertambangan dan Penggalian",
            "C. Industri Pengolahan",
            "D. Pengadaan Listrik, Gas, Uap/Air Panas dan Udara Dingin",
            "E. Pengadaan Air, Pengelolaan Sampah dan Daur Ulang, Pembuangan dan Pembersihan Limbah dan Sampah",
            "F. Konstruksi",
            "G. Perdagangan Besar dan Eceran; Reparasi dan Perawatan Mobil dan Sepeda Motor",
            "H. Transformasi dan Pergudangan",
            "I. Penyediaan Akomodasi dan Penyediaan Makan Minum",
            "J. Informasi dan Komunikasi",
            "K. Jasa Keuangan dan Asuransi",
            "L. Real Estat",
            "M. Jasa Profesional, Ilmiah dan Teknis",
            "N. Jasa Persewaan, Ketenagakerjaan, Agen Perjalanan dan Penunjang Usaha Lainnya",
            "O. Administrasi Pemerintahan, Pertahanan dan Jaminan Sosial Wajib",
            "P. Jasa Pendidikan",
            "Q. Jasa Kesehatan dan Kegiatan Sosial",
            "R. Kebudayaan, Hiburan dan Rekreasi",
            "S. Kegiatan Jasa Lainnya",
            "T. Jasa Perorangan yang Melayani Rumah Tangga; Kegiatan yang Menghasilkan Barang dan Jasa Oleh Rumah Tangga yang Digunakan Sendiri Untuk Memenuhi Kebutuhan",
            "U. Kegiatan Badan Internasional dan Badan Ekstra Internasional Lainnya"
    };
    /**
     * Eleven entries: "Semua Kategori" then groups 0 to 9, so group n sits at position n + 1.
     */
    String sp_kbji2014[] = {"Semua Kategori",
            "0. Tentara Nasional Indonesia (TNI) dan Kepolisian Negara Republik Indonesia (POLRI)",
            "1. Manajer",
            "2. Profesional",
            "3. Teknisi dan Asisten Profesional",
            "4. Tenaga Tata Usaha",
            "5. Tenaga Usaha Jasa dan Tenaga Penjualan",
            "6. Pekerja Terampil Pertanian, Kehutanan dan Perikanan",
            "7. Pekerja Pengolahan, Kerajinan, dan YBDI",
            "8. Operator dan Perakit Mesin",
            "9. Pekerja Kasar"
    };

    /**
     * Also eleven entries, "Semua Kategori" followed by groups 0 to 9 under this edition's titles.
     */
    String sp_kbji2002[] = {"Semua Kategori",
            "0. Anggota Tentara Nasional Indonesia (TNI) dan Kepolisian Negara Republik Indonesia (POLRI)",
            "1. Pejabat Lembaga Legislatif, Pejabat Tinggi dan Manajer",
            "2. Tenaga Profesional",
            "3. Teknisi dan Asisten Tenaga Profesional",
            "4. Tenaga Tata Usaha",
            "5. Tenaga Usaha Jasa dan Tenaga Penjualan di Toko dan Pasar",
            "6. Tenaga Usaha Pertanian dan Peternakan",
            "7. Tenaga Pengolahan dan Kerajinan YBDI",
            "8. Operator dan Perakit Mesin",
            "9. Pekerja Kasar, Tenaga Kebersihan, dan Tenaga YBDI"
    };

    /**
     * Six entries covering goods groups 0 to 4 after "Semua Kategori".
     */
    String sp_kbkibarang[] = {"Semua Kategori",
            "0. Hasil Pertanian, Kehutanan, dan Perikana",
            "1. Bijih Besi dan Mineral, Listrik, Gas dan Air",
            "2. Produk Makanan, Minuman, dan Tembakau, Tekstil, Pakaian dan Produk Kulit",
            "3. Barang Lainnya yang dapat diangkut, kecuali produk logam, mesin dan perlengkapannya",
            "4. Produk logam, mesin dan perlengkapannya"
    };

    /**
     * Six entries covering service groups 5 to 9 after "Semua Kategori", continuing the numbering
     * of the goods list.
     */
    String sp_kbkijasa[] = {"Semua Kategori",
            "5. Konstruksi dan Jasa Konstruksi",
            "6. Jasa perdagangan distribusi (barang); akomodasi; jasa pelayanan makanan dan minuman; jasa transportasi; jasa distribusi listrik, gas dan air bersih",
            "7. Jasa keuangan dan ybdi; jasa real estate serta jasa penyewaan dan leasing",
            "8. Jasa perusahaan dan produksi",
            "9. Jasa kemasyarakatan, sosial dan perorangan"
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The regular search layout is reused, so the ids looked up below resolve to the same
        // views the real screen has.
        setContentView(R.layout.deskripsikode);

        setting = new setting(this);
        warnaTema   = setting.getIntSetting("intWarna", Color.parseColor("#2196f3"));

        // Each ViewTarget looks its view up by id in this activity, so these lines have to come
        // after setContentView.
        t1 = new ViewTarget(R.id.tv1, this);
        t2 = new ViewTarget(R.id.tv2, this);
        t3 = new ViewTarget(R.id.tv3, this);
        t4 = new ViewTarget(R.id.toolbar, this);

        deskripsi_et = (EditText) findViewById(R.id.keyword_et);
        deskripsi_sp = (Spinner) findViewById(R.id.deskripsikode_sp);
        kategori_sp = (Spinner) findViewById(R.id.kategori_sp);
        deskripsikode_btn = (Button) findViewById(R.id.deskripsikode_btn);

        // Both spinners and the button take the theme colour read just above, so the tour looks
        // like the themed screen it explains.
        deskripsi_sp.setBackgroundColor(warnaTema);
        kategori_sp.setBackgroundColor(warnaTema);
        deskripsikode_btn.setBackgroundColor(warnaTema);

        // The first card has no target and only introduces the screen; the leading line breaks
        // push the title down the screen.
        showcaseView = new ShowcaseView.Builder(this)
                .setTarget(Target.NONE)
                .setOnClickListener(this)
                .setContentTitle("\n \n \n \n \n \n \n \n \n \n \n \n \nDeskripsi-Kode")
                .setContentText("\n Pada menu ini Anda dapat melakukan pencarian kode klasifikasi berdasarkan deskripsi")
                .setStyle(R.style.Transparan)
                .build();
        // Replaces the overlay button's label; every press of it is routed to onClick.
        showcaseView.setButtonText("Selanjutnya");

        setting = new setting(this);
        warnaTema   = setting.getIntSetting("intWarna", Color.parseColor("#2196f3"));

        toolbar     = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar takes the same theme colour before being installed as the action bar.
        toolbar.setBackgroundColor(warnaTema);
        toolbar.setTitle("Deskripsi-Kode");
        setSupportActionBar(toolbar);

        ArrayAdapter<String> aa = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, sp_klasifikasi);
        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Selecting position 0 shows "KBLI 2015", the scheme whose category list goes into the
        // second spinner next.
        deskripsi_sp.setAdapter(aa);
        deskripsi_sp.setSelection(0);

        ArrayAdapter<String> kbli2015 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, sp_kbli2015);
        kbli2015.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // The category spinner starts with the KBLI 2015 sections, matching the scheme preselected
        // in the first spinner, with "Semua Kategori" shown first.
        kategori_sp.setAdapter(kbli2015);
        kategori_sp.setSelection(0);

        ArrayAdapter<String> kbli2009 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, sp_kbli2009);
        kbli2009.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        ArrayAdapter<String> kbji2014 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, sp_kbji2014);
        kbji2014.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        ArrayAdapter<String> kbji2002 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, sp_kbji2002);
        kbji2002.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        ArrayAdapter<String> kbkibarang = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, sp_kbkibarang);
        kbkibarang.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        ArrayAdapter<String> kbkijasa = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, sp_kbkijasa);
        kbkijasa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        navigationView  = (NavigationView) findViewById(R.id.navigation_view);
        drawerLayout    = (DrawerLayout) findViewById(R.id.drawer);
        // Ties the drawer to the toolbar's navigation button; the two overrides only delegate to
        // the superclass.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(
                this,
                drawerLayout,
                toolbar,
                R.string.openDrawer,
                R.string.closeDrawer){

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
        // Sets the toolbar icon to the drawer's current state once the toggle is registered as its
        // listener.
        actionBarDrawerToggle.syncState();
    }

    @Override
    public void onClick(View v) {

        // Picks the step from the number of earlier presses. The first press (angka 0) moves the
        // hint to tv1, the next to tv2, the third to tv3, and the fourth opens the next tutorial.
        switch (angka) {

            case 0:
                // Moves the highlight to the first spinner; setX(0) keeps the overlay at the left
                // edge so it covers the whole screen.
                showcaseView.setShowcase(t1, true);
                showcaseView.setContentTitle("\n \n \nJenis klasifikasi");
                showcaseView.setX(0);
                showcaseView.setContentText("Klik tombol berikut untuk memilih jenis klasifikasi yang akan dicari");
                break;

            case 1:
                showcaseView.setShowcase(t2, true);
                showcaseView.setContentTitle("Kategori");
                showcaseView.setX(0);
                showcaseView.setContentText("Klik tombol berikut untuk memilih kategori yang akan dicari");
                break;

            case 2:
                showcaseView.setShowcase(t3, true);
                showcaseView.setContentTitle("Kata kunci");
                showcaseView.setX(0);
                showcaseView.setContentText("Masukkan kata kunci dengan memasukkan kata atau deskripsi pada kotak isian berikut");
                break;

            case 3:
                // After the three highlighted steps, the fourth press opens the next tutorial
                // screen on top of this one.
                startActivity(new Intent(deskripsiTutorial.this, kodeTutorial.class));
                break;

            // With angka at 4 or more, further presses change nothing.
            default:
                break;

        }

        // Incremented after every press, including the one that starts the next tutorial, so each
        // case runs at most once.
        angka++;
    }
}
