/*
 * Writes a User entity through two collect calls. The first carries the four leading strings; the
 * second carries the JSON string and status together with the entity id. The id returned by the
 * second call is written back to the entity. Property ids come from User_, and the nested Factory
 * builds a UserCursor from a transaction, a native cursor handle and the store.
 */
package mx.com.lormetro.eventtoapp.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link User}. Implemented by ObjectBox.
 */
public final class UserCursor extends Cursor<User> {
    private final static User_.UserIdGetter ID_GETTER = User_.__ID_GETTER;
    
    private final static int __ID_name = User_.name.id;
    private final static int __ID_lastName = User_.lastName.id;
    private final static int __ID_email = User_.email.id;
    private final static int __ID_qr = User_.qr.id;
    private final static int __ID_status = User_.status.id;
    private final static int __ID_extraFormFieldsJson = User_.extraFormFieldsJson.id;

    public UserCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, User_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(User entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(User entity) {
        String name = entity.getName();
        // Each null string is paired with id 0, so its slot holds no value.
        int __id1 = name != null ? __ID_name : 0;
        String lastName = entity.getLastName();
        int __id2 = lastName != null ? __ID_lastName : 0;
        String email = entity.getEmail();
        int __id3 = email != null ? __ID_email : 0;
        String qr = entity.getQr();
        int __id4 = qr != null ? __ID_qr : 0;

        // This opening call passes id 0 and only the four strings, and its return is not used.
        collect400000(cursor, 0, 1, __id1, name, __id2, lastName, __id3, email, __id4, qr);
        String extraFormFieldsJson = entity.getExtraFormFieldsJson();
        int __id6 = extraFormFieldsJson != null ? __ID_extraFormFieldsJson : 0;

        // The fifth string goes here because the first call takes exactly four string pairs. Only
        // this call passes entity.getId() and yields the id that setId stores.
        long __assignedId = collect313311(cursor, entity.getId(), 2,
                __id6, extraFormFieldsJson, 0, null, 0, null, 0, null, __ID_status, entity.getStatus(), 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0,
                0, 0);
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<User> {
        @Override
        public Cursor<User> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new UserCursor(tx, cursor, boxStore);
        }
    }
}
