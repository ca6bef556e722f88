/*
 * Reads and writes EntityOffices rows through ORMLite, behind one lazily created shared instance.
 * Offices are scoped by the studentId column and ordered by position, so a student's list comes
 * back sorted and a single office can be fetched by its position. Search runs a LIKE on mKey with
 * a bound parameter; create, update and delete go straight to the ORMLite DAO, and any
 * SQLException is rethrown as an unchecked IllegalArgumentException.
 */
package edu.welvedor.students.android.model.dao;

import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.stmt.Where;

import edu.welvedor.students.android.legacy.data.entities.OffshoredEntities.EntityOffices;
import edu.welvedor.students.android.legacy.util.logging.Logger;
import edu.welvedor.students.android.model.database.DatabaseAccessor;

import java.sql.SQLException;
import java.util.Collection;
import java.util.List;

@DatabaseAccessor.CreateOrmLiteTable(EntityOffices.class)
public class OfficeDAO extends DatabaseAccessor {
    /**
     * Being private, this constructor sends all callers to instance().
     */
    private OfficeDAO() { /* prevents outside instantiation */ }

    // double-checked-locking singleton instance creation.
    private static volatile OfficeDAO _instance;
    private static final Object lock = new Object();

    // static factory
    public static OfficeDAO instance() {
        // Lock-free fast path after the first call; volatile makes the assignment made under the
        // lock visible here.
        if (_instance != null) return _instance;

        synchronized (lock) {
            // Second check under the lock so that threads racing past the first check end up
            // sharing a single object.
            if (_instance == null) {
                _instance = new OfficeDAO();
                _instance.initialize();
            }
            return _instance;
        }
    }

    /**
     * Called once inside the lock after construction; currently empty.
     */
    private void initialize() {
    }

    public List<EntityOffices> getOfficeListItems(String studentId) {
        try {
            QueryBuilder<EntityOffices, String> queryBuilder = getDatabase().getDao(EntityOffices.class).queryBuilder();


            Where<EntityOffices, String> where = queryBuilder.where();

            where.eq("studentId", studentId);

            // Sorted ascending by position, so the list keeps the stored display order.
            queryBuilder.orderBy("position", true);

            PreparedQuery<EntityOffices> preparedQuery = queryBuilder.prepare();
            List<EntityOffices> Offices = (getDatabase().getDao(EntityOffices.class).query(preparedQuery));


            return Offices;
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't get EntityOffices", e);
        }
    }


    /*Offices */

    public void createOrUpdateOffice(EntityOffices Office) {
        try {
            // Inserts when no row has this office's id and updates that row when one does.
            getDatabase().getDao(EntityOffices.class).createOrUpdate(Office);
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't createOrUpdateAll EntityOffices", e);
        }
    }

    public void deleteOffice(EntityOffices Office) {
        try {
            getDatabase().getDao(EntityOffices.class).delete(Office);
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't deleteEntityOffices", e);
        }
    }

    /**
     * Deletes the given offices in one DAO call.
     */
    public void deleteOffice(Collection<EntityOffices> Offices) {
        try {
            getDatabase().getDao(EntityOffices.class).delete(Offices);
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't deleteEntityOffices", e);
        }
    }


    public List<EntityOffices> getOfficesForFilter(String filter) {
        try {
            // A bound placeholder so the filter reaches the database as a parameter rather than as
            // SQL text.
            SelectArg selectArg = new SelectArg();
            QueryBuilder<EntityOffices, String> queryBuilder = getDatabase().getDao(EntityOffices.class).queryBuilder();
            Where<EntityOffices, String> where = queryBuilder.where();

            where.like("mKey", selectArg);

            PreparedQuery<EntityOffices> preparedQuery = queryBuilder.prepare();
            // Bound after prepare() because ORMLite reads the SelectArg at execution time. For
            // example "west" becomes "%west%", matching any mKey that contains it; % and _ in the
            // filter also act as wildcards, and null becomes "%null%".
            selectArg.setValue("%" + filter + "%");


            // Executes the query once just to build the log text; the list returned next comes
            // from a second execution.
            Logger.d(TAG, "getOfficesForFilter:" + getDatabase().getDao(EntityOffices.class).query(preparedQuery));

            return getDatabase().getDao(EntityOffices.class).query(preparedQuery);
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't get EntityOffices for filter string: " + filter, e);
        }
    }

    /**
     * Matches both the student and the office's position; for example ("S1", 3) queries studentId
     * = 'S1' AND position = 3.
     */
    public EntityOffices getOfficeByPosition(String studentId, int officesPosition) {
        try {
            QueryBuilder<EntityOffices, String> queryBuilder = getDatabase().getDao(EntityOffices.class).queryBuilder();
            Where<EntityOffices, String> where = queryBuilder.where();

            where.eq("studentId", studentId);
            where.and();
            where.eq("position", officesPosition);

            PreparedQuery<EntityOffices> preparedQuery = queryBuilder.prepare();
            List<EntityOffices> departments = (getDatabase().getDao(EntityOffices.class).query(preparedQuery));


            // Only the first match is returned, or null when the student has no office at that
            // position.
            if (departments == null || departments.isEmpty()) {
                return null;
            } else {
                return departments.get(0);
            }
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't get EntityOffices", e);
        }
    }

}
