/*
 * Turns any Throwable into display text, falling back to localizedMessage, then a fixed default.
 */
@file:JvmName("LoginStateKt")

package edu.welvedor.students.mvvm.utils

val Throwable.toMessage: String
    get() = message ?: localizedMessage ?: "Something went wrong"
