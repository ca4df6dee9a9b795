/*
 * Writes SessionImage objects into an ObjectBox store and reads back their ids. The store creates
 * instances through the nested Factory, which SessionImage_ exposes as its cursor factory. put
 * packs the image string and sessionId into one native collect call, then copies the returned id
 * onto the entity.
 */
package mx.com.lormetro.eventtoapp.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for accessing {@link SessionImage} objects from the underlying ObjectBox database.
 */
public final class SessionImageCursor extends Cursor<SessionImage> {

    /**
     * The store reaches this factory through SessionImage_.getCursorFactory. It binds each new
     * cursor to the given transaction and native cursor handle.
     */
    static final class Factory implements CursorFactory<SessionImage> {
        @Override
        public Cursor<SessionImage> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new SessionImageCursor(tx, cursor, boxStore);
        }
    }

    private static final SessionImage_.SessionImageIdGetter ID_GETTER = SessionImage_.__ID_GETTER;

    /**
     * These hold model property ids, read once from SessionImage_ when this class loads. They are
     * not the positions in __ALL_PROPERTIES.
     */
    private final static int __ID_image = SessionImage_.image.id;
    private final static int __ID_sessionId = SessionImage_.sessionId.id;

    public SessionImageCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SessionImage_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(SessionImage entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(SessionImage entity) {
        String image = entity.getImage();
        // A null image gets property id 0. That leaves the string slot empty, so nothing is
        // written for image.
        int __id1 = image != null ? __ID_image : 0;

        // Arguments come as property-id/value pairs grouped by type: three string slots, one
        // byte-array slot, three long slots, three int slots, one float slot and one double slot.
        // Only the first string slot and the first long slot are filled here. An entity id of 0
        // lets the store pick a new id.
        long __assignedId = collect313311(cursor, entity.getId(), 3,
                __id1, image, 0, null, 0, null, 0, null, __ID_sessionId, entity.getSessionId(),
                0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // Writing the id back means a later put of the same object updates this record instead of
        // adding a second one.
        entity.setId(__assignedId);

        return __assignedId;
    }
}
