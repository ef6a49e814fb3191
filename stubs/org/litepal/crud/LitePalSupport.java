// Stand-in for LitePal's model base class (see org/litepal/LitePal.java): save, update and
// saveOrUpdate write the object's stored fields to its table in Android's SQLite. As in LitePal,
// save and saveOrUpdate leave null fields unwritten, and update(id) also fields at 0 or false.
package org.litepal.crud;

import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.lang.reflect.Field;
import java.util.List;

public class LitePalSupport {
    protected long baseObjId;

    /** Sets the row id, and the model's own "id" field when it has one. */
    public void assignId(long id) {
        baseObjId = id;
        for (Class<?> c = getClass(); c != LitePalSupport.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField("id");
                field.setAccessible(true);
                if (field.getType() == int.class || field.getType() == Integer.class) field.set(this, (int) id);
                else if (field.getType() == long.class || field.getType() == Long.class) field.set(this, id);
                return;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Inserts the object as a new row, or updates its row when it was saved or loaded before. */
    public boolean save() {
        SQLiteDatabase db = LitePal.getDatabase(getClass());
        if (baseObjId > 0) {
            return write(baseObjId, false) > 0;
        }
        long id = db.insert(getClass().getSimpleName(), null, LitePal.toValues(this, false));
        if (id > 0) {
            assignId(id);
        }
        return id > 0;
    }

    /** Writes the object's stored fields to the row with this id; returns the rows changed. */
    public int update(long id) {
        return write(id, true);
    }

    private int write(long id, boolean skipDefaults) {
        return LitePal.getDatabase(getClass()).update(getClass().getSimpleName(), LitePal.toValues(this, skipDefaults),
                "id = ?", new String[]{String.valueOf(id)});
    }

    /** Updates every row the conditions match with this object, or saves it as a new row when none match. */
    public boolean saveOrUpdate(String... conditions) {
        if (conditions == null || conditions.length == 0) {
            return save();
        }
        List<? extends LitePalSupport> rows = LitePal.where(conditions).find(getClass());
        if (rows.isEmpty()) {
            baseObjId = 0;
            return save();
        }
        for (LitePalSupport row : rows) {
            write(row.baseObjId, false);
            assignId(row.baseObjId);
        }
        return true;
    }
}
