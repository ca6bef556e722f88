package edu.welvedor.students.mvvm.extensions

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import java.io.Serializable

/** Get an extra from an Intent that implements Parcelable. */
inline fun <reified T : Parcelable> Intent.parcelableExtra(key: String): T? {
    // API 33 adds type-checked getters. Older versions use the deprecated untyped call with a safe
    // cast, so a type mismatch returns null.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelableExtra(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        getParcelableExtra<Parcelable>(key) as? T
    }
}

/** Get an extra from a Bundle that implements Parcelable. */
inline fun <reified T : Parcelable> Bundle.parcelable(key: String): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelable(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        getParcelable<Parcelable>(key) as? T
    }
}

/** Get a Serializable extra from a Bundle. */
inline fun <reified T : Serializable> Bundle.serializable(key: String): T? {
    // Same version split as the Parcelable getters; a mismatched type yields null.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getSerializable(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        getSerializable(key) as? T
    }
}
