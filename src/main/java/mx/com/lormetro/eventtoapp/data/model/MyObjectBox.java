/*
 * Defines the on-device ObjectBox schema for 47 entity types and hands it to a store builder.
 * builder() first calls getModel(), which creates one ModelBuilder and records the highest entity,
 * index and relation ids handed out. getModel() then passes that ModelBuilder through one
 * buildEntity method per entity, and each opens an entity, declares its ids, flags and properties,
 * and closes it with entityDone() before the next one starts. The finished model becomes a byte
 * array that seeds a BoxStoreBuilder, after which builder() registers each entity's metadata
 * instance on that same builder. Nothing is cached, so every builder() call rebuilds the model.
 */
package mx.com.lormetro.eventtoapp.data.model;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

/**
 * Holds no state and has only static members, and only builder() is visible outside the class.
 * ObjectBox identifies each entity and property by its id and uid, so changing a uid here makes
 * the store treat that entry as new rather than as the one already holding data.
 */
public class MyObjectBox {

    /**
     * Entry point for opening the store. The model bytes come first because BoxStoreBuilder takes
     * them in its constructor, and the registrations that follow tie each Java class to the entity
     * of the same name in that model. The result is still an unbuilt builder, which the caller
     * configures further and then builds.
     */
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        // These 47 registrations and the 47 buildEntity calls in getModel() name the same entities
        // in the same alphabetical order; an entity listed in only one of the two places would
        // leave the model and the registered classes out of step.
        builder.entity(Alert_.__INSTANCE);
        builder.entity(Comment_.__INSTANCE);
        builder.entity(Contact_.__INSTANCE);
        builder.entity(EvaluationSurvey_.__INSTANCE);
        builder.entity(EvaluationSurveyAnswer_.__INSTANCE);
        builder.entity(EvaluationSurveyQuestion_.__INSTANCE);
        builder.entity(Event_.__INSTANCE);
        builder.entity(EventFile_.__INSTANCE);
        builder.entity(EventImage_.__INSTANCE);
        builder.entity(EventLink_.__INSTANCE);
        builder.entity(EventSocialNetwork_.__INSTANCE);
        builder.entity(Flight_.__INSTANCE);
        builder.entity(GalleryPhoto_.__INSTANCE);
        builder.entity(Hotel_.__INSTANCE);
        builder.entity(Note_.__INSTANCE);
        builder.entity(Participant_.__INSTANCE);
        builder.entity(PlaceInterestImage_.__INSTANCE);
        builder.entity(PlaceOfInterest_.__INSTANCE);
        builder.entity(PlaceTimeTable_.__INSTANCE);
        builder.entity(Prize_.__INSTANCE);
        builder.entity(Question_.__INSTANCE);
        builder.entity(RemoteConfigField_.__INSTANCE);
        builder.entity(Session_.__INSTANCE);
        builder.entity(SessionCategory_.__INSTANCE);
        builder.entity(SessionFile_.__INSTANCE);
        builder.entity(SessionImage_.__INSTANCE);
        builder.entity(SessionLink_.__INSTANCE);
        builder.entity(SessionSpeaker_.__INSTANCE);
        builder.entity(SessionSurvey_.__INSTANCE);
        builder.entity(Speaker_.__INSTANCE);
        builder.entity(SpeakerSocialNetwork_.__INSTANCE);
        builder.entity(SpeakerWeb_.__INSTANCE);
        builder.entity(Sponsor_.__INSTANCE);
        builder.entity(SponsorFile_.__INSTANCE);
        builder.entity(SponsorSocialNetwork_.__INSTANCE);
        builder.entity(Survey_.__INSTANCE);
        builder.entity(SurveyAnswer_.__INSTANCE);
        builder.entity(SurveyQuestion_.__INSTANCE);
        builder.entity(Ticket_.__INSTANCE);
        builder.entity(Transport_.__INSTANCE);
        builder.entity(Trivia_.__INSTANCE);
        builder.entity(TriviaAnswer_.__INSTANCE);
        builder.entity(TriviaQuestion_.__INSTANCE);
        builder.entity(UnverifiedEmail_.__INSTANCE);
        builder.entity(User_.__INSTANCE);
        builder.entity(VoteSurvey_.__INSTANCE);
        builder.entity(VoteSurveyAnswer_.__INSTANCE);
        // Returns the very builder that already holds the model and the entities, so settings a
        // caller adds apply on top of them.
        return builder;
    }

    // Property types and flags below are ObjectBox's numeric codes; ids pair a local id with a unique uid.
    private static byte[] getModel() {
        // This single ModelBuilder is shared by every buildEntity method below, each appending to
        // it in turn, so the calls run one after another and none may leave its entity open.
        ModelBuilder modelBuilder = new ModelBuilder();
        // Entity ids in use run from 1 to 51, with 9, 30, 36 and 38 unused, giving 47 entities.
        // The highest is Question's 51, and this uid is Question's uid. ObjectBox does not reuse
        // ids, so this value only grows.
        modelBuilder.lastEntityId(51, 8608120374870674284L);
        // Only one index is declared in this model, index 1 on UnverifiedEmail.userId, yet the
        // recorded last index id is 9 with a uid that no shown index carries; the value tracks the
        // highest index id handed out, not how many indexes exist.
        modelBuilder.lastIndexId(9, 5275080988758033898L);
        // Relation 6 is the only standalone relation declared here, TriviaQuestion.answers, and
        // this uid equals that relation's uid.
        modelBuilder.lastRelationId(6, 8352787679832146515L);
        // The calls follow entity names alphabetically, not entity ids. For example, Alert has id
        // 11 and Comment 17, while User, listed near the end, has id 1.
        buildEntityAlert(modelBuilder);
        buildEntityComment(modelBuilder);
        buildEntityContact(modelBuilder);
        buildEntityEvaluationSurvey(modelBuilder);
        buildEntityEvaluationSurveyAnswer(modelBuilder);
        buildEntityEvaluationSurveyQuestion(modelBuilder);
        buildEntityEvent(modelBuilder);
        buildEntityEventFile(modelBuilder);
        buildEntityEventImage(modelBuilder);
        buildEntityEventLink(modelBuilder);
        buildEntityEventSocialNetwork(modelBuilder);
        buildEntityFlight(modelBuilder);
        buildEntityGalleryPhoto(modelBuilder);
        buildEntityHotel(modelBuilder);
        buildEntityNote(modelBuilder);
        buildEntityParticipant(modelBuilder);
        buildEntityPlaceInterestImage(modelBuilder);
        buildEntityPlaceOfInterest(modelBuilder);
        buildEntityPlaceTimeTable(modelBuilder);
        buildEntityPrize(modelBuilder);
        buildEntityQuestion(modelBuilder);
        buildEntityRemoteConfigField(modelBuilder);
        buildEntitySession(modelBuilder);
        buildEntitySessionCategory(modelBuilder);
        buildEntitySessionFile(modelBuilder);
        buildEntitySessionImage(modelBuilder);
        buildEntitySessionLink(modelBuilder);
        buildEntitySessionSpeaker(modelBuilder);
        buildEntitySessionSurvey(modelBuilder);
        buildEntitySpeaker(modelBuilder);
        buildEntitySpeakerSocialNetwork(modelBuilder);
        buildEntitySpeakerWeb(modelBuilder);
        buildEntitySponsor(modelBuilder);
        buildEntitySponsorFile(modelBuilder);
        buildEntitySponsorSocialNetwork(modelBuilder);
        buildEntitySurvey(modelBuilder);
        buildEntitySurveyAnswer(modelBuilder);
        buildEntitySurveyQuestion(modelBuilder);
        buildEntityTicket(modelBuilder);
        buildEntityTransport(modelBuilder);
        buildEntityTrivia(modelBuilder);
        buildEntityTriviaAnswer(modelBuilder);
        buildEntityTriviaQuestion(modelBuilder);
        buildEntityUnverifiedEmail(modelBuilder);
        buildEntityUser(modelBuilder);
        buildEntityVoteSurvey(modelBuilder);
        buildEntityVoteSurveyAnswer(modelBuilder);
        // Runs once, after the last entity has been closed, and turns everything collected above
        // into the byte form that BoxStoreBuilder's constructor reads.
        return modelBuilder.build();
    }

    /**
     * Declares Alert, entity 11, with ten properties whose local ids run from 1 to 10 without
     * gaps, so lastPropertyId 10 and its uid are exactly url's.
     */
    private static void buildEntityAlert(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Alert");
        entityBuilder.id(11, 4897207588136822143L).lastPropertyId(10, 1532461987685896453L);
        // Entity flag 1 is ObjectBox's marker for building objects through a no-argument
        // constructor; entities that omit this call are read through a constructor taking their
        // properties.
        entityBuilder.flags(1);
        // Property flags 129 are 1, marking the object id, plus 128, which lets the application
        // set the id itself instead of always getting one from the store.
        entityBuilder.property("id", 6).id(1, 4631813179194296199L).flags(129);
        // Type 9 is String, 6 is long and 5 is int. So title and description are strings, time,
        // eventId, surveyID and sessionID are 64-bit numbers, and viewed is an int rather than a
        // boolean.
        entityBuilder.property("title", 9).id(2, 1069699780441767086L);
        entityBuilder.property("description", 9).id(3, 2216073775747712990L);
        entityBuilder.property("time", 6).id(4, 731246540559565958L);
        entityBuilder.property("viewed", 5).id(5, 6908427658580367565L);
        entityBuilder.property("eventId", 6).id(6, 1404708600425440915L);
        entityBuilder.property("surveyID", 6).id(7, 8237148708828361125L);
        entityBuilder.property("sessionID", 6).id(8, 7045244982377932348L);
        entityBuilder.property("image", 9).id(9, 2060898546739097855L);
        entityBuilder.property("url", 9).id(10, 1532461987685896453L);
        entityBuilder.entityDone();
    }

    /**
     * Declares Comment, entity 17, with local ids 1, 6, 7, 8, 10, 11, 12, 13 and 15, listed out of
     * numeric order. Properties are matched by id and uid rather than by listing position, and
     * lastPropertyId 15 is sentDate's.
     */
    private static void buildEntityComment(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Comment");
        entityBuilder.id(17, 1174998078423056730L).lastPropertyId(15, 3664773751811727685L);
        entityBuilder.flags(1);
        // Flag 1 without 128 makes this a store-assigned id, so a new Comment is put with id 0 and
        // receives its id on put. idComment below is an ordinary long with no key role.
        entityBuilder.property("id", 6).id(1, 8359139766746375266L).flags(1);
        entityBuilder.property("idComment", 6).id(13, 3598093451242584940L);
        entityBuilder.property("sentById", 6).id(10, 8554518639675007117L);
        entityBuilder.property("sentByName", 9).id(11, 8934245209577934133L);
        entityBuilder.property("sentDate", 6).id(15, 3664773751811727685L);
        entityBuilder.property("comment", 9).id(6, 1205329774028462948L);
        entityBuilder.property("eventId", 6).id(7, 7326633884916160737L);
        entityBuilder.property("sessionId", 6).id(8, 13043649479743767L);
        entityBuilder.property("status", 5).id(12, 26022984436561128L);
        entityBuilder.entityDone();
    }

    /**
     * Declares Contact, entity 25, with thirteen properties. order (12) and status (13) are listed
     * before eventId (11), which shows that the call order need not follow the ids. Only order and
     * status are ints, and the nine text fields from photo to address are strings.
     */
    private static void buildEntityContact(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Contact");
        entityBuilder.id(25, 1877366101720083124L).lastPropertyId(13, 7681633895865629284L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 6963608746078675881L).flags(129);
        entityBuilder.property("photo", 9).id(2, 8526710128976217436L);
        entityBuilder.property("name", 9).id(3, 60377660180367103L);
        entityBuilder.property("lastName", 9).id(4, 3947914022472983758L);
        entityBuilder.property("category", 9).id(5, 3529085449249230154L);
        entityBuilder.property("description", 9).id(6, 8754289361795518994L);
        entityBuilder.property("phone", 9).id(7, 8731743660647234305L);
        entityBuilder.property("cellphone", 9).id(8, 1084260694148170310L);
        entityBuilder.property("email", 9).id(9, 3978275264742426284L);
        entityBuilder.property("address", 9).id(10, 8822094227067244928L);
        entityBuilder.property("order", 5).id(12, 1040449289438758884L);
        entityBuilder.property("status", 5).id(13, 7681633895865629284L);
        entityBuilder.property("eventId", 6).id(11, 4825195040773970241L);
        entityBuilder.entityDone();
    }

    /**
     * Declares EvaluationSurvey, entity 41, with five properties. It has no flags(1) call, so
     * ObjectBox is not told to use a no-argument constructor for it. sessionName has id 5 but is
     * listed before answered, which has id 4.
     */
    private static void buildEntityEvaluationSurvey(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("EvaluationSurvey");
        entityBuilder.id(41, 7183759030189290695L).lastPropertyId(5, 6498286310966334975L);
        entityBuilder.property("id", 6).id(1, 3729094797405079883L).flags(129);
        entityBuilder.property("eventId", 6).id(2, 4379509493353129797L);
        entityBuilder.property("name", 9).id(3, 6892041648645753190L);
        entityBuilder.property("sessionName", 9).id(5, 6498286310966334975L);
        entityBuilder.property("answered", 5).id(4, 1033704993072091118L);
        entityBuilder.entityDone();
    }

    /**
     * Declares EvaluationSurveyAnswer, entity 43, also without the no-argument-constructor flag.
     * The used local ids are 1, 2, 4, 6 and 7, so 3 and 5 are absent, and lastPropertyId 7 is
     * eventId's. surveyId and surveyQuestionId are plain longs, and no relation is declared for
     * them.
     */
    private static void buildEntityEvaluationSurveyAnswer(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("EvaluationSurveyAnswer");
        entityBuilder.id(43, 1713032229333569472L).lastPropertyId(7, 7218183573765178796L);
        entityBuilder.property("id", 6).id(1, 8588085958447937287L).flags(129);
        entityBuilder.property("label", 9).id(2, 7616814775383582187L);
        entityBuilder.property("surveyId", 6).id(6, 4767016201774157653L);
        entityBuilder.property("surveyQuestionId", 6).id(4, 3750510240710642594L);
        entityBuilder.property("eventId", 6).id(7, 7218183573765178796L);
        entityBuilder.entityDone();
    }

    /**
     * Declares EvaluationSurveyQuestion, entity 42, with six properties numbered 1 to 6.
     * correctAnswerId and userAnswerId are longs, and nothing in this model ties them to
     * EvaluationSurveyAnswer, which is entity 43.
     */
    private static void buildEntityEvaluationSurveyQuestion(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("EvaluationSurveyQuestion");
        entityBuilder.id(42, 4810933334483427085L).lastPropertyId(6, 6782438208125617316L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 7028954844483440758L).flags(129);
        entityBuilder.property("label", 9).id(2, 7713413017092836998L);
        entityBuilder.property("surveyId", 6).id(3, 1357375464366279710L);
        entityBuilder.property("eventId", 6).id(4, 4999855193531476603L);
        entityBuilder.property("correctAnswerId", 6).id(5, 2923285069488133976L);
        entityBuilder.property("userAnswerId", 6).id(6, 6782438208125617316L);
        entityBuilder.entityDone();
    }

    /**
     * Declares Event, entity 4, the widest entity here with 38 properties; lastPropertyId 53
     * belongs to isTotalScoresEnabled. Type 1 is boolean, used by the 17 feature and setting
     * flags, and type 8 is double, used for latitude and longitude. Each date is a long paired
     * with a separate TZ long, for example dateFrom (16) with dateFromTZ (24).
     */
    private static void buildEntityEvent(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Event");
        entityBuilder.id(4, 907683149614920628L).lastPropertyId(53, 6734002222355236999L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 6011547854065363255L).flags(129);
        entityBuilder.property("name", 9).id(2, 7765458277746634410L);
        entityBuilder.property("description", 9).id(3, 2401903774192184971L);
        entityBuilder.property("dateFrom", 6).id(16, 7345927397558328297L);
        entityBuilder.property("dateFromTZ", 6).id(24, 6194180514001842224L);
        entityBuilder.property("dateTo", 6).id(17, 6812763093088319109L);
        entityBuilder.property("dateToTZ", 6).id(25, 4613152455550700416L);
        entityBuilder.property("state", 9).id(6, 5838385992928400356L);
        entityBuilder.property("city", 9).id(7, 2590702350247231399L);
        entityBuilder.property("latitude", 8).id(8, 1472049595095721446L);
        entityBuilder.property("longitude", 8).id(9, 8101082692547078262L);
        entityBuilder.property("type", 5).id(10, 6306755956690065944L);
        entityBuilder.property("status", 5).id(11, 3473451477351494714L);
        entityBuilder.property("thumbnail", 9).id(13, 402197070228862892L);
        entityBuilder.property("url", 9).id(14, 795214620942027245L);
        entityBuilder.property("conventionCenter", 9).id(18, 1754625851630684482L);
        entityBuilder.property("timezone", 9).id(22, 7204124724804268720L);
        entityBuilder.property("topic", 9).id(26, 8362127027484991131L);
        entityBuilder.property("notificationsEnabled", 1).id(27, 7789699836741559135L);
        entityBuilder.property("isItineraryFeatureEnabled", 1).id(48, 8282061295430545181L);
        entityBuilder.property("isSpeakersFeatureEnabled", 1).id(37, 4424455569379639089L);
        entityBuilder.property("isSponsorsFeatureEnabled", 1).id(38, 7891908475078415925L);
        entityBuilder.property("isFilesFeatureEnabled", 1).id(39, 3760999536608838668L);
        entityBuilder.property("isLinksFeatureEnabled", 1).id(40, 2946673978020130104L);
        entityBuilder.property("isTicketsFeatureEnabled", 1).id(43, 1917948591751269822L);
        entityBuilder.property("isContactsFeatureEnabled", 1).id(41, 695740898637138317L);
        entityBuilder.property("isSurveysFeatureEnabled", 1).id(42, 7229395014753948000L);
        entityBuilder.property("isRegionalScoresEnabled", 1).id(52, 8922256168923274610L);
        entityBuilder.property("isTotalScoresEnabled", 1).id(53, 6734002222355236999L);
        entityBuilder.property("isTriviaFeatureEnabled", 1).id(49, 7949376053560270396L);
        entityBuilder.property("isVotesFeatureEnabled", 1).id(50, 5379209275110447210L);
        entityBuilder.property("isEvaluationsFeatureEnabled", 1).id(51, 8540790364915194867L);
        entityBuilder.property("isFirstTime", 1).id(31, 8851654351336647526L);
        entityBuilder.property("showMap", 1).id(32, 130994030625757549L);
        // order, photosLimit and remainingPhotos are ints (type 5), whereas most counters
        // elsewhere in this model are longs.
        entityBuilder.property("order", 5).id(44, 659959323512197087L);
        entityBuilder.property("photosLimit", 5).id(45, 4812010261603351779L);
        entityBuilder.property("remainingPhotos", 5).id(46, 6232705050386464675L);
        entityBuilder.property("useTimezone", 1).id(47, 1581327602407733904L);
        entityBuilder.entityDone();
    }

    /**
     * Declares EventFile, entity 19, with eight properties. Here type is a String (code 9), while
     * a property named type in EventSocialNetwork, Flight and Hotel is an int, so its type depends
     * on the entity. Used ids are 1 to 4 and 6 to 9; id 5 is not used.
     */
    private static void buildEntityEventFile(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("EventFile");
        entityBuilder.id(19, 5367225024124045739L).lastPropertyId(9, 1740400691945850995L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 2528477023892888717L).flags(129);
        entityBuilder.property("name", 9).id(2, 8857331807680845823L);
        entityBuilder.property("category", 9).id(3, 8381105913437573994L);
        entityBuilder.property("type", 9).id(4, 7966710249332005734L);
        entityBuilder.property("fileURL", 9).id(7, 4520891879273948016L);
        entityBuilder.property("order", 5).id(8, 5775141788166671215L);
        entityBuilder.property("status", 5).id(9, 1740400691945850995L);
        entityBuilder.property("eventId", 6).id(6, 5453441947624389834L);
        entityBuilder.entityDone();
    }

    /**
     * Declares EventImage, entity 3, with three properties using ids 1, 2 and 5. The key is
     * store-assigned (flag 1 only), and eventId holds the highest id, 5.
     */
    private static void buildEntityEventImage(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("EventImage");
        entityBuilder.id(3, 3772088102238015611L).lastPropertyId(5, 6066430207700387399L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 8859984461377687998L).flags(1);
        entityBuilder.property("image", 9).id(2, 4500611556924104053L);
        entityBuilder.property("eventId", 6).id(5, 6066430207700387399L);
        entityBuilder.entityDone();
    }

    /**
     * Declares EventLink, entity 18, with seven properties. status and order are ints, and eventId
     * keeps the lower local id 5 even though it is listed last.
     */
    private static void buildEntityEventLink(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("EventLink");
        entityBuilder.id(18, 2732243905547557936L).lastPropertyId(7, 6410718674674666296L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 6837765628166627965L).flags(129);
        entityBuilder.property("title", 9).id(2, 4979692638207464271L);
        entityBuilder.property("description", 9).id(3, 7892292592359112246L);
        entityBuilder.property("url", 9).id(4, 5893204311368151111L);
        entityBuilder.property("status", 5).id(6, 1262295156369408446L);
        entityBuilder.property("order", 5).id(7, 6410718674674666296L);
        entityBuilder.property("eventId", 6).id(5, 2719381907556845005L);
        entityBuilder.entityDone();
    }

    /**
     * Declares EventSocialNetwork, entity 5. Its key has local id 5 rather than 1, because the id
     * property is marked by flag 1, not by its number. Ids 1 to 4, 6 and 7 are unused, and
     * lastPropertyId 10 is type's.
     */
    private static void buildEntityEventSocialNetwork(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("EventSocialNetwork");
        entityBuilder.id(5, 1622687934923594076L).lastPropertyId(10, 86295474324354278L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(5, 2691797894945262530L).flags(1);
        entityBuilder.property("eventId", 6).id(8, 1225211315292332068L);
        entityBuilder.property("socialNetwork", 9).id(9, 1215270393207294101L);
        entityBuilder.property("type", 5).id(10, 86295474324354278L);
        entityBuilder.entityDone();
    }

    /**
     * Declares Flight, entity 14, with fifteen properties whose ids cover 1 to 15. departureDate
     * and arrivalDate are longs, dateTZ (14) is one more long for the flight, and timezone is a
     * separate string. boardingPassUrl holds the top id, 15.
     */
    private static void buildEntityFlight(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Flight");
        entityBuilder.id(14, 2185511692346696549L).lastPropertyId(15, 7371293570761874891L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 7770091903521684714L).flags(129);
        entityBuilder.property("departureDate", 6).id(2, 1941586069549781296L);
        entityBuilder.property("dateTZ", 6).id(14, 495374634778596612L);
        entityBuilder.property("arrivalDate", 6).id(3, 8681113334597911335L);
        entityBuilder.property("airline", 9).id(4, 3242632849426573899L);
        entityBuilder.property("flightNumber", 9).id(5, 5411636138497845521L);
        entityBuilder.property("departureCity", 9).id(6, 5848728460695024708L);
        entityBuilder.property("arrivalCity", 9).id(7, 4599365550388885982L);
        entityBuilder.property("type", 5).id(8, 6541808251971772347L);
        entityBuilder.property("timezone", 9).id(9, 4473639783867012130L);
        entityBuilder.property("confirmation", 9).id(13, 1693206927325574988L);
        entityBuilder.property("boardingPassUrl", 9).id(15, 7371293570761874891L);
        entityBuilder.property("observationTitle", 9).id(10, 969031285075881038L);
        entityBuilder.property("observationDescription", 9).id(11, 4474674436314090492L);
        entityBuilder.property("eventId", 6).id(12, 2157423202777334647L);
        entityBuilder.entityDone();
    }

    /**
     * Declares GalleryPhoto, entity 40, with seven properties numbered 1 to 7 and no entity flags.
     * likesCount and timestamp are longs and isFavorite is a boolean. Flag 128 on the id lets the
     * application supply the id values.
     */
    private static void buildEntityGalleryPhoto(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("GalleryPhoto");
        entityBuilder.id(40, 1353528383229611202L).lastPropertyId(7, 7480059457615496985L);
        entityBuilder.property("id", 6).id(1, 4399985616345938002L).flags(129);
        entityBuilder.property("photoUrl", 9).id(2, 5546941440968073693L);
        entityBuilder.property("likesCount", 6).id(3, 4048793654895208318L);
        entityBuilder.property("isFavorite", 1).id(4, 2576316303547136702L);
        entityBuilder.property("timestamp", 6).id(5, 344153635094567195L);
        entityBuilder.property("publisherName", 9).id(6, 131830670898081518L);
        entityBuilder.property("eventId", 6).id(7, 7480059457615496985L);
        entityBuilder.entityDone();
    }

    /**
     * Declares Hotel, entity 12, with sixteen properties numbered 1 to 16. The key id is
     * store-assigned (flags 1), while idHotel (16) is a separate long, and nothing in this model
     * makes idHotel unique or indexed.
     */
    private static void buildEntityHotel(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Hotel");
        entityBuilder.id(12, 915994157608086729L).lastPropertyId(16, 2139099184672117634L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 6084523377591991703L).flags(1);
        entityBuilder.property("idHotel", 6).id(16, 2139099184672117634L);
        entityBuilder.property("name", 9).id(2, 3046153671630932262L);
        entityBuilder.property("address", 9).id(3, 91956198842777009L);
        entityBuilder.property("phone", 9).id(4, 7961901805506127365L);
        entityBuilder.property("checkout", 6).id(5, 1312594247308231096L);
        entityBuilder.property("checkin", 6).id(6, 3691619612039378484L);
        entityBuilder.property("dateTZ", 6).id(15, 5626035505506916615L);
        entityBuilder.property("confirmationNumber", 9).id(7, 145982673368553660L);
        entityBuilder.property("timezone", 9).id(8, 3806202852856091901L);
        entityBuilder.property("latitude", 8).id(9, 6584479129591016389L);
        entityBuilder.property("longitude", 8).id(10, 4565747939446210447L);
        entityBuilder.property("type", 5).id(11, 6160050216635445000L);
        entityBuilder.property("observationTitle", 9).id(12, 5967723345801357167L);
        entityBuilder.property("observationDescription", 9).id(13, 3761839592150143632L);
        entityBuilder.property("eventId", 6).id(14, 766688321584202953L);
        entityBuilder.entityDone();
    }

    /**
     * Declares Note, entity 16, with six properties. As in Hotel, the key is store-assigned, and
     * noteId (5) is an ordinary long without an index or unique flag, so queries on noteId scan
     * rather than use an index.
     */
    private static void buildEntityNote(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Note");
        entityBuilder.id(16, 5051067934775552141L).lastPropertyId(6, 7054536179907438579L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 1131700448510525105L).flags(1);
        entityBuilder.property("noteId", 6).id(5, 2738539558826467562L);
        entityBuilder.property("sessionId", 6).id(2, 5593692995784080733L);
        entityBuilder.property("note", 9).id(3, 2732851369665682498L);
        entityBuilder.property("date", 6).id(4, 830048412052488833L);
        entityBuilder.property("eventId", 6).id(6, 7054536179907438579L);
        entityBuilder.entityDone();
    }

    /**
     * Declares Participant, entity 49, with no entity flags and a store-assigned id. isYou, place
     * and winner are ints (code 5), not booleans, so they can hold values other than 0 and 1.
     * triviaId has the highest id, 6.
     */
    private static void buildEntityParticipant(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Participant");
        entityBuilder.id(49, 9025758686582782758L).lastPropertyId(6, 6772072617397317890L);
        entityBuilder.property("id", 6).id(1, 7838067623667948476L).flags(1);
        entityBuilder.property("name", 9).id(2, 7844169528431626121L);
        entityBuilder.property("isYou", 5).id(3, 6253701625440585711L);
        entityBuilder.property("place", 5).id(4, 5322762038926433848L);
        entityBuilder.property("winner", 5).id(5, 6414672174502829190L);
        entityBuilder.property("triviaId", 6).id(6, 6772072617397317890L);
        entityBuilder.entityDone();
    }

    /**
     * Declares PlaceInterestImage, entity 32, with four properties numbered 1 to 4. poiId and
     * eventId are plain long columns, and no relation to another entity is declared.
     */
    private static void buildEntityPlaceInterestImage(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("PlaceInterestImage");
        entityBuilder.id(32, 3171357032610729590L).lastPropertyId(4, 4782336848127719002L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 3904426395316736432L).flags(1);
        entityBuilder.property("image", 9).id(2, 5184984001128572556L);
        entityBuilder.property("eventId", 6).id(3, 784636971712686481L);
        entityBuilder.property("poiId", 6).id(4, 4782336848127719002L);
        entityBuilder.entityDone();
    }

    /**
     * Declares PlaceOfInterest, entity 26. The object key is idInternal, local id 9, which is the
     * only property with flag 1; pointId is a plain long. Used ids are 4 to 9 and 11 to 15,
     * leaving 1 to 3 and 10 unused, and lastPropertyId 15 is pointId's. rating, latitude and
     * longitude are doubles.
     */
    private static void buildEntityPlaceOfInterest(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("PlaceOfInterest");
        entityBuilder.id(26, 7899757313618936317L).lastPropertyId(15, 915284230635217480L);
        entityBuilder.flags(1);
        entityBuilder.property("idInternal", 6).id(9, 8378805151835067544L).flags(1);
        entityBuilder.property("pointId", 6).id(15, 915284230635217480L);
        entityBuilder.property("name", 9).id(7, 6444241039750857494L);
        entityBuilder.property("rating", 8).id(11, 9018045299894997644L);
        entityBuilder.property("category", 9).id(12, 7065944565606151037L);
        entityBuilder.property("phone", 9).id(13, 4022188884370596338L);
        entityBuilder.property("url", 9).id(14, 1027490075773406590L);
        entityBuilder.property("address", 9).id(8, 6728279012436279148L);
        entityBuilder.property("latitude", 8).id(4, 4531218660538759799L);
        entityBuilder.property("longitude", 8).id(5, 2751143208111007412L);
        entityBuilder.property("eventId", 6).id(6, 6651868029288367799L);
        entityBuilder.entityDone();
    }

    /**
     * Declares PlaceTimeTable, entity 33, with six properties numbered 1 to 6. day, open and close
     * are strings, so the store enforces no date or time type on them. eventId and poiId are longs
     * with ids 5 and 6.
     */
    private static void buildEntityPlaceTimeTable(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("PlaceTimeTable");
        entityBuilder.id(33, 7460300914395776835L).lastPropertyId(6, 4516871870574211582L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 702278471278540232L).flags(1);
        entityBuilder.property("day", 9).id(2, 7436825311044331280L);
        entityBuilder.property("open", 9).id(3, 4540652393214237349L);
        entityBuilder.property("close", 9).id(4, 1345311612463591967L);
        entityBuilder.property("eventId", 6).id(5, 5667291171079705244L);
        entityBuilder.property("poiId", 6).id(6, 4516871870574211582L);
        entityBuilder.entityDone();
    }

    /**
     * Declares Prize, entity 50, with six properties numbered 1 to 6, no entity flags and a
     * store-assigned id. redeemed is an int and qr is a string.
     */
    private static void buildEntityPrize(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Prize");
        entityBuilder.id(50, 885814199017434387L).lastPropertyId(6, 1165348284150394979L);
        entityBuilder.property("id", 6).id(1, 2115208853976124870L).flags(1);
        entityBuilder.property("name", 9).id(2, 6097214451212888113L);
        entityBuilder.property("image", 9).id(3, 8755807568578535365L);
        entityBuilder.property("qr", 9).id(4, 7303463913592567681L);
        entityBuilder.property("redeemed", 5).id(5, 3510355276080508380L);
        entityBuilder.property("triviaId", 6).id(6, 1165348284150394979L);
        entityBuilder.entityDone();
    }

    /**
     * Declares Question, entity 51. Its id and uid are the ones recorded by lastEntityId in
     * getModel(), so any new entity has to take a higher id. likes and timestamp are longs and
     * isLiked is a boolean, and no entity flags are set.
     */
    private static void buildEntityQuestion(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Question");
        entityBuilder.id(51, 8608120374870674284L).lastPropertyId(8, 8710923912521217562L);
        entityBuilder.property("id", 6).id(1, 997090763966799738L).flags(129);
        entityBuilder.property("question", 9).id(2, 876631617858754429L);
        entityBuilder.property("author", 9).id(3, 7714586143475249259L);
        entityBuilder.property("likes", 6).id(4, 7591347383877205865L);
        entityBuilder.property("isLiked", 1).id(5, 5570180609459100644L);
        entityBuilder.property("timestamp", 6).id(6, 7333292968816725130L);
        entityBuilder.property("eventId", 6).id(7, 1771385088662384931L);
        entityBuilder.property("sessionId", 6).id(8, 8710923912521217562L);
        entityBuilder.entityDone();
    }

    /**
     * Declares RemoteConfigField, entity 37, with seven properties using ids 1 to 3 and 5 to 8, so
     * id 4 is unused. It has no eventId column. dropdownMenu is a single string value.
     */
    private static void buildEntityRemoteConfigField(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("RemoteConfigField");
        entityBuilder.id(37, 8387601641293637742L).lastPropertyId(8, 1747683099941851243L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 8306745346563590823L).flags(129);
        entityBuilder.property("name", 9).id(2, 6623610422721619463L);
        entityBuilder.property("fieldName", 9).id(3, 2744876910338821800L);
        entityBuilder.property("isRequired", 1).id(5, 264927929223388289L);
        entityBuilder.property("type", 5).id(6, 9016898658549634523L);
        entityBuilder.property("placeholder", 9).id(7, 8353795998406861973L);
        entityBuilder.property("dropdownMenu", 9).id(8, 1747683099941851243L);
        entityBuilder.entityDone();
    }

    /**
     * Declares Session, entity 7, with thirty properties; lastPropertyId 33 belongs to
     * categoryColor, and ids 14, 17 and 23 are unused. category is a long (code 6) while
     * categoryColor is a string. favorite, comments and assistance are ints, and availablePlaces
     * and totalPlaces are longs.
     */
    private static void buildEntitySession(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Session");
        entityBuilder.id(7, 4227581194612480180L).lastPropertyId(33, 3722365458894056558L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 2035000930528319072L).flags(129);
        entityBuilder.property("name", 9).id(2, 4904016354756464356L);
        entityBuilder.property("titleDescription", 9).id(20, 5601331895704280144L);
        entityBuilder.property("description", 9).id(3, 3973262251288266612L);
        entityBuilder.property("address", 9).id(4, 1013126026764848034L);
        entityBuilder.property("latitude", 8).id(5, 4158374073560085100L);
        entityBuilder.property("longitude", 8).id(6, 4386793990132438113L);
        entityBuilder.property("status", 5).id(7, 8467911023674877779L);
        entityBuilder.property("favorite", 5).id(8, 2807980852243752894L);
        entityBuilder.property("rating", 8).id(9, 2744050917064618329L);
        entityBuilder.property("dateFrom", 6).id(10, 1206835775296224598L);
        // dateFromTZ and dateToTZ are listed before dateTo but keep ids 18, 19 and 11, since
        // position in this list carries no meaning.
        entityBuilder.property("dateFromTZ", 6).id(18, 7555187360264289511L);
        entityBuilder.property("dateToTZ", 6).id(19, 4644848394630840636L);
        entityBuilder.property("dateTo", 6).id(11, 51463137146582350L);
        entityBuilder.property("type", 5).id(12, 4910567975184604950L);
        entityBuilder.property("location", 9).id(13, 3148309400328631168L);
        entityBuilder.property("timezone", 9).id(16, 6120417109583541461L);
        entityBuilder.property("eventId", 6).id(15, 456474346284445220L);
        entityBuilder.property("topic", 9).id(21, 2795058861400244234L);
        entityBuilder.property("notificationsEnabled", 1).id(22, 2519460383617579661L);
        entityBuilder.property("category", 6).id(24, 6545654044652576578L);
        entityBuilder.property("categoryColor", 9).id(33, 3722365458894056558L);
        entityBuilder.property("comments", 5).id(25, 5727700867043483519L);
        entityBuilder.property("webinarUrl", 9).id(26, 3381880360468029032L);
        entityBuilder.property("assistance", 5).id(27, 4065294674532686090L);
        entityBuilder.property("showMap", 1).id(28, 3429516320721939689L);
        entityBuilder.property("canRate", 1).id(29, 6996235368095765231L);
        entityBuilder.property("availablePlaces", 6).id(30, 6421730392040476302L);
        entityBuilder.property("totalPlaces", 6).id(31, 1522593530295915157L);
        entityBuilder.property("useTimezone", 1).id(32, 4671792953639168488L);
        entityBuilder.entityDone();
    }

    /**
     * Declares SessionCategory, entity 27. Its key is internalId, whose local id 7 is also the
     * highest, and local id 1 is unused. categoryId (2) is an ordinary long without key, index or
     * unique flags.
     */
    private static void buildEntitySessionCategory(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("SessionCategory");
        entityBuilder.id(27, 5613016941451092583L).lastPropertyId(7, 7629377580271347201L);
        entityBuilder.flags(1);
        entityBuilder.property("internalId", 6).id(7, 7629377580271347201L).flags(1);
        entityBuilder.property("categoryId", 6).id(2, 5750880683202156089L);
        entityBuilder.property("name", 9).id(3, 8936757196762189953L);
        entityBuilder.property("color", 9).id(4, 4923439330369740740L);
        entityBuilder.property("status", 5).id(5, 1400944695065734729L);
        entityBuilder.property("eventId", 6).id(6, 6603887320159822630L);
        entityBuilder.entityDone();
    }

    /**
     * Declares SessionFile, entity 15, with four properties. The id accepts application-set values
     * (129), and sessionId is a plain long with no declared relation.
     */
    private static void buildEntitySessionFile(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("SessionFile");
        entityBuilder.id(15, 1105781503531984012L).lastPropertyId(4, 542408561636744237L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 2498203450443348321L).flags(129);
        entityBuilder.property("fileName", 9).id(2, 5406139799474481411L);
        entityBuilder.property("fileURL", 9).id(3, 4264344850743755138L);
        entityBuilder.property("sessionId", 6).id(4, 542408561636744237L);
        entityBuilder.entityDone();
    }

    /**
     * Declares SessionImage, entity 8, with three properties numbered 1 to 3 and a store-assigned
     * key.
     */
    private static void buildEntitySessionImage(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("SessionImage");
        entityBuilder.id(8, 6875147607556463249L).lastPropertyId(3, 7028332963628954203L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 5928515288818794058L).flags(1);
        entityBuilder.property("image", 9).id(2, 2901552034057257623L);
        entityBuilder.property("sessionId", 6).id(3, 7028332963628954203L);
        entityBuilder.entityDone();
    }

    /**
     * Declares SessionLink, entity 34, with four properties numbered 1 to 4. The key is
     * store-assigned, and title and url are strings.
     */
    private static void buildEntitySessionLink(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("SessionLink");
        entityBuilder.id(34, 9080415096077059694L).lastPropertyId(4, 7242971326892730654L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 7175826889558246571L).flags(1);
        entityBuilder.property("title", 9).id(2, 2664998431222982367L);
        entityBuilder.property("url", 9).id(3, 7956229042494208143L);
        entityBuilder.property("sessionId", 6).id(4, 7242971326892730654L);
        entityBuilder.entityDone();
    }

    /**
     * Declares SessionSpeaker, entity 6, which holds only a key plus one speakerId and one
     * sessionId long per row. No unique flag or index covers that pair, so the store does not
     * reject duplicate pairs.
     */
    private static void buildEntitySessionSpeaker(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("SessionSpeaker");
        entityBuilder.id(6, 6464816836294914991L).lastPropertyId(3, 5952340424483363556L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 9185351892059673881L).flags(1);
        entityBuilder.property("speakerId", 6).id(2, 7822440124780012776L);
        entityBuilder.property("sessionId", 6).id(3, 5952340424483363556L);
        entityBuilder.entityDone();
    }

    /**
     * Declares SessionSurvey, entity 35, with seven properties and no entity flags. Ids 6 and 7
     * for eventId and sessionId are interleaved with ids 2 to 5 in the listing.
     */
    private static void buildEntitySessionSurvey(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("SessionSurvey");
        entityBuilder.id(35, 4207406520072796320L).lastPropertyId(7, 1215975219189198917L);
        entityBuilder.property("id", 6).id(1, 9095676307584749927L).flags(129);
        entityBuilder.property("eventId", 6).id(6, 3966396269590979595L);
        entityBuilder.property("name", 9).id(2, 6541086063023774202L);
        // Property flag 2 is ObjectBox's non-primitive marker, so sessionId maps to a wrapper Long
        // that may be null, while eventId, which lacks it, is a primitive long.
        entityBuilder.property("sessionId", 6).id(7, 1215975219189198917L).flags(2);
        entityBuilder.property("sessionName", 9).id(3, 7887493928611762777L);
        entityBuilder.property("alternativeUrl", 9).id(4, 6878216462042421704L);
        entityBuilder.property("answered", 5).id(5, 1466088437933253376L);
        entityBuilder.entityDone();
    }

    /**
     * Declares Speaker, entity 10, with thirteen properties whose ids reach 20; ids 4, 7 to 10, 18
     * and 19 are unused. rating is a double, and status and order are ints.
     */
    private static void buildEntitySpeaker(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Speaker");
        entityBuilder.id(10, 6433486446345557436L).lastPropertyId(20, 1670438075484451368L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 7691513854383537487L).flags(129);
        entityBuilder.property("name", 9).id(2, 5853870068196129797L);
        entityBuilder.property("lastName", 9).id(3, 5713771789898451734L);
        entityBuilder.property("position", 9).id(15, 599389526737489724L);
        entityBuilder.property("company", 9).id(5, 218729901033790156L);
        entityBuilder.property("photo", 9).id(6, 5929224107223809031L);
        entityBuilder.property("email", 9).id(11, 6362636131133515134L);
        entityBuilder.property("phone", 9).id(17, 8954459426404865953L);
        entityBuilder.property("rating", 8).id(12, 514020253532709206L);
        entityBuilder.property("status", 5).id(13, 8488881389820944465L);
        entityBuilder.property("cv", 9).id(14, 6392544433315129686L);
        entityBuilder.property("eventId", 6).id(16, 2807880659302761103L);
        entityBuilder.property("order", 5).id(20, 1670438075484451368L);
        entityBuilder.entityDone();
    }

    /**
     * Declares SpeakerSocialNetwork, entity 23, with five properties numbered 1 to 5. Like
     * EventSocialNetwork, it stores socialNetwork as a string and type as an int, but its key is
     * at local id 1.
     */
    private static void buildEntitySpeakerSocialNetwork(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("SpeakerSocialNetwork");
        entityBuilder.id(23, 9084257186661534853L).lastPropertyId(5, 589772852912408957L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 2006280928819704579L).flags(1);
        entityBuilder.property("speakerId", 6).id(2, 1273662912454525531L);
        entityBuilder.property("eventId", 6).id(3, 8961575763555543709L);
        entityBuilder.property("socialNetwork", 9).id(4, 181492472979311760L);
        entityBuilder.property("type", 5).id(5, 589772852912408957L);
        entityBuilder.entityDone();
    }

    /**
     * Declares SpeakerWeb, entity 24, with four properties. Each row holds one url string together
     * with speakerId and eventId longs.
     */
    private static void buildEntitySpeakerWeb(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("SpeakerWeb");
        entityBuilder.id(24, 4255718893629248678L).lastPropertyId(4, 7240909733716371477L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 3139634558728990922L).flags(1);
        entityBuilder.property("url", 9).id(2, 8883910780426940295L);
        entityBuilder.property("speakerId", 6).id(3, 5086794915803331198L);
        entityBuilder.property("eventId", 6).id(4, 7240909733716371477L);
        entityBuilder.entityDone();
    }

    /**
     * Declares Sponsor, entity 22, with twelve properties using ids 1 to 6 and 8 to 13, so 7 is
     * unused. Every text field, including webPage and banner, is a string, and order and status
     * are ints.
     */
    private static void buildEntitySponsor(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Sponsor");
        entityBuilder.id(22, 5771556259640844086L).lastPropertyId(13, 5295993063332563821L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 5303201046291284659L).flags(129);
        entityBuilder.property("logo", 9).id(2, 2746129624987006716L);
        entityBuilder.property("banner", 9).id(11, 4926670622996085954L);
        entityBuilder.property("name", 9).id(3, 6721326600211058723L);
        entityBuilder.property("category", 9).id(4, 3700226099777467306L);
        entityBuilder.property("email", 9).id(5, 19624714514427240L);
        entityBuilder.property("phone", 9).id(6, 639938648979610804L);
        entityBuilder.property("webPage", 9).id(9, 2475997365334078012L);
        entityBuilder.property("eventId", 6).id(8, 6678632870759105914L);
        entityBuilder.property("description", 9).id(10, 661002371080226407L);
        entityBuilder.property("order", 5).id(12, 842514448045277734L);
        entityBuilder.property("status", 5).id(13, 5295993063332563821L);
        entityBuilder.entityDone();
    }

    /**
     * Declares SponsorFile, entity 20, with five properties numbered 1 to 5 and a store-assigned
     * key. eventId and sponsorId are longs.
     */
    private static void buildEntitySponsorFile(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("SponsorFile");
        entityBuilder.id(20, 3456272856636128569L).lastPropertyId(5, 1728504627795445617L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 4162806136560338103L).flags(1);
        entityBuilder.property("fileName", 9).id(2, 5727454092157122242L);
        entityBuilder.property("fileURL", 9).id(3, 1130333517354090504L);
        entityBuilder.property("eventId", 6).id(4, 6869776193581845272L);
        entityBuilder.property("sponsorId", 6).id(5, 1728504627795445617L);
        entityBuilder.entityDone();
    }

    /**
     * Declares SponsorSocialNetwork, entity 21, with used ids 1 and 4 to 7. socialNetwork (6) and
     * type (7) are listed before sponsorId (4) and eventId (5), and lastPropertyId 7 is type's.
     */
    private static void buildEntitySponsorSocialNetwork(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("SponsorSocialNetwork");
        entityBuilder.id(21, 4601370466114980329L).lastPropertyId(7, 4270164310768399170L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 4063247993410035142L).flags(1);
        entityBuilder.property("socialNetwork", 9).id(6, 5365156874338213556L);
        entityBuilder.property("type", 5).id(7, 4270164310768399170L);
        entityBuilder.property("sponsorId", 6).id(4, 1064921704454905342L);
        entityBuilder.property("eventId", 6).id(5, 3208849597350363465L);
        entityBuilder.entityDone();
    }

    /**
     * Declares Survey, entity 31, with five properties using ids 1 and 3 to 6, so id 2 is unused.
     * answered is an int, while alternativeSurvey is a boolean.
     */
    private static void buildEntitySurvey(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Survey");
        entityBuilder.id(31, 1452278762385064040L).lastPropertyId(6, 4847946970482977585L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 4260373692090275047L).flags(129);
        entityBuilder.property("answered", 5).id(4, 902809560835812374L);
        entityBuilder.property("eventId", 6).id(3, 1250420352468723488L);
        entityBuilder.property("alternativeSurvey", 1).id(5, 7903864967243254341L);
        entityBuilder.property("alternativeUrl", 9).id(6, 4847946970482977585L);
        entityBuilder.entityDone();
    }

    /**
     * Declares SurveyAnswer, entity 28, with seven properties numbered 1 to 7 and a store-assigned
     * key. label, value and saveState are all strings, and saveState, id 7, is the highest.
     */
    private static void buildEntitySurveyAnswer(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("SurveyAnswer");
        entityBuilder.id(28, 4120323259701207940L).lastPropertyId(7, 6875607694985748569L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 6032457326252301578L).flags(1);
        entityBuilder.property("label", 9).id(2, 4465348687717345090L);
        entityBuilder.property("value", 9).id(3, 5995695586247756583L);
        entityBuilder.property("saveState", 9).id(7, 6875607694985748569L);
        entityBuilder.property("surveyId", 6).id(4, 4648940762805324389L);
        entityBuilder.property("surveyQuestionId", 6).id(5, 1629255677731872362L);
        entityBuilder.property("eventId", 6).id(6, 4436862557949325987L);
        entityBuilder.entityDone();
    }

    /**
     * Declares SurveyQuestion, entity 29, with nine properties numbered 1 to 9. Here type is a
     * string and required and other are booleans. maxLength (9) is an int listed before surveyId
     * (7) and eventId (8).
     */
    private static void buildEntitySurveyQuestion(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("SurveyQuestion");
        entityBuilder.id(29, 305535558352772610L).lastPropertyId(9, 4591195205941683978L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 6551647396469310996L).flags(1);
        entityBuilder.property("type", 9).id(2, 5972087936739864369L);
        entityBuilder.property("required", 1).id(3, 5948618247129961674L);
        entityBuilder.property("label", 9).id(4, 6376693726172466961L);
        entityBuilder.property("name", 9).id(5, 8835762780431824544L);
        entityBuilder.property("other", 1).id(6, 6930343856813103956L);
        entityBuilder.property("maxLength", 5).id(9, 4591195205941683978L);
        entityBuilder.property("surveyId", 6).id(7, 5859368566479599192L);
        entityBuilder.property("eventId", 6).id(8, 6233156059718571871L);
        entityBuilder.entityDone();
    }

    /**
     * Declares Ticket, entity 39, with eight properties and no entity flags. Used ids are 1 to 4
     * and 7 to 10, so 5 and 6 are unused. scannedDate is a long and token is a string.
     */
    private static void buildEntityTicket(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Ticket");
        entityBuilder.id(39, 7718252030191410902L).lastPropertyId(10, 4825520800264883539L);
        entityBuilder.property("id", 6).id(1, 1784393295086610843L).flags(129);
        entityBuilder.property("eventId", 6).id(2, 5791084556438978099L);
        entityBuilder.property("name", 9).id(3, 4147294722693822663L);
        entityBuilder.property("description", 9).id(4, 5291648382626023858L);
        entityBuilder.property("color", 9).id(8, 3073611842421399764L);
        entityBuilder.property("isAvailable", 1).id(9, 6561673951943810523L);
        entityBuilder.property("scannedDate", 6).id(10, 4825520800264883539L);
        entityBuilder.property("token", 9).id(7, 3133939231909426576L);
        entityBuilder.entityDone();
    }

    /**
     * Declares Transport, entity 13, with thirteen properties using ids 1 to 4, 6 to 11 and 14 to
     * 16; ids 5, 12 and 13 are unused. latitude and longitude (15, 16) are doubles, and date and
     * dateTZ are two separate longs.
     */
    private static void buildEntityTransport(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Transport");
        entityBuilder.id(13, 7156312318974250942L).lastPropertyId(16, 3387846006929153079L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 9176627603166310521L).flags(129);
        entityBuilder.property("date", 6).id(2, 3258559204084182407L);
        entityBuilder.property("dateTZ", 6).id(14, 6239886332146434072L);
        entityBuilder.property("departure", 9).id(3, 5759776484854214627L);
        entityBuilder.property("arrival", 9).id(4, 6671583104696564037L);
        entityBuilder.property("timezone", 9).id(6, 696389733965491111L);
        entityBuilder.property("vehicle", 9).id(9, 8952889645948573616L);
        entityBuilder.property("registration", 9).id(10, 4343395728620534007L);
        entityBuilder.property("latitude", 8).id(15, 5925456410055567016L);
        entityBuilder.property("longitude", 8).id(16, 3387846006929153079L);
        entityBuilder.property("observationTitle", 9).id(7, 6431911077465327509L);
        entityBuilder.property("observationDescription", 9).id(8, 4315798737910257779L);
        entityBuilder.property("eventId", 6).id(11, 3554569056296921610L);
        entityBuilder.entityDone();
    }

    /**
     * Declares Trivia, entity 46, with twelve properties numbered 1 to 12 and no entity flags.
     * session and prizes are stored as strings, not as relations.
     */
    private static void buildEntityTrivia(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Trivia");
        entityBuilder.id(46, 1392547568869346997L).lastPropertyId(12, 5457444488208140444L);
        entityBuilder.property("id", 6).id(1, 8482460006223523462L).flags(129);
        entityBuilder.property("name", 9).id(2, 5890857232238254386L);
        entityBuilder.property("type", 5).id(3, 4015051372190809028L);
        entityBuilder.property("answered", 5).id(4, 7165373428596114247L);
        entityBuilder.property("finished", 5).id(5, 8786605679662344944L);
        entityBuilder.property("startDate", 6).id(6, 4803355208707338491L);
        // Flag 2 makes endDate a wrapper Long that may be null, whereas startDate and remaining,
        // which lack the flag, are primitive longs.
        entityBuilder.property("endDate", 6).id(7, 4912878586506306343L).flags(2);
        entityBuilder.property("remaining", 6).id(8, 4460269644778062681L);
        entityBuilder.property("totalWinners", 5).id(9, 5703530754150483419L);
        entityBuilder.property("session", 9).id(10, 7362617455221176562L);
        entityBuilder.property("prizes", 9).id(12, 5457444488208140444L);
        entityBuilder.property("eventId", 6).id(11, 5612899591879718219L);
        entityBuilder.entityDone();
    }

    /**
     * Declares TriviaAnswer, entity 47, with five properties using ids 1, 2, 3, 5 and 6, so id 4
     * is unused. TriviaQuestion's answers relation targets this entity by id 47 and its uid, so
     * both values must stay as they are.
     */
    private static void buildEntityTriviaAnswer(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("TriviaAnswer");
        entityBuilder.id(47, 4650189939891859877L).lastPropertyId(6, 3129440929104211714L);
        entityBuilder.property("id", 6).id(1, 7150989720346606912L).flags(129);
        entityBuilder.property("label", 9).id(2, 694687046644941201L);
        entityBuilder.property("questionId", 6).id(3, 6355310000860788228L);
        entityBuilder.property("triviaId", 6).id(5, 803418390695687242L);
        entityBuilder.property("eventId", 6).id(6, 3129440929104211714L);
        entityBuilder.entityDone();
    }

    /**
     * Declares TriviaQuestion, entity 48, with six properties numbered 1 to 6 plus one standalone
     * relation.
     */
    private static void buildEntityTriviaQuestion(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("TriviaQuestion");
        entityBuilder.id(48, 6188730506726533850L).lastPropertyId(6, 3676480684969009123L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 2924862539849809532L).flags(129);
        entityBuilder.property("label", 9).id(2, 918599660196661657L);
        entityBuilder.property("correctAnswerId", 6).id(3, 6786589949124741106L);
        entityBuilder.property("hint", 9).id(4, 3117211423270010776L);
        entityBuilder.property("eventId", 6).id(5, 7884115328297195435L);
        entityBuilder.property("triviaId", 6).id(6, 3676480684969009123L);
        // The arguments are the relation name, relation id, relation uid, target entity id and
        // target entity uid. So answers is relation 6, pointing at entity 47 with TriviaAnswer's
        // uid, a to-many link kept outside both entities' property lists; its id and uid are the
        // ones recorded by lastRelationId.
        entityBuilder.relation("answers", 6, 8352787679832146515L, 47, 4650189939891859877L);
        entityBuilder.entityDone();
    }

    /**
     * Declares UnverifiedEmail, entity 2, with a key, an unverifiedEmail string and a to-one link
     * to User.
     */
    private static void buildEntityUnverifiedEmail(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("UnverifiedEmail");
        entityBuilder.id(2, 8405855887835980861L).lastPropertyId(3, 8398979022776393432L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 1672544272887316802L).flags(129);
        entityBuilder.property("unverifiedEmail", 9).id(2, 5765772560696449987L);
        // Type 11 is a relation: userId targets the User entity and is backed by a field named
        // user. Flags 1544 are 8 (indexed), 512 (index skips zero) and 1024 (virtual, no field of
        // that name), so rows whose userId is 0, meaning no target, stay out of index 1.
        entityBuilder.property("userId", "User", "user", 11).id(3, 8398979022776393432L).flags(1544).indexId(1, 5630679251500120533L);
        entityBuilder.entityDone();
    }

    /**
     * Declares User, entity 1, the target of UnverifiedEmail's relation. Its seven properties use
     * ids 1, 2, 4, 16, 17, 25 and 27 under a lastPropertyId of 27. extraFormFieldsJson is held as
     * one string.
     */
    private static void buildEntityUser(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("User");
        entityBuilder.id(1, 6713802387436610366L).lastPropertyId(27, 6302807466091669597L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 6275167433083352209L).flags(129);
        entityBuilder.property("name", 9).id(2, 2756093778097592874L);
        entityBuilder.property("lastName", 9).id(17, 8526798538273030163L);
        entityBuilder.property("email", 9).id(4, 7137778953457429725L);
        entityBuilder.property("qr", 9).id(16, 4432860313831020232L);
        entityBuilder.property("status", 5).id(25, 8389719769511189977L);
        entityBuilder.property("extraFormFieldsJson", 9).id(27, 6302807466091669597L);
        entityBuilder.entityDone();
    }

    /**
     * Declares VoteSurvey, entity 44, with nine properties and no entity flags, using ids 1 and 4
     * to 11. order and totalVotes are longs here, unlike the int order of Contact, EventFile and
     * several others.
     */
    private static void buildEntityVoteSurvey(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("VoteSurvey");
        entityBuilder.id(44, 3907603599153007987L).lastPropertyId(11, 4744112438986075039L);
        entityBuilder.property("id", 6).id(1, 4671998942007911958L).flags(129);
        entityBuilder.property("name", 9).id(7, 5554021382159866629L);
        entityBuilder.property("questionLabel", 9).id(10, 2428583095756841909L);
        entityBuilder.property("answered", 5).id(4, 3964499643344798357L);
        entityBuilder.property("type", 5).id(5, 7091318787594010493L);
        entityBuilder.property("session", 9).id(8, 3481262867230486731L);
        entityBuilder.property("eventId", 6).id(6, 7944133310970400037L);
        entityBuilder.property("order", 6).id(9, 3258752726508981904L);
        entityBuilder.property("totalVotes", 6).id(11, 4744112438986075039L);
        entityBuilder.entityDone();
    }

    /**
     * Declares VoteSurveyAnswer, entity 45, with six properties numbered 1 to 6 and no entity
     * flags. total is a long, and voteSurveyId is a plain long with no declared relation to
     * VoteSurvey.
     */
    private static void buildEntityVoteSurveyAnswer(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("VoteSurveyAnswer");
        entityBuilder.id(45, 7493701963244315903L).lastPropertyId(6, 5228950534408465934L);
        entityBuilder.property("id", 6).id(1, 182191520162722964L).flags(129);
        entityBuilder.property("label", 9).id(2, 3438802381840148540L);
        entityBuilder.property("total", 6).id(3, 1195681652039868554L);
        entityBuilder.property("voteSurveyId", 6).id(4, 3043395848624400376L);
        entityBuilder.property("eventId", 6).id(5, 6357752331477618583L);
        entityBuilder.property("order", 5).id(6, 5228950534408465934L);
        entityBuilder.entityDone();
    }
}
