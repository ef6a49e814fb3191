// Stand-in for LitePal's entry class: LitePal is not served by Maven Central. It keeps the model
// classes in Android's own SQLite ("litepal.db"): one table per class, named after the class, with
// a column for each non-static, non-ignored field of a simple type and an automatic "id" key.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.litepal.annotation.Column;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LitePal {
    private static Context context;
    private static SQLiteDatabase database;
    private static final Set<Class<?>> created = new HashSet<>();

    /** Each start of the app (each Application) opens its own database. */
    public static synchronized void initialize(Context ctx) {
        context = ctx.getApplicationContext();
        if (database != null && database.isOpen()) {
            database.close();
        }
        database = null;
        created.clear();
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    public static synchronized SQLiteDatabase getDatabase(Class<?> modelClass) {
        if (database == null) {
            database = new SQLiteOpenHelper(context, "litepal.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            }.getWritableDatabase();
        }
        if (created.add(modelClass)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(modelClass.getSimpleName())
                    .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : columns(modelClass)) {
                Class<?> t = field.getType();
                String type = t == String.class ? "TEXT" : t == float.class || t == Float.class || t == double.class || t == Double.class ? "REAL" : "INTEGER";
                sql.append(", ").append(field.getName()).append(' ').append(type);
            }
            database.execSQL(sql.append(')').toString());
        }
        return database;
    }

    /** The stored fields of a model class: simple types, not static, not transient, not @Column(ignore = true), not "id". */
    public static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                Column column = field.getAnnotation(Column.class);
                int mod = field.getModifiers();
                Class<?> t = field.getType();
                boolean simple = t.isPrimitive() || t == String.class || Number.class.isAssignableFrom(t) || t == Boolean.class;
                if (simple && !Modifier.isStatic(mod) && !Modifier.isTransient(mod) && (column == null || !column.ignore())
                        && !field.getName().equalsIgnoreCase("id") && !field.getName().equals("baseObjId")) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    /**
     * The object's stored fields as column values. As in LitePal, null fields are left out, and so are
     * fields at their default value (0, false) when skipDefaults is set (update(id)).
     */
    public static ContentValues toValues(Object model, boolean skipDefaults) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(model.getClass())) {
                Object value = field.get(model);
                if (value == null || skipDefaults && (Boolean.FALSE.equals(value)
                        || value instanceof Number && ((Number) value).doubleValue() == 0)) {
                    continue;
                } else if (value instanceof Boolean) {
                    values.put(field.getName(), (Boolean) value ? 1 : 0);
                } else {
                    values.put(field.getName(), value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return values;
    }

    /** Reads the row under the cursor into a new model object, the "id" field included. */
    public static <T> T fromCursor(Cursor cursor, Class<T> modelClass) {
        try {
            java.lang.reflect.Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            T model = constructor.newInstance();
            long id = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
            ((org.litepal.crud.LitePalSupport) model).assignId(id);
            for (Field field : columns(modelClass)) {
                int index = cursor.getColumnIndex(field.getName());
                if (index < 0 || cursor.isNull(index)) {
                    continue;
                }
                Class<?> t = field.getType();
                if (t == String.class) field.set(model, cursor.getString(index));
                else if (t == int.class || t == Integer.class) field.set(model, cursor.getInt(index));
                else if (t == long.class || t == Long.class) field.set(model, cursor.getLong(index));
                else if (t == boolean.class || t == Boolean.class) field.set(model, cursor.getInt(index) != 0);
                else if (t == float.class || t == Float.class) field.set(model, cursor.getFloat(index));
                else if (t == double.class || t == Double.class) field.set(model, cursor.getDouble(index));
                else if (t == short.class || t == Short.class) field.set(model, cursor.getShort(index));
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
