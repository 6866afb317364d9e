// Stand-in for LitePal's entry point: a small object store over Android's SQLite.
package org.litepal;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Opens one database, always named litepal.db, when a table is first needed, and creates each
 * model's table on its first use. Unlike LitePal, it reads no litepal.xml, so no database name,
 * version or list of mapped classes is configured, and a table that already exists never gains
 * columns.
 */
public class LitePal {

    private static final String DATABASE_NAME = "litepal.db";

    private static Context appContext;
    private static SQLiteDatabase database;
    private static final Set<String> createdTables = new HashSet<>();

    /**
     * Drops any database handle of an earlier Application and opens anew on first use.
     */
    public static synchronized void initialize(Context context) {
        if (database != null) {
            database.close();
            database = null;
        }
        createdTables.clear();
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return query(modelClass, null);
    }

    public static Query order(String orderBy) {
        return new Query(orderBy);
    }

    /** A query with an ORDER BY clause, as given by the caller. */
    public static class Query {
        private final String orderBy;

        Query(String orderBy) {
            this.orderBy = orderBy;
        }

        public <T> List<T> find(Class<T> modelClass) {
            return query(modelClass, orderBy);
        }
    }

    private static synchronized <T> List<T> query(Class<T> modelClass, String orderBy) {
        List<Field> fields = columnFields(modelClass);
        SQLiteDatabase db = tableFor(modelClass, fields);
        List<T> result = new ArrayList<>();
        try (Cursor cursor = db.query(tableName(modelClass), null, null, null, null, null, orderBy)) {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                T item = constructor.newInstance();
                for (Field field : fields) {
                    int index = cursor.getColumnIndex(field.getName());
                    if (index >= 0) {
                        readColumn(cursor, index, field, item);
                    }
                }
                result.add(item);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot read " + modelClass.getName(), e);
        }
        return result;
    }

    private static void readColumn(Cursor cursor, int index, Field field, Object item)
            throws IllegalAccessException {
        Class<?> type = field.getType();
        if (type == String.class) {
            field.set(item, cursor.isNull(index) ? null : cursor.getString(index));
        } else if (type == long.class) {
            field.setLong(item, cursor.getLong(index));
        } else if (type == int.class) {
            field.setInt(item, cursor.getInt(index));
        } else if (type == boolean.class) {
            field.setBoolean(item, cursor.getInt(index) != 0);
        }
    }

    /**
     * The stored fields: declared non-static, non-transient fields of the class and of its
     * superclasses up to LitePalSupport. Used by LitePalSupport too.
     */
    public static List<Field> columnFields(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class;
                c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                    continue;
                }
                Class<?> type = field.getType();
                if (type != String.class && type != long.class && type != int.class && type != boolean.class) {
                    // LitePal also stores float, double, Date and other field types, but here any
                    // such field throws.
                    throw new IllegalArgumentException("Unsupported field type: " + field);
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    public static String tableName(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase(Locale.ROOT);
    }

    /**
     * Opens the database if needed and creates the table of the class on first use.
     */
    public static synchronized SQLiteDatabase tableFor(Class<?> modelClass, List<Field> fields) {
        if (appContext == null) {
            throw new IllegalStateException("LitePal.initialize(context) was not called");
        }
        if (database == null || !database.isOpen()) {
            database = appContext.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
            createdTables.clear();
        }
        String table = tableName(modelClass);
        if (!createdTables.contains(table)) {
            // A field added after the table exists gets no column here: reads skip it, and
            // SQLiteDatabase.insert returns -1, so save gives false. LitePal instead adds columns
            // when the litepal.xml version rises.
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"")
                    .append(table).append("\" (\"id\" INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : fields) {
                if (!field.getName().equals("id")) {
                    sql.append(", \"").append(field.getName()).append("\" ")
                            .append(field.getType() == String.class ? "TEXT" : "INTEGER");
                }
            }
            sql.append(")");
            database.execSQL(sql.toString());
            createdTables.add(table);
        }
        return database;
    }
}
