/*
 * Writes SessionSpeaker rows, which pair a speakerId with a sessionId, into an ObjectBox store.
 * The store creates instances through the nested Factory named by SessionSpeaker_. Every stored
 * value is a primitive long, so put needs only the long-only collect004000 call, with no null
 * checks. It then copies the assigned id back onto the entity.
 */
package mx.com.lormetro.eventtoapp.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for accessing {@link SessionSpeaker} objects from the underlying ObjectBox database.
 */
public final class SessionSpeakerCursor extends Cursor<SessionSpeaker> {

    static final class Factory implements CursorFactory<SessionSpeaker> {
        @Override
        public Cursor<SessionSpeaker> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new SessionSpeakerCursor(tx, cursor, boxStore);
        }
    }

    private static final SessionSpeaker_.SessionSpeakerIdGetter ID_GETTER = SessionSpeaker_.__ID_GETTER;

    /**
     * These are model property ids from SessionSpeaker_: speakerId is 2 and sessionId is 3.
     */
    private final static int __ID_speakerId = SessionSpeaker_.speakerId.id;
    private final static int __ID_sessionId = SessionSpeaker_.sessionId.id;

    public SessionSpeakerCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SessionSpeaker_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(SessionSpeaker entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(SessionSpeaker entity) {
        // The call has four long slots. speakerId and sessionId fill the first two, and the last
        // two are left as zero pairs. Neither value can be null, so no slot is ever skipped. A
        // getId of 0 lets the store assign the id.
        long __assignedId = collect004000(cursor, entity.getId(), 3,
                __ID_speakerId, entity.getSpeakerId(), __ID_sessionId, entity.getSessionId(), 0, 0, 0, 0);
        // Writing the id back lets a later put of the same object update this row.
        entity.setId(__assignedId);

        return __assignedId;
    }
}
