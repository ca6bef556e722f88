package edu.welvedor.students.network.profile.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Student privacy settings
 */
@JsonClass(generateAdapter = true)
data class StudentPrivacy(
        @Json(name = "pidm") var pidm: String? = null,

        @Json(name = "gradYearPublic") var isGradYearPublic: Boolean = false,
        @Json(name = "addressPublic") var isAddressPublic: Boolean = false,
        @Json(name = "zipcodePublic") var isZipcodePublic: Boolean = false,
        @Json(name = "countryPublic") var isCountryPublic: Boolean = false,
        @Json(name = "preferredEmailPublic") var isPreferredEmailPublic: Boolean = false,
        @Json(name = "socialLinksPublic") var isSocialLinksPublic: Boolean = false,
        @Json(name = "currentCoursesPublic") var isCurrentCoursesPublic: Boolean = false,
        @Json(name = "militaryPublic") var isMilitaryPublic: Boolean = false,
        @Json(name = "aboutMePublic") var isAboutMePublic: Boolean = false,
        @Json(name = "collegePublic") var isCollegePublic: Boolean = false,
        @Json(name = "statusPublic") var isStatusPublic: Boolean = false,
        @Json(name = "primaryPhonePublic") var isPrimaryPhonePublic: Boolean = false,
        @Json(name = "mobilePhonePublic") var isMobilePhonePublic: Boolean = false,
        @Json(name = "programPublic") var isProgramPublic: Boolean = false,
        @Json(name = "preferredNamePublic") var isPreferredNamePublic: Boolean = false,
        @Json(name = "namePublic") var isNamePublic: Boolean = false,
        @Json(name = "cityPublic") var isCityPublic: Boolean = false,
        @Json(name = "statePublic") var isStatePublic: Boolean = false,
        @Json(name = "wguEmailPublic") var isWguEmailPublic: Boolean = false,
        @Json(name = "timezonePublic") var isTimezonePublic: Boolean = false,
        @Json(name = "directorySearchPublic") var isDirectorySearchPublic: Boolean = false
)
