package mx.com.lormetro.eventtoapp.ui.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import io.objectbox.Box
import java.time.Instant
import java.time.ZoneId
import java.util.Locale
import mx.com.lormetro.eventtoapp.EventtoApplication
import mx.com.lormetro.eventtoapp.R
import mx.com.lormetro.eventtoapp.data.model.Flight
import mx.com.lormetro.eventtoapp.data.model.Hotel
import mx.com.lormetro.eventtoapp.data.model.Session
import mx.com.lormetro.eventtoapp.data.model.SessionCategory
import mx.com.lormetro.eventtoapp.data.model.SessionCategory_
import mx.com.lormetro.eventtoapp.data.model.SessionSpeaker
import mx.com.lormetro.eventtoapp.data.model.SessionSpeaker_
import mx.com.lormetro.eventtoapp.data.model.Speaker
import mx.com.lormetro.eventtoapp.data.model.Speaker_
import mx.com.lormetro.eventtoapp.data.model.Transport
import mx.com.lormetro.eventtoapp.ui.StickyHeaders
import mx.com.lormetro.eventtoapp.util.TimeUtils
import mx.com.lormetro.eventtoapp.util.glide.GlideApp
import mx.com.lormetro.eventtoapp.util.glide.GrayscaleTransformation
import mx.com.lormetro.eventtoapp.util.inflate
import mx.com.lormetro.eventtoapp.util.isLive
import mx.com.lormetro.eventtoapp.util.isNotBlankOrEmpty
import timber.log.Timber

