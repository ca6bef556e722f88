/*
 * Keeps ProgramProgressEntity rows filtered by the pidm column, behind a lazily created shared
 * instance. create replaces whatever rows exist for a pidm by deleting them first and then
 * inserting the given entity. getEntitiesProgramProgressList is the single query the other methods
 * build on: create, delete(String) and getProgramProgress all start from its list. create and the
 * query methods let SQLException escape as a checked exception, while the delete overloads wrap
 * failures in IllegalArgumentException.
 */
package edu.welvedor.students.android.model.dao;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;

import edu.welvedor.students.android.model.database.DatabaseAccessor;
import edu.welvedor.students.android.model.entity.ProgramProgressEntity;

import java.sql.SQLException;
import java.util.Collection;
import java.util.List;

@DatabaseAccessor.CreateOrmLiteTable(ProgramProgressEntity.class)
public class ProgramProgressDAO extends DatabaseAccessor {
    /**
     * Volatile so that a thread reading _instance outside the lock sees the object the locked path
     * assigned.
     */
    private static volatile ProgramProgressDAO _instance;
    private static final Object lock = new Object();

    private ProgramProgressDAO() {
    }

    //lazy initialization
    public static ProgramProgressDAO instance() {
        // Fast path: once the instance exists it is returned without taking the lock.
        if (_instance != null) {
            return _instance;
        }
        synchronized (lock) {
            // Checked again inside the lock so that two racing threads create only one instance.
            if (_instance == null) {
                _instance = new ProgramProgressDAO();
                _instance.initialize();
            }
            return _instance;
        }
    }

    private void initialize() {
    }

    /**
     * The delete and the create are separate calls with no transaction here. If create fails after
     * the delete succeeded, the rows for entityPidm are already gone.
     */
    public void create(String entityPidm, ProgramProgressEntity programProgressEntity) throws SQLException {
        Dao<ProgramProgressEntity, Integer> dao = getDatabase().getDao(ProgramProgressEntity.class);
        dao.delete(getEntitiesProgramProgressList(entityPidm));
        dao.create(programProgressEntity);
    }

    public void delete(ProgramProgressEntity entity) throws IllegalArgumentException {
        try {
            getDatabase().getDao(ProgramProgressEntity.class).delete(entity);
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't delete ProgramProgressEntity", e);
        }
    }

    public void delete(Collection<ProgramProgressEntity> entitys) throws IllegalArgumentException {
        try {
            getDatabase().getDao(ProgramProgressEntity.class).delete(entitys);
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't delete ProgramProgressEntity", e);
        }
    }

    /**
     * Loads the rows for pidm and deletes them as one batch. Catching Exception means a
     * SQLException from the lookup also surfaces as IllegalArgumentException, as does the one
     * already thrown by delete(Collection), which is wrapped once more.
     */
    public void delete(String pidm) throws IllegalArgumentException {
        try {
            delete(getEntitiesProgramProgressList(pidm));
        } catch (Exception e) {
            throw new IllegalArgumentException("Can't delete ProgramProgressEntity", e);
        }
    }

    /**
     * Returns every row whose pidm column equals entityPidm, as a list that is empty when nothing
     * matches.
     */
    public List<ProgramProgressEntity> getEntitiesProgramProgressList(String entityPidm) throws java.sql.SQLException {
        Dao<ProgramProgressEntity, Integer> dao = getDatabase().getDao(ProgramProgressEntity.class);
        QueryBuilder qb = dao.queryBuilder();
        qb.where().eq("pidm", entityPidm);
        PreparedQuery pq = qb.prepare();
        return dao.query(pq);
    }

    /**
     * Returns the first row for the pidm, or null when there is none. When rows are written only
     * through create, a pidm has at most one row.
     */
    public ProgramProgressEntity getProgramProgress(String entityPidm) throws java.sql.SQLException {
        List<ProgramProgressEntity> listPP = getEntitiesProgramProgressList(entityPidm);
        if (listPP == null || listPP.isEmpty()) {
            return null;
        }
        return listPP.get(0);
    }
}
