/*
 * Suspend function object that starts the fragment's mentor card content; the scope argument is
 * not used.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity

import kotlinx.coroutines.CoroutineScope

internal class FragmentCosBStartMentorCard(
    private val fragment: FragmentCosB
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.mentorCardComposeSetContent()
    }

}
