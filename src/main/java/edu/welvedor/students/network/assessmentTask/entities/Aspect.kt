package edu.welvedor.students.network.assessmentTask.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
* Model class that represents the aspect information.
* */
@JsonClass(generateAdapter = true)
data class Aspect(
	@Json(name="aspectId")
	val aspectId : Int? = null,
	@Json(name="anchors")
	val anchors : List<Anchor>? = null,
	@Json(name="description")
	val description : String? = null,
	@Json(name="lrURL")
	val lrURL : String? = null,
	@Json(name="name")
	val name : String? = null,
	@Json(name="order")
	val order : Int? = null,
	@Json(name="passingScore")
	val passingScore : Int? = null,
	@Json(name="taskId")
	val taskId : Int? = null
)
