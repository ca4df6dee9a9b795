/*
 * Writes RemoteConfigField objects into ObjectBox through native collect calls, tagging each value
 * with a property id copied from RemoteConfigField_. A put takes two calls: the first sends the
 * four string fields and opens the put, the second sends type and isRequired, completes the put
 * and returns the stored id. That id is then written back into the object, and Factory lets the
 * store create this cursor for a transaction.
 */
package mx.com.lormetro.eventtoapp.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for entity "RemoteConfigField"
 */
public final class RemoteConfigFieldCursor extends Cursor<RemoteConfigField> {

private static final RemoteConfigField_.RemoteConfigFieldIdGetter ID_GETTER = RemoteConfigField_.__ID_GETTER;

/**
 * These are property ids, not ordinals, and the native put expects them: name maps to id 2 and
 * isRequired to id 5.
 */
private final static int __ID_name = RemoteConfigField_.name.id;
private final static int __ID_fieldName = RemoteConfigField_.fieldName.id;
private final static int __ID_isRequired = RemoteConfigField_.isRequired.id;
private final static int __ID_type = RemoteConfigField_.type.id;
private final static int __ID_placeholder = RemoteConfigField_.placeholder.id;
private final static int __ID_dropdownMenu = RemoteConfigField_.dropdownMenu.id;


public RemoteConfigFieldCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, RemoteConfigField_.__INSTANCE, boxStore);
}

@Override
public long getId(RemoteConfigField entity) {
    return ID_GETTER.getId(entity);
}

@Override
public long put(RemoteConfigField entity) {
    String name = entity.getName();
    // A null string is sent with id 0, so its slot is skipped and that field is not written; the
    // same holds for the other three strings.
    int __id1 = name != null ? __ID_name : 0;
    String fieldName = entity.getFieldName();
    int __id2 = fieldName != null ? __ID_fieldName : 0;
    String placeholder = entity.getPlaceholder();
    int __id6 = placeholder != null ? __ID_placeholder : 0;
    String dropdownMenu = entity.getDropdownMenu();
    int __id7 = dropdownMenu != null ? __ID_dropdownMenu : 0;

    collect400000(cursor, 0, PUT_FLAG_FIRST,
            __id1, name, __id2, fieldName, __id6, placeholder, __id7, dropdownMenu);


    long __assignedId;
    // Only this completing call passes the object's id and PUT_FLAG_COMPLETE, so it must come
    // after the string call; isRequired travels as 1 or 0 because these slots are numeric.
    __assignedId = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
            __ID_type, entity.getType(),
            __ID_isRequired, entity.isRequired() ? 1 : 0,
            0, 0,
            0, 0);

    // Writing the assigned id back lets a later put of the same object update its record instead
    // of inserting a new one.
    entity.setId(__assignedId);

    return __assignedId;
}


static final class Factory implements CursorFactory<RemoteConfigField> {
    @Override
    public Cursor<RemoteConfigField> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
        return new RemoteConfigFieldCursor(tx, cursorHandle, boxStoreForEntities);
    }
}

}
