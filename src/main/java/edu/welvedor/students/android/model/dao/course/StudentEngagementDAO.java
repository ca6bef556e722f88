package edu.welvedor.students.android.model.dao.course;

import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;

import edu.welvedor.students.android.model.database.DatabaseAccessor;
import edu.welvedor.students.android.model.entity.course.StudentEngagementEntity;

import java.sql.SQLException;
import java.util.Collection;

import org.apache.commons.lang3.StringUtils;

/**
 * This accessor keeps one lazily created instance and turns ORMLite's SQLException into
 * IllegalArgumentException, so callers need not declare it.
 */
@DatabaseAccessor.CreateOrmLiteTable(StudentEngagementEntity.class)
/**
 * DB Access Object for StudentEngagementEntity.
 */
public class StudentEngagementDAO extends DatabaseAccessor {


    /**
     * Built on the first call to instance() and reused after that.
     */
    private static volatile StudentEngagementDAO _instance;
    /**
     * Guards creation of _instance so that only one instance is built.
     */
    private static final Object lock = new Object();


    /**
     * Private "singleton" constructor.
     */
    private StudentEngagementDAO() {
    }


    /**
     * Get the instance of the class.
     *
     * @return instance of the class
     */
    public static StudentEngagementDAO instance() {
        // Fast path: once the instance exists it is returned without taking the lock.
        if (_instance != null) {
            return _instance;
        }

        synchronized (lock) {
            // Checked again under the lock because another thread may have built the instance
            // while this one waited.
            if (_instance == null) {
                _instance = new StudentEngagementDAO();
                _instance.initialize();
            }

            return _instance;
        }
    }


    /**
     * Private initialization method.
     */
    private void initialize() {
    }


    /**
     * Create or update the given entity, then save to the shared database.
     *
     * @param object
     *            Entity to save
     */
    public void createOrUpdate(final StudentEngagementEntity object) {
        // A null entity is ignored, not reported.
        if (object == null) {
            return;
        }

        try {
            // ORMLite inserts when no row has the entity's id and updates that row otherwise.
            getDatabase().getDao(StudentEngagementEntity.class).createOrUpdate(object);
        } catch (final SQLException e) {
            throw new IllegalArgumentException("Can't createOrUpdateAll/update " + object.getClass().getSimpleName(), e);
        }
    }


    /**
     * Create or update the given collection of entities, then save to the
     * shared database.
     *
     * @param objects
     *            Collection of entities to save
     */
    public void createOrUpdate(final Collection<StudentEngagementEntity> objects) {
        if (objects == null || objects.isEmpty()) {
            return;
        }

        // Each entity is saved in its own call, so null elements are skipped and an exception on
        // one stops the loop before the rest are tried.
        for (final StudentEngagementEntity object : objects) {
            createOrUpdate(object);
        }
    }


    /**
     * Delete the given entity, then save to the shared database.
     *
     * @param object
     *            Entity to delete
     */
    public void delete(final StudentEngagementEntity object) {
        if (object == null) {
            return;
        }

        try {
            getDatabase().getDao(StudentEngagementEntity.class).delete(object);
        } catch (final SQLException e) {
            throw new IllegalArgumentException("Can't delete " + object.getClass().getSimpleName(), e);
        }
    }


    /**
     * Delete the given collection of entities, then save to the shared database.
     *
     * @param objects
     *            Collection of entities to delete
     */
    public void delete(final Collection<StudentEngagementEntity> objects) {
        // The empty check also guarantees that iterator().next() in the error message has an
        // element.
        if (objects == null || objects.isEmpty()) {
            return;
        }

        try {
            getDatabase().getDao(StudentEngagementEntity.class).delete(objects);
        } catch (final SQLException e) {
            throw new IllegalArgumentException("Can't createOrUpdateAll/update " + objects.iterator().next().getClass().getSimpleName(), e);
        }
    }


    /**
     * Return a student engagement by the id generated from courseVersionId and pidm.
     *
     * @param courseVersionId course version id; null or empty returns null
     * @param pidm student pidm; null or empty returns null
     * @return A student engagement entity instance
     */
    public StudentEngagementEntity getWithGenId(final String courseVersionId, final String pidm) {
        // Both values are needed to build the id; if either is missing, null is returned without a
        // query.
        if (StringUtils.isEmpty(courseVersionId) || StringUtils.isEmpty(pidm)) {
            return null;
        }

        try {
            final QueryBuilder<StudentEngagementEntity, ?> builder = getDatabase().getDao(StudentEngagementEntity.class).queryBuilder();
            // Rows are matched on the id that generateId builds from the two values, not on
            // separate columns.
            builder.where().eq("id", StudentEngagementEntity.generateId(courseVersionId, pidm));

            final PreparedQuery<StudentEngagementEntity> query = builder.prepare();

            // queryForFirst gives null when no row matches.
            return (StudentEngagementEntity) getDatabase().getDao(StudentEngagementEntity.class).queryForFirst(query);
        } catch (final SQLException e) {
            throw new IllegalArgumentException("Can't get" + StudentEngagementEntity.class.getSimpleName() + " for id " + StudentEngagementEntity.generateId(courseVersionId, pidm), e);
        }
    }


}
