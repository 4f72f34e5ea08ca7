package app.config2;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings: one SharedPreferences file, the key names callers use, and the flags read through methods.
 * Where one value is written under one name and read under another, both names hold the same key.
 */
public class AppPreferences {
    public final SharedPreferences sharedPreferences;
    public final SharedPreferences.Editor editor;

    // sign-in and session
    public final String userNameKey = "userName";
    public final String usernameKey = userNameKey;
    public final String passwordKey = "password";
    public final String idTokenKey = "idToken";
    public final String accessTokenKey = "accessToken";
    public final String sessionKey = accessTokenKey;
    public final String refreshTokenKey = "refreshToken";
    public final String userIdKey = "userId";
    public final String driverNameKey = "driverName";
    public final String lineCodeKey = "lineCode";
    public final String isSettingActiveKey = "isSettingActive";
    public final String userTypeKey = "userType";

    // push
    public final String pushIdKey = "pushId";
    public final String projectIdKey = pushIdKey;
    public final String pushTokenKey = "pushToken";
    public final String tokenKey = pushTokenKey;

    // SIP
    public final String sipNumberKey = "sipNumber";
    public final String sipPasswordKey = "sipPassword";
    public final String sipServerKey = "sipServer";
    public final String sipEnabledKey = "sipEnabled";
    public final String linphoneListenerKey = "linphoneListener";

    // account and home menu
    public final String chargeKey = "charge";
    public final String keyCharge = chargeKey;
    public final String ibanKey = "iban";
    public final String bankCardNumberKey = "bankCardNumber";
    public final String bankAccountNumberKey = "bankAccountNumber";
    public final String newsCountKey = "newsCount";
    public final String aboutUsKey = "aboutUs";
    public final String driverSupportLineKey = "driverSupportLine";
    public final String supportPhoneKey = driverSupportLineKey;
    public final String nightModeKey = "nightMode";
    public final String mainScreenOpenKey = "mainScreenOpen";

    // access flags (1 = allowed)
    public final String accessAddServiceKey = "accessAddService";
    public final String serviceRegisterAccessKey = accessAddServiceKey;
    public final String accessAddRangeKey = "accessAddRange";
    public final String roleKey = accessAddRangeKey;
    public final String accessComplaintCheckKey = "accessComplaintCheck";
    public final String keyComplaintAccess = accessComplaintCheckKey;
    public final String accessSupportOfDriverKey = "accessSupportOfDriver";
    public final String supportAccessKey = accessSupportOfDriverKey;
    public final String accessSupportOfCustomerKey = "accessSupportOfCustomer";
    public final String securePassengerCheckKey = "securePassengerCheck";
    public final String secureDriverCheckKey = "secureDriverCheck";

    // lookup data from the sync
    public final String cityKey = "city";
    public final String citiesKey = cityKey;
    public final String streetSpecificItemsKey = "streetSpecificItems";
    public final String hasSameNameStreetsKey = "hasSameNameStreets";
    public final String lostObjectTypeKey = "lostObjectType";
    public final String lostObjectsKey = lostObjectTypeKey;
    public final String hireTypeKey = "hireType";
    public final String areaCodeKey = "areaCode";
    public final String stationDeterminantKey = "stationDeterminant";
    public final String taxiPricingKey = "taxiPricing";
    public final String pricingTaxiKey = taxiPricingKey;
    public final String deliveryPricingKey = "deliveryPricing";
    public final String pricingDeliveryKey = deliveryPricingKey;
    public final String driverPricingKey = "driverPricing";
    public final String pricingDriverKey = driverPricingKey;
    public final String repetitionTimeKey = "repetitionTime";
    public final String resendTimeKey = "resendTime";

    // support queue and calls
    public final String activeInQueueKey = "activeInQueue";
    public final String inQueueKey = activeInQueueKey;
    public final String keyActive = activeInQueueKey;
    public final String activeKey = activeInQueueKey;
    public final String serviceActiveKey = activeInQueueKey;
    /** Set once the main screen has its settings from the server; not the queue flag the service decision reads. */
    public final String activeStateKey = "activeState";
    /** Leaving the support queue is refused while set; nothing sets it (it is not the in-queue flag). */
    public final String supportExitKey = "supportExit";
    public final String serviceStatusKey = "serviceStatus";
    public final String supportCallKey = "supportCall";
    public final String fromDriverSupportKey = supportCallKey;
    /** CallActivity hands an answered call to SupportActivity under this name: the same one-shot flag. */
    public final String supportModeKey = supportCallKey;
    /** Support mode: set while the operator is in the support queue entered on the support screen. */
    public final String supportQueueModeKey = "supportQueueMode";
    /** The trip options' support (the caller's trips) shows with the sync's customer-support access. */
    public final String supportEnabledKey = accessSupportOfCustomerKey;
    public final String acceptedKey = "accepted";
    public final String restoreKey = "restore";
    public final String messageKey = "message";
    public final String key = "mistakeReasons";
    public final String mistakeReasonsKey = key;
    public final String mistakeResultSentKey = acceptedKey;
    public final String pendingMistakeCountKey = "pendingMistakeCount";
    public final String voicePlayingKey = "voicePlaying";
    public final String recentCallsShownKey = "recentCallsShown";
    public final String busyKey = "busy";
    public final String foregroundKey = "foreground";
    public final String supportActiveKey = "supportActive";
    public final String connectedKey = "connected";

