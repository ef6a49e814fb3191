/*
 * Fixes the greenDAO open helper's schema version at 1 for every subclass. This means a schema
 * change needs this number raised.
 */
package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.database.DatabaseOpenHelper;

public abstract class BaseDbHelper extends DatabaseOpenHelper {

    public BaseDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        // The version passed here is compared with the version stored in the database file. A
        // higher value makes the helper run its upgrade path.
        super(context, name, factory, 1);
    }
}
