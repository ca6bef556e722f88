/*
 * Stores and loads coaching report data as a four-level tree of assessment, attempts, competencies
 * and topics, kept in ORMLite tables. Callers share one instance obtained through instance().
 * Saving goes through createUpdateAll, which first removes stored attempts whose ids match
 * incoming ones, along with their children, and then writes the new tree with each child linked to
 * its parent. Lookups query one table by a single column value, and deletes cascade downward only
 * when the andChildren flag is set. Database failures surface as IllegalArgumentException wrapping
 * the SQLException.
 */
package edu.welvedor.students.android.model.dao.coachingreport;

import android.util.Log;

import com.j256.ormlite.dao.Dao;

import edu.welvedor.students.android.model.database.DatabaseAccessor;
import edu.welvedor.students.android.model.entity.coachingreport.CRAssessmentEntity;
import edu.welvedor.students.android.model.entity.coachingreport.CRAttemptEntity;
import edu.welvedor.students.android.model.entity.coachingreport.CRCompetencyEntity;
import edu.welvedor.students.android.model.entity.coachingreport.CRTopicEntity;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@DatabaseAccessor.CreateOrmLiteTable({CRAssessmentEntity.class, CRAttemptEntity.class, CRCompetencyEntity.class, CRTopicEntity.class})
public class CoachingReportV3Dao extends DatabaseAccessor
{
    private static final String TAG = CoachingReportV3Dao.class.getSimpleName();

    /////
    // Constructors
    /////
    private static volatile CoachingReportV3Dao _instance;
    // Guards first creation of the singleton; because _instance is volatile, the unsynchronized
    // read in instance() sees the published reference.
    private static final Object lock = new Object();

    //Perform any initialization in this method.
    private void initialize()
    {
    }

    //Make the default constructor hidden using "private" or "protected", depending on
    // if you instance should be a singleton or subclassed.
    private CoachingReportV3Dao()
    {
    }

    //A method to get the singleton instance associated with this accessor.
    public static CoachingReportV3Dao instance()
    {
        // Fast path: once the instance exists, callers get it without taking the lock.
        if (_instance != null)
        {
            return _instance;
        }
        synchronized (lock)
        {
            // Checked again under the lock because another thread may have created the instance
            // between the first check and acquiring the lock, so only one instance is ever
            // constructed.
            if (_instance == null)
            {
                _instance = new CoachingReportV3Dao();
                _instance.initialize();
            }
            return _instance;
        }
    }

    /////
    // Methods
    /////

    public void createUpdateAll(CRAssessmentEntity crAssessmentEntity)
    {
        // Requires a non-null entity with a non-empty pidm; otherwise nothing is written and only
        // a debug message is logged.
        if (crAssessmentEntity != null && (crAssessmentEntity.getPidm() != null && !crAssessmentEntity.getPidm().isEmpty()))
        {
            // create map of all attempts by id from passed in CRAssessmentEntity
            Map<Long, CRAttemptEntity> map = new HashMap<>();
            // Indexes incoming attempts by id; if two attempts share an id the later one
            // overwrites the earlier, which only affects the membership test below.
            for (CRAttemptEntity item : crAssessmentEntity.getAttempts())
            {
                map.put(item.getId(), item);
            }

            // now delete all of the attempts that are going to be replaced
            List<CRAttemptEntity> listAttempts = new ArrayList<>();
            // Loads the stored copy by assessmentId and collects only those stored attempts whose
            // ids also appear in the incoming data, so stored attempts missing from the new data
            // are kept. Example: stored attempts 1, 2 and 3 with incoming attempts 2 and 4 delete
            // only attempt 2.
            CRAssessmentEntity checkIfExistsEntity = getAssessment(crAssessmentEntity.getAssessmentId());
            if (checkIfExistsEntity != null && checkIfExistsEntity.getAttempts() != null && !checkIfExistsEntity.getAttempts().isEmpty())
            {
                for (CRAttemptEntity item : checkIfExistsEntity.getAttempts())
                {
                    if (map.containsKey(item.getId()))
                    {
                        listAttempts.add(item);
                    }
                }
            }

            Log.d(TAG, String.format("deleting %d attempts before saving new ones.", listAttempts.size()));
            // Matched attempts are deleted together with their stored competencies and topics, so
            // children dropped from the new data do not stay attached to a replaced attempt.
            deleteAttempts(listAttempts, true);

            // Each child gets its parent reference set before its own createUpdate, so the foreign
            // key is in place when the row is written.
            for (CRAttemptEntity item : crAssessmentEntity.getAttempts())
            {
                item.setCrAssessmentEntity(crAssessmentEntity);
                for (CRCompetencyEntity item1 : item.getCompetencies())
                {
                    item1.setCrAttemptEntity(item);
                    // The first write stores the competency before its topics reference it; the
                    // second write after the loop saves it again once its topics are linked.
                    createUpdate(item1);
                    for (CRTopicEntity item2 : item1.getTopics())
                    {
                        item2.setCrCompetencyEntity(item1);
                        createUpdate(item2);
                    }
                    createUpdate(item1);
                }
                // The attempt is written after all of its competencies and topics, and the
                // assessment itself is saved last, after every attempt.
                createUpdate(item);
            }
            createUpdate(crAssessmentEntity);
        }
        else
        {
            Log.d(TAG, "There was an issue with the CRAssessmentEntity trying to be saved, exiting without saving it.");
        }
    }

