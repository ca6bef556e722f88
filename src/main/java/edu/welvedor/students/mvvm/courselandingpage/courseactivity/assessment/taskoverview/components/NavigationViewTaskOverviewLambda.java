/*
 * Draws the task overview screen for its navigation destination. The lambda is built with the view
 * model, the navigation object, two Compose State holders for the task details and the evaluation
 * report, a browser callback and the assessment title. Each call forwards all of these to
 * TaskOverviewScreen. Before drawing, it starts a trace named task_overview_load_time on the view
 * model. The back-stack entry is null-checked but its arguments are not read, and the boxed
 * Integer overload only unboxes and delegates.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.components;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.navigation.NavBackStackEntry;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.navigation.TasksNavigation;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.viewmodels.TasksViewModel;
import edu.welvedor.students.network.assessmentTask.entities.AssessmentTaskResponse;
import edu.welvedor.students.network.assessmentTask.entities.EvaluationReportResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

final class NavigationViewTaskOverviewLambda implements Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> {
    /**
     * These State holders are passed through unread, so TaskOverviewScreen reads their current
     * values itself.
     */
    final State<AssessmentTaskResponse> assessmentTaskDetails;
    final String assessmentTitle;
    final Function0<Unit> goToViewTaskInWebBrowser;
    final State<EvaluationReportResponse> taskEvaluationReport;
    final TasksNavigation viewActions;
    final TasksViewModel viewModel;

    NavigationViewTaskOverviewLambda(TasksViewModel viewModel, TasksNavigation viewActions, State<AssessmentTaskResponse> assessmentTaskDetails, State<EvaluationReportResponse> taskEvaluationReport, Function0<Unit> goToViewTaskInWebBrowser, String assessmentTitle) {
        this.viewModel = viewModel;
        this.viewActions = viewActions;
        this.assessmentTaskDetails = assessmentTaskDetails;
        this.taskEvaluationReport = taskEvaluationReport;
        this.goToViewTaskInWebBrowser = goToViewTaskInWebBrowser;
        this.assessmentTitle = assessmentTitle;
    }

    // Generic entry point; forwards to the typed overload.
    @Override
    public Unit invoke(AnimatedContentScope animatedContentScope, NavBackStackEntry navBackStackEntry, Composer composer, Integer changed) {
        invoke(animatedContentScope, navBackStackEntry, composer, changed.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(AnimatedContentScope animatedContentScope, NavBackStackEntry navBackStackEntry, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(animatedContentScope, "$this$composable");
        Intrinsics.checkNotNullParameter(navBackStackEntry, "it");
        // This runs each time the lambda runs, so the trace is started again before every draw of
        // this destination.
        this.viewModel.startTrace("task_overview_load_time");
        // The incoming changed value is not forwarded; a constant is passed instead.
        TaskOverviewComponentsKt.TaskOverviewScreen(this.viewActions, this.viewModel, this.assessmentTaskDetails, this.taskEvaluationReport, this.goToViewTaskInWebBrowser, this.assessmentTitle, composer, 64);
    }
}
