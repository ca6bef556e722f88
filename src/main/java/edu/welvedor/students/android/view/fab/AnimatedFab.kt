/*
 * Drives a floating contact menu that lets a student reach a mentor by phone, email, profile photo
 * and, when a department is supplied, live chat. A constructor binds the buttons from the host
 * activity's layout, hides them, and starts fetchData, which loads mentor contact details on a
 * pool thread. When a result arrives, initialize works out email, phone and pidm and makes the
 * menu button visible if any of them is set. Taps on the menu button then alternate between
 * openMenu and closeMenu, while the other buttons dial, compose email, start chat or open the
 * mentor's profile. Opening the profile hides the menu button until a back-stack change leaves a
 * fragment outside mHideFabOnClasses on top.
 */
package edu.welvedor.students.android.view.fab

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.net.Uri
import android.os.AsyncTask
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener

import edu.welvedor.students.android.R
import edu.welvedor.students.android.controllers.activities.ActivityLiveAgentChat
import edu.welvedor.students.android.controllers.fragments.FragmentFacultyProfile
import edu.welvedor.students.android.controllers.fragments.FragmentFacultyScheduling
import edu.welvedor.students.android.kotlin.facades.FacultyFacade
import edu.welvedor.students.android.legacy.data.pojo.mentor.MentorContactInfo
import edu.welvedor.students.android.legacy.util.WGUtils
import edu.welvedor.students.mvvm.db.model.profile.StudentProfileEntity
import edu.welvedor.students.android.model.entity.contactwgu.DepartmentEntity
import edu.welvedor.students.android.model.event.LaunchFragmentEvent
import edu.welvedor.students.android.utility.ClassInventory
import edu.welvedor.students.android.utility.EventLogger
import edu.welvedor.students.android.utility.Globals
import edu.welvedor.students.android.utility.GmailHelper
import edu.welvedor.students.android.utility.session.SessionManager
import edu.welvedor.students.android.utility.threading.Callback
import edu.welvedor.students.android.utility.threading.Task
import edu.welvedor.students.android.view.customviews.RoundedImageView

import org.apache.commons.lang3.StringUtils
import org.greenrobot.eventbus.EventBus

/**
 * Registered as both click and long-click listener on every button, so onClick and onLongClick
 * tell the buttons apart by reference identity.
 */
class AnimatedFab : View.OnClickListener, View.OnLongClickListener {

    /**
     * True between an openMenu triggered from the menu button and the next closeMenu; decides
     * which of the two a menu tap runs.
     */
    private var isMenuOpen = false
    private var mAnimatedFabClickListener: AnimatedFabClickListener? = null
    /**
     * Set only in the fetchData callbacks; any read before the first non-null result throws, which
     * is why the menu button stays invisible until initialize runs.
     */
    private lateinit var mMentorContactInfo: MentorContactInfo
    private var mMentorGroupEmailId: String? = null
    private var mentorEmail: String? = null
    private var mentorPhone: String? = null
    private var mentorPidim: String? = null
    /**
     * Tracks which of the two bottom paddings onLongClick last applied: true means zero padding,
     * false means padding equal to the menu button's height.
     */
    private var isAtBottom16dpMargin = true
    private var showMenu = true
    /**
     * Fragment classes over which the menu button must stay hidden; the back-stack listener in
     * injectMentorFragment checks the top fragment against this inventory.
     */
    private val mHideFabOnClasses = ClassInventory(FragmentFacultyProfile::class.java, FragmentFacultyScheduling::class.java)
    private lateinit var mActivity: Activity
    private var mCourseCode: String

    private val fabMenu: FloatingActionButton
    internal val fabMentorPhoto: FloatingActionButton
    private val fabPhone: FloatingActionButton
    private val fabEmail: FloatingActionButton
    private val rlFabBackground: RelativeLayout

    private var fab_open: Animation
    private var fab_close: Animation
    private var rotate_forward: Animation
    private var rotate_backward: Animation
    private val entity: StudentProfileEntity
    /**
     * Bound only by the three-argument constructor; with the two-argument one it stays null and
     * every chat step is skipped.
     */
    private var fabChat: FloatingActionButton? = null

