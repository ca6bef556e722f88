package edu.welvedor.students.android.controllers.fragments.assessmentema;

import edu.welvedor.students.android.model.entity.ematasksummary.EmaTask;

/**
 * This interface must be implemented by activities that contain this
 * fragment to allow an interaction in this fragment to be communicated
 * to the activity and potentially other fragments contained in that
 * activity.
 */
public interface OnListFragmentInteractionListener {
    /**
     * Called with the chosen task, a question index, and whether that task should be graded.
     */
    void onListFragmentInteraction(EmaTask item, int mQuestionIndex, boolean gradeThis);
}
