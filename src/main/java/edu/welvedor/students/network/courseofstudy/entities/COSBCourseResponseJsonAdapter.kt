/*
 * Turns a JSON object into a COSBCourseResponse and back, handing each of its fifteen values to a
 * Moshi adapter for that value's type. On reading, each recognised key stores its value in a local
 * variable and clears one bit in a mask. If every key was present, the object is built through its
 * normal constructor; otherwise a defaults-aware constructor is found by reflection and cached. On
 * writing, all fifteen keys are written in a fixed order.
 */
package edu.welvedor.students.network.courseofstudy.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The options table, the `when` branches in fromJson, the mask bits and the reflective
 * constructor's parameter list all share one field order, so adding a property means updating all
 * four together.
 */
class COSBCourseResponseJsonAdapter(moshi: Moshi) : JsonAdapter<COSBCourseResponse>() {

    /**
     * A key's position in this list is the index that selectName returns. For example,
     * "pamsCourseVersion" is index 11 and is handled by branch 11, which clears bit 11.
     */
    private val options =
        JsonReader.Options.of("courseTitle", "courseIntro",
            "competencies", "courseVideos",
            "courseVideo", "courseURL",
            "courseVendor", "vendorTitle",
            "pamsCode", "pamsTitle",
            "pamsAssessments", "pamsCourseVersion",
            "courseTools", "vendorDescription",
            "courseFeedbackURL")

    /**
     * Nine string properties share this one adapter, since Moshi adapters hold no per-read state.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "courseTitle")

    private val nullableListOfNullableCompetencyAdapter =
        moshi.adapter<List<Competency?>?>(Types.newParameterizedType(List::class.java, Competency::class.java),
            emptySet(), "competencies")

    private val nullableListOfNullableCourseVideoAdapter =
        moshi.adapter<List<CourseVideo?>?>(Types.newParameterizedType(List::class.java, CourseVideo::class.java),
            emptySet(), "courseVideos")

    private val nullableCourseVideoAdapter: JsonAdapter<CourseVideo?> = moshi.adapter(CourseVideo::class.java, emptySet(), "courseVideo")

    private val nullableListOfNullablePamsAssessmentAdapter =
        moshi.adapter<List<PamsAssessment?>?>(Types.newParameterizedType(List::class.java, PamsAssessment::class.java),
            emptySet(), "pamsAssessments")

    /**
     * The boxed Integer type is used here so that a JSON null can be read into pamsCourseVersion,
     * which a primitive int could not hold.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "pamsCourseVersion")

    /**
     * The property name given here differs from its JSON key "courseTools", which is listed at
     * index 12 in options.
     */
    private val nullableListOfNullableCourseToolsAdapter =
        moshi.adapter<List<CourseTools?>?>(Types.newParameterizedType(List::class.java, CourseTools::class.java),
            emptySet(), "coSbV2CourseToolEntities")

