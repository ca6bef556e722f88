/*
 * Shows a personal learning guide's course title, and on request opens its guide URL in an
 * embedded WebView. The entity travels as Gson JSON in the fragment arguments from newInstance to
 * onCreate. onViewCreated binds the views and the button, and onResume fills the title and the
 * button label. A click logs an event before loading the URL.
 */
package edu.welvedor.students.android.controllers.fragments

import android.app.Activity
import android.os.Bundle
import android.text.Html
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import com.google.gson.Gson
import com.uxcam.UXCam
import edu.welvedor.students.android.R
import edu.welvedor.students.android.model.entity.assessment.Plg
import edu.welvedor.students.android.utility.EventLogger
import edu.welvedor.students.android.view.webview.WebViewComponent
import edu.welvedor.students.android.view.webview.WebViewData
import org.apache.commons.lang3.StringUtils

class FragmentPersonalLearningGuide : BaseFragment() {

    private lateinit var btnLaunch: Button
    private lateinit var wvPlg: WebView
    /**
     * Public instance property, read through the new fragment in newInstance and again in
     * onCreate.
     */
    val KEY_PLG_ENTITY = "PLG_ENTITY"
    var mPlgEntity: Plg? = null
    private lateinit var tvCourseTitlePlg:TextView

    companion object {

        fun newInstance(plgEntity: Plg?): FragmentPersonalLearningGuide {
            val myFragment =  FragmentPersonalLearningGuide()

            val args = Bundle()
            // A null entity is stored as the text null and read back as null.
            args.putString(myFragment.KEY_PLG_ENTITY, Gson().toJson(plgEntity))
            myFragment.arguments = args

            return myFragment
        }

        private val TAG = "FragmentPersonalLearningGuide"
    }

    override fun getFragmentLayoutResourceId(): Int {
        return R.layout.fragment_plg
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            val plgEntityString = it.getString(KEY_PLG_ENTITY)
            // Missing arguments or an empty string leave mPlgEntity null, so onResume changes
            // nothing.
            if (!plgEntityString.isNullOrEmpty()) {
                mPlgEntity = Gson().fromJson(plgEntityString,
                        Plg::class.java)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        UXCam.tagScreenName("FragmentPersonalLearningGuide")

        // Views are found through the view passed in; onResume and the click handler rely on this
        // having run first.
        btnLaunch = view.findViewById(R.id.btnLaunch)
        wvPlg = view.findViewById(R.id.wvPlg)
        tvCourseTitlePlg = view.findViewById(R.id.tvCourseTitlePlg)

        btnLaunch.setOnClickListener{

            // Case is ignored: a label of View Results logs the results event, and anything else
            // logs the start event.
            if(btnLaunch.text.toString().equals("View Results",true)){
                EventLogger.logEvent("PLG - View Results")
            }else{
                EventLogger.logEvent("PLG - Started")
            }
            launchWebView()
        }

    }

    override fun onResume() {
        super.onResume()

        // Hidden on each resume, so the title screen shows until the button is pressed again.
        wvPlg.visibility = View.GONE

        mPlgEntity?.let {  plgEntity ->
            try {
                // Code and title are joined by one space; if this throws, the label step below
                // still runs.
                tvCourseTitlePlg.text = Html.fromHtml(plgEntity.courseCode+" "+plgEntity.courseTitle)
            } catch (e: Exception) {
            }
            // Only a taken guide switches the label to the view_result string.
            if (plgEntity.isTaken){
                btnLaunch.text = getString(R.string.view_result)
            }
        }
    }

    private fun launchWebView() {
        wvPlg.visibility = View.VISIBLE
        val webViewData = WebViewData(mPlgEntity?.courseCode,
            toolbarTitle, null, null,
            mPlgEntity?.courseTitle)

        val webComponent = WebViewComponent(activity as Activity, wvPlg, webViewData)

        // We are here - the only thing left to do is to launch the Web Content.
        if (!StringUtils.isEmpty(mPlgEntity?.personalLearningGuideURL)) {
            // Runs only for a non-empty URL; otherwise the WebView stays visible with nothing
            // loaded.
            webComponent.launchWebViewComponent(mPlgEntity?.personalLearningGuideURL, true)
        }
    }
}
