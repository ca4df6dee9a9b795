/*
 * Describes the Session entity to the ObjectBox store: its names, entity id 7, a cursor factory,
 * an id getter and one Property per persisted field. Static fields initialize top to bottom, so
 * the singleton __INSTANCE is built before the Property fields that take it as owner, and
 * __ALL_PROPERTIES is built after every Property it lists. The store and the Session cursor read
 * property ids from here, and queries use the Property fields as typed references to stored
 * fields.
 */
package mx.com.lormetro.eventtoapp.data.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class Session_ implements EntityInfo<Session> {

    public static final String __DB_NAME = "Session";
    public static final int __ENTITY_ID = 7;
    public static final String __ENTITY_NAME = "Session";
    public static final Class<Session> __ENTITY_CLASS = Session.class;
    /**
     * Factory the store calls to open a SessionCursor for each transaction that reads or writes
     * Session objects.
     */
    public static final CursorFactory<Session> __CURSOR_FACTORY = new SessionCursor.Factory();
    static final SessionIdGetter __ID_GETTER = new SessionIdGetter();
    /**
     * Must stay above the Property fields: static initialization runs in text order, and a
     * Property built earlier would receive a null owner.
     */
    public static final Session_ __INSTANCE = new Session_();

    /**
     * Property arguments are the owner, the ordinal (its index in __ALL_PROPERTIES), the property
     * id used by cursors and the schema, the Java type and the field name; the two trailing
     * arguments here mark id as the id property, with the database name "id".
     */
    public static final Property<Session> id = new Property<>(__INSTANCE, 0, 1, long.class,
            "id", true, "id");
    public static final Property<Session> name = new Property<>(__INSTANCE, 1, 2, String.class,
            "name");
    /**
     * Ordinal and id differ for many fields: titleDescription sits at index 2 but has id 20, and
     * dateTo sits at index 13 with id 11. Cursors write values under this id, as SpeakerCursor
     * does with Speaker_, not by position.
     */
    public static final Property<Session> titleDescription = new Property<>(__INSTANCE, 2, 20,
            String.class, "titleDescription");
    public static final Property<Session> description = new Property<>(__INSTANCE, 3, 3,
            String.class, "description");
    public static final Property<Session> address = new Property<>(__INSTANCE, 4, 4, String.class,
            "address");
    public static final Property<Session> latitude = new Property<>(__INSTANCE, 5, 5, double.class, "latitude");
    public static final Property<Session> longitude = new Property<>(__INSTANCE, 6, 6, double.class, "longitude");
    public static final Property<Session> status = new Property<>(__INSTANCE, 7, 7, int.class, "status");
    public static final Property<Session> favorite = new Property<>(__INSTANCE, 8, 8, int.class, "favorite");
    public static final Property<Session> rating = new Property<>(__INSTANCE, 9, 9, double.class, "rating");
    public static final Property<Session> dateFrom = new Property<>(__INSTANCE, 10, 10, long.class, "dateFrom");
    public static final Property<Session> dateFromTZ = new Property<>(__INSTANCE, 11, 18, long.class, "dateFromTZ");
    public static final Property<Session> dateToTZ = new Property<>(__INSTANCE, 12, 19, long.class, "dateToTZ");
    public static final Property<Session> dateTo = new Property<>(__INSTANCE, 13, 11, long.class, "dateTo");
    public static final Property<Session> type = new Property<>(__INSTANCE, 14, 12, int.class, "type");
    public static final Property<Session> location = new Property<>(__INSTANCE, 15, 13,
            String.class, "location");
    public static final Property<Session> timezone = new Property<>(__INSTANCE, 16, 16,
            String.class, "timezone");
    public static final Property<Session> eventId = new Property<>(__INSTANCE, 17, 15, long.class, "eventId");
    public static final Property<Session> topic = new Property<>(__INSTANCE, 18, 21,
            String.class, "topic");
    public static final Property<Session> notificationsEnabled = new Property<>(__INSTANCE, 19, 22,
            boolean.class, "notificationsEnabled");
    public static final Property<Session> category = new Property<>(__INSTANCE, 20, 24,
            long.class, "category");
    public static final Property<Session> categoryColor = new Property<>(__INSTANCE, 21, 33,
            String.class, "categoryColor");
    public static final Property<Session> comments = new Property<>(__INSTANCE, 22, 25, int.class, "comments");
    public static final Property<Session> webinarUrl = new Property<>(__INSTANCE, 23, 26,
            String.class, "webinarUrl");
    public static final Property<Session> assistance = new Property<>(__INSTANCE, 24, 27,
            int.class, "assistance");
    public static final Property<Session> showMap = new Property<>(__INSTANCE, 25, 28, boolean.class, "showMap");
    public static final Property<Session> canRate = new Property<>(__INSTANCE, 26, 29, boolean.class, "canRate");
    public static final Property<Session> availablePlaces = new Property<>(__INSTANCE, 27, 30,
            long.class, "availablePlaces");
    public static final Property<Session> totalPlaces = new Property<>(__INSTANCE, 28, 31,
            long.class, "totalPlaces");
    public static final Property<Session> useTimezone = new Property<>(__INSTANCE, 29, 32, boolean.class, "useTimezone");
    /**
     * Entry order must match each Property's ordinal, from id at 0 to useTimezone at 29, thirty
     * entries in all.
     */
    public static final Property<Session>[] __ALL_PROPERTIES = new Property[]{
            id,
            name,
            titleDescription,
            description,
            address,
            latitude,
            longitude,
            status,
            favorite,
            rating,
            dateFrom,
            dateFromTZ,
            dateToTZ,
            dateTo,
            type,
            location,
            timezone,
            eventId,
            topic,
            notificationsEnabled,
            category,
            categoryColor,
            comments,
            webinarUrl,
            assistance,
            showMap,
            canRate,
            availablePlaces,
            totalPlaces,
            useTimezone
    };
    public static final Property<Session> __ID_PROPERTY = id;

    /**
     * getEntityName and getDbName return literals equal to __ENTITY_NAME and __DB_NAME, so a
     * rename has to change both places.
     */
    @Override
    public String getEntityName() {
        return "Session";
    }

    /**
     * Returns the same 7 as __ENTITY_ID; the two must stay equal.
     */
    @Override
    public int getEntityId() {
        return 7;
    }

    @Override
    public Class<Session> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return "Session";
    }

    @Override
    public Property<Session>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Session> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Session> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Session> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads the key the store uses for a Session; a put treats an id of 0 as a new object that
     * needs an id assigned.
     */
    static final class SessionIdGetter implements IdGetter<Session> {
        @Override
        public long getId(Session object) {
            return object.getId();
        }
    }
}
