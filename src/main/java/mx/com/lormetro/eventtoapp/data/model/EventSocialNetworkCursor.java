/*
 * Stores EventSocialNetwork objects in one native call carrying the socialNetwork string, the
 * event reference and the type. The ids come from EventSocialNetwork_, and put writes the returned
 * key back into the entity.
 */
package mx.com.lormetro.eventtoapp.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "EventSocialNetwork".
 */
@SuppressWarnings("unused")
public final class EventSocialNetworkCursor extends Cursor<EventSocialNetwork> {

    private final static EventSocialNetwork_.EventSocialNetworkIdGetter ID_GETTER = EventSocialNetwork_.__ID_GETTER;

    private final static int __ID_eventId = EventSocialNetwork_.eventId.id;
    private final static int __ID_socialNetwork = EventSocialNetwork_.socialNetwork.id;
    private final static int __ID_type = EventSocialNetwork_.type.id;

    public EventSocialNetworkCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, EventSocialNetwork_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(EventSocialNetwork entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an entity into the box.
     *
     * @return The ID of the entity.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final long put(EventSocialNetwork entity) {
        // A null socialNetwork gets id 0 and is left unwritten; eventId and type are always
        // written.
        String socialNetwork = entity.getSocialNetwork();
        int __id2 = socialNetwork != null ? __ID_socialNetwork : 0;

        // Flag 3 makes this the first and final chunk. eventId and type take the first two long
        // slots, and every remaining slot has id 0. The current ID is the key, and 0 asks the
        // store for a new one.
        long __insertedId = collect313311(cursor, entity.getId(), 3,
                __id2, socialNetwork, 0, null, 0, null, 0, null,
                __ID_eventId, entity.getEventId(),
                __ID_type, entity.getType(),
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0.0);
        // Keeps the stored key on the object so repeated puts update the same record.
        entity.setId(__insertedId);
        return __insertedId;
    }

    /**
     * Internal class to be used by generated code.
     */
    static final class Factory implements CursorFactory<EventSocialNetwork> {
        @Override
        public Cursor<EventSocialNetwork> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new EventSocialNetworkCursor(tx, cursor, boxStore);
        }
    }
}
