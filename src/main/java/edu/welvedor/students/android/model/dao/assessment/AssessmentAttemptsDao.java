/*
 * Stores and queries assessment attempt rows through an ORMLite DAO taken from the shared database
 * accessor, and hands out one lazily created instance of itself. Writes go to the DAO's
 * createOrUpdate or delete, and each SQLException is rethrown as an IllegalArgumentException that
 * keeps the original cause. Single lookups match the id column, either with the id given directly
 * or with one built from pidm, assessment code and attempt number. List lookups filter by pidm
 * plus an assessment code or a course version, and return the highest attempt numbers first.
 */
package edu.welvedor.students.android.model.dao.assessment;

import com.j256.ormlite.stmt.QueryBuilder;

import edu.welvedor.students.android.model.database.DatabaseAccessor;
import edu.welvedor.students.android.model.entity.assessment.AssessmentAttemptEntity;

import java.sql.SQLException;
import java.util.List;

@DatabaseAccessor.CreateOrmLiteTable(AssessmentAttemptEntity.class)
public class AssessmentAttemptsDao extends DatabaseAccessor {

    /*********************************************************************************************
     * Singleton pattern implementation
     *********************************************************************************************/
    private static volatile AssessmentAttemptsDao _instance;

    /**
     * Guards the first creation of the instance; because _instance is volatile, the unlocked fast
     * path in instance() sees the object that was assigned under this lock.
     */
    private static final Object lock = new Object();

    private AssessmentAttemptsDao() {
        super();
    }

    /**
     * Double-checked locking: the unlocked check serves every call after the first, and the second
     * check inside the lock stops two threads that both saw null from each building an instance.
     */
    public static AssessmentAttemptsDao instance() {
        if (_instance != null) {
            return _instance;
        }
        synchronized (lock) {
            if (_instance != null) {
                return _instance;
            }
            _instance = new AssessmentAttemptsDao();
            // initialize runs after _instance is assigned and does nothing but return this.
            _instance.initialize();
            return _instance;
        }
    }

    private AssessmentAttemptsDao initialize() {
        return this;
    }

    /*********************************************************************************************
     * Methods
     *********************************************************************************************/

    public void createUpdate(AssessmentAttemptEntity assessment) {
        // A null entity is ignored and never reaches the DAO.
        if (assessment == null) {
            return;
        }
        try {
            getDatabase().getDao(AssessmentAttemptEntity.class).createOrUpdate(assessment);
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't createOrUpdateAll/update AssessmentAttemptEntity", e);
        }
    }

    /**
     * Saves each element separately through the single-entity overload, so null elements are
     * skipped; a null list throws NullPointerException in the for-each. A failure partway stops
     * the loop after the earlier elements were already passed to createOrUpdate.
     */
    public void createUpdate(List<AssessmentAttemptEntity> assessments) {
        for (AssessmentAttemptEntity assessment : assessments) {
            createUpdate(assessment);
        }
    }

    public void delete(AssessmentAttemptEntity assessment) {
        if (assessment == null) {
            return;
        }
        try {
            getDatabase().getDao(AssessmentAttemptEntity.class).delete(assessment);
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't delete AssessmentAttemptEntity", e);
        }
    }

    /**
     * Unlike the list save, a null or empty list returns early here, and the whole list goes to
     * the DAO in a single delete call.
     */
    public void delete(List<AssessmentAttemptEntity> assessments) {
        if (assessments == null || assessments.isEmpty()) {
            return;
        }
        try {
            getDatabase().getDao(AssessmentAttemptEntity.class).delete(assessments);
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't delete AssessmentAttemptEntity", e);
        }
    }

    /**
     * Returns the first row whose id column equals the argument, or null when no row matches.
     */
    public AssessmentAttemptEntity get(String id) {
        try {
            QueryBuilder<AssessmentAttemptEntity, String> qb = getDatabase().getDao(AssessmentAttemptEntity.class).queryBuilder();
            AssessmentAttemptEntity assessmentAttemptEntity = qb.where()
                    .eq("id", id)
                    .queryForFirst();
            return assessmentAttemptEntity;
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't get AssessmentAttemptEntity", e);
        }
    }


    public AssessmentAttemptEntity get(String pidm, String assessmentCode, int attemptNumber) {
        try {
            // The id comes from AssessmentAttemptEntity.generateId, so this finds the same row
            // that get(String) would find when given that generated id.
            String id = AssessmentAttemptEntity.generateId(pidm, assessmentCode, attemptNumber);
            QueryBuilder<AssessmentAttemptEntity, String> qb = getDatabase().getDao(AssessmentAttemptEntity.class).queryBuilder();
            AssessmentAttemptEntity attempt = qb.where()
                    .eq("id", id)
                    .queryForFirst();
            return attempt;
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't get AssessmentAttemptEntity", e);
        }
    }

    public List<AssessmentAttemptEntity> getForAssessmentCode(String pidm, String assessmentCode) {
        try {
            QueryBuilder<AssessmentAttemptEntity, String> qb = getDatabase().getDao(AssessmentAttemptEntity.class).queryBuilder();
            // Descending attemptNumber puts the latest attempt first, for example attempts 3, 2,
            // 1; the order is set on the builder before where() and still applies to the query.
            qb.orderBy("attemptNumber", false);
            List<AssessmentAttemptEntity> assessments = qb.where()
                    .eq("assessmentCode", assessmentCode)
                    .and()
                    .eq("pidm", pidm)
                    .query();
            return assessments;
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't get AssessmentAttemptEntity", e);
        }
    }

    public List<AssessmentAttemptEntity> getForCourse(String pidm, String courseVersionId) {
        try {
            QueryBuilder<AssessmentAttemptEntity, String> qb = getDatabase().getDao(AssessmentAttemptEntity.class).queryBuilder();
            // Uses the same descending attempt order as getForAssessmentCode, but filters by
            // course version instead of assessment code.
            qb.orderBy("attemptNumber", false);
            List<AssessmentAttemptEntity> assessments = qb.where()
                    .eq("courseVersionId", courseVersionId)
                    .and()
                    .eq("pidm", pidm)
                    .query();
            return assessments;
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't get AssessmentAttemptEntity", e);
        }
    }


}
