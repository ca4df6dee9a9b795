/*
 * Writes Question objects into an ObjectBox store using two native collect calls on the same
 * cursor handle: the first carries the strings and most numbers, the second adds sessionId and
 * supplies the key. Property ids and the key reader come from Question_, and the key the store
 * returns is set back on the entity.
 */
package mx.com.lormetro.eventtoapp.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for entity "Question".
 */
@SuppressWarnings("unused")
public final class QuestionCursor extends Cursor<Question> {

    private static final Question_.QuestionIdGetter ID_GETTER = Question_.__ID_GETTER;

    private final static int __ID_question = Question_.question.id;
    private final static int __ID_author = Question_.author.id;
    private final static int __ID_likes = Question_.likes.id;
    private final static int __ID_isLiked = Question_.isLiked.id;
    private final static int __ID_timestamp = Question_.timestamp.id;
    private final static int __ID_eventId = Question_.eventId.id;
    private final static int __ID_sessionId = Question_.sessionId.id;

    public QuestionCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Question_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(Question entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(Question entity) {
        // A null question or author maps to property id 0 so its slot is skipped.
        String question = entity.getQuestion();
        int __id1 = question != null ? __ID_question : 0;
        String author = entity.getAuthor();
        int __id2 = author != null ? __ID_author : 0;

        // Flag 1 opens the put with key 0; likes, timestamp and eventId fill all three long slots
        // and isLiked goes in an int slot as 1 or 0.
        collect313311(cursor, 0, 1,
                __id1, question, __id2, author, 0, null, 0, null,
                __ID_likes, entity.getLikes(),
                __ID_timestamp, entity.getTimestamp(),
                __ID_eventId, entity.getEventId(),
                __ID_isLiked, entity.isLiked() ? 1 : 0,
                0, 0, 0, 0,
                0, 0, 0, 0);

        // Closing call, flag 2, needed because the long slots above are full; it passes sessionId
        // and the entity's key and returns the key the store used.
        long __assignedId = collect004000(cursor, entity.getId(), 2,
                __ID_sessionId, entity.getSessionId(),
                0, 0, 0, 0, 0, 0);

        // Written back so a later put of the same object updates this record.
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<Question> {
        @Override
        public Cursor<Question> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new QuestionCursor(tx, cursor, boxStore);
        }
    }
}
