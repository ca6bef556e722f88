/*
 * Shows a fixed list of competencies, each row holding a title and a description and hiding either
 * one when it is null or empty. The items are copied once in the constructor, and there is no
 * method to change them, so new data needs a new adapter. getView reuses each row's holder and
 * calls refresh with the row's position.
 */
package edu.welvedor.students.android.controllers.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.model.entity.CompetenceEntity;

import java.util.ArrayList;
import java.util.List;

public class CompetencyAdapter extends BaseAdapter {

	private final LayoutInflater mLayoutInflater;
    private final List<CompetenceEntity> mItems;

	public CompetencyAdapter(List<CompetenceEntity> items, LayoutInflater layoutInflater) {
        // The copy constructor throws on a null list, so callers must pass a list, even an empty
        // one.
        mItems = new ArrayList<CompetenceEntity>(items);
        mLayoutInflater = layoutInflater;
	}

	@Override
	public int getCount() {
		return mItems.size();
	}

	@Override
	public CompetenceEntity getItem(int position) {
		return mItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The ID is just the row position.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mLayoutInflater.inflate(R.layout.item_competency, parent, false);
			// The holder is kept in the tag so reused rows skip findViewById.
			convertView.setTag(new ViewHolder(convertView));
		}

		((ViewHolder) convertView.getTag()).refresh(position);

		return convertView;
	}

    class ViewHolder {
        private View root;
        private int position;

        private TextView tvTitle;
        private TextView tvBody;

        public ViewHolder(View root) {
            this.root = root;

            tvTitle = (TextView) root.findViewById(R.id.tvTitle);
            tvBody = (TextView) root.findViewById(R.id.tvBody);
        }

        public void refresh(int position) {
            this.position = position;

            CompetenceEntity item = getItem(position);

            // A null or empty title hides the view instead of leaving a blank line; a reused row
            // gets its visibility set again either way.
            if (item.getTitle() != null && item.getTitle().isEmpty() == false) {
                tvTitle.setText(item.getTitle());
                tvTitle.setVisibility(View.VISIBLE);
            } else {
                tvTitle.setVisibility(View.GONE);
            }

            // The description follows the same rule: shown only when it is non-null and non-empty.
            if (item.getDescription() != null && item.getDescription().isEmpty() == false) {
                tvBody.setText(item.getDescription());
                tvBody.setVisibility(View.VISIBLE);
            } else {
                tvBody.setVisibility(View.GONE);
            }
        }

    }
}
