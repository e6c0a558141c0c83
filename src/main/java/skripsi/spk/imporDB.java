/*
 * Puts the bundled SQLite file spk.db into the app's database folder and can copy it out to
 * external storage. createDatabase first asks checkDatabase whether the file already opens as a
 * database and calls copyDatabase only when it does not. Each step reports success or failure with
 * a toast.
 */
package skripsi.spk;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;

public class imporDB {

    private static final String DATABASE_NAME = "spk.db";
    Context context;

    public imporDB(Context c)
    {
        context = c;
    }

    /**
     * A copy failure is rethrown as an Error rather than an IOException.
     */
    public void createDatabase() throws IOException{
        boolean dbExist = checkDatabase();
        if(!dbExist){
            try {
                copyDatabase();
            } catch (IOException e) {
                throw new Error("Error copying database from assets");
            }
        }
    }

    public void copyDatabase() throws IOException {
        try{
            //Open your local db as the input stream
            File f = context.getDatabasePath(DATABASE_NAME).getParentFile();
            if (!f.exists()){
                f.mkdir();
            }
            InputStream myInput = context.getAssets().open(DATABASE_NAME);
            // Path to the just created empty db
            String outFileName = context.getDatabasePath(DATABASE_NAME).getPath();
            //Open the empty db as the output stream
            OutputStream myOutput = new FileOutputStream(outFileName);
            //transfer bytes from the inputfile to the outputfile
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at end of stream. Only the bytes actually read are written, so the
            // last partial buffer is copied exactly.
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }
            //Close the streams
            myOutput.flush();
            myOutput.close();
            myInput.close();
            Toast.makeText(context, "Impor berhasil", Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
            // A partial copy is removed and the failure goes on to createDatabase, so no screen
            // reads a missing or partial database.
            context.getDatabasePath(DATABASE_NAME).delete();
            throw new IOException(e.getMessage(), e);
        }
    }

    /**
     * Returns true only when the file opens read-only as a database. A missing or unreadable file
     * raises SQLiteException, which is swallowed here and yields false. The handle is closed at
     * once, since it is used only for the check.
     */
    public boolean checkDatabase(){
        SQLiteDatabase checkDB = null;
        try{
            String myPath = context.getDatabasePath(DATABASE_NAME).getPath();
            checkDB = SQLiteDatabase.openDatabase(myPath,null,SQLiteDatabase.OPEN_READONLY);
        }catch(SQLiteException e){}
        if(checkDB != null){
            checkDB.close();
        }
        return checkDB != null;
    }

    /**
     * Writes the current database to CAPI_Backup/spk.db on external storage, overwriting any
     * earlier backup there. mkdir does nothing if the folder already exists.
     */
    public void backupDB() {
        try {
            File sd = Environment.getExternalStorageDirectory();
            if (sd.canWrite()) {
                File currentDB = context.getDatabasePath(DATABASE_NAME);
                String backupDBPath = "/CAPI_Backup/spk.db";
                File backupdb = new File(sd, backupDBPath);
                File backupFolder = new File(sd.getPath() + "/CAPI_Backup/");
                backupFolder.mkdir();
                FileChannel src = new FileInputStream(currentDB).getChannel();
                FileChannel dst = new FileOutputStream(backupdb).getChannel();
                // Copies the whole file in one transfer, using the source size taken at this
                // moment.
                dst.transferFrom(src, 0, src.size());
                src.close();
                dst.close();
                Toast.makeText(context, "Backup berhasil", Toast.LENGTH_LONG).show();
            }else{
                Toast.makeText(context, "Backup gagal", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

}
