/*
 * Writes GalleryPhoto objects into the ObjectBox store. A single collect call both opens and
 * completes each put, and the returned key is then stored back on the entity. Property ids are
 * read from GalleryPhoto_ when the class loads, and the Factory builds one cursor per transaction.
 */
package mx.com.lormetro.eventtoapp.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for DB entity "GalleryPhoto".
 */
public final class GalleryPhotoCursor extends Cursor<GalleryPhoto> {

    private static final GalleryPhoto_.GalleryPhotoIdGetter ID_GETTER = GalleryPhoto_.__ID_GETTER;

    private final static int __ID_photoUrl = GalleryPhoto_.photoUrl.id;
    private final static int __ID_likesCount = GalleryPhoto_.likesCount.id;
    private final static int __ID_isFavorite = GalleryPhoto_.isFavorite.id;
    private final static int __ID_timestamp = GalleryPhoto_.timestamp.id;
    private final static int __ID_publisherName = GalleryPhoto_.publisherName.id;
    private final static int __ID_eventId = GalleryPhoto_.eventId.id;

    public GalleryPhotoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, GalleryPhoto_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(GalleryPhoto entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(GalleryPhoto entity) {
        String photoUrl = entity.getPhotoUrl();
        // A null string is sent with property id 0, so that slot carries no value. A missing
        // photoUrl, for example, gives __id1 = 0.
        int __id1 = photoUrl != null ? __ID_photoUrl : 0;
        String publisherName = entity.getPublisherName();
        int __id5 = publisherName != null ? __ID_publisherName : 0;

        // Both flags are combined because every field fits in one call. The entity's id is the
        // key, and the result is the stored id. likesCount, timestamp and eventId use the long
        // slots, and isFavorite goes into the first int slot as 1 for true or 0 for false.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, __id1, photoUrl, __id5, publisherName, 0, null, 0, null, __ID_likesCount, entity.getLikesCount(), __ID_timestamp, entity.getTimestamp(), __ID_eventId, entity.getEventId(), __ID_isFavorite, entity.isFavorite() ? 1 : 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // The id is written back so that putting the same object again replaces it instead of
        // adding a copy.
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<GalleryPhoto> {
        @Override
        public Cursor<GalleryPhoto> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new GalleryPhotoCursor(tx, cursor, boxStore);
        }
    }
}
