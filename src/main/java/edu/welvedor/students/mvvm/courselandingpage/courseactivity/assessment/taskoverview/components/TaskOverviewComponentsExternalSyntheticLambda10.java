package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.viewmodels.TasksViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Holds every argument needed to call navigationViewRecompose again. It passes them through
 * unchanged and adds only the Composer and Integer it is invoked with.
 */
public final class TaskOverviewComponentsExternalSyntheticLambda10 implements Function2 {
    public final TasksViewModel tasksViewModel;
    public final State state;
    public final State state2;
    public final State state3;
    public final Function2 function2;
    public final Function0 function0;
    public final State state4;
    public final String str;
    public final int changed;

    public TaskOverviewComponentsExternalSyntheticLambda10(TasksViewModel tasksViewModel, State state, State state2, State state3, Function2 function2, Function0 function0, State state4, String str, int i) {
        this.tasksViewModel = tasksViewModel;
        this.state = state;
        this.state2 = state2;
        this.state3 = state3;
        this.function2 = function2;
        this.function0 = function0;
        this.state4 = state4;
        this.str = str;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // These casts throw ClassCastException if the first argument is not a Composer or the
        // second is not an Integer.
        return TaskOverviewComponentsKt.navigationViewRecompose(this.tasksViewModel, this.state, this.state2, this.state3, this.function2, this.function0, this.state4, this.str, this.changed, (Composer) obj, (Integer) obj2);
    }
}
