/*
 * Represents one competency within a coaching-report attempt: title, rating, percentages and
 * topics, stored by ORMLite under its attempt. It also keeps an in-memory list of
 * CRv3withPreAssGenericChild entries that is neither a column nor named in the JSON. A second
 * constructor builds an entity from just a title and such a list.
 */
package edu.welvedor.students.android.model.entity.coachingreport;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CRCompetencyEntity {

    @SerializedName("competencyTitle")
    @DatabaseField
    private String competencyTitle;

    /**
     * Foreign link to the owning attempt, stored as that attempt's test-date key. Set it before
     * saving so the competency appears in the attempt's competencies collection.
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true, canBeNull = true)
    private CRAttemptEntity crAttemptEntity;

    @SerializedName("assessmentPercentage")
    @DatabaseField
    private int assessmentPercentage;

    @SerializedName("competencyRating")
    @DatabaseField
    private String competencyRating;

    @SerializedName("percentWidth")
    @DatabaseField
    private int percentWidth;

    /**
     * maxEagerLevel 1 loads only the topics themselves when a competency is read.
     */
    @SerializedName("topics")
    @ForeignCollectionField(eager = true, maxEagerLevel = 1)
    private Collection<CRTopicEntity> topics = new ArrayList<CRTopicEntity>();

    @DatabaseField(generatedId = true)
    private long id;

    public String getCompetencyTitle() {return competencyTitle;}

    public void setCompetencyTitle(String competencyTitle) {this.competencyTitle = competencyTitle;}

    public CRAttemptEntity getCrAttemptEntity() {
        return crAttemptEntity;
    }

    public void setCrAttemptEntity(CRAttemptEntity crAttemptEntity) {
        this.crAttemptEntity = crAttemptEntity;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCompetencyRating() {
        return competencyRating;
    }

    public void setCompetencyRating(String competencyRating) {
        this.competencyRating = competencyRating;
    }

    public int getPercentWidth() {
        return percentWidth;
    }

    public void setPercentWidth(int percentWidth) {
        this.percentWidth = percentWidth;
    }

    public int getAssessmentPercentage() {
        return assessmentPercentage;
    }

    public void setAssessmentPercentage(int assessmentPercentage) {
        this.assessmentPercentage = assessmentPercentage;
    }

    public Collection<CRTopicEntity> getTopics() {
        return topics;
    }

    /**
     * Returns a new ArrayList that is empty when topics is null or empty and never shares storage
     * with the field.
     */
    public List<CRTopicEntity> getTopicsAsList(){
        List<CRTopicEntity> topicEntities = new ArrayList<>();

        if(topics != null && !topics.isEmpty()){
            topicEntities.addAll(topics);
        }

        return topicEntities;
    }
    public void setTopics(Collection<CRTopicEntity> topics) {
        this.topics = topics;
    }


    private List<CRv3withPreAssGenericChild> listOfMergedDataToDisplay = new ArrayList<>();

    public List<CRv3withPreAssGenericChild> getListOfMergedDataToDisplay() {
        return listOfMergedDataToDisplay;
    }

    public void setListOfMergedDataToDisplay(List<CRv3withPreAssGenericChild> listOfMergedDataToDisplay) {
        this.listOfMergedDataToDisplay = listOfMergedDataToDisplay;
    }

    /**
     * ORMLite builds rows through a no-argument constructor. Declaring the two-argument
     * constructor removes Java's implicit one, so this empty one must stay.
     */
    public CRCompetencyEntity() {

    }

    /**
     * Field initializers run first, so topics is already an empty ArrayList and id and the
     * percentages are 0. Only the title and the merged list are set here.
     */
    public CRCompetencyEntity(String competencyTitle, List<CRv3withPreAssGenericChild> listOfMergedDataToDisplay) {
        this.competencyTitle = competencyTitle;
        this.listOfMergedDataToDisplay = listOfMergedDataToDisplay;
    }


}
