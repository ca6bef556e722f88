/*
 * Lets Moshi read and write org.json JSONObject values. fromJson reads the whole value generically
 * and converts it only when it is a JSON object; arrays, primitives, JSON null or a failed
 * conversion give null. toJson writes the object's text as raw JSON, and writes nothing for a null
 * value.
 */
package edu.welvedor.students.network

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

import java.io.IOException

import javax.inject.Inject

import okio.Buffer

import org.json.JSONException
import org.json.JSONObject

class JsonObjectAdapter @Inject constructor() {

    @FromJson
    @Throws(IOException::class)
    fun fromJson(reader: JsonReader): JSONObject? {
        val readJsonValue = reader.readJsonValue()
        return (readJsonValue as? Map<*, *>)?.let {
            try {
                JSONObject(it)
            } catch (exception: JSONException) {
                null
            }
        }
    }

    @ToJson
    @Throws(IOException::class)
    fun toJson(writer: JsonWriter, value: JSONObject?) {
        value?.let {
            val buffer = Buffer()
            buffer.writeUtf8(it.toString())
            writer.value(buffer)
        }
    }
}
