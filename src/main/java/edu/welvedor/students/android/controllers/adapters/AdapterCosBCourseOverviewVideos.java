package edu.welvedor.students.android.controllers.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.model.entity.course.COSbV2MovieEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Lists course overview videos, one row per entity, showing a description or a numbered
 * placeholder. The constructor copies the given collection. The list then keeps that collection's
 * iteration order and ignores later changes to the original. `getView` reuses recycled rows
 * through a `ViewHolder` stored in the tag, and the holder reads its entity back through the
 * adapter's `getItem`.
 */
public class AdapterCosBCourseOverviewVideos extends BaseAdapter {


    private final Context context;
    private List<COSbV2MovieEntity> movieList;
    private LayoutInflater layoutInflater;

    public AdapterCosBCourseOverviewVideos(Context context, Collection<COSbV2MovieEntity> movieList, LayoutInflater layoutInflater) {
        this.movieList = new ArrayList<>(movieList);
        this.layoutInflater = layoutInflater;
        this.context = context;
    }

    @Override
    public int getCount() {
        return movieList.size();
    }

    @Override
    public COSbV2MovieEntity getItem(int position) {
        return movieList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        if (convertView == null) {
            // Inflating against the parent with false gives the row the parent's layout params
            // without attaching it. The list attaches it itself.
            convertView = layoutInflater.inflate(R.layout.item_cosb_overview_video, parent, false);

            holder = new ViewHolder(convertView);

            convertView.setTag(holder);
        }

        // Covers both a freshly created row and a recycled one, since both carry their holder in
        // the tag.
        holder = (ViewHolder) convertView.getTag();

        holder.refresh(position);

        return convertView;
    }

    class ViewHolder {

        private View root;
        private int position;
        private TextView tvDescription;

        public ViewHolder(View v) {

            root = v;

            tvDescription = (TextView) root.findViewById(R.id.tvDescription);
        }

        /**
         * A non-empty description is shown as it is. If the description is null or empty, the
         * `global_video` string is shown followed by a space and the 1-based row number, so the
         * row at index 2 gets that text plus " 3".
         */
        public void refresh(int position) {

            this.position = position;
            COSbV2MovieEntity movieItem = getItem(position);
            String movieDescription = movieItem.getDescription();
            if (movieDescription != null && !movieDescription.equals("")) {
                tvDescription.setText(movieItem.getDescription());
            } else {
                tvDescription.setText(context.getString(R.string.global_video)+ " " + (position + 1));
            }
        }
    }
}
