/*
 * Event reporting the badge state for email and for notifications, each encoded as an int in three
 * states. Instances come only from the Builder, which starts both values unset. The public setters
 * still allow changes after build.
 */
package edu.welvedor.students.android.model.event;

public class NotificationBadgeEvent {

    /**
     * 1 means active, 0 means inactive, and 2 means no value was given.
     */
    public static int VALUE_TRUE = 1;
    public static int VALUE_FALSE = 0;
    public static int VALUE_NULL = 2;

    private int mEmailValue = VALUE_NULL;
    private int mNotificationValue = VALUE_NULL;

    public static Builder newBuilder()
    {
        return new Builder();
    }

    /**
     * Private, so build is the only way to get an instance; it copies both builder values at that
     * moment, so later calls on the builder don't affect this event.
     */
    private NotificationBadgeEvent(Builder builder)
    {
        setEmailValue( builder.isEmailActive);
        setNotificationActive( builder.isNotificationActive);
    }

    public void setEmailValue(int value) {
        this.mEmailValue = value;
    }

    /**
     * Writes mNotificationValue even though the name says Active; the value is any of the three
     * ints.
     */
    public void setNotificationActive(int value) {
        this.mNotificationValue = value;
    }

    public int getEmailValue()
    {
        return mEmailValue;
    }

    public int getNotificationValue()
    {
        return  mNotificationValue;
    }


    public static final class Builder
    {
        /**
         * Builder ints start at VALUE_NULL. A badge never set on the
         * builder therefore ends up as VALUE_NULL.
         */
        private int isEmailActive = VALUE_NULL;
        private int isNotificationActive = VALUE_NULL;

        public Builder isEmailActive( int val)
        {
            isEmailActive = val;
            return this;
        }

        public Builder isNotificationActive( int val)
        {
            isNotificationActive = val;
            return this;
        }

        public NotificationBadgeEvent build()
        {
            return new NotificationBadgeEvent( this);
        }
    }
}
