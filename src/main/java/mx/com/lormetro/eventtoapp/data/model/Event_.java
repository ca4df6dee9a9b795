/*
 * Describes the Event entity to the ObjectBox store. It holds one Property per stored field, with
 * ordinals 0 through 37, plus the array of all 38, the key property, the entity's model id, its
 * names and class, and the factory for its cursor. The interface methods return the shared static
 * values, so a query built from a field such as Event_.city and a store lookup through
 * getAllProperties refer to the same Property object. Ordinals give each property's position in
 * the array, while the separate model ids identify the property in stored data.
 */
package mx.com.lormetro.eventtoapp.data.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "Event". Can be used for QueryBuilder and for referencing DB names.
 */
public final class Event_ implements EntityInfo<Event> {

    /**
     * All 38 Property fields below pass this object to their constructors, so it has to be
     * initialised before any of them.
     */
    public static final Event_ __INSTANCE = new Event_();

    /**
     * Ordinal 0, model id 1, and flagged as the key with db name "id".
     */
    public static final Property<Event> id =
            new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<Event> name =
            new Property<>(__INSTANCE, 1, 2, String.class, "name");

    public static final Property<Event> description =
            new Property<>(__INSTANCE, 2, 3, String.class, "description");

    /**
     * Here the position and the model id diverge. dateFrom is at ordinal 3 but has model id 16, so
     * anything that writes values must use the id field, not the position in the array.
     */
    public static final Property<Event> dateFrom =
            new Property<>(__INSTANCE, 3, 16, long.class, "dateFrom");

    /**
     * A separate long property with its own model id, 24, kept alongside dateFrom rather than
     * inside it; dateToTZ follows the same pattern with id 25.
     */
    public static final Property<Event> dateFromTZ =
            new Property<>(__INSTANCE, 4, 24, long.class, "dateFromTZ");

    public static final Property<Event> dateTo =
            new Property<>(__INSTANCE, 5, 17, long.class, "dateTo");

    public static final Property<Event> dateToTZ =
            new Property<>(__INSTANCE, 6, 25, long.class, "dateToTZ");

    public static final Property<Event> state =
            new Property<>(__INSTANCE, 7, 6, String.class, "state");

    public static final Property<Event> city =
            new Property<>(__INSTANCE, 8, 7, String.class, "city");

    /**
     * latitude and longitude are the only double properties of the entity.
     */
    public static final Property<Event> latitude =
            new Property<>(__INSTANCE, 9, 8, double.class, "latitude");

    public static final Property<Event> longitude =
            new Property<>(__INSTANCE, 10, 9, double.class, "longitude");

    public static final Property<Event> type =
            new Property<>(__INSTANCE, 11, 10, int.class, "type");

    public static final Property<Event> status =
            new Property<>(__INSTANCE, 12, 11, int.class, "status");

    public static final Property<Event> thumbnail =
            new Property<>(__INSTANCE, 13, 13, String.class, "thumbnail");

    public static final Property<Event> url =
            new Property<>(__INSTANCE, 14, 14, String.class, "url");

    public static final Property<Event> conventionCenter =
            new Property<>(__INSTANCE, 15, 18, String.class, "conventionCenter");

    public static final Property<Event> timezone =
            new Property<>(__INSTANCE, 16, 22, String.class, "timezone");

    public static final Property<Event> topic =
            new Property<>(__INSTANCE, 17, 26, String.class, "topic");

    /**
     * Ordinals 18 to 33 are all boolean properties. Their ordinals run in sequence, but their
     * model ids do not. For example, isItineraryFeatureEnabled has ordinal 19 and id 48, while the
     * next one, isSpeakersFeatureEnabled, has ordinal 20 and id 37.
     */
    public static final Property<Event> notificationsEnabled =
            new Property<>(__INSTANCE, 18, 27, boolean.class, "notificationsEnabled");

    public static final Property<Event> isItineraryFeatureEnabled =
            new Property<>(__INSTANCE, 19, 48, boolean.class, "isItineraryFeatureEnabled");

    public static final Property<Event> isSpeakersFeatureEnabled =
            new Property<>(__INSTANCE, 20, 37, boolean.class, "isSpeakersFeatureEnabled");

    public static final Property<Event> isSponsorsFeatureEnabled =
            new Property<>(__INSTANCE, 21, 38, boolean.class, "isSponsorsFeatureEnabled");

    public static final Property<Event> isFilesFeatureEnabled =
            new Property<>(__INSTANCE, 22, 39, boolean.class, "isFilesFeatureEnabled");

    public static final Property<Event> isLinksFeatureEnabled =
            new Property<>(__INSTANCE, 23, 40, boolean.class, "isLinksFeatureEnabled");

