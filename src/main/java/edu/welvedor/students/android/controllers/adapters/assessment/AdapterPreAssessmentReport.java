/*
 * Binds each option of one pre-assessment report question to a row, styling it by the question
 * type string passed in at construction: "FB", "MC", "CM", or anything else. For each row,
 * onBindViewHolder reads the option's student answer, correct answer, answer choice and option
 * label. It then tints a check icon and a cross icon and picks which of the row's views are shown
 * and what text and colour they get. The type is fixed for the adapter's life, so every row of one
 * adapter follows the same branch. getItem returns the same list entry a row was built from.
 */
package edu.welvedor.students.android.controllers.adapters.assessment;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.model.entity.assessment.preassessmentreport.PreAssessmentQuestionOption;
import edu.welvedor.students.android.model.facade.AssessmentsFacadeV2;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class AdapterPreAssessmentReport extends RecyclerView.Adapter<AdapterPreAssessmentReport.ItemViewHolder> {
    /**
     * Options of the question, one per row, read by position in binding, counting and getItem, so
     * it must be non-null before the first layout.
     */
    private List<PreAssessmentQuestionOption> mListOfAnswers;
    private Context mContext;
    private boolean mIsCorrect;
    /**
     * Selects the switch branch in onBindViewHolder; a string switch on null throws, and unknown
     * codes fall to the default branch.
     */
    private String mTypeOfQuestion;
    /**
     * Text shown after "Correct answer: " only in the MC branch, when the student picked an option
     * that is not the correct one.
     */
    private String mHintForMultipleChoice;

    public AdapterPreAssessmentReport(List<PreAssessmentQuestionOption> listOfAnswers, Context context, Boolean
            isCorrect, String type, String hint) {
        mListOfAnswers = listOfAnswers;
        mContext = context;
        mIsCorrect = isCorrect;
        mTypeOfQuestion = type;
        mHintForMultipleChoice = hint;
    }

    @Override
    public AdapterPreAssessmentReport.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(AdapterPreAssessmentReport.ItemViewHolder holder, int position) {
        // Start as empty strings so a getter that throws leaves its value at "" rather than
        // stopping the bind.
        String studentAnswer = "";
        String correctAnswer = "";
        String answerChoice = "";
        String option = "";
        PreAssessmentQuestionOption item = mListOfAnswers.get(position);
        // Both icons are fetched and tinted on each bind: the check in the liberty colour and the
        // cross in the failed red, with SRC_ATOP so only the icon's drawn pixels take the colour.
        Drawable correctAnswerIcon = mContext.getResources().getDrawable(R.drawable.ic_answer_correct);
        Drawable failedAnswerIcon = mContext.getResources().getDrawable(R.drawable.ic_answer_incorrect);

        correctAnswerIcon.setColorFilter(mContext.getResources().getColor(R.color.wgu_liberty), PorterDuff.Mode.SRC_ATOP);
        failedAnswerIcon.setColorFilter(mContext.getResources().getColor(R.color.wgu_failed_red), PorterDuff.Mode.SRC_ATOP);

        // Each getter has its own try, so one failure does not skip the others; the exception is
        // printed and that field keeps its empty default.
        try {
            studentAnswer = item.getStudentAnswer();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            correctAnswer = item.getCorrectAnswer();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            answerChoice = item.getAnswerChoice();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            option = item.getOption();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Rows are recycled, so the branches set the visibility of the views they depend on
        // instead of trusting the inflated layout's defaults.
        switch (mTypeOfQuestion) {
            // Fill-in rows compare the typed answer to the key by exact, case-sensitive equals:
            // student "Paris" against key "paris" shows the red cross and the hint "Correct answer
            // :paris".
            case "FB": {
                holder.ivIcon.setVisibility(View.VISIBLE);
                holder.tvAnswer.setVisibility(View.VISIBLE);
                holder.tvNumber.setVisibility(View.VISIBLE);
                holder.ivMatchingIcon.setVisibility(View.GONE);
                holder.tvMatchingTitle.setVisibility(View.GONE);

                holder.tvAnswer.setText(studentAnswer);
                holder.tvNumber.setText(option);
                if (studentAnswer.equals(correctAnswer)) {
                    holder.ivIcon.setImageDrawable(correctAnswerIcon);
                    holder.tvAnswerHint.setVisibility(View.GONE);
                    holder.tvAnswer.setTextColor(mContext.getResources().getColor(R.color.wgu_jet));
                } else {
                    holder.ivIcon.setImageDrawable(failedAnswerIcon);
                    holder.tvAnswerHint.setVisibility(View.VISIBLE);
                    holder.tvAnswerHint.setText("Correct answer :" + correctAnswer);
                    holder.tvAnswer.setTextColor(mContext.getResources().getColor(R.color.wgu_failed_red));
                }
                break;
            }
            // Here the two answer fields act as flags on this option: a non-empty correct answer
            // marks it as the right option and a non-empty student answer marks it as chosen;
            // their texts are never compared.
            case "MC": {
                holder.tvMatchingTitle.setVisibility(View.GONE);
                holder.ivMatchingIcon.setVisibility(View.GONE);
                holder.tvAnswerHint.setVisibility(View.GONE);
                holder.tvNumber.setVisibility(View.VISIBLE);
                holder.tvAnswer.setTextColor(mContext.getResources().getColor(R.color.wgu_jet));
                // Chosen and correct: check icon, normal text colour, no hint.
                if (!StringUtils.isEmpty(correctAnswer) && !StringUtils.isEmpty(studentAnswer)) {
                    holder.ivIcon.setVisibility(View.VISIBLE);
                    holder.ivIcon.setImageDrawable(correctAnswerIcon);
                    holder.tvAnswerHint.setVisibility(View.GONE);
                } else {
                    // Neither chosen nor correct: the icon keeps its layout space but is hidden,
                    // and no hint shows.
                    if (StringUtils.isEmpty(correctAnswer) && StringUtils.isEmpty(studentAnswer)) {
                        holder.ivIcon.setVisibility(View.INVISIBLE);
                        holder.tvAnswerHint.setVisibility(View.VISIBLE);
                        holder.tvAnswerHint.setVisibility(View.GONE);
                    } else {
                        // Chosen but wrong: red text, the cross and the hint from
                        // mHintForMultipleChoice, since this row has no correct answer text of its
                        // own to show.
                        if (!StringUtils.isEmpty(studentAnswer)) {
                            holder.tvAnswer.setTextColor(mContext.getResources().getColor(R.color.wgu_failed_red));
                            holder.tvAnswerHint.setVisibility(View.VISIBLE);
                            holder.ivIcon.setVisibility(View.VISIBLE);
                            holder.ivIcon.setImageDrawable(failedAnswerIcon);
                            holder.tvAnswerHint.setText("Correct answer: " + mHintForMultipleChoice);
                        } else {
                            //In case where student skipped the answer 'studentAnswer' will be empty so we don't
                            // show the red error, just normal text
                            holder.tvAnswer.setTextColor(mContext.getResources().getColor(R.color.wgu_jet));
                            holder.tvAnswerHint.setVisibility(View.GONE);
                            holder.ivIcon.setVisibility(View.INVISIBLE);
                        }
                    }
                }
                // Label and choice text are set after the branch for all three cases and pass
                // through removeHTMLtags, whereas the FB branch sets raw text.
                holder.tvNumber.setText(AssessmentsFacadeV2.INSTANCE.removeHTMLtags(option));
                holder.tvAnswer.setText(AssessmentsFacadeV2.INSTANCE.removeHTMLtags(answerChoice));
                break;
            }
            // Matching rows show the choice as a title and put the verdict on ivMatchingIcon; the
            // student's pairing is compared to the key by exact equals, and on a mismatch the
            // student's text shows in red with the key in the hint below.
            case "CM": {
                holder.ivIcon.setVisibility(View.GONE);
                holder.tvMatchingTitle.setVisibility(View.VISIBLE);
                holder.tvNumber.setVisibility(View.GONE);
                holder.tvMatchingTitle.setText(AssessmentsFacadeV2.INSTANCE.removeHTMLtags(answerChoice));
                if (studentAnswer.equals(correctAnswer)) {
                    holder.ivMatchingIcon.setImageDrawable(correctAnswerIcon);
                    holder.tvAnswerHint.setVisibility(View.GONE);
                    holder.tvAnswer.setText(AssessmentsFacadeV2.INSTANCE.removeHTMLtags(correctAnswer));
                    holder.tvAnswer.setTextColor(mContext.getResources().getColor(R.color.black));
                } else {
                    holder.tvAnswerHint.setVisibility(View.VISIBLE);
                    holder.tvAnswer.setText(AssessmentsFacadeV2.INSTANCE.removeHTMLtags(studentAnswer));
                    holder.tvAnswerHint.setText("Correct answer: " + AssessmentsFacadeV2.INSTANCE.removeHTMLtags(correctAnswer));
                    holder.ivMatchingIcon.setImageDrawable(failedAnswerIcon);
                    holder.tvAnswer.setTextColor(mContext.getResources().getColor(R.color.wgu_failed_red));
                }
                break;
            }
            // Any other type reads the answer fields as flags like MC, but the wrong-case hint
            // depends on which flag is set: a key with no pick gives "This option should be
            // selected", a pick with no key gives "This option should not be selected".
            default: {
                holder.tvMatchingTitle.setVisibility(View.GONE);
                holder.ivMatchingIcon.setVisibility(View.GONE);
                holder.tvAnswerHint.setVisibility(View.GONE);
                holder.tvNumber.setVisibility(View.VISIBLE);
                holder.tvAnswer.setTextColor(mContext.getResources().getColor(R.color.wgu_jet));
                if (!StringUtils.isEmpty(correctAnswer) && !StringUtils.isEmpty(studentAnswer)) {
                    holder.ivIcon.setVisibility(View.VISIBLE);
                    holder.ivIcon.setImageDrawable(correctAnswerIcon);
                    holder.tvAnswerHint.setVisibility(View.GONE);
                } else {
                    if (StringUtils.isEmpty(correctAnswer) && StringUtils.isEmpty(studentAnswer)) {
                        holder.ivIcon.setVisibility(View.INVISIBLE);
                        holder.tvAnswerHint.setVisibility(View.VISIBLE);
                        holder.tvAnswerHint.setVisibility(View.GONE);
                    } else {
                        holder.tvAnswer.setTextColor(mContext.getResources().getColor(R.color.wgu_failed_red));
                        holder.tvAnswerHint.setVisibility(View.VISIBLE);
                        holder.ivIcon.setVisibility(View.VISIBLE);
                        holder.ivIcon.setImageDrawable(failedAnswerIcon);
                        // Only one of the two is non-empty here, because the both-set and
                        // both-empty cases were handled above, so exactly one hint is written.
                        if (!StringUtils.isEmpty(correctAnswer)) {
                            holder.tvAnswerHint.setText("Correct answer: This option should be selected");
                        } else if (!StringUtils.isEmpty(studentAnswer)) {
                            holder.tvAnswerHint.setText("Correct answer: This option should not be selected");
                        }
                    }
                }
                holder.tvNumber.setText(AssessmentsFacadeV2.INSTANCE.removeHTMLtags(option));
                holder.tvAnswer.setText(AssessmentsFacadeV2.INSTANCE.removeHTMLtags(answerChoice));
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return mListOfAnswers.size();
    }

    /**
     * Returns the list entry at position; an out-of-range position throws from List.get.
     */
    public PreAssessmentQuestionOption getItem(int position) {
        return mListOfAnswers.get(position);
    }

    /**
     * Holds the views of item_pre_ass_rept_mc so binding does not search the layout each time.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView tvAnswer, tvAnswerHint, tvNumber, tvMatchingTitle;
        public ImageView ivIcon, ivMatchingIcon;

        public ItemViewHolder(ViewGroup parent) {
            // Inflates with attachToRoot false because RecyclerView attaches the row itself; the
            // parent's context supplies the inflater.
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pre_ass_rept_mc, parent, false));
            tvAnswer = itemView.findViewById(R.id.tvAnswer);
            tvAnswerHint = itemView.findViewById(R.id.tvAnswerHint);
            tvNumber = itemView.findViewById(R.id.tvNumber);
            tvMatchingTitle = itemView.findViewById(R.id.tvMatchingTitle);
            ivIcon = itemView.findViewById(R.id.ivIcon);
            ivMatchingIcon = itemView.findViewById(R.id.ivMatchingIcon);
        }
    }
}
