/*
 * Shows a screen of text that may contain links, with a menu whose only handled item ends the
 * session.
 */
package edu.welvedor.students.android.controllers.activities;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.utility.session.SessionManager;

public class InactiveStudentActivity extends BaseActivity {


    private TextView mContent1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inactive_student);

        mContent1 = (TextView) findViewById(R.id.inactiveStudentContent1);

    }

    @Override
    protected void onResume() {
        super.onResume();
        setProgressBarIndeterminateVisibility(false);
        // Links in the text only respond to taps once a link movement method is set. Setting it in
        // `onResume` applies it again each time the screen returns.
        mContent1.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_non_student, menu);
        // Returning true tells the system to show the inflated menu.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Handles the sign-out item and reports it as consumed. Any other item goes to the base
        // class.
        if (id == R.id.signOutNonStudent) {
            SessionManager.instance().endSession(false,true);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
