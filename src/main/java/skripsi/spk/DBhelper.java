package skripsi.spk;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.sql.SQLException;

/**
 * Helper over the bundled database spk.db. The screens build it as a field, before the activity
 * has its context attached, so the constructor only keeps the context; the copy from the assets
 * (imporDB) happens in createDatabase and openDatabase.
 */
public class DBhelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "spk.db";
    private final Context context;

    public DBhelper(Context context) {
        super(context, DATABASE_NAME, null, 1);
        this.context = context;
    }

    /**
     * Puts the bundled database in place when it is not there yet.
     */
    public void createDatabase() throws IOException {
        new imporDB(context).createDatabase();
    }

    /**
     * Makes sure the database is in place before a screen reads it.
     */
    public void openDatabase() throws SQLException {
        try {
            createDatabase();
        } catch (IOException e) {
            throw new SQLException(e.getMessage(), e);
        }
    }

    // The tables come with the copied database.
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Closes the given cursors that are set, then the database, when a screen is destroyed.
     */
    public void close(Cursor... cursors) {
        for (Cursor cursor : cursors) {
            if (cursor != null) {
                cursor.close();
            }
        }
        close();
    }

    public void insertRowBookmark(String kode, String judul, String deskripsi, String klasifikasi, String tabel) {
        ContentValues values = new ContentValues();
        values.put("kode", kode);
        values.put("judul", judul);
        values.put("deskripsi", deskripsi);
        values.put("klasifikasi", klasifikasi);
        values.put("tabel", tabel);
        getWritableDatabase().insert("bookmark", null, values);
    }

    public void deleteOneBookmark(String kode, String tabel) {
        getWritableDatabase().delete("bookmark", "kode = ? AND tabel = ?", new String[]{kode, tabel});
    }
}
