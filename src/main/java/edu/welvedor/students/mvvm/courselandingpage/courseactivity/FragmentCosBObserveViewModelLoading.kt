/*
 * Singleton callback taking a nullable Boolean, usable as a loading observer function.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity

internal object FragmentCosBObserveViewModelLoading : Function1<Boolean?, Unit> {
    override fun invoke(value: Boolean?) {

    }
}
