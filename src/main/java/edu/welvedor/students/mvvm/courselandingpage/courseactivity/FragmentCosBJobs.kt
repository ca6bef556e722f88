package edu.welvedor.students.mvvm.courselandingpage.courseactivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Starts the fragment's three jobs side by side in this scope.
internal fun CoroutineScope.launchFragmentCosBJobs(fragment: FragmentCosB) {
    // Each job is a child of this scope, so cancelling the scope stops all three.
    launch { runFragmentCosBJob1(fragment) }
    launch { runFragmentCosBJob2(fragment) }
    launch { runFragmentCosBJob3(fragment) }
}
