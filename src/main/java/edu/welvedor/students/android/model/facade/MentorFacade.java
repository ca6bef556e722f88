/*
 * Declares an abstract facade class that has no members.
 */
package edu.welvedor.students.android.model.facade;

public abstract class MentorFacade
{
}
