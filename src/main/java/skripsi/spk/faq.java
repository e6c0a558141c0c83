/*
 * Shows four fixed question-and-answer pairs in an expandable list, under the app's themed toolbar
 * and side navigation drawer. onCreate builds the header list and the header-to-answer map in
 * prepareListData, hands both to the FAQ adapter, then sets the toolbar colour from the stored
 * setting and wires the navigation menu and drawer toggle. Each menu choice closes the drawer,
 * then either starts another screen or, for exit, goes through close(), which asks for
 * confirmation before ending the process.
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
import android.widget.ExpandableListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class faq extends AppCompatActivity {
    private Toolbar toolbar;
    /**
     * Theme colour read once in onCreate and applied only to the toolbar background.
     */
    private int warnaTema;
    private DrawerLayout drawerLayout;
    private NavigationView navigationView;
    private setting setting;

    ExpandableListView expListView;
    expandableListAdapterFAQ listAdapter;
    List<String> listDataHeader;
    /**
     * Keys are the exact header strings from listDataHeader; each value holds the rows shown under
     * that group.
     */
    HashMap<String, List<String>> listDataChild;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.faq);

        expListView = (ExpandableListView) findViewById(R.id.exp_faq);
        setting = new setting(this);
        // Asks the setting helper for the int stored under intWarna, passing the parsed #2196f3 as
        // the fallback value.
        warnaTema = setting.getIntSetting("intWarna", Color.parseColor("#2196f3"));

        // Must run before the adapter is built on the next line, because the adapter receives both
        // collections and they are still null until prepareListData creates them.
        prepareListData();
        listAdapter = new expandableListAdapterFAQ(this, listDataHeader, listDataChild);

        // setting list adapter
        expListView.setAdapter(listAdapter);

        // Listview Group click listener
        expListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                // Returning false leaves the click unconsumed, so the list still does its default
                // expand or collapse of the tapped group; returning true would keep groups from
                // opening.
                return false;
            }
        });

        //Untuk custom actionbarnya
        toolbar = (Toolbar)findViewById(R.id.toolbar);
        toolbar.setTitle("FAQ");
        // Uses the colour read from settings above, so the toolbar follows the chosen theme.
        toolbar.setBackgroundColor(warnaTema);
        // Called after the title and colour are set on the toolbar that becomes the action bar.
        setSupportActionBar(toolbar); //Menggunakan custom actionbar
        //Akhir dari pengkodingan custom actionbar

        //Navigation view
        navigationView = (NavigationView)findViewById(R.id.navigation_view);
        // The listener uses drawerLayout, which is only assigned further down; this works because
        // menu clicks can only arrive after onCreate has returned and the field is set.
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                // Flips the checked state of the tapped item on every tap, so tapping the same
                // entry twice leaves it unchecked.
                if(menuItem.isChecked()){
                    menuItem.setChecked(false);
                }
                else{
                    menuItem.setChecked(true);
                }
                // The drawer is closed before the switch, so it shuts whether a screen is started,
                // the exit dialog opens or the toast is shown.
                drawerLayout.closeDrawers();
                switch (menuItem.getItemId()){
                    case R.id.searchKode :
                        Intent sc = new Intent(faq.this, deskripsikode.class);
                        startActivity(sc);
                        break;
                    case R.id.searchDeskripsi :
                        Intent sw = new Intent(faq.this, kodedeskripsi.class);
                        startActivity(sw);
                        break;
                    case R.id.eksplor :
                        Intent eks = new Intent(faq.this, eksplor.class);
                        startActivity(eks);
                        break;
                    case R.id.tabelKesesuaian:
                        Intent tk = new Intent(faq.this, tabelkesesuaian.class);
                        startActivity(tk);
                        break;
                    case R.id.korespondensi:
                        Intent kr = new Intent(faq.this, korespondensi.class);
                        startActivity(kr);
                        break;
                    case R.id.bookmark :
                        Intent bm = new Intent (faq.this, bookmark.class);
                        startActivity(bm);
                        break;
                    case R.id.unduh:
                        Intent un = new Intent(faq.this, unduh.class);
                        startActivity(un);
                        break;
                    case R.id.regulasi:
                        Intent reg = new Intent(faq.this, regulasi.class);
                        startActivity(reg);
                        break;
                    // Starts a new copy of this same FAQ screen on top of the current one, since
                    // no intent flags are set.
                    case R.id.faq:
                        Intent faq = new Intent (faq.this, faq.class);
                        startActivity(faq);
                        break;
                    case R.id.setting :
                        Intent set = new Intent (faq.this, setting_activity.class);
                        startActivity(set);
                        break;
                    case R.id.help:
                        Intent help = new Intent (faq.this, navigasiTutorial.class);
                        startActivity(help);
                        break;
                    case R.id.about :
                        Intent ab = new Intent (faq.this, about.class);
                        startActivity(ab);
                        break;
                    // Exit starts no screen; it opens the confirmation dialog in close().
                    case R.id.exit :
                        close();
                        break;
                    // Any menu id not listed above ends up here and only shows a short toast.
                    default :
                        Toast.makeText(getApplicationContext(), "Something Wrong", Toast.LENGTH_SHORT).show();

                }
                // Returning true marks the selection as handled for every item, including the
                // default case.
                return true;
            }
        });
        //akhir dari navigation view

        //Drawer
        drawerLayout = (DrawerLayout)findViewById(R.id.drawer);
        // Ties the drawer to the toolbar's navigation button; both overrides only call super, so
        // opening and closing keep the default behaviour.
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
        // Runs after the listener is attached so the toolbar icon matches whether the drawer is
        // currently open or closed.
        actionBarDrawerToggle.syncState(); //sinkronisasi drawer
    }

    public void close(){
        // setCancelable(false) means the back button or a touch outside cannot dismiss the dialog;
        // the user must pick Ya or Tidak.
        new AlertDialog.Builder(this).setMessage("Apakah Anda ingin Keluar?")
                .setCancelable(false)
                .setPositiveButton("Ya", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // First sends the task behind other apps, then ends this app's own process
                        // by its pid; System.exit only runs if execution continues past the kill.
                        moveTaskToBack(true);
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(0);
                    }
                })
                .setNegativeButton("Tidak", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Only dismisses the dialog and leaves the current screen as it was.
                        dialog.cancel();
                    }
                }).show();
    }

    /*
     * Preparing the list data
     */
    private void prepareListData() {
        // Fresh collections are made on every call, replacing whatever the fields held before.
        listDataHeader = new ArrayList<String>();
        listDataChild = new HashMap<String, List<String>>();

        // Adding header data
        listDataHeader.add("1. Sejauh mana kewenangan BPS berkaitan dengan klasifikasi statistik, karena adanya perbedaan persepsi dalam hal administrasi penggunaannya?");
        // The number prefix is part of the displayed text; the order of these add calls fixes the
        // group order and the indices 0 to 3 used at the end.
        listDataHeader.add("2. Bagaimana cara mendapatkan buku publikasi klasifikasi statistik misalnya KBLI 2009?");
        listDataHeader.add("3. Apakah KBLI mencakup pekerjaan ilegal, misalnya, germo, PSK, penjual togel?");
        listDataHeader.add("4. Untuk pengurusan ijin SIUP, pengusaha menginginkan 1 kode KBLI yang mencakup banyak lapangan usaha, misalnya pertanian, perikanan dan perkebunan. Berapa digit kode KBLI yang harus dipakai?");

        // Adding child data
        List<String> satu = new ArrayList<String>();
        // Each answer is one string, so every group has exactly one child row; the \n sequences
        // put line and paragraph breaks inside that single row.
        satu.add("UU RI No. 16 Tahun 1997 tentang Statistik, BAB VI, Pasal 17, Ayat (2) menyebutkan: “Dalam rangka mewujudkan " +
                "dan mengembangkan Sistem Statistik Nasional, Badan bekerja sama dengan instansi pemerintah dan masyarakat " +
                "untuk membangun pembakuan konsep, definisi, klasifikasi, dan ukuran-ukuran”. " +
                "Berdasarkan undang-undang yang telah disebutkan di atas, peranan yang harus dijalankan oleh BPS adalah sebagai berikut :  \n\n" +
                "    Menyediakan kebutuhan data bagi pemerintah dan masyarakat. Data ini didapatkan dari sensus atau survey " +
                "yang dilakukan sendiri dan juga dari departemen atau lembaga pemerintahan lainnya sebagai data sekunder\n" +
                "    Membantu kegiatan statistik di departemen, lembaga pemerintah atau institusi lainnya, " +
                "dalam membangun sistem perstatistikan nasional.\n" +
                "    Mengembangkan dan mempromosikan standar teknik dan metodologi statistik, dan menyediakan " +
                "pelayanan pada bidang pendidikan dan pelatihan statistik.\n" +
                "    Membangun kerjasama dengan institusi internasional dan negara lain untuk kepentingan perkembangan statistik Indonesia.\n\n" +
                "Fundamental Principles Of Official Statistics, Principle 9: Use of International Standards, menyebutkan: \"Penggunaan " +
                "konsep, klasifikasi, dan metode internasional oleh badan statistik di setiap negara mendorong konsistensi dan efisiensi " +
                "statistik“ ");

        // Answer list for the second header; like the others it holds a single entry.
        List<String> dua = new ArrayList<String>();
        dua.add("Softcopy publikasi (dalam bentuk file PDF) dapat " +
                "diunduh pada website BPS maupun website SPK Online. Pengguna dapat mencetak sendiri/ memperbanyak softcopy tersebut " +
                "untuk penggunaan sendiri dengan syarat tidak untuk diperjualbelikan. " +
                "Jika ingin membeli buku cetak (hardcopy) klasifikasi statistik, silakan datang langsung ke Ruang Galeri Buku " +
                "BPS RI yang berada di Gedung 2 lantai 1, atau melalui email ke edid@bps.go.id atau bookstore@bps.go.id, atau " +
                "melalui telepon (021) 381-0291 ext. 7445. " +
                "Alamat kantor BPS RI: Jl. Dr. Sutomo No. 6-8, Jakarta 10710, Indonesia ");

        // Answer list for the third header, matched to it by index 2 below.
        List<String> tiga = new ArrayList<String>();
        tiga.add("Semua lapangan usaha sudah tercakup dalam KBLI 2009. KBLI tidak melihat apakah lapangan usaha tersebut legal atau ilegal, " +
                "dilarang atau tidak dilarang, ada ijin atau tidak ada ijin, dan sebagainya. " +
                "Tujuan dibuatnya KBLI salah satunya adalah untuk analisa agar pemerintah dapat melihat perkembangan ekonomi dan mengambil " +
                "kebijakan terkait hasil analisa tersebut. Dan tentu saja, bahasa yang disampaikan dalam deskripsi KBLI menggunakan bahasa " +
                "yang santun dan resmi. ");

        // Answer list for the fourth header, matched to it by index 3 below.
        List<String> empat = new ArrayList<String>();
        empat.add("Tugas BPS hanya sebatas menyiapkan dan menyediakan klasifikasi yang dibutuhkan di Indonesia berdasarkan rujukan Internasional. " +
                "Penggunaan dan pemanfaatan KBLI diserahkan sepenuhnya kepada stakeholder/instansi/ maupun subjectmatter. " +
                "Adanya keinginan para pengusaha untuk menggunakan 1 kode KBLI agar mencakup banyak lapangan usaha dalam 1 kali perijinan, " +
                "maka kode KBLI yang digunakan dapat dipersempit hirarkinya misalnya menjadi 4 digit atau 3 digit. " +
                "Namun semua pengaturan itu tergantung pada regulasi kepentingan dan kebijakan masing-masing instansi/stakeholder.");

        // Keys are the full header texts, so two identical headers would make the later put
        // replace the earlier answer; get(i) throws if fewer than four headers were added.
        listDataChild.put(listDataHeader.get(0), satu); // Header, Child data
        listDataChild.put(listDataHeader.get(1), dua);
        listDataChild.put(listDataHeader.get(2), tiga);
        listDataChild.put(listDataHeader.get(3), empat);
    }
}
