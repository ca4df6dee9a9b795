/*
 * Writes Event objects into an ObjectBox store. A transaction builds an EventCursor through the
 * nested Factory. put then spreads the entity's fields over a fixed sequence of native collect
 * calls, each tagged with a property id cached from Event_ when the class loads. getId supplies an
 * entity's key through a shared getter. put writes the key the store returns back into the entity,
 * so callers see the stored ID afterwards. String fields are written only when non-null, and
 * booleans travel as 1 or 0.
 */
package mx.com.lormetro.eventtoapp.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "Event".
 */
@SuppressWarnings("unused")
public final class EventCursor extends Cursor<Event> {

    /**
     * Shared getter, taken from Event_, that getId delegates to for reading the key of an Event.
     */
    private final static Event_.EventIdGetter ID_GETTER = Event_.__ID_GETTER;

    /**
     * Property ids are copied once from Event_'s property descriptors into constants, so put
     * passes plain ints to the native calls instead of looking them up on every write.
     */
    private final static int __ID_name = Event_.name.id;
    private final static int __ID_description = Event_.description.id;
    private final static int __ID_dateFrom = Event_.dateFrom.id;
    private final static int __ID_dateFromTZ = Event_.dateFromTZ.id;
    private final static int __ID_dateTo = Event_.dateTo.id;
    private final static int __ID_dateToTZ = Event_.dateToTZ.id;
    private final static int __ID_state = Event_.state.id;
    private final static int __ID_city = Event_.city.id;
    private final static int __ID_latitude = Event_.latitude.id;
    private final static int __ID_longitude = Event_.longitude.id;
    private final static int __ID_type = Event_.type.id;
    private final static int __ID_status = Event_.status.id;
    private final static int __ID_thumbnail = Event_.thumbnail.id;
    private final static int __ID_url = Event_.url.id;
    private final static int __ID_conventionCenter = Event_.conventionCenter.id;
    private final static int __ID_timezone = Event_.timezone.id;
    private final static int __ID_topic = Event_.topic.id;
    private final static int __ID_notificationsEnabled = Event_.notificationsEnabled.id;
    private final static int __ID_isItineraryFeatureEnabled = Event_.isItineraryFeatureEnabled.id;
    private final static int __ID_isSpeakersFeatureEnabled = Event_.isSpeakersFeatureEnabled.id;
    private final static int __ID_isSponsorsFeatureEnabled = Event_.isSponsorsFeatureEnabled.id;
    private final static int __ID_isFilesFeatureEnabled = Event_.isFilesFeatureEnabled.id;
    private final static int __ID_isLinksFeatureEnabled = Event_.isLinksFeatureEnabled.id;
    private final static int __ID_isTicketsFeatureEnabled = Event_.isTicketsFeatureEnabled.id;
    private final static int __ID_isContactsFeatureEnabled = Event_.isContactsFeatureEnabled.id;
    private final static int __ID_isSurveysFeatureEnabled = Event_.isSurveysFeatureEnabled.id;
    private final static int __ID_isRegionalScoresEnabled = Event_.isRegionalScoresEnabled.id;
    private final static int __ID_isTotalScoresEnabled = Event_.isTotalScoresEnabled.id;
    private final static int __ID_isTriviaFeatureEnabled = Event_.isTriviaFeatureEnabled.id;
    private final static int __ID_isVotesFeatureEnabled = Event_.isVotesFeatureEnabled.id;
    private final static int __ID_isEvaluationsFeatureEnabled = Event_.isEvaluationsFeatureEnabled.id;
    private final static int __ID_isFirstTime = Event_.isFirstTime.id;
    private final static int __ID_showMap = Event_.showMap.id;
    private final static int __ID_order = Event_.order.id;
    private final static int __ID_photosLimit = Event_.photosLimit.id;
    private final static int __ID_remainingPhotos = Event_.remainingPhotos.id;
    private final static int __ID_useTimezone = Event_.useTimezone.id;

