/*
 * Stores SocialSitesEntity rows, which, unlike the favorites, are not filtered by a user. Reads
 * cover the whole table, a single row by id, all rows sharing a socialSiteId, the distinct state
 * values, and the sites in one state. getUniqueStates and getByState are meant to be used
 * together: first list the states, then fetch the sites for a chosen state. Writes go one entity
 * at a time, deletes can be batched, and each SQLException becomes an IllegalArgumentException.
 */
package edu.welvedor.students.android.model.dao;

import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;

import edu.welvedor.students.android.model.database.DatabaseAccessor;
import edu.welvedor.students.android.model.entity.SocialSitesEntity;

import java.sql.SQLException;
import java.util.Collection;
import java.util.List;

@DatabaseAccessor.CreateOrmLiteTable(SocialSitesEntity.class)

public class SocialSitesDAO extends DatabaseAccessor {
    /**
     * Volatile so that a thread reading _instance outside the lock sees the object the locked path
     * assigned.
     */
    private static volatile SocialSitesDAO _instance;
    private static final Object lock = new Object();

    private SocialSitesDAO() {
    }

    //lazy initialization
    public static SocialSitesDAO instance() {
        // Fast path: once the instance exists it is returned without taking the lock.
        if (_instance != null) {
            return _instance;
        }
        synchronized (lock) {
            // Checked again inside the lock so that two racing threads create only one instance.
            if (_instance == null) {
                _instance = new SocialSitesDAO();
            }
            return _instance;
        }
    }

    private void initialize() {
    }

    /**
     * The builder has no where clause, so the prepared query selects every row in the table.
     */
    public List<SocialSitesEntity> getAll() {
        try {
            QueryBuilder qb = getDatabase().getDao(SocialSitesEntity.class).queryBuilder();
            PreparedQuery pq = qb.prepare();
            return getDatabase().getDao(SocialSitesEntity.class).query(pq);
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't getSocialSitesEntity for filter string:", e);
        }
    }

    /**
     * Returns the first row whose id column equals the argument, or null when no row matches.
     */
    public SocialSitesEntity get(String id) {
        try {
            QueryBuilder qb = getDatabase().getDao(SocialSitesEntity.class).queryBuilder();
            qb.where().eq("id", id);
            PreparedQuery pq = qb.prepare();

            List<SocialSitesEntity> socialSitesEntity = getDatabase().getDao(SocialSitesEntity.class).query(pq);

            if (socialSitesEntity == null || socialSitesEntity.isEmpty()) {
                return null;
            }
            return socialSitesEntity.get(0);
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't getSocialSitesEntity for filter string:", e);
        }
    }

    /**
     * Can return several rows, because socialSiteId is matched as a plain column and not as the
     * table's id. The list is empty when nothing matches.
     */
    public List<SocialSitesEntity> getSocialSitesItemById(String socialSiteId) {
        try {
            QueryBuilder qb = getDatabase().getDao(SocialSitesEntity.class).queryBuilder();
            qb.where().eq("socialSiteId", socialSiteId);
            PreparedQuery pq = qb.prepare();
            return getDatabase().getDao(SocialSitesEntity.class).query(pq);
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't getSocialSitesEntity for filter string:", e);
        }
    }

    public void createOrUpdateSocialSitesList(SocialSitesEntity entitySocialSites) {
        try {
            getDatabase().getDao(SocialSitesEntity.class).createOrUpdate(entitySocialSites);
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't createOrUpdateAll socialSitesEntity", e);
        }
    }

    /**
     * Each item is written by its own call, so a failure stops the loop with the earlier items
     * already stored. A null list throws NullPointerException when the for loop starts.
     */
    public void createOrUpdateSocialSitesList(List<SocialSitesEntity> socialSiteList) {
        for (SocialSitesEntity item : socialSiteList) {
            this.createOrUpdateSocialSitesList(item);
        }
    }

    public void deleteSocialSitesList(Collection<SocialSitesEntity> entitySocialSites) {
        try {
            getDatabase().getDao(SocialSitesEntity.class).delete(entitySocialSites);
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't deletesocialSitesEntity", e);
        }
    }

    /**
     * Loads every row and deletes the loaded rows in one batch call.
     */
    public void deleteAll() {
        this.deleteSocialSitesList(getAll());
    }

    public void deleteSocialSitesList(SocialSitesEntity entitySocialSites) {
        try {
            getDatabase().getDao(SocialSitesEntity.class).delete(entitySocialSites);
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't deletesocialSitesEntity", e);
        }
    }

    /**
     * The query selects only socialSiteStateState, with DISTINCT, sorted ascending. It yields one
     * entity per distinct state value, and only that column should be read from the results.
     */
    public List<SocialSitesEntity> getUniqueStates() {
        try {
            return getDatabase().getDao(SocialSitesEntity.class).queryBuilder().distinct().selectColumns("socialSiteStateState").orderBy("socialSiteStateState", true).query();
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't getSocialSitesEntity for filter string:", e);
        }
    }

    /**
     * Returns the rows whose socialSiteStateState equals state, sorted by id ascending, for
     * example after the state was picked from getUniqueStates.
     */
    public List<SocialSitesEntity> getByState(String state) {
        try {
            QueryBuilder qb = getDatabase().getDao(SocialSitesEntity.class).queryBuilder();
            qb.where().eq("socialSiteStateState", state);
            qb.orderBy("id", true);
            PreparedQuery pq = qb.prepare();
            return getDatabase().getDao(SocialSitesEntity.class).query(pq);
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't getSocialSitesEntity for filter string:" + state, e);
        }
    }
}
