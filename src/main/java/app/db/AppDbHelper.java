/*
 * Creates the database tables for dial records, dial tasks and history when a new database file is
 * first opened. It relies on the base helper for the schema version.
 */
package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.taltazo.keyuanbao.greendao.DialRecordEntityDao;
import com.taltazo.keyuanbao.greendao.DialTaskEntityDao;
import com.taltazo.keyuanbao.greendao.HistoryEntityDao;

import org.greenrobot.greendao.database.Database;

public class AppDbHelper extends BaseDbHelper {
    public AppDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        // The third argument is passed as null, so a caller's cursor factory never reaches the
        // base helper.
        super(context, name, null);
    }

    @Override
    public void onCreate(Database db) {
        // With false as the flag, plain CREATE TABLE statements run. This is fine here because
        // onCreate runs only once, on a database that has no tables yet.
        DialRecordEntityDao.createTable(db, false);
        DialTaskEntityDao.createTable(db, false);
        HistoryEntityDao.createTable(db, false);
    }

}
