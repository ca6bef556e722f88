/*
 * Stores and queries TipEntity rows, each tied to a student id and a course code, through one
 * lazily created shared accessor. storeTips takes a JSON response, parses it with Gson into
 * TipsPojo and turns every TipList item into a TipEntity via getTipEntity. For each one it deletes
 * rows with the same tip id and student id before writing it with createOrUpdateTip. The query
 * methods build ORMLite where clauses. Instance methods rethrow SQL failures as
 * IllegalArgumentException, while storeTips catches every exception and only logs it.
 */
package edu.welvedor.students.android.model.dao;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.stmt.Where;

import edu.welvedor.students.android.legacy.data.entities.OffshoredEntities.TipEntity;
import edu.welvedor.students.android.legacy.data.pojo.tipsannouncement.TipList;
import edu.welvedor.students.android.legacy.data.pojo.tipsannouncement.TipsPojo;
import edu.welvedor.students.android.legacy.util.logging.Logger;
import edu.welvedor.students.android.model.database.DatabaseAccessor;

import java.sql.SQLException;
import java.util.Collection;
import java.util.List;

/**
 * DAO for TipEntity
 */
@DatabaseAccessor.CreateOrmLiteTable(TipEntity.class)
public class TipsDAO extends DatabaseAccessor {
    private static volatile TipsDAO _instance;
    private static final Object lock = new Object();
    /**
     * Column name used for the course condition in getTipsByCourseCode.
     */
    private String uniqueKey = "courseCode";
    private TipsDAO() {

    }

    /**
     * Double-checked locking on lock creates the instance once, even when several threads call
     * this together, and runs initialize right after construction.
     */
    public static TipsDAO instance() {
        if (_instance == null) {
            synchronized (lock) {
                if (_instance == null) {
                    _instance = new TipsDAO();
                    _instance.initialize();
                }
            }
        }
        return _instance;

    }

    private void initialize() {

    }


    /**
     * Returns every tip whose studentId equals entityId, or an empty list when there are none.
     */
    public List<TipEntity> getTipListItems(String entityId) {

        try {
            QueryBuilder<TipEntity, Integer> queryBuilder = getDatabase().getDao(TipEntity.class).queryBuilder();

            queryBuilder.where().eq("studentId", entityId);
            PreparedQuery<TipEntity> query = queryBuilder.prepare();

            return getDatabase().getDao(TipEntity.class).query(query);
        } catch (SQLException e) {
            String message = "Can't get TipEntity";
            throw new IllegalArgumentException(message, e);
        }

    }


    /**
     * Insert-or-update by the entity's id, as ORMLite's createOrUpdate does.
     */
    public void createOrUpdateTip(TipEntity entityTip) {

        try {
                getDatabase().getDao(TipEntity.class).createOrUpdate(entityTip);
        } catch (SQLException e) {
            String message = "Can't createOrUpdateAll TipEntity";
            throw new IllegalArgumentException(message, e);
        }
    }

    /**
     * Static so callers need no DAO reference; it fetches the shared instance itself.
     */
    public static void storeTips(String entityId, String responseString) {

        try {
            TipsDAO tipsDAO = TipsDAO.instance();

            Gson gson = new Gson();

            JsonParser parser = new JsonParser();
            JsonObject jsonObject;
            TipsPojo pojo;

            // parse followed by getAsJsonObject throws unless the response is a JSON object. That
            // exception is caught below and logged, and nothing is stored.
            jsonObject = parser.parse(responseString).getAsJsonObject();
            pojo = gson.fromJson(jsonObject, TipsPojo.class);


            String courseCode = pojo.getCourseCode();
            TipList[] tipList = pojo.getTipList();

            // A missing tip array makes length throw, which is also caught. An exception part way
            // through stops the loop, and tips handled before it stay stored.
            for (int i = 0; i < tipList.length; i++) {
                TipEntity entityTip = getTipEntity(tipList[i]);
                entityTip.setCourseCode(courseCode);
                entityTip.setStudentId(entityId);

                // Removing earlier rows for the same tip id and student before writing means stale
                // copies for that pair are gone before the new entity is saved.
                List<TipEntity> entityTips = tipsDAO.getTipsById(entityId, entityTip.getId());
                tipsDAO.deleteTip(entityTips);
                tipsDAO.createOrUpdateTip(entityTip);
            }

        } catch (Exception e) {
            //Fail silently
            Logger.e(TAG, "Error storing tips: ", e);
        }
    }


