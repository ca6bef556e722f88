/*
 * Persists assessment UI state rows through the ORMLite DAO of the shared database accessor, and
 * hands out one lazily created instance of itself. Single and collection saves and deletes skip
 * null input. Deletes can target one row, a collection, every row, or the rows of one pidm and
 * course version. Reads return the first row for an id or for a pidm and assessment id, and SQL
 * failures surface as IllegalArgumentException with the cause kept.
 */
package edu.welvedor.students.android.model.dao.assessment;

import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;

import edu.welvedor.students.android.model.database.DatabaseAccessor;
import edu.welvedor.students.android.model.entity.assessment.UiState;

import java.sql.SQLException;
import java.util.Collection;

@DatabaseAccessor.CreateOrmLiteTable(UiState.class)
public class AssessmentUiStateDao extends DatabaseAccessor {

    /*********************************************************************************************
     * Singleton pattern implementation
     *********************************************************************************************/
    private static volatile AssessmentUiStateDao _instance;

    /**
     * Guards the first creation of the instance, used together with the volatile _instance field
     * in instance().
     */
    private static final Object lock = new Object();

    private AssessmentUiStateDao() {
        super();
    }

    /**
     * Double-checked locking: the outer check avoids locking once the instance exists, and the
     * inner check stops a second thread that waited on the lock from replacing it.
     */
    public static AssessmentUiStateDao instance() {
        if (_instance != null) {
            return _instance;
        }
        synchronized (lock) {
            if (_instance != null) {
                return _instance;
            }
            _instance = new AssessmentUiStateDao();
            _instance.initialize();
            return _instance;
        }
    }

    private AssessmentUiStateDao initialize() {
        return this;
    }

    /*********************************************************************************************
     * Methods
     *********************************************************************************************/

    public void createOrUpdate(UiState object) {
        // Null is ignored, so the simple-name lookup in the error message below always has an
        // object to read.
        if (object == null) {
            return;
        }
        try {
            getDatabase().getDao(UiState.class).createOrUpdate(object);
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't createOrUpdateAll/update " + object.getClass().getSimpleName(), e);
        }
    }

    /**
     * Null or empty collections return early; otherwise each element is saved through the
     * single-object overload, which also skips null elements.
     */
    public void createOrUpdate(Collection<UiState> objects) {
        if (objects == null || objects.isEmpty()) {
            return;
        }
        for (UiState object : objects) {
            createOrUpdate(object);
        }
    }

    public void delete(UiState object) {
        if (object == null) {
            return;
        }
        try {
            getDatabase().getDao(UiState.class).delete(object);
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't delete " + object.getClass().getSimpleName(), e);
        }
    }

    public void delete(Collection<UiState> objects) {
        if (objects == null || objects.isEmpty()) {
            return;
        }
        try {
            // The whole collection is deleted in one DAO call; the empty check above means the
            // error message's iterator().next() has an element to read.
            getDatabase().getDao(UiState.class).delete(objects);
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't createOrUpdateAll/update " + objects.iterator().next().getClass().getSimpleName(), e);
        }
    }

    public void deleteAll() {
        try {
            // Loads every row with queryForAll and passes that list back to delete, so all rows
            // are read into memory before they are removed.
            getDatabase().getDao(UiState.class).delete(getDatabase().getDao(UiState.class).queryForAll());
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't delete AssessmentUiStateDao deleteAll() ", e);
        }
    }

    /**
     * Deletes only the rows of one pidm and course version, so other courses keep their states.
     */
    public void deleteAll(String pidm, String courseVersionId) {
        try {
            DeleteBuilder<UiState, String> deleteBuilder = getDatabase().getDao(UiState.class).deleteBuilder();
            // SelectArg binds pidm and courseVersionId as query arguments instead of writing the
            // strings into the SQL text; both columns must match for a row to be deleted.
            deleteBuilder.where().eq("pidm", new SelectArg(pidm)).and().eq("courseVersionId", new SelectArg(courseVersionId));
            deleteBuilder.delete();
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't delete AssessmentUiStateDao deleteAll() ", e);
        }
    }

    public UiState get(String id) {

        try {
            QueryBuilder<UiState, String> qb = getDatabase().getDao(UiState.class).queryBuilder();
            qb.where()
                    .eq("id", id);
            // The where clause is prepared into a PreparedQuery and run through the DAO's
            // queryForFirst, which gives the first row with this id or null.
            PreparedQuery<UiState> query = qb.prepare();

            UiState state = (UiState) getDatabase().getDao(UiState.class).queryForFirst(query);

            return state;
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't getUiState for id " + id, e);
        }
    }

    /**
     * No ordering is set, so when several rows share the pidm and assessment id, the one returned
     * depends on the database.
     */
    public UiState getForAssessmentId(String pidm, String assessmentId) {
        try {
            QueryBuilder<UiState, String> qb = getDatabase().getDao(UiState.class).queryBuilder();

            UiState uiState = qb.where()
                    .eq("assessmentId", assessmentId)
                    .and()
                    .eq("pidm", pidm)
                    .queryForFirst();

            return uiState;
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't get UiState", e);
        }
    }
}
