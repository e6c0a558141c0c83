/*
 * Shows, for one code received from the launching screen, its entry in a first classification
 * table and the entries in a second classification table that a correspondence table links it to.
 * onCreate reads the table names, column names, headings and code from the launching intent.
 * getKesesuaian then queries the three tables in turn: the first table fills the upper list, the
 * correspondence rows give the matching codes, and those codes select the rows of the lower list.
 * The cursors behind the two lists stay in fields, so a tap on a row is resolved by detail1 or
 * detail2 at the same cursor position and sent on to the detail screen, and onDestroy hands them
 * back to the helper. The toolbar and headings use a saved theme colour, and the navigation drawer
 * starts the other screens or asks to end the app.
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

public class hasilkesesuaian extends AppCompatActivity {

    private DrawerLayout drawerLayout;
    private Toolbar toolbar;
    private NavigationView navigationView;
    /**
     * Theme colour read from saved settings in onCreate and applied to both headings and the
     * toolbar.
     */
    private int warnaTema;
    private setting setting;


    SQLiteDatabase db;
    /**
     * Created when the field is initialised, with this activity as its context; onCreate opens the
     * database through it before any query runs.
     */
    private DBhelper dBhelper = new DBhelper(this);

    /**
     * cursor holds the correspondence rows, cursor1 the first table's rows and cursor2 the second
     * table's rows; all three stay open for the click handlers and are passed to the helper in
     * onDestroy.
     */
    Cursor cursor, cursor1, cursor2;
    /**
     * adapter is never attached to a list; getKesesuaian uses it only for its row count.
     */
    protected ListAdapter adapter, adapter1, adapter2;
    TextView hasil, klasifikasi1, klasifikasi2;
    ListView lv_klasifikasi1, lv_klasifikasi2;

    String sql;

    /**
     * Values from the launching intent: the code to look up, the two classification table names
     * and their headings.
     */
    String msg_keyword, msg_tabel1, msg_tabel2, msg_klasifikasi1, msg_klasifikasi2;
    /**
     * Name of the correspondence table and its two columns: kolom1 holds codes of the first
     * classification and kolom2 the matching codes of the second.
     */
    String msg_tabelkesesuaian, msg_kolom1, msg_kolom2;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hasilkesesuaian);
        try {
            // The exception caught is java.sql.SQLException, so a failure here is only logged and
            // the next line still asks the helper for a writable database.
            dBhelper.openDatabase();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        db = dBhelper.getWritableDatabase();

        // Every extra is read as a String and an absent one comes back null; getKesesuaian calls
        // equals on the keyword, so dataKeyword has to be sent.
        Intent identifikasi = getIntent();
        msg_keyword = identifikasi.getStringExtra("dataKeyword");
        msg_tabel1 = identifikasi.getStringExtra("dataTabel1");
        msg_tabel2 = identifikasi.getStringExtra("dataTabel2");
        msg_klasifikasi1 = identifikasi.getStringExtra("dataKlasifikasi1");
        msg_klasifikasi2 = identifikasi.getStringExtra("dataKlasifikasi2");
        msg_tabelkesesuaian = identifikasi.getStringExtra("dataTabelKesesuaian");
        msg_kolom1 = identifikasi.getStringExtra("dataKolom1");
        msg_kolom2 = identifikasi.getStringExtra("dataKolom2");

        hasil = (TextView) findViewById(R.id.hasil_tv);
        klasifikasi1 = (TextView) findViewById(R.id.tvKlasifikasi1);
        klasifikasi2 = (TextView) findViewById(R.id.tvKlasifikasi2);
        lv_klasifikasi1 = (ListView) findViewById(R.id.lv_klasifikasi1);
        lv_klasifikasi2 = (ListView) findViewById(R.id.lv_klasifikasi2);

        setting = new setting(this);
        // Falls back to the hex colour given here when no intWarna value has been saved.
        warnaTema = setting.getIntSetting("intWarna", Color.parseColor("#2196f3"));

        klasifikasi1.setBackgroundColor(warnaTema);
        klasifikasi2.setBackgroundColor(warnaTema);

        klasifikasi1.setText(msg_klasifikasi1);
        klasifikasi2.setText(msg_klasifikasi2);
        // Runs only after the headings and list views have been found, because it fills those
        // lists and the result text.
        getKesesuaian();

        try {
            // The list position equals the row position in cursor1, because the list's adapter is
            // backed by that cursor.
            lv_klasifikasi1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    detail1(position);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            lv_klasifikasi2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    detail2(position);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Tabel Kesesuaian");
        toolbar.setBackgroundColor(warnaTema);
        setSupportActionBar(toolbar);

        navigationView = (NavigationView) findViewById(R.id.navigation_view);

        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {

            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {

                // Flips the checked state of the chosen item, then closes the drawer before
                // opening the chosen screen. drawerLayout is assigned further down in onCreate,
                // which has finished before any item can be selected.
                if (menuItem.isChecked()) {
                    menuItem.setChecked(false);
                } else {
                    menuItem.setChecked(true);
                }
                drawerLayout.closeDrawers();
                switch (menuItem.getItemId()) {
                    case R.id.searchKode:
                        Intent sc = new Intent(hasilkesesuaian.this, deskripsikode.class);
                        startActivity(sc);
                        break;
                    case R.id.searchDeskripsi:
                        Intent sw = new Intent(hasilkesesuaian.this, kodedeskripsi.class);
                        startActivity(sw);
                        break;
                    case R.id.eksplor:
                        Intent eks = new Intent(hasilkesesuaian.this, eksplor.class);
                        startActivity(eks);
                        break;
                    case R.id.tabelKesesuaian:
                        Intent tk = new Intent(hasilkesesuaian.this, tabelkesesuaian.class);
                        startActivity(tk);
                        break;
                    case R.id.korespondensi:
                        Intent kr = new Intent(hasilkesesuaian.this, korespondensi.class);
                        startActivity(kr);
                        break;
                    case R.id.bookmark:
                        Intent bm = new Intent(hasilkesesuaian.this, bookmark.class);
                        startActivity(bm);
                        break;
                    case R.id.unduh:
                        Intent un = new Intent(hasilkesesuaian.this, unduh.class);
                        startActivity(un);
                        break;
                    case R.id.regulasi:
                        Intent reg = new Intent(hasilkesesuaian.this, regulasi.class);
                        startActivity(reg);
                        break;
                    case R.id.faq:
                        Intent faq = new Intent(hasilkesesuaian.this, faq.class);
                        startActivity(faq);
                        break;
                    case R.id.setting:
                        Intent set = new Intent(hasilkesesuaian.this, setting_activity.class);
                        startActivity(set);
                        break;
                    case R.id.help:
                        Intent help = new Intent(hasilkesesuaian.this, navigasiTutorial.class);
                        startActivity(help);
                        break;
                    case R.id.about:
                        Intent ab = new Intent(hasilkesesuaian.this, about.class);
                        startActivity(ab);
                        break;
                    // Exit starts no screen; it asks for confirmation through close.
                    case R.id.exit:
                        close();
                        break;
                    default:
                        Toast.makeText(getApplicationContext(), "Something Wrong", Toast.LENGTH_SHORT).show();
                        break;
                }
                return true;
            }
        });
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer);


        // The toggle ties the toolbar's navigation button to the drawer, and syncState below makes
        // the button's icon match the drawer's current state.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.openDrawer, R.string.closeDrawer) {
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

    /**
     * Fills both lists from three queries run in sequence. An empty keyword only shows a toast.
     * Any exception during the queries is printed and stops the remaining steps, leaving later
     * lists and the result text as they were.
     */
    public void getKesesuaian() {

        if (!msg_keyword.equals("")) {

            try {

                // Table and column names cannot be bound as ? parameters, so they are quoted with
                // quoteIdentifier, while the code itself is bound.
                String sql1 = "SELECT * FROM " + quoteIdentifier(msg_tabel1) + " WHERE kode = ?";
                cursor1 = db.rawQuery(sql1, new String[]{msg_keyword});
                // SimpleCursorAdapter is a CursorAdapter and looks up an _id column in the cursor,
                // so each queried table needs one or the constructor throws into the catch below.
                adapter1 = new SimpleCursorAdapter(this,
                        R.layout.list_tabel_kesesuaian,
                        cursor1,
                        new String[]{"kategori", "kode", "judul"},
                        new int[]{R.id.tv_kategori, R.id.tv_kode, R.id.tv_jenis});
                // When no row matches, the upper list gets no adapter, so it shows nothing and
                // detail1 cannot be triggered from it.
                if (cursor1.getCount() > 0) {
                    lv_klasifikasi1.setAdapter(adapter1);
                } else {
                    Toast.makeText(getApplicationContext(), "Tidak ada perubahan kode pada kode tersebut", Toast.LENGTH_SHORT).show();
                }

                // Finds the correspondence rows whose kolom1 equals the keyword; each row's kolom2
                // value is a code to look up in the second table.
                cursor = db.rawQuery("SELECT * FROM " + quoteIdentifier(msg_tabelkesesuaian) + " WHERE " + quoteIdentifier(msg_kolom1) + " = ?", new String[]{msg_keyword});
                adapter = new SimpleCursorAdapter(this,
                        R.layout.list_eksplor,
                        cursor,
                        new String[]{msg_kolom1, msg_kolom2},
                        new int[]{R.id.tv_kategori, R.id.tv_jenis});

                // Copies every kolom2 value into kode in cursor order. With two correspondence
                // rows whose kolom2 values are A and B, kode becomes {A, B} and later serves as
                // the bind arguments in that same order.
                int ukuranarray = adapter.getCount();
                String[] kode;
                kode = new String[ukuranarray];
                cursor.moveToFirst();
                for (int i = 0; i < ukuranarray; i++) {
                    kode[i] = cursor.getString(cursor.getColumnIndex(msg_kolom2));
                    cursor.moveToNext();
                }

                if (cursor.getCount() > 0) {
                    hasil.setText("Ditemukan " + adapter.getCount() + " kode yang bersesuaian, yaitu: ");

                } else {
                    hasil.setText("Tidak ada perubahan kode pada kode tersebut");
                }
                String x = "";
                // Builds one "kode = ?" per bind value, joined with " or ". For three codes this
                // gives "kode = ? or kode = ? or kode = ?", which matches kode.length exactly; with
                // no codes the condition is 0, which matches no row.
                for (int i = 0; i < ukuranarray; i++) {
                    x += "kode = ?";
                    if (i != (ukuranarray - 1)) {
                        x += " or ";
                    }
                }
                sql = "SELECT * FROM " + quoteIdentifier(msg_tabel2) + " WHERE " + (x.isEmpty() ? "0" : x);
                // A code that appears twice in kode still returns its row only once, because each
                // row is tested once against the OR of all values.
                cursor2 = db.rawQuery(sql, kode);
                adapter2 = new SimpleCursorAdapter(this,
                        R.layout.list_tabel_kesesuaian,
                        cursor2,
                        new String[]{"kategori", "kode", "judul"},
                        new int[]{R.id.tv_kategori, R.id.tv_kode, R.id.tv_jenis});
                lv_klasifikasi2.setAdapter(adapter2);
                // Only the lower list is resized to fit its rows; the upper list keeps the height
                // from its layout.
                getListViewSize(lv_klasifikasi2);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(hasilkesesuaian.this, "Masukkan kata kunci", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Reads the tapped row from cursor1 and opens the detail screen for it, passing the first
     * classification's table name and heading. If cursor1 has no rows, the row extras are sent as
     * empty strings.
     */
    public void detail1(int position) {
        String kategori = "";
        String kode = "";
        String judul = "";
        String deskripsi = "";
        String digit = "";
        // moveToFirst only checks that the cursor has rows; moveToPosition then selects the tapped
        // row.
        if (cursor1.moveToFirst()) {
            cursor1.moveToPosition(position);

            kategori = cursor1.getString(cursor1.getColumnIndex("kategori"));
            kode = cursor1.getString(cursor1.getColumnIndex("kode"));
            judul = cursor1.getString(cursor1.getColumnIndex("judul"));
            deskripsi = cursor1.getString(cursor1.getColumnIndex("deskripsi"));
            digit = cursor1.getString(cursor1.getColumnIndex("digit"));

        }

        Intent intent = new Intent(hasilkesesuaian.this, detailEksplor.class);
        intent.putExtra("dataKategori", kategori);
        intent.putExtra("dataKode", kode);
        intent.putExtra("dataJudul", judul);
        intent.putExtra("dataDeskripsi", deskripsi);
        intent.putExtra("dataTabel", msg_tabel1);
        intent.putExtra("dataKlasifikasi", msg_klasifikasi1);
        intent.putExtra("dataDigit", digit);
        intent.putExtra("dataKeyword", msg_keyword);
        // This activity's own result is set to the same intent before the detail screen is started
        // with request code 99.
        setResult(RESULT_OK, intent);
        startActivityForResult(intent, 99);
    }

    /**
     * Works like detail1 but for the tapped row of cursor2, the lower list, and sends the second
     * table's name and heading.
     */
    public void detail2(int position) {

        String kategori = "";
        String kode = "";
        String judul = "";
        String deskripsi = "";
        String digit = "";
        if (cursor2.moveToFirst()) {
            cursor2.moveToPosition(position);

            kategori = cursor2.getString(cursor2.getColumnIndex("kategori"));
            kode = cursor2.getString(cursor2.getColumnIndex("kode"));
            judul = cursor2.getString(cursor2.getColumnIndex("judul"));
            deskripsi = cursor2.getString(cursor2.getColumnIndex("deskripsi"));
            digit = cursor2.getString(cursor2.getColumnIndex("digit"));

        }

        Intent intent = new Intent(hasilkesesuaian.this, detailEksplor.class);
        intent.putExtra("dataKategori", kategori);
        intent.putExtra("dataKode", kode);
        intent.putExtra("dataJudul", judul);
        intent.putExtra("dataDeskripsi", deskripsi);
        intent.putExtra("dataTabel", msg_tabel2);
        intent.putExtra("dataKlasifikasi", msg_klasifikasi2);
        intent.putExtra("dataDigit", digit);
        intent.putExtra("dataKeyword", msg_keyword);
        setResult(RESULT_OK, intent);
        startActivityForResult(intent, 99);
    }

    /**
     * Asks before quitting. setCancelable(false) stops the back button or an outside tap from
     * dismissing the dialog, so one of its two buttons must be chosen.
     */
    public void close() {
        new AlertDialog.Builder(this)
                .setMessage("Apakah Anda ingin Keluar?")
                .setCancelable(false)
                .setPositiveButton("Ya", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Yes sends the task to the background, then kills this app's process; No
                        // only closes the dialog.
                        moveTaskToBack(true);
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(0);
                    }
                })
                .setNegativeButton("Tidak", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                })
                .show();
    }

    /**
     * Quotes a table or column name for SQL by wrapping it in double quotes and doubling any
     * double quote inside it, so the name is read as one identifier; for example a"b becomes
     * "a""b". A null name throws NullPointerException, which the catch in getKesesuaian absorbs.
     */
    private static String quoteIdentifier(String name) {
        return "\"" + name.replace("\"", "\"\"") + "\"";
    }

    /**
     * Sets the list's height to the total height of its rows, so it shows every row at once
     * instead of scrolling. Each row view is built from the adapter and measured with no size
     * limit, and one divider is added between each pair of rows: three 48-pixel rows with a
     * 2-pixel divider give 3 × 48 + 2 × 2 = 148. An empty adapter gives a height of 0, and a list
     * with no adapter keeps its layout unchanged.
     */
    public void getListViewSize(ListView myListView) {
        ListAdapter myListAdapter = myListView.getAdapter();
        if (myListAdapter == null)
            return;
        int totalHeight = 0;
        for (int size = 0; size < myListAdapter.getCount(); size++) {
            View listItem = myListAdapter.getView(size, null, myListView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = myListView.getLayoutParams();
        params.height = totalHeight + (myListView.getDividerHeight() * Math.max(0, myListAdapter.getCount() - 1));
        myListView.setLayoutParams(params);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases this screen's cursors and its database connection.
        dBhelper.close(cursor, cursor1, cursor2);
    }
}
