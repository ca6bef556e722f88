/*
 * Owns the single OrmLite open helper for the app's SQLite file, built once per process by
 * instance() with a fixed file name and schema version. The helper's create and upgrade callbacks
 * forward to this object's onCreate and onUpgrade. Both of those only log, so no table is made or
 * changed there; tables appear when createTableIfNotExists is called. DAOs and table creation both
 * go through the helper, and SQLExceptions from either are rethrown as IllegalArgumentException.
 */
package edu.welvedor.students.android.model.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import edu.welvedor.students.android.legacy.util.logging.Logger;

import java.sql.SQLException;

import timber.log.Timber;

public class OrmLiteSqliteDatabase {

    private static final String TAG = OrmLiteSqliteDatabase.class.getSimpleName();

    private OrmLiteSqliteOpenHelperExt helper;

    /**
     * Raising this makes the helper call onUpgrade on devices holding a file with a lower version,
     * and onUpgrade here only logs.
     */
    private static final int DATABASE_VERSION = 3;

    public OrmLiteSqliteOpenHelperExt getHelper() {
        return helper;
    }

    /**
     * The unsynchronized check serves every call after the first. The second check, under the
     * lock, keeps two racing first calls from building two helpers.
     */
    public static OrmLiteSqliteDatabase instance(Context app) {
        if (_instance != null) {
            return _instance;
        }
        synchronized (lock) {
            if (_instance == null) {
                // Initialize before publishing to the volatile field, so a thread on the fast path
                // never sees an instance without a helper.
                OrmLiteSqliteDatabase created = new OrmLiteSqliteDatabase();
                created.initialize(app);
                _instance = created;
            }
        }
        return _instance;
    }

    private static volatile OrmLiteSqliteDatabase _instance;
    private static final Object lock = new Object();

    private OrmLiteSqliteDatabase() {}


    private void initialize(Context app) {
        helper = new OrmLiteSqliteOpenHelperExt(app, "WGUDatabase.db", null, DATABASE_VERSION);
    }


    /**
     * _instance is not cleared, so instance() keeps returning this same object afterwards.
     */
    public void close() {
        helper.close();
    }

    /**
     * Called when the database is first created.
     */
    public void onCreate() {
        Logger.d(TAG, "onCreate");

    }

    public void onUpgrade(int oldVersion, int newVersion) {
        Logger.d(TAG, "onUpgrade");
    }

    public class OrmLiteSqliteOpenHelperExt extends OrmLiteSqliteOpenHelper {

        OrmLiteSqliteOpenHelperExt(Context context, String databaseName,
                                   SQLiteDatabase.CursorFactory factory, int databaseVersion) {
            super(context, databaseName, factory, databaseVersion);
        }

        @Override
        public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
            OrmLiteSqliteDatabase.this.onCreate();
        }

        @Override
        public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource,
                              int oldVersion, int newVersion) {
            OrmLiteSqliteDatabase.this.onUpgrade(oldVersion, newVersion);
        }
    }

    public void createTableIfNotExists(Class<?> clazz)
    {
        try {
            TableUtils.createTableIfNotExists(helper.getConnectionSource(), clazz);
        } catch (SQLException e) {
            Timber.e(e);
            throw new IllegalArgumentException("Unable to createOrUpdateAll table" + clazz, e);
        }
    }

    /**
     * The DAO comes back untyped, so each caller gives it the id type its entity uses.
     */
    public <T> Dao getDao(Class<T> clazz) {
        try {
            return helper.getDao(clazz);
        } catch (SQLException e) {
            throw new IllegalArgumentException("Unable to createOrUpdateAll dao", e);
        }
    }
}
