/*
 * Collects the four kinds of parsed assessment data, so one response can be passed along as a
 * single object. The fields are public and hold mutable lists.
 */
package edu.welvedor.students.android.model.entity.assessment;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds information for an assessment response.
 */
public class AssessmentResponseHolder {
    public List<AssessmentEntity> assessmentEntities;
    public List<AssessmentAttemptEntity> assessmentAttemptEntities;
    public List<AssessmentHistoryEntity> assessmentHistoryEntities;
    public List<UiState> assessmentUiState;

    /**
     * Every list starts empty, not null, so callers can add to or loop over each one without a
     * null check.
     */
    public AssessmentResponseHolder(){
        assessmentAttemptEntities = new ArrayList<>();
        assessmentEntities= new ArrayList<>();
        assessmentHistoryEntities = new ArrayList<>();
        assessmentUiState = new ArrayList<>();
    }
}
