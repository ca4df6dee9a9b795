/*
 * Describes the Speaker entity to the ObjectBox store: entity id 10, its names, a cursor factory,
 * an id getter and thirteen Property fields. SpeakerCursor caches the ids of these fields, writes
 * values under them, and reads ids through __ID_GETTER. Static fields initialize in text order, so
 * __INSTANCE is created before the Property fields that take it as owner.
 */
package mx.com.lormetro.eventtoapp.data.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class Speaker_ implements EntityInfo<Speaker> {

    public static final String __DB_NAME = "Speaker";
    public static final int __ENTITY_ID = 10;
    public static final String __ENTITY_NAME = "Speaker";
    public static final Class<Speaker> __ENTITY_CLASS = Speaker.class;
    public static final CursorFactory<Speaker> __CURSOR_FACTORY = new SpeakerCursor.Factory();
    /**
     * Package-private rather than public; SpeakerCursor, in the same package, reads it directly.
     */
    static final SpeakerIdGetter __ID_GETTER = new SpeakerIdGetter();
    public static final Speaker_ __INSTANCE = new Speaker_();

    public static final Property<Speaker> id = new Property<>(__INSTANCE, 0, 1, long.class,
            "id", true, "id");
    public static final Property<Speaker> name = new Property<>(__INSTANCE, 1, 2, String.class, "name");
    public static final Property<Speaker> lastName = new Property<>(__INSTANCE, 2, 3,
            String.class, "lastName");
    /**
     * Ordinals follow array position but ids do not: position is ordinal 3 with id 15, phone is
     * ordinal 7 with id 17, and order is ordinal 12 with id 20. SpeakerCursor writes by these ids.
     */
    public static final Property<Speaker> position = new Property<>(__INSTANCE, 3, 15,
            String.class, "position");
    public static final Property<Speaker> company = new Property<>(__INSTANCE, 4, 5,
            String.class, "company");
    public static final Property<Speaker> photo = new Property<>(__INSTANCE, 5, 6,
            String.class, "photo");
    public static final Property<Speaker> email = new Property<>(__INSTANCE, 6, 11, String.class, "email");
    public static final Property<Speaker> phone = new Property<>(__INSTANCE, 7, 17, String.class, "phone");
    /**
     * rating is the only double field, so SpeakerCursor puts it in the double slot of its final
     * collect call.
     */
    public static final Property<Speaker> rating = new Property<>(__INSTANCE, 8, 12, double.class, "rating");
    public static final Property<Speaker> status = new Property<>(__INSTANCE, 9, 13, int.class, "status");
    public static final Property<Speaker> cv = new Property<>(__INSTANCE, 10, 14, String.class, "cv");
    public static final Property<Speaker> eventId = new Property<>(__INSTANCE, 11, 16, long.class, "eventId");
    public static final Property<Speaker> order = new Property<>(__INSTANCE, 12, 20, int.class, "order");
    /**
     * Entry order must match each Property's ordinal, from id at 0 through order at 12.
     */
    public static final Property<Speaker>[] __ALL_PROPERTIES = new Property[]{
            id,
            name,
            lastName,
            position,
            company,
            photo,
            email,
            phone,
            rating,
            status,
            cv,
            eventId,
            order
    };
    public static final Property<Speaker> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return "Speaker";
    }

    /**
     * Must equal __ENTITY_ID.
     */
    @Override
    public int getEntityId() {
        return 10;
    }

    @Override
    public Class<Speaker> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return "Speaker";
    }

    @Override
    public Property<Speaker>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Speaker> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Speaker> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Speaker> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Returns the object's id, which SpeakerCursor.getId and the store use as the key.
     */
    static final class SpeakerIdGetter implements IdGetter<Speaker> {
        @Override
        public long getId(Speaker object) {
            return object.getId();
        }
    }
}
