/*
 * Describes the SessionLink entity to ObjectBox: its stored name, model id 34, Java class and four
 * properties, id, title, url and sessionId. It also holds the id getter and cursor factory that
 * the store uses for SessionLinkCursor. Every EntityInfo method returns one of these static values
 * through the single __INSTANCE. The Property constants also serve as field references in queries.
 */
package mx.com.lormetro.eventtoapp.data.model;

import io.objectbox.EntityInfo;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "SessionLink". Can be used for QueryBuilder and for referencing DB names.
 */
public final class SessionLink_ implements EntityInfo<SessionLink> {

    public static final String __DB_NAME = "SessionLink";

    public static final int __ENTITY_ID = 34;

    public static final String __ENTITY_NAME = "SessionLink";

    public static final Class<SessionLink> __ENTITY_CLASS = SessionLink.class;

    /**
     * Keep this field above the Property fields. They receive __INSTANCE during static
     * initialisation and would get null if it came later.
     */
    public final static SessionLink_ __INSTANCE = new SessionLink_();

    public static final io.objectbox.Property<SessionLink>[] __ALL_PROPERTIES;

    public static final io.objectbox.Property<SessionLink> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * The title property is at position 1 with model id 2. SessionLinkCursor passes 2, the .id
     * value, as the property id in the title slot.
     */
    public static final io.objectbox.Property<SessionLink> title = new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "title");

    public static final io.objectbox.Property<SessionLink> url = new io.objectbox.Property<>(__INSTANCE, 2, 3, String.class, "url");

    public static final io.objectbox.Property<SessionLink> sessionId = new io.objectbox.Property<>(__INSTANCE, 3, 4, long.class, "sessionId");

    @SuppressWarnings("unchecked")
    public static final io.objectbox.Property<SessionLink> __ID_PROPERTY = id;

    static {
        // The entries must appear in the order of each Property's position argument, 0 through 3.
        __ALL_PROPERTIES = new io.objectbox.Property[]{
                id,
                title,
                url,
                sessionId
        };
    }

    @Override
    public String getEntityName() {
        return "SessionLink";
    }

    @Override
    public int getEntityId() {
        // This value must equal __ENTITY_ID; the number is written out twice.
        return 34;
    }

    @Override
    public Class<SessionLink> getEntityClass() {
        return SessionLink.class;
    }

    @Override
    public String getDbName() {
        return "SessionLink";
    }

    @Override
    public io.objectbox.Property<SessionLink>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<SessionLink> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<SessionLink> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<SessionLink> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    static final class SessionLinkIdGetter implements IdGetter<SessionLink> {
        @Override
        public long getId(SessionLink object) {
            return object.getId();
        }
    }

    /**
     * This getter keeps no state and is shared. SessionLinkCursor.getId calls it to read the id
     * off the object.
     */
    static final SessionLinkIdGetter __ID_GETTER = new SessionLinkIdGetter();

    /**
     * Every cursor the store opens for SessionLink comes from SessionLinkCursor's nested Factory.
     */
    public static final CursorFactory<SessionLink> __CURSOR_FACTORY = new SessionLinkCursor.Factory();

}
