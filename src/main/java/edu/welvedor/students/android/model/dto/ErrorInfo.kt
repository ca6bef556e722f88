package edu.welvedor.students.android.model.dto

/**
 * The error a service sends back in the body of a refused request.
 */
data class ErrorInfo(val message: String? = null)
