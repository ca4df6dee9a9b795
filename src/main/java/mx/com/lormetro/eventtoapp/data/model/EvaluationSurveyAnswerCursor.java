/*
 * Writes EvaluationSurveyAnswer objects through ObjectBox. The store builds one instance per
 * transaction through Factory. put packs the entity's fields into a single native collect call,
 * keyed by property ids cached from EvaluationSurveyAnswer_, and then writes the assigned id back
 * onto the entity.
 */
package mx.com.lormetro.eventtoapp.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for reading and writing EvaluationSurveyAnswer objects in the database.
 */
public final class EvaluationSurveyAnswerCursor extends Cursor<EvaluationSurveyAnswer> {
    private static final EvaluationSurveyAnswer_.EvaluationSurveyAnswerIdGetter ID_GETTER = EvaluationSurveyAnswer_.__ID_GETTER;

    /**
     * These property ids are looked up once from the metadata class, and put pairs each value with
     * one of them.
     */
    private final static int __ID_label = EvaluationSurveyAnswer_.label.id;
    private final static int __ID_surveyId = EvaluationSurveyAnswer_.surveyId.id;
    private final static int __ID_surveyQuestionId = EvaluationSurveyAnswer_.surveyQuestionId.id;
    private final static int __ID_eventId = EvaluationSurveyAnswer_.eventId.id;

    public EvaluationSurveyAnswerCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, EvaluationSurveyAnswer_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(EvaluationSurveyAnswer entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(EvaluationSurveyAnswer entity) {
        String label = entity.getLabel();
        // A null label gets id 0, the same marker the unused slots below carry, so no value is
        // written for it.
        int __id1 = label != null ? __ID_label : 0;

        long __assignedId = collect313311(cursor, entity.getId(), 3,
                __id1, label, 0, null, 0, null,
                0, null, __ID_surveyId, entity.getSurveyId(), __ID_surveyQuestionId, entity.getSurveyQuestionId(), __ID_eventId, entity.getEventId(),
                0, 0, 0, 0,
                0, 0, 0, 0, 0, 0);
        // Keeps the object in step with the store, so a later put of the same object reuses this
        // id.
        entity.setId(__assignedId);

        return __assignedId;
    }

    static final class Factory implements CursorFactory<EvaluationSurveyAnswer> {
        @Override
        public Cursor<EvaluationSurveyAnswer> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new EvaluationSurveyAnswerCursor(tx, cursor, boxStore);
        }
    }
}
