/*
 * Saves, deletes and looks up MentorGroupEmailIdEntity rows through ORMLite, behind one lazily
 * created shared instance. Writes and deletes ignore a null entity, and lookups match on the
 * courseCode column, returning the first row or null. Any SQLException is rethrown as an unchecked
 * IllegalArgumentException whose message names the entity class and, for lookups, the course code.
 */
package edu.welvedor.students.android.model.dao;

import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import edu.welvedor.students.android.model.database.DatabaseAccessor;
import edu.welvedor.students.android.model.entity.mentor.MentorGroupEmailIdEntity;

import java.sql.SQLException;
import java.util.List;

@DatabaseAccessor.CreateOrmLiteTable(MentorGroupEmailIdEntity.class)
public class MentorGroupEmailIdDAO extends DatabaseAccessor {
    /**
     * Being private, this constructor makes instance() the only entry point.
     */
    private MentorGroupEmailIdDAO() { /* prevents outside instantiation */ }

    // double-checked-locking singleton instance creation.
    private static volatile MentorGroupEmailIdDAO _instance;
    private static final Object lock = new Object();

    // static factory
    public static MentorGroupEmailIdDAO instance() {
        // Skips locking once the volatile field has been set.
        if (_instance != null) return _instance;

        synchronized (lock) {
            // Re-checked under the lock because several threads may have passed the first check
            // together; only the first constructs.
            if (_instance == null) {
                _instance = new MentorGroupEmailIdDAO();
                _instance.initialize();
            }
            return _instance;
        }
    }

    /**
     * Runs once under the lock after construction; empty for now.
     */
    private void initialize() {
    }

    public void createOrUpdate(MentorGroupEmailIdEntity object) {
        // Validate data, entity and all required params
        if (object == null) return;

        try {
            // This will update if PK exist. Otherwise new record in the db will be created
            getDatabase().getDao(MentorGroupEmailIdEntity.class).createOrUpdate(object);

        } catch (SQLException e) {
            // Calling object.getClass() cannot throw here because a null object already returned
            // above.
            throw new IllegalArgumentException("Can't createOrUpdateAll/update " + object.getClass().getSimpleName(), e);
        }
    }

    public void delete(MentorGroupEmailIdEntity object) {
        // A null entity is ignored, so callers can pass the result of getMentorGroup without
        // checking it.
        if (object == null) return;

        try {
            getDatabase().getDao(MentorGroupEmailIdEntity.class).delete(object);
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't delete " + object.getClass().getSimpleName(), e);
        }
    }

    /**
     * DB QUERY
     */
    public MentorGroupEmailIdEntity getMentorGroup(String courseCode) {
        try {
            QueryBuilder<MentorGroupEmailIdEntity, String> queryBuilder = getDatabase().getDao(MentorGroupEmailIdEntity.class).queryBuilder();
            Where<MentorGroupEmailIdEntity, String> where = queryBuilder.where();

            where.eq("courseCode", courseCode);

            PreparedQuery<MentorGroupEmailIdEntity> preparedQuery = queryBuilder.prepare();
            // Several rows may share a course code; only the first is returned, and null means
            // none is stored.
            List<MentorGroupEmailIdEntity> entries = (getDatabase().getDao(MentorGroupEmailIdEntity.class).query(preparedQuery));

            if (entries == null || entries.isEmpty()) return null;
            else return entries.get(0);

        } catch (SQLException e) {
            throw new IllegalArgumentException("Can not get " + MentorGroupEmailIdEntity.class.getSimpleName() + " for course " + courseCode, e);
        }
    }


}
