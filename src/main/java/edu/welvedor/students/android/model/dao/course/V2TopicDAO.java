/*
 * Stores and queries V2TopicEntity rows through ORMLite, using one shared instance that is created
 * on first use. Writes ignore null input and entities without an id, and the collection form
 * passes each element to the single write. Reads either look up one topic by id or list the topics
 * for a subject id. Both return null for a blank key, and the list read also returns null when
 * nothing matches. SQLExceptions are rethrown as IllegalArgumentException with the cause attached.
 */
package edu.welvedor.students.android.model.dao.course;

import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;

import edu.welvedor.students.android.model.database.DatabaseAccessor;
import edu.welvedor.students.android.model.entity.course.V2TopicEntity;

import java.sql.SQLException;
import java.util.Collection;
import java.util.List;

/**
 * DAO for CRUD operations on {@link edu.welvedor.students.android.model.entity.course.V2TopicEntity}
 */
@DatabaseAccessor.CreateOrmLiteTable(V2TopicEntity.class)
public class V2TopicDAO extends DatabaseAccessor {

    // ****************************************************************************************
    // * Private Constructor and Instance initialization
    // ****************************************************************************************
    private static volatile V2TopicDAO _instance;
    /**
     * Private monitor that serializes only the creation step in instance().
     */
    private static final Object lock = new Object();

    private V2TopicDAO() {
        // do nothing here
    }

    public static V2TopicDAO instance() {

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

                // Only the first thread to take the lock constructs the object; later ones find
                // the field set and return it.
                _instance = new V2TopicDAO();
                _instance.initialize();
            }

            return _instance;
        }
    }

    // ****************************************************************************************
    // * Public DAO Methods
    // ****************************************************************************************
    public void createOrUpdate(V2TopicEntity v2TopicEntity) {
        // Returns quietly for a null entity or a null id, so neither produces a row or an error.
        if((v2TopicEntity == null) || (v2TopicEntity.getId() == null)) {
            return;
        }

        try {
            getDatabase().getDao(V2TopicEntity.class).createOrUpdate(v2TopicEntity);
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't createOrUpdateAll/update " + v2TopicEntity.getClass().getSimpleName(), e);
        }
    }

    public void createOrUpdate(Collection<V2TopicEntity> v2TopicEntities) {
        // Each element goes through the single overload, so null and id-less elements are skipped.
        // An exception stops the loop, with earlier elements already written.
        if((v2TopicEntities == null) || (v2TopicEntities.isEmpty())) {
            return;
        }

        for(V2TopicEntity v2TopicEntity : v2TopicEntities) {
            createOrUpdate(v2TopicEntity);
        }
    }

    public void delete(V2TopicEntity v2TopicEntity) {
        // Null is ignored; otherwise ORMLite deletes the row by the entity's id.
        if(v2TopicEntity == null) {
            return;
        }

        try {
            getDatabase().getDao(V2TopicEntity.class).delete(v2TopicEntity);
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't delete " + v2TopicEntity.getClass().getSimpleName(), e);
        }
    }
    public void delete(Collection<V2TopicEntity> v2TopicEntities) {
        // The empty check also ensures that iterator().next() in the error message below has an
        // element to read.
        if((v2TopicEntities == null) || (v2TopicEntities.isEmpty())) {
            return;
        }

        try {
            getDatabase().getDao(V2TopicEntity.class).delete(v2TopicEntities);
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't createOrUpdateAll/update " + v2TopicEntities.iterator().next().getClass().getSimpleName(), e);
        }
    }

    public V2TopicEntity get(String id) {
        // A null or empty id returns null without running a query.
        if((id == null) || (id.isEmpty())) {
            return null;
        }

        try {
            // Create query and prepare statement
            QueryBuilder queryBuilder = getDatabase().getDao(V2TopicEntity.class).queryBuilder();
            queryBuilder.where().eq("id", id);
            PreparedQuery preparedQuery = queryBuilder.prepare();

            // Execute query
            List<V2TopicEntity> entities = getDatabase().getDao(V2TopicEntity.class).query(preparedQuery);

            // If several rows matched, only the first one returned is used.
            if((entities == null) || (entities.isEmpty())) {
                return null;
            } else {
                return entities.get(0);
            }

        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't getV2TopicEntity for id " + id, e);
        }
    }

    public List<V2TopicEntity> getAllBySubjectId(String subjectId) {
        // A blank subjectId returns null without querying.
        if((subjectId == null) || (subjectId.isEmpty())) {
            return null;
        }

        try {
            // Create query and prepare statement
            QueryBuilder queryBuilder = getDatabase().getDao(V2TopicEntity.class).queryBuilder();
            queryBuilder.where().eq("subjectId", subjectId);
            PreparedQuery preparedQuery = queryBuilder.prepare();

            // Execute query
            List<V2TopicEntity> entities = getDatabase().getDao(V2TopicEntity.class).query(preparedQuery);
            // An empty result becomes null, so a subject with no topics looks the same to callers
            // as a blank subjectId.
            if((entities == null) || (entities.isEmpty())) {
                return null;
            } else {
                return entities;
            }

        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't getV2TopicEntity for subjectId " + subjectId, e);
        }
    }

    // ****************************************************************************************
    // * Initialization
    // ****************************************************************************************

    private void initialize() {

        // Nothing to do here

    }
}
