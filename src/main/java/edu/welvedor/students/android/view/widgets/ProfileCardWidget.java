/*
 * Card showing the session student's name, program and avatar photo. Outside the layout editor it
 * reads the profile from SessionManager at construction and fills in the texts. It then starts
 * loading the photo through ProfileFacadeV2, falling back to a built-in avatar drawable when
 * loading fails. Tapping the name or the avatar opens the student profile fragment in the hosting
 * HomeActivity.
 */
package edu.welvedor.students.android.view.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import edu.welvedor.students.android.R;
import edu.welvedor.students.android.controllers.activities.HomeActivity;
import edu.welvedor.students.android.controllers.fragments.FragmentStudentProfileMain;
import edu.welvedor.students.mvvm.db.model.profile.StudentProfileEntity;
import edu.welvedor.students.android.model.facade.ProfileFacadeV2;
import edu.welvedor.students.android.utility.session.SessionManager;
import edu.welvedor.students.android.utility.threading.Callback;
import edu.welvedor.students.android.view.customviews.RoundedImageView;
import edu.welvedor.students.android.view.customviews.ViewManagerTools;

public class ProfileCardWidget extends FrameLayout {

    public static final String TAG = "ProfileCardWidget";

    private TextView nameText;
    private TextView programText;
    private RoundedImageView avatarImage;
    private LinearLayout mainLayout;
    private StudentProfileEntity entity;
    
    private String name;
    private String program;

    private OnClickListener_profile profileClickListener;

    public ProfileCardWidget(Context context) {
        this(context, null);
    }

    public ProfileCardWidget(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ProfileCardWidget(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        if (this.isInEditMode()) {
            // edit mode only inflates the layout, without background or profile data
            inflater.inflate(R.layout.widget_drawer_profile, this);
        } else {
            // Inflated without a root and then added as a child, so the layout's root gets default
            // FrameLayout layout parameters.
            this.addView(inflater.inflate(R.layout.widget_drawer_profile, null));
            setBackgroundResource(R.color.wgu_navy);
            // The session's profile. The entity's fields are read right away, so the session has to
            // hold a profile at construction.
            entity = SessionManager.getStudentProfileEntity();
            profileClickListener = new OnClickListener_profile();
            // String.format prints a null first or last name as the text null.
            name = String.format("%s %s", entity.getFirstName(), entity.getLastName());
            program = entity.getProgram();

            mainLayout = (LinearLayout) this.findViewById(R.id.widget_drawer_profile_mainLayout);
            nameText = (TextView) this.findViewById(R.id.widget_drawer_profile_nameText);
            programText = (TextView) this.findViewById(R.id.widget_drawer_profile_programText);
            avatarImage = (RoundedImageView) this.findViewById(R.id.widget_drawer_profile_avatarImage);
            ViewManagerTools.initKeyBoardSelectable(avatarImage);

            nameText.setText(name);
            programText.setText(program);

            nameText.setOnClickListener(profileClickListener);
            avatarImage.setOnClickListener(profileClickListener);

            loadAvatar(); //loads avatar photo
        }
    }

    private void loadAvatar(){
        // The facade gets the profile's pidm and the avatar view. The callback acts only when
        // loading reports failure.
        ProfileFacadeV2.INSTANCE.displayProfilePhoto(entity.getPidm(), avatarImage, new Callback<Boolean>() {
            @Override
            public void onCallback(Boolean success, Exception error) {
                // success is unboxed, so the callback has to pass a non-null value.
                if (!success){
                        avatarImage.setImageResource(R.drawable.avatar_120);
                }
            }
        });
    }

    /**
     * avatarImage is only bound outside edit mode, so this needs a widget built at runtime.
     */
    public void setAvatarImage(Drawable image){
        avatarImage.setImageDrawable(image);
    }

    /**
     * One instance is shared by the name and the avatar. The context must be a HomeActivity, and
     * each tap creates a new profile fragment.
     */
    public class OnClickListener_profile implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ((HomeActivity)getContext()).createFragment(new FragmentStudentProfileMain());
        }
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }
}
