/*
 * Fetches a student's email count on a background Task, stores it under the username and passes it
 * to the callback. Cached reads go straight to the DAO on the calling thread.
 */
package edu.welvedor.students.android.model.facade;

import edu.welvedor.students.android.model.dao.StudentEmailDao;
import edu.welvedor.students.android.model.entity.StudentEmailEntity;
import edu.welvedor.students.android.network.services.GeneralService;
import edu.welvedor.students.android.utility.threading.Callback;
import edu.welvedor.students.android.utility.threading.Task;

public abstract class StudentEmailFacade {
    public final static String TAG = "StudentEmailFacade";

    public static void syncStudentCountEntity(final String mailStudentUsername, Callback<StudentEmailEntity> callback) {

        Task<StudentEmailEntity> task = new Task<>(
                new Task.RunInBackground<StudentEmailEntity>() {
                    @Override
                    public StudentEmailEntity runInBackground() throws Exception {
                            StudentEmailEntity fetched = GeneralService.fetchStudentEmailCount(mailStudentUsername);
                            // A null result is not stored and does not replace the cached row; the
                            // callback receives null.
                            if (fetched != null) {
                                // Setting the username lets getCachedStudentEmailEntity find this
                                // row by the same value.
                                fetched.setUsername(mailStudentUsername);
                                StudentEmailDao.instance().createUpdate(fetched);
                            }
                        return fetched;
                    }
                }, callback
        );

        task.execute();
    }


    public static StudentEmailEntity getCachedStudentEmailEntity( String username) {


        return StudentEmailDao.instance().get(username);
    }


    public static StudentEmailDao getCountDao() {
        return StudentEmailDao.instance();
    }
}
