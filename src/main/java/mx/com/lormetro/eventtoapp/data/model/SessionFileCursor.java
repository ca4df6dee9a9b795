/*
 * Writes SessionFile objects into ObjectBox with one native call that carries fileName, fileURL
 * and sessionId and both opens and completes the put. The returned id is stored back into the
 * object, and Factory creates the cursor for each transaction.
 */
package mx.com.lormetro.eventtoapp.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for entity "SessionFile"
 */
public final class SessionFileCursor extends Cursor<SessionFile> {

private static final SessionFile_.SessionFileIdGetter ID_GETTER = SessionFile_.__ID_GETTER;

private final static int __ID_fileName = SessionFile_.fileName.id;
private final static int __ID_fileURL = SessionFile_.fileURL.id;
private final static int __ID_sessionId = SessionFile_.sessionId.id;


public SessionFileCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, SessionFile_.__INSTANCE, boxStore);
}

@Override
public long getId(SessionFile entity) {
    return ID_GETTER.getId(entity);
}

@Override
public long put(SessionFile entity) {
    String fileName = entity.getFileName();
    int __id2 = fileName != null ? __ID_fileName : 0;
    String fileURL = entity.getFileURL();
    int __id3 = fileURL != null ? __ID_fileURL : 0;

    long __assignedId;
    // The two flags are combined because this single call is both the first and the last. A null
    // fileName or fileURL gets id 0 and is skipped, as are all the zero-id padding slots.
    __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
            __id2, fileName, __id3, fileURL, 0, null, 0, null,
            __ID_sessionId, entity.getSessionId(), 0, 0,
            0, 0, 0, 0,
            0, 0, 0, 0, 0,
            0, 0, 0);

    // With the id set, a later put of the same object updates its record; an object put with id 0
    // is inserted and receives a new id.
    entity.setId(__assignedId);

    return __assignedId;
}


static final class Factory implements CursorFactory<SessionFile> {
    @Override
    public Cursor<SessionFile> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
        return new SessionFileCursor(tx, cursorHandle, boxStoreForEntities);
    }
}

}
