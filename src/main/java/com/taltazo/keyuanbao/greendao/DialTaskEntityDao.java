package com.taltazo.keyuanbao.greendao;

import app.db.DaoSession;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import h.d.b.Property;
import h.d.b.a_2;
import h.d.b.e.c_2;
import h.d.b.g.DaoConfig;

/**
 * Properties ordinals, bind indexes (ordinal + 1) and cursor offsets (offset + ordinal) must stay
 * aligned.
 */
public class DialTaskEntityDao extends a_2 {

    public static final String TABLENAME = "DIAL_TASK_ENTITY";

    /**
     * Properties of entity DialTaskEntity.
    */
    public static class Properties {
        /**
         * The primary key lives in column "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property User_id = new Property(1, Long.class, "user_id", false, "USER_ID");
        public final static Property Task_name = new Property(2, String.class, "task_name", false, "TASK_NAME");
        public final static Property Phone_count = new Property(3, Integer.class, "phone_count", false, "PHONE_COUNT");
        public final static Property Dialed_count = new Property(4, Integer.class, "dialed_count", false, "DIALED_COUNT");
        public final static Property Create_time = new Property(5, String.class, "create_time", false, "CREATE_TIME");
    }


    public DialTaskEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Binds the entity values to the wrapped database statement. */
    @Override
    public void d(c_2 stmt, Object o) {
        DialTaskEntity entity = (DialTaskEntity) o;
        // Bindings are cleared first, so a null field stays NULL rather than reusing a value left
        // from an earlier entity.
        stmt.a.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.a.bindLong(1, id);
        }
 
        Long user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.a.bindLong(2, user_id);
        }
 
        String task_name = entity.getTask_name();
        if (task_name != null) {
            stmt.a.bindString(3, task_name);
        }
 
        Integer phone_count = entity.getPhone_count();
        if (phone_count != null) {
            // The Integer count is widened to long for bindLong.
            stmt.a.bindLong(4, phone_count);
        }
 
        Integer dialed_count = entity.getDialed_count();
        if (dialed_count != null) {
            stmt.a.bindLong(5, dialed_count);
        }
 
        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.a.bindString(6, create_time);
        }
    }

    /** Binds the entity values to the SQLite statement. */
    @Override
    public void c(SQLiteStatement stmt, Object o) {
        DialTaskEntity entity = (DialTaskEntity) o;
        // Same bindings as d, on a raw SQLiteStatement. Keep both methods in step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindLong(2, user_id);
        }
 
        String task_name = entity.getTask_name();
        if (task_name != null) {
            stmt.bindString(3, task_name);
        }
 
        Integer phone_count = entity.getPhone_count();
        if (phone_count != null) {
            stmt.bindLong(4, phone_count);
        }
 
        Integer dialed_count = entity.getDialed_count();
        if (dialed_count != null) {
            stmt.bindLong(5, dialed_count);
        }
 
        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(6, create_time);
        }
    }

    /** Reads the key from the cursor. */
    @Override
    public Object n(Cursor cursor, int offset) {
        // The key is the first column at offset. A NULL column gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** Reads an entity from the cursor. */
    @Override
    public Object m(Cursor cursor, int offset) {
        // Columns are read in Properties order, and each NULL becomes a null field.
        DialTaskEntity entity = new DialTaskEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // user_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // task_name
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // phone_count
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // dialed_count
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // create_time
        );
        return entity;
    }
    
    /** Sets the row id on the entity after insert. */
    @Override
    public Object r(Object o, long rowId) {
        ((DialTaskEntity) o).setId(rowId);
        // The id is set from the row id that insert assigned, and is returned boxed.
        return rowId;
    }
    
    /** Returns the key of the entity. */
    @Override
    public Object g(Object o) {
        DialTaskEntity entity = (DialTaskEntity) o;
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }
    
}
