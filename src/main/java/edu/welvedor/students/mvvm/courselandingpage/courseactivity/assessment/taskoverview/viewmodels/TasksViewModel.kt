/*
 * Backs an assessment task screen by loading task details, the evaluation report and submission
 * attempts from the repository into state flows and Compose state, then deriving overview titles,
 * rubric rows and per-label anchor lists from them. Task details drive setRubricAspectList and
 * then getOverviewTitles, in that order, because the rubric title depends on the rubric list.
 * getSubmissions sorts attempts and picks the newest as the selection. aspectFilteredByAspectId
 * needs both that selection and the loaded report, and getAspectList and getAspectDetailsAnchor
 * read the lists it fills. Faculty data appears only after setStudentEngagementState matches a
 * mentor, and downloads report their progress through live data.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.viewmodels

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import edu.welvedor.students.android.R
import edu.welvedor.students.android.theme.WGU_StatusTracker_Line_Green
import edu.welvedor.students.android.theme.WGU_StatusTracker_Line_Red
import edu.welvedor.students.android.theme.WGU_StatusTracker_Line_Warning
import edu.welvedor.students.android.utility.EventLogger
import edu.welvedor.students.android.utility.session.SessionManager
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.OverviewTitle
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.components.TrackerPhase
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.components.trackerPhase
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.mappers.AspectDetailMapper
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.mappers.AspectMapper
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.mappers.RubricAspect
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment.taskoverview.mappers.RubricsMapper
import edu.welvedor.students.mvvm.db.model.cosb.StudentEngagementEntity
import edu.welvedor.students.mvvm.db.model.mentor.FacultyModel
import edu.welvedor.students.mvvm.extensions.emptyString
import edu.welvedor.students.mvvm.extensions.getSubtitle
import edu.welvedor.students.mvvm.extensions.getTitle
import edu.welvedor.students.mvvm.extensions.isValidString
import edu.welvedor.students.mvvm.extensions.toModel
import edu.welvedor.students.mvvm.repository.ResultRepository
import edu.welvedor.students.mvvm.repository.assessmentTask.AssessmentTaskRepository
import edu.welvedor.students.mvvm.utils.FileUtils
import edu.welvedor.students.mvvm.utils.PerformanceMonitoringService
import edu.welvedor.students.mvvm.utils.SingleLiveData
import edu.welvedor.students.network.assessmentTask.entities.Anchor
import edu.welvedor.students.network.assessmentTask.entities.Aspect
import edu.welvedor.students.network.assessmentTask.entities.AssessmentTaskResponse
import edu.welvedor.students.network.assessmentTask.entities.EvaluationReportResponse
import edu.welvedor.students.network.assessmentTask.entities.Submission
import edu.welvedor.students.network.assessmentTask.entities.Task
import edu.welvedor.students.network.faculty.entities.MentorResponse
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Holds the injected application context to resolve strings and faculty titles; the lint
 * suppression covers the warning raised by keeping a Context in a field.
 */
