/*
 * Describes the PlaceOfInterest entity to ObjectBox: names, entity id 26, one Property per stored
 * field, the key property, a key reader and the factory for PlaceOfInterestCursor. The cursor
 * reads its property ids and key reader from here, so the two classes must agree on every id.
 * Queries and the store reach the same data through the EntityInfo methods, which only return the
 * static fields.
 */
package mx.com.lormetro.eventtoapp.data.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "PlaceOfInterest". Can be used for QueryBuilder and for referencing DB names.
 */
public final class PlaceOfInterest_ implements EntityInfo<PlaceOfInterest> {

    public static final Class<PlaceOfInterest> __ENTITY_CLASS = PlaceOfInterest.class;
    public static final CursorFactory<PlaceOfInterest> __CURSOR_FACTORY = new PlaceOfInterestCursor.Factory();

    public static final String __ENTITY_NAME = "PlaceOfInterest";

    public static final String __DB_NAME = "PlaceOfInterest";

    public static final int __ENTITY_ID = 26;

    static final PlaceOfInterestIdGetter __ID_GETTER = new PlaceOfInterestIdGetter();

    /**
     * Must stay above the Property fields: static fields initialise in textual order and each
     * Property takes this instance as its owner, so moving it lower would give them null.
     */
    public final static PlaceOfInterest_ __INSTANCE = new PlaceOfInterest_();

    /**
     * The key is idInternal with property id 9; the true flag marks it as the key and
     * __ID_PROPERTY points to it.
     */
    public final static Property<PlaceOfInterest> idInternal = new Property<>(__INSTANCE, 0, 9, long.class, "idInternal", true, "idInternal");

    /**
     * Property ids do not follow ordinals, e.g. pointId is ordinal 1 but id 15; cursors use the id
     * and __ALL_PROPERTIES uses the ordinal, so neither may be renumbered alone.
     */
    public final static Property<PlaceOfInterest> pointId = new Property<>(__INSTANCE, 1, 15, long.class, "pointId");

    public final static Property<PlaceOfInterest> name = new Property<>(__INSTANCE, 2, 7, String.class, "name");

    public final static Property<PlaceOfInterest> rating = new Property<>(__INSTANCE, 3, 11, double.class, "rating");

    public final static Property<PlaceOfInterest> category = new Property<>(__INSTANCE, 4, 12, String.class, "category");

    public final static Property<PlaceOfInterest> phone = new Property<>(__INSTANCE, 5, 13, String.class, "phone");

    public final static Property<PlaceOfInterest> url = new Property<>(__INSTANCE, 6, 14, String.class, "url");

    public final static Property<PlaceOfInterest> address = new Property<>(__INSTANCE, 7, 8, String.class, "address");

    /**
     * latitude and longitude are doubles with ids 4 and 5; the cursor writes them in its closing
     * collect call.
     */
    public final static Property<PlaceOfInterest> latitude = new Property<>(__INSTANCE, 8, 4, double.class, "latitude");

    public final static Property<PlaceOfInterest> longitude = new Property<>(__INSTANCE, 9, 5, double.class, "longitude");

    public final static Property<PlaceOfInterest> eventId = new Property<>(__INSTANCE, 10, 6, long.class, "eventId");

    /**
     * Entries must stay in ordinal order 0 to 10.
     */
    @SuppressWarnings("unchecked")
    public final static Property<PlaceOfInterest>[] __ALL_PROPERTIES = new Property[]{
            idInternal,
            pointId,
            name,
            rating,
            category,
            phone,
            url,
            address,
            latitude,
            longitude,
            eventId
    };

    public final static Property<PlaceOfInterest> __ID_PROPERTY = idInternal;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<PlaceOfInterest> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<PlaceOfInterest>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<PlaceOfInterest> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<PlaceOfInterest> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<PlaceOfInterest> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads getIdInternal, the same field the cursor sets with setIdInternal, so both sides agree
     * on where the key lives.
     */
    static final class PlaceOfInterestIdGetter implements IdGetter<PlaceOfInterest> {
        @Override
        public long getId(PlaceOfInterest object) {
            return object.getIdInternal();
        }
    }

}
