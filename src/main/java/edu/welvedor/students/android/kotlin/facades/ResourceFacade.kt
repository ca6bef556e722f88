/*
 * Serves the success center's resource tiles, FAQs and feedback posting. Tiles are read from the
 * local store by pidm and fetched only on a hard refresh or when none are stored, with the fetched
 * list replacing the student's stored rows.
 */
package edu.welvedor.students.android.kotlin.facades

import edu.welvedor.students.android.application.WGUMobileApplication
import edu.welvedor.students.android.kotlin.lib.wguCallBack
import edu.welvedor.students.android.kotlin.service.ProgramPlanningService
import edu.welvedor.students.android.kotlin.service.ResourceService
import edu.welvedor.students.android.model.dao.V2ResourcesSuccessCenterDao
import edu.welvedor.students.android.model.entity.ResourcesSuccessCenterEntity
import edu.welvedor.students.android.network.services.ServiceNowService
import edu.welvedor.students.android.utility.threading.Callback
import edu.welvedor.students.android.utility.threading.Task
import edu.welvedor.students.mvvm.db.model.profile.StudentProfileEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.gildor.coroutines.retrofit.awaitResult

/**
 * The student success center: its resource tiles (kept per pidm), the FAQs, and feedback sent to
 * the service desk.
 */
object ResourceFacade {

    /**
     * A getter, so each access calls V2ResourcesSuccessCenterDao.instance() again rather than
     * keeping a reference here.
     */
    val v2ResourcesDao: V2ResourcesSuccessCenterDao
        get() = V2ResourcesSuccessCenterDao.instance()

    /**
     * Built on first use from the resource service base URL. The default lazy is synchronized, so
     * concurrent first calls share one instance.
     */
    private val resourceService: ResourceService by lazy {
        WGUMobileApplication.retrofitController
            .getRetrofitInstanceV2(ProgramPlanningService.RESOURCE_SERVICE_BASE_URL)
            .create(ResourceService::class.java)
    }

    /**
     * The stored tiles unless a refresh is asked for or none are stored; fetched tiles replace the
     * stored ones of the student.
     */
    fun getResources(profile: StudentProfileEntity, hardRefresh: Boolean, callback: Callback<List<ResourcesSuccessCenterEntity>>?) {
        val stored = v2ResourcesDao.getByPidm(profile.pidm)
        // isNullOrEmpty makes a null and an empty result both count as nothing stored. A cache hit
        // answers synchronously on the caller's thread with a null second argument.
        if (!hardRefresh && !stored.isNullOrEmpty()) {
            callback?.onCallback(stored, null)
            return
        }
        CoroutineScope(Dispatchers.Main).launch {
            // The block deletes the student's stored tiles before writing the fetched ones, so
            // tiles no longer returned are dropped. The reverse order would wipe the new rows.
            resourceService.fetchResources(profile.pidm).awaitResult().wguCallBack(callback) { resources ->
                v2ResourcesDao.deleteForPidm(profile.pidm)
                v2ResourcesDao.createOrUpdateResourcesList(resources)
            }
        }
    }

    fun getFAQs(username: String?, callback: Callback<FaqPojo>) {
        CoroutineScope(Dispatchers.Main).launch {
            resourceService.fetchFAQ().awaitResult().wguCallBack(callback)
        }
    }

    fun sendFeeback(username: String, subject: String, description: String, callback: Callback<Void>) {
        Task<Void>({
            ServiceNowService.postFeedback(username, subject, description)
            // The Task block returns null because Void has no instances.
            null
        }, callback).execute()
    }

    /**
     * The FAQs the university publishes: questions with their answers.
     */
    class FaqPojo(var faqs: List<Faq>? = null) {
        /**
         * Every constructor parameter has a default, so the JVM class also gets a no-argument
         * constructor.
         */
        class Faq(var question: String? = null, var answer: String? = null)
    }
}
