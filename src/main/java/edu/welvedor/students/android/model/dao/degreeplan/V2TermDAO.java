package edu.welvedor.students.android.model.dao.degreeplan;

import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;

import edu.welvedor.students.android.model.database.DatabaseAccessor;
import edu.welvedor.students.android.model.entity.degreeplan.V2TermEntity;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Declares V2TermEntity as the entity whose table this accessor reads and writes.
 */
@DatabaseAccessor.CreateOrmLiteTable(V2TermEntity.class)
public class V2TermDAO extends DatabaseAccessor {

    private V2TermDAO() {
        super();
    }

    private static volatile V2TermDAO _instance;
    private static final Object lock = new Object();

    /**
     * Lazily creates the one shared accessor. The first check avoids locking once it exists, and
     * the second check under the lock prevents two threads from both constructing one.
     */
    public static V2TermDAO instance() {
        if (_instance != null) {
            return _instance;
        }

        synchronized (lock) {
            if (_instance == null) {
                _instance = new V2TermDAO();
                _instance.initialize();
            }

            return _instance;
        }
    }

    private void initialize() {

    }

    /**
     * Creates a database entry for the object. If it does not have an id,
     * adds an entry. If it has an id, updates the entry
     *
     * @param object Object to be created/saved in the database
     */
    public void createOrUpdate(final V2TermEntity object) {

        // Null is ignored rather than passed to the ORM.
        if (object == null) {
            return;
        }

        try {

            // ORMLite inserts or updates depending on whether a row with this id already exists.
            getDatabase().getDao(V2TermEntity.class).createOrUpdate(object);
        }
        catch (SQLException e) {
            // The checked SQLException is rethrown unchecked with its cause.
            throw new IllegalArgumentException("Can't createOrUpdateAll/update " + object.getClass().getSimpleName(), e);
        }
    }

    /**
     * Creates a database entry for the object. If it does not have an id,
     * adds an entry. If it has an id, updates the entry
     *
     * @param list collection of objects
     */
    public void createOrUpdate(Collection<V2TermEntity> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        // Saves one at a time: a failure stops the loop and leaves earlier entities saved. Null
        // elements are skipped.
        for (V2TermEntity entity : list) {
            createOrUpdate(entity);
        }
    }

    /**
     * removes the object from the database
     *
     * @param object Object to be deleted/removed from the database
     */
    public void delete(V2TermEntity object) {
        if (object == null) {
            return;
        }
        try {
            getDatabase().getDao(V2TermEntity.class).delete(object);
        }
        catch (SQLException e) {
            throw new IllegalArgumentException("Can't delete " + object.getClass().getSimpleName(), e);
        }
    }

    /**
     * deletes the given objects from the database
     *
     * @param list Collection of objects
     */
    public void delete(Collection<V2TermEntity> list) {
        // Also guarantees the catch block's iterator().next() finds an element.
        if (list == null || list.isEmpty()) {
            return;
        }

        try {
            getDatabase().getDao(V2TermEntity.class).delete(list);
        }
        catch (SQLException e) {
            throw new IllegalArgumentException("Can't createOrUpdateAll/update " + list.iterator().next().getClass().getSimpleName(), e);
        }
    }

    /**
     * deletes all of the objects from the database
     */
    public void deleteAll() {
        List<V2TermEntity> list = getAll();
        delete(list);
    }


    /**
     * provides all the entries in the database
     *
     * @return entries in the database
     */
    public List<V2TermEntity> getAll() {
        // Empty by default so callers always get a non-null list.
        List<V2TermEntity> available = new ArrayList<>();
        try {

            PreparedQuery<V2TermEntity> preparedQuery = getDatabase().getDao(V2TermEntity.class).queryBuilder().prepare();
            List<V2TermEntity> entries = getDatabase().getDao(V2TermEntity.class).query(preparedQuery);
            available = (entries == null) ? new ArrayList<V2TermEntity>() : entries;

        }
        catch (SQLException e) {
            throw new IllegalArgumentException("Can't get all " + V2TermEntity.class.getSimpleName(), e);
        }

        return available;
    }

    /**
     * provides the entry matching the indicated identifier
     *
     * @param id the identifier of the entry to retrieve
     * @return the available entry or null otherwise
     */
    public V2TermEntity get(final String id) {
        V2TermEntity entry = null;

        // A null or empty id returns null without querying.
        if (id == null || id.isEmpty()) {
            return null;
        }

        try {
            QueryBuilder<V2TermEntity, String> queryBuilder = getDatabase().getDao(V2TermEntity.class).queryBuilder();
            queryBuilder.where().eq("id", id);
            PreparedQuery<V2TermEntity> query = queryBuilder.prepare();
            List<V2TermEntity> entries = getDatabase().getDao(V2TermEntity.class).query(query);
            // Only the first matching row is returned; no match gives null.
            if (entries != null && !entries.isEmpty()) {
                entry = entries.get(0);
            }
        }
        catch (SQLException e) {
            throw new IllegalArgumentException("Can't get" + V2TermEntity.class.getSimpleName() + " for id " + id, e);

        }

        return entry;
    }
}
