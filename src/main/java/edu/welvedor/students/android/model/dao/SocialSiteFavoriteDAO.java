/*
 * Stores SocialFavoriteEntity rows per user, filtered by the pidm column, behind a lazily created
 * shared instance. Writes go one entity at a time; even the collection write loops over the
 * single-entity call. Deletes can take a batch, and deleteAll chains getAll into the batch delete.
 * Lookups either list or count all rows for a pidm, or pick one row by pidm together with the
 * socialSite column. Each SQLException is rethrown as an unchecked IllegalArgumentException with
 * the cause attached.
 */
package edu.welvedor.students.android.model.dao;

import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import edu.welvedor.students.android.model.database.DatabaseAccessor;
import edu.welvedor.students.android.model.entity.SocialFavoriteEntity;

import java.sql.SQLException;
import java.util.Collection;
import java.util.List;

@DatabaseAccessor.CreateOrmLiteTable(SocialFavoriteEntity.class)
public class SocialSiteFavoriteDAO extends DatabaseAccessor
{
    /**
     * Volatile so that a thread reading _instance outside the lock sees the object the locked path
     * assigned.
     */
    private static volatile SocialSiteFavoriteDAO _instance;
    private static final Object lock = new Object();

    private SocialSiteFavoriteDAO()
    {
    }

    //lazy initialization
    public static SocialSiteFavoriteDAO instance()
    {
        // Fast path: once the instance exists it is returned without taking the lock.
        if (_instance != null)
        {
            return _instance;
        }
        synchronized (lock)
        {
            // Checked again inside the lock so that two racing threads create only one instance.
            if (_instance == null)
            {
                _instance = new SocialSiteFavoriteDAO();
                _instance.initialize();
            }
            return _instance;
        }
    }

    private void initialize()
    {
    }

    public void createOrUpdate(SocialFavoriteEntity object)
    {
        if (object == null)
        {
            return;
        }
        try
        {
            getDatabase().getDao(SocialFavoriteEntity.class).createOrUpdate(object);
        }
        catch (SQLException e)
        {
            throw new IllegalArgumentException("Can't createOrUpdateAll/update " + object.getClass().getSimpleName(), e);
        }
    }

    /**
     * Each element goes through the single-object overload, so null elements are skipped. A
     * failure on one element ends the loop with the earlier elements already written.
     */
    public void createOrUpdate(Collection<SocialFavoriteEntity> objects)
    {
        if (objects == null || objects.isEmpty())
        {
            return;
        }
        for (SocialFavoriteEntity object : objects)
        {
            createOrUpdate(object);
        }
    }

    public void delete(SocialFavoriteEntity object)
    {
        if (object == null)
        {
            return;
        }
        try
        {
            getDatabase().getDao(SocialFavoriteEntity.class).delete(object);
        }
        catch (SQLException e)
        {
            throw new IllegalArgumentException("Can't delete " + object.getClass().getSimpleName(), e);
        }
    }

    /**
     * A null or empty collection returns early; otherwise the batch goes to OrmLite's
     * delete(Collection) in one call.
     */
    public void delete(Collection<SocialFavoriteEntity> objects)
    {
        if (objects == null || objects.isEmpty())
        {
            return;
        }
        try
        {
            getDatabase().getDao(SocialFavoriteEntity.class).delete(objects);
        }
        catch (SQLException e)
        {
            throw new IllegalArgumentException("Can't createOrUpdateAll/update " + objects.iterator().next().getClass().getSimpleName(), e);
        }
    }

    /**
     * When getAll finds no rows, it returns an empty list, so delete(Collection) returns early and
     * no delete statement runs.
     */
    public void deleteAll(String pidm)
    {
        this.delete(getAll(pidm));
    }

    /**
     * Returns every favorite whose pidm column equals the argument, as a list that is empty when
     * nothing matches.
     */
    public List<SocialFavoriteEntity> getAll(String pidm)
    {
        try
        {
            QueryBuilder qb = getDatabase().getDao(SocialFavoriteEntity.class).queryBuilder();
            qb.where().eq("pidm", pidm);
            PreparedQuery pq = qb.prepare();
            return getDatabase().getDao(SocialFavoriteEntity.class).query(pq);
        }
        catch (SQLException e)
        {
            throw new IllegalArgumentException("Can't get" + SocialFavoriteEntity.class.getSimpleName(), e);
        }
    }

    /**
     * Applies the same filter as getAll but runs a count query, so the result equals
     * getAll(pidm).size() without loading the rows.
     */
    public long getCount(String pidm)
    {
        try
        {
            QueryBuilder qb = getDatabase().getDao(SocialFavoriteEntity.class).queryBuilder();
            qb.where().eq("pidm", pidm);
            return qb.countOf();
        }
        catch (SQLException e)
        {
            throw new IllegalArgumentException("Can't get" + SocialFavoriteEntity.class.getSimpleName(), e);
        }
    }

    public SocialFavoriteEntity getByConnectionId(String connectionId)
    {
        return null;
    }

    /**
     * Both eq clauses must hold. For example, pidm "A" with socialSiteId 3 matches only rows that
     * have both pidm "A" and socialSite 3. When several rows match, the first in query order is
     * returned; when none match, the result is null.
     */
    public SocialFavoriteEntity getBySocialSiteId(String pidm, int socialSiteId)
    {
        try
        {
            QueryBuilder qb = getDatabase().getDao(SocialFavoriteEntity.class).queryBuilder();
            Where w = qb.where();
            w.eq("pidm", pidm);
            // Joins the two eq clauses into one AND condition.
            w.and();
            w.eq("socialSite", socialSiteId);
            PreparedQuery pq = qb.prepare();
            List<SocialFavoriteEntity> socialFavoriteEntities = getDatabase().getDao(SocialFavoriteEntity.class).query(pq);

            if (socialFavoriteEntities == null || socialFavoriteEntities.isEmpty())
            {
                return null;
            }
            return socialFavoriteEntities.get(0);
        }
        catch (SQLException e)
        {
            throw new IllegalArgumentException("Can't get" + SocialFavoriteEntity.class.getSimpleName() + " for "
                                                       + "socialSiteId " + socialSiteId, e);
        }
    }
}
