package edu.welvedor.students.android.controllers.fragments

import edu.welvedor.students.network.faculty.entities.FacultyTimeBlockResponse

fun cleanTimeData(
    rawTimeData: HashMap<String, List<FacultyTimeBlockResponse>>,
    appointmentLengthInMinutes: Int
): Map<String, List<FacultyTimeBlockResponse>> {
    val cleanData = mutableMapOf<String, List<FacultyTimeBlockResponse>>()
    rawTimeData.forEach{
        // Keep only the dates whose times have the required length
        if (it.value[0].lengthInMin == appointmentLengthInMinutes){
            cleanData[it.key] = it.value
        }
    }
    // Order that map by key
    return cleanData.toSortedMap()
}
