/*
 * Shows a browsable list of top-level entries for one of six classification tables picked from a
 * spinner, and opens a detail screen for the tapped entry. Picking a spinner item first runs
 * cekEksplor, which turns the spinner position into a table name and label in the shared fields
 * table and klasifikasi. It then runs viewEksplor, which queries that table and binds the result
 * to the list through the shared cursor field. A list tap hands the row at that position, plus
 * table and klasifikasi, to cekItem, so a query must have run before any tap. A navigation drawer
 * starts the app's other screens or asks to exit.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import java.sql.SQLException;

public class eksplor extends AppCompatActivity {
    /**
     * Handle taken in onCreate after the helper has opened the database; every query in
     * viewEksplor goes through it.
     */
    SQLiteDatabase db;
    protected ListAdapter adapter;
    /**
     * Result of the latest viewEksplor query. The list adapter reads from it and cekItem reads
     * rows from it by list position, so both see the same row order.
     */
    Cursor cursor;
    private Spinner sp_eksplor;
    private ListView lv_eksplor;
    /**
     * table and klasifikasi are set together by cekEksplor and read by viewEksplor and cekItem.
     * table is joined straight into the SQL text, and cekEksplor only assigns the fixed names in
     * its switch.
     */
    String table, klasifikasi,digit;
    /**
     * Spinner labels. Their order must match the case numbers in cekEksplor; for example, index 3
     * is the label paired with table kbkijasa.
     */
    String[] sp_klasifikasi = new String[] { "KBLI 2015", "KBLI 2009 Cetakan III", "KBKI 2012 Barang", "KBKI 2013 Jasa", "KBJI 2002", "KBJI 2014"};

    //navigation drawer
    private Toolbar toolbar;
    private NavigationView navigationView;
    private DrawerLayout drawerLayout;

    /**
     * Built with the activity as context when the field is initialised; onCreate opens it and
     * onDestroy releases it.
     */
    private DBhelper dBhelper= new DBhelper(this);

    /**
     * Theme colour read from settings under the key intWarna, with a fixed fallback, and applied
     * to both the spinner and the toolbar.
     */
    private int warnaTema;
    private setting setting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.eksplor);
        try {
            // The database is opened before getWritableDatabase is called. A failure here is only
            // printed, and onCreate carries on.
            dBhelper.openDatabase();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        db = dBhelper.getWritableDatabase();

        //koneksi obyek
        sp_eksplor = (Spinner) findViewById(R.id.eksplor_sp);
        lv_eksplor = (ListView) findViewById(R.id.listViewEksplor);

        //setting warna untuk spinner
        setting  = new setting(this);
        warnaTema = setting.getIntSetting("intWarna", Color.parseColor("#2196f3"));
        sp_eksplor.setBackgroundColor(warnaTema);

        ArrayAdapter<String> aa = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, sp_klasifikasi );
        aa.setDropDownViewResource( android.R.layout.simple_spinner_dropdown_item);
        sp_eksplor.setAdapter(aa);
        // Index 0 is the starting selection, so the first list shown comes from the first label's
        // table.
        sp_eksplor.setSelection(0);
        sp_eksplor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Order matters here: cekEksplor must set table before viewEksplor puts it into
                // the query.
                cekEksplor();
                viewEksplor();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                cekEksplor();
                viewEksplor();
            }
        });
        lv_eksplor.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The list position is used directly as the row index into the current cursor,
                // because the adapter shows the cursor rows in order.
                cekItem(i);
            }
        });

        //navigation drawer
        toolbar = (Toolbar)findViewById(R.id.toolbar);
        //set warna toolbar
        toolbar.setBackgroundColor(warnaTema);
        toolbar.setTitle("Eksplor");
        setSupportActionBar(toolbar);
        navigationView = (NavigationView)findViewById(R.id.navigation_view);
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                // Flips the tapped item's checked state before the drawer closes and the matching
                // screen is started.
                if (menuItem.isChecked()) menuItem.setChecked(false);
                else menuItem.setChecked(true);
                //Closing drawer on item click
                drawerLayout.closeDrawers();
                switch (menuItem.getItemId())
                {
                    case R.id.searchKode :
                        Intent sc = new Intent(eksplor.this, deskripsikode.class);
                        startActivity(sc);
                        break;
                    case R.id.searchDeskripsi :
                        Intent sw = new Intent(eksplor.this, kodedeskripsi.class);
                        startActivity(sw);
                        break;
                    case R.id.eksplor :
                        Intent eks = new Intent(eksplor.this, eksplor.class);
                        startActivity(eks);
                        break;
                    case R.id.tabelKesesuaian :
                        Intent tk = new Intent(eksplor.this, tabelkesesuaian.class);
                        startActivity(tk);
                        break;
                    case R.id.korespondensi :
                        Intent kr = new Intent(eksplor.this, korespondensi.class);
                        startActivity(kr);
                        break;
                    case R.id.bookmark :
                        Intent bm = new Intent(eksplor.this, bookmark.class);
                        startActivity(bm);
                        break;
                    case R.id.unduh :
                        Intent un = new Intent(eksplor.this, unduh.class);
                        startActivity(un);
                        break;
                    case R.id.regulasi :
                        Intent reg = new Intent(eksplor.this, regulasi.class);
                        startActivity(reg);
                        break;
                    case R.id.faq :
                        Intent faq1 = new Intent(eksplor.this, faq.class);
                        startActivity(faq1);
                        break;
                    case R.id.setting :
                        Intent set = new Intent(eksplor.this, setting_activity.class);
                        startActivity(set);
                        break;
                    case R.id.help :
                        Intent help = new Intent(eksplor.this, navigasiTutorial.class);
                        startActivity(help);
                        break;
                    case R.id.about :
                        Intent ab = new Intent(eksplor.this, about.class);
                        startActivity(ab);
                        break;
                    case R.id.exit:
                        // Exit goes through the confirmation dialog in close rather than ending
                        // the app at once.
                        close();
                        break;

                    default:
                        // Any menu id not listed above shows a short error toast; the handler
                        // still returns true.
                        Toast.makeText(getApplicationContext(),"Something Wrong", Toast.LENGTH_SHORT).show();
                        break;

                }
                // Returning true marks the item as handled, so the drawer shows it as selected.
                return true;
            }
        });
        //Navigation Drawer layout
        drawerLayout = (DrawerLayout)findViewById(R.id.drawer);
        // The overrides only call super, so the toggle keeps its default open and close behaviour.
        ActionBarDrawerToggle actionBarDrawerToggle  = new ActionBarDrawerToggle(this , drawerLayout, toolbar, R.string.openDrawer, R.string.closeDrawer) {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }
        };
        //setting the Actionbartoggle to drawer layout
        drawerLayout.setDrawerListener(actionBarDrawerToggle);
        //calling sync state is necessay or else your hamburger icon wont show up
        actionBarDrawerToggle.syncState();
    }

    /**
     * Turns the spinner position into a table name and a display label, stored in fields.
     * Positions 0 to 5 follow sp_klasifikasi. Any other value, such as -1 when nothing is
     * selected, falls back to the kbli2015 table.
     */
    public void cekEksplor()
    {
        int position_eksplor = sp_eksplor.getSelectedItemPosition();
        switch (position_eksplor)
        {
            case 0:
                table = "kbli2015";
                klasifikasi = "KBLI 2015";
                break;

            case 1:
                table = "kbli2009";
                klasifikasi = "KBLI 2009 Cetakan III";
                break;

            case 2:
                table = "kbkibarang";
                klasifikasi = "KBKI 2012 Barang";
                break;

            case 3:
                table = "kbkijasa";
                klasifikasi = "KBKI 2013 Jasa";
                break;

            case 4:
                table = "kbji2002";
                klasifikasi = "KBJI 2002";
                break;

            case 5:
                table = "kbji2014";
                klasifikasi = "KBJI 2014";
                break;

            default:
                table = "kbli2015";
                klasifikasi = "KBLI 2015";
                break;
        }
    }

    /**
     * Loads every row of the chosen table whose digit column equals '0'. Each list row shows that
     * row's kategori and judul columns.
     */
    public void viewEksplor()
    {
        try {
            // The old cursor is kept so it is closed only after the list has moved to the new one.
            // Closing it first would leave the list reading a closed cursor.
            Cursor previous = cursor;
            cursor = db.rawQuery("SELECT * FROM " + table + " WHERE digit = '0'", null);
            lv_eksplor.setVisibility(View.VISIBLE);
            adapter = new SimpleCursorAdapter(this, R.layout.list_eksplor, cursor,
                    new String[]{"kategori", "judul"},
                    new int[]{R.id.tv_kategori, R.id.tv_jenis});
            lv_eksplor.setAdapter(adapter);
            // The earlier selection's cursor is no longer shown.
            if (previous != null) {
                previous.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the row at the tapped position and starts detailEksplor. The extras carry that row's
     * fields, the current table and label, digit '1' and the keyword text "null".
     */
    public void cekItem(int position)
    {
        // The row values default to empty strings; they stay empty when the cursor has no rows.
        String kategori="",kode="", judul="", deskripsi="", digit="1", keyword = "null";
        // moveToFirst returns false on an empty result, and the extras then carry the empty
        // defaults.
        if (cursor.moveToFirst()){
            // position comes from the list, which shows the same cursor rows; for example, tapping
            // the third list row reads cursor row 2.
            cursor.moveToPosition(position);
            kategori = cursor.getString(cursor.getColumnIndex("kategori"));
            kode = cursor.getString(cursor.getColumnIndex("kode"));
            judul = cursor.getString(cursor.getColumnIndex("judul"));
            deskripsi = cursor.getString(cursor.getColumnIndex("deskripsi"));
        }
        Intent intent = new Intent(this, detailEksplor.class);
        intent.putExtra("dataKategori",kategori);
        intent.putExtra("dataKode",kode);
        intent.putExtra("dataJudul",judul);
        intent.putExtra("dataDeskripsi",deskripsi);
        intent.putExtra("dataTabel", table);
        intent.putExtra("dataKlasifikasi", klasifikasi);
        intent.putExtra("dataDigit",digit);
        intent.putExtra("dataKeyword", keyword);
        setResult(RESULT_OK, intent);
        startActivityForResult(intent, 99);
    }

    /**
     * Shows a confirmation dialog. Only the positive button ends the app: it sends the task to the
     * back, kills its own process, then calls System.exit. Because the dialog is not cancelable,
     * back or an outside touch cannot dismiss it.
     */
    public void close(){
        new AlertDialog.Builder(this)
                .setMessage("Apakah Anda ingin Keluar?")
                .setCancelable(false)
                .setPositiveButton("Ya",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                moveTaskToBack(true);
                                android.os.Process.killProcess(android.os.Process.myPid());
                                System.exit(0);
                            }
                        })
                .setNegativeButton("Tidak", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        // Dismisses the dialog and leaves this screen running.
                        dialog.cancel();
                    }
                }).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases this screen's cursor and its database connection.
        dBhelper.close(cursor);
    }
}
