/*
 * Holds the four action buttons of the fragment_reschedule_bottom_sheet layout and its
 * LinearLayout root. The inflate overloads inflate that layout and call bind, and bind can also
 * wrap a tree inflated elsewhere. It finds each button by ID in a fixed order and builds the
 * instance only when every one is present; otherwise it throws a NullPointerException naming the
 * first missing ID. llRescheduleBottomSheet is not looked up but taken from the root, so it and
 * getRoot() are the same LinearLayout.
 */
package edu.welvedor.students.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import edu.welvedor.students.android.R;

//noinspection ALL
public final class FragmentRescheduleBottomSheetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnCancelAppointment;

    @NonNull
    public final Button btnChatWithAssessment;

    @NonNull
    public final Button btnPrintPage;

    @NonNull
    public final Button btnReschedule;

    /**
     * The same object as the root; bind assigns it from the cast root rather than from a lookup by
     * ID.
     */
    @NonNull
    public final LinearLayout llRescheduleBottomSheet;

    /**
     * Private: the only way to get an instance is bind, after each button has been found non-null.
     */
    private FragmentRescheduleBottomSheetBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnCancelAppointment, @NonNull Button btnChatWithAssessment,
            @NonNull Button btnPrintPage, @NonNull Button btnReschedule,
            @NonNull LinearLayout llRescheduleBottomSheet) {
        this.rootView = rootView;
        this.btnCancelAppointment = btnCancelAppointment;
        this.btnChatWithAssessment = btnChatWithAssessment;
        this.btnPrintPage = btnPrintPage;
        this.btnReschedule = btnReschedule;
        this.llRescheduleBottomSheet = llRescheduleBottomSheet;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRescheduleBottomSheetBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRescheduleBottomSheetBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the parent only supplies layout parameters. Attaching happens
        // through addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_reschedule_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRescheduleBottomSheetBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // btnCancelAppointment is searched first, so its ID is the one reported when several
            // buttons are missing.
            id = R.id.btnCancelAppointment;
            Button btnCancelAppointment = ViewBindings.findChildViewById(rootView, id);
            if (btnCancelAppointment == null) {
                break missingId;
            }

            id = R.id.btnChatWithAssessment;
            Button btnChatWithAssessment = ViewBindings.findChildViewById(rootView, id);
            if (btnChatWithAssessment == null) {
                break missingId;
            }

            id = R.id.btnPrintPage;
            Button btnPrintPage = ViewBindings.findChildViewById(rootView, id);
            if (btnPrintPage == null) {
                break missingId;
            }

            id = R.id.btnReschedule;
            Button btnReschedule = ViewBindings.findChildViewById(rootView, id);
            if (btnReschedule == null) {
                break missingId;
            }

            // The root is cast to LinearLayout here. A root of another type fails with a
            // ClassCastException before any instance is made.
            LinearLayout llRescheduleBottomSheet = (LinearLayout) rootView;

            return new FragmentRescheduleBottomSheetBinding((LinearLayout) rootView,
                    btnCancelAppointment, btnChatWithAssessment, btnPrintPage, btnReschedule,
                    llRescheduleBottomSheet);
        }
        // getResourceName gives the package:type/entry name of the ID left in id at the break, so
        // the message points at the exact missing button.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
