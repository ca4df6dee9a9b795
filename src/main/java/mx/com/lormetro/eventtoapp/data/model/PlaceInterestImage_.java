/*
 * Describes the PlaceInterestImage entity to ObjectBox: its names and numeric entity id, one
 * Property per stored field, which property is the key, a getter that reads an object's key, and
 * the factory that builds PlaceInterestImageCursor instances. The store and queries reach all of
 * this through the EntityInfo methods, each of which only hands back one of the static fields.
 */
package mx.com.lormetro.eventtoapp.data.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "PlaceInterestImage". Can be used for QueryBuilder and for referencing DB names.
 */
public final class PlaceInterestImage_ implements EntityInfo<PlaceInterestImage> {

    public static final Class<PlaceInterestImage> __ENTITY_CLASS = PlaceInterestImage.class;
    public static final CursorFactory<PlaceInterestImage> __CURSOR_FACTORY = new PlaceInterestImageCursor.Factory();

    public static final String __ENTITY_NAME = "PlaceInterestImage";

    public static final String __DB_NAME = "PlaceInterestImage";

    public static final int __ENTITY_ID = 32;

    /**
     * Single shared key reader; getIdGetter hands out this instance and it simply returns
     * object.getId().
     */
    static final PlaceInterestImageIdGetter __ID_GETTER = new PlaceInterestImageIdGetter();

    /**
     * Must be created before the Property fields below: static fields initialise in textual order
     * and each Property takes this instance as its owner, so moving this line lower would give
     * them null.
     */
    public final static PlaceInterestImage_ __INSTANCE = new PlaceInterestImage_();

    /**
     * Arguments are owner, ordinal, property id, Java type, name, key flag and DB name; true marks
     * id, property id 1, as the record key that __ID_PROPERTY also points to.
     */
    public final static Property<PlaceInterestImage> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<PlaceInterestImage> image = new Property<>(__INSTANCE, 1, 2, String.class, "image");

    public final static Property<PlaceInterestImage> eventId = new Property<>(__INSTANCE, 2, 3, long.class, "eventId");

    public final static Property<PlaceInterestImage> poiId = new Property<>(__INSTANCE, 3, 4, long.class, "poiId");

    /**
     * Entries must stay in ordinal order 0 to 3, matching the second argument of each Property
     * above.
     */
    @SuppressWarnings("unchecked")
    public final static Property<PlaceInterestImage>[] __ALL_PROPERTIES = new Property[]{
            id,
            image,
            eventId,
            poiId
    };

    public final static Property<PlaceInterestImage> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<PlaceInterestImage> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<PlaceInterestImage>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<PlaceInterestImage> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<PlaceInterestImage> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<PlaceInterestImage> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads the key straight from the entity with no null check, so a null object throws here.
     */
    static final class PlaceInterestImageIdGetter implements IdGetter<PlaceInterestImage> {
        @Override
        public long getId(PlaceInterestImage object) {
            return object.getId();
        }
    }

}
