/*
 * Runs one live-agent chat session inside a screen: setUpChat checks the network and button
 * availability, opens a session and starts a long-poll worker, and that worker reports back
 * through onEvents and onError. parseEvents turns each server event into a ChatState and adapter
 * updates. setState then shows or hides the input bar, the queue overlay and the unavailable
 * overlay, and rebuilds the single menu item. mSessionDTO is the shared session handle: lifecycle
 * callbacks stop and restart polling with it, and cleanlyEndChat clears it. Events that arrive
 * while the fragment is not RUNNING wait in mEventNet and are replayed ahead of the next batch.
 */
package edu.welvedor.students.android.controllers.fragments

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import edu.welvedor.students.android.R
import edu.welvedor.students.android.controllers.adapters.LiveAgentChatAdapter
import edu.welvedor.students.android.legacy.util.WGUtils
import edu.welvedor.students.android.model.dto.liveagent.EventDTO
import edu.welvedor.students.android.model.dto.liveagent.InitiationRequestDTO
import edu.welvedor.students.android.model.dto.liveagent.MessageType
import edu.welvedor.students.android.model.dto.liveagent.SendMessageDTO
import edu.welvedor.students.android.model.dto.liveagent.SessionDTO
import edu.welvedor.students.android.model.entity.contactwgu.ChatInfoEntity
import edu.welvedor.students.android.model.entity.contactwgu.DepartmentEntity
import edu.welvedor.students.android.model.facade.LiveAgentFacadeV2
import edu.welvedor.students.android.model.facade.LongPollEventListener
import edu.welvedor.students.android.utility.EmailHelper
import edu.welvedor.students.android.utility.EventLogger
import edu.welvedor.students.android.utility.session.SessionManager
import edu.welvedor.students.android.view.views.FlipQueueView

import java.util.ArrayList
import java.util.Locale

import org.joda.time.DateTime

/**
 * Registers itself as the long-poll listener for the session, as the click listener for the send
 * icon, and as the click and long-click listener for the contact views on the unavailable overlay.
 */
class FragmentLiveAgentChat : BaseFragment(), LongPollEventListener, View.OnClickListener, View.OnLongClickListener {

    /**
     * INIT holds until the first event. UNAVAILABLE comes from a missing network, a failed
     * availability or initiation call, or ChatRequestFail. ENDED comes only from cleanlyEndChat.
     * setUpChat refuses to run in either of the last two.
     */
    enum class ChatState {
        INIT, CHATTING, QUEUED, UNAVAILABLE, ENDED
    }

    /**
     * Assigned once in init from the session profile, so it is fixed when the fragment object is
     * constructed, including when the system constructs it again.
     */
    private val visitorName: String

    /**
     * Both values are read from the arguments on first access and then cached. A missing arguments
     * bundle fails the !!, and a wrong type fails the cast.
     */
    private val departmentInfo by lazy { arguments!!.getSerializable(ARG_DEPARTMENT_INFO) as DepartmentEntity }
    private val chatInfo by lazy { arguments!!.getSerializable(ARG_CHAT_INFO) as ChatInfoEntity }

    private lateinit var initiationDTO: InitiationRequestDTO
    private var mState: ChatState = ChatState.INIT

    /**
     * Non-null only between a successful createAndInitiateSession and cleanlyEndChat. The
     * lifecycle methods and postUserIsTypingAction check it first, while the send path and
     * cleanlyEndChat assert it with !!.
     */
    private var mSessionDTO: SessionDTO? = null
    /**
     * Set only by saveChat. Once true, the ENDED menu shows no save item and onAttemptToLeave
     * skips the save prompt.
     */
    private var mHasSavedChat = false
    /**
     * Holds events delivered while the fragment is not RUNNING, in arrival order, until
     * parseEvents next runs while RUNNING.
     */
    private val mEventNet = ArrayList<EventDTO>()

