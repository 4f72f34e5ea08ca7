package app.config2;

/**
 * The dispatch server's addresses: the base address is the setting {@code dispatch.baseUrl} (a system property), so a
 * run or a test points the app at its server; each route is a path under it.
 */
public final class Endpoints {
    public static final String BASE = System.getProperty("dispatch.baseUrl", "http://127.0.0.1:8080/");
    /** The push host. */
    public static final String pushServer = BASE;

    public static final String LOGIN = BASE + "signIn/";
    public static final String login = BASE + "sendCode/";
    public static final String SEND_CODE = BASE + "resendCode/";
    public static final String VERIFY_CODE = BASE + "verifyCode/";
    public static final String serviceToken = BASE + "serviceToken/";
    public static final String MAIN_STATUS = BASE + "mainStatus/";
    public static final String SEARCH_SERVICE = BASE + "searchService/";
    public static final String TRIPS = BASE + "driverTrips/";
    public static final String SERVICE_DETAILS = BASE + "serviceDetails/";
    public static final String SERVICE_DETAIL = BASE + "serviceDetail/";
    public static final String TRIP_DETAILS = BASE + "tripDetails/";
    public static final String SEARCH_DRIVER = BASE + "searchDriver/";
    public static final String SEND_LINK_TO_DRIVER = BASE + "sendLinkToDriver/";
    public static final String DRIVER_LOCATION = BASE + "driverLocation/";
    public static final String DRIVER_COMPLAINTS = BASE + "driverComplaints/";
    public static final String CUSTOMER_COMPLAINTS = BASE + "customerComplaints/";
    public static final String LOCK_DRIVER = BASE + "lockDriver/";
    public static final String CANCEL_SERVICE = BASE + "cancelService/";
    public static final String ADDRESS_BY_ID = BASE + "archiveServiceAddress/";
    public static final String EDIT_ADDRESS = BASE + "editAddress/";
    public static final String UPDATE_ADDRESSES = BASE + "updateAddresses/";
    public static final String ARCHIVE_ADDRESS = BASE + "archiveAddress/";
    public static final String ARCHIVE_ADDRESS_WITHOUT_CREDIT = BASE + "archiveAddressNoCredit/";
    public static final String TRIP_ENDPOINT = BASE + "determination/";
    public static final String SERVICE_REQUEST = BASE + "serviceOn/";
    public static final String JSON_REQUEST = BASE + "serviceOff/";
    public static final String SUBMIT_REQUEST = BASE + "hireRequest/";
    public static final String LOST_THING = BASE + "lostThing/";
    public static final String REGISTER_COMPLAINT = BASE + "registerComplaint/";
    public static final String REGISTER_VOIP_COMPLAINT = BASE + "registerVoipComplaint/";
    public static final String COMPLAINT_REASONS = BASE + "complaintResults/";
    public static final String complaintList = BASE + "complaintList/";
    public static final String complaintPath = BASE + "complaintStatus/";
    public static final String PASSENGER_COMPLAINT_ACCEPT_URL = BASE + "acceptComplaint/";
    public static final String PASSENGER_COMPLAINT_ACTION_GET_URL = BASE + "complaintActions/";
    public static final String MISTAKE_ENDPOINT = BASE + "registerMistake/";
    public static final String MISTAKE = BASE + "acceptMistake/";
    public static final String NEW_MISTAKES = BASE + "newMistakes/";
    public static final String ACCEPT_CALL = BASE + "pendingMistakes/";
    public static final String SEND_COMPLAINT = BASE + "mistakeResult/";
    public static final String STATUS = BASE + "mistakeReasons/";
    public static final String SEND_DESCRIPTION = BASE + "serviceDescription/";
    public static final String WAIT_SETTINGS = BASE + "waitPrice/";
    public static final String fareRequest = BASE + "fare/";
    public static final String REGISTER_SERVICE = BASE + "customer/";
    public static final String SERVICE_REGISTER = BASE + "registerService/";
    public static final String CALL_REQUEST = BASE + "callRequest/";
    public static final String DEACTIVATE_SIP = BASE + "deactivateSip/";
    public static final String SIP_CALL = BASE + "supportQueue/";
    public static final String EXIT = BASE + "exit/";
    public static final String messages = BASE + "messages/";
    public static final String SEND_MESSAGE = BASE + "sendMessage/";
    public static final String announcements = BASE + "announcements/";
    public static final String MARK_NEWS_SEEN = BASE + "newsSeen/";
    public static final String bankInfo = BASE + "bankInfo/";
    public static final String bankAccount = BASE + "bankAccount/";
    public static final String SITE_URL = BASE + "site/rules";
    public static final String url = BASE + "site/about";

    private Endpoints() {
    }
}
