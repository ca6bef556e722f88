package edu.welvedor.students.android.model.dao.course;

import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;

import edu.welvedor.students.android.model.database.DatabaseAccessor;
import edu.welvedor.students.android.model.entity.course.V2CourseEntity;

import java.sql.SQLException;
import java.util.Collection;
import java.util.List;

/**
 * Getting this accessor also brings up the topic and subject accessors through initialize().
 */
@DatabaseAccessor.CreateOrmLiteTable(V2CourseEntity.class)
/**
 * DB Access Object for V2CourseEntity.
 */
public class V2CourseDAO extends DatabaseAccessor {


    /**
     * Built on the first call to instance() and reused after that.
     */
    private static volatile V2CourseDAO _instance;
    /**
     * Guards creation of _instance so that only one instance is built.
     */
    private static final Object lock = new Object();


    /**
     * Private "singleton" constructor.
     */
    private V2CourseDAO() {
    }


    /**
     * Get the instance of the class.
     *
     * @return instance of the class
     */
    public static V2CourseDAO instance() {
        // Fast path: once the instance exists it is returned without locking.
        if (_instance != null) {
            return _instance;
        }

        synchronized (lock) {
            // Checked again under the lock because another thread may have built the instance
            // while this one waited.
            if (_instance == null) {
                final V2CourseDAO created = new V2CourseDAO();
                // Runs once, inside the lock, right after construction.
                created.initialize();
                _instance = created;
            }

            return _instance;
        }
    }


    /**
     * Private initialization method.
     */
    private void initialize() {
        // Initialize these DAO to get them created
        V2TopicDAO.instance();
        V2SubjectDAO.instance();
    }


    /**
     * Create or update the given entity, then save to the shared database.
     *
     * @param object
     *            Entity to save
     */
    public void createOrUpdate(final V2CourseEntity object) {
        // A null entity is ignored, not reported.
        if (object == null) {
            return;
        }

        try {
            // ORMLite inserts when no row has this id and updates the row otherwise.
            getDatabase().getDao(V2CourseEntity.class).createOrUpdate(object);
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
    public void createOrUpdate(final Collection<V2CourseEntity> objects) {
        if (objects == null || objects.isEmpty()) {
            return;
        }

        // Entities are saved one call at a time; null elements are skipped, and an exception stops
        // the loop before later items are tried.
        for (final V2CourseEntity object : objects) {
            createOrUpdate(object);
        }
    }


    /**
     * Delete the given entity, then save to the shared database.
     *
     * @param object
     *            Entity to delete
     */
    public void delete(final V2CourseEntity object) {
        if (object == null) {
            return;
        }

        try {
            getDatabase().getDao(V2CourseEntity.class).delete(object);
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
    public void delete(final Collection<V2CourseEntity> objects) {
        // The empty check also guarantees that iterator().next() in the error message has an
        // element.
        if (objects == null || objects.isEmpty()) {
            return;
        }

        try {
            // The whole collection is deleted in one batch call.
            getDatabase().getDao(V2CourseEntity.class).delete(objects);
        } catch (final SQLException e) {
            throw new IllegalArgumentException("Can't createOrUpdateAll/update " + objects.iterator().next().getClass().getSimpleName(), e);
        }
    }


    /**
     * Return a entity by id.
     *
     * @param id
     *            entity id; null or empty returns null
     * @return A course entity instance
     */
    public V2CourseEntity get(final String id) {
        V2CourseEntity ret = null;

        // A null or empty id returns null without a query.
        if (id == null || id.isEmpty()) {
            return null;
        }

        try {
            final QueryBuilder<V2CourseEntity, ?> builder = getDatabase().getDao(V2CourseEntity.class).queryBuilder();
            builder.where().eq("id", id);

            final PreparedQuery<V2CourseEntity> query = builder.prepare();

            final List<V2CourseEntity> list = getDatabase().getDao(V2CourseEntity.class).query(query);

            // No matching row leaves ret null.
            if (list != null && !list.isEmpty()) {
                ret = list.get(0);
            }
        } catch (final SQLException e) {
            throw new IllegalArgumentException("Can't get" + V2CourseEntity.class.getSimpleName() + " for id " + id, e);
        }

        return ret;
    }


    /**
     * Return a entity by courseCode.
     *
     * @param courseCode
     *            course code
     * @return A course entity instance
     */
    public V2CourseEntity getByCourseCode(final String courseCode) {
        V2CourseEntity ret = null;

        // A null or empty code returns null without a query.
        if (courseCode == null || courseCode.isEmpty()) {
            return null;
        }

        try {
            final QueryBuilder<V2CourseEntity, ?> builder = getDatabase().getDao(V2CourseEntity.class).queryBuilder();
            // Rows are matched on the code column. If several match, the query sets no order, so
            // which one comes first is up to the database.
            builder.where().eq("code", courseCode);

            final PreparedQuery<V2CourseEntity> query = builder.prepare();

            final List<V2CourseEntity> list = getDatabase().getDao(V2CourseEntity.class).query(query);

            if (list != null && !list.isEmpty()) {
                ret = list.get(0);
            }
        } catch (final SQLException e) {
            throw new IllegalArgumentException("Can't get" + V2CourseEntity.class.getSimpleName() + " for courseCode " + courseCode, e);
        }

        return ret;
    }


}
