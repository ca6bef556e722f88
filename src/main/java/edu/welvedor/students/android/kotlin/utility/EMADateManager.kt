package edu.welvedor.students.android.kotlin.utility

import android.view.View
import edu.welvedor.students.android.model.entity.ematasksummary.EmaTask
import edu.welvedor.students.android.utility.WGUTimeUnit

/**
 * EMADateManager use to fill the two dates of the EMA Task details
 */
class EMADateManager {

    /**
     * Decide which date to use depending on the task statu
     * @param status task status code
     * @param emaTask source for the dates
     * @return EMATrackerTextView object with the dates and the visivility depending the given status
     */
    fun dateTrackerToShow(status: String?, emaTask: EmaTask): EMATrackerTextView {
        // Codes 8 and 16 give one "Evaluation returned" row. Codes 2, 4, 32, 33 and 34 give Due
        // and Submitted rows. Null or any other code gives a hidden empty row.
        return when(status){
            "2" -> fillRow(datesSelector(emaTask,EMADatePicker.DOUBLE_DATE))
            "4" -> fillRow(datesSelector(emaTask,EMADatePicker.DOUBLE_DATE))
            "8" -> fillRow(datesSelector(emaTask,EMADatePicker.SINGLE_DATE))
            "16" -> fillRow(datesSelector(emaTask,EMADatePicker.SINGLE_DATE))
            "32" -> fillRow(datesSelector(emaTask,EMADatePicker.DOUBLE_DATE))
            "33" -> fillRow(datesSelector(emaTask,EMADatePicker.DOUBLE_DATE))
            "34" -> fillRow(datesSelector(emaTask,EMADatePicker.DOUBLE_DATE))
            else -> emptyRow()
        }
    }

    /**
     * An empty EMATrackerTextView object
     * @return Object with emty txt and visibility hidden
     */
    private fun emptyRow() = EMATrackerTextView()

    /**
     * Fill an EMATrackerTextView object with the correct dates, evaluate the date to granularize the amount of times
     * @param rowDescription Array of description and the date to show on the view
     * @return One row of the tracker of the EMA detail
     */
    private fun fillRow(rowDescription: ArrayList<RowDescriptionDate>): EMATrackerTextView {
        val stringBuilder = StringBuilder()
        // Each row becomes "label  value". When there is more than one row, every row ends with a
        // newline, the last one too, e.g. "Evaluation Due  X\nSubmitted  Y\n".
        rowDescription.forEachIndexed { index, rowDescriptionDate ->
            var date = rowDescriptionDate.descriptionDate + "  "
            var dateDescription = try {
                // A null or blank date shows "-", while a date that fails to format shows "--".
                rowDescriptionDate.date?.takeIf { it.isNotBlank() }?.let { evaluateDate(it) } ?: "-"
            } catch (ex : Exception){
                "--"
            }
            stringBuilder.append(date).append(dateDescription)
            if(rowDescription.size > 1) stringBuilder.append("\n")
        }
        return EMATrackerTextView(stringBuilder.toString(), View.VISIBLE)
    }

    /** evaluateDate evaluates if the date should be shown on the app's granularity rule
     * @param date time date
     * @return a date as string
     */
    private fun evaluateDate(date: String): String {
        // Never true when called from fillRow, which drops blank dates first.
        if(date.isEmpty()) return ""
        return try {
            WGUTimeUnit.emaTaskTimes(date) ?: "--"
        } catch (ex: Exception){
            "--"
        }
    }

    /**
     * datesSelector chooses the dates to be shown
     * @param emaTask source for the dates
     * @param emaDatePicker to know if the view is for on approval or multiple row view
     * @return Information of each row of the tracker
     */
    private fun datesSelector(emaTask: EmaTask, emaDatePicker: EMADatePicker): ArrayList<RowDescriptionDate>{
        // For DOUBLE_DATE the order is fixed: Due first, then Submitted. fillRow keeps this order.
        val dates = ArrayList<RowDescriptionDate>()
        when(emaDatePicker){
            EMADatePicker.SINGLE_DATE -> {
                dates.add(RowDescriptionDate("Evaluation returned", emaTask.dateUpdated))
                return dates
            }
            EMADatePicker.DOUBLE_DATE -> {
                dates.add(RowDescriptionDate("Evaluation Due", emaTask.dateEstimated))
                dates.add(RowDescriptionDate("Submitted", emaTask.dateCreated))
                return dates
            }
        }
    }
}
