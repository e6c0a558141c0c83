/*
 * Shows the detail screen for one classification code. It reads the code, title, description,
 * table, classification, digit level and search keyword from the starting Intent, fills the views,
 * highlights the keyword in the title and description, and lists the child codes one digit level
 * deeper from the SQLite table named in the Intent. Tapping a child opens this same screen again
 * for that child, so drilling down builds a stack of these activities that pass the same extras
 * along. The options menu shares the entry as text or toggles a bookmark, which is kept both as a
 * database row and as SharedPreferences keys built from code plus classification, and the drawer
 * opens the other screens.
 */
package skripsi.spk;

import android.app.Activity;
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
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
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
import android.widget.ShareActionProvider;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.sql.SQLException;

public class detail extends AppCompatActivity {
    /**
     * db and cursor are shared: getList fills cursor from db, the list adapter reads it, and
     * detaileksplor reads the clicked row from the same cursor, so a row position in the list is a
     * row position in the cursor.
     */
    SQLiteDatabase db;
    Cursor cursor;

    TextView tv_kode, tv_judul, tv_deskripsi, tv_catatan;
    private ListView listViewEksplor;
    private TextView tv_kasusBatas, textview;
    private ListAdapter adapter;

    /**
     * The msg_ fields hold the Intent extras as received; table, classification and keyword are
     * passed on unchanged to child and boundary-case screens, and msg_kode plus msg_klasifikasi
     * form the suffix of the note and bookmark preference keys.
     */
    String msg_kategori, msg_kode, msg_judul, msg_deskripsi,msg_table,msg_klasifikasi,msg_digit,msg_keyword,note;
    String digit1;
    /**
     * msgdigit is the level of the shown code, parsed from dataDigit; digit is one level deeper
     * and selects which child rows getList loads.
     */
    int digit,msgdigit;
    TextView textDeskripsi;

    private setting setting;
    private int warnaTema;

    /**
     * Kept as a field so the anonymous listeners in the options menu can build dialogs on this
     * activity.
     */
    final Context context = this;

    /**
     * Built at field initialization with this activity as context; onCreate opens it before asking
     * for the writable database.
     */
    private DBhelper dBhelper = new DBhelper(this);

