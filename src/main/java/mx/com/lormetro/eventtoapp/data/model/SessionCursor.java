/*
 * Writes Session objects into ObjectBox by spreading all 29 non-key fields over five native
 * collect calls made on one cursor handle. The first call opens the put, the middle calls add
 * fields with flag 0, and the last call completes the put and returns the assigned id, which is
 * then written back into the entity. Field ids come from Session_, and Factory creates the cursor
 * for each transaction.
 */
package mx.com.lormetro.eventtoapp.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for entity "Session"
 */
public final class SessionCursor extends Cursor<Session> {

private static final Session_.SessionIdGetter ID_GETTER = Session_.__ID_GETTER;

/**
 * Each constant is a property id from Session_; put tags every value with one so the native side
 * knows which field it fills.
 */
private final static int __ID_dateFrom = Session_.dateFrom.id;
private final static int __ID_dateTo = Session_.dateTo.id;
private final static int __ID_name = Session_.name.id;
private final static int __ID_location = Session_.location.id;
private final static int __ID_status = Session_.status.id;
private final static int __ID_address = Session_.address.id;
private final static int __ID_latitude = Session_.latitude.id;
private final static int __ID_longitude = Session_.longitude.id;
private final static int __ID_timezone = Session_.timezone.id;
private final static int __ID_eventId = Session_.eventId.id;
private final static int __ID_dateFromTZ = Session_.dateFromTZ.id;
private final static int __ID_dateToTZ = Session_.dateToTZ.id;
private final static int __ID_topic = Session_.topic.id;
private final static int __ID_notificationsEnabled = Session_.notificationsEnabled.id;
private final static int __ID_category = Session_.category.id;
private final static int __ID_categoryColor = Session_.categoryColor.id;
private final static int __ID_comments = Session_.comments.id;
private final static int __ID_favorite = Session_.favorite.id;
private final static int __ID_description = Session_.description.id;
private final static int __ID_rating = Session_.rating.id;
private final static int __ID_type = Session_.type.id;
private final static int __ID_webinarUrl = Session_.webinarUrl.id;
private final static int __ID_assistance = Session_.assistance.id;
private final static int __ID_showMap = Session_.showMap.id;
private final static int __ID_canRate = Session_.canRate.id;
private final static int __ID_availablePlaces = Session_.availablePlaces.id;
private final static int __ID_totalPlaces = Session_.totalPlaces.id;
private final static int __ID_useTimezone = Session_.useTimezone.id;
private final static int __ID_titleDescription = Session_.titleDescription.id;


public SessionCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, Session_.__INSTANCE, boxStore);
}

@Override
public long getId(Session entity) {
    return ID_GETTER.getId(entity);
}

// Properties are collected over several native calls; only the last one completes the put and assigns the id
@Override
public long put(Session entity) {
    String name = entity.getName();
    // A null string gets id 0 so its slot is skipped and the field stays unset; the same rule
    // applies to each string below.
    int __id10 = name != null ? __ID_name : 0;
    String titleDescription = entity.getTitleDescription();
    int __id38 = titleDescription != null ? __ID_titleDescription : 0;
    String description = entity.getDescription();
    int __id26 = description != null ? __ID_description : 0;
    String address = entity.getAddress();
    int __id11 = address != null ? __ID_address : 0;

    // Strings go four to a collect400000 call, so eight of them fill two calls and webinarUrl goes
    // in the next one. Only this first call carries PUT_FLAG_FIRST.
    collect400000(cursor, 0, PUT_FLAG_FIRST,
            __id10, name, __id38, titleDescription, __id26, description, __id11, address);

    String location = entity.getLocation();
    int __id12 = location != null ? __ID_location : 0;
    String timezone = entity.getTimezone();
    int __id14 = timezone != null ? __ID_timezone : 0;
    String topic = entity.getTopic();
    int __id18 = topic != null ? __ID_topic : 0;
    String categoryColor = entity.getCategoryColor();
    int __id21 = categoryColor != null ? __ID_categoryColor : 0;

    collect400000(cursor, 0, 0,
            __id12, location, __id14, timezone, __id18, topic, __id21, categoryColor);

    String webinarUrl = entity.getWebinarUrl();
    int __id30 = webinarUrl != null ? __ID_webinarUrl : 0;

    // Mixed call: one string and seven numbers, with latitude in the final slot; id 0 marks the
    // empty string and number slots.
    collect313311(cursor, 0, 0, __id30, webinarUrl, 0,null,0,null,0,null,
            __ID_dateFrom, entity.getDateFrom(), __ID_dateFromTZ, entity.getDateFromTZ(), __ID_dateToTZ, entity.getDateToTZ(),
            __ID_status, entity.getStatus(), __ID_favorite, entity.getFavorite(), __ID_type, entity.getType(),
            0, 0, __ID_latitude, entity.getLatitude());

    // Same slot layout for the next batch; notificationsEnabled becomes 1 or 0 because only
    // numeric slots exist for it.
    collect313311(cursor, 0, 0, 0,null,0,null,0,null,0,null,
            __ID_dateTo, entity.getDateTo(), __ID_eventId, entity.getEventId(), __ID_category, entity.getCategory(),
            __ID_comments, entity.getComments(), __ID_assistance, entity.getAssistance(), __ID_notificationsEnabled, entity.getNotificationsEnabled() ? 1 : 0,
            0, 0, __ID_longitude, entity.getLongitude());

    // Completing call: it alone passes the entity's id and PUT_FLAG_COMPLETE, so it must stay
    // last, after every other field has been sent. The three booleans go as 1 or 0, and rating
    // takes the final slot.
    long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE, 0,null,0,null,0,null,0,null,
            __ID_availablePlaces, entity.getAvailablePlaces(), __ID_totalPlaces, entity.getTotalPlaces(),
            __ID_showMap, entity.getShowMap() ? 1 : 0, __ID_canRate, entity.getCanRate() ? 1 : 0,
            __ID_useTimezone, entity.getUseTimezone() ? 1 : 0, 0, 0,
            0, 0, __ID_rating, entity.getRating());

    // Setting the id ties the object to its stored record, so a later put updates that record
    // instead of inserting a new one.
    entity.setId(__assignedId);

    return __assignedId;
}


static final class Factory implements CursorFactory<Session> {
    @Override
    public Cursor<Session> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
        return new SessionCursor(tx, cursorHandle, boxStoreForEntities);
    }
}

}
