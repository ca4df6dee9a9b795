/*
 * Lets the user write, save and share a note for one session, keyed by the session id from the
 * launching intent. onCreate wires view-model queries into observers. The session result sets
 * eventId and the header, then starts an event-name query. The session-speaker result starts a
 * second lookup that fills the speaker line. An existing note fills the editor. Saving sends the
 * current text with the last known eventId and note id, and the screen closes once saveNotes emits
 * true. Sharing turns the header views and the note into plain text for a chooser.
 */
package mx.com.lormetro.eventtoapp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.lifecycle.LiveData
import dev.chrisbanes.insetter.applyInsetter
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.model.Note
import mx.com.lormetro.eventtoapp.data.viewmodel.BaseViewModel
import mx.com.lormetro.eventtoapp.data.viewmodel.NotesViewModel
import mx.com.lormetro.eventtoapp.databinding.ActivityNotesBinding
import mx.com.lormetro.eventtoapp.ui.common.BaseLoadingActivity
import mx.com.lormetro.eventtoapp.util.TimeUtils
import mx.com.lormetro.eventtoapp.util.isNotBlankOrEmpty
import mx.com.lormetro.eventtoapp.util.getSafeText
import mx.com.lormetro.eventtoapp.util.setHomeAsUp
import mx.com.lormetro.eventtoapp.util.snackbar

/**
 * Take notes in session
 */
class NotesActivity : BaseLoadingActivity() {

    private val model: NotesViewModel by viewModels()

    override fun requireModel(): BaseViewModel = model

    lateinit var binding: ActivityNotesBinding

    /**
     * Read lazily on first use; a null intent or extras gives 0L, and Bundle.getLong also returns
     * 0 when the key is absent.
     */
    val sessionId by lazy { intent?.extras?.getLong("session_id") ?: 0L }
    /**
     * Stays 0 until the session observer has run, so a save before that passes eventId 0.
     */
    var eventId = 0L

    /**
     * The note loaded for this session; its noteId goes into saveNote, and stays unset when the
     * query returned no rows.
     */
    private var userNote: Note? = null

    /**
     * The current inner queries are kept so a repeated outer emission can detach their observers
     * before attaching new ones, instead of stacking observers that write to the same views.
     */
    private var eventLiveData: LiveData<*>? = null
    private var speakersLiveData: LiveData<*>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setHomeAsUp()

        // Adds the navigation-bar inset as bottom margin so content is not drawn under the bar.
        binding.main.applyInsetter {
            type(
                navigationBars = true
            ) {
                margin(bottom = true)
            }
        }

        model.getSessionById(this, sessionId).observe(this) {
            // A null or empty result leaves the header as it was; only the first row is used.
            if (it.isNullOrEmpty()) return@observe
            val session = it.first()
            eventId = session.eventId
            eventLiveData?.removeObservers(this)
            val eventData = model.getEventById(this, eventId)
            eventLiveData = eventData
            eventData.observe(this) {
                if (it.isNullOrEmpty()) return@observe
                val event = it.first()
                binding.tvEventName.text = event.name
            }
            binding.tvSessionName.text = session.name
            binding.tvSessionDate.text = TimeUtils.dateString(session.dateFrom)
        }

        model.getSessionSpeakers(this, sessionId).observe(this) { sessionSpeakers ->
            if (sessionSpeakers.isEmpty()) return@observe
            speakersLiveData?.removeObservers(this)
            val speakersData = model.getSessionSpeakersByIds(this, sessionSpeakers)
            speakersLiveData = speakersData
            speakersData.observe(this) { speakers ->
                val speakersString = speakers.joinToString { "${it.name} ${it.lastName}" }
                // The plural resource is chosen by speaker count, and joinToString uses its
                // default ", " separator, so two speakers appear as one comma-separated string.
                binding.tvSessionSpeaker.text = resources.getQuantityString(
                    R.plurals.session_speaker,
                    speakers.size,
                    speakersString
                )
            }
        }

        model.getNote(this, sessionId).observe(this) { notes ->
            if (notes.isEmpty()) return@observe
            userNote = notes.first()
            // Runs on each emission, so a later emission replaces whatever the user has typed.
            binding.etNotes.setText(userNote?.note)
        }

        model.saveNotes.observe(this) { isSaveNotes ->
            if (isSaveNotes) {
                finish()
            }
        }

    }


    private fun saveNote() {
        val text = binding.etNotes.getSafeText()
        // Falls back to 0L when no note was loaded.
        val noteId = userNote?.noteId ?: 0L
        model.saveNote(context = this, eventId = eventId, sessionId = sessionId, noteTyped = text, idNote = noteId)
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_share_note, menu)
        return true
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_share_note -> {
                val note = binding.etNotes.getSafeText()
                // A blank or empty note only shows a snackbar, and the item counts as handled.
                if (!note.isNotBlankOrEmpty()) {
                    snackbar(R.string.share_note_empty)
                    return true
                }
                val eventName = binding.tvEventName.text
                val sessionName = binding.tvSessionName.text
                val sessionDate = binding.tvSessionDate.text
                val sessionSpeaker = binding.tvSessionSpeaker.text
                // Header parts are joined by single newlines, skipping blank ones, then a blank
                // line and the note follow; with only the event name set, "Expo" and note "Hi"
                // give "Expo\n\nHi".
                val detail = StringBuilder().apply {
                    if (eventName != null && eventName.isNotBlankOrEmpty()) append(eventName)
                    if (sessionName.isNotBlankOrEmpty()) {
                        if (isNotEmpty()) append("\n")
                        append(sessionName)
                    }
                    if (sessionDate.isNotBlankOrEmpty()) {
                        if (isNotEmpty()) append("\n")
                        append(sessionDate)
                    }
                    if (sessionSpeaker.isNotBlankOrEmpty()) {
                        if (isNotEmpty()) append("\n")
                        append(sessionSpeaker)
                    }
                    append("\n\n")
                    append(note)
                }

                val shareIntent: Intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, detail.toString())
                }
                startActivity(Intent.createChooser(shareIntent, resources.getString(R.string.share_with)))
                return true
            }
            R.id.action_save -> {
                // This branch does not return, so after saving it falls through to super for the
                // result.
                saveNote()
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
