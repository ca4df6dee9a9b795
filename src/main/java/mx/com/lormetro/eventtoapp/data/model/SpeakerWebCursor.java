/*
 * Writes a SpeakerWeb into the ObjectBox store in one native collect call that opens and completes
 * the put, then sets the returned id on the object.
 */
package mx.com.lormetro.eventtoapp.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class SpeakerWebCursor extends Cursor<SpeakerWeb> {
    private static final SpeakerWeb_.SpeakerWebIdGetter ID_GETTER = SpeakerWeb_.__ID_GETTER;


    private static final int __ID_url = SpeakerWeb_.url.id;
    private static final int __ID_speakerId = SpeakerWeb_.speakerId.id;
    private static final int __ID_eventId = SpeakerWeb_.eventId.id;

    public SpeakerWebCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SpeakerWeb_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(SpeakerWeb entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(SpeakerWeb entity) {
        String url = entity.getUrl();
        // A null url gets slot id 0 and is not stored.
        int __id1 = url != null ? __ID_url : 0;

        // Regular properties.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id1, url, 0, null, 0, null, 0, null,
                __ID_speakerId, entity.getSpeakerId(),
                __ID_eventId, entity.getEventId(),
                0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // In the call above, url fills the first string slot and speakerId and eventId fill the
        // first two long slots, and every other slot has id 0. The returned id is the existing
        // key, or a new one when the object's id was 0.
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<SpeakerWeb> {
        public Cursor<SpeakerWeb> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new SpeakerWebCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
