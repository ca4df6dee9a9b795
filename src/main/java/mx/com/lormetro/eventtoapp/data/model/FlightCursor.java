/*
 * Writes Flight objects into the ObjectBox store. put reads every field through the entity's
 * getters and passes the values to the native cursor in four collect calls, grouped by value type.
 * The first call carries four strings and the second another four. The third carries the last
 * string, the three long dates and the int type. The final call carries eventId and returns the
 * key. The property ids are read from Flight_ once, when the class loads, and the Factory is the
 * object Flight_ exposes so the store can create this cursor for a transaction.
 */
package mx.com.lormetro.eventtoapp.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for DB entity "Flight".
 */
public final class FlightCursor extends Cursor<Flight> {

    /**
     * The same getter instance Flight_ exposes, read directly from its package-private field.
     */
    private static final Flight_.FlightIdGetter ID_GETTER = Flight_.__ID_GETTER;

    /**
     * These are model property ids, not ordinals. For example, dateTZ resolves to 14 although its
     * ordinal is 2; the collect calls tag each value with these ids.
     */
    private final static int __ID_departureDate = Flight_.departureDate.id;
    private final static int __ID_dateTZ = Flight_.dateTZ.id;
    private final static int __ID_arrivalDate = Flight_.arrivalDate.id;
    private final static int __ID_airline = Flight_.airline.id;
    private final static int __ID_flightNumber = Flight_.flightNumber.id;
    private final static int __ID_departureCity = Flight_.departureCity.id;
    private final static int __ID_arrivalCity = Flight_.arrivalCity.id;
    private final static int __ID_type = Flight_.type.id;
    private final static int __ID_timezone = Flight_.timezone.id;
    private final static int __ID_confirmation = Flight_.confirmation.id;
    private final static int __ID_boardingPassUrl = Flight_.boardingPassUrl.id;
    private final static int __ID_observationTitle = Flight_.observationTitle.id;
    private final static int __ID_observationDescription = Flight_.observationDescription.id;
    private final static int __ID_eventId = Flight_.eventId.id;

    public FlightCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Flight_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(Flight entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(Flight entity) {
        String airline = entity.getAirline();
        // A null string is sent with property id 0, the same id as the unused padding slots, so no
        // value is written for it. With no airline, for example, __id5 becomes 0.
        int __id5 = airline != null ? __ID_airline : 0;
        String flightNumber = entity.getFlightNumber();
        int __id6 = flightNumber != null ? __ID_flightNumber : 0;
        String departureCity = entity.getDepartureCity();
        int __id7 = departureCity != null ? __ID_departureCity : 0;
        String arrivalCity = entity.getArrivalCity();
        int __id8 = arrivalCity != null ? __ID_arrivalCity : 0;
        // PUT_FLAG_FIRST opens the put. Its key argument is 0 because only the completing call
        // supplies the key.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id5, airline, __id6, flightNumber, __id7, departureCity, __id8, arrivalCity);
        String timezone = entity.getTimezone();
        int __id9 = timezone != null ? __ID_timezone : 0;
        String confirmation = entity.getConfirmation();
        int __id10 = confirmation != null ? __ID_confirmation : 0;
        String boardingPassUrl = entity.getBoardingPassUrl();
        int __id11 = boardingPassUrl != null ? __ID_boardingPassUrl : 0;
        String observationTitle = entity.getObservationTitle();
        int __id12 = observationTitle != null ? __ID_observationTitle : 0;
        // A middle call has flags 0: it neither starts nor ends the put.
        collect400000(cursor, 0, 0, __id9, timezone, __id10, confirmation, __id11, boardingPassUrl, __id12, observationTitle);
        String observationDescription = entity.getObservationDescription();
        int __id13 = observationDescription != null ? __ID_observationDescription : 0;
        // The call's slots are three strings, one byte array, three longs, three ints, a float and
        // a double. Here only observationDescription, the three dates and type are filled; the
        // rest are padded with 0 or null.
        collect313311(cursor, 0, 0, __id13, observationDescription, 0, null, 0, null, 0, null, __ID_departureDate, entity.getDepartureDate(), __ID_dateTZ, entity.getDateTZ(), __ID_arrivalDate, entity.getArrivalDate(), __ID_type, entity.getType(), 0, 0, 0, 0, 0, 0, 0, 0);
        // PUT_FLAG_COMPLETE ends the sequence, using the entity's id as the key. In ObjectBox an
        // id of 0 causes a new id to be assigned, while a nonzero id replaces the object stored
        // under it.
        long __assignedId = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE, __ID_eventId, entity.getEventId(), 0, 0, 0, 0, 0, 0);
        // The assigned id is written back, so a later put of the same object replaces the stored
        // one instead of adding another.
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<Flight> {
        @Override
        public Cursor<Flight> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new FlightCursor(tx, cursor, boxStore);
        }
    }
}
