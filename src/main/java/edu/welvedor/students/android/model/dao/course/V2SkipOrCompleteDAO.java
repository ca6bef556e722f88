/*
 * Stores and queries per-user skip/complete records for course activities through ORMLite, behind
 * a lazily created process-wide singleton. Every query filters on the username column together
 * with one of activityId, userActivityId, topicId or subjectId. Single-row lookups return the
 * first match or null, list lookups return null rather than an empty list, and the count methods
 * return 0 for a null or empty id. Most database failures are rethrown as
 * IllegalArgumentException; updateTemporary instead logs them and carries on.
 */
package edu.welvedor.students.android.model.dao.course;

import android.util.Log;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;

import edu.welvedor.students.android.model.database.DatabaseAccessor;
import edu.welvedor.students.android.model.entity.course.V2SkipOrCompleteEntity;

import java.sql.SQLException;
import java.util.Collection;
import java.util.List;

import timber.log.Timber;

@DatabaseAccessor.CreateOrmLiteTable(V2SkipOrCompleteEntity.class)
public class V2SkipOrCompleteDAO extends DatabaseAccessor {
    /**
     * Monitor that serializes creation of the single instance, so two threads racing through
     * instance() cannot both construct it.
     */
    private static final Object lock = new Object();
    /**
     * Volatile so the unlocked fast path in instance() only ever sees a fully initialized object
     * once another thread has published it.
     */
    private static volatile V2SkipOrCompleteDAO _instance;

    /*
     *           ------- LIFECYCLE ------
     */
    private V2SkipOrCompleteDAO() {

    }

    /**
     * Double-checked locking: after the first call, callers return from the unlocked check without
     * taking the lock.
     */
    public static V2SkipOrCompleteDAO instance() {

        if (_instance != null) {
            return _instance;
        }

        synchronized (lock) {
            // Re-checked under the lock because another thread may have created the instance
            // between the first check and acquiring the monitor.
            if (_instance == null) {
                _instance = new V2SkipOrCompleteDAO();
                // Runs once, still inside the lock, before the instance is returned to any caller.
                _instance.initialize();
            }

            return _instance;
        }
    }

    private void initialize() {
    }

    /**
     * A null entity is ignored. ORMLite's createOrUpdate inserts the row when no row with the
     * entity's id exists and updates it otherwise. A SQLException is wrapped in
     * IllegalArgumentException, so callers never need to handle the checked exception.
     */
    public void createOrUpdate(V2SkipOrCompleteEntity object) {
        if (object == null)
            return;

        Log.d(this.getClass().getSimpleName(), String.format("createOrUpdate(activityId = %s, id = %s)",
                object.getActivityId(), object.getUserActivityId()));
        try {
            getDatabase().getDao(V2SkipOrCompleteEntity.class).createOrUpdate(object);
        } catch (SQLException ex) {
            throw new IllegalArgumentException("Can't createOrUpdateAll/update " + object.getClass().getSimpleName(), ex);
        }
    }

    /**
     * Merges a new result into the user's existing row for the same activity. If no row exists,
     * the whole object is stored via createOrUpdate. If one does, only userActivityId and
     * userActivityDate are overwritten, and every other column keeps its stored value.
     */
    public void updateTemporary(String currentUserName, V2SkipOrCompleteEntity object) {
        if (object == null)
            return;
        Log.d(this.getClass().getSimpleName(), String.format("updateTemporary(activityId = %s, id = %s)",
                object.getActivityId(), object.getUserActivityId()));

        // The lookup is scoped to currentUserName, so a row owned by another user for the same
        // activityId counts as "not found" here.
        V2SkipOrCompleteEntity tempObject = getByActivityId(currentUserName, object.getActivityId());
        if (tempObject == null) {
            Log.d(this.getClass().getSimpleName(), "updateTemporary() did not find temp object");
            createOrUpdate(object);
        } else {
            Log.d(this.getClass().getSimpleName(), String.format("updateTemporary() found temp object(activityId = %s, id = %s)",
                    tempObject.getActivityId(), tempObject.getUserActivityId()));
            Dao dao = getDatabase().getDao(V2SkipOrCompleteEntity.class);
            UpdateBuilder builder = dao.updateBuilder();

            try {
                // The where clause repeats the lookup's filter, so the update touches every row
                // matching activityId and username, not just the row fetched above.
                builder.where().eq("activityId", object.getActivityId()).and().eq("username", currentUserName);
                builder.updateColumnValue("userActivityId", object.getUserActivityId());
                builder.updateColumnValue("userActivityDate", object.getUserActivityDate());
                builder.update();
            } catch (SQLException e) {
                // Unlike the other write methods, a failure here is only logged and the method
                // returns normally.
                Timber.e(e);
            }

        }
    }

    /**
     * Applies the single-entity createOrUpdate to each element in turn. A failure throws partway
     * through, leaving earlier elements already written.
     */
    public void createOrUpdate(Collection<V2SkipOrCompleteEntity> objects) {
        if (objects == null || objects.isEmpty())
            return;

        for (V2SkipOrCompleteEntity entity : objects) {
            createOrUpdate(entity);
        }
    }

