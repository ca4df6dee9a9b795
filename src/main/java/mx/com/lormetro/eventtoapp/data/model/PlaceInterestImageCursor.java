/*
 * Writes PlaceInterestImage objects into an ObjectBox store. The Factory creates a cursor bound to
 * a transaction, and put sends the image text and two long fields in one collect call, then writes
 * the assigned id back into the object.
 */
package mx.com.lormetro.eventtoapp.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for entity "PlaceInterestImage". Do not touch directly, see {@link PlaceInterestImageCursor.Factory}.
 */
public final class PlaceInterestImageCursor extends Cursor<PlaceInterestImage> {

static final class Factory implements CursorFactory<PlaceInterestImage> {
    @Override
    public Cursor<PlaceInterestImage> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
      return new PlaceInterestImageCursor(tx, cursorHandle, boxStoreForEntities);
    }
}

  private static final PlaceInterestImage_.PlaceInterestImageIdGetter ID_GETTER =
      PlaceInterestImage_.__ID_GETTER;

  private final static int __ID_image = PlaceInterestImage_.image.id;
  private final static int __ID_eventId = PlaceInterestImage_.eventId.id;
  private final static int __ID_poiId = PlaceInterestImage_.poiId.id;

  public PlaceInterestImageCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, PlaceInterestImage_.__INSTANCE, boxStore);
  }

  @Override
  public long getId(PlaceInterestImage entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public long put(PlaceInterestImage entity) {
    String image = entity.getImage();
    // Id 0 makes the collect call skip the slot, so a null image is not stored.
    int __id1 = image != null ? __ID_image : 0;

    // Flag 3 makes this single call both first and complete. It carries the entity id as key and
    // returns the stored id, with eventId and poiId in the first two long slots.
    long __insertedId = collect313311(cursor, entity.getId(), 3,
            __id1, image, 0, null, 0, null, 0, null,
            __ID_eventId, entity.getEventId(),
            __ID_poiId, entity.getPoiId(),
            0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0);
    entity.setId(__insertedId);
    return __insertedId;
  }
}
