package edu.welvedor.students.android.controllers.fragments

import edu.welvedor.students.network.faculty.entities.FacultyTimeBlockResponse

fun cleanTimeData(
    rawTimeData: HashMap<String, List<FacultyTimeBlockResponse>>,
    appointmentLengthInMinutes: Int
) {
    val cleanData = mutableMapOf<String, List<FacultyTimeBlockResponse>>()
    rawTimeData.forEach{
        // Keep only the dates whose times have the required length
        if (it.value[0].lengthInMin == appointmentLengthInMinutes){
            cleanData[it.key] = it.value
        }
    }
    // Order that map by key
    rawTimeData.toSortedMap()
}
