/*
 * Binds the options of one choose-multiple question in a pre-assessment report, one option per
 * row, with two icons: one for the student's choice and one for the correct choice.
 * onBindViewHolder reads each option's student answer, correct answer and answer text and treats
 * the two answer fields as flags by whether they are empty. From the four flag combinations it
 * picks which icons show, which image each gets and the text colour.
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

public class AdapterPreAssessmentReptMS extends RecyclerView.Adapter<AdapterPreAssessmentReptMS.ItemViewHolder> {
    private List<PreAssessmentQuestionOption> mListOfAnswers;
    private Context mContext;
    private boolean mIsCorrect;
    private String mTypeOfQuestion;
    private String mHintForMultipleChoice;

    public AdapterPreAssessmentReptMS(List<PreAssessmentQuestionOption> listOfAnswers, Context context, Boolean
            isCorrect, String type, String hint) {
        mListOfAnswers = listOfAnswers;
        mContext = context;
        mIsCorrect = isCorrect;
        mTypeOfQuestion = type;
        mHintForMultipleChoice = hint;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        String studentAnswer = "";
        String correctAnswer = "";
        String answerChoice = "";
        // Each row's state comes from its own option only; no other rows are consulted.
        PreAssessmentQuestionOption item = mListOfAnswers.get(position);
        // Tint the check in the liberty colour and the cross in the failed red on each bind.
        Drawable correctAnswerIcon = mContext.getResources().getDrawable(R.drawable.ic_answer_correct);
        Drawable failedAnswerIcon = mContext.getResources().getDrawable(R.drawable.ic_answer_incorrect);

        correctAnswerIcon.setColorFilter(mContext.getResources().getColor(R.color.wgu_liberty), PorterDuff.Mode.SRC_ATOP);
        failedAnswerIcon.setColorFilter(mContext.getResources().getColor(R.color.wgu_failed_red), PorterDuff.Mode.SRC_ATOP);

        // Getter failures are printed and leave that field at its empty default, which the
        // branches below read as not set.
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

        // Reset to the normal colour first, so a recycled row that was red does not keep that
        // colour.
        holder.tvAnswer.setTextColor(mContext.getResources().getColor(R.color.wgu_jet));
        // Both set: the student picked a correct option, so both icons show the check.
        if (!StringUtils.isEmpty(correctAnswer) && !StringUtils.isEmpty(studentAnswer)) {
            holder.ivCorrectAnswer.setImageDrawable(correctAnswerIcon);
            holder.ivYourAnswer.setImageDrawable(correctAnswerIcon);
            holder.ivYourAnswer.setVisibility(View.VISIBLE);
            holder.ivCorrectAnswer.setVisibility(View.VISIBLE);
            holder.tvAnswer.setTextColor(mContext.getResources().getColor(R.color.wgu_jet));

        } else {
            // Correct but not picked: only the correct-answer check shows; ivYourAnswer is
            // INVISIBLE rather than GONE, so both icon columns keep their width.
            if (!StringUtils.isEmpty(correctAnswer) && StringUtils.isEmpty(studentAnswer)) {
                holder.ivYourAnswer.setVisibility(View.INVISIBLE);
                holder.ivCorrectAnswer.setVisibility(View.VISIBLE);
                holder.ivCorrectAnswer.setImageDrawable(correctAnswerIcon);
                holder.tvAnswer.setTextColor(mContext.getResources().getColor(R.color.wgu_jet));
            } else {
                // Picked but not correct: a cross in the student column and red text.
                if (StringUtils.isEmpty(correctAnswer) && !StringUtils.isEmpty(studentAnswer)) {
                    holder.ivYourAnswer.setVisibility(View.VISIBLE);
                    holder.ivCorrectAnswer.setVisibility(View.INVISIBLE);
                    holder.ivYourAnswer.setImageDrawable(failedAnswerIcon);
                    holder.tvAnswer.setTextColor(mContext.getResources().getColor(R.color.wgu_failed_red));
                } else {
                    // Neither set: both icons hidden and normal text.
                    holder.ivYourAnswer.setVisibility(View.INVISIBLE);
                    holder.ivCorrectAnswer.setVisibility(View.INVISIBLE);
                    holder.tvAnswer.setTextColor(mContext.getResources().getColor(R.color.wgu_jet));
                }
            }
        }
        // Option text is set after the branch in all four cases, passed through removeHTMLtags.
        holder.tvAnswer.setText(AssessmentsFacadeV2.INSTANCE.removeHTMLtags(answerChoice));
    }

    @Override
    public int getItemCount() {
        return mListOfAnswers.size();
    }

    public PreAssessmentQuestionOption getItem(int position) {
        return mListOfAnswers.get(position);
    }

    /**
     * Caches the text view and both icon views of item_pre_assessment_rept_choose_multiple.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView tvAnswer;
        public ImageView ivYourAnswer, ivCorrectAnswer;

        public ItemViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pre_assessment_rept_choose_multiple, parent, false));
            tvAnswer = itemView.findViewById(R.id.tvAnswer);
            ivYourAnswer = itemView.findViewById(R.id.ivYourAnswer);
            ivCorrectAnswer = itemView.findViewById(R.id.ivCorrectAnswer);
        }
    }
}
