/*
 * Describes the PlaceTimeTable entity to ObjectBox: names, entity id 33, six properties with ids 1
 * to 6 in ordinal order, the key property and a key reader. PlaceTimeTableCursor reads its
 * property ids and key reader from here, and the store gets both the metadata and the cursor
 * factory through the EntityInfo methods, which only return the static fields.
 */
package mx.com.lormetro.eventtoapp.data.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "PlaceTimeTable". Can be used for QueryBuilder and for referencing DB names.
 */
public final class PlaceTimeTable_ implements EntityInfo<PlaceTimeTable> {

    public static final Class<PlaceTimeTable> __ENTITY_CLASS = PlaceTimeTable.class;
    public static final CursorFactory<PlaceTimeTable> __CURSOR_FACTORY = new PlaceTimeTableCursor.Factory();

    public static final String __ENTITY_NAME = "PlaceTimeTable";

    public static final String __DB_NAME = "PlaceTimeTable";

    public static final int __ENTITY_ID = 33;

    /**
     * Shared key reader handed out by getIdGetter and reused by PlaceTimeTableCursor.
     */
    static final PlaceTimeTableIdGetter __ID_GETTER = new PlaceTimeTableIdGetter();

    /**
     * Must stay above the Property fields: static fields initialise in textual order and each
     * Property takes this instance as its owner, so moving it lower would give them null.
     */
    public final static PlaceTimeTable_ __INSTANCE = new PlaceTimeTable_();

    /**
     * Arguments are owner, ordinal, property id, Java type, name, key flag and DB name; true marks
     * id as the key that __ID_PROPERTY also names.
     */
    public final static Property<PlaceTimeTable> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<PlaceTimeTable> day = new Property<>(__INSTANCE, 1, 2, String.class, "day");

    public final static Property<PlaceTimeTable> open = new Property<>(__INSTANCE, 2, 3, String.class, "open");

    public final static Property<PlaceTimeTable> close = new Property<>(__INSTANCE, 3, 4, String.class, "close");

    public final static Property<PlaceTimeTable> eventId = new Property<>(__INSTANCE, 4, 5, long.class, "eventId");

    public final static Property<PlaceTimeTable> poiId = new Property<>(__INSTANCE, 5, 6, long.class, "poiId");

    /**
     * Entries must stay in ordinal order 0 to 5.
     */
    @SuppressWarnings("unchecked")
    public final static Property<PlaceTimeTable>[] __ALL_PROPERTIES = new Property[]{
            id,
            day,
            open,
            close,
            eventId,
            poiId
    };

    public final static Property<PlaceTimeTable> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<PlaceTimeTable> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<PlaceTimeTable>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<PlaceTimeTable> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<PlaceTimeTable> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<PlaceTimeTable> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads getId, the field PlaceTimeTableCursor sets after each put; no null check is made.
     */
    static final class PlaceTimeTableIdGetter implements IdGetter<PlaceTimeTable> {
        @Override
        public long getId(PlaceTimeTable object) {
            return object.getId();
        }
    }

}
