/*
 * Reads and writes assessment history rows through the ORMLite DAO of the shared database
 * accessor, and hands out one lazily created instance of itself. Saves and deletes pass to the DAO
 * after null checks, and any SQLException becomes an IllegalArgumentException that keeps the
 * original cause. Lookups return one row by id, one row by pidm with an assessment code or an
 * assessment id, or all rows for a pidm within one course version.
 */
package edu.welvedor.students.android.model.dao.assessment;

import com.j256.ormlite.stmt.QueryBuilder;

import edu.welvedor.students.android.model.database.DatabaseAccessor;
import edu.welvedor.students.android.model.entity.assessment.AssessmentHistoryEntity;

import java.sql.SQLException;
import java.util.List;

@DatabaseAccessor.CreateOrmLiteTable(AssessmentHistoryEntity.class)
public class AssessmentHistoryDao extends DatabaseAccessor {

    /*********************************************************************************************
     * Constants
     *********************************************************************************************/
    private static final String TAG = AssessmentHistoryDao.class.getSimpleName();


    /*********************************************************************************************
     * Singleton pattern implementation
     *********************************************************************************************/
    private static volatile AssessmentHistoryDao _instance;

    /**
     * Lock for the first creation of the instance; the volatile _instance lets callers outside the
     * lock see the assigned object.
     */
    private static final Object lock = new Object();

    private AssessmentHistoryDao() {
        super();
    }

    /**
     * Double-checked locking: only the first callers reach the synchronized block, and the inner
     * check keeps two racing threads from building two instances.
     */
    public static AssessmentHistoryDao instance() {
        if (_instance != null) {
            return _instance;
        }
        synchronized (lock) {
            if (_instance != null) {
                return _instance;
            }
            _instance = new AssessmentHistoryDao();
            // initialize only returns this, so the instance is usable as soon as the constructor
            // returns.
            _instance.initialize();
            return _instance;
        }
    }

    private AssessmentHistoryDao initialize() {
        return this;
    }

    /*********************************************************************************************
     * Methods
     *********************************************************************************************/

    public void createUpdate(AssessmentHistoryEntity assessment) {
        // A null entity is skipped instead of being handed to the DAO.
        if (assessment == null) {
            return;
        }
        try {
            getDatabase().getDao(AssessmentHistoryEntity.class).createOrUpdate(assessment);
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't createOrUpdateAll/update AssessmentHistoryEntity", e);
        }
    }

    /**
     * Each element is saved separately through the single-entity overload, which skips null
     * elements; a null list throws NullPointerException when the loop starts.
     */
    public void createUpdate(List<AssessmentHistoryEntity> assessments) {
        for (AssessmentHistoryEntity assessment : assessments) {
            createUpdate(assessment);
        }
    }

    public void delete(AssessmentHistoryEntity assessment) {
        if (assessment == null) {
            return;
        }
        try {
            getDatabase().getDao(AssessmentHistoryEntity.class).delete(assessment);
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't delete AssessmentHistoryEntity", e);
        }
    }

    /**
     * A null or empty list returns early; otherwise the whole list is deleted in one DAO call.
     */
    public void delete(List<AssessmentHistoryEntity> assessments) {
        if (assessments == null || assessments.isEmpty()) {
            return;
        }
        try {
            getDatabase().getDao(AssessmentHistoryEntity.class).delete(assessments);
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't delete AssessmentHistoryEntity", e);
        }
    }

    /**
     * Returns the first row whose id column equals the argument, or null when none does.
     */
    public AssessmentHistoryEntity get(String id) {
        try {
            QueryBuilder<AssessmentHistoryEntity, String> qb = getDatabase().getDao(AssessmentHistoryEntity.class).queryBuilder();
            AssessmentHistoryEntity assessmentHistoryEntity = qb.where()
                    .eq("id", id)
                    .queryForFirst();
            return assessmentHistoryEntity;
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't get AssessmentHistoryEntity", e);
        }
    }


    public AssessmentHistoryEntity getForAssessmentCode(String pidm, String assessmentCode) {
        try {
            QueryBuilder<AssessmentHistoryEntity, String> qb = getDatabase().getDao(AssessmentHistoryEntity.class).queryBuilder();
            // Ascending order makes queryForFirst return the row with the lowest attempt number,
            // for example attempts 1, 2 and 3 yield attempt 1. AssessmentAttemptsDao sorts the
            // other way, so its lists start with the latest attempt.
            qb.orderBy("attemptNumber", true);
            AssessmentHistoryEntity assessment = qb.where()
                    .eq("assessmentCode", assessmentCode)
                    .and()
                    .eq("pidm", pidm)
                    .queryForFirst();
            return assessment;
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't get AssessmentHistoryEntity", e);
        }
    }

    /**
     * No ordering is set, so when several rows share this pidm and assessment id, the database
     * decides which one comes first.
     */
    public AssessmentHistoryEntity getForAssessmentId(String pidm, String assessmentId) {
        try {
            QueryBuilder<AssessmentHistoryEntity, String> qb = getDatabase().getDao(AssessmentHistoryEntity.class).queryBuilder();
            AssessmentHistoryEntity assessment = qb.where()
                    .eq("assessmentId", assessmentId)
                    .and()
                    .eq("pidm", pidm)
                    .queryForFirst();
            return assessment;
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't get AssessmentHistoryEntity", e);
        }
    }

    /**
     * Returns every row of this pidm in the course version, unordered, unlike the attempt DAO's
     * course query, which sorts by attempt number.
     */
    public List<AssessmentHistoryEntity> getForCourse(String pidm, String courseVersionId) {
        try {
            QueryBuilder<AssessmentHistoryEntity, String> qb = getDatabase().getDao(AssessmentHistoryEntity.class).queryBuilder();
            List<AssessmentHistoryEntity> assessments = qb.where()
                    .eq("courseVersionId", courseVersionId)
                    .and()
                    .eq("pidm", pidm)
                    .query();
            return assessments;
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't get AssessmentHistoryEntity", e);
        }
    }


}
