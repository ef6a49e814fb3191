package com.taltazo.keyuanbao.greendao;

import app.db.DaoSession;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import h.d.b.a_2;
import h.d.b.d_2;

/**
 * Maps HistoryEntity to table HISTORY_ENTITY. The column order id, type, value, create_time is
 * shared by Properties, both bind methods and the cursor readers, so change them together.
 */
public class HistoryEntityDao extends a_2 {

    public static final String TABLENAME = "HISTORY_ENTITY";

    public HistoryEntityDao(h.d.b.g.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static class Properties {
        /**
         * The first argument is the column ordinal. Bind index is ordinal + 1 and cursor index is
         * offset + ordinal, e.g. Value is bound at 3 and read at i + 2.
         */
        public static final d_2 Id = new d_2(0, Long.class, "id", true, "_id");
        public static final d_2 Type = new d_2(1, String.class, "type", false, "TYPE");
        public static final d_2 Value = new d_2(2, String.class, "value", false, "VALUE");
        public static final d_2 Create_time = new d_2(3, String.class, "create_time", false, "CREATE_TIME");
    }

    @Override
    public void c(SQLiteStatement statement, Object obj) {
        HistoryEntity entity = (HistoryEntity) obj;
        // Clearing first means a null field leaves its slot unbound, which SQLite treats as NULL,
        // instead of keeping the previous entity's value.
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
    public void d(h.d.b.e.c_2 statement, Object obj) {
        HistoryEntity entity = (HistoryEntity) obj;
        // Same binding as the method above, done through the statement held in field a. Keep both
        // in step.
        statement.a.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            statement.a.bindLong(1, id.longValue());
        }

        String type = entity.getType();
        if (type != null) {
            statement.a.bindString(2, type);
        }

        String value = entity.getValue();
        if (value != null) {
            statement.a.bindString(3, value);
        }

        String create_time = entity.getCreate_time();
        if (create_time != null) {
            statement.a.bindString(4, create_time);
        }
    }

    @Override
    public Object g(Object obj) {
        HistoryEntity item = (HistoryEntity) obj;
        if (item != null) {
            // A null entity yields null rather than throwing.
            return item.getId();
        }
        return null;
    }

    @Override
    public Object m(Cursor cursor, int i) {
        String createTime = null;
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
    public Object n(Cursor cursor, int i) {
        int idIndex = i + 0;
        // Reads only the id column at offset i.
        return cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex));
    }

    @Override
    public Object r(Object obj, long rowId) {
        ((HistoryEntity) obj).setId(rowId);
        return Long.valueOf(rowId);
    }
}