    /**
     * Copies only id, tip text and expiration date. The caller sets courseCode and studentId
     * afterwards.
     */
    private static TipEntity getTipEntity(TipList tipList) {
        TipEntity announcementEntity = new TipEntity();

        announcementEntity.setId(tipList.getId());
        announcementEntity.setTip(tipList.getTip());
        announcementEntity.setExpirationDate(tipList.getExpirationDate());

        return announcementEntity;
    }


    public void deleteTip(TipEntity entityTip) {

        try {
            getDatabase().getDao(TipEntity.class).delete(entityTip);
        } catch (SQLException e) {
            String message = "Can't deleteTipEntity";
            throw new IllegalArgumentException(message, e);
        }
    }

    /**
     * Deletes all given entities in one Dao call, matched by their ids.
     */
    public void deleteTip(Collection<TipEntity> entityTip) {

        try {
            getDatabase().getDao(TipEntity.class).delete(entityTip);
        } catch (SQLException e) {
            String message = "Can't deleteTipEntity";
            throw new IllegalArgumentException(message, e);
        }
    }


    public List<TipEntity> getTipForFilter(String filterString) {

        try {
            // The SelectArg is bound into the prepared query as a placeholder, so its value can be
            // set after prepare and is read when the query runs. The filter text travels as a
            // parameter, not as part of the SQL string.
            SelectArg arg = new SelectArg();

            QueryBuilder<TipEntity, Integer> queryBuilder = getDatabase().getDao(TipEntity.class).queryBuilder();

            queryBuilder.where().like("mKey", arg);

            PreparedQuery<TipEntity> query = queryBuilder.prepare();

            // Wraps the filter for a substring match: filterString "ab" matches mKey values such
            // as "xaby", and an empty string matches every non-null mKey.
            arg.setValue("%" + filterString + "%");

            // The query runs once for this log line and again for the returned list.
            Logger.d(TAG, "TipEntity:" + getDatabase().getDao(TipEntity.class).query(query));

            return getDatabase().getDao(TipEntity.class).query(query);
        } catch (SQLException e) {
            String message = "Can't getTipEntity for filter string: " + filterString;
            throw new IllegalArgumentException(message, e);
        }
    }

    public List<TipEntity> getTipsById(String studentId, String id) {

        try {
            QueryBuilder<TipEntity, Integer> queryBuilder = getDatabase().getDao(TipEntity.class).queryBuilder();

            // Conditions are combined in call order, so eq, and, eq yields id = ? AND studentId =
            // ?.
            Where where = queryBuilder.where();
            where.eq("id", id);
            where.and();
            where.eq("studentId", studentId);

            PreparedQuery<TipEntity> query = queryBuilder.prepare();

            Logger.d(TAG, "TipEntity:" + getDatabase().getDao(TipEntity.class).query(query));

            return getDatabase().getDao(TipEntity.class).query(query);
        } catch (SQLException e) {
            String message = "Can't getEntityCourses for filter string: " + id;
            throw new IllegalArgumentException(message, e);
        }

    }

    /**
     * Same two-condition pattern as getTipsById, with the course column name taken from uniqueKey.
     */
    public List<TipEntity> getTipsByCourseCode(String studentId, String courseCode) {

        try {
            QueryBuilder<TipEntity, Integer> queryBuilder = getDatabase().getDao(TipEntity.class).queryBuilder();

            Where where = queryBuilder.where();
            where.eq(uniqueKey, courseCode);
            where.and();
            where.eq("studentId", studentId);

            PreparedQuery<TipEntity> query = queryBuilder.prepare();

            Logger.d(TAG, "TipEntity:" + getDatabase().getDao(TipEntity.class).query(query));

            return getDatabase().getDao(TipEntity.class).query(query);
        } catch (SQLException e) {
            String message = "Can't getEntityCourses for filter string: " + courseCode;
            throw new IllegalArgumentException(message, e);
        }

    }



}
