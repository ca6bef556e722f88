/*
 * Saves, deletes and looks up StudentInfoEntity rows through a lazily created shared instance. The
 * get method rebuilds the row id from pidm and userName, so a lookup finds a row only when the id
 * it was stored under is that same concatenation. Each SQLException becomes an
 * IllegalArgumentException.
 */
package edu.welvedor.students.android.model.dao;

import edu.welvedor.students.android.model.database.DatabaseAccessor;
import edu.welvedor.students.android.model.entity.StudentInfoEntity;

import java.sql.SQLException;

@DatabaseAccessor.CreateOrmLiteTable(StudentInfoEntity.class)
public class StudentInfoDao extends DatabaseAccessor
{
    /**
     * Volatile so that a thread reading _instance outside the lock sees the object the locked path
     * assigned.
     */
    private static volatile StudentInfoDao _instance;
    private static final Object lock = new Object();

    private StudentInfoDao()
    {
    }

    //lazy initialization
    public static StudentInfoDao instance()
    {
        // Fast path: once the instance exists it is returned without taking the lock.
        if (_instance != null)
        {
            return _instance;
        }
        synchronized (lock)
        {
            // Checked again inside the lock so that two racing threads create only one instance.
            if (_instance == null)
            {
                _instance = new StudentInfoDao();
                _instance.initialize();
            }
            return _instance;
        }
    }

    private void initialize()
    {
    }

    /**
     * Null input returns without a database call. Otherwise OrmLite inserts or updates the row,
     * depending on the entity's id field.
     */
    public void createUpdate(StudentInfoEntity student)
    {
        if (student == null)
        {
            return;
        }
        try
        {
            getDatabase().getDao(StudentInfoEntity.class).createOrUpdate(student);
        }
        catch (SQLException e)
        {
            throw new IllegalArgumentException("Can't create/update " + StudentInfoEntity.class.getSimpleName(), e);
        }
    }

    public void delete(StudentInfoEntity student)
    {
        if (student == null)
        {
            return;
        }
        try
        {
            getDatabase().getDao(StudentInfoEntity.class).delete(student);
        }
        catch (SQLException e)
        {
            throw new IllegalArgumentException("Can't delete " + StudentInfoEntity.class.getSimpleName(), e);
        }
    }

    /**
     * The id is pidm followed directly by userName. For example, pidm "123" and userName "jdoe"
     * give "123jdoe". A null argument becomes the text "null" through string concatenation. The
     * method returns the first match, or null when none exists.
     */
    public StudentInfoEntity get(String pidm, String userName)
    {
        try
        {
            String idString = pidm + userName;
            return (StudentInfoEntity) getDatabase().getDao(StudentInfoEntity.class).queryBuilder().where().eq("id", idString).queryForFirst();
        }
        catch (SQLException e)
        {
            throw new IllegalArgumentException("Can't get " + StudentInfoEntity.class.getSimpleName(), e);
        }
    }
}
