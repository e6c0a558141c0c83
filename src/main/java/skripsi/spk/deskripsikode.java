/*
 * Lets the user search a set of Indonesian code classifications by keyword. Picking a
 * classification in the first spinner swaps the category list shown in the second. Each category
 * pick runs cekSpinner, which stores a table name, a label and a partial SQL query in shared
 * fields. getKode then reads those fields, together with the typed keyword, and hands them in an
 * Intent to the hasilpencarian screen. The rest of onCreate applies a theme colour from saved
 * settings and wires a navigation drawer that opens the app's other screens or asks to exit.
 */
package skripsi.spk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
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
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

public class deskripsikode extends AppCompatActivity {

    EditText deskripsi_et;
    private Button deskripsikode_btn;

    SQLiteDatabase db;
    Cursor cursor;

    /**
     * State shared between cekSpinner, which writes it on every category selection event, and
     * getKode, which reads it. They stay null until cekSpinner has run at least once. sql holds
     * only the query up to and including "MATCH " and carries no search term; the keyword travels
     * separately.
     */
    String sql, table, klasifikasi;
    /**
     * deskripsi_sp picks the classification and kategori_sp picks a category within it. Both
     * report plain positions, and cekSpinner turns those positions into table names and filter
     * values.
     */
    protected Spinner deskripsi_sp, kategori_sp;
    protected ListAdapter adapter;

    private Toolbar toolbar;
    private NavigationView navigationView;
    private DrawerLayout drawerLayout;

    /**
     * Source of the saved theme colour. It is read once in onCreate, so a colour change made
     * elsewhere is seen only when this activity is created again.
     */
    private setting setting;
    private int warnaTema;

    TextView hasil;

    /**
     * The order here is a contract. Position 0–5 in this array must match both the adapter switch
     * in the classification listener and the outer switch in cekSpinner, so inserting or
     * reordering an entry means updating all three places.
     */
    String[] sp_klasifikasi		= {"KBLI 2015",
                                   "KBLI 2009 Cetakan III",
                                   "KBKI 2012 Barang",
                                   "KBKI 2013 Jasa",
                                   "KBJI 2002",
                                   "KBJI 2014"
    };

