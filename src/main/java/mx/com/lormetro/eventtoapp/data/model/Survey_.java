/*
 * Supplies ObjectBox with the metadata of the Survey entity: database and entity names, class,
 * entity id, five Property descriptors, and the id getter and SurveyCursor factory. All members
 * are static and fixed, and the EntityInfo methods only return them. __INSTANCE is defined before
 * the Property fields because each of them is constructed with it, and __ID_PROPERTY comes after
 * id for the same reason.
 */
package mx.com.lormetro.eventtoapp.data.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class Survey_ implements EntityInfo<Survey> {
    public static final String __DB_NAME = "Survey";

    public static final int __ENTITY_ID = 31;

    public static final String __ENTITY_NAME = "Survey";

    public static final Class<Survey> __ENTITY_CLASS = Survey.class;

    public static final CursorFactory<Survey> __CURSOR_FACTORY = new SurveyCursor.Factory();

    static final SurveyIdGetter __ID_GETTER = new SurveyIdGetter();

    public static final Survey_ __INSTANCE = new Survey_();

    public static final Property<Survey> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * The first number is the ordinal and the second is the property id. answered is listed second
     * but has id 4, while eventId has id 3, so the ids do not follow the listing order.
     */
    public static final Property<Survey> answered = new Property<>(__INSTANCE, 1, 4, int.class, "answered");

    public static final Property<Survey> eventId = new Property<>(__INSTANCE, 2, 3, long.class, "eventId");

    public static final Property<Survey> alternativeSurvey = new Property<>(__INSTANCE, 3, 5, boolean.class, "alternativeSurvey");

    public static final Property<Survey> alternativeUrl = new Property<>(__INSTANCE, 4, 6, String.class, "alternativeUrl");

    /**
     * The order here has to match each Property's ordinal, 0 to 4.
     */
    @SuppressWarnings("unchecked")
    public static final Property<Survey>[] __ALL_PROPERTIES = new Property[]{
            id,
            answered,
            eventId,
            alternativeSurvey,
            alternativeUrl
    };

    public static final Property<Survey> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<Survey> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<Survey>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Survey> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Survey> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Survey> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        // Kept equal to __ENTITY_ID; the two are separate literals.
        return 31;
    }

    static final class SurveyIdGetter implements IdGetter<Survey> {
        @Override
        public long getId(Survey object) {
            // SurveyIdGetter reads the id straight from Survey.getId.
            return object.getId();
        }
    }
}
