/*
 * Describes the SpeakerSocialNetwork entity to the ObjectBox store: entity id 23, its names, a
 * cursor factory, an id getter and five Property fields that cursors and queries use to address
 * stored fields. Static fields initialize in text order, so __INSTANCE is created before the
 * Property fields that take it as owner.
 */
package mx.com.lormetro.eventtoapp.data.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class SpeakerSocialNetwork_ implements EntityInfo<SpeakerSocialNetwork> {

    public static final String __DB_NAME = "SpeakerSocialNetwork";
    public static final int __ENTITY_ID = 23;
    public static final String __ENTITY_NAME = "SpeakerSocialNetwork";
    public static final Class<SpeakerSocialNetwork> __ENTITY_CLASS = SpeakerSocialNetwork.class;
    /**
     * Factory the store uses to create a SpeakerSocialNetworkCursor for a transaction.
     */
    public static final CursorFactory<SpeakerSocialNetwork> __CURSOR_FACTORY = new SpeakerSocialNetworkCursor.Factory();
    static final SpeakerSocialNetworkIdGetter __ID_GETTER = new SpeakerSocialNetworkIdGetter();
    public static final SpeakerSocialNetwork_ __INSTANCE = new SpeakerSocialNetwork_();

    /**
     * Here every ordinal is one less than its property id, from id (0, 1) to type (4, 5); the
     * cursor writes values under the property id.
     */
    public static final Property<SpeakerSocialNetwork> id = new Property<>(__INSTANCE, 0, 1, long.class,
            "id", true, "id");
    public static final Property<SpeakerSocialNetwork> speakerId = new Property<>(__INSTANCE, 1, 2, long.class, "speakerId");
    public static final Property<SpeakerSocialNetwork> eventId = new Property<>(__INSTANCE, 2, 3, long.class, "eventId");
    public static final Property<SpeakerSocialNetwork> socialNetwork = new Property<>(__INSTANCE, 3, 4, String.class, "socialNetwork");
    public static final Property<SpeakerSocialNetwork> type = new Property<>(__INSTANCE, 4, 5, int.class, "type");
    /**
     * Entry order must match each Property's ordinal.
     */
    public static final Property<SpeakerSocialNetwork>[] __ALL_PROPERTIES = new Property[]{
            id,
            speakerId,
            eventId,
            socialNetwork,
            type
    };
    public static final Property<SpeakerSocialNetwork> __ID_PROPERTY = id;

    /**
     * Name, database name and entity id below are literal copies of __ENTITY_NAME, __DB_NAME and
     * __ENTITY_ID and must change together with them.
     */
    @Override
    public String getEntityName() {
        return "SpeakerSocialNetwork";
    }

    @Override
    public int getEntityId() {
        return 23;
    }

    @Override
    public Class<SpeakerSocialNetwork> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return "SpeakerSocialNetwork";
    }

    @Override
    public Property<SpeakerSocialNetwork>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<SpeakerSocialNetwork> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<SpeakerSocialNetwork> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<SpeakerSocialNetwork> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Supplies the object's id to SpeakerSocialNetworkCursor.getId through __ID_GETTER.
     */
    static final class SpeakerSocialNetworkIdGetter implements IdGetter<SpeakerSocialNetwork> {
        @Override
        public long getId(SpeakerSocialNetwork object) {
            return object.getId();
        }
    }
}
