/*
 * Reads and writes ContactWGULastUpdated rows through ORMLite, behind one lazily created shared
 * instance. The record for a student is found by the studentId column, with the first match
 * returned or null, and search runs a LIKE on the mKey column through a bound parameter. Inserts,
 * updates and deletes call the ORMLite DAO directly, and any SQLException becomes an unchecked
 * IllegalArgumentException.
 */
package edu.welvedor.students.android.model.dao;

import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.stmt.Where;

import edu.welvedor.students.android.legacy.data.entities.OffshoredEntities.ContactWGULastUpdated;
import edu.welvedor.students.android.legacy.util.logging.Logger;
import edu.welvedor.students.android.model.database.DatabaseAccessor;

import java.sql.SQLException;
import java.util.Collection;
import java.util.List;

@DatabaseAccessor.CreateOrmLiteTable(ContactWGULastUpdated.class)
public class ContactWGULastUpdatedDAO extends DatabaseAccessor {
    /**
     * Being private, this constructor routes all callers through instance().
     */
    private ContactWGULastUpdatedDAO() { /* prevents outside instantiation */ }

    // double-checked-locking singleton instance creation.
    private static volatile ContactWGULastUpdatedDAO _instance;
    private static final Object lock = new Object();

    // static factory
    public static ContactWGULastUpdatedDAO instance() {
        // Returns at once, without locking, after the first creation; volatile makes the
        // assignment inside the lock visible to this read.
        if (_instance != null) return _instance;

        synchronized (lock) {
            // Re-tested while holding the lock because another thread may have created the
            // instance between the first check and acquiring the lock.
            if (_instance == null) {
                _instance = new ContactWGULastUpdatedDAO();
                _instance.initialize();
            }
            return _instance;
        }
    }

    /**
     * Called once under the lock right after construction; it has no body yet.
     */
    private void initialize() {
    }

    /*Student Contacts*/

    public ContactWGULastUpdated getContactLastUpdated(String studentId) {
        try {
            QueryBuilder<ContactWGULastUpdated, String> queryBuilder = getDatabase().getDao(ContactWGULastUpdated.class).queryBuilder();
            Where<ContactWGULastUpdated, String> where = queryBuilder.where();

            where.eq("studentId", studentId);

            PreparedQuery<ContactWGULastUpdated> preparedQuery = queryBuilder.prepare();
            // Several rows may match; callers get only the first, or null when nothing is stored
            // for this studentId.
            List<ContactWGULastUpdated> entityContact = (getDatabase().getDao(ContactWGULastUpdated.class).query(preparedQuery));


            if (entityContact == null || entityContact.isEmpty()) {
                return null;
            } else {
                return entityContact.get(0);
            }
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't get ContactWGULastUpdated", e);
        }
    }

    public void createOrUpdateContactWGULastUpdated(ContactWGULastUpdated contact) {
        try {
            // Inserts when no row has this entity's id and updates that row when one does.
            getDatabase().getDao(ContactWGULastUpdated.class).createOrUpdate(contact);
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't createOrUpdateAll ContactWGULastUpdated", e);
        }
    }

    public void deleteContactWGULastUpdated(ContactWGULastUpdated contact) {
        try {
            getDatabase().getDao(ContactWGULastUpdated.class).delete(contact);
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't deleteContactWGULastUpdated", e);
        }
    }

    /**
     * Removes every given entity in one DAO call; any SQLException is wrapped like the other
     * writes.
     */
    public void deleteContactWGULastUpdated(Collection<ContactWGULastUpdated> studentContacts) {
        try {
            getDatabase().getDao(ContactWGULastUpdated.class).delete(studentContacts);
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't deleteContactWGULastUpdated", e);
        }
    }


    public List<ContactWGULastUpdated> getContactsLastUpdatedForFilter(String filter) {
        try {
            // A bound placeholder, so the filter reaches the database as a parameter and not as
            // SQL text.
            SelectArg selectArg = new SelectArg();
            QueryBuilder<ContactWGULastUpdated, String> queryBuilder = getDatabase().getDao(ContactWGULastUpdated.class).queryBuilder();
            Where<ContactWGULastUpdated, String> where = queryBuilder.where();

            where.like("mKey", selectArg);

            PreparedQuery<ContactWGULastUpdated> preparedQuery = queryBuilder.prepare();
            // Bound after prepare(), which works because ORMLite reads the SelectArg at execution
            // time. For example "smi" becomes "%smi%", matching any mKey that contains it; % and _
            // in the filter act as wildcards, and null turns into "%null%".
            selectArg.setValue("%" + filter + "%");


            // Running the query here only to build the log message means a second, separate
            // execution produces the list that is returned.
            Logger.d(TAG, "getcontactsLastUpdatedForFilter:" + getDatabase().getDao(ContactWGULastUpdated.class).query(preparedQuery));

            return getDatabase().getDao(ContactWGULastUpdated.class).query(preparedQuery);
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't get ContactWGULastUpdated for filter string: " + filter, e);
        }
    }

}