    private lateinit var mLiveAgentChatAdapter: LiveAgentChatAdapter

    private lateinit var rvChat: RecyclerView
    private lateinit var cvInputControls: CardView
    private lateinit var rlWaitingQueueOverlay: RelativeLayout
    private lateinit var etText: EditText
    private lateinit var ivSend: ImageView
    private lateinit var tvPhone: TextView
    private lateinit var ivPhone: ImageView
    private lateinit var tvEmail: TextView
    private lateinit var ivEmail: ImageView
    private lateinit var flipQueueView: FlipQueueView
    private lateinit var rlUnavailableOverlay: RelativeLayout
    private lateinit var tvAlso: TextView

    override fun getFragmentLayoutResourceId(): Int =
        R.layout.fragment_liveagent_chat

    override fun getToolbarTitle(): String =
        getString(R.string.activity_live_agent_chat_title)

    init {
        visitorName = SessionManager.getProfileEntity().firstName + " " + SessionManager.getProfileEntity().lastName
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Needed for onCreateOptionsMenu to be called. setState requests a rebuild of that menu on
        // every state change.
        setHasOptionsMenu(true)

        // This runs after onViewCreated has already called setUpChat. initiationDTO is read only
        // inside setUpChat's availability callback. chatInfo is read from the arguments that
        // newInstance set, which the fragment keeps when it is recreated.
        initiationDTO = InitiationRequestDTO.newBuilder()
                .withButtonId(chatInfo.buttonId)
                .withDeploymentId(chatInfo.deploymentId)
                .withOrganizationId(chatInfo.orgId)
                .withLanguage("eng-US")
                .withUserAgent(WGUtils.getDeviceName() + " : Android " + Build.VERSION.RELEASE)
                .withScreenResolution(WGUtils.getScreenResolution(activity!!))
                .withVisitorName(visitorName)
                .withValue(InitiationRequestDTO.Key.STUDENT_ID, SessionManager.getUserId())
                .withValue(InitiationRequestDTO.Key.SUBJECT, getString(R.string.live_agent_assistance_needed))
                .build()
    }

    /**
     * Binds the views and configures the list. It hides the input bar and the queue overlay so
     * that only later states reveal them, then starts setUpChat before attaching the typing
     * watcher and the send handler.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        rvChat = mRootView.findViewById(R.id.rvChat)
        cvInputControls = mRootView.findViewById(R.id.cvInputControls)
        rlWaitingQueueOverlay = mRootView.findViewById(R.id.rlWaitingQueueOverlay)
        etText = mRootView.findViewById(R.id.etText)
        ivSend = mRootView.findViewById(R.id.ivSend)
        tvPhone = mRootView.findViewById(R.id.tvPhone)
        ivPhone = mRootView.findViewById(R.id.ivPhone)
        tvEmail = mRootView.findViewById(R.id.tvEmail)
        ivEmail = mRootView.findViewById(R.id.ivEmail)
        flipQueueView = mRootView.findViewById(R.id.flipQueueView)
        rlUnavailableOverlay = mRootView.findViewById(R.id.rlUnavailableOverlay)
        tvAlso = mRootView.findViewById(R.id.tvAlso)

        // setup recycler view
        mLiveAgentChatAdapter = LiveAgentChatAdapter(context!!)
        // This local context comes from the RecyclerView and is used only for the layout manager.
        // The adapter above is built from the fragment's context.
        val context = rvChat.context
        val linearLayoutManager = LinearLayoutManager(context)
        // stackFromEnd anchors items to the bottom, so a short conversation sits next to the input
        // bar, as in a chat.
        linearLayoutManager.stackFromEnd = true
        rvChat.adapter = mLiveAgentChatAdapter
        rvChat.layoutManager = linearLayoutManager

        setVisibility(cvInputControls, false)
        setVisibility(rlWaitingQueueOverlay, false)

        setUpChat()

        // Reports typing only on a change between empty and non-empty text. Typing "h" then "hi"
        // sends true once, and deleting back to "" sends false once.
        etText.addTextChangedListener(object : TextWatcher {
            // This flag is updated even when postUserIsTypingAction does nothing because there is
            // no session yet, so a change seen before the session exists is not sent later.
            var lastQueuedTypingState = false

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                val currentlyTyping = s.toString().isNotEmpty()
                if (currentlyTyping != lastQueuedTypingState) {
                    postUserIsTypingAction(currentlyTyping)
                }
                lastQueuedTypingState = currentlyTyping
            }
        })
        // Only the send icon gets its listener here. The phone and email views are wired in
        // showChatIsUnavailableOverlay.
        ivSend.setOnClickListener(this)

        EventLogger.logEvent(getString(R.string.load_page) + " " + getString(R.string.start_live_agent_chat) + " ")
    }

    /**
     * Restarts polling only when a session already exists. The first start for a session happens
     * in setUpChat's initiation callback.
     */
    override fun onResume() {
        super.onResume()
        if (mSessionDTO != null) {
            Log.d(TAG, "onResume(): starting long poll worker")
            LiveAgentFacadeV2.startLongPollWorker(mSessionDTO!!, this@FragmentLiveAgentChat)
        }
    }

