/*
 * Lists cohorts as cards under section headers, where each card names the cohort and shows either
 * the enrolled session's date range or how many sessions are offered. Contents are kept through
 * setItems, add and remove, with the same optional sorting step as other list adapters. getView
 * reuses each row's holder and calls refresh. Tapping a card passes the cohort to the listener. A
 * header appears only on items flagged first in their section, so the incoming list must already
 * be grouped and flagged.
 */
package edu.welvedor.students.android.controllers.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.model.entity.CohortEntity;
import edu.welvedor.students.android.model.entity.SessionEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CohortsAdapter extends BaseAdapter {

    private static final String TAG = CohortsAdapter.class.getSimpleName();

	private LayoutInflater mLayoutInflater;
	private List<CohortEntity> mItems = new ArrayList<CohortEntity>();
	private OnItemClickListener mListener;

    /**
     * This is needed only to read the session-count label string in refresh.
     */
    private final Context context;

	/**
	 * setItems runs before the other fields are stored, which works because it uses none of them.
	 */
	public CohortsAdapter(Context context, List<CohortEntity> items, LayoutInflater layoutInflater, OnItemClickListener listener) {
		setItems(items);
		mLayoutInflater = layoutInflater;
		mListener = listener;
        this.context = context;
	}

	/**
	 * A null list leaves the adapter empty; sorting precedes the notify so rows are drawn in final
	 * order.
	 */
	public void setItems(List<CohortEntity> items) {
		mItems.clear();

		if (items != null) {
			mItems.addAll(items);
		}

		sort();

		notifyDataSetChanged();
	}

	public void addItem(CohortEntity item) {
		if (item != null) {
			mItems.add(item);
			sort();
			notifyDataSetChanged();
		}
	}

	public void addItems(List<CohortEntity> items) {
		if (items != null) {
			mItems.addAll(items);
			sort();
			notifyDataSetChanged();
		}
	}

	public void removeItem(CohortEntity item) {
		if (item != null) {
			// Removes only the first element equal to the item.
			mItems.remove(item);
			notifyDataSetChanged();
		}
	}

	public void removeItems(List<CohortEntity> items) {
		if (items != null) {
			mItems.removeAll(items);
			notifyDataSetChanged();
		}
	}

	public void sort() {
		Comparator<CohortEntity> comparator = getComparator();
		if (comparator != null) {
			Collections.sort(mItems, comparator);
		}
	}

	@Override
	public int getCount() {
		return mItems.size();
	}

	@Override
	public CohortEntity getItem(int position) {
		return mItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mLayoutInflater.inflate(R.layout.item_cohorts, parent, false);
			convertView.setTag(new ViewHolder(convertView, position));
		}

		((ViewHolder) convertView.getTag()).refresh(position);

		return convertView;
	}

	/**
	 * @return the comparator used to sort the items, or null to keep the given order
	 */
	public Comparator<CohortEntity> getComparator() {
		return null;
	}

	class ViewHolder implements View.OnClickListener {

		public View root;
		public int position;

        /**
         * Every row has this header, but refresh keeps it visible only on items marked first in
         * their section.
         */
        private TextView tvCohortsSection;

		private CardView assessmentCardView;
		private TextView tvCohortName;
        private TextView tvCohortInfo;

		public ViewHolder(View root, int position) {
			this.position = position;
			this.root = root;

            tvCohortsSection = (TextView) root.findViewById(R.id.tvCohortsSection);

			assessmentCardView = (CardView) root.findViewById(R.id.assessmentCardView);
			tvCohortName = (TextView) root.findViewById(R.id.tvCohortName);
            tvCohortInfo = (TextView) root.findViewById(R.id.tvCohortInfo);

			assessmentCardView.setOnClickListener(this);
		}

		public void refresh(int position) {

			this.position = position;

            CohortEntity item = getItem(position);

            tvCohortName.setText(item.getCohortName());

            String enrolledSession = "";
            String startDate = "";
            String endDate = "";
            // A cohort counts as enrolled only when getEnrolledSession is neither null nor "".
            if (item.getEnrolledSession() != null && item.getEnrolledSession().equals("") == false) {
                tvCohortsSection.setText(R.string.cohorts_enrolled_header);
                enrolledSession = item.getEnrolledSession();
                // Every session is scanned, and the last one with a matching ID supplies the
                // dates. For example, enrolled "s2" with sessions s1 and s2 shows s2's start and
                // end. If none match, the text is just " - ".
                for (SessionEntity session : item.getSessions()) {
                    if (enrolledSession.equals(session.getId())) {
                        startDate = session.getStartDate();
                        endDate = session.getEndDate();
                    }
                }
                tvCohortInfo.setText(startDate + " - " + endDate);
            } else {
                tvCohortsSection.setText(R.string.cohorts_available_header);
                // With three sessions, this shows "3 " followed by the session-option string.
                tvCohortInfo.setText(item.getSessions().size() + " " + context.getString(R.string.cohorts_session_option));
            }

            if (item.getIsFirstInSection()) {
                tvCohortsSection.setVisibility(View.VISIBLE);
            } else {
                tvCohortsSection.setVisibility(View.GONE);
            }

		}

		@Override
		public void onClick(View v) {

			// Taps are ignored when no listener is set.
			if (mListener != null) {
				mListener.onItemClick(getItem(position));
			}

		}

	}

	public interface OnItemClickListener {
		public void onItemClick(CohortEntity item);
	}

}
