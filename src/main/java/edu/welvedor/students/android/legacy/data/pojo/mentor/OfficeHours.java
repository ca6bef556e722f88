/*
 * Holds an array of Shift records, stored and returned by reference and null until set.
 */
package edu.welvedor.students.android.legacy.data.pojo.mentor;

public class OfficeHours {
	/**
	 * Array of shifts
	 */
	private Shift[] Shift;

	public Shift[] getShift() {
		return Shift;
	}

	public void setShift(Shift[] shift) {
		Shift = shift;
	}
}
