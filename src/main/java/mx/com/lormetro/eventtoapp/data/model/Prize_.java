/*
 * Describes the Prize entity to ObjectBox: names, entity id 50, six properties with ids 1 to 6 in
 * ordinal order, the key property and a key reader. PrizeCursor reads its property ids and key
 * reader from here, and the store gets both the metadata and the cursor factory through the
 * EntityInfo methods, which only return the static fields.
 */
package mx.com.lormetro.eventtoapp.data.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "Prize". Can be used for QueryBuilder and for referencing DB names.
 */
public final class Prize_ implements EntityInfo<Prize> {

    public static final Class<Prize> __ENTITY_CLASS = Prize.class;
    public static final CursorFactory<Prize> __CURSOR_FACTORY = new PrizeCursor.Factory();

    public static final String __ENTITY_NAME = "Prize";

    public static final String __DB_NAME = "Prize";

    public static final int __ENTITY_ID = 50;

    static final PrizeIdGetter __ID_GETTER = new PrizeIdGetter();

    /**
     * Must stay above the Property fields: static fields initialise in textual order and each
     * Property takes this instance as its owner, so moving it lower would give them null.
     */
    public final static Prize_ __INSTANCE = new Prize_();

    /**
     * Arguments are owner, ordinal, property id, Java type, name, key flag and DB name; true marks
     * id as the key.
     */
    public final static Property<Prize> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<Prize> name = new Property<>(__INSTANCE, 1, 2, String.class, "name");

    public final static Property<Prize> image = new Property<>(__INSTANCE, 2, 3, String.class, "image");

    public final static Property<Prize> qr = new Property<>(__INSTANCE, 3, 4, String.class, "qr");

    /**
     * Declared as int, although PrizeCursor writes it through a long slot.
     */
    public final static Property<Prize> redeemed = new Property<>(__INSTANCE, 4, 5, int.class, "redeemed");

    public final static Property<Prize> triviaId = new Property<>(__INSTANCE, 5, 6, long.class, "triviaId");

    /**
     * Entries must stay in ordinal order 0 to 5.
     */
    @SuppressWarnings("unchecked")
    public final static Property<Prize>[] __ALL_PROPERTIES = new Property[]{
            id,
            name,
            image,
            qr,
            redeemed,
            triviaId
    };

    public final static Property<Prize> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<Prize> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<Prize>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Prize> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Prize> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Prize> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads getId, the field PrizeCursor sets after each put; no null check is made.
     */
    static final class PrizeIdGetter implements IdGetter<Prize> {
        @Override
        public long getId(Prize object) {
            return object.getId();
        }
    }

}
