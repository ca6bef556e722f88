/*
 * Manages assessment rows through the ORMLite DAO of the shared database accessor, and hands out
 * one lazily created instance of itself. Saving first deletes the given entities and then creates
 * or updates them, so each save replaces what was stored; the collection save also logs each DAO
 * result with Timber. Course-wide removal looks rows up by course version or course code and
 * deletes the result in one call. Single lookups by assessment id or code return the first match
 * or null. SQL failures are rethrown as IllegalArgumentException.
 */
package edu.welvedor.students.android.model.dao.assessment;

import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;

import edu.welvedor.students.android.model.database.DatabaseAccessor;
import edu.welvedor.students.android.model.entity.assessment.AssessmentEntity;

import java.sql.SQLException;
import java.util.Collection;
import java.util.List;

import timber.log.Timber;

@DatabaseAccessor.CreateOrmLiteTable(AssessmentEntity.class)
public class AssessmentsDAO extends DatabaseAccessor {

    /*********************************************************************************************
     * Singleton pattern implementation
     *********************************************************************************************/
    private static volatile AssessmentsDAO _instance;

    /**
     * Lock for creating the single instance; the volatile _instance makes the result visible to
     * the unlocked check.
     */
    private static final Object lock = new Object();

    private AssessmentsDAO() {
        super();
    }

    /**
     * Double-checked locking: the unlocked return covers calls after creation, and the locked
     * recheck keeps concurrent first calls from making two instances.
     */
    public static AssessmentsDAO instance() {
        if (_instance != null) {
            return _instance;
        }
        synchronized (lock) {
            if (_instance != null) {
                return _instance;
            }
            _instance = new AssessmentsDAO();
            _instance.initialize();
            return _instance;
        }
    }

    private AssessmentsDAO initialize() {
        return this;
    }

    /*********************************************************************************************
     * Methods
     *********************************************************************************************/

    public void createAndUpdate(AssessmentEntity assessmentEntity) {
        // The stored row is deleted before createOrUpdate, so the write creates it again from this
        // entity. Unlike the other DAOs, there is no null check here, so a null entity is passed
        // on to the DAO.
        delete(assessmentEntity);
        try {
            getDatabase().getDao(AssessmentEntity.class).createOrUpdate(assessmentEntity);
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't createOrUpdateAll AssessmentEntity", e);
        }
    }

    public void createAndUpdate(Collection<AssessmentEntity> assessmentEntities) {
        // The whole collection is deleted in one call before the loop saves each element one at a
        // time.
        delete(assessmentEntities);
        try {
            // If one save throws, the loop stops, and elements after the failing one stay deleted
            // without being re-created.
            for (AssessmentEntity assessment : assessmentEntities) {
                // Logs the status returned by createOrUpdate for each element at debug level,
                // under the tag AssessmentDAO.createAndUpdate.
                Timber.tag("AssessmentDAO.createAndUpdate").d("STATUS UPDATE %s", getDatabase().getDao(AssessmentEntity.class).createOrUpdate(assessment));
            }
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't createOrUpdateAll AssessmentEntity", e);
        }
    }

    public void delete(AssessmentEntity assessmentEntity) {
        try {
            getDatabase().getDao(AssessmentEntity.class).delete(assessmentEntity);
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't delete AssessmentEntity", e);
        }
    }

    public void delete(Collection<AssessmentEntity> assessmentEntities) {
        try {
            getDatabase().getDao(AssessmentEntity.class).delete(assessmentEntities);
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't delete AssessmentEntity", e);
        }
    }

    public void deleteAllForCourseVersionId(String courseVersionId) {

        // Reads the matching rows first and returns early when there are none, so the DAO delete
        // runs only on a non-empty list.
        List<AssessmentEntity> assessments = getByCourseVersionId(courseVersionId);
        if (assessments == null || assessments.isEmpty()) {
            return;
        }
        try {
            getDatabase().getDao(AssessmentEntity.class).delete(assessments);
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't delete AssessmentEntity", e);
        }
    }

    public void deleteAllForCourseCode(String courseCode) {

        // Uses the same read-then-delete sequence as deleteAllForCourseVersionId, keyed by the
        // courseCode column.
        List<AssessmentEntity> assessments = getByCourseCode(courseCode);
        if (assessments == null || assessments.isEmpty()) {
            return;
        }
        try {
            getDatabase().getDao(AssessmentEntity.class).delete(assessments);
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't delete AssessmentEntity", e);
        }
    }

    public List<AssessmentEntity> getByCourseCode(String courseCode) {

        try {
            QueryBuilder<AssessmentEntity, String> qb = getDatabase().getDao(AssessmentEntity.class).queryBuilder();
            qb.where().eq("courseCode", courseCode);
            // The where clause is prepared and run through the DAO's query method, which returns
            // every row with this course code.
            PreparedQuery<AssessmentEntity> query = qb.prepare();
            List<AssessmentEntity> assessments = getDatabase().getDao(AssessmentEntity.class).query(query);
            return assessments;
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't getAssessmentEntity for courseCode " + courseCode, e);
        }
    }

    public List<AssessmentEntity> getByCourseVersionId(String courseVersionId) {

        try {
            QueryBuilder<AssessmentEntity, String> qb = getDatabase().getDao(AssessmentEntity.class).queryBuilder();
            // Same prepared-query path as getByCourseCode, filtered on the courseVersionId column.
            qb.where().eq("courseVersionId", courseVersionId);
            PreparedQuery<AssessmentEntity> query = qb.prepare();
            List<AssessmentEntity> assessments = getDatabase().getDao(AssessmentEntity.class).query(query);
            return assessments;
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't getAssessmentEntity for courseVersionId " + courseVersionId, e);
        }
    }

    public AssessmentEntity getById(String id) {

        try {
            QueryBuilder<AssessmentEntity, String> qb = getDatabase().getDao(AssessmentEntity.class).queryBuilder();
            // Matches the assessmentId column and keeps only the first of possibly several rows,
            // returning null when the list is empty.
            qb.where().eq("assessmentId", id);
            PreparedQuery<AssessmentEntity> query = qb.prepare();
            List<AssessmentEntity> assessments = getDatabase().getDao(AssessmentEntity.class).query(query);
            if (assessments != null && !assessments.isEmpty()) {
                return assessments.get(0);
            }
            return null;
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't getAssessmentEntity for assessmentId " + id, e);
        }
    }

    public AssessmentEntity getByCode(String code) {

        try {
            QueryBuilder<AssessmentEntity, String> qb = getDatabase().getDao(AssessmentEntity.class).queryBuilder();
            // Applies the same first-match-or-null rule as getById to the assessmentCode column.
            qb.where().eq("assessmentCode", code);
            PreparedQuery<AssessmentEntity> query = qb.prepare();
            List<AssessmentEntity> assessments = getDatabase().getDao(AssessmentEntity.class).query(query);

            if (assessments != null && !assessments.isEmpty()) {
                return assessments.get(0);
            }
            return null;
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't getAssessmentEntity for assessmentCode " + code, e);
        }


    }

}
