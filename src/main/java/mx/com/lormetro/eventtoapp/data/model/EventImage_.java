/*
 * Describes the EventImage entity: its names, entity id 3, class, cursor factory, id getter and
 * three properties (id, image and eventId). EventImageCursor reads its property ids from here, and
 * the interface methods return these same static values. Initialization follows declaration order,
 * so __INSTANCE must come before the properties that reference it and __ALL_PROPERTIES after them.
 */
package mx.com.lormetro.eventtoapp.data.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "EventImage". Can be used for QueryBuilder and for referencing DB names.
 */
public final class EventImage_ implements EntityInfo<EventImage> {

    public static final String __DB_NAME = "EventImage";

    /**
     * Kept equal to the literal that getEntityId returns.
     */
    public static final int __ENTITY_ID = 3;

    public static final String __ENTITY_NAME = "EventImage";

    public static final Class<EventImage> __ENTITY_CLASS = EventImage.class;

    public static final CursorFactory<EventImage> __CURSOR_FACTORY = new EventImageCursor.Factory();

    /**
     * Looks up the corresponding {@link IdGetter} to return an entity's ID.
     */
    static final EventImageIdGetter __ID_GETTER = new EventImageIdGetter();

    /**
     * All properties can be conveniently referenced via this class.
     * <p>
     * Usage e.g.: {@code EventImage_.image}
     */
    public static final EventImage_ __INSTANCE = new EventImage_();

    // Leave initializers together in this order so they initialize correctly
    public static final Property<EventImage> id = new Property<>(__INSTANCE, 0, 1, long.class,
            "id", true, "id");

    /**
     * Arguments are owner, ordinal, property id, type and name; image is ordinal 1 with id 2.
     */
    public static final Property<EventImage> image = new Property<>(__INSTANCE, 1, 2, String.class,
            "image");

    /**
     * eventId is ordinal 2 but id 5, so ordinals and ids don't line up; writes use the id.
     */
    public static final Property<EventImage> eventId = new Property<>(__INSTANCE, 2, 5, long.class,
            "eventId");

    /**
     * Indexed by ordinal, id first.
     */
    @SuppressWarnings("unchecked")
    public static final Property<EventImage>[] __ALL_PROPERTIES = new Property[]{
            id,
            image,
            eventId
    };

    public static final Property<EventImage> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return "EventImage";
    }

    @Override
    public Class<EventImage> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return "EventImage";
    }

    @Override
    public Property<EventImage>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<EventImage> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<EventImage> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<EventImage> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return 3;
    }

    /**
     * Reads the ID straight from the entity for EventImageCursor.getId.
     */
    static final class EventImageIdGetter implements IdGetter<EventImage> {
        @Override
        public long getId(EventImage object) {
            return object.getId();
        }
    }

}
