/*
 * Shows the coaching report for one assessment attempt in an expandable list, with a summary
 * header and footer. The arguments set by newInstance supply the identifiers. onViewCreated loads
 * the attempt through CourseStudyPlanFacadeV2. When the fragment is flagged as a pre-assessment
 * and the attempt reports one, it also loads the pre-assessment report through AssessmentsFacade.
 * setCoachingReportAdapter then picks a plain adapter, or one whose groups mix topics with the
 * questions merged under them. bindHeader and bindFooter fill the summary views. Clicks route
 * through the host ActivityCourse or a web view, and setRefreshing posts spinner state to the UI
 * thread.
 */
package edu.welvedor.students.android.controllers.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.WrapperListAdapter;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.controllers.activities.ActivityCourse;
import edu.welvedor.students.android.controllers.activities.WebViewComponentActivity;
import edu.welvedor.students.android.controllers.adapters.coachingreport.CoachingReportV3Adapter;
import edu.welvedor.students.android.controllers.adapters.coachingreport.CoachingReportV3AdapterWithPreAssRept;
import edu.welvedor.students.android.model.entity.assessment.preassessmentreport.PreAssessmentReport;
import edu.welvedor.students.android.model.entity.assessment.preassessmentreport.PreAssessmentReportQuestion;
import edu.welvedor.students.android.model.entity.coachingreport.CRAttemptEntity;
import edu.welvedor.students.android.model.entity.coachingreport.CRCompetencyEntity;
import edu.welvedor.students.android.model.entity.coachingreport.CRTopicEntity;
import edu.welvedor.students.android.model.entity.coachingreport.CRv3withPreAssGenericChild;
import edu.welvedor.students.android.model.event.OnKeyBoardRequestClickEvent;
import edu.welvedor.students.android.model.facade.AssessmentsFacade;
import edu.welvedor.students.android.model.facade.CourseStudyPlanFacadeV2;
import edu.welvedor.students.android.utility.session.SessionManager;
import edu.welvedor.students.android.utility.threading.Callback;
import edu.welvedor.students.android.view.customviews.AnimatedExpandableListView;
import edu.welvedor.students.android.view.views.CompetencyBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;

/**
 * Acts as click listener for both adapters: onClick serves topic rows of the plain adapter, and
 * onChildClick serves topic and question rows of the merged adapter.
 */
public class FragmentCoachingReportV3 extends BaseFragment implements CoachingReportV3Adapter.OnTopicClickListener, CoachingReportV3AdapterWithPreAssRept.OnChildClickListener {

    public static final String TAG = "FragmentCoachingReportV3";
    /**
     * Bundle keys written by newInstance and read back by the argument getters near the end of the
     * class.
     */
    private static final String STUDY_PLAN_ID = "STUDY_PLAN_ID";
    private static final String ASSESSMENT_ID = "ASSESSMENT_ID";
    private static final String ASSESSMENT_CODE = "ASSESSMENT_CODE";
    private static final String ASSESSMENT_RESULT_DATE = "ASSESSMENT_RESULT_DATE";
    private static final String COS_TYPE = "COS_TYPE";
    private static final String IS_PREASSESSMENT = "IS_PREASSESSMENT";

