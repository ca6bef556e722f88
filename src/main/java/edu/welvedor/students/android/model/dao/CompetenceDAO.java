/*
 * Stores and looks up competence rows through one lazily created shared accessor, using the
 * ORMLite DAO that the inherited getDatabase() supplies for the entity. Writes delete a row before
 * writing it again, and every SQLException is rethrown as IllegalArgumentException with the
 * original as its cause, so callers see one unchecked failure type. Each lookup filters on a
 * single column: one returns the first match or null, and the others return the full match list
 * and log its size.
 */
package edu.welvedor.students.android.model.dao;

import android.util.Log;

import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;

import edu.welvedor.students.android.model.database.DatabaseAccessor;
import edu.welvedor.students.android.model.entity.CompetenceEntity;

import java.sql.SQLException;
import java.util.Collection;
import java.util.List;

@DatabaseAccessor.CreateOrmLiteTable({CompetenceEntity.class})
public class CompetenceDAO extends DatabaseAccessor {
    /**
     * Singleton utility class object.
     */
    private static volatile CompetenceDAO _instance;
    // Private monitor for the creation block, so code outside this class cannot hold the same
    // lock.
    private static final Object lock = new Object();

    /**
     * Private constructor for the singleton object
     */
    private CompetenceDAO() {
    }

    // Double-checked creation: the first check skips locking once the instance exists, and the
    // second check inside the lock stops two threads that both saw null from building two
    // instances. initialize() is called once, right after construction.
    public static CompetenceDAO instance() {
        if (_instance != null){
            return _instance;
        }
        synchronized (lock) {
            if (_instance == null) {
                _instance = new CompetenceDAO();
                _instance.initialize();
            }
            return _instance;
        }
    }

    private void initialize() {

    }

    // Deletes any stored row matching the entity and then writes it with createOrUpdate.
    public void createAndUpdate(CompetenceEntity competenceEntity) {

        try {
            //delete the entity first if there
            delete(competenceEntity);
            getDatabase().getDao(CompetenceEntity.class).createOrUpdate(competenceEntity);
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't createOrUpdateAll or update CompetenceEntity", e);
        }
    }

    // A null collection is ignored. The whole collection is first deleted in one DAO call, and
    // then each element goes through the single-entity overload, which deletes it again before
    // writing it. If one element fails, the loop stops: earlier elements are written again, and
    // later ones stay deleted.
    public void createAndUpdate(Collection<CompetenceEntity> competenceEntityList) {

        if (competenceEntityList == null) {
            return;
        }
        //delete all in this list first
        delete(competenceEntityList);

        for (CompetenceEntity competenceEntity : competenceEntityList) {
            createAndUpdate(competenceEntity);
        }

    }

    public void delete(CompetenceEntity competenceEntity) {

        try {
            getDatabase().getDao(CompetenceEntity.class).delete(competenceEntity);
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't delete CompetenceEntity", e);
        }
    }

    public void delete(Collection<CompetenceEntity> competenceEntityList) {

        try {
            getDatabase().getDao(CompetenceEntity.class).delete(competenceEntityList);
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't delete CompetenceEntity", e);
        }
    }

    // Filters on the competencyId column and returns the first matching row, or null when the
    // query finds nothing.
    public CompetenceEntity get(String competencyId) {

        try {
            QueryBuilder<CompetenceEntity, String> queryBuilder = getDatabase().getDao(CompetenceEntity.class).queryBuilder();
            queryBuilder.where().eq("competencyId", competencyId);
            PreparedQuery<CompetenceEntity> preparedQuery = queryBuilder.prepare();
            List<CompetenceEntity> competenceEntityList = getDatabase().getDao(CompetenceEntity.class).query(preparedQuery);

            return competenceEntityList != null && !competenceEntityList.isEmpty() ? competenceEntityList.get(0) : null;

        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't getCompetenceEntity for competencyId " + competencyId, e);
        }
    }

    // Returns every row whose assessmentCode column equals the argument and logs the count; an
    // empty list means no match.
    public List<CompetenceEntity> getByAssessmentCode(String assessmentCode) {

        try {
            QueryBuilder<CompetenceEntity, String> queryBuilder = getDatabase().getDao(CompetenceEntity.class).queryBuilder();
            queryBuilder.where().eq("assessmentCode", assessmentCode);
            PreparedQuery<CompetenceEntity> preparedQuery = queryBuilder.prepare();
            List<CompetenceEntity> competenceEntityList = getDatabase().getDao(CompetenceEntity.class).query(preparedQuery);
            Log.d("CompetenceDAO", String.format("Found [%d] competencies for the assessmentCode [%s]", competenceEntityList.size(), assessmentCode));
            return competenceEntityList;

        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't getCompetenceEntity for assessmentCode " + assessmentCode, e);
        }
    }

    // Same shape as getByAssessmentCode, but filtered on the assessmentId column.
    public List<CompetenceEntity> getByAssessmentId(String assessmentId) {

        try {
            QueryBuilder<CompetenceEntity, String> queryBuilder = getDatabase().getDao(CompetenceEntity.class).queryBuilder();
            queryBuilder.where().eq("assessmentId", assessmentId);
            PreparedQuery<CompetenceEntity> preparedQuery = queryBuilder.prepare();
            List<CompetenceEntity> competenceEntity = getDatabase().getDao(CompetenceEntity.class).query(preparedQuery);
            Log.d("CompetenceDAO", String.format("Found [%d] competencies for the assessmentId [%s]", competenceEntity.size(), assessmentId));
            return competenceEntity;

        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't getCompetenceEntity for assessmentId " + assessmentId, e);
        }
    }


}
