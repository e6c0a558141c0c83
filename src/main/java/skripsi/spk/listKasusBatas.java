/*
 * Lists the rows of a kasus batas table that belong to one code and opens a detail screen for a
 * tapped row. onCreate reads the code's data from the launching intent, fills the header views and
 * calls getKasusBatas, which queries the table named by dataKasusBatas and binds the result to the
 * list. A tap reaches detailKasus, which reads the tapped row's kode from that same list cursor,
 * looks it up in the table named by dataTabel, and starts detailEksplor or detail depending on
 * dataKeyword. The list cursor therefore stays open until onDestroy.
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

public class listKasusBatas extends AppCompatActivity
{
    //deklarasi cursor database dan toolbar dan setting
    private DBhelper dBhelper = new DBhelper(listKasusBatas.this);
    SQLiteDatabase db;
    /**
     * cursor backs the list adapter and is read again by detailKasus, so it stays open while the
     * screen lives; cursor1 is a short lookup that detailKasus closes itself.
     */
    Cursor cursor, cursor1, cursor2;
    private Toolbar toolbar;
    private NavigationView navigationView;
    private DrawerLayout drawerLayout;
    private setting setting;

    //deklarasi untuk menyimpan warna tema
    private int warnaTema;

    //deklarasi UI
    TextView tv_usaha, kode, jenis, textview;
    protected ListView lv_KasusBatas;
    protected ListAdapter adapter;

    //deklarasi variabel untuk menyimpan data-data yang didapat dari intent, juga data yang diberikan intent dari activity ini ke detail
    String msg_kategori, msg_klasifikasi, msg_judul, msg_kode, msg_table, msg_deskripsi, msg_digit, msg_nomor, msg_kasusbatas, msg_keyword;
    String msg_usaha;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detail_kasus_batas);

        //pengecekan koneksi database (+create DB jika belum tersedia)
        try
        {
            // An IOException here is only printed, so the screen still opens and a failing query
            // later ends in getKasusBatas's catch.
            dBhelper.createDatabase();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        // This one writable connection serves both the list query and the lookups in detailKasus.
        db = dBhelper.getWritableDatabase();

        //inisialisasi UI-UI nya
        lv_KasusBatas = (ListView) findViewById(R.id.listViewKasusBatas);
        tv_usaha = (TextView) findViewById(R.id.textviewUsaha);
        kode = (TextView) findViewById(R.id.tvKode);
        jenis = (TextView) findViewById(R.id.tvJenis);
        textview = (TextView) findViewById(R.id.textview);

        //menampilkan warna tema yang tersimpan di setting
        setting = new setting(listKasusBatas.this);
        // Falls back to the fixed default color when nothing is saved; the same value colors the
        // code label here and the toolbar further down.
        warnaTema = setting.getIntSetting("intWarna", Color.parseColor("#2196f3"));
        kode.setBackgroundColor(warnaTema);

        //mengambil data dari intent di activity sebelumnya
        Intent identifikasi = getIntent();
        msg_kategori = identifikasi.getStringExtra("dataKategori");
        msg_kode = identifikasi.getStringExtra("dataKode");
        msg_judul = identifikasi.getStringExtra("dataJudul");
        msg_table = identifikasi.getStringExtra("dataTabel");
        msg_klasifikasi = identifikasi.getStringExtra("dataKlasifikasi");
        msg_deskripsi = identifikasi.getStringExtra("dataDeskripsi");
        msg_digit = identifikasi.getStringExtra("dataDigit");
        msg_nomor = identifikasi.getStringExtra("dataNomor");
        msg_usaha = identifikasi.getStringExtra("dataUsaha");
        msg_kasusbatas = identifikasi.getStringExtra("dataKasusBatas");
        msg_keyword = identifikasi.getStringExtra("dataKeyword");

        //dan menyetingnya di masing-masing textview
        kode.setText(msg_kode);
        jenis.setText(msg_judul);
        tv_usaha.setText("Usaha : "+msg_usaha);

        //menampilkan kasus batas dari kode terkait di listview
        getKasusBatas();

        //membuka detail kasus batas sesuai item yang dipilih dari listview
        lv_KasusBatas.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is the row index in the list, which equals the row index in cursor
                // because the adapter is built directly on that cursor.
                detailKasus(position);
            }
        });

        //inisialisasi toolbar dan menyetingnya sesuai warna tema
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(warnaTema);
        // The toolbar title comes from dataKlasifikasi.
        toolbar.setTitle(msg_klasifikasi);
        setSupportActionBar(toolbar);

        //hamburger menu untuk navigasi tiap menu
        navigationView = (NavigationView) findViewById(R.id.navigation_view);
        // The listener runs only after onCreate returns, and by then drawerLayout below has been
        // assigned, so closeDrawers has a drawer to close.
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {

                // Flips the item's checked state on each selection.
                if (menuItem.isChecked()) menuItem.setChecked(false);
                else menuItem.setChecked(true);

                //menutup menu jika salah satu menu dipilih
                drawerLayout.closeDrawers();

                // Each listed item starts its screen on top of this one without finishing it; exit
                // asks for confirmation first, and an id not listed shows a short toast.
                switch (menuItem.getItemId()){
                    case R.id.searchKode:
                        Intent sc = new Intent(listKasusBatas.this, deskripsikode.class);
                        startActivity(sc);
                        break;
                    case R.id.searchDeskripsi:
                        Intent sw = new Intent(listKasusBatas.this, kodedeskripsi.class);
                        startActivity(sw);
                        break;
                    case R.id.eksplor:
                        Intent eks = new Intent(listKasusBatas.this, eksplor.class);
                        startActivity(eks);
                        break;
                    case R.id.tabelKesesuaian:
                        Intent tk = new Intent(listKasusBatas.this, tabelkesesuaian.class);
                        startActivity(tk);
                        break;
                    case R.id.korespondensi:
                        Intent kr = new Intent(listKasusBatas.this, korespondensi.class);
                        startActivity(kr);
                        break;
                    case R.id.bookmark:
                        Intent bm = new Intent(listKasusBatas.this, bookmark.class);
                        startActivity(bm);
                        break;
                    case R.id.unduh:
                        Intent un = new Intent(listKasusBatas.this, unduh.class);
                        startActivity(un);
                        break;
                    case R.id.regulasi:
                        Intent reg = new Intent(listKasusBatas.this, regulasi.class);
                        startActivity(reg);
                        break;
                    case R.id.faq:
                        Intent faq = new Intent(listKasusBatas.this, faq.class);
                        startActivity(faq);
                        break;
                    case R.id.setting:
                        Intent set = new Intent(listKasusBatas.this, setting_activity.class);
                        startActivity(set);
                        break;
                    case R.id.help:
                        Intent help = new Intent(listKasusBatas.this, navigasiTutorial.class);
                        startActivity(help);
                        break;
                    case R.id.about:
                        Intent ab = new Intent(listKasusBatas.this, about.class);
                        startActivity(ab);
                        break;
                    case R.id.exit:
                        close();
                        break;
                    default:
                        Toast.makeText(getApplicationContext(),"Something Wrong",Toast.LENGTH_SHORT).show();
                        break;
                }
                // Returning true marks the selection as handled, so the item is shown as selected.
                return true;
            }
        });

        //hamburger menu action
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer);
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(listKasusBatas.this, drawerLayout, toolbar, R.string.openDrawer, R.string.closeDrawer) {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }
        };
        // Registers the toggle for drawer open and close events so the toolbar icon follows the
        // drawer; syncState then matches the icon to the drawer's current state.
        drawerLayout.setDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();
    }

    //method untuk tombol close
    public void close()
    {
        // The dialog is not cancelable, so back or a tap outside does not dismiss it. Ya moves the
        // task to the back and ends the process, and Tidak only dismisses the dialog.
        new AlertDialog.Builder(this)
                .setMessage("Apakah Anda ingin Keluar?")
                .setCancelable(false)
                .setPositiveButton("Ya", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id)
                    {
                        moveTaskToBack(true);
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(0);
                    }
                })
                .setNegativeButton("Tidak", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id)
                    {
                        dialog.cancel();
                    }
                })
                .show();
    }

    //menampilkan kasus batas-kasus batas berdasarkan kode utama yang dipilih
    public void getKasusBatas()
    {
        try
        {
            // Selects every row of the table named by dataKasusBatas whose nomor equals the nomor
            // passed in the intent.
            cursor = db.rawQuery("SELECT * FROM "+msg_kasusbatas+" WHERE nomor = ?", new String[] { String.valueOf(msg_nomor) });
            lv_KasusBatas.setVisibility(View.VISIBLE);
            // Binds column kode to tv_kategori and kegiatan to tv_jenis in each list_kasus_batas
            // row. As a CursorAdapter it needs an _id column in the result; without one the
            // constructor throws and the catch below reports it.
            adapter = new SimpleCursorAdapter(listKasusBatas.this, R.layout.list_kasus_batas, cursor, new String[] { "kode", "kegiatan" }, new int[] {R.id.tv_kategori, R.id.tv_jenis});
            lv_KasusBatas.setAdapter(adapter);

            // Must come after setAdapter because it reads the adapter back from the list view to
            // measure every row.
            getListViewSize(lv_KasusBatas);

            // For example, two matching rows give "Terdapat 2 kasus batas terkait, yaitu: ".
            textview.setText("Terdapat "+adapter.getCount()+" kasus batas terkait, yaitu: ");

        }
        catch (Exception e)
        {
            // Any failure, such as a missing table or column, shows the exception message as a
            // long toast, and the count text is left unchanged.
            Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();

        }
    }

    //detail kasus batas dibuka di detailEksplor atau di detail.java, tergantung keyword
    public void detailKasus(int position)
    {
        String kode = "";
        // moveToFirst returns false on an empty result, which leaves kode empty; otherwise the
        // cursor is moved to the tapped row.
        if (cursor.moveToFirst())
        {
            cursor.moveToPosition(position);
            kode = cursor.getString(cursor.getColumnIndex("kode"));
        }
        // Looks up the same kode in the main table to get digit, judul and deskripsi. Only the
        // first matching row is read; a kode missing from the main table opens nothing.
        cursor1 = db.rawQuery("SELECT * FROM " + msg_table + " WHERE kode = ?", new String[] { String.valueOf(kode) });
        if (!cursor1.moveToFirst()) {
            cursor1.close();
            return;
        }
        String digit = cursor1.getString(cursor1.getColumnIndex("digit"));
        String judul = cursor1.getString(cursor1.getColumnIndex("judul"));
        String deskripsi = cursor1.getString(cursor1.getColumnIndex("deskripsi"));
        cursor1.close();

        // The literal string "null" selects detailEksplor, and any other keyword opens detail.
        // Both branches send the same extras, including the keyword itself.
        if (msg_keyword.equals("null"))
        {
            Intent intent = new Intent(listKasusBatas.this, detailEksplor.class);
            intent.putExtra("dataKategori", msg_kategori);
            intent.putExtra("dataKode", kode);
            intent.putExtra("dataJudul", judul);
            intent.putExtra("dataDeskripsi", deskripsi);
            intent.putExtra("dataTabel", msg_table);
            intent.putExtra("dataKlasifikasi", msg_klasifikasi);
            intent.putExtra("dataDigit", digit);
            intent.putExtra("dataKeyword", msg_keyword);
            setResult(RESULT_OK, intent);
            startActivityForResult(intent, 99);
        }
        else
        {
            Intent intent = new Intent(listKasusBatas.this, detail.class);
            intent.putExtra("dataKategori", msg_kategori);
            intent.putExtra("dataKode", kode);
            intent.putExtra("dataJudul", judul);
            intent.putExtra("dataDeskripsi", deskripsi);
            intent.putExtra("dataTabel", msg_table);
            intent.putExtra("dataKlasifikasi", msg_klasifikasi);
            intent.putExtra("dataDigit", digit);
            intent.putExtra("dataKeyword", msg_keyword);
            setResult(RESULT_OK, intent);
            startActivityForResult(intent, 99);
        }
    }

    //mengatur tinggi listview sesuai total tinggi semua item
    public void getListViewSize(ListView myListView) {
        ListAdapter myListAdapter = myListView.getAdapter();
        // With no adapter set, there is nothing to measure and the height is left as it is.
        if (myListAdapter == null) {
            return;
        }
        //mengukur tinggi tiap item dan menjumlahkannya
        int totalHeight = 0;
        for (int size = 0; size < myListAdapter.getCount(); size++) {
            // Each row is built fresh with no recycled view. measure(0, 0) passes UNSPECIFIED
            // specs, so each row reports its natural height whatever the list's width.
            View listItem = myListAdapter.getView(size, null, myListView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        //tinggi listview = total tinggi item + tinggi divider
        ViewGroup.LayoutParams params = myListView.getLayoutParams();
        // Dividers sit only between rows. For example, 3 rows of 100 px with a 2 px divider give
        // 300 + 2 × 2 = 304. With no rows the height is 0.
        params.height = totalHeight + (myListView.getDividerHeight() * Math.max(0, myListAdapter.getCount() - 1));
        // Applying the new params makes the list tall enough to show every row without scrolling
        // inside it.
        myListView.setLayoutParams(params);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases this screen's cursor and its database connection.
        dBhelper.close(cursor);
    }
}
