/*
 * Describes the EventFile entity to ObjectBox: its names, the numeric entity id 19, the entity
 * class, the cursor factory, the id getter and one Property per field. The properties are listed
 * in __ALL_PROPERTIES, and EventFileCursor reads its property ids from them. The interface methods
 * return these static values, so every caller shares the same descriptors. Static fields
 * initialize top to bottom, which is why __INSTANCE precedes the properties that take it as their
 * owner and __ALL_PROPERTIES follows them.
 */
package mx.com.lormetro.eventtoapp.data.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "EventFile". Can be used for QueryBuilder and for referencing DB names.
 */
public final class EventFile_ implements EntityInfo<EventFile> {

    public static final String __DB_NAME = "EventFile";

    /**
     * Entity id in the store's model; getEntityId returns the same 19 as a literal, so both must
     * change together.
     */
    public static final int __ENTITY_ID = 19;

    public static final String __ENTITY_NAME = "EventFile";

    public static final Class<EventFile> __ENTITY_CLASS = EventFile.class;

    /**
     * One factory shared by all callers of getCursorFactory, producing EventFileCursor instances.
     */
    public static final CursorFactory<EventFile> __CURSOR_FACTORY = new EventFileCursor.Factory();

    /**
     * Looks up the corresponding {@link IdGetter} to return an entity's ID.
     */
    static final EventFileIdGetter __ID_GETTER = new EventFileIdGetter();

    /**
     * All properties can be conveniently referenced via this class.
     * <p>
     * Usage e.g.: {@code EventFile_.name}
     */
    public static final EventFile_ __INSTANCE = new EventFile_();

    // Leave initializers together in this order so they initialize correctly
    public static final Property<EventFile> id = new Property<>(__INSTANCE, 0, 1, long.class,
            "id", true, "id");

    /**
     * Constructor arguments are owner, ordinal (position in __ALL_PROPERTIES), property id, type
     * and name; the id is what EventFileCursor passes when writing.
     */
    public static final Property<EventFile> name = new Property<>(__INSTANCE, 1, 2, String.class,
            "name");

    public static final Property<EventFile> category = new Property<>(__INSTANCE, 2, 3, String.class,
            "category");

    public static final Property<EventFile> type = new Property<>(__INSTANCE, 3, 4, String.class,
            "type");

    /**
     * Ordinal and id diverge from here: fileURL is ordinal 4 but id 7, and eventId below is
     * ordinal 7 with id 6, so code must use .id rather than position.
     */
    public static final Property<EventFile> fileURL = new Property<>(__INSTANCE, 4, 7,
            String.class, "fileURL");

    public static final Property<EventFile> order = new Property<>(__INSTANCE, 5, 8, int.class,
            "order");

    public static final Property<EventFile> status = new Property<>(__INSTANCE, 6, 9, int.class,
            "status");

    public static final Property<EventFile> eventId = new Property<>(__INSTANCE, 7, 6, long.class,
            "eventId");

    /**
     * Array order matches each property's ordinal, from id at 0 to eventId at 7.
     */
    @SuppressWarnings("unchecked")
    public static final Property<EventFile>[] __ALL_PROPERTIES = new Property[]{
            id,
            name,
            category,
            type,
            fileURL,
            order,
            status,
            eventId
    };

    public static final Property<EventFile> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return "EventFile";
    }

    @Override
    public Class<EventFile> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return "EventFile";
    }

    @Override
    public Property<EventFile>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<EventFile> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<EventFile> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<EventFile> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return 19;
    }

    /**
     * Returns the entity's own ID field, which EventFileCursor.getId relies on.
     */
    static final class EventFileIdGetter implements IdGetter<EventFile> {
        @Override
        public long getId(EventFile object) {
            return object.getId();
        }
    }

}
