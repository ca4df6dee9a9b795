/*
 * Stores EventLink objects with a single native call. The call carries the title, description and
 * url strings plus the event reference, status and order, and put writes the returned key back
 * into the entity. Property ids are cached from EventLink_ at class load.
 */
package mx.com.lormetro.eventtoapp.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "EventLink".
 */
@SuppressWarnings("unused")
public final class EventLinkCursor extends Cursor<EventLink> {

    private final static EventLink_.EventLinkIdGetter ID_GETTER = EventLink_.__ID_GETTER;

    private final static int __ID_title = EventLink_.title.id;
    private final static int __ID_description = EventLink_.description.id;
    private final static int __ID_url = EventLink_.url.id;
    private final static int __ID_status = EventLink_.status.id;
    private final static int __ID_order = EventLink_.order.id;
    private final static int __ID_eventId = EventLink_.eventId.id;

    public EventLinkCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, EventLink_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(EventLink entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an entity into the box.
     *
     * @return The ID of the entity.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final long put(EventLink entity) {
        // Each null string becomes id 0 and is skipped, so a link without a description still
        // stores title and url.
        String title = entity.getTitle();
        int __id1 = title != null ? __ID_title : 0;
        String description = entity.getDescription();
        int __id2 = description != null ? __ID_description : 0;
        String url = entity.getUrl();
        int __id3 = url != null ? __ID_url : 0;

        // Flag 3 begins and ends the put in one call. eventId, status and order take the three
        // long slots, and the byte, int, float and double slots are unused with id 0.
        long __insertedId = collect313311(cursor, entity.getId(), 3,
                __id1, title, __id2, description,
                __id3, url, 0, null, __ID_eventId, entity.getEventId(),
                __ID_status, entity.getStatus(),
                __ID_order, entity.getOrder(),
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0.0);
        // An ID of 0 passed above yields a newly assigned key, which is stored here so later puts
        // update this record.
        entity.setId(__insertedId);
        return __insertedId;
    }

    /**
     * Internal class to be used by generated code.
     */
    static final class Factory implements CursorFactory<EventLink> {
        @Override
        public Cursor<EventLink> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new EventLinkCursor(tx, cursor, boxStore);
        }
    }
}
