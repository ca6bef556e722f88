/*
 * Converts between JSON objects and EvaluationReportAspect with hand-written field handling.
 * fromJson matches each name against a fixed options table and reads the value with one of two
 * shared nullable adapters. It also records in a bitmask which of the ten properties appeared.
 * When all ten appeared, the primary constructor is called directly; otherwise a reflectively
 * found constructor, cached in constructorRef, takes the mask so the missing ones get their
 * declared defaults. toJson writes all ten properties back in a fixed order.
 */
package edu.welvedor.students.network.assessmentTask.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class EvaluationReportAspectJsonAdapter(moshi: Moshi) : JsonAdapter<EvaluationReportAspect>() {
    /**
     * selectName returns a name's index in this list, or -1 for any other name, so this order must
     * match the branch numbers in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("aspectId", "aspectName",
            "aspectOrder", "assignedScore", "attempt", "comments", "evaluationAspectId",
            "evaluationId", "passingScore", "previousScore")

    /**
     * Uses the boxed Integer type so a JSON null reads as Kotlin null; this one instance serves
     * all eight Int properties.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "aspectId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "aspectName")

    @Volatile
    private var constructorRef: Constructor<EvaluationReportAspect>? = null

    override fun toString(): kotlin.String = "GeneratedJsonAdapter(EvaluationReportAspect)"

    override fun fromJson(reader: JsonReader): EvaluationReportAspect {
        var aspectId: Int? = null
        var aspectName: String? = null
        var aspectOrder: Int? = null
        var assignedScore: Int? = null
        var attempt: Int? = null
        var comments: String? = null
        var evaluationAspectId: Int? = null
        var evaluationId: Int? = null
        var passingScore: Int? = null
        var previousScore: Int? = null
        // Starts with every bit set; bit i (0x1 shl i) stands for option i and is cleared when
        // that name is read, even if its value is JSON null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            0 -> {
                aspectId = nullableIntAdapter.fromJson(reader)
                mask0 = mask0 and 0x1.inv()
            }
            1 -> {
                aspectName = nullableStringAdapter.fromJson(reader)
                mask0 = mask0 and 0x2.inv()
            }
            2 -> {
                aspectOrder = nullableIntAdapter.fromJson(reader)
                mask0 = mask0 and 0x4.inv()
            }
            3 -> {
                assignedScore = nullableIntAdapter.fromJson(reader)
                mask0 = mask0 and 0x8.inv()
            }
            4 -> {
                attempt = nullableIntAdapter.fromJson(reader)
                mask0 = mask0 and 0x10.inv()
            }
            5 -> {
                comments = nullableStringAdapter.fromJson(reader)
                mask0 = mask0 and 0x20.inv()
            }
            6 -> {
                evaluationAspectId = nullableIntAdapter.fromJson(reader)
                mask0 = mask0 and 0x40.inv()
            }
            7 -> {
                evaluationId = nullableIntAdapter.fromJson(reader)
                mask0 = mask0 and 0x80.inv()
            }
            8 -> {
                passingScore = nullableIntAdapter.fromJson(reader)
                mask0 = mask0 and 0x100.inv()
            }
            9 -> {
                previousScore = nullableIntAdapter.fromJson(reader)
                mask0 = mask0 and 0x200.inv()
            }
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
            }
        }
        reader.endObject()
        // Clearing the ten low bits of -1 leaves -1024, which happens only when all ten names
        // appeared, so no defaults are needed. Example: an object with only aspectId and comments
        // gives -1 and 0x1.inv() and 0x20.inv() = -34, which takes the reflective path below.
        if (mask0 == -1024) {
            return EvaluationReportAspect(
                    aspectId = aspectId,
                    aspectName = aspectName,
                    aspectOrder = aspectOrder,
                    assignedScore = assignedScore,
                    attempt = attempt,
                    comments = comments,
                    evaluationAspectId = evaluationAspectId,
                    evaluationId = evaluationId,
                    passingScore = passingScore,
                    previousScore = previousScore
            )
        }
        @Suppress("UNCHECKED_CAST")
        var localConstructor = this.constructorRef
        if (localConstructor == null) {
            // Kotlin's synthetic defaults constructor takes the ten properties, then an int mask
            // whose set bits select the declared default for that parameter, then a marker type
            // that keeps its signature apart from the primary one.
            localConstructor = EvaluationReportAspect::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                    String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
                    Int::class.javaObjectType, String::class.java, Int::class.javaObjectType,
                    Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructor
        }
        // mask0 goes in unchanged, so each property absent from the JSON receives its default of
        // null; the marker argument itself is just null.
        return localConstructor.newInstance(
                aspectId,
                aspectName,
                aspectOrder,
                assignedScore,
                attempt,
                comments,
                evaluationAspectId,
                evaluationId,
                passingScore,
                previousScore,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value_: EvaluationReportAspect?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All ten names are written in the same order every time; for a null property, Moshi's
        // writer keeps or drops the name according to its serializeNulls setting.
        writer.beginObject()
        writer.name("aspectId")
        nullableIntAdapter.toJson(writer, value_.aspectId)
        writer.name("aspectName")
        nullableStringAdapter.toJson(writer, value_.aspectName)
        writer.name("aspectOrder")
        nullableIntAdapter.toJson(writer, value_.aspectOrder)
        writer.name("assignedScore")
        nullableIntAdapter.toJson(writer, value_.assignedScore)
        writer.name("attempt")
        nullableIntAdapter.toJson(writer, value_.attempt)
        writer.name("comments")
        nullableStringAdapter.toJson(writer, value_.comments)
        writer.name("evaluationAspectId")
        nullableIntAdapter.toJson(writer, value_.evaluationAspectId)
        writer.name("evaluationId")
        nullableIntAdapter.toJson(writer, value_.evaluationId)
        writer.name("passingScore")
        nullableIntAdapter.toJson(writer, value_.passingScore)
        writer.name("previousScore")
        nullableIntAdapter.toJson(writer, value_.previousScore)
        writer.endObject()
    }
}
