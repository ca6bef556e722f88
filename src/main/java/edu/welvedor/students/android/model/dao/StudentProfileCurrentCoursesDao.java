/*
 * Reads and writes CurrentCourses rows through a single lazily created shared accessor whose table
 * is declared by the class annotation. Each operation fetches the ORMLite Dao from getDatabase()
 * on every call and rethrows SQLException as the unchecked IllegalArgumentException with a short
 * message. Null or empty inputs return early without touching the database, so get returns null
 * for them.
 */
package edu.welvedor.students.android.model.dao;

import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;

import edu.welvedor.students.android.model.database.DatabaseAccessor;
import edu.welvedor.students.android.model.entity.CurrentCourses;

import java.sql.SQLException;
import java.util.List;

@DatabaseAccessor.CreateOrmLiteTable( CurrentCourses.class )
public class StudentProfileCurrentCoursesDao extends DatabaseAccessor {
    /**
     * Volatile so that a thread seeing a non-null value in the unlocked first check also sees the
     * fully constructed object.
     */
    private static volatile StudentProfileCurrentCoursesDao _instance;
    private static final Object lock = new Object();

    private StudentProfileCurrentCoursesDao() {

    }

    /**
     * Double-checked locking: the second null test inside the lock stops two threads that both
     * passed the first test from each creating an instance, and initialize runs once, right after
     * construction.
     */
    public static StudentProfileCurrentCoursesDao instance() {
        if (_instance == null) {
            synchronized (lock) {
                if (_instance == null) {
                    _instance = new StudentProfileCurrentCoursesDao();
                    _instance.initialize();
                }
            }
        }
        return _instance;

    }

    private void initialize() { }

    public void createOrUpdate( CurrentCourses object) {

        if (null == object)
            return;

        try {
            // ORMLite's createOrUpdate inserts when no row has this object's id and updates that
            // row otherwise.
            getDatabase().getDao( CurrentCourses.class ).createOrUpdate(object);
        } catch (SQLException e) {
            String message = "Can't createOrUpdateAll/update " + object.getClass().getSimpleName();
            throw new IllegalArgumentException(message, e);
        }

    }

    public void createOrUpdate(  List<CurrentCourses> objects ) {

        if (null == objects || objects.isEmpty())
            return;

        // Each element goes through the single-item overload, so null elements are skipped. A
        // failing element throws and stops the loop, leaving the elements before it already
        // written.
        for (CurrentCourses object : objects) {
            createOrUpdate(object);
        }

    }

    public void delete( CurrentCourses object ) {

        if (null == object)
            return;

        try {
            getDatabase().getDao( CurrentCourses.class ).delete(object);
        } catch (SQLException e) {
            String message = "Can't delete " + object.getClass().getSimpleName();
            throw new IllegalArgumentException(message, e);
        }

    }

    public void delete( List<CurrentCourses> objects ) {

        if (null == objects || objects.isEmpty())
            return;

        try {
            // Deletes the whole list in one Dao call, matching rows by their ids.
            getDatabase().getDao( CurrentCourses.class ).delete(objects);
        } catch (SQLException e) {
            String message = "Can't createOrUpdateAll/update " + objects.iterator().next().getClass().getSimpleName();
            throw new IllegalArgumentException(message, e);
        }

    }

    public CurrentCourses get( String pidm ) {

        if (null == pidm || pidm.isEmpty())
            return null;

        try {
        QueryBuilder<CurrentCourses, Integer> queryBuilder = getDatabase().getDao( CurrentCourses.class ).queryBuilder();

        // Matches the pidm column exactly. queryForFirst below yields the first matching row, or
        // null when none match, so when several rows share one pidm only one is returned.
        queryBuilder.where().eq("pidm", pidm );

        PreparedQuery<CurrentCourses> query = queryBuilder.prepare();

        return (CurrentCourses) getDatabase().getDao( CurrentCourses.class ).queryForFirst(query);
        } catch (SQLException e) {
            String message = "Can't get" + CurrentCourses.class.getSimpleName() + " for pidm " + pidm;
            throw new IllegalArgumentException(message, e);
        }

    }

}
