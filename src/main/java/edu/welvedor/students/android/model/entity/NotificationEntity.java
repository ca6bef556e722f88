/*
 * Models one notification as Gson reads it from JSON and ORMLite stores it, keeping dates and the
 * category as the raw strings received. Derived views are computed on each call rather than
 * stored. getState classifies the item from its dismissed flag and its two URLs. getCategoryObject
 * maps the category text to a Category constant that carries an icon. The AsDateTime getters parse
 * the date strings into Joda DateTime values and return null when a string is absent or
 * unparseable. Setters only assign fields, so a derived value always reflects whatever was last
 * set.
 */
package edu.welvedor.students.android.model.entity;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;

import edu.welvedor.students.android.R;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;

import timber.log.Timber;

@SuppressWarnings("unused")
public class NotificationEntity {
    @SerializedName("action_url") @DatabaseField private String actionUrl;
    /**
     * Raw category text, kept for storage; getCategoryObject resolves it into a Category each time
     * it is called.
     */
    @SerializedName("category") @DatabaseField private String category;
    /**
     * Date fields stay as ISO strings. Each has an AsDateTime getter that parses on demand, except
     * dateActionTaken, which has none.
     */
    @SerializedName("creationDate") @DatabaseField private String creationDate;
    @SerializedName("dateDismissed") @DatabaseField private String dateDismissed;
    @SerializedName("dateSeen") @DatabaseField private String dateSeen;
    @SerializedName("description") @DatabaseField private String description;
    @SerializedName("fireDate") @DatabaseField private String fireDate;
    @SerializedName("icon_url") @DatabaseField private String iconUrl;
    /**
     * Primary key taken as-is from the JSON id rather than generated by the database, so the same
     * id always addresses the same row.
     */
    @SerializedName("id") @DatabaseField(id = true) private long id;
    @SerializedName("is_action_taken") @DatabaseField private boolean isActionTaken;
    /**
     * Drives the read/unread split in getState. A JSON record without isDismissed leaves this
     * false, so it counts as unread.
     */
    @SerializedName("isDismissed") @DatabaseField private boolean isDismissed;
    @SerializedName("isMobile") @DatabaseField private boolean isMobile;
    @SerializedName("is_portal") @DatabaseField private boolean isPortal;
    @SerializedName("isSeen") @DatabaseField private boolean isSeen;
    @SerializedName("dateActionTaken") @DatabaseField private String dateActionTaken;
    @SerializedName("mobileDescription") @DatabaseField private String mobileDescription;
    @SerializedName("mobileTitle") @DatabaseField private String mobileTitle;
    @SerializedName("mobile_url") @DatabaseField private String mobileUrl;
    /**
     * Stays 0 when the JSON omits it, because Gson builds the object through the no-argument
     * constructor and leaves missing fields untouched.
     */
    @SerializedName("priority") @DatabaseField private int priority;
    @SerializedName("relative_path_url") @DatabaseField private String relativePathUrl;
    @SerializedName("salesforce_id") @DatabaseField private String salesforceId;
    @SerializedName("title") @DatabaseField private String title;
    @SerializedName("username") @DatabaseField private String username;

    /**
     * The four combinations of dismissed (read) or not, and having any action URL or none; only
     * getState selects among them.
     */
    public static enum State {
        READ_WITH_ACTION,
        UNREAD_WITH_ACTION,
        READ_WITHOUT_ACTION,
        UNREAD_WITHOUT_ACTION
    }

    /**
     * Maps the server's category text to a display key and an icon drawable. Several constants
     * share a drawable, so the icon alone does not identify the category.
     */
    public enum Category {
        ACADEMICS("Academics", R.drawable.ic_academics_solid_white),
        ACTION_ITEMS("Action Items", R.drawable.ic_todos_solid),
        ADMISSIONS("Admissions", R.drawable.ic_admissions_solid),
        ASSESSMENT_SCHEDULING("Assessment Scheduling", R.drawable.ic_schedule_solid),
        COHORT("Cohort", R.drawable.ic_cohorts_solid),
        COMMUNITIES("Communities", R.drawable.ic_discussions_solid),
        DISCUSSIONS("Discussions", R.drawable.ic_discussions_solid),
        FINANCIAL_AID("Financial Aid", R.drawable.ic_finance_solid),
        FINANCIAL_SERVICES("Financial Services", R.drawable.ic_finance_solid),
        GLOBAL("Global", R.drawable.ic_notifications_solid_white),
        MAIL("Mail", R.drawable.ic_mail_solid),
        MENTOR("Mentor", R.drawable.ic_mentor_solid),
        MY_COURSES("My Courses", R.drawable.ic_academics_solid_white),
        MY_DEGREE_PLAN("My Degree Plan", R.drawable.ic_academics_solid_white),
        NEWS("News", R.drawable.ic_news_solid),
        NOTIFICATIONS("Notifications", R.drawable.ic_notifications_solid_white),
        ORIENTATION("Orientation", R.drawable.ic_orientation_solid),
        PROFILE("Profile", R.drawable.ic_profile_solid),
        RECORDS("Records", R.drawable.ic_records_solid),
        RESOURCES("Resources", R.drawable.ic_notifications_solid_white),
        SCHEDULE("Schedule", R.drawable.ic_schedule_solid),
        STUDENT_SUPPORT("Student Support", R.drawable.ic_student_support_solid),
        SUCCESS_CENTERS("Success Centers", R.drawable.ic_success_centers_solid),
        TASK_STREAM("Task Stream", R.drawable.ic_notifications_solid_white),
        /**
         * Also the fallback that findForKey returns when no key matches.
         */
        WGU("WGU", R.drawable.ic_notifications_solid_white);


