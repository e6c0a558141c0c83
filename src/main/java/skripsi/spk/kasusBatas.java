/*
 * Shows the boundary-case businesses ("usaha") for one classification code and opens the detail
 * screen for the row the user taps. The launching intent supplies the code, title and
 * classification. getUsaha picks a table from the classification and fills the list from a cursor
 * kept in a field. detailUsaha reads the tapped row from that same cursor and forwards it with the
 * incoming extras and the chosen table name. The toolbar and the navigation drawer take the saved
 * theme colour, and the drawer opens other screens or asks before closing the app.
 */
package skripsi.spk;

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
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;

public class kasusBatas extends AppCompatActivity {
    /**
     * Built as the activity object is constructed, before onCreate, because onCreate needs it
     * first to prepare and open the database.
     */
    private DBhelper dBhelper = new DBhelper(this);
    private Toolbar toolbar;
    private DrawerLayout drawerLayout;
    private NavigationView navigationView;
    private setting setting;

    /**
     * Colour read once in onCreate and applied to the code header and the toolbar; it falls back
     * to the parsed value of "#2196f3" when no "intWarna" setting is saved.
     */
    private int warnaTema;

    /**
     * cursor holds the rows loaded by getUsaha, stays open while the list adapter uses it, is read
     * again by detailUsaha and is handed to the helper in onDestroy.
     */
    Cursor cursor, cursor1, cursor2;
    SQLiteDatabase db;

    /**
     * Each extra stays null if the launching intent did not supply it; most are passed on
     * unchanged to listKasusBatas in detailUsaha.
     */
    String msg_kategori;
    String msg_kode;
    String msg_judul;
    String msg_table;
    String msg_klasifikasi;
    String msg_deskripsi;
    String msg_digit;
    String msg_keyword;

    TextView tv_usaha;
    TextView textview;
    TextView kode;
    TextView jenis;
    protected ListView lv_Usaha;
    protected ListAdapter adapter;

