/*
 * Writes an UnverifiedEmail entity. It first stores the related User when the to-one link asks for
 * that, then writes the email string and the user's id in one collect call. The returned id is set
 * on the entity, which then receives the store reference.
 */
package mx.com.lormetro.eventtoapp.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * Cursor class for {@link UnverifiedEmail}. Implemented by ObjectBox.
 */
public final class UnverifiedEmailCursor extends Cursor<UnverifiedEmail> {
    private final static UnverifiedEmail_.UnverifiedEmailIdGetter ID_GETTER = UnverifiedEmail_.__ID_GETTER;
    
    private final static int __ID_unverifiedEmail = UnverifiedEmail_.unverifiedEmail.id;
    private final static int __ID_userId = UnverifiedEmail_.userId.id;

    public UnverifiedEmailCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, UnverifiedEmail_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(UnverifiedEmail entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(UnverifiedEmail entity) {
        ToOne<User> user = entity.user;
        // The User is put through its own cursor only when the ToOne reports that it needs it.
        // This way the target's id exists before it is written below as userId.
        if (user != null && user.internalRequiresPutTarget()) {
            Cursor<User> targetCursor = getRelationTargetCursor(User.class);
            try {
                user.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        String unverifiedEmail = entity.getUnverifiedEmail();
        int __id1 = unverifiedEmail != null ? __ID_unverifiedEmail : 0;

        // userId receives the ToOne's target id. That links the row to a User through the userId
        // property that UnverifiedEmail_.user names.
        long id = collect313311(cursor, entity.getId(), 3,
                __id1, unverifiedEmail, 0, null, 0, null, 0, null, __ID_userId, entity.user.getTargetId(), 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0,
                0, 0);
        entity.setId(id);
        attachEntity(entity);
        return id;
    }

    private void attachEntity(UnverifiedEmail entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<UnverifiedEmail> {
        @Override
        public Cursor<UnverifiedEmail> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new UnverifiedEmailCursor(tx, cursor, boxStore);
        }
    }
}
