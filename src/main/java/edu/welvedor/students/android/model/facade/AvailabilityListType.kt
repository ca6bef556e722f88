package edu.welvedor.students.android.model.facade

import com.google.gson.reflect.TypeToken
import edu.welvedor.students.android.model.dto.liveagent.AvailabilityDTO

/**
 * Class created so that Gson can understand the list structure during deserialization
 */
class AvailabilityListType internal constructor() : TypeToken<List<AvailabilityDTO>?>()
