/*
 * Describes the stored Trivia entity: its names, entity id, twelve properties with their Java
 * types, the id property, cursor factory and id getter. Everything is static and final, built once
 * when the class loads, and each property points back at __INSTANCE. TriviaCursor reads its
 * property ids from here when it writes a Trivia. The EntityInfo methods only return these
 * constants.
 */
package mx.com.lormetro.eventtoapp.data.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "Trivia". Can be used for QueryBuilder and for referencing DB names.
 */
public final class Trivia_ implements EntityInfo<Trivia> {

    public static final String __DB_NAME = "Trivia";

    public static final int __ENTITY_ID = 46;

    public static final String __ENTITY_NAME = "Trivia";

    public static final Class<Trivia> __ENTITY_CLASS = Trivia.class;

    public static final CursorFactory<Trivia> __CURSOR_FACTORY = new TriviaCursor.Factory();

    static final TriviaIdGetter __ID_GETTER = new TriviaIdGetter();

    /**
     * __INSTANCE is declared ahead of every Property because static fields initialise in order. If
     * it were placed later, the properties would receive null as their owner.
     */
    public final static Trivia_ __INSTANCE = new Trivia_();

    public final static Property<Trivia> id = new Property<>(__INSTANCE, 0, 1, Long.TYPE, "id", true, "id");

    public final static Property<Trivia> name = new Property<>(__INSTANCE, 1, 2, String.class, "name");

    public final static Property<Trivia> type = new Property<>(__INSTANCE, 2, 3, Integer.TYPE, "type");

    public final static Property<Trivia> answered = new Property<>(__INSTANCE, 3, 4, Integer.TYPE, "answered");

    public final static Property<Trivia> finished = new Property<>(__INSTANCE, 4, 5, Integer.TYPE, "finished");

    public final static Property<Trivia> startDate = new Property<>(__INSTANCE, 5, 6, Long.TYPE, "startDate");

    /**
     * Only endDate uses Long.class rather than Long.TYPE, matching the boxed Long that
     * TriviaCursor null-checks before writing. Every other numeric property uses a primitive type.
     */
    public final static Property<Trivia> endDate = new Property<>(__INSTANCE, 6, 7, Long.class, "endDate");

    public final static Property<Trivia> remaining = new Property<>(__INSTANCE, 7, 8, Long.TYPE, "remaining");

    public final static Property<Trivia> totalWinners = new Property<>(__INSTANCE, 8, 9, Integer.TYPE, "totalWinners");

    public final static Property<Trivia> session = new Property<>(__INSTANCE, 9, 10, String.class, "session");

    /**
     * prizes and eventId cross over: ordinal 10 has id 12 and ordinal 11 has id 11.
     * __ALL_PROPERTIES therefore follows ordinal order, not id order.
     */
    public final static Property<Trivia> prizes = new Property<>(__INSTANCE, 10, 12, String.class, "prizes");

    public final static Property<Trivia> eventId = new Property<>(__INSTANCE, 11, 11, Long.TYPE, "eventId");

    /**
     * The array order matches the ordinals 0 to 11 given to each Property.
     */
    @SuppressWarnings("unchecked")
    public final static Property<Trivia>[] __ALL_PROPERTIES = new Property[]{
        id,
        name,
        type,
        answered,
        finished,
        startDate,
        endDate,
        remaining,
        totalWinners,
        session,
        prizes,
        eventId
    };

    public final static Property<Trivia> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<Trivia> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<Trivia>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Trivia> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Trivia> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Trivia> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Returns Trivia.getId() unchanged. TriviaCursor uses this same instance through ID_GETTER.
     */
    static final class TriviaIdGetter implements IdGetter<Trivia> {
        @Override
        public long getId(Trivia object) {
            return object.getId();
        }
    }

}
