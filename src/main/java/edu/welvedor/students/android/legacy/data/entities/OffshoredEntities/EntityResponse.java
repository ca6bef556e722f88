package edu.welvedor.students.android.legacy.data.entities.OffshoredEntities;

/**
 * The outcome a legacy request hands to its ResponseListener.
 */
public class EntityResponse {
}
