/*
 * Stores and looks up MobileFriendlyRatingEntity rows through ORMLite, using one shared instance
 * that is created on first use. Each write first deletes the stored row for the entity and then
 * calls createOrUpdate, so a new write fully replaces an earlier row with the same id. The bulk
 * deletes by course version or study plan call the matching query methods to find the rows, then
 * delete that list in one call. Each lookup is an equality query on one column, and the
 * single-result lookups return the first match or null. Every SQLException is rethrown as an
 * IllegalArgumentException that keeps the cause.
 */
package edu.welvedor.students.android.model.dao.course;

import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;

import edu.welvedor.students.android.model.database.DatabaseAccessor;
import edu.welvedor.students.android.model.entity.course.MobileFriendlyRatingEntity;

import java.sql.SQLException;
import java.util.Collection;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * DAO for CRUD operations on {@link MobileFriendlyRatingEntity}
 */
@DatabaseAccessor.CreateOrmLiteTable(MobileFriendlyRatingEntity.class)
public class MobileFriendlyRatingDAO extends DatabaseAccessor {

    // ****************************************************************************************
    // * Private Constructor and Instance initialization
    // ****************************************************************************************
    private static volatile MobileFriendlyRatingDAO _instance;
    /**
     * Private monitor used only by instance(), so creating the shared object is serialized without
     * exposing the lock to other code.
     */
    private static final Object lock = new Object();

    /**
     * Private, so instance() is the only way to get an object of this class.
     */
    private MobileFriendlyRatingDAO() {
        // do nothing here
    }

    public static MobileFriendlyRatingDAO instance() {

        // Fast path without locking: once the field is set, callers return here, and volatile on
        // the field makes the write inside the synchronized block visible to this read.
        if(_instance != null) {
            return _instance;
        }

        // If we got here, we don't already have an instance. Since we might have to instantiate it,
        // we need to do it in a synchronize block.
        synchronized (lock) {

            // Make sure _instance is still null
            if (_instance == null) {

                // Two threads can both pass the first null test, but only the first to take the
                // lock reaches this line; later ones find the field set and skip construction.
                _instance = new MobileFriendlyRatingDAO();
                _instance.initialize();
            }

            return _instance;
        }
    }

    // ****************************************************************************************
    // * Public DAO Methods
    // ****************************************************************************************

    public void create(MobileFriendlyRatingEntity mobileFriendlyRatingEntity) {
        // Removes any stored row for this entity first; ORMLite's delete(T) matches on the
        // entity's id field. If this delete fails, it throws before anything is written.
        delete(mobileFriendlyRatingEntity);

        try {
            // The entity's current field values are written as the row for its id.
            getDatabase().getDao(MobileFriendlyRatingEntity.class).createOrUpdate(mobileFriendlyRatingEntity);
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't createOrUpdateAll MobileFriendlyRatingEntity", e);
        }
    }

    /**
     * Runs the same steps as create(): delete by id, then createOrUpdate. Both methods leave the
     * same stored result.
     */
    public void update(MobileFriendlyRatingEntity mobileFriendlyRatingEntity) {
        delete(mobileFriendlyRatingEntity);

        try {
            getDatabase().getDao(MobileFriendlyRatingEntity.class).createOrUpdate(mobileFriendlyRatingEntity);
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't update MobileFriendlyRatingEntity", e);
        }
    }

    public void createAndUpdate(Collection<MobileFriendlyRatingEntity> mobileFriendlyRatingEntities) {
        // All given entities are deleted in one call before any is rewritten. If a write in the
        // loop below fails, the loop stops: elements before the failing one are already written,
        // and the failing one and those after it stay absent.
        delete(mobileFriendlyRatingEntities);

        try {
            for (MobileFriendlyRatingEntity mobileFriendlyRatingEntity : mobileFriendlyRatingEntities) {
                getDatabase().getDao(MobileFriendlyRatingEntity.class).createOrUpdate(mobileFriendlyRatingEntity);
            }
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't createOrUpdateAll MobileFriendlyRatingEntity", e);
        }
    }

    public void delete(MobileFriendlyRatingEntity mobileFriendlyRatingEntity) {
        try {
            getDatabase().getDao(MobileFriendlyRatingEntity.class).delete(mobileFriendlyRatingEntity);
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't delete MobileFriendlyRatingEntity", e);
        }
    }

    /**
     * A single batch delete by id. create(), update() and createAndUpdate() call one of the delete
     * overloads before writing.
     */
    public void delete(Collection<MobileFriendlyRatingEntity> mobileFriendlyRatingEntities) {
        try {
            getDatabase().getDao(MobileFriendlyRatingEntity.class).delete(mobileFriendlyRatingEntities);
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't delete MobileFriendlyRatingEntity", e);
        }
    }