    /**
     * Position 0 means no category filter. Positions 1–21 map in cekSpinner to kategori letters
     * 'A'–'U', the letter that starts each label; for example, position 8 ("H. Pengangkutan...")
     * filters on kategori = 'H'.
     */
    String[] sp_kbli2015 = {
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
     * This uses the same position-to-letter layout as sp_kbli2015, with 22 entries and letters
     * 'A'–'U' at positions 1–21. That is why cekSpinner's KBLI 2009 branch mirrors the KBLI 2015
     * branch case for case.
     */
    String[] sp_kbli2009 = {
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
            "U. Kegiatan Badan Internasional dan Badan Ekstra Internasional Lainnya",
    };

    /**
     * Position n for n ≥ 1 maps to kategori digit n−1 in cekSpinner. For example, position 3 ("2.
     * Profesional") filters on kategori = '2'. There are 11 entries, so the valid positions are
     * 0–10.
     */
    String[] sp_kbji2014 = {
            "Semua Kategori",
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
     * This has the same shape as sp_kbji2014: 11 entries, with position n mapping to kategori
     * digit n−1.
     */
    String[] sp_kbji2002 = {
            "Semua Kategori",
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
     * There are 6 entries, and positions 1–5 map to kategori '0'–'4', each matching the digit that
     * opens its label.
     */
    String[] sp_kbkibarang = {
            "Semua Kategori",
            "0. Hasil Pertanian, Kehutanan, dan Perikana",
            "1. Bijih Besi dan Mineral, Listrik, Gas dan Air",
            "2. Produk Makanan, Minuman, dan Tembakau, Tekstil, Pakaian dan Produk Kulit",
            "3. Barang Lainnya yang dapat diangkut, kecuali produk logam, mesin dan perlengkapannya",
            "4. Produk logam, mesin dan perlengkapannya"
    };

    /**
     * The category codes here begin at 5, not 0. Position 1 maps to kategori '5' and position 5
     * maps to '9', so the offset is position + 4 rather than position − 1.
     */
    String[] sp_kbkijasa = {
            "Semua Kategori",
            "5. Konstruksi dan Jasa Konstruksi",
            "6. Jasa perdagangan distribusi (barang); akomodasi; jasa pelayanan makanan dan minuman; jasa transportasi; jasa distribusi listrik, gas dan air bersih",
            "7. Jasa keuangan dan ybdi; jasa real estate serta jasa penyewaan dan leasing",
            "8. Jasa perusahaan dan produksi",
            "9. Jasa kemasyarakatan, sosial dan perorangan"
    };

    /**
     * Builds the screen and wires all listeners. Nothing is queried or sent here; a search happens
     * only through getKode, triggered by the keyboard's search action or by whatever the layout
     * wires to it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.deskripsikode);

        setting = new setting(this);
        // Falls back to the hex colour shown when no "intWarna" value has been saved.
        warnaTema = setting.getIntSetting("intWarna",Color.parseColor("#2196f3"));

        deskripsi_et		= (EditText) findViewById(R.id.keyword_et);
        deskripsi_sp 		= (Spinner) findViewById(R.id.deskripsikode_sp);
        kategori_sp			= (Spinner) findViewById(R.id.kategori_sp);
        deskripsikode_btn	= (Button) findViewById(R.id.deskripsikode_btn);

        // The spinners, the button and, further down, the toolbar all take the same theme colour,
        // so the screen uses one accent throughout.
        deskripsi_sp.setBackgroundColor(warnaTema);
        kategori_sp.setBackgroundColor(warnaTema);
        deskripsikode_btn.setBackgroundColor(warnaTema);

        // Hides the soft keyboard once the keyword field loses focus, so it does not stay over the
        // spinners after the user moves on.
        deskripsi_et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    hideKeyboard(v);
                }
            }
        });

        // Lets the keyboard's search key run the same path as a search click. Other editor actions
        // return false, which leaves them to the default handling.
        deskripsi_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    getKode(v);
                    handled = true;
                }
                return handled;
            }
        });

        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Log.e("", "==> "+ source);

                /**	Mencegah Karakter Simbol */
                if (!source.equals(" ") && !source.toString().matches("[a-zA-Z ]+.")) {
                    return "";
                }
                return source;
            }
        };

//      ------------ Spinner Klasifikasi ----------------------------------
        ArrayAdapter aa = new ArrayAdapter(this, android.R.layout.simple_spinner_item, sp_klasifikasi);
        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // The classification spinner holds a fixed list, and its adapter is set only once.
        deskripsi_sp.setAdapter(aa);
        // Starting at position 0 (KBLI 2015) matches the category adapter installed just below, so
        // the two spinners begin in agreement.
        deskripsi_sp.setSelection(0);

//      ------------ Spinner KBLI 2015 ------------------------------------
        final ArrayAdapter kbli2015 = new ArrayAdapter(this, android.R.layout.simple_spinner_item, sp_kbli2015);
        kbli2015.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // The initial category list has to match classification position 0. Otherwise the first
        // cekSpinner run would read a category position against the wrong list.
        kategori_sp.setAdapter(kbli2015);
        kategori_sp.setSelection(0);

//      ------------ Spinner KBLI 2009 ------------------------------------
        final ArrayAdapter kbli2009 = new ArrayAdapter(this, android.R.layout.simple_spinner_item, sp_kbli2009);
        // Each category adapter is built once here and reused whenever the classification changes,
        // instead of being recreated on every switch.
        kbli2009.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

//      ------------ Spinner KBJI 2014 ------------------------------------
        final ArrayAdapter kbji2014 = new ArrayAdapter(this, android.R.layout.simple_spinner_item, sp_kbji2014);
        kbji2014.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

//      ------------ Spinner KBJI 2002 ------------------------------------
        final ArrayAdapter kbji2002 = new ArrayAdapter(this, android.R.layout.simple_spinner_item, sp_kbji2002);
        kbji2002.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);


