package edu.welvedor.students.android.model.dao.degreeplan;

import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;

import edu.welvedor.students.android.model.database.DatabaseAccessor;
import edu.welvedor.students.android.model.entity.degreeplan.FieldExperienceRequirementsEntity;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * This accessor keeps one lazily created instance and wraps SQLException in
 * IllegalArgumentException.
 */
@DatabaseAccessor.CreateOrmLiteTable(FieldExperienceRequirementsEntity.class)
/**
 * DB access object for field experience entity
 */
public class FieldExperienceRequirementsDAO extends DatabaseAccessor {


    /**
     * Built on the first call to instance() and reused after that.
     */
    private static volatile FieldExperienceRequirementsDAO _instance;
    /**
     * Guards creation of _instance so that only one instance is built.
     */
    private static final Object lock = new Object();


    /**
     * Private "singleton" constructor.
     */
    private FieldExperienceRequirementsDAO() {
    }


    /**
     * Get the instance of the class.
     *
     * @return instance of the class
     */
    public static FieldExperienceRequirementsDAO instance() {
        // Fast path: once the instance exists it is returned without locking.
        if (_instance != null) {
            return _instance;
        }

        synchronized (lock) {
            // Checked again under the lock because another thread may have built the instance
            // while this one waited.
            if (_instance == null) {
                _instance = new FieldExperienceRequirementsDAO();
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
    public void createOrUpdate(final FieldExperienceRequirementsEntity object) {
        // A null entity is ignored, not reported.
        if (object == null) {
            return;
        }

        try {
            getDatabase().getDao(FieldExperienceRequirementsEntity.class).createOrUpdate(object);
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
    public void createOrUpdate(final Collection<FieldExperienceRequirementsEntity> objects) {
        if (objects == null || objects.isEmpty()) {
            return;
        }

        // Entities are saved one call at a time; null elements are skipped, and an exception stops
        // the loop before later items are tried.
        for (final FieldExperienceRequirementsEntity object : objects) {
            createOrUpdate(object);
        }
    }


    /**
     * Delete the given entity, then save to the shared database.
     *
     * @param object
     *            Entity to delete
     */
    public void delete(final FieldExperienceRequirementsEntity object) {
        if (object == null) {
            return;
        }

        try {
            getDatabase().getDao(FieldExperienceRequirementsEntity.class).delete(object);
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
    public void delete(final Collection<FieldExperienceRequirementsEntity> objects) {
        // The empty check also guarantees that iterator().next() in the error message has an
        // element.
        if (objects == null || objects.isEmpty()) {
            return;
        }

        try {
            getDatabase().getDao(FieldExperienceRequirementsEntity.class).delete(objects);
        } catch (final SQLException e) {
            throw new IllegalArgumentException("Can't createOrUpdateAll/update " + objects.iterator().next().getClass().getSimpleName(), e);
        }
    }


    /**
     * Delete all field experience requirements from the database
     */
    public void deleteAll() {
        // Reads every row, then deletes them in one batch. An empty table deletes nothing.
        delete(getAll());
    }


    /**
     * @return all field experience requirements that are currently in the database
     */
    public List<FieldExperienceRequirementsEntity> getAll() {
        try {
            QueryBuilder<FieldExperienceRequirementsEntity, ?> builder = getDatabase().getDao(FieldExperienceRequirementsEntity.class).queryBuilder();

            PreparedQuery<FieldExperienceRequirementsEntity> pQuery = builder.prepare();

            List<FieldExperienceRequirementsEntity> result = getDatabase().getDao(FieldExperienceRequirementsEntity.class).query(pQuery);

            // A null query result is replaced by an empty list.
            return result != null ? result : new ArrayList<>();
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't get all " + FieldExperienceRequirementsEntity.class.getSimpleName(), e);
        }
    }



    /**
     * Return a entity by id.
     *
     * @param id
     *                  entity id; null or empty returns null
     * @return A field experience requirements instance
     */
    public FieldExperienceRequirementsEntity get(final String id) {
        FieldExperienceRequirementsEntity ret = null;

        // A null or empty id returns null without a query.
        if (id == null || id.isEmpty()) {
            return null;
        }

        try {
            final QueryBuilder<FieldExperienceRequirementsEntity, ?> builder = getDatabase().getDao(FieldExperienceRequirementsEntity.class).queryBuilder();
            builder.where().eq("id", id);

            final PreparedQuery<FieldExperienceRequirementsEntity> query = builder.prepare();

            final List<FieldExperienceRequirementsEntity> list = getDatabase().getDao(FieldExperienceRequirementsEntity.class).query(query);

            // No matching row leaves ret null.
            if (list != null && !list.isEmpty()) {
                ret = list.get(0);
            }
        } catch (final SQLException e) {
            throw new IllegalArgumentException("Can't get" + FieldExperienceRequirementsEntity.class.getSimpleName() + " for id " + id, e);
        }

        return ret;
    }
}
