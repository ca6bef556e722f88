/*
 * Lists one topic's activities with the signed-in student's marks and lets the student change
 * them. The topic id is the only argument kept; getToolbarTitle and onRefresh each read it and
 * query the DAO singletons. A change goes through onChanged: saveSkipOrComplete writes it locally
 * and posts it, onRefresh reloads this list, and the host ActivityCourse fires its listeners so
 * registered course screens reload. saveSkipOrComplete is static with package access, so
 * FragmentSubjectDetails saves marks the same way.
 */
package edu.welvedor.students.android.controllers.fragments;

import android.os.Bundle;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.controllers.activities.ActivityCourse;
import edu.welvedor.students.android.controllers.adapters.ActivitiesAdapter;
import edu.welvedor.students.android.model.dao.course.V2ActivityDAO;
import edu.welvedor.students.android.model.dao.course.V2SkipOrCompleteDAO;
import edu.welvedor.students.android.model.dao.course.V2TopicDAO;
import edu.welvedor.students.android.model.entity.contactwgu.DepartmentEntity;
import edu.welvedor.students.android.model.entity.course.V2ActivityEntity;
import edu.welvedor.students.android.model.entity.course.V2SkipOrCompleteEntity;
import edu.welvedor.students.android.model.entity.course.V2TopicEntity;
import edu.welvedor.students.android.model.facade.CourseStudyPlanFacadeV2;
import edu.welvedor.students.android.utility.session.SessionManager;

/**
 * One topic of a course's study plan: its activities, each of which the student can mark as
 * completed or skipped (kept for the signed-in user; other course screens are told of the change).
 * Pulling down reloads them.
 */
public class FragmentTopicDetails extends BaseFragment implements ActivitiesAdapter.ActivitiesAdapterEventListener,
        SwipeRefreshLayout.OnRefreshListener {
    private static final String KEY_TOPIC_ID = "KEY_TOPIC_ID";

    private SwipeRefreshLayout swipeToRefresh;
    private ListView lvActivitiesList;
    /**
     * Built on the first refresh and reused, so later refreshes only replace its items.
     */
    private ActivitiesAdapter mAdapter;

    /**
     * The layout has no previous/next topic controls, so hidePrevNext, the live-agent department
     * and the course version are not kept: the topic's activities are read from its own id.
     */
    public static FragmentTopicDetails newInstance(String topicId, boolean hidePrevNext, DepartmentEntity department,
                                                   String courseVersionId) {
        FragmentTopicDetails fragment = new FragmentTopicDetails();
        Bundle args = new Bundle();
        args.putString(KEY_TOPIC_ID, topicId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores the activity's new flags for the signed-in user and sends them to the server; the
     * other flag keeps its value.
     */
    static void saveSkipOrComplete(V2ActivityEntity activity, boolean isSkipFlag, boolean value) {
        String username = SessionManager.getUsername();
        V2SkipOrCompleteEntity current = V2SkipOrCompleteDAO.instance().getByActivityId(username, activity.getId());
        // A missing mark counts as neither skipped nor completed, so a first change starts from
        // false for both.
        boolean skipped = current != null && current.isActivitySkipped();
        boolean completed = current != null && current.isActivityCompleted();
        // Only the flag named by isSkipFlag changes; skipping an activity stored as (skipped
        // false, completed true) gives (true, true).
        if (isSkipFlag) {
            skipped = value;
        } else {
            completed = value;
        }
        // The activity must carry its topic; the new mark's subject and topic ids come from it.
        V2TopicEntity topic = activity.getTopicEntity();
        // The stored entity holds both merged flags, so createOrUpdate replaces the whole pair,
        // not just the changed one.
        V2SkipOrCompleteDAO.instance().createOrUpdate(new V2SkipOrCompleteEntity(topic.getSubjectId(), topic.getId(),
                activity.getId(), skipped, completed));
        // The post gets the merged flags, with completed before skipped, and the earlier mark's
        // user activity id, or NOT_AVAILABLE when no mark existed before.
        CourseStudyPlanFacadeV2.postSkippedAndOrComplete(topic, activity.getId(), completed, skipped,
                current == null ? V2SkipOrCompleteEntity.NOT_AVAILABLE : current.getUserActivityId());
    }

    @Override
    public int getFragmentLayoutResourceId() {
        return R.layout.fragment_topic_details;
    }

    @Override
    void bindViews() {
        swipeToRefresh = mRootView.findViewById(R.id.swipeToRefresh);
        lvActivitiesList = mRootView.findViewById(R.id.lvActivitiesList);
    }

    @Override
    public String getToolbarTitle() {
        // The title comes from the stored topic, not from the arguments; with no topic for the id
        // the toolbar gets null.
        V2TopicEntity topic = V2TopicDAO.instance().get(getArguments().getString(KEY_TOPIC_ID));
        return topic == null ? null : topic.getTitle();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The refresh listener is set before the first load; the onRefresh call then builds the
        // adapter.
        swipeToRefresh.setOnRefreshListener(this);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        String topicId = getArguments().getString(KEY_TOPIC_ID);
        // The first call creates the adapter with this fragment as its event listener and null as
        // the last argument. Later calls, from a pull-down or after a mark change, hand it freshly
        // queried activity and mark lists.
        if (mAdapter == null) {
            mAdapter = new ActivitiesAdapter(getActivity(), V2ActivityDAO.instance().getAllByTopicId(topicId),
                    V2SkipOrCompleteDAO.instance().getAllByTopicId(SessionManager.getUsername(), topicId),
                    getLayoutInflater(), this, null);
            lvActivitiesList.setAdapter(mAdapter);
        } else {
            mAdapter.setItems(V2ActivityDAO.instance().getAllByTopicId(topicId),
                    V2SkipOrCompleteDAO.instance().getAllByTopicId(SessionManager.getUsername(), topicId));
        }
        // Ends the pull-down spinner; this also runs after reloads that no swipe started.
        swipeToRefresh.setRefreshing(false);
    }

    /**
     * Order: save the mark, reload this list from storage so it shows the new mark, then notify
     * the host's other listeners.
     */
    private void onChanged(V2ActivityEntity activityEntity, boolean isSkipFlag, boolean value) {
        saveSkipOrComplete(activityEntity, isSkipFlag, value);
        onRefresh();
        ((ActivityCourse) getActivity()).fireSkipAndCompleteEventListeners();
    }

    /**
     * Skip callbacks pass isSkipFlag true; complete callbacks pass false, with value true to set
     * and false to clear.
     */
    @Override
    public void onSetAsSkipped(V2ActivityEntity activityEntity) {
        onChanged(activityEntity, true, true);
    }

    @Override
    public void onSetAsUnSkipped(V2ActivityEntity activityEntity) {
        onChanged(activityEntity, true, false);
    }

    @Override
    public void onSetAsComplete(V2ActivityEntity activityEntity) {
        onChanged(activityEntity, false, true);
    }

    @Override
    public void onSetAsIncomplete(V2ActivityEntity activityEntity) {
        onChanged(activityEntity, false, false);
    }
}
