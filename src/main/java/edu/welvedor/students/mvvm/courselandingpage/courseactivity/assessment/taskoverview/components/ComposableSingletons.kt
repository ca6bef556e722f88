/*
 * Holds fixed composable lambdas as properties of nested objects, so each lambda is created once
 * and the same instance is reused wherever it is referenced. The objects store nothing else, and
 * the lambdas do not depend on one another.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.components

import androidx.compose.foundation.Image
import androidx.compose.material.TabPosition
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import edu.welvedor.students.android.R

/**
 * INTERNAL implementation detail.
 *
 * ComposableSingletons class to avoid inner classes.
 */
internal object ComposableSingletons {
    object PassedPageKt {
        internal val `lambda-1`: @Composable () -> Unit = {
            LoaderAnimation()
        }

        /**
         * Passing null as the content description marks the check image as decorative, so
         * accessibility services skip it.
         */
        internal val `lambda-2`: @Composable () -> Unit = {
            Image(
                painterResource(R.drawable.ic_passed_check),
                null
            )
        }
    }

    object TaskOverviewComponentsKt {
        // Empty tab indicator
        internal val `lambda-1`: @Composable (List<TabPosition>) -> Unit = { }
    }
}
