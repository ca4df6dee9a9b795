/*
 * Writes Transport objects through the ObjectBox native cursor. put reads the fields from the
 * entity, keys them with the property ids cached from Transport_, and spreads them over three
 * collect calls that must run in order. The first call opens the write with PUT_FLAG_FIRST. The
 * last call closes it with PUT_FLAG_COMPLETE and the entity's id, and its result is stored back on
 * the entity. Factory creates this cursor for a transaction.
 */
package mx.com.lormetro.eventtoapp.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class TransportCursor extends Cursor<Transport> {

    private static final Transport_.TransportIdGetter ID_GETTER = Transport_.__ID_GETTER;

    // Property IDs from Transport_ to facilitate lookups
    private static final int __ID_date = Transport_.date.id;
    private static final int __ID_dateTZ = Transport_.dateTZ.id;
    private static final int __ID_departure = Transport_.departure.id;
    private static final int __ID_arrival = Transport_.arrival.id;
    private static final int __ID_timezone = Transport_.timezone.id;
    private static final int __ID_vehicle = Transport_.vehicle.id;
    private static final int __ID_registration = Transport_.registration.id;
    private static final int __ID_latitude = Transport_.latitude.id;
    private static final int __ID_longitude = Transport_.longitude.id;
    private static final int __ID_observationTitle = Transport_.observationTitle.id;
    private static final int __ID_observationDescription = Transport_.observationDescription.id;
    private static final int __ID_eventId = Transport_.eventId.id;

    public TransportCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Transport_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(Transport entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @return the id assigned to the entity
     */
    @Override
    public long put(Transport entity) {
        String departure = entity.getDeparture();
        // A null string maps to property id 0, which makes the collector skip that slot.
        int __id3 = departure != null ? __ID_departure : 0;
        String arrival = entity.getArrival();
        int __id4 = arrival != null ? __ID_arrival : 0;
        String timezone = entity.getTimezone();
        int __id6 = timezone != null ? __ID_timezone : 0;
        String vehicle = entity.getVehicle();
        int __id7 = vehicle != null ? __ID_vehicle : 0;

        // Four strings fill the whole collect400000 call, so the remaining three strings go in the
        // next call.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id3, departure, __id4, arrival,
                __id6, timezone, __id7, vehicle);

        String registration = entity.getRegistration();
        int __id8 = registration != null ? __ID_registration : 0;
        String observationTitle = entity.getObservationTitle();
        int __id10 = observationTitle != null ? __ID_observationTitle : 0;
        String observationDescription = entity.getObservationDescription();
        int __id11 = observationDescription != null ? __ID_observationDescription : 0;

        // In this middle call, flags 0 and id 0 mark it as neither first nor last. It takes the
        // remaining three strings, puts date, dateTZ and eventId in the long slots, and puts
        // latitude in its single double slot. The byte, int and float slots are unused.
        collect313311(cursor, 0, 0,
                __id8, registration,
                __id10, observationTitle,
                __id11, observationDescription,
                0, null,
                __ID_date, entity.getDate(),
                __ID_dateTZ, entity.getDateTZ(),
                __ID_eventId, entity.getEventId(),
                0, 0, 0, 0, 0, 0,
                0, 0.0F,
                __ID_latitude, entity.getLatitude());

        // longitude needs a second double slot, so this closing call exists only to carry it, with
        // every other slot at id 0. It is the only call that passes entity.getId(), and it returns
        // the id the store used.
        long id = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                0, null,
                0, null,
                0, null,
                0, null,
                0, 0,
                0, 0,
                0, 0,
                0, 0, 0, 0, 0, 0,
                0, 0.0F,
                __ID_longitude, entity.getLongitude());
        // Storing the id back lets the next put of this object update the same record.
        entity.setId(id);
        return id;
    }

    static final class Factory implements CursorFactory<Transport> {
        @Override
        public Cursor<Transport> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new TransportCursor(tx, cursor, boxStore);
        }
    }
}
