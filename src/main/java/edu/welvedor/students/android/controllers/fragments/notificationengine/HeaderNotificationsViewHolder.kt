package edu.welvedor.students.android.controllers.fragments.notificationengine

import android.widget.ListView
import android.widget.TextView

import edu.welvedor.students.android.R
import edu.welvedor.students.android.controllers.adapters.common.BaseHeaderView
import edu.welvedor.students.android.model.event.NotificationBadgeEvent

import org.greenrobot.eventbus.EventBus

class HeaderNotificationsViewHolder(listView: ListView) : BaseHeaderView(R.layout.header_notifications, listView) {

    private var mNotificationBadgeBuilder: NotificationBadgeEvent.Builder = NotificationBadgeEvent.newBuilder()
    private lateinit var tvUnreadCount: TextView
    private lateinit var tvMarkAllAsRead: TextView
    private lateinit var onUnreadNotificationAction: () -> Unit

    override fun findViews() {
        tvUnreadCount = mRootView.findViewById(R.id.tvUnreadCount)
        tvMarkAllAsRead = mRootView.findViewById(R.id.tvMarkAllAsRead)
        tvMarkAllAsRead.setOnClickListener { onUnreadNotificationAction() }
    }

    fun setOnUnreadNotifications(action: () -> Unit) {
        onUnreadNotificationAction = action
    }

    fun updateUnreadNotifications(count: Long) {
        when (count) {
            0L -> {
                tvUnreadCount.text = mRootView?.context?.getString(R.string.activity_notifications_your_caught_up)
                tvMarkAllAsRead.text = mRootView?.context?.getString(R.string.global_mark_all_as_unread)
                // Update the notification center red dot
                EventBus.getDefault().post(mNotificationBadgeBuilder.isNotificationActive(NotificationBadgeEvent.VALUE_FALSE).build())
            }

            else -> {
                tvUnreadCount.text = mRootView?.context?.getString(R.string.activity_notifications_unread_notifications, count)
                tvMarkAllAsRead.setText(R.string.global_mark_all_as_read)
                // Update the notification center red dot
                EventBus.getDefault().post(mNotificationBadgeBuilder.isNotificationActive(NotificationBadgeEvent.VALUE_TRUE).build())
            }
        }
    }
}
