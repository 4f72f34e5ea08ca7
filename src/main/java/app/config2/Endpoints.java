package app.config2;

/**
 * The dispatch server's addresses. The base address is the setting {@code dispatch.baseUrl} (a system property),
 * so a run or a test points the app at its server; each route is the base plus the constant's name.
 */
public final class Endpoints {
    public static final String BASE = System.getProperty("dispatch.baseUrl", "http://127.0.0.1:8080/api/");
    /** The web pages opened in a browser and the push host. */
    public static final String SITE_URL = BASE.replaceFirst("api/$", "");
    public static final String url = SITE_URL;
    public static final String pushServer = SITE_URL + "push/";

    public static final String ACCEPT_CALL = BASE + "ACCEPT_CALL/";
    public static final String ADDRESS_BY_ID = BASE + "ADDRESS_BY_ID/";
    public static final String ARCHIVE_ADDRESS = BASE + "ARCHIVE_ADDRESS/";
    public static final String ARCHIVE_ADDRESS_WITHOUT_CREDIT = BASE + "ARCHIVE_ADDRESS_WITHOUT_CREDIT/";
    public static final String CALL_REQUEST = BASE + "CALL_REQUEST/";
    public static final String CANCEL_SERVICE = BASE + "CANCEL_SERVICE/";
    public static final String COMPLAINT_REASONS = BASE + "COMPLAINT_REASONS/";
    public static final String CUSTOMER_COMPLAINTS = BASE + "CUSTOMER_COMPLAINTS/";
    public static final String DEACTIVATE_SIP = BASE + "DEACTIVATE_SIP/";
    public static final String DRIVER_COMPLAINTS = BASE + "DRIVER_COMPLAINTS/";
    public static final String DRIVER_LOCATION = BASE + "DRIVER_LOCATION/";
    public static final String EDIT_ADDRESS = BASE + "EDIT_ADDRESS/";
    public static final String EXIT = BASE + "EXIT/";
    public static final String JSON_REQUEST = BASE + "JSON_REQUEST/";
    public static final String LOCK_DRIVER = BASE + "LOCK_DRIVER/";
    public static final String LOGIN = BASE + "LOGIN/";
    public static final String LOST_THING = BASE + "LOST_THING/";
    public static final String MAIN_STATUS = BASE + "MAIN_STATUS/";
    public static final String MARK_NEWS_SEEN = BASE + "MARK_NEWS_SEEN/";
    public static final String MISTAKE = BASE + "MISTAKE/";
    public static final String MISTAKE_ENDPOINT = BASE + "MISTAKE_ENDPOINT/";
    public static final String PASSENGER_COMPLAINT_ACCEPT_URL = BASE + "PASSENGER_COMPLAINT_ACCEPT_URL/";
    public static final String PASSENGER_COMPLAINT_ACTION_GET_URL = BASE + "PASSENGER_COMPLAINT_ACTION_GET_URL/";
    public static final String REGISTER_COMPLAINT = BASE + "REGISTER_COMPLAINT/";
    public static final String REGISTER_SERVICE = BASE + "REGISTER_SERVICE/";
    public static final String REGISTER_VOIP_COMPLAINT = BASE + "REGISTER_VOIP_COMPLAINT/";
    public static final String SEARCH_DRIVER = BASE + "SEARCH_DRIVER/";
    public static final String SEARCH_SERVICE = BASE + "SEARCH_SERVICE/";
    public static final String SEND_CODE = BASE + "SEND_CODE/";
    public static final String SEND_COMPLAINT = BASE + "SEND_COMPLAINT/";
    public static final String SEND_DESCRIPTION = BASE + "SEND_DESCRIPTION/";
    public static final String SEND_LINK_TO_DRIVER = BASE + "SEND_LINK_TO_DRIVER/";
    public static final String SEND_MESSAGE = BASE + "SEND_MESSAGE/";
    public static final String SERVICE_DETAIL = BASE + "SERVICE_DETAIL/";
    public static final String SERVICE_DETAILS = BASE + "SERVICE_DETAILS/";
    public static final String SERVICE_REGISTER = BASE + "SERVICE_REGISTER/";
    public static final String SERVICE_REQUEST = BASE + "SERVICE_REQUEST/";
    public static final String SIP_CALL = BASE + "SIP_CALL/";
    public static final String STATUS = BASE + "STATUS/";
    public static final String SUBMIT_REQUEST = BASE + "SUBMIT_REQUEST/";
    public static final String TRIPS = BASE + "TRIPS/";
    public static final String TRIP_DETAILS = BASE + "TRIP_DETAILS/";
    public static final String TRIP_ENDPOINT = BASE + "TRIP_ENDPOINT/";
    public static final String UPDATE_ADDRESSES = BASE + "UPDATE_ADDRESSES/";
    public static final String VERIFY_CODE = BASE + "VERIFY_CODE/";
    public static final String WAIT_SETTINGS = BASE + "WAIT_SETTINGS/";
    public static final String announcements = BASE + "announcements/";
    public static final String bankAccount = BASE + "bankAccount/";
    public static final String bankInfo = BASE + "bankInfo/";
    public static final String complaintList = BASE + "complaintList/";
    public static final String complaintPath = BASE + "complaintPath/";
    public static final String fareRequest = BASE + "fareRequest/";
    public static final String login = BASE + "login/";
    public static final String messages = BASE + "messages/";
    public static final String serviceToken = BASE + "serviceToken/";

    private Endpoints() {
    }
}
