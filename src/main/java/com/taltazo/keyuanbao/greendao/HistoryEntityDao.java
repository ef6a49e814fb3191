/*
 * Maps HistoryEntity objects to rows of the HISTORY_ENTITY table for greenDAO's AbstractDao, which
 * calls these overrides when it inserts, updates, loads and deletes. The Properties ordinals 0 to
 * 3 fix the column order used everywhere: bind positions 1 to 4 on write, cursor offsets i+0 to
 * i+3 on read, and the column order in createTable. The id is an autoincrement key. An entity
 * inserted with a null id gets its row id written back through updateKeyAfterInsert, and hasKey
 * reports whether that has happened. createTable and dropTable are static and need no DAO
 * instance.
 */
package com.taltazo.keyuanbao.greendao;

import app.db.DaoSession;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class HistoryEntityDao extends AbstractDao<HistoryEntity, Long> {

    /**
     * Must match the quoted table name in the create and drop SQL below; change them together.
     */
    public static final String TABLENAME = "HISTORY_ENTITY";

    public HistoryEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static class Properties {
        /**
         * Each ordinal must equal the column's position in createTable and its cursor offset in
         * readEntity; Id maps to "_id" and is the only property flagged as primary key.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Type = new Property(1, String.class, "type", false, "TYPE");
        public static final Property Value = new Property(2, String.class, "value", false, "VALUE");
        public static final Property Create_time = new Property(3, String.class, "create_time", false, "CREATE_TIME");
    }

    @Override
    public void bindValues(SQLiteStatement statement, HistoryEntity obj) {
        HistoryEntity entity = obj;
        // Clearing first means a null field, which skips its bind, leaves that parameter NULL
        // instead of holding a value from an earlier bind of the same statement.
        statement.clearBindings();
        Long id = entity.getId();
        // A null id leaves position 1 unbound, so SQLite assigns the next autoincrement key on
        // insert.
        if (id != null) {
            statement.bindLong(1, id.longValue());
        }

        String type = entity.getType();
        if (type != null) {
            statement.bindString(2, type);
        }

        String value = entity.getValue();
        if (value != null) {
            statement.bindString(3, value);
        }

        String create_time = entity.getCreate_time();
        if (create_time != null) {
            statement.bindString(4, create_time);
        }
    }

    @Override
    public void bindValues(DatabaseStatement statement, HistoryEntity obj) {
        HistoryEntity entity = obj;
        // Same binding as the method above, done through greenDAO's statement wrapper. Keep both
        // in step.

        statement.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            statement.bindLong(1, id.longValue());
        }

        String type = entity.getType();
        if (type != null) {
            statement.bindString(2, type);
        }

        String value = entity.getValue();
        if (value != null) {
            statement.bindString(3, value);
        }

        String create_time = entity.getCreate_time();
        if (create_time != null) {
            statement.bindString(4, create_time);
        }
    }

    @Override
    public Long getKey(HistoryEntity obj) {
        HistoryEntity item = obj;
        // Returns null both for a null entity and for one that has not been inserted yet.
        if (item != null) {
            return item.getId();
        }
        return null;
    }

    @Override
    public HistoryEntity readEntity(Cursor cursor, int i) {
        String createTime = null;
        // i is the cursor index of the first entity column, so a query with other columns ahead
        // passes a nonzero offset; e.g. i=2 reads id from column 2 and create time from column 5.
        int idIndex = i + 0;
        Long id = cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex));
        int typeIndex = i + 1;
        String type = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
        int valueIndex = i + 2;
        String value = cursor.isNull(valueIndex) ? null : cursor.getString(valueIndex);
        int createTimeIndex = i + 3;
        if (!cursor.isNull(createTimeIndex)) {
            createTime = cursor.getString(createTimeIndex);
        }
        HistoryEntity historyEntity = new HistoryEntity(id, type, value, createTime);
        return historyEntity;
    }

    @Override
    public Long readKey(Cursor cursor, int i) {
        int idIndex = i + 0;
        // Reads only the key column, at the same offset readEntity uses for id.
        return cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex));
    }

    @Override
    public Long updateKeyAfterInsert(HistoryEntity obj, long rowId) {
        // Receives the row id SQLite generated, stores it on the entity so later updates and
        // deletes can find the row, and returns it as the key.
        obj.setId(rowId);
        return Long.valueOf(rowId);
    }

    /** Copies the row at the cursor into an existing entity, in the same column order. */
    @Override
    public void readEntity(Cursor cursor, HistoryEntity o, int offset) {
        HistoryEntity entity = o;
        // Every field is overwritten, with null for NULL columns, so nothing from the entity's
        // earlier state survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setValue(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCreate_time(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    public boolean hasKey(HistoryEntity o) {
        // An entity counts as keyed once it has any id, including 0.
        return o.getId() != null;
    }

    @Override
    public boolean isEntityUpdateable() {
        return true;
    }

    /** Creates the table; the key column is "_id", then one column per property. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true a repeated call does nothing once the table exists; with false it
        // fails. AUTOINCREMENT keeps SQLite from reusing ids of deleted rows.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"HISTORY_ENTITY\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT"
                + ", \"TYPE\" TEXT"
                + ", \"VALUE\" TEXT"
                + ", \"CREATE_TIME\" TEXT"
                + ")");
    }

    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping an absent table makes SQLite report an error.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HISTORY_ENTITY\"");
    }
}
