/*
 * Writes SessionCategory objects into ObjectBox with a single native call that both starts and
 * completes the put. The key passed in and written back is internalId, not categoryId; categoryId
 * is stored as an ordinary number field alongside eventId and status.
 */
package mx.com.lormetro.eventtoapp.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for entity "SessionCategory"
 */
public final class SessionCategoryCursor extends Cursor<SessionCategory> {

private static final SessionCategory_.SessionCategoryIdGetter ID_GETTER = SessionCategory_.__ID_GETTER;

private final static int __ID_name = SessionCategory_.name.id;
private final static int __ID_color = SessionCategory_.color.id;
private final static int __ID_categoryId = SessionCategory_.categoryId.id;
private final static int __ID_status = SessionCategory_.status.id;
private final static int __ID_eventId = SessionCategory_.eventId.id;


public SessionCategoryCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, SessionCategory_.__INSTANCE, boxStore);
}

@Override
public long getId(SessionCategory entity) {
    return ID_GETTER.getId(entity);
}

@Override
public long put(SessionCategory entity) {
    String name = entity.getName();
    int __id1 = name != null ? __ID_name : 0;
    String color = entity.getColor();
    int __id2 = color != null ? __ID_color : 0;

    long __assignedId;
    // The strings name and color come first, then categoryId, eventId and status in numeric slots,
    // and every unused slot gets id 0. A null name or color also gets id 0 and is not written.
    __assignedId = collect313311(cursor, entity.getInternalId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
            __id1, name, __id2, color, 0, null, 0, null,
            __ID_categoryId, entity.getCategoryId(),  __ID_eventId, entity.getEventId(), __ID_status, entity.getStatus(),
            0, 0, 0, 0, 0, 0,
            0, 0, 0, 0);

    // Storing the assigned key in internalId lets the next put of this object update the same
    // record.
    entity.setInternalId(__assignedId);

    return __assignedId;
}


static final class Factory implements CursorFactory<SessionCategory> {
    @Override
    public Cursor<SessionCategory> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
        return new SessionCategoryCursor(tx, cursorHandle, boxStoreForEntities);
    }
}

}