class AgendaAdapter(
    context: Context,
    private val onSessionClickListener: OnSessionClickListener? = null,
    private val onItineraryClickListener: OnItineraryClickListener? = null,
    private val fromMyItinerary: Boolean = false
) : ListAdapter<Any, RecyclerView.ViewHolder>(DIFF_CALLBACK), StickyHeaders, StickyHeaders.ViewSetup {

    private val sessionSpeakerBox = (context.applicationContext as EventtoApplication).boxStore.boxFor(SessionSpeaker::class.java)
    private val speakerBox = (context.applicationContext as EventtoApplication).boxStore.boxFor(Speaker::class.java)
    private val categoriesBox = (context.applicationContext as EventtoApplication).boxStore.boxFor(SessionCategory::class.java)

    private var stuckHeaderElevation = context.resources.getDimension(R.dimen.card_elevation)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(val item = getItem(position)) {
            is String -> (holder as HeaderViewHolder).bindTo(item)
            is Session -> (holder as SessionViewHolder).bindTo(item)
            else -> (holder as ItineraryViewHolder).bindTo(item)
        }
    }

    override fun isStickyHeader(position: Int) = getItemViewType(position) == VIEW_TYPE_HEADING

    fun submitList(showAllDates: Boolean, agendaList: List<Any>?, commitCallback: Runnable? = null) {
        agendaList?.toMutableList().let {
            super.submitList(if (showAllDates) insertHeaders(it) else it, commitCallback)
        }
    }

    fun findFirstUnfinishedSession(): Int {
        currentList.forEachIndexed { position, item ->
            if(item is Session && item.isLive()){
                return position
            }
        }
        return -1
    }

    private fun insertHeaders(list: List<Any>?): List<Any> {
        val listWithHeaders = mutableListOf<Any>()
        val sections: MutableList<String> = arrayListOf()

        list?.forEach {
            try {
                val date: String = when (it) {
                    is Session -> {
                        if (it.useTimezone){
                            TimeUtils.dateString(
                                it.dateFrom,
                                ZoneId.of(
                                    it.timezone
                                )
                            )
                        }else{
                            TimeUtils.dateString(
                                it.dateFrom,
                                ZoneId.systemDefault()
                            )
                        }
                    }
                    is Flight -> TimeUtils.dateString(
                        it.departureDate,
                        ZoneId.of(
                            it.timezone
                        )
                    )
                    is Hotel -> TimeUtils.dateString(
                        if (it.type == 2) it.checkin else it.checkout,
                        ZoneId.of(
                            it.timezone
                        )
                    )
                    is Transport -> TimeUtils.dateString(
                        it.date,
                        ZoneId.of(
                            it.timezone
                        )
                    )
                    else -> TimeUtils.dateString(
                        Instant.now().epochSecond,
                        ZoneId.systemDefault()
                    )
                }

                if (!sections.contains(date)) {
                    sections.add(date)
                    listWithHeaders.add(date)
                }

                listWithHeaders.add(it)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }

        return listWithHeaders
    }

    override fun setupStickyHeaderView(stickyHeader: View) {
        stickyHeader.translationZ = stuckHeaderElevation
    }

    override fun teardownStickyHeaderView(stickyHeader: View) {
        stickyHeader.translationZ = 0f
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_HEADING -> HeaderViewHolder(parent.inflate(R.layout.item_session_header_date))
            VIEW_TYPE_SESSION -> SessionViewHolder(
                parent.inflate(R.layout.item_session), sessionSpeakerBox, speakerBox, categoriesBox
            ).apply {
                itemView.setOnClickListener {
                    item?.let { item ->
                        onSessionClickListener?.onSessionItemClick(
                            item
                        )
                    }
                }
                btnAddCalendar?.setOnClickListener {
                    item?.let { item ->
                        onSessionClickListener?.onCalendarAddClick(
                            item
                        )
                    }
                }
                btnAddFavourite?.setOnClickListener {
                    item?.let { item ->
                        onSessionClickListener?.onSessionFavoriteClick(
                            item
                        )
                    }
                }
            }
            else -> ItineraryViewHolder(parent.inflate(R.layout.item_itinerary), fromMyItinerary).apply {
                itemView.setOnClickListener {
                    item?.let {
                        onItineraryClickListener?.onItineraryItemClick(
                            it
                        )
                    }
                }
                btnAddCalendar.setOnClickListener {
                    item?.let {
                        onSessionClickListener?.onCalendarAddClick(
                            it
                        )
                    }
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is String -> VIEW_TYPE_HEADING
        is Session -> VIEW_TYPE_SESSION
        is Flight -> VIEW_TYPE_FLIGHT
        is Hotel -> VIEW_TYPE_HOTEL
        is Transport -> VIEW_TYPE_TRANSPORTATION
        else -> throw IllegalArgumentException("Unknown item type")
    }

    interface OnSessionClickListener {
        fun onCalendarAddClick(item: Any)
        fun onSessionFavoriteClick(item: Session)
        fun onSessionItemClick(item: Session)
    }

    interface OnItineraryClickListener {
        fun onItineraryItemClick(item: Any)
    }

    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvHeader: AppCompatTextView = itemView.findViewById(R.id.tv_header)

        fun bindTo(item: String) {
            tvHeader.text = item
        }
    }

    class ItineraryViewHolder(itemView: View, private val fromMyItinerary: Boolean) :
        RecyclerView.ViewHolder(itemView) {

        var item: Any? = null
        private val viewDivider: View = itemView.findViewById(R.id.divider)
        private val tvItineraryName: AppCompatTextView = itemView.findViewById(R.id.tv_itinerary_name)
        private val tvItineraryTime: AppCompatTextView = itemView.findViewById(R.id.tv_itinerary_time)
        private val tvItineraryLocation: AppCompatTextView = itemView.findViewById(R.id.tv_itinerary_location)
        internal val btnAddCalendar: AppCompatImageButton = itemView.findViewById(R.id.btn_add_calendar_itinerary)
        private val btnFavorite: AppCompatImageButton = itemView.findViewById(R.id.btn_fav_itinerary)
        private val ivItineraryType: AppCompatImageView = itemView.findViewById(R.id.iv_itinerary_type)
        private val tvItineraryDescription: AppCompatTextView = itemView.findViewById(R.id.tv_itinerary_detail)
        private val tvItineraryType: AppCompatTextView = itemView.findViewById(R.id.tv_itinerary_type)
        private val noItem: String = itemView.context.getString(R.string.no_item)
        private val flightTypesArray = itemView.context.resources.getStringArray(R.array.flight_types)

        fun bindTo(item: Any) {
            this.item = item

            when (item) {
                is Flight -> {
                    tvItineraryName.text = tvItineraryName.context.getString(
                        R.string.format_flight_cities,
                        item.departureCity, item.arrivalCity
                    )
                    val zoneId = ZoneId.of(item.timezone)
                    tvItineraryTime.text = TimeUtils.timeString(
                        item.departureDate,
                        item.arrivalDate,
                        zoneId
                    )
                    tvItineraryLocation.visibility = if (item.airline.isNotBlankOrEmpty()) View.VISIBLE else View.GONE
                    tvItineraryLocation.text = item.airline
                    ivItineraryType.setImageResource(if (item.type == 1) R.drawable.avion_salida_icon else R.drawable.avion_llegada_icon)
                    tvItineraryDescription.text = if (item.flightNumber.isNotBlankOrEmpty()) (tvItineraryDescription.context.getString(
                        R.string.flight_number_format,
                        item.flightNumber
                    )) else noItem
                    tvItineraryType.text = if (item.type == 1) flightTypesArray[1] else flightTypesArray[2]
                }
                is Hotel -> {
                    tvItineraryName.text = item.name
                    val hotelTime = if (item.type == 2) item.checkin else item.checkout
                    val zoneId = ZoneId.of(item.timezone)
                    tvItineraryTime.text = TimeUtils.timeString(hotelTime, zoneId = zoneId)
                    tvItineraryLocation.visibility = if (item.address.isNotBlankOrEmpty()) View.VISIBLE else View.GONE
                    tvItineraryLocation.text = item.address
                    ivItineraryType.setImageResource(if (item.type == 2) R.drawable.checkin_icon else R.drawable.checkout_icon)
                    tvItineraryDescription.text = itemView.context.getString(R.string.confirmation_format, item.confirmationNumber)
                    tvItineraryType.text = tvItineraryType.context.resources.getStringArray(R.array.hotel_types)[item.type]
                }
                is Transport -> {
                    tvItineraryName.text = tvItineraryName.context.getString(
                        R.string.format_flight_cities,
                        item.departure, item.arrival
                    )
                    val zoneId = ZoneId.of(item.timezone)
                    tvItineraryTime.text = TimeUtils.timeString(item.date, zoneId = zoneId)
                    tvItineraryLocation.visibility = View.GONE
                    ivItineraryType.setImageResource(R.drawable.transporte_icon)
                    tvItineraryDescription.text = if (item.vehicle.isNotBlankOrEmpty()) item.vehicle else noItem
                    tvItineraryType.text = if (item.registration.isNotBlankOrEmpty()) item.registration else noItem
                }
            }

            viewDivider.visibility = View.VISIBLE
            ivItineraryType.visibility = View.VISIBLE
            tvItineraryDescription.visibility = View.VISIBLE
            tvItineraryType.visibility = View.VISIBLE

            if (fromMyItinerary) {
                btnFavorite.visibility = View.GONE
            } else {
                btnFavorite.visibility = View.INVISIBLE
            }
        }
    }

    class SessionViewHolder(
        itemView: View, private val sessionSpeakerBox: Box<SessionSpeaker>,
        private val speakerBox: Box<Speaker>,
        private val categoriesBox: Box<SessionCategory>
    ) : RecyclerView.ViewHolder(itemView) {

        var item: Session? = null
        private val viewCategory : View = itemView.findViewById(R.id.side_color)
        private val tvSessionName: AppCompatTextView = itemView.findViewById(R.id.tv_session_name)
        private val tvSessionTime: AppCompatTextView = itemView.findViewById(R.id.tv_session_time)
        private val tvSessionLocation: AppCompatTextView = itemView.findViewById(R.id.tv_session_location)
        //        Single speaker views
        private val ivSessionSpeaker: AppCompatImageView = itemView.findViewById(R.id.iv_session_speaker)
        private val tvSessionSpeaker: AppCompatTextView = itemView.findViewById(R.id.tv_session_speaker)
        private val tvSessionSpeakerCompany: AppCompatTextView = itemView.findViewById(R.id.tv_session_speaker_company)
        internal val btnAddCalendar: AppCompatImageButton? = itemView.findViewById(R.id.btn_add_calendar_session)
        internal val btnAddFavourite: AppCompatImageButton? = itemView.findViewById(R.id.btn_fav_session)
        //        Multiple speakers views
        private val divider : View = itemView.findViewById(R.id.divider)
        private val ivLive : AppCompatImageView = itemView.findViewById(R.id.iv_live)
        private val clSingleSpeaker: View = itemView.findViewById(R.id.cl_single_speaker)
        private val llSpeakersList: View = itemView.findViewById(R.id.ll_speakers_list)
        private val ivSpeakerOne: AppCompatImageView = itemView.findViewById(R.id.iv_session_speaker_one)
        private val ivSpeakerTwo: AppCompatImageView = itemView.findViewById(R.id.iv_session_speaker_two)
        private val ivSpeakerThree: AppCompatImageView = itemView.findViewById(R.id.iv_session_speaker_three)
        private val ivSpeakerFour: AppCompatImageView = itemView.findViewById(R.id.iv_session_speaker_four)
        private val tvSpeakerCount: AppCompatTextView = itemView.findViewById(R.id.tv_speaker_count)

        fun bindTo(session: Session) {
            val sessionFinished = TimeUtils.sessionHasEnded(
                session.dateTo,
                session.useTimezone,
                session.timezone
            )
            item = session
            tvSessionName.text = session.name
            val zoneId = if (session.useTimezone) ZoneId.of(session.timezone) else ZoneId.systemDefault()
            tvSessionTime.text = TimeUtils.timeString(session.dateFrom, session.dateTo, zoneId)
            tvSessionLocation.text = session.location
            clSingleSpeaker.visibility = View.GONE
            llSpeakersList.visibility = View.GONE
            ivSpeakerOne.visibility = View.GONE
            ivSpeakerTwo.visibility = View.GONE
            ivSpeakerThree.visibility = View.GONE
            ivSpeakerFour.visibility = View.GONE
            tvSpeakerCount.visibility = View.GONE
            btnAddCalendar!!.visibility = if (sessionFinished) View.GONE else View.VISIBLE
            btnAddFavourite!!.visibility = if (sessionFinished) View.GONE else View.VISIBLE

            val sessionSpeakerList = sessionSpeakerBox.query().equal(SessionSpeaker_.sessionId, session.id).build().find()
            val speakersIds = sessionSpeakerList.map { it.speakerId }.toLongArray()
            val speakersList = speakerBox.query().`in`(Speaker_.id, speakersIds).order(Speaker_.order).build().find()

            when {
                speakersList.size == 1 -> {
                    val sessionSpeaker =
                        speakerBox.query().equal(Speaker_.id, speakersList[0].id).build().findFirst()

                    if (sessionSpeaker != null) {
                        divider.visibility = View.VISIBLE
                        clSingleSpeaker.visibility = View.VISIBLE
                        tvSessionSpeaker.visibility = View.VISIBLE
                        tvSessionSpeakerCompany.visibility = View.VISIBLE
                        ivSessionSpeaker.visibility = View.VISIBLE
                        tvSessionSpeaker.text = tvSessionSpeaker.context.getString(
                            R.string.format_space, sessionSpeaker.name, sessionSpeaker.lastName
                        )
                        if (sessionFinished) {
                            GlideApp.with(itemView).load(sessionSpeaker.photo)
                                .error(R.drawable.ic_speaker_default).transform(
                                    CircleCrop(), GrayscaleTransformation()
                                ).into(ivSessionSpeaker)
                        } else {
                            GlideApp.with(itemView).load(sessionSpeaker.photo)
                                .error(R.drawable.ic_speaker_default).circleCrop().into(ivSessionSpeaker)
                        }

                        tvSessionSpeakerCompany.text = sessionSpeaker.company
                    }
                }
                speakersList.size > 1 -> {
                    divider.visibility = View.VISIBLE
                    llSpeakersList.visibility = View.VISIBLE
                    ivSpeakerOne.visibility = View.VISIBLE
                    ivSpeakerTwo.visibility = if (speakersList.size >= 2) View.VISIBLE else View.GONE
                    ivSpeakerThree.visibility = if (speakersList.size >= 3) View.VISIBLE else View.GONE

                    val first = speakersList[0]
                    if (sessionFinished) {
                        GlideApp.with(itemView).load(first.photo).error(R.drawable.ic_speaker_default)
                            .transform(CircleCrop(), GrayscaleTransformation()).into(ivSpeakerOne)
                    } else {
                        GlideApp.with(itemView).load(first.photo).error(R.drawable.ic_speaker_default).circleCrop()
                            .into(ivSpeakerOne)
                    }

                    val second = speakersList[1]
                    if (sessionFinished) {
                        GlideApp.with(itemView).load(second.photo).error(R.drawable.ic_speaker_default)
                            .transform(CircleCrop(), GrayscaleTransformation()).into(ivSpeakerTwo)
                    } else {
                        GlideApp.with(itemView).load(second.photo).error(R.drawable.ic_speaker_default).circleCrop()
                            .into(ivSpeakerTwo)
                    }

                    if (speakersList.size > 2) {
                        val sessionSpeaker = speakersList[2]
                        if (sessionFinished) {
                            GlideApp.with(itemView).load(sessionSpeaker.photo)
                                .error(R.drawable.ic_speaker_default).transform(
                                    CircleCrop(), GrayscaleTransformation()
                                ).into(ivSpeakerThree)
                        } else {
                            GlideApp.with(itemView).load(sessionSpeaker.photo)
                                .error(R.drawable.ic_speaker_default).circleCrop().into(ivSpeakerThree)
                        }
                    }

                    if (speakersList.size >= 4) {
                        ivSpeakerFour.visibility = View.VISIBLE
                        val sessionSpeaker = speakersList[3]
                        if (sessionFinished) {
                            GlideApp.with(itemView).load(sessionSpeaker.photo)
                                .error(R.drawable.ic_speaker_default).transform(
                                    CircleCrop(), GrayscaleTransformation()
                                ).into(ivSpeakerFour)
                        } else {
                            GlideApp.with(itemView).load(sessionSpeaker.photo)
                                .error(R.drawable.ic_speaker_default).circleCrop().into(ivSpeakerFour)
                        }
                        if (speakersList.size > 4) {
                            tvSpeakerCount.visibility = View.VISIBLE
                            tvSpeakerCount.text = itemView.context.getString(R.string.format_more_speakers, speakersList.size - 4)
                        }
                    }
                }
                else -> {
                    divider.visibility = View.INVISIBLE
                    tvSessionSpeaker.visibility = View.GONE
                    tvSessionSpeakerCompany.visibility = View.GONE
                    ivSessionSpeaker.visibility = View.GONE
                }
            }

            if (session.isLive()) {
                ivLive.visibility = View.VISIBLE
                ivLive.setBackgroundResource(R.drawable.animation_live)
                val frameAnimation = ivLive.background as AnimationDrawable?
                frameAnimation?.start()
            } else {
                ivLive.visibility = View.GONE
            }

            val category = categoriesBox.query().equal(SessionCategory_.categoryId, session.category).build().findFirst()
            btnAddFavourite.setImageResource(if (session.favorite == 0) R.drawable.fav_off else R.drawable.fav_on)

            if (sessionFinished) {
                viewCategory.setBackgroundColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.item_session_left_color
                    )
                )
                tvSessionName.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.item_session_left_color
                    )
                )
                tvSessionTime.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.item_session_left_color
                    )
                )
                tvSessionLocation.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.item_session_left_color
                    )
                )
            } else {
                val color = when {
                    session.categoryColor.isNotBlank() -> Color.parseColor(
                        session.categoryColor
                    )
                    category?.color != null && category.color.isNotBlank() && category.color.lowercase(
                        Locale.ROOT
                    ) != "#cccccc" -> Color.parseColor(category.color)
                    else -> ContextCompat.getColor(itemView.context, R.color.item_session_left_color)
                }
                viewCategory.setBackgroundColor(color)
                tvSessionName.setTextColor(ContextCompat.getColor(itemView.context, R.color.text_primary))
                tvSessionTime.setTextColor(ContextCompat.getColor(itemView.context, R.color.text_primary))
                tvSessionLocation.setTextColor(ContextCompat.getColor(itemView.context, R.color.text_primary))
            }
        }
    }

    companion object {

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Any>() {
            override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = when {
                oldItem is String && newItem is String -> oldItem == newItem
                oldItem is Session && newItem is Session -> oldItem.id == newItem.id
                oldItem is Flight && newItem is Flight -> oldItem.id == newItem.id
                oldItem is Hotel && newItem is Hotel -> oldItem.id == newItem.id
                oldItem is Transport && newItem is Transport -> oldItem.id == newItem.id
                else -> false
            }

            override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = when {
                oldItem is Session && newItem is Session -> false
                oldItem is Flight && newItem is Flight -> oldItem == newItem
                oldItem is Hotel && newItem is Hotel -> oldItem == newItem
                oldItem is Transport && newItem is Transport -> oldItem == newItem
                else -> oldItem == newItem
            }
        }

        private const val VIEW_TYPE_HEADING = 0
        private const val VIEW_TYPE_SESSION = 1
        private const val VIEW_TYPE_FLIGHT = 2
        private const val VIEW_TYPE_HOTEL = 3
        private const val VIEW_TYPE_TRANSPORTATION = 4
    }

}
