// Stand-in for LitePal's FluentQuery (see LitePal.java): runs the caller's where clause, its values
// bound as parameters, on the model class's table.
package org.litepal;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FluentQuery {
    private final String[] conditions;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return query(modelClass, null);
    }

    public <T> T findFirst(Class<T> modelClass) {
        List<T> list = query(modelClass, "1");
        return list.isEmpty() ? null : list.get(0);
    }

    private <T> List<T> query(Class<T> modelClass, String limit) {
        String where = conditions == null || conditions.length == 0 ? null : conditions[0];
        String[] args = where == null ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
        List<T> list = new ArrayList<>();
        try (Cursor cursor = LitePal.getDatabase(modelClass).query(modelClass.getSimpleName(), null, where, args,
                null, null, "id", limit)) {
            while (cursor.moveToNext()) {
                list.add(LitePal.fromCursor(cursor, modelClass));
            }
        }
        return list;
    }
}
