/*
 * Writes PlaceTimeTable objects into an ObjectBox store in one native call: day, open and close as
 * strings and eventId and poiId as longs, keyed by the entity's id. Property ids come from
 * PlaceTimeTable_, and the key the store returns is set back on the entity.
 */
package mx.com.lormetro.eventtoapp.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for entity "PlaceTimeTable".
 */
@SuppressWarnings("unused")
public final class PlaceTimeTableCursor extends Cursor<PlaceTimeTable> {

    private static final PlaceTimeTable_.PlaceTimeTableIdGetter ID_GETTER = PlaceTimeTable_.__ID_GETTER;

    private final static int __ID_day = PlaceTimeTable_.day.id;
    private final static int __ID_open = PlaceTimeTable_.open.id;
    private final static int __ID_close = PlaceTimeTable_.close.id;
    private final static int __ID_eventId = PlaceTimeTable_.eventId.id;
    private final static int __ID_poiId = PlaceTimeTable_.poiId.id;

    public PlaceTimeTableCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PlaceTimeTable_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(PlaceTimeTable entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(PlaceTimeTable entity) {
        // A null string maps to property id 0 so its slot is skipped; with all three set the ids
        // are 2, 3 and 4.
        String day = entity.getDay();
        int __id1 = day != null ? __ID_day : 0;
        String open = entity.getOpen();
        int __id2 = open != null ? __ID_open : 0;
        String close = entity.getClose();
        int __id3 = close != null ? __ID_close : 0;

        // Flag 3 opens and closes the put in this single call, since every field fits the slots;
        // the array slot and spare number slots are passed as 0 and ignored.
        long __assignedId = collect313311(cursor, entity.getId(), 3,
                __id1, day, __id2, open, __id3, close, 0, null,
                __ID_eventId, entity.getEventId(),
                __ID_poiId, entity.getPoiId(),
                0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0);

        // Written back so a new object, once stored, keeps its key and a later put updates it.
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<PlaceTimeTable> {
        @Override
        public Cursor<PlaceTimeTable> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new PlaceTimeTableCursor(tx, cursor, boxStore);
        }
    }
}
