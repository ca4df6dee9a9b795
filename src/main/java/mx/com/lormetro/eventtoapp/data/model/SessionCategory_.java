/*
 * Describes the SessionCategory entity to ObjectBox: its names, numeric entity id, class, cursor
 * factory, id getter and a Property for each of its six stored fields. The key is internalId, so
 * both __ID_PROPERTY and the id getter point there rather than at categoryId. The static fields
 * initialise in order, so __INSTANCE exists before the Property constructors that take it.
 */
package mx.com.lormetro.eventtoapp.data.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "SessionCategory". Can be used for QueryBuilder and for referencing DB names.
 */
public final class SessionCategory_ implements EntityInfo<SessionCategory> {

public static final String __DB_NAME = "SessionCategory";

public static final int __ENTITY_ID = 27;
public static final String __ENTITY_NAME = "SessionCategory";

public static final Class<SessionCategory> __ENTITY_CLASS = SessionCategory.class;

public static final CursorFactory<SessionCategory> __CURSOR_FACTORY = new SessionCategoryCursor.Factory();

static final SessionCategoryIdGetter __ID_GETTER = new SessionCategoryIdGetter();

public final static SessionCategory_ __INSTANCE = new SessionCategory_();

/**
 * internalId has ordinal 0 but property id 7, while categoryId through eventId use ids 2 to 6; the
 * ordinal matches each Property's position in __ALL_PROPERTIES.
 */
public static final Property<SessionCategory> internalId = new Property<>(__INSTANCE, 0, 7, long.class, "internalId", true, "internalId");
public static final Property<SessionCategory> categoryId = new Property<>(__INSTANCE, 1, 2, long.class, "categoryId");
public static final Property<SessionCategory> name = new Property<>(__INSTANCE, 2, 3, String.class, "name");
public static final Property<SessionCategory> color = new Property<>(__INSTANCE, 3, 4, String.class, "color");
public static final Property<SessionCategory> status = new Property<>(__INSTANCE, 4, 5, int.class, "status");
public static final Property<SessionCategory> eventId = new Property<>(__INSTANCE, 5, 6, long.class, "eventId");

public final static Property<SessionCategory>[] __ALL_PROPERTIES = new Property[]{
        internalId,
        categoryId,
        name,
        color,
        status,
        eventId
};

public final static Property<SessionCategory> __ID_PROPERTY = internalId;

@Override
public String getEntityName() {
    return __ENTITY_NAME;
}

@Override
public Class<SessionCategory> getEntityClass() {
    return __ENTITY_CLASS;
}

@Override
public String getDbName() {
    return __DB_NAME;
}

@Override
public Property<SessionCategory>[] getAllProperties() {
    return __ALL_PROPERTIES;
}

@Override
public Property<SessionCategory> getIdProperty() {
    return __ID_PROPERTY;
}

@Override
public IdGetter<SessionCategory> getIdGetter() {
    return __ID_GETTER;
}

@Override
public CursorFactory<SessionCategory> getCursorFactory() {
    return __CURSOR_FACTORY;
}

@Override
public int getEntityId() {
    return __ENTITY_ID;
}

static final class SessionCategoryIdGetter implements IdGetter<SessionCategory> {

    @Override
    public long getId(SessionCategory object) {
        // Returns internalId, the field SessionCategoryCursor.put fills; an object put with
        // internalId 0 is inserted and given a new key.
        return object.getInternalId();
    }
}

}
