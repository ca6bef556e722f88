/*
 * Shows the options of a choose-multiple pre-assessment question as RecyclerView rows, each with
 * two mark columns: one for the student's choice and one for the correct choice. onBindViewHolder
 * reads each option's answers and, from which of them are empty rather than from their content,
 * decides which icons appear and whether the answer text turns red. Only the list and context
 * passed to the constructor are kept.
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

public class AdapterPreAssessmentReptMS extends RecyclerView.Adapter<AdapterPreAssessmentReptMS.ItemViewHolder> {
    private final List<PreAssessmentQuestionOption> mListOfAnswers;
    private final Context mContext;

    public AdapterPreAssessmentReptMS(List<PreAssessmentQuestionOption> listOfAnswers,
                                      Context context, Boolean isCorrect, String typeOfQuestion, String hint) {
        mListOfAnswers = listOfAnswers;
        mContext = context;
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
        // The icons are reloaded and tinted with SRC_ATOP on every bind, which recolours them
        // while keeping their shapes.
        Drawable correctMarkDrawable = mContext.getResources().getDrawable(R.drawable.ic_answer_correct);
        Drawable wrongMarkDrawable = mContext.getResources().getDrawable(R.drawable.ic_answer_incorrect);

        correctMarkDrawable.setColorFilter(mContext.getResources().getColor(R.color.wgu_liberty), PorterDuff.Mode.SRC_ATOP);
        wrongMarkDrawable.setColorFilter(mContext.getResources().getColor(R.color.wgu_failed_red), PorterDuff.Mode.SRC_ATOP);

        // A getter that throws is logged and leaves its value as the empty string, which the
        // checks below treat as not set.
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

        // Reset first because the reused row may still be red from an earlier bind.
        holder.tvAnswer.setTextColor(mContext.getResources().getColor(R.color.wgu_jet));

        // Four cases, by emptiness. Both set marks both columns correct. Only the correct answer
        // marks the correct column and hides the student's. Only the student answer shows a wrong
        // mark with red text. Neither hides both icons.
        if (!StringUtils.isEmpty(correctAnswer) && !StringUtils.isEmpty(yourAnswer)) {
            holder.ivCorrectAnswer.setImageDrawable(correctMarkDrawable);
            holder.ivYourAnswer.setImageDrawable(correctMarkDrawable);
            holder.ivYourAnswer.setVisibility(View.VISIBLE);
            holder.ivCorrectAnswer.setVisibility(View.VISIBLE);

            holder.tvAnswer.setTextColor(mContext.getResources().getColor(R.color.wgu_jet));

        } else if (!StringUtils.isEmpty(correctAnswer) && StringUtils.isEmpty(yourAnswer)) {
            // INVISIBLE rather than GONE keeps the icon's space in the layout.
            holder.ivYourAnswer.setVisibility(View.INVISIBLE);
            holder.ivCorrectAnswer.setVisibility(View.VISIBLE);
            holder.ivCorrectAnswer.setImageDrawable(correctMarkDrawable);

            holder.tvAnswer.setTextColor(mContext.getResources().getColor(R.color.wgu_jet));

        } else if (StringUtils.isEmpty(correctAnswer) && !StringUtils.isEmpty(yourAnswer)) {
            holder.ivYourAnswer.setVisibility(View.VISIBLE);
            holder.ivCorrectAnswer.setVisibility(View.INVISIBLE);
            holder.ivYourAnswer.setImageDrawable(wrongMarkDrawable);
            holder.tvAnswer.setTextColor(mContext.getResources().getColor(R.color.wgu_failed_red));

        } else {
            holder.ivYourAnswer.setVisibility(View.INVISIBLE);
            holder.ivCorrectAnswer.setVisibility(View.INVISIBLE);

            holder.tvAnswer.setTextColor(mContext.getResources().getColor(R.color.wgu_jet));
        }

        // The answer text is shown with HTML tags removed.
        holder.tvAnswer.setText(AssessmentsFacadeV2.INSTANCE.removeHTMLtags(answerDescription));
    }

    @Override
    public int getItemCount() {
        return mListOfAnswers.size();
    }

    public PreAssessmentQuestionOption getItem(int position) {
        return mListOfAnswers.get(position);
    }

    /**
     * Caches the answer text and the two mark icons of the choose-multiple row layout, looked up
     * once per created row.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView tvAnswer;
        public ImageView ivYourAnswer;
        public ImageView ivCorrectAnswer;

        public ItemViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pre_assessment_rept_choose_multiple, parent, false));
            tvAnswer = ((TextView) itemView.findViewById(R.id.tvAnswer));
            ivYourAnswer = itemView.findViewById(R.id.ivYourAnswer);
            ivCorrectAnswer = itemView.findViewById(R.id.ivCorrectAnswer);
        }
    }
}
