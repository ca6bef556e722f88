/*
 * Holds every argument of one navigationViewRecompose call so that the same call can be made
 * again: the constructor stores them in final fields, and invoke passes them back in their
 * original order, adding the Composer and Integer it is handed. No field changes after
 * construction, so each invoke repeats identical arguments.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.viewmodels.TasksViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NavigationViewRecomposeLambda implements Function2 {
    public final TasksViewModel viewModel;
    public final State assessmentTaskDetails;
    public final State evaluationReport;
    public final State studentEngagementState;
    public final Function2 downloadFile;
    public final Function0 goToViewTaskInWebBrowser;
    public final State mentorList;
    public final String assessmentTitle;
    /**
     * Passed through untouched as the ninth argument; its meaning belongs to
     * navigationViewRecompose.
     */
    public final int changed;

    public NavigationViewRecomposeLambda(TasksViewModel viewModel, State assessmentTaskDetails, State evaluationReport, State studentEngagementState, Function2 downloadFile, Function0 goToViewTaskInWebBrowser, State mentorList, String assessmentTitle, int changed) {
        this.viewModel = viewModel;
        this.assessmentTaskDetails = assessmentTaskDetails;
        this.evaluationReport = evaluationReport;
        this.studentEngagementState = studentEngagementState;
        this.downloadFile = downloadFile;
        this.goToViewTaskInWebBrowser = goToViewTaskInWebBrowser;
        this.mentorList = mentorList;
        this.assessmentTitle = assessmentTitle;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // Both untyped parameters are cast, to Composer and Integer, so a caller passing other
        // types gets a ClassCastException; the return value is whatever navigationViewRecompose
        // returns.
        return TaskOverviewComponentsKt.navigationViewRecompose(this.viewModel, this.assessmentTaskDetails, this.evaluationReport, this.studentEngagementState, this.downloadFile, this.goToViewTaskInWebBrowser, this.mentorList, this.assessmentTitle, this.changed, (Composer) composer, (Integer) force);
    }
}
