/*
 * Shows a live agent chat screen. start packs a department and chat info into the launching
 * intent, and onCreate reads them back, falling back to empty entities. onCreate then reuses the
 * chat fragment already restored into the container or builds a new one, and adds it only when it
 * is new. Both the toolbar close button and the back button hand leaving over to the fragment's
 * onAttemptToLeave instead of finishing the activity directly.
 */
package edu.welvedor.students.android.controllers.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout

import androidx.appcompat.widget.Toolbar

import edu.welvedor.students.android.R
import edu.welvedor.students.android.controllers.fragments.FragmentLiveAgentChat
import edu.welvedor.students.android.model.entity.contactwgu.ChatInfoEntity
import edu.welvedor.students.android.model.entity.contactwgu.DepartmentEntity

class ActivityLiveAgentChat : BaseActivity() {

    private lateinit var toolbar: Toolbar
    /**
     * Set in onCreate. While it is non-null, close and back ask it to handle leaving instead of
     * finishing.
     */
    private var mFragmentLiveAgentChat: FragmentLiveAgentChat? = null
    private lateinit var flFragmentContainer: FrameLayout

    //region Navigation

    private val chatInfo: ChatInfoEntity
        get() {
            // Re-read from the intent on every access. Missing extras or a missing key give a
            // default-constructed entity rather than null.
            var chatInfo: ChatInfoEntity? = null
            if (intent.extras != null) {
                if (intent.extras!!.containsKey(EXTRA_CHAT_INFO)) {
                    chatInfo = intent.extras!!.getSerializable(EXTRA_CHAT_INFO) as ChatInfoEntity
                }
            }
            return chatInfo ?: ChatInfoEntity()
        }

    private val departmentInfo: DepartmentEntity
        get() {
            // Same lookup as chatInfo, under the department key written by start.
            var departmentInfo: DepartmentEntity? = null
            if (intent.extras != null) {
                if (intent.extras!!.containsKey(EXTRA_DEPARTMENT_INFO)) {
                    departmentInfo = intent.extras!!.getSerializable(EXTRA_DEPARTMENT_INFO) as DepartmentEntity
                }
            }
            return departmentInfo ?: DepartmentEntity()
        }

    //endregion

    //region Lifecycle

    /**
     * Should call super.onCreate as the first instruction
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // set the content view
        setContentView(R.layout.activity_liveagent_chat)

        // toolbar
        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)

        // initialise the fragment
        val restoredFragment = supportFragmentManager.findFragmentById(R.id.flFragmentContainer) as? FragmentLiveAgentChat
        // After recreation the fragment manager has already put the old fragment back into the
        // container, so it is reused. Only a fresh launch builds a new fragment from the intent
        // extras.
        mFragmentLiveAgentChat = restoredFragment ?: FragmentLiveAgentChat.newInstance(departmentInfo, chatInfo)

        flFragmentContainer = findViewById(R.id.flFragmentContainer)

        // title, icon detail and click listener to the toolbar
        val supportActionBar = supportActionBar
        // The close icon, its click handler and the taller toolbar are set up only when
        // setSupportActionBar has produced an action bar.
        if (supportActionBar != null) {
            supportActionBar.setTitle(R.string.activity_live_agent_chat_title)
            toolbar.setNavigationIcon(R.drawable.ic_close_v2_solid_white)
            toolbar.setNavigationOnClickListener {
                if (mFragmentLiveAgentChat != null)
                    mFragmentLiveAgentChat!!.onAttemptToLeave()
                else
                    finish()
            }
            // Adds the chat toolbar dimension, in pixels truncated by toInt, to the freshly
            // inflated toolbar's height.
            toolbar.layoutParams.height += toolbar.resources.getDimension(R.dimen.chat_toolbar_height).toInt()
        }

        val fragmentManager = supportFragmentManager

        // load the fragment into its container
        if (mFragmentLiveAgentChat != null && restoredFragment == null) {
            // Only a newly built fragment is added, because a restored one is already attached.
            // executePendingTransactions applies the add before onCreate returns.
            fragmentManager.beginTransaction()
                    .add(flFragmentContainer.id, mFragmentLiveAgentChat!!)
                    .commit()
            fragmentManager.executePendingTransactions()
        }
    }

    /**
     * The fragment decides whether leaving is allowed. The default back behaviour runs only when
     * no fragment is set.
     */
    override fun onBackPressed() {
        //| Let the fragment handle leaving the chat when the user tries to go back
        if (mFragmentLiveAgentChat != null) mFragmentLiveAgentChat!!.onAttemptToLeave()
        else super.onBackPressed()
    }

    //endregion

    companion object {

        // region Intent extras

        const val EXTRA_CHAT_INFO = "edu.welvedor.students.android.controllers.activities.ActivityLiveAgentChat.EXTRA_CHAT_INFO"
        /**
         * Kept private, so only code in this class can write or read the department extra.
         */
        private const val EXTRA_DEPARTMENT_INFO = "edu.welvedor.students.android.controllers.activities.ActivityLiveAgentChat.EXTRA_DEPARTMENT_INFO"

        //endregion

        // region Public methods

        /**
         * Launch the live agent chat
         */
        fun start(context: Context, departmentEntity: DepartmentEntity, chatInfoEntity: ChatInfoEntity) {
            // Both entities go in under the keys the getters read back with getSerializable, so
            // they must be Serializable.
            val i = Intent(context, ActivityLiveAgentChat::class.java)
            i.putExtra(EXTRA_CHAT_INFO, chatInfoEntity)
            i.putExtra(EXTRA_DEPARTMENT_INFO, departmentEntity)
            context.startActivity(i)
        }

        //endregion
    }

}
