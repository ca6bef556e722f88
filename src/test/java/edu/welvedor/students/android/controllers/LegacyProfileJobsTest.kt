/*
 * Drives the legacy student profile under Robolectric against the stub server, acting on real
 * views of the home activity after home() opens it on a tab and the nav host moves to the profile
 * destination. The photo tests run as pairs of calls: photoSheetRow waits for the starting 64x64
 * photo, opens the photo bottom sheet, touches a row and captures the request it started, and
 * returnResult later replays a finished activity's result under that same Intent. The address,
 * text-message and tour tests use the navigation helpers of LegacyScreensJobsTest and wait with
 * Screen.settle wherever a back-end answer must arrive before the screen changes.
 */
package edu.welvedor.students.android.controllers

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.ViewPager
import edu.welvedor.students.android.R
import edu.welvedor.students.android.controllers.LegacyScreensJobsTest.Companion.menu
import edu.welvedor.students.android.controllers.LegacyScreensJobsTest.Companion.navigate
import edu.welvedor.students.android.controllers.LegacyScreensJobsTest.Companion.profileCard
import edu.welvedor.students.android.controllers.activities.AppTourActivity
import edu.welvedor.students.android.controllers.activities.HomeActivity
import edu.welvedor.students.android.controllers.activities.RemoveProfileImageActivity
import edu.welvedor.students.android.model.dto.student.profile.SMSSettingsDTO
import edu.welvedor.students.android.model.facade.ProfileFacadeV2
import edu.welvedor.students.android.utility.session.SessionManager
import edu.welvedor.students.host.HostKeyStore
import edu.welvedor.students.host.Journey.home
import edu.welvedor.students.host.Journey.next
import edu.welvedor.students.host.Journey.touch
import edu.welvedor.students.host.Screen
import edu.welvedor.students.stubs.server.StubServer
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowTextToSpeech

/**
 * The legacy profile's photo, address check and text-message settings, each after a real sign-in from the profile's
 * place in the home graph, and the app tour's speech.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class LegacyProfileJobsTest {

    /**
     * Runs before every test: the host key store is installed, the stub server started and
     * Screen's per-test state reset, all before any activity is built by the test body.
     */
    @Before
    fun start() {
        HostKeyStore.install()
        StubServer.start()
        Screen.newTest()
    }

    /**
     * Stops the stub server after each test, so the next test's start() can start it again.
     */
    @After
    fun stop() = StubServer.stop()

    /** On the profile, which shows the student's photo, taps the photo button, then the sheet's [row]; returns its request. */
    private fun photoSheetRow(home: HomeActivity, row: Int): Intent {
        // The profile loads its photo asynchronously, so the wait ends only once a bitmap is
        // drawn; the 64x64 check pins the starting photo that later waits compare against.
        Screen.settle { photoSize(home) != null }
        assertEquals("the student's photo", listOf(64, 64), photoSize(home))
        home.findViewById<View>(R.id.ivButtonAddEditPhotoStudentProfile).touch()
        Screen.settle()
        // The sheet is found by its fragment tag; the cast throws if no fragment holds that tag,
        // so the touch above must have shown it.
        val sheet = home.supportFragmentManager.findFragmentByTag("profilePicBottomSheet") as DialogFragment
        sheet.requireView().findViewById<View>(row).touch()
        Screen.settle()
        // Reads the request the touched row started for a result; the shadow removes it from its
        // queue, so each call yields the next request.
        return shadowOf(home).nextStartedActivityForResult.intent
    }

    /** Hands the result [done] gave back to the home activity that asked for it, as the system does when it closes. */
    private fun returnResult(home: HomeActivity, request: Intent, done: Activity) {
        // receiveResult matches this Intent against the requests started earlier to recover the
        // request code, so request must be the Intent photoSheetRow returned; the result code and
        // data are whatever done set on itself.
        shadowOf(home).receiveResult(request, shadowOf(done).resultCode, shadowOf(done).resultIntent)
        Screen.settle()
    }

    /** The size of the photo the profile shows, as the stand-in keeps it. */
    private fun photoSize(home: HomeActivity) =
        (home.findViewById<ImageView>(R.id.ivPhoto).drawable as? BitmapDrawable)?.bitmap?.let { listOf(it.width, it.height) }

    @Test
    fun aChosenPhotoIsCroppedUploadedAndShown() {
        // Starts from the More tab and moves the nav host to the profile's main destination, where
        // the photo button lives.
        val home = home(R.id.more_home)
        navigate(home, R.id.fragmentStudentProfileMain)
        // a first pick the student cancels in the gallery, then one made
        shadowOf(home).receiveResult(photoSheetRow(home, R.id.photoText), Activity.RESULT_CANCELED, null)
        // The first pick above was cancelled with no data; the profile must still answer a second
        // touch with a gallery ACTION_PICK request.
        val pick = photoSheetRow(home, R.id.photoText)
        assertEquals(Intent.ACTION_PICK, pick.action)
        // the gallery answers with the picture the student picked
        val picture = File(home.cacheDir, "portrait.png")
        // Writes a real 300x200 PNG so the app can decode the file URI it is handed; the size of
        // the crop expected below follows from these dimensions.
        ImageIO.write(BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB), "png", picture)
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        // The picked picture makes the home activity start the crop screen for a result; its
        // request is read next so the crop's result can be returned under it.
        val crop = next(home)
        val cropRequest = shadowOf(home).nextStartedActivityForResult.intent
        crop.findViewById<View>(com.soundcloud.android.crop.R.id.btn_done).touch()
        // Touching Done makes the crop activity set its result and finish; the wait ends only when
        // isFinishing is true, so the result is in place before returnResult reads it.
        Screen.settle { crop.isFinishing }
        returnResult(home, cropRequest, crop)
        // Waits for the photo to change from 64x64; a square crop at 4/5 of the picture's
        // 200-pixel height gives 160x160.
        Screen.settle { photoSize(home) != listOf(64, 64) }
        assertEquals("the square crop, 4/5 of the picture's height", listOf(160, 160), photoSize(home))
    }

    @Test
    fun removingThePhotoPutsTheDefaultAvatarInItsPlace() {
        val home = home(R.id.more_home)
        navigate(home, R.id.fragmentStudentProfileMain)
        val remove = photoSheetRow(home, R.id.deleteText)
        assertEquals(RemoveProfileImageActivity::class.java.name, remove.component!!.className)
        // Builds and runs RemoveProfileImageActivity with the exact request Intent, letting it set
        // its own result, which returnResult hands back to the home activity.
        returnResult(home, remove, Robolectric.buildActivity(RemoveProfileImageActivity::class.java, remove).setup().get())
        Screen.settle { photoSize(home) != listOf(64, 64) }
        // Decodes the bundled default avatar with the activity's resources so its pixel size
        // matches how the profile would draw it.
        val avatar = BitmapFactory.decodeResource(home.resources, R.drawable.default_photo_avatar)
        assertEquals(listOf(avatar.width, avatar.height), photoSize(home))
    }

    @Test
    fun aChangedAddressIsCheckedAndTheChosenFormSaved() {
        val home = home(R.id.more_home)
        navigate(home, R.id.fragmentStudentProfileMain)
        // Opens the edit form through the action bar; the street, city and zip fields are replaced
        // before Save.
        menu(home, R.id.edit_student_profile)
        home.findViewById<EditText>(R.id.etStudentProfileEditStreet1).setText("12 North Main Street")
        home.findViewById<EditText>(R.id.etStudentProfileEditCity).setText("Provo")
        home.findViewById<EditText>(R.id.etStudentProfileEditZip).setText("84601")
        menu(home, R.id.menuSave)
        // Save sends the address for checking; the wait ends once the suggestion dialog's
        // tvStreetOne02 line holds the back end's standardized form.
        Screen.settle { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvStreetOne02)?.text?.isNotEmpty() == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("12 N MAIN ST", dialog.findViewById<TextView>(R.id.tvStreetOne02)!!.text.toString())
        // Touching the cvContainer02 card chooses that form, which the dialog then labels as the
        // active mailing address before the positive button saves it.
        dialog.findViewById<View>(R.id.cvContainer02)!!.touch()
        assertEquals("ACTIVE MAILING ADDRESS", dialog.findViewById<TextView>(R.id.tvMailingAddress02)!!.text.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).touch()
        // The street field disappearing shows the form has closed back to the profile.
        Screen.settle { home.findViewById<View>(R.id.etStudentProfileEditStreet1) == null }
        val texts = Screen(home).texts()
        // The saved form appears as one text: street, then city, state and zip on the next line.
        assertTrue(texts.toString(), texts.any { it.startsWith("12 N MAIN ST\nPROVO, UT 84601") })
    }

    @Test
    fun deliveryTabsTextMessageSettingsAreTheStudentsMobilePhone() {
        // Starts on the landing tab; the profile card opens the profile, and pager item 1 is the
        // delivery tab.
        val home = home(R.id.landing_home)
        profileCard(home)
        home.findViewById<ViewPager>(R.id.pager).setCurrentItem(1, false)
        Screen.settle()
        // the tab asks for them as it loads but shows nothing of them: they are read through the same call
        var sms: SMSSettingsDTO? = null
        // Captures the settings the callback delivers for the session's pidm; the second callback
        // argument is ignored, so a failed call leaves sms null.
        ProfileFacadeV2.retrieveSMSSettings(SessionManager.getPidm()) { settings, _ -> sms = settings }
        Screen.settle { sms != null }
        assertEquals("8015550143", sms!!.phoneNumber)
        assertFalse(sms!!.smsOptedIn)
    }

    @Test
    fun theTourShowsItsPagesSpeaksItsWelcomeAndReleasesTheSpeechWhenItEnds() {
        // setup() takes the tour through create, start and resume, which creates its TextToSpeech;
        // the shadow of the latest instance records what was spoken.
        val tour = Robolectric.buildActivity(AppTourActivity::class.java).setup()
        val speech = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        Screen.settle { speech.lastSpokenText != null }
        assertEquals(tour.get().getString(R.string.activity_app_tour_welcome), speech.lastSpokenText)
        // each page shows its picture
        val pager = tour.get().findViewById<ViewPager>(R.id.vpAppTour)
        // Four pages are checked, each set without smooth scrolling and then laid out.
        for (page in 0 until 4) {
            pager.setCurrentItem(page, false)
            Screen.settle()
            // ViewPager keeps neighbouring pages as children too, so the shown page is the single
            // child whose left edge equals the pager's scroll offset; single() throws if none or
            // several match.
            val shown = (0 until pager.childCount).map { pager.getChildAt(it) }.single { it.left == pager.scrollX }
            val picture = (shown as ViewGroup).getChildAt(0) as ImageView
            assertTrue("page $page", picture.isShown && picture.width > 0 && picture.drawable != null)
        }
        // Skip finishes the tour; driving the controller through pause, stop and destroy then lets
        // the activity shut down the speech engine.
        tour.get().findViewById<View>(R.id.tvSkipAppTour).touch()
        assertTrue(tour.get().isFinishing)
        tour.pause().stop().destroy()
        assertTrue(speech.isShutdown)
    }
}