    /**
     * Non-null only when built with the three-argument constructor; it decides whether the chat
     * button animates or is hidden and is copied onto the contact info before the profile opens.
     */
    private var mDepartmentEntity: DepartmentEntity? = null

    interface AnimatedFabClickListener {
        fun onClickFab()
    }

    /**
     * Exposes the host activity as a plain Context for resource lookups and starting activities.
     */
    val activity: Context
        get() = mActivity

    /**
     * Order matters here: views and animations are bound, listeners attached and all buttons
     * hidden before fetchData starts, so a fast result finds every view ready. The menu button
     * stays invisible until initialize shows it.
     */
    constructor(activity: Activity, courseCode: String) {
        mActivity = activity
        mCourseCode = courseCode
        fabMenu = activity.findViewById(R.id.fab_menu)
        fabMentorPhoto = activity.findViewById(R.id.fab_pic)
        fabPhone = activity.findViewById(R.id.fab_phone)
        fabEmail = activity.findViewById(R.id.fab_email)
        rlFabBackground = activity.findViewById(R.id.rlFabBackground)

        fab_open = AnimationUtils.loadAnimation(activity, R.anim.fab_open)
        fab_close = AnimationUtils.loadAnimation(activity, R.anim.fab_close)
        rotate_forward = AnimationUtils.loadAnimation(activity, R.anim.rotate_forward)
        rotate_backward = AnimationUtils.loadAnimation(activity, R.anim.rotate_backward)

        fabMentorPhoto.setOnClickListener(this)
        fabPhone.setOnClickListener(this)
        fabEmail.setOnClickListener(this)
        fabMenu.setOnClickListener(this)
        rlFabBackground.setOnClickListener(this)

        fabMenu.setOnLongClickListener(this)
        fabEmail.setOnLongClickListener(this)
        fabPhone.setOnLongClickListener(this)

        fabMentorPhoto.visibility = View.INVISIBLE
        fabPhone.visibility = View.INVISIBLE
        fabEmail.visibility = View.INVISIBLE
        fabMenu.setImageDrawable(activity.resources.getDrawable(R.drawable.ic_mentor_solid_white))
        fabMenu.visibility = View.INVISIBLE

        rlFabBackground.setClickable(false)

        // fetchData only starts background work, so entity is assigned below before any result can
        // be used by the email click.
        fetchData(activity, courseCode)
        entity = SessionManager.getProfileEntity()
    }

    /**
     * Same setup as the two-argument constructor, plus binding the chat button and keeping the
     * department, which enables chat in openMenu, closeMenu and onClick.
     */
    constructor(activity: Activity, courseCode: String, departmentEntity: DepartmentEntity) {
        mActivity = activity
        mCourseCode = courseCode
        fabMenu = activity.findViewById(R.id.fab_menu)
        fabMentorPhoto = activity.findViewById(R.id.fab_pic)
        fabPhone = activity.findViewById(R.id.fab_phone)
        fabEmail = activity.findViewById(R.id.fab_email)
        rlFabBackground = activity.findViewById(R.id.rlFabBackground)

        fab_open = AnimationUtils.loadAnimation(activity, R.anim.fab_open)
        fab_close = AnimationUtils.loadAnimation(activity, R.anim.fab_close)
        rotate_forward = AnimationUtils.loadAnimation(activity, R.anim.rotate_forward)
        rotate_backward = AnimationUtils.loadAnimation(activity, R.anim.rotate_backward)

        fabChat = activity.findViewById(R.id.fab_chat)
        mDepartmentEntity = departmentEntity

        fabMentorPhoto.setOnClickListener(this)
        fabPhone.setOnClickListener(this)
        fabEmail.setOnClickListener(this)
        fabChat?.setOnClickListener(this)
        fabMenu.setOnClickListener(this)
        rlFabBackground.setOnClickListener(this)

        fabMenu.setOnLongClickListener(this)
        fabEmail.setOnLongClickListener(this)
        fabChat?.setOnLongClickListener(this)
        fabPhone.setOnLongClickListener(this)

        fabMentorPhoto.visibility = View.INVISIBLE
        fabPhone.visibility = View.INVISIBLE
        fabEmail.visibility = View.INVISIBLE
        fabChat?.visibility = View.INVISIBLE
        fabMenu.setImageDrawable(activity.resources.getDrawable(R.drawable.ic_mentor_solid_white))
        fabMenu.visibility = View.INVISIBLE

        rlFabBackground.setClickable(false)

        fetchData(activity, courseCode)
        entity = SessionManager.getProfileEntity()
    }

