/*
 * Gson-mapped payload carrying one candidate course entity, a list of course entities and an
 * integer limit; it only stores and returns what it is given, with no check between the list size
 * and the limit.
 */
package edu.welvedor.students.android.model.dto.studentengagement;

import com.google.gson.annotations.SerializedName;

import edu.welvedor.students.android.model.entity.course.StudentEngagementEntity;

import java.util.List;

public class TooManyActivationDTO
{
	@SerializedName("candidateCourse")
	private StudentEngagementEntity candidateCourse;

	/**
	 * Stays null when the JSON lacks this key; the getter returns the stored list itself, so
	 * callers that change it change this object's list.
	 */
	@SerializedName("earlyActivatedCourses")
	private List<StudentEngagementEntity> earlyActivatedCourses;

	@SerializedName("maxNumCourses")
	private int maxNumCourses;

	public StudentEngagementEntity getCandidateCourse()
	{
		return candidateCourse;
	}

	public void setCandidateCourse(StudentEngagementEntity candidateCourse)
	{
		this.candidateCourse = candidateCourse;
	}

	public List<StudentEngagementEntity> getEarlyActivatedCourses()
	{
		return earlyActivatedCourses;
	}

	public void setEarlyActivatedCourses(List<StudentEngagementEntity> earlyActivatedCourses)
	{
		this.earlyActivatedCourses = earlyActivatedCourses;
	}

	public int getMaxNumCourses()
	{
		return maxNumCourses;
	}

	public void setMaxNumCourses(int maxNumCourses)
	{
		this.maxNumCourses = maxNumCourses;
	}
}
