/*
 * Shows a fixed set of titled alumni links in a vertical list. onCreate fills the list in code
 * with title and URL pairs, then passes it to AlumniCenterAdapter on the RecyclerView, which draws
 * the rows. Nothing is loaded from the network or storage, so changing the links means editing the
 * add calls here.
 */
package edu.welvedor.students.android.controllers.activities

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import edu.welvedor.students.android.R
import edu.welvedor.students.android.controllers.adapters.AlumniCenterAdapter
import edu.welvedor.students.android.model.entity.AlumniCenterLinksObject

class ActivityAlumniCenter : BaseActivity() {

    /**
     * Starts empty for each activity instance and is filled only in onCreate, so a recreated
     * activity rebuilds the same thirteen entries without duplicating them.
     */
    var listOfAlumniCenter: MutableList<AlumniCenterLinksObject> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_alumni_center)

        // Each entry takes its title first and its URL second, and the order of these add calls is
        // the order of the rows on screen.
        listOfAlumniCenter.add(AlumniCenterLinksObject("Participate in Commencement","https://www.university.example/commencement"))
        listOfAlumniCenter.add(
            AlumniCenterLinksObject(
                "Refer a Friend to Example University",
                "https://www.university.example/lp/programs/refer-friend.html"
            )
        )
        listOfAlumniCenter.add(
            AlumniCenterLinksObject(
                "Become an Alumni Ambassador",
                "https://www.university.example/alumni/stay-involved/apply-to-be-an-ambassador.html"
            )
        )
        listOfAlumniCenter.add(AlumniCenterLinksObject("Earn Another Degree", "https://www.university.example/lp/programs/return-grad.html"))
        listOfAlumniCenter.add(AlumniCenterLinksObject("Career & Professional Development","https://www.university.example/career-services.html"))
        listOfAlumniCenter.add(
            AlumniCenterLinksObject(
                "Update Your Alumni Information",
                "https://www.university.example/alumni/forms/profile-update.html"
            )
        )
        listOfAlumniCenter.add(
            AlumniCenterLinksObject(
                "Alumni Learning Resources",
                "https://www.university.example/alumni/career-support/learning-resources.html"
            )
        )
        listOfAlumniCenter.add(
            AlumniCenterLinksObject(
                "Alumni Discounts",
                "https://www.university.example/alumni/resources/discounts.html"
            )
        )
        // This entry points to a site outside the university's own domain, unlike most of the
        // others.
        listOfAlumniCenter.add(AlumniCenterLinksObject("Join the Night Owl Network","https://nightowlnetwork.example/"))
        listOfAlumniCenter.add(
            AlumniCenterLinksObject(
                "Listen to the Example University Alumni Podcast",
                "https://www.university.example/alumni/stay-involved/podcast.html"
            )
        )
        listOfAlumniCenter.add(
            AlumniCenterLinksObject(
                "Alumni Merchandise",
                "https://www.university.example/alumni/resources/merchandise.html"
            )
        )
        listOfAlumniCenter.add(AlumniCenterLinksObject("Give Back to Example University","https://www.university.example/advancement.html#alumni"))
        // Last entry, shown at the bottom of the list.
        listOfAlumniCenter.add(AlumniCenterLinksObject("Careers at Example University", "https://careers.university.example/External"))

        // apply sets the manager and adapter on the RecyclerView itself; context inside the block
        // is the view's context.
        findViewById<RecyclerView>(R.id.rvAlumniCenterLinks).apply {
            // A LinearLayoutManager with no orientation given lays the rows out vertically.
            layoutManager = LinearLayoutManager(context)
            // The adapter gets the list only after all entries are added, so the first layout
            // shows the full list.
            adapter = AlumniCenterAdapter(context, listOfAlumniCenter)
        }
    }
}
