/*
 * Writes a TriviaQuestion entity in one collect call and stores the returned id on the entity. It
 * then gives the entity the store reference and applies its answers list to the TriviaAnswer
 * relation. Property ids come from TriviaQuestion_, whose cursor factory is the nested Factory
 * here.
 */
package mx.com.lormetro.eventtoapp.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link TriviaQuestion}. Implemented by ObjectBox.
 */
public final class TriviaQuestionCursor extends Cursor<TriviaQuestion> {
    private final static TriviaQuestion_.TriviaQuestionIdGetter ID_GETTER = TriviaQuestion_.__ID_GETTER;
    
    private final static int __ID_label = TriviaQuestion_.label.id;
    private final static int __ID_correctAnswerId = TriviaQuestion_.correctAnswerId.id;
    private final static int __ID_hint = TriviaQuestion_.hint.id;
    private final static int __ID_eventId = TriviaQuestion_.eventId.id;
    private final static int __ID_triviaId = TriviaQuestion_.triviaId.id;

    public TriviaQuestionCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, TriviaQuestion_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(TriviaQuestion entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(TriviaQuestion entity) {
        String label = entity.getLabel();
        // A null label or hint goes with property id 0, which leaves that slot without a value.
        int __id2 = label != null ? __ID_label : 0;
        String hint = entity.getHint();
        int __id4 = hint != null ? __ID_hint : 0;

        // The three longs fill the long slots. Two string slots and every int slot are unused zero
        // pairs.
        long id = collect313311(cursor, entity.getId(), 3,
                __id2, label, __id4, hint, 0, null, 0, null, __ID_correctAnswerId, entity.getCorrectAnswerId(), __ID_eventId, entity.getEventId(), __ID_triviaId, entity.getTriviaId(),
                0, 0, 0, 0, 0, 0, 0, 0,
                0, 0);
        entity.setId(id);

        // attachEntity and the to-many step come after setId, so the entity already carries its
        // stored id when __boxStore is set and its answers are applied.
        attachEntity(entity);
        checkApplyToManyToDb(entity.getAnswers(), TriviaAnswer.class);
        return id;
    }

    private void attachEntity(TriviaQuestion entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<TriviaQuestion> {
        @Override
        public Cursor<TriviaQuestion> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new TriviaQuestionCursor(tx, cursor, boxStore);
        }
    }
}
