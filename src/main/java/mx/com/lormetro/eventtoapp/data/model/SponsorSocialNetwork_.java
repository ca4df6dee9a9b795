/*
 * Describes the SponsorSocialNetwork entity to ObjectBox. The EntityInfo getters return static
 * fields holding the names, class, entity ID, property list, ID property, ID getter and cursor
 * factory. SponsorSocialNetworkCursor reads the .id of these Property constants when writing, so
 * these IDs decide where each value is stored.
 */
package mx.com.lormetro.eventtoapp.data.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "SponsorSocialNetwork". Can be used for QueryBuilder and for referencing DB names.
 */
public final class SponsorSocialNetwork_ implements EntityInfo<SponsorSocialNetwork> {

    public static final String __DB_NAME = "SponsorSocialNetwork";

    /**
     * This is the model ID of this entity type, returned by getEntityId.
     */
    public static final int __ENTITY_ID = 21;

    public static final String __ENTITY_NAME = "SponsorSocialNetwork";

    public static final Class<SponsorSocialNetwork> __ENTITY_CLASS = SponsorSocialNetwork.class;

    public static final CursorFactory<SponsorSocialNetwork> __CURSOR_FACTORY = new SponsorSocialNetworkCursor.Factory();

    static final SponsorSocialNetworkIdGetter __ID_GETTER = new SponsorSocialNetworkIdGetter();

    /**
     * This field must be initialized before the Property constants below. Otherwise they would
     * receive null as their owner, because static fields are set in textual order.
     */
    public final static SponsorSocialNetwork_ __INSTANCE = new SponsorSocialNetwork_();

    public final static Property<SponsorSocialNetwork> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * The ordinal is 1 but the property ID is 6. IDs need not follow list order, and type (ID 7)
     * and sponsorId (ID 4) also differ from their positions.
     */
    public final static Property<SponsorSocialNetwork> socialNetwork = new Property<>(__INSTANCE, 1, 6, String.class, "socialNetwork");

    /**
     * type is declared as int. The cursor still passes it through a long slot.
     */
    public final static Property<SponsorSocialNetwork> type = new Property<>(__INSTANCE, 2, 7, int.class, "type");

    public final static Property<SponsorSocialNetwork> sponsorId = new Property<>(__INSTANCE, 3, 4, long.class, "sponsorId");

    public final static Property<SponsorSocialNetwork> eventId = new Property<>(__INSTANCE, 4, 5, long.class, "eventId");

    /**
     * The array order must match the ordinals 0 to 4 given to the properties above.
     */
    @SuppressWarnings("unchecked")
    public final static Property<SponsorSocialNetwork>[] __ALL_PROPERTIES = new Property[]{
        id,
        socialNetwork,
        type,
        sponsorId,
        eventId
    };

    public final static Property<SponsorSocialNetwork> __ID_PROPERTY = id;

    @Override
    public String getEntityName() { return __ENTITY_NAME; }

    @Override
    public Class<SponsorSocialNetwork> getEntityClass() { return __ENTITY_CLASS; }

    @Override
    public String getDbName() { return __DB_NAME; }

    @Override
    public Property<SponsorSocialNetwork>[] getAllProperties() { return __ALL_PROPERTIES; }

    @Override
    public Property<SponsorSocialNetwork> getIdProperty() { return __ID_PROPERTY; }

    @Override
    public IdGetter<SponsorSocialNetwork> getIdGetter() { return __ID_GETTER; }

    @Override
    public CursorFactory<SponsorSocialNetwork> getCursorFactory() { return __CURSOR_FACTORY; }

    @Override
    public int getEntityId() { return __ENTITY_ID; }

    /**
     * Returns the object's own ID. SponsorSocialNetworkCursor.getId calls this through
     * __ID_GETTER.
     */
    static final class SponsorSocialNetworkIdGetter implements IdGetter<SponsorSocialNetwork> {
        @Override
        public long getId(SponsorSocialNetwork object) {
            return object.getId();
        }
    }
}