    /**
     * Resolves the visible fragment by taking the name of the topmost back-stack entry and looking
     * up the fragment with that tag. Returns null when the back stack is empty or no fragment
     * carries that tag; the cast throws if the host is not an AppCompatActivity.
     */
    private val currentFragment: Fragment?
        get() {
            val manager = (mActivity as AppCompatActivity).supportFragmentManager
            Log.d(FRAGMENT_MANAGEMENT_TAG, "getCurrentFragment()")
            if (manager.backStackEntryCount > 0) {
                val backStackEntry = manager.getBackStackEntryAt(manager.backStackEntryCount - 1)
                if (backStackEntry != null) {
                    val id = backStackEntry.id
                    val name = backStackEntry.name
                    Log.d(FRAGMENT_MANAGEMENT_TAG, String.format("getCurrentFragment(): found back stack entry with id = %d and name = %s", id, name))
                    return manager.findFragmentByTag(name)
                } else {
                    Log.d(FRAGMENT_MANAGEMENT_TAG, "getCurrentFragment(): back stack entry was null")
                }
            } else {
                Log.d(FRAGMENT_MANAGEMENT_TAG, "getCurrentFragment(): back stack entry count was <= 0")
            }
            return null
        }

    /**
     * The literal "loadStudentMentor" is used as a marker instead of a real course code: it
     * selects the student-mentor lookup, and any other value is passed on as a course code. In
     * both paths a null result, including one from a finishing activity, leaves the state
     * untouched and skips initialize.
     */
    fun fetchData(activity: Activity, courseCode: String) {
        if (courseCode != "loadStudentMentor") {
            getCourseMentorFABV2(activity, courseCode, Callback<MentorContactInfo> { data, exception ->
                if (data != null) {
                    mMentorContactInfo = data
                    Log.d("sam", " updateCourseMentorDetails callback")
                    initialize(activity)
                }
            })
        }
        if (courseCode == "loadStudentMentor") {
            getStudentMentorFABV2(activity, Callback<MentorContactInfo> { data, exception ->
                if (data != null) {
                    mMentorContactInfo = data
                    Log.d("sam", " updateCourseMentorDetails callback")
                    initialize(activity)
                }
            })
        }
    }