    override fun onPause() {
        if (mSessionDTO != null) {
            Log.d(TAG, "onPause(): stopping long poll worker")
            LiveAgentFacadeV2.stopLongPollWorker(mSessionDTO!!)
        }
        super.onPause()
    }

    /**
     * onPause has already stopped the worker for this session, so the stop call can run twice for
     * one session.
     */
    override fun onStop() {
        if (mSessionDTO != null) {
            Log.d(TAG, "onStop(): stopping long poll worker")
            LiveAgentFacadeV2.stopLongPollWorker(mSessionDTO!!)
        }
        super.onStop()
    }

    /**
     * Builds at most one item, and onOptionsItemSelected identifies it by its title. CHATTING
     * shows end. QUEUED shows end, or leave when the list is empty. ENDED shows save only if
     * unsaved with items. INIT and UNAVAILABLE show nothing.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
        var title: Int
        when (mState) {
            FragmentLiveAgentChat.ChatState.CHATTING -> {
                title = R.string.live_agent_end_chat
            }
            FragmentLiveAgentChat.ChatState.QUEUED -> {
                title = R.string.live_agent_end_chat
                // if queued and no messages have come through, use the leave chat option
                if (mLiveAgentChatAdapter.itemCount <= 0) {
                    title = R.string.live_agent_leave_chat
                }
            }
            FragmentLiveAgentChat.ChatState.ENDED -> {
                title = R.string.live_agent_end_chat
                if (mHasSavedChat || mLiveAgentChatAdapter.itemCount <= 0) {
                    return
                }
                title = R.string.live_agent_save_chat
            }
            else -> return
        }
        menu.add(title).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
    }

    /**
     * Items are added without ids, so dispatch compares the title text against the string
     * resources. If two of these strings had the same text, the earlier branch would win.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.title.toString()) {
            getString(R.string.live_agent_end_chat) -> {
                val builder = AlertDialog.Builder(context!!)
                builder.setTitle(R.string.live_agent_end_chat)
                builder.setMessage(R.string.live_agent_end_chat_message)
                // Confirming ends the chat with tellServer true, which posts endChat and shows a
                // processing dialog until its callback.
                builder.setPositiveButton(R.string.live_agent_end_chat) { dialog, which -> cleanlyEndChat(true) }
                builder.setNegativeButton(R.string.global_cancel, null)
                builder.create()
                builder.show()
                return true
            }
            getString(R.string.live_agent_save_chat) -> {
                if (!mHasSavedChat) {
                    saveChat()
                }
                return true
            }
            // Leaving ends the chat on the server, then finishes the host activity if the fragment
            // is still attached.
            getString(R.string.live_agent_leave_chat) -> {
                val builder = AlertDialog.Builder(context!!)
                builder.setTitle(R.string.live_agent_leave_chat)
                builder.setMessage(R.string.live_agent_leave_chat)
                builder.setPositiveButton(R.string.live_agent_leave_chat) { dialog, which ->
                    cleanlyEndChat(true)
                    // go back
                    if (activity != null) {
                        activity!!.finish()
                    }
                }
                builder.setNegativeButton(R.string.global_cancel, null)
                builder.create()
                builder.show()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Dispatches by view identity. Phone and email actions are reachable only after
     * showChatIsUnavailableOverlay has attached this listener to those views.
     */
    override fun onClick(v: View?) {
        if (v == tvPhone || v == ivPhone) {
            val number = WGUtils.getFormattedPhoneNumberForDialing(departmentInfo.phoneDialable)
            val callIntent = Intent(Intent.ACTION_VIEW)
            callIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // Opens the tel: URI with ACTION_VIEW, which hands the number to a dialer app rather
            // than placing the call directly.
            callIntent.data = Uri.parse("tel:$number")
            activity!!.startActivity(callIntent)
        } else if (v == tvEmail || v == ivEmail) {
            val emails = departmentInfo.email
            EmailHelper.composeEmail(activity!!, emails, "", "", "")
        } else if (v == ivSend) {
            // The message appears locally as a right-side "Me" entry before it is sent. The send
            // callback is null, so a failed send leaves the local entry in place. The send icon
            // lives in cvInputControls, which setState shows only for CHATTING.
            val msg = etText.text.toString()
            // Only empty text is skipped, so whitespace-only input is still sent.
            if (msg.isNotEmpty()) {
                mLiveAgentChatAdapter.addChatMessage("Me", msg, LiveAgentChatAdapter.ItemType.RIGHT_MESSAGE)
                rvChat.smoothScrollToPosition(mLiveAgentChatAdapter.itemCount - 1)
                val sendMessageDTO = SendMessageDTO(msg)

                LiveAgentFacadeV2.sendMessage(sendMessageDTO, mSessionDTO!!, null)

                // Clearing the field runs the TextWatcher, which reports not-typing when the text
                // had been non-empty.
                etText.setText("")
            }
        }
    }

