/*
 * Describes the Flight entity to the ObjectBox store. It holds one Property per stored field with
 * ordinals 0 to 14, the array of all 15, the key property, the model entity id, names, class and
 * cursor factory. FlightCursor reads the model ids of these Property fields and this class's id
 * getter when it writes, and the interface methods hand the same static objects to the store.
 * Ordinals follow field order, but the model ids are numbered independently, which is why
 * FlightCursor looks up each id instead of counting positions.
 */
package mx.com.lormetro.eventtoapp.data.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "Flight". Can be used for QueryBuilder and for referencing DB names.
 */
public final class Flight_ implements EntityInfo<Flight> {

    /**
     * Every Property below receives this instance, so it must be initialised before them, or they
     * would reference null.
     */
    public static final Flight_ __INSTANCE = new Flight_();

    /**
     * Ordinal 0 and model id 1, with the true flag and "id" db name marking it as the key.
     */
    public static final Property<Flight> id =
            new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<Flight> departureDate =
            new Property<>(__INSTANCE, 1, 2, long.class, "departureDate");

    /**
     * Ordinal 2 but model id 14. FlightCursor writes dateTZ under 14 in its long slots, next to
     * departureDate (id 2) and arrivalDate (id 3).
     */
    public static final Property<Flight> dateTZ =
            new Property<>(__INSTANCE, 2, 14, long.class, "dateTZ");

    public static final Property<Flight> arrivalDate =
            new Property<>(__INSTANCE, 3, 3, long.class, "arrivalDate");

    /**
     * airline through arrivalCity are the four strings FlightCursor sends together in its first
     * collect call.
     */
    public static final Property<Flight> airline =
            new Property<>(__INSTANCE, 4, 4, String.class, "airline");

    public static final Property<Flight> flightNumber =
            new Property<>(__INSTANCE, 5, 5, String.class, "flightNumber");

    public static final Property<Flight> departureCity =
            new Property<>(__INSTANCE, 6, 6, String.class, "departureCity");

    public static final Property<Flight> arrivalCity =
            new Property<>(__INSTANCE, 7, 7, String.class, "arrivalCity");

    public static final Property<Flight> type =
            new Property<>(__INSTANCE, 8, 8, int.class, "type");

    public static final Property<Flight> timezone =
            new Property<>(__INSTANCE, 9, 9, String.class, "timezone");

    /**
     * Ordinal and id swap order here. confirmation is ordinal 10 with id 13, while
     * observationTitle, two places later, has id 10.
     */
    public static final Property<Flight> confirmation =
            new Property<>(__INSTANCE, 10, 13, String.class, "confirmation");

    public static final Property<Flight> boardingPassUrl =
            new Property<>(__INSTANCE, 11, 15, String.class, "boardingPassUrl");

    public static final Property<Flight> observationTitle =
            new Property<>(__INSTANCE, 12, 10, String.class, "observationTitle");

    public static final Property<Flight> observationDescription =
            new Property<>(__INSTANCE, 13, 11, String.class, "observationDescription");

    /**
     * The last ordinal, 14. FlightCursor writes eventId alone in the call that completes the put.
     */
    public static final Property<Flight> eventId =
            new Property<>(__INSTANCE, 14, 12, long.class, "eventId");

    /**
     * The 15 properties in ordinal order. A new field has to be appended here as well as declared.
     */
    @SuppressWarnings("unchecked")
    public static final Property<Flight>[] __ALL_PROPERTIES = new Property[] {
            id,
            departureDate,
            dateTZ,
            arrivalDate,
            airline,
            flightNumber,
            departureCity,
            arrivalCity,
            type,
            timezone,
            confirmation,
            boardingPassUrl,
            observationTitle,
            observationDescription,
            eventId
    };

    public static final Property<Flight> __ID_PROPERTY = id;

    /**
     * Model entity id 14. The display name and db name are both "Flight".
     */
    public static final int __ENTITY_ID = 14;
    public static final String __ENTITY_NAME = "Flight";
    public static final String __DB_NAME = "Flight";
    public static final Class<Flight> __ENTITY_CLASS = Flight.class;
    /**
     * The store calls this factory to build a FlightCursor bound to a transaction. Each such
     * cursor is tied back to __INSTANCE.
     */
    public static final CursorFactory<Flight> __CURSOR_FACTORY = new FlightCursor.Factory();
    /**
     * Package-private so FlightCursor can cache it directly as its own ID_GETTER.
     */
    static final FlightIdGetter __ID_GETTER = new FlightIdGetter();

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<Flight> getEntityClass() {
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

    @Override
    public Property<Flight>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Flight> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Flight> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Flight> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    static final class FlightIdGetter implements IdGetter<Flight> {
        @Override
        public long getId(Flight object) {
            // Reads the key from the object's getId; it does no lookup in the store.
            return object.getId();
        }
    }
}
