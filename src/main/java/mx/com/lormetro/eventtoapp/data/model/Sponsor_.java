/*
 * Describes the Sponsor entity to ObjectBox: twelve properties, consisting of the long ID, eight
 * strings, the long eventId, and the ints order and status. Each EntityInfo getter returns one
 * static field. SponsorCursor copies the .id of these Property constants into its own fields, so
 * each value it writes lands under the property ID given here.
 */
package mx.com.lormetro.eventtoapp.data.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "Sponsor". Can be used for QueryBuilder and for referencing DB names.
 */
public final class Sponsor_ implements EntityInfo<Sponsor> {

    public static final String __DB_NAME = "Sponsor";

    /**
     * This is the model ID for Sponsor, returned by getEntityId.
     */
    public static final int __ENTITY_ID = 22;

    public static final String __ENTITY_NAME = "Sponsor";

    public static final Class<Sponsor> __ENTITY_CLASS = Sponsor.class;

    public static final CursorFactory<Sponsor> __CURSOR_FACTORY = new SponsorCursor.Factory();

    static final SponsorIdGetter __ID_GETTER = new SponsorIdGetter();

    /**
     * This field must be declared before the Property constants, since each of them is constructed
     * with __INSTANCE and static fields are set in order.
     */
    public final static Sponsor_ __INSTANCE = new Sponsor_();

    public final static Property<Sponsor> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<Sponsor> logo = new Property<>(__INSTANCE, 1, 2, String.class, "logo");

    /**
     * The ordinal is 2 but the property ID is 11. SponsorCursor reads the ID, which is why its
     * local for banner is named __id11.
     */
    public final static Property<Sponsor> banner = new Property<>(__INSTANCE, 2, 11, String.class, "banner");

    public final static Property<Sponsor> name = new Property<>(__INSTANCE, 3, 3, String.class, "name");

    public final static Property<Sponsor> category = new Property<>(__INSTANCE, 4, 4, String.class, "category");

    public final static Property<Sponsor> email = new Property<>(__INSTANCE, 5, 5, String.class, "email");

    public final static Property<Sponsor> phone = new Property<>(__INSTANCE, 6, 6, String.class, "phone");

    /**
     * The ordinal is 7 and the ID is 9. ID 7 does not appear among these properties.
     */
    public final static Property<Sponsor> webPage = new Property<>(__INSTANCE, 7, 9, String.class, "webPage");

    /**
     * Here the ordinal and the ID are both 8. Because eventId is a primitive, it is always
     * written, even when its value is 0.
     */
    public final static Property<Sponsor> eventId = new Property<>(__INSTANCE, 8, 8, long.class, "eventId");

    public final static Property<Sponsor> description = new Property<>(__INSTANCE, 9, 10, String.class, "description");

    /**
     * order and status take the highest IDs, 12 and 13. The cursor sends both in its final collect
     * call.
     */
    public final static Property<Sponsor> order = new Property<>(__INSTANCE, 10, 12, int.class, "order");

    public final static Property<Sponsor> status = new Property<>(__INSTANCE, 11, 13, int.class, "status");

    /**
     * The array positions must equal the ordinals 0 to 11 set above. It comes after the properties
     * so that no entry is null.
     */
    @SuppressWarnings("unchecked")
    public final static Property<Sponsor>[] __ALL_PROPERTIES = new Property[]{
        id,
        logo,
        banner,
        name,
        category,
        email,
        phone,
        webPage,
        eventId,
        description,
        order,
        status
    };

    public final static Property<Sponsor> __ID_PROPERTY = id;

    @Override
    public String getEntityName() { return __ENTITY_NAME; }

    @Override
    public Class<Sponsor> getEntityClass() { return __ENTITY_CLASS; }

    @Override
    public String getDbName() { return __DB_NAME; }

    @Override
    public Property<Sponsor>[] getAllProperties() { return __ALL_PROPERTIES; }

    @Override
    public Property<Sponsor> getIdProperty() { return __ID_PROPERTY; }

    @Override
    public IdGetter<Sponsor> getIdGetter() { return __ID_GETTER; }

    @Override
    public CursorFactory<Sponsor> getCursorFactory() { return __CURSOR_FACTORY; }

    @Override
    public int getEntityId() { return __ENTITY_ID; }

    /**
     * Returns the object's ID. SponsorCursor.getId reaches it through __ID_GETTER.
     */
    static final class SponsorIdGetter implements IdGetter<Sponsor> {
        @Override
        public long getId(Sponsor object) {
            return object.getId();
        }
    }
}
