/*
 * Saves SurveyAnswer objects with one collect313311 call. label, value and saveState fill three of
 * the string slots, and surveyId, surveyQuestionId and eventId fill three long slots. The
 * remaining slots are passed ID 0. The nested Factory creates the cursor for the store, and
 * SurveyAnswer_ provides the property IDs.
 */
package mx.com.lormetro.eventtoapp.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link SurveyAnswer}.
 */
public final class SurveyAnswerCursor extends Cursor<SurveyAnswer> {

    private static final SurveyAnswer_.SurveyAnswerIdGetter ID_GETTER = SurveyAnswer_.__ID_GETTER;
    private final static int __ID_label = SurveyAnswer_.label.id;
    private final static int __ID_value = SurveyAnswer_.value.id;
    private final static int __ID_saveState = SurveyAnswer_.saveState.id;
    private final static int __ID_surveyId = SurveyAnswer_.surveyId.id;
    private final static int __ID_surveyQuestionId = SurveyAnswer_.surveyQuestionId.id;
    private final static int __ID_eventId = SurveyAnswer_.eventId.id;

    public SurveyAnswerCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SurveyAnswer_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(SurveyAnswer entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Writes the entity's properties and stores the ID assigned by ObjectBox back into it.
     * @return The entity's ID, assigned by ObjectBox.
     */
    @Override
    public long put(SurveyAnswer entity) {
        String label = entity.getLabel();
        // A null value gets ID 0, so it is skipped. This also holds for label and saveState.
        int __id2 = label != null ? __ID_label : 0;
        String value = entity.getValue();
        int __id3 = value != null ? __ID_value : 0;
        String saveState = entity.getSaveState();
        int __id7 = saveState != null ? __ID_saveState : 0;

        // The fourth string-type slot is unused (0, null). After the three long slots, ten zeros
        // mark the remaining numeric slots as unused. Because FIRST and COMPLETE are combined,
        // this one call both starts and finishes the write.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id2, label, __id3, value, __id7, saveState, 0, null,
                __ID_surveyId, entity.getSurveyId(),
                __ID_surveyQuestionId, entity.getSurveyQuestionId(),
                __ID_eventId, entity.getEventId(),
                0,0,0,0,0,0,0,0,0,0);
        // The assigned ID is written back, so a later put replaces this object rather than adding
        // another one.
        entity.setId(__assignedId);
        return __assignedId;
    }

    /**
     * Creates {@link SurveyAnswerCursor} instances.
     */
    static final class Factory implements CursorFactory<SurveyAnswer> {
        @Override
        public Cursor<SurveyAnswer> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new SurveyAnswerCursor(tx, cursor, boxStore);
        }
    }
}
