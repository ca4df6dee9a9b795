/*
 * Describes the SessionSurvey entity to ObjectBox: its stored name, model id 35, Java class and
 * seven properties, with the id getter and cursor factory. Array positions and model property ids
 * differ for most properties here. The store identifies each one by the model id, which
 * SessionSurveyCursor reads from these constants, while __ALL_PROPERTIES follows the positions.
 * Every EntityInfo method answers through the single __INSTANCE.
 */
package mx.com.lormetro.eventtoapp.data.model;

import io.objectbox.EntityInfo;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "SessionSurvey". Can be used for QueryBuilder and for referencing DB names.
 */
public final class SessionSurvey_ implements EntityInfo<SessionSurvey> {

    public static final String __DB_NAME = "SessionSurvey";

    public static final int __ENTITY_ID = 35;

    public static final String __ENTITY_NAME = "SessionSurvey";

    public static final Class<SessionSurvey> __ENTITY_CLASS = SessionSurvey.class;

    /**
     * This field must stay above the Property fields. Each of them passes __INSTANCE during static
     * initialisation and would receive null if this line moved down.
     */
    public final static SessionSurvey_ __INSTANCE = new SessionSurvey_();

    public static final io.objectbox.Property<SessionSurvey>[] __ALL_PROPERTIES;

    public static final io.objectbox.Property<SessionSurvey> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * The eventId property has position 1 but model id 6. Code that talks to the store must use
     * .id, as SessionSurveyCursor does, not the position.
     */
    public static final io.objectbox.Property<SessionSurvey> eventId = new io.objectbox.Property<>(__INSTANCE, 1, 6, long.class, "eventId");

    public static final io.objectbox.Property<SessionSurvey> name = new io.objectbox.Property<>(__INSTANCE, 2, 2, String.class, "name");

    /**
     * This property is declared with Long.class, which matches the boxed sessionId that the cursor
     * leaves out when it is null.
     */
    public static final io.objectbox.Property<SessionSurvey> sessionId = new io.objectbox.Property<>(__INSTANCE, 3, 7, Long.class, "sessionId");

    public static final io.objectbox.Property<SessionSurvey> sessionName = new io.objectbox.Property<>(__INSTANCE, 4, 3, String.class, "sessionName");

    public static final io.objectbox.Property<SessionSurvey> alternativeUrl = new io.objectbox.Property<>(__INSTANCE, 5, 4, String.class, "alternativeUrl");

    /**
     * The answered property is an int with model id 5. SessionSurveyCursor passes its value among
     * the long slots of collect313311.
     */
    public static final io.objectbox.Property<SessionSurvey> answered = new io.objectbox.Property<>(__INSTANCE, 6, 5, int.class, "answered");

    @SuppressWarnings("unchecked")
    public static final io.objectbox.Property<SessionSurvey> __ID_PROPERTY = id;

    static {
        // The entries must follow the position arguments 0 through 6, not the model ids. That is
        // why eventId comes second here although its model id is 6.
        __ALL_PROPERTIES = new io.objectbox.Property[]{
                id,
                eventId,
                name,
                sessionId,
                sessionName,
                alternativeUrl,
                answered
        };
    }

    @Override
    public String getEntityName() {
        return "SessionSurvey";
    }

    @Override
    public int getEntityId() {
        // This value must equal __ENTITY_ID; the same number is written twice.
        return 35;
    }

    @Override
    public Class<SessionSurvey> getEntityClass() {
        return SessionSurvey.class;
    }

    @Override
    public String getDbName() {
        return "SessionSurvey";
    }

    @Override
    public io.objectbox.Property<SessionSurvey>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<SessionSurvey> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<SessionSurvey> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<SessionSurvey> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * This getter reads the id directly off the object. SessionSurveyCursor.getId relies on it.
     */
    static final class SessionSurveyIdGetter implements IdGetter<SessionSurvey> {
        @Override
        public long getId(SessionSurvey object) {
            return object.getId();
        }
    }

    static final SessionSurveyIdGetter __ID_GETTER = new SessionSurveyIdGetter();

    /**
     * Every SessionSurvey cursor the store opens comes from SessionSurveyCursor's nested Factory.
     */
    public static final CursorFactory<SessionSurvey> __CURSOR_FACTORY = new SessionSurveyCursor.Factory();

}
