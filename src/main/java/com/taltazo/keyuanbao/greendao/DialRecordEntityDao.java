/*
 * Maps DialRecordEntity to the DIAL_RECORD_ENTITY table for greenDAO. Properties gives each column
 * an ordinal from 0 to 7. bindValues writes fields into 1-based statement parameters (ordinal +
 * 1), and readEntity reads cursor columns at offset + ordinal. The key is the autoincrement "_id"
 * column. The column order in Properties, createTable, both bindValues, both readEntity and the
 * entity's full constructor must stay identical, or values land in the wrong columns. Instances
 * get their DaoConfig from the map MyApp builds over the shared database.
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

public class DialRecordEntityDao extends AbstractDao<DialRecordEntity, Long> {

    /**
     * Must match the table name quoted in createTable and dropTable.
     */
    public static final String TABLENAME = "DIAL_RECORD_ENTITY";

    /**
     * Properties of entity DialRecordEntity.
    */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, property name, primary-key flag and column name; only
         * Id is the key, and it is stored in "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Task_id = new Property(1, Long.class, "task_id", false, "TASK_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Phone = new Property(3, String.class, "phone", false, "PHONE");
        public final static Property Duration = new Property(4, Integer.class, "duration", false, "DURATION");
        public final static Property Type = new Property(5, Integer.class, "type", false, "TYPE");
        public final static Property Datetime = new Property(6, String.class, "datetime", false, "DATETIME");
        public final static Property Create_time = new Property(7, String.class, "create_time", false, "CREATE_TIME");
    }


    public DialRecordEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Binds the entity values to the wrapped database statement. */
    @Override
    public void bindValues(DatabaseStatement stmt, DialRecordEntity o) {
        DialRecordEntity entity = o;
        // Statements are reused, so old bindings are cleared first; a null field then leaves its
        // parameter unbound, which SQLite binds as NULL rather than the previous row's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Parameter index is ordinal + 1; for example, Task_id has ordinal 1 and binds to
            // index 2.
            stmt.bindLong(1, id);
        }
 
        Long task_id = entity.getTask_id();
        if (task_id != null) {
            stmt.bindLong(2, task_id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(4, phone);
        }
 
        Integer duration = entity.getDuration();
        if (duration != null) {
            // Integer values are widened to long, since the statement binds only longs for integer
            // columns.
            stmt.bindLong(5, duration);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(6, type);
        }
 
        String datetime = entity.getDatetime();
        if (datetime != null) {
            stmt.bindString(7, datetime);
        }
 
        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(8, create_time);
        }
    }

    /** Binds the entity values to the SQLite statement. */
    @Override
    public void bindValues(SQLiteStatement stmt, DialRecordEntity o) {
        DialRecordEntity entity = o;
        // Same bindings as the DatabaseStatement variant, on a raw SQLiteStatement. Keep both in step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long task_id = entity.getTask_id();
        if (task_id != null) {
            stmt.bindLong(2, task_id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(4, phone);
        }
 
        Integer duration = entity.getDuration();
        if (duration != null) {
            stmt.bindLong(5, duration);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(6, type);
        }
 
        String datetime = entity.getDatetime();
        if (datetime != null) {
            stmt.bindString(7, datetime);
        }
 
        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(8, create_time);
        }
    }

    /** Reads the key from the cursor. */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, which holds the key; a NULL
        // there yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** Reads an entity from the cursor. */
    @Override
    public DialRecordEntity readEntity(Cursor cursor, int offset) {
        // isNull is checked before each getter because getLong and getInt return 0 for NULL.
        // Without it a missing duration would read back as 0 and isDialed would wrongly be true.
        DialRecordEntity entity = new DialRecordEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // task_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // phone
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // duration
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // type
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // datetime
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // create_time
        );
        return entity;
    }
    
    /** Sets the row id on the entity after insert. */
    @Override
    public Long updateKeyAfterInsert(DialRecordEntity o, long rowId) {
        // Writes the generated row id back into the entity, so later updates and deletes of the
        // same object find its row.
        o.setId(rowId);
        return rowId;
    }
    
    /** Returns the key of the entity. */
    @Override
    public Long getKey(DialRecordEntity o) {
        DialRecordEntity entity = o;
        // A null entity has no key, so null is returned.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** Copies the row at the cursor into an existing entity, in the same column order. */
    @Override
    public void readEntity(Cursor cursor, DialRecordEntity o, int offset) {
        DialRecordEntity entity = o;
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTask_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPhone(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDuration(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setType(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setDatetime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCreate_time(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

    @Override
    public boolean hasKey(DialRecordEntity o) {
        // An entity with a null id counts as not yet inserted.
        return o.getId() != null;
    }

    @Override
    public boolean isEntityUpdateable() {
        return true;
    }

    /** Creates the table; the key column is "_id", then one column per property. */
    public static void createTable(Database db, boolean ifNotExists) {
        // AUTOINCREMENT keeps SQLite from reusing ids of deleted rows. TASK_ID is a plain INTEGER
        // with no foreign key, so its link to a task row is not enforced.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"DIAL_RECORD_ENTITY\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT"
                + ", \"TASK_ID\" INTEGER"
                + ", \"NAME\" TEXT"
                + ", \"PHONE\" TEXT"
                + ", \"DURATION\" INTEGER"
                + ", \"TYPE\" INTEGER"
                + ", \"DATETIME\" TEXT"
                + ", \"CREATE_TIME\" TEXT"
                + ")");
    }

    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist throws from execSQL.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DIAL_RECORD_ENTITY\"");
    }
}
