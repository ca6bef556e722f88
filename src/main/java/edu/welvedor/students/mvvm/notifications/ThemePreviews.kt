package edu.welvedor.students.mvvm.notifications

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

/** Previews the annotated composable in the night theme. */
@Preview(name = "Night", uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class ThemeNightyPreview

/** Previews the annotated composable in the default (day) theme. */
@Preview(name = "Default")
annotation class ThemeDefaultPreview
