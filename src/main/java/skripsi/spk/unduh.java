/*
 * Shows a fixed list of seventeen PDF documents. On a tap it asks for confirmation, downloads the
 * chosen file into the pdfSPK folder on external storage and opens it in a PDF viewer. A tap first
 * calls unduh(position), which stores the row's fileName and fileURL in shared fields; the
 * confirmation dialog reads them, checkAndCreateDirectory makes the folder, and DownloadFileAsync
 * streams the file while a managed progress dialog shows the percentage. On success the task calls
 * showPdf, and on failure it shows a toast with the error. The toolbar takes its colour from a
 * stored setting, and a navigation drawer starts the app's other activities or asks to exit.
 */
package skripsi.spk;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class unduh extends AppCompatActivity {

    private ListView lv_unduh;
    List<RowItemUnduh> rowItems;
    /**
     * Row order here must match the position branches in unduh(int), where row 0 maps to the first
     * branch and row 16 to the last, so inserting or reordering titles means changing both.
     */
    String[] listUnduh = {
            "KBLI 2015",
            "KBLI 2009 Cetakan III",
            "KBKI 2013 - Komoditas Jasa (Seksi 5-9)",
            "KBKI 2012 Buku 4 - Komoditas Barang (Seksi 4)",
            "KBKI 2012 Buku 3 - Komoditas Barang (Seksi 3)",
            "KBKI 2012 Buku 2 - Komoditas Barang (Seksi 2)",
            "KBKI 2012 Buku 1 - Komoditas Barang (Seksi 0 dan 1)",
            "KBKI 2010",
            "KBJI 2014",
            "Tabel Kesesuaian KBJI 2014 - KBJI 2002",
            "Tabel Kesesuaian KBLI 2009 - KBLI 2005 Cetakan II",
            "Korespondensi KBKI dengan KKI 1998/1999 - KBLI 2009 - HS 2012, Buku 1",
            "Korespondensi KBKI dengan KKI 1998/1999 - KBLI 2009 - HS 2012, Buku 2",
            "Korespondensi KBKI dengan KKI 1998/1999 - KBLI 2009 - HS 2012, Buku 3",
            "Korespondensi KBKI dengan KKI 1998/1999 - KBLI 2009 - HS 2012, Buku 4",
            "Korespondensi KBKI dengan KKI 1998/1999 - KBLI 2009 - HS 2012, Buku 5",
            "Tabel Kesesuaian KBLI 2015 - KBLI 2009",
    };
    /**
     * Single-element arrays; every row uses element 0 of each, so all rows share the same two
     * icons.
     */
    Integer[] pdf = {R.drawable.pdf};
    Integer[] download = {R.drawable.download};
    private Toolbar toolbar;
    private NavigationView navigationView;
    private DrawerLayout drawerLayout;
    String url = " ";
    /**
     * Captured once when the activity is created; checkAndCreateDirectory and the download task
     * build paths from it, while showPdf calls Environment.getExternalStorageDirectory() again.
     */
    File rootDir = Environment.getExternalStorageDirectory();
    /**
     * Id passed to showDialog and dismissDialog; onCreateDialog builds the progress dialog only
     * for this value.
     */
    public static final int DIALOG_DOWNLOAD_PROGRESS = 0;
    /**
     * Assigned in onCreateDialog and updated from onProgressUpdate, so it exists only once
     * showDialog(DIALOG_DOWNLOAD_PROGRESS) has run.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Set by unduh(position) and read by the confirmation dialog and the download task, which
     * keeps its own copy of fileName.
     */
    public String fileName="";
    /**
     * Download address for fileName, set together with it by unduh(position) and passed to the
     * task's execute.
     */
    public String fileURL="";
    private setting setting;
    /**
     * Theme colour read in onCreate and applied to the toolbar background.
     */
    private int warnaTema;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.unduh);

        lv_unduh = (ListView)findViewById(R.id.listViewUnduh);

        setting = new setting(this);
        // Reads the stored colour under the key intWarna; when none is stored, #2196f3 is used.
        warnaTema = setting.getIntSetting("intWarna", Color.parseColor("#2196f3"));

        rowItems = new ArrayList<RowItemUnduh>();
        // Builds one row per title, so the list length follows listUnduh.
        for (int i = 0; i < listUnduh.length; i++) {
            RowItemUnduh item = new RowItemUnduh(pdf[0], listUnduh[i], download[0]);
            rowItems.add(item);
        }
        CustomListViewAdapterUnduh adapter = new CustomListViewAdapterUnduh(this,R.layout.list_unduh, rowItems);
        lv_unduh.setAdapter(adapter);
        // Called after setAdapter because getListViewSize measures rows through the adapter and
        // returns early if none is set.
        getListViewSize(lv_unduh);

        lv_unduh.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Must run before the dialog is built: it sets fileName, which the message text
                // below includes, and fileURL, which the Ya button downloads.
                unduh(position);
                AlertDialog.Builder builder = new AlertDialog.Builder(unduh.this);
                builder.setMessage("Apakah Anda ingin mengunduh file "+fileName+"?")
                        .setCancelable(false)
                        .setPositiveButton("Ya", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                // Creates the target folder first so the FileOutputStream in the
                                // task has an existing parent directory.
                                checkAndCreateDirectory("/pdfSPK");
                                // A new task each time, since an AsyncTask can be executed only
                                // once; its fileName field is copied from the activity here, when
                                // the task is constructed.
                                new DownloadFileAsync().execute(fileURL);

                            }
                        })
                        .setNegativeButton("Tidak", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        }).show();
            }
        });

        //------------------------start navigation----------------------------------//
        toolbar=(Toolbar)findViewById(R.id.toolbar);
        toolbar.setTitle("Unduh");
        toolbar.setBackgroundColor(warnaTema);
        setSupportActionBar(toolbar);
        navigationView = (NavigationView)findViewById(R.id.navigation_view);
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                // Toggles the checked state of the tapped item. drawerLayout is assigned later in
                // onCreate, but this listener only runs on a tap, after onCreate has finished.
                if(menuItem.isChecked())
                    menuItem.setChecked(false);
                else
                    menuItem.setChecked(true);

                //Closing drawer on item click
                drawerLayout.closeDrawers();


                // Each item id starts the matching activity; exit goes through close() for
                // confirmation, and an unknown id shows a short toast.
                switch (menuItem.getItemId()){
                    case R.id.searchKode:
                        Intent sc = new Intent(unduh.this, deskripsikode.class);
                        startActivity(sc);
                        break;
                    case R.id.searchDeskripsi:
                        Intent sw = new Intent(unduh.this, kodedeskripsi.class);
                        startActivity(sw);
                        break;
                    case R.id.eksplor:
                        Intent eks = new Intent(unduh.this, eksplor.class);
                        startActivity(eks);
                        break;
                    case R.id.tabelKesesuaian:
                        Intent tk = new Intent(unduh.this, tabelkesesuaian.class);
                        startActivity(tk);
                        break;
                    case R.id.korespondensi:
                        Intent kr = new Intent(unduh.this, korespondensi.class);
                        startActivity(kr);
                        break;
                    case R.id.bookmark:
                        Intent bm = new Intent(unduh.this, bookmark.class);
                        startActivity(bm);
                        break;
                    case R.id.unduh:
                        new Intent(unduh.this, unduh.class);
                        break;
                    case R.id.regulasi:
                        Intent reg = new Intent(unduh.this, regulasi.class);
                        startActivity(reg);
                        break;
                    case R.id.faq:
                        Intent faq1 = new Intent(unduh.this, faq.class);
                        startActivity(faq1);
                        break;
                    case R.id.setting:
                        Intent set = new Intent(unduh.this, setting_activity.class);
                        startActivity(set);
                        break;
                    case R.id.help:
                        Intent help = new Intent(unduh.this, navigasiTutorial.class);
                        startActivity(help);
                        break;
                    case R.id.about:
                        Intent ab = new Intent(unduh.this, about.class);
                        startActivity(ab);
                        break;
                    case R.id.exit:
                        close();
                        break;
                    default:
                        Toast.makeText(getApplicationContext(),"Something Wrong", Toast.LENGTH_SHORT).show();
                }
                return true;
            }
        });

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer);
        // The toggle links the toolbar's navigation button to the drawer; the overridden callbacks
        // only call the superclass.
        ActionBarDrawerToggle actionBarDrawerToggle =  new ActionBarDrawerToggle(this, drawerLayout, toolbar,R.string.openDrawer, R.string.closeDrawer){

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
        // Makes the toolbar indicator match the drawer's current open or closed state.
        actionBarDrawerToggle.syncState();
        //------------------------end navigation----------------------------------//
    }

    /**
     * Joins rootDir and dirName as a plain string, so dirName must start with a slash, as /pdfSPK
     * does; mkdirs also creates any missing parents, and an existing folder is left as it is.
     */
    public void checkAndCreateDirectory(String dirName){
        File new_dir = new File( rootDir + dirName );
        if( !new_dir.exists() ){
            new_dir.mkdirs();
        }
    }

    /**
     * Runs the download off the main thread. onPreExecute shows the progress dialog,
     * doInBackground writes the file and returns null on success or a message on failure, and
     * onPostExecute on the main thread closes the dialog and acts on that result.
     */
    class DownloadFileAsync extends AsyncTask<String, String, String>{
        // The file chosen when the download was confirmed; a later choice does not change it.
        private final String fileName = unduh.this.fileName;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Creates the progress dialog through onCreateDialog on first use, which also sets
            // mProgressDialog before any progress update arrives.
            showDialog(DIALOG_DOWNLOAD_PROGRESS);
        }

        protected String doInBackground(String...aurl) {
            int count;

            try {

                // aurl[0] is the fileURL passed to execute.
                URL url = new URL(aurl[0]);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("GET");
                connection.setDoOutput(false);
                connection.connect();
                // The length comes from this connection and is -1 when the server sends none; the
                // bytes themselves are read below through url.openStream(), a separate stream from
                // the same URL.
                int lenghtOfFile = connection.getContentLength();
                // The folder name here must stay the same as in checkAndCreateDirectory("/pdfSPK")
                // and in showPdf(), or the viewer opens a different path than the one written.
                // fileName is the task's own, taken when the download was confirmed. Both streams
                // are closed when the block ends, on success or failure.
                try (FileOutputStream fos = new FileOutputStream(new File(rootDir + "/pdfSPK",fileName));
                     InputStream is = new BufferedInputStream(url.openStream() ,8192)) {
                    byte[] buffer = new byte[1024];
                    long total = 0;

                    // Reads up to 1024 bytes at a time until read returns -1 at the end of the
                    // stream, writing exactly count bytes each pass so a short final read adds no
                    // extra bytes.
                    while ((count=is.read(buffer)) != -1) {
                        total += count;
                        // publishing the progress, when the server gives the length....
                        if (lenghtOfFile > 0) {
                            // total is a long, so total*100 does not overflow before dividing; for
                            // a 2048-byte file, after the first 1024 bytes this gives
                            // 1024*100/2048 = 50.
                            publishProgress(""+(int)((total*100)/lenghtOfFile));
                        }
                        fos.write(buffer, 0, count);
                    }
                }

            } catch (Exception e) {
                // A failure is logged and handed to onPostExecute, which then shows it instead of
                // opening the file.
                Log.d("", e.toString());
                return "Gagal mengunduh file " + fileName;
            }
            // null tells onPostExecute the download succeeded.
            return null;
        }

        protected void onProgressUpdate(String... progress) {
            Log.d("",progress[0]);
            // The string comes from publishProgress above and holds a whole-number percentage such
            // as 50, matching the bar's maximum of 100.
            mProgressDialog.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        protected void onPostExecute(String error) {
            // Closes the dialog on both outcomes, before opening the file or showing the error.
            dismissDialog(DIALOG_DOWNLOAD_PROGRESS);
            if (error == null) {
                // Uses the task's own fileName, so the file opened is the one just written.
                showPdf(fileName);
            } else {
                Toast.makeText(unduh.this, error, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case DIALOG_DOWNLOAD_PROGRESS: //we set this to 0
                mProgressDialog = new ProgressDialog(this);
                mProgressDialog.setMessage("Sedang mengunduh file......");
                mProgressDialog.setIndeterminate(false);
                mProgressDialog.setMax(100);
                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                mProgressDialog.setCancelable(true);
                mProgressDialog.show();
                return mProgressDialog;
            default:
                return null;
        }
    }

    /**
     * Sets the list's height to fit every row, so the list does not scroll by itself. Each row
     * view is created through the adapter and measured with measure(0, 0), an unspecified size,
     * and then the divider heights between rows are added; for 17 rows of 100 pixels with 2-pixel
     * dividers the height is 1700 + 2*16 = 1732.
     */
    public void getListViewSize(ListView myListView) {
        ListAdapter myListAdapter = myListView.getAdapter();
        if (myListAdapter == null) {
            //no adapter, nothing to measure
            return;
        }
        //set listAdapter in loop for getting final size
        int totalHeight = 0;
        for (int size = 0; size < myListAdapter.getCount(); size++) {
            View listItem = myListAdapter.getView(size, null, myListView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        //setting listview item in adapter
        ViewGroup.LayoutParams params = myListView.getLayoutParams();
        params.height = totalHeight + (myListView.getDividerHeight() * (myListAdapter.getCount() - 1));
        myListView.setLayoutParams(params);
    }

    public void showPdf(String fileName){

        // Builds the same path the task writes to, the pdfSPK folder under external storage.
        File file = new File(Environment.getExternalStorageDirectory()+"/pdfSPK/"+fileName);

        PackageManager packageManager = getPackageManager();
        Intent testIntent = new Intent(Intent.ACTION_VIEW);
        testIntent.setType("application/pdf");
        // Checks for any activity that can view PDF data before starting one, so a device without
        // a viewer gets a toast instead of a failed startActivity.
        if (packageManager.queryIntentActivities(testIntent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty()) {
            Toast.makeText(this, "Tidak ada aplikasi untuk membuka file PDF", Toast.LENGTH_LONG).show();
            return;
        }

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // A file URI pointing directly at the downloaded file.
        Uri uri = Uri.fromFile(file);
        intent.setDataAndType(uri, "application/pdf");
        startActivity(intent);
    }

    // untuk mendapatkan file name dan file url nya
    public void unduh(int position){

        // Maps a list position to the saved file name and its download address; positions 0 to 16
        // follow the order of listUnduh. The saved name need not match the last part of the URL,
        // as position 16 shows. Any other position matches no branch and leaves both fields with
        // their previous values.
        if (position == 0){
            fileName = "Perka-KBLI-2015.pdf";
            fileURL = "https://www.bps.go.id/website/fileMenu/Perka-KBLI-2015.pdf";
        } else if (position == 1){
            fileName = "KBLI_2009_Cetakan_III.pdf";
            fileURL = "https://www.bps.go.id/website/fileMenu/KBLI_2009_Cetakan_III.pdf";
        } else if(position == 2){
            fileName = "KBKI-2013-Jasa.pdf";
            fileURL = "http://www.bps.go.id/website/fileMenu/KBKI-2013-Jasa.pdf";
        } else if(position == 3){
            fileName = "KBKI_2012_4.pdf";
            fileURL = "https://www.bps.go.id/website/fileMenu/KBKI_2012_4.pdf";
        } else if(position == 4){
            fileName = "KBKI_2012_3.pdf";
            fileURL = "https://www.bps.go.id/website/fileMenu/KBKI_2012_3.pdf";
        } else if(position == 5){
            fileName = "KBKI_2012_2.pdf";
            fileURL = "https://www.bps.go.id/website/fileMenu/KBKI_2012_2.pdf";
        } else if(position == 6){
            fileName = "KBKI_2012_1.pdf";
            fileURL = "https://www.bps.go.id/website/fileMenu/KBKI_2012_1.pdf";
        } else if(position == 7){
            fileName = "KBKI_2010.pdf";
            fileURL = "https://www.bps.go.id/website/fileMenu/KBKI_2010.pdf";
        } else if(position == 8){
            fileName = "KBJI-2014.pdf";
            fileURL = "https://www.bps.go.id/website/fileMenu/KBJI-2014.pdf";
        } else if(position == 9){
            fileName = "Tabel-Kesesuaian-KBJI-2014-dengan-KBJI-2002.pdf";
            fileURL = "https://www.bps.go.id/website/pdf_publikasi/Tabel-Kesesuaian-KBJI-2014-dengan-KBJI-2002.pdf";
        } else if(position == 10){
            fileName = "Tabel_Kesesuaian_KBLI_2009_2005_II.pdf";
            fileURL = "https://www.bps.go.id/website/fileMenu/Tabel_Kesesuaian_KBLI_2009_2005_II.pdf";
        } else if(position == 11){
            fileName = "Korespondensi-KBKI-dengan-KKI-1998-1999--KBLI-2009--HS-2012-Buku-1.pdf";
            fileURL = "https://www.bps.go.id/website/pdf_publikasi/Korespondensi-KBKI-dengan-KKI-1998-1999--KBLI-2009--HS-2012-Buku-1.pdf";
        } else if(position == 12){
            fileName = "Korespondensi-KBKI-dengan-KKI-1998-1999--KBLI-2009--HS-2012-Buku-2--.pdf";
            fileURL = "https://www.bps.go.id/website/pdf_publikasi/Korespondensi-KBKI-dengan-KKI-1998-1999--KBLI-2009--HS-2012-Buku-2--.pdf";
        } else if(position == 13){
            fileName = "Korespondensi-KBKI-dengan-KKI-1998-1999--KBLI-2009--HS-2012-Buku-3.pdf";
            fileURL = "https://www.bps.go.id/website/pdf_publikasi/Korespondensi-KBKI-dengan-KKI-1998-1999--KBLI-2009--HS-2012-Buku-3.pdf";
        } else if(position == 14){
            fileName = "Korespondensi-KBKI-dengan-KKI-1998-1999--KBLI-2009--HS-2012-Buku-4.pdf";
            fileURL = "https://www.bps.go.id/website/pdf_publikasi/Korespondensi-KBKI-dengan-KKI-1998-1999--KBLI-2009--HS-2012-Buku-4.pdf";
        } else if(position == 15){
            fileName = "Korespondensi-KBKI-dengan-KKI-1998-1999--KBLI-2009--HS-2012-Buku-5.pdf";
            fileURL = "https://www.bps.go.id/website/pdf_publikasi/Korespondensi-KBKI-dengan-KKI-1998-1999--KBLI-2009--HS-2012-Buku-5.pdf";
        }  else if(position == 16){
            fileName = "Tabel_Kesesuaian_KBLI_2015_2009.pdf";
            fileURL = "https://www.bps.go.id/website/pdf_publikasi/TABEL-KESESUAIAN-LAPANGAN-USAHA--KBLI-2015--KBLI-2009.pdf";
        }
    }

    /**
     * Asks for confirmation. On Ya it sends the task to the background and then ends the app's
     * process; on Tidak it only closes the dialog.
     */
    public void close(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Apakah Anda ingin Keluar?")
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
}
