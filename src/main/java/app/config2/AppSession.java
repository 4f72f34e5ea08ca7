package app.config2;

/**
 * Shared screen state: the complaint-result form (filled by ComplaintResultFragment, checked and
 * sent by ComplaintFragment's save step, cleared after the reply) and the chosen reserve time.
 */
public final class AppSession {

    public static final class Session {
        /** The chosen culprit; 0 = none chosen. */
        public int serviceType;
        /** The chosen lock reason; 0 = none chosen. */
        public int complaintReason;
        /** Lock the driver. */
        public boolean locked;
        /** Days to lock the driver. */
        public String lockAmount = "0";
        public boolean cashFine;
        public boolean voice;
        public boolean outDriver;
        public boolean unlockDriver;
    }

    public static final class AppContext {
        /** "yyyy-MM-dd HH:mm:ss" chosen in the reserve dialog. */
        public static String reserveDateTime = "";
    }

    private static final AppSession instance = new AppSession();
    public static final Session session = new Session();

    public static AppSession getInstance() {
        return instance;
    }

    public Session getSession() {
        return session;
    }
}
