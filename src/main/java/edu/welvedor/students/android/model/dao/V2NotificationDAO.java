/*
 * Keeps V2NotificationEntity rows keyed by id and grouped by pidm, through one lazily created
 * shared accessor. Writes go through createUpdate, which fills in a missing pidm from its argument
 * before calling ORMLite's createOrUpdate. The bulk deletes first load the matching rows with
 * get(pidm) or getAll and then pass that list to delete(List). SQLException is rethrown as
 * IllegalArgumentException throughout.
 */
package edu.welvedor.students.android.model.dao;

import com.j256.ormlite.stmt.QueryBuilder;

import edu.welvedor.students.android.model.database.DatabaseAccessor;
import edu.welvedor.students.android.model.entity.V2NotificationEntity;

import java.sql.SQLException;
import java.util.List;

@DatabaseAccessor.CreateOrmLiteTable(V2NotificationEntity.class)
public class V2NotificationDAO extends DatabaseAccessor {

    /**
     * Volatile so the unlocked first check in instance sees either null or a fully constructed
     * object.
     */
    private static volatile V2NotificationDAO _instance;
    private static final Object lock = new Object();

    private V2NotificationDAO() {
    }

    /**
     * Double-checked locking: only the first thread through the lock constructs and initializes
     * the instance.
     */
    public static V2NotificationDAO instance() {
        if (_instance == null) {
            synchronized (lock) {
                if (_instance == null) {
                    _instance = new V2NotificationDAO();
                    _instance.initialize();
                }
            }
        }
        return _instance;
    }

    private void initialize() {
    }

    /*
     * Create/Update a V2NotificationEntity. If the pidm property of the object is null or empty, the provided
     * value will be set.
     */

    public void createUpdate(String pidm, V2NotificationEntity object) {

        // A null entity is ignored without error.
        if (null == object)
            return;

        // An existing non-empty pidm is kept even when it differs: an entity holding pidm X passed
        // with Y stays X.
        if (null == object.getPidm() || object.getPidm().isEmpty())
            object.setPidm(pidm);

        try {
            getDatabase().getDao(V2NotificationEntity.class).createOrUpdate(object);
        } catch (SQLException e) {
            String message = "Can't createOrUpdateAll/update " + V2NotificationEntity.class.getSimpleName();
            throw new IllegalArgumentException(message, e);
        }

    }

    public void createUpdate(String pidm, List<V2NotificationEntity> notificationEntities) {

        // Each entry goes through the single-item overload, so null entries are skipped and the
        // pidm default is applied per entry. An SQL failure stops the loop, with earlier entries
        // already saved.
        for (V2NotificationEntity n : notificationEntities) {
            createUpdate(pidm, n);
        }

    }

    public void delete(V2NotificationEntity object) {

        if (null == object)
            return;

        try {
            getDatabase().getDao(V2NotificationEntity.class).delete(object);
        } catch (SQLException e) {
            String message = "Can't delete " + V2NotificationEntity.class.getSimpleName();
            throw new IllegalArgumentException(message, e);
        }

    }

    public void delete(List<V2NotificationEntity> objects) {

        // The early return lets deleteAllForUser and deleteAll finish without a database call when
        // nothing matched.
        if (null == objects || objects.isEmpty())
            return;

        try {
            getDatabase().getDao(V2NotificationEntity.class).delete(objects);
        } catch (SQLException e) {
            String message = "Can't delete " + V2NotificationEntity.class.getSimpleName();
            throw new IllegalArgumentException(message, e);
        }

    }

    public void deleteAllForUser(String pidm) {

        // Two steps, load then delete those entities by id, rather than one SQL delete, so rows
        // added between the two calls remain.
        List<V2NotificationEntity> objects = get(pidm);
        delete(objects);

    }

    public void deleteAll() {
        List<V2NotificationEntity> objects = getAll();
        delete(objects);
    }

    public V2NotificationEntity get(int id) {

        QueryBuilder<V2NotificationEntity, Integer> queryBuilder;
        V2NotificationEntity object;

        try {
            queryBuilder = getDatabase().getDao(V2NotificationEntity.class).queryBuilder();
            queryBuilder.where().eq("id", id);
            // queryForFirst returns null when no row has this id.
            object = queryBuilder.queryForFirst();
            return object;
        } catch (SQLException e) {
            String message = "Can't get " + V2NotificationEntity.class.getSimpleName();
            throw new IllegalArgumentException(message, e);
        }

    }

    public List<V2NotificationEntity> get(String pidm) {

        QueryBuilder<V2NotificationEntity, Integer> queryBuilder;
        List<V2NotificationEntity> objects;

        try {
            queryBuilder = getDatabase().getDao(V2NotificationEntity.class).queryBuilder();
            // Exact match on pidm; every matching row is returned, or an empty list when none
            // match.
            queryBuilder.where().eq("pidm", pidm);
            objects = queryBuilder.query();
            return objects;
        } catch (SQLException e) {
            String message = "Can't get " + V2NotificationEntity.class.getSimpleName();
            throw new IllegalArgumentException(message, e);
        }

    }

    public List<V2NotificationEntity> getAll() {
        try {
            List<V2NotificationEntity> objects = getDatabase().getDao(V2NotificationEntity.class).queryForAll();
            return objects;
        } catch (SQLException e) {
            String message = "Can't getAll " + V2NotificationEntity.class.getSimpleName();
            throw new IllegalArgumentException(message, e);
        }
    }

}
