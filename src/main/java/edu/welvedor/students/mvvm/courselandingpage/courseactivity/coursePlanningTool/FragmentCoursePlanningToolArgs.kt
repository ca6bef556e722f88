/*
 * Holds the single required CoursePlanningToolBundleItem argument under the key "cpt". It writes
 * that argument into a Bundle or SavedStateHandle and reads it back out. Every method first uses
 * reflection to check whether the item type is Parcelable or Serializable, and throws
 * UnsupportedOperationException if it is neither. The readers throw IllegalArgumentException when
 * the key is absent or maps to null.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.coursePlanningTool

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import java.io.Serializable

data class FragmentCoursePlanningToolArgs(
    val cpt: CoursePlanningToolBundleItem
) : NavArgs {

    fun toBundle() = Bundle().apply {

        // Parcelable is tested first, so this item, which implements Parcelable, is always stored
        // with putParcelable. The Serializable branch is never reached for this type.
        if (Parcelable::class.java.isAssignableFrom(CoursePlanningToolBundleItem::class.java)) putParcelable("cpt", this@FragmentCoursePlanningToolArgs.cpt)
        else if (Serializable::class.java.isAssignableFrom(CoursePlanningToolBundleItem::class.java)) putSerializable("cpt", this@FragmentCoursePlanningToolArgs.cpt as Serializable)
        else throw UnsupportedOperationException(
            CoursePlanningToolBundleItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
        )
    }

    fun toSavedStateHandle() = SavedStateHandle().apply {

        // SavedStateHandle takes either kind of value through the same indexed set, so both
        // branches store the item identically.
        if (Parcelable::class.java.isAssignableFrom(CoursePlanningToolBundleItem::class.java)) this["cpt"] = this@FragmentCoursePlanningToolArgs.cpt
        else if (Serializable::class.java.isAssignableFrom(CoursePlanningToolBundleItem::class.java)) this["cpt"] = this@FragmentCoursePlanningToolArgs.cpt
        else throw UnsupportedOperationException(
            CoursePlanningToolBundleItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
        )
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): FragmentCoursePlanningToolArgs {

            // Setting the class loader lets the bundle resolve CoursePlanningToolBundleItem when
            // get unparcels it.
            bundle.classLoader = FragmentCoursePlanningToolArgs::class.java.classLoader

            return if (bundle.containsKey("cpt")) {
                if (Parcelable::class.java.isAssignableFrom(CoursePlanningToolBundleItem::class.java) || Serializable::class.java.isAssignableFrom(
                        CoursePlanningToolBundleItem::class.java
                    )
                ) {
                    // The nullable cast turns a null stored value into null, which the elvis
                    // converts into IllegalArgumentException. A value of any other type throws
                    // ClassCastException instead.
                    val cpt = bundle.get("cpt") as CoursePlanningToolBundleItem?
                        ?: throw IllegalArgumentException("Argument \"cpt\" is marked as non-null but was passed a null value.")
                    FragmentCoursePlanningToolArgs(cpt)
                } else {
                    throw UnsupportedOperationException(
                        CoursePlanningToolBundleItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                // There is no default value for "cpt", so a bundle without the key cannot produce
                // args.
                throw IllegalArgumentException("Required argument \"cpt\" is missing and does not have an android:defaultValue")
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FragmentCoursePlanningToolArgs {

            // This follows the same order as fromBundle: the key must be present, the type check
            // must pass, and the stored value must not be null.
            return if (savedStateHandle.contains("cpt")) {
                if (Parcelable::class.java.isAssignableFrom(CoursePlanningToolBundleItem::class.java) || Serializable::class.java.isAssignableFrom(
                        CoursePlanningToolBundleItem::class.java
                    )
                ) {
                    val cpt = savedStateHandle.get<CoursePlanningToolBundleItem>("cpt")
                        ?: throw IllegalArgumentException("Argument \"cpt\" is marked as non-null but was passed a null value")
                    FragmentCoursePlanningToolArgs(cpt)
                } else {
                    throw UnsupportedOperationException(
                        CoursePlanningToolBundleItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"cpt\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