    public static final Property<Event> isTicketsFeatureEnabled =
            new Property<>(__INSTANCE, 24, 43, boolean.class, "isTicketsFeatureEnabled");

    public static final Property<Event> isContactsFeatureEnabled =
            new Property<>(__INSTANCE, 25, 41, boolean.class, "isContactsFeatureEnabled");

    public static final Property<Event> isSurveysFeatureEnabled =
            new Property<>(__INSTANCE, 26, 42, boolean.class, "isSurveysFeatureEnabled");

    public static final Property<Event> isRegionalScoresEnabled =
            new Property<>(__INSTANCE, 27, 52, boolean.class, "isRegionalScoresEnabled");

    public static final Property<Event> isTotalScoresEnabled =
            new Property<>(__INSTANCE, 28, 53, boolean.class, "isTotalScoresEnabled");

    public static final Property<Event> isTriviaFeatureEnabled =
            new Property<>(__INSTANCE, 29, 49, boolean.class, "isTriviaFeatureEnabled");

    public static final Property<Event> isVotesFeatureEnabled =
            new Property<>(__INSTANCE, 30, 50, boolean.class, "isVotesFeatureEnabled");

    public static final Property<Event> isEvaluationsFeatureEnabled =
            new Property<>(__INSTANCE, 31, 51, boolean.class, "isEvaluationsFeatureEnabled");

    public static final Property<Event> isFirstTime =
            new Property<>(__INSTANCE, 32, 31, boolean.class, "isFirstTime");

    public static final Property<Event> showMap =
            new Property<>(__INSTANCE, 33, 32, boolean.class, "showMap");

    /**
     * order, photosLimit and remainingPhotos are int properties with consecutive model ids 44 to
     * 46.
     */
    public static final Property<Event> order =
            new Property<>(__INSTANCE, 34, 44, int.class, "order");

    public static final Property<Event> photosLimit =
            new Property<>(__INSTANCE, 35, 45, int.class, "photosLimit");

    public static final Property<Event> remainingPhotos =
            new Property<>(__INSTANCE, 36, 46, int.class, "remainingPhotos");

    /**
     * Highest ordinal, 37. A new property would take ordinal 38 and also has to be appended to
     * __ALL_PROPERTIES.
     */
    public static final Property<Event> useTimezone =
            new Property<>(__INSTANCE, 37, 47, boolean.class, "useTimezone");

    /**
     * Lists the 38 properties in ordinal order. A field left out here would be missing from
     * getAllProperties even though it is declared above.
     */
    @SuppressWarnings("unchecked")
    public static final Property<Event>[] __ALL_PROPERTIES = new Property[] {
            id,
            name,
            description,
            dateFrom,
            dateFromTZ,
            dateTo,
            dateToTZ,
            state,
            city,
            latitude,
            longitude,
            type,
            status,
            thumbnail,
            url,
            conventionCenter,
            timezone,
            topic,
            notificationsEnabled,
            isItineraryFeatureEnabled,
            isSpeakersFeatureEnabled,
            isSponsorsFeatureEnabled,
            isFilesFeatureEnabled,
            isLinksFeatureEnabled,
            isTicketsFeatureEnabled,
            isContactsFeatureEnabled,
            isSurveysFeatureEnabled,
            isRegionalScoresEnabled,
            isTotalScoresEnabled,
            isTriviaFeatureEnabled,
            isVotesFeatureEnabled,
            isEvaluationsFeatureEnabled,
            isFirstTime,
            showMap,
            order,
            photosLimit,
            remainingPhotos,
            useTimezone
    };

    /**
     * Aliases the id Property rather than creating a second one, so both names compare as the same
     * object.
     */
    public static final Property<Event> __ID_PROPERTY = id;

    /**
     * Model entity id 4. The display name and the db name are both "Event".
     */
    public static final int __ENTITY_ID = 4;
    public static final String __ENTITY_NAME = "Event";
    public static final String __DB_NAME = "Event";
    public static final Class<Event> __ENTITY_CLASS = Event.class;
    /**
     * The store uses this factory to build an EventCursor for each transaction that reads or
     * writes Event objects.
     */
    public static final CursorFactory<Event> __CURSOR_FACTORY = new EventCursor.Factory();
    static final EventIdGetter __ID_GETTER = new EventIdGetter();

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<Event> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Returns the shared static array itself, so any element written into it is seen by every
     * caller.
     */
    @Override
    public Property<Event>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Event> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Event> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Event> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    static final class EventIdGetter implements IdGetter<Event> {
        @Override
        public long getId(Event object) {
            // Reads the key from the object's getId; it does no lookup in the store.
            return object.getId();
        }
    }
}
