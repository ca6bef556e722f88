/*
 * Stores and queries V2ActivityEntity rows through ORMLite, using one shared instance that is
 * created on first use. Writes ignore null input. The single createOrUpdate also skips entities
 * without an id, and the collection form passes each element to that single form. Lookups by id or
 * by topicId build equality queries, and a count query totals a topic's activities apart from id
 * "0". A blank key returns null, or 0 for the count, without touching the database, and
 * SQLExceptions are rethrown as IllegalArgumentException.
 */
package edu.welvedor.students.android.model.dao.course;

import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import edu.welvedor.students.android.model.database.DatabaseAccessor;
import edu.welvedor.students.android.model.entity.course.V2ActivityEntity;

import java.sql.SQLException;
import java.util.Collection;
import java.util.List;

/**
 * DAO for CRUD operations on {@link V2ActivityEntity}
 */
@DatabaseAccessor.CreateOrmLiteTable(V2ActivityEntity.class)
public class V2ActivityDAO extends DatabaseAccessor {

    // ****************************************************************************************
    // * Private Constructor and Instance initialization
    // ****************************************************************************************
    private static volatile V2ActivityDAO _instance;
    /**
     * Private monitor that serializes only the creation step in instance().
     */
    private static final Object lock = new Object();

    private V2ActivityDAO() {
        // do nothing here
    }

    public static V2ActivityDAO instance() {

        // Fast path without locking: the volatile field makes a published instance visible here
        // without entering the synchronized block.
        if(_instance != null) {
            return _instance;
        }

        // If we got here, we don't already have an instance. Since we might have to instantiate it,
        // we need to do it in a synchronize block.
        synchronized (lock) {

            // Make sure _instance is still null
            if (_instance == null) {

                _instance = new V2ActivityDAO();
                _instance.initialize();
            }

            return _instance;
        }
    }

    // ****************************************************************************************
    // * Public DAO Methods
    // ****************************************************************************************
    public void createOrUpdate(V2ActivityEntity v2ActivityEntity) {
        // Returns quietly for a null entity or a null id, so callers get no error and no row for
        // these.
        if((v2ActivityEntity == null) || (v2ActivityEntity.getId() == null)) {
            return;
        }

        try {
            getDatabase().getDao(V2ActivityEntity.class).createOrUpdate(v2ActivityEntity);
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't createOrUpdateAll/update " + v2ActivityEntity.getClass().getSimpleName(), e);
        }
    }

    public void createOrUpdate(Collection<V2ActivityEntity> v2ActivityEntities) {
        // Each element goes through the single-entity overload, so null elements and elements
        // without an id are skipped. An exception stops the loop, with earlier elements already
        // written.
        if((v2ActivityEntities == null) || (v2ActivityEntities.isEmpty())) {
            return;
        }

        for(V2ActivityEntity v2ActivityEntity : v2ActivityEntities) {
            createOrUpdate(v2ActivityEntity);
        }
    }

    public void delete(V2ActivityEntity v2ActivityEntity) {
        // Null is ignored; otherwise ORMLite deletes the row by the entity's id.
        if(v2ActivityEntity == null) {
            return;
        }

        try {
            getDatabase().getDao(V2ActivityEntity.class).delete(v2ActivityEntity);
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't delete " + v2ActivityEntity.getClass().getSimpleName(), e);
        }
    }
    public void delete(Collection<V2ActivityEntity> v2ActivityEntities) {
        // The empty check also ensures that iterator().next() in the error message below has an
        // element to read.
        if((v2ActivityEntities == null) || (v2ActivityEntities.isEmpty())) {
            return;
        }

        try {
            getDatabase().getDao(V2ActivityEntity.class).delete(v2ActivityEntities);
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't createOrUpdateAll/update " + v2ActivityEntities.iterator().next().getClass().getSimpleName(), e);
        }
    }

    public V2ActivityEntity get(String id) {
        // A null or empty id returns null without running a query.
        if((id == null) || (id.isEmpty())) {
            return null;
        }

        try {
            // Create query and prepare statement
            QueryBuilder queryBuilder = getDatabase().getDao(V2ActivityEntity.class).queryBuilder();
            queryBuilder.where().eq("id", id);
            PreparedQuery preparedQuery = queryBuilder.prepare();

            // Execute query
            List<V2ActivityEntity> entities = getDatabase().getDao(V2ActivityEntity.class).query(preparedQuery);

            // If several rows matched, only the first one returned is used.
            if((entities == null) || (entities.isEmpty())) {
                return null;
            } else {
                return entities.get(0);
            }

        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't getV2ActivityEntity for id " + id, e);
        }
    }

    public List<V2ActivityEntity> getAllByTopicId(String topicId) {
        // A blank topicId returns null. A topic with no activities returns the query's empty list,
        // so callers must handle both values.
        if((topicId == null) || (topicId.isEmpty())) {
            return null;
        }

        try {
            // Create query and prepare statement
            QueryBuilder queryBuilder = getDatabase().getDao(V2ActivityEntity.class).queryBuilder();
            queryBuilder.where().eq("topicId", topicId);
            PreparedQuery preparedQuery = queryBuilder.prepare();

            // Execute query
            List<V2ActivityEntity> entities = getDatabase().getDao(V2ActivityEntity.class).query(preparedQuery);
            return entities;

        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't getV2ActivityEntity for topicId " + topicId, e);
        }
    }

    public long getCountByTopicId(String topicId) {
        if((topicId == null) || (topicId.isEmpty())) {
            // A blank topicId returns 0 without querying.
            return 0;
        }

        try {
            // Create query and prepare statement
            Where<V2ActivityEntity, ?> queryBuilderResult = getDatabase().getDao(V2ActivityEntity.class).queryBuilder().where();
            queryBuilderResult.eq("topicId", topicId);
            // and() joins the topicId clause before it with the id clause after it, giving topicId
            // = ? AND NOT id = '0'. For example, rows for topic T with ids 0, a1 and a2 give a
            // count of 2.
            queryBuilderResult.and();
            queryBuilderResult.not().eq("id", "0"); // entries with id "0" are not counted

            // Execute query
            return queryBuilderResult.countOf();

        } catch (SQLException e) {
            throw new IllegalArgumentException("Can not count V2ActivityEntity for topicId " + topicId, e);
        }
    }


    // ****************************************************************************************
    // * Initialization
    // ****************************************************************************************

    private void initialize() {

        // Nothing to do here

    }
}
