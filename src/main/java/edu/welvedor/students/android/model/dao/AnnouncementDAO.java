/*
 * Provides lazily created, single-instance access to the AnnouncementEntity table through
 * ORMLite's DAO for that class. Each query narrows rows with where clauses on columns such as
 * studentId, id and courseCode, and the instance methods wrap any SQLException in
 * IllegalArgumentException. The static storeAnnouncements parses a JSON response, removes the
 * student's stored rows for that course, writes one entity per list item, and then saves the
 * course's community status through CourseCommunitiesStatusDAO.
 */
package edu.welvedor.students.android.model.dao;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.stmt.Where;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import edu.welvedor.students.android.legacy.data.entities.OffshoredEntities.CourseCommunitiesStatusEntity;
import edu.welvedor.students.android.legacy.data.pojo.tipsannouncement.AnnouncementList;
import edu.welvedor.students.android.legacy.data.pojo.tipsannouncement.AnnouncementPojo;
import edu.welvedor.students.android.legacy.util.logging.Logger;
import edu.welvedor.students.android.model.database.DatabaseAccessor;
import edu.welvedor.students.android.model.entity.AnnouncementEntity;

import java.sql.SQLException;
import java.util.Collection;
import java.util.List;

@DatabaseAccessor.CreateOrmLiteTable(value = AnnouncementEntity.class)
public class AnnouncementDAO extends DatabaseAccessor {

    /**
     * Volatile together with the lock gives double-checked creation in instance().
     */
    private static volatile AnnouncementDAO _instance;

    private static final Object lock = new Object();

    /**
     * Column name used by getAnnouncementByCourseCode.
     */
    private String uniqueKey = "courseCode";

    private AnnouncementDAO() {}

    public static AnnouncementDAO instance() {
        // Reads the volatile field once, so the common path takes no lock.
        AnnouncementDAO i = _instance;
        if (i != null) {
            return i;
        }
        synchronized (lock) {
            if (_instance == null) {
                _instance = new AnnouncementDAO();
                _instance.initialize();
            }
        }
        return _instance;
    }

    private void initialize() {
    }

    /**
     * Returns every row for the student in no requested order; it is empty when none match.
     */
    public List<AnnouncementEntity> getAnnouncementListItems(String studentId) {
        List<AnnouncementEntity> entityAnnouncementEntitieList;
        try {
            QueryBuilder<AnnouncementEntity, Integer> statementBuilder = getDatabase().getDao(AnnouncementEntity.class)
                    .queryBuilder();
            statementBuilder.where().eq("studentId", studentId);

            PreparedQuery<AnnouncementEntity> query = statementBuilder.prepare();
            entityAnnouncementEntitieList = getDatabase().getDao(
                    AnnouncementEntity.class).query(query);
        }

        catch (SQLException e) {
            throw new IllegalArgumentException("Can't get AnnouncementEntity",
                    e);
        }
        return entityAnnouncementEntitieList;
    }

    public void createOrUpdateAnnouncement(
            AnnouncementEntity entityAnnouncement) {
        try {

            // ORMLite's createOrUpdate updates the row whose id matches and inserts one otherwise.
            getDatabase().getDao(AnnouncementEntity.class).createOrUpdate(entityAnnouncement);

        } catch (SQLException e) {
            throw new IllegalArgumentException(
                    "Can't createOrUpdateAll AnnouncementEntity", e);
        }
    }

