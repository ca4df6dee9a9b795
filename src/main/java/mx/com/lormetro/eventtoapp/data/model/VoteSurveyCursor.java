/*
 * Writes VoteSurvey objects to the ObjectBox store within one transaction. The nested Factory,
 * exposed by VoteSurvey_, creates this cursor. put collects three nullable strings, three longs
 * and two ints into a single native call, then stores the returned row id on the entity.
 */
package mx.com.lormetro.eventtoapp.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for entity "VoteSurvey".
 */
public final class VoteSurveyCursor extends Cursor<VoteSurvey> {
    // @formatter:off
    static final class Factory implements CursorFactory<VoteSurvey> {
        @Override
        public Cursor<VoteSurvey> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new VoteSurveyCursor(tx, cursor, boxStore);
        }
    }
    // @formatter:on

    private static final VoteSurvey_.VoteSurveyIdGetter ID_GETTER = VoteSurvey_.__ID_GETTER;


    /**
     * Model ids, not positions, are cached here; for example name is id 7.
     */
    private final static int __ID_name = VoteSurvey_.name.id;
    private final static int __ID_questionLabel = VoteSurvey_.questionLabel.id;
    private final static int __ID_answered = VoteSurvey_.answered.id;
    private final static int __ID_type = VoteSurvey_.type.id;
    private final static int __ID_session = VoteSurvey_.session.id;
    private final static int __ID_eventId = VoteSurvey_.eventId.id;
    private final static int __ID_order = VoteSurvey_.order.id;
    private final static int __ID_totalVotes = VoteSurvey_.totalVotes.id;

    public VoteSurveyCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, VoteSurvey_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(VoteSurvey entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The row ID of the put object (new object if it had ID zero, existing otherwise).
     */
    @Override
    public long put(VoteSurvey entity) {
        String name = entity.getName();
        // Each string whose value is null gets property id 0, so the call skips that slot rather
        // than writing null.
        int __id1 = name != null ? __ID_name : 0;
        String questionLabel = entity.getQuestionLabel();
        int __id2 = questionLabel != null ? __ID_questionLabel : 0;
        String session = entity.getSession();
        int __id6 = session != null ? __ID_session : 0;

        // Three strings fill every string slot; the longs are eventId, order and totalVotes, the
        // ints answered and type; the byte array, third int, float and double slots stay unused.
        long id = collect313311(cursor, entity.getId(), 3,
                __id1, name, __id2, questionLabel, __id6, session,
                0, null, __ID_eventId, entity.getEventId(),
                __ID_order, entity.getOrder(), __ID_totalVotes, entity.getTotalVotes(),
                __ID_answered, entity.getAnswered(),
                __ID_type, entity.getType(), 0, 0, 0, 0.0f,
                0, 0.0);

        // With the assigned id stored on the object, later puts update the same row.
        entity.setId(id);
        return id;
    }
}
