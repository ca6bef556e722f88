package edu.welvedor.students.network

/**
 * The error model
 *
 * */
data class WGUError(
    val httpErrorCode: Int,
    val message: String?,
    val exception: Exception?
)
