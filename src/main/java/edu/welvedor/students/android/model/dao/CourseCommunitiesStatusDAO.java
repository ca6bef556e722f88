/*
 * Stores and reads CourseCommunitiesStatusEntity rows through ORMLite, behind one lazily created
 * shared instance. Rows are looked up by the id column, which holds the course code, and deleteAll
 * first loads every row and then deletes that collection. Unlike the other accessors here, each
 * method declares SQLException and lets it reach the caller.
 */
package edu.welvedor.students.android.model.dao;

import com.j256.ormlite.stmt.QueryBuilder;

import edu.welvedor.students.android.legacy.data.entities.OffshoredEntities.CourseCommunitiesStatusEntity;
import edu.welvedor.students.android.model.database.DatabaseAccessor;

import java.sql.SQLException;
import java.util.List;

@DatabaseAccessor.CreateOrmLiteTable(CourseCommunitiesStatusEntity.class)
public class CourseCommunitiesStatusDAO extends DatabaseAccessor {
    /**
     * Being private, this constructor leaves instance() as the only source of objects.
     */
    private CourseCommunitiesStatusDAO() { /* prevents outside instantiation */ }

    // double-checked-locking singleton instance creation.
    private static volatile CourseCommunitiesStatusDAO _instance;
    private static final Object lock = new Object();

    // static factory
    public static CourseCommunitiesStatusDAO instance() {
        // Skips the lock once the volatile field has been set.
        if (_instance != null) return _instance;

        synchronized (lock) {
            // Re-checked inside the lock so that only one of several racing threads constructs the
            // object.
            if (_instance == null) {
                _instance = new CourseCommunitiesStatusDAO();
                _instance.initialize();
            }
            return _instance;
        }
    }

    /**
     * Runs once under the lock after construction; currently empty.
     */
    private void initialize() {
    }

    public void createOrUpdate(CourseCommunitiesStatusEntity courseCommunitiesStatusEntity) throws SQLException {
        getDatabase().getDao(CourseCommunitiesStatusEntity.class).createOrUpdate(courseCommunitiesStatusEntity);
    }

    public CourseCommunitiesStatusEntity getCourseCommunitiesStatus(String courseCode) throws SQLException {
        QueryBuilder<CourseCommunitiesStatusEntity, Object> builder = getDatabase().getDao(CourseCommunitiesStatusEntity.class).queryBuilder();
        builder.where().eq("id", courseCode);
        // The course code is matched against the id column; returns null when no row has that id.
        return builder.queryForFirst();
    }
    public List<CourseCommunitiesStatusEntity> getAll() throws SQLException {
        QueryBuilder<CourseCommunitiesStatusEntity, Object> builder = getDatabase().getDao(CourseCommunitiesStatusEntity.class).queryBuilder();
        return builder.query();
    }
    public void delete(CourseCommunitiesStatusEntity entity) throws SQLException {
        getDatabase().getDao(CourseCommunitiesStatusEntity.class).delete(entity);
    }
    public void deleteAll() throws SQLException {
        // Loads all rows and then deletes them as one collection, so this takes two database
        // calls; rows inserted between the two calls are not deleted.
        getDatabase().getDao(CourseCommunitiesStatusEntity.class).delete(getAll());
    }
}
