/*
 * Writes Alert objects into an ObjectBox store, tagging each value with a property id taken from
 * Alert_. A put splits the entity across three collect calls in a fixed order. First come the
 * strings. Then come the time, event, survey and viewed values. Last comes the session value
 * together with the entity id. Alert_ hands out the nested Factory, which builds one cursor for
 * each transaction and native cursor handle passed to it.
 */
package mx.com.lormetro.eventtoapp.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class AlertCursor extends Cursor<Alert> {
    private final static Alert_.AlertIdGetter ID_GETTER = Alert_.__ID_GETTER;

    private final static int __ID_title = Alert_.title.id;
    private final static int __ID_description = Alert_.description.id;
    private final static int __ID_time = Alert_.time.id;
    private final static int __ID_viewed = Alert_.viewed.id;
    private final static int __ID_eventId = Alert_.eventId.id;
    private final static int __ID_surveyID = Alert_.surveyID.id;
    private final static int __ID_sessionID = Alert_.sessionID.id;
    private final static int __ID_image = Alert_.image.id;
    private final static int __ID_url = Alert_.url.id;

    public AlertCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Alert_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(Alert entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @return The ID of the entity (the same as input if non-zero, or the newly assigned ID
     * if input was zero).
     */
    @Override
    public long put(Alert entity) {
        String title = entity.getTitle();
        // A null string gets id 0, which leaves its slot empty instead of storing a value; the
        // other three strings follow the same pattern.
        int __id1 = title != null ? __ID_title : 0;
        String description = entity.getDescription();
        int __id2 = description != null ? __ID_description : 0;
        String image = entity.getImage();
        int __id7 = image != null ? __ID_image : 0;
        String url = entity.getUrl();
        int __id8 = url != null ? __ID_url : 0;

        // Flag 1 opens the multi-call put, and the key is 0 because the id only travels on the
        // closing call.
        collect400000(cursor, 0, 1,
                __id1, title, __id2, description,
                __id7, image, __id8, url);

        collect313311(cursor, 0, 0,
                0, null, 0, null,
                0, null, 0, null,
                __ID_time, entity.getTime(), __ID_eventId, entity.getEventId(),
                __ID_surveyID, entity.getSurveyID(), __ID_viewed, entity.getViewed(),
                0, 0, 0, 0,
                0, 0.0f, 0, 0);

        // Flag 2 closes the put, with the entity's current id as the key.
        long __assignedId = collect004000(cursor, entity.getId(), 2,
                __ID_sessionID, entity.getSessionID(), 0, 0,
                0, 0, 0, 0);
        // Written back so the caller's object carries the stored id once put returns.
        entity.setId(__assignedId);

        return __assignedId;
    }

    static final class Factory implements CursorFactory<Alert> {
        @Override
        public Cursor<Alert> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new AlertCursor(tx, cursor, boxStore);
        }
    }
}
