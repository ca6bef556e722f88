/*
 * Saves, deletes and looks up CohortResponseEntity rows through the ORMLite DAO that getDao()
 * returns from the database inherited from DatabaseAccessor, behind one lazily created shared
 * instance. Writes go through createOrUpdate, keyed by the entity's primary key, and any entity
 * whose pidm is null or empty is logged and skipped rather than written. Reads filter on the pidm
 * or courseVersionId column, and deleteAllForUser passes the result of getByPidm straight into the
 * list delete. SQLExceptions are rethrown as unchecked IllegalArgumentExceptions, so callers need
 * no throws clause.
 */
package edu.welvedor.students.android.model.dao;

import android.util.Log;

import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import edu.welvedor.students.android.model.database.DatabaseAccessor;
import edu.welvedor.students.android.model.entity.CohortResponseEntity;

import java.sql.SQLException;
import java.util.List;

@DatabaseAccessor.CreateOrmLiteTable(CohortResponseEntity.class)
public class CohortResponseDao extends DatabaseAccessor {
    /**
     * Being private, this constructor leaves instance() as the only way to get an object.
     */
    private CohortResponseDao() { /* prevents outside instantiation */ }

    // double-checked-locking singleton instance creation.
    private static volatile CohortResponseDao _instance;
    private static final Object lock = new Object();

    // static factory
    public static CohortResponseDao instance() {
        // Lock-free path once the instance exists; because the field is volatile, a reference
        // written by one thread is seen by the others.
        if (_instance != null) return _instance;

        synchronized (lock) {
            // Checked again under the lock because two threads can both pass the first check; only
            // the first to enter constructs the object.
            if (_instance == null) {
                _instance = new CohortResponseDao();
                _instance.initialize();
            }
            return _instance;
        }
    }

    /**
     * Runs once, inside the lock, right after construction; it currently does nothing.
     */
    private void initialize() {
    }

    public void createUpdate(CohortResponseEntity cohortResponseEntity) {
        // Validate data, entity and all required params
        if (cohortResponseEntity == null || cohortResponseEntity.getPidm() == null
                || cohortResponseEntity.getPidm().isEmpty()) {
            // Invalid input is logged under the inherited TAG and dropped instead of thrown, so
            // the list overload moves on past a bad element.
            Log.e(TAG, String.format("[%s] was null or had null values where data was required, while trying to createUpdate()", CohortResponseEntity.class.getSimpleName()));
            return;
        }

        try {
            // This will update if PK exist. Otherwise new record in the db will be created
            getDatabase().getDao(CohortResponseEntity.class).createOrUpdate(cohortResponseEntity);
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't createOrUpdateAll/update " + CohortResponseEntity.class.getSimpleName(), e);
        }
    }

    /**
     * Each element goes through the single-entity overload and its pidm check, so a null element
     * is logged and skipped; a null list throws NullPointerException from the for-each.
     */
    public void createUpdate(List<CohortResponseEntity> cohortResponseEntities) {
        for (CohortResponseEntity cohortResponseEntity : cohortResponseEntities) {
            createUpdate(cohortResponseEntity);
        }
    }

    public void delete(CohortResponseEntity cohortResponseEntity) {
        // A null entity is ignored without touching the database.
        if (cohortResponseEntity == null) return;

        try {
            getDatabase().getDao(CohortResponseEntity.class).delete(cohortResponseEntity);
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't delete " + CohortResponseEntity.class.getSimpleName(), e);
        }
    }

    public void delete(List<CohortResponseEntity> cohortResponseEntities) {
        // Returning early on an empty list lets deleteAllForUser pass an empty query result
        // straight in without making a database call.
        if (cohortResponseEntities == null || cohortResponseEntities.isEmpty()) return;

        try {
            getDatabase().getDao(CohortResponseEntity.class).delete(cohortResponseEntities);
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't delete " + CohortResponseEntity.class.getSimpleName(), e);
        }
    }

    /**
     * For example, a pidm with no stored rows makes getByPidm return an empty list, and
     * delete(list) then returns at its guard.
     */
    public void deleteAllForUser(String pidm) {
        List<CohortResponseEntity> cohortsInfoForUser = getByPidm(pidm);
        delete(cohortsInfoForUser);
    }

    /**
     * DB QUERY
     */
    public List<CohortResponseEntity> getByPidm(String pidm) {
        try {
            QueryBuilder<CohortResponseEntity, String> queryBuilder = getDatabase().getDao(CohortResponseEntity.class).queryBuilder();
            Where<CohortResponseEntity, String> where = queryBuilder.where();
            where.eq("pidm", pidm);

            return queryBuilder.query();

        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't get " + CohortResponseEntity.class.getSimpleName(), e);
        }
    }

    public CohortResponseEntity getByCourseVersionId(String cvid) {
        try {
            QueryBuilder<CohortResponseEntity, String> queryBuilder = getDatabase().getDao(CohortResponseEntity.class).queryBuilder();
            Where<CohortResponseEntity, String> where = queryBuilder.where();
            where.eq("courseVersionId", cvid);

            // queryForFirst returns the first matching row, or null when none match; no order is
            // set, so if several rows share the id the database picks which one comes back.
            return queryBuilder.queryForFirst();
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't get " + CohortResponseEntity.class.getSimpleName(), e);
        }
    }
}
