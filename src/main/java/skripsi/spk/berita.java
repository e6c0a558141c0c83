/*
 * Shows a list of news items fetched as JSON from a web service and opens a detail screen for the
 * item the user taps. onCreate wires the list to a JSON-backed adapter, builds the loading dialog,
 * starts the download through query_data, then sets up the themed toolbar and the navigation
 * drawer. query_data runs asynchronously: its success callback hands the "item" array to the same
 * adapter that the click listener later reads from. The drawer menu launches the app's other
 * screens, and its exit entry goes through close() for a confirmation dialog.
 */
package skripsi.spk;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONObject;

public class berita extends AppCompatActivity{
    /**
     * Loading dialog shown by query_data and dismissed by both the success and the failure
     * callback; it is not cancelable, so the user waits until one of them runs.
     */
    ProgressDialog mDialog;
    ListView mListView;
    /**
     * Shared between the list view, the download callback that fills it and the click listener
     * that reads the tapped row back.
     */
    JSONAdapterBerita mJSONAdapter;
    private Toolbar toolbar;
    private NavigationView navigationView;
    private DrawerLayout drawerLayout;
    private int warnaTema;
    private setting setting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.berita);

        mListView = (ListView) findViewById(R.id.listViewBerita);

        setting = new setting(this);
        // The colour stored under "intWarna" is used, or the parsed default when no value is
        // stored; it is applied only to the toolbar below.
        warnaTema   = setting.getIntSetting("intWarna", Color.parseColor("#2196f3"));

        mJSONAdapter = new JSONAdapterBerita(this, getLayoutInflater());

        mListView.setAdapter(mJSONAdapter);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position indexes the adapter's JSON objects directly, so row 0 is
                // the first element of the downloaded "item" array.
                JSONObject jsonObject = mJSONAdapter.getItem(position);
                // optString with an empty default means a row lacking "judul", "keterangan" or
                // "deskripsi" still opens the detail screen, with an empty string in that extra
                // instead of throwing.
                String judul = jsonObject.optString("judul", "");
                Intent detailIntent = new Intent(berita.this,detailBerita.class);
                detailIntent.putExtra("judul",judul);

                String keterangan = jsonObject.optString("keterangan","");
                detailIntent.putExtra("keterangan", keterangan);

                String deskripsi = jsonObject.optString("deskripsi","");
                detailIntent.putExtra("deskripsi",deskripsi);

                // All three fields travel as Intent extras under the same keys as the JSON fields.
                startActivity(detailIntent);
            }
        });

        // The dialog must exist before query_data runs, because query_data calls show() on it at
        // once; swapping these steps would dereference a null field.
        mDialog = new ProgressDialog(berita.this);
        mDialog.setMessage("Sedang memuat berita");
        mDialog.setCancelable(false);
        query_data();

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Berita");
        toolbar.setBackgroundColor(warnaTema);
        setSupportActionBar(toolbar);

        navigationView = (NavigationView) findViewById(R.id.navigation_view);
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                // Flips the tapped item's checked state on every selection, so tapping a checked
                // item unchecks it.
                if(menuItem.isChecked()) {
                    menuItem.setChecked(false);
                } else {
                    menuItem.setChecked(true);
                }
                // drawerLayout is only assigned further down in onCreate, but this listener fires
                // on a user tap after onCreate has returned, so the field is set by then.
                drawerLayout.closeDrawers();

                // Each known menu id starts its screen on top of this one; the exit id asks for
                // confirmation through close(), and any other id only shows a short toast.
                switch(menuItem.getItemId()){
                    case R.id.searchKode:
                        Intent sc = new Intent(berita.this,deskripsikode.class);
                        startActivity(sc);
                        break;

                    case R.id.searchDeskripsi:
                        Intent sw = new Intent(berita.this,kodedeskripsi.class);
                        startActivity(sw);
                        break;

                    case R.id.eksplor:
                        Intent eks = new Intent(berita.this,eksplor.class);
                        startActivity(eks);
                        break;

                    case R.id.tabelKesesuaian:
                        Intent tk = new Intent(berita.this,tabelkesesuaian.class);
                        startActivity(tk);
                        break;

                    case R.id.korespondensi:
                        Intent kr = new Intent(berita.this,korespondensi.class);
                        startActivity(kr);
                        break;

                    case R.id.bookmark:
                        Intent bm = new Intent(berita.this,bookmark.class);
                        startActivity(bm);
                        break;

                    case R.id.unduh:
                        Intent un = new Intent(berita.this,unduh.class);
                        startActivity(un);
                        break;

                    case R.id.regulasi:
                        Intent reg = new Intent(berita.this,regulasi.class);
                        startActivity(reg);
                        break;

                    case R.id.faq:
                        Intent faq = new Intent(berita.this,faq.class);
                        startActivity(faq);
                        break;

                    case R.id.setting:
                        Intent set = new Intent(berita.this,setting_activity.class);
                        startActivity(set);
                        break;

                    case R.id.help:
                        Intent help = new Intent(berita.this,navigasiTutorial.class);
                        startActivity(help);
                        break;

                    case R.id.about:
                        Intent ab = new Intent(berita.this,about.class);
                        startActivity(ab);
                        break;

                    case R.id.exit:
                        close();
                        break;

                    default:
                        Toast.makeText(getApplicationContext(),"Something Wrong",Toast.LENGTH_SHORT).show();
                        break;
                }
                // Returning true marks the selection as handled for every id, the default branch
                // included.
                return true;
            }
        });
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer);
        // Links the drawer to the toolbar's navigation button; both overrides only delegate to the
        // superclass, so open and close behave as the stock toggle does.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this,drawerLayout,toolbar,R.string.openDrawer, R.string.closeDrawer){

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
        // Sets the toolbar icon to match whether the drawer is currently open, after the toggle
        // has been registered as the drawer's listener.
        actionBarDrawerToggle.syncState();
    }
    /**
     * Opens a non-cancelable yes/no dialog, so it can only be left through one of its two buttons.
     */
    public void close(){
        new AlertDialog.Builder(this)
                .setMessage("Apakah Anda ingin Keluar?")
                .setCancelable(false)
                .setPositiveButton("Ya", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // On "Ya" the task is sent to the background and then this process is
                        // ended, so no further lifecycle callbacks of this activity run.
                        moveTaskToBack(true);
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(0);
                    }
                })
                .setNegativeButton("Tidak", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // On "Tidak" the dialog is closed and the screen stays as it was.
                        dialog.cancel();
                    }
                }).show();
    }
    /**
     * Downloads the news list asynchronously; the JSON callbacks run later, after onCreate has
     * continued with the toolbar and drawer setup.
     */
    public void query_data() {
        String url = "http://spk.example/berita.php";

        AsyncHttpClient client = new AsyncHttpClient();

        // Shown before the request starts so the dialog covers the whole wait; each of the two
        // callbacks below dismisses it.
        mDialog.show();

        client.get(url, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // menutup progress
                mDialog.dismiss();
                // log untuk memastikan hasil keluaran pada logcat
                Log.d("spk.example",jsonObject.toString());
                // Only the "item" array of the response is handed to the adapter, which the click
                // listener then reads rows from.
                mJSONAdapter.updateData(jsonObject.optJSONArray("item"));
            }

            @Override
            public void onFailure(int statusCode, Throwable throwable,JSONObject error) {
                // On any failure the dialog is closed, the user gets a connection message and the
                // status code plus the error text go to the log.
                mDialog.dismiss();
                Toast.makeText(getApplicationContext(),"Koneksi internet bermasalah",Toast.LENGTH_LONG).show();
                Log.e("spk.example", statusCode + " " + throwable.getMessage());
            }
        });
    }
}
