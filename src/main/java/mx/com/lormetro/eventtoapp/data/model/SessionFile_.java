/*
 * Describes the SessionFile entity to ObjectBox: its names, numeric entity id, class, cursor
 * factory, id getter and Property handles for id, fileName, fileURL and sessionId. The store reads
 * these through the EntityInfo getters, and SessionFileCursor copies the property ids it uses for
 * its writes. __INSTANCE is declared before the Property fields because static fields initialise
 * in order and each Property takes it as its owner.
 */
package mx.com.lormetro.eventtoapp.data.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "SessionFile". Can be used for QueryBuilder and for referencing DB names.
 */
public final class SessionFile_ implements EntityInfo<SessionFile> {

public static final String __DB_NAME = "SessionFile";

public static final int __ENTITY_ID = 15;
public static final String __ENTITY_NAME = "SessionFile";

public static final Class<SessionFile> __ENTITY_CLASS = SessionFile.class;

public static final CursorFactory<SessionFile> __CURSOR_FACTORY = new SessionFileCursor.Factory();

static final SessionFileIdGetter __ID_GETTER = new SessionFileIdGetter();

public final static SessionFile_ __INSTANCE = new SessionFile_();
/**
 * The key has ordinal 0 and property id 1, and every other field's id is its ordinal plus one,
 * e.g. sessionId is ordinal 3 with id 4.
 */
public static final Property<SessionFile> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
public static final Property<SessionFile> fileName = new Property<>(__INSTANCE, 1, 2, String.class, "fileName");
public static final Property<SessionFile> fileURL = new Property<>(__INSTANCE, 2, 3, String.class, "fileURL");
public static final Property<SessionFile> sessionId = new Property<>(__INSTANCE, 3, 4, long.class, "sessionId");

/**
 * Listed in ordinal order, so __ALL_PROPERTIES[2] is fileURL.
 */
public final static Property<SessionFile>[] __ALL_PROPERTIES = new Property[]{
        id,
        fileName,
        fileURL,
        sessionId
};

public final static Property<SessionFile> __ID_PROPERTY = id;

@Override
public String getEntityName() {
    return __ENTITY_NAME;
}

@Override
public Class<SessionFile> getEntityClass() {
    return __ENTITY_CLASS;
}

@Override
public String getDbName() {
    return __DB_NAME;
}

@Override
public Property<SessionFile>[] getAllProperties() {
    return __ALL_PROPERTIES;
}

@Override
public Property<SessionFile> getIdProperty() {
    return __ID_PROPERTY;
}

@Override
public IdGetter<SessionFile> getIdGetter() {
    return __ID_GETTER;
}

@Override
public CursorFactory<SessionFile> getCursorFactory() {
    return __CURSOR_FACTORY;
}

@Override
public int getEntityId() {
    return __ENTITY_ID;
}

static final class SessionFileIdGetter implements IdGetter<SessionFile> {

    @Override
    public long getId(SessionFile object) {
        // Returns the id that SessionFileCursor.put assigns and writes back; the single shared
        // instance is __ID_GETTER.
        return object.getId();
    }
}

}
