/*
 * Describes the GalleryPhoto entity to ObjectBox. One shared instance holds seven typed Property
 * descriptors, which queries use to name fields and the store uses to map columns. The EntityInfo
 * methods return these same static values: the entity id and names, an id getter that reads
 * getId() from an object, and a cursor factory taken from GalleryPhotoCursor.Factory for reading
 * and writing rows.
 */
package mx.com.lormetro.eventtoapp.data.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "GalleryPhoto". Can be used for QueryBuilder and for referencing DB names.
 */
public final class GalleryPhoto_ implements EntityInfo<GalleryPhoto> {

    public static final String __DB_NAME = "GalleryPhoto";

    public static final int __ENTITY_ID = 40;

    public static final String __ENTITY_NAME = "GalleryPhoto";

    public static final Class<GalleryPhoto> __ENTITY_CLASS = GalleryPhoto.class;

    /**
     * Must stay declared above the properties. Static fields initialize in textual order and each
     * Property below receives this instance, so moving it lower would hand them null.
     */
    public static final GalleryPhoto_ __INSTANCE = new GalleryPhoto_();

    /**
     * The second argument is the property's position in __ALL_PROPERTIES and the third is its id
     * in the database model. Here positions run 0 to 6 and ids 1 to 7 in step. The true flag marks
     * id as the primary key.
     */
    public static final Property<GalleryPhoto> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<GalleryPhoto> photoUrl = new Property<>(__INSTANCE, 1, 2, String.class, "photoUrl");

    public static final Property<GalleryPhoto> likesCount = new Property<>(__INSTANCE, 2, 3, long.class, "likesCount");

    public static final Property<GalleryPhoto> isFavorite = new Property<>(__INSTANCE, 3, 4, boolean.class, "isFavorite");

    public static final Property<GalleryPhoto> timestamp = new Property<>(__INSTANCE, 4, 5, long.class, "timestamp");

    public static final Property<GalleryPhoto> publisherName = new Property<>(__INSTANCE, 5, 6, String.class, "publisherName");

    public static final Property<GalleryPhoto> eventId = new Property<>(__INSTANCE, 6, 7, long.class, "eventId");

    public static final Property<GalleryPhoto>[] __ALL_PROPERTIES = new Property[] {
        id,
        photoUrl,
        likesCount,
        isFavorite,
        timestamp,
        publisherName,
        eventId
    };

    public static final Property<GalleryPhoto> __ID_PROPERTY = id;

    @SuppressWarnings("unchecked")
    @Override
    public Property<GalleryPhoto>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<GalleryPhoto> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getEntityName() {
        // Repeats the literal held in __ENTITY_NAME and __DB_NAME rather than reading those
        // fields, so a rename must touch every copy.
        return "GalleryPhoto"; 
    }

    @Override
    public String getDbName() {
        return "GalleryPhoto";
    }

    @Override
    public Class<GalleryPhoto> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        // Same value as __ENTITY_ID, 40; the two must change together.
        return 40;
    }

    @Override
    public CursorFactory<GalleryPhoto> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<GalleryPhoto> getIdGetter() {
        return __ID_GETTER;
    }

    static final class GalleryPhotoIdGetter implements IdGetter<GalleryPhoto> {
        @Override
        public long getId(GalleryPhoto object) {
            return object.getId();
        }
    }

    static final GalleryPhotoIdGetter __ID_GETTER = new GalleryPhotoIdGetter();

    public static final CursorFactory<GalleryPhoto> __CURSOR_FACTORY = new GalleryPhotoCursor.Factory();
}
