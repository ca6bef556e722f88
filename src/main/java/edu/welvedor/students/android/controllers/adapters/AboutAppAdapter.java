/*
 * Supplies the rows of an "about app" list from a string array. `getView` inflates a row once and
 * keeps an `AboutAppHolder` in the view's tag, so a recycled row skips the lookups. `refresh`
 * fills each row from the shared array. The row at index 4 swaps the arrow for the app version.
 * Item ids are just positions.
 */
package edu.welvedor.students.android.controllers.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.legacy.util.WGUtils;
import edu.welvedor.students.android.legacy.util.logging.Logger;

public class AboutAppAdapter extends BaseAdapter {
    private static final String LOG_TAG = "AdapterAppCenter";

    private final Context context;
    private String[] mlist;

    /**
     * The array is stored, not copied, so later changes to its elements show up on the next
     * redraw. A null array makes `getCount` throw.
     */
    public AboutAppAdapter(Context jcontext, String[] list) {
        mlist = list;
        context = jcontext;

    }

    @Override
    public int getCount() {
        return mlist.length;
    }

    @Override
    public Object getItem(int position) {
        return mlist[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        // A new row is inflated and tagged only when there is no view to reuse. A reused row
        // already carries its holder in the tag.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            convertView = inflater.inflate(R.layout.about_app_list_layout, null);

            convertView.setTag(new AboutAppHolder(convertView));
            Logger.d(LOG_TAG, "Inflating About App List");
        } else {
            Logger.d(LOG_TAG, "ConvertView is null");
        }

        // Every row reaching this point holds an `AboutAppHolder` tag, set when it was first
        // inflated.
        AboutAppHolder aboutAppHolder = (AboutAppHolder) convertView.getTag();
        aboutAppHolder.refresh(position);

        return convertView;
    }

    public class AboutAppHolder {
        private TextView textAboutApplabel;
        private ImageView imageArrowLabel;
        private TextView textAboutVersion;

        public AboutAppHolder(View convertView) {
            super();

            textAboutApplabel = (TextView) convertView.findViewById(R.id.txt_about_app);
            imageArrowLabel = (ImageView) convertView.findViewById(R.id.id_about_app_image);
            textAboutVersion = (TextView) convertView.findViewById(R.id.id_about_version);
        }


        /**
         * Both branches set the visibility of both views, because a recycled row may have last
         * shown the other state. In a five-item list, the fifth row (index 4) hides the arrow and
         * shows the version text. Every other row shows the arrow.
         */
        public void refresh(int position) {
            textAboutApplabel.setText(mlist[position]);
            if (position == 4) {
                imageArrowLabel.setVisibility(View.GONE);
                textAboutVersion.setVisibility(View.VISIBLE);
                String version = WGUtils.getAppVersionName(context);
                textAboutVersion.setText(version);
            } else {
                imageArrowLabel.setVisibility(View.VISIBLE);
                textAboutVersion.setVisibility(View.GONE);
            }
        }
    }
}
