/*
 * Shows a course's tips or announcements as rows of HTML text in a list, where links open an
 * in-app web view or an email composer. Entities are wrapped in DataHolder objects kept in one
 * list. getView inflates or reuses a row, and that row's ViewHolder renders the item at the given
 * position. Rendering parses the HTML, then swaps every URL span for a clickable span whose
 * handler depends on the link's form. Both setters clear the list first, so the constructor, which
 * sets tips before announcements, keeps only the announcements when both lists are non-empty.
 */
package edu.welvedor.students.android.controllers.adapters

import android.net.Uri
import android.os.Build
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import edu.welvedor.students.android.R
import edu.welvedor.students.android.controllers.activities.ActivityCourse
import edu.welvedor.students.android.controllers.activities.WebViewComponentActivity
import edu.welvedor.students.android.legacy.data.entities.OffshoredEntities.TipEntity
import edu.welvedor.students.android.legacy.util.Utility
import edu.welvedor.students.android.model.entity.AnnouncementEntity
import edu.welvedor.students.android.model.facade.CourseStudyPlanFacadeV2
import edu.welvedor.students.android.utility.GmailHelper
import edu.welvedor.students.android.utility.session.SessionManager

import java.util.Collections

class AdapterTipsAndAnnouncements : BaseAdapter {
    private val mItems = ArrayList<DataHolder>()
    var mLayoutInflater: LayoutInflater
    var mActivity: ActivityCourse

    /**
     * The flags are computed once in the constructor, so later changes to either entity field do
     * not update isTip or isAnnouncement.
     */
    inner class DataHolder {
        var tipEntity: TipEntity? = null
        var announcementEntity: AnnouncementEntity? = null
        val isTip: Boolean
        val isAnnouncement: Boolean

        constructor(tipEntity: TipEntity?, announcementEntity: AnnouncementEntity?) {
            this.tipEntity = tipEntity
            this.announcementEntity = announcementEntity
            isTip = this.tipEntity != null
            isAnnouncement = this.announcementEntity != null
        }
    }

    inner class ViewHolder(val root: View) {
        private val tvTipsAndAnnouncements: TextView

        init {
            tvTipsAndAnnouncements = root.findViewById<View>(R.id.tvTipsAndAnnouncement) as TextView
            tvTipsAndAnnouncements.isVerticalScrollBarEnabled = false
            tvTipsAndAnnouncements.isHorizontalScrollBarEnabled = false
        }

        fun refresh(position: Int) {
            val item = getItem(position)
            // An item with both entities renders as an announcement, because this case is checked
            // first.
            if (item.isAnnouncement) {
                val entity = item.announcementEntity!!
                tvTipsAndAnnouncements.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(CourseStudyPlanFacadeV2.removeHtmlIFrameTag("<p><strong>"
                        + entity.getAnnouncementDate() + "</strong></p>"
                        + entity.getAnnouncement()), Html.FROM_HTML_MODE_LEGACY) else Html.fromHtml(CourseStudyPlanFacadeV2.removeHtmlIFrameTag("<p><strong>"
                        + entity.getAnnouncementDate() + "</strong></p>"
                        + entity.getAnnouncement()))
                tvTipsAndAnnouncements.movementMethod = LinkMovementMethod.getInstance()
                // This replaces the text set just above with the same date and iframe-cleaned body,
                // with its URL spans swapped for clickable ones.
                setTextViewHTML(tvTipsAndAnnouncements, CourseStudyPlanFacadeV2.removeHtmlIFrameTag("<p><strong>"
                        + entity.getAnnouncementDate() + "</strong></p>"
                        + entity.getAnnouncement()))
            } else if (item.isTip) {
                val entity = item.tipEntity!!
                tvTipsAndAnnouncements.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(CourseStudyPlanFacadeV2.removeHtmlIFrameTag(entity.getTip()), Html.FROM_HTML_MODE_LEGACY) else Html.fromHtml(CourseStudyPlanFacadeV2.removeHtmlIFrameTag(entity.getTip()))
                tvTipsAndAnnouncements.movementMethod = LinkMovementMethod.getInstance()
                // The tip's HTML is passed as stored, so the final text is parsed from it rather
                // than from the iframe-cleaned copy set just above.
                setTextViewHTML(tvTipsAndAnnouncements, entity.getTip())
            }
        }

        private fun setTextViewHTML(text: TextView?, html: String) {
            // Empty HTML skips parsing and yields no spans, so the view gets empty text.
            val sequence = if (html.length > 0) Html.fromHtml(html) else ""
            val strBuilder = SpannableStringBuilder(sequence)
            // The range covers the whole parsed text, so every URL span in it is replaced.
            val urls = strBuilder.getSpans(0, sequence.length, URLSpan::class.java)
            for (span in urls) {
                makeLinkClickable(strBuilder, span)
            }
            if (text != null) {
                text.text = strBuilder
                text.movementMethod = LinkMovementMethod.getInstance()
            }
        }

        /**
         * The new span takes the URL span's start, end and flags, and the URL span is then removed
         * so that only the new handler reacts to taps. Web URLs are tested first. Otherwise a URL
         * containing lowercase "mailto" opens the composer, and any other link does nothing.
         */
        private fun makeLinkClickable(strBuilder: SpannableStringBuilder, span: URLSpan) {
            val start = strBuilder.getSpanStart(span)
            val end = strBuilder.getSpanEnd(span)
            val flags = strBuilder.getSpanFlags(span)
            val clickable = object : ClickableSpan() {
                override fun onClick(view: View) {
                    if (Patterns.WEB_URL.matcher(span.url).matches()) {
                        WebViewComponentActivity.startForUrl(mActivity, span.url)
                    } else if (span.url.contains("mailto", ignoreCase = false)) {
                        GmailHelper.composeEmail(mActivity, SessionManager.getUsername() + "@school.example", Uri.parse(span.url).schemeSpecificPart, "", "")
                    }
                }
            }
            strBuilder.setSpan(clickable, start, end, flags)
            strBuilder.removeSpan(span)
        }
    }


