/*
 * Stores and looks up StudentProfileEntity rows by student id or by pidm through one lazily
 * created shared accessor. Writes and deletes are skipped silently when the entity or its student
 * id is null. Both lookups return null for a null or empty key or when no row matches, and
 * otherwise return the first row the query gives. SQL failures are rethrown as
 * IllegalArgumentException.
 */
package edu.welvedor.students.android.model.dao;

import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;

import edu.welvedor.students.android.model.database.DatabaseAccessor;
import edu.welvedor.students.android.model.entity.StudentProfileEntity;

import java.sql.SQLException;
import java.util.List;

@DatabaseAccessor.CreateOrmLiteTable( StudentProfileEntity.class )
public class V2StudentProfileDAO extends DatabaseAccessor {
    /**
     * Volatile so a thread passing the unlocked check in instance sees a fully constructed object.
     */
    private static volatile V2StudentProfileDAO _instance;
    private static final Object lock = new Object();

    private V2StudentProfileDAO() {

    }

    /**
     * Double-checked locking: the inner null test stops racing threads from building a second
     * instance.
     */
    public static V2StudentProfileDAO instance() {
        if (_instance == null) {
            synchronized (lock) {
                if (_instance == null) {
                    _instance = new V2StudentProfileDAO();
                    _instance.initialize();
                }
            }
        }
        return _instance;

    }

    private void initialize() { }

    public void createOrUpdate(StudentProfileEntity object) {

        // Only a null studentId is rejected here; an empty one is still written.
        if (null == object || null == object.getStudentId())
            return;

        try {
            // ORMLite inserts when no row has the entity's id and updates that row otherwise.
            getDatabase().getDao( StudentProfileEntity.class ).createOrUpdate(object);
        } catch (SQLException e) {
            String message = "Can't createOrUpdateAll/update " + object.getClass().getSimpleName();
            throw new IllegalArgumentException(message, e);
        }

    }

    public void delete( StudentProfileEntity object ) {

        // Same guard as createOrUpdate, so a profile without a studentId is never deleted through
        // this method.
        if (null == object || null == object.getStudentId())
            return;

        try {
            getDatabase().getDao( StudentProfileEntity.class ).delete(object);
        } catch (SQLException e) {
            String message = "Can't delete " + object.getClass().getSimpleName();
            throw new IllegalArgumentException(message, e);
        }

    }

    public StudentProfileEntity getByStudentId( String studentId ) {

        if (null == studentId || studentId.isEmpty())
            return null;

        try {
            QueryBuilder<StudentProfileEntity, Integer> queryBuilder = getDatabase().getDao( StudentProfileEntity.class ).queryBuilder();

            queryBuilder.where().eq("studentId", studentId );

            PreparedQuery<StudentProfileEntity> query = queryBuilder.prepare();

        // When several profiles share a studentId, only the first row returned is used. Null means
        // no match, the same result as an empty key.
        List<StudentProfileEntity> m = getDatabase().getDao( StudentProfileEntity.class ).query(query);
        if (null == m || m.isEmpty())
           return null;
        else
            return m.get(0);
        } catch (SQLException e) {
            String message = "Can't get" + StudentProfileEntity.class.getSimpleName() + " for studentId " + studentId;
            throw new IllegalArgumentException(message, e);
        }

    }

    public StudentProfileEntity getByPidm( String pidm ) {

        if (null == pidm || pidm.isEmpty())
            return null;

        try {
            QueryBuilder<StudentProfileEntity, Integer> queryBuilder = getDatabase().getDao( StudentProfileEntity.class ).queryBuilder();

            queryBuilder.where().eq("pidm", pidm );

            PreparedQuery<StudentProfileEntity> query = queryBuilder.prepare();

            // Same first-row-or-null rule as getByStudentId, applied to the pidm column.
            List<StudentProfileEntity> p = getDatabase().getDao( StudentProfileEntity.class ).query(query);
            if (null == p || p.isEmpty())
                return null;
            else
                return p.get(0);
        } catch (SQLException e) {
            String message = "Can't get" + StudentProfileEntity.class.getSimpleName() + " for pidm " + pidm;
            throw new IllegalArgumentException(message, e);
        }

    }

}
