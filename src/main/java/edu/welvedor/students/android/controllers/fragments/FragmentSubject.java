/*
 * Fills a subject page from local storage. The subject id set by newInstance is the only argument
 * kept, and onActivityCreated uses it to load the subject, its topics and the signed-in student's
 * marks through the DAO singletons. The total counts the activities under each of the subject's
 * topics. The done count is the number of marks whose activity is completed or skipped. If no
 * subject is stored for the id, the text views keep their layout defaults.
 */
package edu.welvedor.students.android.controllers.fragments;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.model.dao.course.V2ActivityDAO;
import edu.welvedor.students.android.model.dao.course.V2SkipOrCompleteDAO;
import edu.welvedor.students.android.model.dao.course.V2SubjectDAO;
import edu.welvedor.students.android.model.dao.course.V2TopicDAO;
import edu.welvedor.students.android.model.entity.contactwgu.DepartmentEntity;
import edu.welvedor.students.android.model.entity.course.V2SkipOrCompleteEntity;
import edu.welvedor.students.android.model.entity.course.V2SubjectEntity;
import edu.welvedor.students.android.model.entity.course.V2TopicEntity;
import edu.welvedor.students.android.utility.session.SessionManager;

/**
 * A subject's page: its title, its short and full descriptions, and how many of its activities
 * the student has completed or skipped. Activities are marked on their topics, so the page's own
 * mark buttons stay hidden.
 */
public class FragmentSubject extends BaseFragment {
    private static final String KEY_SUBJECT_ID = "KEY_SUBJECT_ID";

    private TextView tvSubjectTitle;
    private TextView tvSubjectDescription;
    private TextView tvActivityCompletionCount;

    /**
     * Only the subject id is stored; the course code, department and course version passed in are
     * not kept.
     */
    public static FragmentSubject newInstance(String courseCode, String subjectId, DepartmentEntity department, String courseVersionId) {
        FragmentSubject fragment = new FragmentSubject();
        Bundle args = new Bundle();
        args.putString(KEY_SUBJECT_ID, subjectId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getFragmentLayoutResourceId() {
        return R.layout.fragment_subject;
    }

    @Override
    void bindViews() {
        tvSubjectTitle = mRootView.findViewById(R.id.tvSubjectTitle);
        tvSubjectDescription = mRootView.findViewById(R.id.tvSubjectDescription);
        tvActivityCompletionCount = mRootView.findViewById(R.id.tvActivityCompletionCount);
        // The marked-as label and the progress bar are hidden together with the button holder, so
        // only the three text views show data.
        mRootView.findViewById(R.id.clOuterButtonsHolder).setVisibility(View.GONE);
        mRootView.findViewById(R.id.tvMarkedAs).setVisibility(View.GONE);
        mRootView.findViewById(R.id.progressBar).setVisibility(View.GONE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        String subjectId = getArguments().getString(KEY_SUBJECT_ID);
        V2SubjectEntity subject = V2SubjectDAO.instance().get(subjectId);
        // With no stored subject the method returns before setting any text, leaving title,
        // description and counts as the layout has them.
        if (subject == null) {
            return;
        }
        tvSubjectTitle.setText(subject.getTitle());
        // Null parts become empty strings, so the text never contains "null"; a short description
        // "<b>Intro</b>" with no full description gives the HTML "<b>Intro</b> ".
        String html = (subject.getShortDescription() == null ? "" : subject.getShortDescription()) + " "
                + (subject.getFullDescription() == null ? "" : subject.getFullDescription());
        // FROM_HTML_MODE_COMPACT separates block elements with single line breaks; this
        // two-argument overload needs API 24.
        tvSubjectDescription.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT));

        int total = 0;
        // The total is the sum of per-topic counts: topics with 3, 0 and 2 activities give 5.
        for (V2TopicEntity topic : V2TopicDAO.instance().getAllBySubjectId(subjectId)) {
            // Each topic's count is narrowed to int before it is added.
            total += (int) V2ActivityDAO.instance().getCountByTopicId(topic.getId());
        }
        int done = 0;
        // A null result leaves done at 0; otherwise the same query runs again to supply the loop.
        if (V2SkipOrCompleteDAO.instance().getAllBySubjectId(SessionManager.getUsername(), subjectId) != null) {
            for (V2SkipOrCompleteEntity mark : V2SkipOrCompleteDAO.instance().getAllBySubjectId(SessionManager.getUsername(), subjectId)) {
                // Only marks flagged completed or skipped count: three marks, one completed, one
                // skipped and one reset to neither, give done = 2.
                if (mark.isActivityCompletedOrSkipped()) {
                    done++;
                }
            }
        }
        // The string resource takes done, then total, as its two format arguments.
        tvActivityCompletionCount.setText(getString(R.string.activities_completed_cos_a, done, total));
    }
}
