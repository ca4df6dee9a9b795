/*
 * Writes a Trivia entity through ObjectBox's cursor by splitting its twelve fields over two
 * collect calls, then writes the resulting id back to the entity. Property ids are read once from
 * Trivia_ into static fields. The nested Factory is what Trivia_ exposes as its cursor factory, so
 * new Trivia cursors are built from it with a transaction, a native cursor handle and the store.
 */
package mx.com.lormetro.eventtoapp.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link Trivia}. Implemented by ObjectBox.
 */
public final class TriviaCursor extends Cursor<Trivia> {
    private final static Trivia_.TriviaIdGetter ID_GETTER = Trivia_.__ID_GETTER;
    
    private final static int __ID_name = Trivia_.name.id;
    private final static int __ID_type = Trivia_.type.id;
    private final static int __ID_answered = Trivia_.answered.id;
    private final static int __ID_finished = Trivia_.finished.id;
    private final static int __ID_startDate = Trivia_.startDate.id;
    private final static int __ID_endDate = Trivia_.endDate.id;
    private final static int __ID_remaining = Trivia_.remaining.id;
    private final static int __ID_totalWinners = Trivia_.totalWinners.id;
    private final static int __ID_session = Trivia_.session.id;
    private final static int __ID_prizes = Trivia_.prizes.id;
    private final static int __ID_eventId = Trivia_.eventId.id;

    public TriviaCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Trivia_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(Trivia entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(Trivia entity) {
        String name = entity.getName();
        // A null string is sent with property id 0 instead of its real id, so that slot carries no
        // property. The same holds for session and prizes.
        int __id1 = name != null ? __ID_name : 0;
        String session = entity.getSession();
        int __id10 = session != null ? __ID_session : 0;
        String prizes = entity.getPrizes();
        int __id11 = prizes != null ? __ID_prizes : 0;
        Long endDate = entity.getEndDate();
        // endDate is a boxed Long. In the call below, the ternary passes 0 when it is null, which
        // avoids unboxing null (a NullPointerException) and matches the 0 id that marks the slot
        // empty.
        int __id6 = endDate != null ? __ID_endDate : 0;

        // The first call passes id 0, three strings, the three long fields and the three ints. The
        // unused fourth string slot and the trailing slots are zero pairs.
        collect313311(cursor, 0, 1,
                __id1, name, __id10, session, __id11, prizes, 0, null, __ID_startDate, entity.getStartDate(), __id6, __id6 != 0 ? endDate : 0, __ID_remaining, entity.getRemaining(),
                __ID_type, entity.getType(), __ID_answered, entity.getAnswered(), __ID_finished, entity.getFinished(),
                0, 0, 0, 0);
        // Only this closing call carries entity.getId(), with eventId and totalWinners. Its return
        // is written back so the caller's object holds the stored id.
        long __assignedId = collect004000(cursor, entity.getId(), 2,
                __ID_eventId, entity.getEventId(), __ID_totalWinners, entity.getTotalWinners(), 0, 0, 0, 0);
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<Trivia> {
        @Override
        public Cursor<Trivia> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new TriviaCursor(tx, cursor, boxStore);
        }
    }
}
