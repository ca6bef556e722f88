/*
 * Converts JSON objects to and from PreAssessmentReportQuestionResponse with Moshi. fromJson
 * matches each key by its position in a fixed name list and hands the value to an adapter for that
 * value's type. It also keeps a bit mask of which optional keys it saw; itemCode and
 * competencyNumber are required and are not tracked in the mask. If every optional key appeared,
 * fromJson calls the primary constructor. Otherwise it passes the mask to the Kotlin defaults
 * constructor, which it finds by reflection and caches. toJson writes all thirteen keys under the
 * same names, so its output reads back into the same properties.
 */
package edu.welvedor.students.network.courseofstudy.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PreAssessmentReportQuestionResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PreAssessmentReportQuestionResponse>() {

    /**
     * selectName returns the index of the key in this list, so the numbered branches in fromJson
     * depend on this order. The keys "studyPlanTopicId" and "items" fill the properties
     * studyPlanTopicIdPreAss and preAssessmentQuestionItems.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "pamsTopicId",
        "studyPlanTopicId",
        "deliveryNumber",
        "itemType",
        "topQuestionText",
        "candidateResponse",
        "itemKey",
        "itemCode",
        "competencyNumber",
        "itemCount",
        "hasSubQuestions",
        "isCorrect",
        "items"
    )
    /**
     * Each adapter serves every key of its value type, for example nullableStringAdapter reads
     * itemType, topQuestionText, candidateResponse and itemKey.
     */
    private val nullableLongAdapter = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "pamsTopicId")
    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "deliveryNumber")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "itemType")
    /**
     * Used only for the required itemCode and competencyNumber; if it returns null, fromJson
     * raises unexpectedNull at once.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "itemCode")
    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "hasSubQuestions")
    private val nullableListOfPreAssessmentQuestionItemResponseAdapter = moshi.adapter<List<PreAssessmentQuestionItemResponse>?>(
        Types.newParameterizedType(List::class.java, PreAssessmentQuestionItemResponse::class.java),
        emptySet(),
        "preAssessmentQuestionItems"
    )

    @Volatile
    private var constructorRef: Constructor<PreAssessmentReportQuestionResponse>? = null

    /**
     * The capacity of 57 is exactly the length of the appended text.
     */
    override fun toString(): String = StringBuilder(57)
        .append("GeneratedJsonAdapter(PreAssessmentReportQuestionResponse)")
        .toString()

    /**
     * Every local starts as null and is set only when its key appears, so an absent key and an
     * explicit null look the same here; only the mask tells them apart.
     */
    override fun fromJson(reader: JsonReader): PreAssessmentReportQuestionResponse {
        reader.beginObject()
        var pamsTopicId: Long? = null
        var studyPlanTopicId: Long? = null
        var deliveryNumber: Int? = null
        var itemType: String? = null
        var topQuestionText: String? = null
        var candidateResponse: String? = null
        var itemKey: String? = null
        var itemCode: String? = null
        var competencyNumber: String? = null
        var itemCount: Int? = null
        var hasSubQuestions: Boolean? = null
        var isCorrect: Boolean? = null
        var items: List<PreAssessmentQuestionItemResponse>? = null
        // Starts with all bits set, and each optional key that is found clears its bit even when
        // the value is null. A bit still set means "use the declared default". Bits 7 and 8 belong
        // to the required fields and are never cleared.
        var _mask = -1
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and its bit is already clear.
            when (reader.selectName(options)) {
                0 -> {
                    pamsTopicId = nullableLongAdapter.fromJson(reader)
                    _mask = _mask and 0x0001.inv()
                }

                1 -> {
                    studyPlanTopicId = nullableLongAdapter.fromJson(reader)
                    _mask = _mask and 0x0002.inv()
                }

                2 -> {
                    deliveryNumber = nullableIntAdapter.fromJson(reader)
                    _mask = _mask and 0x0004.inv()
                }

                3 -> {
                    itemType = nullableStringAdapter.fromJson(reader)
                    _mask = _mask and 0x0008.inv()
                }

                4 -> {
                    topQuestionText = nullableStringAdapter.fromJson(reader)
                    _mask = _mask and 0x0010.inv()
                }

                5 -> {
                    candidateResponse = nullableStringAdapter.fromJson(reader)
                    _mask = _mask and 0x0020.inv()
                }

                6 -> {
                    itemKey = nullableStringAdapter.fromJson(reader)
                    _mask = _mask and 0x0040.inv()
                }

                // An explicit JSON null for this required key fails here; an absent key is caught
                // only when the object is built.
                7 -> itemCode = stringAdapter.fromJson(
                    reader
                ) ?: throw Util.unexpectedNull(
                    "itemCode",
                    "itemCode",
                    reader
                )
                8 -> competencyNumber = stringAdapter.fromJson(
                    reader
                ) ?: throw Util.unexpectedNull(
                    "competencyNumber",
                    "competencyNumber",
                    reader
                )

                9 -> {
                    itemCount = nullableIntAdapter.fromJson(reader)
                    _mask = _mask and 0x0200.inv()
                }

                10 -> {
                    hasSubQuestions = nullableBooleanAdapter.fromJson(reader)
                    _mask = _mask and 0x0400.inv()
                }

                11 -> {
                    isCorrect = nullableBooleanAdapter.fromJson(reader)
                    _mask = _mask and 0x0800.inv()
                }

                12 -> {
                    items = nullableListOfPreAssessmentQuestionItemResponseAdapter.fromJson(reader)
                    _mask = _mask and 0x1000.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be consumed too, or the next selectName would land on it
                    // instead of on a name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -7808 is -1 with bits 0 to 6 (0x7F = 127) and bits 9 to 12 (0x1E00 = 7680) cleared: -1 -
        // 127 - 7680. It means all eleven optional keys appeared. For example, an object missing
        // only itemCount keeps 0x200 set, which gives -7296 and takes the else branch.
        if (_mask == -7808) {
            // itemCode or competencyNumber can still be null here only if its key never appeared,
            // and in that case missingProperty is thrown.
            return PreAssessmentReportQuestionResponse(
                pamsTopicId = pamsTopicId,
                studyPlanTopicIdPreAss = studyPlanTopicId,
                deliveryNumber = deliveryNumber,
                itemType = itemType,
                topQuestionText = topQuestionText,
                candidateResponse = candidateResponse,
                itemKey = itemKey,
                itemCode = itemCode ?: throw Util.missingProperty(
                    "itemCode",
                    "itemCode",
                    reader
                ),
                competencyNumber = competencyNumber ?: throw Util.missingProperty(
                    "competencyNumber",
                    "competencyNumber",
                    reader
                ),
                itemCount = itemCount,
                hasSubQuestions = hasSubQuestions,
                isCorrect = isCorrect,
                preAssessmentQuestionItems = items
            )
        } else {
            // Some defaults are in use, so go through the synthetic defaults constructor.
            val localConstructor = constructorRef ?: PreAssessmentReportQuestionResponse::class.java
                .getDeclaredConstructor(
                    Long::class.javaObjectType,
                    Long::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // The mask tells the synthetic constructor which parameters to replace with their
            // declared defaults, and the trailing null fills the DEFAULT_CONSTRUCTOR_MARKER slot.
            // The required fields are checked before the call, the same way as in the branch
            // above.
            return localConstructor.newInstance(
                pamsTopicId,
                studyPlanTopicId,
                deliveryNumber,
                itemType,
                topQuestionText,
                candidateResponse,
                itemKey,
                itemCode ?: throw Util.missingProperty("itemCode", "itemCode", reader),
                competencyNumber
                    ?: throw Util.missingProperty("competencyNumber", "competencyNumber", reader),
                itemCount,
                hasSubQuestions,
                isCorrect,
                items,
                _mask,
                null
            )
        }
    }

    /**
     * Rejects a null response instead of writing one, then writes one name per property in the
     * order of options.
     */
    override fun toJson(writer: JsonWriter, value_: PreAssessmentReportQuestionResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pamsTopicId")
        nullableLongAdapter.toJson(writer, value_.pamsTopicId)
        writer.name("studyPlanTopicId")
        nullableLongAdapter.toJson(writer, value_.studyPlanTopicIdPreAss)
        writer.name("deliveryNumber")
        nullableIntAdapter.toJson(writer, value_.deliveryNumber)
        writer.name("itemType")
        nullableStringAdapter.toJson(writer, value_.itemType)
        writer.name("topQuestionText")
        nullableStringAdapter.toJson(writer, value_.topQuestionText)
        writer.name("candidateResponse")
        nullableStringAdapter.toJson(writer, value_.candidateResponse)
        writer.name("itemKey")
        nullableStringAdapter.toJson(writer, value_.itemKey)
        writer.name("itemCode")
        // The required fields go through the non-null adapter, matching how fromJson treats them.
        stringAdapter.toJson(writer, value_.itemCode)
        writer.name("competencyNumber")
        stringAdapter.toJson(writer, value_.competencyNumber)
        writer.name("itemCount")
        nullableIntAdapter.toJson(writer, value_.itemCount)
        writer.name("hasSubQuestions")
        nullableBooleanAdapter.toJson(writer, value_.hasSubQuestions)
        writer.name("isCorrect")
        nullableBooleanAdapter.toJson(writer, value_.isCorrect)
        // preAssessmentQuestionItems is written under "items", the same key fromJson reads it
        // from, so output round-trips.
        writer.name("items")
        nullableListOfPreAssessmentQuestionItemResponseAdapter.toJson(writer, value_.preAssessmentQuestionItems)
        writer.endObject()
    }
}
