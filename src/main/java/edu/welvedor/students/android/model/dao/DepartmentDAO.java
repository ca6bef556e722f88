/*
 * Reads and writes EntityDepartments rows through ORMLite, behind one lazily created shared
 * instance. Departments are scoped by the studentId column and placed by two integers: position
 * within an office and officePosition for the office they belong to. Lookups return a student's
 * full list ordered by position, every department in one office, or the single department at a
 * given pair of positions; search runs a LIKE on mKey. Every SQLException is rethrown as an
 * unchecked IllegalArgumentException.
 */
package edu.welvedor.students.android.model.dao;

import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.stmt.Where;

import edu.welvedor.students.android.legacy.data.entities.OffshoredEntities.EntityDepartments;
import edu.welvedor.students.android.legacy.util.logging.Logger;
import edu.welvedor.students.android.model.database.DatabaseAccessor;

import java.sql.SQLException;
import java.util.Collection;
import java.util.List;

@DatabaseAccessor.CreateOrmLiteTable(EntityDepartments.class)
public class DepartmentDAO extends DatabaseAccessor {
    /**
     * Being private, this constructor routes all creation through instance().
     */
    private DepartmentDAO() { /* prevents outside instantiation */ }

    // double-checked-locking singleton instance creation.
    private static volatile DepartmentDAO _instance;
    private static final Object lock = new Object();

    // static factory
    public static DepartmentDAO instance() {
        // Lock-free return once the volatile field is set.
        if (_instance != null) return _instance;

        synchronized (lock) {
            // Checked a second time under the lock so that two threads racing past the first check
            // do not both construct.
            if (_instance == null) {
                _instance = new DepartmentDAO();
                _instance.initialize();
            }
            return _instance;
        }
    }

    /**
     * Called once inside the lock after construction; no body yet.
     */
    private void initialize() {
    }

    /*Department*/
    public List<EntityDepartments> getDepartmentListItems(String studentId) {
        try {
            QueryBuilder<EntityDepartments, String> queryBuilder = getDatabase().getDao(EntityDepartments.class).queryBuilder();


            Where<EntityDepartments, String> where = queryBuilder.where();

            where.eq("studentId", studentId);

            // Ascending order by position, so the list comes back in the stored display order
            // rather than insertion order.
            queryBuilder.orderBy("position", true);

            PreparedQuery<EntityDepartments> preparedQuery = queryBuilder.prepare();
            List<EntityDepartments> departments = (getDatabase().getDao(EntityDepartments.class).query(preparedQuery));


            return departments;
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't get EntityDepartments", e);
        }
    }


    /*Departments */

    public void createOrUpdateDepartment(EntityDepartments department) {
        try {
            // Updates the row with this entity's id when it exists, otherwise inserts it.
            getDatabase().getDao(EntityDepartments.class).createOrUpdate(department);
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't createOrUpdateAll EntityDepartments", e);
        }
    }

    public void deleteDepartment(EntityDepartments department) {
        try {
            getDatabase().getDao(EntityDepartments.class).delete(department);
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't deleteEntityDepartments", e);
        }
    }

    /**
     * Deletes the whole collection in one DAO call.
     */
    public void deleteDepartment(Collection<EntityDepartments> departments) {
        try {
            getDatabase().getDao(EntityDepartments.class).delete(departments);
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't deleteEntityDepartments", e);
        }
    }


    public List<EntityDepartments> getDepartmentsForFilter(String filter) {
        try {
            // A bound placeholder keeps the filter text out of the SQL string.
            SelectArg selectArg = new SelectArg();
            QueryBuilder<EntityDepartments, String> queryBuilder =
                    getDatabase().getDao(EntityDepartments.class).queryBuilder();
            Where<EntityDepartments, String> where = queryBuilder.where();

            where.like("mKey", selectArg);

            PreparedQuery<EntityDepartments> preparedQuery = queryBuilder.prepare();
            // Set after prepare() because ORMLite reads the SelectArg only when the query runs.
            // For example "fin" becomes "%fin%", a substring match on mKey; % and _ inside the
            // filter are also wildcards, and a null filter becomes "%null%".
            selectArg.setValue("%" + filter + "%");


            // The query runs here once just for the log text; the returned list comes from a
            // second execution of the same prepared query.
            Logger.d(TAG, "getDepartmentsForFilter:" + getDatabase().getDao(EntityDepartments.class).query(preparedQuery));

            return getDatabase().getDao(EntityDepartments.class).query(preparedQuery);
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't get EntityDepartments for filter string: " + filter, e);
        }
    }

    /**
     * Note the argument order: officesPosition comes first but is matched against officePosition,
     * while departmentsPosition is matched against position.
     */
    public EntityDepartments getDepartmentByPosition(String studentId, int officesPosition, int departmentsPosition) {
        try {
            QueryBuilder<EntityDepartments, String> queryBuilder = getDatabase().getDao(EntityDepartments.class).queryBuilder();
            Where<EntityDepartments, String> where = queryBuilder.where();

            where.eq("studentId", studentId);
            where.and();
            where.eq("position", departmentsPosition);
            where.and();
            where.eq("officePosition", officesPosition);

            // Each and() joins the clauses on either side, so for example ("S1", 2, 0) queries
            // studentId = 'S1' AND position = 0 AND officePosition = 2. Only the first match is
            // returned below, or null when there is none.
            PreparedQuery<EntityDepartments> preparedQuery = queryBuilder.prepare();
            List<EntityDepartments> departments = (getDatabase().getDao(EntityDepartments.class).query(preparedQuery));


            if (departments == null || departments.isEmpty()) {
                return null;
            } else {
                return departments.get(0);
            }
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't get EntityDepartments", e);
        }
    }

    /**
     * Returns every department of one office for the student, in no set order since no orderBy is
     * applied.
     */
    public List<EntityDepartments> getDepartmentByOfficesPosition(String studentId, int officesPosition) {
        try {
            QueryBuilder<EntityDepartments, String> queryBuilder = getDatabase().getDao(EntityDepartments.class).queryBuilder();
            Where<EntityDepartments, String> where = queryBuilder.where();

            where.eq("officePosition", officesPosition);
            where.and();
            where.eq("studentId", studentId);

            PreparedQuery<EntityDepartments> preparedQuery = queryBuilder.prepare();
            List<EntityDepartments> departments = (getDatabase().getDao(EntityDepartments.class).query(preparedQuery));


            return departments;
        } catch (SQLException e) {
            // The message reports the office position that was queried, not a text filter.
            throw new IllegalArgumentException("Can't get getDepartmentByOfficesPosition for filter string: " + officesPosition, e);
        }
    }

}
