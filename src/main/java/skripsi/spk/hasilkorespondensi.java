/*
 * Shows, for one code passed in by the launching intent, the matching entries across four
 * classification tables and lets the user open any of them in a detail screen. onCreate reads the
 * table names, column names, labels and keyword from the intent and colors the headers with the
 * saved theme color. It then calls getKorespondensi, which lists the keyword's own row from the
 * first table. It also reads the correspondence table's rows whose first named column equals the
 * keyword and uses the codes in its other three named columns to fill lists two to four. Each
 * list's click handler calls the matching detailN, which reads the clicked row from the cursor
 * behind that list. The cursors are kept in fields so that the click handlers and onDestroy can
 * reach them after getKorespondensi returns.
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

import java.sql.SQLException;

public class hasilkorespondensi extends AppCompatActivity{

    private DBhelper dBhelper = new DBhelper(this);
    SQLiteDatabase db;
    /**
     * cursor holds the correspondence rows, and cursor1 to cursor4 back lists one to four. detail1
     * to detail4 read the clicked row from these same cursors, so each must stay open while its
     * list is shown.
     */
    Cursor cursor, cursor1, cursor2, cursor3, cursor4, cursor5;
    TextView klasifikasi1, klasifikasi2, klasifikasi3, klasifikasi4, hasil, hasil3, hasil4;
    /**
     * All of these come from the launching intent's extras. The msg_tabel and msg_kolom values are
     * table and column names that get spliced into SQL through quoteIdentifier.
     */
    String msg_keyword, msg_tabel1, msg_tabel2, msg_tabel3, msg_tabel4, msg_klasifikasi1, msg_klasifikasi2,
            msg_klasifikasi3, msg_klasifikasi4, msg_tabelkorespondensi, msg_kolom1, msg_kolom2, msg_kolom3, msg_kolom4;
    String sql, sql3, sql4;
    ListView lv_klasifikasi1, lv_klasifikasi2, lv_klasifikasi3, lv_klasifikasi4;
    protected ListAdapter adapter, adapter1, adapter2, adapter3, adapter4;
    private setting setting;
    private int warnaTema;
    private Toolbar toolbar;
    private NavigationView navigationView;
    private DrawerLayout drawerLayout;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hasilkorespondensi);

        // A SQLException here is only printed, and the screen goes on to ask the helper for a
        // writable database anyway.
        try {
            dBhelper.openDatabase();
        }catch (SQLException e){
            e.printStackTrace();
        }

        db = dBhelper.getWritableDatabase();

        Intent identifikasi = getIntent();
        msg_keyword = identifikasi.getStringExtra("dataKeyword");
        msg_tabel1 = identifikasi.getStringExtra("dataTabel1");
        msg_tabel2 = identifikasi.getStringExtra("dataTabel2");
        msg_tabel3 = identifikasi.getStringExtra("dataTabel3");
        msg_tabel4 = identifikasi.getStringExtra("dataTabel4");
        msg_klasifikasi1 = identifikasi.getStringExtra("dataKlasifikasi1");
        msg_klasifikasi2 = identifikasi.getStringExtra("dataKlasifikasi2");
        msg_klasifikasi3 = identifikasi.getStringExtra("dataKlasifikasi3");
        msg_klasifikasi4 = identifikasi.getStringExtra("dataKlasifikasi4");
        msg_tabelkorespondensi = identifikasi.getStringExtra("dataKorespondensi");
        msg_kolom1 = identifikasi.getStringExtra("dataKolom1");
        msg_kolom2 = identifikasi.getStringExtra("dataKolom2");
        msg_kolom3 = identifikasi.getStringExtra("dataKolom3");
        msg_kolom4 = identifikasi.getStringExtra("dataKolom4");

        klasifikasi1 = (TextView) findViewById(R.id.tvKlasifikasi1);
        klasifikasi2 = (TextView) findViewById(R.id.tvKlasifikasi2);
        klasifikasi3 = (TextView) findViewById(R.id.tvKlasifikasi3);
        klasifikasi4 = (TextView) findViewById(R.id.tvKlasifikasi4);
        lv_klasifikasi1 = (ListView) findViewById(R.id.lv_klasifikasi1);
        lv_klasifikasi2 = (ListView) findViewById(R.id.lv_klasifikasi2);
        lv_klasifikasi3 = (ListView) findViewById(R.id.lv_klasifikasi3);
        lv_klasifikasi4 = (ListView) findViewById(R.id.lv_klasifikasi4);

        //Atur Warna
        setting = new setting(this);
        warnaTema = setting.getIntSetting("intWarna", Color.parseColor("#2196f3")); //default
        klasifikasi1.setBackgroundColor(warnaTema);
        klasifikasi2.setBackgroundColor(warnaTema);
        klasifikasi3.setBackgroundColor(warnaTema);
        klasifikasi4.setBackgroundColor(warnaTema);
        klasifikasi1.setText(msg_klasifikasi1);
        klasifikasi2.setText(msg_klasifikasi2);
        klasifikasi3.setText(msg_klasifikasi3);
        klasifikasi4.setText(msg_klasifikasi4);

        // Must run after the database, the intent extras and the four list views are assigned
        // above, since it reads all of them.
        getKorespondensi();

        // itemlistener
        try {
            // The four listeners differ only in which detail method they call. List position n
            // maps to row n of that list's cursor, because the adapter shows the cursor's rows in
            // order.
            lv_klasifikasi1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    detail1(position);
                }
            });
        }catch ( Exception e ){e.printStackTrace();}
        try {
            lv_klasifikasi2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    detail2(position);
                }
            });
        }catch ( Exception e ){e.printStackTrace();}
        try {
            lv_klasifikasi3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    detail3(position);
                }
            });
        }catch ( Exception e ){e.printStackTrace();}
        try {
            lv_klasifikasi4.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    detail4(position);
                }
            });
        }catch ( Exception e ){e.printStackTrace();}

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Korespondensi");
        toolbar.setBackgroundColor(warnaTema);
        setSupportActionBar(toolbar);
        navigationView = (NavigationView) findViewById(R.id.navigation_view);
        // The listener reads the drawerLayout field only when an item is tapped. This is after
        // onCreate has assigned it further down, so the order of these two blocks is not a problem
        // at run time.
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // Flips the item's checked state, then closes the drawer before launching the
                // chosen screen.
                if (item.isChecked()) item.setChecked(false);
                else item.setChecked(true);
                drawerLayout.closeDrawers();
                switch (item.getItemId()){
                    case R.id.searchKode : Intent sc = new Intent(hasilkorespondensi.this, deskripsikode.class);
                        startActivity(sc);
                        break;
                    case R.id.searchDeskripsi : Intent sw = new Intent(hasilkorespondensi.this, kodedeskripsi.class);
                        startActivity(sw);
                        break;
                    case R.id.eksplor : Intent eks = new Intent(hasilkorespondensi.this, eksplor.class);
                        startActivity(eks);
                        break;
                    case R.id.tabelKesesuaian:Intent tk = new Intent(hasilkorespondensi.this, tabelkesesuaian.class);
                        startActivity(tk);
                        break;
                    case R.id.korespondensi : Intent kr = new Intent(hasilkorespondensi.this, korespondensi.class);
                        startActivity(kr);
                        break;
                    case R.id.bookmark : Intent bm = new Intent(hasilkorespondensi.this, bookmark.class);
                        startActivity(bm);
                        break;
                    case R.id.unduh : Intent un = new Intent(hasilkorespondensi.this,unduh.class);
                        startActivity(un);
                        break;
                    case R.id.regulasi : Intent reg = new Intent(hasilkorespondensi.this,regulasi.class);
                        startActivity(reg);
                        break;
                    case R.id.faq : Intent faq1 = new Intent(hasilkorespondensi.this,faq.class);
                        startActivity(faq1);
                        break;
                    case R.id.setting : Intent set = new Intent(hasilkorespondensi.this, setting_activity.class);
                        startActivity(set);
                        break;
                    case R.id.help : Intent help = new Intent(hasilkorespondensi.this,navigasiTutorial.class);
                        startActivity(help);
                        break;
                    case R.id.about : Intent ab = new Intent(hasilkorespondensi.this,about.class);
                        startActivity(ab);
                        break;
                    // Exit does not launch a screen; it asks for confirmation through close().
                    case R.id.exit : close();
                        break;
                    // Reached only by a menu id not listed above.
                    default : Toast.makeText(getApplicationContext(), "Something Wrong", Toast.LENGTH_SHORT).show();
                        break;

                }
                return true;
            }
        });

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer);
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,R.string.openDrawer, R.string.closeDrawer){
            @Override
            public void onDrawerClosed(View drawerView) {
                // Nothing extra happens when the drawer closes
                super.onDrawerClosed(drawerView);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // Nothing extra happens when the drawer opens
                super.onDrawerOpened(drawerView);
            }
        };

        // Setting the actionBarToggle to drawer layout
        drawerLayout.setDrawerListener(actionBarDrawerToggle);

        // Sync the toggle icon with the drawer state
        actionBarDrawerToggle.syncState();
    }

    /**
     * An empty keyword skips all queries and leaves every list without an adapter. Otherwise the
     * first table is searched directly for the keyword. Lists two to four are filled from codes
     * taken out of the correspondence table, so their contents depend on that table's rows, not on
     * the keyword alone.
     */
    public void getKorespondensi() {
       if (!msg_keyword.equals("")) {
            try {

                // Tabel kesesuaian 1
                cursor1 = db.rawQuery("SELECT * FROM " + quoteIdentifier(msg_tabel1) + " WHERE kode = ?", new String[] {msg_keyword});
                // SimpleCursorAdapter maps the kategori, kode and judul columns to the three row
                // text views. Like any CursorAdapter, it needs the cursor to include a column
                // named _id, which SELECT * supplies only if the table has one.
                adapter1 = new SimpleCursorAdapter(this, R.layout.list_tabel_kesesuaian,
                        cursor1, new String[] {"kategori","kode","judul"}, new int[] {R.id.tv_kategori, R.id.tv_kode,R.id.tv_jenis});
                // The adapter is built either way, but it is attached only when the keyword
                // matched at least one row. Otherwise a toast reports that no corresponding code
                // was found.
                if (cursor1.getCount()>0){
                    lv_klasifikasi1.setAdapter(adapter1);
                }
                else {Toast.makeText(getApplicationContext(), "Tidak ditemukan kode yang bersesuaian", Toast.LENGTH_SHORT).show();}

                // Tabel Korespondensi
                cursor = db.rawQuery("SELECT * FROM " + quoteIdentifier(msg_tabelkorespondensi) + " WHERE " + quoteIdentifier(msg_kolom1) + " = ?", new String[] {msg_keyword});
                // One array slot per correspondence row. For example, 2 matching rows give three
                // arrays of length 2, where index i of each holds row i's code for classification
                // 2, 3 or 4.
                int ukuranarray = cursor.getCount();
                String[] kode1 = new String[ukuranarray];
                String[] kode2 = new String[ukuranarray];
                String[] kode3 = new String[ukuranarray];
                // The cursor starts before the first row, so it is moved onto row 0 before the
                // loop. The loop then advances exactly ukuranarray times.
                cursor.moveToFirst();
                for (int i = 0; i < ukuranarray; i++) {
                    // String.valueOf turns a null cell into the text "null", so a null code is
                    // bound as that literal string rather than as SQL NULL.
                    kode1[i] = String.valueOf(cursor.getString(cursor.getColumnIndex(msg_kolom2)));
                    kode2[i] = String.valueOf(cursor.getString(cursor.getColumnIndex(msg_kolom3)));
                    kode3[i] = String.valueOf(cursor.getString(cursor.getColumnIndex(msg_kolom4)));
                    cursor.moveToNext();
                }

                // Looping untuk keperluan pembuatan sql query pencarian
                String x1 = "";
                int i;
                // Builds one "kode = ?" per correspondence row, so the placeholder count equals
                // the bind array length that rawQuery requires. For example, 3 rows give "kode = ?
                // or kode = ? or kode = ?". With zero rows the clause is empty, and the queries
                // below use the condition 0 instead, which matches no row.
                for (i = 0; i < ukuranarray; i++) {
                    x1 = x1 + "kode = ?";
                    if (i != ukuranarray - 1) {
                        x1 = x1 + " or ";
                    }
                }

                // Looping untuk keperluan pembuatan sql query pencarian
                String x2 = "";
                // Produces the same text as x1, because its row count is the same. It is kept
                // separate so that x2 pairs with kode2 for the third table.
                for (i = 0; i < ukuranarray; i++) {
                    x2 = x2 + "kode = ?";
                    if (i != ukuranarray - 1) {
                        x2 = x2 + " or ";
                    }
                }

                // Looping untuk keperluan pembuatan sql query pencarian
                String x3 = "";
                // Same construction again, paired with kode3 for the fourth table.
                for (i = 0; i < ukuranarray; i++) {
                    x3 = x3 + "kode = ?";
                    if (i != ukuranarray - 1) {
                        x3 = x3 + " or ";
                    }
                }

                // Klasifikasi 2
                sql = "SELECT * FROM " + quoteIdentifier(msg_tabel2) + " WHERE " + (x1.isEmpty() ? "0" : x1);
                // kode1 supplies one bind value per placeholder in x1. If two correspondence rows
                // carry the same code, the OR still returns that table row only once.
                cursor2 = db.rawQuery(sql, kode1);
                adapter2 = new SimpleCursorAdapter(this, R.layout.list_tabel_kesesuaian,
                        cursor2, new String[] {"kategori","kode","judul"}, new int[] {R.id.tv_kategori, R.id.tv_kode,R.id.tv_jenis});
                lv_klasifikasi2.setAdapter(adapter2);
                // Resizes the list to the full height of its rows, measured after the adapter is
                // attached.
                getListViewSize(lv_klasifikasi2);

                // Klasifikasi 3
                sql3 = "SELECT * FROM " + quoteIdentifier(msg_tabel3) + " WHERE " + (x2.isEmpty() ? "0" : x2);
                cursor3 = db.rawQuery(sql3, kode2);
                adapter3 = new SimpleCursorAdapter(this, R.layout.list_tabel_kesesuaian,
                        cursor3, new String[] {"kategori","kode","judul"}, new int[] {R.id.tv_kategori, R.id.tv_kode,R.id.tv_jenis});
                lv_klasifikasi3.setAdapter(adapter3);
                getListViewSize(lv_klasifikasi3);

                // Klasifikasi 4
                sql4 = "SELECT * FROM " + quoteIdentifier(msg_tabel4) + " WHERE " + (x3.isEmpty() ? "0" : x3);
                cursor4 = db.rawQuery(sql4, kode3);
                adapter4 = new SimpleCursorAdapter(this, R.layout.list_tabel_kesesuaian,
                        cursor4, new String[] {"kategori","kode","judul"}, new int[] {R.id.tv_kategori, R.id.tv_kode,R.id.tv_jenis});
                lv_klasifikasi4.setAdapter(adapter4);
                getListViewSize(lv_klasifikasi4);

            } catch (Exception e) {e.printStackTrace();}
        } else {Toast.makeText(this, "Masukkan kata kunci", Toast.LENGTH_SHORT).show();}
    }

    /**
     * Table and column names cannot be bound as ? parameters, so they are wrapped in double quotes
     * and any embedded quote is doubled. For example, my"tab becomes "my""tab". A null name passes
     * through String.valueOf and becomes the identifier "null".
     */
    private static String quoteIdentifier(String name) {
        return "\"" + String.valueOf(name).replace("\"", "\"\"") + "\"";
    }

    /**
     * moveToFirst returning false means the cursor is empty. In that case all five values stay
     * empty strings and the detail screen is still opened. Otherwise the cursor is moved to the
     * clicked position and the five columns are read from that row.
     */
    public void detail1(int position){
        String kategori = "", kode = "", judul = "", deskripsi = "", digit = "";
        // Pengambilan data dari database sesuai pilihan pada item list
        if (cursor1.moveToFirst()) {
            cursor1.moveToPosition(position);
            kategori = cursor1.getString(cursor1.getColumnIndex("kategori"));
            kode = cursor1.getString(cursor1.getColumnIndex("kode"));
            judul = cursor1.getString(cursor1.getColumnIndex("judul"));
            deskripsi = cursor1.getString(cursor1.getColumnIndex("deskripsi"));
            digit = cursor1.getString(cursor1.getColumnIndex("digit"));
        }
        // Sends the row's fields together with this list's table name, classification label and
        // the original keyword on to detailEksplor.
        Intent intent = new Intent(this,detailEksplor.class);
        intent.putExtra("dataKategori", kategori);
        intent.putExtra("dataKode", kode);
        intent.putExtra("dataJudul", judul);
        intent.putExtra("dataDeskripsi", deskripsi);
        intent.putExtra("dataTabel", msg_tabel1);
        intent.putExtra("dataKlasifikasi",msg_klasifikasi1);
        intent.putExtra("dataDigit", digit);
        intent.putExtra("dataKeyword", msg_keyword);
        setResult(RESULT_OK, intent);
        startActivityForResult(intent, 99);
    }

    /**
     * Same as detail1, but it reads from cursor2 and passes the second table and classification
     * label.
     */
    public void detail2(int position){
        String kategori = "", kode = "", judul = "", deskripsi = "", digit = "";
        // Pengambilan data dari database sesuai pilihan pada item list
        if (cursor2.moveToFirst()) {
            cursor2.moveToPosition(position);
            kategori = cursor2.getString(cursor2.getColumnIndex("kategori"));
            kode = cursor2.getString(cursor2.getColumnIndex("kode"));
            judul = cursor2.getString(cursor2.getColumnIndex("judul"));
            deskripsi = cursor2.getString(cursor2.getColumnIndex("deskripsi"));
            digit = cursor2.getString(cursor2.getColumnIndex("digit"));
        }
        Intent intent = new Intent(this,detailEksplor.class);
        intent.putExtra("dataKategori", kategori);
        intent.putExtra("dataKode", kode);
        intent.putExtra("dataJudul", judul);
        intent.putExtra("dataDeskripsi", deskripsi);
        intent.putExtra("dataTabel", msg_tabel2);
        intent.putExtra("dataKlasifikasi",msg_klasifikasi2);
        intent.putExtra("dataDigit", digit);
        intent.putExtra("dataKeyword", msg_keyword);
        setResult(RESULT_OK, intent);
        startActivityForResult(intent, 99);
    }

    /**
     * Same as detail1, but it reads from cursor3 and passes the third table and classification
     * label.
     */
    public void detail3(int position){
        String kategori = "", kode = "", judul = "", deskripsi = "", digit = "";
        // Pengambilan data dari database sesuai pilihan pada item list
        if (cursor3.moveToFirst()) {
            cursor3.moveToPosition(position);
            kategori = cursor3.getString(cursor3.getColumnIndex("kategori"));
            kode = cursor3.getString(cursor3.getColumnIndex("kode"));
            judul = cursor3.getString(cursor3.getColumnIndex("judul"));
            deskripsi = cursor3.getString(cursor3.getColumnIndex("deskripsi"));
            digit = cursor3.getString(cursor3.getColumnIndex("digit"));
        }
        Intent intent = new Intent(this,detailEksplor.class);
        intent.putExtra("dataKategori", kategori);
        intent.putExtra("dataKode", kode);
        intent.putExtra("dataJudul", judul);
        intent.putExtra("dataDeskripsi", deskripsi);
        intent.putExtra("dataTabel", msg_tabel3);
        intent.putExtra("dataKlasifikasi",msg_klasifikasi3);
        intent.putExtra("dataDigit", digit);
        intent.putExtra("dataKeyword", msg_keyword);
        setResult(RESULT_OK, intent);
        startActivityForResult(intent, 99);
    }

    /**
     * Same as detail1, but it reads from cursor4 and passes the fourth table and classification
     * label.
     */
    public void detail4(int position){
        String kategori = "", kode = "", judul = "", deskripsi = "", digit = "";
        // Pengambilan data dari database sesuai pilihan pada item list
        if (cursor4.moveToFirst()) {
            cursor4.moveToPosition(position);
            kategori = cursor4.getString(cursor4.getColumnIndex("kategori"));
            kode = cursor4.getString(cursor4.getColumnIndex("kode"));
            judul = cursor4.getString(cursor4.getColumnIndex("judul"));
            deskripsi = cursor4.getString(cursor4.getColumnIndex("deskripsi"));
            digit = cursor4.getString(cursor4.getColumnIndex("digit"));
        }
        Intent intent = new Intent(this,detailEksplor.class);
        intent.putExtra("dataKategori", kategori);
        intent.putExtra("dataKode", kode);
        intent.putExtra("dataJudul", judul);
        intent.putExtra("dataDeskripsi", deskripsi);
        intent.putExtra("dataTabel", msg_tabel4);
        intent.putExtra("dataKlasifikasi",msg_klasifikasi4);
        intent.putExtra("dataDigit", digit);
        intent.putExtra("dataKeyword", msg_keyword);
        setResult(RESULT_OK, intent);
        startActivityForResult(intent, 99);
    }

    /**
     * Confirmation dialog that the back button cannot dismiss. "Ya" moves the task to the
     * background and then ends the process, while "Tidak" only closes the dialog.
     */
    public void close() {
        new AlertDialog.Builder(this)
                .setMessage("Apakah Anda ingin Keluar?")
                .setCancelable(false)
                .setPositiveButton("Ya", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        moveTaskToBack(true);
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(0);
                    }
                })
                .setNegativeButton("Tidak", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                }).show();
    }

    /**
     * Measures every row the adapter produces with unspecified constraints and sums their heights.
     * It then adds one divider between each pair of rows and sets that as the list's fixed height.
     * For example, 3 rows of 48 px with a 2 px divider give 144 + 2 × 2 = 148 px. With zero rows,
     * Math.max keeps the divider term at 0, so the height becomes 0.
     */
    public void getListViewSize(ListView myListView) {
        ListAdapter myListAdapter = myListView.getAdapter();
        if (myListAdapter == null) {
            return;
        }
        //set listAdapter in loop for getting final size
        int totalHeight = 0;
        for (int size = 0; size < myListAdapter.getCount(); size++) {
            // Passing null as the convert view makes the adapter inflate a fresh row for each
            // measurement.
            View listItem = myListAdapter.getView(size, null, myListView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        //setting listview item in adapter
        ViewGroup.LayoutParams params = myListView.getLayoutParams();
        params.height = totalHeight + (myListView.getDividerHeight() * Math.max(0, myListAdapter.getCount() - 1));
        myListView.setLayoutParams(params);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases this screen's cursors and its database connection.
        dBhelper.close(cursor, cursor1, cursor2, cursor3, cursor4);
    }
}
