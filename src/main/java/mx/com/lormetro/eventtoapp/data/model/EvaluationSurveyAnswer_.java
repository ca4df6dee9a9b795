package mx.com.lormetro.eventtoapp.data.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "EvaluationSurveyAnswer". Can be used for QueryBuilder and for referencing DB names.
 */
public final class EvaluationSurveyAnswer_ implements EntityInfo<EvaluationSurveyAnswer> {

    /** The entity class. */
    public static final Class<EvaluationSurveyAnswer> __ENTITY_CLASS = EvaluationSurveyAnswer.class;

    /** The name of the entity class. */
    public static final String __ENTITY_NAME = "EvaluationSurveyAnswer";

    /** The name of the underlying DB entity, which may be different to the entity class. */
    public static final String __DB_NAME = "EvaluationSurveyAnswer";

    /** The entity ID. */
    public static final int __ENTITY_ID = 43;

    /** The cursor factory for accessing the data. */
    public static final CursorFactory<EvaluationSurveyAnswer> __CURSOR_FACTORY = new EvaluationSurveyAnswerCursor.Factory();

    /**
     * The ID getter. Called by ObjectBox to get the ID property value of an entity object.
     */
    static final EvaluationSurveyAnswerIdGetter __ID_GETTER = new EvaluationSurveyAnswerIdGetter();

    /**
     * Must precede the Property fields because statics initialize top to bottom and each Property
     * is built with this instance.
     */
    public final static EvaluationSurveyAnswer_ __INSTANCE = new EvaluationSurveyAnswer_();

    /**
     * Ordinal 0 and property ID 1. The true flag marks it as the ID property, which __ID_PROPERTY
     * and the ID getter both refer to.
     */
    public final static Property<EvaluationSurveyAnswer> id =
        new Property<EvaluationSurveyAnswer>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<EvaluationSurveyAnswer> label =
        new Property<EvaluationSurveyAnswer>(__INSTANCE, 1, 2, String.class, "label");

    /**
     * surveyId has ordinal 2 but property ID 6, surveyQuestionId (ordinal 3) has ID 4, and eventId
     * (ordinal 4) has ID 7. The cursor addresses values by these IDs, not by ordinal.
     */
    public final static Property<EvaluationSurveyAnswer> surveyId =
        new Property<EvaluationSurveyAnswer>(__INSTANCE, 2, 6, long.class, "surveyId");

    public final static Property<EvaluationSurveyAnswer> surveyQuestionId =
        new Property<EvaluationSurveyAnswer>(__INSTANCE, 3, 4, long.class, "surveyQuestionId");

    public final static Property<EvaluationSurveyAnswer> eventId =
        new Property<EvaluationSurveyAnswer>(__INSTANCE, 4, 7, long.class, "eventId");

    /**
     * Kept in ordinal order, so __ALL_PROPERTIES[i] has ordinal i.
     */
    @SuppressWarnings("unchecked")
    public final static Property<EvaluationSurveyAnswer>[] __ALL_PROPERTIES = new Property[]{
        id,
        label,
        surveyId,
        surveyQuestionId,
        eventId
    };

    public final static Property<EvaluationSurveyAnswer> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<EvaluationSurveyAnswer> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Property<EvaluationSurveyAnswer>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<EvaluationSurveyAnswer> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<EvaluationSurveyAnswer> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<EvaluationSurveyAnswer> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /** ID getter for the ID property "id". */
    static final class EvaluationSurveyAnswerIdGetter implements IdGetter<EvaluationSurveyAnswer> {

        @Override
        public long getId(EvaluationSurveyAnswer object) {
            return object.getId();
        }
    }
}
