package edu.welvedor.students.host

import android.content.Context
import edu.welvedor.students.android.model.database.OrmLiteSqliteDatabase

/**
 * The legacy store as a new process opens it. Its one-per-process instance outlives a test in
 * this JVM, and Robolectric closes the database file under it when the test ends.
 */
fun freshOrmLite(context: Context): OrmLiteSqliteDatabase {
    OrmLiteSqliteDatabase::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
    return OrmLiteSqliteDatabase.instance(context)
}
