package edu.welvedor.students.android.controllers.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.model.entity.course.COSBCompetencyEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Lists course competencies with a title and a description per row. It works from its own copy of
 * the given collection and recycles rows through a tagged `ViewHolder`. Unlike the position-based
 * adapters, it reports each row's id from the entity itself.
 */
public class AdapterCosbCompetencies extends BaseAdapter {

    private List<COSBCompetencyEntity> competencyList;
    private LayoutInflater layoutInflater;

    public AdapterCosbCompetencies(Collection<COSBCompetencyEntity> competencyList, LayoutInflater layoutInflater) {
        this.competencyList = new ArrayList<>(competencyList);
        this.layoutInflater = layoutInflater;
    }

    @Override
    public int getCount() {
        return competencyList.size();
    }

    @Override
    public COSBCompetencyEntity getItem(int position) {
        return competencyList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id comes from the entity, so it stays tied to the competency rather than to its
        // place in the list.
        return competencyList.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        // Only a brand-new row is inflated and tagged. A recycled row keeps its earlier holder.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_cosb_competency, parent, false);

            holder = new ViewHolder(convertView);

            convertView.setTag(holder);
        }

        holder = (ViewHolder) convertView.getTag();

        holder.refresh(position);

        return convertView;
    }

    class ViewHolder {

        private View root;
        private int position;
        private TextView tvTitle;
        private TextView tvDescription;

        public ViewHolder(View v) {

            root = v;

            tvTitle = (TextView) root.findViewById(R.id.tvTitle);
            tvDescription = (TextView) root.findViewById(R.id.tvDescription);
        }

        /**
         * Both fields are set on every bind, so a recycled row never keeps the previous
         * competency's text.
         */
        public void refresh(int position) {

            this.position = position;

            COSBCompetencyEntity competency = getItem(position);

            tvTitle.setText(competency.getTitle());
            tvDescription.setText(competency.getDescription());
        }
    }
}
