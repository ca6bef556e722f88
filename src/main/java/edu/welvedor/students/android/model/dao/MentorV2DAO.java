/*
 * Stores the mentors assigned to a student, together with each mentor's office hours, and queries
 * them by student, course code and mentor type. create replaces a student's whole mentor set. It
 * deletes the old mentors and their office hours, then inserts the new ones, tagging each mentor
 * and office hour with the student id. No method catches SQLException; each one declares it, so
 * the caller decides how to handle a failed read or write.
 */
package edu.welvedor.students.android.model.dao;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import edu.welvedor.students.android.model.database.DatabaseAccessor;
import edu.welvedor.students.android.model.entity.mentor.MentorOfficeHoursV2Entity;
import edu.welvedor.students.android.model.entity.mentor.MentorV2Entity;

import java.sql.SQLException;
import java.util.Collection;
import java.util.List;

import javax.annotation.Nullable;

@DatabaseAccessor.CreateOrmLiteTable({MentorV2Entity.class, MentorOfficeHoursV2Entity.class})
public class MentorV2DAO extends DatabaseAccessor {
    // Volatile, so the lock-free check in instance() never hands out a partly built object.
    private static volatile MentorV2DAO _instance;
    private static final Object lock = new Object();

    private MentorV2DAO() {
    }

    // Returns an existing instance without locking; otherwise it creates one under the lock and
    // rechecks for null, so racing threads build only one.
    public static MentorV2DAO instance() {
        if (_instance != null) {
            return _instance;
        }
        synchronized (lock) {
            if (_instance == null) {
                _instance = new MentorV2DAO();
                _instance.initialize();
            }
            return _instance;
        }
    }

    private void initialize() {
        // Define initialization here
    }

    // Old rows are found through getMentorList. Each mentor's office hours are deleted before the
    // mentor itself, so no office-hour row is left pointing at a removed mentor. The new rows are
    // then inserted with create rather than createOrUpdate.
    public void create(String studentId, Collection<MentorV2Entity> mentors) throws SQLException {

        Dao<MentorV2Entity, String> mentorDao = getDatabase().getDao(MentorV2Entity.class);
        Dao<MentorOfficeHoursV2Entity, String> officerHoursDao = getDatabase().getDao(MentorOfficeHoursV2Entity.class);

        // No transaction is opened in this method, so an exception partway leaves in place the
        // deletes and inserts already done.
        List<MentorV2Entity> oldMentorList = getMentorList(studentId);
        for (MentorV2Entity entity : oldMentorList) {
            List<MentorOfficeHoursV2Entity> officeHours = entity.getOfficeHours();
            for (MentorOfficeHoursV2Entity officeHourEntity : officeHours) {
                officerHoursDao.delete(officeHourEntity);
            }

            mentorDao.delete(entity);
        }

        // Null entries are skipped. Each mentor is inserted before its office hours, so each hour
        // can reference the stored mentor through setMentor. Example: two mentors with three and
        // zero office hours give two mentor inserts and three office-hour inserts; a mentor whose
        // office hours are null is inserted alone.
        for (MentorV2Entity mentor : mentors) {

            if (mentor == null) {
                continue;
            }

            mentor.setStudentId(studentId);
            mentorDao.create(mentor);

            if (mentor.getOfficeHours() == null) {
                continue;
            }

            for (MentorOfficeHoursV2Entity hour : mentor.getOfficeHours()) {
                hour.setStudentId(studentId);
                hour.setMentor(mentor);

                officerHoursDao.create(hour);
            }
        }
    }

    // Returns every mentor row whose studentId column matches, across all courses and types.
    public List<MentorV2Entity> getMentorList(String studentId) throws SQLException {
        Dao<MentorV2Entity, String> mentorDao = getDatabase().getDao(MentorV2Entity.class);

        QueryBuilder<MentorV2Entity, String> queryBuilder = mentorDao.queryBuilder();
        queryBuilder.where().eq("studentId", studentId);
        PreparedQuery<MentorV2Entity> preparedQuery = queryBuilder.prepare();

        return mentorDao.query(preparedQuery);
    }

    // Builds the clause studentId = ? AND courseCode = ?; the and() call joins the condition
    // before it with the one after it.
    public List<MentorV2Entity> getMentorListByCourseCode(String studentId, String courseCode) throws SQLException {
        Dao<MentorV2Entity, String> mentorDao = getDatabase().getDao(MentorV2Entity.class);

        QueryBuilder<MentorV2Entity, String> queryBuilder = mentorDao.queryBuilder();
        Where<MentorV2Entity, String> where = queryBuilder.where();
        where.eq("studentId", studentId);
        where.and();
        where.eq("courseCode", courseCode);
        PreparedQuery<MentorV2Entity> preparedQuery = queryBuilder.prepare();

        return mentorDao.query(preparedQuery);
    }

    // Narrows by student, course code and type, and returns the first row or null when none match.
    // No ordering is requested, so if several rows share all three values, which one comes first
    // is up to the database.
    @Nullable
    public MentorV2Entity getMentor(String studentId, String courseCode, String type) throws SQLException {
        Dao<MentorV2Entity, String> mentorDao = getDatabase().getDao(MentorV2Entity.class);

        QueryBuilder<MentorV2Entity, String> queryBuilder = mentorDao.queryBuilder();
        Where<MentorV2Entity, String> where = queryBuilder.where();
        where.eq("studentId", studentId);
        where.and();
        where.eq("courseCode", courseCode);
        where.and();
        where.eq("type", type);
        PreparedQuery<MentorV2Entity> preparedQuery = queryBuilder.prepare();

        List<MentorV2Entity> mentorList = mentorDao.query(preparedQuery);
        return (!mentorList.isEmpty()) ? mentorList.get(0) : null;
    }

    // Like getMentor but without the course filter, so it returns the first mentor of the given
    // type across all of the student's courses, or null.
    @Nullable
    public MentorV2Entity getStudentMentor(String studentId, String type) throws SQLException {
        Dao<MentorV2Entity, String> mentorDao = getDatabase().getDao(MentorV2Entity.class);

        QueryBuilder<MentorV2Entity, String> queryBuilder = mentorDao.queryBuilder();
        Where<MentorV2Entity, String> where = queryBuilder.where();
        where.eq("studentId", studentId);
        where.and();
        where.eq("type", type);
        PreparedQuery<MentorV2Entity> preparedQuery = queryBuilder.prepare();

        List<MentorV2Entity> mentorList = mentorDao.query(preparedQuery);
        return (!mentorList.isEmpty()) ? mentorList.get(0) : null;
    }
}
