package edu.welvedor.students.android.kotlin.entity.assessmentreport

import java.io.Serializable

class HeaderElements(val headerTitle: String = "--", val resourceIcon: Int = -1) : Serializable
