/*
 * Stand-in back ends (not the real services): the calls the app's jobs make, by method and path as its Retrofit
 * interfaces declare them, answered from the data of one start (stub-data.json) and the request. Writes change that data.
 * Paths are matched whatever the host; the host each call goes to is noted above its group.
 */
package edu.welvedor.students.stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Base64
import java.util.Locale
import java.util.UUID

internal class StubRoutes(private val data: JsonObject) {
    private val students = data.obj("students")
    val usernames: Set<String> get() = students.keySet()

    val table: List<Route> = listOf(
        // access.{env}university.example: sign-in
        Route("POST", "pingfed/as/token.oauth2", open = true) { StubServer.token(Call.form(String(it.body)), students) },

        // ccs-api-gateway.{env}university.example (ProfileApi) and ccs-api-gateway.{env}school.example (password)
        Route("GET", "portal-profile/v1/students/profile/username/{username}") { student(it["username"])?.obj("profile") },
        Route("PUT", "portal-profile/v1/students/profile/pidm/{pidm}") { c ->
            val profile = byPidm(c["pidm"])?.obj("profile") ?: return@Route null
            c.json.asJsonObject.entrySet().forEach { (k, v) -> if (!v.isJsonNull) profile.add(k, v) }
            Unit
        },
        Route("POST", "portal-profile/v1/students/profile/pidm/{pidm}/photo") { c ->
            require(c.body.isNotEmpty()) { "The photo is empty" }
            byPidm(c["pidm"])?.add("photo", JsonObject().apply {
                addProperty("type", c.contentType)
                addProperty("data", Base64.getEncoder().encodeToString(c.body))
            }) ?: return@Route null
            Unit
        },
        Route("GET", "portal-profile/v1/students/profile/pidm/{pidm}/photo") { c ->
            val photo = byPidm(c["pidm"])?.optObj("photo") ?: return@Route null
            Reply(200, Base64.getDecoder().decode(photo.str("data")), photo.str("type")!!)
        },
        // ccs-api-gateway.{env}university.example (EmployeeAPIService): staff look students up by name, username or banner id
        Route("GET", "studentprofile/v1/students/namesearch/{firstName}/{lastName}") { c ->
            profiles { it.str("firstName").equals(c["firstName"], true) && it.str("lastName").equals(c["lastName"], true) }
        },
        Route("GET", "studentprofile/v1/students/{username}") { student(it["username"])?.obj("profile") },
        Route("GET", "person/v1/person/bannerId/{bannerId}") { c -> profiles { it.str("studentId") == c["bannerId"] } },
        // ProfileServiceAPI: the app update check, against the versions data holds for the platform
        Route("POST", "mobile-versioning/v1/api/mobile/versions") { c ->
            val request = c.json.asJsonObject
            val versions = data.obj("mobileVersions").obj(request.str("platform")!!)
            fun olderThan(key: String) = version(request.str("version")!!) < version(versions.str(key)!!)
            JsonObject().apply { addProperty("updateAvailable", olderThan("latest")); addProperty("mandatory", olderThan("minimum")) }
        },
        Route("GET", "portal-profile/v1/settings/security/callrecording/pidm/{pidm}") { byPidm(it["pidm"])?.obj("callRecording") },
        Route("PUT", "portal-profile/v1/settings/security/callrecording/pidm/{pidm}") { c ->
            val status = byPidm(c["pidm"])?.obj("callRecording") ?: return@Route null
            val request = c.json.asJsonObject
            status.addProperty("callRecordingEnabled", request.get("status").asBoolean)
            if (request.bool("alertAcknowledged") == true) status.addProperty("alertAcknowledgmentExpired", false)
            Unit
        },
        // the legacy profile's security questions: every question offered, with the answers of the three chosen
        Route("GET", "portal-profile/v1/settings/security/security-questions/pidm/{pidm}") { byPidm(it["pidm"])?.optArr("securityQuestions") },
        Route("POST", "portal-profile/v1/settings/security/security-questions/pidm/{pidm}") { c ->
            val questions = byPidm(c["pidm"])?.optArr("securityQuestions") ?: return@Route null
            val chosen = c.json.asJsonArray.map { it.asJsonObject }
            require(chosen.size == 3 && chosen.all { !it.str("answer").isNullOrBlank() }) { "Answer three questions" }
            questions.map { it.asJsonObject }.forEach { q ->
                val answer = chosen.firstOrNull { it.str("question") == q.str("question") }?.str("answer")
                if (answer != null) q.addProperty("answer", answer) else q.remove("answer")
            }
            JsonPrimitive(true)
        },
        Route("GET", "student-email/v1/{provider}/students/{username}") { c ->
            student(c["username"])?.takeIf { it.str("emailProvider") == c["provider"] }?.obj("email")
        },
        Route("GET", "portal-profile/v1/settings/notification/pidm/{pidm}") { byPidm(it["pidm"])?.obj("notificationSettings") },
        Route("GET", "portal-profile/v1/settings/notification/pidm/{pidm}/notificationcategorysettings") { c ->
            val categories = byPidm(c["pidm"])?.obj("notificationSettings")?.obj("categorySettings") ?: return@Route null
            JsonArray().apply {
                categories.entrySet().forEach { (id, category) ->
                    val channels = category.asJsonObject.obj("channelSettings")
                    add(JsonObject().apply {
                        addProperty("pidm", c["pidm"]); addProperty("categoryId", id)
                        add("appEnabled", channels.get("app")); add("smsEnabled", channels.get("sms"))
                    })
                }
            }
        },
        Route("PUT", "portal-profile/v1/settings/notification/pidm/{pidm}/notificationcategorysettings") { c ->
            byPidm(c["pidm"])?.let { putNotificationSettings(it, c) }
        },
        // the legacy profile's notification delivery tab: the text-message settings, for the student's mobile phone
        Route("GET", "portal-profile/v1/settings/notification/pidm/{pidm}/sms") { c ->
            val s = byPidm(c["pidm"]) ?: return@Route null
            JsonObject().apply {
                addProperty("pidm", c["pidm"]); addProperty("username", s.obj("profile").str("username"))
                addProperty("phoneNumber", s.obj("profile").str("mobilePhone"))
                addProperty("smsOptedIn", s.obj("notificationSettings").bool("smsRegistered") == true)
            }
        },
        // the legacy profile edit's address check: the mailing address as the postal service writes it
        Route("POST", "portal-profile/v1/reference/location/validate-address") { c -> validatedAddress(c.json.asJsonObject) },
        Route("POST", "portal-profile/v1/settings/security/password/pidm/{pidm}") { c ->
            val s = byPidm(c["pidm"]) ?: return@Route null
            val old = c.json.asJsonObject.str("oldPassword")
            val new = c.json.asJsonObject.str("newPassword")
            when {
                old != s.str("password") -> Reply.error(400, "invalid_password", "The current password is not correct")
                new.isNullOrBlank() || new == old -> Reply.error(400, "invalid_password", "Choose a new password")
                else -> JsonPrimitive(true).also { s.addProperty("password", new) }
            }
        },

        // program-planning-api-gateway.{env}university.example (ResourceService): the published FAQs
        Route("GET", "wguinformation/v1/faqs") { JsonObject().apply { add("faqs", data.arr("faqs")) } },
        // gateway.school.example (legacy ServiceNowService): feedback from the About screen, kept with the student
        Route("POST", "feedback/v1/servicenow/username/{username}") { c ->
            student(c["username"])?.list("feedback")?.add(c.json) ?: return@Route null
            Unit
        },

        // faculty-api-gateway.{env}school.example (LiveAgentServiceAPI): whether a chat button has an agent online
        Route("GET", "v1/liveAgent/availability") { c ->
            val asked = c.query["buttonIds"].orEmpty().split(',')
            JsonArray().apply {
                data.arr("liveAgentButtons").filter { it.asJsonObject.str("buttonId") in asked }
                    .forEach { add(it.asJsonObject.deepCopy().apply { addProperty("isAvailable", agent(str("buttonId")) != null) }) }
            }
        },
        // the chat: a session per createSession, named by its key and affinity token in the headers of every later call;
        // the student's request waits on its button until the data has an agent online there, then gets the agent's messages
        Route("GET", "v1/liveAgent/createSession") { c ->
            val id = UUID.randomUUID().toString()
            val session = JsonObject().apply {
                addProperty("sessionId", id)
                addProperty("sessionKey", id + "!" + UUID.randomUUID().toString().replace("-", ""))
                addProperty("affinityToken", UUID.randomUUID().toString().take(8))
                addProperty("clientPollTimeout", CHAT_POLL_SECONDS)
            }
            data.list("liveAgentSessions").add(session.deepCopy().apply { addProperty("username", c.username) })
            session
        },
        Route("POST", "v1/liveAgent/initiate") { c ->
            val session = chatSession(c) ?: return@Route noChatSession()
            val request = c.json.asJsonObject
            val button = data.arr("liveAgentButtons").map { it.asJsonObject }.firstOrNull { it.str("buttonId") == request.str("buttonId") }
            when {
                session.bool("ended") == true -> chatEnded()
                session.has("request") -> Reply.error(409, "already_initiated", "This session has asked for a chat already")
                button?.bool("isActivated") != true -> Reply.error(400, "invalid_button", "No chat button ${request.str("buttonId")}")
                else -> {
                    val waiting = chatSessions().count { s ->
                        s.optObj("request")?.str("buttonId") == button.str("buttonId") && !s.has("agent") && s.bool("ended") != true
                    }
                    session.add("request", request)
                    session.list("events").add(chatEvent("ChatRequestSuccess") { addProperty("queuePosition", waiting + 1) })
                    StubServer.wake()
                    Unit
                }
            }
        },
        Route("GET", "v1/liveAgent/poll") { c ->
            val session = chatSession(c) ?: return@Route noChatSession()
            if (session.bool("ended") == true) return@Route chatEnded()
            StubServer.await(CHAT_POLL_SECONDS * 1000L) { establish(session); session.arr("events").size() > 0 }
            JsonObject().apply { add("events", session.remove("events") ?: JsonArray()) }
        },
        Route("POST", "v1/liveAgent/setTyping") { c ->
            val session = chatSession(c) ?: return@Route noChatSession()
            if (session.bool("ended") == true) return@Route chatEnded()
            val typing = c.query["isTyping"]?.toBooleanStrictOrNull() ?: throw IllegalArgumentException("isTyping is missing")
            session.addProperty("typing", typing)
            JsonObject().apply { addProperty("isTyping", typing) }
        },
        Route("POST", "v1/liveAgent/sendMessage") { c ->
            val session = chatSession(c) ?: return@Route noChatSession()
            if (session.bool("ended") == true) return@Route chatEnded()
            val text = c.json.asJsonObject.str("text")
            require(!text.isNullOrEmpty()) { "The message is empty" }
            val message = JsonObject().apply { addProperty("text", text); addProperty("time", Instant.now().toString()) }
            session.list("messages").add(message)
            message
        },
        Route("POST", "v1/liveAgent/endChat") { c ->
            val session = chatSession(c) ?: return@Route noChatSession()
            if (session.bool("ended") == true) return@Route chatEnded()
            session.addProperty("ended", true)
            session.list("events").add(chatEvent("ChatEnded") {})
            StubServer.wake()
            JsonObject().apply { addProperty("sessionId", session.str("sessionId")); addProperty("ended", true) }
        },
        Route("GET", "v1/liveAgent/contactInfo") { data.optObj("contactInfo") },
        // faculty-api-gateway.{env}school.example (FacultyService): the chat buttons of the student's courses, by whether an agent is online
        Route("GET", "courseConfig/pidm/{pidm}") { c ->
            val terms = byPidm(c["pidm"])?.optObj("degreePlan")?.arr("terms") ?: return@Route null
            val codes = terms.flatMap { t -> t.asJsonObject.arr("courses").map { it.asJsonObject.str("courseCode") } }
            val courses = data.arr("liveAgentCourses").map { it.asJsonObject }.filter { it.str("CourseNumber") in codes }
                .map { it.deepCopy().apply { addProperty("available", agent(str("ButtonId")) != null) } }
            JsonObject().apply {
                add("available", JsonArray().apply { courses.filter { it.bool("available") == true }.forEach { add(it) } })
                add("unavailable", JsonArray().apply { courses.filter { it.bool("available") != true }.forEach { add(it) } })
            }
        },

        // person.{env}school.example (PersonApi)
        Route("GET", "v2/person/{username}") { c -> student(c["username"])?.let { person(c["username"], it) } },

        // service-host.example (ProgramPlanningApi)
        Route("GET", "programProgress/v1/{pidm}/calculated") { byPidm(it["pidm"])?.let(::programProgress) },
        Route("GET", "successcentertile/v2/tiles/pidm/{pidm}") { c ->
            val s = byPidm(c["pidm"]) ?: return@Route null
            JsonArray().apply {
                s.arr("tiles").map { it.asJsonObject.deepCopy() }.sortedBy { it.get("sortorder").asInt }
                    .forEach { add(it.apply { addProperty("pidm", c["pidm"].toInt()) }) }
            }
        },

        // program-planning-api-gateway.school.example (DegreePlanApi)
        Route("GET", "fdpdegreeplan/v1/api/students/{pidm}/degreeplans/current-with-fieldexperience") { c ->
            byPidm(c["pidm"])?.let(::degreePlan)
        },
        // the legacy degree plan's refresh of a cached plan (DegreePlanFacadeV2): the same plan, whose course dates it copies
        Route("GET", "fdpdegreeplan/v1/api/student/{pidm}/degreeplan/current/mobile") { c -> byPidm(c["pidm"])?.let(::degreePlan) },
        Route("GET", "learningplan/v1/learningplan/pidm/{pidm}") { byPidm(it["pidm"])?.arr("learningPlans") },

        // program-planning-api-gateway.example (AcademicActivityApi)
        Route("POST", "eventpublisher/v1/api/publish/{pidm}/{topic}/{application}") { c ->
            val s = byPidm(c["pidm"]) ?: return@Route null
            s.list("events").add(c.json.asJsonObject.apply {
                addProperty("topic", c["topic"])
                addProperty("application", c["application"])
            })
            Unit
        },

        // learning-experience-api-gateway.school.example (CourseApi, CoachingReportApi)
        Route("GET", "studyplan/v1/api/courses/lastpublished/{cvid}") { c ->
            data.obj("studyPlans").optObj(c["cvid"])?.let { JsonObject().apply { add("lastPublishedDate", it.get("lastPublishedDate")) } }
        },
        Route("GET", "studyplan/v1/api/courses/{code}") { c ->
            JsonArray().apply {
                data.obj("studyPlans").entrySet().filter { it.value.asJsonObject.str("code") == c["code"] }.forEach { (cvid, plan) ->
                    val p = plan.asJsonObject
                    add(JsonObject().apply {
                        addProperty("id", cvid)
                        addProperty("code", c["code"])
                        addProperty("title", p.str("title"))
                        addProperty("majorVersion", p.get("version").asString)
                        addProperty("publishDate", Instant.ofEpochMilli(p.get("lastPublishedDate").asLong).toString())
                        addProperty("reviewStatus", "PUBLISHED")
                        addProperty("courseType", "A")
                        // the employee course search opens it by these: its study plan and the COS-A study table
                        addProperty("courseStudyId", p.get("studyPlanid").asString)
                        addProperty("courseStudytable", "A")
                    })
                }
            }
        },
        Route("GET", "studyplan/v1/api/courses/{code}/{cvid}") { c ->
            data.obj("studyPlans").optObj(c["cvid"])?.takeIf { it.str("code") == c["code"] }
        },
        Route("GET", "cosb/v2/courses/{cvid}") { data.obj("cosb").optObj(it["cvid"]) },
        Route("GET", "studentengagement/v2/status/student/{pidm}/startedCourses") { c ->
            val s = byPidm(c["pidm"]) ?: return@Route null
            JsonArray().apply { s.list("started").forEach { add(engagement(s, it.asJsonObject.str("courseVersionId")!!)) } }
        },
        Route("GET", "studentengagement/v2/status/student/{pidm}/course/{cvid}") { c ->
            byPidm(c["pidm"])?.let { engagement(it, c["cvid"]) }
        },
        Route("POST", "studentengagement/v2/status/student/{pidm}/course/{cvid}") { c ->
            val s = byPidm(c["pidm"]) ?: return@Route null
            val course = engagement(s, c["cvid"]) ?: return@Route null
            if (course.get("canStart").asBoolean) s.list("started").add(JsonObject().apply {
                addProperty("courseVersionId", c["cvid"])
                addProperty("startDate", LocalDate.now(ZoneOffset.UTC).toString())
            })
            engagement(s, c["cvid"])
        },
        Route("GET", "studyplan/v1/bookmark/{studyPlanId}/{username}") { c ->
            student(c["username"])?.obj("bookmarks")?.optObj(c["studyPlanId"])
        },
        Route("POST", "studyplan/v1/bookmark/{studyPlanId}/{username}/{resourceKind}/{resourceId}") { c ->
            val bookmark = JsonObject().apply {
                addProperty("username", c["username"])
                addProperty("resourceId", c["resourceId"])
                addProperty("resourceKind", c["resourceKind"])
                addProperty("studyPlanId", c["studyPlanId"])
            }
            student(c["username"])?.obj("bookmarks")?.add(c["studyPlanId"], bookmark) ?: return@Route null
            bookmark
        },
        Route("POST", "studyplan-activity/v1/activity/{username}/{studyPlanId}/{userActivityType}/{isCompleted}/{isSkipped}/{subjectId}/{topicId}/{activityId}/{userActivityId}") { c ->
            markActivity(c)?.let { student(c["username"])!!.obj("activities").list(c["studyPlanId"]) }
        },
        // the legacy course screen's mark (CourseOfStudyAPI): kept with the others, answered with the activity's record; a topic
        // of a study plan without subjects has no subject id
        Route("POST", "studyplan/v1/useractivity/{username}/{studyPlanId}/{userActivityType}/{isCompleted}/{isSkipped}/{subjectId?}/{topicId}/{activityId}/{userActivityId}") { c ->
            markActivity(c)
        },
        Route("GET", "studyplan-activity/v2/activity/user/{username}/studyplan/{studyPlanId}") { c ->
            student(c["username"])?.obj("activities")?.list(c["studyPlanId"])
        },
        Route("GET", "coursepdf/user/{username}/pdf/{courseId}") { c ->
            // The app names the course by its study plan's id (CourseResponse.studyPlanId, "studyPlanid").
            val plan = data.obj("studyPlans").entrySet().map { it.value.asJsonObject }
                .firstOrNull { it.get("studyPlanid")?.asString == c["courseId"] } ?: return@Route null
            Reply(200, pdf("${plan.str("code")} ${plan.str("title")}"), "application/pdf")
        },
        Route("GET", "studyplan/v1/mobileLinks/linkRatings/{cvid}") { data.obj("mobileRatings").get(it["cvid"]) ?: JsonArray() },
        Route("PUT", "course-communities/v1/markMessageAsViewed/{viewRecordId}") { c ->
            val viewed = student(c.username)!!.list("viewedAnnouncements")
            val status = c.json.asJsonObject.bool("viewedStatus") ?: true
            viewed.remove(JsonPrimitive(c["viewRecordId"]))
            if (status) viewed.add(c["viewRecordId"])
            JsonObject().apply { addProperty("viewRecordId", c["viewRecordId"]); addProperty("viewedStatus", status) }
        },
        // api.school.example (legacy ChatterServiceAPI): a course's chatter feed, newest post first, 10 posts a page. The app
        // asks for pageId 1 first and takes page number 0 as a fresh feed (it drops the posts it kept); nextPageId 0 is the end.
        Route("GET", "course-communities/v2/courseChatterFeed/{courseCode}/student/{userName}") { c ->
            student(c["userName"]) ?: return@Route null
            val page = c.query["pageId"]?.toInt() ?: 1
            require(page >= 1) { "pageId starts at 1" }
            val posts = data.obj("chatter").arr(c["courseCode"]).map { it.asJsonObject }.sortedByDescending { it.str("createdDate") }
            JsonObject().apply {
                addProperty("courseCode", c["courseCode"])
                addProperty("pageNumber", page - 1)
                addProperty("nextPageId", if (posts.size > page * 10) page + 1 else 0)
                add("posts", JsonArray().apply { posts.drop((page - 1) * 10).take(10).forEach { add(it) } })
            }
        },
        Route("GET", "cohorts/v1/pidm/{pidm}/courses/{cvid}") { c ->
            val s = byPidm(c["pidm"]) ?: return@Route null
            JsonObject().apply {
                addProperty("toggleFeature", true)
                addProperty("showCohort", data.obj("cohorts").has(c["cvid"]))
                addProperty("courseVersionId", c["cvid"])
                addProperty("pidm", c["pidm"])
                add("cohorts", JsonArray().apply {
                    data.obj("cohorts").optArr(c["cvid"])?.forEach { add(cohortView(s, it.asJsonObject)) }
                })
            }
        },
        Route("POST", "cohorts/v1/pidm/{pidm}/courses/{cvid}") { c ->
            val s = byPidm(c["pidm"]) ?: return@Route null
            val request = c.json.asJsonObject
            val cohort = cohort(c["cvid"], request.str("cohortid")) ?: return@Route null
            val session = cohort.arr("sessions").map { it.asJsonObject }.firstOrNull { it.str("id") == request.str("offeringid") }
            when {
                session == null -> null
                session.bool("isFull") == true -> Reply.error(409, "session_full", "This session is full")
                enrollment(s, cohort.str("id")) != null -> Reply.error(409, "already_enrolled", "Already enrolled in this cohort")
                else -> {
                    s.list("cohortEnrollments").add(JsonObject().apply {
                        addProperty("enrollmentId", "ENR-" + UUID.randomUUID().toString().take(8))
                        addProperty("cohortId", cohort.str("id"))
                        addProperty("sessionId", session.str("id"))
                    })
                    changed("Enrolled", cohortView(s, cohort))
                }
            }
        },
        Route("PUT", "cohorts/v1/pidm/{pidm}/courses/{cvid}") { c ->
            val s = byPidm(c["pidm"]) ?: return@Route null
            val request = c.json.asJsonObject
            val cohort = cohort(c["cvid"], request.str("cohortid")) ?: return@Route null
            val current = enrollment(s, cohort.str("id"))?.takeIf { it.str("enrollmentId") == request.str("enrollmentid") }
            if (current == null || cohort.arr("sessions").none { it.asJsonObject.str("id") == request.str("offeringid") }) return@Route null
            current.addProperty("sessionId", request.str("offeringid"))
            changed("Session changed", cohortView(s, cohort))
        },
        Route("DELETE", "cohorts/v1/pidm/{pidm}/courses/{cvid}/enrollments/{enrollmentId}") { c ->
            val s = byPidm(c["pidm"]) ?: return@Route null
            val current = s.list("cohortEnrollments").firstOrNull { it.asJsonObject.str("enrollmentId") == c["enrollmentId"] }
                ?: return@Route null
            s.list("cohortEnrollments").remove(current)
            changed("Unenrolled", cohort(c["cvid"], current.asJsonObject.str("cohortId"))?.let { cohortView(s, it) })
        },
        // attendance at a session the student is enrolled in, kept with the student; the answer lists all of it
        Route("POST", "cohorts/v1/pidm/{pidm}/attendance") { c ->
            val s = byPidm(c["pidm"]) ?: return@Route null
            val sessionId = c.json.asJsonObject.str("offeringid")
            val e = s.list("cohortEnrollments").map { it.asJsonObject }.firstOrNull { it.str("sessionId") == sessionId }
                ?: return@Route Reply.error(409, "not_enrolled", "Not enrolled in this session")
            val cohort = data.obj("cohorts").entrySet().flatMap { it.value.asJsonArray }.map { it.asJsonObject }.first { it.str("id") == e.str("cohortId") }
            val session = cohort.arr("sessions").map { it.asJsonObject }.first { it.str("id") == sessionId }
            s.list("cohortAttendances").add(JsonObject().apply {
                addProperty("attendanceId", "ATT-" + UUID.randomUUID().toString().take(8))
                addProperty("pidm", c["pidm"])
                addProperty("enrollmentId", e.str("enrollmentId"))
                addProperty("offeringid", sessionId)
                addProperty("cohortName", cohort.str("cohortName"))
                addProperty("eventURL", cohort.str("eventUrl"))
                addProperty("eventDateAndTime", session.str("liveEventDayAndTime"))
                addProperty("createdDate", Instant.now().toString())
            })
            JsonObject().apply { addProperty("message", "Attendance recorded"); add("attendances", s.list("cohortAttendances")) }
        },
        Route("GET", "coachingreport/v4/pidm/{pidm}/assessmentid/{assessmentId}/cv/{cvid}/byDate") { c ->
            val report = data.obj("coachingReports").optObj(c["assessmentId"])?.deepCopy() ?: return@Route null
            val attempts = report.arr("assessments").filter { a ->
                c.query["testDateSeconds"]?.let { it == a.asJsonObject.get("testDateSeconds").asString } ?: true
            }
            if (attempts.isEmpty()) return@Route null
            report.apply {
                addProperty("pidm", c["pidm"])
                add("assessments", JsonArray().apply { attempts.forEach { add(it) } })
            }
        },
        Route("GET", "pre-assessment-report/v2/students/{pidm}/assessments/{assessmentCode}/byDate") { c ->
            val reports = data.obj("preAssessmentReports").optArr(c["assessmentCode"]) ?: return@Route null
            reports.map { it.asJsonObject }.firstOrNull { it.get("testDateSecondsDst").asString == c.query["testDateSeconds"] }
                ?: reports.maxByOrNull { it.asJsonObject.get("attemptDate").asLong }
        },

        // ai-api-gateway.school.example (AssessmentApi)
        Route("GET", "assessments-service/v1/students/{pidm}/courses/{cvid}/assessmentsWithUiState") { c ->
            val items = byPidm(c["pidm"])?.obj("assessments")?.optArr(c["cvid"]) ?: return@Route null
            JsonObject().apply { add("assessment", items); addProperty("useV4CoachingReport", true) }
        },
        Route("GET", "assessments-service/v1/readiness/student/{pidm}/course/{courseVersionID}") { c ->
            data.obj("readiness").optObj(c["courseVersionID"])
        },
        Route("GET", "assessment-scheduling/v1/schedule/getAvailableTimes") { c ->
            val pidm = c.query["studentPidm"] ?: throw IllegalArgumentException("studentPidm is missing")
            val code = c.query["assessmentCode"] ?: throw IllegalArgumentException("assessmentCode is missing")
            val day = OffsetDateTime.parse(c.query["utcDate"] ?: throw IllegalArgumentException("utcDate is missing"))
            val times = if (c.query["takeItNow"] == "true") {
                listOf(OffsetDateTime.now(day.offset).plusMinutes(15).truncatedTo(ChronoUnit.HOURS).plusHours(1))
            } else {
                examTimes(day).filter { it.isAfter(OffsetDateTime.now()) && !isExamTaken(code, it.toInstant()) }
            }
            byPidm(pidm) ?: return@Route null
            JsonObject().apply {
                add("times", JsonArray().apply { times.forEach { add(it.format(TIME)) } })
                addProperty("code", "SUCCESS")
                addProperty("message", "${times.size} times available")
            }
        },
        Route("POST", "assessment-scheduling/v1/schedule/{pidm}") { c ->
            val request = c.json.asJsonObject
            val item = byPidm(c["pidm"])?.let { assessment(it) { a -> a.str("assessmentCode") == request.str("assessmentCode") } }
                ?: return@Route null
            val time = OffsetDateTime.parse(request.str("utcDate"))
            if (examTimes(time).none { it.isEqual(time) } || time.isBefore(OffsetDateTime.now()) || isExamTaken(item.str("assessmentCode")!!, time.toInstant())) {
                // refused as the app reads it: a 200 answer whose code is not "1", with the validation's text
                return@Route JsonObject().apply {
                    addProperty("code", "FAILED")
                    addProperty("message", "That time is not available")
                    add("assessment", JsonObject().apply { addProperty("valid", false); addProperty("resultsAsString", "Time not available") })
                }
            }
            schedule(item, time)
            JsonObject().apply {
                addProperty("code", "1")
                addProperty("message", "Scheduled for $time")
                add("assessment", JsonObject().apply { addProperty("valid", true); addProperty("resultsAsString", "Scheduled") })
            }
        },
        Route("GET", "assessment-scheduling/v1/schedule/rescheduleInformation/{pidm}/{assessmentCode}") { c ->
            val item = byPidm(c["pidm"])?.let { assessment(it) { a -> a.str("assessmentCode") == c["assessmentCode"] } } ?: return@Route null
            val time = openAttempt(item)?.let { Instant.ofEpochSecond(it.get("scheduleDate").asLong).atOffset(ZoneOffset.UTC) } ?: return@Route null
            JsonObject().apply {
                addProperty("assessmentCode", c["assessmentCode"])
                addProperty("scheduledDate", time.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME))
                addProperty("rescheduleLimit", time.minusHours(24).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME))
            }
        },
        Route("GET", "acc/v1/route/vendor/{pidm}/{assessmentCode}") { c ->
            val item = byPidm(c["pidm"])?.let { assessment(it) { a -> a.str("assessmentCode") == c["assessmentCode"] } } ?: return@Route null
            JsonObject().apply {
                addProperty("pidm", c["pidm"])
                addProperty("assessmentCode", c["assessmentCode"])
                add("studentVendors", JsonArray().apply {
                    if (item.str("assessmentTypeCode") == "OA") add(JsonObject().apply { addProperty("vendor", "ONLINE_PROCTOR"); addProperty("assessmentCode", c["assessmentCode"]) })
                })
            }
        },
        // api.school.example (the legacy AssessmentService): the competencies an assessment covers, as the attempts screen lists them
        Route("GET", "assessments/v1/assessments/{assessmentId}/competencies") { c ->
            val item = assessment(student(c.username)!!) { it.get("assessmentId").asString == c["assessmentId"] } ?: return@Route null
            JsonObject().apply {
                add("competence", JsonArray().apply {
                    data.obj("assessmentCompetencies").optArr(c["assessmentId"])?.forEach { add(it.asJsonObject.deepCopy().apply {
                        addProperty("assessmentId", c["assessmentId"]); addProperty("assessmentCode", item.str("assessmentCode"))
                    }) }
                })
            }
        },
        Route("POST", "assessments-service/v1/students/{pidm}/courses/{cvid}/assessments/{assessmentId}/approval") { c ->
            val item = byPidm(c["pidm"])?.let { assessment(it) { a -> a.get("assessmentId").asString == c["assessmentId"] } } ?: return@Route null
            item.optObj("history")?.addProperty("state", "pending")
            item.addProperty("assessmentStateStr", "Pending Instructor Approval")
            item.obj("uiState").addProperty("mobileState", "messageAwaitingApproval")
            JsonPrimitive("Approval requested")
        },

        // em-api-gateway.school.example (AssessmentTaskApi)
        Route("GET", "v1/tasks/{taskId}") { c -> data.obj("tasks").optObj(c["taskId"])?.let { JsonObject().apply { add("task", it) } } },
        Route("GET", "v2/student/{pidm}/reports/tasks/{taskId}") { c -> byId(c["pidm"])?.obj("evaluationReports")?.optObj(c["taskId"]) },
        Route("GET", "v2/submissions/task/{taskId}/student/{studentId}") { c ->
            val s = byId(c["studentId"]) ?: return@Route null
            JsonArray().apply { s.arr("submissions").filter { it.asJsonObject.get("taskId").asString == c["taskId"] }.forEach { add(it) } }
        },

        // em-api-gateway.{env}welvedor.edu/em-app/v2/ (EMA)
        Route("GET", "em-app/v2/student/{studentId}/course/{courseId}/assessments/{assessmentId}/summary") { c ->
            byId(c["studentId"])?.let { emaSummary(it, c["assessmentId"]) }
        },
        // api.school.example (the legacy AssessmentService.getEMATasks): the same summary under its older path
        Route("GET", "dreammachine/v2/student/{studentId}/course/{courseId}/assessments/{assessmentId}/summary") { c ->
            byId(c["studentId"])?.let { emaSummary(it, c["assessmentId"]) }
        },

        // faculty-gateway.example (FacultyApi)
        Route("GET", "v1/mentors/{username}") { c ->
            val s = student(c["username"]) ?: return@Route null
            JsonArray().apply {
                s.arr("mentors").mapNotNull { mentor(it.asString) }.forEach { m ->
                    add(m.deepCopy().apply {
                        remove("appointments")
                        if (c.query["includeOfficeHours"] != "true") remove("officeHours")
                        if (c.query["includeBio"] != "true") remove("bio")
                    })
                }
            }
        },
        Route("GET", "v1/mentorPhotoHiRes/{pidm}", open = true) { c -> mentor(c["pidm"])?.let { Reply(200, png(it.str("lastName")!!), "image/png") } },
        // mentor-api.example and api.school.example: the mentor button's photo by pidm, and a chatter author's by record id
        Route("GET", "mentor/v1/mentorPhotoHiRes/{pidm}") { c -> mentor(c["pidm"])?.let { Reply(200, png(it.str("lastName")!!), "image/png") } },
        Route("GET", "mentor/v1/mentorPhotoHiRes/recordid/{id}") { c -> mentorByRecord(c["id"])?.let { Reply(200, png(it.str("lastName")!!), "image/png") } },
        Route("GET", "mentor/v1/mentorPhoto/recordid/{id}") { c -> mentorByRecord(c["id"])?.let { Reply(200, png(it.str("lastName")!!), "image/png") } },
        Route("GET", "v1/tipsAndAnnouncements/{courseCode}/student/{userName}") { c ->
            val s = student(c["userName"]) ?: return@Route null
            val source = data.obj("tipsAndAnnouncements").optObj(c["courseCode"]) ?: return@Route null
            val today = LocalDate.now(ZoneOffset.UTC).toString()
            JsonObject().apply {
                addProperty("courseCode", c["courseCode"])
                addProperty("username", c["userName"])
                addProperty("enabled", true)
                addProperty("chatterEnabled", source.bool("chatterEnabled") ?: false)
                add("tipList", JsonArray().apply { source.arr("tipList").filter { it.asJsonObject.str("expirationDate")!! >= today }.forEach { add(it) } })
                add("announcementList", JsonArray().apply {
                    source.arr("announcementList").map { it.asJsonObject }.filter { it.str("expirationDate")!! >= today }.forEach { a ->
                        add(a.deepCopy().apply { addProperty("viewedByStudent", s.list("viewedAnnouncements").contains(a.get("viewRecordId"))) })
                    }
                })
            }
        },
        Route("GET", "v1/courseMentors/{courseCode}") { data.obj("courseGroups").optObj(it["courseCode"]) },
        Route("POST", "getMentorAvailability") { c ->
            val request = c.json.asJsonObject
            val mentor = mentor(request.get("mentor_pidm").asString) ?: return@Route null
            val slots = freeSlots(mentor, request.get("duration").asInt,
                Instant.ofEpochSecond(request.get("unixStartTime").asLong), Instant.ofEpochSecond(request.get("unixEndTime").asLong))
            JsonArray().apply {
                slots.take(request.int("maxNumberOfSlots") ?: 84).forEach { slot ->
                    add(JsonObject().apply {
                        addProperty("appointmentSlotTime", slot.toString())
                        addProperty("lengthinMin", request.get("duration").asInt)
                        add("resourceExternalIds", JsonArray().apply { add(mentor.str("salesforceId")) })
                        addProperty("slotStatus", "Available")
                    })
                }
            }
        },
        Route("POST", "bookAppointment") { c ->
            val request = c.json.asJsonObject
            val mentor = data.arr("mentors").map { it.asJsonObject }.firstOrNull { it.str("salesforceId") == request.str("resourceId") }
                ?: return@Route null
            val start = Instant.ofEpochSecond(request.get("unixStartTime").asLong)
            val duration = request.get("duration").asInt
            if (freeSlots(mentor, duration, start, start.plusSeconds(1)).none { it.toInstant() == start }) {
                return@Route Reply(409, JsonObject().apply {
                    addProperty("status", 409); addProperty("cause", "That time is no longer available")
                }.toString().toByteArray())
            }
            mentor.list("appointments").add(request.deepCopy().apply { addProperty("username", c.username) })
            JsonObject().apply { addProperty("status", 200); addProperty("result", "Appointment booked for $start") }
        },

        // kernel-api.school.example (NotificationsApi, NotificationSettingsApi)
        Route("GET", "ne-subscriber/v2/notifications") { c ->
            val all = student(c.username)!!.arr("notifications").map { it.asJsonObject }
                .sortedByDescending { it.str("creationDate") }
            val page = c.query["after"]?.let { after ->
                all.filter { Instant.parse(it.str("creationDate")).epochSecond >= after.toLong() }.take(c.query["limit"]?.toInt() ?: 1000)
            } ?: run {
                val size = c.query["size"]?.toInt() ?: 25
                all.drop((c.query["page"]?.toInt() ?: 0) * size).take(size)
            }
            JsonArray().apply { page.forEach { add(it) } }
        },
        Route("PATCH", "ne-subscriber/v2/notifications/{id}") { c ->
            val notification = student(c.username)!!.arr("notifications").map { it.asJsonObject }
                .firstOrNull { it.get("id").asString == c["id"] } ?: return@Route null
            val patch = c.json.asJsonObject
            require(patch.str("op") == "replace") { "Only replace is supported" }
            val field = patch.str("path")!!.removePrefix("/")
            require(field in listOf("isDismissed", "isSeen", "is_action_taken")) { "Unknown path ${patch.str("path")}" }
            notification.add(field, patch.get("value"))
            val dateField = mapOf("isDismissed" to "dateDismissed", "isSeen" to "dateSeen", "is_action_taken" to "dateActionTaken")
            notification.addProperty(dateField.getValue(field), Instant.now().toString())
            Unit
        },
        Route("POST", "nemobile/v2/mobiletokens") { c ->
            val tokens = student(c.username)!!.list("mobileTokens")
            val token = c.json.asJsonObject
            tokens.removeAll { it.asJsonObject.get("deviceId") == token.get("deviceId") }
            tokens.add(token)
            Unit
        },
        Route("GET", "notification-settings/v1/settings/notification") { c -> student(c.username)!!.obj("notificationSettings") },
        Route("PUT", "notification-settings/v1/settings/notification/notificationcategorysettings") { c ->
            putNotificationSettings(student(c.username)!!, c)
        },

        // kernel-api.{env}university.example (TaskStreamServiceAPI): the signed-in student's launch into the task portal
        Route("GET", "taskstream/v1/api/taskstream/lti/students/") { c ->
            val profile = student(c.username)!!.obj("profile")
            JsonObject().apply { addProperty("url", data.obj("taskstream").str("launchUrl") + "?studentId=" + profile.str("studentId")) }
        },

        // course-videos.school.example/lambda/v1/ (CourseVideosApi)
        Route("GET", "lambda/v1/course-playlist") { c ->
            if (c.query["getCookie"] == "true") JsonObject().apply {
                addProperty(".ASPXAUTH", Base64.getEncoder().encodeToString("${c.username}:${Instant.now().epochSecond}".toByteArray()))
                addProperty("csrfToken", UUID.randomUUID().toString())
            } else {
                val code = c.query["courseCode"] ?: throw IllegalArgumentException("courseCode is missing")
                JsonObject().apply { add("Results", data.obj("courseVideos").get(code) ?: JsonArray()) }
            }
        },

        // dtc.school.example/marvin/v1/ (DtcApi)
        Route("GET", "marvin/v1/PROD/ccr/{dtc}") { data.obj("dtc").optObj(it["dtc"]) },

        // {environment id}.live.dynatrace.com: the app's telemetry logs (the Api-Token is the code's hidden key, not checked)
        Route("POST", "api/v2/logs/ingest", open = true) { c ->
            c.json.asJsonArray.forEach { data.list("telemetryLogs").add(it) }
            Unit
        },

        // em-api-gateway.school.example: a supporting document of a task, by the name in its newUrl
        Route("GET", "{document}") { c ->
            data.obj("tasks").entrySet().flatMap { it.value.asJsonObject.arr("documents") }.map { it.asJsonObject }
                .firstOrNull { it.str("newUrl") == c["document"] }?.let { Reply(200, pdf(it.str("title")!!), "application/pdf") }
        },
    )

    private fun student(username: String) = students.optObj(username)

    /** Keeps the marks a study plan activity is posted with for its student, and returns the activity's record. */
    private fun markActivity(c: Call): JsonObject? {
        val activities = student(c["username"])?.obj("activities")?.list(c["studyPlanId"]) ?: return null
        val old = activities.map { it.asJsonObject }.firstOrNull { it.str("activityId") == c["activityId"] }
        val activity = old ?: JsonObject().also { activities.add(it) }
        return activity.apply {
            addProperty("activityId", c["activityId"])
            addProperty("activityIsCompleted", c["isCompleted"].toBoolean())
            addProperty("activityIsSkipped", c["isSkipped"].toBoolean())
            addProperty("subjectId", c["subjectId"])
            addProperty("topicId", c["topicId"])
            addProperty("userActivityDate", Instant.now().toString())
            addProperty("userActivityId", old?.str("userActivityId") ?: UUID.randomUUID().toString())
            addProperty("username", c["username"])
        }
    }

    private fun byPidm(pidm: String) = students.entrySet().map { it.value.asJsonObject }.firstOrNull { it.obj("profile").str("pidm") == pidm }
    private fun profiles(matches: (JsonObject) -> Boolean) =
        JsonArray().apply { students.entrySet().map { it.value.asJsonObject.obj("profile") }.filter(matches).forEach { add(it) } }
    /** "5.10.2" as a number that orders versions: three parts of up to three digits each. */
    private fun version(text: String) = text.split('.').map { it.toLong() }.plus(listOf(0L, 0L)).take(3).fold(0L) { n, part -> n * 1000 + part }
    private fun byId(id: String) = student(id) ?: byPidm(id)
        ?: students.entrySet().map { it.value.asJsonObject }.firstOrNull { it.obj("profile").str("studentId") == id }
    private fun mentor(pidm: String) = data.arr("mentors").map { it.asJsonObject }.firstOrNull { it.str("pidm") == pidm }
    private fun mentorByRecord(id: String) = data.arr("mentors").map { it.asJsonObject }.firstOrNull { it.str("salesforceId") == id }

    /** The agent online for a chat button, if one is. */
    private fun agent(buttonId: String?) =
        data.arr("liveAgents").map { it.asJsonObject }.firstOrNull { a -> a.bool("online") == true && a.arr("buttonIds").any { it.asString == buttonId } }
    private fun chatSessions() = data.arr("liveAgentSessions").map { it.asJsonObject }
    /** The signed-in student's chat session that the call's sessionKey and affinityToken headers name. */
    private fun chatSession(c: Call) = chatSessions().firstOrNull {
        it.str("sessionKey") == c.header("sessionKey") && it.str("affinityToken") == c.header("affinityToken") && it.str("username") == c.username
    }
    private fun chatEvent(type: String, message: JsonObject.() -> Unit) =
        JsonObject().apply { addProperty("type", type); add("message", JsonObject().apply(message)) }
    private fun noChatSession() = Reply.error(403, "invalid_session", "No chat session has this key and affinity token")
    private fun chatEnded() = Reply.error(403, "session_ended", "The chat session has ended")

    /** A session asked for a chat and waiting on its button meets the agent online there: ChatEstablished, then the agent's messages. */
    private fun establish(session: JsonObject) {
        if (session.has("agent") || session.bool("ended") == true) return
        val agent = agent(session.optObj("request")?.str("buttonId") ?: return) ?: return
        session.addProperty("agent", agent.str("name"))
        session.list("events").add(chatEvent("ChatEstablished") { addProperty("name", agent.str("name")) })
        agent.arr("messages").forEach { text ->
            session.list("events").add(chatEvent("ChatMessage") { addProperty("name", agent.str("name")); add("text", text) })
        }
    }

    private fun putNotificationSettings(s: JsonObject, c: Call): Unit {
        val categories = s.obj("notificationSettings").obj("categorySettings")
        c.json.asJsonArray.map { it.asJsonObject }.forEach { setting ->
            val channels = categories.optObj(setting.str("categoryId"))?.obj("channelSettings")
                ?: throw IllegalArgumentException("Unknown category ${setting.str("categoryId")}")
            channels.addProperty("app", setting.get("appEnabled").asBoolean)
            channels.addProperty("sms", setting.get("smsEnabled").asBoolean)
        }
    }

    /**
     * A mailing address in postal form: upper case, single spaces, no periods or commas, street words and directions
     * in their standard abbreviations, a ZIP+4 written 12345-6789; with an errorText when it lacks a street, a city,
     * a two-letter state or a ZIP code.
     */
    private fun validatedAddress(sent: JsonObject): JsonObject {
        fun clean(key: String) = sent.str(key).orEmpty().uppercase(Locale.US).replace(Regex("[.,]"), " ").trim().replace(Regex("\\s+"), " ")
        fun street(key: String) = clean(key).split(' ').joinToString(" ") { STREET_WORDS[it] ?: it }
        val zip = clean("zipCode").filter { it.isDigit() }.let { if (it.length == 9) it.take(5) + "-" + it.drop(5) else it }
        val fields = JsonObject().apply {
            addProperty("line1", street("line1")); addProperty("line2", street("line2"))
            addProperty("city", clean("city")); addProperty("state", clean("state")); addProperty("zipCode", zip)
        }
        val missing = listOfNotNull(
            "street".takeIf { fields.str("line1").isNullOrEmpty() }, "city".takeIf { fields.str("city").isNullOrEmpty() },
            "state".takeIf { !fields.str("state")!!.matches(Regex("[A-Z]{2}")) }, "ZIP code".takeIf { !zip.matches(Regex("\\d{5}(-\\d{4})?")) }
        )
        return JsonObject().apply {
            add("fields", fields)
            if (missing.isNotEmpty()) addProperty("errorText", "The address has no valid ${missing.joinToString(", ")}.")
        }
    }

    private fun person(username: String, s: JsonObject) = JsonObject().apply {
        val profile = s.obj("profile")
        addProperty("pidm", profile.get("pidm").asLong)
        addProperty("username", username)
        for (key in listOf("studentId", "firstName", "middleName", "lastName", "personType", "streetLine1", "streetLine2",
            "city", "state", "zipCode", "primaryPhone", "mobilePhone", "preferredEmail")) {
            profile.get(key)?.takeIf { !it.isJsonNull }?.let { add(key, it) }
        }
        addProperty("isEmployee", false)
        addProperty("isMinor", false)
        addProperty("emailProvider", if (s.str("emailProvider") == "gmail") "Google" else "Microsoft")
        addProperty("personRoleType", "STUDENT")
    }

    /** The degree plan with its sums worked out from its terms. */
    private fun degreePlan(s: JsonObject): JsonObject? {
        val plan = s.optObj("degreePlan")?.deepCopy() ?: return null
        val pidm = s.obj("profile").str("pidm")
        val terms = plan.arr("terms").map { it.asJsonObject }
        fun cus(courses: List<JsonObject>) = courses.filter { it.bool("completed") == true }.sumOf { it.get("competencyUnits").asDouble }.toInt()
        terms.forEach { term ->
            term.addProperty("pidm", pidm)
            term.arr("courses").forEach { it.asJsonObject.addProperty("pidm", pidm) }
            term.addProperty("totalCus", term.arr("courses").sumOf { it.asJsonObject.get("competencyUnits").asDouble })
        }
        val all = terms.flatMap { t -> t.arr("courses").map { it.asJsonObject } }
        plan.addProperty("pidm", pidm)
        plan.addProperty("completedCus", cus(all))
        plan.addProperty("earnedCus", cus(all) + (plan.int("transferCus") ?: 0))
        plan.addProperty("currentTermCompletedCus", cus(terms.filter { it.bool("current") == true }.flatMap { t -> t.arr("courses").map { it.asJsonObject } }))
        plan.addProperty("numberOfCompletedTerms", terms.count { it.bool("completed") == true })
        return plan
    }

    private fun programProgress(s: JsonObject): JsonObject? {
        val plan = degreePlan(s) ?: return null
        val program = s.obj("program")
        val total = program.get("totalProgramCu").asInt
        val earned = plan.get("earnedCus").asInt
        val current = plan.arr("terms").map { it.asJsonObject }.firstOrNull { it.bool("current") == true }
        val daysLeft = current?.let { ChronoUnit.DAYS.between(LocalDate.now(ZoneOffset.UTC), LocalDate.parse(it.str("endDate"))).toInt() } ?: 0
        val pidm = s.obj("profile").str("pidm")
        return JsonObject().apply {
            addProperty("id", pidm!!.toInt())
            addProperty("pidm", pidm)
            addProperty("daysLeftInTerm", daysLeft)
            addProperty("weeksLeftInTerm", daysLeft / 7)
            addProperty("currentTermToNearestTenth", current?.let { "%.1f".format(Locale.US, it.get("termNumber").asDouble) })
            addProperty("earnedCu", earned)
            addProperty("progressCuPct", 100.0 * earned / total)
            add("programProgress", program.deepCopy().apply {
                addProperty("pidm", pidm)
                // as the degree progress screen reads it: month and year, "June 2028"
                addProperty("plannedGraduationDate", LocalDate.parse(program.str("plannedGraduationDate"))
                    .format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.US)))
                addProperty("currentTermCode", current?.str("termCode"))
                addProperty("completedCu", plan.get("completedCus").asInt)
                addProperty("transferCu", plan.int("transferCus") ?: 0)
                addProperty("remainingCu", total - earned)
                addProperty("attemptedCu", plan.arr("terms").sumOf { t -> t.asJsonObject.get("totalCus").asDouble })
                addProperty("totalTerms", plan.arr("terms").size().toString())
                addProperty("termsCompleted", plan.get("numberOfCompletedTerms").asString)
            })
        }
    }

    /** The student's engagement with a course of the degree plan; started when the student has started it. */
    private fun engagement(s: JsonObject, cvid: String): JsonObject? {
        val terms = s.optObj("degreePlan")?.arr("terms")?.map { it.asJsonObject } ?: return null
        val term = terms.firstOrNull { t -> t.arr("courses").any { it.asJsonObject.str("courseVersionId") == cvid } } ?: return null
        val course = term.arr("courses").map { it.asJsonObject }.first { it.str("courseVersionId") == cvid }
        val started = s.list("started").map { it.asJsonObject }.firstOrNull { it.str("courseVersionId") == cvid }
        return JsonObject().apply {
            addProperty("pidm", s.obj("profile").get("pidm").asLong)
            addProperty("title", course.str("title"))
            addProperty("courseCode", course.str("courseCode"))
            addProperty("courseVersionID", cvid.toLong())
            addProperty("startTerm", term.str("termCode"))
            addProperty("viewState", if (started != null) "started" else "preview")
            started?.let { addProperty("startDate", it.str("startDate")) }
            addProperty("canStart", started == null && term.bool("current") == true)
            addProperty("toggleFeature", true)
        }
    }

    private fun cohort(cvid: String, id: String?) =
        data.obj("cohorts").optArr(cvid)?.map { it.asJsonObject }?.firstOrNull { it.str("id") == id }

    private fun enrollment(s: JsonObject, cohortId: String?) =
        s.list("cohortEnrollments").map { it.asJsonObject }.firstOrNull { it.str("cohortId") == cohortId }

    /** A cohort as the student sees it: with the enrolment and its session when enrolled. */
    private fun cohortView(s: JsonObject, cohort: JsonObject) = cohort.deepCopy().apply {
        enrollment(s, cohort.str("id"))?.let { e ->
            addProperty("enrollmentId", e.str("enrollmentId"))
            addProperty("sessionId", e.str("sessionId"))
            // the enrolled session's id, as the app's cohort screens match it against their sessions
            addProperty("enrolledSession", e.str("sessionId"))
        }
    }

    private fun changed(message: String, cohort: JsonObject?) = JsonObject().apply {
        addProperty("message", message)
        cohort?.let { add("change", it) }
    }

    /** Exam start times of a day: on the hour, 8 AM to 5 PM, at the offset of the given time. */
    private fun examTimes(day: OffsetDateTime) = (8..17).map { h -> day.toLocalDate().atTime(LocalTime.of(h, 0)).atOffset(day.offset) }

    /** Whether a student has an exam of this code booked at that time. */
    private fun isExamTaken(code: String, time: Instant) = students.entrySet().any { (_, s) ->
        assessment(s.asJsonObject) { it.str("assessmentCode") == code }?.let(::openAttempt)?.get("scheduleDate")?.asLong == time.epochSecond
    }

    private fun assessment(s: JsonObject, which: (JsonObject) -> Boolean) =
        s.obj("assessments").entrySet().flatMap { it.value.asJsonArray }.map { it.asJsonObject }.firstOrNull(which)

    /** The scheduled attempt that has no result yet. */
    private fun openAttempt(item: JsonObject) = item.optObj("history")?.arr("attempts")?.map { it.asJsonObject }
        ?.firstOrNull { it.get("resultDate") == null && it.str("status") == "Scheduled" }

    /** Books the exam: a new scheduled attempt, or the open one moved to the new time. */
    private fun schedule(item: JsonObject, time: OffsetDateTime) {
        val history = item.optObj("history") ?: JsonObject().also {
            item.add("history", it)
            it.addProperty("assessmentCode", item.str("assessmentCode"))
            it.addProperty("type", item.str("assessmentType"))
            it.addProperty("enrolled", true)
        }
        val attempts = history.list("attempts")
        val attempt = openAttempt(item) ?: JsonObject().also {
            it.addProperty("attemptNumber", attempts.size() + 1)
            attempts.add(it)
        }
        attempt.addProperty("status", "Scheduled")
        attempt.addProperty("scheduleDate", time.toEpochSecond())
        attempt.addProperty("scheduleDateStr", time.format(DateTimeFormatter.ofPattern("MM/dd/yyyy hh:mm a", Locale.US)))
        history.addProperty("numberOfAttempts", attempts.size())
        history.addProperty("state", "scheduled")
        item.addProperty("assessmentStateStr", "Scheduled")
        item.addProperty("assessmentState", "SCHEDULED")
        item.obj("uiState").addProperty("mobileState", "buttonReschedule")
    }

    /** Free start times of a mentor between two instants: the office hours in steps of the length, less booked ones. */
    private fun freeSlots(mentor: JsonObject, minutes: Int, from: Instant, to: Instant): List<OffsetDateTime> {
        val booked = mentor.list("appointments").map { it.asJsonObject.get("unixStartTime").asLong }.toSet()
        val shifts = mentor.optObj("officeHours")?.arr("Shift")?.map { it.asJsonObject } ?: return emptyList()
        return shifts.flatMap { shift ->
            val offset = ZoneOffset.of(shift.str("Offset"))
            val day = DayOfWeek.valueOf(shift.obj("Start").str("Day")!!.uppercase())
            val start = LocalTime.parse(shift.obj("Start").str("Time"))
            val end = LocalTime.parse(shift.obj("End").str("Time"))
            generateSequence(from.atOffset(offset).toLocalDate()) { it.plusDays(1) }
                .takeWhile { !it.atStartOfDay().atOffset(offset).toInstant().isAfter(to) }
                .filter { it.dayOfWeek == day }
                .flatMap { date -> generateSequence(date.atTime(start).atOffset(offset)) { it.plusMinutes(minutes.toLong()) }
                    .takeWhile { !it.toLocalTime().plusMinutes(minutes.toLong()).isAfter(end) && it.toLocalDate() == date } }
                .filter { !it.toInstant().isBefore(from) && it.toInstant().isBefore(to) && it.toEpochSecond() !in booked }
                .toList()
        }.sortedBy { it.toInstant() }
    }

    /** The EMA summary of an assessment: its tasks, each with the state of the student's latest submission. */
    private fun emaSummary(s: JsonObject, assessmentId: String): JsonObject? {
        val item = assessment(s) { it.get("assessmentId").asString == assessmentId } ?: return null
        val tasks = data.obj("tasks").entrySet().map { it.value.asJsonObject }.filter { it.get("emaAssessmentId").asString == assessmentId }
        return JsonObject().apply {
            add("assessment", JsonObject().apply {
                addProperty("assessmentId", assessmentId.toInt())
                addProperty("assessmentCode", item.str("assessmentCode"))
                addProperty("assessmentName", item.str("assessmentTitle"))
                addProperty("assessmentType", item.str("assessmentType"))
                addProperty("courseCode", item.str("courseCode"))
                addProperty("studentId", s.obj("profile").str("studentId"))
                add("tasks", JsonArray().apply {
                    tasks.forEach { task ->
                        val latest = s.arr("submissions").map { it.asJsonObject }.filter { it.get("taskId").asInt == task.get("taskId").asInt }
                            .maxByOrNull { it.get("attempt").asInt }
                        add(JsonObject().apply {
                            addProperty("taskId", task.get("taskId").asString)
                            addProperty("taskName", task.str("taskName"))
                            addProperty("taskOrder", task.get("taskOrder").asInt)
                            // the summary's status is the submission's numeric code, as both EMA screens read it
                            latest?.let { addProperty("status", it.str("status")) }
                            addProperty("studentStatus", latest?.str("studentStatus") ?: "Not Submitted")
                            latest?.let { for (date in listOf("dateCreated", "dateEstimated", "dateUpdated")) add(date, it.get(date)) }
                            add("assessmentCoursePageUrls", JsonObject().apply {
                                addProperty("taskOverviewPage", "https://portal.example/ema/tasks/${task.get("taskId").asString}/overview")
                            })
                        })
                    }
                })
            })
        }
    }

    companion object {
        private val TIME = DateTimeFormatter.ofPattern("hh:mm a", Locale.US)
        /** How long a chat poll waits for an event (the app's calls time out after 20 seconds). */
        private const val CHAT_POLL_SECONDS = 10
        /** Street words and directions in their postal abbreviations. */
        private val STREET_WORDS = mapOf(
            "STREET" to "ST", "ROAD" to "RD", "AVENUE" to "AVE", "BOULEVARD" to "BLVD", "DRIVE" to "DR", "LANE" to "LN",
            "COURT" to "CT", "PLACE" to "PL", "CIRCLE" to "CIR", "PARKWAY" to "PKWY", "HIGHWAY" to "HWY", "TERRACE" to "TER",
            "APARTMENT" to "APT", "SUITE" to "STE", "NORTH" to "N", "SOUTH" to "S", "EAST" to "E", "WEST" to "W"
        )

        /** A one-page PDF that shows one line of text. */
        fun pdf(text: String): ByteArray {
            val safe = text.replace(Regex("[()\\\\]"), "")
            val stream = "BT /F1 18 Tf 72 720 Td ($safe) Tj ET"
            val objects = listOf(
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length ${stream.length} >>\nstream\n$stream\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"
            )
            val out = StringBuilder("%PDF-1.4\n")
            val offsets = objects.mapIndexed { i, o -> out.length.also { out.append("${i + 1} 0 obj\n$o\nendobj\n") } }
            val xref = out.length
            out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
            offsets.forEach { out.append("%010d 00000 n \n".format(it)) }
            out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
            return out.toString().toByteArray(Charsets.ISO_8859_1)
        }

        /** A 64x64 portrait placeholder in a colour taken from the name. */
        fun png(name: String): ByteArray {
            val image = java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB)
            val colour = java.awt.Color.getHSBColor((name.hashCode() and 0xff) / 255f, 0.5f, 0.8f).rgb
            for (x in 0 until 64) for (y in 0 until 64) image.setRGB(x, y, colour)
            return java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(image, "png", it) }.toByteArray()
        }
    }
}

private fun JsonObject.obj(key: String): JsonObject = optObj(key) ?: JsonObject().also { add(key, it) }
private fun JsonObject.optObj(key: String?): JsonObject? = get(key)?.takeIf { it.isJsonObject }?.asJsonObject
private fun JsonObject.arr(key: String): JsonArray = optArr(key) ?: JsonArray()
private fun JsonObject.optArr(key: String): JsonArray? = get(key)?.takeIf { it.isJsonArray }?.asJsonArray
private fun JsonObject.list(key: String): JsonArray = optArr(key) ?: JsonArray().also { add(key, it) }
private fun JsonObject.str(key: String): String? = get(key)?.takeIf { !it.isJsonNull }?.asString
private fun JsonObject.bool(key: String): Boolean? = get(key)?.takeIf { !it.isJsonNull }?.asBoolean
private fun JsonObject.int(key: String): Int? = get(key)?.takeIf { !it.isJsonNull }?.asInt