@HiltViewModel
@SuppressLint("StaticFieldLeak")
class TasksViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    @ApplicationContext private val context: Context,
    private val assessmentTaskRepository: AssessmentTaskRepository,
    private val fileUtils: FileUtils,
    private val performanceMonitoringService: PerformanceMonitoringService,
) : ViewModel() {

    /**
     * Stays null until setStudentEngagementState finds exactly one mentor for the course, and
     * instructorName, subtitle, photograph and goToFacultyDetails all read it.
     */
    private var facultyModel: FacultyModel? = null

    // Collection of items that the user has selected in list
    private val _itemId = MutableStateFlow<List<Int>>(emptyList())
    /**
     * Exposes the ids toggled by onItemClicked as a read-only flow over the same backing state.
     */
    val itemId: StateFlow<List<Int>> get() = _itemId

    /**
     * Receives Success with the faculty model or Error each time goToFacultyDetails runs.
     */
    private val _goFacultyDetails = SingleLiveData<AssessmentTaskState<FacultyModel>>()
    val goFacultyDetails : LiveData<AssessmentTaskState<FacultyModel>> = _goFacultyDetails

    /**
     * Receives Loading for each progress emission, then Success or Error, from startFileDownload.
     */
    private val _downLoadFile = SingleLiveData<AssessmentTaskState<Unit>>()
    val downLoadFile : LiveData<AssessmentTaskState<Unit>> = _downLoadFile

    /** Support Bar and state **/
    private val _showSupportActionBar = savedStateHandle.getLiveData<Boolean>("showActionSupportActionBar")
    /**
     * Backed by the SavedStateHandle key, so the flag survives process recreation, and showBar
     * writes the same key, which makes this live data emit.
     */
    val showSupportActionBar : LiveData<Boolean> = _showSupportActionBar

    fun showBar(state: Boolean) {
        // Writing through the handle rather than a private live data keeps the saved value and the
        // observers in step.
        savedStateHandle["showActionSupportActionBar"] = state
    }
    /** Support Bar and state **/

    // Attempt number of the submission that was selected first
    private val _initialAttempt = mutableStateOf(0)

    /**
     * Set only once, when getSubmissions makes the first automatic selection, to that submission's
     * attempt number; it stays 0 if the list was empty.
     */
    val initialAttempt : State<Int> = _initialAttempt

    /**
     * Public Compose state that the screen sets; nothing in this class writes it.
     */
    val tabTitle = mutableStateOf(emptyString())

    /**
     * Starts with an empty Task so collectors and readers such as setRubricAspectList never see a
     * null response.
     */
    private val _assessmentTaskDetails = MutableStateFlow(AssessmentTaskResponse(Task()))
    val assessmentTaskDetails: StateFlow<AssessmentTaskResponse> get() = _assessmentTaskDetails

    private val _evaluationReport = MutableStateFlow(EvaluationReportResponse())
    val evaluationReport: StateFlow<EvaluationReportResponse> = _evaluationReport

    /**
     * After each load the list is sorted by attempt descending, so index 0 holds the latest
     * attempt.
     */
    private val _submissions = MutableStateFlow(arrayListOf<Submission>())
    val submissions: StateFlow<ArrayList<Submission>> = _submissions

    /**
     * Set through setSelectedSubmission, which gives null for an out-of-range index;
     * aspectFilteredByAspectId and dynamicListTitle branch on that null.
     */
    private val _selectedSubmission = SingleLiveData<Submission>()
    var selectedSubmission: LiveData<Submission> = _selectedSubmission

    /** Assessment Task Details **/

    var currentTask = Task()
        private set

    /**
     * Left empty unless a faculty member is matched who is not an instructor group.
     */
    var photograph = emptyString()
        private set

    val instructorName: String
        get() {
            // Recomputed on every read, so it turns empty whenever facultyModel or its faculty is
            // null.
            return facultyModel?.faculty?.getTitle(context).orEmpty()
        }

    val subtitle: String
        get() {
            return facultyModel?.faculty?.getSubtitle(context).orEmpty()
        }

    /** Overview **/

    private val overviewTitles = mutableStateListOf<String>()
    /**
     * Read-only view of a snapshot state list, so Compose readers recompose when getOverviewTitles
     * clears and refills it.
     */
    val overViewTitles: List<String> get() = overviewTitles

    /** Evaluation Report **/

    private val submission = context.getString(R.string.submission_overview)
    /**
     * These labels are resolved once at construction, so a later locale change does not alter them
     * until the view model is recreated.
     */
    private val grading = context.getString(R.string.grading_aspects)
    private val support = context.getString(R.string.support)
    private val attached = context.getString(R.string.attached_links)

    /**
     * Holds the last list returned by dynamicListTitle and stays empty until the first call.
     */
    var listFiltered = ArrayList<String>()

    /**
     * Toggles membership; for example, with [3, 5], clicking 3 gives [5] and then clicking 7 gives
     * [5, 7].
     */
    fun onItemClicked(id: Int) {
        val currentList = _itemId.value.toMutableList()

        if (currentList.contains(id)) {
            currentList.remove(id)
        } else {
            currentList.add(id)
        }

        // A new list is assigned rather than the old one mutated, because StateFlow only emits
        // when the new value is not equal to the current one.
        _itemId.value = currentList
    }

    fun clearList() {
        _itemId.value = ArrayList()
    }

    /**
     * Runs on viewModelScope, which uses the main dispatcher, so the live data value is set on the
     * main thread.
     */
    fun goToFacultyDetails() {
        viewModelScope.launch {
            // The type check also sends a null facultyModel to the Error branch.
            when(val se = facultyModel){
                is FacultyModel -> {
                    EventLogger.logEvent("Faculty Details Success")
                    _goFacultyDetails.value = AssessmentTaskState.Success(se)
                }
                else ->  {
                    EventLogger.logEvent("Faculty Details Error")
                    _goFacultyDetails.value = AssessmentTaskState.Error }
            }
        }
    }

    /**
     * A selection in the COMPLETE or REVISION_NEEDED phase gets all four sections, while any other
     * phase, or no selection at all, gets only submission and attached links.
     */
    fun dynamicListTitle(): ArrayList<String> {
        val titles = when(_selectedSubmission.value?.trackerPhase) {
            TrackerPhase.COMPLETE, TrackerPhase.REVISION_NEEDED -> {
                arrayListOf<String>(submission, grading, support, attached)
            }
            else -> arrayListOf<String>(submission, attached)
        }
        listFiltered = titles

        return titles
    }

    /**
     * Searches the current submissions snapshot and returns the first id match, or null when none
     * matches.
     */
    fun getSubmission(submissionId: Int?): Submission? {
        return submissions.value.find { submissionId == it.submissionId }
    }

    /**
     * Error and Progress emissions are ignored, so the previous details stay in place.
     */
    fun getAssessmentTaskDetails(assessmentTaskId: Int) = viewModelScope.launch {
        assessmentTaskRepository.getAssessmentTaskDetails(assessmentTaskId).collect { data ->
            when(data) {
                is ResultRepository.Success -> {
                    _assessmentTaskDetails.value = data.data
                    // Must run before getOverviewTitles, which adds the rubric title only when
                    // rubricList is already filled.
                    setRubricAspectList()
                    getOverviewTitles(data.data.task)
                }
                is ResultRepository.Error -> {}
                is ResultRepository.Progress -> {}
            }
        }
    }

    /**
     * Populates values for overview item titles
     * @param task is later used to fill the overview tab body
     * **/
    private fun getOverviewTitles(task: Task) {
        // Stored so the overview tab body can read the same task that the titles were built from.
        currentTask = task
        // Clearing first keeps repeated loads from duplicating titles, and the order of the checks
        // below sets the tab order.
        overviewTitles.clear()

        if(task.introduction.toString().isValidString()){
            overviewTitles.add(OverviewTitle.INTRODUCTION.value)
        }
        if(task.requirements.toString().isValidString()){
            overviewTitles.add(OverviewTitle.REQUIREMENTS.value)
        }
        if(rubricList.isNotEmpty()){
            overviewTitles.add(OverviewTitle.RUBRIC.value)
        }
        if(task.competencies.isNullOrEmpty().not()){
            overviewTitles.add(OverviewTitle.COMPETENCIES.value)
        }
        if(task.documents.isNullOrEmpty().not()){
            overviewTitles.add(OverviewTitle.SUPPORTING_DOCUMENTS.value)
        }
        if(task.scenario.toString().isValidString()){
            overviewTitles.add(OverviewTitle.SCENARIO.value)
        }
        if(task.reference.toString().isValidString()){
            overviewTitles.add(OverviewTitle.REFERENCE_LIST.value)
        }
        if(task.webLinks.isNullOrEmpty().not()){
            overviewTitles.add(OverviewTitle.LINKS.value)
        }
    }

    /** Assessment Evaluation Report Detail **/
    fun getEvaluationReport(pidm: String, evaluationId: Int) = viewModelScope.launch {
        // The report is read later by aspectFilteredByAspectId, so it must have loaded before that
        // call or the aspect lists come out empty.
        assessmentTaskRepository.getEvaluationReport(pidm, evaluationId).collect { data ->
            when(data) {
                is ResultRepository.Success -> {
                    _evaluationReport.value = data.data
                }
                is ResultRepository.Error -> {}
                is ResultRepository.Progress -> {}
            }
        }
    }

    // Sorts the attempts newest first and selects the first one when nothing is selected yet
    fun getSubmissions(taskId: Int, studentId: String) = viewModelScope.launch {
        assessmentTaskRepository.getSubmissions(taskId, studentId).collect { data ->
            when (data) {
                is ResultRepository.Success -> {
                    // Sorts the cast list in place; an empty or single-element list skips the
                    // sort.
                    val list = data.data as ArrayList<Submission>

                    // For example, attempts [1, 3, 2] become [3, 2, 1], so index 0 is attempt 3.
                    if (list.size > 1) {
                        list.sortByDescending { it.attempt }
                    }

                    _submissions.value = list

                    // Later emissions keep an existing selection, but if the list was empty the
                    // selection stays null and the next emission tries index 0 again.
                    if (_selectedSubmission.value == null) {
                        setSelectedSubmission(0)
                        _selectedSubmission.value?.attempt?.let {
                            _initialAttempt.value = it
                        }
                    }
                }

                is ResultRepository.Error -> {}
                is ResultRepository.Progress -> {}
            }
        }
    }

    /**
     * Any index outside the list, such as -1 or the size itself, clears the selection to null.
     */
    fun setSelectedSubmission(idx: Int) {
        _selectedSubmission.value = if (idx in 0 until submissions.value.size) {
            submissions.value[idx]
        } else {
            null
        }
    }

    /**
     * Filled by aspectFilteredByAspectId; getAspectList counts these lists, and
     * getAspectDetailsAnchor returns one of them.
     */
    private val _anchorCompetentList = mutableStateListOf<AspectDetailMapper>()
    val anchorCompetentList: List<AspectDetailMapper> = _anchorCompetentList

    private val _anchorApproachingList = mutableStateListOf<AspectDetailMapper>()
    val anchorApproachingList: List<AspectDetailMapper> = _anchorApproachingList

    private val _anchorNotEvidentList = mutableStateListOf<AspectDetailMapper>()
    val anchorNotEvidentList: List<AspectDetailMapper> = _anchorNotEvidentList

    /**
     * Finds the evaluation for the selected submission, matches each evaluated aspect to the task
     * aspect with the same id and sorts the result into three lists; evaluated aspects with no
     * match in the task are skipped, and a missing evaluation leaves all three lists empty.
     */
    fun aspectFilteredByAspectId(assessmentTaskDetails: AssessmentTaskResponse) {
        // No submission selected: clear all anchor lists
        if(_selectedSubmission.value == null) {
            _anchorCompetentList.clear()
            _anchorApproachingList.clear()
            _anchorNotEvidentList.clear()
            return
        }

        val currentEvaluation = evaluationReport.value.evaluations?.find {
            it.submissionId == _selectedSubmission.value?.submissionId
        }

        // Results go into local lists first, and the state lists are replaced only once every
        // aspect has been processed.
        val anchorCompetentList = arrayListOf<AspectDetailMapper>()
        val anchorApproachingList = arrayListOf<AspectDetailMapper>()
        val anchorNotEvidentList = arrayListOf<AspectDetailMapper>()

        // map is used only to iterate, and its result is discarded.
        currentEvaluation?.aspects?.map { evaluationAspectSelected ->
            assessmentTaskDetails.task.aspects?.find {
                evaluationAspectSelected.aspectId == it.aspectId
            }?.let { aspect ->
                val assignedScore = evaluationAspectSelected.assignedScore
                val passingScore = evaluationAspectSelected.passingScore

                if (assignedScore != null && passingScore != null) {
                    // assignedScore - passing score = result
                    val result = assignedScore - passingScore
                    // The label comes from assignedScore minus passingScore. Zero or above is Competent,
                    // and below zero is Approaching unless the assigned score is 0. For example,
                    // with a passing score of 2: assigned 2 gives Competent, assigned 1 gives
                    // Approaching, assigned 0 gives Not Evident, and assigned 3 gives Competent.
                    val anchorName = if(result >= 0) {
                        context.getString(R.string.competent)
                    } else if(result < 0){
                        if(assignedScore != 0) {
                            context.getString(R.string.approaching)
                        } else {
                            context.getString(R.string.not_evident)
                        }
                    } else {
                        context.getString(R.string.not_evident)
                    }

                    // setAnchorDetail looks up the aspect's anchor whose name equals this label,
                    // so the label text must match the anchor names in the task data for an anchor
                    // to be found.
                    val aspectDetailsMapper = setAnchorDetail(
                        aspect = aspect,
                        anchorName = anchorName,
                        anchorComments = evaluationAspectSelected.comments
                    )

                    // These are the same comparisons used for the label, so each aspect lands in
                    // the list that matches its label.
                    if(result >= 0) {
                        anchorCompetentList.add(aspectDetailsMapper)
                    } else if(result < 0) {
                        if(assignedScore != 0) {
                            anchorApproachingList.add(aspectDetailsMapper)
                        } else {
                            anchorNotEvidentList.add(aspectDetailsMapper)
                        }
                    } else {
                        anchorNotEvidentList.add(aspectDetailsMapper)
                    }
                } else {
                    // A score is missing
                    val notEvidentLabel = context.getString(R.string.common_error)

                    // An aspect missing either score always goes to the not-evident list, carrying
                    // the error string as its label.
                    anchorNotEvidentList.add(setAnchorDetail(
                        aspect = aspect,
                        anchorName = notEvidentLabel,
                        anchorComments = evaluationAspectSelected.comments
                    ))
                }
            }
        }

        with(_anchorCompetentList) {
            clear()
            addAll(anchorCompetentList)
        }
        with(_anchorApproachingList) {
            clear()
            addAll(anchorApproachingList)
        }
        with(_anchorNotEvidentList) {
            clear()
            addAll(anchorNotEvidentList)
        }
    }

    /**
     * @param aspect is the criteria of the aspect
     * @param anchorName is used to find the anchor by name, e.g. Competent, Not Evident, Approaching
     * @param anchorComments evaluator comments for the aspect
     */
    private fun setAnchorDetail(
        aspect: Aspect,
        anchorName: String,
        anchorComments: String?
    ) : AspectDetailMapper {

        // When no anchor name matches the label, a default Anchor is used, so the detail still
        // appears with its title and comments.
        val anchor = aspect.anchors?.find {
            anchorName == it.name
        } ?: Anchor()

        // The title joins name and description with one space, so a name "A1" and a description
        // "Clarity" give "A1 Clarity".
        val aspectDetail = aspect.name + " " + aspect.description

        return AspectDetailMapper(
            aspectTitle = aspectDetail,
            anchor = anchor,
            comments = anchorComments
        )
    }

    /**
     * Starts as a blank, transparent, non-clickable placeholder until the screen assigns a chosen
     * row.
     */
    var aspectSelected = mutableStateOf(AspectMapper(
        name = emptyString(),
        colorIndicator = Color.Transparent,
        title = emptyString(),
        isClickable = false
    ))

    /**
     * Reads the current anchor lists, so it must be called after aspectFilteredByAspectId; each
     * count is formatted into its label, and a row is clickable only when its list has entries.
     */
    fun getAspectList(): ArrayList<AspectMapper> {
        val anchorTitleFormat = context.getString(R.string.competent_format)
        val competentTitle = anchorTitleFormat.format(anchorCompetentList.size)
        val approachingTitle = context.getString(R.string.approaching_format).format(anchorApproachingList.size)
        val notEvidentTitle = context.getString(R.string.not_evident_format).format(anchorNotEvidentList.size)

        return arrayListOf(AspectMapper(
                name = competentTitle,
                colorIndicator = WGU_StatusTracker_Line_Green,
                title = context.getString(R.string.competent),
                isClickable = anchorCompetentList.isNotEmpty()
            ),
            AspectMapper(
                name = approachingTitle,
                colorIndicator = WGU_StatusTracker_Line_Warning,
                title = context.getString(R.string.approaching),
                isClickable = anchorApproachingList.isNotEmpty()
            ),
            AspectMapper(
                name = notEvidentTitle,
                colorIndicator = WGU_StatusTracker_Line_Red,
                title = context.getString(R.string.not_evident),
                isClickable = anchorNotEvidentList.isNotEmpty()
            )
        )
    }

    /**
     * Maps a row title from getAspectList back to its list; any other text, including the error
     * label, falls through to the not-evident list.
     */
    fun getAspectDetailsAnchor(anchorTitle: String) :  List<AspectDetailMapper> {
        return when(anchorTitle) {
            context.getString(R.string.competent) -> {
                anchorCompetentList
            } else -> {
                if(anchorTitle == context.getString(R.string.approaching)) {
                    anchorApproachingList
                } else {
                    anchorNotEvidentList
                }
            }
        }
    }

    private val _rubricList = mutableStateListOf<RubricAspect>()
    val rubricList: List<RubricAspect> = _rubricList

    /**
     * Rebuilds the rubric from whatever task details are current, clearing the list first so
     * reloads do not append duplicates.
     */
    private fun setRubricAspectList() {
        _rubricList.clear()

        assessmentTaskDetails.value.task.aspects?.forEach { aspect ->
            val assessmentAnchorsList = arrayListOf<RubricsMapper>()

            aspect.anchors?.forEach { anchors ->
                val statusColor = when (anchors.name) {
                    context.getString(R.string.competent) -> {
                        WGU_StatusTracker_Line_Green
                    }

                    context.getString(R.string.approaching) -> {
                        WGU_StatusTracker_Line_Warning
                    }

                    else -> {
                        WGU_StatusTracker_Line_Red
                    }
                }

                assessmentAnchorsList.add(RubricsMapper(
                    description = anchors.description,
                    colorIndicator = statusColor,
                    title = anchors.name
                ))
            }

            _rubricList.add(RubricAspect(
                title = aspect.name + " " + aspect.description,
                rubricList = assessmentAnchorsList
            ))
        }
    }

    /**
     * Empty inputs or an unresolved destination give Error before any repository call, and the
     * destination comes from the per-user download location for that file name.
     */
    fun startFileDownload(url: String, fileName: String) = viewModelScope.launch {
        if(url.isEmpty() || fileName.isEmpty()) {
            _downLoadFile.value = AssessmentTaskState.Error
            return@launch
        }

        val fileLocationName = fileUtils.getPersonalDownloadLocation(
            SessionManager.getUsername(), fileName
        )?.path

        // A null location from fileUtils makes the path null, which this check catches along with
        // a blank path.
        if(fileLocationName.isNullOrBlank()) {
            _downLoadFile.value = AssessmentTaskState.Error
            return@launch
        }

        val downLoadFile = File(fileLocationName.toString())

        assessmentTaskRepository.downloadAssessmentDocuments(url, downLoadFile).collect { data ->
            when(data) {
                is ResultRepository.Success -> {
                    _downLoadFile.value = AssessmentTaskState.Success(Unit)
                }
                is ResultRepository.Error -> {
                    _downLoadFile.value = AssessmentTaskState.Error
                }
                is ResultRepository.Progress -> {
                    _downLoadFile.value = AssessmentTaskState.Loading
                }
            }
        }
    }

    /**
     * A successful engagement result replaces facultyModel even when no mentor matches, but any
     * other result leaves the earlier facultyModel untouched.
     */
    fun setStudentEngagementState(
        studentEngagementState: State<ResultRepository<StudentEngagementEntity>>,
        mentorList: State<List<MentorResponse?>?>,
    ) {
        when (val cosb = studentEngagementState.value) {
            is ResultRepository.Success -> {
                // singleOrNull gives null when no mentor, or more than one, has the same course
                // code, so only a unique match is converted to the model.
                facultyModel = mentorList.value
                    ?.singleOrNull { mentor -> mentor?.courseCode == cosb.data?.courseCode }
                    ?.toModel()

                if (facultyModel != null) {
                    // takeUnless turns the URL into null for an instructor group, and orEmpty then
                    // stores an empty string.
                    this.photograph = facultyModel?.faculty?.standardEmailPhotoUrl?.takeUnless {
                        facultyModel?.faculty?.isInstructorGroup == true
                    }.orEmpty()

                    EventLogger.logEvent("Student Engagement Success")
                } else {
                    EventLogger.logEvent("Student Engagement Error")
                }
            }
            else -> {
                EventLogger.logEvent("Student Engagement Error")
            }
        }
    }

    /**
     * Both trace methods delegate to the monitoring service, so startTrace is expected to come
     * before stopTrace.
     */
    fun startTrace(traceName: String) = performanceMonitoringService.startTrace(traceName)

    fun stopTrace() = performanceMonitoringService.stopTrace()
}
