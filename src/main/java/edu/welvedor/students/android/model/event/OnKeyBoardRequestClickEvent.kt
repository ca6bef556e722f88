package edu.welvedor.students.android.model.event

/**
 * Asks the coaching report list to open the child row picked from the keyboard.
 */
class OnKeyBoardRequestClickEvent(val groupPosition: Int, val childPosition: Int)
