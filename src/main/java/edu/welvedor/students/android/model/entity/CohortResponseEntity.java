/*
 * Stores, for each course version, whether the cohort feature is toggled and shown, in an ORMLite
 * table keyed by courseVersionId. It also carries the cohort list that Gson parses from JSON.
 */
package edu.welvedor.students.android.model.entity;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;

import java.util.List;

public class CohortResponseEntity {

  @SerializedName("pidm")
  @DatabaseField
  private String pidm;

  @SerializedName("courseVersionId")
  @DatabaseField(id = true)
  private String courseVersionId;

  @SerializedName("cohorts")
  private List<CohortEntity> cohorts;

  @SerializedName("toggleFeature")
  @DatabaseField
  private boolean toggleFeature;

  @SerializedName("showCohort")
  @DatabaseField
  private boolean showCohort;

  public boolean getToggleFeature() {
    return toggleFeature;
  }

  public void setToggleFeature(boolean toggleFeature) {
    this.toggleFeature = toggleFeature;
  }

  public boolean getShowCohort() {
    return showCohort;
  }

  public void setShowCohort(boolean showCohort) {
    this.showCohort = showCohort;
  }

  public String getCourseVersionId() {
    return courseVersionId;
  }

  public void setCourseVersionId(String courseVersionId) {
    this.courseVersionId = courseVersionId;
  }

  public String getPidm() {
    return pidm;
  }

  public void setPidm(String pidm) {
    this.pidm = pidm;
  }

  public List<CohortEntity> getCohorts() {
    return cohorts;
  }

  public void setCohorts(List<CohortEntity> cohorts) {
    this.cohorts = cohorts;
  }


}
