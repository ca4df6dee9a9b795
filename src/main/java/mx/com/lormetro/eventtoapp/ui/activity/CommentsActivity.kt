/*
 * Shows one session's comments as a chat-style list and lets the user post new ones. The event and
 * session ids come from the intent, and the stored user's id goes to the adapter. Comments flow
 * from the view model's getComments LiveData into the adapter, and each new insertion scrolls the
 * list to the bottom. Every emission of sendComment triggers a re-fetch, and a handler runnable
 * repeats that fetch until onDestroy removes it.
 */
package mx.com.lormetro.eventtoapp.ui.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputFilter
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import androidx.recyclerview.widget.RecyclerView
import dev.chrisbanes.insetter.applyInsetter
import io.objectbox.kotlin.boxFor
import mx.com.lormetro.eventtoapp.EventtoApplication
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.model.User
import mx.com.lormetro.eventtoapp.data.viewmodel.BaseViewModel
import mx.com.lormetro.eventtoapp.data.viewmodel.CommentsViewModel
import mx.com.lormetro.eventtoapp.databinding.ActivityCommentsBinding
import mx.com.lormetro.eventtoapp.ui.StickyHeadersLinearLayoutManager
import mx.com.lormetro.eventtoapp.ui.adapter.CommentsAdapter
import mx.com.lormetro.eventtoapp.ui.common.BaseLoadingActivity
import mx.com.lormetro.eventtoapp.ui.widget.OffsetDecoration
import mx.com.lormetro.eventtoapp.util.getSafeText
import mx.com.lormetro.eventtoapp.util.isNotBlankOrEmpty
import mx.com.lormetro.eventtoapp.util.setHomeAsUp
import mx.com.lormetro.eventtoapp.util.snackbar

class CommentsActivity : BaseLoadingActivity() {
    private lateinit var binding: ActivityCommentsBinding
    private lateinit var autoRefresh: Runnable
    /**
     * A null intent or missing extras bundle gives 0; Bundle.getLong also returns 0 when the key
     * is absent.
     */
    val sessionId: Long by lazy { intent?.extras?.getLong("session_id") ?: 0 }
    val eventId: Long by lazy { intent?.extras?.getLong("event_id") ?: 0 }
    override fun requireModel(): BaseViewModel = model

    private val model: CommentsViewModel by viewModels()
    private val handler = Handler(Looper.getMainLooper())
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCommentsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        WindowCompat.setDecorFitsSystemWindows(window, false)

        setHomeAsUp()

        val userDatabase = (applicationContext as EventtoApplication).boxStore.boxFor<User>()
        // Takes the first stored User; with none, userId falls back to 0 before it reaches the
        // adapter.
        val currentUser = userDatabase.query().build().findFirst()
        val userId: Long = currentUser?.id ?: 0
        val commentsAdapter = CommentsAdapter(this, userId)

        val moduleLayoutManager = StickyHeadersLinearLayoutManager<CommentsAdapter>(this)
        binding.recyclerComments.apply {
            adapter = commentsAdapter
            setHasFixedSize(true)
            addItemDecoration(
                OffsetDecoration(
                    this@CommentsActivity,
                    R.dimen.chat_margin_horizontal,
                    R.dimen.chat_margin_vertical,
                ),
            )
            layoutManager = moduleLayoutManager
        }

        binding.messageHolder.applyInsetter {
            type(ime = true, navigationBars = true) {
                padding(true)
            }
            // Moves the list by the same translation as the message bar, so it shifts along while
            // the keyboard animates.
            syncTranslationTo(binding.recyclerComments)
        }

        // Each emission re-fetches the whole list so that a just-sent comment shows up without
        // waiting for the timer.
        model.sendComment.observe(this) {
            model.fetchSessionComments(
                this,
                eventId = eventId,
                sessionId = sessionId,
            )
        }

        model.getComments(this, eventId, sessionId).observe(this) { comments ->
            comments?.let {
                commentsAdapter.submitList(this@CommentsActivity, it)
            }
        }

        commentsAdapter.registerAdapterDataObserver(
            object : RecyclerView.AdapterDataObserver() {
                // Any insertion scrolls to the last item; with 12 items after an insert, it
                // scrolls to position 11.
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    binding.recyclerComments.apply {
                        scrollToPosition(commentsAdapter.itemCount - 1)
                    }
                }
            },
        )
        // Re-fetches the comments every 30 seconds until the activity is destroyed
        autoRefresh = Runnable {
            try {
                model.fetchSessionComments(this, eventId, sessionId)
            } finally {
                // Sitting in finally, the next run is scheduled even when the fetch throws.
                handler.postDelayed(autoRefresh, 30_000)
            }
        }
        // The first call fetches at once, and each later run follows 30_000 ms after the previous
        // one.
        autoRefresh.run()

        binding.etMessage.setOnEditorActionListener { _, actionId: Int, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                sendMessage()
                true
            } else
                false
        }

        binding.btnSendMessage.setOnClickListener {
            sendMessage()
        }
        disableEmoji()
    }

    private fun disableEmoji() {
        // If any character in the inserted range is a surrogate, the filter returns an empty
        // string and the whole insertion is dropped. Returning null keeps the input as typed.
        // Pasting "ab" followed by an emoji built from a surrogate pair therefore inserts nothing.
        val filter = InputFilter { source, start, end, dest, dstart, dend ->
            for (i in start until end) {
                if (Character.getType(source[i]) == Character.SURROGATE.toInt()) {
                    return@InputFilter ""
                }
            }
            null
        }
        // Assigning a new array replaces every filter already on the field, including any set in
        // the layout.
        binding.etMessage.filters = arrayOf(filter)
    }

    fun sendMessage() {
        val comment = binding.etMessage.getSafeText()
        if (comment.isNotBlankOrEmpty()) {
            // Clears the field before the request, and only when the text is not blank.
            binding.etMessage.text = null
            model.sendSessionComments(
                this,
                eventId = eventId,
                sessionId = sessionId,
                comment = comment,
            )
        } else {
            snackbar(message = R.string.error_type_message_first)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the pending run, which stops the 30-second rescheduling loop.
        handler.removeCallbacks(autoRefresh)
    }
}