    /**
     * Copies the same values that onClick acts on. Returning true consumes the long press, so the
     * click action does not also run.
     */
    override fun onLongClick(v: View?): Boolean {
        if (v == tvPhone || v == ivPhone) {
            EmailHelper.copyToClipboard(context!!, WGUtils.getFormattedPhoneNumberForDialing(departmentInfo.phoneDialable))
        } else if (v == tvEmail || v == ivEmail) {
            EmailHelper.copyToClipboard(context!!, departmentInfo.email)
        }
        return true
    }

    /**
     * Hands the batch to parseEvents through runSafelyOnUiThread, because parsing updates views
     * and the adapter.
     */
    override fun onEvents(events: MutableList<EventDTO>) {
        runSafelyOnUiThread { parseEvents(events) }
    }

    /**
     * Errors are only logged unless isStopping is true. In that case the chat ends and the server
     * is also told to end it.
     */
    override fun onError(exception: Exception, isStopping: Boolean) {
        runSafelyOnUiThread {
            Log.e(TAG, "onError()", exception)
            if (isStopping) {
                cleanlyEndChat(true)
            }
        }
    }

    /**
     * Does nothing without a session. The callback is null, so the result of the typing update is
     * ignored.
     */
    fun postUserIsTypingAction(isTyping: Boolean) {
        if (mSessionDTO != null) {
            LiveAgentFacadeV2.setIsTyping(isTyping, mSessionDTO!!, null)
        }
    }

