/*
 * Writes EvaluationSurveyQuestion objects through ObjectBox. put splits the write over two collect
 * calls on the same native cursor, and Factory supplies one cursor per transaction.
 */
package mx.com.lormetro.eventtoapp.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for reading and writing EvaluationSurveyQuestion objects in the database.
 */
public final class EvaluationSurveyQuestionCursor extends Cursor<EvaluationSurveyQuestion> {
    private static final EvaluationSurveyQuestion_.EvaluationSurveyQuestionIdGetter ID_GETTER = EvaluationSurveyQuestion_.__ID_GETTER;

    private final static int __ID_label = EvaluationSurveyQuestion_.label.id;
    private final static int __ID_surveyId = EvaluationSurveyQuestion_.surveyId.id;
    private final static int __ID_eventId = EvaluationSurveyQuestion_.eventId.id;
    private final static int __ID_correctAnswerId = EvaluationSurveyQuestion_.correctAnswerId.id;
    private final static int __ID_userAnswerId = EvaluationSurveyQuestion_.userAnswerId.id;

    public EvaluationSurveyQuestionCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, EvaluationSurveyQuestion_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(EvaluationSurveyQuestion entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(EvaluationSurveyQuestion entity) {
        String label = entity.getLabel();
        // A null label is sent with id 0, so it is skipped.
        int __id1 = label != null ? __ID_label : 0;

        // Opening call: key 0 and flag 1 carry the label and three ids without finishing the
        // record, unlike the 3 that the single-call cursors pass. Its return value is ignored.
        collect313311(cursor, 0, 1,
                __id1, label, 0, null, 0, null,
                0, null, __ID_surveyId, entity.getSurveyId(), __ID_eventId, entity.getEventId(), __ID_correctAnswerId, entity.getCorrectAnswerId(),
                0, 0, 0, 0,
                0, 0, 0, 0, 0, 0);
        // The closing call passes the real id, flag 2 and userAnswerId. Only this call returns the
        // assigned id, so it must remain the last one.
        long __assignedId = collect004000(cursor, entity.getId(), 2,
                __ID_userAnswerId, entity.getUserAnswerId(), 0, 0, 0, 0,
                0, 0);
        // Writes the assigned id back onto the caller's object.
        entity.setId(__assignedId);

        return __assignedId;
    }

    static final class Factory implements CursorFactory<EvaluationSurveyQuestion> {
        @Override
        public Cursor<EvaluationSurveyQuestion> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new EvaluationSurveyQuestionCursor(tx, cursor, boxStore);
        }
    }
}
