/*
 * Describes the SurveyQuestion entity to ObjectBox: its names, class, entity id, nine Property
 * descriptors, the id getter and the SurveyQuestionCursor factory. Every member is static, and the
 * EntityInfo methods return these fields unchanged. SurveyQuestionCursor reads each property's .id
 * in its own static constants to key the values it writes. The static fields are laid out so that
 * each one is defined before any field that uses it.
 */
package mx.com.lormetro.eventtoapp.data.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class SurveyQuestion_ implements EntityInfo<SurveyQuestion> {
    public static final String __DB_NAME = "SurveyQuestion";

    public static final int __ENTITY_ID = 29;

    public static final String __ENTITY_NAME = "SurveyQuestion";

    public static final Class<SurveyQuestion> __ENTITY_CLASS = SurveyQuestion.class;

    public static final CursorFactory<SurveyQuestion> __CURSOR_FACTORY = new SurveyQuestionCursor.Factory();

    static final SurveyQuestionIdGetter __ID_GETTER = new SurveyQuestionIdGetter();

    /**
     * Declared ahead of the Property fields because each of them is constructed with __INSTANCE.
     */
    public static final SurveyQuestion_ __INSTANCE = new SurveyQuestion_();

    /**
     * In each Property the first number is the ordinal, which matches the position in
     * __ALL_PROPERTIES, and the second is the property id that SurveyQuestionCursor reads through
     * .id. Only this one passes true and "id", which marks it as the id property.
     */
    public static final Property<SurveyQuestion> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<SurveyQuestion> type = new Property<>(__INSTANCE, 1, 2, String.class, "type");

    public static final Property<SurveyQuestion> required = new Property<>(__INSTANCE, 2, 3, boolean.class, "required");

    public static final Property<SurveyQuestion> label = new Property<>(__INSTANCE, 3, 4, String.class, "label");

    public static final Property<SurveyQuestion> name = new Property<>(__INSTANCE, 4, 5, String.class, "name");

    public static final Property<SurveyQuestion> other = new Property<>(__INSTANCE, 5, 6, boolean.class, "other");

    /**
     * Ordinal and id differ here: maxLength is at position 6 but has id 9, so put keys its value
     * by 9.
     */
    public static final Property<SurveyQuestion> maxLength = new Property<>(__INSTANCE, 6, 9, int.class, "maxLength");

    public static final Property<SurveyQuestion> surveyId = new Property<>(__INSTANCE, 7, 7, long.class, "surveyId");

    public static final Property<SurveyQuestion> eventId = new Property<>(__INSTANCE, 8, 8, long.class, "eventId");

    /**
     * The order of this array has to follow the ordinals, from 0 for id to 8 for eventId.
     */
    @SuppressWarnings("unchecked")
    public static final Property<SurveyQuestion>[] __ALL_PROPERTIES = new Property[]{
            id,
            type,
            required,
            label,
            name,
            other,
            maxLength,
            surveyId,
            eventId
    };

    public static final Property<SurveyQuestion> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<SurveyQuestion> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<SurveyQuestion>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<SurveyQuestion> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<SurveyQuestion> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<SurveyQuestion> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        // Returns the same literal as __ENTITY_ID, so the two must be changed together.
        return 29;
    }

    static final class SurveyQuestionIdGetter implements IdGetter<SurveyQuestion> {
        @Override
        public long getId(SurveyQuestion object) {
            return object.getId();
        }
    }
}
