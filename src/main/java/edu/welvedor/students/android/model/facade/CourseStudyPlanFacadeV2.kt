package edu.welvedor.students.android.model.facade

import android.content.Context

import edu.welvedor.students.android.legacy.util.Utility
import edu.welvedor.students.android.legacy.util.WGUtils
import edu.welvedor.students.android.model.dao.course.MobileFriendlyRatingDAO
import edu.welvedor.students.android.model.entity.course.MobileFriendlyRatingEntity.RATING

import kotlin.jvm.JvmStatic

import org.apache.commons.lang3.StringUtils
import org.jsoup.Jsoup

object CourseStudyPlanFacadeV2 {

    // Replaces embedded iframes with plain links, plus a download link for panopto videos with an mp4 source.
    @JvmStatic
    fun removeHtmlIFrameTag(inputHtmlFrameTag: String?): String {
        // Null or empty input returns an empty string.
        if (inputHtmlFrameTag.isNullOrEmpty()) {
            return ""
        }
        // Shadows the parameter with a non-null, reassignable copy for the replacements below.
        var inputHtmlFrameTag: String = inputHtmlFrameTag
        val patternDownloadLink = Utility.REGEX_PATTERN_DOWNLOAD_VIDEO_LINK
        val matcherDownloadLink = patternDownloadLink.matcher(inputHtmlFrameTag)
        var videoDownloadLink: String? = null

        while (matcherDownloadLink.find()) {
            val patternGetDownloadLink = Utility.REGEX_PATTERN_TO_GET_DOWNLOAD_VIDEO_HREF_URL
            val matcherGetDownloadLink = patternGetDownloadLink.matcher(inputHtmlFrameTag)
            while (matcherGetDownloadLink.find()) {
                val downloadLink: String = matcherGetDownloadLink.group(1)
                if (downloadLink.contains("panopto")) {
                    // When several panopto hrefs appear, the last one found is kept.
                    videoDownloadLink = matcherGetDownloadLink.group(1)
                }

                val downloadVideo = matcherDownloadLink.group(2)
                if (downloadVideo.equals("download video", ignoreCase = true)) {
                    val videoDownloadUrl = matcherDownloadLink.group(1)
                    if (videoDownloadUrl != null && !videoDownloadUrl.contains(".mp4")) {
                        val removeDownloadVideo: String = matcherDownloadLink.group(2)
                        // The matched link text is used as a pattern and its first occurrence is
                        // removed, only when the link's URL lacks ".mp4".
                        inputHtmlFrameTag = Regex(removeDownloadVideo).replaceFirst(inputHtmlFrameTag, "")
                    }
                }
            }
        }

        var patternIFrame = Utility.REGEX_PATTERN_IFRAME
        var matcherIFrame = patternIFrame.matcher(inputHtmlFrameTag)
        while (matcherIFrame.find()) {
            // Re-scan the updated html after each round of replacements
            patternIFrame = Utility.REGEX_PATTERN_IFRAME
            matcherIFrame = patternIFrame.matcher(inputHtmlFrameTag)
            val srcPattern = Utility.REGEX_PATTERN_TO_GET_IFRAME_SRC_URL
            val srcMatcher = srcPattern.matcher(inputHtmlFrameTag)
            while (srcMatcher.find()) {
                val srcUrl = srcMatcher.group(4)
                if (srcUrl != null && srcUrl.contains("panopto")) {
                    // The download icon is added only when a panopto href ending up with ".mp4"
                    // was captured earlier.
                    if (videoDownloadLink != null && !videoDownloadLink.isEmpty() && videoDownloadLink.contains(".mp4")) {
                        // Each replaceFirst swaps the earliest remaining iframe, so the nth src
                        // match pairs with the nth iframe.
                        inputHtmlFrameTag = inputHtmlFrameTag.replaceFirst(Regex("\\<iframe.*?\\>.*?\\</iframe\\>"),
                                "<a href=\"$srcUrl\"><img src=\"ic_video_player.png\" border=\"0\" width=\"175\" height=\"175\" /></a>" +
                                        "&nbsp &nbsp &nbsp" + "<a href=\"$videoDownloadLink\"><img src=\"ic_download.png\" border=\"0\" " +
                                        "width=\"30\" height=\"30\" style=\"margin:0px 0px 65px 0px\" /></a>")
                    } else {
                        inputHtmlFrameTag = inputHtmlFrameTag.replaceFirst(Regex("\\<iframe.*?\\>.*?\\</iframe\\>"),
                                "<a href=\"$srcUrl\"><img src=\"ic_video_player.png\" border=\"0\" " +
                                        "width=\"175\" height=\"175\" /></a>")
                    }
                } else {
                    inputHtmlFrameTag = inputHtmlFrameTag.replaceFirst(Regex("\\<iframe.*?\\>.*?\\</iframe\\>"),
                            "<a href=\"" + srcUrl + "\">Click Here</a>")
                }
            }
        }
        return inputHtmlFrameTag
    }

    @JvmStatic
    fun insertMobileFriendlyRatings(context: Context?, html: String): String {
        val doc = Jsoup.parse(html)

        for (link in doc.select("a[href]")) {
            val href = link.attr("href")
            // The rating lookup uses the converted URL, but the anchor keeps its original href.
            val url = WGUtils.convertToProductionLRPS(href)
            if (StringUtils.containsIgnoreCase(url, "mailto:") || StringUtils.containsIgnoreCase(url, "panopto")) {
                // skip mailto and panopto links
                continue
            }

            // Links with no rating row get the unknown icon and default title.
            val rating = MobileFriendlyRatingDAO.instance().getByUrl(url)
            var ratingUrl = "ic_rating_unknown.png"
            var ratingTitle = "This link is not completely optimized for a mobile experience."

            if (rating != null) {
                // Context must be non-null whenever a link has a stored rating, or this throws.
                val ratingColor = if (WGUtils.isTablet(context!!))
                    rating.androidTabletRating
                else
                    rating.androidPhoneRating

                // A missing colour counts as unknown; unknown and yellow keep the default title.
                when (ratingColor ?: RATING.unknown) {
                    RATING.unknown -> {}
                    RATING.yellow -> {
                        ratingUrl = "ic_rating_not_optimized.png"
                    }
                    RATING.green -> {
                        ratingUrl = "ic_rating_mobile_friendly.png"
                        ratingTitle = "This link is mobile-friendly"
                    }
                    RATING.orange -> {
                        ratingUrl = "ic_rating_not_mobile_friendly.png"
                        ratingTitle = "This link is not mobile-friendly"
                    }
                    RATING.red -> {
                        ratingUrl = "ic_rating_desktop_required.png"
                        ratingTitle = "This link works best with a desktop or laptop computer."
                    }
                }
            }

            if (!ratingUrl.isEmpty()) {
                // Adding a space between each anchor
                val ratingImgAnchor = String.format(
                        " <a href=\"http://mobilecompatibility.example\"><img src=\"%s\" alt=\"%s\" " +
                                "border=\"0\" width=\"15\" height=\"15\" style=\"vertical-align: middle;\"/></a> ",
                        ratingUrl, ratingTitle)

                // Placed after the link so the icon follows the link text.
                link.after(ratingImgAnchor)
            }
        }

        // Jsoup.parse wraps fragments in html/head/body, so the result is a full document.
        return doc.toString()
    }
}
