/*
 * Keeps a single stored copy of a contact tree: one contact record owning offices, each office
 * owning departments, and each department owning at most one chat info record. Saving replaces the
 * whole tree. It first clears all four tables, then writes parents before children and points each
 * child back at its parent. Failures are logged with Timber and not rethrown, so get() can yield
 * null and a save can stop partway without the caller being told.
 */
package edu.welvedor.students.android.model.dao;

import com.j256.ormlite.dao.Dao;

import edu.welvedor.students.android.model.database.DatabaseAccessor;
import edu.welvedor.students.android.model.entity.contactwgu.ChatInfoEntity;
import edu.welvedor.students.android.model.entity.contactwgu.ContactWguEntity;
import edu.welvedor.students.android.model.entity.contactwgu.DepartmentEntity;
import edu.welvedor.students.android.model.entity.contactwgu.OfficeEntity;

import java.sql.SQLException;

import timber.log.Timber;

@DatabaseAccessor.CreateOrmLiteTable({ContactWguEntity.class, OfficeEntity.class, DepartmentEntity.class, ChatInfoEntity.class})
public class ContactWguDAO extends DatabaseAccessor {
    // Volatile, so the unlocked null check in instance() sees a fully constructed object.
    private static volatile ContactWguDAO _singleInstance;

    // Double-checked creation, locked on the class object; only a caller that still finds the
    // field null inside the lock constructs the accessor.
    public static ContactWguDAO instance() {
        if (_singleInstance == null) {
            synchronized (ContactWguDAO.class) {
                if (_singleInstance == null) {
                    _singleInstance = new ContactWguDAO();
                }
            }
        }
        return _singleInstance;
    }

    private ContactWguDAO() {
    }

    // A null argument returns before anything is deleted, so the stored tree survives. Otherwise
    // deleteAll() runs first, which makes this a full replacement rather than a merge.
    public void createUpdate(ContactWguEntity contactWguEntity) {
        if (contactWguEntity == null) {
            return;
        }

        // clear out the old data first
        this.deleteAll();

        // All writes share one try. An SQLException on any contact, office, department or chat
        // write is logged and ends the walk, leaving only the records written before it.
        try {
            getContactDAO().createOrUpdate(contactWguEntity);

            // add the offices
            if (contactWguEntity.getOffices() != null && !contactWguEntity.getOffices().isEmpty()) {
                for (OfficeEntity office : contactWguEntity.getOffices()) {
                    // The back-reference is set before the office is written, so the stored office
                    // row carries its link to the contact; departments and chat info follow the
                    // same order.
                    office.setContactWguEntity(contactWguEntity);
                    getOfficeDao().createOrUpdate(office);

                    // add the departments
                    if (office.getDepartments() != null && !office.getDepartments().isEmpty()) {
                        for (DepartmentEntity department : office.getDepartments()) {
                            department.setOfficeEntity(office);
                            getDepartmentDao().createOrUpdate(department);

                            // add chatinfo
                            if (department.getChatInfo() != null) {
                                department.getChatInfo().setDepartmentEntity(department);
                                getChatDao().createOrUpdate(department.getChatInfo());
                            }
                        }
                    }
                }
            }


        } catch (SQLException e) {

            Timber.e(e);
        }
    }

    public ContactWguEntity get() {
        ContactWguEntity contactWguEntity = null;

        try {
            contactWguEntity = getContactDAO().queryBuilder().queryForFirst();
        } catch (SQLException e) {
            Timber.e(e);
        }

        return contactWguEntity;
    }

    // Deletes children before parents: chat info, then departments, offices and finally the
    // contact. Each table has its own try, so a failure on one table is logged and the remaining
    // tables are still cleared.
    public void deleteAll() {

        // delete chat info
        try {
            // Reads every chat row and hands that list back to the DAO's batch delete.
            getChatDao().delete(getChatDao().queryForAll());
        } catch (SQLException e) {
            Timber.e(e);
        }

        // delete departments
        try {
            getDepartmentDao().delete(getDepartmentDao().queryForAll());
        } catch (SQLException e) {
            Timber.e(e);
        }

        // delete offices
        try {
            getOfficeDao().delete(getOfficeDao().queryForAll());
        } catch (SQLException e) {
            Timber.e(e);
        }

        // delete contact wgu
        try {
            getContactDAO().delete(getContactDAO().queryForAll());
        } catch (SQLException e) {
            Timber.e(e);
        }
    }

    // These four helpers fetch the DAO for their table on every call; all four DAOs are keyed by
    // Integer ids.
    private Dao<ContactWguEntity, Integer> getContactDAO() {
        return getDatabase().getDao(ContactWguEntity.class);
    }

    private Dao<OfficeEntity, Integer> getOfficeDao() {
        return getDatabase().getDao(OfficeEntity.class);
    }

    private Dao<DepartmentEntity, Integer> getDepartmentDao() {
        return getDatabase().getDao(DepartmentEntity.class);
    }

    private Dao<ChatInfoEntity, Integer> getChatDao() {
        return getDatabase().getDao(ChatInfoEntity.class);
    }
}
