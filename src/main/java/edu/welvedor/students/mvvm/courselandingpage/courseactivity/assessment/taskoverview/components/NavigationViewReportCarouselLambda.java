/*
 * Draws the report carousel for a destination that carries a screenPosition argument, after
 * loading the view model with the engagement and mentor states captured at construction. The int
 * overload reads the entry's Bundle. When the Bundle is present, it clears the view model's list,
 * hands over the two State holders, then calls ReportCarousel with the navigation object, the view
 * model and the position. With no Bundle, nothing happens. The boxed overload only unboxes the
 * Integer and delegates.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.components;

import android.os.Bundle;
import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.navigation.NavBackStackEntry;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.navigation.ReportCarouselKt;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.navigation.TasksNavigation;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.viewmodels.TasksViewModel;
import edu.welvedor.students.mvvm.db.model.cosb.StudentEngagementEntity;
import edu.welvedor.students.mvvm.repository.ResultRepository;
import edu.welvedor.students.network.faculty.entities.MentorResponse;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

final class NavigationViewReportCarouselLambda implements Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> {
    final TasksNavigation viewActions;
    /**
     * The mentor list is kept as a Compose State holder, and the holder itself is passed to the
     * view model rather than a value read from it.
     */
    final State<List<MentorResponse>> viewMentorList;
    final State<ResultRepository<StudentEngagementEntity>> viewStudentEngagementState;
    final TasksViewModel viewModel;

    NavigationViewReportCarouselLambda(TasksViewModel viewModel, State<? extends ResultRepository<StudentEngagementEntity>> studentEngagementState, State<? extends List<MentorResponse>> mentorList, TasksNavigation viewActions) {
        this.viewModel = viewModel;
        // Casting through the raw State type drops the wildcard so the field can keep an invariant
        // type; the object stays the same.
        this.viewStudentEngagementState = (State<ResultRepository<StudentEngagementEntity>>) (State) studentEngagementState;
        this.viewMentorList = (State<List<MentorResponse>>) (State) mentorList;
        this.viewActions = viewActions;
    }

    // Generic entry point; forwards to the typed overload.
    @Override
    public Unit invoke(AnimatedContentScope animatedContentScope, NavBackStackEntry navBackStackEntry, Composer composer, Integer changed) {
        invoke(animatedContentScope, navBackStackEntry, composer, changed.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(AnimatedContentScope animatedContentScope, NavBackStackEntry navBackStackEntry, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(animatedContentScope, "$this$composable");
        Intrinsics.checkNotNullParameter(navBackStackEntry, "backStackEntry");
        // A missing Bundle skips the clear, the state hand-over and the drawing alike.
        Bundle arguments = navBackStackEntry.getArguments();
        if (arguments != null) {
            TasksViewModel tasksViewModel = this.viewModel;
            State<ResultRepository<StudentEngagementEntity>> studentEngagementState = this.viewStudentEngagementState;
            State<List<MentorResponse>> mentorList = this.viewMentorList;
            TasksNavigation tasksNavigation = this.viewActions;
            // The list is cleared and the two states are set before ReportCarousel is called, so
            // the carousel reads the view model only after both steps.
            tasksViewModel.clearList();
            tasksViewModel.setStudentEngagementState(studentEngagementState, mentorList);
            // Bundle.getInt gives 0 if screenPosition is absent, so a missing key opens the
            // carousel at position 0.
            ReportCarouselKt.ReportCarousel(tasksNavigation, tasksViewModel, arguments.getInt("screenPosition"), composer, 64);
        }
    }
}
