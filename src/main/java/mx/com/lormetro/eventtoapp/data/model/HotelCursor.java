/*
 * Writes Hotel objects into an ObjectBox store. The Factory builds a cursor bound to a
 * transaction, and the static fields cache each property's model id from Hotel_. put packs the
 * entity's fifteen non-id fields into three native collect calls, then writes the assigned id back
 * into the object. getId reads the id through the getter shared with Hotel_.
 */
package mx.com.lormetro.eventtoapp.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for entity "Hotel". Do not touch directly, see {@link HotelCursor.Factory}.
 */
public final class HotelCursor extends Cursor<Hotel> {

static final class Factory implements CursorFactory<Hotel> {
    @Override
    public Cursor<Hotel> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
      return new HotelCursor(tx, cursorHandle, boxStoreForEntities);
    }
}

  private static final Hotel_.HotelIdGetter ID_GETTER =
      Hotel_.__ID_GETTER;

  /**
   * These are model ids, not positions: __ID_idHotel is 16 and __ID_dateTZ is 15, so array indexes
   * can't stand in for them.
   */
  private final static int __ID_idHotel = Hotel_.idHotel.id;
  private final static int __ID_name = Hotel_.name.id;
  private final static int __ID_address = Hotel_.address.id;
  private final static int __ID_phone = Hotel_.phone.id;
  private final static int __ID_checkout = Hotel_.checkout.id;
  private final static int __ID_checkin = Hotel_.checkin.id;
  private final static int __ID_dateTZ = Hotel_.dateTZ.id;
  private final static int __ID_confirmationNumber = Hotel_.confirmationNumber.id;
  private final static int __ID_timezone = Hotel_.timezone.id;
  private final static int __ID_latitude = Hotel_.latitude.id;
  private final static int __ID_longitude = Hotel_.longitude.id;
  private final static int __ID_type = Hotel_.type.id;
  private final static int __ID_observationTitle = Hotel_.observationTitle.id;
  private final static int __ID_observationDescription = Hotel_.observationDescription.id;
  private final static int __ID_eventId = Hotel_.eventId.id;

  public HotelCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, Hotel_.__INSTANCE, boxStore);
  }

  @Override
  public long getId(Hotel entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public long put(Hotel entity) {
    String name = entity.getName();
    // A property id of 0 makes the collect call skip that slot, so a null string is left unwritten
    // instead of stored.
    int __id2 = name != null ? __ID_name : 0;
    String address = entity.getAddress();
    int __id3 = address != null ? __ID_address : 0;
    String phone = entity.getPhone();
    int __id4 = phone != null ? __ID_phone : 0;
    String confirmationNumber = entity.getConfirmationNumber();
    int __id7 = confirmationNumber != null ? __ID_confirmationNumber : 0;

    // Flag 1 opens a multi-call put with key 0. collect400000 has only four string slots, so this
    // call carries just the four string fields.
    collect400000(cursor, 0, 1,
            __id2, name, __id3, address, __id4, phone, __id7, confirmationNumber);
    String timezone = entity.getTimezone();
    int __id8 = timezone != null ? __ID_timezone : 0;
    String observationTitle = entity.getObservationTitle();
    int __id12 = observationTitle != null ? __ID_observationTitle : 0;
    String observationDescription = entity.getObservationDescription();
    int __id13 = observationDescription != null ? __ID_observationDescription : 0;

    // Middle call, flag 0. Its slots are three strings, one byte array (unused, id 0), three
    // longs, three ints, one float and one double. type fills the first int slot and latitude the
    // only double slot.
    collect313311(cursor, 0, 0,
            __id8, timezone, __id12, observationTitle, __id13, observationDescription, 0, null,
            __ID_idHotel, entity.getIdHotel(),
            __ID_checkout, entity.getCheckout(),
            __ID_checkin, entity.getCheckin(),
            __ID_type, entity.getType(),
            0, 0, 0, 0,
            0, 0, __ID_latitude, entity.getLatitude());
    // Flag 2 completes the put and passes the entity's id as key. longitude needs this third call
    // because the previous one used its single double slot. The call returns the id the row is
    // stored under.
    long __insertedId = collect313311(cursor, entity.getId(), 2,
            0, null, 0, null, 0, null, 0, null,
            __ID_dateTZ, entity.getDateTZ(),
            __ID_eventId, entity.getEventId(),
            0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, __ID_longitude, entity.getLongitude());
    // An object put with id 0 thereby keeps the id the store assigned.
    entity.setId(__insertedId);
    return __insertedId;
  }
}
