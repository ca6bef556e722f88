/*
 * Holds a tasks view model and a navigation object, and draws GradingAspectsDetailComponent with
 * them when called as a four-argument function with an animated scope, a back-stack entry and a
 * Composer. The boxed overload unboxes its Integer, delegates to the int overload and returns
 * Unit.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.components;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.navigation.TasksNavigation;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.viewmodels.TasksViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

final class NavigationViewGradingAspectsLambda implements Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> {
    final TasksViewModel viewModel;
    final TasksNavigation viewActions;

    NavigationViewGradingAspectsLambda(TasksNavigation viewActions, TasksViewModel viewModel) {
        this.viewActions = viewActions;
        this.viewModel = viewModel;
    }

    // Generic entry point; forwards to the typed overload.
    @Override
    public Unit invoke(AnimatedContentScope animatedContentScope, NavBackStackEntry navBackStackEntry, Composer composer, Integer changed) {
        // A null Integer would throw here on unboxing, before any drawing happens.
        invoke(animatedContentScope, navBackStackEntry, composer, changed.intValue());
        return Unit.INSTANCE;
    }

    /**
     * Intrinsics throws if the scope or the entry is null. The entry's arguments are never read,
     * so this destination needs no arguments.
     */
    public final void invoke(AnimatedContentScope animatedContentScope, NavBackStackEntry navBackStackEntry, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(animatedContentScope, "$this$composable");
        Intrinsics.checkNotNullParameter(navBackStackEntry, "it");
        // The incoming changed value is not used; a constant is passed in its place.
        GradingAspectsDetailComponentKt.GradingAspectsDetailComponent(this.viewActions, this.viewModel, composer, 64);
    }
}
