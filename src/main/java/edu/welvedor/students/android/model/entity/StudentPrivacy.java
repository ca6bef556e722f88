/*
 * Records which parts of a student's profile are shown publicly, with one boolean flag per part.
 * Gson reads it from JSON and ORMLite saves it as one row per pidm. Each flag maps the JSON key of
 * the same name to a column, and each accessor pair reads or writes one field with no checks. The
 * row can also point at a StudentProfileEntity through a foreign column.
 */
package edu.welvedor.students.android.model.entity;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;

public class StudentPrivacy {

	/**
	 * The pidm string is both the JSON key and the ORMLite id, so it must be set before the object
	 * is saved or looked up. Two objects with the same pidm address one row.
	 */
	@DatabaseField(id = true)
	@SerializedName("pidm")
	private String pidm;

	// Public permission for Directory Search
	@DatabaseField
	@SerializedName("directorySearchPublic")
	private boolean directorySearchPublic;

	/**
	 * Like every flag here, a primitive boolean starts as false, so a key missing from the JSON
	 * leaves that part private rather than null. For example, JSON with only "namePublic": true
	 * yields namePublic true and every other flag false.
	 */
	@DatabaseField
	@SerializedName("aboutMePublic")
	private boolean aboutMePublic;

	@DatabaseField
	@SerializedName("addressPublic")
	private boolean addressPublic;

	@DatabaseField
	@SerializedName("cityPublic")
	private boolean cityPublic;

	@DatabaseField
	@SerializedName("collegePublic")
	private boolean collegePublic;

	@DatabaseField
	@SerializedName("countryPublic")
	private boolean countryPublic;

	@DatabaseField
	@SerializedName("currentCoursesPublic")
	private boolean currentCoursesPublic;

	@DatabaseField
	@SerializedName("gradYearPublic")
	private boolean gradYearPublic;

	@DatabaseField
	@SerializedName("militaryPublic")
	private boolean militaryPublic;

	@DatabaseField
	@SerializedName("mobilePhonePublic")
	private boolean mobilePhonePublic;

	@DatabaseField
	@SerializedName("namePublic")
	private boolean namePublic;

	@DatabaseField
	@SerializedName("preferredEmailPublic")
	private boolean preferredEmailPublic;

	@DatabaseField
	@SerializedName("preferredNamePublic")
	private boolean preferredNamePublic;

	@DatabaseField
	@SerializedName("primaryPhonePublic")
	private boolean primaryPhonePublic;

	@DatabaseField
	@SerializedName("programPublic")
	private boolean programPublic;

	@DatabaseField
	@SerializedName("socialLinksPublic")
	private boolean socialLinksPublic;

	@DatabaseField
	@SerializedName("statePublic")
	private boolean statePublic;

	@DatabaseField
	@SerializedName("statusPublic")
	private boolean statusPublic;

	@DatabaseField
	@SerializedName("timezonePublic")
	private boolean timezonePublic;

	/**
	 * The field, the column and the JSON key all use the name as written. Renaming the field
	 * changes the ORMLite column name, while the JSON key stays fixed by the annotation.
	 */
	@DatabaseField
	@SerializedName("wguEmailPublic")
	private boolean wguEmailPublic;

	@DatabaseField
	@SerializedName("zipcodePublic")
	private boolean zipcodePublic;

	/**
	 * ORMLite stores only the linked profile's id in this column. foreignAutoRefresh makes a query
	 * load the full profile as well, and canBeNull lets a privacy row exist without one. With no
	 * serialized name, Gson matches the key "studentProfileEntity" by field name.
	 */
	@DatabaseField(
		foreign = true, 
		canBeNull = true, 
		foreignAutoRefresh = true)
	private StudentProfileEntity studentProfileEntity;

	/**
	 * For each flag, the "is" method returns the stored value and the "set" method replaces it. No
	 * setter writes to the database, so a change persists only after the caller updates the row.
	 */
	public boolean isDirectorySearchPublic() {
		return directorySearchPublic;
	}

	public void setDirectorySearchPublic(boolean directorySearchPublic) {
		this.directorySearchPublic = directorySearchPublic;
	}

	/**
	 * Changing pidm on a loaded object changes which row a later update addresses.
	 */
	public String getPidm() {
		return pidm;
	}

	public void setPidm(String pidm) {
		this.pidm = pidm;
	}

