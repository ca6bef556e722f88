/*
 * Describes one student's assessment: the user, assessment code, type, attempt count, a
 * preassessment flag and the list of attempt records.
 */
package edu.welvedor.students.android.legacy.data.pojo.studyplan;

import java.util.ArrayList;
import java.util.List;

public class StudentAssessments {
	private String username;
	private String assessmentCode;
	private String type;
	/**
	 * Stored on its own and never derived from attempts here, so it can differ from
	 * attempts.size() unless the caller keeps the two in step.
	 */
	private int numberOfAttempts;
	private boolean preassessment;
	/**
	 * Starts as an empty list, so it is not null unless setAttempts is passed null.
	 */
	private List<AssessmentAttemptsPojo> attempts = new ArrayList<AssessmentAttemptsPojo>();

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getAssessmentCode() {
		return assessmentCode;
	}

	public void setAssessmentCode(String assessmentCode) {
		this.assessmentCode = assessmentCode;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public int getNumberOfAttempts() {
		return numberOfAttempts;
	}

	public void setNumberOfAttempts(int numberOfAttempts) {
		this.numberOfAttempts = numberOfAttempts;
	}

	public boolean isPreassessment() {
		return preassessment;
	}

	public void setPreassessment(boolean preassessment) {
		this.preassessment = preassessment;
	}

	public List<AssessmentAttemptsPojo> getAttempts() {
		return attempts;
	}

	public void setAttempts(List<AssessmentAttemptsPojo> attempts) {
		this.attempts = attempts;
	}
}