    /**
     * Called for every parsed event, so the menu rebuild is requested even when the state does not
     * change. Input shows only in CHATTING and the queue overlay only in QUEUED. Nothing here
     * hides rlUnavailableOverlay once UNAVAILABLE has shown it.
     */
    fun setState(state: ChatState) {
        activity!!.invalidateOptionsMenu()
        mState = state

        when (state) {
            FragmentLiveAgentChat.ChatState.CHATTING -> {
                setVisibility(cvInputControls, true)
                setVisibility(rlWaitingQueueOverlay, false)
            }
            FragmentLiveAgentChat.ChatState.QUEUED -> {
                setVisibility(cvInputControls, false)
                setVisibility(rlWaitingQueueOverlay, true)
            }
            FragmentLiveAgentChat.ChatState.ENDED -> {
                setVisibility(cvInputControls, false)
                setVisibility(rlWaitingQueueOverlay, false)
            }
            FragmentLiveAgentChat.ChatState.INIT -> {
                setVisibility(cvInputControls, false)
                setVisibility(rlWaitingQueueOverlay, false)
            }
            FragmentLiveAgentChat.ChatState.UNAVAILABLE -> {
                setVisibility(cvInputControls, false)
                setVisibility(rlWaitingQueueOverlay, false)
                showChatIsUnavailableOverlay()
            }
        }
    }

    /**
     * In CHATTING or QUEUED, a confirmed leave ends the chat on the server and then triggers the
     * activity's back action. In ENDED, the user is offered one save before finishing. INIT and
     * UNAVAILABLE finish at once.
     */
    fun onAttemptToLeave() {
        when (mState) {
            FragmentLiveAgentChat.ChatState.CHATTING -> {
                val builder = AlertDialog.Builder(context!!)
                builder.setTitle(R.string.live_agent_leave_chat_question)
                builder.setMessage(R.string.live_agent_leave_chat_message)
                builder.setPositiveButton(R.string.global_leave) { dialog, which ->
                    cleanlyEndChat(true)
                    activity!!.onBackPressed()
                }
                builder.setNegativeButton(R.string.global_cancel, null)
                builder.create().show()
            }
            FragmentLiveAgentChat.ChatState.QUEUED -> {
                val builder = AlertDialog.Builder(context!!)
                builder.setTitle(R.string.live_agent_leave_chat_queue_title)
                builder.setMessage(R.string.live_agent_leave_chat_queue_message)
                builder.setPositiveButton(R.string.global_leave) { dialog, which ->
                    cleanlyEndChat(true)
                    activity!!.onBackPressed()
                }
                builder.setNegativeButton(R.string.global_cancel, null)
                builder.create().show()
            }
            FragmentLiveAgentChat.ChatState.ENDED -> {
                if (!mHasSavedChat) {
                    val builder = AlertDialog.Builder(context!!)
                    builder.setTitle(R.string.live_agent_save_chat_question)
                    builder.setMessage(R.string.live_agent_save_chat_question_message)
                    builder.setPositiveButton(R.string.global_save_copy) { dialog, which ->
                        saveChat()
                        activity!!.finish()
                    }
                    builder.setNegativeButton(R.string.global_dont_save) { dialog, which -> activity!!.finish() }
                    builder.create().show()
                } else {
                    activity!!.finish()
                }
            }
            FragmentLiveAgentChat.ChatState.INIT, FragmentLiveAgentChat.ChatState.UNAVAILABLE -> activity!!.finish()
        }
    }

