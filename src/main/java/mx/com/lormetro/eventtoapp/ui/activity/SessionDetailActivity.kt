/*
 * Shows the details of one session of an event, fed by SessionsViewModel LiveData streams for
 * images, links, the session record, speakers, files and surveys. onCreate starts the loading and
 * the observers only when a non-zero session id arrives in the intent extras. Each observer fills
 * its own part of the bound layout, and the session observer also attaches the click handlers for
 * favourites, calendar, registration, rating, streaming and questions. A MapView gets the
 * activity's lifecycle callbacks forwarded to it, and its pin is placed by whichever comes last:
 * the session data or the map-ready callback, which reads the stored mapSession. Favouriting first
 * counts overlapping favourites in the local object store, may show a dialog, and then asks the
 * model to flip the flag.
 */
package mx.com.lormetro.eventtoapp.ui.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.RatingBar
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.checkbox.checkBoxPrompt
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import dev.chrisbanes.insetter.applyInsetter
import java.time.ZoneId
import mx.com.lormetro.eventtoapp.EventtoApplication
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.model.Session
import mx.com.lormetro.eventtoapp.data.model.SessionImage
import mx.com.lormetro.eventtoapp.data.model.SessionLink
import mx.com.lormetro.eventtoapp.data.model.Session_
import mx.com.lormetro.eventtoapp.data.model.Speaker
import mx.com.lormetro.eventtoapp.data.viewmodel.BaseViewModel
import mx.com.lormetro.eventtoapp.data.viewmodel.SessionsViewModel
import mx.com.lormetro.eventtoapp.databinding.ActivitySessionDetailBinding
import mx.com.lormetro.eventtoapp.ui.adapter.ImagePagerAdapter
import mx.com.lormetro.eventtoapp.ui.adapter.SessionFileAdapter
import mx.com.lormetro.eventtoapp.ui.adapter.SessionSpeakersAdapter
import mx.com.lormetro.eventtoapp.ui.common.BaseLoadingActivity
import mx.com.lormetro.eventtoapp.util.CustomTypefaceSpan
import mx.com.lormetro.eventtoapp.util.ItemClickSupport
import mx.com.lormetro.eventtoapp.util.TimeUtils
import mx.com.lormetro.eventtoapp.util.addToCalendar
import mx.com.lormetro.eventtoapp.util.isGuest
import mx.com.lormetro.eventtoapp.util.isLive
import mx.com.lormetro.eventtoapp.util.isNotBlankOrEmpty
import mx.com.lormetro.eventtoapp.util.launchMapsDirections
import mx.com.lormetro.eventtoapp.util.prefs
import mx.com.lormetro.eventtoapp.util.setHomeAsClose
import mx.com.lormetro.eventtoapp.util.setHomeAsUp
import mx.com.lormetro.eventtoapp.util.snackbar

/**
 * Activity that both reads the session through the view model and changes favourite, rating and
 * registration state through it, so most changes reach the screen by LiveData emissions.
 */
class SessionDetailActivity : BaseLoadingActivity() {

    val model: SessionsViewModel by viewModels()
    /**
     * Hands the same SessionsViewModel to BaseLoadingActivity, so the base class and this screen
     * share one model instance.
     */
    override fun requireModel(): BaseViewModel = model

    lateinit var binding: ActivitySessionDetailBinding

    /**
     * Set from the session's comments field (1 means enabled) and read only by
     * onCreateOptionsMenu, which is why the observer calls invalidateOptionsMenu after changing
     * it.
     */
    private var enableComments = false
    /**
     * Last rating received from the session; the rate dialog's cancel button puts the bar back to
     * this value after the user touched it.
     */
    var sessionRating = 0.0
    /**
     * Resolves to 0 when the extras or the key are missing, because both the null-safe fallback
     * and getLong's default give 0.
     */
    val eventId by lazy {
        intent?.extras?.getLong("event_id") ?: 0L
    }
    /**
     * A value of 0 means no session was passed; onCreate then skips every load and observer,
     * leaving only the layout and the map.
     */
    val sessionId by lazy {
        intent?.extras?.getLong("session_id") ?: 0L
    }

    /**
     * Picks between a close icon and an up arrow in the toolbar.
     */
    private val isFromNotification by lazy {
        intent?.extras?.getBoolean("from_notification", false) ?: false
    }

