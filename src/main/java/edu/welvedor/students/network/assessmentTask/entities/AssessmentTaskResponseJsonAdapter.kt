/*
 * Reads and writes AssessmentTaskResponse as a JSON object with the single key "task", whose value
 * goes through Moshi's adapter for Task. fromJson walks the object's keys and skips unknown ones,
 * and it requires a non-null task. toJson always writes exactly that one key.
 */
package edu.welvedor.students.network.assessmentTask.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AssessmentTaskResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AssessmentTaskResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("task")

  private val taskAdapter: JsonAdapter<Task> = moshi.adapter(Task::class.java, emptySet(), "task")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("AssessmentTaskResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): AssessmentTaskResponse {
    var task: Task? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If "task" appears twice, the later value replaces the earlier one. An explicit JSON null
        // fails here rather than at construction.
        0 -> task = taskAdapter.fromJson(reader) ?: throw Util.unexpectedNull("task", "task",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // task is still null here only when the key never appeared, which gives a missing-property
    // error instead.
    return AssessmentTaskResponse(
      task = task ?: throw Util.missingProperty("task", "task", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AssessmentTaskResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("task")
    taskAdapter.toJson(writer, value_.task)
    writer.endObject()
  }
}
