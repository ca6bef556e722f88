/*
 * Stores and looks up StudentPrivacy rows through the OrmLite DAO that the inherited getDatabase()
 * supplies, with one shared instance obtained from instance(). The single-row write and delete
 * return early on null input. The collection write loops over the single-row write, so each
 * element is saved by its own call, while the collection delete hands the whole batch to OrmLite
 * in one call. Each SQLException is rethrown as an unchecked IllegalArgumentException that keeps
 * the cause, and lookups filter on the pidm column.
 */
package edu.welvedor.students.android.model.dao;

import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;

import edu.welvedor.students.android.model.database.DatabaseAccessor;
import edu.welvedor.students.android.model.entity.StudentPrivacy;

import java.sql.SQLException;
import java.util.Collection;

@DatabaseAccessor.CreateOrmLiteTable(StudentPrivacy.class)
public class PrivacySettingsDAO extends DatabaseAccessor
{
    /**
     * Volatile so that a thread reading _instance outside the lock sees the object the locked path
     * assigned.
     */
    private static volatile PrivacySettingsDAO _instance;
    private static final Object lock = new Object();

    private PrivacySettingsDAO()
    {
    }

    //lazy initialization
    public static PrivacySettingsDAO instance()
    {
        // Fast path: once the instance exists it is returned without taking the lock.
        if (_instance != null)
        {
            return _instance;
        }
        synchronized (lock)
        {
            // Checked again inside the lock so that two threads that both passed the first check
            // still create only one instance.
            if (_instance == null)
            {
                _instance = new PrivacySettingsDAO();
                _instance.initialize();
            }
            return _instance;
        }
    }

    private void initialize()
    {
    }

    public void createOrUpdate(StudentPrivacy object)
    {
        if (object == null)
        {
            return;
        }
        try
        {
            getDatabase().getDao(StudentPrivacy.class).createOrUpdate(object);
        }
        catch (SQLException e)
        {
            throw new IllegalArgumentException("Can't createOrUpdateAll/update " + object.getClass().getSimpleName(), e);
        }
    }

    /**
     * Each element goes through the single-object overload, so null elements are skipped. A
     * failure on one element ends the loop after the earlier elements are already stored, since
     * this method opens no transaction.
     */
    public void createOrUpdate(Collection<StudentPrivacy> objects)
    {
        if (objects == null || objects.isEmpty())
        {
            return;
        }
        for (StudentPrivacy object : objects)
        {
            createOrUpdate(object);
        }
    }

    public void delete(StudentPrivacy object)
    {
        if (object == null)
        {
            return;
        }
        try
        {
            getDatabase().getDao(StudentPrivacy.class).delete(object);
        }
        catch (SQLException e)
        {
            throw new IllegalArgumentException("Can't delete " + object.getClass().getSimpleName(), e);
        }
    }

    /**
     * A null or empty collection returns early; otherwise the batch goes to OrmLite's
     * delete(Collection) in one call.
     */
    public void delete(Collection<StudentPrivacy> objects)
    {
        if (objects == null || objects.isEmpty())
        {
            return;
        }
        try
        {
            getDatabase().getDao(StudentPrivacy.class).delete(objects);
        }
        catch (SQLException e)
        {
            throw new IllegalArgumentException("Can't createOrUpdateAll/update " + objects.iterator().next().getClass().getSimpleName(), e);
        }

    }

    /**
     * Returns the first row whose pidm column equals the argument. It returns null when pidm is
     * null or empty, and also when no row matches, because queryForFirst yields null on no match.
     */
    public StudentPrivacy get(String pidm)
    {
        if (pidm == null || pidm.isEmpty())
        {
            return null;
        }

        try
        {
            QueryBuilder qb = getDatabase().getDao(StudentPrivacy.class).queryBuilder();
            qb.where().eq("pidm", pidm);
            PreparedQuery pq = qb.prepare();

            return (StudentPrivacy) getDatabase().getDao(StudentPrivacy.class).queryForFirst(pq);
        }
        catch (SQLException e)
        {
            throw new IllegalArgumentException("Can't get" + StudentPrivacy.class.getSimpleName() + " for pidm " + pidm, e);
        }
    }
}
