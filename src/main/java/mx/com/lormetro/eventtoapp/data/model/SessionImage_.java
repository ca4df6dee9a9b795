/*
 * Describes the SessionImage entity to ObjectBox: its stored name, model id 8, Java class and its
 * three properties, id, image and sessionId. It also supplies the id getter and the cursor
 * factory. One shared __INSTANCE answers every EntityInfo method from the static fields. Query
 * code can use the Property constants to name fields. SessionImageCursor reads its property ids
 * from here, so both classes see the same numbers.
 */
package mx.com.lormetro.eventtoapp.data.model;

import io.objectbox.EntityInfo;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "SessionImage". Can be used for QueryBuilder and for referencing DB names.
 */
public final class SessionImage_ implements EntityInfo<SessionImage> {

    public static final String __DB_NAME = "SessionImage";

    public static final int __ENTITY_ID = 8;

    public static final String __ENTITY_NAME = "SessionImage";

    public static final Class<SessionImage> __ENTITY_CLASS = SessionImage.class;

    /**
     * This field must stay above the Property fields. Static fields initialise in text order, and
     * each Property takes __INSTANCE, which would still be null if this line moved below them.
     */
    public final static SessionImage_ __INSTANCE = new SessionImage_();

    public static final io.objectbox.Property<SessionImage>[] __ALL_PROPERTIES;

    /**
     * The arguments are the entity info, the position in __ALL_PROPERTIES (0), the model property
     * id (1), the type, the name, the id flag and the stored name. The cursor sends the model id,
     * not the position.
     */
    public static final io.objectbox.Property<SessionImage> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * The image property sits at position 1 with model id 2. SessionImageCursor passes 2 with the
     * image string.
     */
    public static final io.objectbox.Property<SessionImage> image = new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "image");

    public static final io.objectbox.Property<SessionImage> sessionId = new io.objectbox.Property<>(__INSTANCE, 2, 3, long.class, "sessionId");

    @SuppressWarnings("unchecked")
    public static final io.objectbox.Property<SessionImage> __ID_PROPERTY = id;

    static {
        // Array order must follow each Property's position argument: id is 0, image is 1 and
        // sessionId is 2.
        __ALL_PROPERTIES = new io.objectbox.Property[]{
                id,
                image,
                sessionId
        };
    }

    @Override
    public String getEntityName() {
        return "SessionImage";
    }

    @Override
    public int getEntityId() {
        // This value must equal __ENTITY_ID. The literal is repeated here and is not read from
        // that field.
        return 8;
    }

    @Override
    public Class<SessionImage> getEntityClass() {
        return SessionImage.class;
    }

    @Override
    public String getDbName() {
        return "SessionImage";
    }

    @Override
    public io.objectbox.Property<SessionImage>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<SessionImage> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<SessionImage> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<SessionImage> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    static final class SessionImageIdGetter implements IdGetter<SessionImage> {
        @Override
        public long getId(SessionImage object) {
            return object.getId();
        }
    }

    /**
     * This getter keeps no state and is shared. SessionImageCursor.getId goes through it.
     */
    static final SessionImageIdGetter __ID_GETTER = new SessionImageIdGetter();

    public static final CursorFactory<SessionImage> __CURSOR_FACTORY = new SessionImageCursor.Factory();

}
