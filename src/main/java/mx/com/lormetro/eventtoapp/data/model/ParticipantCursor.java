/*
 * Writes Participant objects into an ObjectBox store. The Factory makes a cursor per transaction,
 * and put stores all five non-id fields in one collect call, then writes the assigned id back.
 */
package mx.com.lormetro.eventtoapp.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for entity "Participant". Do not touch directly, see {@link ParticipantCursor.Factory}.
 */
public final class ParticipantCursor extends Cursor<Participant> {

static final class Factory implements CursorFactory<Participant> {
    @Override
    public Cursor<Participant> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
      return new ParticipantCursor(tx, cursorHandle, boxStoreForEntities);
    }
}

  private static final Participant_.ParticipantIdGetter ID_GETTER =
      Participant_.__ID_GETTER;

  private final static int __ID_name = Participant_.name.id;
  private final static int __ID_triviaId = Participant_.triviaId.id;
  private final static int __ID_isYou = Participant_.isYou.id;
  private final static int __ID_place = Participant_.place.id;
  private final static int __ID_winner = Participant_.winner.id;

  public ParticipantCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, Participant_.__INSTANCE, boxStore);
  }

  @Override
  public long getId(Participant entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public long put(Participant entity) {
    String name = entity.getName();
    int __id2 = name != null ? __ID_name : 0;

    // Flag 3 marks this call as both first and last, so it passes the entity id as key. The int
    // fields isYou and place are widened into the second and third long slots after triviaId, and
    // winner takes the first int slot.
    long __insertedId = collect313311(cursor, entity.getId(), 3,
            __id2, name, 0, null, 0, null, 0, null,
            __ID_triviaId, entity.getTriviaId(),
            __ID_isYou, entity.isYou(),
            __ID_place, entity.getPlace(),
            __ID_winner, entity.getWinner(),
            0, 0, 0, 0,
            0, 0, 0, 0);
    // Keeps the id the store assigned, for example when the object was new with id 0.
    entity.setId(__insertedId);
    return __insertedId;
  }
}
