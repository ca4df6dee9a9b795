/*
 * Describes the stored UnverifiedEmail entity: names, entity id, three properties, cursor factory,
 * id getter and a to-one relation to User. The relation ties the userId property to the entity's
 * user field, so the id that UnverifiedEmailCursor writes under userId is what links a row to its
 * User. All members are static and final around the single __INSTANCE, and the EntityInfo methods
 * only return them.
 */
package mx.com.lormetro.eventtoapp.data.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

/**
 * All properties for entity "UnverifiedEmail".
 * <p>
 * Can be used to create property conditions to build queries, see {@link Property}.
 */
public final class UnverifiedEmail_ implements EntityInfo<UnverifiedEmail> {

    public static final String __DB_NAME = "UnverifiedEmail";

    public static final int __ENTITY_ID = 2;

    public static final String __ENTITY_NAME = "UnverifiedEmail";

    public static final Class<UnverifiedEmail> __ENTITY_CLASS = UnverifiedEmail.class;

    public static final CursorFactory<UnverifiedEmail> __CURSOR_FACTORY = new UnverifiedEmailCursor.Factory();

    static final UnverifiedEmailIdGetter __ID_GETTER = new UnverifiedEmailIdGetter();

    /**
     * Keep this above the properties and the relation, because static fields initialise in order
     * and each of them is given __INSTANCE.
     */
    public final static UnverifiedEmail_ __INSTANCE = new UnverifiedEmail_();

    public final static Property<UnverifiedEmail> id = new Property<>(__INSTANCE, 0, 1, Long.TYPE, "id", true, "id");

    public final static Property<UnverifiedEmail> unverifiedEmail = new Property<>(__INSTANCE, 1, 2, String.class, "unverifiedEmail");

    /**
     * Unlike the other properties, userId takes an extra true argument. It is also the property in
     * which the user relation stores its target id.
     */
    public final static Property<UnverifiedEmail> userId = new Property<>(__INSTANCE, 2, 3, Long.TYPE, "userId", true);

    @SuppressWarnings("unchecked")
    public final static Property<UnverifiedEmail>[] __ALL_PROPERTIES = new Property[]{
        id,
        unverifiedEmail,
        userId
    };

    public final static Property<UnverifiedEmail> __ID_PROPERTY = id;

    /**
     * The relation names User_.__INSTANCE as the target and userId as the stored link. The
     * anonymous ToOneGetter returns the entity's public user field as is.
     */
    public final static RelationInfo<UnverifiedEmail, User> user =
            new RelationInfo<>(UnverifiedEmail_.__INSTANCE, User_.__INSTANCE, userId,
                    new ToOneGetter<UnverifiedEmail, User>() {
                        @Override
                        public ToOne<User> getToOne(UnverifiedEmail entity) {
                            return entity.user;
                        }
                    });

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<UnverifiedEmail> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<UnverifiedEmail>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<UnverifiedEmail> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<UnverifiedEmail> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<UnverifiedEmail> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Returns UnverifiedEmail.getId() unchanged for getIdGetter callers and for
     * UnverifiedEmailCursor.
     */
    static final class UnverifiedEmailIdGetter implements IdGetter<UnverifiedEmail> {
        @Override
        public long getId(UnverifiedEmail object) {
            return object.getId();
        }
    }

}
