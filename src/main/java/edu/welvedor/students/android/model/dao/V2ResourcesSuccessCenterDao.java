/*
 * Persists resource and success-center records tied to a student's pidm, and reads them back per
 * pidm or all at once. The guarded single-record write and the delete skip a null record or one
 * whose pidm is 0, while the resources-list writes apply no such check. Database errors are
 * rethrown as IllegalArgumentException with the SQLException as cause.
 */
package edu.welvedor.students.android.model.dao;

import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;

import edu.welvedor.students.android.model.database.DatabaseAccessor;
import edu.welvedor.students.android.model.entity.ResourcesSuccessCenterEntity;

import java.sql.SQLException;
import java.util.List;

@DatabaseAccessor.CreateOrmLiteTable({ResourcesSuccessCenterEntity.class})
public class V2ResourcesSuccessCenterDao extends DatabaseAccessor {
    private static volatile V2ResourcesSuccessCenterDao _instance;
    private static final Object lock = new Object();

    private V2ResourcesSuccessCenterDao() {
    }

    // Double-checked creation: the lock is taken only while the instance is still null, and the
    // recheck inside it builds the object once.
    public static V2ResourcesSuccessCenterDao instance() {
        if (_instance != null) {
            return _instance;
        }
        synchronized (lock) {
            if (_instance == null) {
                _instance = new V2ResourcesSuccessCenterDao();
                _instance.initialize();
            }
            return _instance;
        }
    }

    private void initialize() {
        // Define initialization here
    }

    // The DAO call is the only statement here that throws SQLException, and it runs only after the
    // guard passes. So object is non-null whenever the catch block reads its class name.
    public void createOrUpdate(ResourcesSuccessCenterEntity object) {
        try {
            if (object != null && object.getPidm() != 0) {
                getDatabase().getDao(ResourcesSuccessCenterEntity.class).createOrUpdate(object);
            }
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't createOrUpdateAll/update " + object.getClass().getSimpleName(), e);
        }
    }

    // Writes the record as given, with no null or pidm check, unlike createOrUpdate above.
    public void createOrUpdateResourcesList(ResourcesSuccessCenterEntity resourcesSuccessCenterEntity) {
        try {
            getDatabase().getDao(ResourcesSuccessCenterEntity.class).createOrUpdate(resourcesSuccessCenterEntity);
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't createOrUpdateAll socialSitesEntity", e);
        }
    }

    // Writes the entries one at a time through the overload above; a failure stops the loop with
    // earlier entries already stored. A null list throws NullPointerException as soon as the loop
    // starts.
    public void createOrUpdateResourcesList(List<ResourcesSuccessCenterEntity> resourcesSuccessCenterEntityList) {

        for (ResourcesSuccessCenterEntity resourcesSuccessCenterEntity : resourcesSuccessCenterEntityList) {
            createOrUpdateResourcesList(resourcesSuccessCenterEntity);
        }
    }

    // Uses the same guard as createOrUpdate: a null record or a pidm of 0 skips the delete without
    // error.
    public void delete(ResourcesSuccessCenterEntity object) {
        try {
            if (object != null && object.getPidm() != 0) {
                getDatabase().getDao(ResourcesSuccessCenterEntity.class).delete(object);
            }
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't delete " + object.getClass().getSimpleName(), e);
        }
    }

    /**
     * Gets the ResourcesSuccessCenterEntity records by pidm
     */
    public List<ResourcesSuccessCenterEntity> getByPidm(String pidm) {
        // A null or empty pidm skips the query and falls through to return null. Any other pidm
        // returns the query's list, which is empty when no row matches.
        try {
            if (pidm != null && !pidm.isEmpty()) {
                QueryBuilder<ResourcesSuccessCenterEntity, String> queryBuilder = getDatabase().getDao(ResourcesSuccessCenterEntity.class).queryBuilder();
                queryBuilder.where().eq("pidm", pidm);
                PreparedQuery<ResourcesSuccessCenterEntity> preparedQuery = queryBuilder.prepare();
                return getDatabase().getDao(ResourcesSuccessCenterEntity.class).query(preparedQuery);
            }
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't getResourcesSuccessCenterEntity for pidm " + pidm, e);
        }
        return null;
    }

    /**
     * Deletes the Resources success center list by pidm
     */
    public void deleteForPidm(String pidm) {
        try {
            if (pidm != null && !pidm.isEmpty()) {
                // The enclosing check already excludes null and empty pidm, so getByPidm returns a
                // list here, and the batch delete runs only when at least one row matched.
                List<ResourcesSuccessCenterEntity> resourcesSuccessCenterEntityList = getByPidm(pidm);
                if (resourcesSuccessCenterEntityList.size() > 0) {
                    getDatabase().getDao(ResourcesSuccessCenterEntity.class).delete(resourcesSuccessCenterEntityList);
                }
            }
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't delete list of ResourcesSuccessCenterEntity", e);
        }
    }

    /**
     * Gets the ResourcesSuccessCenterEntity records
     */
    public List<ResourcesSuccessCenterEntity> getAll() {
        // With no where clause, the prepared query selects every row in the table.
        try {
            QueryBuilder<ResourcesSuccessCenterEntity, String> queryBuilder = getDatabase().getDao(ResourcesSuccessCenterEntity.class).queryBuilder();
            return getDatabase().getDao(ResourcesSuccessCenterEntity.class).query(queryBuilder.prepare());

        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't getResourcesSuccessCenterEntity", e);
        }
    }
}
