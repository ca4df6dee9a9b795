/*
 * Describes the stored TriviaAnswer entity for the ObjectBox store: its name, class, entity id,
 * five properties and id property, plus the cursor factory and id getter that other code uses to
 * write and identify rows. All state is static and final and is built once when the class loads.
 * The single __INSTANCE is passed to every Property, so each one refers back to this description.
 * The EntityInfo methods only return those constants.
 */
package mx.com.lormetro.eventtoapp.data.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "TriviaAnswer". Can be used for QueryBuilder and for referencing DB names.
 */
public final class TriviaAnswer_ implements EntityInfo<TriviaAnswer> {

    public static final String __DB_NAME = "TriviaAnswer";

    public static final int __ENTITY_ID = 47;

    public static final String __ENTITY_NAME = "TriviaAnswer";

    public static final Class<TriviaAnswer> __ENTITY_CLASS = TriviaAnswer.class;

    public static final CursorFactory<TriviaAnswer> __CURSOR_FACTORY = new TriviaAnswerCursor.Factory();

    static final TriviaAnswerIdGetter __ID_GETTER = new TriviaAnswerIdGetter();

    /**
     * __INSTANCE must stay above the properties. Static fields initialise in textual order, so
     * moving it below them would hand null to each Property constructor.
     */
    public final static TriviaAnswer_ __INSTANCE = new TriviaAnswer_();

    public final static Property<TriviaAnswer> id = new Property<>(__INSTANCE, 0, 1, Long.TYPE, "id", true, "id");

    public final static Property<TriviaAnswer> label = new Property<>(__INSTANCE, 1, 2, String.class, "label");

    public final static Property<TriviaAnswer> questionId = new Property<>(__INSTANCE, 2, 3, Long.TYPE, "questionId");

    /**
     * The third constructor arguments run 1, 2, 3, 5, 6 while the ordinals run 0 to 4, so neither
     * can be computed from the other.
     */
    public final static Property<TriviaAnswer> triviaId = new Property<>(__INSTANCE, 3, 5, Long.TYPE, "triviaId");

    public final static Property<TriviaAnswer> eventId = new Property<>(__INSTANCE, 4, 6, Long.TYPE, "eventId");

    @SuppressWarnings("unchecked")
    public final static Property<TriviaAnswer>[] __ALL_PROPERTIES = new Property[]{
        id,
        label,
        questionId,
        triviaId,
        eventId
    };

    public final static Property<TriviaAnswer> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<TriviaAnswer> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<TriviaAnswer>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<TriviaAnswer> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<TriviaAnswer> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<TriviaAnswer> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Returns TriviaAnswer.getId() unchanged. A null object would throw here.
     */
    static final class TriviaAnswerIdGetter implements IdGetter<TriviaAnswer> {
        @Override
        public long getId(TriviaAnswer object) {
            return object.getId();
        }
    }

}
