/*
 * Backs a list of one cohort's sessions, where each row shows a date range above an expandable
 * panel. The panel's look depends on whether the session is the enrolled one, whether it is full,
 * and whether the row is expanded. setItems replaces the sessions along with the call number,
 * homepage and enrolled-session ID that every row reads, then re-sorts and notifies the list.
 * getView reuses each row's ViewHolder and calls refresh, which picks one of six display states.
 * Taps go to onClick, which reports the session as attendance and then either toggles the panel or
 * runs an enroll, switch, unenroll or homepage action; enroll actions reach the listener as
 * "POST", "PUT" or "DELETE".
 */
package edu.welvedor.students.android.controllers.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.model.entity.SessionEntity;
import edu.welvedor.students.android.view.customviews.ViewManagerTools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CohortDetailsAdapter extends BaseAdapter {

	/**
	 * Supplied by the caller and used only in getView to inflate new rows.
	 */
	private LayoutInflater mLayoutInflater;
	/**
	 * The adapter's own list: addAll copies element references into it, so a later change to the
	 * caller's list object does not alter the rows, though the SessionEntity objects themselves
	 * are shared.
	 */
	private List<SessionEntity> mItems = new ArrayList<SessionEntity>();
	/**
	 * Gets every tap through callCohortsAttendance, and gets enroll actions through onItemClick
	 * with an action string.
	 */
	private OnItemClickListener mListener;

    /**
     * These values are shared by every row, so each session shows the same call number and
     * homepage.
     */
    private String mCallNumber, mHomepage;
    /**
     * The empty string means no session is enrolled, which makes the enroll button send "POST"
     * directly instead of asking to switch with "PUT".
     */
    private String mEnrolledCohortSessionID;

	/**
	 * setItems runs before the inflater and listener are stored, which works because setItems
	 * touches neither of them.
	 */
	public CohortDetailsAdapter(List<SessionEntity> items, String callNumber, String homepage, String enrolledCohortSessionID,
											LayoutInflater layoutInflater, OnItemClickListener listener) {
		setItems(items, callNumber, homepage, enrolledCohortSessionID);
		mLayoutInflater = layoutInflater;
		mListener = listener;
	}

	/**
	 * The shared row values are stored before notifyDataSetChanged, so rows redrawn by that call
	 * already read the new call number, homepage and enrolled ID. A null list leaves the adapter
	 * empty rather than failing.
	 */
	public void setItems(List<SessionEntity> items, String callNumber, String homepage, String enrolledCohortSessionID) {
        mCallNumber = callNumber;
        mHomepage = homepage;
        mEnrolledCohortSessionID = enrolledCohortSessionID;

		mItems.clear();

		if (items != null) {
			mItems.addAll(items);
		}

		// Sorting happens before the notify so the list is drawn once in its final order; with
		// getComparator returning null, the input order is kept.
		sort();

		notifyDataSetChanged();
	}

	/**
	 * A null item is ignored; otherwise it is appended and the whole list is re-sorted.
	 */
	public void addItem(SessionEntity item) {
		if (item != null) {
			mItems.add(item);
			sort();
			notifyDataSetChanged();
		}
	}

	public void addItems(List<SessionEntity> items) {
		if (items != null) {
			mItems.addAll(items);
			sort();
			notifyDataSetChanged();
		}
	}

	/**
	 * Removal matches by SessionEntity.equals and drops only the first equal element; no re-sort
	 * is needed because removing keeps the remaining order.
	 */
	public void removeItem(SessionEntity item) {
		if (item != null) {
			mItems.remove(item);
			notifyDataSetChanged();
		}
	}

	/**
	 * removeAll drops every element that equals any element of the given list, including
	 * duplicates.
	 */
	public void removeItems(List<SessionEntity> items) {
		if (items != null) {
			mItems.removeAll(items);
			notifyDataSetChanged();
		}
	}

	/**
	 * Overriding getComparator is the only way to change ordering; Collections.sort is stable, so
	 * equal sessions keep their relative order.
	 */
	public void sort() {
		Comparator<SessionEntity> comparator = getComparator();
		if (comparator != null) {
			Collections.sort(mItems, comparator);
		}
	}

	@Override
	public int getCount() {
		return mItems.size();
	}

	@Override
	public SessionEntity getItem(int position) {
		return mItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The ID is just the position, so IDs shift whenever items are added, removed or
		// re-sorted.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// A row is inflated only when there is no recycled view; attachToRoot is false because
			// the ListView adds the row itself.
			convertView = mLayoutInflater.inflate(R.layout.item_cohort_details, parent, false);
			// The holder lives in the tag so recycled rows skip the findViewById calls; the
			// position given here is overwritten by the refresh call that follows.
			convertView.setTag(new ViewHolder(convertView, position));
		}

		((ViewHolder) convertView.getTag()).refresh(position);

		return convertView;
	}

	/**
	 * @return the comparator used to sort the items, or null to keep the given order
	 */
	public Comparator<SessionEntity> getComparator() {
		return null;
	}

	/**
	 * Holds one row's views plus three flags: isEnrolled and isFull are set in refresh, and
	 * isOpened is set by whichever state method ran last. initEnroll reads these flags to choose
	 * the next state.
	 */
	class ViewHolder implements View.OnClickListener {

		public View root;
		/**
		 * This is updated on every refresh, so clicks on a recycled row act on the session it
		 * currently shows.
		 */
		public int position;

        private LinearLayout llStartEnd;
        private ImageView ivStartEnd;
        private TextView tvStartEnd;

        private FrameLayout flEnroll;
        private TextView tvEnroll;
        private TextView tvEnrolled;
        private TextView tvFull;
        private TextView tvLiveEventDayTime;
        private TextView tvCallNumberTitle;
        private TextView tvCallNumber;
        private TextView tvHomepageTitle;
        private TextView tvHomepage;
        private LinearLayout llUnenroll;
        private TextView tvUnenroll;

        private boolean isFull = false;
        private boolean isEnrolled = false;
        private boolean isOpened = false;

		public ViewHolder(View root, int position) {
			this.position = position;
			this.root = root;

            llStartEnd = (LinearLayout) root.findViewById(R.id.llStartEnd);
            ivStartEnd = (ImageView) root.findViewById(R.id.ivStartEnd);
            tvStartEnd = (TextView) root.findViewById(R.id.tvStartEnd);

            flEnroll = (FrameLayout) root.findViewById(R.id.flEnroll);
            tvEnroll = (TextView) root.findViewById(R.id.tvEnroll);
            tvEnrolled = (TextView) root.findViewById(R.id.tvEnrolled);
            tvFull = (TextView) root.findViewById(R.id.tvFull);
            tvLiveEventDayTime = (TextView) root.findViewById(R.id.tvLiveEventDayTime);
            tvCallNumberTitle = (TextView) root.findViewById(R.id.tvCallNumberTitle);
            tvCallNumber = (TextView) root.findViewById(R.id.tvCallNumber);
            tvHomepageTitle = (TextView) root.findViewById(R.id.tvHomepageTitle);
            tvHomepage = (TextView) root.findViewById(R.id.tvHomepage);
            llUnenroll = (LinearLayout) root.findViewById(R.id.llUnenroll);
            tvUnenroll = (TextView) root.findViewById(R.id.tvUnenroll);

            // Six views share this one handler, and onClick tells them apart by comparing
            // identity.
            llStartEnd.setOnClickListener(this);
            tvEnroll.setOnClickListener(this);
            tvUnenroll.setOnClickListener(this);
            tvHomepage.setOnClickListener(this);
            tvHomepageTitle.setOnClickListener(this);
            ivStartEnd.setOnClickListener(this);
            // With a keyboard or D-pad, moving right from the arrow icon goes to the enroll
            // button.
            ivStartEnd.setNextFocusRightId(R.id.tvEnroll);

            llStartEnd.setFocusable(false);

            tvStartEnd.requestFocus();

            ViewManagerTools.initKeyBoardSelectable(tvEnroll);
            ViewManagerTools.initKeyBoardSelectable(tvUnenroll);
            ViewManagerTools.initKeyBoardSelectable(llStartEnd);
            ViewManagerTools.initKeyBoardSelectable(ivStartEnd);

		}

		/**
		 * All text is re-bound, and one state method is applied on each call, which also resets
		 * isOpened. For example, with the enrolled ID "s2", the row for session s2 opens expanded
		 * through enrolledOpen, while every other row starts collapsed as full or not full. An
		 * expansion the user made is not kept once the row is refreshed.
		 */
		public void refresh(int position) {

			this.position = position;

            SessionEntity item = getItem(position);

            tvStartEnd.setText(item.getFormattedStartEndDate());
            tvLiveEventDayTime.setText(item.getLiveEventDayAndTime());
            tvCallNumber.setText(mCallNumber);
            tvHomepage.setText(mHomepage);
            tvHomepage.setLinksClickable(false);
            isFull = item.getIsFull();

            // The empty-ID check comes first, so when nothing is enrolled, no session matches, not
            // even one whose ID is also "".
            if ("".equals(mEnrolledCohortSessionID) == false && item.getId().equals(mEnrolledCohortSessionID)) {
                //Enrolled Open
                isEnrolled = true;
                enrolledOpen();
            } else {
                //Not Enrolled
                isEnrolled = false;
                if (isFull) {
                    //Full
                    notEnrolledFullClosed();
                } else {
                    //Not Full
                    notEnrolledNotFullClosed();
                }
            }

		}

		@Override
		public void onClick(final View v) {
			// This is the same element getItem(position) returns, read at the holder's current
			// position.
			SessionEntity entity = mItems.get(position);
			// The attendance callback fires for every tap on any of the six wired views, before
			// the view-specific handling in initEnroll.
			mListener.callCohortsAttendance(entity);

            initEnroll(v);
		}

        /**
         * The arrow and header toggle between the open and closed form of the row's current kind.
         * For example, a not-enrolled, not-full, opened row becomes notEnrolledNotFullClosed. All
         * other views are handled only when a listener is set.
         */
        private void initEnroll(View v) {

            // The six branches cover every combination of the three flags, except that isFull is
            // ignored when isEnrolled is true.
            if (v == llStartEnd || v == ivStartEnd) {
                if (isEnrolled && isOpened) {
                    //Enrolled Closed
                    enrolledClosed();
                } else if (isEnrolled && isOpened == false) {
                    //Enrolled Open
                    enrolledOpen();
                } else if (isEnrolled == false && isFull == false && isOpened) {
                    //Not Full Closed
                    notEnrolledNotFullClosed();
                } else if (isEnrolled == false && isFull == false && isOpened == false) {
                    //Not Full Open
                    notEnrolledNotFullOpen();
                } else if (isEnrolled == false && isFull && isOpened) {
                    //Full Closed
                    notEnrolledFullClosed();
                } else if (isEnrolled == false && isFull && isOpened == false) {
                    //Full Open
                    notEnrolledFullOpen();
                }
            } else if (mListener != null) {

                if (v == tvUnenroll) {

                    // Because the dialog is not cancelable, the user must answer Yes or No, and
                    // "DELETE" is sent only on Yes.
                    AlertDialog.Builder builder = new AlertDialog.Builder(root.getContext());
                    builder.setTitle(R.string.cohorts_unenroll_title);
                    builder.setMessage(R.string.cohorts_unenroll_message);
                    builder.setCancelable(false);

                    builder.setPositiveButton(R.string.global_yes,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // getItem(position) is read when Yes is pressed, not when the
                                    // dialog opened.
                                    mListener.onItemClick(getItem(position), "DELETE");
                                }
                            });

                    builder.setNegativeButton(R.string.global_no,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });

                    AlertDialog alert11 = builder.create();
                    alert11.show();

                } else if (v == tvEnroll && "".equals(mEnrolledCohortSessionID) == false) {

                    // When some other session is already enrolled, enrolling here asks for
                    // confirmation and sends "PUT" only on Yes.
                    AlertDialog.Builder builder = new AlertDialog.Builder(root.getContext());
                    builder.setTitle(R.string.cohorts_switch_title);
                    builder.setMessage(R.string.cohorts_change_message);
                    builder.setCancelable(false);

                    builder.setPositiveButton(R.string.global_yes,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    mListener.onItemClick(getItem(position), "PUT");
                                }
                            });

                    builder.setNegativeButton(R.string.global_no,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });

                    AlertDialog alert11 = builder.create();
                    alert11.show();

                } else if (v == tvEnroll && "".equals(mEnrolledCohortSessionID)) {
                    // With no current enrollment, "POST" is sent at once without a dialog.
                    mListener.onItemClick(getItem(position), "POST");
                } else if (v == tvHomepage) {
                    // There are three outcomes. A URL containing "webex" opens with a generic
                    // ACTION_VIEW. Otherwise, if a specific app package is installed, the URL is
                    // opened through that app's own URI scheme. If the package is missing, a
                    // dialog offers its store page instead.
                    String url = mHomepage;
                    if (url.contains("webex")) {
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        root.getContext().startActivity(i);
                    } else if(isPackageInstalled("air.com.adobe.connectpro", root.getContext())) {
                        Intent i = new Intent();
                        i.setAction(Intent.ACTION_VIEW);
                        i.setData(Uri.parse("connectpro://" + url));
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        root.getContext().startActivity(i);
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(root.getContext());
                        builder.setMessage(R.string.cohorts_get_app_message)
                                .setPositiveButton(R.string.cohorts_get_app_title, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=air.com.adobe.connectpro&amp;hl=en"));
                                        root.getContext().startActivity(i);
                                    }
                                })
                                .setNegativeButton(R.string.global_cancel, new DialogInterface.OnClickListener() {
                                    // Cancel needs no code because the button dismisses the dialog
                                    // on its own.
                                    public void onClick(DialogInterface dialog, int id) {

                                    }
                                });

                        AlertDialog alert11 = builder.create();
                        alert11.show();

                    }
                }
            }

        }

        /**
         * Each of the six state methods sets every visibility, image, filter and color, so a
         * recycled row keeps nothing from its previous state. Closed states show ic_collapse_v2,
         * and open states show ic_expand_v2.
         */
        public void enrolledClosed() {
            flEnroll.setVisibility(View.GONE);
            tvEnrolled.setVisibility(View.VISIBLE);
            tvFull.setVisibility(View.GONE);
            llStartEnd.setBackgroundColor(root.getResources().getColor(R.color.wgu_bondi));
            ivStartEnd.setImageResource(R.drawable.ic_collapse_v2);
            ivStartEnd.clearColorFilter();
            ivStartEnd.setColorFilter(root.getContext().getResources().getColor(R.color.wgu_bondi), PorterDuff.Mode.SRC_ATOP);
            tvStartEnd.setTextColor(Color.WHITE);
            tvLiveEventDayTime.setVisibility(View.GONE);
            tvCallNumberTitle.setVisibility(View.GONE);
            tvCallNumber.setVisibility(View.GONE);
            tvHomepageTitle.setVisibility(View.GONE);
            tvHomepage.setVisibility(View.GONE);
            llUnenroll.setVisibility(View.GONE);
            isOpened = false;
        }

        /**
         * This is the only state that shows the call number, homepage and unenroll controls.
         */
        public void enrolledOpen() {
            flEnroll.setVisibility(View.GONE);
            tvEnrolled.setVisibility(View.VISIBLE);
            tvFull.setVisibility(View.GONE);
            llStartEnd.setBackgroundColor(root.getResources().getColor(R.color.wgu_bondi));
            ivStartEnd.setImageResource(R.drawable.ic_expand_v2);
            ivStartEnd.clearColorFilter();
            ivStartEnd.setColorFilter(root.getContext().getResources().getColor(R.color.wgu_bondi));
            tvStartEnd.setTextColor(Color.WHITE);
            tvLiveEventDayTime.setVisibility(View.VISIBLE);
            tvCallNumberTitle.setVisibility(View.VISIBLE);
            tvCallNumber.setVisibility(View.VISIBLE);
            tvHomepageTitle.setVisibility(View.VISIBLE);
            tvHomepage.setVisibility(View.VISIBLE);
            llUnenroll.setVisibility(View.VISIBLE);
            isOpened = true;
        }

        /**
         * Not-enrolled, not-full states show the enroll frame and a white header with colored
         * text.
         */
        public void notEnrolledNotFullClosed() {
            flEnroll.setVisibility(View.VISIBLE);
            tvEnrolled.setVisibility(View.GONE);
            tvFull.setVisibility(View.GONE);
            llStartEnd.setBackgroundColor(Color.WHITE);
            ivStartEnd.setImageResource(R.drawable.ic_collapse_v2);
            ivStartEnd.clearColorFilter();
            ivStartEnd.setColorFilter(root.getContext().getResources().getColor(R.color.wgu_bondi), PorterDuff.Mode.SRC_ATOP);
            tvStartEnd.setTextColor(root.getResources().getColor(R.color.wgu_bondi));
            tvLiveEventDayTime.setVisibility(View.GONE);
            tvCallNumberTitle.setVisibility(View.GONE);
            tvCallNumber.setVisibility(View.GONE);
            tvHomepageTitle.setVisibility(View.GONE);
            tvHomepage.setVisibility(View.GONE);
            llUnenroll.setVisibility(View.GONE);
            isOpened = false;
        }

        /**
         * When open, a not-enrolled row shows only the live event day and time, without the call
         * or homepage details.
         */
        public void notEnrolledNotFullOpen() {
            flEnroll.setVisibility(View.VISIBLE);
            tvEnrolled.setVisibility(View.GONE);
            tvFull.setVisibility(View.GONE);
            llStartEnd.setBackgroundColor(Color.WHITE);
            ivStartEnd.setImageResource(R.drawable.ic_expand_v2);
            ivStartEnd.clearColorFilter();
            ivStartEnd.setColorFilter(root.getContext().getResources().getColor(R.color.wgu_bondi), PorterDuff.Mode.SRC_ATOP);
            tvStartEnd.setTextColor(root.getResources().getColor(R.color.wgu_bondi));
            tvLiveEventDayTime.setVisibility(View.VISIBLE);
            tvCallNumberTitle.setVisibility(View.GONE);
            tvCallNumber.setVisibility(View.GONE);
            tvHomepageTitle.setVisibility(View.GONE);
            tvHomepage.setVisibility(View.GONE);
            llUnenroll.setVisibility(View.GONE);
            isOpened = true;
        }

        /**
         * Full rows hide the enroll frame and show the full label, so no enroll tap is possible
         * from them.
         */
        public void notEnrolledFullClosed() {
            flEnroll.setVisibility(View.GONE);
            tvEnrolled.setVisibility(View.GONE);
            tvFull.setVisibility(View.VISIBLE);
            llStartEnd.setBackgroundColor(Color.WHITE);
            ivStartEnd.setImageResource(R.drawable.ic_collapse_v2);
            ivStartEnd.clearColorFilter();
            ivStartEnd.setColorFilter(root.getContext().getResources().getColor(R.color.wgu_bondi), PorterDuff.Mode.SRC_ATOP);
            tvStartEnd.setTextColor(root.getResources().getColor(R.color.wgu_bondi));
            tvLiveEventDayTime.setVisibility(View.GONE);
            tvCallNumberTitle.setVisibility(View.GONE);
            tvCallNumber.setVisibility(View.GONE);
            tvHomepageTitle.setVisibility(View.GONE);
            tvHomepage.setVisibility(View.GONE);
            llUnenroll.setVisibility(View.GONE);
            isOpened = false;
        }

        public void notEnrolledFullOpen() {
            flEnroll.setVisibility(View.GONE);
            tvEnrolled.setVisibility(View.GONE);
            tvFull.setVisibility(View.VISIBLE);
            llStartEnd.setBackgroundColor(Color.WHITE);
            ivStartEnd.setImageResource(R.drawable.ic_expand_v2);
            ivStartEnd.clearColorFilter();
            ivStartEnd.setColorFilter(root.getContext().getResources().getColor(R.color.wgu_bondi), PorterDuff.Mode.SRC_ATOP);
            tvStartEnd.setTextColor(root.getResources().getColor(R.color.wgu_bondi));
            tvLiveEventDayTime.setVisibility(View.VISIBLE);
            tvCallNumberTitle.setVisibility(View.GONE);
            tvCallNumber.setVisibility(View.GONE);
            tvHomepageTitle.setVisibility(View.GONE);
            tvHomepage.setVisibility(View.GONE);
            llUnenroll.setVisibility(View.GONE);
            isOpened = true;
        }


    }

    /**
     * Looks the package up and treats NameNotFoundException as "not installed"; any other result
     * counts as installed.
     */
    private boolean isPackageInstalled(String packagename, Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

	/**
	 * The action string is one of "POST", "PUT" or "DELETE", as sent by initEnroll.
	 */
	public interface OnItemClickListener {
		public void onItemClick(SessionEntity entity, String action);
		public void callCohortsAttendance(SessionEntity cohort);
	}

}
