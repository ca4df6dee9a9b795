/*
 * Writes VoteSurveyAnswer objects to the ObjectBox store within one transaction. VoteSurveyAnswer_
 * hands out the nested Factory, which creates this cursor. put packs the fields, keyed by the
 * cached property ids, into one native call and copies the returned row id onto the entity.
 */
package mx.com.lormetro.eventtoapp.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for entity "VoteSurveyAnswer".
 */
public final class VoteSurveyAnswerCursor extends Cursor<VoteSurveyAnswer> {
    // @formatter:off
    static final class Factory implements CursorFactory<VoteSurveyAnswer> {
        @Override
        public Cursor<VoteSurveyAnswer> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new VoteSurveyAnswerCursor(tx, cursor, boxStore);
        }
    }
    // @formatter:on

    private static final VoteSurveyAnswer_.VoteSurveyAnswerIdGetter ID_GETTER = VoteSurveyAnswer_.__ID_GETTER;


    /**
     * Taken from VoteSurveyAnswer_ at class load, so these ids are the same values the metadata
     * declares.
     */
    private final static int __ID_label = VoteSurveyAnswer_.label.id;
    private final static int __ID_total = VoteSurveyAnswer_.total.id;
    private final static int __ID_voteSurveyId = VoteSurveyAnswer_.voteSurveyId.id;
    private final static int __ID_eventId = VoteSurveyAnswer_.eventId.id;
    private final static int __ID_order = VoteSurveyAnswer_.order.id;

    public VoteSurveyAnswerCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, VoteSurveyAnswer_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(VoteSurveyAnswer entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The row ID of the put object (new object if it had ID zero, existing otherwise).
     */
    @Override
    public long put(VoteSurveyAnswer entity) {
        String label = entity.getLabel();
        // A property id of 0 marks a slot as unused, so a null label is left out of the write.
        int __id2 = label != null ? __ID_label : 0;

        // Slots follow a fixed type order: three strings, one byte array, three longs (total,
        // voteSurveyId, eventId), three ints (order, then two unused), a float and a double.
        long id = collect313311(cursor, entity.getId(), 3,
                __id2, label, 0, null, 0, null,
                0, null, __ID_total, entity.getTotal(),
                __ID_voteSurveyId, entity.getVoteSurveyId(),
                __ID_eventId, entity.getEventId(),
                __ID_order, entity.getOrder(), 0, 0,
                0, 0, 0, 0.0f,
                0, 0.0);

        // Writing the id back means a new object's next put updates its row instead of adding
        // another.
        entity.setId(id);
        return id;
    }
}
