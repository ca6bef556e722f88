package edu.welvedor.students.mvvm.courselandingpage.courseactivity.assessment

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.uxcam.UXCam
import dagger.hilt.android.AndroidEntryPoint
import edu.welvedor.students.android.R
import edu.welvedor.students.android.databinding.FragmentPreAssessmentReportBinding
import edu.welvedor.students.android.model.entity.assessment.preassessmentreport.PreAssessmentQuestionItems
import edu.welvedor.students.android.model.entity.assessment.preassessmentreport.PreAssessmentQuestionOption
import edu.welvedor.students.android.model.entity.assessment.preassessmentreport.PreAssessmentReportQuestion
import edu.welvedor.students.android.model.facade.AssessmentsFacadeV2
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.adapters.AdapterPreAssessmentReport
import edu.welvedor.students.mvvm.courselandingpage.courseactivity.adapters.AdapterPreAssessmentReptMS
import edu.welvedor.students.mvvm.extensions.showToast
import org.apache.commons.lang3.StringUtils
import timber.log.Timber

@AndroidEntryPoint
class FragmentPreAssessmentRept : Hilt_FragmentPreAssessmentRept() {

    companion object {

        private const val QUESTION_ID = "QUESTION_ID"
        private const val ASSESSMENT_TITLE = "ASSESSMENT_TITLE"
        private const val QUESTION_TYPE = "QUESTION_TYPE"
        /** Builds the arguments bundle for a new instance. */
        fun newInstance(
            questionID: String,
            assessmentTitle: String,
            type: String
        ): Bundle {
            // Only the argument Bundle is returned, not a fragment, so the caller must attach it
            // as the fragment's arguments before the getters at the end of the class read them;
            // requireArguments() throws if no Bundle was set.
            val fragmentArguments = Bundle()
            fragmentArguments.putString(QUESTION_TYPE, type)
            fragmentArguments.putString(ASSESSMENT_TITLE, assessmentTitle)
            fragmentArguments.putString(QUESTION_ID, questionID)
            return fragmentArguments
        }
    }

    /**
     * Holds the view binding only between onCreateView and onDestroyView; the binding getter below
     * uses !!, so it throws if any code reads it outside that window.
     */
    private var _binding: FragmentPreAssessmentReportBinding? = null
    private val binding get() = _binding!!

    /**
     * Set only by fetchData when the loaded question has at least one item; initializeView,
     * setDataForAdapter and setAdapter all dereference it with !!, so they must run after that
     * assignment.
     */
    private var mPreAssessmentReportQuestion: PreAssessmentReportQuestion? = null
    /**
     * A single list instance that is reused: setDataForAdapter clears it and refills it, and the
     * same instance is passed to whichever adapter setAdapter creates.
     */
    private val mListOfAnswers = mutableListOf<PreAssessmentQuestionOption>()


