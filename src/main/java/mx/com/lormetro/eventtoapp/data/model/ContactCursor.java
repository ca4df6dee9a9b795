/*
 * Writes Contact objects to an ObjectBox store, labelling each value with a property id from
 * Contact_. A put spans three collect calls in order. The first sends four strings with flag 1.
 * The second sends the next four strings with flag 0. The third sends the address plus the event,
 * order and status values, with flag 2 and the entity id. Only the last call returns the stored
 * id, which is then written back to the entity. Contact_ creates instances through the nested
 * Factory.
 */
package mx.com.lormetro.eventtoapp.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class ContactCursor extends Cursor<Contact> {
    private final static Contact_.ContactIdGetter ID_GETTER = Contact_.__ID_GETTER;

    private final static int __ID_photo = Contact_.photo.id;
    private final static int __ID_name = Contact_.name.id;
    private final static int __ID_lastName = Contact_.lastName.id;
    private final static int __ID_category = Contact_.category.id;
    private final static int __ID_description = Contact_.description.id;
    private final static int __ID_phone = Contact_.phone.id;
    private final static int __ID_cellphone = Contact_.cellphone.id;
    private final static int __ID_email = Contact_.email.id;
    private final static int __ID_address = Contact_.address.id;
    private final static int __ID_order = Contact_.order.id;
    private final static int __ID_status = Contact_.status.id;
    private final static int __ID_eventId = Contact_.eventId.id;

    public ContactCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Contact_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(Contact entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @return The ID of the entity (the same as input if non-zero, or the newly assigned ID
     * if input was zero).
     */
    @Override
    public long put(Contact entity) {
        String photo = entity.getPhoto();
        // An id of 0 marks a slot empty, so a null photo, or any other null string here, is left
        // out of the stored object.
        int __id2 = photo != null ? __ID_photo : 0;
        String name = entity.getName();
        int __id3 = name != null ? __ID_name : 0;
        String lastName = entity.getLastName();
        int __id4 = lastName != null ? __ID_lastName : 0;
        String category = entity.getCategory();
        int __id5 = category != null ? __ID_category : 0;
        // Flag 1 marks the first call of the put; the key is 0 since the id only travels on the
        // closing call.
        collect400000(cursor, 0, 1,
                __id2, photo,
                __id3, name,
                __id4, lastName,
                __id5, category);

        String description = entity.getDescription();
        int __id8 = description != null ? __ID_description : 0;
        String phone = entity.getPhone();
        int __id9 = phone != null ? __ID_phone : 0;
        String cellphone = entity.getCellphone();
        int __id10 = cellphone != null ? __ID_cellphone : 0;
        String email = entity.getEmail();
        int __id11 = email != null ? __ID_email : 0;
        // Flag 0 makes this a middle call, neither opening nor closing the put, carrying the next
        // four strings.
        collect400000(cursor, 0, 0,
                __id8, description,
                __id9, phone,
                __id10, cellphone,
                __id11, email);

        String address = entity.getAddress();
        int __id12 = address != null ? __ID_address : 0;
        // Flag 2 closes the put with the entity's current id as the key, and its return is the
        // stored id. The three numbers ride in the long slots, while the int, float and double
        // slots are left at zero.
        long __assignedId = collect313311(cursor, entity.getId(), 2,
                __id12, address,
                0, null,
                0, null,
                0, null,
                __ID_eventId, entity.getEventId(), __ID_order, entity.getOrder(),
                __ID_status, entity.getStatus(),
                0, 0,
                0, 0,
                0, 0,
                0, 0.0f,
                0, 0);

        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<Contact> {
        @Override
        public Cursor<Contact> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ContactCursor(tx, cursor, boxStore);
        }
    }
}
