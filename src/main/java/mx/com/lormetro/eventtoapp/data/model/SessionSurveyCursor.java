/*
 * Writes SessionSurvey objects into an ObjectBox store. Each object has three optional strings, a
 * long eventId, an optional boxed sessionId and an int answered. The store creates instances
 * through the nested Factory that SessionSurvey_ names. put turns each null value into an empty
 * slot, sends all fields in one native collect call and stores the returned id on the entity.
 */
package mx.com.lormetro.eventtoapp.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for accessing {@link SessionSurvey} objects from the underlying ObjectBox database.
 */
public final class SessionSurveyCursor extends Cursor<SessionSurvey> {

    static final class Factory implements CursorFactory<SessionSurvey> {
        @Override
        public Cursor<SessionSurvey> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new SessionSurveyCursor(tx, cursor, boxStore);
        }
    }

    private static final SessionSurvey_.SessionSurveyIdGetter ID_GETTER = SessionSurvey_.__ID_GETTER;

    /**
     * These are model property ids, not positions. For example, eventId resolves to 6 and
     * sessionId to 7, even though they sit at positions 1 and 3 in SessionSurvey_.
     */
    private final static int __ID_eventId = SessionSurvey_.eventId.id;
    private final static int __ID_sessionName = SessionSurvey_.sessionName.id;
    private final static int __ID_name = SessionSurvey_.name.id;
    private final static int __ID_alternativeUrl = SessionSurvey_.alternativeUrl.id;
    private final static int __ID_sessionId = SessionSurvey_.sessionId.id;
    private final static int __ID_answered = SessionSurvey_.answered.id;

    public SessionSurveyCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SessionSurvey_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(SessionSurvey entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(SessionSurvey entity) {
        String name = entity.getName();
        // Each null string gets property id 0, which leaves its slot empty.
        int __id3 = name != null ? __ID_name : 0;
        String sessionName = entity.getSessionName();
        int __id4 = sessionName != null ? __ID_sessionName : 0;
        String alternativeUrl = entity.getAlternativeUrl();
        int __id5 = alternativeUrl != null ? __ID_alternativeUrl : 0;
        // sessionId is a boxed Long and may be null. As with the strings, null gives slot id 0, so
        // no value is written for it.
        Long sessionId = entity.getSessionId();
        int __id6 = sessionId != null ? __ID_sessionId : 0;

        // All three string slots are used. The long slots carry eventId, sessionId and answered.
        // When sessionId is null, __id6 is 0 and the ternary passes 0L, so longValue is never
        // called on null. An id of 0 lets the store assign one.
        long __assignedId = collect313311(cursor, entity.getId(), 3,
                __id3, name, __id4, sessionName, __id5, alternativeUrl, 0, null,
                __ID_eventId, entity.getEventId(),
                __id6, __id6 != 0 ? sessionId.longValue() : 0L, __ID_answered, entity.getAnswered(),
                0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // The assigned id goes back onto the object, so the next put updates this record.
        entity.setId(__assignedId);

        return __assignedId;
    }
}
