/*
 * Describes the Hotel entity to ObjectBox. A single instance owns sixteen Property descriptors
 * that queries use to name fields and that HotelCursor reads for model ids when writing. The
 * EntityInfo methods return the names, entity id 12, the id property, an id getter reading
 * getId(), and the HotelCursor factory. Property positions and model ids differ here, so both must
 * be kept consistent with the stored model.
 */
package mx.com.lormetro.eventtoapp.data.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "Hotel". Can be used for QueryBuilder and for referencing DB names.
 */
public final class Hotel_ implements EntityInfo<Hotel> {

  public static final String __DB_NAME = "Hotel";

  public static final int __ENTITY_ID = 12;

  public static final String __ENTITY_NAME = "Hotel";

  public static final Class<Hotel> __ENTITY_CLASS = Hotel.class;

  /**
   * Declared before the properties on purpose. Each Property constructor takes this instance, and
   * static initializers run top to bottom, so placing it later would pass null.
   */
  public static final Hotel_ __INSTANCE = new Hotel_();

  public static final Property<Hotel> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  /**
   * Position 1 but model id 16. Likewise dateTZ is position 7 with id 15. Positions follow this
   * declaration and array order while ids follow the database model, which is why HotelCursor
   * reads ids through .id.
   */
  public static final Property<Hotel> idHotel = new Property<>(__INSTANCE, 1, 16, long.class, "idHotel");

  public static final Property<Hotel> name = new Property<>(__INSTANCE, 2, 2, String.class, "name");

  public static final Property<Hotel> address = new Property<>(__INSTANCE, 3, 3, String.class, "address");

  public static final Property<Hotel> phone = new Property<>(__INSTANCE, 4, 4, String.class, "phone");

  public static final Property<Hotel> checkout = new Property<>(__INSTANCE, 5, 5, long.class, "checkout");

  public static final Property<Hotel> checkin = new Property<>(__INSTANCE, 6, 6, long.class, "checkin");

  public static final Property<Hotel> dateTZ = new Property<>(__INSTANCE, 7, 15, long.class, "dateTZ");

  public static final Property<Hotel> confirmationNumber = new Property<>(__INSTANCE, 8, 7, String.class, "confirmationNumber");

  public static final Property<Hotel> timezone = new Property<>(__INSTANCE, 9, 8, String.class, "timezone");

  /**
   * Both coordinates are doubles, and HotelCursor writes them in separate collect calls because
   * each call has one double slot.
   */
  public static final Property<Hotel> latitude = new Property<>(__INSTANCE, 10, 9, double.class, "latitude");

  public static final Property<Hotel> longitude = new Property<>(__INSTANCE, 11, 10, double.class, "longitude");

  public static final Property<Hotel> type = new Property<>(__INSTANCE, 12, 11, int.class, "type");

  public static final Property<Hotel> observationTitle = new Property<>(__INSTANCE, 13, 12, String.class, "observationTitle");

  public static final Property<Hotel> observationDescription = new Property<>(__INSTANCE, 14, 13, String.class, "observationDescription");

  public static final Property<Hotel> eventId = new Property<>(__INSTANCE, 15, 14, long.class, "eventId");

  /**
   * Array order fixes each property's position and must agree with the second constructor argument
   * of every entry above.
   */
  public static final Property<Hotel>[] __ALL_PROPERTIES = new Property[] {
      id,
      idHotel,
      name,
      address,
      phone,
      checkout,
      checkin,
      dateTZ,
      confirmationNumber,
      timezone,
      latitude,
      longitude,
      type,
      observationTitle,
      observationDescription,
      eventId
  };

  public static final Property<Hotel> __ID_PROPERTY = id;

  @SuppressWarnings("unchecked")
  @Override
  public Property<Hotel>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<Hotel> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public String getEntityName() {
    // Must equal __ENTITY_NAME, just as getDbName repeats __DB_NAME; both return literals, not the
    // fields.
    return "Hotel"; 
  }

  @Override
  public String getDbName() {
    return "Hotel";
  }

  @Override
  public Class<Hotel> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public int getEntityId() {
    // Repeats __ENTITY_ID, 12, so the two must change together.
    return 12;
  }

  @Override
  public CursorFactory<Hotel> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public IdGetter<Hotel> getIdGetter() {
    return __ID_GETTER;
  }

  static final class HotelIdGetter implements IdGetter<Hotel> {
    @Override
    public long getId(Hotel object) {
      return object.getId();
    }
  }

  static final HotelIdGetter __ID_GETTER = new HotelIdGetter();

  public static final CursorFactory<Hotel> __CURSOR_FACTORY = new HotelCursor.Factory();
}