    /**
     * For each new entity, removes the user's current row for its activityId and then stores the
     * new one. With no existing row, delete(null) returns at once and the entity is simply
     * created. Each pair of steps runs independently, so an exception leaves earlier entities
     * already replaced.
     */
    public void deleteAndCreate(String currentUserName, Collection<V2SkipOrCompleteEntity> objects) {
        if (objects == null || objects.isEmpty())
            return;

        for (V2SkipOrCompleteEntity newObject : objects) {
            Log.d(this.getClass().getSimpleName(), String.format("deleteAndCreate() newObject(activityId = %s, id = %s)",
                    newObject.getActivityId(), newObject.getUserActivityId()));
            V2SkipOrCompleteEntity tempObject = getByActivityId(currentUserName, newObject.getActivityId());
            delete(tempObject);
            createOrUpdate(newObject);
        }
    }

    /**
     * Removes every row returned by getAllForUser for this username; rows of other users are left
     * untouched.
     */
    public void deleteAll(String username) {
        Dao dao;

        try {
            dao = getDatabase().getDao(V2SkipOrCompleteEntity.class);
            dao.delete(getAllForUser(username));
        } catch (SQLException ex) {
            throw new IllegalArgumentException("Can't delete V2SkipOrCompleteEntity", ex);
        }
    }

    /**
     * Deletes by the entity's id through ORMLite. A null entity is ignored, and a SQLException is
     * rethrown as IllegalArgumentException.
     */
    public void delete(V2SkipOrCompleteEntity object) {
        if (object == null)
            return;

        Log.d(this.getClass().getSimpleName(), String.format("delete(activityId = %s, id = %s)",
                object.getActivityId(), object.getUserActivityId()));
        try {
            getDatabase().getDao(V2SkipOrCompleteEntity.class).delete(object);
        } catch (SQLException ex) {
            throw new IllegalArgumentException("Can't delete " + object.getClass().getSimpleName(), ex);
        }
    }

    /**
     * Deletes the whole collection in one ORMLite call. The error message takes the class name
     * from the first element, which the emptiness check above guarantees exists.
     */
    public void delete(Collection<V2SkipOrCompleteEntity> objects) {
        if (objects == null || objects.isEmpty())
            return;

        try {
            getDatabase().getDao(V2SkipOrCompleteEntity.class).delete(objects);
        } catch (SQLException ex) {
            throw new IllegalArgumentException("Can't createOrUpdateAll/update " + objects.iterator().next().getClass().getSimpleName(), ex);
        }
    }

    /**
     * Looks up by userActivityId, not activityId. If several rows match for the user, only the
     * first returned by the query is used.
     */
    public V2SkipOrCompleteEntity get(String username, String id) {
        if (id == null || id.isEmpty())
            return null;

        try {
            QueryBuilder<V2SkipOrCompleteEntity, Integer> builder = getDatabase()
                    .getDao(V2SkipOrCompleteEntity.class)
                    .queryBuilder();
            Where where = builder.where();
            where.eq("userActivityId", id);
            where.and();
            where.eq("username", username);
            PreparedQuery query = builder.prepare();


            List<V2SkipOrCompleteEntity> dbList = getDatabase().getDao(V2SkipOrCompleteEntity.class).query(query);

            if (dbList == null || dbList.isEmpty())
                return null;

            return dbList.get(0);
        } catch (SQLException ex) {
            throw new IllegalArgumentException("Can't getV2SkipOrCompleteEntity for id " + id, ex);
        }
    }

    /**
     * Matches the activityId column for this username and returns the first row, or null when
     * there is none. updateTemporary and deleteAndCreate both rely on this null to decide whether
     * a row already exists.
     */
    public V2SkipOrCompleteEntity getByActivityId(String username, String id) {
        if (id == null || id.isEmpty())
            return null;

        try {
            QueryBuilder<V2SkipOrCompleteEntity, Integer> builder = getDatabase()
                    .getDao(V2SkipOrCompleteEntity.class)
                    .queryBuilder();
            Where where = builder.where();
            where.eq("activityId", id);
            where.and();
            where.eq("username", username);
            PreparedQuery query = builder.prepare();

            List<V2SkipOrCompleteEntity> dbList = getDatabase().getDao(V2SkipOrCompleteEntity.class).query(query);

            if (dbList == null || dbList.isEmpty())
                return null;

            return dbList.get(0);
        } catch (SQLException ex) {
            throw new IllegalArgumentException("Can't getV2SkipOrCompleteEntity for id " + id, ex);
        }
    }

    /**
     * All of the user's rows for one topic. Callers must handle null for both an empty id and a
     * topic with no rows.
     */
    public List<V2SkipOrCompleteEntity> getAllByTopicId(String username, String id) {
        if (id == null || id.isEmpty())
            return null;

        try {
            QueryBuilder<V2SkipOrCompleteEntity, Integer> builder = getDatabase()
                    .getDao(V2SkipOrCompleteEntity.class)
                    .queryBuilder();
            Where where = builder.where();
            where.eq("topicId", id);
            where.and();
            where.eq("username", username);
            PreparedQuery query = builder.prepare();

            List<V2SkipOrCompleteEntity> dbList = getDatabase().getDao(V2SkipOrCompleteEntity.class).query(query);

            if (dbList == null || dbList.isEmpty())
                return null;

            return dbList;
        } catch (SQLException ex) {
            throw new IllegalArgumentException("Can't getV2SkipOrCompleteEntity for id " + id, ex);
        }
    }