    //klik panah
    private DrawerLayout drawerLayout;
    private NavigationView navigationView;
    private Toolbar toolbar;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    private ShareActionProvider mShareActionProvider;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detail_kode);

        // openDatabase runs before getWritableDatabase; a SQLException is only printed, and setup
        // continues with whatever database getWritableDatabase returns.
        try{
            dBhelper.openDatabase();
        } catch (SQLException sqle){
            sqle.printStackTrace();
        }
        db = dBhelper.getWritableDatabase();

        // The "bookmark" preferences hold per-entry notes and star flags plus the jumlah_data
        // counter; editor is reused by both the save dialog and the unbookmark branch.
        sharedPreferences = getSharedPreferences("bookmark", MODE_PRIVATE);
        editor = sharedPreferences.edit();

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
        tv_kasusBatas = (TextView) findViewById(R.id.tvKasusBatas);
        tv_catatan = (TextView) findViewById(R.id.catatan);

        setting = new setting(this);

        // Falls back to #2196f3 when no theme color has been saved; the same color tints the code
        // header, the toolbar and the bookmark dialog title.
        warnaTema = setting.getIntSetting("intWarna",Color.parseColor("#2196f3"));

        tv_kode.setBackgroundColor(warnaTema);

        // The key is "catatan" followed by code and classification, e.g. code 123 in
        // classification X gives "catatan123X"; with no saved note the line reads "Catatan: -".
        note = sharedPreferences.getString("catatan"+msg_kode+msg_klasifikasi,"-");

        tv_catatan.setText("Catatan: "+note);



        /*Underline*/
        String tempString ="Kasus Batas";
        // The whole label is underlined and bold so it reads as a link; tapping it calls
        // sendKasusBatas.
        SpannableString spanString  = new SpannableString(tempString);
        spanString.setSpan(new UnderlineSpan(), 0, spanString.length(), 0);
        spanString.setSpan(new StyleSpan(Typeface.BOLD),0,spanString.length(),0);
        tv_kasusBatas.setText(spanString);
        /*Underline*/

        listViewEksplor.setOnTouchListener(new View.OnTouchListener() {

            // Returning false leaves the event for the ListView itself, while the disallow request
            // keeps the parent from taking over drags that start inside the list.
            public boolean onTouch(View v, MotionEvent event) {

                // Disallow ScrollView to intercept touch events.

                v.getParent().requestDisallowInterceptTouchEvent(true);

                return false;

            }

        });

        tv_kode.setText(msg_kode);
        tv_judul.setText(msg_judul);
        tv_deskripsi.setText(msg_deskripsi);

        // Must run after listViewEksplor and textview are looked up, because it fills the list and
        // sets the subcategory count text.
        getList();


        //Eksplor//

        try{
            // The position passed to detaileksplor indexes the cursor directly, since the adapter
            // is a SimpleCursorAdapter over that cursor with no filtering.
            listViewEksplor.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    detaileksplor(position);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        //Eksplor//

        String judul_tv=tv_judul.getText().toString();
        String deskripsi_tv=tv_deskripsi.getText().toString();
        judul_tv=judul_tv.toLowerCase();
        deskripsi_tv=deskripsi_tv.toLowerCase();
        String[] katakunciArray;

        // A keyword containing a double quote is treated as one phrase with its first and last
        // characters removed by getKata; otherwise it is split on single spaces, e.g. "air minum"
        // searches "air" and "minum" separately, and "air  minum" also yields an empty token.
        if (msg_keyword.contains("\"")){
            String katakunci = getKata(msg_keyword).toLowerCase();
            String[] katakunciArray1 = {katakunci};
            katakunciArray = katakunciArray1;
        }
        else{
            String katakunci = msg_keyword.toLowerCase();
            katakunciArray= katakunci.split(" ");
        }

        for(int i=0;i < katakunciArray.length;i++)
        {
            // An empty keyword would match at every index forever
            if (katakunciArray[i].isEmpty()) {
                continue;
            }

            // Example: with description "Air Minum dan air" and keyword "air", matches are found
            // at 0 and 14, giving yellow spans over [0,3) and [14,17).
            int indexdeskripsi = deskripsi_tv.indexOf(katakunciArray[i]);

            while (indexdeskripsi >=0){
                // Each pass copies the TextView's current text, which already carries earlier
                // spans, so highlights from every match and every keyword accumulate instead of
                // replacing each other.
                Spannable WordtoSpan = new SpannableString(tv_deskripsi.getText());
                if (indexdeskripsi != -1) {
                    WordtoSpan.setSpan(new BackgroundColorSpan(Color.YELLOW),
                            indexdeskripsi, indexdeskripsi + katakunciArray[i].length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv_deskripsi.setText(WordtoSpan, TextView.BufferType.SPANNABLE);
                    // Searching again from index+1 rather than index+length also finds overlapping
                    // matches; the loop ends when indexOf returns -1.
                    indexdeskripsi = deskripsi_tv.indexOf(katakunciArray[i],indexdeskripsi+1);
                }
                else
                {
                    tv_deskripsi.setText(msg_deskripsi);
                }
            }
        }
        for(int i=0;i < katakunciArray.length;i++)
        {
            if (katakunciArray[i].isEmpty()) {
                continue;
            }
            // Same highlighting pass as for the description, applied to the title.
            int indexjudul = judul_tv.indexOf(katakunciArray[i]);
            while (indexjudul >=0){
                Spannable WordtoSpanjudul = new SpannableString(tv_judul.getText());
                if (indexjudul != -1) {
                    WordtoSpanjudul.setSpan(new BackgroundColorSpan(Color.YELLOW),
                            indexjudul, indexjudul + katakunciArray[i].length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv_judul.setText(WordtoSpanjudul, TextView.BufferType.SPANNABLE);
                    indexjudul = judul_tv.indexOf(katakunciArray[i], indexjudul+1);
                }
                else {
                    tv_judul.setText(msg_judul);

                }
            }
        }

        tv_kasusBatas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendKasusBatas();
            }
        });


        //Klik Panah (Navigation Drawer)

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(warnaTema);

        // The toolbar title is the classification name, not the code.
        toolbar.setTitle(msg_klasifikasi);
        setSupportActionBar(toolbar);

        navigationView = (NavigationView) findViewById(R.id.navigation_view);
        // Each drawer item toggles its checked state, closes the drawer and starts the matching
        // screen; Exit goes through the confirmation in close(), and an unknown id shows a toast.
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {

            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                if (menuItem.isChecked()) {
                    menuItem.setChecked(false);
                } else {
                    menuItem.setChecked(true);
                }
                // drawerLayout is assigned further down in onCreate, but this listener only runs
                // on a later user tap, by which time the field is set.
                drawerLayout.closeDrawers();
                switch (menuItem.getItemId()) {
                    case R.id.searchKode:
                        Intent sc = new Intent(detail.this, deskripsikode.class);
                        startActivity(sc);
                        break;

                    case R.id.searchDeskripsi:
                        Intent sw = new Intent(detail.this, kodedeskripsi.class);
                        startActivity(sw);
                        break;

                    case R.id.eksplor:
                        Intent eks = new Intent(detail.this,eksplor.class);
                        startActivity(eks);
                        break;

                    case R.id.tabelKesesuaian:
                        Intent tk = new Intent(detail.this, tabelkesesuaian.class);
                        startActivity(tk);
                        break;

                    case R.id.korespondensi:
                        Intent kr = new Intent(detail.this, korespondensi.class);
                        startActivity(kr);
                        break;

                    case R.id.bookmark:
                        Intent bm = new Intent(detail.this, bookmark.class);
                        startActivity(bm);
                        break;

                    case R.id.unduh:
                        Intent un = new Intent(detail.this, unduh.class);
                        startActivity(un);
                        break;

                    case R.id.regulasi:
                        Intent reg = new Intent(detail.this, regulasi.class);
                        startActivity(reg);
                        break;

                    case R.id.faq:
                        Intent faq1 = new Intent(detail.this, faq.class);
                        startActivity(faq1);
                        break;

                    case R.id.setting:
                        Intent set = new Intent(detail.this, setting_activity.class);
                        startActivity(set);
                        break;

                    case R.id.help:
                        Intent help = new Intent(detail.this, navigasiTutorial.class);
                        startActivity(help);
                        break;

                    case R.id.about:
                        Intent ab = new Intent(detail.this, about.class);
                        startActivity(ab);
                        break;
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

        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout,
                toolbar, R.string.openDrawer, R.string.closeDrawer) {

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
        // syncState aligns the toolbar's drawer icon with the drawer's current open or closed
        // state.
        actionBarDrawerToggle.syncState();
        //Klik Panah (Navigation Drawer)
    }

    public void close()
    {
        // The dialog is not cancelable, so it closes only through its buttons; "Ya" sends the task
        // to the background and then ends the whole process, and "Tidak" just dismisses.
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
                })
                .show();
    }

    public void getList(){

        // dataDigit must be an integer string; parseInt runs outside the try below.
        msgdigit = Integer.parseInt(msg_digit);
        digit = msgdigit+1;

        try {
            // Level 2 lists every level-2 row of the category. Deeper levels also require the code
            // to start with the current code, e.g. digit "3" and code "123" load level-4 rows with
            // kode LIKE '123%'. The table name is concatenated from the extra, while the values
            // are bound as parameters.
            if (digit==2){
                cursor = db.rawQuery("SELECT * FROM "+msg_table+" WHERE kategori = ? AND digit = ?",
                        new String[]{String.valueOf(msg_kategori), String.valueOf(digit)});
            }
            else {
                cursor = db.rawQuery("SELECT * FROM "+msg_table+" WHERE kategori = ? AND digit = ? AND kode LIKE ?",
                        new String[]{String.valueOf(msg_kategori), String.valueOf(digit), msg_kode + "%"});
            }
            listViewEksplor.setVisibility(View.VISIBLE);
            // Maps the kode and judul columns to the two row TextViews; SimpleCursorAdapter needs
            // an _id column in the query result.
            adapter = new SimpleCursorAdapter(this,R.layout.list_eksplor,
                    cursor,new String[]{"kode",
                    "judul"},new int[]{R.id.tv_kategori,R.id.tv_jenis});

            listViewEksplor.setAdapter(adapter);
            // Called after setAdapter because it measures the adapter's rows.
            getListViewSize(listViewEksplor);

            // With no child rows the heading is hidden but keeps its space (INVISIBLE); otherwise
            // it states the count, e.g. "Terdapat 5 subkategori ...".
            if (adapter.getCount()==0) {
                textview.setVisibility(View.INVISIBLE);
            }
            else {
                textview.setText("Terdapat " + adapter.getCount() + " subkategori dalam kategori ini, yaitu:");
                textview.setVisibility(View.VISIBLE);
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    //Eksplor//
    public void detaileksplor(int position) {
        String kode = "" , judul = "" , deskripsi = "" , kategori = "";
        // If the cursor is empty, every extra stays an empty string.
        if (cursor.moveToFirst()) {
            // moveToFirst only checks that the cursor is non-empty; the row actually read is the
            // clicked position. digit1 is forwarded as the child's dataDigit, so the new screen
            // lists one level deeper again.
            cursor.moveToPosition(position);
            kategori = cursor.getString(cursor.getColumnIndex("kategori"));
            kode = cursor.getString(cursor.getColumnIndex("kode"));
            judul = cursor.getString(cursor.getColumnIndex("judul"));
            deskripsi = cursor.getString(cursor.getColumnIndex("deskripsi"));
            digit1 = cursor.getString(cursor.getColumnIndex("digit"));
        }
        // Opens a new instance of this same activity for the child, passing table, classification
        // and keyword through unchanged so the child highlights the same keyword and uses the same
        // preference key scheme.
        Intent intent = new Intent(this, detail.class);
        intent.putExtra("dataKategori", kategori);
        intent.putExtra("dataKode", kode);
        intent.putExtra("dataJudul", judul);
        intent.putExtra("dataDeskripsi", deskripsi);
        intent.putExtra("dataTabel", msg_table);
        intent.putExtra("dataKlasifikasi",msg_klasifikasi);
        intent.putExtra("dataDigit",digit1);
        intent.putExtra("dataKeyword", msg_keyword);
        // The same Intent is also set as this activity's result before the child starts with
        // request code 99.
        setResult(Activity.RESULT_OK, intent);
        startActivityForResult(intent, 99);
    }

    public void sendKasusBatas(){
        // Forwards all current extras unchanged, including the original dataDigit, to the
        // boundary-case screen.
        Intent intent = new Intent(this, kasusBatas.class);
        intent.putExtra("dataKategori", msg_kategori);
        intent.putExtra("dataKode", msg_kode);
        intent.putExtra("dataJudul", msg_judul);
        intent.putExtra("dataDeskripsi", msg_deskripsi);
        intent.putExtra("dataTabel", msg_table);
        intent.putExtra("dataKlasifikasi",msg_klasifikasi);
        intent.putExtra("dataDigit",msg_digit);
        intent.putExtra("dataKeyword", msg_keyword);
        setResult(Activity.RESULT_OK, intent);
        startActivityForResult(intent, 99);
    }
    //Eksplor//

    public void getListViewSize(ListView myListView) {
        ListAdapter myListAdapter = myListView.getAdapter();
        // Sums each row's measured height plus the dividers between rows, e.g. 3 rows of 48 px
        // with 2 px dividers give 144 + 4 = 148; with no rows Math.max keeps the divider term at
        // 0. Setting this as the height lets the list show all rows at full length inside its
        // scrolling parent.
        int totalHeight = 0;
        if (myListAdapter != null) {
            for (int size = 0; size < myListAdapter.getCount(); size++) {
                View listItem = myListAdapter.getView(size, null, myListView);
                // measure(0, 0) passes UNSPECIFIED specs, so each row reports its natural height.
                listItem.measure(0, 0);
                totalHeight += listItem.getMeasuredHeight();
            }
            ViewGroup.LayoutParams params = myListView.getLayoutParams();
            params.height = totalHeight + (myListView.getDividerHeight() * Math.max(0, myListAdapter.getCount() - 1));
            myListView.setLayoutParams(params);
        }
    }

    /**
     * Expects a string at least two characters long, such as a quoted phrase, and drops the first
     * and last characters, e.g. "\"air minum\"" becomes "air minum".
     */
    static String getKata(String word){
        String katakunci = word.substring(1,word.length()-1);
        return katakunci;
    }


//Button MENU SHARE//
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);


        // Restores the star from the "checkbox" key for this code and classification, so the icon
        // shows yellow when the entry is bookmarked.
        boolean isChecked = sharedPreferences.getBoolean("checkbox"+msg_kode+msg_klasifikasi,false);
        MenuItem item=menu.findItem(R.id.menu_item_star);

        item.setChecked(isChecked);
        if(item.isChecked()){
            item.setIcon(R.drawable.ic_star_yellow);
        } else{
            item.setIcon(R.drawable.ic_star);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.menu_item_share) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            // Shares plain text with classification, code, title, description and a source line
            // through the system chooser.
            sendIntent.putExtra(Intent.EXTRA_TEXT, "Kode "+ msg_klasifikasi+ " : " + msg_kode + "\n \n" + msg_judul + "\n \n" + msg_deskripsi + "\n \n Sumber : SPK (Sistem Pencarian Kode Klasifikasi) Android");
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, "Share to ..."));
        }

        else if (id == R.id.menu_item_star) {

            // The checked state is flipped first, and the branch below acts on the new state.
            item.setChecked(!item.isChecked());

            // jumlah_data defaults to 1 and goes up by one each time a bookmark is saved; it is
            // read here so the dialog's save listener can use it.
            final int jumlah = sharedPreferences.getInt("jumlah_data", 1);

            if(item.isChecked()){
                item.setIcon(R.drawable.ic_star_yellow);

                LayoutInflater li = LayoutInflater.from(context);
                View promptsView = li.inflate(R.layout.dialog_bookmark, null);

                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                        context);

                alertDialogBuilder.setView(promptsView);

                final TextView klasifikasi = (TextView) promptsView.findViewById(R.id.textViewKlasifikasi);
                final TextView kode = (TextView) promptsView.findViewById(R.id.textViewKode);
                final TextView judul = (TextView) promptsView.findViewById(R.id.textViewJudul);
                final EditText userInput = (EditText) promptsView
                        .findViewById(R.id.editTextDialogUserInput);

                klasifikasi.setText(msg_klasifikasi);
                kode.setText("Kode: "+ msg_kode);
                judul.setText("Judul: "+ msg_judul);
                klasifikasi.setBackgroundColor(warnaTema);


                // The dialog has only the Simpan button and cannot be cancelled, so after checking
                // the star the entry is saved with whatever note was typed, possibly empty.
                alertDialogBuilder
                        .setCancelable(false)
                        .setPositiveButton("Simpan",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,int id) {
                                        editor.putInt("jumlah_data", jumlah+1);
                                        // Saving writes the note, the star flag and the counter in
                                        // one commit, then inserts the bookmark row through
                                        // DBhelper.
                                        editor.putString("catatan"+msg_kode+msg_klasifikasi, userInput.getText().toString());
                                        editor.putBoolean("checkbox"+msg_kode+msg_klasifikasi, item.isChecked());
                                        editor.commit();
                                        dBhelper.insertRowBookmark(msg_kode, msg_judul, msg_deskripsi, msg_klasifikasi,msg_table);
                                    }
                                });
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();

                // The button exists only after show(), which is why its layout gravity is centered
                // here.
                Button positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                LinearLayout.LayoutParams positiveButtonLL = (LinearLayout.LayoutParams) positiveButton.getLayoutParams();
                positiveButtonLL.gravity = Gravity.CENTER;
                positiveButton.setLayoutParams(positiveButtonLL);


            } else
            {
                // Unchecking removes the bookmark row for this code and table and deletes both
                // preference keys, so the note line falls back to "-" the next time the screen
                // opens.
                item.setIcon(R.drawable.ic_star);
                dBhelper.deleteOneBookmark(msg_kode,msg_table);
                editor.remove("checkbox"+msg_kode+msg_klasifikasi);
                editor.remove("catatan"+msg_kode+msg_klasifikasi);
                editor.commit();
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
//Button MENU SHARE//

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases this screen's cursor and its database connection.
        dBhelper.close(cursor);
    }
}
