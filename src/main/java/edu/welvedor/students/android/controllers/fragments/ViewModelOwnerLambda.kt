/*
 * Wraps a fragment as a no-argument function that returns that same fragment.
 */
package edu.welvedor.students.android.controllers.fragments

import androidx.fragment.app.Fragment

class ViewModelOwnerLambda (private val fragment: Fragment):
    Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
