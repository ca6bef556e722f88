/*
 * Draws the overview carousel for a navigation destination that carries an overviewPosition
 * argument. The int overload reads the back-stack entry's argument Bundle, clears the view model's
 * list, then calls OverviewCarousel with the navigation object, the view model, the position and
 * the download callback. When the entry has no Bundle, nothing is cleared or drawn. The boxed
 * Integer overload only unboxes and delegates, returning Unit.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.components;

import android.os.Bundle;
import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.navigation.OverviewCarouselKt;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.navigation.TasksNavigation;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.viewmodels.TasksViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

final class NavigationViewOverviewCarouselLambda implements Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> {
    final Function2<String, String, Unit> downloadFile;
    final TasksViewModel viewModel;
    final TasksNavigation viewActions;

    NavigationViewOverviewCarouselLambda(TasksViewModel viewModel, TasksNavigation viewActions, Function2<? super String, ? super String, Unit> downloadFile) {
        this.viewModel = viewModel;
        this.viewActions = viewActions;
        // The cast only narrows the wildcard generic type to plain String, String; the same
        // callback object is stored.
        this.downloadFile = (Function2<String, String, Unit>) downloadFile;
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
        Bundle arguments = navBackStackEntry.getArguments();
        // Without a Bundle both steps are skipped, so whatever list the view model already holds
        // is left in place.
        if (arguments != null) {
            TasksViewModel tasksViewModel = this.viewModel;
            TasksNavigation tasksNavigation = this.viewActions;
            Function2<String, String, Unit> downloadFile = this.downloadFile;
            // The list is cleared on every run of this lambda, before OverviewCarousel reads the
            // view model.
            tasksViewModel.clearList();
            // Bundle.getInt returns 0 when overviewPosition is missing, so the carousel then
            // starts at position 0.
            OverviewCarouselKt.OverviewCarousel(tasksNavigation, tasksViewModel, arguments.getInt("overviewPosition"), downloadFile, composer, 64);
        }
    }
}
