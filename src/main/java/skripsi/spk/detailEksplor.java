/*
 * Shows one classification entry passed in by intent extras and lists its child entries, read from
 * a SQLite table one digit level deeper. A tap on a child relaunches this same activity with the
 * child's data, so repeated taps drill down level by level. The entry can also be sent to the
 * kasusBatas screen, shared as plain text, or bookmarked with a note. Bookmark state is split
 * between the "bookmark" SharedPreferences, under keys built from "checkbox" or "catatan" plus
 * kode plus klasifikasi, and a row written through DBhelper. onCreate must open the database and
 * read the extras before getList() runs, since the query needs db, msg_digit, msg_table,
 * msg_kategori and msg_kode.
 */
package skripsi.spk;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.sql.SQLException;

public class detailEksplor extends AppCompatActivity {
    /**
     * Holds this activity as a Context so the bookmark dialog can be built from inside the menu
     * handler.
     */
    final Context context = this;
    TextView tv_judul, tv_kode, tv_deskripsi, tv_catatan, textDeskripsi;
    String msg_kategori, msg_kode, msg_judul, msg_deskripsi, msg_table, msg_klasifikasi, msg_digit, msg_keyword, digit1, note;
    int msgdigit, digit;
    private ListView listViewEksplor;
    Cursor cursor;
    private ListAdapter adapter;
    /**
     * The helper is built at field initialisation with this activity as its context. cursor and db
     * are shared by getList() and detaileksplor(), which reads the tapped row from the same cursor
     * the list displays.
     */
    private DBhelper dBhelper = new DBhelper(this);
    SQLiteDatabase db;
    private TextView textview, tvkasusbatas;
    private DrawerLayout drawerLayout;
    private NavigationView navigationView;
    private Toolbar toolbar;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private int warnaTema;
    private setting setting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detail_kode);
        // openDatabase() is tried first; a failure is only printed, and onCreate still goes on to
        // getWritableDatabase().
        try {
            dBhelper.openDatabase();
        } catch(SQLException ex) {
            ex.printStackTrace();
        }
        db = dBhelper.getWritableDatabase();
        // One preferences file holds the note, the bookmark flag and the running "jumlah_data"
        // count for every entry; this editor is reused by the menu handler.
        sharedPreferences = getSharedPreferences("bookmark", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();

        // dataDigit must hold a decimal integer, because getList() parses it outside its try
        // block.
        Intent identifikasi = getIntent();
        msg_kategori = identifikasi.getStringExtra("dataKategori");
        msg_kode = identifikasi.getStringExtra("dataKode");
        msg_judul = identifikasi.getStringExtra("dataJudul");
        msg_deskripsi = identifikasi.getStringExtra("dataDeskripsi");
        msg_table = identifikasi.getStringExtra("dataTabel");
        msg_klasifikasi = identifikasi.getStringExtra("dataKlasifikasi");
        msg_digit = identifikasi.getStringExtra("dataDigit");
        msg_keyword = identifikasi.getStringExtra("dataKeyword");
        tv_kode = (TextView) findViewById(R.id.tvKode);
        tv_judul = (TextView) findViewById(R.id.tvJenis);
        tv_deskripsi = (TextView) findViewById(R.id.tvDeskripsi);
        textDeskripsi = (TextView) findViewById(R.id.textDeskripsi);
        listViewEksplor = (ListView) findViewById(R.id.listViewEksplor);
        textview = (TextView) findViewById(R.id.textview);
        tvkasusbatas = (TextView) findViewById(R.id.tvKasusBatas);
        tv_catatan = (TextView) findViewById(R.id.catatan);
        setting = new setting(this);
        warnaTema = setting.getIntSetting("intWarna", Color.parseColor("#2196f3"));
        tv_kode.setBackgroundColor(warnaTema);
        // The key joins kode and klasifikasi; for example, kode "11" with klasifikasi "A" gives
        // "catatan11A". "-" is shown when no note has been saved. The same key is written by the
        // Simpan button and removed when the bookmark is cleared.
        note = sharedPreferences.getString("catatan" + msg_kode + msg_klasifikasi, "-");
        tv_catatan.setText("Catatan: " +note);

        //menambahkan garis bawah dan bold dalam textview
        String tempString = "Kasus Batas";
        // Both spans run from 0 to the full length, so the whole label is underlined and bold.
        SpannableString spanString = new SpannableString(tempString);
        spanString.setSpan(new UnderlineSpan(), 0, spanString.length(), 0);
        spanString.setSpan(new StyleSpan(Typeface.BOLD), 0, spanString.length(), 0);
        tvkasusbatas.setText(spanString);
        tvkasusbatas.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                sendKasusBatas();
            }
        });

        // Asking the parent not to intercept keeps the gesture with the list, so a containing view
        // cannot take it over. Returning false leaves normal list handling, including item clicks,
        // in place.
        listViewEksplor.setOnTouchListener(new ListView.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        tv_kode.setText(msg_kode);
        tv_judul.setText(msg_judul);
        textDeskripsi.setText(msg_deskripsi);

        // Runs only after the extras and views are set, because it fills listViewEksplor and the
        // heading in textview.
        getList();

        //perform action
        try {
            // The position passed on indexes into the same cursor the adapter shows, so it always
            // matches a row.
            listViewEksplor.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    detaileksplor(position);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar title shows the classification name, while the code itself is shown in
        // tv_kode.
        toolbar.setTitle(msg_klasifikasi);
        toolbar.setBackgroundColor(warnaTema);
        setSupportActionBar(toolbar);

        //drawer layout
        navigationView = (NavigationView) findViewById(R.id.navigation_view);
        // drawerLayout is assigned further down; that is fine, because this callback only runs on
        // a tap after onCreate has returned.
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            // This method will trigger on item Click of navigation menu
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                //Set item in checked state
                if(menuItem.isChecked()) menuItem.setChecked(false);
                else menuItem.setChecked(true);

                //Closing drawer on item click
                drawerLayout.closeDrawers();

                // Check to see which item was being clicked and perform appropriate action
                switch (menuItem.getItemId()){
                    case R.id.searchKode:
                        Intent sc = new Intent(detailEksplor.this, deskripsikode.class);
                        startActivity(sc);
                        break;
                    case R.id.searchDeskripsi:
                        Intent sw = new Intent(detailEksplor.this, kodedeskripsi.class);
                        startActivity(sw);
                        break;
                    case R.id.eksplor:
                        Intent eks = new Intent(detailEksplor.this, eksplor.class);
                        startActivity(eks);
                        break;
                    case R.id.tabelKesesuaian:
                        Intent tk = new Intent(detailEksplor.this, tabelkesesuaian.class);
                        startActivity(tk);
                        break;
                    case R.id.korespondensi:
                        Intent kr = new Intent(detailEksplor.this, korespondensi.class);
                        startActivity(kr);
                        break;
                    case R.id.bookmark:
                        Intent bm = new Intent(detailEksplor.this, bookmark.class);
                        startActivity(bm);
                        break;
                    case R.id.unduh:
                        Intent un = new Intent(detailEksplor.this, unduh.class);
                        startActivity(un);
                        break;
                    case R.id.regulasi:
                        Intent reg = new Intent(detailEksplor.this, regulasi.class);
                        startActivity(reg);
                        break;
                    case R.id.faq:
                        Intent faq = new Intent(detailEksplor.this, faq.class);
                        startActivity(faq);
                        break;
                    case R.id.setting:
                        Intent set = new Intent(detailEksplor.this, setting_activity.class);
                        startActivity(set);
                        break;
                    case R.id.help:
                        Intent help = new Intent(detailEksplor.this, navigasiTutorial.class);
                        startActivity(help);
                        break;
                    case R.id.about:
                        Intent ab = new Intent(detailEksplor.this, about.class);
                        startActivity(ab);
                        break;
                    // Exit asks for confirmation through close() instead of opening a screen.
                    case R.id.exit:
                        close();
                        break;
                    default:
                        Toast.makeText(getApplicationContext(),"Something Wrong",Toast.LENGTH_SHORT).show();
                        break;
                }
                // Returning true for every id, unknown ones included, marks the tapped item as
                // selected.
                return true;
            }
        });

        // navigation drawer
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer);
        // The toggle links the drawer to the toolbar button; syncState() after registering it sets
        // the indicator to the drawer's current state.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this,drawerLayout,toolbar,R.string.openDrawer,R.string.closeDrawer){

            @Override
            public void onDrawerClosed(View drawerView) {
                // Code here will be triggered once the drawer closes as we dont want anything to happen so we leave this blank
                super.onDrawerClosed(drawerView);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // Code here will be triggered once the drawer open as we dont want anything to happen so we leave this blank
                super.onDrawerOpened(drawerView);
            }
        };
        drawerLayout.setDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();
    }

    /**
     * The confirmation dialog cannot be dismissed by Back or an outside tap, so one of the two
     * buttons must be chosen.
     */
    public void close()
    {
        new AlertDialog.Builder(this)
                .setMessage("Apakah Anda ingin Keluar?")
                .setCancelable(false)
                .setPositiveButton("Ya", new DialogInterface.OnClickListener() {
                    // "Ya" sends the task to the background and ends the process, which closes
                    // every screen of the app, not just this one.
                    public void onClick(DialogInterface dialog, int id) {
                        moveTaskToBack(true);
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(0);
                    }
                })
                .setNegativeButton("Tidak", new DialogInterface.OnClickListener() {
                    // "Tidak" only dismisses the dialog.
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                })
                .show();
    }

    /**
     * Loads the children of the current entry: rows of msg_table in the same kategori whose digit
     * column is one more than the current level.
     */
    public void getList()
    {
        msgdigit = Integer.parseInt(msg_digit);
        digit = msgdigit + 1;

        try{
            // Level 2 is the first level below the top, so every level-2 row of the kategori
            // qualifies. Deeper levels also need a kode starting with the current code: msg_digit
            // "3" with kode "112" queries digit "4" and kode LIKE "112%".
            if(digit == 2)
            {
                cursor = db.rawQuery("SELECT * FROM "+msg_table+" WHERE kategori = ? AND digit = ?",
                        new String[]{String.valueOf(msg_kategori), String.valueOf(digit)});
            }
            else {
                cursor = db.rawQuery("SELECT * FROM "+msg_table+" WHERE kategori = ? AND digit = ? AND kode LIKE ?",
                        new String[]{String.valueOf(msg_kategori), String.valueOf(digit), msg_kode + "%"});
            }
            // Display ListView on Screen
            // with the record set adapted above
            listViewEksplor.setVisibility(View.VISIBLE);
            // SimpleCursorAdapter requires an _id column, so the table's SELECT * must include
            // one; otherwise the constructor throws and the catch below only prints the error.
            adapter = new SimpleCursorAdapter(
                    this, R.layout.list_eksplor, cursor,
                    new String[] {"kode", "judul"}, new int[]{R.id.tv_kategori, R.id.tv_jenis});
            listViewEksplor.setAdapter(adapter);
            // The resize has to follow setAdapter, because getListViewSize reads the adapter back
            // from the list.
            getListViewSize(listViewEksplor);
            // With no children, the heading is hidden; INVISIBLE still keeps its space in the
            // layout.
            if (adapter.getCount() == 0) {
                textview.setVisibility(View.INVISIBLE);
            }
            else{
                // The count goes into the sentence; with 4 rows, for example, it reads "Terdapat 4
                // subkategori dalam kategori ini, yaitu:".
                textview.setText("Terdapat "+adapter.getCount()+ " subkategori dalam kategori ini, yaitu:");
                textview.setVisibility(View.VISIBLE);
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    //method for perform action
    public void detaileksplor(int position)
    {
        // The strings stay empty if the cursor has no rows. digit1 is a field, so in that case it
        // keeps its earlier value, which is null on first use.
        String kode="", judul="", deskripsi="", kategori="";
        if(cursor.moveToFirst())
        {
            // moveToFirst() only confirms that rows exist; moveToPosition() then selects the
            // tapped row.
            cursor.moveToPosition(position);
            kategori = cursor.getString(cursor.getColumnIndex("kategori"));
            kode = cursor.getString(cursor.getColumnIndex("kode"));
            judul = cursor.getString(cursor.getColumnIndex("judul"));
            deskripsi = cursor.getString(cursor.getColumnIndex("deskripsi"));
            digit1 = cursor.getString(cursor.getColumnIndex("digit"));
        }

        // Launching this same class with the child's values lists the next level down. digit1
        // carries the child's own level, while the table, klasifikasi and keyword pass through
        // unchanged.
        Intent intent = new Intent(this, detailEksplor.class);
        intent.putExtra("dataKategori", kategori);
        intent.putExtra("dataKode", kode);
        intent.putExtra("dataJudul", judul);
        intent.putExtra("dataDeskripsi", deskripsi);
        intent.putExtra("dataTabel",msg_table);
        intent.putExtra("dataKlasifikasi", msg_klasifikasi);
        intent.putExtra("dataDigit", digit1);
        intent.putExtra("dataKeyword", msg_keyword);
        // -1 is Activity.RESULT_OK. setResult() sets this activity's own result, which goes to
        // whoever started it with a request code once it finishes; 99 is the request code given to
        // the new child.
        setResult(-1, intent);
        startActivityForResult(intent, 99);
    }

    //method for perform action
    public void sendKasusBatas()
    {
        // Passes the current entry unchanged, including msg_digit as received (not incremented),
        // so the kasusBatas screen sees the same level as this one.
        Intent intent = new Intent(this, kasusBatas.class);
        intent.putExtra("dataKategori", msg_kategori);
        intent.putExtra("dataKode", msg_kode);
        intent.putExtra("dataJudul", msg_judul);
        intent.putExtra("dataDeskripsi", msg_deskripsi);
        intent.putExtra("dataTabel",msg_table);
        intent.putExtra("dataKlasifikasi", msg_klasifikasi);
        intent.putExtra("dataDigit", msg_digit);
        intent.putExtra("dataKeyword", msg_keyword);
        setResult(-1, intent);
        startActivityForResult(intent, 99);
    }

    //method for ListView size
    public void getListViewSize(ListView myListView) {
        // Sets the list's height so every row fits and the list never scrolls on its own. It
        // returns without changes when no adapter is set.
        ListAdapter myListAdapter = myListView.getAdapter();
        if (myListAdapter == null) {
            return;
        }
        //set listAdapter in loop to get detail of item's height
        int totalHeight = 0;
        for (int size = 0; size < myListAdapter.getCount(); size++) {
            // Each row view is built fresh, with no recycled view, and measured with 0, 0. That is
            // MeasureSpec.UNSPECIFIED in both directions, so each row reports its natural height
            // regardless of the list's width.
            View listItem = myListAdapter.getView(size, null, myListView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = myListView.getLayoutParams();
        // Dividers only sit between rows. For example, 3 rows of 48 px with a 2 px divider give
        // 144 + 2 × 2 = 148. Math.max keeps the divider term at 0 for an empty list.
        params.height = totalHeight + (myListView.getDividerHeight() * Math.max(0, myListAdapter.getCount() - 1));
        myListView.setLayoutParams(params);
    }

    //menambahkan menu dari res directory
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The star's checked state is restored from "checkbox" + kode + klasifikasi, which
        // defaults to false when the entry was never bookmarked.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        boolean isChecked = sharedPreferences.getBoolean("checkbox" + msg_kode + msg_klasifikasi, false);
        MenuItem item = menu.findItem(R.id.menu_item_star);
        item.setChecked(isChecked);
        // The icon follows the checked state: the yellow star means bookmarked, the plain star
        // means not bookmarked.
        if (item.isChecked())
            item.setIcon(R.drawable.ic_star_yellow);
        else item.setIcon(R.drawable.ic_star);
        return true;
    }
    //handle item menu

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        boolean consumed;
        // consumed stays false after a share, so the share item also reaches
        // super.onOptionsItemSelected below.
        int id = item.getItemId();
        consumed = false;
        // share action was selected
        if (id == R.id.menu_item_share) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            // The shared text is built from the klasifikasi, kode, judul and deskripsi, separated
            // by blank lines, and ends with the app's source line.
            sendIntent.putExtra(Intent.EXTRA_TEXT, "Kode "+ msg_klasifikasi + " : " + msg_kode + "\n \n" + msg_judul + "\n \n" +msg_deskripsi+"\n \n Sumber : SPK (Sistem Pencarian Kode Klasifikasi) Android");
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent,"Share to ..."));
        }
        if (id == R.id.menu_item_star) {
            // The state is flipped first, so every isChecked() below, including the one in the
            // save callback, sees the new state.
            item.setChecked(!item.isChecked());
            // The count is read when the star is tapped, with 1 as the default. It is final so the
            // save callback can use it; saving writes jumlah + 1, so 1 becomes 2.
            final int jumlah = sharedPreferences.getInt("jumlah_data", 1);

            if(item.isChecked()){
                item.setIcon(R.drawable.ic_star_yellow);
                LayoutInflater li = LayoutInflater.from(context);
                // The dialog shows the klasifikasi, kode and judul above an input field whose text
                // becomes the note.
                View promptsView = li.inflate(R.layout.dialog_bookmark, null);
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                alertDialogBuilder.setView(promptsView);
                final TextView klasifikasi = (TextView) promptsView
                        .findViewById(R.id.textViewKlasifikasi);
                final TextView kode = (TextView) promptsView
                        .findViewById(R.id.textViewKode);
                final TextView judul = (TextView) promptsView
                        .findViewById(R.id.textViewJudul);
                final EditText userInput = (EditText) promptsView
                        .findViewById(R.id.editTextDialogUserInput);

                klasifikasi.setText(msg_klasifikasi);
                kode.setText("Kode: " +msg_kode);
                judul.setText("Judul: " +msg_judul);
                klasifikasi.setBackgroundColor(warnaTema);

                // set dialog message
                alertDialogBuilder
                        .setCancelable(false)
                        .setPositiveButton("Simpan",new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog,int id) {
                                // The count, note and flag are committed synchronously before the
                                // bookmark row is inserted; all three keys use the same kode +
                                // klasifikasi suffix that onCreate and onCreateOptionsMenu read.
                                editor.putInt("jumlah_data", jumlah+1);
                                editor.putString("catatan" + msg_kode + msg_klasifikasi, userInput.getText().toString());
                                editor.putBoolean("checkbox" + msg_kode + msg_klasifikasi, item.isChecked());
                                editor.commit();
                                dBhelper.insertRowBookmark(msg_kode, msg_judul, msg_deskripsi, msg_klasifikasi, msg_table);
                            }
                        });
                // create alert dialog
                AlertDialog alertDialog = alertDialogBuilder.create();
                // show it
                alertDialog.show();
                // getButton() returns null until the dialog is shown, so the centring must come
                // after show().
                Button positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                LinearLayout.LayoutParams positiveButtonLL = (LinearLayout.LayoutParams) positiveButton.getLayoutParams();
                positiveButtonLL.gravity = Gravity.CENTER;
                positiveButton.setLayoutParams(positiveButtonLL);

            }
            else {
                // Unchecking deletes the bookmark row by kode and table, then removes both
                // preference keys; "jumlah_data" is left as it is.
                item.setIcon(R.drawable.ic_star);
                dBhelper.deleteOneBookmark(msg_kode, msg_table);
                editor.remove("checkbox" + msg_kode +  msg_klasifikasi);
                editor.remove("catatan" + msg_kode +  msg_klasifikasi);
                editor.commit();
            }
            consumed = true;
        }
        // Any item not handled above, including share, goes to the default handling.
        if(!consumed) consumed = super.onOptionsItemSelected(item);
        return consumed;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases this screen's cursor and its database connection.
        dBhelper.close(cursor);
    }
}