    public void deleteAllForCourseVersionId(String courseVersionId) {
        // Rows are found first through getByCourseVersion, which matches the courseVersionId
        // column. A query failure there propagates as that method's own IllegalArgumentException.
        List<MobileFriendlyRatingEntity> mobileFriendlyRatingEntities = getByCourseVersion(courseVersionId);

        // Skips the delete call when nothing matched, so a course version with no rows causes no
        // write.
        if((mobileFriendlyRatingEntities != null) && (!mobileFriendlyRatingEntities.isEmpty())) {
            try {
                getDatabase().getDao(MobileFriendlyRatingEntity.class).delete(mobileFriendlyRatingEntities);
            } catch (SQLException e) {
                throw new IllegalArgumentException("Can't delete MobileFriendlyRatingEntities", e);
            }
        }
    }

    public void deleteAllForStudyPlanId(String studyPlanId) {
        // Uses the same find-then-delete steps as deleteAllForCourseVersionId, keyed on the
        // studyPlanId column through getByStudyPlanId.
        List<MobileFriendlyRatingEntity> mobileFriendlyRatingEntities = getByStudyPlanId(studyPlanId);

        if((mobileFriendlyRatingEntities != null) && (!mobileFriendlyRatingEntities.isEmpty())) {
            try {
                getDatabase().getDao(MobileFriendlyRatingEntity.class).delete(mobileFriendlyRatingEntities);
            } catch (SQLException e) {
                throw new IllegalArgumentException("Can't delete MobileFriendlyRatingEntities", e);
            }
        }
    }

    public List<MobileFriendlyRatingEntity> getByStudyPlanId(String studyPlanId) {

        try {
            // Create query and prepare statement
            QueryBuilder queryBuilder = getDatabase().getDao(MobileFriendlyRatingEntity.class).queryBuilder();
            // The column name is a string literal and must match the entity's mapped column.
            queryBuilder.where().eq("studyPlanId", studyPlanId);
            PreparedQuery preparedQuery = queryBuilder.prepare();

            // Execute query
            List<MobileFriendlyRatingEntity> mobileFriendlyRatingEntities = getDatabase().getDao(MobileFriendlyRatingEntity.class).query(preparedQuery);

            // Returned as the query gives it, so no match yields an empty list, not null.
            return mobileFriendlyRatingEntities;

        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't getMobileFriendlyRatingEntity for studyPlanId " + studyPlanId, e);
        }

    }

    public List<MobileFriendlyRatingEntity> getByCourseVersion(String courseVersion) {
        try {
            // Create query and prepare statement
            QueryBuilder queryBuilder = getDatabase().getDao(MobileFriendlyRatingEntity.class).queryBuilder();
            // The parameter holds a course version id despite its name, and it is compared with
            // the courseVersionId column.
            queryBuilder.where().eq("courseVersionId", courseVersion);
            PreparedQuery preparedQuery = queryBuilder.prepare();

            // Execute query
            List<MobileFriendlyRatingEntity> mobileFriendlyRatingEntities = getDatabase().getDao(MobileFriendlyRatingEntity.class).query(preparedQuery);

            return mobileFriendlyRatingEntities;

        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't getMobileFriendlyRatingEntity for courseVersion " + courseVersion, e);
        }
    }

    public MobileFriendlyRatingEntity getById(String id) {

        try {
            // Create query and prepare statement
            QueryBuilder queryBuilder = getDatabase().getDao(MobileFriendlyRatingEntity.class).queryBuilder();
            // Matches the itemId column, not an id column. If several rows share the itemId, only
            // the first row the query returns is used.
            queryBuilder.where().eq("itemId", id);
            PreparedQuery preparedQuery = queryBuilder.prepare();

            // Execute query
            List<MobileFriendlyRatingEntity> mobileFriendlyRatingEntities = getDatabase().getDao(MobileFriendlyRatingEntity.class).query(preparedQuery);

            if((mobileFriendlyRatingEntities == null) || (mobileFriendlyRatingEntities.isEmpty())) {
                return null;
            } else {
                return mobileFriendlyRatingEntities.get(0);
            }

        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't getMobileFriendlyRatingEntity for id " + id, e);
        }
    }

    public MobileFriendlyRatingEntity getByUrl(String url) {

        try {
            // Escape single quotes in the URL
            url = StringUtils.replace(url, "'", "''");

            // Create query and prepare statement
            QueryBuilder queryBuilder = getDatabase().getDao(MobileFriendlyRatingEntity.class).queryBuilder();
            // The comparison, and the exception message below, use the URL with its single quotes
            // already doubled, not the caller's original string.
            queryBuilder.where().eq("linkUrl", url);
            PreparedQuery preparedQuery = queryBuilder.prepare();

            // Execute query
            List<MobileFriendlyRatingEntity> mobileFriendlyRatingEntities = getDatabase().getDao(MobileFriendlyRatingEntity.class).query(preparedQuery);

            // Returns the first matching row, or null when no row has this linkUrl.
            if((mobileFriendlyRatingEntities == null) || (mobileFriendlyRatingEntities.isEmpty())) {
                return null;
            } else {
                return mobileFriendlyRatingEntities.get(0);
            }

        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't getMobileFriendlyRatingEntity for linkUrl " + url, e);
        }
    }

    // ****************************************************************************************
    // * Initialization
    // ****************************************************************************************

    private void initialize() {

        // Nothing to do here

    }

}
