/*
 * Saves SponsorFile objects with a single collect313311 call. fileName and fileURL go into string
 * slots, and eventId and sponsorId go into numeric slots. Every other slot is passed an ID of 0
 * with a null or zero value. The nested Factory lets the store create this cursor, and the
 * property IDs come from SponsorFile_.
 */
package mx.com.lormetro.eventtoapp.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link SponsorFile}.
 */
public final class SponsorFileCursor extends Cursor<SponsorFile> {

    private static final SponsorFile_.SponsorFileIdGetter ID_GETTER = SponsorFile_.__ID_GETTER;
    private final static int __ID_fileName = SponsorFile_.fileName.id;
    private final static int __ID_fileURL = SponsorFile_.fileURL.id;
    private final static int __ID_eventId = SponsorFile_.eventId.id;
    private final static int __ID_sponsorId = SponsorFile_.sponsorId.id;

    public SponsorFileCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SponsorFile_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(SponsorFile entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Writes the entity's properties and stores the ID assigned by ObjectBox back into it.
     * @return The entity's ID, assigned by ObjectBox.
     */
    @Override
    public long put(SponsorFile entity) {
        String fileName = entity.getFileName();
        // A null string maps to ID 0, so that property is skipped for this object and is not
        // written as a value.
        int __id4 = fileName != null ? __ID_fileName : 0;
        String fileURL = entity.getFileURL();
        int __id5 = fileURL != null ? __ID_fileURL : 0;

        // The flags combine FIRST and COMPLETE because the whole object fits in one call. The two
        // unused string-type slots are passed as 0 and null. The twelve trailing zeros fill the
        // remaining numeric slots with ID 0.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id4, fileName, __id5, fileURL, 0, null, 0, null,
                __ID_eventId, entity.getEventId(),
                __ID_sponsorId, entity.getSponsorId(),
                0,0,0,0,0,0,0,0,0,0,0,0);
        // Storing the returned ID makes the next put an update. When getId() was 0 beforehand,
        // this is a newly assigned ID.
        entity.setId(__assignedId);
        return __assignedId;
    }

    /**
     * Creates {@link SponsorFileCursor} instances.
     */
    static final class Factory implements CursorFactory<SponsorFile> {
        @Override
        public Cursor<SponsorFile> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new SponsorFileCursor(tx, cursor, boxStore);
        }
    }
}