    /**
     * Derives the contact fields from mMentorContactInfo. With no mentor, the group email stands
     * in for mentorEmail while phone and pidm keep earlier values; with a mentor, all three come
     * from it, nulls included. Example: mentor null and group email set gives an email only, so
     * the photo button is GONE and the menu button becomes VISIBLE.
     */
    private fun initialize(activity: Activity) {
        if (mMentorContactInfo.mentorGroup != null) {
            val mentorGroup = mMentorContactInfo.mentorGroup
            mMentorGroupEmailId = mentorGroup!!.groupEmail
        } else {
            mMentorGroupEmailId = null
        }

        if (mMentorContactInfo.mentor == null) {
            mentorEmail = mMentorGroupEmailId
        } else {
            try {
                val mentor = mMentorContactInfo.mentor
                if (mentor != null) {
                    mentorPhone = mentor.phone
                    mentorEmail = mentor.email
                    mentorPidim = mentor.pidm
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        // An empty pidm means there is no photo to fetch, so the photo button is removed from
        // layout instead of being animated later.
        if (StringUtils.isEmpty(mentorPidim)) {
            fabMentorPhoto.visibility = View.GONE
            fabMentorPhoto.setImageDrawable(activity.resources.getDrawable(R.drawable.ic_mentor_solid_white))
        } else {
            fabMentorPhoto.visibility = View.INVISIBLE
            fabMentorPhoto.setClickable(false)
            // loadMentorPhoto only starts an asynchronous load; the bitmap is applied later
            // through post, so the clickable toggling around it finishes before the photo appears.
            loadMentorPhoto()
            fabMentorPhoto.setClickable(true)
        }

        // Shows the menu button as soon as any one of email, phone or pidm is non-empty; with all
        // three empty there is nothing to offer, so it is removed from layout.
        if (StringUtils.isEmpty(mentorEmail) && StringUtils.isEmpty(mentorPhone) && StringUtils.isEmpty(mentorPidim)) {
            fabMenu.visibility = View.GONE
        } else {
            fabMenu.visibility = View.VISIBLE
        }
    }

    /**
     * Builds the photo address by appending mentorPidim to a fixed base path and hands it to the
     * shared ImageLoader. On success the bitmap is rounded and cropped on a background Task, then
     * set on the photo button through post, which runs the change on the view's UI thread.
     */
    private fun loadMentorPhoto() {
        try {
            val uri = String.format("%s%s", "https://mentor-api.example/mentor/v1/mentorPhotoHiRes/", mentorPidim)
            ImageLoader.getInstance().loadImage(uri, WGUtils.getDefaultImageLoaderOptions(), object : SimpleImageLoadingListener() {
                override fun onLoadingComplete(imageUri: String, view: View?, loadedImage: Bitmap) {
                    super.onLoadingComplete(imageUri, view, loadedImage)
                    Task(object : Task.RunInBackground<Bitmap> {
                        override fun runInBackground(): Bitmap? {
                            // The crop size follows the button's current width; for example a 155
                            // px wide button gives 155 / 1.55 = 100 px. A button not yet laid out
                            // has width 0, which gives 0 here.
                            return RoundedImageView.getRoundedCroppedBitmap(loadedImage, (fabMentorPhoto.width.toDouble() / 1.55).toInt())
                        }
                    }, object : Callback<Bitmap> {
                        override fun onCallback(data: Bitmap?, exception: Exception?) {
                            if (data != null) {
                                fabMentorPhoto.post(Runnable {
                                    fabMentorPhoto.setImageBitmap(data)
                                    fabMentorPhoto.setScaleType(ImageView.ScaleType.CENTER)
                                })
                            }
                        }
                    }).execute()
                }
            })
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    /**
     * Each tap first resets the menu ripple to the silver colour that onLongClick swaps for
     * orange, then dispatches on which button was hit. Every action button closes the menu before
     * acting.
     */
    override fun onClick(v: View) {
        fabMenu.rippleColor = activity.resources.getColor(R.color.wgu_silver)
        if (v === fabMentorPhoto) {
            /** launch the faculty profile */
            closeMenu()
            // Opening the profile also drops any raised padding from onLongClick, so the flag is
            // reset to match the zero padding.
            rlFabBackground.setPadding(0, 0, 0, 0)
            isAtBottom16dpMargin = true
            injectMentorFragment()
            fabMenu.visibility = View.INVISIBLE
            fabMenu.setClickable(false)
            // The menu button stays hidden and unclickable until the back-stack listener added in
            // injectMentorFragment shows it again.
            showMenu = false
        } else if (v === fabPhone) {
            /** launches the phone dialer */
            closeMenu()
            // If formatting throws, the exception is printed and the dial intent is still sent
            // with phoneNumber left unset.
            var phoneNumber: String? = null
            try {
                phoneNumber = WGUtils.getFormattedPhoneNumberForDialing(mentorPhone!!)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("tel:$phoneNumber")
            activity.startActivity(intent)
            // Call logging needs a named mentor, so a contact resolved only through the group
            // email is dialled without a log entry.
            val mentor = mMentorContactInfo.mentor
            if (mentor != null) {
                EventLogger.callingMentor(mentor.firstName + " " + mentor.lastName, mentor.courseTitle, mentor.courseCode)
            }
        } else if (v === rlFabBackground) {
            closeMenu()
        } else if (v === fabEmail) {
            /** composes an email to the mentor */
            closeMenu()
            try {
                // The body is the localized intro text followed by the student's user name and id;
                // entity comes from SessionManager at construction time.
                val studentDetails = String.format(activity.getString(R.string.mentor_profile_email_body) + "%s@school.example (%s)", entity.userName, entity.studentId)
                val email = mentorEmail
                if (email != null) {
                    // This local activity shadows the activity property and is taken from Globals,
                    // not from mActivity.
                    val activity = Globals.getContext() as Activity
                    GmailHelper.composeEmail(activity, entity.userName + "@school.example", email, StringUtils.EMPTY, studentDetails)
                }
                val mentor = mMentorContactInfo.mentor
                if (mentor != null) {
                    EventLogger.emailingMentor(mentor.firstName + " " + mentor.lastName, mentor.courseTitle, mentor.courseCode)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

        } else if (v === fabChat) {
            /** launch the live chat */
            closeMenu()
            try {
                if (mDepartmentEntity != null) {
                    // Chat needs the department entity, so this is a no-op for instances built
                    // with the two-argument constructor.
                    ActivityLiveAgentChat.start(activity, mDepartmentEntity!!, mDepartmentEntity!!.getChatInfo())
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

        }
        /** launch the FAB menu options */
        else if (v === fabMenu) {
            // Only the opening path flips the flag itself and notifies the listener; closing goes
            // through closeMenu, which clears the flag, so the listener hears about opens only.
            if (!isMenuOpen) {
                isMenuOpen = !isMenuOpen
                openMenu()
                val drawable = mActivity.resources.getDrawable(R.drawable.ic_close_v2_solid_white)
                drawable.setColorFilter(mActivity.resources.getColor(R.color.wgu_white), PorterDuff.Mode.SRC_ATOP)
                // While open, the menu button shows a white close icon; closeMenu puts back the
                // mentor icon.
                fabMenu.setImageDrawable(drawable)

                if (mAnimatedFabClickListener != null) {
                    mAnimatedFabClickListener!!.onClickFab()
                }
            } else {
                closeMenu()
            }
        }
    }

    /**
     * Long-pressing the menu button toggles extra bottom padding on the background layout equal to
     * the button's height and reloads the photo. Long-pressing email or phone copies that value to
     * the clipboard. Every branch returns true, which consumes the gesture so no click fires after
     * it.
     */
    override fun onLongClick(v: View): Boolean {
        if (v === fabMenu) {
            if (isAtBottom16dpMargin) {
                // Example: a 56 px tall menu button gives 56 px of bottom padding; the next long
                // press sets it back to 0.
                rlFabBackground.setPadding(0, 0, 0, fabMenu.getHeight())
                isAtBottom16dpMargin = false
                fabMenu.setSelected(false)
                loadMentorPhoto()
                fabMenu.setSelected(false)
                fabMenu.rippleColor = activity.resources.getColor(R.color.wgu_orange)
                Log.d("fab", " isatbottom")
            } else {
                rlFabBackground.setPadding(0, 0, 0, 0)
                isAtBottom16dpMargin = true

                fabMenu.setSelected(false)
                loadMentorPhoto()
                fabMenu.rippleColor = activity.resources.getColor(R.color.wgu_orange)
                Log.d("fab", " else isatbottom")
            }
            return true
        } else if (v === fabEmail) {
            GmailHelper.copyToClipboard(mActivity, mentorEmail)
        } else if (v === fabPhone) {
            GmailHelper.copyToClipboard(mActivity, mentorPhone)
        }
        return true
    }

    /** hides all buttons when phone, email and pidm are all blank  */
    private fun hideBlankButtons() {
        if (StringUtils.isEmpty(mentorEmail) && StringUtils.isEmpty(mentorPhone) && StringUtils.isEmpty(mentorPidim)) {
            fabMenu.visibility = View.GONE
            fabEmail.visibility = View.GONE
            if (fabChat != null) {
                fabChat!!.visibility = View.GONE
            }
            fabPhone.visibility = View.GONE
            fabMentorPhoto.visibility = View.GONE
        }
    }


    /**
     * Mirrors openMenu's rules: a button that openMenu would animate in is animated out, and the
     * rest are set to GONE. The phone button is animated both when a phone exists and when
     * openMenu would have shown it greyed out (no phone but email and pidm present).
     */
    private fun closeMenu() {
        rlFabBackground.setClickable(false)
        if (!StringUtils.isEmpty(mentorPhone)) {
            fabPhone.startAnimation(fab_close)
        } else if (StringUtils.isEmpty(mentorPhone) && !StringUtils.isEmpty(mentorEmail) && !StringUtils.isEmpty(mentorPidim)) {
            fabPhone.startAnimation(fab_close)
        } else {
            fabPhone.visibility = View.GONE
        }

        if (!StringUtils.isEmpty(mentorEmail)) {
            fabEmail.startAnimation(fab_close)
        } else {
            fabEmail.visibility = View.GONE
        }

        if (mDepartmentEntity != null) {
            if (fabChat != null) {
                fabChat!!.startAnimation(fab_close)
            }
        } else {
            if (fabChat != null) {
                fabChat!!.visibility = View.GONE
            }
        }

        if (!StringUtils.isEmpty(mentorPidim)) {
            fabMentorPhoto.startAnimation(fab_close)
        } else {
            fabMentorPhoto.visibility = View.GONE
        }

        fabMenu.setImageDrawable(mActivity.resources.getDrawable(R.drawable.ic_mentor_solid_white))
        isMenuOpen = false
        // The rotate_backward animation undoes the rotate_forward started in openMenu.
        fabMenu.startAnimation(rotate_backward)
        fabMenu.setSelected(false)
        // After 200 ms the close animations are cleared and the phone button's tint, alpha and
        // clickability are restored, undoing the greyed-out state openMenu may have set. The
        // listener removed in that state is not restored here; openMenu re-attaches it only when a
        // phone number is present.
        Handler().postDelayed({
            fabPhone.clearAnimation()
            fabEmail.clearAnimation()
            if ((fabChat != null) && (mDepartmentEntity != null)) {
                fabChat?.clearAnimation()
            }
            fabMentorPhoto.clearAnimation()

            fabPhone.setBackgroundTintList(ColorStateList.valueOf(mActivity.resources.getColor(R.color.wgu_mantis)))
            fabPhone.alpha = 1.0f
            fabPhone.isClickable = true
        }, 200)
    }

    /**
     * Makes the background layer clickable so an outside tap closes the menu, then animates in
     * each button that has data. With no phone but both email and pidm present, the phone button
     * appears greyed at 0.4 alpha with no click listener, so it is visible but inert.
     */
    private fun openMenu() {
        rlFabBackground.setClickable(true)
        if (!StringUtils.isEmpty(mentorPhone)) {
            fabPhone.startAnimation(fab_open)
            fabPhone.setOnClickListener(this)
        } else if (StringUtils.isEmpty(mentorPhone) && !StringUtils.isEmpty(mentorEmail) && !StringUtils.isEmpty(mentorPidim)) {
            fabPhone.setBackgroundTintList(ColorStateList.valueOf(mActivity.resources.getColor(R.color.wgu_stan_gray)))
            fabPhone.alpha = 0.4f
            fabPhone.startAnimation(fab_open)
            fabPhone.setClickable(false)
            fabPhone.setOnClickListener(null)
        }

        if (!StringUtils.isEmpty(mentorEmail)) {
            fabEmail.startAnimation(fab_open)
        }

        /** Live chat */
        if (mDepartmentEntity != null) {
            if (fabChat != null) {
                fabChat!!.startAnimation(fab_open)
            }

        }

        // The photo button animates only when a pidm exists, matching initialize, which removes it
        // from layout otherwise.
        if (!StringUtils.isEmpty(mentorPidim)) {
            fabMentorPhoto.startAnimation(fab_open)
        }

        fabMenu.startAnimation(rotate_forward)
        fabMenu.setSelected(false)
        // Runs last, so when email, phone and pidm are all empty every button ends GONE whatever
        // the steps above did.
        hideBlankButtons()
    }


    /**
     * Copies the department onto the contact info when one exists, builds the profile fragment,
     * and posts it as a LaunchFragmentEvent on the default EventBus for whichever subscriber shows
     * fragments. The menu button is hidden right away and a back-stack listener decides when to
     * bring it back.
     */
    private fun injectMentorFragment() {
        if (mDepartmentEntity != null) {
            mMentorContactInfo.departmentEntity = mDepartmentEntity!!
        }
        val facultyFragment = FragmentFacultyProfile.newInstance(mMentorContactInfo, true)
        EventBus.getDefault().post(LaunchFragmentEvent(facultyFragment))

        val manager = (mActivity as AppCompatActivity).supportFragmentManager
        fabMenu.visibility = View.INVISIBLE
        fabMenu.setClickable(false)


        // Each back-stack change re-checks the top fragment. With no fragment, or one not in
        // mHideFabOnClasses, the menu button comes back and the listener removes itself; otherwise
        // the button stays hidden and the listener keeps waiting. Each profile opening adds its
        // own listener.
        manager.addOnBackStackChangedListener(object : FragmentManager.OnBackStackChangedListener {
            override fun onBackStackChanged() {
                val f = currentFragment
                showMenu = f == null || !mHideFabOnClasses.hasMatchForObject(f)
                if (showMenu) {
                    fabMenu.visibility = View.VISIBLE
                    fabMenu.setClickable(true)
                    manager.removeOnBackStackChangedListener(this)
                } else {
                    //hide the FAB for non valid classes and don't remove the listener.
                    fabMenu.visibility = View.INVISIBLE
                    fabMenu.setClickable(false)
                }
            }
        })
    }

    /**
     * The listener is called only when a tap opens the menu, not when it closes; a later call
     * replaces the earlier listener.
     */
    fun setOnClickFab(animatedFabClickListener: AnimatedFabClickListener) {
        mAnimatedFabClickListener = animatedFabClickListener
    }

    companion object {

        const val FRAGMENT_MANAGEMENT_TAG = "FRAGMENT_MANAGEMENT"

        /**
         * Looks up the mentor for the given course on the thread-pool executor, so several lookups
         * can run at once. If the activity is finishing by the time the lookup ends, the result is
         * dropped and the callback gets null, which fetchData ignores.
         */
        fun getCourseMentorFABV2(activity: Activity, courseCode: String, callback: Callback<MentorContactInfo>) {
            Task(object : Task.RunInBackground<MentorContactInfo> {
                override fun runInBackground(): MentorContactInfo? {
                    val entity = SessionManager.getProfileEntity()
                    val mentorContactInfo = FacultyFacade.getMentorDetailsByCourseCode(entity, courseCode)
                    return if (activity?.isFinishing == false) {
                        mentorContactInfo
                    } else {
                        null
                    }
                }
            }, callback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        }

        /**
         * Fetches the student's mentor list and returns the first entry whose mentor type equals
         * "STUDENT_MENTOR" ignoring case; an entry without a mentor never matches. Returns null
         * when none matches or the activity is finishing.
         */
        fun getStudentMentorFABV2(activity: Activity, callback: Callback<MentorContactInfo>) {
            Task(object : Task.RunInBackground<MentorContactInfo> {
                override fun runInBackground(): MentorContactInfo? {
                    val entity = SessionManager.getProfileEntity()
                    val mentors = FacultyFacade.getMentorList(false, entity)
                    return if (activity?.isFinishing == false) {
                        mentors.find { it.mentor?.type.equals("STUDENT_MENTOR", ignoreCase = true) }
                    } else {
                        null
                    }
                }
            }, callback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        }

    }
}
