/*
 * Fetches a Taskstream launch URL in a Task and hands the Task the caller's callback. Before the
 * fetch, the same runInBackground body first publishes a TASKSTREAM academic activity for the
 * course, with "NA" filling the remaining fields.
 */
package edu.welvedor.students.android.model.facade;

import edu.welvedor.students.android.network.services.AcademicActivityService;
import edu.welvedor.students.android.network.services.GeneralService;
import edu.welvedor.students.android.utility.threading.Callback;
import edu.welvedor.students.android.utility.threading.Task;

public class TaskstreamFacade {

    public static void getTaskstreamUrlAsync(final String entityPidm,
                                               final String courseCode,
                                               final String termCode,
                                               final String courseTitle,
                                               final String assessmentCode,
                                               final Callback<String> callback) {
        // The two steps run in order in one body. If publishAcademicEvent throws,
        // fetchTaskstreamLti never runs, and the exception goes to the Task instead of a URL.
        new Task<>(new Task.RunInBackground<String>() {
            @Override
            public String runInBackground() throws Exception {
                // First, publish the academic activity.
                AcademicActivityFacade.publishAcademicEvent(entityPidm, courseCode, termCode, courseTitle, AcademicActivityService.TOPIC.TASKSTREAM,
                        assessmentCode,
                        "NA", "NA",
                        "NA", "NA",
                        "NA");

                // Second, generate the launch URL and return it.
                return GeneralService.fetchTaskstreamLti(entityPidm, assessmentCode);
            }
        }, callback).execute();
    }
}