    // Returns the first row whose assessmentId column equals the argument, or null when nothing
    // matches.
    public CRAssessmentEntity getAssessment(String assessmentId)
    {
        CRAssessmentEntity result = null;
        try
        {
            Dao<CRAssessmentEntity, Long> dao = getDatabase().getDao(CRAssessmentEntity.class);
            result = dao.queryBuilder().where().eq("assessmentId", assessmentId).queryForFirst();
        }
        catch (SQLException e)
        {
            throw new IllegalArgumentException("Can't get CRAssessmentEntity", e);
        }
        return result;
    }

    // Compares the testDateSeconds column with the given string and returns the first match or
    // null.
    public CRAttemptEntity getAttempt(String testDateInSeconds)
    {
        CRAttemptEntity result = null;
        try
        {
            Dao<CRAttemptEntity, Long> dao = getDatabase().getDao(CRAttemptEntity.class);
            result = dao.queryBuilder().where().eq("testDateSeconds", testDateInSeconds).queryForFirst();
        }
        catch (SQLException e)
        {
            throw new IllegalArgumentException("Can't get CRAttemptEntity", e);
        }
        return result;
    }

    // Filters attempts on the crAssessmentEntity_id foreign-key column, compared against the
    // passed assessmentId string; the result is a list, possibly empty.
    public List<CRAttemptEntity> getAttempts(String assessmentId)
    {
        List<CRAttemptEntity> result = null;
        try
        {
            Dao<CRAttemptEntity, Long> dao = getDatabase().getDao(CRAttemptEntity.class);
            result = dao.queryBuilder().where().eq("crAssessmentEntity_id", assessmentId).query();
        }
        catch (SQLException e)
        {
            throw new IllegalArgumentException("Can't get CRAttemptEntity", e);
        }
        return result;
    }

    // Selects competencies whose crAttemptEntity_id equals the attempt's id; attempt must be
    // non-null because its id is read directly.
    public List<CRCompetencyEntity> getCompetencies(CRAttemptEntity attempt)
    {
        List<CRCompetencyEntity> result = null;
        try
        {
            Dao<CRCompetencyEntity, Long> dao = getDatabase().getDao(CRCompetencyEntity.class);
            result = dao.queryBuilder().where().eq("crAttemptEntity_id", attempt.getId()).query();
        }
        catch (SQLException e)
        {
            throw new IllegalArgumentException("Can't get CRCompetencyEntity", e);
        }
        return result;
    }

    // Selects topics whose crCompetencyEntity_id equals the competency's id; the argument must be
    // non-null.
    public List<CRTopicEntity> getTopics(CRCompetencyEntity crCompetencyEntity)
    {
        List<CRTopicEntity> result = null;
        try
        {
            Dao<CRTopicEntity, Long> dao = getDatabase().getDao(CRTopicEntity.class);
            result = dao.queryBuilder().where().eq("crCompetencyEntity_id", crCompetencyEntity.getId()).query();
        }
        catch (SQLException e)
        {
            throw new IllegalArgumentException("Can't get CRTopicEntity", e);
        }
        return result;
    }

