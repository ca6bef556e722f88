/*
 * Shows a course header as a full-width band in the primary_500 color, with CourseSharedHeader
 * inside it.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.coursepages.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource

import edu.welvedor.students.android.R

/**
 * The title and the optional subtitle, null by default, are passed to CourseSharedHeader
 * unchanged.
 */
@Composable
fun CourseHeaderComponent(title: String, subtitle: String? = null) {
    Box(
        modifier = Modifier
            .background(colorResource(R.color.primary_500))
            .fillMaxWidth()
    ) {
        CourseSharedHeader(title, subtitle)
    }
}
