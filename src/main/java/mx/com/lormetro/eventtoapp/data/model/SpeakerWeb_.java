/*
 * Describes the SpeakerWeb entity to the ObjectBox store: entity id 24, its names, a cursor
 * factory, an id getter and four Property fields. __INSTANCE is declared before the Property
 * fields because static fields initialize in text order and each Property takes it as owner.
 */
package mx.com.lormetro.eventtoapp.data.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class SpeakerWeb_ implements EntityInfo<SpeakerWeb> {

    public static final String __DB_NAME = "SpeakerWeb";
    public static final int __ENTITY_ID = 24;
    public static final String __ENTITY_NAME = "SpeakerWeb";
    public static final Class<SpeakerWeb> __ENTITY_CLASS = SpeakerWeb.class;
    /**
     * Factory the store calls to create a SpeakerWebCursor for each transaction.
     */
    public static final CursorFactory<SpeakerWeb> __CURSOR_FACTORY = new SpeakerWebCursor.Factory();
    static final SpeakerWebIdGetter __ID_GETTER = new SpeakerWebIdGetter();
    public static final SpeakerWeb_ __INSTANCE = new SpeakerWeb_();

    public static final Property<SpeakerWeb> id = new Property<>(__INSTANCE, 0, 1, long.class,
            "id", true, "id");
    /**
     * The ordinal is the index in __ALL_PROPERTIES and the next number is the property id: url is
     * ordinal 1 with id 2, the id SpeakerWebCursor writes under.
     */
    public static final Property<SpeakerWeb> url = new Property<>(__INSTANCE, 1, 2, String.class, "url");
    public static final Property<SpeakerWeb> speakerId = new Property<>(__INSTANCE, 2, 3, long.class, "speakerId");
    public static final Property<SpeakerWeb> eventId = new Property<>(__INSTANCE, 3, 4, long.class, "eventId");
    public static final Property<SpeakerWeb>[] __ALL_PROPERTIES = new Property[]{
            id,
            url,
            speakerId,
            eventId
    };
    public static final Property<SpeakerWeb> __ID_PROPERTY = id;

    /**
     * Returns the same literal as __ENTITY_NAME; getDbName and getEntityId likewise repeat
     * __DB_NAME and __ENTITY_ID, so each pair must change together.
     */
    @Override
    public String getEntityName() {
        return "SpeakerWeb";
    }

    @Override
    public int getEntityId() {
        return 24;
    }

    @Override
    public Class<SpeakerWeb> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return "SpeakerWeb";
    }

    @Override
    public Property<SpeakerWeb>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<SpeakerWeb> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<SpeakerWeb> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<SpeakerWeb> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    static final class SpeakerWebIdGetter implements IdGetter<SpeakerWeb> {
        @Override
        public long getId(SpeakerWeb object) {
            return object.getId();
        }
    }
}