    // map related
    private lateinit var gMap: GoogleMap
    /**
     * Becomes true only inside the getMapAsync callback, and guards every use of the lateinit gMap
     * from the session observer.
     */
    private var googleMapReady = false
    /**
     * Lets only the first placement of the pin zoom to level 15; later placements keep the user's
     * zoom and only recentre.
     */
    private var cameraSet = false
    /**
     * Session waiting to be drawn if the map is not ready yet; null when the session hides its
     * map.
     */
    private var mapSession: Session? = null
    /**
     * Kept so onDestroy can dismiss the registration dialog if its delayed auto-dismiss has not
     * run yet.
     */
    private var registrationDialog: MaterialDialog? = null

    /**
     * Current speaker-details stream; replaced whenever the set of speaker ids changes, with its
     * observers removed first.
     */
    private var speakersByIdsLiveData: LiveData<List<Speaker>>? = null
    /**
     * Sorted ids of the last speaker query, used to skip identical re-emissions.
     */
    private var lastSpeakerIds: List<Long> = emptyList()


    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySessionDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.main.applyInsetter(SessionDetailApplyInsetter)

        // MapView needs its own onCreate with the saved state before getMapAsync and the other
        // forwarded lifecycle calls.
        binding.mapView.onCreate(savedInstanceState)
        // The callback may run before or after the session observer; both paths end in
        // updateMapFor, so the pin appears whichever comes first.
        binding.mapView.getMapAsync { map ->
            gMap = map
            googleMapReady = true
            map.uiSettings.isMapToolbarEnabled = false
            mapSession?.let { updateMapFor(it) }
        }

        if (isFromNotification) setHomeAsClose() else setHomeAsUp()

