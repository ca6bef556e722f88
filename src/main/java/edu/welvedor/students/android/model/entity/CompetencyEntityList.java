/*
 * Wraps the list found under the JSON key "competence" so Gson can map it; the list is null until
 * deserialization or setCompetence fills it.
 */
package edu.welvedor.students.android.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CompetencyEntityList {

    @SerializedName("competence")
    private List<CompetenceEntity> competence = null;

    public List<CompetenceEntity> getCompetence() {
        return competence;
    }

    public void setCompetence(List<CompetenceEntity> competence) {
        this.competence = competence;
    }

}
