/*
 * Writes PlaceOfInterest objects into an ObjectBox store. put spreads the entity's fields over
 * three native collect calls on the same cursor handle: the first opens the put, the last closes
 * it with the entity's key, and the store's returned key is written back into the entity. Property
 * ids come from PlaceOfInterest_, and Factory lets that class hand the store a way to build this
 * cursor for a transaction.
 */
package mx.com.lormetro.eventtoapp.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for entity "PlaceOfInterest".
 */
@SuppressWarnings("unused")
public final class PlaceOfInterestCursor extends Cursor<PlaceOfInterest> {

    private static final PlaceOfInterest_.PlaceOfInterestIdGetter ID_GETTER = PlaceOfInterest_.__ID_GETTER;

    /**
     * Property ids cached from PlaceOfInterest_, for example name is 7 and latitude is 4; they
     * tell the native side which column each value belongs to.
     */
    private final static int __ID_pointId = PlaceOfInterest_.pointId.id;
    private final static int __ID_name = PlaceOfInterest_.name.id;
    private final static int __ID_rating = PlaceOfInterest_.rating.id;
    private final static int __ID_category = PlaceOfInterest_.category.id;
    private final static int __ID_phone = PlaceOfInterest_.phone.id;
    private final static int __ID_url = PlaceOfInterest_.url.id;
    private final static int __ID_address = PlaceOfInterest_.address.id;
    private final static int __ID_latitude = PlaceOfInterest_.latitude.id;
    private final static int __ID_longitude = PlaceOfInterest_.longitude.id;
    private final static int __ID_eventId = PlaceOfInterest_.eventId.id;

    public PlaceOfInterestCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PlaceOfInterest_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(PlaceOfInterest entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(PlaceOfInterest entity) {
        // A null string gets property id 0, which leaves its slot unused so nothing is written for
        // it; a null phone gives __id3 = 0, a set one gives 13.
        String name = entity.getName();
        int __id1 = name != null ? __ID_name : 0;
        String category = entity.getCategory();
        int __id2 = category != null ? __ID_category : 0;
        String phone = entity.getPhone();
        int __id3 = phone != null ? __ID_phone : 0;
        String url = entity.getUrl();
        int __id4 = url != null ? __ID_url : 0;

        // Flag 1 opens the put with key 0; the four strings fill every string slot of this call,
        // so address has to travel in the next one.
        collect400000(cursor, 0, 1,
                __id1, name, __id2, category, __id3, phone, __id4, url);

        String address = entity.getAddress();
        int __id5 = address != null ? __ID_address : 0;

        // Middle call, flag 0: address in the first string slot, pointId and eventId in long slots
        // and rating in the double slot; every pair passed as 0 is skipped.
        collect313311(cursor, 0, 0,
                __id5, address, 0, null, 0, null, 0, null,
                __ID_pointId, entity.getPointId(),
                __ID_eventId, entity.getEventId(),
                0, 0, 0, 0, 0, 0, 0, 0,
                0, 0,
                __ID_rating, entity.getRating());

        // Closing call, flag 2, carries the entity's current key and both coordinates in double
        // slots; only this call returns the key the store used.
        long __assignedId = collect002033(cursor, entity.getIdInternal(), 2,
                0, 0, 0, 0, 0, 0, 0, 0,
                0, 0,
                __ID_latitude, entity.getLatitude(),
                __ID_longitude, entity.getLongitude(),
                0, 0);

        // Written back so a later put of the same object updates this record instead of adding
        // another.
        entity.setIdInternal(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<PlaceOfInterest> {
        @Override
        public Cursor<PlaceOfInterest> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new PlaceOfInterestCursor(tx, cursor, boxStore);
        }
    }
}
