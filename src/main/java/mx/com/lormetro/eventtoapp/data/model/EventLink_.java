/*
 * Describes the EventLink entity: its names, entity id 18, class, cursor factory, id getter and
 * seven properties. EventLinkCursor takes its property ids from here, and the interface methods
 * return these same static values. Static fields initialize in declaration order, so __INSTANCE
 * precedes the properties that take it as owner and __ALL_PROPERTIES comes after them.
 */
package mx.com.lormetro.eventtoapp.data.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "EventLink". Can be used for QueryBuilder and for referencing DB names.
 */
public final class EventLink_ implements EntityInfo<EventLink> {

    public static final String __DB_NAME = "EventLink";

    /**
     * Entity id 18, repeated as a literal in getEntityId, so the two must change together.
     */
    public static final int __ENTITY_ID = 18;

    public static final String __ENTITY_NAME = "EventLink";

    public static final Class<EventLink> __ENTITY_CLASS = EventLink.class;

    public static final CursorFactory<EventLink> __CURSOR_FACTORY = new EventLinkCursor.Factory();

    /**
     * Looks up the corresponding {@link IdGetter} to return an entity's ID.
     */
    static final EventLinkIdGetter __ID_GETTER = new EventLinkIdGetter();

    /**
     * All properties can be conveniently referenced via this class.
     * <p>
     * Usage e.g.: {@code EventLink_.title}
     */
    public static final EventLink_ __INSTANCE = new EventLink_();

    // Leave initializers together in this order so they initialize correctly
    public static final Property<EventLink> id = new Property<>(__INSTANCE, 0, 1, long.class,
            "id", true, "id");

    /**
     * Arguments are owner, ordinal, property id, type and name; title is ordinal 1 and id 2.
     */
    public static final Property<EventLink> title = new Property<>(__INSTANCE, 1, 2, String.class,
            "title");

    public static final Property<EventLink> description = new Property<>(__INSTANCE, 2, 3,
            String.class, "description");

    public static final Property<EventLink> url = new Property<>(__INSTANCE, 3, 4, String.class,
            "url");

    /**
     * From here ordinal and id diverge: status is ordinal 4 but id 6, order is 5 and 7, and
     * eventId is 6 and 5. Cursor writes use the id, not the position.
     */
    public static final Property<EventLink> status = new Property<>(__INSTANCE, 4, 6, int.class,
            "status");

    public static final Property<EventLink> order = new Property<>(__INSTANCE, 5, 7, int.class,
            "order");

    public static final Property<EventLink> eventId = new Property<>(__INSTANCE, 6, 5, long.class,
            "eventId");

    /**
     * Kept in ordinal order, from id to eventId.
     */
    @SuppressWarnings("unchecked")
    public static final Property<EventLink>[] __ALL_PROPERTIES = new Property[]{
            id,
            title,
            description,
            url,
            status,
            order,
            eventId
    };

    public static final Property<EventLink> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return "EventLink";
    }

    @Override
    public Class<EventLink> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return "EventLink";
    }

    @Override
    public Property<EventLink>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<EventLink> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<EventLink> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<EventLink> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return 18;
    }

    /**
     * Returns the entity's own ID for EventLinkCursor.getId.
     */
    static final class EventLinkIdGetter implements IdGetter<EventLink> {
        @Override
        public long getId(EventLink object) {
            return object.getId();
        }
    }

}
