/*
 * Describes the stored TriviaQuestion entity: its names, entity id, six properties, cursor factory
 * and id getter, plus a to-many relation from a question to its TriviaAnswer rows. All members are
 * static and final and refer to the single __INSTANCE, and the EntityInfo methods just return
 * them. The relation's getter reads TriviaQuestion.getAnswers(), the same list that
 * TriviaQuestionCursor.put applies. The relation names TriviaAnswer_.__INSTANCE as its target
 * description.
 */
package mx.com.lormetro.eventtoapp.data.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.relation.RelationInfo;

import java.util.List;

/**
 * Properties for entity "TriviaQuestion". Can be used for QueryBuilder and for referencing DB names.
 */
public final class TriviaQuestion_ implements EntityInfo<TriviaQuestion> {

    public static final String __DB_NAME = "TriviaQuestion";

    public static final int __ENTITY_ID = 48;

    public static final String __ENTITY_NAME = "TriviaQuestion";

    public static final Class<TriviaQuestion> __ENTITY_CLASS = TriviaQuestion.class;

    public static final CursorFactory<TriviaQuestion> __CURSOR_FACTORY = new TriviaQuestionCursor.Factory();

    static final TriviaQuestionIdGetter __ID_GETTER = new TriviaQuestionIdGetter();

    /**
     * This must stay above the Property and RelationInfo fields. Static initialisers run top to
     * bottom, and each of those fields passes __INSTANCE, which would still be null if declared
     * later.
     */
    public final static TriviaQuestion_ __INSTANCE = new TriviaQuestion_();

    public final static Property<TriviaQuestion> id = new Property<>(__INSTANCE, 0, 1, Long.TYPE, "id", true, "id");

    public final static Property<TriviaQuestion> label = new Property<>(__INSTANCE, 1, 2, String.class, "label");

    public final static Property<TriviaQuestion> correctAnswerId = new Property<>(__INSTANCE, 2, 3, Long.TYPE, "correctAnswerId");

    public final static Property<TriviaQuestion> hint = new Property<>(__INSTANCE, 3, 4, String.class, "hint");

    public final static Property<TriviaQuestion> eventId = new Property<>(__INSTANCE, 4, 5, Long.TYPE, "eventId");
    /**
     * Here the property numbers run 1 to 6 in step with ordinals 0 to 5. This differs from
     * TriviaAnswer_, where 4 is skipped.
     */
    public final static Property<TriviaQuestion> triviaId = new Property<>(__INSTANCE, 5, 6, Long.TYPE, "triviaId");

    @SuppressWarnings("unchecked")
    public final static Property<TriviaQuestion>[] __ALL_PROPERTIES = new Property[]{
        id,
        label,
        correctAnswerId,
        hint,
        eventId,
        triviaId
    };

    public final static Property<TriviaQuestion> __ID_PROPERTY = id;

    /**
     * Unlike the to-one relation in UnverifiedEmail_, this link takes no property of this entity.
     * The anonymous ToManyGetter hands the library a question's answers list.
     */
    public final static RelationInfo<TriviaQuestion, TriviaAnswer> answers =
            new RelationInfo<>(TriviaQuestion_.__INSTANCE, TriviaAnswer_.__INSTANCE,
            new ToManyGetter<TriviaQuestion, TriviaAnswer>() {
                @Override
                public List<TriviaAnswer> getToMany(TriviaQuestion entity) {
                    return entity.getAnswers();
                }
            }, 6);

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<TriviaQuestion> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<TriviaQuestion>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<TriviaQuestion> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<TriviaQuestion> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<TriviaQuestion> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Returns the entity's getId() as is. getIdGetter hands out this shared instance, and
     * TriviaQuestionCursor uses it too.
     */
    static final class TriviaQuestionIdGetter implements IdGetter<TriviaQuestion> {
        @Override
        public long getId(TriviaQuestion object) {
            return object.getId();
        }
    }

}