    /**
     * The constructor is looked up only on the first read with a missing key and is reused after
     * that. If two threads read at the same moment, both may look it up, and the later store
     * replaces the earlier one.
     */
    @Volatile
    private var constructorRef: Constructor<COSBCourseResponse>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("COSBCourseResponse").append(')')
    }

    /**
     * Fails with the reader's exception if the input is not an object. If the same key appears
     * twice, the later value wins.
     */
    override fun fromJson(reader: JsonReader): COSBCourseResponse {
        var courseTitle: String? = null
        var courseIntro: String? = null
        var competencies: List<Competency?>? = null
        var courseVideos: List<CourseVideo?>? = null
        var courseVideo: CourseVideo? = null
        var courseURL: String? = null
        var courseVendor: String? = null
        var vendorTitle: String? = null
        var pamsCode: String? = null
        var pamsTitle: String? = null
        var pamsAssessments: List<PamsAssessment?>? = null
        var pamsCourseVersion: Int? = null
        var coSbV2CourseToolEntities: List<CourseTools?>? = null
        var vendorDescription: String? = null
        var courseFeedbackURL: String? = null
        // Every bit starts set, which means "absent". Bit n is cleared when option n is read, even
        // if its value is JSON null, so an explicit null overrides the property's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    courseTitle = nullableStringAdapter.fromJson(reader).also {
                        // 0xfffffffe is every bit except bit 0, so this clears only the
                        // courseTitle bit.
                        mask0 = mask0 and 0xfffffffe.toInt()
                    }
                }
                1 -> {
                    courseIntro = nullableStringAdapter.fromJson(reader).also {
                        mask0 = mask0 and 0xfffffffd.toInt()
                    }
                }
                2 -> {
                    competencies = nullableListOfNullableCompetencyAdapter.fromJson(reader).also {
                        mask0 = mask0 and 0xfffffffb.toInt()
                    }
                }
                3 -> {
                    courseVideos = nullableListOfNullableCourseVideoAdapter.fromJson(reader).also {
                        mask0 = mask0 and 0xfffffff7.toInt()
                    }
                }
                4 -> {
                    courseVideo = nullableCourseVideoAdapter.fromJson(reader).also {
                        mask0 = mask0 and 0xffffffef.toInt()
                    }
                }
                5 -> {
                    courseURL = nullableStringAdapter.fromJson(reader).also {
                        mask0 = mask0 and 0xffffffdf.toInt()
                    }
                }
                6 -> {
                    courseVendor = nullableStringAdapter.fromJson(reader).also {
                        mask0 = mask0 and 0xffffffbf.toInt()
                    }
                }
                7 -> {
                    vendorTitle = nullableStringAdapter.fromJson(reader).also {
                        mask0 = mask0 and 0xffffff7f.toInt()
                    }
                }
                8 -> {
                    pamsCode = nullableStringAdapter.fromJson(reader).also {
                        mask0 = mask0 and 0xfffffeff.toInt()
                    }
                }
                9 -> {
                    pamsTitle = nullableStringAdapter.fromJson(reader).also {
                        mask0 = mask0 and 0xfffffdff.toInt()
                    }
                }
                10 -> {
                    pamsAssessments = nullableListOfNullablePamsAssessmentAdapter.fromJson(reader).also {
                        mask0 = mask0 and 0xfffffbff.toInt()
                    }
                }
                11 -> {
                    pamsCourseVersion = nullableIntAdapter.fromJson(reader).also {
                        mask0 = mask0 and 0xfffff7ff.toInt()
                    }
                }
                12 -> {
                    coSbV2CourseToolEntities = nullableListOfNullableCourseToolsAdapter.fromJson(reader).also {
                        mask0 = mask0 and 0xffffefff.toInt()
                    }
                }
                13 -> {
                    vendorDescription = nullableStringAdapter.fromJson(reader).also {
                        mask0 = mask0 and 0xffffdfff.toInt()
                    }
                }
                14 -> {
                    courseFeedbackURL = nullableStringAdapter.fromJson(reader).also {
                        mask0 = mask0 and 0xffffbfff.toInt()
                    }
                }
            }
        }
        reader.endObject()
        // With all fifteen keys seen, bits 0 to 14 are clear and the mask equals 0xffff8000. If
        // only courseIntro is missing, bit 1 stays set, so the mask is 0xffff8002 and the else
        // branch runs.
        return if (mask0 == 0xffff8000.toInt()) {

            COSBCourseResponse(courseTitle = courseTitle,
                courseIntro = courseIntro,
                competencies = competencies,
                courseVideos = courseVideos,
                courseVideo = courseVideo,
                courseURL = courseURL,
                courseVendor = courseVendor,
                vendorTitle = vendorTitle,
                pamsCode = pamsCode,
                pamsTitle = pamsTitle,
                pamsAssessments = pamsAssessments,
                pamsCourseVersion = pamsCourseVersion,
                coSbV2CourseToolEntities = coSbV2CourseToolEntities,
                vendorDescription = vendorDescription,
                courseFeedbackURL = courseFeedbackURL)
        } else {
            // Some properties were absent: go through the synthetic constructor that applies defaults by mask
            val localConstructor: Constructor<COSBCourseResponse> = this.constructorRef
                ?: COSBCourseResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    List::class.java, List::class.java, CourseVideo::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    List::class.java, Int::class.javaObjectType, List::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The bits that are still set tell the constructor which parameters take their
            // declared default. The trailing null fills the marker parameter that sits after the
            // mask.
            localConstructor.newInstance(courseTitle,
                courseIntro,
                competencies,
                courseVideos,
                courseVideo,
                courseURL,
                courseVendor,
                vendorTitle,
                pamsCode,
                pamsTitle,
                pamsAssessments,
                pamsCourseVersion,
                coSbV2CourseToolEntities,
                vendorDescription,
                courseFeedbackURL,
                mask0,
                null)
        }
    }

    /**
     * Unlike fromJson, this never skips a property. Null properties are handed to their adapters
     * as null, and the writer's settings decide how they are emitted.
     */
    override fun toJson(writer: JsonWriter, value_: COSBCourseResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("courseTitle")
        nullableStringAdapter.toJson(writer, value_.courseTitle)
        writer.name("courseIntro")
        nullableStringAdapter.toJson(writer, value_.courseIntro)
        writer.name("competencies")
        nullableListOfNullableCompetencyAdapter.toJson(writer, value_.competencies)
        writer.name("courseVideos")
        nullableListOfNullableCourseVideoAdapter.toJson(writer, value_.courseVideos)
        writer.name("courseVideo")
        nullableCourseVideoAdapter.toJson(writer, value_.courseVideo)
        writer.name("courseURL")
        nullableStringAdapter.toJson(writer, value_.courseURL)
        writer.name("courseVendor")
        nullableStringAdapter.toJson(writer, value_.courseVendor)
        writer.name("vendorTitle")
        nullableStringAdapter.toJson(writer, value_.vendorTitle)
        writer.name("pamsCode")
        nullableStringAdapter.toJson(writer, value_.pamsCode)
        writer.name("pamsTitle")
        nullableStringAdapter.toJson(writer, value_.pamsTitle)
        writer.name("pamsAssessments")
        nullableListOfNullablePamsAssessmentAdapter.toJson(writer, value_.pamsAssessments)
        writer.name("pamsCourseVersion")
        nullableIntAdapter.toJson(writer, value_.pamsCourseVersion)
        // The property is written under the key "courseTools", which matches option 12 so that a
        // write followed by a read gives back the same value.
        writer.name("courseTools")
        nullableListOfNullableCourseToolsAdapter.toJson(writer, value_.coSbV2CourseToolEntities)
        writer.name("vendorDescription")
        nullableStringAdapter.toJson(writer, value_.vendorDescription)
        writer.name("courseFeedbackURL")
        nullableStringAdapter.toJson(writer, value_.courseFeedbackURL)
        writer.endObject()
    }
}
