/*
 * Shows up to three labeled profile rows. The labels come from the given list and the values from
 * the given `Student` or from fixed text. Nothing is reused between calls to `getView`, which
 * inflates a fresh row every time.
 */
package edu.welvedor.students.android.controllers.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.legacy.util.logging.Logger;
import edu.welvedor.students.android.model.entity.Student;

import java.util.List;

public class AdapterProfile extends BaseAdapter {
    public static final String LOG_TAG = "AdapterProfile";
    private List<String> mlist;
    private LayoutInflater mInflater;
    private Context mCtx;
    private Student entity;

    public AdapterProfile(List<String> list, Context context, Student entity) {
        this.entity = entity;
        mCtx = context;
        mlist = list;
        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        return mlist.size();
    }

    @Override
    public Object getItem(int position) {
        return mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // The convertView argument is never used, so each call returns a newly inflated row.
        View vi = mInflater.inflate(R.layout.profile_row, null);
        TextView label = (TextView) vi.findViewById(R.id.tvlabel);
        TextView text = (TextView) vi.findViewById(R.id.tvtext);

        String listitem = mlist.get(position);

        // Row 0 pairs its label with the student id when a `Student` was given. If none was, it
        // logs an error and leaves the value view untouched.
        if (position == 0) {
            label.setText(listitem);
            if(entity != null) {
                text.setText(entity.getStudentId());
            }else {
                Logger.e(LOG_TAG, "Entity is null");
            }
        } else if (position == 1) {
            // Row 1 always shows the same string resource, whatever the student data.
            label.setText(listitem);
            text.setText(R.string.profile_email_phone_address);

        } else if (position == 2) {
            // Row 2 shows its label with an empty value. Rows beyond index 2 keep the layout's
            // default text for both views.
            label.setText(listitem);
            text.setText("");

        }

        return vi;

    }

}
