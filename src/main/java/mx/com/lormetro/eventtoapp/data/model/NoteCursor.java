/*
 * Writes Note objects into an ObjectBox store. The Factory creates the cursor for a transaction,
 * and put splits the five non-id fields across two collect calls before writing the stored id back
 * into the object.
 */
package mx.com.lormetro.eventtoapp.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for entity "Note". Do not touch directly, see {@link NoteCursor.Factory}.
 */
public final class NoteCursor extends Cursor<Note> {

static final class Factory implements CursorFactory<Note> {
    @Override
    public Cursor<Note> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
      return new NoteCursor(tx, cursorHandle, boxStoreForEntities);
    }
}

  private static final Note_.NoteIdGetter ID_GETTER =
      Note_.__ID_GETTER;

  private final static int __ID_noteId = Note_.noteId.id;
  private final static int __ID_sessionId = Note_.sessionId.id;
  private final static int __ID_note = Note_.note.id;
  private final static int __ID_date = Note_.date.id;
  private final static int __ID_eventId = Note_.eventId.id;

  public NoteCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, Note_.__INSTANCE, boxStore);
  }

  @Override
  public long getId(Note entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public long put(Note entity) {
    String note = entity.getNote();
    int __id4 = note != null ? __ID_note : 0;

    // Flag 1 starts the put with key 0. This call holds the note text and fills all three long
    // slots with noteId, sessionId and date. A null note gets id 0 and is skipped.
    collect313311(cursor, 0, 1,
            __id4, note, 0, null, 0, null, 0, null,
            __ID_noteId, entity.getNoteId(),
            __ID_sessionId, entity.getSessionId(),
            __ID_date, entity.getDate(),
            0, 0, 0, 0, 0, 0,
            0, 0, 0, 0);
    // The long slots above are full, so eventId goes in this completing call (flag 2), which
    // passes the entity id as key and returns the stored id.
    long __insertedId = collect004000(cursor, entity.getId(), 2,
            __ID_eventId, entity.getEventId(),
            0, 0, 0, 0, 0, 0);
    entity.setId(__insertedId);
    return __insertedId;
  }
}
