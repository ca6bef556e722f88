/*
 * Lets subclasses share one process-wide OrmLite database, which must be installed with
 * setDatabase before any subclass is constructed. Each subclass constructor checks that database,
 * then creates the tables for the entity classes listed in its CreateOrmLiteTable annotation. It
 * locks on the shared database, so concurrent constructions create tables one at a time. reset
 * clears every table's rows through the helper's raw SQLite handle.
 */
package edu.welvedor.students.android.model.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import edu.welvedor.students.android.legacy.util.logging.Logger;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public abstract class DatabaseAccessor {

    public static final String TAG = DatabaseAccessor.class.getSimpleName();
    private static OrmLiteSqliteDatabase mDatabase;

    /**
     * Throws when setDatabase has not been called yet. getClass() reads the annotation of the
     * concrete subclass, and an annotation with no classes creates nothing.
     */
    protected DatabaseAccessor() {
        if (mDatabase == null)
            throw new RuntimeException(TAG + ": " +
                    "**DATABASE NOT SET** Use static method 'setDatabase' when starting " +
                    "application after initializing the database");
        synchronized (mDatabase) {
            CreateOrmLiteTable anno = getClass().getAnnotation(CreateOrmLiteTable.class);
            if (anno != null) {
                for (Class c : anno.value())
                    mDatabase.createTableIfNotExists(c);
            }
        }
    }

    protected OrmLiteSqliteDatabase getDatabase() {
        return mDatabase;
    }


    public static void setDatabase(OrmLiteSqliteDatabase db) {
        mDatabase = db;
    }

    /**
     * Resets the DB by deleting all rows from each table
     */
    public static void reset() {
        SQLiteDatabase db = mDatabase.getHelper().getReadableDatabase();
        // Each row of sqlite_master with type 'table' yields one DELETE, so tables are cleared
        // whether or not an annotation names them.
        Cursor c = db.rawQuery(
                "SELECT name FROM sqlite_master WHERE type = 'table'", null);
        try {
            if (c.moveToFirst()) {
                while (!c.isAfterLast()) {
                    db.execSQL("DELETE FROM " + c.getString(0));
                    c.moveToNext();
                }
            }
        } catch (Exception e) {
            // An exception ends the loop, so tables after the failing one keep their rows; the
            // error is logged, not rethrown.
            Logger.e(TAG, "Error deleting a table: ", e);
        } finally {
            c.close();
        }
    }

    /**
     * Lists the classes whose tables are created, if missing, when the
     * annotated accessor is constructed.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.TYPE})
    public @interface CreateOrmLiteTable {
        Class<?>[] value() default {};
    }
}
