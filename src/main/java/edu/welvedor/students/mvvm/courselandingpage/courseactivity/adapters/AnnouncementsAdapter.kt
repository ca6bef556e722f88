/*
 * Shows announcement HTML in a RecyclerView, one row per AnnouncementEntity. addAnnouncementList
 * swaps in the data and redraws every row. Each bind parses the HTML and swaps its links for click
 * handlers. Web addresses open in WebViewComponentActivity and mailto links go to EmailHelper,
 * while links matching neither pattern do nothing when tapped.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.adapters

import android.content.Context
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import edu.welvedor.students.android.controllers.activities.WebViewComponentActivity
import edu.welvedor.students.android.databinding.ItemTipAnnouncementBinding
import edu.welvedor.students.android.utility.EmailHelper
import edu.welvedor.students.mvvm.db.model.tipsAndAnnouncements.AnnouncementEntity

class AnnouncementsAdapter :
    RecyclerView.Adapter<AnnouncementsAdapter.ViewHolder>() {

    /**
     * Starts empty, so the list shows no rows until addAnnouncementList is called.
     */
    private var announcementList: List<AnnouncementEntity> = mutableListOf()

    class ViewHolder(private val bindingView: ItemTipAnnouncementBinding) :
        RecyclerView.ViewHolder(bindingView.root) {

        fun bind(announcement: AnnouncementEntity) {
            bindingView.tvTipsAndAnnouncement.isVerticalScrollBarEnabled = false
            bindingView.tvTipsAndAnnouncement.isHorizontalScrollBarEnabled = false

            bindingView.tvTipsAndAnnouncement.text =
                buildStringForAnnouncement(bindingView.root.context, announcement.announcement)
            // LinkMovementMethod is what routes taps to the ClickableSpans built below; without it
            // the link text would not respond.
            bindingView.tvTipsAndAnnouncement.movementMethod = LinkMovementMethod.getInstance()

        }
        private fun buildStringForAnnouncement(ctx: Context, announcement: String): SpannableStringBuilder {
            // An empty announcement gives an empty builder, so getSpans finds nothing and no links
            // are added.
            val strBuilder = SpannableStringBuilder(when {
                announcement.isNotEmpty() -> {
                    Html.fromHtml(announcement, Html.FROM_HTML_MODE_LEGACY)
                }
                else -> ""
            })
            // getSpans returns an array, so spans can be replaced and removed during the loop
            // without disturbing the iteration.
            val uriSpans = strBuilder.getSpans(0, strBuilder.length, URLSpan::class.java)
            uriSpans.forEach { span ->
                strBuilder.makeLinkClickable(
                    span = span,
                    onClickAction = {
                        if(Patterns.WEB_URL.matcher(span.url).matches()) {
                            WebViewComponentActivity.startForUrl(ctx, span.url)
                        } else if(span.url.contains("mailto")) {
                            val uri = span.url
                            EmailHelper.composeEmail(ctx, uri, "", "")
                        }
                    }
                )
            }
            return strBuilder
        }

        // Replaces a URLSpan with a ClickableSpan over the same start, end and flags, then removes
        // the URLSpan so only onClickAction runs on a tap.
        private fun Spannable.makeLinkClickable(span: URLSpan, onClickAction: (URLSpan) -> Unit){
            val startIndex = getSpanStart(span)
            val endIndex = getSpanEnd(span)
            val flags = getSpanFlags(span)
            val clickable = object: ClickableSpan(){
                override fun onClick(widget: View) {
                    onClickAction(span)
                }
            }
            setSpan(clickable, startIndex, endIndex, flags)
            removeSpan(span)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnnouncementsAdapter.ViewHolder {
        return AnnouncementsAdapter.ViewHolder(
            ItemTipAnnouncementBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: AnnouncementsAdapter.ViewHolder, position: Int) {
        holder.bind(announcementList[position])
    }

    override fun getItemCount(): Int {
        return announcementList.size
    }

    /**
     * Replaces the whole list and redraws every row, since no item-level change is reported.
     */
    fun addAnnouncementList(newData: List<AnnouncementEntity>) {
        announcementList = newData
        notifyDataSetChanged()
    }


}
