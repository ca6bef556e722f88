/*
 * Sends password and security-question requests for a student on background Tasks and reports the
 * outcome through the supplied callback. The two update methods turn the service's HTTP status
 * into a Boolean, while getSecurityQuestions passes the service's list through unchanged.
 */
package edu.welvedor.students.android.model.facade;

import edu.welvedor.students.android.model.dto.student.profile.UpdatePasswordDTO;
import edu.welvedor.students.android.model.entity.profile.SecurityQuestionsEntity;
import edu.welvedor.students.android.network.services.StudentSecurityService;
import edu.welvedor.students.android.utility.exception.WGUWebException;
import edu.welvedor.students.android.utility.exception.web.NoNetworkException;
import edu.welvedor.students.android.utility.exception.web.WebException;
import edu.welvedor.students.android.utility.threading.Callback;
import edu.welvedor.students.android.utility.threading.Task;

import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.util.List;

public class StudentSecurityFacade {

    public static void postUpdatedStudentPassword(final String pidm, final UpdatePasswordDTO postData, final Callback<Boolean> callback) {
        Task<Boolean> task = new Task<>(
                new Task.RunInBackground<Boolean>() {
                    @Override
                    public Boolean runInBackground() throws Exception {
                        int httpPost = StudentSecurityService.updatePassword(pidm, postData);

                        // Any status above 204 means failure. Example: 200, 201 or 204 gives true,
                        // while 302, 400 or 500 gives false. A status below 200 would also give
                        // true.
                        if (httpPost > HttpURLConnection.HTTP_NO_CONTENT)
                            return false;

                        return true;
                    }
                }, callback);
            task.execute();
    }

    /**
     * No statement in this method itself throws the checked exceptions named here. The service
     * call runs inside the task, so its failures happen in runInBackground.
     */
    public static void getSecurityQuestions(final String pidm, final Callback<List<SecurityQuestionsEntity>> callback)
            throws SocketTimeoutException, WGUWebException, NoNetworkException, WebException {

        Task<List<SecurityQuestionsEntity>> task = new Task<>(
                new Task.RunInBackground<List<SecurityQuestionsEntity>>() {
                    @Override
                    public List<SecurityQuestionsEntity> runInBackground() throws Exception {
                        List<SecurityQuestionsEntity> questions =
                                StudentSecurityService.getAllSecurityQuestions(pidm);
                        return questions;
                    }
                }, callback);
        task.execute();
    }

    public static void updateSecurityQuestions(final String pidm, final List<SecurityQuestionsEntity> loginQuestionsEntity, final Callback<Boolean> callback)
            throws SocketTimeoutException, WGUWebException, NoNetworkException, WebException {

        Task<Boolean> task = new Task<>(
                new Task.RunInBackground<Boolean>() {
                    @Override
                    public Boolean runInBackground() throws Exception {

                        // Uses the same rule as the password update, where a status of 204 or
                        // lower counts as success.
                        int httpPost = StudentSecurityService.updateSecurityQuestions(pidm,loginQuestionsEntity);
                        if (httpPost > HttpURLConnection.HTTP_NO_CONTENT)
                            return false;

                        return true;
                    }
                }, callback);

        task.execute();
    }
}
