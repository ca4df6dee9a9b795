/*
 * Saves Survey objects with one collect313311 call. alternativeUrl is the only string. eventId and
 * answered go into numeric slots, and the boolean alternativeSurvey is stored as 1 or 0. Property
 * IDs come from Survey_, and the nested Factory lets the store create this cursor.
 */
package mx.com.lormetro.eventtoapp.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link Survey}.
 */
public final class SurveyCursor extends Cursor<Survey> {

    private static final Survey_.SurveyIdGetter ID_GETTER = Survey_.__ID_GETTER;
    private final static int __ID_answered = Survey_.answered.id;
    private final static int __ID_eventId = Survey_.eventId.id;
    private final static int __ID_alternativeSurvey = Survey_.alternativeSurvey.id;
    private final static int __ID_alternativeUrl = Survey_.alternativeUrl.id;

    public SurveyCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Survey_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(Survey entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Writes the entity's properties and stores the ID assigned by ObjectBox back into it.
     * @return The entity's ID, assigned by ObjectBox.
     */
    @Override
    public long put(Survey entity) {
        String alternativeUrl = entity.getAlternativeUrl();
        // A null URL maps to ID 0, so alternativeUrl is not written for this object.
        int __id4 = alternativeUrl != null ? __ID_alternativeUrl : 0;

        // The boolean is converted to 1 for true and 0 for false because the slot takes a number.
        // The unused string-type and trailing numeric slots are passed ID 0. If getId() returns 0,
        // a new ID is assigned.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id4, alternativeUrl, 0, null, 0, null, 0, null,
                __ID_eventId, entity.getEventId(),
                __ID_answered, entity.getAnswered(),
                __ID_alternativeSurvey, entity.getAlternativeSurvey() ? 1 : 0,
                0,0,0,0,0,0,0,0,0,0);
        // Copying the returned ID into the object makes later puts of it updates.
        entity.setId(__assignedId);
        return __assignedId;
    }

    /**
     * Creates {@link SurveyCursor} instances.
     */
    static final class Factory implements CursorFactory<Survey> {
        @Override
        public Cursor<Survey> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new SurveyCursor(tx, cursor, boxStore);
        }
    }
}