    /**
     * Replaces the student's stored announcements for the response's course with those in the
     * JSON response. Any exception
     * is logged and swallowed, so callers cannot tell whether storing succeeded.
     */
    public static void storeAnnouncements(String studentId, String response) {
        try {
            AnnouncementDAO announcementDAO = AnnouncementDAO.instance();

            Gson gson = new Gson();
            // A malformed response makes the parser throw, and a JSON value that is not an object
            // makes getAsJsonObject throw. Both happen before anything is deleted and end in the
            // catch below.
            JsonObject jObject = new JsonParser().parse(response).getAsJsonObject();
            AnnouncementPojo AnnouncementPojo = GsonInstrumentation.fromJson(gson, jObject, AnnouncementPojo.class);
            String courseCode = AnnouncementPojo.getCourseCode();

            AnnouncementList[] entityAnnouncementList = AnnouncementPojo
                    .getAnnouncementList();

            // Deletes only the student's announcements for the response's course, after parsing.
            announcementDAO.deleteAnnouncement(announcementDAO
                    .getAnnouncementByCourseCode(studentId, courseCode));

            // The delete and each insert are separate calls. If one insert throws, the earlier
            // rows are kept, the later ones are never written, and the status row is skipped. A
            // missing announcement list throws here, after the old rows are already gone.
            for (int i = 0; i < entityAnnouncementList.length; i++) {
                AnnouncementEntity AnnouncementEntity = getAnnouncementEntity(entityAnnouncementList[i]);

                AnnouncementEntity.setCourseCode(courseCode);
                AnnouncementEntity.setStudentId(studentId);
                // Each row copies the chatter flag from the top level of the response.
                AnnouncementEntity.setChatterEnabled(AnnouncementPojo.getChatterEnabled());
                announcementDAO.createOrUpdateAnnouncement(AnnouncementEntity);

            }
            // Built from the course code and the response's enabled flag. It is saved even when
            // the list is empty.
            CourseCommunitiesStatusEntity courseCommunitiesStatusEntity = new CourseCommunitiesStatusEntity(courseCode, AnnouncementPojo.getEnabled());
            CourseCommunitiesStatusDAO.instance().createOrUpdate(courseCommunitiesStatusEntity);
        } catch (Exception e) {
            Logger.e(TAG, "Error storing Announcements: ", e);
        }
    }

    private static AnnouncementEntity getAnnouncementEntity(
            AnnouncementList AnnouncementList) {

        AnnouncementEntity entityAnnouncement = new AnnouncementEntity();

        entityAnnouncement.setId(AnnouncementList.getId());
        entityAnnouncement.setAnnouncement(AnnouncementList.getAnnouncement());

        // Only "true", in any case, sets the flag; null or any other text gives false.
        if (Boolean.TRUE.toString().equalsIgnoreCase(AnnouncementList.getViewedByStudent()))
            entityAnnouncement.setViewedByStudent(true);
        else
            entityAnnouncement.setViewedByStudent(false);

        entityAnnouncement.setViewRecordId(AnnouncementList.getViewRecordId());
        entityAnnouncement.setAnnouncementDate(AnnouncementList.getAnnouncementDate());
        entityAnnouncement.setExpirationDate(AnnouncementList.getExpirationDate());

        return entityAnnouncement;
    }

