/*
 * Reads and writes EntityContact rows through ORMLite, behind one lazily created shared instance.
 * A student's contact is looked up by the studentId column, with only the first match returned,
 * and free-text search runs a LIKE on the mKey column with a bound parameter. Create, update and
 * delete go straight to the ORMLite DAO, and any SQLException is rethrown as an unchecked
 * IllegalArgumentException.
 */
package edu.welvedor.students.android.model.dao;

import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.stmt.Where;

import edu.welvedor.students.android.legacy.data.entities.OffshoredEntities.EntityContact;
import edu.welvedor.students.android.legacy.util.logging.Logger;
import edu.welvedor.students.android.model.database.DatabaseAccessor;

import java.sql.SQLException;
import java.util.Collection;
import java.util.List;

@DatabaseAccessor.CreateOrmLiteTable(EntityContact.class)
public class ContactDAO extends DatabaseAccessor {
    /**
     * Being private, this constructor means instances come only from instance().
     */
    private ContactDAO() { /* prevents outside instantiation */ }

    // double-checked-locking singleton instance creation.
    private static volatile ContactDAO _instance;
    private static final Object lock = new Object();

    // static factory
    public static ContactDAO instance() {
        // Unlocked fast path; the volatile field makes the reference published under the lock
        // visible here.
        if (_instance != null) return _instance;

        synchronized (lock) {
            // Second check under the lock so that threads that raced past the first check do not
            // build a second object.
            if (_instance == null) {
                _instance = new ContactDAO();
                _instance.initialize();
            }
            return _instance;
        }
    }

    /**
     * Runs once inside the lock after construction; empty for now.
     */
    private void initialize() {
    }

    /*Student Contacts*/

    public EntityContact getContact(String studentId) {
        try {
            QueryBuilder<EntityContact, String> queryBuilder = getDatabase().getDao(EntityContact.class).queryBuilder();
            Where<EntityContact, String> where = queryBuilder.where();

            where.eq("studentId", studentId);

            PreparedQuery<EntityContact> preparedQuery = queryBuilder.prepare();
            // The query may match several rows; only the first is used below, and null stands for
            // no contact stored for this student.
            List<EntityContact> entityContact = (getDatabase().getDao(EntityContact.class).query(preparedQuery));


            if (entityContact == null || entityContact.isEmpty()) {
                return null;
            } else {
                return entityContact.get(0);
            }
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't get EntityContact", e);
        }
    }

    public void createOrUpdateContact(EntityContact contact) {
        try {
            // createOrUpdate updates the row with the same id if one exists and inserts otherwise.
            getDatabase().getDao(EntityContact.class).createOrUpdate(contact);
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't createOrUpdateAll EntityContact", e);
        }
    }

    public void deleteContact(EntityContact contact) {
        try {
            getDatabase().getDao(EntityContact.class).delete(contact);
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't deleteEntityContact", e);
        }
    }

    public void deleteContact(Collection<EntityContact> studentContacts) {
        try {
            getDatabase().getDao(EntityContact.class).delete(studentContacts);
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't deleteEntityContact", e);
        }
    }


    public List<EntityContact> getContactsForFilter(String filter) {
        try {
            // The SelectArg is a bound placeholder, so the filter text is passed as a parameter
            // rather than spliced into the SQL.
            SelectArg selectArg = new SelectArg();
            QueryBuilder<EntityContact, String> queryBuilder = getDatabase().getDao(EntityContact.class).queryBuilder();
            Where<EntityContact, String> where = queryBuilder.where();

            where.like("mKey", selectArg);

            PreparedQuery<EntityContact> preparedQuery = queryBuilder.prepare();
            // The value can be set after prepare() because ORMLite reads the SelectArg when the
            // query runs. Wrapping in % makes it a substring match: "ann" becomes "%ann%". Any %
            // or _ inside the filter also acts as a wildcard, and a null filter becomes the
            // pattern "%null%".
            selectArg.setValue("%" + filter + "%");


            // This log line runs the prepared query once just to print the results; the list
            // returned below comes from a second run.
            Logger.d(TAG, "getcontactsForFilter:" + getDatabase().getDao(EntityContact.class).query(preparedQuery));

            return getDatabase().getDao(EntityContact.class).query(preparedQuery);
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't get EntityContact for filter string: " + filter, e);
        }
    }

}
