package edu.welvedor.students.mvvm.extensions

/**
 * Provides an interface to access data common across certain person-like classes.
 */
interface Person {
    /**
     * The single display string for any person-like class that implements this.
     */
    val fullName: String
}
