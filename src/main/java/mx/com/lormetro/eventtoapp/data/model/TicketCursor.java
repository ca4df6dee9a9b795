/*
 * Stores Ticket objects through ObjectBox's native cursor. put splits the fields over two collect
 * calls, the four strings first and then the long values, and writes the id returned by the second
 * call back onto the entity. Ticket_ exposes Factory through getCursorFactory so this cursor can
 * be opened for a transaction.
 */
package mx.com.lormetro.eventtoapp.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class TicketCursor extends Cursor<Ticket> {

    private static final Ticket_.TicketIdGetter ID_GETTER = Ticket_.__ID_GETTER;


    private static final int __ID_eventId = Ticket_.eventId.id;
    private static final int __ID_name = Ticket_.name.id;
    private static final int __ID_description = Ticket_.description.id;
    private static final int __ID_color = Ticket_.color.id;
    private static final int __ID_isAvailable = Ticket_.isAvailable.id;
    private static final int __ID_scannedDate = Ticket_.scannedDate.id;
    private static final int __ID_token = Ticket_.token.id;

    public TicketCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Ticket_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(Ticket entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @return the id assigned to the entity
     */
    @Override
    public long put(Ticket entity) {
        String name = entity.getName();
        // A null string gets property id 0, which the collector treats as an empty slot, so that
        // field is not written.
        int __id2 = name != null ? __ID_name : 0;
        String description = entity.getDescription();
        int __id3 = description != null ? __ID_description : 0;
        String color = entity.getColor();
        int __id5 = color != null ? __ID_color : 0;
        String token = entity.getToken();
        int __id7 = token != null ? __ID_token : 0;

        // Opens the put with PUT_FLAG_FIRST and object id 0; the real object id is passed only in
        // the closing call.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id2, name, __id3, description,
                __id5, color, __id7, token);

        // The closing call carries PUT_FLAG_COMPLETE and the entity's id, and returns the id that
        // was used. isAvailable goes into a long slot as 1 or 0, and the fourth long slot is left
        // unused.
        long __assignedId = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __ID_eventId, entity.getEventId(), __ID_scannedDate, entity.getScannedDate(),
                __ID_isAvailable, entity.isAvailable() ? 1 : 0, 0, 0);
        entity.setId(__assignedId);
        return  __assignedId;
    }

    static final class Factory implements CursorFactory<Ticket> {
        @Override
        public Cursor<Ticket> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new TicketCursor(tx, cursor, boxStore);
        }
    }
}
