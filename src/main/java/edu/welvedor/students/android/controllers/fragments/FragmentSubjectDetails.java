/*
 * Shows one subject and keeps its topic list and completion count in step with the student's
 * marks. onActivityCreated loads the subject by the id in the arguments, fills the title and short
 * description, and wires the description row to the host's info screen. It then calls
 * onSkipAndCompleteUpdate for the first fill. While resumed, the fragment is registered with
 * ActivityCourse, so a mark made here or on another course screen leads to
 * fireSkipAndCompleteEventListeners and a fresh reload of topics, activities and marks. Marks made
 * through the topics adapter are saved with FragmentTopicDetails.saveSkipOrComplete before the
 * listeners are fired.
 */
package edu.welvedor.students.android.controllers.fragments;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.controllers.activities.ActivityCourse;
import edu.welvedor.students.android.controllers.adapters.TopicsAdapter;
import edu.welvedor.students.android.model.dao.course.V2ActivityDAO;
import edu.welvedor.students.android.model.dao.course.V2SkipOrCompleteDAO;
import edu.welvedor.students.android.model.dao.course.V2SubjectDAO;
import edu.welvedor.students.android.model.dao.course.V2TopicDAO;
import edu.welvedor.students.android.model.entity.course.V2ActivityEntity;
import edu.welvedor.students.android.model.entity.course.V2SkipOrCompleteEntity;
import edu.welvedor.students.android.model.entity.course.V2SubjectEntity;
import edu.welvedor.students.android.model.entity.course.V2TopicEntity;
import edu.welvedor.students.android.utility.session.SessionManager;

/**
 * One subject of a course's study plan: its title, short description (which opens the full one)
 * and how many of its activities are done, then its topics with their activities. A topic opens
 * its details; an activity can be marked as completed or skipped.
 */
