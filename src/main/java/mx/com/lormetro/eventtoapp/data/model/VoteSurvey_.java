/*
 * Describes the stored "VoteSurvey" entity to the ObjectBox store: its names, entity id 44, nine
 * properties, the id reader, and the factory that creates VoteSurveyCursor. Static fields are
 * initialized once, in text order, when the class loads. The EntityInfo methods return those
 * objects unchanged.
 */
package mx.com.lormetro.eventtoapp.data.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "VoteSurvey". Can be used for QueryBuilder and for referencing DB names.
 */
public final class VoteSurvey_ implements EntityInfo<VoteSurvey> {

    // @formatter:off
    public static final String __DB_NAME = "VoteSurvey";

    public static final int __ENTITY_ID = 44;

    public static final String __ENTITY_NAME = "VoteSurvey";

    public static final Class<VoteSurvey> __ENTITY_CLASS = VoteSurvey.class;

    public static final CursorFactory<VoteSurvey> __CURSOR_FACTORY = new VoteSurveyCursor.Factory();

    static final VoteSurveyIdGetter __ID_GETTER = new VoteSurveyIdGetter();

    /**
     * Must precede the Property fields, which receive it as their owner during static
     * initialization.
     */
    public final static VoteSurvey_ __INSTANCE = new VoteSurvey_();

    /**
     * The true flag marks this long as the object id; the other arguments are position, model id,
     * type and name.
     */
    public final static Property<VoteSurvey> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Position 1 but model id 7; VoteSurveyCursor sends the model id.
     */
    public final static Property<VoteSurvey> name = new Property<>(__INSTANCE, 1, 7, String.class, "name");

    public final static Property<VoteSurvey> questionLabel = new Property<>(__INSTANCE, 2, 10, String.class, "questionLabel");

    /**
     * Both answered and type are ints, so the cursor places them in its int slots.
     */
    public final static Property<VoteSurvey> answered = new Property<>(__INSTANCE, 3, 4, int.class, "answered");

    public final static Property<VoteSurvey> type = new Property<>(__INSTANCE, 4, 5, int.class, "type");

    public final static Property<VoteSurvey> session = new Property<>(__INSTANCE, 5, 8, String.class, "session");

    public final static Property<VoteSurvey> eventId = new Property<>(__INSTANCE, 6, 6, long.class, "eventId");

    /**
     * Stored as a long here, while VoteSurveyAnswer stores its order as an int.
     */
    public final static Property<VoteSurvey> order = new Property<>(__INSTANCE, 7, 9, long.class, "order");

    public final static Property<VoteSurvey> totalVotes = new Property<>(__INSTANCE, 8, 11, long.class, "totalVotes");

    /**
     * Must come after all nine properties, listed by position 0 through 8.
     */
    @SuppressWarnings("unchecked")
    public final static Property<VoteSurvey>[] __ALL_PROPERTIES = new Property[]{
            id,
            name,
            questionLabel,
            answered,
            type,
            session,
            eventId,
            order,
            totalVotes
    };

    public final static Property<VoteSurvey> __ID_PROPERTY = id;
    // @formatter:on

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<VoteSurvey> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<VoteSurvey>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<VoteSurvey> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<VoteSurvey> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<VoteSurvey> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Returns the entity's id field; a null object throws NullPointerException.
     */
    static final class VoteSurveyIdGetter implements IdGetter<VoteSurvey> {
        @Override
        public long getId(VoteSurvey object) {
            return object.getId();
        }
    }

}
