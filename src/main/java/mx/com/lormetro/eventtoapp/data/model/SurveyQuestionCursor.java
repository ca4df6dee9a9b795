/*
 * Writes SurveyQuestion objects into an ObjectBox store. put reads each field from the entity,
 * pairs it with the property id cached from SurveyQuestion_, and passes all of them to the native
 * cursor in a single collect call. It then stores the returned id back on the entity.
 * SurveyQuestion_ returns Factory from getCursorFactory, and Factory builds this cursor for a
 * transaction.
 */
package mx.com.lormetro.eventtoapp.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class SurveyQuestionCursor extends Cursor<SurveyQuestion> {

    private static final SurveyQuestion_.SurveyQuestionIdGetter ID_GETTER = SurveyQuestion_.__ID_GETTER;

    // Property IDs from SurveyQuestion_ , to facilitate lookups
    private static final int __ID_type = SurveyQuestion_.type.id;
    private static final int __ID_required = SurveyQuestion_.required.id;
    private static final int __ID_label = SurveyQuestion_.label.id;
    private static final int __ID_name = SurveyQuestion_.name.id;
    private static final int __ID_other = SurveyQuestion_.other.id;
    private static final int __ID_maxLength = SurveyQuestion_.maxLength.id;
    private static final int __ID_surveyId = SurveyQuestion_.surveyId.id;
    private static final int __ID_eventId = SurveyQuestion_.eventId.id;


    public SurveyQuestionCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SurveyQuestion_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(SurveyQuestion entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @return the id assigned to the entity
     */
    @Override
    public long put(SurveyQuestion entity) {
        String type = entity.getType();
        // A zero property id makes the collector skip that slot, so a null type is left unset
        // instead of being written.
        int __id1 = type != null ? __ID_type : 0;
        String label = entity.getLabel();
        int __id4 = label != null ? __ID_label : 0;
        String name = entity.getName();
        int __id5 = name != null ? __ID_name : 0;

        // All nine values fit into one collect313311 call, so this call carries both
        // PUT_FLAG_FIRST and PUT_FLAG_COMPLETE. maxLength goes in the third long slot, and
        // required and other go into int slots as 1 or 0. The unused byte, int, float and double
        // slots pass id 0.
        long __assignedId = collect313311(cursor, entity.getId(),
                PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, __id1, type,
                __id4, label, __id5, name,
                0, null,
                __ID_surveyId, entity.getSurveyId(), __ID_eventId, entity.getEventId(),
                __ID_maxLength, entity.getMaxLength(), __ID_required, entity.getRequired() ? 1 : 0,
                __ID_other, entity.getOther() ? 1 : 0, 0, 0, 0, 0.0F, 0, 0.0);
        // Writing the assigned id back lets a later put of the same object update its record
        // instead of adding a new one.
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<SurveyQuestion> {
        @Override
        public Cursor<SurveyQuestion> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new SurveyQuestionCursor(tx, cursor, boxStore);
        }
    }
}
