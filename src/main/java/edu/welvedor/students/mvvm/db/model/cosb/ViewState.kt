/*
 * Lists the two states an engagement record can be in.
 */
package edu.welvedor.students.mvvm.db.model.cosb

enum class ViewState {
    STARTED,
    PREVIEW,
}
