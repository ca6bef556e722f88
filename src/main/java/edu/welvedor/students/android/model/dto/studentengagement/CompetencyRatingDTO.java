/*
 * Holds one competency identifier and its integer rating as a Gson-mapped value object, with the
 * JSON keys fixed by the SerializedName annotations.
 */
package edu.welvedor.students.android.model.dto.studentengagement;

import com.google.gson.annotations.SerializedName;

public class CompetencyRatingDTO {
    @SerializedName("competencyId")
    private String competencyId;

    @SerializedName("competencyRating")
    private int competencyRating;

    /**
     * Gives Gson a no-argument constructor to call before it fills the fields; the rating stays 0
     * and the id null until they are set.
     */
    public CompetencyRatingDTO() {}

    public CompetencyRatingDTO(String competencyId, int competencyRating) {
        this.competencyId = competencyId;
        this.competencyRating = competencyRating;
    }

    public String getCompetencyId() {
        return competencyId;
    }

    public void setCompetencyId(String competencyId) {
        this.competencyId = competencyId;
    }

    public int getCompetencyRating() {
        return competencyRating;
    }

    public void setCompetencyRating(int competencyRating) {
        this.competencyRating = competencyRating;
    }
}
