/*
 * Describes the SessionSpeaker entity to ObjectBox: its stored name, model id 6, Java class and
 * three long properties, id, speakerId and sessionId. It also provides the id getter and cursor
 * factory. A single __INSTANCE serves every EntityInfo method from the static fields. The
 * speakerId and sessionId constants can name those fields in queries. SessionSpeakerCursor takes
 * its property ids from here.
 */
package mx.com.lormetro.eventtoapp.data.model;

import io.objectbox.EntityInfo;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "SessionSpeaker". Can be used for QueryBuilder and for referencing DB names.
 */
public final class SessionSpeaker_ implements EntityInfo<SessionSpeaker> {

    public static final String __DB_NAME = "SessionSpeaker";

    public static final int __ENTITY_ID = 6;

    public static final String __ENTITY_NAME = "SessionSpeaker";

    public static final Class<SessionSpeaker> __ENTITY_CLASS = SessionSpeaker.class;

    /**
     * This field must come before the Property fields, because they read __INSTANCE during static
     * initialisation.
     */
    public final static SessionSpeaker_ __INSTANCE = new SessionSpeaker_();

    public static final io.objectbox.Property<SessionSpeaker>[] __ALL_PROPERTIES;

    public static final io.objectbox.Property<SessionSpeaker> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * The speakerId property is at position 1 with model id 2. The cursor sends 2 together with
     * the speakerId value.
     */
    public static final io.objectbox.Property<SessionSpeaker> speakerId = new io.objectbox.Property<>(__INSTANCE, 1, 2, long.class, "speakerId");

    public static final io.objectbox.Property<SessionSpeaker> sessionId = new io.objectbox.Property<>(__INSTANCE, 2, 3, long.class, "sessionId");

    @SuppressWarnings("unchecked")
    public static final io.objectbox.Property<SessionSpeaker> __ID_PROPERTY = id;

    static {
        // Array order must match each Property's position argument: id, speakerId, then sessionId.
        __ALL_PROPERTIES = new io.objectbox.Property[]{
                id,
                speakerId,
                sessionId
        };
    }

    @Override
    public String getEntityName() {
        return "SessionSpeaker";
    }

    @Override
    public int getEntityId() {
        // This value must equal __ENTITY_ID, which holds the same number.
        return 6;
    }

    @Override
    public Class<SessionSpeaker> getEntityClass() {
        return SessionSpeaker.class;
    }

    @Override
    public String getDbName() {
        return "SessionSpeaker";
    }

    @Override
    public io.objectbox.Property<SessionSpeaker>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<SessionSpeaker> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<SessionSpeaker> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<SessionSpeaker> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * The store gets object ids through this getter. It reads the id straight from the entity,
     * where 0 marks an object the store has not yet given an id.
     */
    static final class SessionSpeakerIdGetter implements IdGetter<SessionSpeaker> {
        @Override
        public long getId(SessionSpeaker object) {
            return object.getId();
        }
    }

    static final SessionSpeakerIdGetter __ID_GETTER = new SessionSpeakerIdGetter();

    /**
     * The store builds every SessionSpeaker cursor through SessionSpeakerCursor's nested Factory.
     */
    public static final CursorFactory<SessionSpeaker> __CURSOR_FACTORY = new SessionSpeakerCursor.Factory();

}
