/*
 * Loads the FAQ list for the signed-in student each time the fragment resumes and shows it in an
 * expandable list. onResume goes ahead only when the session has a student profile. It then shows
 * a progress dialog, keeps it in faqDialog so onPause can dismiss it, and asks ResourceFacade for
 * FAQs by the profile's user name. The callback closes the dialog on every path, shows an error
 * toast on failure and binds AdapterFAQ when data arrives.
 */
package edu.welvedor.students.android.controllers.fragments

import android.app.ProgressDialog
import android.os.Bundle
import android.widget.ExpandableListView
import android.widget.Toast

import edu.welvedor.students.android.R
import edu.welvedor.students.android.controllers.adapters.AdapterFAQ
import edu.welvedor.students.android.kotlin.facades.ResourceFacade
import edu.welvedor.students.android.legacy.util.logging.Logger
import edu.welvedor.students.android.utility.session.SessionManager
import edu.welvedor.students.android.utility.threading.Callback

class FragmentFAQ : BaseFragment() {

    /**
     * Holds the dialog from onResume until onPause; otherwise null.
     */
    private var faqDialog: ProgressDialog? = null

    override fun getFragmentLayoutResourceId(): Int {
        return R.layout.fragment_faq
    }

    override fun bindViews() {}

    override fun getToolbarTitle(): String {
        return getString(R.string.faq)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onPause() {
        // Closes the dialog when the fragment stops being visible, even while the request is still
        // pending.
        faqDialog?.dismiss()
        faqDialog = null
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // With no profile, no dialog is shown and no request is made, so the list keeps whatever
        // it showed before.
        val profile = SessionManager.instance().studentProfileEntity
        if (profile != null) {
            val progressDialog = ProgressDialog(activity)
            progressDialog.setTitle(getString(R.string.loading_message))
            progressDialog.setMessage(getString(R.string.faq_loading_faq))
            progressDialog.show()
            faqDialog = progressDialog

            // A new request is sent on every resume, so coming back to this screen reloads the
            // FAQs.
            ResourceFacade.getFAQs(profile.userName, object : Callback<ResourceFacade.FaqPojo> {
                override fun onCallback(data: ResourceFacade.FaqPojo?, exception: Exception?) {
                    // If the view or activity is gone, the callback only closes the dialog and
                    // touches no views.
                    if (view == null || activity == null) {
                        progressDialog.dismiss()
                        return
                    }

                    // The error and data checks are separate, so a callback that carries both
                    // shows the toast and still binds the list.
                    if (exception != null) {
                        Logger.e(TAG, "Error getting FAQs", exception)
                        Toast.makeText(activity, R.string.common_error_server, Toast.LENGTH_SHORT).show()
                    }

                    if (data != null) {
                        val faqs = data.faqs

                        requireView().findViewById<ExpandableListView>(R.id.lvFaqs).setAdapter(AdapterFAQ(faqs, activity!!.layoutInflater))

                        // isNetworkAvailable() runs only for a list that is non-null and empty; a
                        // null list is bound without it.
                        if (data.faqs != null && data.faqs!!.isEmpty()) {
                            isNetworkAvailable()
                        }
                    }

                    progressDialog.dismiss()
                }
            })
        }
    }

    companion object {

        /**
         * Tag used when logging failed FAQ loads.
         */
        private val TAG = FragmentFAQ::class.java.simpleName
    }
}
