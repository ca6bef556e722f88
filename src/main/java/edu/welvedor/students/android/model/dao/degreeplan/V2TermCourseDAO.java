package edu.welvedor.students.android.model.dao.degreeplan;

import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;

import edu.welvedor.students.android.model.database.DatabaseAccessor;
import edu.welvedor.students.android.model.entity.degreeplan.V2TermCourseEntity;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Declares V2TermCourseEntity as the entity whose table this accessor reads and writes.
 */
@DatabaseAccessor.CreateOrmLiteTable(V2TermCourseEntity.class)
public class V2TermCourseDAO extends DatabaseAccessor {

    /**
     * Private so that instances come only from instance().
     */
    private V2TermCourseDAO() {
        super();
    }

    private static volatile V2TermCourseDAO _instance;
    private static final Object lock = new Object();

    /**
     * Lazily creates the one shared accessor. The unlocked check serves the common case without
     * taking the lock. The second check under the lock stops two threads that both passed the
     * first check from each constructing one.
     */
    public static V2TermCourseDAO instance() {
        if (_instance != null) {
            return _instance;
        }

        synchronized (lock) {
            if (_instance == null) {
                _instance = new V2TermCourseDAO();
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
    public void createOrUpdate(final V2TermCourseEntity object) {

        // Null is ignored rather than passed to the ORM.
        if (object == null) {
            return;
        }

        try {

            // ORMLite inserts when no row with the entity's id exists and updates that row when
            // one does.
            getDatabase().getDao(V2TermCourseEntity.class).createOrUpdate(object);
        }
        catch (SQLException e) {
            // SQLException is checked, so it is rethrown unchecked with the cause kept and callers
            // need not declare it.
            throw new IllegalArgumentException("Can't createOrUpdateAll/update " + object.getClass().getSimpleName(), e);
        }
    }

    /**
     * Creates a database entry for the object. If it does not have an id,
     * adds an entry. If it has an id, updates the entry
     *
     * @param list collection of objects
     */
    public void createOrUpdate(Collection<V2TermCourseEntity> list) {
        // Null and empty collections are no-ops.
        if (list == null || list.isEmpty()) {
            return;
        }
        // Entities are saved one call at a time. A failure stops the loop, and the entities
        // already saved stay saved. Null elements are skipped by the single-item guard.
        for (V2TermCourseEntity entity : list) {
            createOrUpdate(entity);
        }
    }

    /**
     * removes the object from the database
     *
     * @param object Object to be deleted/removed from the database
     */
    public void delete(V2TermCourseEntity object) {
        if (object == null) {
            return;
        }
        try {
            getDatabase().getDao(V2TermCourseEntity.class).delete(object);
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
    public void delete(Collection<V2TermCourseEntity> list) {
        // The empty check also ensures the catch block's iterator().next() has an element to read.
        if (list == null || list.isEmpty()) {
            return;
        }

        try {
            // The whole collection is deleted in a single ORM call, not one call per entity.
            getDatabase().getDao(V2TermCourseEntity.class).delete(list);
        }
        catch (SQLException e) {
            throw new IllegalArgumentException("Can't createOrUpdateAll/update " + list.iterator().next().getClass().getSimpleName(), e);
        }
    }

    /**
     * deletes all of the objects from the database
     */
    public void deleteAll() {
        List<V2TermCourseEntity> list = getAll();
        delete(list);
    }

    /**
     * provides the first entry with the indicated course version id
     *
     * @param courseVersionId the identifier of the course to retrieve
     * @return the available course instance or null otherwise
     */
    public V2TermCourseEntity getByCourseVersionId(final String courseVersionId) {
        try {
            QueryBuilder<V2TermCourseEntity, String> queryBuilder = getDatabase().getDao(V2TermCourseEntity.class).queryBuilder();
            queryBuilder.where().eq("courseVersionId", courseVersionId);
            PreparedQuery<V2TermCourseEntity> query = queryBuilder.prepare();
            // queryForFirst returns null when no row matches. When several rows match, the query
            // sets no ordering, so which one comes back is up to the database.
            return (V2TermCourseEntity) getDatabase().getDao(V2TermCourseEntity.class).queryForFirst(query);
        }
        catch (SQLException e) {
            throw new IllegalArgumentException("Can't get" + V2TermCourseEntity.class.getSimpleName() + " for courseVersionId " + courseVersionId, e);

        }
    }


    /**
     * provides the entries matching a wgu course code
     *
     * @param courseCode the wgu course code to be matched
     * @return the entries found matching the indicated course code or null otherwise
     */
    public List<V2TermCourseEntity> getByCourseCode(final String courseCode) {

        // Null or empty input returns null, not an empty list, so callers must handle both null
        // and an empty result.
        if (courseCode == null || courseCode.isEmpty()) {
            return null;
        }

        List<V2TermCourseEntity> entries = null;

        try {
            QueryBuilder<V2TermCourseEntity, String> queryBuilder = getDatabase().getDao(V2TermCourseEntity.class).queryBuilder();
            queryBuilder.where().eq("courseCode", courseCode);
            PreparedQuery<V2TermCourseEntity> query = queryBuilder.prepare();
            entries = getDatabase().getDao(V2TermCourseEntity.class).query(query);
        }
        catch (SQLException e) {
            throw new IllegalArgumentException("Can't get" + V2TermCourseEntity.class.getSimpleName() + " for courseCode " + courseCode, e);

        }

        return entries;
    }

    /**
     * provides all the entries in the database
     *
     * @return entries in the database
     */
    public List<V2TermCourseEntity> getAll() {
        List<V2TermCourseEntity> available = new ArrayList<>();
        try {

            PreparedQuery<V2TermCourseEntity> preparedQuery = getDatabase().getDao(V2TermCourseEntity.class).queryBuilder().prepare();
            List<V2TermCourseEntity> entries = getDatabase().getDao(V2TermCourseEntity.class).query(preparedQuery);
            available = (entries == null) ? new ArrayList<V2TermCourseEntity>() : entries;

        }
        catch (SQLException e) {
            throw new IllegalArgumentException("Can't get all " + V2TermCourseEntity.class.getSimpleName(), e);
        }

        return available;
    }

    /**
     * provides the entry matching the indicated identifier
     *
     * @param id the identifier of the entry to retrieve
     * @return the available entry or null otherwise
     */
    public V2TermCourseEntity get(final String id) {
        V2TermCourseEntity entry = null;

        // A null or empty id returns null without querying.
        if (id == null || id.isEmpty()) {
            return null;
        }

        try {
            QueryBuilder<V2TermCourseEntity, String> queryBuilder = getDatabase().getDao(V2TermCourseEntity.class).queryBuilder();
            queryBuilder.where().eq("id", id);
            PreparedQuery<V2TermCourseEntity> query = queryBuilder.prepare();
            List<V2TermCourseEntity> entries = getDatabase().getDao(V2TermCourseEntity.class).query(query);
            // Only the first matching row is returned; no match yields null.
            if (entries != null && !entries.isEmpty()) {
                entry = entries.get(0);
            }
        }
        catch (SQLException e) {
            throw new IllegalArgumentException("Can't get" + V2TermCourseEntity.class.getSimpleName() + " for id " + id, e);

        }

        return entry;
    }
}