    // A null argument is ignored. With andChildren, attempts and everything beneath them are
    // deleted first, then the assessment row; without it only the assessment row is removed.
    public void deleteAssessment(CRAssessmentEntity crAssessmentEntity, boolean andChildren)
    {
        if (crAssessmentEntity == null)
        {
            return;
        }

        try
        {
            if (andChildren && crAssessmentEntity.getAttempts() != null && !crAssessmentEntity.getAttempts().isEmpty())
            {
                deleteAttempts(crAssessmentEntity.getAttemptsAsList(), true);
            }
            Dao<CRAssessmentEntity, Long> dao = getDatabase().getDao(CRAssessmentEntity.class);
            dao.delete(crAssessmentEntity);
        }
        catch (SQLException e)
        {
            throw new IllegalArgumentException("Can't delete CRAttemptEntity", e);
        }
    }

    // A null or empty list does nothing. With andChildren, each attempt's competencies, and
    // through them their topics, are deleted first, then all listed attempts go in a single
    // dao.delete call.
    public void deleteAttempts(List<CRAttemptEntity> attempts, boolean andChildren)
    {
        if (attempts == null || attempts.isEmpty())
        {
            return;
        }

        try
        {
            if (andChildren)
            {
                for (CRAttemptEntity item : attempts)
                {
                    if (item.getCompetencies() != null && !item.getCompetencies().isEmpty())
                    {
                        deleteCompetencies(item.getCompetenciesAsList(), true);
                    }
                }
            }
            Dao<CRAttemptEntity, Long> dao = getDatabase().getDao(CRAttemptEntity.class);
            dao.delete(attempts);
        }
        catch (SQLException e)
        {
            throw new IllegalArgumentException("Can't delete CRAttemptEntity", e);
        }
    }

    // Same pattern one level down: topics of each competency are deleted first when andChildren is
    // set, then all competencies in one delete call.
    public void deleteCompetencies(List<CRCompetencyEntity> competencies, boolean andChildren)
    {
        if (competencies == null || competencies.isEmpty())
        {
            return;
        }

        try
        {
            if (andChildren)
            {
                for (CRCompetencyEntity item : competencies)
                {
                    if (item.getTopics() != null && !item.getTopics().isEmpty())
                    {
                        deleteTopics(item.getTopicsAsList());
                    }
                }
            }
            Dao<CRCompetencyEntity, Long> dao = getDatabase().getDao(CRCompetencyEntity.class);
            dao.delete(competencies);
        }
        catch (SQLException e)
        {
            throw new IllegalArgumentException("Can't delete CRCompetencyEntity", e);
        }
    }

    // Leaf level with nothing beneath it to cascade to; null or empty lists are ignored.
    public void deleteTopics(List<CRTopicEntity> topics)
    {
        if (topics == null || topics.isEmpty())
        {
            return;
        }

        try
        {
            Dao<CRTopicEntity, Long> dao = getDatabase().getDao(CRTopicEntity.class);
            dao.delete(topics);
        }
        catch (SQLException e)
        {
            throw new IllegalArgumentException("Can't delete CRTopicEntity", e);
        }
    }

    // Inserts the entity or updates the existing row with the same id via ORMLite createOrUpdate;
    // the other three overloads do the same for their own entity types.
    public void createUpdate(CRAttemptEntity entity)
    {
        try
        {
            Dao<CRAttemptEntity, Long> dao = getDatabase().getDao(CRAttemptEntity.class);
            dao.createOrUpdate(entity);
        }
        catch (SQLException e)
        {
            throw new IllegalArgumentException("Can't createOrUpdateAll/update CRAttemptEntity", e);
        }
    }

    public void createUpdate(CRCompetencyEntity entity)
    {
        try
        {
            Dao<CRCompetencyEntity, Long> dao = getDatabase().getDao(CRCompetencyEntity.class);
            dao.createOrUpdate(entity);
        }
        catch (SQLException e)
        {
            throw new IllegalArgumentException("Can't createOrUpdateAll/update CRCompetencyEntity", e);
        }
    }

    public void createUpdate(CRTopicEntity entity)
    {
        try
        {
            Dao<CRTopicEntity, Long> dao = getDatabase().getDao(CRTopicEntity.class);
            dao.createOrUpdate(entity);
        }
        catch (SQLException e)
        {
            throw new IllegalArgumentException("Can't createOrUpdateAll/update CRTopicEntity", e);
        }
    }

    public void createUpdate(CRAssessmentEntity entity)
    {
        try
        {
            Dao<CRAssessmentEntity, Long> dao = getDatabase().getDao(CRAssessmentEntity.class);
            dao.createOrUpdate(entity);
        }
        catch (SQLException e)
        {
            throw new IllegalArgumentException("Can't createOrUpdateAll/update CRAssessmentEntity", e);
        }
    }
}
