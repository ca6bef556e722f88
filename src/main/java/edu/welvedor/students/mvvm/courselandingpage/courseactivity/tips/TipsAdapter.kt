/*
 * Shows tips in a RecyclerView, with each tip's text parsed as HTML into a TextView. While
 * binding, each holder replaces the link spans of the parsed text with clickable spans. A tap on a
 * web URL goes to WebViewComponentActivity.startForUrl, and a tap on a link containing mailto goes
 * to EmailHelper.composeEmail. The list is replaced as a whole through updateTipList, which
 * redraws every row.
 */
package edu.welvedor.students.mvvm.courselandingpage.courseactivity.tips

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
import edu.welvedor.students.mvvm.db.model.tipsAndAnnouncements.TipEntity
import edu.welvedor.students.mvvm.extensions.emptyString

class TipsAdapter : RecyclerView.Adapter<TipsAdapter.TipsViewHolder>() {

    class TipsViewHolder(private val bindingView: ItemTipAnnouncementBinding) :
        RecyclerView.ViewHolder(bindingView.root) {
        fun bind(tip: TipEntity) {
            bindingView.tvTipsAndAnnouncement.isVerticalScrollBarEnabled = false
            bindingView.tvTipsAndAnnouncement.isHorizontalScrollBarEnabled = false
            val context = bindingView.root.context
            bindingView.tvTipsAndAnnouncement.text = buildStringForTip(context, tip.tip)
            // LinkMovementMethod routes taps on the text to its ClickableSpan objects; without it
            // the links would not respond.
            bindingView.tvTipsAndAnnouncement.movementMethod = LinkMovementMethod.getInstance()
        }

        private fun buildStringForTip(ctx: Context, tip: String): SpannableStringBuilder {
            val tipString: CharSequence

            // An empty tip skips HTML parsing and gives an empty builder, so the span loop below
            // has nothing to process.
            tipString = if (tip.isNotEmpty()) {
                Html.fromHtml(tip, Html.FROM_HTML_MODE_LEGACY)
            } else emptyString()

            val strBuilder = SpannableStringBuilder(tipString)
            val urls = strBuilder.getSpans(0, tipString.length, URLSpan::class.java)
            for (span in urls) {
                makeLinkClickable(strBuilder, span) {
                    // The web URL pattern is checked first; a link that matches neither branch
                    // still gets a clickable span, but tapping it does nothing.
                    if (Patterns.WEB_URL.matcher(span.url).matches()) {
                        WebViewComponentActivity.startForUrl(ctx, span.url)
                    } else if (span.url.contains("mailto")) {
                        val uri = span.url
                        // The whole href, scheme included, is passed along with two empty strings.
                        EmailHelper.composeEmail(ctx, uri, "", "")
                    }
                }
            }

            return strBuilder
        }

        /**
         * Swaps a URLSpan for a ClickableSpan over the same range with the same flags. The
         * original span is then removed so that its default URL handling no longer runs on a tap,
         * and only onClickAction does.
         */
        private fun makeLinkClickable(
            strBuilder: Spannable,
            span: URLSpan,
            onClickAction: (URLSpan) -> Unit
        ) {
            val start = strBuilder.getSpanStart(span)
            val end = strBuilder.getSpanEnd(span)
            val flags = strBuilder.getSpanFlags(span)
            val clickable: ClickableSpan = object : ClickableSpan() {
                override fun onClick(view: View) {
                    onClickAction(span)
                }
            }

            strBuilder.setSpan(clickable, start, end, flags)
            strBuilder.removeSpan(span)
        }
    }

    /**
     * Only updateTipList replaces this list; binding and item counting read it directly.
     */
    private var tipList: List<TipEntity> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TipsViewHolder {
        val bindingView = ItemTipAnnouncementBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TipsViewHolder(bindingView)
    }

    override fun onBindViewHolder(holder: TipsViewHolder, position: Int) {
        holder.bind(tipList[position])
    }

    override fun getItemCount() = tipList.size

    /**
     * Keeps the caller's list as given and reports a full data change, so every visible row is
     * rebound; old and new items are not compared.
     */
    fun updateTipList(newData: List<TipEntity>) {
        this.tipList = newData
        notifyDataSetChanged()
    }

}
