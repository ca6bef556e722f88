/*
 * Converts between JSON objects and Evaluation values for Moshi. Reading walks the object's keys
 * once and matches each against a fixed name list. Each value is parsed with one of four cached
 * delegate adapters, and that property's bit is cleared in a 16-bit presence mask. The mask then
 * decides between the plain constructor and a reflective defaults constructor. Writing emits every
 * property under its key in declaration order, and the delegate adapters come from the Moshi
 * instance given at construction.
 */
package edu.welvedor.students.network.assessmentTask.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EvaluationJsonAdapter(moshi: Moshi) : JsonAdapter<Evaluation>() {
    /**
     * Index order is the contract for fromJson: selectName returns a key's position, which picks
     * both the when branch and the mask bit, so inserting or reordering names means renumbering
     * both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("aspects", "attempt",
            "comments", "dateCompleted", "dateStarted", "dateUpdated", "evaluationId",
            "evaluatorFirstName", "evaluatorId", "evaluatorLastName", "minutesSpent", "passed",
            "status", "studentId", "submissionId", "taskId")

    /**
     * The parameterized List<EvaluationReportAspect> type makes element conversion go through
     * whatever adapter Moshi holds for EvaluationReportAspect.
     */
    private val nullableListOfEvaluationReportAspectAdapter:
            JsonAdapter<List<EvaluationReportAspect>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    EvaluationReportAspect::class.java), emptySet(), "aspects")

    /**
     * The boxed Int type lets JSON null come back as null; this adapter is shared by attempt,
     * evaluationId, minutesSpent, submissionId and taskId.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "attempt")

    /**
     * One adapter serves all nine String properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "comments")

    /**
     * Uses the primitive boolean type and serves only passed; fromJson still checks its result for
     * null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "passed")

    /**
     * Caches the defaults constructor found by reflection on first use; volatile makes a stored
     * reference visible to other threads, and a race only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Evaluation>? = null

    /**
     * A fixed label naming the adapted type, independent of any adapter state.
     */
    override fun toString(): String = buildString(32) {
            append("GeneratedJsonAdapter(").append("Evaluation").append(')') }

    override fun fromJson(reader: JsonReader): Evaluation? {
        // Nullable so the parsed value can be checked for null; it starts at false, the same as
        // the property default, and that starting value is ignored whenever the key is absent.
        var passed: Boolean? = false
        reader.beginObject()
        // -1 sets all 32 bits; bit i stands for options index i and stays set while that key is
        // absent, and only the low 16 bits are ever cleared.
        var mask = -1
        var aspects: List<EvaluationReportAspect>? = null
        var attempt: Int? = null
        var comments: String? = null
        var dateCompleted: String? = null
        var dateStarted: String? = null
        var dateUpdated: String? = null
        var evaluationId: Int? = null
        var evaluatorFirstName: String? = null
        var evaluatorId: String? = null
        var evaluatorLastName: String? = null
        var minutesSpent: Int? = null
        var status: String? = null
        var studentId: String? = null
        var submissionId: Int? = null
        var taskId: Int? = null
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name not in the list.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be consumed too, otherwise the next selectName would be
                    // positioned on a value instead of a name.
                    reader.skipValue()
                }
                0 -> {
                    aspects = nullableListOfEvaluationReportAspectAdapter.fromJson(reader)
                    // Clearing bit 0 marks aspects as present even when its JSON value is null, so
                    // an explicit null is passed instead of the default (both are null here). A
                    // repeated key overwrites the earlier value and clears the same bit again.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    attempt = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    comments = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    dateCompleted = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    dateStarted = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    dateUpdated = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    evaluationId = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    evaluatorFirstName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    evaluatorId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    evaluatorLastName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffdff.toInt()
                }
                10 -> {
                    minutesSpent = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffbff.toInt()
                }
                11 -> {
                    passed = booleanAdapter.fromJson(reader)
                    // Unlike every other property, an explicit JSON null for passed is an error
                    // and not a stored null, because the property is a non-null Boolean.
                    if (passed == null) {
                        throw Util.unexpectedNull("passed", "passed", reader)
                    }
                    mask = mask and 0xfffff7ff.toInt()
                }
                12 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffefff.toInt()
                }
                13 -> {
                    studentId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffdfff.toInt()
                }
                14 -> {
                    submissionId = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xffffbfff.toInt()
                }
                15 -> {
                    taskId = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xffff7fff.toInt()
                }
            }
        }
        // Consumes the closing brace so the reader is left positioned after this object for
        // whoever called it.
        reader.endObject()
        // All 16 low bits cleared means every key appeared: -1 with bits 0 to 15 cleared is
        // 0xffff0000. In that case no default is needed and the ordinary constructor is called,
        // and passed!! cannot fail because bit 11 is cleared only after a non-null read.
        if (mask == 0xffff0000.toInt()) {
            return Evaluation(
                    aspects = aspects,
                    attempt = attempt,
                    comments = comments,
                    dateCompleted = dateCompleted,
                    dateStarted = dateStarted,
                    dateUpdated = dateUpdated,
                    evaluationId = evaluationId,
                    evaluatorFirstName = evaluatorFirstName,
                    evaluatorId = evaluatorId,
                    evaluatorLastName = evaluatorLastName,
                    minutesSpent = minutesSpent,
                    passed = passed!!,
                    status = status,
                    studentId = studentId,
                    submissionId = submissionId,
                    taskId = taskId
            )
        } else {
            // Kotlin's synthetic defaults constructor takes the 16 properties, then an int bitmask
            // of the parameters to default, then a DefaultConstructorMarker. Its parameter types
            // must match the property types exactly, with primitive boolean for passed.
            @Suppress("UNCHECKED_CAST")  // Constructor is synthetic and has correct types.
                    val localContructor = constructorRef ?: Evaluation::class.java.getDeclaredConstructor(
                            List::class.java, Int::class.javaObjectType, String::class.java,
                            String::class.java, String::class.java, String::class.java,
                            Int::class.javaObjectType, String::class.java, String::class.java,
                            String::class.java, Int::class.javaObjectType, Boolean::class.javaPrimitiveType,
                            String::class.java, String::class.java, Int::class.javaObjectType,
                            Int::class.javaObjectType, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // Example: JSON holding only passed and taskId clears bits 11 and 15, giving mask
            // 0xffff77ff. The other 14 parameters then receive their declared defaults, and the
            // null locals passed in their places are ignored.
            return localContructor.newInstance(
                    aspects,
                    attempt,
                    comments,
                    dateCompleted,
                    dateStarted,
                    dateUpdated,
                    evaluationId,
                    evaluatorFirstName,
                    evaluatorId,
                    evaluatorLastName,
                    minutesSpent,
                    passed,
                    status,
                    studentId,
                    submissionId,
                    taskId,
                    mask,
                    /* DefaultConstructorMarker */ null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Evaluation?) {
        // A null root value is rejected outright rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written whatever its value; null properties go through the nullable
        // adapters, so whether they appear as JSON null is left to the writer's null settings.
        writer.beginObject()
        writer.name("aspects")
        nullableListOfEvaluationReportAspectAdapter.toJson(writer, value.aspects)
        writer.name("attempt")
        nullableIntAdapter.toJson(writer, value.attempt)
        writer.name("comments")
        nullableStringAdapter.toJson(writer, value.comments)
        writer.name("dateCompleted")
        nullableStringAdapter.toJson(writer, value.dateCompleted)
        writer.name("dateStarted")
        nullableStringAdapter.toJson(writer, value.dateStarted)
        writer.name("dateUpdated")
        nullableStringAdapter.toJson(writer, value.dateUpdated)
        writer.name("evaluationId")
        nullableIntAdapter.toJson(writer, value.evaluationId)
        writer.name("evaluatorFirstName")
        nullableStringAdapter.toJson(writer, value.evaluatorFirstName)
        writer.name("evaluatorId")
        nullableStringAdapter.toJson(writer, value.evaluatorId)
        writer.name("evaluatorLastName")
        nullableStringAdapter.toJson(writer, value.evaluatorLastName)
        writer.name("minutesSpent")
        nullableIntAdapter.toJson(writer, value.minutesSpent)
        writer.name("passed")
        // passed is a non-null Boolean, so this always writes true or false.
        booleanAdapter.toJson(writer, value.passed)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)
        writer.name("studentId")
        nullableStringAdapter.toJson(writer, value.studentId)
        writer.name("submissionId")
        nullableIntAdapter.toJson(writer, value.submissionId)
        writer.name("taskId")
        nullableIntAdapter.toJson(writer, value.taskId)
        // Closes the object begun above; keys are emitted in the same order as options, though
        // fromJson does not depend on that order.
        writer.endObject()
    }
}