    /**
     * Only one of these two adapters is attached at a time; which one depends on whether a
     * pre-assessment report with questions has been loaded.
     */
    private CoachingReportV3Adapter mAdapterCoachingReportV3;
    private CoachingReportV3AdapterWithPreAssRept mCoachingReportV3AdapterWithPreAssRept;
    private AnimatedExpandableListView lvCoachingReports;
    private HeaderViewHolder mHeaderViewHolder;
    private FooterViewHolder mFooterViewHolder;
    /**
     * Attempt returned by the coaching report request; it is null until the first successful
     * callback. When questions are merged, its competency list is replaced in place.
     */
    private CRAttemptEntity mCrAttemptEntity;
    /**
     * Shallow copy of the attempt's competencies taken before any merge. It is restored before
     * each merge, so a repeated merge starts from the server list rather than from an already
     * merged list that holds a General Concepts group.
     */
    private List<CRCompetencyEntity> mOriginalCompetencies;
    /**
     * Stays null until a report with at least one question arrives. A later failed or empty fetch
     * leaves the previous value in place.
     */
    private PreAssessmentReport mPreAssmentReport;
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * isPreAssessment must be non-null, because putBoolean takes a primitive and the Boolean is
     * unboxed here.
     */
    public static FragmentCoachingReportV3 newInstance(String studyPlanId, String assessmentId,
                                                       String assessmentResultDate, String cosType,
                                                       String assessmentCode,
                                                       Boolean isPreAssessment) {
        FragmentCoachingReportV3 fragment = new FragmentCoachingReportV3();
        Bundle bundle = new Bundle();

        bundle.putBoolean(IS_PREASSESSMENT, isPreAssessment);
        bundle.putString(STUDY_PLAN_ID, studyPlanId);
        bundle.putString(ASSESSMENT_ID, assessmentId);
        bundle.putString(ASSESSMENT_CODE, assessmentCode);
        bundle.putString(ASSESSMENT_RESULT_DATE, assessmentResultDate);
        bundle.putString(COS_TYPE, cosType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getFragmentLayoutResourceId() {
        return R.layout.fragment_coaching_report_v3;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Starts the load from cache (isFromRefresh false). Every later view binding happens
        // inside the request callbacks.
        getCoachingReport(false);
        Log.d(TAG, " onViewCreated ");


    }

    /**
     * Loads the pre-assessment report, then binds the list, footer and header whatever the
     * outcome. Without a report that has questions, the plain adapter is used, so a failure still
     * shows the basic coaching report.
     */
    private void fetchPreAssQuestions(boolean forceRefresh){
        Log.d(TAG, " fetchPreAssQuestions() ");
        setRefreshing(true);
        AssessmentsFacade.getPreAssessmentReportObj(SessionManager.getSpoofedPidm(), getAssessmentCode(), getAssessmentResultDate(), forceRefresh, new Callback<PreAssessmentReport>() {
            @Override
            public void onCallback(PreAssessmentReport data, Exception e) {
                // The isAlive check keeps a callback that arrives after the fragment has gone from
                // touching views. The spinner and loading dialog are still cleared below.
                if(data == null || e != null || !isAlive()){
                    Log.d(TAG, "data NULL from getPreAssessmentReportObj");

                    if (isAlive()) {
                        setCoachingReportAdapter();
                        bindFooter();
                        bindHeader();
                    }

                }else{
                    // The report is kept only when it has questions. An empty report falls through
                    // to the plain adapter, like a failure does.
                    if(data.getListQuestions() != null && !data.getListQuestions().isEmpty()){
                        Log.d(TAG, "data good from obj number of questions=" + data.getListQuestions().size());
                        for(PreAssessmentReportQuestion q : data.getListQuestions()){
                            new ArrayList<>(q.getPreAssessmentQuestionItems());
                        }
                        Log.d(TAG, "out of loop for questions=" + data.getListQuestions().size());
                        // Must be set before setCoachingReportAdapter, whose branch choice and
                        // merge both read this field.
                        mPreAssmentReport = data;


                        if (isAlive()) {
                            setCoachingReportAdapter();
                            bindFooter();
                            bindHeader();
                        }

                    }else if (isAlive()) {
                        setCoachingReportAdapter();
                        bindFooter();
                        bindHeader();
                    }
                }
                // Runs on every path, including when the fragment is no longer alive, so the
                // spinner and dialog never stay up after the request ends.
                dismissLoadingDialog();
                setRefreshing(false);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears the pull-to-refresh spinner directly when the fragment leaves the foreground;
        // onStop does the same.
        resetSwipeToRefreshLayout();
    }

    @Override
    public void onStop() {
        super.onStop();
        resetSwipeToRefreshLayout();
    }

    @Override
    void bindViews() {
        // Removes the default expand arrow; the adapters draw their own group rows.
        lvCoachingReports = (AnimatedExpandableListView) mRootView.findViewById(R.id.lvCoachingReports);
        lvCoachingReports.setGroupIndicator(null);
        // Bind Header View
        if (!(lvCoachingReports.getAdapter() instanceof HeaderViewListAdapter)) {
            // Header and footer are added only when the list's adapter is not yet a wrapping
            // adapter, so a second bindViews call on the same list does not stack another header
            // or footer. HeaderViewListAdapter is itself a WrapperListAdapter.
            View headerView = LayoutInflater.from(getContext())
                    .inflate(R.layout.header_coachingreport_v3, lvCoachingReports, false);
            mHeaderViewHolder = new HeaderViewHolder(headerView);
            lvCoachingReports.addHeaderView(mHeaderViewHolder.rootView);
        }

        // Bind Footer view
        if (!(lvCoachingReports.getAdapter() instanceof WrapperListAdapter)) {
            // The footer holder created here is the one bindFooter later fills, so bindViews must
            // run before any callback reaches bindFooter.
            View footerView = LayoutInflater.from(getContext())
                    .inflate(R.layout.footer_coachingreport_v3, lvCoachingReports, false);
            mFooterViewHolder = new FooterViewHolder(footerView);
            lvCoachingReports.addFooterView(mFooterViewHolder.rootView);
        }

        swipeRefreshLayout = (SwipeRefreshLayout) mRootView.findViewById(R.id.swipeRefreshLayout);
        setupSwipeRefreshLayout();
        // A pull reloads only the pre-assessment report, with forceRefresh true, and rebinds with
        // the attempt already held. The attempt is not fetched again.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fetchPreAssQuestions(true);
            }
        });
    }

    /**
     * Fetches the attempt for the current course version from the host activity. On success it
     * stores the attempt and a copy of its competencies, then either chains to
     * fetchPreAssQuestions or binds the views at once. On error it only stops the spinner.
     */
    public void getCoachingReport(final boolean isFromRefresh) {

        Log.d(TAG, "fetching data");
        setRefreshing(true);
        // If the fragment is not alive, no request is made, and the spinner set just above is left
        // on.
        if(isAlive()) {
            CourseStudyPlanFacadeV2.getCoachingReportV4ForAssessmentAttempt(isFromRefresh,
                    SessionManager.getSpoofedPidm(), getAssessmentId(), getActivityCourse().getCurrentCourseVersionId(), getAssessmentResultDate(),
                    new Callback<CRAttemptEntity>() {
                        @Override
                        public void onCallback(CRAttemptEntity data, Exception e) {
                            // A null result is handled like an exception: nothing is bound and the
                            // list stays as it was.
                            if (e != null || data == null) {
                                Log.d(TAG, "error getting coaching report error-> ", e);
                                setRefreshing(false);
                            } else {
                                Log.d(TAG, "fetching data -> success");
                                mCrAttemptEntity = data;
                                // The copy lets setCoachingReportAdapter rebuild the merged list
                                // from scratch on each call.
                                mOriginalCompetencies = data.getCompetenciesAsList() != null
                                        ? new ArrayList<>(data.getCompetenciesAsList()) : null;

                                if (isAlive()) {
                                    // getHasPreAssessmentReport is a Boolean and is checked for
                                    // null before unboxing. Both it and the fragment flag must be
                                    // true to fetch the pre-assessment report, which then does the
                                    // binding itself.
                                    if (getIsPreassessment() && mCrAttemptEntity.getHasPreAssessmentReport() != null
                                            && mCrAttemptEntity.getHasPreAssessmentReport()) {
                                        Log.d(TAG, " get is pre assessment = true"
                                                + " so calling pre ass service");
                                        fetchPreAssQuestions(false);
                                    }else{
                                        Log.d(TAG, " get is pre assessment = false, "
                                                + "its high stakes assessment, NOT calling pre ass service, "
                                                + "skipping to loading coaching report ");

                                        if (isAlive()) {
                                            setCoachingReportAdapter();
                                            bindFooter();
                                            bindHeader();
                                        }
                                    }

                                }
                            }
                        }
                    });
        }
    }

    @Override
    public void onClick(CRTopicEntity topic) {
        // Order of preference: a non-empty deep link opens in the web view, otherwise a non-empty
        // study plan topic id opens the topic details, otherwise a short toast says there is no
        // link.
        if (topic.getStudyPlanDeepLink() != null && !topic.getStudyPlanDeepLink().isEmpty()) {
            WebViewComponentActivity.startForUrl(getActivity(), topic.getStudyPlanDeepLink());
        } else if (topic.getStudyPlanTopicId() != null && !topic.getStudyPlanTopicId().isEmpty()) {
            getActivityCourse().showTopicDetailsFragment(topic.getStudyPlanTopicId(), true);
        } else {
            Toast.makeText(getActivity(),
                    R.string.toast_there_is_no_link_for_this_topic, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Finds a question by matching its delivery number, as a string, against the id stored in a
     * question child. For example, delivery number 7 becomes "7". Returns the first match or null.
     * It reads mPreAssmentReport, which is non-null whenever question children exist, because the
     * merged adapter is only built when the report has questions.
     */
    public PreAssessmentReportQuestion getPreAssQuestionEntity(String deliverNum){
        List<PreAssessmentReportQuestion> listQuestions = new ArrayList<>(mPreAssmentReport.getListQuestions());
        Log.d(TAG, "getPreAssQuestionEntity() list of q= " + listQuestions.size());
        for(PreAssessmentReportQuestion q : listQuestions){
            if((""+ q.getDeliveryNumber()).equals(deliverNum)){
                return q;
            }
        }
        return null;
    }

    /**
     * The merged adapter is chosen only when the report has at least one question and the attempt
     * has at least one competency. Every other case, including a null report, gets the plain
     * adapter built from mCrAttemptEntity.
     */
    public void setCoachingReportAdapter() {
        setRefreshing(true);

        if(mPreAssmentReport != null
                && mPreAssmentReport.getListQuestions() != null
                && !mPreAssmentReport.getListQuestions().isEmpty()
                && mCrAttemptEntity != null
                && mCrAttemptEntity.getCompetenciesAsList() != null
                && !mCrAttemptEntity.getCompetenciesAsList().isEmpty()){

            // Restores the server competency list before merging, because the merge below replaces
            // it with its own output.
            mCrAttemptEntity.setCompetencies(new ArrayList<>(mOriginalCompetencies));
            // The merge edits mCrAttemptEntity in place and returns the same object, so the
            // adapter below, given mCrAttemptEntity, receives the merged competencies.
            CRAttemptEntity attemptEntityWithPreAssQuestions = createAttemptEntityWithPreAssQuestions(mCrAttemptEntity);
            Log.d(TAG, "setCoachingReportAdapter() attemptEntityWithPreAssQuestions total competencies= " + attemptEntityWithPreAssQuestions.getCompetenciesAsList().size());

            mCoachingReportV3AdapterWithPreAssRept = new CoachingReportV3AdapterWithPreAssRept(getContext(), mCrAttemptEntity);
            mCoachingReportV3AdapterWithPreAssRept.setOnTopicClickListener(this);
            lvCoachingReports.setAdapter(mCoachingReportV3AdapterWithPreAssRept);
            lvCoachingReports.requestFocus();

            // Returning true consumes the click, so the list's default toggle does not also run;
            // expanding and collapsing happen only through the animated calls.
            lvCoachingReports.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long id) {
                    if (lvCoachingReports.isGroupExpanded(groupPosition)) {
                        lvCoachingReports.collapseGroupWithAnimation(groupPosition);
                    } else {
                        lvCoachingReports.expandGroupWithAnimation(groupPosition);
                    }
                    return true;
                }
            });

            // Child clicks are forwarded through the event bus.
            lvCoachingReports.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                @Override
                public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
                    // Returning false after posting the event lets the list's default child-click
                    // handling continue.
                    EventBus.getDefault().post(new OnKeyBoardRequestClickEvent(groupPosition, childPosition));
                    return false;
                }
            });


        }else{

            // Plain adapter: competencies and topics as the server sent them, with no question
            // rows.
            mAdapterCoachingReportV3 = new CoachingReportV3Adapter(getContext(), mCrAttemptEntity);
            mAdapterCoachingReportV3.setOnTopicClickListener(this);
            lvCoachingReports.setAdapter(mAdapterCoachingReportV3);
            lvCoachingReports.requestFocus();

            lvCoachingReports.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long id) {
                    if (lvCoachingReports.isGroupExpanded(groupPosition)) {
                        lvCoachingReports.collapseGroupWithAnimation(groupPosition);
                    } else {
                        lvCoachingReports.expandGroupWithAnimation(groupPosition);
                    }
                    return true;
                }
            });

            // Child clicks are forwarded through the event bus.
            lvCoachingReports.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                @Override
                public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
                    EventBus.getDefault().post(new OnKeyBoardRequestClickEvent(groupPosition, childPosition));
                    return false;
                }
            });

        }
            // Stops the spinner that was turned on at the start of this method. Both posts are
            // queued in order, so the last one wins.
            setRefreshing(false);

    }

    /**
     * Builds each competency's display list by taking its topics in order, each topic followed by
     * the filtered questions whose topic key matches its PAMS id. Every question met under a topic
     * with an empty PAMS id goes to a General Concepts list instead, and that list becomes an
     * extra competency at the end. The entity passed in is changed and returned; a null or empty
     * competency list returns it unchanged.
     */
    private CRAttemptEntity createAttemptEntityWithPreAssQuestions(CRAttemptEntity crAttemptEntity){
        if(crAttemptEntity != null && crAttemptEntity.getCompetenciesAsList() != null && !crAttemptEntity.getCompetenciesAsList().isEmpty()) {

            List<CRCompetencyEntity> listOfComp = new ArrayList<>(crAttemptEntity.getCompetenciesAsList());
            List<CRCompetencyEntity> finalListToDisplay = new ArrayList<CRCompetencyEntity>();

            // mPreAssmentReport is read without a null check; the only caller runs this after
            // confirming the report has questions.
            List<PreAssessmentReportQuestion> listQuestionsBeforeFilter =
                    new ArrayList<>(mPreAssmentReport.getListQuestions());

            // Filters a copy, so the report's own question list keeps its FB items for
            // getPreAssQuestionEntity.
            List<PreAssessmentReportQuestion> listQuestionsAfterFilter = removeFillInBlankQuestions(listQuestionsBeforeFilter);
            List<CRv3withPreAssGenericChild> listOfGeneralConceptQuestions = new ArrayList<>();

            // outer loop iterating over the competencies
            for (int i = 0; i < listOfComp.size(); i++) {

                CRCompetencyEntity competencyEntity = listOfComp.get(i);
                // A competency with three topics and two questions whose key matches the second
                // topic yields: topic 1, topic 2, question, question, topic 3, before removing
                // duplicates.
                List<CRTopicEntity> listOfTopics = new ArrayList<>(competencyEntity.getTopicsAsList());


                List<CRv3withPreAssGenericChild> listPreAssQuestionAndTopic = new ArrayList<>();

                // inner loop iterating over topics
                for(int j = 0; j < listOfTopics.size(); j++){
                    CRTopicEntity currentTopic = listOfTopics.get(j);
                    boolean isSuggestedStudy = false;
                    Boolean suggestedStudy = false;
                    // isSuggestedStudy returns a Boolean; a null value fails on unboxing, is
                    // caught here, and leaves the flag false.
                    try{
                        suggestedStudy = currentTopic.isSuggestedStudy();
                        isSuggestedStudy = suggestedStudy;
                    }catch (Exception e){
                        // NPE could be thrown
                        e.printStackTrace();
                    }

                    // Topic rows carry the study plan topic id as id and the deep link, with
                    // question flag false. onChildClick later uses these fields to choose its
                    // action.
                    CRv3withPreAssGenericChild aTopicItem = new CRv3withPreAssGenericChild(currentTopic.getTopicTitle(),
                            currentTopic.getStudyPlanTopicId(), false, false,
                            currentTopic.getStudyPlanDeepLink(), isSuggestedStudy);

                    // The topic row is added before its questions, so each topic heads the
                    // questions matched to it.
                    listPreAssQuestionAndTopic.add(aTopicItem);
                    // inner loop iterating over the questions to verify if the question topic id
                    // is equal to any topic id that was created above

                    String topTopicIdPams = currentTopic.getPamsTopicId();

                    // Every filtered question is checked against every topic, so a question
                    // matching two topics appears under both.
                    for(PreAssessmentReportQuestion currentQuestion: listQuestionsAfterFilter){
                        // A question's key is its PAMS topic id as text. A PAMS id of 0 means
                        // none, and the key becomes its study plan topic id instead. For example,
                        // PAMS 0 with study plan id 55 gives "55", while PAMS 12 gives "12".
                        String questionTopicIdPams = "" +currentQuestion.getPamsTopicId();
                        if(StringUtils.isEmpty(questionTopicIdPams)
                                || (currentQuestion.getPamsTopicId() == 0L)){
                            questionTopicIdPams = "" + currentQuestion.getStudyPlanTopicIdPreAss();
                        }

                        // For a topic with no PAMS id, all filtered questions are added to General
                        // Concepts, once per such topic. Repeats are collapsed later by
                        // cleanGenericListForDuplicates.
                        if(StringUtils.isEmpty(topTopicIdPams)){
                            // the topic has no PAMS topic id,
                            // so the question goes under "General Concepts"
                                listOfGeneralConceptQuestions.add(
                                        new CRv3withPreAssGenericChild(
                                                currentQuestion.getTopQuestionText(), "" + currentQuestion.getDeliveryNumber(),
                                                true, currentQuestion.isCorrect(), null, isSuggestedStudy
                                        ));
                        }else if(topTopicIdPams.equals(questionTopicIdPams)){
                            // child of the specific topic that matches this question just created above
                            listPreAssQuestionAndTopic.add(
                                    new CRv3withPreAssGenericChild(
                                            currentQuestion.getTopQuestionText(),
                                            "" + currentQuestion.getDeliveryNumber(),
                                            true,
                                            currentQuestion.isCorrect(),
                                            null,
                                            isSuggestedStudy));

                        }
                    }
                }
                // setting new data to competency entity object, combining first topic, then matched questions
                // from the inner loop above
                competencyEntity.setListOfMergedDataToDisplay(cleanGenericListForDuplicates(listPreAssQuestionAndTopic));
                // The same competency objects are reused, so setListOfMergedDataToDisplay also
                // changes the entities held in mOriginalCompetencies.
                finalListToDisplay.add(competencyEntity);
            }


            // The General Concepts group is appended only when at least one question landed in it,
            // and always after every server competency.
            if (listOfGeneralConceptQuestions.size() > 0) { // General concepts comes last so add it.
                List<CRv3withPreAssGenericChild> generalConceptChildrenFinal =
                        cleanGenericListForDuplicates(listOfGeneralConceptQuestions);

                CRCompetencyEntity generalConceptComp = new CRCompetencyEntity("General Concepts",
                        generalConceptChildrenFinal);
                finalListToDisplay.add(generalConceptComp);
            }

            // Replaces the attempt's competency list; later calls rely on mOriginalCompetencies to
            // get the server list back.
            crAttemptEntity.setCompetencies(finalListToDisplay);


        }

        return crAttemptEntity;
    }

    /**
     * Removes, in place, every question whose item type is exactly "FB" and returns the same list
     * object. A null item type is kept.
     */
    private List<PreAssessmentReportQuestion> removeFillInBlankQuestions(List<PreAssessmentReportQuestion> listOfQ){
        List<PreAssessmentReportQuestion> toBeRemoved = new ArrayList<PreAssessmentReportQuestion>();
        for(PreAssessmentReportQuestion q : listOfQ){
            if(q.getItemType() != null && q.getItemType().equals("FB")){
                toBeRemoved.add(q);
            }
        }
        // Removal is collected first and applied after the loop, because removing while iterating
        // the list with for-each would throw ConcurrentModificationException.
        listOfQ.removeAll(toBeRemoved);
        return listOfQ;
    }

    /**
     * Removes entries with the same name, keyed by getName, and reuses the list passed in.
     * LinkedHashMap keeps the position of a name's first entry but the value of its last. For
     * example, [A1, B, A2] with A1 and A2 both named "A" becomes [A2, B]. A topic titled the same
     * as a question's text also collapses into one row.
     */
    public List<CRv3withPreAssGenericChild> cleanGenericListForDuplicates(List<CRv3withPreAssGenericChild> listIn){
        Map<String, CRv3withPreAssGenericChild> mapOut = new LinkedHashMap<String, CRv3withPreAssGenericChild>();
        for(CRv3withPreAssGenericChild cr : listIn){
            // The key covers names only, so two different questions with identical text are shown
            // once.
            mapOut.put(cr.getName(), cr);
        }
        listIn.clear();
        listIn.addAll(mapOut.values());
        return listIn;
    }

    /**
     * Each label is read from resources and a value from the attempt is appended after a space. A
     * null attempt leaves the bare label, because the resulting exception is caught. Example:
     * allotted 30 gives "<label> 30", and time used 25 gives "<label> 25 min".
     */
    public void bindFooter() {
        Log.d(TAG, " bind footer" );
        String time_alotted = getResources().getString(R.string.coaching_report_time_alotted);
        String time_taken = getResources().getString(R.string.coaching_report_time_used);
        String number_of_questions = getResources().getString(R.string.coaching_report_number_of_questions);
        try {
            // Only the minutes count is appended here, with no unit suffix, unlike time used.
            time_alotted = time_alotted +" "+ mCrAttemptEntity.getTimeAllottedInMinutes();
        }catch(Exception e){
            e.printStackTrace();
        }

        try {
            time_taken = time_taken+" "+mCrAttemptEntity.getTotalTimeInMinutes() +" min";
        }catch(Exception e){
            e.printStackTrace();
        }

        try {
            number_of_questions = number_of_questions+" "+mCrAttemptEntity.getNumberOfItems();
        }catch(Exception e){
            e.printStackTrace();
        }

        Log.d(TAG, " time allotted= " + time_alotted);
        Log.d(TAG, " time taken=" + time_taken);
        Log.d(TAG, " number of questions=" + number_of_questions);

        // Bind String Data
        mFooterViewHolder.tvTimeAllotted.setText(time_alotted);
        mFooterViewHolder.tvNumberOfQuestions.setText(number_of_questions);
        mFooterViewHolder.tvTimeUsed.setText(time_taken);
        mFooterViewHolder.tvLocation.setVisibility(View.GONE);

        // An allotted time of 0 hides that line entirely instead of showing "<label> 0". A null
        // attempt makes the line visible.
        if(mCrAttemptEntity != null && mCrAttemptEntity.getTimeAllottedInMinutes() == 0){
            mFooterViewHolder.tvTimeAllotted.setVisibility(View.GONE);
        }else{
            mFooterViewHolder.tvTimeAllotted.setVisibility(View.VISIBLE);
        }

        setRefreshing(false);

    }

    /**
     * Does nothing when the attempt is missing or the fragment is no longer alive. Otherwise it
     * fills the date, the competency bar, the status text and its color, and the title.
     */
    public void bindHeader() {

        String percent = "";
        String rating = "";

        // Its own setRefreshing(true) and the closing setRefreshing(false) are both posted, so the
        // spinner ends off once this completes.
        if (mCrAttemptEntity != null &&  isAlive()) {
            setRefreshing(true);

            try {
                percent = mCrAttemptEntity.getPercentWidth();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                rating = mCrAttemptEntity.getCompetencyRating();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A date of 0 or less leaves the date view with its previous or layout text.
            if(mCrAttemptEntity.getTestDateSeconds() > 0){
                // TestDateSeconds are in seconds, DateTime expects milliseconds
                DateTime assessMentDate = new DateTime(mCrAttemptEntity.getTestDateSeconds() * 1000L);
                // Example of the arithmetic: 90 seconds becomes 90000 ms before the DateTime is
                // built; the pattern renders a three-letter month, two-digit day and four-digit
                // year.
                mHeaderViewHolder.tvAttemptDate.setText(assessMentDate.toString("MMM dd, yyyy"));
            }

            // The bar is drawn on a 0 to 100 scale with its cut score fixed at 66.
            mHeaderViewHolder.competencyBar.setCutScore(safeToFloat("66"));
            mHeaderViewHolder.competencyBar.setTotalPoints(100f);
            // The same percent string feeds both points earned and percent score; an empty or null
            // percent leaves the bar's defaults.
            if (percent != null && percent.length() > 0) {
                mHeaderViewHolder.competencyBar.setPointsEarned(percent);
                mHeaderViewHolder.competencyBar.setPercentScore(percent);
            }

            if (rating != null && !rating.isEmpty()) {
                mHeaderViewHolder.competencyBar.setCompetencyRating(rating);
            }

            // Status
            if (mCrAttemptEntity.getCompetencyRating() != null) {
                // Underscores become spaces for display, for example "A_B" becomes "A B". The
                // second replacement finds nothing left to change.
                String statusCompetency = mCrAttemptEntity.getCompetencyRating();
                if (statusCompetency != null) {
                    statusCompetency = statusCompetency.replaceAll("_", " ");
                }
                if (statusCompetency != null) {
                    statusCompetency = StringUtils.replace(statusCompetency, "_", " ");
                }
                mHeaderViewHolder.tvCompetenceStatus.setText(statusCompetency);
            }

            // The status text takes the same color the bar uses for this rating.
            if (rating != null && !rating.isEmpty()) {
                mHeaderViewHolder.tvCompetenceStatus.setTextColor(
                        mHeaderViewHolder.competencyBar.getFillColor(rating));
            }

            // Attempt number is hidden
            mHeaderViewHolder.tvAttemptNumber.setVisibility(View.GONE);

            // The title is set only when both title and banner code are present, as "Title
            // (CODE)".
            if(mCrAttemptEntity.getCrAssessmentEntity() != null
                    && mCrAttemptEntity.getCrAssessmentEntity().getAssessmentTitle() != null
                    && mCrAttemptEntity.getCrAssessmentEntity().getAssessmentBannerCode() != null){
                String assessment =  mCrAttemptEntity.getCrAssessmentEntity().getAssessmentTitle() + " (" + mCrAttemptEntity.getCrAssessmentEntity().getAssessmentBannerCode() + ")";
                mHeaderViewHolder.tvAssessmentTitle.setText(assessment);
            }

            setRefreshing(false);
        }
    }

    /**
     * Sorts the attempt list returned by the assessment entity in place, ascending by test date,
     * and returns the 1-based position of the first attempt whose date equals the given one. With
     * dates [300, 100, 200] and item date 200, the list sorts to [100, 200, 300] and the result is
     * 2. When no date matches, it returns 1.
     */
    public int getAttemptNumber(CRAttemptEntity item) {
        List<CRAttemptEntity> list = item.getCrAssessmentEntity().getAttemptsAsList();
        Collections.sort(list, new Comparator<CRAttemptEntity>() {
            @Override
            public int compare(CRAttemptEntity lhs, CRAttemptEntity rhs) {
                // Long.compareTo avoids the overflow that subtracting two longs and casting to int
                // could cause.
                return Long.valueOf(lhs.getTestDateSeconds())
                        .compareTo(rhs.getTestDateSeconds());
            }
        });
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getTestDateSeconds() == item.getTestDateSeconds()) {
                return i + 1;
            }
        }
        return 1;
    }

    /**
     * Returns 0 for null or unparsable text and logs the parse error; "66" gives 66f.
     */
    private float safeToFloat(String floatStr) {
        if (floatStr == null)
            return 0;
        float f = 0;
        try {
            f = Float.parseFloat(floatStr);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return f;
    }

    /**
     * The host must be an ActivityCourse, or this cast throws ClassCastException. It is used for
     * the course version id, topic details and the pre-assessment report screen.
     */
    private ActivityCourse getActivityCourse() {
        return (ActivityCourse) getActivity();
    }

    public String getStudyPlanId() {
        return getArguments().getString(STUDY_PLAN_ID);
    }
    /**
     * getBoolean returns false when the key is absent, so a fragment built without newInstance
     * behaves as a non-pre-assessment report.
     */
    public Boolean getIsPreassessment(){
        return getArguments().getBoolean(IS_PREASSESSMENT);
    }

    public String getAssessmentId() { return getArguments().getString(ASSESSMENT_ID); }

    public String getAssessmentCode() { return getArguments().getString(ASSESSMENT_CODE); }

    public String getAssessmentResultDate() { return getArguments().getString(ASSESSMENT_RESULT_DATE); }

    public String getCosType() {
        return getArguments().getString(COS_TYPE);
    }

    /**
     * Holds the views of the list header inflated once in bindViews and filled by bindHeader.
     */
    class HeaderViewHolder {
        public View rootView;
        public CompetencyBar competencyBar;
        public LinearLayout llInfoContainer;
        public TextView tvCompetenceStatus;
        public TextView tvAttemptNumber;
        public TextView tvAttemptDate;
        public TextView tvAssessmentTitle;

        public HeaderViewHolder(View rootView) {
            this.rootView = rootView;
            this.tvCompetenceStatus = (TextView) rootView.findViewById(R.id.tvCompetenceStatus);
            this.llInfoContainer = (LinearLayout) rootView.findViewById(R.id.llInfoContainer);
            this.tvAttemptNumber = (TextView) rootView.findViewById(R.id.tvAttemptNumber);
            this.tvAttemptDate = (TextView) rootView.findViewById(R.id.tvAttemptDate);
            this.tvAssessmentTitle = (TextView) rootView.findViewById(R.id.tvAssessmentTitle);
            this.competencyBar = (CompetencyBar) rootView.findViewById(R.id.competencyBar);
        }
    }

    /**
     * Holds the views of the list footer inflated once in bindViews and filled by bindFooter; the
     * location line is always hidden there.
     */
    class FooterViewHolder {
        public View rootView;
        public TextView tvTimeUsed;
        public TextView tvTimeAllotted;
        public TextView tvNumberOfQuestions;
        public TextView tvLocation;

        public FooterViewHolder(View rootView) {
            this.rootView = rootView;
            tvTimeUsed = (TextView) rootView.findViewById(R.id.tvTimeUsed);
            tvTimeAllotted = (TextView) rootView.findViewById(R.id.tvTimeAllotted);
            tvNumberOfQuestions = (TextView) rootView.findViewById(R.id.tvNumberOfQuestions);
            tvLocation = (TextView) rootView.findViewById(R.id.tvLocation);
        }
    }

    /**
     * Stops the spinner immediately, not through a posted call, and clears its animation. It is
     * safe before bindViews because of the null check.
     */
    public void resetSwipeToRefreshLayout() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
            swipeRefreshLayout.destroyDrawingCache();
            swipeRefreshLayout.clearAnimation();
        }
    }

    /**
     * Pull-to-refresh is enabled only while the list is at its very top. The first visible row
     * must be position 0 and its top must not be above the list. Scrolled 20 px into row 0, the
     * top is -20, so the swipe is disabled and the gesture scrolls the list instead.
     */
    public void setupSwipeRefreshLayout() {
        lvCoachingReports.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int i) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // An empty list counts as being at the top, so refresh stays available when
                // nothing is shown.
                int topRowVerticalPosition = (view == null || view.getChildCount() == 0) ?
                        0 : view.getChildAt(0).getTop();
                swipeRefreshLayout.setEnabled(firstVisibleItem == 0 && topRowVerticalPosition >= 0);
            }
        });
    }


    /**
     * Posting to the layout's queue runs the change on the UI thread after earlier posts, so calls
     * from request callbacks apply in the order made. It does nothing before bindViews has found
     * the layout.
     */
    public void setRefreshing(final boolean isRefreshing) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    swipeRefreshLayout.setRefreshing(isRefreshing);
                }
            });
        }
    }

    /**
     * Builds the title shown for a question as "Title (CODE)", or just the title when the code is
     * empty, with a missing report caught as an exception. It then opens the question's
     * pre-assessment report, or, for a topic row, follows the same deep link, topic id, toast
     * order as onClick.
     */
    @Override
    public void onChildClick(CRv3withPreAssGenericChild crEntity) {

        String assessmentCode = "";
        try{
            assessmentCode = mPreAssmentReport.getAssessmentCode();
        }catch(Exception e){
            e.printStackTrace();
        }

        String assessmentTitle = "";
        try{
            assessmentTitle = mPreAssmentReport.getAssessmentTitle();
        }catch(Exception e){
            e.printStackTrace();
        }
        if(!StringUtils.isEmpty(assessmentCode)){
            assessmentTitle = assessmentTitle + " (" + assessmentCode +")";
        }

        if(crEntity.isQuestion()){
            // The child's id holds the delivery number as text for question rows; the lookup turns
            // it back into the full question.
            PreAssessmentReportQuestion preAssQuestionEntity = getPreAssQuestionEntity(crEntity.getId());
            String questionItemType = "";
            try{
                questionItemType = preAssQuestionEntity.getItemType();
            }catch(Exception e){
                e.printStackTrace();
            }
            // The question's own id, not its delivery number, is passed to the report screen along
            // with the item type read above. An id with no match shows a long toast.
            if(preAssQuestionEntity!=null){
                Log.d(TAG, "question options list");
                Log.d(TAG, "question options list size=" + preAssQuestionEntity.getPreAssessmentQuestionItems().size());
                // show the pre-assessment report for this question
                getActivityCourse().showPreAssReport(getAssessmentResultDate(),
                        "" + preAssQuestionEntity.getId(), assessmentTitle, getAssessmentCode(), questionItemType);

            }else{
                Toast.makeText(getContext(), R.string.coaching_report_v3_unable_to_load_details, Toast.LENGTH_LONG).show();
            }

        }else{

            // Topic rows store the study plan topic id in getId, so the fallback opens the same
            // topic details as onClick does for the plain adapter.
            if (!StringUtils.isEmpty(crEntity.getDeepLinkUrl())) {
                WebViewComponentActivity.startForUrl(getActivity(), crEntity.getDeepLinkUrl());
            } else if (!StringUtils.isEmpty(crEntity.getId())) {
                getActivityCourse().showTopicDetailsFragment(crEntity.getId(), true);
            } else {
                Toast.makeText(getActivity(),
                        R.string.toast_there_is_no_link_for_this_topic, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the plain adapter is unregistered from its event bus here.
        if (mAdapterCoachingReportV3 != null) {
            mAdapterCoachingReportV3.unRegisterEventBus();
        }
    }

}
