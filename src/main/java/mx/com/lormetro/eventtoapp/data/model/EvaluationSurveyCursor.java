/*
 * Writes EvaluationSurvey objects through ObjectBox. Factory creates a cursor per transaction, and
 * put sends every field in one collect call whose arguments come as property-id/value pairs.
 */
package mx.com.lormetro.eventtoapp.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for reading and writing EvaluationSurvey objects in the database.
 */
public final class EvaluationSurveyCursor extends Cursor<EvaluationSurvey> {
    private static final EvaluationSurvey_.EvaluationSurveyIdGetter ID_GETTER = EvaluationSurvey_.__ID_GETTER;

    private final static int __ID_eventId = EvaluationSurvey_.eventId.id;
    private final static int __ID_name = EvaluationSurvey_.name.id;
    private final static int __ID_sessionName = EvaluationSurvey_.sessionName.id;
    private final static int __ID_answered = EvaluationSurvey_.answered.id;

    public EvaluationSurveyCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, EvaluationSurvey_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(EvaluationSurvey entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(EvaluationSurvey entity) {
        String name = entity.getName();
        // Each null string swaps its property id for 0, the same marker the empty slots use, so a
        // missing name or sessionName is skipped rather than written.
        int __id3 = name != null ? __ID_name : 0;
        String sessionName = entity.getSessionName();
        int __id4 = sessionName != null ? __ID_sessionName : 0;

        // answered is an int but travels in a long-valued pair beside eventId, where Java widens
        // it, so 1 becomes 1L. The trailing zeros fill slots this entity leaves unused.
        long __assignedId = collect313311(cursor, entity.getId(), 3,
                __id3, name, __id4, sessionName, 0, null,
                0, null, __ID_eventId, entity.getEventId(), __ID_answered, entity.getAnswered(), 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // The returned id goes back onto the entity, so the caller can find or update the same
        // record.
        entity.setId(__assignedId);

        return __assignedId;
    }

    static final class Factory implements CursorFactory<EvaluationSurvey> {
        @Override
        public Cursor<EvaluationSurvey> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new EvaluationSurveyCursor(tx, cursor, boxStore);
        }
    }
}
