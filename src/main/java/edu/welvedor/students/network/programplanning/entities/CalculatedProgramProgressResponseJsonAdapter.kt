/*
 * Converts CalculatedProgramProgressResponse to and from JSON objects by hand, with no reflection
 * over properties. fromJson matches each key against a fixed option list, reads it with one of
 * four delegate adapters and records which keys it saw in a bitmask. When all eight keys were
 * present it calls the normal constructor. Otherwise it calls the Kotlin default-arguments
 * constructor, which it looks up once and caches. toJson writes the same eight names in a fixed
 * order.
 */
package edu.welvedor.students.network.programplanning.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ```
 * JsonAdapter for [CalculatedProgramProgressResponse].
 * ```
 */
public class CalculatedProgramProgressResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CalculatedProgramProgressResponse>() {
    /**
     * selectName returns the position of a key in this list, so the order here must match the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "daysLeftInTerm",
            "weeksLeftInTerm", "currentTermToNearestTenth", "progressCuPct", "earnedCu", "pidm",
            "programProgress")

    /**
     * One Int adapter serves id, daysLeftInTerm, weeksLeftInTerm and earnedCu; the last argument
     * only names the field for Moshi's error messages.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "id")

    /**
     * Shared by currentTermToNearestTenth and pidm.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "currentTermToNearestTenth")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "progressCuPct")

    /**
     * Delegates the nested object to whatever adapter the Moshi instance provides for
     * ProgramProgress.
     */
    private val nullableProgramProgressAdapter: JsonAdapter<ProgramProgress?> =
            moshi.adapter(ProgramProgress::class.java, emptySet(), "programProgress")

    /**
     * Caches the default-arguments constructor after the first partial object; Volatile makes the
     * stored reference visible to other threads, and a race only means two threads may both look
     * it up.
     */
    @Volatile
    private var constructorRef: Constructor<CalculatedProgramProgressResponse>? = null

    override fun toString(): String = buildString(55) {
            append("GeneratedJsonAdapter(").append("CalculatedProgramProgressResponse").append(')') }

    /**
     * Unknown keys are ignored, an explicit JSON null still counts as present, and a repeated key
     * keeps its last value.
     */
    override fun fromJson(reader: JsonReader): CalculatedProgramProgressResponse? {
        var result: CalculatedProgramProgressResponse? = null
        // Starts with all 32 bits set; bit n is cleared when the key at options index n is read,
        // so a set bit means the default applies.
        var mask0 = -1
        var id: Int? = null
        var daysLeftInTerm: Int? = null
        var weeksLeftInTerm: Int? = null
        var currentTermToNearestTenth: String? = null
        var progressCuPct: Double? = null
        var earnedCu: Int? = null
        var pidm: String? = null
        var programProgress: ProgramProgress? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value is skipped too so the reader stays positioned at the next name.
                    reader.skipValue()
                }
                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    daysLeftInTerm = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    weeksLeftInTerm = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    currentTermToNearestTenth = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    progressCuPct = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    earnedCu = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    pidm = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    programProgress = nullableProgramProgressAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
            }
        }
        reader.endObject()
        // All eight low bits cleared means every key was seen. For example, an object with only id
        // and pidm leaves mask0 as -1 with bits 0x01 and 0x40 cleared, which is not equal, so the
        // else branch runs.
        if (mask0 == 0xffffff00.toInt()) {
            result = CalculatedProgramProgressResponse(
                id = id,
                daysLeftInTerm = daysLeftInTerm,
                weeksLeftInTerm = weeksLeftInTerm,
                currentTermToNearestTenth = currentTermToNearestTenth,
                progressCuPct = progressCuPct,
                earnedCu = earnedCu,
                pidm = pidm,
                programProgress = programProgress
            )
        } else {
            // Parameter list is the eight property types, then the Int mask and the marker type
            // that Kotlin adds to a constructor with default arguments.
            val localConstructor: Constructor<CalculatedProgramProgressResponse>? =
                    this.constructorRef ?:
                    CalculatedProgramProgressResponse::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
                            String::class.java, Double::class.javaObjectType,
                    Int::class.javaObjectType, String::class.java, ProgramProgress::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also {
                this.constructorRef = it }
            // Passes mask0 so each property whose bit is still set takes its declared default,
            // null here, and null fills the marker slot.
            val resultInstance: CalculatedProgramProgressResponse =
                    localConstructor!!.newInstance(id, daysLeftInTerm, weeksLeftInTerm,
                            currentTermToNearestTenth, progressCuPct, earnedCu, pidm,
                            programProgress, mask0, null)
            result = resultInstance
        }
        return result
    }

    /**
     * Writes all eight names even when a value is null; the writer's null handling decides whether
     * those pairs appear.
     */
    override fun toJson(writer: JsonWriter, value: CalculatedProgramProgressResponse?) {
        // A null response object is rejected here instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("daysLeftInTerm")
        nullableIntAdapter.toJson(writer, value.daysLeftInTerm)
        writer.name("weeksLeftInTerm")
        nullableIntAdapter.toJson(writer, value.weeksLeftInTerm)
        writer.name("currentTermToNearestTenth")
        nullableStringAdapter.toJson(writer, value.currentTermToNearestTenth)
        writer.name("progressCuPct")
        nullableDoubleAdapter.toJson(writer, value.progressCuPct)
        writer.name("earnedCu")
        nullableIntAdapter.toJson(writer, value.earnedCu)
        writer.name("pidm")
        nullableStringAdapter.toJson(writer, value.pidm)
        writer.name("programProgress")
        nullableProgramProgressAdapter.toJson(writer, value.programProgress)
        writer.endObject()
    }
}
