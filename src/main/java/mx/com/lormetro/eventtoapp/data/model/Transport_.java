/*
 * Declares the ObjectBox metadata of the Transport entity: names, class, entity id, thirteen
 * Property descriptors, and the id getter and cursor factory. Every member is static and final,
 * and the EntityInfo methods return these fields as they are. TransportCursor copies each
 * property's .id into its own constants to key the values it writes. __INSTANCE is defined before
 * the Property fields because each of them is built from it.
 */
package mx.com.lormetro.eventtoapp.data.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class Transport_ implements EntityInfo<Transport> {
    public static final String __DB_NAME = "Transport";

    public static final int __ENTITY_ID = 13;

    public static final String __ENTITY_NAME = "Transport";

    public static final Class<Transport> __ENTITY_CLASS = Transport.class;

    public static final CursorFactory<Transport> __CURSOR_FACTORY = new TransportCursor.Factory();

    static final TransportIdGetter __ID_GETTER = new TransportIdGetter();

    public static final Transport_ __INSTANCE = new Transport_();

    /**
     * The first number of each Property is its ordinal, which matches its position in
     * __ALL_PROPERTIES, and the second is the property id used when writing. Only id passes true,
     * which marks it as the id property.
     */
    public static final Property<Transport> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<Transport> date = new Property<>(__INSTANCE, 1, 2, long.class, "date");

    /**
     * Ordinal and id often differ: dateTZ is ordinal 2 with id 14, latitude is 8 with 15, and
     * longitude is 9 with 16. departure keeps 3 for both.
     */
    public static final Property<Transport> dateTZ = new Property<>(__INSTANCE, 2, 14, long.class, "dateTZ");

    public static final Property<Transport> departure = new Property<>(__INSTANCE, 3, 3, String.class, "departure");

    public static final Property<Transport> arrival = new Property<>(__INSTANCE, 4, 4, String.class, "arrival");

    public static final Property<Transport> timezone = new Property<>(__INSTANCE, 5, 6, String.class, "timezone");

    public static final Property<Transport> vehicle = new Property<>(__INSTANCE, 6, 9, String.class, "vehicle");

    public static final Property<Transport> registration = new Property<>(__INSTANCE, 7, 10, String.class, "registration");

    public static final Property<Transport> latitude = new Property<>(__INSTANCE, 8, 15, double.class, "latitude");

    public static final Property<Transport> longitude = new Property<>(__INSTANCE, 9, 16, double.class, "longitude");

    public static final Property<Transport> observationTitle = new Property<>(__INSTANCE, 10, 7, String.class, "observationTitle");

    public static final Property<Transport> observationDescription = new Property<>(__INSTANCE, 11, 8, String.class, "observationDescription");

    public static final Property<Transport> eventId = new Property<>(__INSTANCE, 12, 11, long.class, "eventId");

    /**
     * The order of the array has to follow the ordinals, 0 to 12.
     */
    @SuppressWarnings("unchecked")
    public static final Property<Transport>[] __ALL_PROPERTIES = new Property[]{
            id,
            date,
            dateTZ,
            departure,
            arrival,
            timezone,
            vehicle,
            registration,
            latitude,
            longitude,
            observationTitle,
            observationDescription,
            eventId
    };

    /**
     * Declared after id because it is initialized from it.
     */
    public static final Property<Transport> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<Transport> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<Transport>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Transport> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Transport> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Transport> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        // Duplicates __ENTITY_ID as a literal; keep the two equal.
        return 13;
    }

    /**
     * Reads the id straight from Transport.getId; TransportCursor.getId delegates here through
     * ID_GETTER.
     */
    static final class TransportIdGetter implements IdGetter<Transport> {
        @Override
        public long getId(Transport object) {
            return object.getId();
        }
    }
}
