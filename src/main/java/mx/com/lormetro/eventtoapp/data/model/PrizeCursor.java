/*
 * Writes Prize objects into an ObjectBox store in one native call, with name, image and qr as
 * strings and triviaId and redeemed in long slots. Property ids and the key reader come from
 * Prize_, and the key the store returns is set back on the entity.
 */
package mx.com.lormetro.eventtoapp.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for entity "Prize".
 */
@SuppressWarnings("unused")
public final class PrizeCursor extends Cursor<Prize> {

    private static final Prize_.PrizeIdGetter ID_GETTER = Prize_.__ID_GETTER;

    private final static int __ID_name = Prize_.name.id;
    private final static int __ID_image = Prize_.image.id;
    private final static int __ID_qr = Prize_.qr.id;
    private final static int __ID_redeemed = Prize_.redeemed.id;
    private final static int __ID_triviaId = Prize_.triviaId.id;

    public PrizeCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Prize_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(Prize entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(Prize entity) {
        // A null string maps to property id 0 so its slot is skipped; when set, name, image and qr
        // use ids 2, 3 and 4.
        String name = entity.getName();
        int __id1 = name != null ? __ID_name : 0;
        String image = entity.getImage();
        int __id2 = image != null ? __ID_image : 0;
        String qr = entity.getQr();
        int __id3 = qr != null ? __ID_qr : 0;

        // Flag 3 opens and closes the put at once; redeemed, an int property, is passed in a long
        // slot beside triviaId.
        long __assignedId = collect313311(cursor, entity.getId(), 3,
                __id1, name, __id2, image, __id3, qr, 0, null,
                __ID_triviaId, entity.getTriviaId(),
                __ID_redeemed, entity.getRedeemed(),
                0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0);

        // Written back so a later put of the same object updates this record.
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<Prize> {
        @Override
        public Cursor<Prize> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new PrizeCursor(tx, cursor, boxStore);
        }
    }
}
