/*
 * Writes Comment objects to an ObjectBox store using the property ids that Comment_ declares, and
 * reports an entity's id through Comment_'s shared id getter. A put takes two collect calls. The
 * first carries the sender name, comment text, identifiers, sent date and status. The second
 * carries the event and session values along with the entity id. Comment_ creates it through the
 * nested Factory.
 */
package mx.com.lormetro.eventtoapp.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class CommentCursor extends Cursor<Comment> {
    private final static Comment_.CommentIdGetter ID_GETTER = Comment_.__ID_GETTER;

    private final static int __ID_idComment = Comment_.idComment.id;
    private final static int __ID_sentById = Comment_.sentById.id;
    private final static int __ID_sentByName = Comment_.sentByName.id;
    private final static int __ID_sentDate = Comment_.sentDate.id;
    private final static int __ID_comment = Comment_.comment.id;
    private final static int __ID_eventId = Comment_.eventId.id;
    private final static int __ID_sessionId = Comment_.sessionId.id;
    private final static int __ID_status = Comment_.status.id;

    public CommentCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Comment_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(Comment entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @return The ID of the entity (the same as input if non-zero, or the newly assigned ID
     * if input was zero).
     */
    @Override
    public long put(Comment entity) {
        String sentByName = entity.getSentByName();
        // Null strings get id 0 so their slots stay empty rather than storing a value.
        int __id2 = sentByName != null ? __ID_sentByName : 0;
        String comment = entity.getComment();
        int __id3 = comment != null ? __ID_comment : 0;

        // Flag 1 starts the put; only string, long and int slots are filled, and every other slot
        // holds zero or null.
        collect313311(cursor, 0, 1,
                __id2, sentByName, __id3, comment,
                0, null, 0, null,
                __ID_idComment, entity.getIdComment(), __ID_sentById, entity.getSentById(),
                __ID_sentDate, entity.getSentDate(), __ID_status, entity.getStatus(),
                0, 0, 0, 0,
                0, 0.0f, 0, 0);

        // Flag 2 finishes the put, sending the entity's current id as the key and receiving the
        // stored id back.
        long __assignedId = collect004000(cursor, entity.getId(), 2,
                __ID_eventId, entity.getEventId(), __ID_sessionId, entity.getSessionId(),
                0, 0, 0, 0);
        entity.setId(__assignedId);

        return __assignedId;
    }

    static final class Factory implements CursorFactory<Comment> {
        @Override
        public Cursor<Comment> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new CommentCursor(tx, cursor, boxStore);
        }
    }
}
