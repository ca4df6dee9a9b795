/*
 * Describes the Contact entity to ObjectBox: its class and names, numeric entity id, cursor
 * factory, id getter and one Property per stored field, which queries use to name fields. The
 * EntityInfo getter methods hand out these static values, so every caller receives the same shared
 * objects. Static fields initialize from top to bottom, so the singleton must exist before the
 * Property fields that take it.
 */
package mx.com.lormetro.eventtoapp.data.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "Contact". Can be used for QueryBuilder and for referencing DB names.
 */
public final class Contact_ implements EntityInfo<Contact> {

    /** The entity class. */
    public static final Class<Contact> __ENTITY_CLASS = Contact.class;

    /** The name of the entity class. */
    public static final String __ENTITY_NAME = "Contact";

    /** The name of the underlying DB entity, which may be different to the entity class. */
    public static final String __DB_NAME = "Contact";

    /** The entity ID. */
    public static final int __ENTITY_ID = 25;

    /** The cursor factory for accessing the data. */
    public static final CursorFactory<Contact> __CURSOR_FACTORY = new ContactCursor.Factory();

    /**
     * The ID getter. Called by ObjectBox to get the ID property value of an entity object.
     */
    static final ContactIdGetter __ID_GETTER = new ContactIdGetter();

    /**
     * Declared before the properties below because each Property constructor receives it; static
     * initializers run in textual order, so moving this line lower would hand them null.
     */
    public final static Contact_ __INSTANCE = new Contact_();

    /**
     * The arguments are the entity, the position in __ALL_PROPERTIES, the property id, the Java
     * type, the name, an id flag and the database name; true marks this field as the id property.
     */
    public final static Property<Contact> id =
        new Property<Contact>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<Contact> photo =
        new Property<Contact>(__INSTANCE, 1, 2, String.class, "photo");

    public final static Property<Contact> name =
        new Property<Contact>(__INSTANCE, 2, 3, String.class, "name");

    public final static Property<Contact> lastName =
        new Property<Contact>(__INSTANCE, 3, 4, String.class, "lastName");

    public final static Property<Contact> category =
        new Property<Contact>(__INSTANCE, 4, 5, String.class, "category");

    public final static Property<Contact> description =
        new Property<Contact>(__INSTANCE, 5, 6, String.class, "description");

    public final static Property<Contact> phone =
        new Property<Contact>(__INSTANCE, 6, 7, String.class, "phone");

    public final static Property<Contact> cellphone =
        new Property<Contact>(__INSTANCE, 7, 8, String.class, "cellphone");

    public final static Property<Contact> email =
        new Property<Contact>(__INSTANCE, 8, 9, String.class, "email");

    public final static Property<Contact> address =
        new Property<Contact>(__INSTANCE, 9, 10, String.class, "address");

    /**
     * From here on, position and property id no longer match: order sits at position 10 with id
     * 12, and eventId at position 12 with id 11. Code must not treat one number as the other.
     */
    public final static Property<Contact> order =
        new Property<Contact>(__INSTANCE, 10, 12, int.class, "order");

    public final static Property<Contact> status =
        new Property<Contact>(__INSTANCE, 11, 13, int.class, "status");

    public final static Property<Contact> eventId =
        new Property<Contact>(__INSTANCE, 12, 11, long.class, "eventId");

    /**
     * Entries follow the positions 0 to 12 given to each Property, one entry per stored field.
     */
    @SuppressWarnings("unchecked")
    public final static Property<Contact>[] __ALL_PROPERTIES = new Property[]{
        id,
        photo,
        name,
        lastName,
        category,
        description,
        phone,
        cellphone,
        email,
        address,
        order,
        status,
        eventId
    };

    /**
     * The same object as id, not a copy.
     */
    public final static Property<Contact> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<Contact> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Property<Contact>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Contact> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Contact> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Contact> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /** ID getter for the ID property "id". */
    static final class ContactIdGetter implements IdGetter<Contact> {

        /**
         * Reads the key straight from the entity's getter; a null entity fails here with
         * NullPointerException.
         */
        @Override
        public long getId(Contact object) {
            return object.getId();
        }
    }
}
