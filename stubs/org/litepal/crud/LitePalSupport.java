// Stand-in for LitePal's LitePalSupport: the base class of stored entities (save, update, delete).
package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Tracks saved state through a required long field named id and throws when the model has none,
 * whereas LitePal keeps that state in its own baseObjId, so its models need no id field.
 */
public class LitePalSupport {

    /**
     * Inserts the object and writes the new row id into its id field, or updates the row when the
     * object was saved before.
     */
    public boolean save() {
        synchronized (LitePal.class) {
            List<Field> fields = LitePal.columnFields(getClass());
            SQLiteDatabase db = LitePal.tableFor(getClass(), fields);
            Field idField = idField(fields);
            long id = readId(idField);
            if (id > 0 && writeRow(db, fields, id) > 0) {
                return true;
            }
            long newId = db.insert(LitePal.tableName(getClass()), null, values(fields));
            if (newId == -1) {
                return false;
            }
            writeId(idField, newId);
            return true;
        }
    }

    /** Writes the fields of this object to the row with the given id. */
    public int update(long id) {
        synchronized (LitePal.class) {
            List<Field> fields = LitePal.columnFields(getClass());
            SQLiteDatabase db = LitePal.tableFor(getClass(), fields);
            // Writes every column, zeros, false and null included, whereas LitePal's update(id)
            // skips fields left at default values unless setToDefault names them.
            return writeRow(db, fields, id);
        }
    }

    /** Removes the row of this object; afterwards the object counts as not saved. */
    public int delete() {
        synchronized (LitePal.class) {
            List<Field> fields = LitePal.columnFields(getClass());
            SQLiteDatabase db = LitePal.tableFor(getClass(), fields);
            Field idField = idField(fields);
            long id = readId(idField);
            if (id <= 0) {
                return 0;
            }
            int rows = db.delete(LitePal.tableName(getClass()), "id = ?", new String[] {String.valueOf(id)});
            writeId(idField, 0);
            return rows;
        }
    }

    private int writeRow(SQLiteDatabase db, List<Field> fields, long id) {
        return db.update(LitePal.tableName(getClass()), values(fields), "id = ?",
                new String[] {String.valueOf(id)});
    }

    private ContentValues values(List<Field> fields) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : fields) {
                String name = field.getName();
                if (name.equals("id")) {
                    continue;
                }
                Class<?> type = field.getType();
                if (type == String.class) {
                    values.put(name, (String) field.get(this));
                } else if (type == long.class) {
                    values.put(name, field.getLong(this));
                } else if (type == int.class) {
                    values.put(name, field.getInt(this));
                } else if (type == boolean.class) {
                    values.put(name, field.getBoolean(this) ? 1 : 0);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    private Field idField(List<Field> fields) {
        for (Field field : fields) {
            if (field.getName().equals("id") && field.getType() == long.class) {
                return field;
            }
        }
        throw new IllegalStateException(getClass().getName() + " has no long id field");
    }

    private long readId(Field idField) {
        try {
            return idField.getLong(this);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private void writeId(Field idField, long id) {
        try {
            idField.setLong(this, id);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