    /**
     * Wraps the native cursor handle opened within tx; Event_.__INSTANCE gives the base class this
     * entity's metadata.
     */
    public EventCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Event_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(Event entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an entity into the box.
     * <p>
     * Properties are written in several chunks; only the last call, which carries
     * the entity's ID, completes the put.
     *
     * @return The ID of the entity.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final long put(Event entity) {
        // Each string is paired with an id. A null string gets id 0, the same id the empty padding
        // slots use, so it is left out of the write rather than stored; for example, a null city
        // turns the fourth pair into (0, null).
        String name = entity.getName();
        int __id1 = name != null ? __ID_name : 0;
        String description = entity.getDescription();
        int __id2 = description != null ? __ID_description : 0;
        String state = entity.getState();
        int __id5 = state != null ? __ID_state : 0;
        String city = entity.getCity();
        int __id6 = city != null ? __ID_city : 0;

        // Flag 1 marks the first chunk of the put, and the key argument stays 0 until the final
        // chunk, which carries the real key and flag 2. The calls must run in this order, from the
        // first-flagged one to the completing one.
        collect400000(cursor, 0, 1,
                __id1, name,
                __id2, description,
                __id5, state,
                __id6, city);

        // Second string chunk, flagged 0 as a middle part of the same put.
        String thumbnail = entity.getThumbnail();
        int __id13 = thumbnail != null ? __ID_thumbnail : 0;
        String url = entity.getUrl();
        int __id14 = url != null ? __ID_url : 0;
        String conventionCenter = entity.getConventionCenter();
        int __id15 = conventionCenter != null ? __ID_conventionCenter : 0;
        String timezone = entity.getTimezone();
        int __id16 = timezone != null ? __ID_timezone : 0;

        collect400000(cursor, 0, 0,
                __id13, thumbnail,
                __id14, url,
                __id15, conventionCenter,
                __id16, timezone);

        String topic = entity.getTopic();
        int __id17 = topic != null ? __ID_topic : 0;

        // This mixed call takes topic as its only string and leaves the other three string and
        // byte slots empty. It puts dateFrom, dateFromTZ and dateTo in the long slots and type,
        // status and order in the int slots. It skips the float slot and stores latitude as the
        // double.
        collect313311(cursor, 0, 0,
                __id17, topic,
                0, null, 0, null, 0, null,
                __ID_dateFrom, entity.getDateFrom(),
                __ID_dateFromTZ, entity.getDateFromTZ(),
                __ID_dateTo, entity.getDateTo(),
                __ID_type, entity.getType(),
                __ID_status, entity.getStatus(),
                __ID_order, entity.getOrder(),
                0, 0,
                __ID_latitude, entity.getLatitude());

        // Same slot layout for the next batch: booleans are passed as 1 for true and 0 for false,
        // and longitude takes the double slot.
        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __ID_dateToTZ, entity.getDateToTZ(),
                __ID_photosLimit, entity.getPhotosLimit(),
                __ID_remainingPhotos, entity.getRemainingPhotos(),
                __ID_notificationsEnabled, entity.getNotificationsEnabled() ? 1 : 0,
                __ID_isItineraryFeatureEnabled, entity.isItineraryFeatureEnabled() ? 1 : 0,
                __ID_isSpeakersFeatureEnabled, entity.isSpeakersFeatureEnabled() ? 1 : 0,
                0, 0,
                __ID_longitude, entity.getLongitude());

        // Only numeric flags go here; both the float and the double slot are unused, marked by id
        // 0.
        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __ID_isSponsorsFeatureEnabled, entity.isSponsorsFeatureEnabled() ? 1 : 0,
                __ID_isFilesFeatureEnabled, entity.isFilesFeatureEnabled() ? 1 : 0,
                __ID_isLinksFeatureEnabled, entity.isLinksFeatureEnabled() ? 1 : 0,
                __ID_isTicketsFeatureEnabled, entity.isTicketsFeatureEnabled() ? 1 : 0,
                __ID_isContactsFeatureEnabled, entity.isContactsFeatureEnabled() ? 1 : 0,
                __ID_isSurveysFeatureEnabled, entity.isSurveysFeatureEnabled() ? 1 : 0,
                0, 0,
                0, 0.0);

        // The four-value chunks carry the remaining boolean flags, still as 1 or 0.
        collect004000(cursor, 0, 0,
                __ID_isRegionalScoresEnabled, entity.isRegionalScoresEnabled() ? 1 : 0,
                __ID_isTotalScoresEnabled, entity.isTotalScoresEnabled() ? 1 : 0,
                __ID_isTriviaFeatureEnabled, entity.isTriviaFeatureEnabled() ? 1 : 0,
                __ID_isVotesFeatureEnabled, entity.isVotesFeatureEnabled() ? 1 : 0);

        // The last chunk passes the entity's current ID and flag 2, which completes the put. An ID
        // of 0 makes the store assign a new one, and the returned key is the one the record was
        // stored under.
        long __insertedId = collect004000(cursor, entity.getId(), 2,
                __ID_isEvaluationsFeatureEnabled, entity.isEvaluationsFeatureEnabled() ? 1 : 0,
                __ID_isFirstTime, entity.isFirstTime() ? 1 : 0,
                __ID_showMap, entity.getShowMap() ? 1 : 0,
                __ID_useTimezone, entity.getUseTimezone() ? 1 : 0);
        // Writing the key back means a new Event now holds its assigned ID, so a later put of the
        // same object updates that record instead of inserting another.
        entity.setId(__insertedId);
        return __insertedId;
    }

    /**
     * Internal class to be used by generated code.
     */
    static final class Factory implements CursorFactory<Event> {
        @Override
        public Cursor<Event> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            // Builds a new cursor for each call, around the given transaction and native handle.
            return new EventCursor(tx, cursor, boxStore);
        }
    }
}
