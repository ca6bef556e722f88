/*
 * Reads, writes, deletes and filters UserEntity rows through one lazily created shared accessor
 * whose table is declared by the class annotation. Each method fetches the ORMLite Dao from
 * getDatabase() per call and rethrows SQLException as the unchecked IllegalArgumentException, so
 * callers handle no checked exception.
 */
package edu.welvedor.students.android.model.dao;

import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;

import edu.welvedor.students.android.model.database.DatabaseAccessor;
import edu.welvedor.students.android.model.entity.UserEntity;

import java.sql.SQLException;
import java.util.Collection;
import java.util.List;

/**
 * DAO for UserEntity
 */
@DatabaseAccessor.CreateOrmLiteTable(UserEntity.class)
public class UserDAO extends DatabaseAccessor {
    /**
     * Volatile so the unlocked first check in instance never sees a partly built object.
     */
    private static volatile UserDAO _instance;
    private static final Object lock = new Object();

    private UserDAO() {

    }

    /**
     * Double-checked locking: the inner null test keeps threads that raced past the outer test
     * from creating a second instance.
     */
    public static UserDAO instance() {
        if (_instance == null) {
            synchronized (lock) {
                if (_instance == null) {
                    _instance = new UserDAO();
                    _instance.initialize();
                }
            }
        }
        return _instance;

    }

    private void initialize() {

    }


    public List<UserEntity> getUserEntityItems() {

        try {
            // Loads every user row; an empty table gives an empty list.
            return getDatabase().getDao(UserEntity.class).queryForAll();
        } catch (SQLException e) {
            String message = "Can't get UserEntity";
            throw new IllegalArgumentException(message, e);
        }

    }


    public void createOrUpdateUser(UserEntity userEntity) {

        try {
            // Inserts when no row has this entity's id, otherwise updates that row.
            getDatabase().getDao(UserEntity.class).createOrUpdate(userEntity);
        } catch (SQLException e) {
            String message = "Can't createOrUpdateAll UserEntity";
            throw new IllegalArgumentException(message, e);
        }
    }


    public void deleteUser(UserEntity userEntity) {

        try {
            getDatabase().getDao(UserEntity.class).delete(userEntity);
        } catch (SQLException e) {
            String message = "Can't deleteUserEntity";
            throw new IllegalArgumentException(message, e);
        }
    }

    public void deleteUsers(Collection<UserEntity> userEntities) {

        try {
            // One Dao call deletes every given entity by id.
            getDatabase().getDao(UserEntity.class).delete(userEntities);
        } catch (SQLException e) {
            String message = "Can't deleteUserEntity";
            throw new IllegalArgumentException(message, e);
        }
    }




    public List<UserEntity> getUsersForFilter(String filterString) {

        try {
            SelectArg arg = new SelectArg();

            QueryBuilder<UserEntity, Integer> queryBuilder = getDatabase().getDao(UserEntity.class).queryBuilder();

            // The SelectArg placeholder is bound at execution, so setting its value after prepare
            // still applies.
            queryBuilder.where().like("mKey", arg);

            PreparedQuery<UserEntity> query = queryBuilder.prepare();

            // Substring match on mKey: "ann" matches "joanna". A null filterString becomes the
            // pattern "%null%" through string concatenation.
            arg.setValue("%" + filterString + "%");

            return getDatabase().getDao(UserEntity.class).query(query);
        } catch (SQLException e) {
            String message = "Can't get UserEntity for filter string: " + filterString;
            throw new IllegalArgumentException(message, e);
        }
    }


}
