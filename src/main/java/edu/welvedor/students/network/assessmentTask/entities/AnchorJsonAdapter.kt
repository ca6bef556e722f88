/*
 * Converts Anchor objects to and from JSON objects using Moshi. fromJson reads the five known keys
 * in any order and skips any other keys, recording in a bit mask which of the five appeared.
 * toJson writes all five keys in a fixed order. When every key was seen, the primary constructor
 * is called directly. Otherwise a constructor found by reflection receives the mask, so that
 * absent properties get their declared defaults, and that constructor is cached in a volatile
 * field shared across calls.
 */
package edu.welvedor.students.network.assessmentTask.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AnchorJsonAdapter(moshi: Moshi) : JsonAdapter<Anchor>() {

	/**
	 * The key order here sets the indices that selectName returns below, from 0 for anchorId to 4
	 * for score, so reordering it means changing the when branches and mask bits to match.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("anchorId",
			"aspectId",
			"description",
			"name",
			"score")

	/**
	 * This one nullable Int adapter reads and writes anchorId, aspectId and score.
	 */
	private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
			emptySet(), "anchorId")

	private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
			emptySet(), "description")

	/**
	 * Volatile so that a constructor cached by one thread is seen by others; if two threads race,
	 * the lookup simply runs twice.
	 */
	@Volatile
	private var constructorRef: Constructor<Anchor>? = null

	override fun toString(): String {
		return buildString(28) {
			append("GeneratedJsonAdapter(").append("Anchor").append(')') }
	}

	override fun fromJson(reader: JsonReader): Anchor {
		var result0: Int? = null
		var result1: Int? = null
		var result2: String? = null
		var result3: String? = null
		var result4: Int? = null
		// All bits start set, and each key read clears its own bit, so bits 0 to 4 record which
		// properties were present.
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(this.options)) {
				0 -> {
					result0 = this.nullableIntAdapter.fromJson(reader)
					// For example, reading only anchorId and score gives -1 and 0xfffffffe and
					// 0xffffffef, which is 0xffffffee.
					mask0 = mask0 and 0xfffffffe.toInt()
				}
				1 -> {
					result1 = this.nullableIntAdapter.fromJson(reader)
					mask0 = mask0 and 0xfffffffd.toInt()
				}
				2 -> {
					result2 = this.nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0xfffffffb.toInt()
				}
				3 -> {
					result3 = this.nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0xfffffff7.toInt()
				}
				4 -> {
					result4 = this.nullableIntAdapter.fromJson(reader)
					mask0 = mask0 and 0xffffffef.toInt()
				}
				-1 -> {
					// Unknown keys are dropped along with their values, so extra fields in the
					// JSON do not make parsing fail.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// Equal only when all five low bits were cleared, meaning every key appeared; a key given
		// an explicit JSON null still counts as present.
		return if (mask0 == 0xffffffe0.toInt()) {
			Anchor(
					anchorId = result0,
					aspectId = result1,
					description = result2,
					name = result3,
					score = result4
			)
		} else {
			// The parameters are the five properties followed by the int mask and the marker that
			// Kotlin adds for default arguments; a bit still set in the mask tells that
			// constructor to use the declared default for that property.
			val localConstructor = this.constructorRef ?:
					Anchor::class.java.getDeclaredConstructor(Int::class.javaObjectType,
							Int::class.javaObjectType, String::class.java, String::class.java,
							Int::class.javaObjectType, Int::class.javaPrimitiveType,
							Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
			localConstructor.newInstance(
					result0,
					result1,
					result2,
					result3,
					result4,
					mask0,
					null
			)
		}
	}

	/**
	 * A null Anchor is rejected rather than written as JSON null, while null fields inside it are
	 * handed to the nullable adapters.
	 */
	override fun toJson(writer: JsonWriter, value_: Anchor?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}

		writer.beginObject()
		writer.name("anchorId")
		this.nullableIntAdapter.toJson(writer, value_.anchorId)

		writer.name("aspectId")
		this.nullableIntAdapter.toJson(writer, value_.aspectId)

		writer.name("description")
		this.nullableStringAdapter.toJson(writer, value_.description)

		writer.name("name")
		this.nullableStringAdapter.toJson(writer, value_.name)

		writer.name("score")
		this.nullableIntAdapter.toJson(writer, value_.score)
		writer.endObject()
	}
}
