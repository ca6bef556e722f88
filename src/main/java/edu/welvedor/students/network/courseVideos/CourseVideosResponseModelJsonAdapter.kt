/*
 * Moshi adapter for CourseVideosResponseModel that reads only the Results key, hands the list to a
 * Moshi-supplied List<CourseVideoResults> adapter and skips every other key. A null Results value
 * throws, while a missing key yields an empty list. Writing always emits the Results key and
 * rejects a null model.
 */
package edu.welvedor.students.network.courseVideos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CourseVideosResponseModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CourseVideosResponseModel>() {
    /**
     * selectName returns index 0 for Results and -1 for any name not in this set.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Results")

    private val listOfCourseVideoResultsAdapter: JsonAdapter<List<CourseVideoResults>> = moshi.adapter(Types.newParameterizedType(List::class.java, CourseVideoResults::class.java), emptySet(), "results")

    override fun toString(): String = "GeneratedJsonAdapter(CourseVideosResponseModel)"

    override fun fromJson(reader: JsonReader): CourseVideosResponseModel {
        var results: List<CourseVideoResults>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> results = listOfCourseVideoResultsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("results", "Results", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent Results key leaves results null, so the model gets an empty list; for example,
        // input {} produces results = [].
        return CourseVideosResponseModel(
            results = results ?: emptyList()
        )
    }

    override fun toJson(writer: JsonWriter, value_: CourseVideosResponseModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Results")
        listOfCourseVideoResultsAdapter.toJson(writer, value_.results)
        writer.endObject()
    }
}
