/*
 * Describes the EventSocialNetwork entity to the ObjectBox store. It holds one static Property per
 * stored field, an array of all of them, the key property, and the entity's model id, name, class
 * and cursor factory. The EntityInfo getters return these same shared constants, so code that
 * reads the fields and code that calls the methods see identical objects. Each Property pairs an
 * ordinal, which is its index in the array, with a separate model property id, and the two need
 * not match.
 */
package mx.com.lormetro.eventtoapp.data.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "EventSocialNetwork". Can be used for QueryBuilder and for referencing DB
 * names.
 */
public final class EventSocialNetwork_ implements EntityInfo<EventSocialNetwork> {

    /**
     * Must be declared before the Property fields. Static fields initialise in textual order, and
     * each Property is handed this instance, which would still be null if it were declared later.
     */
    public static final EventSocialNetwork_ __INSTANCE = new EventSocialNetwork_();

    /**
     * Ordinal 0 with model id 5. The true flag and the "id" db name mark it as the key, which is
     * why __ID_PROPERTY refers to it.
     */
    public static final Property<EventSocialNetwork> id =
            new Property<>(__INSTANCE, 0, 5, long.class, "id", true, "id");

    public static final Property<EventSocialNetwork> eventId =
            new Property<>(__INSTANCE, 1, 8, long.class, "eventId");

    public static final Property<EventSocialNetwork> socialNetwork =
            new Property<>(__INSTANCE, 2, 9, String.class, "socialNetwork");

    public static final Property<EventSocialNetwork> type =
            new Property<>(__INSTANCE, 3, 10, int.class, "type");

    /**
     * Entries follow the ordinals 0 to 3. The array must also come after the fields it lists, or
     * it would capture nulls.
     */
    @SuppressWarnings("unchecked")
    public static final Property<EventSocialNetwork>[] __ALL_PROPERTIES = new Property[] {
            id,
            eventId,
            socialNetwork,
            type
    };

    public static final Property<EventSocialNetwork> __ID_PROPERTY = id;

    public static final int __ENTITY_ID = 5;
    public static final String __ENTITY_NAME = "EventSocialNetwork";
    public static final String __DB_NAME = "EventSocialNetwork";
    public static final Class<EventSocialNetwork> __ENTITY_CLASS = EventSocialNetwork.class;
    public static final CursorFactory<EventSocialNetwork> __CURSOR_FACTORY =
            new EventSocialNetworkCursor.Factory();
    static final EventSocialNetworkIdGetter __ID_GETTER = new EventSocialNetworkIdGetter();

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<EventSocialNetwork> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Property<EventSocialNetwork>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<EventSocialNetwork> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<EventSocialNetwork> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<EventSocialNetwork> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    static final class EventSocialNetworkIdGetter implements IdGetter<EventSocialNetwork> {
        @Override
        public long getId(EventSocialNetwork object) {
            // Reads the key straight from the object's getId; it does no lookup in the store.
            return object.getId();
        }
    }
}
