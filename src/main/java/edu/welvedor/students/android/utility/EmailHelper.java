package edu.welvedor.students.android.utility;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Email entry points of the screens. Sending from the student's account and copying go through
 * {@link GmailHelper}; a bare "mailto" link opens the device's mail composer.
 */
public class EmailHelper {

    public static void composeEmail(Activity activity, String fromEmailAddress, String toEmailAddress, String subject, String body) {
        GmailHelper.composeEmail(activity, fromEmailAddress, toEmailAddress, subject, body);
    }

    public static void composeEmail(Context context, String toEmailAddress, String subject, String body) {
        String mailto = toEmailAddress.startsWith("mailto:") ? toEmailAddress : "mailto:" + toEmailAddress;
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(mailto));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void copyToClipboard(Context context, String copyText) {
        GmailHelper.copyToClipboard(context, copyText);
    }
}
