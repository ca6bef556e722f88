/*
 * Has no fields, so Gson maps nothing into an instance.
 */
package edu.welvedor.students.android.model.entity.schedulingassessment;

public class Results {

}
