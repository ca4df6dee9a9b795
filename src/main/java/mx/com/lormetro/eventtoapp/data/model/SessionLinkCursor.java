/*
 * Writes SessionLink objects (title, url, sessionId) into an ObjectBox store and reads back their
 * ids. The store creates instances through the nested Factory, which SessionLink_ returns as its
 * cursor factory. put maps each null string to an empty slot, sends everything in one native
 * collect call and stores the returned id on the entity.
 */
package mx.com.lormetro.eventtoapp.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for accessing {@link SessionLink} objects from the underlying ObjectBox database.
 */
public final class SessionLinkCursor extends Cursor<SessionLink> {

    static final class Factory implements CursorFactory<SessionLink> {
        @Override
        public Cursor<SessionLink> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new SessionLinkCursor(tx, cursor, boxStore);
        }
    }

    private static final SessionLink_.SessionLinkIdGetter ID_GETTER = SessionLink_.__ID_GETTER;

    /**
     * These are model property ids taken from SessionLink_, so title resolves to 2 and url to 3.
     */
    private final static int __ID_title = SessionLink_.title.id;
    private final static int __ID_url = SessionLink_.url.id;
    private final static int __ID_sessionId = SessionLink_.sessionId.id;

    public SessionLinkCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SessionLink_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(SessionLink entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(SessionLink entity) {
        String title = entity.getTitle();
        // A null title or url gets property id 0, so that string slot carries nothing. For
        // example, a link with a null url writes only title and sessionId.
        int __id1 = title != null ? __ID_title : 0;
        String url = entity.getUrl();
        int __id2 = url != null ? __ID_url : 0;

        // Two of the three string slots are used, along with the first long slot. The remaining
        // pairs stay zero or null. An id of 0 from getId lets the store assign one.
        long __assignedId = collect313311(cursor, entity.getId(), 3,
                __id1, title, __id2, url, 0, null, 0, null,
                __ID_sessionId, entity.getSessionId(), 0, 0L, 0, 0L,
                0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // Storing the assigned id on the object makes the next put update this record and not
        // insert a new one.
        entity.setId(__assignedId);

        return __assignedId;
    }
}
