/*
 * Holds tips, announcements, an error message and a loading flag, each as a private
 * MutableLiveData exposed read-only as LiveData. Each public method launches a coroutine in
 * viewModelScope and collects a repository flow of ResultRepository states. Progress sets the flag
 * true. Success publishes the data and sets the flag false. Error sets the flag false. All three
 * loaders share the one progress flag, so when several run at once the last posted state wins.
 * Collection stops when viewModelScope is cancelled on clear.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.tips

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import edu.welvedor.students.mvvm.db.model.tipsAndAnnouncements.AnnouncementEntity
import edu.welvedor.students.mvvm.db.model.tipsAndAnnouncements.TipEntity
import edu.welvedor.students.mvvm.repository.ResultRepository
import edu.welvedor.students.mvvm.repository.tipsAndAnnouncements.TipsAndAnnouncementsRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

class TipsAndAnnouncementsViewModel @Inject constructor(
    private val tipsAndAnnouncementsRepository: TipsAndAnnouncementsRepository
): ViewModel() {

    private val mutableTipList = MutableLiveData<List<TipEntity>>()
    val tipList: LiveData<List<TipEntity>>
        get() = mutableTipList

    private val mutableError = MutableLiveData<String>()
    val error: LiveData<String>
        get() = mutableError

    private val mutableProgress = MutableLiveData<Boolean>()
    val progress: LiveData<Boolean>
        get() = mutableProgress

    private val _announcementList = MutableLiveData<List<AnnouncementEntity>>()

    val announcementList: LiveData<List<AnnouncementEntity>> = _announcementList

    fun getTips(studentId: String, username: String, courseCode: String) {
        viewModelScope.launch {
            // Each emitted state is handled in order, so a single call can switch the flag on and
            // off several times.
            tipsAndAnnouncementsRepository.getTips(studentId, username, courseCode).collect { repository ->
                when (repository) {
                    is ResultRepository.Success -> {
                        mutableTipList.postValue(repository.data)
                        // postValue hands the value to the main thread, so if Progress and Success
                        // are posted before it runs, observers see only the final false.
                        mutableProgress.postValue(false)
                    }
                    is ResultRepository.Error -> {
                        // A fixed message is posted: whatever the Error result carries is not
                        // passed on, and tipList keeps its previous value.
                        mutableError.postValue("No data available")
                        mutableProgress.postValue(false)
                    }
                    is ResultRepository.Progress -> {
                        mutableProgress.postValue(true)
                    }
                }
            }
        }
    }

    fun getAnnouncements(
        studentId: String,
        username: String,
        courseCode: String,
    ) {
        viewModelScope.launch {
            tipsAndAnnouncementsRepository.getAnnouncements(studentId, username, courseCode).collect { repository ->
                when (repository) {
                    is ResultRepository.Success -> {
                        _announcementList.postValue(repository.data)
                        mutableProgress.postValue(false)
                    }
                    is ResultRepository.Error -> {
                        // Unlike getTips, a failure here posts no error text: observers only see
                        // loading end, and the old list stays.
                        mutableProgress.postValue(false)
                    }
                    is ResultRepository.Progress -> {
                        mutableProgress.postValue(true)
                    }
                }
            }
        }
    }

    fun updateTipsAndAnnouncements(
        studentId: String,
        username: String,
        courseCode: String,
    ) {
        viewModelScope.launch {
            // Reads from getAnnouncementsFromServer instead of getAnnouncements, and only
            // announcementList is updated; tipList is left as it was.
            tipsAndAnnouncementsRepository.getAnnouncementsFromServer(studentId, username, courseCode).collect { repository ->
                when (repository) {
                    is ResultRepository.Success -> {
                        _announcementList.postValue(repository.data)
                        mutableProgress.postValue(false)
                    }
                    is ResultRepository.Error -> {
                        mutableProgress.postValue(false)
                    }
                    is ResultRepository.Progress -> {
                        mutableProgress.postValue(true)
                    }
                }
            }
        }
    }

}
