package edu.welvedor.students.network.assessmentTask.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
* Model class that represents the anchor score.
 * */
@JsonClass(generateAdapter = true)
data class Anchor(
	@Json(name="anchorId")
	val anchorId : Int? = null,
	@Json(name="aspectId")
	val aspectId : Int? = null,
	@Json(name="description")
	val description : String? = null,
	@Json(name="name")
	val name : String? = null,
	@Json(name="score")
	val score : Int? = null
)
