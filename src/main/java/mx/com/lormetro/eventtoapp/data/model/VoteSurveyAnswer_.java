/*
 * Describes the stored "VoteSurveyAnswer" entity to the ObjectBox store: its names, entity id 45,
 * six properties, the id reader, and the factory for VoteSurveyAnswerCursor. Query code names
 * columns through the public Property constants. VoteSurveyAnswerCursor reads their model ids when
 * it puts objects.
 */
package mx.com.lormetro.eventtoapp.data.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "VoteSurveyAnswer". Can be used for QueryBuilder and for referencing DB names.
 */
public final class VoteSurveyAnswer_ implements EntityInfo<VoteSurveyAnswer> {

    // @formatter:off
    public static final String __DB_NAME = "VoteSurveyAnswer";

    public static final int __ENTITY_ID = 45;

    public static final String __ENTITY_NAME = "VoteSurveyAnswer";

    public static final Class<VoteSurveyAnswer> __ENTITY_CLASS = VoteSurveyAnswer.class;

    public static final CursorFactory<VoteSurveyAnswer> __CURSOR_FACTORY = new VoteSurveyAnswerCursor.Factory();

    static final VoteSurveyAnswerIdGetter __ID_GETTER = new VoteSurveyAnswerIdGetter();

    /**
     * Declared before the Property fields because each one takes this owner during static
     * initialization; moving it lower would pass null.
     */
    public final static VoteSurveyAnswer_ __INSTANCE = new VoteSurveyAnswer_();

    public final static Property<VoteSurveyAnswer> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<VoteSurveyAnswer> label = new Property<>(__INSTANCE, 1, 2, String.class, "label");

    /**
     * Stored as a long, so the cursor sends it through a long slot.
     */
    public final static Property<VoteSurveyAnswer> total = new Property<>(__INSTANCE, 2, 3, long.class, "total");

    public final static Property<VoteSurveyAnswer> voteSurveyId = new Property<>(__INSTANCE, 3, 4, long.class, "voteSurveyId");

    public final static Property<VoteSurveyAnswer> eventId = new Property<>(__INSTANCE, 4, 5, long.class, "eventId");

    /**
     * An int here, unlike VoteSurvey's long order, so the cursor sends it through an int slot.
     */
    public final static Property<VoteSurveyAnswer> order = new Property<>(__INSTANCE, 5, 6, int.class, "order");

    /**
     * Must follow the Property fields; entries are in the same order as their position arguments,
     * 0 through 5.
     */
    @SuppressWarnings("unchecked")
    public final static Property<VoteSurveyAnswer>[] __ALL_PROPERTIES = new Property[]{
            id,
            label,
            total,
            voteSurveyId,
            eventId,
            order
    };

    public final static Property<VoteSurveyAnswer> __ID_PROPERTY = id;
    // @formatter:on

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<VoteSurveyAnswer> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<VoteSurveyAnswer>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<VoteSurveyAnswer> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<VoteSurveyAnswer> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<VoteSurveyAnswer> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Returns the entity's own id field; a null object throws NullPointerException.
     */
    static final class VoteSurveyAnswerIdGetter implements IdGetter<VoteSurveyAnswer> {
        @Override
        public long getId(VoteSurveyAnswer object) {
            return object.getId();
        }
    }

}
