/*
 * A class with no fields or methods, only an empty public constructor.
 */
package edu.welvedor.students.android.model.facade;

public class ContactWGUFacade  {

    public ContactWGUFacade(){

    }
}
