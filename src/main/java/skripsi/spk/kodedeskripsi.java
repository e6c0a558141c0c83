/*
 * Lets the user pick a classification scheme from a spinner, type a code, and hand that code to
 * hasilpencariankode for lookup. The spinner listener turns the chosen position into the table and
 * klasifikasi fields, which getCode later puts into the launch intent. A TextWatcher marks codes
 * that are too long while the user types, and getCode applies the same length limits again before
 * launching. A search can also start from the keyboard's search key. The activity colours its
 * widgets with the saved theme colour, sets up a navigation drawer whose items open other screens,
 * opens the database helper in onCreate and closes it in onDestroy.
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
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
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
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.sql.SQLException;

public class kodedeskripsi extends AppCompatActivity {
    protected Spinner kode_sp;
    protected ListView lv;
    protected ListAdapter adapter;
    EditText kode_et;
    SQLiteDatabase db;
    Cursor cursor;
    TextView hasil;
    String table, klasifikasi;
    /**
     * The order of these labels is what the rest of the class relies on. onItemSelected maps
     * positions 0 to 5 onto table names in this order, and digitWatcher and getCode compare the
     * selected item with these exact strings. Renaming or reordering one entry therefore needs the
     * same change in all three places.
     */
    String sp_items[] = {"KBLI 2015","KBLI 2009 Cetakan III","KBKI 2012 Barang","KBKI 2013 Jasa","KBJI 2002","KBJI 2014"};//komoditas yang akan ditampilkan pada spinner jenis klasifikasi
    private Button kodedeskripsi_btn;
    /**
     * Built when the fields are initialised, with this activity as context; the same helper is
     * opened in onCreate and closed in onDestroy.
     */
    private DBhelper dBhelper = new DBhelper(this); //memanggil database untuk melakukan koneksi
    private DrawerLayout drawerLayout;
    private Toolbar toolbar;
    private NavigationView navigationView;
    /**
     * Theme colour, read once in onCreate and applied to the spinner, the search button and the
     * toolbar.
     */
    private int warnaTema;
    private setting setting;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kodedeskripsi);

        // A failure to open is only printed, so onCreate carries on and still asks the helper for
        // a writable database below.
        try {
            dBhelper.openDatabase(); //membuka database
        } catch (SQLException e) {
            e.printStackTrace();
        }
        db = dBhelper.getWritableDatabase();

        hasil =(TextView) findViewById(R.id.hasil);//teks hasil
        kode_et = (EditText) findViewById(R.id.kode_et);//masukkan kode
        kode_sp = (Spinner) findViewById(R.id.kodedeskripsi_sp);//spinner jenis klasifikasi
        kodedeskripsi_btn = (Button) findViewById(R.id.kodedeskripsi_btn);//tombol cari

        setting = new setting(this);
        // Reads the colour saved under intWarna and falls back to the parsed default blue when
        // none is stored.
        warnaTema = setting.getIntSetting("intWarna",Color.parseColor("#2196f3"));

        kode_sp.setBackgroundColor(warnaTema);
        kodedeskripsi_btn.setBackgroundColor(warnaTema);

        kode_et.setOnFocusChangeListener(new View.OnFocusChangeListener() {//untuk menyembunyikan keyboard
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Hiding only when focus is lost keeps the keyboard up while the field is being
                // edited.
                if (!hasFocus) {
                    hideKeyboard(v);
                }
            }
        });

        //validasi jumlah digit kode sesuai jenis klasifikasi
        kode_et.addTextChangedListener(digitWatcher);

        //menjalankan pencarian kode setelah tekan tombol cari pada keyboard
        kode_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the search action starts a lookup. Returning true marks that action as
                // consumed; returning false for any other action leaves it to the default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    getCode(v);
                    handled = true;
                }
                return handled;
            }
        });

        ArrayAdapter<String> aa = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, sp_items);//membuat adapter
        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);//penampilan spinner awal
        kode_sp.setAdapter(aa);//mengisi adapter ke dalam spinner
        // Position 0 gives the KBLI 2015 pair when the listener reports this selection.
        kode_sp.setSelection(0);
        kode_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // table names the database table passed on to the result screen, and klasifikasi
                // is the label sent with it. For example, position 3 gives table kbkijasa and
                // klasifikasi KBKI 2013 Jasa. A position outside 0 to 5 leaves both fields as they
                // were.
                switch (position) {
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
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Falls back to the same pair as position 0, so the fields still hold a valid pair
                // when the selection is cleared.
                table = "kbli2015";
                klasifikasi = "KBLI 2015";
            }
        });

        toolbar = (Toolbar)findViewById(R.id.toolbar);//menggunakan atribut toolbar
        toolbar.setBackgroundColor(warnaTema);
        setSupportActionBar(toolbar);

        navigationView = (NavigationView)findViewById(R.id.navigation_view);//menggunakan atribut navigationview
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener(){
            @Override
            public boolean onNavigationItemSelected (MenuItem menuItem){
                // Flips the item's checked state on each tap, so the highlight alternates instead
                // of staying on the last chosen screen.
                if(menuItem.isChecked()){
                    menuItem.setChecked(false);//disable item pada menu ketika dipilih
                }else {
                    menuItem.setChecked(true);//enable item pada menu ketika dipilih
                }

                // drawerLayout is assigned further down in onCreate. This listener only runs on a
                // tap after onCreate has returned, so the field is set by then.
                drawerLayout.closeDrawers();//semua menu akan menutup

                // Each menu id starts a new activity on top of this one. The exit item goes
                // through the confirmation dialog in close, and an unknown id only shows a toast.
                switch(menuItem.getItemId()){//memanggil id menu
                    case R.id.searchKode:
                        Intent sc = new Intent(kodedeskripsi.this, deskripsikode.class);
                        startActivity(sc);
                        break;
                    case R.id.searchDeskripsi:
                        Intent sw = new Intent(kodedeskripsi.this,kodedeskripsi.class);
                        startActivity(sw);
                        break;
                    case R.id.eksplor:
                        Intent eks = new Intent(kodedeskripsi.this,eksplor.class);
                        startActivity(eks);
                        break;
                    case R.id.tabelKesesuaian:
                        Intent tk = new Intent(kodedeskripsi.this,tabelkesesuaian.class);
                        startActivity(tk);
                        break;
                    case R.id.korespondensi:
                        Intent kr = new Intent(kodedeskripsi.this,korespondensi.class);
                        startActivity(kr);
                        break;
                    case R.id.bookmark:
                        Intent bm = new Intent(kodedeskripsi.this,bookmark.class);
                        startActivity(bm);
                        break;
                    case R.id.unduh:
                        Intent un = new Intent(kodedeskripsi.this,unduh.class);
                        startActivity(un);
                        break;
                    case R.id.regulasi:
                        Intent reg = new Intent(kodedeskripsi.this,regulasi.class);
                        startActivity(reg);
                        break;
                    case R.id.faq:
                        Intent faq = new Intent(kodedeskripsi.this,faq.class);
                        startActivity(faq);
                        break;
                    case R.id.setting:
                        Intent set = new Intent(kodedeskripsi.this,setting_activity.class);
                        startActivity(set);
                        break;
                    case R.id.help:
                        Intent help = new Intent(kodedeskripsi.this,navigasiTutorial.class);
                        startActivity(help);
                        break;
                    case R.id.about:
                        Intent ab = new Intent(kodedeskripsi.this,about.class);
                        startActivity(ab);
                        break;
                    case R.id.exit:
                        close();
                        break;
                    default:
                        Toast.makeText(getApplicationContext(),"Something Wrong", Toast.LENGTH_SHORT).show();
                        break;
                }
                return true;
            }
        });

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer);//menggunakan atribut drawerlayout
        // The toggle connects the toolbar's navigation button to the drawer; the overridden
        // callbacks only pass through to the superclass.
        final ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.openDrawer, R.string.closeDrawer){//tombol pembuka drawer pada toolbar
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
        // Called after the listener is registered so the toolbar icon matches whether the drawer
        // is currently open or closed.
        actionBarDrawerToggle.syncState();
    }

    /**
     * Text listener that acts only after a change. It picks the digit check for the selected
     * classification and lets that check show or clear an error on kode_et. It never edits or
     * blocks the text, and it ignores the boolean each check returns.
     */
    private final TextWatcher digitWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
        @Override
        public void afterTextChanged (Editable s) {
            //jika jenis klasifikasi = KBLI 2015 => panggil method digitKBLI untuk memeriksa jumlah digit kode KBLI 2015
            if (kode_sp.getSelectedItem().toString().equals("KBLI 2015")){
                digitKBLI(kode_et);
            }

            //jika jenis klasifikasi = KBLI 2009 CetakanIII => panggil method digitKBLI untuk memeriksa jumlah digit kode KBLI 2009 CetakanIII
            else if (kode_sp.getSelectedItem().toString().equals("KBLI 2009 Cetakan III")){
                digitKBLI(kode_et);
            }

            //jika jenis klasifikasi = KBKI Barang => panggil method digitKBKIBarang untuk memeriksa jumlah digit kode KBKI Barang
            else if(kode_sp.getSelectedItem().toString().equals("KBKI 2012 Barang")){
                digitKBKIBarang(kode_et);
            }

            //jika jenis klasifikasi = KBKI Jasa => panggil method digitKBKIJasa untuk memeriksa jumlah digit kode KBKI Jasa
            else if(kode_sp.getSelectedItem().toString().equals("KBKI 2013 Jasa")){
                digitKBKIJasa(kode_et);
            }

            //jika jenis klasifikasi = KBJI 2002 => panggil method digitKBJI2002 untuk memeriksa jumlah digit kode KBJI 2002
            else if(kode_sp.getSelectedItem().toString().equals("KBJI 2002")){
                digitKBJI2002(kode_et);
            }

            //jika jenis klasifikasi = KBJI 2014 => panggil method digitKBJI2014 untuk memeriksa jumlah digit kode KBJI 2014
            else if(kode_sp.getSelectedItem().toString().equals("KBJI 2014")){
                digitKBJI2014(kode_et);
            }
        }
    };

    /**
     * Validates the typed code and, if it passes, starts the result screen. The checks run in
     * order, and the first one that fails shows a toast and stops. Empty input is caught first.
     * Then the length limit for the selected classification applies: 5 for both KBLI schemes and
     * KBKI Jasa, 10 for KBKI Barang, 4 for KBJI 2002 and 6 for KBJI 2014. Length here is counted
     * on the untrimmed text. Example: KBJI 2002 with 12345 has length 5, which is above 4, so the
     * 4-digit toast appears and nothing launches.
     */
    public void getCode (View v){
        String edit_db = kode_et.getText().toString();

        if(edit_db.equals("")){//apabila textbox masih kosong
            Toast.makeText(getApplicationContext(),"Masukkan kode", Toast.LENGTH_SHORT).show();
        }else if(kode_sp.getSelectedItem().toString().equals("KBLI 2015")&&edit_db.length()>5){//textbox diisi lebih dari 5 angka pada komoditas KBLI 2015
            Toast.makeText(getApplicationContext(),"Masukkan maksimal 5 digit kode", Toast.LENGTH_SHORT).show();
        }else if(kode_sp.getSelectedItem().toString().equals("KBLI 2009 Cetakan III")&&edit_db.length()>5){//textbox diisi lebih dari 5 angka pada komoditas KBLI 2009 CetakanIII
            Toast.makeText(getApplicationContext(),"Masukkan maksimal 5 digit kode", Toast.LENGTH_SHORT).show();
        }else if(kode_sp.getSelectedItem().toString().equals("KBKI 2012 Barang")&&edit_db.length()>10){//textbox diisi lebih dari 10 angka pada komoditas KBKI 2012 Barang
            Toast.makeText(getApplicationContext(),"Masukkan maksimal 10 digit kode", Toast.LENGTH_SHORT).show();
        }else if(kode_sp.getSelectedItem().toString().equals("KBKI 2013 Jasa")&&edit_db.length()>5){//textbox diisi lebih dari 5 angka pada komoditas KBKI 2013 Jasa
            Toast.makeText(getApplicationContext(),"Masukkan maksimal 5 digit kode", Toast.LENGTH_SHORT).show();
        }
        else if(kode_sp.getSelectedItem().toString().equals("KBJI 2002")&&edit_db.length()>4){//textbox diisi lebih dari 4 angka pada komoditas KBJI 2002
            Toast.makeText(getApplicationContext(),"Masukkan maksimal 4 digit kode", Toast.LENGTH_SHORT).show();
        }
        else if(kode_sp.getSelectedItem().toString().equals("KBJI 2014")&&edit_db.length()>6){//textbox diisi lebih dari 6 angka kode komoditas KBJI 2014
            Toast.makeText(getApplicationContext(),"Masukkan maksimal 6 digit kode", Toast.LENGTH_SHORT).show();
        }
        else{
            // The code, table name and label travel as the extras dataKeyword, dataTabel and
            // dataKlasifikasi. table and klasifikasi hold whatever the spinner listener last set.
            Intent intent = new Intent(this,hasilpencariankode.class);
            intent.putExtra("dataKeyword",edit_db);
            intent.putExtra("dataTabel",table);
            intent.putExtra("dataKlasifikasi",klasifikasi);
            setResult(RESULT_OK, intent);
            // Request code 99 identifies this launch if a result comes back.
            startActivityForResult(intent,99);
        }
    }

    /**
     * Asks for confirmation before quitting. Because the dialog is not cancelable, back or an
     * outside tap will not dismiss it, so the user must pick Ya or Tidak.
     */
    public void close(){
        new AlertDialog.Builder(this)
                .setMessage("Apakah Anda ingin Keluar?")
                .setCancelable(false)
                .setPositiveButton("Ya", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Ya moves the task to the background, then kills this process and exits
                        // the VM; Tidak only cancels the dialog.
                        moveTaskToBack(true);
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(0);
                    }
                })
                .setNegativeButton("Tidak", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                }).show();
    }

    public void hideKeyboard(View view) {
        // Uses the given view's window token, so any view attached to the current window works;
        // flag 0 asks for a plain hide.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Length check shared by both KBLI schemes. It trims the text and clears any earlier error. If
     * more than 5 characters remain, it sets a red error and returns false. Clearing first is what
     * removes the error once the user deletes back to 5 or fewer characters. Example: 123456 trims
     * to length 6, so the error appears; 12345 has length 5 and clears it.
     */
    public boolean digitKBLI(EditText editText){
        String textfield = editText.getText().toString().trim();
        editText.setError(null);
        boolean validKBLI = true;
        if(textfield.length() > 5){
            editText.setError(Html.fromHtml("<font color='red'>Masukkan 5 digit kode</font>"));
            validKBLI = false;
        }
        return validKBLI;
    }

    /**
     * Same pattern with a limit of 10 characters after trimming, used for KBKI 2012 Barang.
     */
    public boolean digitKBKIBarang(EditText editText){
        String textfield = editText.getText().toString().trim();
        editText.setError(null);
        boolean validKBKIBarang = true;
        if(textfield.length() > 10){
            editText.setError(Html.fromHtml("<font color='red'>Masukkan 10 digit kode</font>"));
            validKBKIBarang = false;
        }
        return validKBKIBarang;
    }

    /**
     * Same pattern with a limit of 5 characters after trimming, used for KBKI 2013 Jasa.
     */
    public boolean digitKBKIJasa(EditText editText){
        String textfield = editText.getText().toString().trim();
        editText.setError(null);
        boolean validKBKIJasa = true;
        if(textfield.length() > 5){
            editText.setError(Html.fromHtml("<font color='red'>Masukkan 5 digit kode</font>"));
            validKBKIJasa  = false;
        }
        return validKBKIJasa;
    }

    /**
     * Same pattern with a limit of 6 characters after trimming, used for KBJI 2014; an empty field
     * has length 0 and passes.
     */
    public boolean digitKBJI2014 (EditText editText){
        String textfield = editText.getText().toString().trim();
        editText.setError(null);
        boolean validKBJI2014 = true;
        if(textfield.length() > 6){
            editText.setError(Html.fromHtml("<font color='red'>Masukkan 6 digit kode</font>"));
            validKBJI2014 = false;
        }
        return validKBJI2014;
    }
    /**
     * Same pattern with a limit of 4 characters after trimming, used for KBJI 2002; for example,
     * 1234 passes and 12345 shows the error.
     */
    public boolean digitKBJI2002 (EditText editText){
        String textfield = editText.getText().toString().trim();
        editText.setError(null);
        boolean validKBJI2002 = true;
        if(textfield.length() > 4){
            editText.setError(Html.fromHtml("<font color='red'>Masukkan 4 digit kode</font>"));
            validKBJI2002 = false;
        }
        return validKBJI2002;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases this screen's database connection.
        dBhelper.close();
    }
}
