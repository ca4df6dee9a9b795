package mx.com.lormetro.eventtoapp.data.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "EvaluationSurveyQuestion". Can be used for QueryBuilder and for referencing DB names.
 */
public final class EvaluationSurveyQuestion_ implements EntityInfo<EvaluationSurveyQuestion> {

    /** The entity class. */
    public static final Class<EvaluationSurveyQuestion> __ENTITY_CLASS = EvaluationSurveyQuestion.class;

    /** The name of the entity class. */
    public static final String __ENTITY_NAME = "EvaluationSurveyQuestion";

    /** The name of the underlying DB entity, which may be different to the entity class. */
    public static final String __DB_NAME = "EvaluationSurveyQuestion";

    /** The entity ID. */
    public static final int __ENTITY_ID = 42;

    /** The cursor factory for accessing the data. */
    public static final CursorFactory<EvaluationSurveyQuestion> __CURSOR_FACTORY = new EvaluationSurveyQuestionCursor.Factory();

    /**
     * The ID getter. Called by ObjectBox to get the ID property value of an entity object.
     */
    static final EvaluationSurveyQuestionIdGetter __ID_GETTER = new EvaluationSurveyQuestionIdGetter();

    /**
     * Declared above the properties because static initializers run in text order and every
     * Property needs this instance non-null.
     */
    public final static EvaluationSurveyQuestion_ __INSTANCE = new EvaluationSurveyQuestion_();

    public final static Property<EvaluationSurveyQuestion> id =
        new Property<EvaluationSurveyQuestion>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * In this entity ordinals and property IDs run in step (ordinal n has ID n+1). Other entities
     * break this, so never derive one from the other.
     */
    public final static Property<EvaluationSurveyQuestion> label =
        new Property<EvaluationSurveyQuestion>(__INSTANCE, 1, 2, String.class, "label");

    public final static Property<EvaluationSurveyQuestion> surveyId =
        new Property<EvaluationSurveyQuestion>(__INSTANCE, 2, 3, long.class, "surveyId");

    public final static Property<EvaluationSurveyQuestion> eventId =
        new Property<EvaluationSurveyQuestion>(__INSTANCE, 3, 4, long.class, "eventId");

    /**
     * correctAnswerId and userAnswerId are plain long values, written by the cursor just like
     * surveyId and eventId.
     */
    public final static Property<EvaluationSurveyQuestion> correctAnswerId =
        new Property<EvaluationSurveyQuestion>(__INSTANCE, 4, 5, long.class, "correctAnswerId");

    /**
     * userAnswerId is the fourth long property. The cursor has room for three per collect call, so
     * it is written in a second call.
     */
    public final static Property<EvaluationSurveyQuestion> userAnswerId =
        new Property<EvaluationSurveyQuestion>(__INSTANCE, 5, 6, long.class, "userAnswerId");

    /**
     * Kept in ordinal order. A property missing here is not returned by getAllProperties.
     */
    @SuppressWarnings("unchecked")
    public final static Property<EvaluationSurveyQuestion>[] __ALL_PROPERTIES = new Property[]{
        id,
        label,
        surveyId,
        eventId,
        correctAnswerId,
        userAnswerId
    };

    public final static Property<EvaluationSurveyQuestion> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<EvaluationSurveyQuestion> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Property<EvaluationSurveyQuestion>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<EvaluationSurveyQuestion> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<EvaluationSurveyQuestion> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<EvaluationSurveyQuestion> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /** ID getter for the ID property "id". */
    static final class EvaluationSurveyQuestionIdGetter implements IdGetter<EvaluationSurveyQuestion> {

        @Override
        public long getId(EvaluationSurveyQuestion object) {
            return object.getId();
        }
    }
}
