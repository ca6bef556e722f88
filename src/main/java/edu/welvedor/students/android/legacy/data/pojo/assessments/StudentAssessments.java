/*
 * One student's record for one assessment code: type, pre-assessment flag, attempt count and a
 * list of AssessmentAttemptsPojo attempts. numberOfAttempts is a separate int and is not computed
 * from attempts.size(), so the two values can differ.
 */
package edu.welvedor.students.android.legacy.data.pojo.assessments;

import java.util.ArrayList;
import java.util.List;

public class StudentAssessments {

    private String username;
    private String assessmentCode;
    private String type;
    private int numberOfAttempts;
    private boolean preassessment;
    /**
     * Starts empty and non-null; setAttempts keeps the reference it is given, so later changes to
     * the caller's list show up here.
     */
    private List<AssessmentAttemptsPojo> attempts = new ArrayList<>();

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
