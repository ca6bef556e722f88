/*
 * Three enum constants whose ordinals run 0 to 2 in declared order.
 */
package edu.welvedor.students.mvvm.db.model.course

enum class UserActivityType {
    ACTIVITY, SUBJECT, TOPIC
}
