/*
 * Shows the options of one answered pre-assessment question as RecyclerView rows, marking each one
 * right or wrong. Every row uses the same layout. onBindViewHolder reads the option's fields, and
 * the question type string then decides which views appear. For "MC" and unrecognised types the
 * marks depend only on whether the student and correct answers are empty, while "FB" and "CM"
 * compare the two strings. The list, context, type and multiple-choice hint are fixed at
 * construction, and the list is kept by reference for both the count and the items.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.adapters;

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

import timber.log.Timber;

public class AdapterPreAssessmentReport extends RecyclerView.Adapter<AdapterPreAssessmentReport.ItemViewHolder> {
    private final List<PreAssessmentQuestionOption> mListOfAnswers;
    private final Context mContext;
    /**
     * Picks the switch case in onBindViewHolder. It must not be null, because a switch on a null
     * String throws NullPointerException.
     */
    private final String mTypeOfQuestion;
    /**
     * Appended to "Correct answer: " only in the "MC" case, when the student chose an option whose
     * correct answer is empty.
     */
    private final String mHintForMultipleChoice;

    public AdapterPreAssessmentReport(List<PreAssessmentQuestionOption> listOfAnswers,
                                      Context context,
                                      Boolean isCorrect,
                                      String typeOfQuestion, String hint) {

        mListOfAnswers = listOfAnswers;
        mContext = context;
        mTypeOfQuestion = typeOfQuestion;
        mHintForMultipleChoice = hint;
    }


    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        PreAssessmentQuestionOption item = mListOfAnswers.get(position);
        String yourAnswer = "";
        String correctAnswer = "";
        String answerDescription = "";
        String option = "";
        // Both marks are loaded and tinted on every bind. SRC_ATOP keeps each icon's shape and
        // replaces its colour with R.color.wgu_liberty or R.color.wgu_failed_red.
        Drawable correctMark = mContext.getResources().getDrawable(R.drawable.ic_answer_correct);
        Drawable wrongMark = mContext.getResources().getDrawable(R.drawable.ic_answer_incorrect);

        correctMark.setColorFilter(mContext.getResources().getColor(R.color.wgu_liberty), PorterDuff.Mode.SRC_ATOP);
        wrongMark.setColorFilter(mContext.getResources().getColor(R.color.wgu_failed_red), PorterDuff.Mode.SRC_ATOP);

        // Each field is read in its own try, so a getter that throws leaves only that value as the
        // empty string, logs the error, and lets the other fields still display.
        try {
            yourAnswer = item.getStudentAnswer();
        } catch (Exception e) {
            Timber.e(e);
        }

        try {
            correctAnswer = item.getCorrectAnswer();
        } catch (Exception e) {
            Timber.e(e);
        }

        try {
            answerDescription = item.getAnswerChoice();
        } catch (Exception e) {
            Timber.e(e);
        }

        try {
            option = item.getOption();
        } catch (Exception e) {
            Timber.e(e);
        }

        // Holders are reused across rows, so each case sets the visibility of the views it relies
        // on instead of trusting the previous bind.
        switch (mTypeOfQuestion) {
            case "MC": {
                holder.tvMatchingTitle.setVisibility(View.GONE);
                holder.ivMatchingIcon.setVisibility(View.GONE);
                holder.tvAnswerHint.setVisibility(View.GONE);
                holder.tvNumber.setVisibility(View.VISIBLE);
                holder.tvAnswer.setTextColor(mContext.getResources().getColor(R.color.wgu_jet));

                // Only emptiness matters here, not whether the strings match. Both non-empty gives
                // a correct mark. Both empty shows neither icon nor hint. Only a student answer
                // gives red text, a wrong mark and the hint. Only a correct answer leaves the row
                // plain.
                if (!StringUtils.isEmpty(correctAnswer) && !StringUtils.isEmpty(yourAnswer)) {
                    holder.ivIcon.setVisibility(View.VISIBLE);
                    holder.ivIcon.setImageDrawable(correctMark);
                    holder.tvAnswerHint.setVisibility(View.GONE);

                } else if (StringUtils.isEmpty(correctAnswer) && StringUtils.isEmpty(yourAnswer)) {
                    // INVISIBLE keeps the icon's space in the layout. The hint is left GONE
                    // because the second call overrides the first.
                    holder.ivIcon.setVisibility(View.INVISIBLE);
                    holder.tvAnswerHint.setVisibility(View.VISIBLE);
                    holder.tvAnswerHint.setVisibility(View.GONE);

                } else if (!StringUtils.isEmpty(yourAnswer)) {
                    holder.tvAnswer.setTextColor(mContext.getResources().getColor(R.color.wgu_failed_red));
                    holder.tvAnswerHint.setVisibility(View.VISIBLE);
                    holder.ivIcon.setVisibility(View.VISIBLE);
                    holder.ivIcon.setImageDrawable(wrongMark);
                    holder.tvAnswerHint.setText("Correct answer: " + mHintForMultipleChoice);

                } else {
                    holder.tvAnswer.setTextColor(mContext.getResources().getColor(R.color.wgu_jet));
                    holder.tvAnswerHint.setVisibility(View.GONE);
                    holder.ivIcon.setVisibility(View.INVISIBLE);
                }

                // The option label and answer text have HTML tags removed before display.
                holder.tvNumber.setText(AssessmentsFacadeV2.INSTANCE.removeHTMLtags(option));
                holder.tvAnswer.setText(AssessmentsFacadeV2.INSTANCE.removeHTMLtags(answerDescription));
                break;
            }
            case "FB": {
                holder.ivIcon.setVisibility(View.VISIBLE);
                holder.tvAnswer.setVisibility(View.VISIBLE);
                holder.tvNumber.setVisibility(View.VISIBLE);
                holder.ivMatchingIcon.setVisibility(View.GONE);
                holder.tvMatchingTitle.setVisibility(View.GONE);

                // Fill-in-the-blank values are shown as stored, without tag removal.
                holder.tvAnswer.setText(yourAnswer);
                holder.tvNumber.setText(option);

                // The comparison is exact and case-sensitive. A student answer "paris" against
                // "Paris" gets the wrong mark, red text and the hint "Correct answer :Paris".
                if (yourAnswer.equals(correctAnswer)) {
                    holder.ivIcon.setImageDrawable(correctMark);
                    holder.tvAnswerHint.setVisibility(View.GONE);
                    holder.tvAnswer.setTextColor(mContext.getResources().getColor(R.color.wgu_jet));
                } else {
                    holder.ivIcon.setImageDrawable(wrongMark);
                    holder.tvAnswerHint.setVisibility(View.VISIBLE);
                    holder.tvAnswerHint.setText("Correct answer :" + correctAnswer);
                    holder.tvAnswer.setTextColor(mContext.getResources().getColor(R.color.wgu_failed_red));
                }
                break;
            }
            case "CM": {
                holder.ivIcon.setVisibility(View.GONE);
                holder.tvMatchingTitle.setVisibility(View.VISIBLE);
                holder.tvNumber.setVisibility(View.GONE);

                // The matching prompt goes in the title view, and the number and ivIcon are hidden
                // in favour of ivMatchingIcon.
                holder.tvMatchingTitle.setText(AssessmentsFacadeV2.INSTANCE.removeHTMLtags(answerDescription));

                // On a match the row shows the correct answer in black. Otherwise it shows the
                // student's answer in red and puts the correct one in the hint, with tags stripped
                // from both.
                if (yourAnswer.equals(correctAnswer)) {
                    holder.ivMatchingIcon.setImageDrawable(correctMark);
                    holder.tvAnswerHint.setVisibility(View.GONE);
                    holder.tvAnswer.setText(AssessmentsFacadeV2.INSTANCE.removeHTMLtags(correctAnswer));
                    holder.tvAnswer.setTextColor(mContext.getResources().getColor(R.color.black));

                } else {
                    holder.tvAnswerHint.setVisibility(View.VISIBLE);
                    holder.tvAnswer.setText(AssessmentsFacadeV2.INSTANCE.removeHTMLtags(yourAnswer));
                    holder.tvAnswerHint.setText("Correct answer: " + AssessmentsFacadeV2.INSTANCE.removeHTMLtags(correctAnswer));
                    holder.ivMatchingIcon.setImageDrawable(wrongMark);
                    holder.tvAnswer.setTextColor(mContext.getResources().getColor(R.color.wgu_failed_red));
                }
                break;
            }
            // Any other type string follows the "MC" emptiness rules, but the hint text says
            // whether the option should have been selected.
            default: {
                holder.tvMatchingTitle.setVisibility(View.GONE);
                holder.ivMatchingIcon.setVisibility(View.GONE);
                holder.tvAnswerHint.setVisibility(View.GONE);
                holder.tvNumber.setVisibility(View.VISIBLE);
                holder.tvAnswer.setTextColor(mContext.getResources().getColor(R.color.wgu_jet));

                if (!StringUtils.isEmpty(correctAnswer) && !StringUtils.isEmpty(yourAnswer)) {
                    holder.ivIcon.setVisibility(View.VISIBLE);
                    holder.ivIcon.setImageDrawable(correctMark);
                    holder.tvAnswerHint.setVisibility(View.GONE);

                } else if (StringUtils.isEmpty(correctAnswer) && StringUtils.isEmpty(yourAnswer)) {
                    holder.ivIcon.setVisibility(View.INVISIBLE);
                    holder.tvAnswerHint.setVisibility(View.VISIBLE);
                    holder.tvAnswerHint.setVisibility(View.GONE);


                } else {
                    holder.tvAnswer.setTextColor(mContext.getResources().getColor(R.color.wgu_failed_red));
                    holder.tvAnswerHint.setVisibility(View.VISIBLE);
                    holder.ivIcon.setVisibility(View.VISIBLE);
                    holder.ivIcon.setImageDrawable(wrongMark);

                    // Worked case: correctAnswer "x" with yourAnswer "" reaches this branch and
                    // reads "should be selected", and the reverse reads "should not be selected".
                    // Rows where both are non-empty or both are empty never get here.
                    if (!StringUtils.isEmpty(correctAnswer)) {
                        holder.tvAnswerHint.setText("Correct answer: This option should be selected");
                    } else if (!StringUtils.isEmpty(yourAnswer)) {
                        holder.tvAnswerHint.setText("Correct answer: This option should not be selected");
                    }
                }

                holder.tvNumber.setText(AssessmentsFacadeV2.INSTANCE.removeHTMLtags(option));
                holder.tvAnswer.setText(AssessmentsFacadeV2.INSTANCE.removeHTMLtags(answerDescription));
            }
        }
    }

    @Override
    public int getItemCount() {
        return mListOfAnswers.size();
    }

    /**
     * Returns the option at the position as stored, so an out-of-range position throws like
     * List.get.
     */
    public PreAssessmentQuestionOption getItem(int position) {
        return mListOfAnswers.get(position);
    }

    /**
     * Holds the six views of the shared row layout. They are looked up once when the row is
     * created, so binds don't search the view tree again.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView tvAnswer;
        public TextView tvAnswerHint;
        public TextView tvNumber;
        public TextView tvMatchingTitle;
        public ImageView ivIcon;
        public ImageView ivMatchingIcon;

        public ItemViewHolder(ViewGroup parent) {
            // attachToRoot is false because RecyclerView adds the row to its parent itself.
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pre_ass_rept_mc, parent, false));
            tvAnswer = ((TextView) itemView.findViewById(R.id.tvAnswer));
            tvAnswerHint = ((TextView) itemView.findViewById(R.id.tvAnswerHint));
            tvNumber = itemView.findViewById(R.id.tvNumber);
            tvMatchingTitle = itemView.findViewById(R.id.tvMatchingTitle);
            ivIcon = itemView.findViewById(R.id.ivIcon);
            ivMatchingIcon = itemView.findViewById(R.id.ivMatchingIcon);
        }
    }
}
