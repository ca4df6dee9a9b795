/*
 * Holds the ObjectBox metadata for Ticket: names, class, entity id, eight Property descriptors,
 * the id getter and the TicketCursor factory. All of these are static, and the EntityInfo methods
 * return them unchanged. TicketCursor copies the .id of these properties into its own static
 * fields to key the values it writes.
 */
package mx.com.lormetro.eventtoapp.data.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class Ticket_ implements EntityInfo<Ticket> {
    public static final String __DB_NAME = "Ticket";

    public static final int __ENTITY_ID = 39;

    public static final String __ENTITY_NAME = "Ticket";

    public static final Class<Ticket> __ENTITY_CLASS = Ticket.class;

    public static final CursorFactory<Ticket> __CURSOR_FACTORY = new TicketCursor.Factory();

    static final TicketIdGetter __ID_GETTER = new TicketIdGetter();

    public static final Ticket_ __INSTANCE = new Ticket_();

    /**
     * Each Property takes the ordinal first and the property id second. Only id passes true, which
     * marks it as the id property.
     */
    public static final Property<Ticket> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<Ticket> eventId = new Property<>(__INSTANCE, 1, 2, long.class, "eventId");

    public static final Property<Ticket> name = new Property<>(__INSTANCE, 2, 3, String.class, "name");

    public static final Property<Ticket> description = new Property<>(__INSTANCE, 3, 4, String.class, "description");

    /**
     * From here on the ordinal and the id drift apart: color is ordinal 4 with id 8, isAvailable
     * is 5 with 9, and scannedDate is 6 with 10. token keeps id 7.
     */
    public static final Property<Ticket> color = new Property<>(__INSTANCE, 4, 8, String.class, "color");

    public static final Property<Ticket> isAvailable = new Property<>(__INSTANCE, 5, 9, boolean.class, "isAvailable");

    public static final Property<Ticket> scannedDate = new Property<>(__INSTANCE, 6, 10, long.class, "scannedDate");

    public static final Property<Ticket> token = new Property<>(__INSTANCE, 7, 7, String.class, "token");

    /**
     * The entries have to follow the ordinals 0 to 7.
     */
    @SuppressWarnings("unchecked")
    public static final Property<Ticket>[] __ALL_PROPERTIES = new Property[]{
            id,
            eventId,
            name,
            description,
            color,
            isAvailable,
            scannedDate,
            token
    };

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<Ticket> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<Ticket>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Ticket> getIdProperty() {
        // __ID_PROPERTY is declared at the bottom of the class, after id, so its initializer
        // already sees the built id property.
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Ticket> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Ticket> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        // Duplicates __ENTITY_ID as a literal; keep the two equal.
        return 39;
    }

    static final class TicketIdGetter implements IdGetter<Ticket> {
        @Override
        public long getId(Ticket object) {
            return object.getId();
        }
    }

    /**
     * Its position after id matters because static initializers run in textual order.
     */
    public static final Property<Ticket> __ID_PROPERTY= id;
}
