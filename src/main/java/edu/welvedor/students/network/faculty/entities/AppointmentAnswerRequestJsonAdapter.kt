/*
 * Reads and writes AppointmentAnswerRequest JSON with Moshi, using a non-null adapter for
 * questionExternalId and a nullable one for answer. fromJson tracks which keys are present in
 * mask0. When a key is missing, it falls back to the cached Kotlin defaults constructor.
 */
package edu.welvedor.students.network.faculty.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AppointmentAnswerRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AppointmentAnswerRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("questionExternalId",
        "answer")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "questionExternalId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "answer")

    override fun fromJson(reader: JsonReader): AppointmentAnswerRequest {
        var questionExternalId: String? = null
        var answer: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for questionExternalId throws here. An absent key is
                    // allowed, and the property's declared default fills it later.
                    questionExternalId = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("questionExternalId", "questionExternalId",
                                    reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    answer = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Both low bits are cleared only when both keys appeared. For example, an object with only
        // answer leaves bit 0 set, so mask0 is 0xfffffffd and the default questionExternalId is
        // supplied through reflection.
        return if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            AppointmentAnswerRequest(
                questionExternalId = questionExternalId!!,
                answer = answer
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
            AppointmentAnswerRequest::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            localConstructor.newInstance(questionExternalId, answer, mask0, null)
        }

    }

    override fun toJson(writer: JsonWriter, value_: AppointmentAnswerRequest?) {
        if (value_ == null)
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("questionExternalId")
        // Written through the non-null adapter, which matches the property's non-nullable type.
        stringAdapter.toJson(writer, value_.questionExternalId)

        writer.name("answer")
        nullableStringAdapter.toJson(writer, value_.answer)

        writer.endObject()
    }

    /**
     * Cached the first time the reflective path runs, so later partial payloads skip the
     * constructor lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AppointmentAnswerRequest>? = null

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("AppointmentAnswerRequest").append(')')
    }
}
