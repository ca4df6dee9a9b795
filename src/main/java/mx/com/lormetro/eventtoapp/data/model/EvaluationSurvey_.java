package mx.com.lormetro.eventtoapp.data.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "EvaluationSurvey". Can be used for QueryBuilder and for referencing DB names.
 */
public final class EvaluationSurvey_ implements EntityInfo<EvaluationSurvey> {

    /** The entity class. */
    public static final Class<EvaluationSurvey> __ENTITY_CLASS = EvaluationSurvey.class;

    /** The name of the entity class. */
    public static final String __ENTITY_NAME = "EvaluationSurvey";

    /** The name of the underlying DB entity, which may be different to the entity class. */
    public static final String __DB_NAME = "EvaluationSurvey";

    /** The entity ID. */
    public static final int __ENTITY_ID = 41;

    /** The cursor factory for accessing the data. */
    public static final CursorFactory<EvaluationSurvey> __CURSOR_FACTORY = new EvaluationSurveyCursor.Factory();

    /**
     * The ID getter. Called by ObjectBox to get the ID property value of an entity object.
     */
    static final EvaluationSurveyIdGetter __ID_GETTER = new EvaluationSurveyIdGetter();

    /**
     * Must be declared before the properties because statics initialize top to bottom and each
     * Property is built with this instance.
     */
    public final static EvaluationSurvey_ __INSTANCE = new EvaluationSurvey_();

    public final static Property<EvaluationSurvey> id =
        new Property<EvaluationSurvey>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<EvaluationSurvey> eventId =
        new Property<EvaluationSurvey>(__INSTANCE, 1, 2, long.class, "eventId");

    public final static Property<EvaluationSurvey> name =
        new Property<EvaluationSurvey>(__INSTANCE, 2, 3, String.class, "name");

    /**
     * sessionName (ordinal 3) has property ID 5, and answered (ordinal 4) has ID 4. The cursor
     * writes by these IDs, so swapping them would store each value under the other's ID.
     */
    public final static Property<EvaluationSurvey> sessionName =
        new Property<EvaluationSurvey>(__INSTANCE, 3, 5, String.class, "sessionName");

    /**
     * An int property, yet the cursor sends it through a long slot.
     */
    public final static Property<EvaluationSurvey> answered =
        new Property<EvaluationSurvey>(__INSTANCE, 4, 4, int.class, "answered");

    /**
     * Kept in ordinal order, 0 to 4, so element i has ordinal i.
     */
    @SuppressWarnings("unchecked")
    public final static Property<EvaluationSurvey>[] __ALL_PROPERTIES = new Property[]{
        id,
        eventId,
        name,
        sessionName,
        answered
    };

    /**
     * getIdProperty returns this, so it must be the property flagged true.
     */
    public final static Property<EvaluationSurvey> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<EvaluationSurvey> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Property<EvaluationSurvey>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<EvaluationSurvey> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<EvaluationSurvey> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<EvaluationSurvey> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /** ID getter for the ID property "id". */
    static final class EvaluationSurveyIdGetter implements IdGetter<EvaluationSurvey> {

        @Override
        public long getId(EvaluationSurvey object) {
            return object.getId();
        }
    }
}
