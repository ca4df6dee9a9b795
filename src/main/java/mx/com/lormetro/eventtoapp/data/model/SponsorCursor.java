/*
 * Saves Sponsor objects into an ObjectBox store. The store gets instances through the nested
 * Factory. put spreads one Sponsor over three collect calls made in a fixed order: the first two
 * each carry four string properties, and the last carries eventId, order and status and returns
 * the stored ID. The property IDs are copied once from the Sponsor_ metadata into static fields,
 * so the cursor and the metadata always refer to the same properties.
 */
package mx.com.lormetro.eventtoapp.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link Sponsor}.
 */
public final class SponsorCursor extends Cursor<Sponsor> {

    private static final Sponsor_.SponsorIdGetter ID_GETTER = Sponsor_.__ID_GETTER;
    /**
     * These hold model property IDs, which are the third Property constructor argument in
     * Sponsor_, not positions in the property list. For example, banner resolves to 11.
     */
    private final static int __ID_logo = Sponsor_.logo.id;
    private final static int __ID_banner = Sponsor_.banner.id;
    private final static int __ID_name = Sponsor_.name.id;
    private final static int __ID_category = Sponsor_.category.id;
    private final static int __ID_email = Sponsor_.email.id;
    private final static int __ID_phone = Sponsor_.phone.id;
    private final static int __ID_webPage = Sponsor_.webPage.id;
    private final static int __ID_eventId = Sponsor_.eventId.id;
    private final static int __ID_description = Sponsor_.description.id;
    private final static int __ID_order = Sponsor_.order.id;
    private final static int __ID_status = Sponsor_.status.id;

    public SponsorCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Sponsor_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(Sponsor entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Writes the entity's properties and stores the ID assigned by ObjectBox back into it.
     * @return The entity's ID, assigned by ObjectBox.
     */
    @Override
    public long put(Sponsor entity) {
        String logo = entity.getLogo();
        // A null string gets property ID 0. An ID of 0 marks the slot as unused, so a null
        // property is simply not written.
        int __id2 = logo != null ? __ID_logo : 0;
        String banner = entity.getBanner();
        int __id11 = banner != null ? __ID_banner : 0;
        String name = entity.getName();
        int __id3 = name != null ? __ID_name : 0;
        String category = entity.getCategory();
        int __id4 = category != null ? __ID_category : 0;

        // PUT_FLAG_FIRST opens a write that spans several calls. The key argument is 0 here
        // because only the completing call carries the object's ID.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id2, logo, __id11, banner, __id3, name, __id4, category);
        String email = entity.getEmail();
        int __id5 = email != null ? __ID_email : 0;
        String phone = entity.getPhone();
        int __id6 = phone != null ? __ID_phone : 0;
        String webPage = entity.getWebPage();
        int __id9 = webPage != null ? __ID_webPage : 0;
        String description = entity.getDescription();
        int __id10 = description != null ? __ID_description : 0;

        // Flags of 0 mark a middle call. It must come after the FIRST call and before the COMPLETE
        // call, or the write sequence is broken.
        collect400000(cursor, 0, 0,
                __id5, email, __id6, phone, __id9, webPage, __id10, description);
        // PUT_FLAG_COMPLETE closes the write and returns the ID. If entity.getId() is 0, the store
        // assigns a new ID; otherwise that object is overwritten. The int properties order and
        // status are widened into long slots, and the trailing 0, 0 leaves the fourth slot unused.
        long __assignedId = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __ID_eventId, entity.getEventId(),
                __ID_order, entity.getOrder(),
                __ID_status, entity.getStatus(),
                0, 0);
        // Writing the ID back means a later put of the same object updates it instead of inserting
        // a copy.
        entity.setId(__assignedId);
        return __assignedId;
    }

    /**
     * Creates {@link SponsorCursor} instances.
     */
    static final class Factory implements CursorFactory<Sponsor> {
        @Override
        public Cursor<Sponsor> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new SponsorCursor(tx, cursor, boxStore);
        }
    }
}
