/*
 * Stores EventImage objects in one native call. put sends the image string and the event
 * reference, tagged with ids from EventImage_, and copies the key the store returns into the
 * entity.
 */
package mx.com.lormetro.eventtoapp.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "EventImage".
 */
@SuppressWarnings("unused")
public final class EventImageCursor extends Cursor<EventImage> {

    private final static EventImage_.EventImageIdGetter ID_GETTER = EventImage_.__ID_GETTER;

    private final static int __ID_image = EventImage_.image.id;
    private final static int __ID_eventId = EventImage_.eventId.id;

    public EventImageCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, EventImage_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(EventImage entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an entity into the box.
     *
     * @return The ID of the entity.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final long put(EventImage entity) {
        // A null image gets id 0 and is not written, while eventId is always written.
        String image = entity.getImage();
        int __id1 = image != null ? __ID_image : 0;

        // Flag 3 starts and completes the put in a single call. Only the first string slot and the
        // first long slot are used, and every other slot carries id 0. The entity's current ID is
        // the key, and 0 gets a new one.
        long __insertedId = collect313311(cursor, entity.getId(), 3,
                __id1, image, 0, null, 0, null, 0, null,
                __ID_eventId, entity.getEventId(), 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0.0);
        // Keeps the assigned key on the object so a later put updates the same record.
        entity.setId(__insertedId);
        return __insertedId;
    }

    /**
     * Internal class to be used by generated code.
     */
    static final class Factory implements CursorFactory<EventImage> {
        @Override
        public Cursor<EventImage> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new EventImageCursor(tx, cursor, boxStore);
        }
    }
}
