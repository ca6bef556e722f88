/*
 * Converts History to and from a JSON object with Moshi, passing each property to a per-type
 * adapter built once in the constructor. fromJson accepts names in any order, keeps each value in
 * a local, and records in a bit mask which of the eight names appeared. When all eight appear it
 * calls the primary constructor; otherwise it calls the Kotlin default-argument constructor, which
 * it looks up by reflection once and caches. toJson writes all eight names in declaration order.
 */
package edu.welvedor.students.network.assessment.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HistoryJsonAdapter(moshi: Moshi):
        JsonAdapter<History>() {
    /**
     * The position of each name here is the branch number selectName returns in fromJson, so
     * reordering this list means reordering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("assessmentCode", "numberOfAttempts",
            "state", "type", "testAssessmentUrl", "assessmentCenterUrl", "enrolled", "attempts")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "assessmentCode")

    /**
     * The boxed Integer type lets a JSON null come back as null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "numberOfAttempts")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "enrolled")

    /**
     * Built from the parameterized List type so that Moshi resolves an element adapter for
     * AssessmentAttempt.
     */
    private val nullableListOfAssessmentAttemptAdapter: JsonAdapter<List<AssessmentAttempt>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, AssessmentAttempt::class.java),
            emptySet(), "attempts")

    /**
     * Filled the first time fromJson meets a missing name; volatile so other threads see the
     * cached value, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<History>? = null

    /**
     * 29 is the exact length of the string built.
     */
    override fun toString(): String = buildString(29) {
            append("GeneratedJsonAdapter(").append("History").append(')')
        }

    override fun fromJson(reader: JsonReader): History {
        var arg0: String? = null
        var arg1: Int? = null
        var arg2: String? = null
        var arg3: String? = null
        var arg4: String? = null
        var arg5: String? = null
        var arg6: Boolean? = null
        var arg7: List<AssessmentAttempt>? = null
        // A cleared bit marks a field that was present in the JSON
        var stateMask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                -1 -> { // unknown name, skip it
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A name present with a JSON null value still clears its bit, so it counts as
                    // present and stores null.
                    arg0 = nullableStringAdapter.fromJson(reader)
                    stateMask = stateMask and 0x01.inv()
                }
                1 -> {
                    arg1 = nullableIntAdapter.fromJson(reader)
                    stateMask = stateMask and 0x02.inv()
                }
                2 -> {
                    arg2 = nullableStringAdapter.fromJson(reader)
                    stateMask = stateMask and 0x04.inv()
                }
                3 -> {
                    arg3 = nullableStringAdapter.fromJson(reader)
                    stateMask = stateMask and 0x08.inv()
                }
                4 -> {
                    arg4 = nullableStringAdapter.fromJson(reader)
                    stateMask = stateMask and 0x10.inv()
                }
                5 -> {
                    arg5 = nullableStringAdapter.fromJson(reader)
                    stateMask = stateMask and 0x20.inv()
                }
                6 -> {
                    arg6 = nullableBooleanAdapter.fromJson(reader)
                    stateMask = stateMask and 0x40.inv()
                }
                7 -> {
                    arg7 = nullableListOfAssessmentAttemptAdapter.fromJson(reader)
                    stateMask = stateMask and 0x80.inv()
                }
            }
        }

        reader.endObject()

        // All eight fields present: no defaults needed
        if (stateMask == 0xffffff00.toInt()) {
            return History(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7)
        } else {
            // For example, JSON holding only state and attempts clears 0x04 and 0x80, which leaves
            // 0xffffff7b. The bits still set for the other six tell the synthetic constructor to
            // use their declared defaults; its extra Int parameter takes the mask, and its marker
            // slot takes null.
            val localConstructor: Constructor<History> = this.constructorRef
                    ?: History::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaObjectType, String::class.java, String::class.java, String::class.java,
                    String::class.java, Boolean::class.javaObjectType, List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            return localConstructor.newInstance(arg0, arg1, arg2, arg3, arg4, arg5,
                    arg6, arg7, stateMask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: History?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every name is written, even for null properties; whether a null one reaches the output
        // follows the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("assessmentCode")
        nullableStringAdapter.toJson(writer, value_.assessmentCode)
        writer.name("numberOfAttempts")
        nullableIntAdapter.toJson(writer, value_.numberOfAttempts)
        writer.name("state")
        nullableStringAdapter.toJson(writer, value_.state)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("testAssessmentUrl")
        nullableStringAdapter.toJson(writer, value_.testAssessmentUrl)
        writer.name("assessmentCenterUrl")
        nullableStringAdapter.toJson(writer, value_.assessmentCenterUrl)
        writer.name("enrolled")
        nullableBooleanAdapter.toJson(writer, value_.enrolled)
        writer.name("attempts")
        nullableListOfAssessmentAttemptAdapter.toJson(writer, value_.attempts)
        writer.endObject()
    }
}
