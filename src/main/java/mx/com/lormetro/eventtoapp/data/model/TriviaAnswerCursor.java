/*
 * Saves TriviaAnswer objects through the ObjectBox native cursor. put keys the label, questionId,
 * triviaId and eventId with property ids cached from TriviaAnswer_, sends them in one collect
 * call, and then sets the returned id on the entity. Factory creates this cursor for a
 * transaction.
 */
package mx.com.lormetro.eventtoapp.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class TriviaAnswerCursor extends Cursor<TriviaAnswer> {

    private static final TriviaAnswer_.TriviaAnswerIdGetter ID_GETTER = TriviaAnswer_.__ID_GETTER;

    private static final int __ID_label = TriviaAnswer_.label.id;
    private static final int __ID_questionId = TriviaAnswer_.questionId.id;
    private static final int __ID_triviaId = TriviaAnswer_.triviaId.id;
    private static final int __ID_eventId = TriviaAnswer_.eventId.id;

    public TriviaAnswerCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, TriviaAnswer_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(TriviaAnswer entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @return the id assigned to the entity
     */
    @Override
    public long put(TriviaAnswer entity) {
        String label = entity.getLabel();
        // A null label gets property id 0, so the collector leaves it unset.
        int __id1 = label != null ? __ID_label : 0;

        // One call holds every value, so it carries both PUT_FLAG_FIRST and PUT_FLAG_COMPLETE.
        // questionId, triviaId and eventId fill the three long slots, and all other slots pass id
        // 0.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, __id1, label,
                0, null, 0, null, 0, null,
                __ID_questionId, entity.getQuestionId(), __ID_triviaId, entity.getTriviaId(),
                __ID_eventId, entity.getEventId(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<TriviaAnswer> {
        @Override
        public Cursor<TriviaAnswer> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new TriviaAnswerCursor(tx, cursor, boxStore);
        }
    }
}
