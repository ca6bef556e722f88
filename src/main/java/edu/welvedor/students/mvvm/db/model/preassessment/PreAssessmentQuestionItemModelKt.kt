package edu.welvedor.students.mvvm.db.model.preassessment

import edu.welvedor.students.network.courseofstudy.entities.PreAssessmentQuestionItemResponse

fun PreAssessmentQuestionItemResponse.toModel(itemCode: String): PreAssessmentQuestionItemModel {
    val questionItem = this.toEntity(itemCode)
    // The item entity is built first because its generated UUID becomes every option's itemId,
    // which links the options to that item.
    val optionItem = this.toOptionEntity(questionItem.id)

    return PreAssessmentQuestionItemModel(
        questionItem,
        optionItem
    )
}