    /**
     * Set by getUsaha to "kasusbatas2015", "kasusbatas2009" or an empty string meaning the
     * classification has no boundary-case table, then forwarded in detailUsaha.
     */
    String table_kasusbatas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kasus_batas);

        try {
            // The helper must prepare the database before it is opened below; an IOException is
            // only printed, so onCreate carries on and later queries may fail.
            dBhelper.createDatabase();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The database must be open before getUsaha runs further down, since that method queries
        // it at once.
        db = dBhelper.getWritableDatabase();
        lv_Usaha = (ListView) findViewById(R.id.listViewUsaha);
        kode = (TextView) findViewById(R.id.tvKode);
        jenis = (TextView) findViewById(R.id.tvJenis);
        textview = (TextView) findViewById(R.id.textview);

        setting = new setting(this);
        warnaTema  = setting.getIntSetting("intWarna", Color.parseColor("#2196f3"));

        // Mengatur warna tema
        kode.setBackgroundColor(warnaTema);

        // Mengambil data dari activity saat ini
        Intent identifikasi = getIntent();
        // These fields must be filled before getUsaha is called, because it reads msg_klasifikasi
        // and msg_kode.
        msg_kategori = identifikasi.getStringExtra("dataKategori");
        msg_kode = identifikasi.getStringExtra("dataKode");
        msg_judul = identifikasi.getStringExtra("dataJudul");
        msg_table = identifikasi.getStringExtra("dataTabel");
        msg_klasifikasi = identifikasi.getStringExtra("dataKlasifikasi");
        msg_deskripsi = identifikasi.getStringExtra("dataDeskripsi");
        msg_digit = identifikasi.getStringExtra("dataDigit");
        msg_keyword = identifikasi.getStringExtra("dataKeyword");

        // Set data kode dan judul
        kode.setText(msg_kode);
        jenis.setText(msg_judul);

        // Memanggil fungsi untuk menampilkan list usaha
        getUsaha();

        // The list rows come straight from the cursor in order, so the tapped position is also the
        // cursor row that detailUsaha reads.
        lv_Usaha.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                detailUsaha(pos);
            }
        });

        toolbar = (Toolbar) findViewById(R.id.toolbar);

        // Mengatur warna tema
        toolbar.setBackgroundColor(warnaTema);
        // The classification name becomes the toolbar title, e.g. "KBLI 2015".
        toolbar.setTitle(msg_klasifikasi);
        setSupportActionBar(toolbar);

        // Navigation drawer
        navigationView = (NavigationView) findViewById(R.id.navigation_view);
        // drawerLayout is only assigned further down, but this listener runs on a later tap, after
        // onCreate has finished and the field is set.
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {

            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {

                // Cek apakah menu item tersebut sudah dipilih atau masih belum dipilih
                // Jika sudah, maka menu tersebut akan diset menjadi unselect. Begitu pula sebaliknya
                if (menuItem.isChecked()) {
                    menuItem.setChecked(false);
                } else {
                    menuItem.setChecked(true);
                }

                // Menutup drawer
                drawerLayout.closeDrawers();

                // Mengecek menu item mana yang dipilih
                switch (menuItem.getItemId()) {
                    case R.id.searchKode:
                        //Pindah ke halaman Pencarian by kode
                        Intent sc = new Intent(kasusBatas.this,deskripsikode.class);
                        startActivity(sc);
                        break;
                    case R.id.searchDeskripsi:
                        //Pindah ke halaman Pencarian by Deskripsi
                        Intent sw = new Intent(kasusBatas.this,kodedeskripsi.class);
                        startActivity(sw);
                        break;

                    case R.id.eksplor:
                        //Pindah ke halaman Eksplor hierarki
                        Intent eks = new Intent(kasusBatas.this,eksplor.class);
                        startActivity(eks);
                        break;

                    case R.id.tabelKesesuaian:
                        //Pindah ke halaman Tabel Kesesuaian
                        Intent tk = new Intent(kasusBatas.this,tabelkesesuaian.class);
                        startActivity(tk);
                        break;

                    case R.id.korespondensi:
                        //Pindah ke halaman Korespondensi
                        Intent kr = new Intent(kasusBatas.this,korespondensi.class);
                        startActivity(kr);
                        break;
                    case R.id.bookmark:
                        //Pindah ke halaman Bookmark
                        Intent bm = new Intent(kasusBatas.this,bookmark.class);
                        startActivity(bm);
                        break;
                    case R.id.unduh:
                        //Pindah ke halaman Unduh data
                        Intent un = new Intent(kasusBatas.this,unduh.class);
                        startActivity(un);
                        break;
                    case R.id.regulasi:
                        //Pindah ke halaman Regulasi
                        Intent reg = new Intent(kasusBatas.this,regulasi.class);
                        startActivity(reg);
                        break;
                    case R.id.faq:
                        //Pindah ke halaman FAQ
                        Intent faq = new Intent(kasusBatas.this,faq.class);
                        startActivity(faq);
                        break;
                    case R.id.setting:
                        //Pindah ke halaman Setting
                        Intent set = new Intent(kasusBatas.this,setting_activity.class);
                        startActivity(set);
                        break;
                    case R.id.help:
                        //Pindah ke halaman Tutorial
                        Intent help = new Intent(kasusBatas.this,navigasiTutorial.class);
                        startActivity(help);
                        break;
                    case R.id.about:
                        //Pindah ke halaman Tentang Aplikasi
                        Intent ab = new Intent(kasusBatas.this,about.class);
                        startActivity(ab);
                        break;
                    // Exit does not close at once; close() first asks the user to confirm.
                    case R.id.exit:
                        close();
                        break;

                    // Menampilkan pesan default
                    default:
                        // Reached only for a menu id not handled above; a toast is shown and
                        // nothing is opened.
                        Toast.makeText(getApplicationContext(), "Something Wrong", Toast.LENGTH_SHORT).show();

                }

                // Returning true for every item, the default case included, tells the view that
                // the selection was handled.
                return true;
            }
        });

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer);

        // Links the drawer to the toolbar's menu button; the two overrides only call the parent
        // class, so opening and closing behave as the default.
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

        // Makes the toolbar's drawer icon match the drawer's current open or closed state.
        actionBarDrawerToggle.syncState();

    }

    /**
     * The dialog cannot be dismissed with Back or an outside tap, so the user must pick a button.
     * "Ya" moves the task to the background, kills the process and exits the JVM; "Tidak" only
     * dismisses the dialog.
     */
    public void close() {
        AlertDialog.Builder pesan = new AlertDialog.Builder(this);
        pesan
                .setMessage("Apakah Anda ingin Keluar?")
                .setCancelable(false)
                .setPositiveButton("Ya",
                        new DialogInterface.OnClickListener() {
                            public void onClick(
                                    DialogInterface dialog, int id) {
                                // Menutup aplikasi
                                moveTaskToBack(true);
                                android.os.Process.killProcess(android.os.Process.myPid());
                                System.exit(0);
                            }
                        }
                )
                .setNegativeButton("Tidak",
                        new DialogInterface.OnClickListener() {
                            public void onClick(
                                    DialogInterface dialog, int id) {

                                dialog.cancel();
                            }
                        });
        pesan.show();
    }

    /**
     * The table is chosen by the classification text. "KBLI 2015" must match exactly and gives
     * kasusbatas2015. Any value starting with "KBLI 2009", such as "KBLI 2009 Cetakan III", gives
     * kasusbatas2009. Anything else, e.g. "KBKI 2012 Barang", leaves an empty name, shows the
     * message and leaves the list unchanged.
     */
    public void getUsaha() {
        // Mengambil data usaha berdasarkan kode
        if (msg_klasifikasi.equals("KBLI 2015"))
        {
            table_kasusbatas = "kasusbatas2015";
        }
        else if (msg_klasifikasi.startsWith("KBLI 2009"))
        {
            table_kasusbatas = "kasusbatas2009";
        }
        else
        {
            table_kasusbatas = "";
        }

        if (table_kasusbatas.equals("")) // Jika klasifikasi tidak memiliki tabel kasus batas
        {
            textview.setText("Tidak ada kasus batas terkait dengan kode tersebut"); // Ditampilkan texview
        }
        else
        {
            try {
                // Mengambil usaha berdasarkan kode
                cursor = db.rawQuery("SELECT * FROM " + table_kasusbatas + " WHERE kode = ?", new String[]{String.valueOf(msg_kode)});
                // The list is shown even when the query returns no rows; in that case only the
                // message below changes.
                lv_Usaha.setVisibility(View.VISIBLE); // Ditampilkan listview

                if (cursor.getCount() > 0)
                {
                    // Inisialisasi cursor
                    cursor.moveToFirst();
                    // The column "usaha" fills tv_usaha in each row; SimpleCursorAdapter needs an
                    // "_id" column in the result, and without one the constructor throws into the
                    // catch below.
                    adapter = new SimpleCursorAdapter(this, R.layout.list_usaha, cursor, new String[]{"usaha"}, new int[]{R.id.tv_usaha});
                    lv_Usaha.setAdapter(adapter); // Set adapter listview
                    // Called only here, after a non-empty adapter has been set, so the list is
                    // resized to fit at least one row.
                    getListViewSize(lv_Usaha);
                    // For example, 3 matching rows give "Terdapat 3 usaha terkait, yaitu: ".
                    textview.setText("Terdapat " + adapter.getCount() + " usaha terkait, yaitu: ");
                }
                else
                {
                    textview.setText("Tidak ada kasus batas terkait dengan kode tersebut");
                }
            } catch (Exception e) {
                // Any query or adapter failure is only printed, and the text view keeps whatever
                // text it had.
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the tapped row from the cursor loaded by getUsaha. If the cursor has no rows, nomor
     * and usaha stay empty strings and the detail screen is still opened.
     */
    public void detailUsaha(int position) {
        // Mengambil posisi nomor dan usaha pada row tertentu berdasarkan posisi
        String nomor = "";
        String usaha = "";
        if(cursor.moveToFirst()) {
            // Moves from the first row to the tapped position; the list shows rows in cursor
            // order, so the indexes match.
            cursor.moveToPosition(position);
            nomor = cursor.getString(cursor.getColumnIndex("nomor"));
            usaha = cursor.getString(cursor.getColumnIndex("usaha"));
        }

        // Mengirim nomor dan usaha ke listKasusBatas untuk menampilkan detail dari usaha tersebut
        Intent intent = new Intent(this, listKasusBatas.class);
        intent.putExtra("dataNomor", nomor);
        intent.putExtra("dataUsaha", usaha);
        intent.putExtra("dataKategori", msg_kategori);
        intent.putExtra("dataTabel", msg_table);
        intent.putExtra("dataKlasifikasi", msg_klasifikasi);
        intent.putExtra("dataKode", msg_kode);
        intent.putExtra("dataJudul", msg_judul);
        // The chosen table name goes along so listKasusBatas works with the same table that filled
        // this list.
        intent.putExtra("dataKasusBatas", table_kasusbatas);
        intent.putExtra("dataKeyword", msg_keyword);
        //setResult() method kirims data kembali ke pihak activity
        setResult(RESULT_OK, intent);
        //startActivityForResult() menerima data kembali
        startActivityForResult(intent, 99);
    }

    /**
     * Sets the list's height to the total height of all its rows, so every row shows at once. A
     * list with no adapter keeps its height.
     */
    public void getListViewSize(ListView myListView) {
        ListAdapter myListAdapter = myListView.getAdapter();
        if (myListAdapter == null) {
            // Tidak ada adapter, tinggi listview tidak diubah
            return;
        }
        //set listAdapter in loop for getting final size
        int totalHeight = 0;
        for (int size = 0; size < myListAdapter.getCount(); size++) {
            // A null convertView makes the adapter build a new row for each index, so each is
            // measured on its own.
            View listItem = myListAdapter.getView(size, null, myListView);
            // measure(0, 0) passes UNSPECIFIED specs, so each row reports the height it wants
            // without limits.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();

        }
        //setting listview item in adapter
        ViewGroup.LayoutParams params = myListView.getLayoutParams();
        // Dividers sit only between rows, so there are count − 1 of them; e.g. 3 rows of 48 px
        // with 2 px dividers give 144 + 2 × 2 = 148 px.
        params.height = totalHeight + (myListView.getDividerHeight() * (myListAdapter.getCount() - 1));
        myListView.setLayoutParams(params);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases this screen's cursor and its database connection.
        dBhelper.close(cursor);
    }
}
