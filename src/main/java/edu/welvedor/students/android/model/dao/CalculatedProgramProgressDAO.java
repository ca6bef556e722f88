/*
 * Provides lazily created, single-instance access to CalculatedProgramProgressEntity rows through
 * ORMLite, keyed by pidm. create replaces every row for a pidm with one new row. The getters look
 * rows up by pidm. SQLException propagates from create and the getters, while the delete overloads
 * wrap it in IllegalArgumentException.
 */
package edu.welvedor.students.android.model.dao;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;

import edu.welvedor.students.android.model.database.DatabaseAccessor;
import edu.welvedor.students.android.model.entity.CalculatedProgramProgressEntity;

import java.sql.SQLException;
import java.util.Collection;
import java.util.List;

@DatabaseAccessor.CreateOrmLiteTable(value = CalculatedProgramProgressEntity.class)
public class CalculatedProgramProgressDAO extends DatabaseAccessor {

    private static volatile CalculatedProgramProgressDAO _instance;

    private static final Object lock = new Object();

    private CalculatedProgramProgressDAO() {
    }

    private void initialize() {
    }

    public static CalculatedProgramProgressDAO instance() {
        CalculatedProgramProgressDAO i = _instance;
        if (i != null) {
            return i;
        }

        synchronized (lock) {
            if (_instance == null) {
                _instance = new CalculatedProgramProgressDAO();
                _instance.initialize();
            }
        }

        return _instance;
    }

    /**
     * Deletes all existing rows for pidm, sets pidm on the entity, overwriting any value it had,
     * then inserts it. Example: two rows for pidm X leave a single row afterwards. No transaction
     * is used, so if the insert throws, the old rows are already gone.
     */
    public void create(String pidm, CalculatedProgramProgressEntity programProgressEntity) throws SQLException {
        Dao<CalculatedProgramProgressEntity, Integer> dao = getDatabase().getDao(CalculatedProgramProgressEntity.class);
        dao.delete(getEntitiesCalculatedProgramProgressList(pidm));
        programProgressEntity.setPidm(pidm);
        dao.create(programProgressEntity);
    }

    public void delete(final CalculatedProgramProgressEntity const_obj) {
        try {
            getDatabase().getDao(CalculatedProgramProgressEntity.class).delete(const_obj);
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't delete CalculatedProgramProgressEntity", e);
        }
    }

    public void delete(final Collection<CalculatedProgramProgressEntity> const_obj) {
        try {
            getDatabase().getDao(CalculatedProgramProgressEntity.class).delete(const_obj);
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't delete CalculatedProgramProgressEntity", e);
        }
    }

    /**
     * Also catches the SQLException from the lookup and wraps it.
     */
    public void delete(String pidm) {
        try {
            delete(getEntitiesCalculatedProgramProgressList(pidm));
        } catch (Exception e) {
            throw new IllegalArgumentException("Can't delete CalculatedProgramProgressEntity", e);
        }
    }

    /**
     * Returns every row whose pidm equals the argument, with no ordering.
     */
    public List<CalculatedProgramProgressEntity> getEntitiesCalculatedProgramProgressList(String pidm) throws SQLException {
        Dao<CalculatedProgramProgressEntity, Integer> dao = getDatabase().getDao(CalculatedProgramProgressEntity.class);
        QueryBuilder<CalculatedProgramProgressEntity, Integer> statementBuilder = dao.queryBuilder();
        statementBuilder.where().eq("pidm", pidm);
        PreparedQuery<CalculatedProgramProgressEntity> query = statementBuilder.prepare();
        return dao.query(query);
    }



    /**
     * Returns the first row for pidm, or null when there are none. After create, that is the
     * single row it inserted.
     */
    public CalculatedProgramProgressEntity getCalculatedProgramProgress(String pidm) throws SQLException {
        List<CalculatedProgramProgressEntity> programProgressEntities;
        CalculatedProgramProgressEntity programProgressEntity = null;

        programProgressEntities = getEntitiesCalculatedProgramProgressList(pidm);

        if (programProgressEntities != null && !programProgressEntities.isEmpty()){
            programProgressEntity = programProgressEntities.get(0);
        }

        return programProgressEntity;

    }
}
