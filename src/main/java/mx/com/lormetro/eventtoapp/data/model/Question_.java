/*
 * Describes the Question entity to ObjectBox: its names, numeric entity id, class, cursor factory,
 * id getter and one Property handle per stored field. The store reaches these through the
 * EntityInfo getters, each of which returns one of the static constants, while queries use the
 * public Property fields directly. The static fields initialise top to bottom, so __INSTANCE
 * exists before the Property constructors that take it as their owner.
 */
package mx.com.lormetro.eventtoapp.data.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "Question". Can be used for QueryBuilder and for referencing DB names.
 */
public final class Question_ implements EntityInfo<Question> {

public static final String __DB_NAME = "Question";

public static final int __ENTITY_ID = 51;
public static final String __ENTITY_NAME = "Question";

public static final Class<Question> __ENTITY_CLASS = Question.class;

public static final CursorFactory<Question> __CURSOR_FACTORY = new QuestionCursor.Factory();

static final QuestionIdGetter __ID_GETTER = new QuestionIdGetter();

public final static Question_ __INSTANCE = new Question_();
/**
 * Arguments are owner, ordinal, property id, Java type and field name, and for the key also a true
 * id flag and its DB name; for every Question field the property id is the ordinal plus one.
 */
public static final Property<Question> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
public static final Property<Question> question = new Property<>(__INSTANCE, 1, 2, String.class, "question");
public static final Property<Question> author = new Property<>(__INSTANCE, 2, 3, String.class, "author");
public static final Property<Question> likes = new Property<>(__INSTANCE, 3, 4, long.class, "likes");
public static final Property<Question> isLiked = new Property<>(__INSTANCE, 4, 5, boolean.class, "isLiked");
public static final Property<Question> timestamp = new Property<>(__INSTANCE, 5, 6, long.class, "timestamp");
public static final Property<Question> eventId = new Property<>(__INSTANCE, 6, 7, long.class, "eventId");
public static final Property<Question> sessionId = new Property<>(__INSTANCE, 7, 8, long.class, "sessionId");

/**
 * Listed in ordinal order, so an index into this array equals the Property's ordinal, e.g. index 3
 * is likes.
 */
public final static Property<Question>[] __ALL_PROPERTIES = new Property[]{
        id,
        question,
        author,
        likes,
        isLiked,
        timestamp,
        eventId,
        sessionId
};

/**
 * The key is id, so getIdProperty and QuestionIdGetter refer to the same field.
 */
public final static Property<Question> __ID_PROPERTY = id;

@Override
public String getEntityName() {
    return __ENTITY_NAME;
}

@Override
public Class<Question> getEntityClass() {
    return __ENTITY_CLASS;
}

@Override
public String getDbName() {
    return __DB_NAME;
}

@Override
public Property<Question>[] getAllProperties() {
    return __ALL_PROPERTIES;
}

@Override
public Property<Question> getIdProperty() {
    return __ID_PROPERTY;
}

@Override
public IdGetter<Question> getIdGetter() {
    return __ID_GETTER;
}

@Override
public CursorFactory<Question> getCursorFactory() {
    return __CURSOR_FACTORY;
}

@Override
public int getEntityId() {
    return __ENTITY_ID;
}

static final class QuestionIdGetter implements IdGetter<Question> {

    @Override
    public long getId(Question object) {
        // Reads the key through getId(); a null object throws NullPointerException here.
        return object.getId();
    }
}

}
