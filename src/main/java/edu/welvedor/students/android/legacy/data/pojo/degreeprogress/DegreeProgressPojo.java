/*
 * Wraps an array of DegreeProgress records, stored and returned by reference and null until
 * setDegreeProgressData is called.
 */
package edu.welvedor.students.android.legacy.data.pojo.degreeprogress;

public class DegreeProgressPojo {
	private DegreeProgress[] degreeProgressData;

	public DegreeProgress[] getDegreeProgressData() {
		return degreeProgressData;
	}

	public void setDegreeProgressData(DegreeProgress[] degreeProgressData) {
		this.degreeProgressData = degreeProgressData;
	}
}
