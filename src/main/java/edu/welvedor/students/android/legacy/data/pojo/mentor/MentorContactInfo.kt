/*
 * Serializable bundle of mentor contact data in which mentor, mentorGroup and departmentEntity may
 * each be null. The constructors set mentor, mentorGroup or both, while departmentEntity and
 * isTaskOverview are assigned afterwards through their mutable properties.
 */
package edu.welvedor.students.android.legacy.data.pojo.mentor

import edu.welvedor.students.android.model.entity.contactwgu.DepartmentEntity
import edu.welvedor.students.android.model.entity.mentor.MentorGroupEmailIdEntity
import edu.welvedor.students.android.model.entity.mentor.MentorV2Entity

import java.io.Serializable

class MentorContactInfo : Serializable {
    var mentor: MentorV2Entity? = null
    var mentorGroup: MentorGroupEmailIdEntity? = null
    var departmentEntity: DepartmentEntity? = null
    var isTaskOverview = false

    constructor(mentor: MentorV2Entity, mentorGroup: MentorGroupEmailIdEntity?) {
        this.mentor = mentor
        this.mentorGroup = mentorGroup
    }

    constructor(mentor: MentorV2Entity) {
        this.mentor = mentor
    }

    constructor(mentorGroup: MentorGroupEmailIdEntity) {
        this.mentorGroup = mentorGroup
    }
}
