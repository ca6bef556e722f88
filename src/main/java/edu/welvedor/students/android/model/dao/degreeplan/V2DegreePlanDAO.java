package edu.welvedor.students.android.model.dao.degreeplan;

import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;

import edu.welvedor.students.android.model.database.DatabaseAccessor;
import edu.welvedor.students.android.model.entity.degreeplan.V2DegreePlanEntity;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * This accessor keeps one lazily created instance. SQLException is wrapped in
 * IllegalArgumentException, except in getStudentsDegreePlan.
 */
@DatabaseAccessor.CreateOrmLiteTable(V2DegreePlanEntity.class)
/**
 * DB access object for degree plan module
 */
public class V2DegreePlanDAO extends DatabaseAccessor {


    /**
     * Built on the first call to instance() and reused after that.
     */
    private static volatile V2DegreePlanDAO _instance;
    /**
     * Guards creation of _instance so that only one instance is built.
     */
    private static final Object lock = new Object();


    /**
     * Private "singleton" constructor.
     */
    private V2DegreePlanDAO() {
    }


    /**
     * Get the instance of the class.
     *
     * @return instance of the class
     */
    public static V2DegreePlanDAO instance() {
        // Fast path: once the instance exists it is returned without locking.
        if (_instance != null) {
            return _instance;
        }

        synchronized (lock) {
            // Checked again under the lock because another thread may have built the instance
            // while this one waited.
            if (_instance == null) {
                _instance = new V2DegreePlanDAO();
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
    public void createOrUpdate(final V2DegreePlanEntity object) {
        // A null entity is ignored, not reported.
        if (object == null) {
            return;
        }

        try {
            getDatabase().getDao(V2DegreePlanEntity.class).createOrUpdate(object);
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
    public void createOrUpdate(final Collection<V2DegreePlanEntity> objects) {
        if (objects == null || objects.isEmpty()) {
            return;
        }

        // Saved one call per entity; null elements are skipped, and an exception stops the loop
        // before later items are tried.
        for (final V2DegreePlanEntity object : objects) {
            createOrUpdate(object);
        }
    }


    /**
     * Delete the given entity, then save to the shared database.
     *
     * @param object
     *            Entity to delete
     */
    public void delete(final V2DegreePlanEntity object) {
        if (object == null) {
            return;
        }

        try {
            getDatabase().getDao(V2DegreePlanEntity.class).delete(object);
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
    public void delete(final Collection<V2DegreePlanEntity> objects) {
        // The empty check also guarantees that iterator().next() in the error message has an
        // element.
        if (objects == null || objects.isEmpty()) {
            return;
        }

        try {
            getDatabase().getDao(V2DegreePlanEntity.class).delete(objects);
        } catch (final SQLException e) {
            throw new IllegalArgumentException("Can't createOrUpdateAll/update " + objects.iterator().next().getClass().getSimpleName(), e);
        }
    }


    /**
     * Delete all degree plans from the database
     */
    public void deleteAll() {
        // Deletes all rows that getAll returns in one batch. An empty table deletes nothing.
        delete(getAll());
    }


    /**
     * @return all degree plans that are currently in the database
     */
    public List<V2DegreePlanEntity> getAll() {
        // A query failure is wrapped in IllegalArgumentException.
        try {
            QueryBuilder<V2DegreePlanEntity, ?> builder = getDatabase().getDao(V2DegreePlanEntity.class).queryBuilder();

            PreparedQuery<V2DegreePlanEntity> pQuery = builder.prepare();

            List<V2DegreePlanEntity> result = getDatabase().getDao(V2DegreePlanEntity.class).query(pQuery);

            // Never returns null: a null result becomes an empty list.
            return result != null ? result : new ArrayList<>();
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't get all " + V2DegreePlanEntity.class.getSimpleName(), e);
        }
    }



    /**
     * Return a entity by id.
     *
     * @param id
     *                  entity id; null or empty returns null
     * @return A V2DegreePlan instance
     */
    public V2DegreePlanEntity get(final String id) {
        V2DegreePlanEntity ret = null;

        // A null or empty id returns null without a query.
        if (id == null || id.isEmpty()) {
            return null;
        }

        try {
            final QueryBuilder<V2DegreePlanEntity, ?> builder = getDatabase().getDao(V2DegreePlanEntity.class).queryBuilder();
            builder.where().eq("id", id);

            final PreparedQuery<V2DegreePlanEntity> query = builder.prepare();

            final List<V2DegreePlanEntity> list = getDatabase().getDao(V2DegreePlanEntity.class).query(query);

            // No matching row leaves ret null.
            if (list != null && !list.isEmpty()) {
                ret = list.get(0);
            }
        } catch (final SQLException e) {
            throw new IllegalArgumentException("Can't get" + V2DegreePlanEntity.class.getSimpleName() + " for id " + id, e);
        }

        return ret;
    }


   /**
     * Return the first degree plan entity found for the given pidm.
     *
     * @param pidm
     *                  student pidm
     * @return A V2DegreePlanEntity entity, or null if none is found
     * @throws SQLException
     */
    public V2DegreePlanEntity getStudentsDegreePlan(final String pidm) throws SQLException {
        // Unlike get, pidm is not checked for null or empty, and SQLException reaches the caller
        // unwrapped.
        final QueryBuilder<V2DegreePlanEntity, ?> builder = getDatabase().getDao(V2DegreePlanEntity.class).queryBuilder();
        // Several plans may share a pidm. The query sets no order, so which one comes first is up
        // to the database.
        builder.where().eq("pidm", pidm);

        final PreparedQuery<V2DegreePlanEntity> query = builder.prepare();

        final List<V2DegreePlanEntity> list = getDatabase().getDao(V2DegreePlanEntity.class).query(query);

        if (list != null && !list.isEmpty()) {
            return list.get(0);
        }

        return null;
    }
}
