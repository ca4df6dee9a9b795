/*
 * Describes the Alert entity to ObjectBox: its class, database name, entity id 11 and ten stored
 * properties, each with an ordinal and a property id. AlertCursor copies the property ids out of
 * these fields to label every value it writes. The EntityInfo methods return the same shared
 * static objects, including the property array, the id getter and the cursor factory. One
 * instance, __INSTANCE, is named as the owner of every Property.
 */
package mx.com.lormetro.eventtoapp.data.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "Alert".
 */
public final class Alert_ implements EntityInfo<Alert> {

    public static final Class<Alert> __ENTITY_CLASS = Alert.class;
    public static final String __DB_NAME = "Alert";
    public static final int __ENTITY_ID = 11;
    public static final String __ENTITY_NAME = __DB_NAME;

    /**
     * Must stay above the Property fields, which pass it in, because static fields initialize in
     * textual order.
     */
    public final static Alert_ __INSTANCE = new Alert_();

    /**
     * The arguments are ordinal, property id, type and name; the extra true flags this as the id
     * property, stored under the database name id.
     */
    public final static Property<Alert> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public final static Property<Alert> title = new Property<>(__INSTANCE, 1, 2, String.class, "title");
    public final static Property<Alert> description = new Property<>(__INSTANCE, 2, 3, String.class, "description");
    public final static Property<Alert> time = new Property<>(__INSTANCE, 3, 4, long.class, "time");
    public final static Property<Alert> viewed = new Property<>(__INSTANCE, 4, 5, int.class, "viewed");
    public final static Property<Alert> eventId = new Property<>(__INSTANCE, 5, 6, long.class, "eventId");
    public final static Property<Alert> surveyID = new Property<>(__INSTANCE, 6, 7, long.class, "surveyID");
    public final static Property<Alert> sessionID = new Property<>(__INSTANCE, 7, 8, long.class, "sessionID");
    public final static Property<Alert> image = new Property<>(__INSTANCE, 8, 9, String.class, "image");
    public final static Property<Alert> url = new Property<>(__INSTANCE, 9, 10, String.class, "url");

    /**
     * Kept in ordinal order, so the entry at index n is the property with ordinal n, from 0 for id
     * to 9 for url.
     */
    @SuppressWarnings("unchecked")
    public final static Property<Alert>[] __ALL_PROPERTIES = new Property[]{
            id,
            title,
            description,
            time,
            viewed,
            eventId,
            surveyID,
            sessionID,
            image,
            url
    };

    public final static Property<Alert> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<Alert> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<Alert>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Alert> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Alert> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public int getEntityId() {
        // Returns the literal 11, which has to stay equal to __ENTITY_ID.
        return 11;
    }

    @Override
    public CursorFactory<Alert> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    static final AlertIdGetter __ID_GETTER = new AlertIdGetter();

    static final class AlertIdGetter implements IdGetter<Alert> {
        @Override
        public long getId(Alert entity) {
            // Reads the id straight from the entity; AlertCursor.getId delegates here, and a zero
            // id is what lets put assign a fresh one.
            return entity.getId();
        }
    }

    public static final CursorFactory<Alert> __CURSOR_FACTORY = new AlertCursor.Factory();

}