    private val preAssessmentReportViewModel: PreAssessmentReportViewModel by viewModels()

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without this call, the fragment's onCreateOptionsMenu and onPrepareOptionsMenu overrides
        // below are not invoked.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPreAssessmentReportBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        UXCam.tagScreenName("FragmentPreAssessmentRept")
        // fetchData reads getQuestionData.value on the very next line, so getQuestion must already
        // have stored the question by then; a null value makes the non-null cast in fetchData
        // throw.
        preAssessmentReportViewModel.getQuestion(questionId)
        fetchData()

    }

    private fun fetchData() {
        val assessmentReportQuestion = preAssessmentReportViewModel.getQuestionData.value as PreAssessmentReportQuestion
        val preAssessmentQuestionItems = assessmentReportQuestion.preAssessmentQuestionItems
        // When the question has no items, only a toast is shown; the headers and list keep their
        // inflated defaults and no adapter is set.
        if (preAssessmentQuestionItems.isNotEmpty()) {
            mPreAssessmentReportQuestion = assessmentReportQuestion
            initializeView()
        } else {
            context?.showToast(R.string.coaching_report_v3_unable_to_load_details)
        }
    }

    private fun initializeView() {
        // Only the exact type "MS" shows the MS header. Any other type, including a missing
        // argument (null), shows the general header.
        val inSingleSelectionMode = questionType == "MS"
        if (inSingleSelectionMode) {
            binding.llHeaderGeneral.root.visibility = View.GONE
            binding.llHeaderMS.root.visibility = View.VISIBLE
        } else {
            binding.llHeaderGeneral.root.visibility = View.VISIBLE
            binding.llHeaderMS.root.visibility = View.GONE
        }


        //check icon
        val checkIcon =
            requireContext().getDrawable(R.drawable.ic_check_circle)

        //cancel icon
        val cancelIcon =
            requireContext().getDrawable(R.drawable.ic_cancel_circle_v3)

        // SRC_ATOP keeps each icon's shape but paints it in the given color; getDrawable may
        // return null, so each tint is guarded.
        if (checkIcon != null) {
            checkIcon.setColorFilter(requireContext().getColor(R.color.wgu_liberty), PorterDuff.Mode.SRC_ATOP)
        }
        if (cancelIcon != null) {
            cancelIcon.setColorFilter(requireContext().getColor(R.color.wgu_failed_red), PorterDuff.Mode.SRC_ATOP)
        }
        // Both headers get the same icon, even though one of them is hidden, so switching the
        // visible header needs no extra work.
        if (mPreAssessmentReportQuestion!!.isCorrect) {
            binding.llHeaderGeneral.ivAnswerIcon.setImageDrawable(checkIcon)
            binding.llHeaderMS.ivAnswerIconMS.setImageDrawable(checkIcon)
        } else {
            binding.llHeaderGeneral.ivAnswerIcon.setImageDrawable(cancelIcon)
            binding.llHeaderMS.ivAnswerIconMS.setImageDrawable(cancelIcon)
        }

        //question number
        var strQuestionNo = ""
        // Each field below is read inside its own try block; a failure is logged and leaves that
        // field's text as an empty string, so one bad field does not stop the rest of the header
        // from being filled.
        try {
            strQuestionNo =
                "Question: " + mPreAssessmentReportQuestion!!.deliveryNumber + ":"
        } catch (e: Exception) {
            Timber.e(e)
        }

        //question text
        var strQuestion = ""
        try {
            strQuestion = mPreAssessmentReportQuestion!!.topQuestionText
        } catch (e: Exception) {
            Timber.e(e)
        }

        //get image
        var imgUrl = ""
        try {
            // This runs on the raw question text, before the next step replaces strQuestion with
            // its tag-stripped form, so the image is looked up in the unstripped HTML.
            imgUrl =
                AssessmentsFacadeV2.getImageUrlFromHtml(strQuestion) ?: ""
        } catch (e: Exception) {
            Timber.e(e)
        }

        //strip html tags
        try {
            strQuestion = AssessmentsFacadeV2.removeHTMLtags(strQuestion) ?: ""
        } catch (e: Exception) {
            Timber.e(e)
        }
        // Only the general header has an image view; in MS mode the image is loaded into the
        // hidden header, if at all.
        if (!StringUtils.isEmpty(imgUrl)) {
            binding.llHeaderGeneral.iv.visibility = View.VISIBLE
            Glide.with(requireContext()).load(imgUrl).into(binding.llHeaderGeneral.iv)
        } else {
            binding.llHeaderGeneral.iv.visibility = View.GONE
        }

        //assessment title
        var title: String? = ""
        try {
            title = assessmentTitle
        } catch (e: Exception) {
            Timber.e(e)
        }
        // StringUtils.isEmpty treats both a null and an empty title as missing, which hides the
        // title in both headers.
        if (StringUtils.isEmpty(title)) {
            binding.llHeaderGeneral.tvTitle.visibility = View.GONE
            binding.llHeaderMS.tvTitleMS.visibility = View.GONE
        } else {
            binding.llHeaderGeneral.tvTitle.visibility = View.VISIBLE
            binding.llHeaderGeneral.tvTitle.text = title
            binding.llHeaderMS.tvTitleMS.visibility = View.VISIBLE
            binding.llHeaderMS.tvTitleMS.text = title
        }
        binding.llHeaderGeneral.tvQuestionNumber.text = strQuestionNo
        binding.llHeaderGeneral.tvQuestion.text = strQuestion

        binding.llHeaderMS.tvQuestionNumberMS.text = strQuestionNo
        binding.llHeaderMS.tvQuestionMS.text = strQuestion

        // The adapter is attached only when the list built here is non-empty; otherwise the
        // RecyclerView keeps no adapter.
        setDataForAdapter()
        if (mListOfAnswers.isNotEmpty()) {
            setAdapter()
        }
    }

    private fun setDataForAdapter() {
        mListOfAnswers.clear()
        // The items are copied into a new ArrayList, and the loops below walk this copy.
        val preAssessmentQuestionItems: ArrayList<PreAssessmentQuestionItems> = ArrayList(mPreAssessmentReportQuestion!!.preAssessmentQuestionItems)

        var strItemType = ""
        try {
            strItemType = mPreAssessmentReportQuestion!!.itemType
        } catch (e: Exception) {
            Timber.e(e)
        }
        // The "FB" item type turns each question item into one summary row; every other type
        // simply lists each item's options as they are.
        if (!StringUtils.isEmpty(strItemType) && strItemType == "FB") {
            for (preAssessmentQuestionItems in preAssessmentQuestionItems) {

                // get sub-question
                var strSubQuestion = ""
                try {
                    strSubQuestion = preAssessmentQuestionItems.subQuestionText
                } catch (e: Exception) {
                    Timber.e(e)
                }

                val listAnsOps = preAssessmentQuestionItems.optionsList

                //find question option
                var strStudentAns = ""
                var strCorrectAns = ""
                // Each option is checked in order, and later matches overwrite earlier ones.
                // Example: A has only studentAnswer and B only correctAnswer, giving student A and
                // correct B; if C follows with both set, both become C.
                for (ops in listAnsOps) {
                    val studentAns = ops.studentAnswer
                    val correctAns = ops.correctAnswer
                    val strOption = ops.answerChoice

                    //selected and correct (options could be same)
                    if (!StringUtils.isEmpty(correctAns) &&
                        !StringUtils.isEmpty(studentAns)
                    ) {
                        strStudentAns = strOption
                        strCorrectAns = strOption
                    } else if (!StringUtils.isEmpty(studentAns)) {
                        //selected but incorrect
                        strStudentAns = strOption
                    } else if (!StringUtils.isEmpty(correctAns)) {
                        strCorrectAns = strOption
                    }
                }

                //finally add to list which binds with adapter
                val aOption = PreAssessmentQuestionOption(
                    strStudentAns,
                    strCorrectAns,
                    "",
                    strSubQuestion
                )
                // One row is added per item, built from the chosen student and correct choices, an
                // empty string and the sub-question text.
                mListOfAnswers.add(aOption)
            }
        } else {
            try {
                for (preAssessmentQuestionItems in preAssessmentQuestionItems) {
                    // Options from all items are added in item order. An exception stops the loop
                    // and keeps the rows added before it.
                    mListOfAnswers.addAll(preAssessmentQuestionItems.optionsList)
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    private fun setAdapter() {
        if (mPreAssessmentReportQuestion!!.preAssessmentQuestionItems != null) {


            // The same "MS" test as in initializeView picks the adapter, so the adapter always
            // matches the header that is shown.
            val inSingleSelectionMode = questionType == "MS"

            if (inSingleSelectionMode) {
                binding.rvPreAss.setHasFixedSize(true)
                // questionType!! throws if the type argument is absent; gethint() reads
                // mListOfAnswers, so it needs setDataForAdapter to have run first.
                val report = AdapterPreAssessmentReptMS(
                    mListOfAnswers,
                    requireContext(),
                    mPreAssessmentReportQuestion!!.isCorrect,
                    questionType!!,
                    gethint()
                )
                binding.rvPreAss.layoutManager = LinearLayoutManager(context)
                binding.rvPreAss.adapter = report
            } else {
                binding.rvPreAss.setHasFixedSize(true)
                val report = AdapterPreAssessmentReport(
                    mListOfAnswers,
                    requireContext(),
                    mPreAssessmentReportQuestion!!.isCorrect,
                    questionType!!,
                    gethint()
                )
                binding.rvPreAss.layoutManager = LinearLayoutManager(context)
                binding.rvPreAss.adapter = report
            }
        }
    }




    override fun onDestroyView() {
        super.onDestroyView()
        // The view is released here; the fragment can outlive its view, so keeping the binding
        // would hold onto the old view hierarchy.
        _binding = null
    }

    /**
     * Only "MC" questions get a hint: the answerChoice of the first option whose correctAnswer is
     * non-empty. Example: options [X (no correctAnswer), Y (correctAnswer set), Z (correctAnswer
     * set)] give "Y". If no option qualifies, or for any other type, the result is null.
     */
    private fun gethint(): String? {
        var hint: String? = null
       if (questionType == "MC") {
            for (ops in mListOfAnswers) {
                if (!StringUtils.isEmpty(ops.correctAnswer)) {
                    hint = ops.answerChoice
                    break
                }
            }
        } else {
            hint = null
        }
        return hint
    }

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // The menu is cleared before menu_save is inflated, so items from earlier inflations are
        // not added twice.
        menu.clear()
        requireActivity().menuInflater.inflate(R.menu.menu_save, menu)
    }

    @Deprecated("Deprecated in Java")
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // This runs before the menu is shown and removes every item, including those inflated in
        // onCreateOptionsMenu, so the menu is displayed empty.
        menu.clear()
    }

    /**
     * Each getter reads the argument Bundle again on every access. getString returns null when a
     * key is missing, and requireArguments() throws when no Bundle was set.
     */
    val assessmentTitle get() = requireArguments().getString(ASSESSMENT_TITLE)
    private val questionId get() = requireArguments().getString(QUESTION_ID)
    private val questionType get() = requireArguments().getString(QUESTION_TYPE)
}
