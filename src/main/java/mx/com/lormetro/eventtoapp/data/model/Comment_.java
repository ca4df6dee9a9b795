/*
 * Gives ObjectBox the metadata for the Comment entity: its class, database name, entity id 17 and
 * its nine properties. CommentCursor copies the property ids out of these fields to label each
 * value it writes. The EntityInfo methods return the shared static array, id property, id getter
 * and cursor factory. Every Property names __INSTANCE as its owner.
 */
package mx.com.lormetro.eventtoapp.data.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "Comment".
 */
public final class Comment_ implements EntityInfo<Comment> {

    public static final Class<Comment> __ENTITY_CLASS = Comment.class;
    public static final String __DB_NAME = "Comment";
    public static final int __ENTITY_ID = 17;
    public static final String __ENTITY_NAME = __DB_NAME;

    /**
     * Must come before the Property fields, which pass it in during static initialization.
     */
    public final static Comment_ __INSTANCE = new Comment_();

    public final static Property<Comment> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    /**
     * Property ids are not positional: idComment has ordinal 1 but id 13, and comment has ordinal
     * 5 but id 6. Ids must therefore be read from these fields, never derived from position.
     */
    public final static Property<Comment> idComment = new Property<>(__INSTANCE, 1, 13, long.class, "idComment");
    public final static Property<Comment> sentById = new Property<>(__INSTANCE, 2, 10, long.class, "sentById");
    public final static Property<Comment> sentByName = new Property<>(__INSTANCE, 3, 11, String.class, "sentByName");
    public final static Property<Comment> sentDate = new Property<>(__INSTANCE, 4, 15, long.class, "sentDate");
    public final static Property<Comment> comment = new Property<>(__INSTANCE, 5, 6, String.class, "comment");
    public final static Property<Comment> eventId = new Property<>(__INSTANCE, 6, 7, long.class, "eventId");
    public final static Property<Comment> sessionId = new Property<>(__INSTANCE, 7, 8, long.class, "sessionId");
    public final static Property<Comment> status = new Property<>(__INSTANCE, 8, 12, int.class, "status");

    /**
     * Listed by ordinal, 0 through 8, matching the second constructor argument of each Property.
     */
    @SuppressWarnings("unchecked")
    public final static Property<Comment>[] __ALL_PROPERTIES = new Property[]{
            id,
            idComment,
            sentById,
            sentByName,
            sentDate,
            comment,
            eventId,
            sessionId,
            status
    };

    public final static Property<Comment> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<Comment> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<Comment>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Comment> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Comment> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public int getEntityId() {
        // Literal copy of __ENTITY_ID; the two must change together.
        return 17;
    }

    @Override
    public CursorFactory<Comment> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    static final CommentIdGetter __ID_GETTER = new CommentIdGetter();

    static final class CommentIdGetter implements IdGetter<Comment> {
        @Override
        public long getId(Comment entity) {
            // CommentCursor.getId delegates here, so this is the id ObjectBox sees for a Comment.
            return entity.getId();
        }
    }

    public static final CursorFactory<Comment> __CURSOR_FACTORY = new CommentCursor.Factory();

}