	public boolean isAboutMePublic() {
		return aboutMePublic;
	}

	public void setAboutMePublic(boolean aboutMePublic) {
		this.aboutMePublic = aboutMePublic;
	}

	public boolean isAddressPublic() {
		return addressPublic;
	}

	public void setAddressPublic(boolean addressPublic) {
		this.addressPublic = addressPublic;
	}

	public boolean isCityPublic() {
		return cityPublic;
	}

	public void setCityPublic(boolean cityPublic) {
		this.cityPublic = cityPublic;
	}

	public boolean isCollegePublic() {
		return collegePublic;
	}

	public void setCollegePublic(boolean collegePublic) {
		this.collegePublic = collegePublic;
	}

	public boolean isCountryPublic() {
		return countryPublic;
	}

	public void setCountryPublic(boolean countryPublic) {
		this.countryPublic = countryPublic;
	}

	public boolean isCurrentCoursesPublic() {
		return currentCoursesPublic;
	}

	public void setCurrentCoursesPublic(boolean currentCoursesPublic) {
		this.currentCoursesPublic = currentCoursesPublic;
	}

	public boolean isGradYearPublic() {
		return gradYearPublic;
	}

	public void setGradYearPublic(boolean gradYearPublic) {
		this.gradYearPublic = gradYearPublic;
	}

	public boolean isMilitaryPublic() {
		return militaryPublic;
	}

	public void setMilitaryPublic(boolean militaryPublic) {
		this.militaryPublic = militaryPublic;
	}

	public boolean isMobilePhonePublic() {
		return mobilePhonePublic;
	}

	public void setMobilePhonePublic(boolean mobilePhonePublic) {
		this.mobilePhonePublic = mobilePhonePublic;
	}

	public boolean isNamePublic() {
		return namePublic;
	}

	public void setNamePublic(boolean namePublic) {
		this.namePublic = namePublic;
	}

	public boolean isPreferredEmailPublic() {
		return preferredEmailPublic;
	}

	public void setPreferredEmailPublic(boolean preferredEmailPublic) {
		this.preferredEmailPublic = preferredEmailPublic;
	}

	public boolean isPreferredNamePublic() {
		return preferredNamePublic;
	}

	public void setPreferredNamePublic(boolean preferredNamePublic) {
		this.preferredNamePublic = preferredNamePublic;
	}

	public boolean isPrimaryPhonePublic() {
		return primaryPhonePublic;
	}

	public void setPrimaryPhonePublic(boolean primaryPhonePublic) {
		this.primaryPhonePublic = primaryPhonePublic;
	}

	public boolean isProgramPublic() {
		return programPublic;
	}

	public void setProgramPublic(boolean programPublic) {
		this.programPublic = programPublic;
	}

	public boolean isSocialLinksPublic() {
		return socialLinksPublic;
	}

	public void setSocialLinksPublic(boolean socialLinksPublic) {
		this.socialLinksPublic = socialLinksPublic;
	}

	public boolean isStatePublic() {
		return statePublic;
	}

	public void setStatePublic(boolean statePublic) {
		this.statePublic = statePublic;
	}

	public boolean isStatusPublic() {
		return statusPublic;
	}

	public void setStatusPublic(boolean statusPublic) {
		this.statusPublic = statusPublic;
	}

	public boolean isTimezonePublic() {
		return timezonePublic;
	}

	public void setTimezonePublic(boolean timezonePublic) {
		this.timezonePublic = timezonePublic;
	}

	public boolean isWguEmailPublic() {
		return wguEmailPublic;
	}

	public void setWguEmailPublic(boolean wguEmailPublic) {
		this.wguEmailPublic = wguEmailPublic;
	}

	public boolean isZipcodePublic() {
		return zipcodePublic;
	}

	public void setZipcodePublic(boolean zipcodePublic) {
		this.zipcodePublic = zipcodePublic;
	}

	/**
	 * Returns the profile ORMLite loaded through the foreign column, or null when none was linked.
	 */
	public StudentProfileEntity getStudentProfileEntity() {
		return studentProfileEntity;
	}

	/**
	 * The link is written only when this object is saved, as the profile's id in the foreign
	 * column.
	 */
	public void setStudentProfileEntity(StudentProfileEntity studentProfileEntity) {
		this.studentProfileEntity = studentProfileEntity;
	}

}
