/*
 * Wraps the profile that JSON carries under the key studentPublicProfile, so Gson can parse that
 * envelope and callers unwrap it with the getter.
 */
package edu.welvedor.students.android.model.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StudentPublicProfileEntity {

	@Expose
    @SerializedName("studentPublicProfile")
    private StudentProfileEntity studentPublicProfile;

	public StudentProfileEntity getStudentPublicProfile() {
		return studentPublicProfile;
	}

	public void setStudentPublicProfile(StudentProfileEntity studentPublicProfile) {
		this.studentPublicProfile = studentPublicProfile;
	}
}
