/*
 * Describes the Participant entity to ObjectBox. One shared instance holds six Property
 * descriptors that queries use and that ParticipantCursor reads model ids from. The EntityInfo
 * methods return the names, entity id 49, the id property, an id getter reading getId(), and the
 * ParticipantCursor factory.
 */
package mx.com.lormetro.eventtoapp.data.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "Participant". Can be used for QueryBuilder and for referencing DB names.
 */
public final class Participant_ implements EntityInfo<Participant> {

  public static final String __DB_NAME = "Participant";

  public static final int __ENTITY_ID = 49;

  public static final String __ENTITY_NAME = "Participant";

  public static final Class<Participant> __ENTITY_CLASS = Participant.class;

  /**
   * Kept above the properties because each Property receives it during static initialization,
   * which runs in textual order.
   */
  public static final Participant_ __INSTANCE = new Participant_();

  public static final Property<Participant> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  public static final Property<Participant> name = new Property<>(__INSTANCE, 1, 2, String.class, "name");

  /**
   * Typed int rather than boolean. ParticipantCursor reads it with isYou() and stores it in a long
   * slot.
   */
  public static final Property<Participant> isYou = new Property<>(__INSTANCE, 2, 3, int.class, "isYou");

  public static final Property<Participant> place = new Property<>(__INSTANCE, 3, 4, int.class, "place");

  public static final Property<Participant> winner = new Property<>(__INSTANCE, 4, 5, int.class, "winner");

  /**
   * Declared last, so it has position 5 and model id 6, though the cursor writes it first.
   */
  public static final Property<Participant> triviaId = new Property<>(__INSTANCE, 5, 6, long.class, "triviaId");

  /**
   * Order here gives each property's position and must match the second constructor argument
   * above.
   */
  public static final Property<Participant>[] __ALL_PROPERTIES = new Property[] {
      id,
      name,
      isYou,
      place,
      winner,
      triviaId
  };

  public static final Property<Participant> __ID_PROPERTY = id;

  @SuppressWarnings("unchecked")
  @Override
  public Property<Participant>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<Participant> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public String getEntityName() {
    return "Participant"; 
  }

  @Override
  public String getDbName() {
    return "Participant";
  }

  @Override
  public Class<Participant> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public int getEntityId() {
    // Same literal as __ENTITY_ID, 49; keep both in step.
    return 49;
  }

  @Override
  public CursorFactory<Participant> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public IdGetter<Participant> getIdGetter() {
    return __ID_GETTER;
  }

  static final class ParticipantIdGetter implements IdGetter<Participant> {
    @Override
    public long getId(Participant object) {
      return object.getId();
    }
  }

  static final ParticipantIdGetter __ID_GETTER = new ParticipantIdGetter();

  public static final CursorFactory<Participant> __CURSOR_FACTORY = new ParticipantCursor.Factory();
}
