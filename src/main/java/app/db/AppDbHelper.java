package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * The schema version comes from BaseDbHelper.
 */
public class AppDbHelper extends BaseDbHelper {
    public AppDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, null);
    }
}