    /**
     * ORMLite deletes the row by the entity's id.
     */
    public void deleteAnnouncement(AnnouncementEntity entityAnnouncement) {
        try {
            getDatabase().getDao(AnnouncementEntity.class).delete(
                    entityAnnouncement);
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't deleteentityAnnouncement",
                    e);
        }
    }

    /**
     * Deletes every row in the collection by its id.
     */
    public void deleteAnnouncement(
            Collection<AnnouncementEntity> entityAnnouncement) {
        try {
            getDatabase().getDao(AnnouncementEntity.class).delete(
                    entityAnnouncement);
        } catch (SQLException e) {
            throw new IllegalArgumentException("Can't deleteentityAnnouncement",
                    e);
        }
    }

    /**
     * Matches mKey with LIKE across all students. Example: filter "abc" binds "%abc%", and a null
     * filter binds "%null%".
     */
    public List<AnnouncementEntity> getAnnouncementForFilter(String filterString) {
        List<AnnouncementEntity> entityAnnouncementEntitieList;
        try {
            SelectArg selectArg = new SelectArg();
            QueryBuilder<AnnouncementEntity, Integer> statementBuilder = getDatabase().getDao(
                    AnnouncementEntity.class).queryBuilder();
            statementBuilder.where().like("mKey", selectArg);

            PreparedQuery<AnnouncementEntity> query = statementBuilder
                    .prepare();
            // SelectArg is read when the query runs, so setting it after prepare still applies.
            selectArg.setValue("%" + filterString + "%");

            // The debug log runs the same query a second time to print the full result.
            Logger.d(TAG,"AnnouncementEntity:"+ getDatabase().getDao(AnnouncementEntity.class).query(query));

            entityAnnouncementEntitieList = getDatabase().getDao(
                    AnnouncementEntity.class).query(query);
        }

        catch (SQLException e) {
            throw new IllegalArgumentException(
                    "Can't getTipEntity for filter string:" + filterString, e);
        }
        return entityAnnouncementEntitieList;
    }

    /**
     * Matches both id and studentId. The result is a list and is empty when there is no such row.
     */
    public List<AnnouncementEntity> getAnnouncementById(String studentId,String announcementId) {
        List<AnnouncementEntity> entityAnnouncementEntitieList;
        try {
            QueryBuilder<AnnouncementEntity, Integer> statementBuilder = getDatabase().getDao(
                    AnnouncementEntity.class).queryBuilder();
            Where<AnnouncementEntity, Integer> where = statementBuilder.where();
            where.eq("id", announcementId);
            where.and();
            where.eq("studentId", studentId);

            PreparedQuery<AnnouncementEntity> query = statementBuilder.prepare();
            Logger.d(TAG,"TipEntity:"+ getDatabase().getDao(AnnouncementEntity.class).query(query));

            entityAnnouncementEntitieList = getDatabase().getDao(
                    AnnouncementEntity.class).query(query);
        }

        catch (SQLException e) {
            throw new IllegalArgumentException(
                    "Can't getAnnouncementEntity for filter string:" + announcementId, e);
        }
        return entityAnnouncementEntitieList;
    }

    /**
     * Filters the announcement_id column by the given entity and studentId.
     */
    public List<AnnouncementEntity> getAnnouncementCourse(String studentId,
                                                          AnnouncementEntity entityAnnouncementEntity) {
        List<AnnouncementEntity> entityAnnouncementEntitieList;
        try {
            QueryBuilder<AnnouncementEntity, Integer> statementBuilder = getDatabase().getDao(
                    AnnouncementEntity.class).queryBuilder();

            Where<AnnouncementEntity, Integer> where = statementBuilder
                    .where();
            where.eq("announcement_id", entityAnnouncementEntity);
            where.and();
            where.eq("studentId", studentId);

            PreparedQuery<AnnouncementEntity> query = statementBuilder.prepare();

            Logger.d(TAG,"AnnouncementEntity:"+ getDatabase().getDao(AnnouncementEntity.class).query(query));

            entityAnnouncementEntitieList = getDatabase().getDao(
                    AnnouncementEntity.class).query(query);
        }

        catch (SQLException e) {
            throw new IllegalArgumentException(
                    "Can't getTipEntity for filter string:"
                            + entityAnnouncementEntity, e);
        }
        return entityAnnouncementEntitieList;
    }

    /**
     * Matches course code and studentId, newest announcementDate first, since false means
     * descending. storeAnnouncements uses this to choose the rows it deletes.
     */
    public List<AnnouncementEntity> getAnnouncementByCourseCode(String studentId,
                                                                String courseCode) {
        List<AnnouncementEntity> entityAnnouncementEntitieList;
        try {
            QueryBuilder<AnnouncementEntity, Integer> statementBuilder =  getDatabase().getDao(
                    AnnouncementEntity.class).queryBuilder();

            Where<AnnouncementEntity, Integer> where = statementBuilder
                    .where();
            where.eq(uniqueKey, courseCode);
            where.and();
            where.eq("studentId", studentId);

            statementBuilder.orderBy("announcementDate", false);

            PreparedQuery<AnnouncementEntity> query = statementBuilder.prepare();
            Logger.d(TAG,"AnnouncementEntity:"+ getDatabase().getDao(AnnouncementEntity.class).query(query));

            entityAnnouncementEntitieList = getDatabase().getDao(
                    AnnouncementEntity.class).query(query);
        }

        catch (SQLException e) {
            throw new IllegalArgumentException("Can't getAnnouncementEntity for filter string:" + courseCode, e);
        }
        return entityAnnouncementEntitieList;
    }
}
