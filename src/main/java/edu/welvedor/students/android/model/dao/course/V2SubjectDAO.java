/*
 * Stores and queries V2SubjectEntity rows through ORMLite, using one shared instance that is
 * created on first use. Writes ignore null input and entities without an id, and the collection
 * form passes each element to the single write. Reads either look up one subject by id or list all
 * subjects for a course id. Both return null for a blank key, and the list read also returns null,
 * not an empty list, when nothing matches. SQLExceptions are rethrown as IllegalArgumentException
 * with the cause attached.
 */
package edu.welvedor.students.android.model.dao.course;

import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;

import edu.welvedor.students.android.model.database.DatabaseAccessor;
import edu.welvedor.students.android.model.entity.course.V2SubjectEntity;

import java.sql.SQLException;
import java.util.Collection;
import java.util.List;

/**
 * DAO for CRUD operations on {@link edu.welvedor.students.android.model.entity.course.V2SubjectEntity}
 */
@DatabaseAccessor.CreateOrmLiteTable(V2SubjectEntity.class)
public class V2SubjectDAO extends DatabaseAccessor {

    // ****************************************************************************************
    // * Private Constructor and Instance initialization
    // ****************************************************************************************
    private static volatile V2SubjectDAO _instance;
    /**
     * Private monitor that serializes only the creation step in instance().
     */
    private static final Object lock = new Object();

    private V2SubjectDAO() {
        // do nothing here
    }

    public static V2SubjectDAO instance() {

        // Fast path without locking; volatile on the field makes a published instance visible
        // here.
        if(_instance != null) {
            return _instance;
        }

        // If we got here, we don't already have an instance. Since we might have to instantiate it,
        // we need to do it in a synchronize block.
        synchronized (lock) {

            // Make sure _instance is still null
            if (_instance == null) {

                // The object is built and initialized in a local variable and stored in the
                // volatile field only afterwards. So the fast path above can only return an
                // instance whose initialize() has finished.
                V2SubjectDAO dao = new V2SubjectDAO();
                dao.initialize();
                _instance = dao;
            }

            return _instance;
        }
    }

    // ****************************************************************************************
    // * Public DAO Methods
    // ****************************************************************************************
    public void createOrUpdate(V2SubjectEntity v2SubjectEntity) {
        // Returns quietly for a null entity or a null id, so neither produces a row or an error.
        if((v2SubjectEntity == null) || (v2SubjectEntity.getId() == null)) {
            return;
        }

        try {
            getDatabase().getDao(V2SubjectEntity.class).createOrUpdate(v2SubjectEntity);
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't createOrUpdateAll/update " + v2SubjectEntity.getClass().getSimpleName(), e);
        }
    }

    public void createOrUpdate(Collection<V2SubjectEntity> v2SubjectEntities) {
        // Each element goes through the single overload, so null elements and id-less elements are
        // skipped. An exception stops the loop, with earlier elements already written.
        if((v2SubjectEntities == null) || (v2SubjectEntities.isEmpty())) {
            return;
        }

        for(V2SubjectEntity v2SubjectEntity : v2SubjectEntities) {
            createOrUpdate(v2SubjectEntity);
        }
    }

    public void delete(V2SubjectEntity v2SubjectEntity) {
        // Null is ignored; otherwise ORMLite deletes the row by the entity's id.
        if(v2SubjectEntity == null) {
            return;
        }

        try {
            getDatabase().getDao(V2SubjectEntity.class).delete(v2SubjectEntity);
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't delete " + v2SubjectEntity.getClass().getSimpleName(), e);
        }
    }
    public void delete(Collection<V2SubjectEntity> v2SubjectEntities) {
        // The empty check also ensures that iterator().next() in the error message below has an
        // element to read.
        if((v2SubjectEntities == null) || (v2SubjectEntities.isEmpty())) {
            return;
        }

        try {
            getDatabase().getDao(V2SubjectEntity.class).delete(v2SubjectEntities);
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't createOrUpdateAll/update " + v2SubjectEntities.iterator().next().getClass().getSimpleName(), e);
        }
    }

    public V2SubjectEntity get(String id) {
        // A null or empty id returns null without running a query.
        if((id == null) || (id.isEmpty())) {
            return null;
        }

        try {
            // Create query and prepare statement
            QueryBuilder queryBuilder = getDatabase().getDao(V2SubjectEntity.class).queryBuilder();
            queryBuilder.where().eq("id", id);
            PreparedQuery preparedQuery = queryBuilder.prepare();

            // Execute query
            List<V2SubjectEntity> entities = getDatabase().getDao(V2SubjectEntity.class).query(preparedQuery);

            // If several rows matched, only the first one returned is used.
            if((entities == null) || (entities.isEmpty())) {
                return null;
            } else {
                return entities.get(0);
            }

        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't getV2SubjectEntity for id " + id, e);
        }
    }

    public List<V2SubjectEntity> getAllByCourseId(String courseId) {
        // A blank courseId returns null without querying.
        if((courseId == null) || (courseId.isEmpty())) {
            return null;
        }

        try {
            // Create query and prepare statement
            QueryBuilder queryBuilder = getDatabase().getDao(V2SubjectEntity.class).queryBuilder();
            queryBuilder.where().eq("courseId", courseId);
            PreparedQuery preparedQuery = queryBuilder.prepare();

            // Execute query
            List<V2SubjectEntity> entities = getDatabase().getDao(V2SubjectEntity.class).query(preparedQuery);
            // An empty result becomes null, so a course with no subjects looks the same to callers
            // as a blank courseId.
            if((entities == null) || (entities.isEmpty())) {
                return null;
            } else {
                return entities;
            }

        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't getV2SubjectEntity for courseId " + courseId, e);
        }
    }

    // ****************************************************************************************
    // * Initialization
    // ****************************************************************************************

    private void initialize() {

        // Nothing to do here

    }
}
