/*
 * Writes a Speaker into the ObjectBox store as one put split over three native collect calls. The
 * first two carry four string fields each, and the last carries the numeric fields and the
 * entity's id. The property ids it passes are read from Speaker_, whose cursor factory creates
 * this cursor.
 */
package mx.com.lormetro.eventtoapp.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class SpeakerCursor extends Cursor<Speaker> {
    private static final Speaker_.SpeakerIdGetter ID_GETTER = Speaker_.__ID_GETTER;


    /**
     * Cached property ids from Speaker_; the store identifies each value by these ids, not by
     * field order.
     */
    private static final int __ID_name = Speaker_.name.id;
    private static final int __ID_lastName = Speaker_.lastName.id;
    private static final int __ID_position = Speaker_.position.id;
    private static final int __ID_company = Speaker_.company.id;
    private static final int __ID_photo = Speaker_.photo.id;
    private static final int __ID_email = Speaker_.email.id;
    private static final int __ID_phone = Speaker_.phone.id;
    private static final int __ID_rating = Speaker_.rating.id;
    private static final int __ID_status = Speaker_.status.id;
    private static final int __ID_cv = Speaker_.cv.id;
    private static final int __ID_eventId = Speaker_.eventId.id;
    private static final int __ID_order = Speaker_.order.id;

    public SpeakerCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Speaker_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(Speaker entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(Speaker entity) {
        String name = entity.getName();
        // A slot id of 0 marks the slot as empty, so a null string is skipped rather than written.
        int __id2 = name != null ? __ID_name : 0;
        String lastName = entity.getLastName();
        int __id3 = lastName != null ? __ID_lastName : 0;
        String position = entity.getPosition();
        int __id4 = position != null ? __ID_position : 0;
        String company = entity.getCompany();
        int __id5 = company != null ? __ID_company : 0;

        // PUT_FLAG_FIRST opens the put; later calls add to the same pending record until one
        // carries PUT_FLAG_COMPLETE.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id2, name, __id3, lastName, __id4, position, __id5, company);

        String photo = entity.getPhoto();
        int __id6 = photo != null ? __ID_photo : 0;
        String email = entity.getEmail();
        int __id7 = email != null ? __ID_email : 0;
        String phone = entity.getPhone();
        int __id8 = phone != null ? __ID_phone : 0;
        String cv = entity.getCv();
        int __id11 = cv != null ? __ID_cv : 0;

        // Flags 0 make this a middle call that only adds photo, email, phone and cv to the pending
        // record.
        collect400000(cursor, 0, 0,
                __id6, photo, __id7, email, __id8, phone, __id11, cv);

        // Regular properties.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                0, null, 0, null, 0, null, 0, null,
                __ID_eventId, entity.getEventId(),
                __ID_status, entity.getStatus(),
                __ID_order, entity.getOrder(), 0, 0, 0, 0, 0, 0, 0, 0.0F,
                __ID_rating, entity.getRating());
        // The final call, flagged PUT_FLAG_COMPLETE, passes the existing id as key. It puts
        // eventId, status and order in its three long slots, with the ints widened, and rating in
        // the double slot. It returns the id the store kept or assigned; writing that id back lets
        // a later put of the same object update instead of insert.
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<Speaker> {
        public Cursor<Speaker> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new SpeakerCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