    public boolean requirePlay;

    public AppPreferences(Context context) {
        sharedPreferences = context.getSharedPreferences("operator", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    private boolean flag(String name) {
        return sharedPreferences.getBoolean(name, false);
    }

    private void setFlag(String name, boolean value) {
        editor.putBoolean(name, value).apply();
    }

    public boolean isDarkMode() {
        return flag(nightModeKey);
    }

    public boolean isDarkTheme() {
        return isDarkMode();
    }

    public boolean isNightModeEnabled() {
        return isDarkMode();
    }

    public int unreadCount() {
        return sharedPreferences.getInt(newsCountKey, 0);
    }

    public int getUnreadCount() {
        return unreadCount();
    }

    public int getBadgeCount() {
        return unreadCount();
    }

    public String charge() {
        return sharedPreferences.getString(chargeKey, "0");
    }

    public String getCharge() {
        return charge();
    }

    public String getSipNumber() {
        return sharedPreferences.getString(sipNumberKey, "");
    }

    public boolean isSipEnabled() {
        return flag(sipEnabledKey);
    }

    public void setSipEnabled(boolean enabled) {
        setFlag(sipEnabledKey, enabled);
    }

    public boolean isCallEnabled() {
        return !getSipNumber().isEmpty();
    }

    public boolean isDeterminationEnabled() {
        return sharedPreferences.getInt(accessAddRangeKey, 0) == 1;
    }

    public boolean isServiceRegisterEnabled() {
        return sharedPreferences.getInt(accessAddServiceKey, 0) == 1;
    }

    /** The trip form hands a call it answered to SupportActivity in support mode. */
    public boolean isSupportEnabled() {
        return isSupportMode();
    }

    public boolean isStationOptional() {
        return !flag(stationDeterminantKey);
    }

    public boolean isDestinationEnabled() {
        return flag(stationDeterminantKey);
    }

    public void setMainScreenOpen(boolean open) {
        setFlag(mainScreenOpenKey, open);
    }

    public boolean isRegisterMode() {
        return !isSupportMode();
    }

    public boolean isSupportMode() {
        return flag(supportQueueModeKey);
    }

    public boolean isNewSupport() {
        return flag(supportCallKey);
    }

    /** The SIP number the support queue is entered with. */
    public String getSupportId() {
        return getSipNumber();
    }

    public String getSavedCode() {
        return getSipNumber();
    }

    public int getPendingMistakeCount() {
        return sharedPreferences.getInt(pendingMistakeCountKey, 0);
    }

    /** In the support queue: set when the operator enters it, cleared when the operator leaves or the app crashes. */
    public boolean isLoggedIn() {
        return flag(activeInQueueKey);
    }

    public void setLoggedIn(boolean loggedIn) {
        setFlag(activeInQueueKey, loggedIn);
    }

    public boolean isSessionActive() {
        return flag(supportExitKey);
    }

    public boolean isConnected() {
        return isLoggedIn();
    }

    /** Cleared when the trip form closes; its own value, not the in-queue flag (isConnected) the support screen needs. */
    public void setConnected(boolean connected) {
        setFlag(connectedKey, connected);
    }

    public boolean isOnline() {
        return isLoggedIn();
    }

    public boolean isRegistered() {
        return isLoggedIn();
    }

    public void setInQueue(boolean inQueue) {
        setLoggedIn(inQueue);
    }

    public void setActive(boolean active) {
        setFlag(activeStateKey, active);
    }

    public void setServiceEnabled(boolean enabled) {
        setLoggedIn(enabled);
    }

    public void setSupportActive(boolean active) {
        setFlag(supportActiveKey, active);
    }

    public void setForeground(boolean foreground) {
        setFlag(foregroundKey, foreground);
    }

    public boolean isBusy() {
        return flag(busyKey);
    }

    public void setBusy(boolean busy) {
        setFlag(busyKey, busy);
    }

    public void setCalling(boolean calling) {
        setBusy(calling);
    }

    public boolean hasActiveCall() {
        return isBusy();
    }

    public void setVoicePlaying(boolean playing) {
        requirePlay = playing;
        setFlag(voicePlayingKey, playing);
    }

    public void setPlaying(boolean playing) {
        setVoicePlaying(playing);
    }

    public void setRecentCallsShown(boolean shown) {
        setFlag(recentCallsShownKey, shown);
    }

    public void setLinphoneListenerAdded(boolean added) {
        setFlag(linphoneListenerKey, added);
    }

    public boolean isCallDialogEnabled() {
        return isCallEnabled();
    }

    public boolean isEnabled() {
        return isCallEnabled();
    }

    public boolean isFlagSet() {
        return isCallEnabled();
    }

    /** The trip form fills in a caller's number in register mode (in support mode the call goes to SupportActivity). */
    public boolean getAutoFillCallerNumber() {
        return isRegisterMode();
    }
}
