/*
 * Describes the Note entity to ObjectBox. One shared instance holds six Property descriptors used
 * for queries and by NoteCursor to look up model ids. The EntityInfo methods return the names,
 * entity id 16, the id property, an id getter reading getId(), and the NoteCursor factory.
 */
package mx.com.lormetro.eventtoapp.data.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "Note". Can be used for QueryBuilder and for referencing DB names.
 */
public final class Note_ implements EntityInfo<Note> {

  public static final String __DB_NAME = "Note";

  public static final int __ENTITY_ID = 16;

  public static final String __ENTITY_NAME = "Note";

  public static final Class<Note> __ENTITY_CLASS = Note.class;

  /**
   * Must precede the Property fields: they receive this instance while static initialization runs
   * in order, and a later declaration would give them null.
   */
  public static final Note_ __INSTANCE = new Note_();

  public static final Property<Note> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  /**
   * noteId sits at position 1 with model id 5, and eventId at position 5 with id 6. Ids follow the
   * stored model, not declaration order.
   */
  public static final Property<Note> noteId = new Property<>(__INSTANCE, 1, 5, long.class, "noteId");

  public static final Property<Note> sessionId = new Property<>(__INSTANCE, 2, 2, long.class, "sessionId");

  public static final Property<Note> note = new Property<>(__INSTANCE, 3, 3, String.class, "note");

  public static final Property<Note> date = new Property<>(__INSTANCE, 4, 4, long.class, "date");

  public static final Property<Note> eventId = new Property<>(__INSTANCE, 5, 6, long.class, "eventId");

  /**
   * This order defines positions 0 to 5 and must match each constructor's second argument.
   */
  public static final Property<Note>[] __ALL_PROPERTIES = new Property[] {
      id,
      noteId,
      sessionId,
      note,
      date,
      eventId
  };

  public static final Property<Note> __ID_PROPERTY = id;

  @SuppressWarnings("unchecked")
  @Override
  public Property<Note>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<Note> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public String getEntityName() {
    return "Note"; 
  }

  @Override
  public String getDbName() {
    return "Note";
  }

  @Override
  public Class<Note> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public int getEntityId() {
    // Must equal __ENTITY_ID, 16; the method repeats the literal instead of reading the field.
    return 16;
  }

  @Override
  public CursorFactory<Note> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public IdGetter<Note> getIdGetter() {
    return __ID_GETTER;
  }

  static final class NoteIdGetter implements IdGetter<Note> {
    @Override
    public long getId(Note object) {
      return object.getId();
    }
  }

  static final NoteIdGetter __ID_GETTER = new NoteIdGetter();

  public static final CursorFactory<Note> __CURSOR_FACTORY = new NoteCursor.Factory();
}
