/*
 * Describes the RemoteConfigField entity to ObjectBox: its names, numeric entity id, class, cursor
 * factory, id getter and one Property handle per stored field. The store reads these through the
 * EntityInfo getters, each of which returns a static constant, and RemoteConfigFieldCursor copies
 * the property ids it uses for its writes. __INSTANCE is declared before the Property fields
 * because static initialisers run in order and each Property takes it as its owner.
 */
package mx.com.lormetro.eventtoapp.data.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "RemoteConfigField". Can be used for QueryBuilder and for referencing DB names.
 */
public final class RemoteConfigField_ implements EntityInfo<RemoteConfigField> {

public static final String __DB_NAME = "RemoteConfigField";

public static final int __ENTITY_ID = 37;
public static final String __ENTITY_NAME = "RemoteConfigField";

public static final Class<RemoteConfigField> __ENTITY_CLASS = RemoteConfigField.class;

public static final CursorFactory<RemoteConfigField> __CURSOR_FACTORY = new RemoteConfigFieldCursor.Factory();

static final RemoteConfigFieldIdGetter __ID_GETTER = new RemoteConfigFieldIdGetter();

public final static RemoteConfigField_ __INSTANCE = new RemoteConfigField_();
/**
 * Only the key passes the true id flag and a DB name; the other fields use the shorter
 * constructor.
 */
public static final Property<RemoteConfigField> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
public static final Property<RemoteConfigField> name = new Property<>(__INSTANCE, 1, 2, String.class, "name");
public static final Property<RemoteConfigField> fieldName = new Property<>(__INSTANCE, 2, 3, String.class, "fieldName");
/**
 * Ordinal and property id part ways from here on: isRequired is ordinal 3 but property id 5, type
 * is 4 and 6, and dropdownMenu is 6 and 8. The cursor's writes use the id.
 */
public static final Property<RemoteConfigField> isRequired = new Property<>(__INSTANCE, 3, 5, boolean.class, "isRequired");
public static final Property<RemoteConfigField> type = new Property<>(__INSTANCE, 4, 6, int.class, "type");
public static final Property<RemoteConfigField> placeholder = new Property<>(__INSTANCE, 5, 7, String.class, "placeholder");
public static final Property<RemoteConfigField> dropdownMenu = new Property<>(__INSTANCE, 6, 8, String.class, "dropdownMenu");

/**
 * Listed in ordinal order, so an index into this array equals the Property's ordinal, e.g. index 4
 * is type.
 */
public final static Property<RemoteConfigField>[] __ALL_PROPERTIES = new Property[]{
        id,
        name,
        fieldName,
        isRequired,
        type,
        placeholder,
        dropdownMenu
};

public final static Property<RemoteConfigField> __ID_PROPERTY = id;

@Override
public String getEntityName() {
    return __ENTITY_NAME;
}

@Override
public Class<RemoteConfigField> getEntityClass() {
    return __ENTITY_CLASS;
}

@Override
public String getDbName() {
    return __DB_NAME;
}

@Override
public Property<RemoteConfigField>[] getAllProperties() {
    return __ALL_PROPERTIES;
}

@Override
public Property<RemoteConfigField> getIdProperty() {
    return __ID_PROPERTY;
}

@Override
public IdGetter<RemoteConfigField> getIdGetter() {
    return __ID_GETTER;
}

@Override
public CursorFactory<RemoteConfigField> getCursorFactory() {
    return __CURSOR_FACTORY;
}

@Override
public int getEntityId() {
    return __ENTITY_ID;
}

static final class RemoteConfigFieldIdGetter implements IdGetter<RemoteConfigField> {

    @Override
    public long getId(RemoteConfigField object) {
        // Returns the value that RemoteConfigFieldCursor.put sets after storing.
        return object.getId();
    }
}

}
