package edu.welvedor.students.android.legacy.data.pojo.mentor;

/**
 * Fields are capitalized, and End and Start share names with their types. The getters use ordinary
 * bean names.
 */
public class Shift {
	/**
	 * The end time of the shift
	 */
	private End End;
	/**
	 * The start time of the shift
	 */
	private Start Start;
	/**
	 * The offset of the shift
	 */
	private String Offset;

	public End getEnd() {
		return End;
	}

	public void setEnd(End end) {
		End = end;
	}

	public Start getStart() {
		return Start;
	}

	public void setStart(Start start) {
		Start = start;
	}

	public String getOffset() {
		return Offset;
	}

	public void setOffset(String offset) {
		Offset = offset;
	}

}
