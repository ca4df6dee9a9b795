/*
 * Describes the SurveyAnswer entity to ObjectBox: seven properties, namely the long ID, three
 * strings and three long reference IDs. Each EntityInfo getter returns one static field.
 * SurveyAnswerCursor uses the .id of the Property constants below when writing values.
 */
package mx.com.lormetro.eventtoapp.data.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "SurveyAnswer". Can be used for QueryBuilder and for referencing DB names.
 */
public final class SurveyAnswer_ implements EntityInfo<SurveyAnswer> {

    public static final String __DB_NAME = "SurveyAnswer";

    /**
     * This is the model ID of SurveyAnswer, returned by getEntityId.
     */
    public static final int __ENTITY_ID = 28;

    public static final String __ENTITY_NAME = "SurveyAnswer";

    public static final Class<SurveyAnswer> __ENTITY_CLASS = SurveyAnswer.class;

    public static final CursorFactory<SurveyAnswer> __CURSOR_FACTORY = new SurveyAnswerCursor.Factory();

    static final SurveyAnswerIdGetter __ID_GETTER = new SurveyAnswerIdGetter();

    /**
     * This field must be set before the Property fields that take it as their owner, because
     * static initializers run top to bottom.
     */
    public final static SurveyAnswer_ __INSTANCE = new SurveyAnswer_();

    public final static Property<SurveyAnswer> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<SurveyAnswer> label = new Property<>(__INSTANCE, 1, 2, String.class, "label");

    public final static Property<SurveyAnswer> value = new Property<>(__INSTANCE, 2, 3, String.class, "value");

    /**
     * The ordinal is 3 but the property ID is 7. SurveyAnswerCursor names its local __id7 after
     * this ID.
     */
    public final static Property<SurveyAnswer> saveState = new Property<>(__INSTANCE, 3, 7, String.class, "saveState");

    public final static Property<SurveyAnswer> surveyId = new Property<>(__INSTANCE, 4, 4, long.class, "surveyId");

    public final static Property<SurveyAnswer> surveyQuestionId = new Property<>(__INSTANCE, 5, 5, long.class, "surveyQuestionId");

    public final static Property<SurveyAnswer> eventId = new Property<>(__INSTANCE, 6, 6, long.class, "eventId");

    /**
     * The entries are in ordinal order, 0 to 6, after all the properties they reference.
     */
    @SuppressWarnings("unchecked")
    public final static Property<SurveyAnswer>[] __ALL_PROPERTIES = new Property[]{
        id,
        label,
        value,
        saveState,
        surveyId,
        surveyQuestionId,
        eventId
    };

    public final static Property<SurveyAnswer> __ID_PROPERTY = id;

    @Override
    public String getEntityName() { return __ENTITY_NAME; }

    @Override
    public Class<SurveyAnswer> getEntityClass() { return __ENTITY_CLASS; }

    @Override
    public String getDbName() { return __DB_NAME; }

    @Override
    public Property<SurveyAnswer>[] getAllProperties() { return __ALL_PROPERTIES; }

    @Override
    public Property<SurveyAnswer> getIdProperty() { return __ID_PROPERTY; }

    @Override
    public IdGetter<SurveyAnswer> getIdGetter() { return __ID_GETTER; }

    @Override
    public CursorFactory<SurveyAnswer> getCursorFactory() { return __CURSOR_FACTORY; }

    @Override
    public int getEntityId() { return __ENTITY_ID; }

    /**
     * Reads the object's ID. SurveyAnswerCursor.getId uses it via __ID_GETTER.
     */
    static final class SurveyAnswerIdGetter implements IdGetter<SurveyAnswer> {
        @Override
        public long getId(SurveyAnswer object) {
            return object.getId();
        }
    }
}
