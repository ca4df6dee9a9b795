/*
 * Stores EventFile objects. put writes the four string fields in a first chunk flagged 1. It then
 * sends the event reference, order and status with the entity's ID in a completing chunk flagged
 * 2, and copies the returned key back into the entity. Property ids come from EventFile_, which
 * also holds the id getter and the factory that builds this cursor.
 */
package mx.com.lormetro.eventtoapp.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "EventFile".
 */
@SuppressWarnings("unused")
public final class EventFileCursor extends Cursor<EventFile> {

    /**
     * The same getter instance EventFile_ exposes as __ID_GETTER; getId delegates to it.
     */
    private final static EventFile_.EventFileIdGetter ID_GETTER = EventFile_.__ID_GETTER;

    private final static int __ID_name = EventFile_.name.id;
    private final static int __ID_category = EventFile_.category.id;
    private final static int __ID_type = EventFile_.type.id;
    private final static int __ID_fileURL = EventFile_.fileURL.id;
    private final static int __ID_order = EventFile_.order.id;
    private final static int __ID_status = EventFile_.status.id;
    private final static int __ID_eventId = EventFile_.eventId.id;

    public EventFileCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, EventFile_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(EventFile entity) {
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
    public final long put(EventFile entity) {
        // Null strings get id 0 and are skipped, so a file with no category writes only name, type
        // and fileURL.
        String name = entity.getName();
        int __id1 = name != null ? __ID_name : 0;
        String category = entity.getCategory();
        int __id2 = category != null ? __ID_category : 0;
        String type = entity.getType();
        int __id3 = type != null ? __ID_type : 0;
        String fileURL = entity.getFileURL();
        int __id4 = fileURL != null ? __ID_fileURL : 0;

        collect400000(cursor, 0, 1,
                __id1, name, __id2, category,
                __id3, type, __id4, fileURL);

        // eventId, order and status fill three of the four value slots, and the fourth is unused.
        // Passing the current ID with flag 2 completes the put, and an ID of 0 there yields a
        // newly assigned key.
        long __insertedId = collect004000(cursor, entity.getId(), 2,
                __ID_eventId, entity.getEventId(),
                __ID_order, entity.getOrder(),
                __ID_status, entity.getStatus(),
                0, 0);
        // Stores the key on the object so it reflects the saved record.
        entity.setId(__insertedId);
        return __insertedId;
    }

    /**
     * Internal class to be used by generated code.
     */
    static final class Factory implements CursorFactory<EventFile> {
        @Override
        public Cursor<EventFile> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new EventFileCursor(tx, cursor, boxStore);
        }
    }
}