    constructor(tips: List<TipEntity>?, announcements: List<AnnouncementEntity>?, mLayoutInflater: LayoutInflater, mActivity: ActivityCourse) {
        this.mLayoutInflater = mLayoutInflater
        this.mActivity = mActivity
        if (tips != null && !tips.isEmpty()) {
            setTipItems(tips)
        }
        if (announcements != null && !announcements.isEmpty()) {
            setAnnouncementItems(announcements)
        }
    }

    override fun getCount(): Int {
        return mItems.size
    }

    override fun getItem(position: Int): DataHolder {
        return mItems[position]
    }

    override fun getItemId(position: Int): Long {
        // Ids are positions, so the same id points at a different entity after the list is
        // replaced.
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        lateinit var root: View
        if (convertView == null) {
            root = mLayoutInflater.inflate(R.layout.item_tip_announcement, parent, false)
            val holder = ViewHolder(root)
            root.tag = holder
        } else {
            root = convertView
        }
        // This relies on the tag set at inflation holding this adapter's ViewHolder when a row is
        // recycled.
        val holder = root.tag as ViewHolder
        holder.refresh(position)
        return root
    }

    fun setTipItems(items: List<TipEntity>) {
        mItems.clear()
        for (entity in items) {
            mItems.add(DataHolder(entity, null))
        }
        notifyDataSetChanged()
    }

    fun setAnnouncementItems(items: List<AnnouncementEntity>) {
        // The caller's list is sorted in place before copying, so it must be mutable, and the
        // caller sees the new order.
        Collections.sort(items, AnnouncementEntity.getSortByDateComparator(true))
        mItems.clear()
        for (entity in items) {
            mItems.add(DataHolder(null, entity))
        }
        notifyDataSetChanged()
    }

    /**
     * Turns iframes into plain links and strips the text of some "download video" links. Null
     * input returns "", and empty input is returned as it is.
     */
    fun removeHtmlIFrameTag(htmlString: String?): String {
        var cleanedHtml = htmlString ?: ""

        if (htmlString == null || htmlString.isEmpty()) return cleanedHtml

        val matcher = Utility.REGEX_PATTERN_IFRAME.matcher(htmlString)
        // Matching runs on the original htmlString while edits go to cleanedHtml, and each outer
        // pass rescans every src url, with each one replacing the first iframe still left.
        // Example: take two iframes with srcs A (containing "panopto") and B, each giving one src
        // match. The first pass turns the first iframe into an image link to A and the second into
        // a "Click Here" link to B. The second pass finds no iframe left, so nothing changes.
        while (matcher.find()) {

            // group(4) of the src pattern holds the iframe src url
            val iframeURLMatcher = Utility.REGEX_PATTERN_TO_GET_IFRAME_SRC_URL.matcher(htmlString)
            while (iframeURLMatcher.find()) {
                val iFrameURL = iframeURLMatcher.group(4)
                if (iFrameURL != null) {
                    cleanedHtml = if (iFrameURL.isNotEmpty() && iFrameURL.contains("panopto")) {
                        cleanedHtml
                            .replaceFirst("\\<iframe.*?\\>.*?\\</iframe\\>".toRegex(),
                                "<a href=\"$iFrameURL\"><img src=\"ic_video_player.png\" border=\"0\" width=\"175\" height=\"175\" /></a>")
                    } else {
                        cleanedHtml
                            .replaceFirst("\\<iframe.*?\\>.*?\\</iframe\\>".toRegex(), "<a href=\"$iFrameURL\">Click Here</a>")
                    }
                }
            }
        }

        // A link qualifies if its text equals "download video" in any case and its href is
        // non-empty without ".mp4". For each such link, the first occurrence of that text is
        // removed from cleanedHtml. The text is used as a regex, and the anchor tags stay.
        val matcher2 = Utility.REGEX_PATTERN_DOWNLOAD_VIDEO_LINK.matcher(htmlString)

        while (matcher2.find()) {
            if (matcher2.group(2).equals("download video", ignoreCase = true)) {
                val downloadVideoHref = matcher2.group(1)
                if (downloadVideoHref != null && downloadVideoHref.isNotEmpty()) {
                    if (!downloadVideoHref.contains(".mp4")) {
                        val downloadVideoHrefWord = matcher2.group(2)
                        cleanedHtml = cleanedHtml.replaceFirst(downloadVideoHrefWord.toRegex(), "")
                    }
                }
            }

        }

        return cleanedHtml
    }
}
