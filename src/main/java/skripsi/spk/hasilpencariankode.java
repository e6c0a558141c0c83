package skripsi.spk;

import android.database.Cursor;

/**
 * Results of kodedeskripsi: the rows of dataTabel whose kode begins with the typed code, shown and
 * opened as hasilpencarian does.
 */
public class hasilpencariankode extends hasilpencarian {

    @Override
    protected Cursor cari() {
        return db.rawQuery("SELECT * FROM " + msg_tabel + " WHERE kode LIKE ? ORDER BY kode", new String[]{msg_keyword + "%"});
    }
}
