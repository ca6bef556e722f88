/*
 * Stores StudentConnection rows through a lazily created shared instance. The id column identifies
 * the connected student and the myPidm column the user who owns the connection. Writes go one
 * entity at a time, even from the collection overload, and return early on null. Reads look a
 * connection up by id, test whether one exists, or list all connections for an owner. Each
 * SQLException is rethrown as an IllegalArgumentException.
 */
package edu.welvedor.students.android.model.dao;

import edu.welvedor.students.android.model.database.DatabaseAccessor;
import edu.welvedor.students.android.model.entity.StudentConnection;

import java.sql.SQLException;
import java.util.Collection;
import java.util.List;

@DatabaseAccessor.CreateOrmLiteTable(StudentConnection.class)
public class StudentConnectionDAO extends DatabaseAccessor
{
    /**
     * Volatile so that a thread reading _instance outside the lock sees the object the locked path
     * assigned.
     */
    private static volatile StudentConnectionDAO _instance;
    private static final Object lock = new Object();

    private StudentConnectionDAO()
    {
    }

    //lazy initialization
    public static StudentConnectionDAO instance()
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
                _instance = new StudentConnectionDAO();
                _instance.initialize();
            }
            return _instance;
        }
    }

    private void initialize()
    {
    }

    public void createUpdate(StudentConnection student)
    {
        if (student == null)
        {
            return;
        }
        try
        {
            getDatabase().getDao(StudentConnection.class).createOrUpdate(student);
        }
        catch (SQLException e)
        {
            throw new IllegalArgumentException("Can't createOrUpdateAll/update " + StudentConnection.class.getSimpleName(), e);
        }
    }

    /**
     * Each connection is saved by its own createUpdate call, so null elements are skipped. A
     * failure ends the loop with the earlier connections already stored.
     */
    public void createUpdate(Collection<StudentConnection> connections)
    {
        if (connections == null || connections.isEmpty())
        {
            return;
        }
        for (StudentConnection student : connections)
        {
            createUpdate(student);
        }
    }

    public void delete(StudentConnection student)
    {
        if (student == null)
        {
            return;
        }
        try
        {
            getDatabase().getDao(StudentConnection.class).delete(student);
        }
        catch (SQLException e)
        {
            throw new IllegalArgumentException("Can't delete " + StudentConnection.class.getSimpleName(), e);
        }
    }

    /**
     * Only null returns early here; an empty collection is still passed to OrmLite.
     */
    public void delete(Collection<StudentConnection> students)
    {
        if (students == null)
        {
            return;
        }
        try
        {
            getDatabase().getDao(StudentConnection.class).delete(students);
        }
        catch (SQLException e)
        {
            throw new IllegalArgumentException("Can't delete " + StudentConnection.class.getSimpleName(), e);
        }

    }

    public StudentConnection get(String studentId)
    {
        try
        {
            // Returns the first row whose id column equals studentId, or null when none matches.
            return (StudentConnection) getDatabase().getDao(StudentConnection.class).queryBuilder().where().eq("id", studentId).queryForFirst();
        }
        catch (SQLException e)
        {
            throw new IllegalArgumentException("Can't get " + StudentConnection.class.getSimpleName(), e);
        }
    }

    /**
     * Counts the matching rows instead of loading them. Any count above zero yields true, so two
     * rows with the same id still report the student as saved.
     */
    public boolean isStudentSaved(String studentId)
    {
        long count;
        try
        {
            count = getDatabase().getDao(StudentConnection.class).queryBuilder().where().eq("id", studentId).countOf();
        }
        catch (SQLException e)
        {
            throw new IllegalArgumentException("Can't get " + StudentConnection.class.getSimpleName(), e);
        }
        return count != 0;
    }

    public List<StudentConnection> getAllForUser(String userPidm)
    {
        try
        {
            // Filters on myPidm, so it returns the connections owned by userPidm and not a row
            // whose id is userPidm.
            return getDatabase().getDao(StudentConnection.class).queryBuilder().where().eq("myPidm", userPidm).query();
        }
        catch (SQLException e)
        {
            throw new IllegalArgumentException("Can't get " + StudentConnection.class.getSimpleName(), e);
        }
    }
}