        if (sessionId != 0L) {
            // The progress frame stays visible until the session observer receives a list, empty
            // or not.
            binding.frameLayoutProgress.visibility = View.VISIBLE

            model.fetchSessions(this, eventId)

            model.getSessionImages(this, sessionId).observe(this,
                Observer<List<SessionImage>> { images ->
                    if (images != null) {
                        // Collects one URL per image; with no images the pager keeps its layout
                        // visibility and gets no adapter, e.g. two images give a two-page pager.
                        val urls = ArrayList<String>()
                        for (image in images) {
                            urls.add(image.image)
                        }
                        if (urls.isNotEmpty()) {
                            val pagerAdapter = ImagePagerAdapter(supportFragmentManager, urls)
                            binding.pagerImages.visibility = View.VISIBLE
                            binding.pagerImages.adapter = pagerAdapter
                        }
                    }
                })

            model.getSessionLinks(this, sessionId).observe(this,
                Observer<List<SessionLink>> { links ->
                    if (links != null) {
                        // Each link adds a title line, a URL line and a line holding one space,
                        // e.g. links A and B give "A\nurlA\n \nB\nurlB\n \n"; an empty list sets
                        // the text to an empty string.
                        var linksStr = ""
                        for (link in links) {
                            val title = link.title
                            val url = link.url
                            linksStr += "$title\n$url\n \n"
                        }

                        binding.tvSessionLinks.text = linksStr
                    }
                })

            model.getSessionById(this, sessionId).observe(this,
                Observer<List<Session>> { sessions ->
                    if (sessions != null && sessions.isNotEmpty()) {
                        // Only the first element is used when the query returns more than one
                        // session.
                        val sessionDetail = sessions.first()
                        this.enableComments = sessionDetail.comments == 1
                        binding.rbRate.rating = sessionDetail.rating.toFloat()
                        // canRate controls the rating label and the bar together.
                        binding.tvRate.visibility = if (sessionDetail.canRate) View.VISIBLE else View.GONE
                        binding.rbRate.visibility = if (sessionDetail.canRate) View.VISIBLE else View.GONE
                        binding.btnGoStream.visibility = if (sessionDetail.webinarUrl.isNotBlankOrEmpty()) View.VISIBLE else View.GONE
                        // The question button needs both a live session and the use_ask_a_question
                        // resource flag.
                        binding.askAQuestionButton.visibility =
                            if (sessionDetail.isLive() && resources.getBoolean(R.bool.use_ask_a_question)) View.VISIBLE else View.GONE

                        // The whole registration block runs only when the build enables
                        // use_session_available_places; otherwise those views keep their layout
                        // state.
                        if (resources.getBoolean(R.bool.use_session_available_places)) {
                            // Shown when the user is not yet registered (assistance != 1) and the
                            // session has places at all; enabled only with places left, e.g. 0 of
                            // 30 gives a visible but disabled button.
                            binding.btnRegister.visibility = if (sessionDetail.assistance != 1 && sessionDetail.totalPlaces != 0L) View.VISIBLE else View.GONE
                            binding.btnRegister.isEnabled = sessionDetail.availablePlaces > 0L
                            binding.availablePlaces.text = getString(R.string.available_places, sessionDetail.availablePlaces, sessionDetail.totalPlaces)
                            // The places label follows the button, so it disappears together with
                            // it.
                            binding.availablePlaces.visibility =
                                if (binding.btnRegister.visibility == View.VISIBLE) View.VISIBLE else View.GONE
                        }

                        binding.cvMap.visibility = if (sessionDetail.showMap) View.VISIBLE else View.GONE

                        // Rebuilds the menu so the comments item reflects the enableComments just
                        // read.
                        this.invalidateOptionsMenu()

                        /*
                        * Session Description and general info
                        * */
                        binding.tvSessionName.text = sessionDetail.name
                        binding.wrapperSessionDateShort.visibility = View.VISIBLE

                        // Uses the session's own zone only when useTimezone is set; ZoneId.of
                        // throws on a zone id it cannot parse.
                        val zoneId = if (sessionDetail.useTimezone) ZoneId.of(sessionDetail.timezone) else ZoneId.systemDefault()
                        binding.tvSessionDateRangeShort.text = buildSpannedString {
                            // getDateRange is called for its effect of filling
                            // TimeUtils.dateRangeParts, which the next lines read at indices 0 and
                            // 1, so these calls must stay together and in this order.
                            TimeUtils.getDateRange(sessionDetail.dateFrom, zoneId = zoneId)
                            append(TimeUtils.dateRangeParts[0])
                            val end = TimeUtils.dateRangeParts[1]
                            // The second part goes on its own line at the smaller
                            // long_date_text_size only when it is non-empty.
                            if (end.isNotEmpty()) {
                                append(System.lineSeparator())
                                inSpans(AbsoluteSizeSpan(resources.getDimensionPixelSize(R.dimen.long_date_text_size))) {
                                    append(end)
                                }
                            }
                        }
                        binding.tvSessionTimeShort.text = TimeUtils.timeString(sessionDetail.dateFrom, zoneId = zoneId)
                        binding.tvSessionLocationShort.text = sessionDetail.location
                        sessionRating = sessionDetail.rating

                        binding.cvMap.visibility = if (sessionDetail.showMap) View.VISIBLE else View.GONE
                        // The map is filled in only if getMapAsync has already delivered it.
                        // Otherwise the map-ready callback applies the stored session.
                        mapSession = if (sessionDetail.showMap) sessionDetail else null
                        if (sessionDetail.showMap && googleMapReady) {
                            updateMapFor(sessionDetail)
                        }

                        // Set visibility/text of descriptionTitle
                        val descriptionTitle = sessionDetail.titleDescription
                        // An empty title leaves the view with whatever visibility the layout gave
                        // it.
                        if (descriptionTitle.isNotEmpty()) {
                            binding.tvDescriptionTitle.visibility = View.VISIBLE
                            binding.tvDescriptionTitle.text = descriptionTitle
                        }

                        binding.tvSessionDescription.text = sessionDetail.description
                        // Local to each emission, so a new session emission installs a new
                        // listener with the flag reset to collapsed.
                        var expanded = false
                        binding.ivExpandSessionDescription.setOnClickListener {
                            expanded = !expanded
                            binding.tvSessionDescription.toggle()
                            binding.ivExpandSessionDescription.setImageResource(if (expanded)
                                R.drawable.up_btn else R.drawable.down_btn)
                        }
                        // Re-posts itself until the TextView has a layout, then shows the expand
                        // button only when the text held by the layout differs from the full
                        // description.
                        lateinit var toggleMoreButton: Runnable
                        toggleMoreButton = Runnable {
                            val layout = binding.tvSessionDescription.layout ?: run {
                                binding.tvSessionDescription.post(toggleMoreButton)
                                return@Runnable
                            }
                            binding.ivExpandSessionDescription.visibility =
                                if (layout.text.toString() != sessionDetail.description) View.VISIBLE else View.GONE
                        }
                        binding.tvSessionDescription.post(toggleMoreButton)

                        binding.btnSessionRoute.setOnClickListener {
                            // Uses the coordinates captured from this emission, not mapSession.
                            this.launchMapsDirections(sessionDetail.latitude, sessionDetail.longitude)
                        }

                        // Icon reflects favorite == 1; the click goes through the overlap and
                        // guest checks before anything changes.
                        binding.btnFavSession.setImageResource(if (sessionDetail.favorite == 1) R.drawable.fav_on else R.drawable.fav_off)
                        binding.btnFavSession.setOnClickListener {
                            attemptAddToFavourite(sessionDetail)
                        }

                        binding.btnAddCalendarSession.setOnClickListener {
                            // Session times are multiplied by 1000, so they are treated as seconds
                            // and passed on as milliseconds, e.g. 3600 becomes 3600000.
                            this.addToCalendar(
                                sessionDetail.name,
                                sessionDetail.description,
                                sessionDetail.dateFrom * 1000,
                                sessionDetail.dateTo * 1000
                            )
                        }

                        binding.btnRegister.setOnClickListener {
                            model.confirmSessionRegistration(this, eventId, sessionId)
                        }

                        // Returning true consumes every touch, so the bar never changes its own
                        // rating; releasing the finger opens the dialog with the stored rating,
                        // and performClick keeps click accessibility events.
                        binding.rbRate.setOnTouchListener { v, event ->
                            if (event.action == MotionEvent.ACTION_UP) {
                                showDialogRateSession(this, sessionDetail, sessionDetail.rating.toFloat())
                                v.performClick()
                            }

                            true
                        }

                        binding.btnGoStream.setOnClickListener {
                            val i = Intent(Intent.ACTION_VIEW, Uri.parse(sessionDetail.webinarUrl))
                            startActivity(i)
                        }

                        binding.askAQuestionButton.setOnClickListener {
                            startActivity(QuestionsActivity.starterIntent(this, eventId, sessionId))
                        }

                        // Hides the progress only after all views and handlers are set up.
                        binding.frameLayoutProgress.visibility = View.GONE

                    } else if (sessions != null) {
                        // An empty list also ends loading, but leaves the detail views unfilled.
                        binding.frameLayoutProgress.visibility = View.GONE
                    }
                })

            // Only a true value opens the success dialog; false emissions are ignored.
            model.confirmRegistration.observe(this, Observer { confirmRegistration ->
                if (confirmRegistration) {
                    showDialogSessionRegistration(this)
                }
            })

            val speakerAdapter = SessionSpeakersAdapter()
            binding.recyclerSessionSpeakers.adapter = speakerAdapter
            model.getSessionSpeakers(this, sessionId).observe(this, Observer { sessionSpeakers ->
                if (sessionSpeakers == null) return@Observer
                if (sessionSpeakers.isEmpty()) return@Observer

                // Sorting makes the same speakers in a different order count as unchanged.
                val speakerIds = sessionSpeakers.map { it.speakerId }.sorted()

                // Identical ids skip the query, so repeated emissions do not rebuild the speaker
                // stream.
                if (speakerIds == lastSpeakerIds) return@Observer
                else lastSpeakerIds = speakerIds

                // Removes the old stream's observers before replacing it, so only the latest query
                // feeds the adapter.
                speakersByIdsLiveData?.removeObservers(this)

                speakersByIdsLiveData = model.getSessionSpeakersByIds(
                    this,
                    sessionSpeakers.toMutableList()
                )

                speakersByIdsLiveData?.observe(this, SessionDetailSpeakersObserver(this, speakerAdapter))
            })

            val filesAdapter = SessionFileAdapter()
            binding.recyclerSessionDocuments.adapter = filesAdapter
            // The documents section is only ever shown here; a later empty list neither hides it
            // nor clears the adapter.
            model.getSessionFiles(this, sessionId).observe(this, Observer { sessionFiles ->
                if (sessionFiles != null && sessionFiles.isNotEmpty()) {
                    binding.wrapperDocuments.visibility = View.VISIBLE
                    filesAdapter.submitList(sessionFiles)
                }
            })

            // Comments are requested here but not observed in this activity.
            model.fetchSessionComments(this, eventId, sessionId)

            // File clicks go through SessionDetailFileClick with the adapter so the clicked
            // position can be matched to a file.
            ItemClickSupport.addTo(binding.recyclerSessionDocuments)
                .onItemClick(SessionDetailFileClick(filesAdapter, this))

            model.getSessionSurveys(this, sessionId).observe(this, Observer { surveys ->
                if (surveys != null && surveys.isNotEmpty()) {
                    binding.answerSurveyButton.visibility = View.VISIBLE
                    binding.answerSurveyButton.setOnClickListener {
                        // A single survey opens SurveyActivity directly; several open
                        // SurveysActivity filtered by this session.
                        if (surveys.size == 1) {
                            val survey = surveys.first()
                            startActivity(Intent(this, SurveyActivity::class.java)
                                .putExtra("event_id", eventId)
                                .putExtra("survey_id", survey.id))
                        } else {
                            startActivity(Intent(this, SurveysActivity::class.java)
                                .putExtra("event_id", eventId)
                                .putExtra("session_id", sessionId))
                        }
                    }
                } else {
                    // An empty or null survey list hides the button again.
                    binding.answerSurveyButton.visibility = View.GONE
                }
            })
        }

    }

    /**
     * Must run only after googleMapReady is true, since gMap is lateinit; clearing first leaves a
     * single pin on the map.
     */
    private fun updateMapFor(session: Session) {
        val latLng = LatLng(session.latitude, session.longitude)
        gMap.clear()
        gMap.addMarker(
            MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.mapa_pin))
        )
        // The first placement zooms to street level 15; later calls only move the centre.
        if (!cameraSet) {
            gMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f))
            cameraSet = true
        } else {
            gMap.moveCamera(CameraUpdateFactory.newLatLng(latLng))
        }
    }

    /**
     * Opens the speaker screen with both the speaker id and this activity's event id.
     */
    fun goToSpeaker(id: Long) {
        val b = Bundle()
        b.putLong("speaker_id", id)
        b.putLong("event_id", this.eventId)
        val i = Intent(this, SpeakerDetailActivity::class.java)
        i.putExtras(b)
        startActivity(i)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_session_detail, menu)

        // comments toggle
        menu.findItem(R.id.action_comments)?.isVisible = this.enableComments

        return true
    }

    /**
     * Guests get a snackbar instead of the notes or comments screen; both cases return true to
     * consume the item, and other items (such as home) go to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_notes -> {
                if (this.isGuest()) {
                    this.snackbar("Es necesario iniciar sesi\u00f3n para guardar notas")
                    return true
                }
                val b = Bundle()
                b.putLong("session_id", sessionId)
                val i = Intent(this, NotesActivity::class.java)
                i.putExtras(b)
                startActivity(i)
                return true
            }

            R.id.action_comments -> {
                if (this.isGuest()) {
                    this.snackbar("Es necesario iniciar sesi\u00f3n para comentar")
                    return true
                }
                val b = Bundle()
                b.putLong("session_id", sessionId)
                b.putLong("event_id", eventId)
                val i = Intent(this, CommentsActivity::class.java)
                i.putExtras(b)
                startActivity(i)
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Guests are sent to login; a favourite is removed at once, and a new one first passes the
     * overlap check and then the preference that decides whether a confirmation dialog is shown.
     */
    private fun attemptAddToFavourite(session: Session) {
        if (isGuest()) {
            // Go to login activity
            startActivity(Intent(this, LoginActivity::class.java))

        } else {
            if (session.favorite != 1) {
                // Check if the session overlaps another already in favourites
                val boxStore  = (applicationContext as EventtoApplication).boxStore
                val sessionBox = boxStore.boxFor(Session::class.java)
                // Counts favourites whose range meets this one, endpoints included: with this
                // session at 100–200, a favourite at 200–300 matches because 200 < 201 and 300 >
                // 99. The session itself cannot match, since its favorite is not 1 in this branch.
                val conflictSessionsMatch = sessionBox.query()
                    .less(Session_.dateFrom, session.dateTo + 1)
                    .and()
                    .greater(Session_.dateTo, session.dateFrom - 1)
                    .and()
                    .equal(Session_.favorite, 1L)
                    .build()
                    .count()
                if (conflictSessionsMatch > 0) {
                    showDialogSessionOverlap(this, session)
                } else {
                    // When showDialogAddFavouritesCalendar is false the dialog with the calendar
                    // checkbox is shown; when true the flag is set directly.
                    if (!prefs().showDialogAddFavouritesCalendar) {
                        showDialogAddFavourite(this, session)
                    } else {
                        setSessionFavourite(session)
                    }
                }
            } else {
                // Removing a favourite needs no overlap check, so it toggles straight away.
                setSessionFavourite(session)
            }
        }
    }

    /**
     * The span starts at the length before the name is appended, so only the session name gets the
     * medium font.
     */
    private fun showDialogAddFavourite(context: Context, session: Session) {
        val message =
            SpannableStringBuilder(getString(R.string.session_added_one)).apply {
                val span = CustomTypefaceSpan(context, R.font.gotham_medium)
                val start = length
                append(session.name)
                setSpan(span, start, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                append(getString(R.string.session_added_two))
            }

        val dialog = MaterialDialog(context)
        dialog
            .title(R.string.favourites)
            .message(text = message)
            .cancelOnTouchOutside(false)
            .checkBoxPrompt(R.string.add_always_device_calendar, onToggle = null)
        dialog
            .positiveButton(R.string.accept, click = SessionDetailFavouriteAction(context, this, session))
        dialog.show()
    }

    /**
     * Builds the rating dialog from a custom layout, preset to the session's stored rating.
     */
    private fun showDialogRateSession(context: Context, session: Session, rating: Float) {
        val message =
            SpannableStringBuilder(getString(R.string.what_you_think_session_one)).apply {
                val span = CustomTypefaceSpan(context, R.font.gotham_medium)
                val start = length
                append(session.name)
                setSpan(span, start, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                append("?")
            }

        val dialog = MaterialDialog(context)
        dialog.title(R.string.rate_session)
            .customView(R.layout.dialog_rate_session)
            .cancelOnTouchOutside(false)
            .negativeButton(R.string.cancel)

        // The rating bar is looked up in the custom view, the title through the dialog; both must
        // exist in dialog_rate_session.
        val dialogVisibleLayout = dialog.getCustomView()

        val sessionName = dialog.findViewById<AppCompatTextView>(R.id.tv_rate_session_title)
        val rbRateSession = dialogVisibleLayout.findViewById<RatingBar>(R.id.rating_session)
        rbRateSession.rating = rating
        sessionName.text = message

        dialog.positiveButton(R.string.accept, click = SessionDetailRateAction(rbRateSession, this, session, context))
        // Cancelling puts the screen's bar back to sessionRating.
        dialog.negativeButton(click = {
            binding.rbRate.rating = this.sessionRating.toFloat()
        })
        dialog.show()
    }

    /**
     * Offers to keep both overlapping favourites, which toggles this one on, or not to add it,
     * handled by SessionDetailOverlapDismiss with the dialog.
     */
    private fun showDialogSessionOverlap(context: Context, session: Session) {
        val message =
            SpannableStringBuilder(getString(R.string.session_overlap_one)).apply {
                val span = CustomTypefaceSpan(context, R.font.gotham_medium)
                val start = length
                append(session.name)
                setSpan(span, start, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                append(getString(R.string.session_overlap_two))
            }

        val dialog = MaterialDialog(context)
        dialog.title(R.string.favourites)
            .message(text = message)
        dialog.positiveButton(R.string.keep_both, click = {
            setSessionFavourite(session)
        })
        dialog.negativeButton(R.string.do_not_add, click = SessionDetailOverlapDismiss(dialog))

        dialog.show()
    }

    private fun showDialogSessionRegistration(context: Context) {

        // Main-looper handler, so the delayed dismiss runs on the UI thread.
        val handler = Handler(Looper.getMainLooper())

        val dialog = MaterialDialog(context)
        dialog.title(R.string.success_registration)
            .message(R.string.success_registration_message)
        dialog.autoDismissEnabled

        registrationDialog = dialog
        dialog.show()

        // Dismisses after 2000 ms unless the activity is already destroyed; onDestroy covers the
        // case where it is destroyed first.
        handler.postDelayed({
            if (!isDestroyed) dialog.dismiss()
        }, 2000)
    }

    fun setSessionFavourite(session: Session) {
        // Only 0 becomes 1; any other value becomes 0, e.g. favorite 1 gives 0.
        val newValue = if (session.favorite == 0) 1 else 0

        // The session's own eventId and topic are passed, not the intent's eventId.
        model.setFavourite(this, session.eventId, session.id, newValue, session.topic)
    }

    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onPause() {
        // The map is paused and stopped before super, and started and resumed after it, matching
        // the usual MapView forwarding order.
        binding.mapView.onPause()
        super.onPause()
    }

    override fun onStop() {
        binding.mapView.onStop()
        super.onStop()
    }

    override fun onDestroy() {
        // Also drops the speaker stream's observers and any open registration dialog before the
        // activity goes away.
        binding.mapView.onDestroy()
        speakersByIdsLiveData?.removeObservers(this)
        registrationDialog?.dismiss()
        super.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView.onLowMemory()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets the MapView save its own state into the same bundle passed to its onCreate.
        binding.mapView.onSaveInstanceState(outState)
    }

}
