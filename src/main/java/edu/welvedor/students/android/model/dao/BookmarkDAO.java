/*
 * Provides lazily created, single-instance access to the BookmarkEntity table through ORMLite.
 * create and update behave the same way: each deletes the entity's existing row, then writes it
 * with createOrUpdate, and each wraps SQLException in IllegalArgumentException. get looks
 * bookmarks up by course code and returns only the first match.
 */
package edu.welvedor.students.android.model.dao;

import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;

import edu.welvedor.students.android.model.database.DatabaseAccessor;
import edu.welvedor.students.android.model.entity.course.BookmarkEntity;

import java.sql.SQLException;
import java.util.List;

@DatabaseAccessor.CreateOrmLiteTable(value = BookmarkEntity.class)
public class BookmarkDAO extends DatabaseAccessor {

    private static volatile BookmarkDAO _instance;

    private static final Object lock = new Object();

    private BookmarkDAO() {
    }

    private void initialize() {
    }

    public static BookmarkDAO instance() {
        BookmarkDAO i = _instance;
        if (i != null) {
            return i;
        }

        synchronized (lock) {
            if (_instance == null) {
                _instance = new BookmarkDAO();
                _instance.initialize();
            }
        }

        return _instance;
    }

    /**
     * The delete runs first and is outside this try, so its IllegalArgumentException propagates
     * unchanged. After that delete, createOrUpdate always inserts.
     */
    public void create(BookmarkEntity const_obj) {
        delete(const_obj);
        try {
            getDatabase().getDao(BookmarkEntity.class).createOrUpdate(const_obj);
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't createOrUpdateAll BookmarkEntity", e);
        }
    }

    public void update(BookmarkEntity const_obj) {
        // Same steps as create; only the error message differs.
        delete(const_obj);
        try {
            getDatabase().getDao(BookmarkEntity.class).createOrUpdate(const_obj);
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't update BookmarkEntity", e);
        }
    }

    public void delete(final BookmarkEntity const_obj) {
        try {
            getDatabase().getDao(BookmarkEntity.class).delete(const_obj);
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't delete" + BookmarkEntity.class.getSimpleName(), e);
        }
    }

    /**
     * Returns the first matching row, or null when none match. No ordering is requested, so with
     * several matches the row returned is whichever the database yields first.
     */
    public BookmarkEntity get(final String courseCode) {

        List<BookmarkEntity> placeItems;

        try {
            QueryBuilder<BookmarkEntity, Integer> statementBuilder = getDatabase().getDao(BookmarkEntity.class).queryBuilder();
            statementBuilder.where().eq("courseCode", courseCode);

            PreparedQuery<BookmarkEntity> query = statementBuilder.prepare();

            placeItems = getDatabase().getDao(BookmarkEntity.class).query(query);
            if (placeItems != null && !placeItems.isEmpty()) {
                return placeItems.get(0);
            } else {
                return null;
            }
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't get" + BookmarkEntity.class.getSimpleName() + courseCode, e);
        }
    }
}
