/*
 * Holds one program's progress figures as text fields with plain accessors and no logic: unit and
 * term counts, program identifiers, the current term code and a planned graduation date. Because
 * every field is a String, callers must parse counts such as completed and total units before
 * comparing them or working out a share, and must handle null or a zero total themselves.
 */
package edu.welvedor.students.android.legacy.data.pojo.degreeprogress;

public class DegreeProgress {

	private String id;
	/**
	 * Unit totals here, in transferCu and in completedCu are separate text values; nothing in the
	 * class keeps them consistent with one another.
	 */
	private String totalProgramCu;
	private String currentTermCode;
	/**
	 * Date kept as an unparsed string, unlike Courses and Terms there is no formatted companion
	 * field.
	 */
	private String plannedGraduationDate;
	private String programCode;
	private String programVersionId;
	private String transferCu;
	/**
	 * Term count as text, stored apart from termsCompleted with no check that completed terms stay
	 * within this total.
	 */
	private String totalTerms;
	private String programVersion;
	private String termsCompleted;
	private String pidm;
	private String programName;
	private String completedCu;
	private String otp;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTotalProgramCu() {
		return totalProgramCu;
	}

	public void setTotalProgramCu(String totalProgramCu) {
		this.totalProgramCu = totalProgramCu;
	}

	public String getCurrentTermCode() {
		return currentTermCode;
	}

	public void setCurrentTermCode(String currentTermCode) {
		this.currentTermCode = currentTermCode;
	}

	public String getPlannedGraduationDate() {
		return plannedGraduationDate;
	}

	public void setPlannedGraduationDate(String plannedGraduationDate) {
		this.plannedGraduationDate = plannedGraduationDate;
	}

	public String getProgramCode() {
		return programCode;
	}

	public void setProgramCode(String programCode) {
		this.programCode = programCode;
	}

	public String getProgramVersionId() {
		return programVersionId;
	}

	public void setProgramVersionId(String programVersionId) {
		this.programVersionId = programVersionId;
	}

	public String getTransferCu() {
		return transferCu;
	}

	public void setTransferCu(String transferCu) {
		this.transferCu = transferCu;
	}

	public String getTotalTerms() {
		return totalTerms;
	}

	public void setTotalTerms(String totalTerms) {
		this.totalTerms = totalTerms;
	}

	public String getProgramVersion() {
		return programVersion;
	}

	public void setProgramVersion(String programVersion) {
		this.programVersion = programVersion;
	}

	public String getTermsCompleted() {
		return termsCompleted;
	}

	public void setTermsCompleted(String termsCompleted) {
		this.termsCompleted = termsCompleted;
	}

	public String getPidm() {
		return pidm;
	}

	public void setPidm(String pidm) {
		this.pidm = pidm;
	}

	public String getProgramName() {
		return programName;
	}

	public void setProgramName(String programName) {
		this.programName = programName;
	}

	public String getCompletedCu() {
		return completedCu;
	}

	public void setCompletedCu(String completedCu) {
		this.completedCu = completedCu;
	}

	public String getOtp() {
		return otp;
	}

	public void setOtp(String otp) {
		this.otp = otp;
	}

}
