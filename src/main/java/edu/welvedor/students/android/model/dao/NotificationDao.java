/*
 * Saves, queries, counts and deletes notification rows per user, and keeps only notifications
 * flagged for the mobile queue. Read and unread are told apart by the isDismissed column, while
 * unseen uses the separate isSeen column, so the two states are independent. Most failures are
 * rethrown as IllegalArgumentException with the SQLException as cause. The unread count is the
 * exception: it logs the error and returns 0.
 */
package edu.welvedor.students.android.model.dao;

import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;

import edu.welvedor.students.android.model.database.DatabaseAccessor;
import edu.welvedor.students.android.model.entity.NotificationEntity;

import java.sql.SQLException;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

/**
 * Database accessor for notifications
 */
@DatabaseAccessor.CreateOrmLiteTable({NotificationEntity.class})
public class NotificationDao extends DatabaseAccessor {
    // Volatile, so the unlocked check in instance() sees a fully built object.
    private static volatile NotificationDao _instance;
    private static final Object lock = new Object();

    private NotificationDao() {
    }

    // Double-checked creation: no lock once the instance exists, and a recheck under the lock so
    // only one is ever constructed.
    public static NotificationDao instance() {
        if (_instance != null) {
            return _instance;
        }
        synchronized (lock) {
            if (_instance == null) {
                _instance = new NotificationDao();
                _instance.initialize();
            }
            return _instance;
        }
    }

    private void initialize() {
        // Define initialization here
    }

    // Null notifications, and those whose isMobile() is false, are dropped without error. The rest
    // are inserted or updated through createOrUpdate.
    public void createUpdate(NotificationEntity notification) {

        if (notification == null || !notification.isMobile()) {
            //only save if the notification is on the mobile queue
            return;
        }

        try {
            getDatabase().getDao(NotificationEntity.class).createOrUpdate(notification);
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't createOrUpdateAll/update NotificationEntity", e);
        }
    }

    // Each entry goes through the single overload, so the mobile filter applies per item, and a
    // null list does nothing. An exception on one entry stops the loop, with earlier entries
    // already saved.
    public void createUpdate(List<NotificationEntity> notifcationList) {

        if (notifcationList == null) {
            return;
        }
        for (NotificationEntity entity : notifcationList) {
            createUpdate(entity);
        }
    }

    // A null argument returns quietly instead of reaching the DAO.
    public void delete(NotificationEntity NotificationEntity) {

        if (NotificationEntity == null) {
            return;
        }

        try {
            getDatabase().getDao(NotificationEntity.class).delete(NotificationEntity);
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't delete NotificationEntity", e);
        }
    }

    // Deletes the list in one DAO call. The null check matters because getAllForUserOlderThan
    // returns null for missing arguments, and deleteAllForUserOlderThan passes that result
    // straight in.
    public void delete(List<NotificationEntity> NotificationEntities) {

        if (NotificationEntities == null) {
            return;
        }

        try {
            getDatabase().getDao(NotificationEntity.class).delete(NotificationEntities);
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't delete NotificationEntity", e);
        }
    }

    // Issues a single DELETE filtered on username instead of loading the rows first. A null or
    // zero-length username returns before any DELETE is built.
    public void deleteAllForUser(String username) {
        if (StringUtils.isEmpty(username)) {
            return;
        }

        try {
            DeleteBuilder<NotificationEntity, Long> deleteBuilder = getDatabase().getDao(NotificationEntity.class).deleteBuilder();
            deleteBuilder.where().eq("username", username);
            deleteBuilder.delete();

        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't delete NotificationEntity", e);
        }
    }

    // Works in two steps: it fetches the matching rows, then deletes them through the list
    // overload. StringUtils.isEmpty treats null and zero-length values alike, so either missing
    // argument skips both steps.
    public void deleteAllForUserOlderThan(String username, String notifcationDatetime) {

        if (StringUtils.isEmpty(username) || StringUtils.isEmpty(notifcationDatetime)) {
            return;
        }
        delete(getAllForUserOlderThan(username, notifcationDatetime));
    }

    // Returns the first row whose id column equals the argument, or null when queryForFirst finds
    // none.
    public NotificationEntity get(long id) {

        try {
            return (NotificationEntity) getDatabase()
                    .getDao(NotificationEntity.class)
                    .queryBuilder()
                    .where()
                    .eq("id", id)
                    .queryForFirst();
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't get NotificationEntity", e);
        }
    }

    // Matches the user's rows whose creationDate is at or before the given value. le is inclusive,
    // so a row created exactly at that value is included. When either argument is null or
    // zero-length, this returns null rather than an empty list.
    public List<NotificationEntity> getAllForUserOlderThan(String username, String notificationDatetime) {
        if (StringUtils.isEmpty(username) || StringUtils.isEmpty(notificationDatetime)) {
            return null;
        }

        try {
            return getDatabase()
                    .getDao(NotificationEntity.class)
                    .queryBuilder()
                    .where()
                    .eq("username", username)
                    .and()
                    .le("creationDate", notificationDatetime)
                    .query();
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't get NotificationEntity", e);
        }
    }

    // Has no emptiness check; the username goes straight into the equality filter.
    public List<NotificationEntity> getForUsername(String username) {

        try {
            return getDatabase()
                    .getDao(NotificationEntity.class)
                    .queryBuilder()
                    .where()
                    .eq("username", username)
                    .query();
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't get NotificationEntity", e);
        }
    }

    // Unread means isDismissed is false; getUnreadCountForUser counts the same set of rows.
    public List<NotificationEntity> getUnreadForUsername(String username) {

        try {
            return getDatabase()
                    .getDao(NotificationEntity.class)
                    .queryBuilder()
                    .where()
                    .eq("username", username)
                    .and()
                    .eq("isDismissed", false)
                    .query();
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't get NotificationEntity", e);
        }
    }

    // Read means isDismissed is true.
    public List<NotificationEntity> getReadForUsername(String username) {

        try {
            return getDatabase()
                    .getDao(NotificationEntity.class)
                    .queryBuilder()
                    .where()
                    .eq("username", username)
                    .and()
                    .eq("isDismissed", true)
                    .query();
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't get NotificationEntity", e);
        }
    }

    // Unseen is decided by the isSeen column alone, whatever the dismissed state.
    public List<NotificationEntity> getUnseenForUsername(String username) {

        try {
            return getDatabase()
                    .getDao(NotificationEntity.class)
                    .queryBuilder()
                    .where()
                    .eq("username", username)
                    .and()
                    .eq("isSeen", false)
                    .query();
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't get NotificationEntity", e);
        }
    }

    // Counts with countOf instead of loading the rows. On SQLException it logs and returns 0, so a
    // failed count looks the same as having no unread notifications.
    public long getUnreadCountForUser(String username) {
        long count = 0;
        try {
            QueryBuilder<NotificationEntity, Long> queryBuilder =
                    getDatabase()
                            .getDao(NotificationEntity.class)
                            .queryBuilder();

            queryBuilder.where()
                    .eq("username", username)
                    .and()
                    .eq("isDismissed", false);

            count = queryBuilder.countOf();

        } catch (SQLException e) {
            Timber.e(e);
        }

        return count;
    }
}
