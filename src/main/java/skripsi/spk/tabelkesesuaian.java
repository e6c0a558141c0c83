/*
 * Lets the user choose a source and a target classification from two linked spinners, type a code,
 * and open hasilkesesuaian with the table and column names for that pair. onCreate opens the
 * database through DBhelper, colours the views with the stored theme colour, and wires the
 * listeners. Choosing a source swaps the target spinner's adapter so that only pairs with a
 * mapping are offered, and the text watcher flags over-long codes inline as the user types. The
 * button or the keyboard search action calls getCode, which checks the length again, maps the
 * selected pair onto fields and sends them as extras. The side drawer starts the other screens or
 * asks to exit.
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
import android.os.Process;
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

public class tabelkesesuaian extends AppCompatActivity{

    SQLiteDatabase db;
    Cursor cursor;

    protected Spinner klasifikasi1_sp;
    protected Spinner klasifikasi2_sp;

    /**
     * Source labels in the order of the switch cases in the first spinner's listener (position 0
     * is "KBLI 2015", position 5 is "ISIC Rev.4"), so reordering this array also requires
     * reordering those cases. The labels are also compared as strings in getCode and in
     * digitWatcher.
     */
    String[] klasifikasi1_s = new String[]{"KBLI 2015", "KBLI 2009", "KBLI 2005", "KBJI 2014", "KBJI 2002", "ISIC Rev.4"};
    /**
     * Each sp_ array lists the targets offered for one source; every source/target pair built from
     * them has a matching branch in getCode.
     */
    String[] sp_kbli2015 = new String[]{"KBLI 2009"};
    String[] sp_kbli2009 = new String[]{"KBLI 2015", "KBLI 2005", "ISIC Rev.4"};
    String[] sp_kbli2005 = new String[]{"KBLI 2009"};
    String[] sp_kbji2014 = new String[]{"KBJI 2002"};
    String[] sp_kbji2002 = new String[]{"KBJI 2014"};
    String[] sp_isic4 = new String[]{"KBLI 2009"};

    TextView kode_tv;
    Button tabelkesesuaian_btn;
    EditText kode_et;
    /**
     * Filled by getCode from the selected pair and sent to hasilkesesuaian as intent extras; they
     * keep the values of the last successful search.
     */
    String tabelkesesuaian, kolom1, kolom2, klasifikasi2, table1, table2, klasifikasi1, jeniskesesuaian;
    private int warnaTema;


    private Toolbar toolbar;
    private NavigationView navigationView;
    private DrawerLayout drawerLayout;
    private setting setting;

    /**
     * Built with this activity as context when the instance is constructed, before onCreate runs;
     * the database itself is opened only in onCreate.
     */
    private DBhelper dBhelper = new DBhelper(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.tabelkesesuaian);
        // The database is opened before getWritableDatabase is requested. A failure here is only
        // printed, and onCreate carries on.
        try {
            dBhelper.openDatabase();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        db = dBhelper.getWritableDatabase();

        kode_et = (EditText) findViewById(R.id.kode_et);

        klasifikasi1_sp = (Spinner) findViewById(R.id.klasifikasi1_sp);
        klasifikasi2_sp = (Spinner) findViewById(R.id.klasifikasi2_sp);
        kode_tv = (TextView) findViewById(R.id.kode_tv);
        tabelkesesuaian_btn = (Button) findViewById(R.id.tabelkesesuaian_btn);

        setting = new setting(this);
        // The colour read under the key intWarna is applied below to both spinners, the button and
        // the toolbar.
        warnaTema = setting.getIntSetting("intWarna", Color.parseColor("#2196f3"));



        // Hides the soft keyboard as soon as the code field loses focus, using that field's window
        // token.
        kode_et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) hideKeyboard(v);
            }
        });

        // digitWatcher is a field initialised when the instance is constructed, so it already
        // exists when onCreate registers it here.
        kode_et.addTextChangedListener(digitWatcher);

        klasifikasi1_sp.setBackgroundColor(warnaTema);
        klasifikasi2_sp.setBackgroundColor(warnaTema);
        tabelkesesuaian_btn.setBackgroundColor(warnaTema);

        ArrayAdapter aa = new ArrayAdapter(this, android.R.layout.simple_spinner_item, klasifikasi1_s);
        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        klasifikasi1_sp.setAdapter(aa);
        // The first spinner starts on "KBLI 2015", so the second starts with the matching adapter,
        // whose only entry is "KBLI 2009".
        klasifikasi1_sp.setSelection(0);

        final ArrayAdapter kbli2015 = new ArrayAdapter(this, android.R.layout.simple_spinner_item, sp_kbli2015);
        kbli2015.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        klasifikasi2_sp.setAdapter(kbli2015);
        klasifikasi2_sp.setSelection(0);

        final ArrayAdapter kbli2009 = new ArrayAdapter(this, android.R.layout.simple_spinner_item, sp_kbli2009);
        kbli2009.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        final ArrayAdapter kbli2005 = new ArrayAdapter(this, android.R.layout.simple_spinner_item, sp_kbli2005);
        kbli2005.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        final ArrayAdapter kbji2014 = new ArrayAdapter(this, android.R.layout.simple_spinner_item, sp_kbji2014);
        kbji2014.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        final ArrayAdapter kbji2002 = new ArrayAdapter(this, android.R.layout.simple_spinner_item, sp_kbji2002);
        kbji2002.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        final ArrayAdapter isic4 = new ArrayAdapter(this, android.R.layout.simple_spinner_item, sp_isic4);
        isic4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Maps the source position to its list of allowed targets. Setting a new adapter puts the
        // second spinner back on its first entry, so after a change of source the target is always
        // a valid pair; for example, position 1 shows "KBLI 2015", "KBLI 2005" and "ISIC Rev.4"
        // with "KBLI 2015" selected.
        klasifikasi1_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        klasifikasi2_sp.setAdapter(kbli2015);
                        break;
                    case 1:
                        klasifikasi2_sp.setAdapter(kbli2009);
                        break;
                    case 2:
                        klasifikasi2_sp.setAdapter(kbli2005);
                        break;
                    case 3:
                        klasifikasi2_sp.setAdapter(kbji2014);
                        break;
                    case 4:
                        klasifikasi2_sp.setAdapter(kbji2002);
                        break;
                    case 5:
                        klasifikasi2_sp.setAdapter(isic4);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                klasifikasi2_sp.setAdapter(kbli2015);
            }
        });

        tabelkesesuaian_btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                getCode(v);
            }
        });

        // Only the keyboard's search action starts a lookup. Returning false for any other action
        // leaves it to the default handling.
        kode_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    getCode(v);
                    handled = true;
                }
                return handled;
            }
        });

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Tabel Kesesuaian");
        toolbar.setBackgroundColor(warnaTema);
        setSupportActionBar(toolbar);

        navigationView = (NavigationView) findViewById(R.id.navigation_view);
        // Toggles the tapped item's checked state, closes the drawer and opens the chosen screen;
        // Exit goes through the confirmation dialog. drawerLayout is assigned further down in
        // onCreate, but this listener only runs on a user tap after onCreate has finished, so the
        // field is set by then.
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(final MenuItem menuItem) {
                if (menuItem.isChecked()) menuItem.setChecked(false);
                else menuItem.setChecked(true);

                drawerLayout.closeDrawers();

                switch (menuItem.getItemId()) {
                    case R.id.searchKode:
                        Intent sc = new Intent(tabelkesesuaian.this, deskripsikode.class);
                        startActivity(sc);
                        break;
                    case R.id.searchDeskripsi:
                        Intent sw = new Intent(tabelkesesuaian.this, kodedeskripsi.class);
                        startActivity(sw);
                        break;
                    case R.id.eksplor:
                        Intent eks = new Intent(tabelkesesuaian.this, eksplor.class);
                        startActivity(eks);
                        break;
                    case R.id.tabelKesesuaian:
                        // Starts a new instance of this same screen on top of the current one.
                        Intent tk = new Intent(tabelkesesuaian.this, tabelkesesuaian.class);
                        startActivity(tk);
                        break;
                    case R.id.korespondensi:
                        Intent kr = new Intent(tabelkesesuaian.this, korespondensi.class);
                        startActivity(kr);
                        break;
                    case R.id.bookmark:
                        Intent bm = new Intent(tabelkesesuaian.this, bookmark.class);
                        startActivity(bm);
                        break;
                    case R.id.unduh:
                        Intent un = new Intent(tabelkesesuaian.this, unduh.class);
                        startActivity(un);
                        break;
                    case R.id.regulasi:
                        Intent reg = new Intent(tabelkesesuaian.this, regulasi.class);
                        startActivity(reg);
                        break;
                    case R.id.faq:
                        Intent faq = new Intent(tabelkesesuaian.this, faq.class);
                        startActivity(faq);
                        break;
                    case R.id.setting:
                        Intent set = new Intent(tabelkesesuaian.this, setting_activity.class);
                        startActivity(set);
                        break;
                    case R.id.help:
                        Intent help = new Intent(tabelkesesuaian.this, navigasiTutorial.class);
                        startActivity(help);
                        break;
                    case R.id.about:
                        Intent ab = new Intent(tabelkesesuaian.this, about.class);
                        startActivity(ab);
                        break;
                    case R.id.exit:
                        close();
                        break;
                    default:
                        Toast.makeText(getApplicationContext(), "Something Wrong", Toast.LENGTH_SHORT).show();
                }
                return true;
            }
        });

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer);

        // Links the drawer to the toolbar's navigation button, using the two string resources as
        // accessibility descriptions for the open and closed states. The overridden callbacks only
        // call through to the superclass.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(
                this,
                drawerLayout,
                toolbar,
                R.string.openDrawer,
                R.string.closeDrawer
        ) {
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

        // Makes the toolbar icon match the drawer's current open or closed state.
        actionBarDrawerToggle.syncState();
    }

    /**
     * Shows a dialog that cannot be dismissed by tapping outside it. "Ya" sends the task to the
     * background and then ends the whole process, so every activity of the app goes away; "Tidak"
     * only closes the dialog.
     */
    public void close() {
        new AlertDialog.Builder(this)
                .setMessage("Apakah Anda ingin Keluar?")
                .setCancelable(false)
                .setPositiveButton("Ya", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        moveTaskToBack(true);
                        Process.killProcess(Process.myPid());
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
     * Reads the raw, untrimmed text of the code field and rejects it if it is empty or longer than
     * the limit for the selected source: 5 characters for the three KBLI labels and 4 for the two
     * KBJI labels and ISIC. Only the length is checked, so a shorter code such as "4" passes.
     * Because the first spinner has exactly one selection, at most one toast is shown.
     */
    public void getCode(View v) {
        String edit_db;
        edit_db = kode_et.getText().toString();
        // ditolak == 1 means the input was rejected and the search is not started
        int ditolak = 0;
        if (edit_db.equals("")) {
            ditolak = 1;
            Toast.makeText(getApplicationContext(), "Masukkan kode", Toast.LENGTH_SHORT).show();
        }
        if (klasifikasi1_sp.getSelectedItem().toString().equals("KBLI 2015") && edit_db.length() > 5) {
            ditolak = 1;
            Toast.makeText(getApplicationContext(), "Masukkan 5 digit kode", Toast.LENGTH_SHORT).show();
        }
        if (klasifikasi1_sp.getSelectedItem().toString().equals("KBLI 2009") && edit_db.length() > 5) {
            ditolak = 1;
            Toast.makeText(getApplicationContext(), "Masukkan 5 digit kode", Toast.LENGTH_SHORT).show();
        }
        if (klasifikasi1_sp.getSelectedItem().toString().equals("KBLI 2005") && edit_db.length() > 5) {
            ditolak = 1;
            Toast.makeText(getApplicationContext(), "Masukkan 5 digit kode", Toast.LENGTH_SHORT).show();
        }
        if (klasifikasi1_sp.getSelectedItem().toString().equals("KBJI 2014") && edit_db.length() > 4) {
            ditolak = 1;
            Toast.makeText(getApplicationContext(), "Masukkan 4 digit kode", Toast.LENGTH_SHORT).show();
        }
        if (klasifikasi1_sp.getSelectedItem().toString().equals("KBJI 2002") && edit_db.length() > 4) {
            ditolak = 1;
            Toast.makeText(getApplicationContext(), "Masukkan 4 digit kode", Toast.LENGTH_SHORT).show();
        }
        if (klasifikasi1_sp.getSelectedItem().toString().equals("ISIC Rev.4") && edit_db.length() > 4) {
            ditolak = 1;
            Toast.makeText(getApplicationContext(), "Masukkan 4 digit kode", Toast.LENGTH_SHORT).show();
        }
        // Each branch fixes the source table and its code column, the target table and its code
        // column, and the mapping table. Both directions of a pair share one mapping table; for
        // example, KBLI 2009 to KBLI 2005 and its reverse both use "tabelkesesuaiankbli2009_2005".
        // Only the column order differs between the two directions.
        if (ditolak == 0) {
            if (klasifikasi1_sp.getSelectedItem().toString().equals("KBLI 2015") && klasifikasi2_sp.getSelectedItem().toString().equals("KBLI 2009")) {
                klasifikasi1 = "KBLI 2015";
                table1 = "kbli2015";
                kolom1 = "kodekbli2015";
                klasifikasi2 = "KBLI 2009";
                table2 = "kbli2009";
                kolom2 = "kodekbli2009";
                tabelkesesuaian = "kesesuaiankbli2015_2009";
            } else if (klasifikasi1_sp.getSelectedItem().toString().equals("KBLI 2009") && klasifikasi2_sp.getSelectedItem().toString().equals("KBLI 2015")) {
                klasifikasi1 = "KBLI 2009";
                table1 = "kbli2009";
                kolom1 = "kodekbli2009";
                klasifikasi2 = "KBLI 2015";
                table2 = "kbli2015";
                kolom2 = "kodekbli2015";
                tabelkesesuaian = "kesesuaiankbli2015_2009";
            } else if (klasifikasi1_sp.getSelectedItem().toString().equals("KBLI 2009") && klasifikasi2_sp.getSelectedItem().toString().equals("KBLI 2005")) {
                klasifikasi1 = "KBLI 2009";
                table1 = "kbli2009";
                kolom1 = "kodekbli2009";
                klasifikasi2 = "KBLI 2005";
                table2 = "kbli2005";
                kolom2 = "kodekbli2005";
                tabelkesesuaian = "tabelkesesuaiankbli2009_2005";
            } else if (klasifikasi1_sp.getSelectedItem().toString().equals("KBLI 2009") && klasifikasi2_sp.getSelectedItem().toString().equals("ISIC Rev.4")) {
                klasifikasi1 = "KBLI 2009";
                table1 = "kbli2009";
                kolom1 = "kodekbli2009";
                klasifikasi2 = "ISIC Rev.4";
                table2 = "isic_rev_4";
                kolom2 = "kodeisic";
                tabelkesesuaian = "tabelkesesuaiankbli2009_isic";
            } else if (klasifikasi1_sp.getSelectedItem().toString().equals("KBLI 2005") && klasifikasi2_sp.getSelectedItem().toString().equals("KBLI 2009")) {
                klasifikasi1 = "KBLI 2005";
                table1 = "kbli2005";
                kolom1 = "kodekbli2005";
                klasifikasi2 = "KBLI 2009";
                table2 = "kbli2009";
                kolom2 = "kodekbli2009";
                tabelkesesuaian = "tabelkesesuaiankbli2009_2005";
            } else if (klasifikasi1_sp.getSelectedItem().toString().equals("KBJI 2014") && klasifikasi2_sp.getSelectedItem().toString().equals("KBJI 2002")) {
                klasifikasi1 = "KBJI 2014";
                table1 = "kbji2014";
                kolom1 = "kodekbji2014";
                klasifikasi2 = "KBJI 2002";
                table2 = "kbji2002";
                kolom2 = "kodekbji2002";
                tabelkesesuaian = "tabelkesesuaiankbji";
            } else if (klasifikasi1_sp.getSelectedItem().toString().equals("KBJI 2002") && klasifikasi2_sp.getSelectedItem().toString().equals("KBJI 2014")) {
                klasifikasi1 = "KBJI 2002";
                table1 = "kbji2002";
                kolom1 = "kodekbji2002";
                klasifikasi2 = "KBJI 2014";
                table2 = "kbji2014";
                kolom2 = "kodekbji2014";
                tabelkesesuaian = "tabelkesesuaiankbji";
            } else if (klasifikasi1_sp.getSelectedItem().toString().equals("ISIC Rev.4") && klasifikasi2_sp.getSelectedItem().toString().equals("KBLI 2009")) {
                klasifikasi1 = "ISIC Rev.4";
                table1 = "isic_rev_4";
                kolom1 = "kodeisic";
                klasifikasi2 = "KBLI 2009";
                table2 = "kbli2009";
                kolom2 = "kodekbli2009";
                tabelkesesuaian = "tabelkesesuaiankbli2009_isic";
            }

            // hasilkesesuaian reads these eight extras by their keys, so renaming a key here also
            // requires renaming it there. The typed code is passed as entered, under
            // "dataKeyword".
            Intent intent = new Intent(tabelkesesuaian.this, hasilkesesuaian.class);
            intent.putExtra("dataKeyword", edit_db);
            intent.putExtra("dataTabel1", table1);
            intent.putExtra("dataKlasifikasi1", klasifikasi1);
            intent.putExtra("dataTabel2", table2);
            intent.putExtra("dataKlasifikasi2", klasifikasi2);
            intent.putExtra("dataTabelKesesuaian", tabelkesesuaian);
            intent.putExtra("dataKolom1", kolom1);
            intent.putExtra("dataKolom2", kolom2);
            setResult(RESULT_OK, intent);
            // Request code 99 identifies this launch.
            startActivityForResult(intent, 99);
        }
    }

    /**
     * Hides the soft keyboard of the window that the given view belongs to.
     */
    public void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Clears any earlier error first, so that a shortened input loses its marker. Then it sets a
     * red inline error if the trimmed text has more than 5 characters, and returns whether the
     * text fits. For example, "123456" gives false, while "12345" gives true.
     */
    public boolean digitKBLI(EditText editText) {
        String editTextInput = editText.getText().toString().trim();
        boolean valid = true;

        editText.setError(null);

        if (editTextInput.length() > 5) {
            editText.setError(Html.fromHtml("<font color='red'>Masukkan 5 digit kode</font>"));
            valid = false;
        }
        return valid;
    }

    /**
     * Same check as digitKBLI but with a limit of 4 characters. The error is cleared on every
     * call, so "12345" shows the error and deleting one character removes it.
     */
    public boolean digitKBJI(EditText editText) {
        String editTextInput = editText.getText().toString().trim();
        boolean valid = true;

        editText.setError(null);

        if (editTextInput.length() > 4) {
            editText.setError(Html.fromHtml("<font color='red'>Masukkan 4 digit kode</font>"));
            valid = false;
        }
        return valid;
    }

    /**
     * Same 4-character check as digitKBJI, used when "ISIC Rev.4" is the source.
     */
    public boolean digitISIC(EditText editText) {
        String editTextInput = editText.getText().toString().trim();
        boolean valid = true;

        editText.setError(null);

        if (editTextInput.length() > 4) {
            editText.setError(Html.fromHtml("<font color='red'>Masukkan 4 digit kode</font>"));
            valid = false;
        }
        return valid;
    }

    /**
     * Checks the field inline after every edit, using the limit of the source that is currently
     * selected. The check is not repeated when only the source spinner changes, so a 5-character
     * code typed under KBLI keeps no error after switching to KBJI until the text is edited.
     * getCode then rejects it anyway.
     */
    private TextWatcher digitWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        // The validators trim before measuring, while getCode does not. A KBLI code " 12345"
        // therefore shows no inline error, but getCode still rejects its 6 characters.
        public void afterTextChanged(Editable s) {
            if (klasifikasi1_sp.getSelectedItem().toString().equals("KBLI 2015")) {
                digitKBLI(kode_et);
            } else if (klasifikasi1_sp.getSelectedItem().toString().equals("KBLI 2009")) {
                digitKBLI(kode_et);
            } else if (klasifikasi1_sp.getSelectedItem().toString().equals("KBLI 2005")) {
                digitKBLI(kode_et);
            } else if (klasifikasi1_sp.getSelectedItem().toString().equals("KBJI 2014")) {
                digitKBJI(kode_et);
            } else if (klasifikasi1_sp.getSelectedItem().toString().equals("KBJI 2002")) {
                digitKBJI(kode_et);
            } else if (klasifikasi1_sp.getSelectedItem().toString().equals("ISIC Rev.4")) {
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
