/*
 * Looks up the views of the fragment_mentor_scheduling layout once and keeps them in final fields,
 * so a fragment can reach each container, list, grid and label without searching the tree again.
 * Both inflate overloads inflate that layout and end in bind, and bind can also wrap a tree
 * inflated elsewhere. bind resolves the IDs in a fixed order and calls the private constructor
 * only after every lookup has returned a view. At the first absent ID it stops and throws a
 * NullPointerException that names that ID's resource. An instance holds nothing beyond these view
 * references.
 */
package edu.welvedor.students.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.view.views.StaticGridView;

//noinspection ALL
public final class FragmentMentorSchedulingBinding implements ViewBinding {
    /**
     * Top of the bound tree. bind casts the view it is given to ScrollView, so the layout's top
     * element must be a ScrollView or binding fails with a ClassCastException; this is the same
     * object as svParentView.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final CardView cvCalendarCard;

    @NonNull
    public final FrameLayout flCalendar;

    @NonNull
    public final FrameLayout flNoContent;

    /**
     * StaticGridView is a project class. The view found under this ID must be assignable to it, or
     * the assignment in bind fails with a ClassCastException.
     */
    @NonNull
    public final StaticGridView gvCalendar;

    @NonNull
    public final LinearLayout ll15MinContainer;

    @NonNull
    public final LinearLayout ll30MinContainer;

    @NonNull
    public final LinearLayout ll45MinContainer;

    @NonNull
    public final LinearLayout llAppointmentTimes;

    @NonNull
    public final RelativeLayout rlAppointmentLength;

    @NonNull
    public final RecyclerView rvAvailableTimeScheduling;

    /**
     * Not found by ID: bind assigns the root view itself here, so this field and getRoot() return
     * the same ScrollView.
     */
    @NonNull
    public final ScrollView svParentView;

    /**
     * The thirteen numbered TextViews (24, then 26 through 37, with no 25) are each required by
     * bind in the same way as the named views; any one missing stops the binding.
     */
    @NonNull
    public final TextView textView24;

    @NonNull
    public final TextView textView26;

    @NonNull
    public final TextView textView27;

    @NonNull
    public final TextView textView28;

    @NonNull
    public final TextView textView29;

    @NonNull
    public final TextView textView30;

    @NonNull
    public final TextView textView31;

    @NonNull
    public final TextView textView32;

    @NonNull
    public final TextView textView33;

    @NonNull
    public final TextView textView34;

    @NonNull
    public final TextView textView35;

    @NonNull
    public final TextView textView36;

    @NonNull
    public final TextView textView37;

    @NonNull
    public final TextView tvAppointmentLengthPrompt;

    @NonNull
    public final TextView tvAppointmentTimePrompt;

    @NonNull
    public final TextView tvMentorName;

    @NonNull
    public final TextView tvTimeZone;

    /**
     * Private, so instances come only from bind, which has already checked every reference against
     * null; the constructor stores them without further checks.
     */
    private FragmentMentorSchedulingBinding(@NonNull ScrollView rootView,
            @NonNull CardView cvCalendarCard, @NonNull FrameLayout flCalendar,
            @NonNull FrameLayout flNoContent, @NonNull StaticGridView gvCalendar,
            @NonNull LinearLayout ll15MinContainer, @NonNull LinearLayout ll30MinContainer,
            @NonNull LinearLayout ll45MinContainer, @NonNull LinearLayout llAppointmentTimes,
            @NonNull RelativeLayout rlAppointmentLength,
            @NonNull RecyclerView rvAvailableTimeScheduling, @NonNull ScrollView svParentView,
            @NonNull TextView textView24, @NonNull TextView textView26, @NonNull TextView textView27,
            @NonNull TextView textView28, @NonNull TextView textView29, @NonNull TextView textView30,
            @NonNull TextView textView31, @NonNull TextView textView32, @NonNull TextView textView33,
            @NonNull TextView textView34, @NonNull TextView textView35, @NonNull TextView textView36,
            @NonNull TextView textView37, @NonNull TextView tvAppointmentLengthPrompt,
            @NonNull TextView tvAppointmentTimePrompt, @NonNull TextView tvMentorName,
            @NonNull TextView tvTimeZone) {
        this.rootView = rootView;
        this.cvCalendarCard = cvCalendarCard;
        this.flCalendar = flCalendar;
        this.flNoContent = flNoContent;
        this.gvCalendar = gvCalendar;
        this.ll15MinContainer = ll15MinContainer;
        this.ll30MinContainer = ll30MinContainer;
        this.ll45MinContainer = ll45MinContainer;
        this.llAppointmentTimes = llAppointmentTimes;
        this.rlAppointmentLength = rlAppointmentLength;
        this.rvAvailableTimeScheduling = rvAvailableTimeScheduling;
        this.svParentView = svParentView;
        this.textView24 = textView24;
        this.textView26 = textView26;
        this.textView27 = textView27;
        this.textView28 = textView28;
        this.textView29 = textView29;
        this.textView30 = textView30;
        this.textView31 = textView31;
        this.textView32 = textView32;
        this.textView33 = textView33;
        this.textView34 = textView34;
        this.textView35 = textView35;
        this.textView36 = textView36;
        this.textView37 = textView37;
        this.tvAppointmentLengthPrompt = tvAppointmentLengthPrompt;
        this.tvAppointmentTimePrompt = tvAppointmentTimePrompt;
        this.tvMentorName = tvMentorName;
        this.tvTimeZone = tvTimeZone;
    }

