/*
 * Saves SponsorSocialNetwork objects with one collect313311 call. The single string property,
 * socialNetwork, goes into the first string slot. sponsorId, eventId and the int type fill the
 * three following numeric slots. The remaining slots get ID 0. The nested Factory supplies cursors
 * to the store, and SponsorSocialNetwork_ supplies the property IDs.
 */
package mx.com.lormetro.eventtoapp.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link SponsorSocialNetwork}.
 */
public final class SponsorSocialNetworkCursor extends Cursor<SponsorSocialNetwork> {

    private static final SponsorSocialNetwork_.SponsorSocialNetworkIdGetter ID_GETTER = SponsorSocialNetwork_.__ID_GETTER;
    private final static int __ID_socialNetwork = SponsorSocialNetwork_.socialNetwork.id;
    private final static int __ID_type = SponsorSocialNetwork_.type.id;
    private final static int __ID_sponsorId = SponsorSocialNetwork_.sponsorId.id;
    private final static int __ID_eventId = SponsorSocialNetwork_.eventId.id;

    public SponsorSocialNetworkCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SponsorSocialNetwork_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(SponsorSocialNetwork entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Writes the entity's properties and stores the ID assigned by ObjectBox back into it.
     * @return The entity's ID, assigned by ObjectBox.
     */
    @Override
    public long put(SponsorSocialNetwork entity) {
        String socialNetwork = entity.getSocialNetwork();
        // A null name becomes ID 0, which leaves socialNetwork unwritten for this object.
        int __id1 = socialNetwork != null ? __ID_socialNetwork : 0;

        // The three unused string-type slots are passed as 0 and null. type is an int but is
        // placed in a long slot after the two long IDs, so it is widened. Primitive properties are
        // always written with their real IDs because they cannot be null.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id1, socialNetwork, 0, null, 0, null, 0, null,
                __ID_sponsorId, entity.getSponsorId(),
                __ID_eventId, entity.getEventId(),
                __ID_type, entity.getType(),
                0,0,0,0,0,0,0,0,0,0);
        // The assigned ID is copied back so that repeated puts update the same stored object.
        entity.setId(__assignedId);
        return __assignedId;
    }

    /**
     * Creates {@link SponsorSocialNetworkCursor} instances.
     */
    static final class Factory implements CursorFactory<SponsorSocialNetwork> {
        @Override
        public Cursor<SponsorSocialNetwork> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new SponsorSocialNetworkCursor(tx, cursor, boxStore);
        }
    }
}
