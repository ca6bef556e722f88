/*
 * Shows one course planning entity, and on request its web tool inside an embedded WebView. The
 * entity travels as Gson JSON in the fragment arguments: newInstance writes it and onCreate reads
 * it into mCoursePlanningToolEntity. onViewCreated binds the lateinit views and the button, and
 * onResume then fills the title and description. The fragment lifecycle runs onViewCreated before
 * onResume and before any click, which the lateinit views rely on. Pressing the button logs an
 * event, then loads the entity's tool URL into the WebView.
 */
package edu.welvedor.students.android.controllers.fragments

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import com.google.gson.Gson
import com.uxcam.UXCam
import edu.welvedor.students.android.R
import edu.welvedor.students.android.model.entity.assessment.Cpt
import edu.welvedor.students.android.utility.EventLogger
import edu.welvedor.students.android.view.webview.WebViewComponent
import edu.welvedor.students.android.view.webview.WebViewData
import org.apache.commons.lang3.StringUtils

/**
 * Fragment responsible to display Course Planning Tool.
 */
class FragmentCoursePlanningTool : BaseFragment() {

    /**
     * Instance property, so newInstance reads it through the fragment it has just built, and
     * writer and reader use the same key.
     */
    private val KEY_CPT_ENTITY = "KEY_CURRENT_PTO_ITEMS"

    private lateinit var bLaunch: Button

    // A place to store the entity used to display the course planning tool view.
    var mCoursePlanningToolEntity: Cpt? = null

    private lateinit var cptWebView: WebView

    private lateinit var tvBodyCpt:TextView
    private lateinit var tvCourseTitleCtp:TextView

    /**
     * A static method that is used to generate an instance of this fragment.
     * @param cptEntity
     * @return FragmentCoursePlanningTool
     */
    companion object {
        fun newInstance(cptEntity: Cpt?): FragmentCoursePlanningTool {
            val myFragment = FragmentCoursePlanningTool()
            val args = Bundle()
            // Gson writes a null entity as the text null, which onCreate reads back as a null
            // entity.
            args.putString(myFragment.KEY_CPT_ENTITY, Gson().toJson(cptEntity))
            myFragment.arguments = args

            return myFragment
        }

        private val TAG = "FragmentCoursePlanningTool"
    }

    override fun getFragmentLayoutResourceId(): Int {
        return R.layout.fragment_cpt_legacy
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no arguments or an empty string the entity stays null, and onResume then leaves the
        // text views as the layout set them.
        arguments?.let {
            val cptEntityString = it.getString(KEY_CPT_ENTITY)
            if (!cptEntityString.isNullOrEmpty()) {
                mCoursePlanningToolEntity = Gson().fromJson(cptEntityString,
                        Cpt::class.java)
            }
        }// End protect against no data passed to us.
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        UXCam.tagScreenName("FragmentCoursePlanningTool")

        bLaunch = mRootView.findViewById(R.id.bLaunch)

        cptWebView = mRootView.findViewById(R.id.cptWebView)
        tvBodyCpt = mRootView.findViewById(R.id.tvBodyCpt)
        tvCourseTitleCtp = mRootView.findViewById(R.id.tvCourseTitleCtp)

        bLaunch.setOnClickListener{

            // The label picks the logged event: ignoring case, View Results logs the results event
            // and any other label logs the start event.
            if(bLaunch.text.toString().equals("View Results",true)){
                EventLogger.logEvent("CPLT - View Results")
            }else{
                EventLogger.logEvent("CPLT - Started")
            }
            launchWebView()
        }
    }// End onViewCreated method.

    override fun onResume() {
        super.onResume()
        // Hidden on every resume, so coming back to the screen shows the summary again until the
        // button is pressed.
        cptWebView.visibility = View.GONE
        mCoursePlanningToolEntity?.let { courseToolEntity ->
            try {
                // From API 24 the legacy mode flag is passed, and older versions only have the
                // one-argument form.
                tvBodyCpt.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(courseToolEntity.coursePlanningDescriptionHTML,Html.FROM_HTML_MODE_LEGACY)
                } else {
                    Html.fromHtml(courseToolEntity.coursePlanningDescriptionHTML)
                }
                // Code and title are joined by one space, so ABC101 and Algebra give ABC101
                // Algebra.
                tvCourseTitleCtp.text = Html.fromHtml(courseToolEntity.courseCode+" "+courseToolEntity.courseTitle)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Only a taken entity changes the label; otherwise the layout's label stays.
            if (courseToolEntity.isTaken){
                bLaunch.text = getString(R.string.view_result)
            }
        }
    }

    // Method responsible for handling the responsibility to create the WebView component,
    // and launching the web browser component.


        private fun launchWebView() {
        cptWebView.visibility = View.VISIBLE
        // With a null entity the code and title passed here are null too.
        val webViewData = WebViewData(mCoursePlanningToolEntity?.courseCode,
                toolbarTitle, null, null,
                mCoursePlanningToolEntity?.courseTitle)

        // Needs the fragment to be attached, since the cast fails when activity is null.
        val webComponent = WebViewComponent(activity as Activity, cptWebView, webViewData)

        // We are here - the only thing left to do is to launch the Web Content.
        if (!StringUtils.isEmpty(mCoursePlanningToolEntity?.coursePlanningToolURL)) {
            // With a null or empty URL nothing is loaded, though the WebView has already been made
            // visible.
            webComponent.launchWebViewComponent(mCoursePlanningToolEntity
                    ?.coursePlanningToolURL, true)
        }
    }// End launchWebView method.
}