    /**
     * The loading dialog is dismissed on every path of both callbacks. The session is requested
     * only after availability passes. A failure at either step leaves the state at UNAVAILABLE.
     */
    private fun setUpChat() {
        if (!isNetworkAvailable) {
            setState(ChatState.UNAVAILABLE)
            return
        }
        // Only onViewCreated calls this method, so the guard matters when the view is created
        // again on the same instance after the chat has already ended or been found unavailable.
        if (mState == ChatState.ENDED || mState == ChatState.UNAVAILABLE) {
            Log.d(TAG, "setUpChat(): will not set up chat, state = $mState")
            return // don't try if we already determined that we are not available
        }

        Log.d(TAG, "setUpChat()")

        showLoadingDialog(getString(R.string.global_loading), getString(R.string.live_agent_loading_chat), false)

        // Any one condition means unavailable: a dead fragment, a null response, a null or false
        // isActivated or isAvailable, an exception, or a lost network. A null flag counts as false
        // because of the != true test.
        LiveAgentFacadeV2.getAvailability(chatInfo.buttonId, chatInfo.deploymentId, chatInfo.orgId) { response, e ->
            if (!isAlive || response == null || response.isActivated != true || response.isAvailable != true || e != null || !isNetworkAvailable) {
                // chat not available for some reason
                dismissLoadingDialog()
                setState(ChatState.UNAVAILABLE)
                e?.printStackTrace()
                if (e != null) {
                    // The toast appears only for an exception. A response that merely reports the
                    // button as unavailable shows only the overlay.
                    Toast.makeText(context, R.string.toast_could_not_connect_to_chat, Toast.LENGTH_LONG).show()
                }
                return@getAvailability
            }

            // Uses initiationDTO, which onActivityCreated built before this callback ran.
            LiveAgentFacadeV2.createAndInitiateSession(initiationDTO) { response2, e2 ->
                dismissLoadingDialog()
                if (!isAlive || response2 == null || e2 != null) {
                    // chat not available for some reason
                    setState(ChatState.UNAVAILABLE)
                    e2?.printStackTrace()
                    if (e2 != null) {
                        Toast.makeText(context, R.string.toast_could_not_initiate_chat, Toast.LENGTH_LONG).show()
                    }
                    return@createAndInitiateSession
                }

                // From here on, events arrive through onEvents, and the lifecycle methods can
                // pause and resume polling with this session.
                mSessionDTO = response2
                LiveAgentFacadeV2.startLongPollWorker(mSessionDTO!!, this@FragmentLiveAgentChat)
                Toast.makeText(context, R.string.toast_connected_to_chat, Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Sets ENDED first so the menu can offer save. The view cleanup and stopping the worker run
     * inside try, so an exception there, including a null session at the !!, is printed and the
     * remaining steps still run.
     */
    private fun cleanlyEndChat(tellServer: Boolean) {
        Log.d(TAG, "cleanlyEndChat()")
        setState(ChatState.ENDED)

        if (tellServer) {
            showLoadingDialog(getString(R.string.global_processing), getString(R.string.live_agent_ending_chat), true)

            // The dialog is dismissed whatever the result, and the result itself is ignored.
            LiveAgentFacadeV2.endChat(mSessionDTO!!) { b, e ->
                dismissLoadingDialog()
            }
        }

        try {
            setVisibility(cvInputControls, false)

            mLiveAgentChatAdapter.setAgentTyping(false)
            mLiveAgentChatAdapter.addChatMessage("", getString(R.string.live_agent_your_chat_session_has_ended),
                    LiveAgentChatAdapter.ItemType.CENTER_MESSAGE)

            rvChat.smoothScrollToPosition(mLiveAgentChatAdapter.itemCount - 1)

            LiveAgentFacadeV2.stopLongPollWorker(mSessionDTO!!)

        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Clearing the session stops onResume from restarting polling and makes the typing update
        // do nothing.
        mSessionDTO = null

        setVisibility(rlWaitingQueueOverlay, false)

        // With nothing in the list there is nothing to read or save, so the screen is left.
        if (mLiveAgentChatAdapter.itemCount == 0) {
            activity!!.onBackPressed()
        }
    }

    /**
     * Events received while not RUNNING are stored and replayed in front of the next batch. For
     * example, two events caught while paused plus a new batch of one are processed as net1, net2,
     * new1. The caller's list is modified in place.
     */
    private fun parseEvents(events: MutableList<EventDTO>) {
        if (fragmentState != BaseFragment.FragmentState.RUNNING) {
            Log.d(TAG, String.format("parseEvents(): FragmentState = %s, catching events in net", fragmentState))
            mEventNet.addAll(events)
            return
        }

        // make sure we parse the events in the net
        if (mEventNet.isNotEmpty()) {
            Log.d(TAG, "parseEvents(): FragmentState = $fragmentState, event net is not empty, adding to events to be processed")
            events.addAll(0, mEventNet)
            mEventNet.clear()
        }

        for (dto in events) {
            Log.d(TAG, "parseEvents(): type = " + dto.type)
            // ChatRequestSuccess reads queuePosition and QueueUpdate reads position. A null value
            // there throws out of the loop, and the rest of the batch is not processed.
            when (dto.type) {
                MessageType.ChatRequestSuccess -> {
                    setState(ChatState.QUEUED)
                    updateQueuePosition(dto.message.queuePosition!!)
                }
                MessageType.QueueUpdate -> {
                    setState(ChatState.QUEUED)
                    updateQueuePosition(dto.message.position!!)
                }
                MessageType.ChatEstablished -> {
                    setState(ChatState.CHATTING)
                    mLiveAgentChatAdapter.addChatMessage("", getString(R.string.live_agent_you_are_now_connected), LiveAgentChatAdapter.ItemType.CENTER_MESSAGE)
                    rvChat.smoothScrollToPosition(mLiveAgentChatAdapter.itemCount - 1)
                }
                MessageType.ChatMessage -> {
                    setState(ChatState.CHATTING)
                    // The agent's typing indicator is turned off before the agent's message is
                    // added.
                    mLiveAgentChatAdapter.setAgentTyping(false)
                    mLiveAgentChatAdapter.addChatMessage(dto.message.name, dto.message.text, LiveAgentChatAdapter.ItemType.LEFT_MESSAGE)
                    rvChat.smoothScrollToPosition(mLiveAgentChatAdapter.itemCount - 1)
                }
                MessageType.AgentTyping -> {
                    setState(ChatState.CHATTING)
                    mLiveAgentChatAdapter.setAgentTyping(true)
                    rvChat.smoothScrollToPosition(mLiveAgentChatAdapter.itemCount - 1)
                }
                MessageType.AgentNotTyping -> {
                    setState(ChatState.CHATTING)
                    mLiveAgentChatAdapter.setAgentTyping(false)
                    rvChat.smoothScrollToPosition(mLiveAgentChatAdapter.itemCount - 1)
                }
                // ChatRequestFail shows the unavailable overlay with the department's phone and
                // email.
                MessageType.ChatRequestFail -> setState(ChatState.UNAVAILABLE)
                // The server ended the chat, so the session is closed locally without calling
                // endChat.
                MessageType.ChatEnded -> cleanlyEndChat(false)
                MessageType.AgentDisconnect -> cleanlyEndChat(false)
                MessageType.ChatTransferred -> {
                    setState(ChatState.CHATTING)
                    mLiveAgentChatAdapter.addChatMessage("", getString(R.string.live_agent_you_have_been_transferred_to) + " " + dto.message.name + ".", LiveAgentChatAdapter.ItemType.CENTER_MESSAGE)
                    rvChat.smoothScrollToPosition(mLiveAgentChatAdapter.itemCount - 1)
                }
                // Returns to the queue with position 0, which updateQueuePosition displays as the
                // "next" text.
                MessageType.TransferToButtonInitiated -> {
                    setState(ChatState.QUEUED)
                    updateQueuePosition(0)
                    mLiveAgentChatAdapter.addChatMessage("", getString(R.string.live_agent_you_have_been_transferred), LiveAgentChatAdapter.ItemType.CENTER_MESSAGE)
                    rvChat.smoothScrollToPosition(mLiveAgentChatAdapter.itemCount - 1)
                }
                // an unknown or missing type is skipped and the remaining events are still processed
                else -> {
                }
            }
        }
    }

    /**
     * Any position of 1 or less shows the "next" string, so 1, 0 and negative values all read as
     * next. A position of 3 shows "3".
     */
    private fun updateQueuePosition(queuePosition: Int) {
        val pos = if (queuePosition <= 1) getString(R.string.global_next_upper) else "" + queuePosition
        flipQueueView.setText(pos)
    }

    private fun setVisibility(v: View, visible: Boolean) {
        // GONE also removes the view from layout, so the neighbouring views take its space.
        v.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Fills the message with the department name using the default locale, and shows the formatted
     * display phone. Dialing and copying use phoneDialable instead. Click and long-click listeners
     * are attached here, so these views do nothing before this point.
     */
    private fun showChatIsUnavailableOverlay() {
        rlUnavailableOverlay.visibility = View.VISIBLE
        val locale = Locale.getDefault()
        val text = String.format(locale, getString(R.string.live_agent_chat_unavailable_message), departmentInfo.name)
        tvAlso.text = text

        tvEmail.text = departmentInfo.email
        tvEmail.setOnLongClickListener(this)
        tvEmail.setOnClickListener(this)
        val context = tvPhone.context
        val number = WGUtils.getFormattedPhoneNumberForDisplay(context, departmentInfo.phone)
        tvPhone.text = number
        tvPhone.setOnLongClickListener(this)
        tvPhone.setOnClickListener(this)
        ivEmail.setOnLongClickListener(this)
        ivEmail.setOnClickListener(this)
        ivPhone.setOnLongClickListener(this)
        ivPhone.setOnClickListener(this)
    }

    /**
     * Marks the chat saved and rebuilds the menu before writing, so the save item disappears. Each
     * line is "[name]\t\ttext". An item with an empty name, such as the connected notice, is
     * labelled with the system string.
     */
    private fun saveChat() {
        mHasSavedChat = true
        activity!!.invalidateOptionsMenu()

        val sb = StringBuilder()
        val items = mLiveAgentChatAdapter.items
        for (dto in items) {
            sb.append("[" + (if (dto.name.isEmpty()) getString(R.string.global_system) else dto.name) + "]\t\t" + dto.text + "\n")
        }

        // write chat to file
        val fileText = sb.toString()
        val nowTime = DateTime.now()
        // The name joins the department name, "_chat_on_", the month-day-year date and "_at_" with
        // the 24-hour hour and minute. The date and time parts use hyphens rather than slashes or
        // colons.
        val fileName = departmentInfo.name + "_chat_on_" + nowTime.toString("MM-dd-yyyy") + "_at_" + nowTime.toString("HH-mm")
        WGUtils.saveFileToMyFiles(activity, fileText, fileName)
        Toast.makeText(context, getString(R.string.chat_saved_notification_tray_toast), Toast.LENGTH_LONG).show()
    }

    companion object {
        private val TAG = FragmentLiveAgentChat::class.java.simpleName
        /**
         * These keys link newInstance to the lazy getters. Changing one side alone breaks the
         * argument lookup.
         */
        private const val ARG_DEPARTMENT_INFO = "departmentInfo"
        private const val ARG_CHAT_INFO = "chatInfo"

        /**
         * This is the only place departmentInfo and chatInfo are set. Both are read from the
         * arguments, so the fragment must be created through this method.
         */
        fun newInstance(departmentInfo: DepartmentEntity, chatInfo: ChatInfoEntity): FragmentLiveAgentChat {
            val frag = FragmentLiveAgentChat()
            // putSerializable accepts both entities only because they are Serializable. The lazy
            // getters cast them back to the same types.
            frag.arguments = Bundle().apply {
                putSerializable(ARG_DEPARTMENT_INFO, departmentInfo)
                putSerializable(ARG_CHAT_INFO, chatInfo)
            }
            return frag
        }
    }
}
