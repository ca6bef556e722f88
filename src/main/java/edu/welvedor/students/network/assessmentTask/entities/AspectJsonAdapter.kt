/*
 * Converts Aspect objects to and from JSON objects using Moshi, including the nested list of
 * anchors. fromJson walks the object once, reading each of the eight known keys into a local
 * variable and clearing that key's bit in a mask. The mask then picks how the Aspect is built: the
 * primary constructor when every key was present, or else a cached reflected constructor that
 * fills the missing properties from their declared defaults. toJson writes the same eight keys in
 * a fixed order.
 */
package edu.welvedor.students.network.assessmentTask.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AspectJsonAdapter(moshi: Moshi) : JsonAdapter<Aspect>() {

	/**
	 * Each key's position, from 0 to 7, must match its when branch and the mask bit cleared there.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("aspectId",
			"anchors",
			"description",
			"lrURL",
			"name",
			"order",
			"passingScore",
			"taskId")

	/**
	 * This adapter is shared by aspectId, order, passingScore and taskId.
	 */
	private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
			emptySet(), "aspectId")

	/**
	 * Built from the parameterized type List<Anchor>, so the elements are decoded as Anchor
	 * objects by whichever Anchor adapter this Moshi instance supplies.
	 */
	private val nullableListOfAnchorAdapter: JsonAdapter<List<Anchor>?> =
			moshi.adapter(Types.newParameterizedType(List::class.java, Anchor::class.java),
					emptySet(), "anchors")

	/**
	 * This adapter is shared by description, lrURL and name.
	 */
	private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
			emptySet(), "description")

	@Volatile
	private var constructorRef: Constructor<Aspect>? = null

	override fun toString(): String {
		return buildString(28) {
			append("GeneratedJsonAdapter(").append("Aspect").append(')') }
	}

	override fun fromJson(reader: JsonReader): Aspect {
		var result0: Int? = null
		// Bits 0 to 7 track the eight properties; a bit stays set while its key has not been read.
		var mask0 = -1
		var result1: List<Anchor>? = null
		var result2: String? = null
		var result3: String? = null
		var result4: String? = null
		var result5: Int? = null
		var result6: Int? = null
		var result7: Int? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(this.options)) {
				0 -> {
					result0 = this.nullableIntAdapter.fromJson(reader)
					mask0 = mask0 and 0xfffffffe.toInt()
				}
				1 -> {
					// A JSON null for anchors still clears bit 1, so the list becomes null rather
					// than its default.
					result1 = this.nullableListOfAnchorAdapter.fromJson(reader)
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
					result4 = this.nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0xffffffef.toInt()
				}
				5 -> {
					result5 = this.nullableIntAdapter.fromJson(reader)
					mask0 = mask0 and 0xffffffdf.toInt()
				}
				6 -> {
					result6 = this.nullableIntAdapter.fromJson(reader)
					mask0 = mask0 and 0xffffffbf.toInt()
				}
				7 -> {
					result7 = this.nullableIntAdapter.fromJson(reader)
					// This clears bit 7, the last property; with all eight keys present, mask0
					// ends at 0xffffff00.
					mask0 = mask0 and 0xffffff7f.toInt()
				}
				-1 -> {
					// Keys not listed in options are skipped together with their values.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// For example, JSON with no taskId leaves bit 7 set, giving 0xffffff80, so the reflection
		// branch is taken.
		return if (mask0 == 0xffffff00.toInt()) {
			Aspect(
					aspectId = result0,
					anchors = result1,
					description = result2,
					lrURL = result3,
					name = result4,
					order = result5,
					passingScore = result6,
					taskId = result7
			)
		} else {
			// List::class.java is the raw type because generic type arguments are erased in the
			// JVM signature; the parameters after the eight properties are the default-argument
			// mask and the marker.
			val localConstructor = this.constructorRef ?:
					Aspect::class.java.getDeclaredConstructor(Int::class.javaObjectType,
							List::class.java, String::class.java, String::class.java,
							String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
							Int::class.javaObjectType, Int::class.javaPrimitiveType,
							Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
			// Passing mask0 tells the constructor which positions to replace with defaults; the
			// trailing null fills the marker parameter.
			localConstructor.newInstance(
					result0,
					result1,
					result2,
					result3,
					result4,
					result5,
					result6,
					result7,
					mask0,
					null
			)
		}
	}

	/**
	 * Null properties are passed to their adapters, and whether they appear in the output depends
	 * on the writer's serializeNulls setting.
	 */
	override fun toJson(writer: JsonWriter, value_: Aspect?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}

		writer.beginObject()
		writer.name("aspectId")
		this.nullableIntAdapter.toJson(writer, value_.aspectId)

		writer.name("anchors")
		this.nullableListOfAnchorAdapter.toJson(writer, value_.anchors)

		writer.name("description")
		this.nullableStringAdapter.toJson(writer, value_.description)

		writer.name("lrURL")
		this.nullableStringAdapter.toJson(writer, value_.lrURL)

		writer.name("name")
		this.nullableStringAdapter.toJson(writer, value_.name)

		writer.name("order")
		this.nullableIntAdapter.toJson(writer, value_.order)

		writer.name("passingScore")
		this.nullableIntAdapter.toJson(writer, value_.passingScore)

		writer.name("taskId")
		this.nullableIntAdapter.toJson(writer, value_.taskId)
		writer.endObject()
	}
}
