/*
 * Turns a finger-up on a TextView into a text offset, finds the link there and acts on its URL:
 * dialing, opening an in-app web view, opening a fixed map address, or showing a feedback
 * fragment. Both the context and the home activity are static and are shared by every widget using
 * this method. getInstance must run before any tap, and setActivityInstance before any feedback
 * link is tapped.
 */
package edu.welvedor.students.android.legacy.service.helper.android;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.controllers.activities.HomeActivity;
import edu.welvedor.students.android.controllers.activities.WebViewComponentActivity;
import edu.welvedor.students.android.controllers.fragments.FragmentFeedback;
import edu.welvedor.students.android.legacy.util.logging.Logger;

/**
 * Routes taps on URLSpan links by looking for substrings in the URL. The tests run in order and
 * the first match wins, so a "tel:" URL that also contains "http" is dialed, not opened.
 */
public class CustomLinkMovement extends LinkMovementMethod {
    public final static String TAG = CustomLinkMovement.class.getSimpleName();

    /**
     * One shared instance is returned by every getInstance call.
     */
    private static CustomLinkMovement linkMovementMethod = new CustomLinkMovement();

    private static Context movementContext;

    private static HomeActivity homeActivity;


    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer,
                                MotionEvent event) {

        // Down and move events go to the parent, so only the finger lifting follows a link.
        if (event.getAction() != MotionEvent.ACTION_UP)
            return super.onTouchEvent(widget, buffer, event);

        int x = (int) event.getX();
        int y = (int) event.getY();

        // Touch points are relative to the view, while layout offsets are not. Subtracting padding
        // and adding scroll converts them, e.g. x=50 with left padding 10 and scrollX 0 gives
        // layout x=40.
        x -= widget.getTotalPaddingLeft();
        y -= widget.getTotalPaddingTop();

        x += widget.getScrollX();
        y += widget.getScrollY();

        Layout layout = widget.getLayout();
        int line = layout.getLineForVertical(y);
        int off = layout.getOffsetForHorizontal(line, x);

        // A zero-length range at off returns the spans covering that character; if several
        // overlap, only the first is used.
        URLSpan[] link = buffer.getSpans(off, off, URLSpan.class);

        if (link.length == 0)
            return super.onTouchEvent(widget, buffer, event);

        String url = link[0].getURL();
        // The intent is built for every link but started only by the web branch.
        Intent intent = new Intent(movementContext, WebViewComponentActivity.class);
        intent.putExtra("KEY_ENTRY_URL", url);

        if (url.startsWith("tel:")) {
            Logger.d("Link is a telephone number:", url);

            Intent callIntent = new Intent(Intent.ACTION_VIEW);
            // This flag lets the call start when movementContext is not an Activity.
            callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            callIntent.setData(Uri.parse(url));
            try {
                movementContext.startActivity(callIntent);
            } catch (ActivityNotFoundException e) {
                Logger.d("No app can dial:", url);
            }
        }

        else if (url.contains("mailto")
                || url.contains("http")
                || url.contains("www")
                || url.contains("https")) {
            movementContext.startActivity(intent);
        }

        else if (url.contains("map")) {

            // The map target comes from string resources, so the tapped URL's own text does not
            // choose the address.
            String addressMap = movementContext.getResources().getString(R.string.contact_wgu_contact_address_map);
            String fullMapUrl = movementContext.getResources().getString(R.string.contact_wgu_contact_map_value) + addressMap;
            Intent mapsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(fullMapUrl));
            movementContext.startActivity(mapsIntent);
        }
        else if (url.contains("feedback")) {
            Logger.d(TAG, url);
            FragmentFeedback contactWguFeedbackFragment = new FragmentFeedback();
            // Uses the instance from setActivityInstance.
            homeActivity.createFragment(contactWguFeedbackFragment);

        }

        // Returning true consumes the tap even when no branch matched.
        return true;
    }


    public static MovementMethod getInstance(Context context) {
        // Each call replaces the context used by all widgets.
        movementContext = context;
        return linkMovementMethod;
    }

    public static void setActivityInstance(HomeActivity instance) {
        homeActivity = instance;
    }
}