        /**
         * Matched case-insensitively against the raw category string by findForKey.
         */
        public final String key;
        public final int resourceId;

        Category(String key, int resourceId) {
            this.key = key;
            this.resourceId = resourceId;
        }

        /**
         * Scans all constants in declaration order, and the first key that is equal ignoring case
         * wins; for example, "financial aid" yields FINANCIAL_AID. A null or unknown key matches
         * nothing, since equalsIgnoreCase(null) is false, and falls back to WGU.
         */
        public static Category findForKey(String key) {
            for (Category c: Category.values()) {
                if (c.key.equalsIgnoreCase(key)) {
                    return c;
                }
            }
            return WGU;
        }

    }

    /**
     * Read here means dismissed. An action exists when either actionUrl or mobileUrl is non-empty,
     * and StringUtils.isEmpty treats both null and "" as empty. For example, not dismissed with
     * actionUrl null and mobileUrl set gives UNREAD_WITH_ACTION; dismissed with both URLs null
     * gives READ_WITHOUT_ACTION.
     */
    public State getState() {
        if (isDismissed()) {
            if (StringUtils.isEmpty(getActionUrl()) && StringUtils.isEmpty(getMobileUrl())) {
                return State.READ_WITHOUT_ACTION;
            } else {
                return State.READ_WITH_ACTION;
            }
        } else {
            if (StringUtils.isEmpty(getActionUrl()) && StringUtils.isEmpty(getMobileUrl())) {
                return State.UNREAD_WITHOUT_ACTION;
            } else {
                return State.UNREAD_WITH_ACTION;
            }
        }
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * Resolves again on every call, so a category string set later is picked up. An unrecognised
     * or null category yields WGU, never null.
     */
    public Category getCategoryObject() {
        return Category.findForKey(category);
    }

    public String getCreationDate() {
        return creationDate;
    }

    /**
     * Returns null when creationDate is null or cannot be parsed, so callers must check the result
     * before use.
     */
    public DateTime getCreationDateAsDateTime() {
        return isoStringToDateTime(creationDate);
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public String getDateDismissed() {
        return dateDismissed;
    }

    public DateTime getDateDismissedAsDateTime() {
        return isoStringToDateTime(dateDismissed);
    }

    public void setDateDismissed(String dateDismissed) {
        this.dateDismissed = dateDismissed;
    }

    public String getDateSeen() {
        return dateSeen;
    }

    public DateTime getDateSeenAsDateTime() {
        return isoStringToDateTime(dateSeen);
    }

    public void setDateSeen(String dateSeen) {
        this.dateSeen = dateSeen;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFireDate() {
        return fireDate;
    }

    public DateTime getFireDateAsDateTime() {
        return isoStringToDateTime(fireDate);
    }

    public void setFireDate(String fireDate) {
        this.fireDate = fireDate;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean isActionTaken() {
        return isActionTaken;
    }

    public void setActionTaken(boolean actionTaken) {
        isActionTaken = actionTaken;
    }

    public boolean isDismissed() {
        return isDismissed;
    }

    public void setDismissed(boolean dismissed) {
        isDismissed = dismissed;
    }

    public boolean isMobile() {
        return isMobile;
    }

    public void setMobile(boolean mobile) {
        isMobile = mobile;
    }

    public boolean isPortal() {
        return isPortal;
    }

    public void setPortal(boolean portal) {
        isPortal = portal;
    }

    public boolean isSeen() {
        return isSeen;
    }

    public void setSeen(boolean seen) {
        isSeen = seen;
    }

    public String getMobileUrl() {
        return mobileUrl;
    }

    public void setMobileUrl(String mobileUrl) {
        this.mobileUrl = mobileUrl;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getSalesforceId() {
        return salesforceId;
    }

    public void setSalesforceId(String salesforceId) {
        this.salesforceId = salesforceId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDateActionTaken() {
        return dateActionTaken;
    }

    public void setDateActionTaken(String dateActionTaken) {
        this.dateActionTaken = dateActionTaken;
    }

    public String getMobileDescription() {
        return mobileDescription;
    }

    public void setMobileDescription(String mobileDescription) {
        this.mobileDescription = mobileDescription;
    }

    public String getMobileTitle() {
        return mobileTitle;
    }

    public void setMobileTitle(String mobileTitle) {
        this.mobileTitle = mobileTitle;
    }

    public String getRelativePathUrl() {
        return relativePathUrl;
    }

    public void setRelativePathUrl(String relativePathUrl) {
        this.relativePathUrl = relativePathUrl;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Convenience method to convert an ISO string (e.g. 2011-02-10T21:36:25Z) to an org.joda.time.DateTime object.
     *
     * @param isoString The ISO string to convert.
     * @return The converted org.joda.time.DateTime Object, or null if the conversion failed for any reason.
     */
    private DateTime isoStringToDateTime(String isoString) {
        // A null string returns null without logging; only a parse failure reaches Timber.
        if (isoString != null) {
            try {
                // Joda's DateTime(Object) constructor parses ISO 8601 text. Any exception it
                // throws, such as IllegalArgumentException for malformed text, is caught below.
                return new DateTime(isoString);
            } catch (Exception ex) {
                // Logs the failure and returns null, so a bad date does not propagate an exception
                // to the caller.
                Timber.e(ex);
                return null;
            }
        }
        return null;
    }
}
