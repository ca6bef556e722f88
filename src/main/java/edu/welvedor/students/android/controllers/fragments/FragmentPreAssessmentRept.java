/*
 * Shows the details of one question from a pre-assessment report. newInstance stores the result
 * date, question id, title, course version code and question type as string arguments.
 * onViewCreated binds the views and calls fetchData, which requests the whole report. Its callback
 * picks the question whose id matches the argument and stores it in mPreAssessmentReportQuestion,
 * then initializeView fills the header, icon, image and text. initializeView then rebuilds
 * mListOfAnswers through setDataForAdapter and attaches an adapter with setAdapter. An error or an
 * empty report goes to closeFragment, which shows a toast and backs out of the screen.
 */
package edu.welvedor.students.android.controllers.fragments;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.controllers.adapters.assessment.AdapterPreAssessmentReport;
import edu.welvedor.students.android.controllers.adapters.assessment.AdapterPreAssessmentReptMS;
import edu.welvedor.students.android.model.entity.assessment.preassessmentreport.PreAssessmentQuestionItems;
import edu.welvedor.students.android.model.entity.assessment.preassessmentreport.PreAssessmentQuestionOption;
import edu.welvedor.students.android.model.entity.assessment.preassessmentreport.PreAssessmentReport;
import edu.welvedor.students.android.model.entity.assessment.preassessmentreport.PreAssessmentReportQuestion;
import edu.welvedor.students.android.model.facade.AssessmentsFacade;
import edu.welvedor.students.android.model.facade.AssessmentsFacadeV2;
import edu.welvedor.students.android.utility.session.SessionManager;
import edu.welvedor.students.android.utility.threading.Callback;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class FragmentPreAssessmentRept extends BaseFragment {

    private static final String TAG = "FragPreAssReptQDeets";
    /**
     * Bundle keys under which newInstance stores its arguments; the getters at the end of the
     * class read them back with the same keys.
     */
    private static final String QUESTION_TYPE = "QUESTION_TYPE";
    private static final String QUESTION_ID = "QUESTION_ID";
    private static final String COURSE_VERSION_CODE = "COURSE_VERSION_CODE";
    private static final String ASSESSMENT_RESULT_DATE = "ASSESSMENT_RESULT_DATE";
    private static final String ASSESSMENT_TITLE = "ASSESSMENT_TITLE";

    private RecyclerView rvPreAss;
    private TextView tvTitle, tvQuestion, tvQuestionNumber, tvTitleMS, tvQuestionMS, tvQuestionNumberMS;
    private ImageView ivAnswerIcon, ivAnswerIconMS, iv;
    /**
     * The question shown on screen; it stays null until fetchData's callback finds a match, and
     * initializeView and setAdapter dereference it, so they must run only after it is set.
     */
    private PreAssessmentReportQuestion mPreAssessmentReportQuestion;
    private LinearLayout llHeaderGeneral, llHeaderMS;

    /**
     * Rows handed to the adapter, refilled by setDataForAdapter on each render: for "FB" items one
     * built row per item, otherwise every option of every item.
     */
    private List<PreAssessmentQuestionOption> mListOfAnswers = new ArrayList<>();

    private String mType = "";

    /**
     * The type argument chooses the layout and adapter ("MS" gets its own header and adapter) and
     * whether gethint returns a hint ("MC").
     */
    public static FragmentPreAssessmentRept newInstance(String assessmentResultDate, String questionId, String assessmentName, String courseVerionCode, String type){
        Log.d(TAG, "newInstance() questionId=" + questionId);

        Bundle b = new Bundle();
        b.putString(QUESTION_TYPE, type);
        b.putString(COURSE_VERSION_CODE, courseVerionCode);
        b.putString(ASSESSMENT_RESULT_DATE, assessmentResultDate);
        b.putString(ASSESSMENT_TITLE, assessmentName);
        b.putString(QUESTION_ID, questionId);

        FragmentPreAssessmentRept f = new FragmentPreAssessmentRept();
        f.setArguments(b);
        return f;
    }

    @Override
    void bindViews() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true);
        // mPreAssessmentReportQuestion is set only by fetchData's asynchronous callback, so this
        // renders only if the question was already found; otherwise the callback renders it.
        if (mPreAssessmentReportQuestion != null) {
            initializeView();
        }
    }

    @Override
    public int getFragmentLayoutResourceId() {
        return R.layout.fragment_pre_assessment_report;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tvTitle = view.findViewById(R.id.tvTitle);
        ivAnswerIcon = view.findViewById(R.id.ivAnswerIcon);
        tvQuestionNumber = view.findViewById(R.id.tvQuestionNumber);
        tvQuestion = view.findViewById(R.id.tvQuestion);
        tvTitleMS = view.findViewById(R.id.tvTitleMS);
        ivAnswerIconMS = view.findViewById(R.id.ivAnswerIconMS);
        tvQuestionMS = view.findViewById(R.id.tvQuestionMS);
        tvQuestionNumberMS = view.findViewById(R.id.tvQuestionNumberMS);

        rvPreAss = view.findViewById(R.id.rvPreAss);
        llHeaderGeneral = view.findViewById(R.id.llHeaderGeneral);
        llHeaderMS = view.findViewById(R.id.llHeaderMS);
        iv = view.findViewById(R.id.iv);

        // Fetching starts only after every view is looked up, because the callback's
        // initializeView writes to them.
        fetchData();
    }

    private void fetchData(){
        Log.d(TAG, "fetchData()");
        // Without a network no request is made and no message is shown, so the views stay
        // unfilled.
        if(isNetworkAvailable()){
            AssessmentsFacade.getPreAssessmentReportObj(SessionManager.getSpoofedPidm(), getCourseVersionCode(), getAssessmentResultDate(), false, new Callback<PreAssessmentReport>() {
                @Override
                public void onCallback(PreAssessmentReport data, Exception e) {
                    // Results are dropped unless isAlive() returns true, so a late reply does not
                    // touch the views or call closeFragment.
                    if(isAlive()){
                        if (e != null){
                            closeFragment();
                        }
                        else if (data == null || data.getListQuestions() == null || data.getListQuestions().isEmpty()){
                            closeFragment();
                        }
                        else {
                            List<PreAssessmentReportQuestion> list = new ArrayList<>(data.getListQuestions());
                            Log.d(TAG, "list of q size =" + list.size());
                            for (PreAssessmentReportQuestion q: list){
                                // The id is turned into a string so it can be matched against the
                                // QUESTION_ID argument, e.g. id 1234 becomes "1234". The loop does
                                // not stop at a match, so with several matches each one renders in
                                // turn and the last stays shown. With no match nothing renders and
                                // no toast appears.
                                String questionBankId = "" + q.getId();
                                Log.d(TAG, "question id =" + questionBankId);
                                if (questionBankId.equals(getQuestionId())){
                                    mPreAssessmentReportQuestion = q;
                                    initializeView();
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Used for both the error case and the empty-report case; the toast is shown before the back
     * press leaves the screen.
     */
    private void closeFragment(){
        Toast.makeText(getContext(), R.string.coaching_report_v3_unable_to_load_details, Toast.LENGTH_LONG).show();
        getActivity().onBackPressed();
    }

    private void initializeView(){
        // if type is MS we hide llHeaderGeneral and show llHeaderMS

        if(getQuestionType().equals("MS")){
            llHeaderGeneral.setVisibility(View.GONE);
            llHeaderMS.setVisibility(View.VISIBLE);
        }else{
            llHeaderGeneral.setVisibility(View.VISIBLE);
            llHeaderMS.setVisibility(View.GONE);
        }

        // Both icons are tinted before use; SRC_ATOP paints the color over the drawable's opaque
        // pixels and keeps its shape.
        Drawable drawableCheck = getContext().getResources().getDrawable( R.drawable.ic_check_circle);
        Drawable drawableCancel = getContext().getResources().getDrawable( R.drawable.ic_cancel_circle_v3);

        drawableCheck.setColorFilter(getContext().getResources().getColor(R.color.wgu_liberty), PorterDuff.Mode.SRC_ATOP);
        drawableCancel.setColorFilter(getContext().getResources().getColor(R.color.wgu_failed_red), PorterDuff.Mode.SRC_ATOP);

        // Both headers get the same icon, since initializeView makes only one of them visible.
        if (mPreAssessmentReportQuestion.isCorrect()){
            ivAnswerIcon.setImageDrawable(drawableCheck);
            ivAnswerIconMS.setImageDrawable(drawableCheck);
        }else{
            ivAnswerIcon.setImageDrawable(drawableCancel);
            ivAnswerIconMS.setImageDrawable(drawableCancel);
        }

        String questionNumber = "";
        // Each field is read in its own try, so one failure leaves just that value as "" while the
        // rest still render; a delivery number of 7 gives "Question 7:".
        try{ questionNumber = "Question " + mPreAssessmentReportQuestion.getDeliveryNumber() + ":";}
        catch (Exception e){e.printStackTrace();}

        String rawQuestion = "";
        try{ rawQuestion = mPreAssessmentReportQuestion.getTopQuestionText(); Log.d(TAG, "raw question: " + rawQuestion);}
        catch (Exception e){e.printStackTrace();}

        String images = "";
        // The image URL is taken from rawQuestion before the next step replaces rawQuestion with
        // the result of removeHTMLtags.
        try{ images = AssessmentsFacadeV2.INSTANCE.getImageUrlFromHtml(rawQuestion); Log.d(TAG, "imageurl: " + images);}
        catch (Exception e){e.printStackTrace();}

        try{ rawQuestion = AssessmentsFacadeV2.INSTANCE.removeHTMLtags(rawQuestion); Log.d(TAG, "question without html : " + rawQuestion);}
        catch (Exception e){e.printStackTrace();}

        // The image view is shown only for a non-empty URL, which Glide then loads into it;
        // otherwise it is hidden so it takes no space.
        if (!StringUtils.isEmpty(images)) {
            Log.d(TAG, "Setting iv to visible for-= " + images);
            iv.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(images).into(iv);
        }else{
            Log.d(TAG, "Setting iv to gone");
            iv.setVisibility(View.GONE);
        }

        String toolbarSupportTitle = "";
        try{ toolbarSupportTitle = getAssessmentTitle();}
        catch (Exception e){e.printStackTrace();}

        // StringUtils.isEmpty treats null and "" alike, so a missing title argument hides both
        // title views.
        if(StringUtils.isEmpty(toolbarSupportTitle)){
            tvTitle.setVisibility(View.GONE);
            tvTitleMS.setVisibility(View.GONE);
        }else{
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(toolbarSupportTitle);

            tvTitleMS.setVisibility(View.VISIBLE);
            tvTitleMS.setText(toolbarSupportTitle);
        }

        // Both the general and the MS views are filled whatever the type, since only their
        // visibility differs.
        tvQuestionNumber.setText(questionNumber);
        tvQuestion.setText(rawQuestion);

        tvQuestionNumberMS.setText(questionNumber);
        tvQuestionMS.setText(rawQuestion);

        Log.d(TAG, mPreAssessmentReportQuestion.getDeliveryNumber() + ". " + mPreAssessmentReportQuestion.getTopQuestionText());

        setDataForAdapter();

        // With no rows no adapter is attached, and setAdapter is not reached.
        if (mListOfAnswers == null || mListOfAnswers.isEmpty()){
            return;
        }

        setAdapter();
    }

    /**
     * Clearing first keeps repeated calls from duplicating rows, because initializeView can run
     * from both onActivityCreated and the fetch callback.
     */
    private void setDataForAdapter() {
        mListOfAnswers.clear();
        List<PreAssessmentQuestionItems> qList = new ArrayList<>(mPreAssessmentReportQuestion.getPreAssessmentQuestionItems());
        String itemType = "";

        try{ itemType = mPreAssessmentReportQuestion.getItemType();}
        catch (Exception e){e.printStackTrace();}

        // For an "FB" item, the item's options are folded into one row that holds the chosen text,
        // the correct text and the sub-question text.
        if (!StringUtils.isEmpty(itemType) && itemType.equals("FB")){
            for (PreAssessmentQuestionItems items: qList){
                String questionText = "";

                try{ questionText = items.getSubQuestionText();}
                catch (Exception e){e.printStackTrace();}

                // choice picked by the student and the choice marked correct
                String studentChoice = "";
                String correctChoice = "";
                // Example: option A has a student answer and option B has a correct answer, so
                // studentChoice is A's choice text and correctChoice is B's. An option with both
                // sets both values to its own choice. Later options override earlier ones, and
                // values no option sets stay "".
                for (PreAssessmentQuestionOption option: items.getOptionsList()) {
                    String studentAnswer = option.getStudentAnswer();
                    String correctAnswer = option.getCorrectAnswer();
                    String answerChoice = option.getAnswerChoice();
                    if (!StringUtils.isEmpty(correctAnswer) && !StringUtils.isEmpty(studentAnswer)){
                        studentChoice = answerChoice;
                        correctChoice = answerChoice;
                        continue;
                    }
                    if (!StringUtils.isEmpty(studentAnswer)){
                        studentChoice = answerChoice;
                        continue;
                    }
                    if (!StringUtils.isEmpty(correctAnswer)){
                        correctChoice = answerChoice;
                    }
                }
                // One built row per FB item is appended, in item order; its third argument is
                // always "".
                PreAssessmentQuestionOption newOption = new PreAssessmentQuestionOption(studentChoice, correctChoice, "", questionText);
                mListOfAnswers.add(newOption);
            }
        }else{
            // One try wraps the whole loop, so a failure part way keeps the options added before
            // it and drops the rest.
            try{
                for (PreAssessmentQuestionItems items: qList) {
                    mListOfAnswers.addAll(items.getOptionsList());
                }
            }catch (Exception e){e.printStackTrace();}
        }
    }

    /**
     * Both adapters get the same rows, correctness flag, type and hint. "MS" selects
     * AdapterPreAssessmentReptMS and any other type selects AdapterPreAssessmentReport.
     */
    private void setAdapter() {
        if (mPreAssessmentReportQuestion.getPreAssessmentQuestionItems() == null)
            return;
        else if (getQuestionType().equals("MS")){
            rvPreAss.setHasFixedSize(true);
            AdapterPreAssessmentReptMS adapter = new AdapterPreAssessmentReptMS(mListOfAnswers, getContext(), mPreAssessmentReportQuestion.isCorrect(), getQuestionType(), gethint());
            rvPreAss.setLayoutManager(new LinearLayoutManager(getContext()));
            rvPreAss.setAdapter(adapter);
        }
        else{
            rvPreAss.setHasFixedSize(true);
            AdapterPreAssessmentReport adapter = new AdapterPreAssessmentReport(mListOfAnswers, getContext(), mPreAssessmentReportQuestion.isCorrect(), getQuestionType(), gethint());
            rvPreAss.setLayoutManager(new LinearLayoutManager(getContext()));
            rvPreAss.setAdapter(adapter);
        }
    }

    /**
     * Only for type "MC": returns the answer choice of the first option with a non-empty correct
     * answer, e.g. options whose correct answers are "" then "x" give the second option's choice.
     * Any other type, or no option marked correct, gives null.
     */
    private String gethint(){
        if (getQuestionType().equals("MC")){
            for (PreAssessmentQuestionOption option: mListOfAnswers){
                if (!StringUtils.isEmpty(option.getCorrectAnswer())){
                    return option.getAnswerChoice();
                }
            }
        }
        return null;
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // Clearing drops items already in the menu before menu_save is inflated, so this screen
        // shows only its own items.
        menu.clear();

        getActivity().getMenuInflater().inflate(R.menu.menu_save, menu);
        getActionBar().setTitle(R.string.pre_assessment_report);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // This runs after onCreateOptionsMenu each time the menu is prepared, so the menu is empty
        // when shown; only the action bar title is set here.
        menu.clear();
        getActionBar().setTitle(R.string.pre_assessment_report);
    }

    /**
     * The argument getters need the arguments bundle set by newInstance; getArguments() is
     * dereferenced without a check.
     */
    public String getAssessmentTitle() {
        return getArguments().getString(ASSESSMENT_TITLE);
    }

    public String getQuestionId() {
        return getArguments().getString(QUESTION_ID);
    }

    public String getCourseVersionCode() {return getArguments().getString(COURSE_VERSION_CODE);}

    public String getAssessmentResultDate(){return getArguments().getString(ASSESSMENT_RESULT_DATE);}

    /**
     * Callers compare the result with "MS" or "MC" by calling equals on it, so newInstance must
     * have been given a non-null type.
     */
    public String getQuestionType(){
        return getArguments().getString(QUESTION_TYPE);
    }
}
