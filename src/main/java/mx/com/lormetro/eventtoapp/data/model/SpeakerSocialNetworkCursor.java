/*
 * Writes a SpeakerSocialNetwork into the ObjectBox store with one native collect call that both
 * opens and completes the put, then copies the returned id onto the object. Property ids come from
 * SpeakerSocialNetwork_, whose cursor factory creates this cursor.
 */
package mx.com.lormetro.eventtoapp.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class SpeakerSocialNetworkCursor extends Cursor<SpeakerSocialNetwork> {
    private static final SpeakerSocialNetwork_.SpeakerSocialNetworkIdGetter ID_GETTER = SpeakerSocialNetwork_.__ID_GETTER;


    private static final int __ID_speakerId = SpeakerSocialNetwork_.speakerId.id;
    private static final int __ID_eventId = SpeakerSocialNetwork_.eventId.id;
    private static final int __ID_socialNetwork = SpeakerSocialNetwork_.socialNetwork.id;
    private static final int __ID_type = SpeakerSocialNetwork_.type.id;

    public SpeakerSocialNetworkCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SpeakerSocialNetwork_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(SpeakerSocialNetwork entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(SpeakerSocialNetwork entity) {
        String socialNetwork = entity.getSocialNetwork();
        // A null socialNetwork gets slot id 0 and is left out of the record.
        int __id3 = socialNetwork != null ? __ID_socialNetwork : 0;

        // Regular properties.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id3, socialNetwork, 0, null, 0, null, 0, null,
                __ID_speakerId, entity.getSpeakerId(),
                __ID_eventId, entity.getEventId(),
                __ID_type, entity.getType(), 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // The call above puts socialNetwork in the first string slot and speakerId, eventId and
        // type in the three long slots. With an entity id of 0 the store assigns a new id, and
        // setting it here makes a later put update the same record.
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<SpeakerSocialNetwork> {
        public Cursor<SpeakerSocialNetwork> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new SpeakerSocialNetworkCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
