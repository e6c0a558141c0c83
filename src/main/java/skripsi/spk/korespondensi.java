/*
 * Collects a goods or services code and the classification it belongs to, then opens the
 * hasilkorespondensi screen with the tables and columns to look it up in. The first spinner picks
 * goods or services and installs the matching list and listener on the second spinner. Each pick
 * in the second spinner rewrites the shared fields that name the source classification and the
 * other three. getCode checks the code length against the second spinner's label before reading
 * those fields, and a text watcher shows the same length rule as an error while the user types. A
 * navigation drawer starts the app's other screens, and its exit entry ends the process after a
 * confirmation dialog.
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
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.sql.SQLException;

public class korespondensi extends AppCompatActivity{

    /**
     * klasifikasi_sp chooses between goods and services. klasifikasi1_sp lists the four
     * classifications of that choice, and its item text is compared against fixed labels in
     * getCode and digitWatcher.
     */
    protected Spinner klasifikasi_sp, klasifikasi1_sp;
    SQLiteDatabase db;
    EditText kode_et;
    TextView kode_tv, warning_tv;
    /**
     * Positions must stay in step with the outer spinner listener: position 0 loads the goods list
     * and position 1 loads the services list.
     */
    String klasifikasi_jenis[]={"Barang", "Jasa"};
    /**
     * Order matters because the goods listener maps positions 0 to 3 by index. Reordering this
     * array changes which tables each label sends. The labels are also matched as exact text in
     * getCode and digitWatcher, so renaming one means changing those comparisons too.
     */
    String klasifikasi_barang[]={"KBKI Barang", "KKI 1998/1999","KBLI 2009", "HS 2012"};
    /**
     * The services listener uses the same index rule. The second label here is "KKI 1998", and the
     * length checks match that exact text with 7 characters, while the listener stores "KKI
     * 1998/1999" in klasifikasi1.
     */
    String klasifikasi_jasa[]={"KBKI Jasa", "KKI 1998","KBLI 2009", "ISIC"};
    /**
     * Suffix 1 holds the source classification the user picked, and suffixes 2 to 4 hold the other
     * three of the same list in a fixed order. All of them are null until a klasifikasi1_sp
     * listener has run. tabelkorespondensi names the goods or services correspondence table and is
     * set by the outer listener alone.
     */
    String table1, klasifikasi1, tabelkorespondensi;
    String table2, klasifikasi2;
    String table3, klasifikasi3;
    String table4, klasifikasi4;
    /**
     * Column names are passed alongside the tables. Both the goods and the services KBKI tables
     * use the column "kbki".
     */
    String kolom1;
    String kolom2;
    String kolom3;
    String kolom4;
    Button korespondensi_btn;
    Cursor cursor;
    /**
     * Built with this activity as context when the field is initialised; it is opened in onCreate
     * and closed in onDestroy.
     */
    private DBhelper dBhelper = new DBhelper(this);

    private Toolbar toolbar;
    private NavigationView navigationView;
    private setting setting;
    private DrawerLayout drawerLayout;
    /**
     * Read once in onCreate and applied to both spinners, the button and the toolbar, so a colour
     * change takes effect only when the screen is created again.
     */
    private int warnaTema;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.korespondensi);

        // A SQLException from openDatabase is only printed, and onCreate still goes on to call
        // getWritableDatabase.
        try {
            dBhelper.openDatabase();
        }catch (SQLException e){
            e.printStackTrace();
        }
        db = dBhelper.getWritableDatabase();

        kode_et = (EditText) findViewById(R.id.kode_et);
        klasifikasi1_sp = (Spinner) findViewById(R.id.klasifikasi1_sp);
        klasifikasi_sp = (Spinner) findViewById(R.id.klasifikasi_sp);
        kode_tv = (TextView) findViewById(R.id.kode_tv);
        korespondensi_btn = (Button) findViewById(R.id.korespondensi_btn);
        warning_tv = (TextView)findViewById(R.id.warning_tv);

        setting = new setting(this);
        // Reads the colour stored under "intWarna" and passes a parsed blue as the second
        // argument.
        warnaTema = setting.getIntSetting("intWarna",Color.parseColor("#2196f3"));

        kode_et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                // Hides the soft keyboard once the code field loses focus, using that field's
                // window.
                if (!hasFocus) {
                    hideKeyboard(v);
                }
            }
        });

        klasifikasi_sp.setBackgroundColor(warnaTema);
        klasifikasi1_sp.setBackgroundColor(warnaTema);
        korespondensi_btn.setBackgroundColor(warnaTema);

        // Registered before the spinners get adapters. afterTextChanged reads klasifikasi1_sp and
        // skips a text change that comes before an item is selected there, such as restored text.
        kode_et.addTextChangedListener(digitWatcher);

        // The goods/services spinner gets its adapter after the text watcher has been registered.
        ArrayAdapter<String> aa = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,klasifikasi_jenis);
        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        klasifikasi_sp.setAdapter(aa);

        // Both second-level adapters are built once and swapped into klasifikasi1_sp by the outer
        // listener. They are final so the anonymous listeners can capture them.
        final ArrayAdapter<String> barang = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,klasifikasi_barang);
        barang.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        final ArrayAdapter<String> jasa = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,klasifikasi_jasa);
        jasa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Each pick replaces both the adapter and the item listener of klasifikasi1_sp, so the
        // table mapping always follows the current goods/services choice.
        klasifikasi_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        klasifikasi1_sp.setAdapter(barang);
                        tabelkorespondensi = "korespondensi_barang";
                        klasifikasi1_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                // Example: picking "HS 2012" at position 3 makes hs2012 (column
                                // hs2012) the source and kbkibarang, kki and kbli2009 the targets,
                                // and the hint asks for 10 digits.
                                switch (position) {
                                    case 0:
                                        klasifikasi1 = "KBKI Barang";
                                        table1 = "kbkibarang";
                                        kolom1 = "kbki";
                                        klasifikasi2 = "KKI 1998/1999";
                                        table2 = "kki";
                                        kolom2 = "kki";
                                        klasifikasi3 = "KBLI 2009";
                                        table3 = "kbli2009";
                                        kolom3 = "kbli2009";
                                        klasifikasi4 = "HS 2012";
                                        table4 = "hs2012";
                                        kolom4 = "hs2012";
                                        // The digit count in each hint is the same length that
                                        // getCode demands for that label.
                                        kode_et.setHint("Masukkan 10 digit kode KBKI");

                                        break;
                                    case 1:
                                        klasifikasi1 = "KKI 1998/1999";
                                        table1 = "kki";
                                        kolom1 = "kki";
                                        klasifikasi2 = "KBKI Barang";
                                        table2 = "kbkibarang";
                                        kolom2 = "kbki";
                                        klasifikasi3 = "KBLI 2009";
                                        table3 = "kbli2009";
                                        kolom3 = "kbli2009";
                                        klasifikasi4 = "HS 2012";
                                        table4 = "hs2012";
                                        kolom4 = "hs2012";
                                        kode_et.setHint("Masukkan 9 digit kode KKI");
                                        break;

                                    case 2:
                                        klasifikasi1 = "KBLI 2009";
                                        table1 = "kbli2009";
                                        kolom1 = "kbli2009";
                                        klasifikasi2 = "KBKI Barang";
                                        table2 = "kbkibarang";
                                        kolom2 = "kbki";
                                        klasifikasi3 = "KKI 1998/1999";
                                        table3 = "kki";
                                        kolom3 = "kki";
                                        klasifikasi4 = "HS 2012";
                                        table4 = "hs2012";
                                        kolom4 = "hs2012";
                                        kode_et.setHint("Masukkan 5 digit kode KBLI");
                                        break;

                                    case 3:
                                        klasifikasi1 = "HS 2012";
                                        table1 = "hs2012";
                                        kolom1 = "hs2012";
                                        klasifikasi2 = "KBKI Barang";
                                        table2 = "kbkibarang";
                                        kolom2 = "kbki";
                                        klasifikasi3 = "KKI 1998/1999";
                                        table3 = "kki";
                                        kolom3 = "kki";
                                        klasifikasi4 = "KBLI 2009";
                                        table4 = "kbli2009";
                                        kolom4 = "kbli2009";
                                        kode_et.setHint("Masukkan 10 digit kode HS");
                                        break;
                                }
                            }

                            // With no goods item selected, the fields keep whatever the last
                            // selection wrote.
                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });
                        break;

                    case 1:
                        klasifikasi1_sp.setAdapter(jasa);
                        tabelkorespondensi = "korespondensi_jasa";
                        klasifikasi1_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                // This mapping follows the goods one but uses kbkijasa and
                                // isic_rev_4 (column "isic"). For example, position 3 makes ISIC
                                // the source and asks for 4 digits.
                                switch (position) {
                                    case 0:
                                        klasifikasi1 = "KBKI Jasa";
                                        table1 = "kbkijasa";
                                        kolom1 = "kbki";
                                        klasifikasi2 = "KKI 1998/1999";
                                        table2 = "kki";
                                        kolom2 = "kki";
                                        klasifikasi3 = "KBLI 2009";
                                        table3 = "kbli2009";
                                        kolom3 = "kbli2009";
                                        klasifikasi4 = "ISIC";
                                        table4 = "isic_rev_4";
                                        kolom4 = "isic";
                                        kode_et.setHint("Masukkan 5 digit kode KBKI Jasa");

                                        break;
                                    case 1:
                                        klasifikasi1 = "KKI 1998/1999";
                                        table1 = "kki";
                                        kolom1 = "kki";
                                        klasifikasi2 = "KBKI Jasa";
                                        table2 = "kbkijasa";
                                        kolom2 = "kbki";
                                        klasifikasi3 = "KBLI 2009";
                                        table3 = "kbli2009";
                                        kolom3 = "kbli2009";
                                        klasifikasi4 = "ISIC";
                                        table4 = "isic_rev_4";
                                        kolom4 = "isic";
                                        // The hint asks for 7 digits. getCode's check for this
                                        // item compares the spinner label "KKI 1998", not the "KKI
                                        // 1998/1999" stored above.
                                        kode_et.setHint("Masukkan 7 digit kode KKI");
                                        break;

                                    case 2:
                                        klasifikasi1 = "KBLI 2009";
                                        table1 = "kbli2009";
                                        kolom1 = "kbli2009";
                                        klasifikasi2 = "KBKI Jasa";
                                        table2 = "kbkijasa";
                                        kolom2 = "kbki";
                                        klasifikasi3 = "KKI 1998/1999";
                                        table3 = "kki";
                                        kolom3 = "kki";
                                        klasifikasi4 = "ISIC";
                                        table4 = "isic_rev_4";
                                        kolom4 = "isic";
                                        kode_et.setHint("Masukkan 5 digit kode KBLI");
                                        break;

                                    case 3:
                                        klasifikasi1 = "ISIC";
                                        table1 = "isic_rev_4";
                                        kolom1 = "isic";
                                        klasifikasi2 = "KBKI Jasa";
                                        table2 = "kbkijasa";
                                        kolom2 = "kbki";
                                        klasifikasi3 = "KKI 1998/1999";
                                        table3 = "kki";
                                        kolom3 = "kki";
                                        klasifikasi4 = "KBLI 2009";
                                        table4 = "kbli2009";
                                        kolom4 = "kbli2009";
                                        kode_et.setHint("Masukkan 4 digit kode ISIC");
                                        break;
                                }
                            }

                            // If the services spinner reports no selection, the fields fall back
                            // to the position 0 mapping, and the hint is left unchanged.
                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                                klasifikasi1 = "KBKI Jasa";
                                table1 = "kbkijasa";
                                kolom1 = "kbki";
                                klasifikasi2 = "KKI 1998/1999";
                                table2 = "kki";
                                kolom2 = "kki";
                                klasifikasi3 = "KBLI 2009";
                                table3 = "kbli2009";
                                kolom3 = "kbli2009";
                                klasifikasi4 = "ISIC";
                                table4 = "isic_rev_4";
                                kolom4 = "isic";
                            }
                        });
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The button and the keyboard's search action both lead into getCode.
        korespondensi_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCode(v);
            }
        });

        kode_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the search action is consumed. Returning false for any other action leaves
                // it to the editor's default handling.
                if(actionId== EditorInfo.IME_ACTION_SEARCH){
                    getCode(v);
                    handled = true;
                }
                return handled;
            }
        });

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Korespondensi");
        toolbar.setBackgroundColor(warnaTema);
        setSupportActionBar(toolbar);

        navigationView = (NavigationView)findViewById(R.id.navigation_view);

        // This listener uses drawerLayout, which is assigned further down in onCreate. A tap can
        // only arrive after onCreate has returned, so the field is set by then.
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener(){

            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {

                // Flips the checked state of the tapped item before the drawer closes.
                if(menuItem.isChecked())
                    menuItem.setChecked(false);
                else
                    menuItem.setChecked(true);

                drawerLayout.closeDrawers();

                switch (menuItem.getItemId()) {
                    case R.id.searchKode:
                        Intent sc = new Intent(korespondensi.this, deskripsikode.class);
                        startActivity(sc);
                        break;

                    case R.id.searchDeskripsi:
                        Intent sw = new Intent(korespondensi.this, kodedeskripsi.class);
                        startActivity(sw);
                        break;

                    case R.id.eksplor:
                        Intent eks = new Intent(korespondensi.this, eksplor.class);
                        startActivity(eks);
                        break;

                    case R.id.tabelKesesuaian:
                        Intent tk = new Intent(korespondensi.this, tabelkesesuaian.class);
                        startActivity(tk);
                        break;

                    // Starts a new instance of this same screen on top of the current one.
                    case R.id.korespondensi:
                        Intent kr = new Intent(korespondensi.this, korespondensi.class);
                        startActivity(kr);
                        break;

                    case R.id.bookmark:
                        Intent bm = new Intent(korespondensi.this, bookmark.class);
                        startActivity(bm);
                        break;

                    case R.id.unduh:
                        Intent un = new Intent(korespondensi.this, unduh.class);
                        startActivity(un);
                        break;

                    case R.id.regulasi:
                        Intent reg = new Intent(korespondensi.this, regulasi.class);
                        startActivity(reg);
                        break;

                    case R.id.faq:
                        Intent faq1 = new Intent(korespondensi.this, faq.class);
                        startActivity(faq1);
                        break;

                    case R.id.setting:
                        Intent set = new Intent(korespondensi.this, setting_activity.class);
                        startActivity(set);
                        break;

                    case R.id.help:
                        Intent help = new Intent(korespondensi.this, navigasiTutorial.class);
                        startActivity(help);
                        break;

                    case R.id.about:
                        Intent ab = new Intent(korespondensi.this, about.class);
                        startActivity(ab);
                        break;

                    // The exit entry opens the confirmation dialog instead of starting another
                    // screen.
                    case R.id.exit:
                        close();
                        break;

                    // An id that is not listed shows a toast, and returning true still marks the
                    // tap as handled.
                    default:
                        Toast.makeText(getApplicationContext(),"Something Wrong",Toast.LENGTH_SHORT).show();
                }
                return true;
            }
        });

        drawerLayout = (DrawerLayout)findViewById(R.id.drawer);

        // The toggle ties the toolbar's drawer button to drawerLayout. Both overrides only call
        // through to the base class.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this,drawerLayout,toolbar,R.string.openDrawer,R.string.closeDrawer){
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }
        };
        // Registering the toggle as the drawer listener lets it follow open and close events.
        // syncState then matches the toolbar icon to the drawer's current state.
        drawerLayout.setDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();
    }

    public void close(){
        // The dialog cannot be cancelled, so the back key and taps outside it do not dismiss it.
        // The user must answer Ya or Tidak.
        new AlertDialog.Builder(this)
                .setMessage("Apakah Anda ingin Keluar?")
                .setCancelable(false)
                .setPositiveButton("Ya",new DialogInterface.OnClickListener(){
                    // Ya first moves the task to the background and then kills this app's own
                    // process.
                    public void onClick(DialogInterface dialog, int which){
                        moveTaskToBack(true);
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(0);
                    }
                })
                .setNegativeButton("Tidak",new DialogInterface.OnClickListener(){
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Tidak only dismisses the dialog and leaves the screen as it was.
                        dialog.cancel();
                    }
                })
                .show();
    }

    /**
     * The checks run in a chain. Empty text is tested first, then the length rule for whichever
     * label klasifikasi1_sp shows, and the first failing check shows its toast and stops. The text
     * is not trimmed here, unlike in the digit helpers, so " 12345" counts as 6 characters and
     * fails the KBLI 2009 rule even though the watcher accepts it. Only length is checked, so any
     * characters pass.
     */
    public void getCode(View v){

        String edit_db = kode_et.getText().toString();
        if (edit_db.equals("")) {
            Toast.makeText(getApplicationContext(), "Masukkan kode", Toast.LENGTH_SHORT).show();
        } else if (klasifikasi1_sp.getSelectedItem().toString().equals("KBKI Barang") && (edit_db.length()< 10 || edit_db.length()>10 )) {
            Toast.makeText(getApplicationContext(), "Masukkan 10 digit kode KBKI Barang", Toast.LENGTH_SHORT).show();
        }else if (klasifikasi1_sp.getSelectedItem().toString().equals("KKI 1998/1999") && (edit_db.length()< 9 || edit_db.length()>9 )){
            Toast.makeText(getApplicationContext(), "Masukkan 9 digit kode KKI 1998/1999", Toast.LENGTH_SHORT).show();
        }else if (klasifikasi1_sp.getSelectedItem().toString().equals("KBLI 2009") && (edit_db.length()< 5 || edit_db.length()>5 )){
            Toast.makeText(getApplicationContext(), "Masukkan 5 digit kode KBLI 2009", Toast.LENGTH_SHORT).show();
        }else if (klasifikasi1_sp.getSelectedItem().toString().equals("HS 2012") && (edit_db.length()< 10 || edit_db.length()> 10)){
            Toast.makeText(getApplicationContext(), "Masukkan 10 digit kode HS 2012", Toast.LENGTH_SHORT).show();
        }else if (klasifikasi1_sp.getSelectedItem().toString().equals("KBKI Jasa") && (edit_db.length()< 5 || edit_db.length()>5 )) {
            Toast.makeText(getApplicationContext(), "Masukkan 5 digit kode KBKI Jasa", Toast.LENGTH_SHORT).show();
        }else if (klasifikasi1_sp.getSelectedItem().toString().equals("KKI 1998") && (edit_db.length()< 7 || edit_db.length()>7 )){
            Toast.makeText(getApplicationContext(), "Masukkan 7 digit kode KKI 1998", Toast.LENGTH_SHORT).show();
        }else if (klasifikasi1_sp.getSelectedItem().toString().equals("ISIC") && (edit_db.length()< 4 || edit_db.length()>4 )){
            Toast.makeText(getApplicationContext(), "Masukkan 4 digit kode ISIC", Toast.LENGTH_SHORT).show();
        }else {

            // This branch is reached only after the length matches. The raw code and the current
            // field values go into fixed extra keys, and a field that no spinner listener has set
            // yet goes in as null.
            Intent intent = new Intent(this, hasilkorespondensi.class);
            intent.putExtra("dataKeyword", edit_db);
            intent.putExtra("dataTabel1", table1);
            intent.putExtra("dataTabel2", table2);
            intent.putExtra("dataTabel3", table3);
            intent.putExtra("dataTabel4", table4);
            intent.putExtra("dataKlasifikasi1", klasifikasi1);
            intent.putExtra("dataKlasifikasi2", klasifikasi2);
            intent.putExtra("dataKlasifikasi3", klasifikasi3);
            intent.putExtra("dataKlasifikasi4", klasifikasi4);
            intent.putExtra("dataKolom1", kolom1);
            intent.putExtra("dataKolom2", kolom2);
            intent.putExtra("dataKolom3", kolom3);
            intent.putExtra("dataKolom4", kolom4);
            intent.putExtra("dataKorespondensi", tabelkorespondensi);
            // setResult stores this same intent as this activity's own result for whoever started
            // it. The new screen is then started with request code 99.
            setResult(RESULT_OK, intent);
            startActivityForResult(intent, 99);
        }
    }

    public void hideKeyboard(View view){
        InputMethodManager inputMethodManager = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        // The view's window token identifies the window whose keyboard is hidden, so any view in
        // that window works.
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),0);
    }

    /**
     * Every digit helper follows the same pattern: trim the text, clear the old error, and set a
     * red error when the length is not the required count. Here the count is 10, so "0112" gets
     * the error while a 10-character entry clears it and returns true. digitWatcher ignores the
     * returned value.
     */
    public boolean digitKBKIBarang(EditText editText){
        String getEdit = editText.getText().toString().trim();
        // Clearing first means an entry that has become valid ends up showing no error.
        editText.setError(null);

        boolean validate;
        if(getEdit.length() < 10 || getEdit.length() > 10){
            // Html.fromHtml turns the font tag into styled red text for the error popup.
            editText.setError(Html.fromHtml("<font color='red'>Masukkan 10 digit kode</font>"));
            validate = false;
        }else{
            validate = true;
        }
        return validate;
    }

    /**
     * Same pattern with 9 characters, used for the goods label "KKI 1998/1999".
     */
    public boolean digitKKIBarang(EditText editText){
        String getEdit = editText.getText().toString().trim();
        editText.setError(null);

        boolean validate;
        if(getEdit.length() < 9 || getEdit.length() > 9){
            editText.setError(Html.fromHtml("<font color='red'>Masukkan 9 digit kode</font>"));
            validate = false;
        }else{
            validate = true;
        }
        return validate;
    }

    /**
     * Same pattern with 5 characters, used for "KBLI 2009" in both the goods and the services
     * list.
     */
    public boolean digitKBLI(EditText editText){
        String getEdit = editText.getText().toString().trim();
        editText.setError(null);

        boolean validate;
        if(getEdit.length() < 5 || getEdit.length() > 5){
            editText.setError(Html.fromHtml("<font color='red'>Masukkan 5 digit kode</font>"));
            validate = false;
        }else{
            validate = true;
        }
        return validate;
    }

    /**
     * Same pattern with 10 characters, used for "HS 2012".
     */
    public boolean digitHS(EditText editText){
        String getEdit = editText.getText().toString().trim();
        editText.setError(null);

        boolean validate;
        if(getEdit.length() < 10 || getEdit.length() > 10){
            editText.setError(Html.fromHtml("<font color='red'>Masukkan 10 digit kode</font>"));
            validate = false;
        }else{
            validate = true;
        }
        return validate;
    }

    /**
     * Same pattern with 5 characters, used for "KBKI Jasa".
     */
    public boolean digitKBKIJasa(EditText editText){
        String getEdit = editText.getText().toString().trim();
        editText.setError(null);

        boolean validate;
        if(getEdit.length() < 5 || getEdit.length() > 5){
            editText.setError(Html.fromHtml("<font color='red'>Masukkan 5 digit kode</font>"));
            validate = false;
        }else{
            validate = true;
        }
        return validate;
    }

    /**
     * Same pattern with 7 characters, used for the services label "KKI 1998".
     */
    public boolean digitKKIJasa(EditText editText){
        String getEdit = editText.getText().toString().trim();
        editText.setError(null);

        boolean validate;
        if(getEdit.length() < 7 || getEdit.length() > 7){
            editText.setError(Html.fromHtml("<font color='red'>Masukkan 7 digit kode</font>"));
            validate = false;
        }else{
            validate = true;
        }
        return validate;
    }

    /**
     * Same pattern with 4 characters, used for "ISIC", the shortest code accepted here.
     */
    public boolean digitISIC(EditText editText){
        String getEdit = editText.getText().toString().trim();
        editText.setError(null);

        boolean validate;
        if(getEdit.length() < 4 || getEdit.length() > 4){
            editText.setError(Html.fromHtml("<font color='red'>Masukkan 4 digit kode</font>"));
            validate = false;
        }else{
            validate = true;
        }
        return validate;
    }

    /**
     * After every edit of the code field, this watcher re-runs the length helper that matches the
     * current klasifikasi1_sp label, so the error updates with each keystroke. A label that
     * matches none of the seven leaves the field untouched.
     */
    private final TextWatcher digitWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        public void afterTextChanged(Editable s) {
            // getSelectedItem is null while the second spinner has no adapter or no selected item,
            // and the watcher then does nothing.
            if(klasifikasi1_sp.getSelectedItem() == null){
                return;
            }
            // Labels are matched as exact text. The goods "KKI 1998/1999" goes to the 9-character
            // check and the services "KKI 1998" goes to the 7-character check.
            if(klasifikasi1_sp.getSelectedItem().toString().equals("KBKI Barang")){
                digitKBKIBarang(kode_et);
            }else if (klasifikasi1_sp.getSelectedItem().toString().equals("KKI 1998/1999")){
                digitKKIBarang(kode_et);
            }else if (klasifikasi1_sp.getSelectedItem().toString().equals("KBLI 2009")){
                digitKBLI(kode_et);
            }else if (klasifikasi1_sp.getSelectedItem().toString().equals("HS 2012")){
                digitHS(kode_et);
            }else if (klasifikasi1_sp.getSelectedItem().toString().equals("KBKI Jasa")){
                digitKBKIJasa(kode_et);
            }else if (klasifikasi1_sp.getSelectedItem().toString().equals("KKI 1998")){
                digitKKIJasa(kode_et);
            }else if (klasifikasi1_sp.getSelectedItem().toString().equals("ISIC")){
                digitISIC(kode_et);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases this screen's database connection.
        dBhelper.close();
    }
}