public class FragmentSubjectDetails extends BaseFragment implements TopicsAdapter.TopicsAdapterEventListener,
        ActivityCourse.SkipAndCompleteEventListener {
    private static final String KEY_SUBJECT_ID = "KEY_SUBJECT_ID";
    private static final String KEY_COURSE_VERSION_ID = "KEY_COURSE_VERSION_ID";

    private TextView tvSubjectTitle;
    private TextView tvSubjectDescription;
    private TextView tvActivityCompletionCount;
    private View rlDescription;
    private ListView lvTopicsList;
    /**
     * Created on the first update and reused afterwards, so later reloads swap its data instead of
     * replacing the list's adapter.
     */
    private TopicsAdapter mAdapter;

    /**
     * The course code is not stored; the course version id is kept for the topics adapter.
     */
    public static FragmentSubjectDetails newInstance(String subjectId, String courseCode, String courseVersionId) {
        FragmentSubjectDetails fragment = new FragmentSubjectDetails();
        Bundle args = new Bundle();
        args.putString(KEY_SUBJECT_ID, subjectId);
        args.putString(KEY_COURSE_VERSION_ID, courseVersionId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getFragmentLayoutResourceId() {
        return R.layout.fragment_subject_details;
    }

    @Override
    void bindViews() {
        tvSubjectTitle = mRootView.findViewById(R.id.tvSubjectTitle);
        tvSubjectDescription = mRootView.findViewById(R.id.tvSubjectDescription);
        tvActivityCompletionCount = mRootView.findViewById(R.id.tvActivityCompletionCount);
        rlDescription = mRootView.findViewById(R.id.rlDescription);
        lvTopicsList = mRootView.findViewById(R.id.lvTopicsList);
        // The rvTopicsList view is hidden, so only lvTopicsList shows the topics.
        mRootView.findViewById(R.id.rvTopicsList).setVisibility(View.GONE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final V2SubjectEntity subject = V2SubjectDAO.instance().get(getArguments().getString(KEY_SUBJECT_ID));
        // With no stored subject the method returns before the first update, so no adapter is
        // created and the topic list stays empty.
        if (subject == null) {
            return;
        }
        tvSubjectTitle.setText(subject.getTitle());
        tvSubjectDescription.setText(Html.fromHtml(subject.getShortDescription() == null ? "" : subject.getShortDescription(),
                Html.FROM_HTML_MODE_COMPACT));
        // The click hands the whole subject entity, captured by the lambda, to the host.
        rlDescription.setOnClickListener(v -> ((ActivityCourse) getActivity()).showInfoFragment(subject));
        // Listener registration in onResume only reacts to later fires, so this direct call does
        // the first fill.
        onSkipAndCompleteUpdate();
    }

    @Override
    public void onResume() {
        // Registration lasts only from onResume to onPause, so the host calls back only while this
        // page is in the foreground.
        super.onResume();
        ((ActivityCourse) getActivity()).addSkipAndCompleteEventListener(this);
    }

    /**
     * The listener is removed before super.onPause, and each onResume adds it again, so additions
     * and removals stay paired.
     */
    @Override
    public void onPause() {
        ((ActivityCourse) getActivity()).removeSkipAndCompleteEventListener(this);
        super.onPause();
    }

    /**
     * Reloads the topics, their activities and the student's marks, and recounts the subject.
     */
    @Override
    public void onSkipAndCompleteUpdate() {
        String subjectId = getArguments().getString(KEY_SUBJECT_ID);
        // LinkedHashMap keeps topics in the order the DAO returns them, so iteration over the map
        // follows that order.
        Map<V2TopicEntity, List<V2ActivityEntity>> topics = new LinkedHashMap<>();
        int total = 0;
        for (V2TopicEntity topic : V2TopicDAO.instance().getAllBySubjectId(subjectId)) {
            List<V2ActivityEntity> activities = V2ActivityDAO.instance().getAllByTopicId(topic.getId());
            topics.put(topic, activities);
            // The total here is the size of each fetched list: two topics with 4 and 1 activities
            // give 5.
            total += activities.size();
        }
        // The same marks list feeds both the count and the adapter.
        List<V2SkipOrCompleteEntity> marks = V2SkipOrCompleteDAO.instance().getAllBySubjectId(SessionManager.getUsername(), subjectId);
        int done = 0;
        // null, not empty, while the student has marked none of the subject's activities
        if (marks != null) {
            for (V2SkipOrCompleteEntity mark : marks) {
                if (mark.isActivityCompletedOrSkipped()) {
                    done++;
                }
            }
        }
        tvActivityCompletionCount.setText(getString(R.string.activities_completed_cos_a, done, total));
        // The first call builds the adapter with this fragment as its event listener and with the
        // course version id; later calls reuse it and only set new items.
        if (mAdapter == null) {
            mAdapter = new TopicsAdapter(getActivity(), topics, marks, getLayoutInflater(), this,
                    getArguments().getString(KEY_COURSE_VERSION_ID));
            lvTopicsList.setAdapter(mAdapter);
        } else {
            mAdapter.setItems(topics, marks);
        }
        // The host's current bookmark is passed on every reload, after the items are set.
        mAdapter.updateBookMark(((ActivityCourse) getActivity()).getCurrentBookmarkEntity());
    }

    @Override
    public void onTopicClick(V2TopicEntity topicEntity) {
        ((ActivityCourse) getActivity()).showTopicDetailsFragment(topicEntity, false);
    }

    /**
     * Saves first, then fires the host's listeners; this fragment is registered while resumed, so
     * the fire also reloads its own list and count.
     */
    private void onChanged(V2ActivityEntity activityEntity, boolean isSkipFlag, boolean value) {
        FragmentTopicDetails.saveSkipOrComplete(activityEntity, isSkipFlag, value);
        ((ActivityCourse) getActivity()).fireSkipAndCompleteEventListeners();
    }

    /**
     * Each of the four callbacks maps to one (isSkipFlag, value) pair: complete is (false, true),
     * incomplete (false, false), skipped (true, true), unskipped (true, false).
     */
    @Override
    public void onSetAsComplete(V2ActivityEntity activityEntity) {
        onChanged(activityEntity, false, true);
    }

    @Override
    public void onSetAsIncomplete(V2ActivityEntity activityEntity) {
        onChanged(activityEntity, false, false);
    }

    @Override
    public void onSetAsSkipped(V2ActivityEntity activityEntity) {
        onChanged(activityEntity, true, true);
    }

    @Override
    public void onSetAsUnSkipped(V2ActivityEntity activityEntity) {
        onChanged(activityEntity, true, false);
    }
}
