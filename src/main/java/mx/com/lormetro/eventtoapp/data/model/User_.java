/*
 * Describes the stored "User" entity to the ObjectBox store: its names, its entity id, seven
 * properties, and the objects it uses to read ids and create cursors. The static fields are built
 * once, top to bottom, when the class loads. The EntityInfo getters only return those same
 * objects.
 */
package mx.com.lormetro.eventtoapp.data.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "User". Can be used for QueryBuilder and for referencing DB names.
 */
public final class User_ implements EntityInfo<User> {

    // @formatter:off
    public static final String __DB_NAME = "User";

    public static final int __ENTITY_ID = 1;

    public static final String __ENTITY_NAME = "User";

    public static final Class<User> __ENTITY_CLASS = User.class;

    public static final CursorFactory<User> __CURSOR_FACTORY = new UserCursor.Factory();

    static final UserIdGetter __ID_GETTER = new UserIdGetter();

    /**
     * Must stay above the Property fields: static fields initialize in text order, so any Property
     * declared before it would get a null owner.
     */
    public final static User_ __INSTANCE = new User_();

    /**
     * Arguments are owner, position in __ALL_PROPERTIES, model property id, Java type, name, an id
     * flag and database name; the true flag makes this long the object id.
     */
    public final static Property<User> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<User> name = new Property<>(__INSTANCE, 1, 2, String.class, "name");

    /**
     * Position and model id differ here (position 2, id 17). Cursors pass the id, not the
     * position, to the store.
     */
    public final static Property<User> lastName = new Property<>(__INSTANCE, 2, 17, String.class, "lastName");

    public final static Property<User> email = new Property<>(__INSTANCE, 3, 4, String.class, "email");

    public final static Property<User> qr = new Property<>(__INSTANCE, 4, 16, String.class, "qr");

    public final static Property<User> status = new Property<>(__INSTANCE, 5, 25, int.class, "status");

    public final static Property<User> extraFormFieldsJson = new Property<>(__INSTANCE, 6, 27, String.class, "extraFormFieldsJson");

    /**
     * Placed after every Property so no entry is still null; entries follow each property's
     * position argument, 0 through 6.
     */
    @SuppressWarnings("unchecked")
    public final static Property<User>[] __ALL_PROPERTIES = new Property[]{
            id,
            name,
            lastName,
            email,
            qr,
            status,
            extraFormFieldsJson
    };

    public final static Property<User> __ID_PROPERTY = id;
    // @formatter:on

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<User> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<User>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<User> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<User> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<User> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads the id directly from the entity, so a null object throws NullPointerException.
     */
    static final class UserIdGetter implements IdGetter<User> {
        @Override
        public long getId(User object) {
            return object.getId();
        }
    }

}
