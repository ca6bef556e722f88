/*
 * Saves, deletes and looks up StudentEmailEntity rows through a lazily created shared instance.
 * Null input to a write or delete returns without a database call, and each SQLException becomes
 * an IllegalArgumentException.
 */
package edu.welvedor.students.android.model.dao;

import edu.welvedor.students.android.model.database.DatabaseAccessor;
import edu.welvedor.students.android.model.entity.StudentEmailEntity;

import java.sql.SQLException;

@DatabaseAccessor.CreateOrmLiteTable(StudentEmailEntity.class)
public class StudentEmailDao extends DatabaseAccessor
{
    /**
     * Volatile so that a thread reading _instance outside the lock sees the object the locked path
     * assigned.
     */
    private static volatile StudentEmailDao _instance;
    private static final Object lock = new Object();

    private StudentEmailDao()
    {
    }

    //lazy initialization
    public static StudentEmailDao instance()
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
                _instance = new StudentEmailDao();
                _instance.initialize();
            }
            return _instance;
        }
    }

    private void initialize()
    {
    }

    /**
     * OrmLite's createOrUpdate chooses between insert and update by the entity's id field.
     */
    public void createUpdate(StudentEmailEntity student)
    {
        if (student == null)
        {
            return;
        }
        try
        {
            getDatabase().getDao(StudentEmailEntity.class).createOrUpdate(student);
        }
        catch (SQLException e)
        {
            throw new IllegalArgumentException("Can't createOrUpdateAll/update " + StudentEmailEntity.class.getSimpleName(), e);
        }
    }

    public void delete(StudentEmailEntity student)
    {
        if (student == null)
        {
            return;
        }
        try
        {
            getDatabase().getDao(StudentEmailEntity.class).delete(student);
        }
        catch (SQLException e)
        {
            throw new IllegalArgumentException("Can't delete " + StudentEmailEntity.class.getSimpleName(), e);
        }
    }

    /**
     * Looks the row up by the userName column and not by id. It returns the first match, or null
     * when no row has that userName.
     */
    public StudentEmailEntity get(String userName)
    {
        try
        {
            return (StudentEmailEntity) getDatabase().getDao(StudentEmailEntity.class).queryBuilder().where().eq("userName", userName).queryForFirst();
        }
        catch (SQLException e)
        {
            throw new IllegalArgumentException("Can't get " + StudentEmailEntity.class.getSimpleName(), e);
        }
    }
}
