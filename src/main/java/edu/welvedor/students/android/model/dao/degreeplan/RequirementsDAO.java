package edu.welvedor.students.android.model.dao.degreeplan;

import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;

import edu.welvedor.students.android.model.database.DatabaseAccessor;
import edu.welvedor.students.android.model.entity.degreeplan.RequirementsEntity;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * This accessor keeps one lazily created instance and wraps SQLException in
 * IllegalArgumentException.
 */
@DatabaseAccessor.CreateOrmLiteTable(RequirementsEntity.class)
/**
 * DB access object for requirements module
 */
public class RequirementsDAO extends DatabaseAccessor {


    /**
     * Built on the first call to instance() and reused after that.
     */
    private static volatile RequirementsDAO _instance;
    /**
     * Guards creation of _instance so that only one instance is built.
     */
    private static final Object lock = new Object();


    /**
     * Private "singleton" constructor.
     */
    private RequirementsDAO() {
    }


    /**
     * Get the instance of the class.
     *
     * @return instance of the class
     */
    public static RequirementsDAO instance() {
        // Fast path: once the instance exists it is returned without locking.
        if (_instance != null) {
            return _instance;
        }

        synchronized (lock) {
            // Checked again under the lock because another thread may have built the instance
            // meanwhile.
            if (_instance == null) {
                _instance = new RequirementsDAO();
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
    public void createOrUpdate(final RequirementsEntity object) {
        // A null entity is ignored, not reported.
        if (object == null) {
            return;
        }

        try {
            getDatabase().getDao(RequirementsEntity.class).createOrUpdate(object);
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
    public void createOrUpdate(final Collection<RequirementsEntity> objects) {
        if (objects == null || objects.isEmpty()) {
            return;
        }

        // Saved one call per entity; null elements are skipped, and an exception stops the loop
        // before later items are tried.
        for (final RequirementsEntity object : objects) {
            createOrUpdate(object);
        }
    }


    /**
     * Delete the given entity, then save to the shared database.
     *
     * @param object
     *            Entity to delete
     */
    public void delete(final RequirementsEntity object) {
        if (object == null) {
            return;
        }

        try {
            getDatabase().getDao(RequirementsEntity.class).delete(object);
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
    public void delete(final Collection<RequirementsEntity> objects) {
        // The empty check also guarantees that iterator().next() in the error message has an
        // element.
        if (objects == null || objects.isEmpty()) {
            return;
        }

        try {
            getDatabase().getDao(RequirementsEntity.class).delete(objects);
        } catch (final SQLException e) {
            throw new IllegalArgumentException("Can't createOrUpdateAll/update " + objects.iterator().next().getClass().getSimpleName(), e);
        }
    }


    /**
     * Delete all requirements from the database
     */
    public void deleteAll() {
        // Deletes all rows that getAll returns in one batch. An empty table deletes nothing.
        delete(getAll());
    }


    /**
     * @return all requirements that are currently in the database
     */
    public List<RequirementsEntity> getAll() {
        // A query failure is wrapped in IllegalArgumentException.
        try {
            QueryBuilder<RequirementsEntity, ?> builder = getDatabase().getDao(RequirementsEntity.class).queryBuilder();

            PreparedQuery<RequirementsEntity> pQuery = builder.prepare();

            List<RequirementsEntity> result = getDatabase().getDao(RequirementsEntity.class).query(pQuery);

            // Never returns null: a null result becomes an empty list.
            return result != null ? result : new ArrayList<>();
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't get all " + RequirementsEntity.class.getSimpleName(), e);
        }
    }



    /**
     * Return a entity by id.
     *
     * @param id
     *                  entity id; null or empty returns null
     * @return A requirements instance
     */
    public RequirementsEntity get(final String id) {
        RequirementsEntity ret = null;

        // A null or empty id returns null without a query.
        if (id == null || id.isEmpty()) {
            return null;
        }

        try {
            final QueryBuilder<RequirementsEntity, ?> builder = getDatabase().getDao(RequirementsEntity.class).queryBuilder();
            builder.where().eq("id", id);

            final PreparedQuery<RequirementsEntity> query = builder.prepare();

            final List<RequirementsEntity> list = getDatabase().getDao(RequirementsEntity.class).query(query);

            // No matching row leaves ret null.
            if (list != null && !list.isEmpty()) {
                ret = list.get(0);
            }
        } catch (final SQLException e) {
            throw new IllegalArgumentException("Can't get" + RequirementsEntity.class.getSimpleName() + " for id " + id, e);
        }

        return ret;
    }
}
