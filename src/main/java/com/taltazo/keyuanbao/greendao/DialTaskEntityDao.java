/*
 * Maps DialTaskEntity to the DIAL_TASK_ENTITY table for greenDAO. The six Properties set column
 * ordinals 0 to 5. Writes bind to parameter ordinal + 1, and reads take cursor column offset +
 * ordinal. The key is the autoincrement "_id". Properties, createTable, both bindValues, both
 * readEntity and the entity's full constructor must list columns in the same order. The DAO is
 * built from the DaoConfig that MyApp registers over the shared database.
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

public class DialTaskEntityDao extends AbstractDao<DialTaskEntity, Long> {

    /**
     * Must match the name quoted in the CREATE and DROP statements.
     */
    public static final String TABLENAME = "DIAL_TASK_ENTITY";

    /**
     * Properties of entity DialTaskEntity.
    */
    public static class Properties {
        /**
         * Only this property is flagged as primary key, and it is stored in the "_id" column.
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
    public void bindValues(DatabaseStatement stmt, DialTaskEntity o) {
        DialTaskEntity entity = o;
        // Cleared first because the statement is reused; a null field then stays unbound and is
        // stored as NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // The 1-based index is ordinal + 1; for example, Phone_count has ordinal 3 and binds
            // at 4.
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
            // The Integer count is widened to long for bindLong.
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

    /** Binds the entity values to the SQLite statement. */
    @Override
    public void bindValues(SQLiteStatement stmt, DialTaskEntity o) {
        DialTaskEntity entity = o;
        // Same bindings as the DatabaseStatement variant, on a raw SQLiteStatement. Keep both in step.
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
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at offset + 0; a NULL there gives null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** Reads an entity from the cursor. */
    @Override
    public DialTaskEntity readEntity(Cursor cursor, int offset) {
        // Each column is tested with isNull, since getInt and getLong would turn NULL into 0. A
        // task with no dialed_count stays null instead of reading as zero dialed.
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
    public Long updateKeyAfterInsert(DialTaskEntity o, long rowId) {
        // Copies the new row id into the entity so later updates and deletes of this object target
        // the inserted row.
        o.setId(rowId);
        return rowId;
    }
    
    /** Returns the key of the entity. */
    @Override
    public Long getKey(DialTaskEntity o) {
        DialTaskEntity entity = o;
        // A null entity gives a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** Copies the row at the cursor into an existing entity, in the same column order. */
    @Override
    public void readEntity(Cursor cursor, DialTaskEntity o, int offset) {
        DialTaskEntity entity = o;
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUser_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTask_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPhone_count(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setDialed_count(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setCreate_time(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    @Override
    public boolean hasKey(DialTaskEntity o) {
        // A null id marks the entity as not yet inserted.
        return o.getId() != null;
    }

    @Override
    public boolean isEntityUpdateable() {
        return true;
    }

    /** Creates the table; the key column is "_id", then one column per property. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists adds IF NOT EXISTS, so creating the table again is then a no-op; without it
        // a second create throws.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"DIAL_TASK_ENTITY\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT"
                + ", \"USER_ID\" INTEGER"
                + ", \"TASK_NAME\" TEXT"
                + ", \"PHONE_COUNT\" INTEGER"
                + ", \"DIALED_COUNT\" INTEGER"
                + ", \"CREATE_TIME\" TEXT"
                + ")");
    }

    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table throws.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DIAL_TASK_ENTITY\"");
    }
}