    /**
     * Meets the ViewBinding contract, narrowed from View to ScrollView so callers need no cast.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attaching. With no container to build layout parameters from,
     * the root's layout size attributes are not applied until the view is added somewhere.
     */
    @NonNull
    public static FragmentMentorSchedulingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false even when attaching, so the parent only supplies the root's
     * layout parameters and the explicit addView does the attaching. When attachToParent is true,
     * parent must be non-null or addView throws a NullPointerException.
     */
    @NonNull
    public static FragmentMentorSchedulingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_mentor_scheduling, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after addView, so a missing view throws only once the root is already
        // inside the parent.
        return bind(root);
    }

    /**
     * Resolves every child ID under rootView in declaration order and returns a binding only when
     * all of them are found.
     */
    @NonNull
    public static FragmentMentorSchedulingBinding bind(@NonNull View rootView) {
        // Holds the ID currently being looked up. It is assigned before each lookup so that, after
        // a break, it still names the view that was missing and the throw below can report it.
        int id;
        // Labeled block: each failed lookup breaks out to the throw after the block, and only a
        // full pass reaches the return inside it. Example: if flCalendar is absent, id equals
        // R.id.flCalendar at the break, none of the later lookups run, and the message names that
        // resource.
        missingId: {
            id = R.id.cvCalendarCard;
            CardView cvCalendarCard = ViewBindings.findChildViewById(rootView, id);
            if (cvCalendarCard == null) {
                break missingId;
            }

            id = R.id.flCalendar;
            FrameLayout flCalendar = ViewBindings.findChildViewById(rootView, id);
            if (flCalendar == null) {
                break missingId;
            }

            id = R.id.flNoContent;
            FrameLayout flNoContent = ViewBindings.findChildViewById(rootView, id);
            if (flNoContent == null) {
                break missingId;
            }

            id = R.id.gvCalendar;
            StaticGridView gvCalendar = ViewBindings.findChildViewById(rootView, id);
            if (gvCalendar == null) {
                break missingId;
            }

            id = R.id.ll15MinContainer;
            LinearLayout ll15MinContainer = ViewBindings.findChildViewById(rootView, id);
            if (ll15MinContainer == null) {
                break missingId;
            }

            id = R.id.ll30MinContainer;
            LinearLayout ll30MinContainer = ViewBindings.findChildViewById(rootView, id);
            if (ll30MinContainer == null) {
                break missingId;
            }

            id = R.id.ll45MinContainer;
            LinearLayout ll45MinContainer = ViewBindings.findChildViewById(rootView, id);
            if (ll45MinContainer == null) {
                break missingId;
            }

            id = R.id.llAppointmentTimes;
            LinearLayout llAppointmentTimes = ViewBindings.findChildViewById(rootView, id);
            if (llAppointmentTimes == null) {
                break missingId;
            }

            id = R.id.rlAppointmentLength;
            RelativeLayout rlAppointmentLength = ViewBindings.findChildViewById(rootView, id);
            if (rlAppointmentLength == null) {
                break missingId;
            }

            id = R.id.rvAvailableTimeScheduling;
            RecyclerView rvAvailableTimeScheduling = ViewBindings.findChildViewById(rootView, id);
            if (rvAvailableTimeScheduling == null) {
                break missingId;
            }

            // The root itself is used as svParentView, so there is no lookup or null check here.
            // The cast throws a ClassCastException if the root is not a ScrollView.
            ScrollView svParentView = (ScrollView) rootView;

            id = R.id.textView24;
            TextView textView24 = ViewBindings.findChildViewById(rootView, id);
            if (textView24 == null) {
                break missingId;
            }

            id = R.id.textView26;
            TextView textView26 = ViewBindings.findChildViewById(rootView, id);
            if (textView26 == null) {
                break missingId;
            }

            id = R.id.textView27;
            TextView textView27 = ViewBindings.findChildViewById(rootView, id);
            if (textView27 == null) {
                break missingId;
            }

            id = R.id.textView28;
            TextView textView28 = ViewBindings.findChildViewById(rootView, id);
            if (textView28 == null) {
                break missingId;
            }

            id = R.id.textView29;
            TextView textView29 = ViewBindings.findChildViewById(rootView, id);
            if (textView29 == null) {
                break missingId;
            }

            id = R.id.textView30;
            TextView textView30 = ViewBindings.findChildViewById(rootView, id);
            if (textView30 == null) {
                break missingId;
            }

            id = R.id.textView31;
            TextView textView31 = ViewBindings.findChildViewById(rootView, id);
            if (textView31 == null) {
                break missingId;
            }

            id = R.id.textView32;
            TextView textView32 = ViewBindings.findChildViewById(rootView, id);
            if (textView32 == null) {
                break missingId;
            }

            id = R.id.textView33;
            TextView textView33 = ViewBindings.findChildViewById(rootView, id);
            if (textView33 == null) {
                break missingId;
            }

            id = R.id.textView34;
            TextView textView34 = ViewBindings.findChildViewById(rootView, id);
            if (textView34 == null) {
                break missingId;
            }

            id = R.id.textView35;
            TextView textView35 = ViewBindings.findChildViewById(rootView, id);
            if (textView35 == null) {
                break missingId;
            }

            id = R.id.textView36;
            TextView textView36 = ViewBindings.findChildViewById(rootView, id);
            if (textView36 == null) {
                break missingId;
            }

            id = R.id.textView37;
            TextView textView37 = ViewBindings.findChildViewById(rootView, id);
            if (textView37 == null) {
                break missingId;
            }

            id = R.id.tvAppointmentLengthPrompt;
            TextView tvAppointmentLengthPrompt = ViewBindings.findChildViewById(rootView, id);
            if (tvAppointmentLengthPrompt == null) {
                break missingId;
            }

            id = R.id.tvAppointmentTimePrompt;
            TextView tvAppointmentTimePrompt = ViewBindings.findChildViewById(rootView, id);
            if (tvAppointmentTimePrompt == null) {
                break missingId;
            }

            id = R.id.tvMentorName;
            TextView tvMentorName = ViewBindings.findChildViewById(rootView, id);
            if (tvMentorName == null) {
                break missingId;
            }

            id = R.id.tvTimeZone;
            TextView tvTimeZone = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeZone == null) {
                break missingId;
            }

            // Reached only after every lookup succeeded. rootView is cast again for the root
            // field, giving the same object as svParentView.
            return new FragmentMentorSchedulingBinding((ScrollView) rootView, cvCalendarCard,
                    flCalendar, flNoContent, gvCalendar, ll15MinContainer, ll30MinContainer,
                    ll45MinContainer, llAppointmentTimes, rlAppointmentLength,
                    rvAvailableTimeScheduling, svParentView, textView24, textView26, textView27,
                    textView28, textView29, textView30, textView31, textView32, textView33,
                    textView34, textView35, textView36, textView37, tvAppointmentLengthPrompt,
                    tvAppointmentTimePrompt, tvMentorName, tvTimeZone);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        // Throwing here, instead of returning null, means callers never receive a partly bound
        // instance.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