        final ArrayAdapter kbki_barang = new ArrayAdapter(this, android.R.layout.simple_spinner_item, sp_kbkibarang);
        kbki_barang.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        final ArrayAdapter kbki_jasa = new ArrayAdapter(this, android.R.layout.simple_spinner_item, sp_kbkijasa);
        kbki_jasa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Only swaps which category list kategori_sp shows and does not call cekSpinner itself.
        // The query fields are rebuilt when kategori_sp then reports its own selection.
        deskripsi_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    // The case numbers follow sp_klasifikasi. For example, position 2 ("KBKI 2012
                    // Barang") installs the kbki_barang list, so cekSpinner's case 2 then reads a
                    // position from that same list.
                    case 0 : kategori_sp.setAdapter(kbli2015); break;
                    case 1 : kategori_sp.setAdapter(kbli2009); break;
                    case 2 : kategori_sp.setAdapter(kbki_barang); break;
                    case 3 : kategori_sp.setAdapter(kbki_jasa); break;
                    case 4 : kategori_sp.setAdapter(kbji2002); break;
                    case 5 : kategori_sp.setAdapter(kbji2014); break;
                }
            }

            // When nothing is selected, the category list falls back to KBLI 2015, the same list
            // installed at startup.
            public void onNothingSelected(AdapterView<?> parent) {
                kategori_sp.setAdapter(kbli2015);
            }
        });

        // Every category event, including "nothing selected", recomputes table, klasifikasi and
        // sql. The selected position is read from the spinner inside cekSpinner rather than from
        // the callback arguments.
        kategori_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cekSpinner();
            }
            public void onNothingSelected(AdapterView<?> parent) {
                cekSpinner();
            }
        });

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(warnaTema);
        // Installing the toolbar as the action bar is what lets ActionBarDrawerToggle below attach
        // its drawer icon to it.
        setSupportActionBar(toolbar);

        navigationView = (NavigationView) findViewById(R.id.navigation_view);
        // Each drawer entry starts a fresh activity with no extras. This screen stays on the back
        // stack, except for the exit entry, which goes through close().
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {

                // Flips the checked state of the tapped item rather than always checking it, so
                // tapping a checked item unchecks it.
                if(menuItem.isChecked())
                    menuItem.setChecked(false);
                else
                    menuItem.setChecked(true);

                // drawerLayout is assigned later in onCreate, after this listener is registered.
                // That works because the field is read only when an item is tapped, by which point
                // onCreate has finished.
                drawerLayout.closeDrawers();

                switch (menuItem.getItemId()){

                    case R.id.searchKode:
                        // Starts another instance of this same activity on top of the current one.
                        Intent sc = new Intent(deskripsikode.this, deskripsikode.class);
                        startActivity(sc);
                        break;

                    case R.id.searchDeskripsi:
                        Intent sw = new Intent(deskripsikode.this, kodedeskripsi.class);
                        startActivity(sw);
                        break;

                    case R.id.eksplor:
                        Intent eks = new Intent(deskripsikode.this, eksplor.class);
                        startActivity(eks);
                        break;

                    case R.id.tabelKesesuaian:
                        Intent tk= new Intent(deskripsikode.this, tabelkesesuaian.class);
                        startActivity(tk);
                        break;

                    case R.id.korespondensi:
                        Intent kr= new Intent(deskripsikode.this, korespondensi.class);
                        startActivity(kr);
                        break;

                    case R.id.bookmark:
                        Intent bm = new Intent(deskripsikode.this, bookmark.class);
                        startActivity(bm);
                        break;

                    case R.id.unduh:
                        Intent un = new Intent(deskripsikode.this, unduh.class);
                        startActivity(un);
                        break;

                    case R.id.regulasi:
                        Intent reg = new Intent(deskripsikode.this, regulasi.class);
                        startActivity(reg);
                        break;

                    case R.id.faq:
                        Intent faq1 = new Intent(deskripsikode.this, faq.class);
                        startActivity(faq1);
                        break;

                    case R.id.setting :
                        Intent set = new Intent(deskripsikode.this, setting_activity.class);
                        startActivity(set);
                        break;

                    case R.id.help :
                        Intent help = new Intent(deskripsikode.this, navigasiTutorial.class);
                        startActivity(help);
                        break;

                    case R.id.about :
                        Intent ab = new Intent(deskripsikode.this, about.class);
                        startActivity(ab);
                        break;

                    // Does not leave directly; close() first asks for confirmation.
                    case R.id.exit   :
                        close();
                        break;

                    // Reached only for a menu id with no case above.
                    default:
                        Toast.makeText(getApplicationContext(),"Something Wrong", Toast.LENGTH_SHORT).show();
                        break;

                }
                // Returning true marks the item as handled for every id, including the unmatched
                // default.
                return true;
            }
        });

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer);
        // Connects the drawer to the toolbar's navigation icon. The open and close overrides only
        // call super, so they add no behaviour of their own.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle (this, drawerLayout, toolbar, R.string.openDrawer, R.string.closeDrawer){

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
        // Brings the toolbar icon in line with the drawer's current open or closed state. It must
        // come after the toggle is registered.
        actionBarDrawerToggle.syncState();

    }

    /**
     * Translates the two spinner positions into a table, a label and a query prefix. The outer
     * switch picks the classification, and the inner switch picks either a kategori value or the
     * "Semua Kategori" digit filter. For example, classification 2 with category 3 gives table
     * kbki_barang_fts3, label "KBKI 2012 Barang" and "SELECT DISTINCT kategori FROM
     * kbki_barang_fts3 WHERE kategori = '2' and kbki_barang_fts3 MATCH ".
     */
    public void cekSpinner(){

        int deskripsi_spinner = deskripsi_sp.getSelectedItemPosition();
        // When kategori_sp has no selection, this is AdapterView.INVALID_POSITION (−1). No inner
        // case matches −1, so table and klasifikasi are updated while sql keeps its previous
        // value.
        int kategori_spinner =  kategori_sp.getSelectedItemPosition();

        switch (deskripsi_spinner) {
            // Each outer case sets table first because the inner strings concatenate it twice,
            // once after FROM and once before MATCH.
            case 0 :
                table 			= "kbli2015_fts3";
                klasifikasi 	= "KBLI 2015";

                switch (kategori_spinner) {
                    // Position 0 ("Semua Kategori") filters on the digit column instead of
                    // kategori, so rows from every category with that digit value can match.
                    case 0 :
                        sql = "SELECT DISTINCT kategori FROM "+ table +" WHERE digit = '5' and "+ table +" MATCH ";
                        break;
                    // For KBLI, position n selects kategori letter 'A' + (n − 1); here, 1 gives
                    // 'A' and 21 gives 'U'.
                    case 1 :
                        sql = "SELECT DISTINCT kategori FROM "+ table +" WHERE kategori = 'A' and "+ table +" MATCH ";
                        break;
                    case 2 :
                        sql = "SELECT DISTINCT kategori FROM "+ table +" WHERE kategori = 'B' and "+ table +" MATCH ";
                        break;
                    case 3 :
                        sql = "SELECT DISTINCT kategori FROM "+ table +" WHERE kategori = 'C' and "+ table +" MATCH ";
                        break;
                    case 4 :
                        sql = "SELECT DISTINCT kategori FROM "+ table +" WHERE kategori = 'D' and "+ table +" MATCH ";
                        break;
                    case 5 :
                        sql = "SELECT DISTINCT kategori FROM "+ table +" WHERE kategori = 'E' and "+ table +" MATCH ";
                        break;
                    case 6 :
                        sql = "SELECT DISTINCT kategori FROM "+ table +" WHERE kategori = 'F' and "+ table +" MATCH ";
                        break;
                    case 7 :
                        sql = "SELECT DISTINCT kategori FROM "+ table +" WHERE kategori = 'G' and "+ table +" MATCH ";
                        break;
                    case 8 :
                        sql = "SELECT DISTINCT kategori FROM "+ table +" WHERE kategori = 'H' and "+ table +" MATCH ";
                        break;
                    case 9 :
                        sql = "SELECT DISTINCT kategori FROM "+ table +" WHERE kategori = 'I' and "+ table +" MATCH ";
                        break;
                    case 10 :
                        sql = "SELECT DISTINCT kategori FROM "+ table +" WHERE kategori = 'J' and "+ table +" MATCH ";
                        break;
                    case 11 :
                        sql = "SELECT DISTINCT kategori FROM "+ table +" WHERE kategori = 'K' and "+ table +" MATCH ";
                        break;
                    case 12 :
                        sql = "SELECT DISTINCT kategori FROM "+ table +" WHERE kategori = 'L' and "+ table +" MATCH ";
                        break;
                    case 13 :
                        sql = "SELECT DISTINCT kategori FROM "+ table +" WHERE kategori = 'M' and "+ table +" MATCH ";
                        break;
                    case 14 :
                        sql = "SELECT DISTINCT kategori FROM "+ table +" WHERE kategori = 'N' and "+ table +" MATCH ";
                        break;
                    case 15 :
                        sql = "SELECT DISTINCT kategori FROM "+ table +" WHERE kategori = 'O' and "+ table +" MATCH ";
                        break;
                    case 16 :
                        sql = "SELECT DISTINCT kategori FROM "+ table +" WHERE kategori = 'P' and "+ table +" MATCH ";
                        break;
                    case 17 :
                        sql = "SELECT DISTINCT kategori FROM "+ table +" WHERE kategori = 'Q' and "+ table +" MATCH ";
                        break;
                    case 18 :
                        sql = "SELECT DISTINCT kategori FROM "+ table +" WHERE kategori = 'R' and "+ table +" MATCH ";
                        break;
                    case 19 :
                        sql = "SELECT DISTINCT kategori FROM "+ table +" WHERE kategori = 'S' and "+ table +" MATCH ";
                        break;
                    case 20 :
                        sql = "SELECT DISTINCT kategori FROM "+ table +" WHERE kategori = 'T' and "+ table +" MATCH ";
                        break;
                    case 21 :
                        sql = "SELECT DISTINCT kategori FROM "+ table +" WHERE kategori = 'U' and "+ table +" MATCH ";
                        break;
                }
                break;

            // Mirrors case 0 with the KBLI 2009 table and label. The letter mapping is the same
            // because sp_kbli2009 has the same 22-entry layout.
            case 1 :
                table 			= "kbli2009_fts3";
                klasifikasi 	= "KBLI 2009 Cetakan III";
                switch (kategori_spinner) {
                    case 0 :
                        sql = "SELECT DISTINCT kategori FROM "+ table +" WHERE digit = '5' and "+ table +" MATCH ";
                        break;
                    case 1 :
                        sql = "SELECT DISTINCT kategori FROM "+ table +" WHERE kategori = 'A' and "+ table +" MATCH ";
                        break;
                    case 2 :
                        sql = "SELECT DISTINCT kategori FROM "+ table +" WHERE kategori = 'B' and "+ table +" MATCH ";
                        break;
                    case 3 :
                        sql = "SELECT DISTINCT kategori FROM "+ table +" WHERE kategori = 'C' and "+ table +" MATCH ";
                        break;
                    case 4 :
                        sql = "SELECT DISTINCT kategori FROM "+ table +" WHERE kategori = 'D' and "+ table +" MATCH ";
                        break;
                    case 5 :
                        sql = "SELECT DISTINCT kategori FROM "+ table +" WHERE kategori = 'E' and "+ table +" MATCH ";
                        break;
                    case 6 :
                        sql = "SELECT DISTINCT kategori FROM "+ table +" WHERE kategori = 'F' and "+ table +" MATCH ";
                        break;
                    case 7 :
                        sql = "SELECT DISTINCT kategori FROM "+ table +" WHERE kategori = 'G' and "+ table +" MATCH ";
                        break;
                    case 8 :
                        sql = "SELECT DISTINCT kategori FROM "+ table +" WHERE kategori = 'H' and "+ table +" MATCH ";
                        break;
                    case 9 :
                        sql = "SELECT DISTINCT kategori FROM "+ table +" WHERE kategori = 'I' and "+ table +" MATCH ";
                        break;
                    case 10 :
                        sql = "SELECT DISTINCT kategori FROM "+ table +" WHERE kategori = 'J' and "+ table +" MATCH ";
                        break;
                    case 11 :
                        sql = "SELECT DISTINCT kategori FROM "+ table +" WHERE kategori = 'K' and "+ table +" MATCH ";
                        break;
                    case 12 :
                        sql = "SELECT DISTINCT kategori FROM "+ table +" WHERE kategori = 'L' and "+ table +" MATCH ";
                        break;
                    case 13 :
                        sql = "SELECT DISTINCT kategori FROM "+ table +" WHERE kategori = 'M' and "+ table +" MATCH ";
                        break;
                    case 14 :
                        sql = "SELECT DISTINCT kategori FROM "+ table +" WHERE kategori = 'N' and "+ table +" MATCH ";
                        break;
                    case 15 :
                        sql = "SELECT DISTINCT kategori FROM "+ table +" WHERE kategori = 'O' and "+ table +" MATCH ";
                        break;
                    case 16 :
                        sql = "SELECT DISTINCT kategori FROM "+ table +" WHERE kategori = 'P' and "+ table +" MATCH ";
                        break;
                    case 17 :
                        sql = "SELECT DISTINCT kategori FROM "+ table +" WHERE kategori = 'Q' and "+ table +" MATCH ";
                        break;
                    case 18 :
                        sql = "SELECT DISTINCT kategori FROM "+ table +" WHERE kategori = 'R' and "+ table +" MATCH ";
                        break;
                    case 19 :
                        sql = "SELECT DISTINCT kategori FROM "+ table +" WHERE kategori = 'S' and "+ table +" MATCH ";
                        break;
                    case 20 :
                        sql = "SELECT DISTINCT kategori FROM "+ table +" WHERE kategori = 'T' and "+ table +" MATCH ";
                        break;
                    case 21 :
                        sql = "SELECT DISTINCT kategori FROM "+ table +" WHERE kategori = 'U' and "+ table +" MATCH ";
                        break;
                }
                break;
            // The KBKI goods list has only positions 0–5. Its "all" filter compares digit with
            // '7', unlike the '5' used by the KBLI branches.
            case 2 :
                table 			= "kbki_barang_fts3";
                klasifikasi 	= "KBKI 2012 Barang";
                switch (kategori_spinner) {
                    case 0 :
                        sql = "SELECT DISTINCT kategori FROM "+ table +" WHERE digit = '7' and "+ table +" MATCH ";
                        break;
                    case 1 :
                        // Position n maps to kategori digit n − 1 here; for example, 1 gives '0'
                        // and 5 gives '4'.
                        sql = "SELECT DISTINCT kategori FROM "+ table +" WHERE kategori = '0' and "+ table +" MATCH ";
                        break;
                    case 2 :
                        sql = "SELECT DISTINCT kategori FROM "+ table +" WHERE kategori = '1' and "+ table +" MATCH ";
                        break;
                    case 3 :
                        sql = "SELECT DISTINCT kategori FROM "+ table +" WHERE kategori = '2' and "+ table +" MATCH ";
                        break;
                    case 4 :
                        sql = "SELECT DISTINCT kategori FROM "+ table +" WHERE kategori = '3' and "+ table +" MATCH ";
                        break;
                    case 5 :
                        sql = "SELECT DISTINCT kategori FROM "+ table +" WHERE kategori = '4' and "+ table +" MATCH ";
                        break;
                }
                break;
            // The KBKI services categories start at 5, so position n maps to kategori n + 4; for
            // example, 1 gives '5' and 5 gives '9'.
            case 3 :
                table 			= "kbki_jasa_fts3";
                klasifikasi 	= "KBKI 2013 Jasa";
                switch (kategori_spinner) {
                    case 0 :
                        // The "all" filter here uses digit '5', even though the kategori values
                        // also start at '5'. These are separate columns.
                        sql = "SELECT DISTINCT kategori FROM "+ table +" WHERE digit = '5' and "+ table +" MATCH ";
                        break;
                    case 1 :
                        sql = "SELECT DISTINCT kategori FROM "+ table +" WHERE kategori = '5' and "+ table +" MATCH ";
                        break;
                    case 2 :
                        sql = "SELECT DISTINCT kategori FROM "+ table +" WHERE kategori = '6' and "+ table +" MATCH ";
                        break;
                    case 3 :
                        sql = "SELECT DISTINCT kategori FROM "+ table +" WHERE kategori = '7' and "+ table +" MATCH ";
                        break;
                    case 4 :
                        sql = "SELECT DISTINCT kategori FROM "+ table +" WHERE kategori = '8' and "+ table +" MATCH ";
                        break;
                    case 5 :
                        sql = "SELECT DISTINCT kategori FROM "+ table +" WHERE kategori = '9' and "+ table +" MATCH ";
                        break;
                }
                break;
            // There are 11 category positions, and n maps to kategori n − 1. The "all" filter
            // compares digit with '4'.
            case 4 :
                table 			= "kbji2002_fts3";
                klasifikasi 	= "KBJI 2002";
                switch (kategori_spinner) {
                    case 0 :
                        sql = "SELECT DISTINCT kategori FROM "+ table +" WHERE digit = '4' and "+ table +" MATCH ";
                        break;
                    case 1 :
                        sql = "SELECT DISTINCT kategori FROM "+ table +" WHERE kategori = '0' and "+ table +" MATCH ";
                        break;
                    case 2 :
                        sql = "SELECT DISTINCT kategori FROM "+ table +" WHERE kategori = '1' and "+ table +" MATCH ";
                        break;
                    case 3 :
                        sql = "SELECT DISTINCT kategori FROM "+ table +" WHERE kategori = '2' and "+ table +" MATCH ";
                        break;
                    case 4 :
                        sql = "SELECT DISTINCT kategori FROM "+ table +" WHERE kategori = '3' and "+ table +" MATCH ";
                        break;
                    case 5 :
                        sql = "SELECT DISTINCT kategori FROM "+ table +" WHERE kategori = '4' and "+ table +" MATCH ";
                        break;
                    case 6 :
                        sql = "SELECT DISTINCT kategori FROM "+ table +" WHERE kategori = '5' and "+ table +" MATCH ";
                        break;
                    case 7 :
                        sql = "SELECT DISTINCT kategori FROM "+ table +" WHERE kategori = '6' and "+ table +" MATCH ";
                        break;
                    case 8 :
                        sql = "SELECT DISTINCT kategori FROM "+ table +" WHERE kategori = '7' and "+ table +" MATCH ";
                        break;
                    case 9 :
                        sql = "SELECT DISTINCT kategori FROM "+ table +" WHERE kategori = '8' and "+ table +" MATCH ";
                        break;
                    case 10 :
                        sql = "SELECT DISTINCT kategori FROM "+ table +" WHERE kategori = '9' and "+ table +" MATCH ";
                        break;
                }
                break;
            // This matches the KBJI 2002 mapping apart from the table, the label and a digit value
            // of '5' for the "all" filter.
            case 5 :
                table 			= "kbji2014_fts3";
                klasifikasi 	= "KBJI 2014";
                switch (kategori_spinner) {
                    case 0 :
                        sql = "SELECT DISTINCT kategori FROM "+ table +" WHERE digit = '5' and "+ table +" MATCH ";
                        break;
                    case 1 :
                        sql = "SELECT DISTINCT kategori FROM "+ table +" WHERE kategori = '0' and "+ table +" MATCH ";
                        break;
                    case 2 :
                        sql = "SELECT DISTINCT kategori FROM "+ table +" WHERE kategori = '1' and "+ table +" MATCH ";
                        break;
                    case 3 :
                        sql = "SELECT DISTINCT kategori FROM "+ table +" WHERE kategori = '2' and "+ table +" MATCH ";
                        break;
                    case 4 :
                        sql = "SELECT DISTINCT kategori FROM "+ table +" WHERE kategori = '3' and "+ table +" MATCH ";
                        break;
                    case 5 :
                        sql = "SELECT DISTINCT kategori FROM "+ table +" WHERE kategori = '4' and "+ table +" MATCH ";
                        break;
                    case 6 :
                        sql = "SELECT DISTINCT kategori FROM "+ table +" WHERE kategori = '5' and "+ table +" MATCH ";
                        break;
                    case 7 :
                        sql = "SELECT DISTINCT kategori FROM "+ table +" WHERE kategori = '6' and "+ table +" MATCH ";
                        break;
                    case 8 :
                        sql = "SELECT DISTINCT kategori FROM "+ table +" WHERE kategori = '7' and "+ table +" MATCH ";
                        break;
                    case 9 :
                        sql = "SELECT DISTINCT kategori FROM "+ table +" WHERE kategori = '8' and "+ table +" MATCH ";
                        break;
                    case 10 :
                        sql = "SELECT DISTINCT kategori FROM "+ table +" WHERE kategori = '9' and "+ table +" MATCH ";
                        break;
                }
                break;

            // Covers classification positions outside 0–5. It sets the KBLI 2015 label and a full
            // KBLI 2015 query, but table is not assigned, so it keeps whatever value it last held.
            default :
                klasifikasi 	= "KBLI 2015";
                sql = "SELECT DISTINCT kategori FROM kbli2015_fts3 WHERE digit = '5' and kbli2015_fts3 MATCH ";

        }
    }

    /**
     * Sends the current search to hasilpencarian. It relies on cekSpinner having already filled
     * klasifikasi, sql and table, and it sends whatever they hold at the moment of the call. The
     * view argument v is not read.
     */
    public void getKode(View v) {

        String edit_db = deskripsi_et.getText().toString();
        // Only the exact empty string is rejected, with a toast. A keyword made only of spaces
        // passes and is sent as typed.
        if(edit_db.equals(""))	{
            Toast.makeText(getApplicationContext(),"Masukkan kata kunci",Toast.LENGTH_SHORT).show();
        }
        else {
            Intent intent = new Intent(deskripsikode.this, hasilpencarian.class);
            // The receiving screen gets four string extras: the label, the query prefix ending in
            // "MATCH ", the raw keyword and the table name.
            intent.putExtra("dataKlasifikasi", klasifikasi);
            intent.putExtra("dataSql", sql);
            intent.putExtra("dataKeyword", edit_db);
            intent.putExtra("dataTabel", table);
            // This sets what this activity returns to its own caller when it finishes. It does not
            // pass anything to hasilpencarian, which receives its data only through the Intent
            // extras.
            setResult(RESULT_OK, intent);
            // Request code 99 is what identifies this search if a result comes back to this
            // activity.
            startActivityForResult(intent, 99);
        }
    }

    /**
     * Shows a Yes/No dialog before exiting the app. Nothing happens until the user picks a button.
     */
    public void close(){

        // Non-cancelable, so back presses and outside taps do not dismiss it; only "Ya" or "Tidak"
        // closes it.
        new AlertDialog.Builder(this)
                .setMessage("Apakah Anda ingin Keluar?")
                .setCancelable(false)
                .setPositiveButton("Ya", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Sends the task to the background and then ends the whole process. Every
                        // activity in this process stops, not just this one.
                        moveTaskToBack(true);
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(0);

                    }
                })

                .setNegativeButton("Tidak", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Dismisses the dialog and leaves the screen as it was.
                        dialog.cancel();
                    }
                })
                .show();
    }

    /**
     * Hides the soft keyboard attached to the window that holds the given view. Any view in that
     * window works, because only its window token is used.
     */
    public void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager)getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