    /**
     * Builds topicId AND username AND (activityIsSkipped = "1" OR activityIsCompleted = "1"). A
     * row that is both skipped and completed is counted once: skipped-only, completed-only and
     * both-flag rows for a topic give 3, not 4.
     */
    public long getCountOfSkippedOrCompletedByTopicId(String username, String id) {
        if (id == null || id.isEmpty())
            return 0;

        try {
            Dao<V2SkipOrCompleteEntity, String> dao =
                    getDatabase().getDao(V2SkipOrCompleteEntity.class);
            QueryBuilder<V2SkipOrCompleteEntity, String> queryBuilder = dao.queryBuilder();
            // The nested and(...)/or(...) form is needed here so the OR binds only the two flag
            // clauses. A flat chain of and()/or() calls would group differently.
            Where where = queryBuilder.where();
            where.and(where.eq("topicId", id), where.eq("username", username),
                    where.or(where.eq("activityIsSkipped", "1"), where.eq("activityIsCompleted", "1")));

            return where.countOf();

        } catch (SQLException ex) {
            throw new IllegalArgumentException("Can not count V2SkipOrCompleteEntity for id " + id, ex);
        }
    }

    /**
     * Counts only rows whose activityIsSkipped column equals "1", so the result can be lower than
     * getCountOfSkippedOrCompletedByTopicId for the same topic.
     */
    public long getCountOfSkippedByTopicId(String username, String id) {
        if (id == null || id.isEmpty())
            return 0;

        try {
            Dao<V2SkipOrCompleteEntity, String> dao =
                    getDatabase().getDao(V2SkipOrCompleteEntity.class);
            QueryBuilder<V2SkipOrCompleteEntity, String> queryBuilder = dao.queryBuilder();
            Where where = queryBuilder.where();
            where.eq("topicId", id);
            where.and();
            where.eq("username", username);
            where.and();
            where.eq("activityIsSkipped", "1");

            return where.countOf();

        } catch (SQLException ex) {
            throw new IllegalArgumentException("Can not count V2SkipOrCompleteEntity for id " + id, ex);
        }
    }

    /**
     * Same shape as the skipped count, but filters on activityIsCompleted equal to "1".
     */
    public long getCountOfCompletedByTopicId(String username, String id) {
        if (id == null || id.isEmpty())
            return 0;

        try {
            Dao<V2SkipOrCompleteEntity, String> dao =
                    getDatabase().getDao(V2SkipOrCompleteEntity.class);
            QueryBuilder<V2SkipOrCompleteEntity, String> queryBuilder = dao.queryBuilder();
            Where where = queryBuilder.where();
            where.eq("topicId", id);
            where.and();
            where.eq("username", username);
            where.and();
            where.eq("activityIsCompleted", "1");

            return where.countOf();

        } catch (SQLException ex) {
            throw new IllegalArgumentException("Can not count V2SkipOrCompleteEntity for id " + id, ex);
        }
    }

    /**
     * Same contract as getAllByTopicId, filtering on the subjectId column.
     */
    public List<V2SkipOrCompleteEntity> getAllBySubjectId(String username, String id) {
        if (id == null || id.isEmpty())
            return null;

        try {
            QueryBuilder<V2SkipOrCompleteEntity, Integer> builder = getDatabase()
                    .getDao(V2SkipOrCompleteEntity.class)
                    .queryBuilder();
            Where where = builder.where();
            where.eq("subjectId", id);
            where.and();
            where.eq("username", username);
            PreparedQuery query = builder.prepare();

            List<V2SkipOrCompleteEntity> dbList = getDatabase().getDao(V2SkipOrCompleteEntity.class).query(query);

            if (dbList == null || dbList.isEmpty())
                return null;

            return dbList;
        } catch (SQLException ex) {
            throw new IllegalArgumentException("Can't getV2SkipOrCompleteEntity for id " + id, ex);
        }
    }


    /**
     * Has no guard on username, so the query runs even when it is null. A user with no rows yields
     * null, not an empty list.
     */
    public List<V2SkipOrCompleteEntity> getAllForUser(String username) {
        try {
            QueryBuilder<V2SkipOrCompleteEntity, Integer> builder = getDatabase()
                    .getDao(V2SkipOrCompleteEntity.class)
                    .queryBuilder();
            Where where = builder.where();
            where.eq("username", username);
            PreparedQuery query = builder.prepare();

            List<V2SkipOrCompleteEntity> dbList = getDatabase().getDao(V2SkipOrCompleteEntity.class).query(query);

            if (dbList == null || dbList.isEmpty())
                return null;

            return dbList;
        } catch (SQLException ex) {
            throw new IllegalArgumentException("Can't getV2SkipOrCompleteEntity for username " + username, ex);
        }
    }
}
