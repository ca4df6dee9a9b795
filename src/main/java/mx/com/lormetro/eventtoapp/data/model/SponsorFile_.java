/*
 * Describes the SponsorFile entity to ObjectBox: its names, Java class, model entity ID, ID
 * property, full property list, ID getter and cursor factory. Each EntityInfo getter returns one
 * of these static fields unchanged. SponsorFileCursor reads the property IDs from the same
 * Property constants, so changing an ID here also changes which property the cursor writes.
 */
package mx.com.lormetro.eventtoapp.data.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "SponsorFile". Can be used for QueryBuilder and for referencing DB names.
 */
public final class SponsorFile_ implements EntityInfo<SponsorFile> {

    public static final String __DB_NAME = "SponsorFile";

    /**
     * This is the model ID of this entity type, and getEntityId returns it. Other entities in the
     * same store use different values, for example 21 and 22.
     */
    public static final int __ENTITY_ID = 20;

    public static final String __ENTITY_NAME = "SponsorFile";

    public static final Class<SponsorFile> __ENTITY_CLASS = SponsorFile.class;

    public static final CursorFactory<SponsorFile> __CURSOR_FACTORY = new SponsorFileCursor.Factory();

    static final SponsorFileIdGetter __ID_GETTER = new SponsorFileIdGetter();

    /**
     * This field must stay above the Property fields. Static fields are set in textual order, and
     * each Property receives __INSTANCE, so moving it below them would pass null.
     */
    public final static SponsorFile_ __INSTANCE = new SponsorFile_();

    /**
     * The arguments are: the owning entity info, the ordinal (position in __ALL_PROPERTIES), the
     * model property ID, the Java type, the name, a flag set to true to mark the ID property, and
     * the DB name.
     */
    public final static Property<SponsorFile> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<SponsorFile> fileName = new Property<>(__INSTANCE, 1, 2, String.class, "fileName");

    public final static Property<SponsorFile> fileURL = new Property<>(__INSTANCE, 2, 3, String.class, "fileURL");

    public final static Property<SponsorFile> eventId = new Property<>(__INSTANCE, 3, 4, long.class, "eventId");

    public final static Property<SponsorFile> sponsorId = new Property<>(__INSTANCE, 4, 5, long.class, "sponsorId");

    /**
     * The array order must match each property's ordinal, here 0 to 4. It is declared after the
     * properties so that none of its entries is still null.
     */
    @SuppressWarnings("unchecked")
    public final static Property<SponsorFile>[] __ALL_PROPERTIES = new Property[]{
        id,
        fileName,
        fileURL,
        eventId,
        sponsorId
    };

    public final static Property<SponsorFile> __ID_PROPERTY = id;

    @Override
    public String getEntityName() { return __ENTITY_NAME; }

    @Override
    public Class<SponsorFile> getEntityClass() { return __ENTITY_CLASS; }

    @Override
    public String getDbName() { return __DB_NAME; }

    @Override
    public Property<SponsorFile>[] getAllProperties() { return __ALL_PROPERTIES; }

    @Override
    public Property<SponsorFile> getIdProperty() { return __ID_PROPERTY; }

    @Override
    public IdGetter<SponsorFile> getIdGetter() { return __ID_GETTER; }

    @Override
    public CursorFactory<SponsorFile> getCursorFactory() { return __CURSOR_FACTORY; }

    @Override
    public int getEntityId() { return __ENTITY_ID; }

    /**
     * Reads the ID straight from the object. SponsorFileCursor.getId reaches it through
     * __ID_GETTER.
     */
    static final class SponsorFileIdGetter implements IdGetter<SponsorFile> {
        @Override
        public long getId(SponsorFile object) {
            return object.getId();
        }
    }
}
