package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in of the dispatch server (stubs/, not product code). Plain JDK HttpServer on 127.0.0.1,
 * in-memory data seeded from dispatch-seed.json (test class path); every reply is computed from
 * that data and from earlier requests. Parameters are read from the query, a form body and a JSON
 * body alike (merged); GET and POST are accepted on every route; path segments follow the route.
 * A request carrying "Authorization: Bearer <access_token>" is the operator that token was issued
 * to; routes other than sign-in, serviceToken, missingPush and site answer 401 without one.
 *
 * Paths (app.config2.Endpoints constant = base address + path):
 * <pre>
 * LOGIN                           signIn/                 username+password -> tokens
 * login                           sendCode/               issues a code for an operator's mobile
 * SEND_CODE                       resendCode/             same as sendCode/
 * VERIFY_CODE                     verifyCode/             phoneNumber+code -> tokens
 * serviceToken                    serviceToken/           CONFIG (token, else userName+password)
 * MAIN_STATUS                     mainStatus/             charge, countNews
 * SEARCH_SERVICE                  searchService/          trip search
 * TRIPS                           driverTrips/            trip search (driver screen)
 * SERVICE_DETAILS                 serviceDetails/         /{serviceId}/x/y -> detail; no segment -> lock reasons
 * SERVICE_DETAIL                  serviceDetail/          /{serviceId}/.. -> detail; serviceId alone: takes the trip; none: POST lock reasons, GET complaint types
 * TRIP_DETAILS                    tripDetails/            detail of serviceId (or tripId)
 * SEARCH_DRIVER                   searchDriver/           /{code}/{mobile}
 * SEND_LINK_TO_DRIVER             sendLinkToDriver/
 * DRIVER_LOCATION                 driverLocation/         /{driverId}
 * DRIVER_COMPLAINTS               driverComplaints/       + {driverId}
 * CUSTOMER_COMPLAINTS             customerComplaints/     + {customerId}
 * LOCK_DRIVER                     lockDriver/
 * CANCEL_SERVICE                  cancelService/
 * ADDRESS_BY_ID                   archiveServiceAddress/  addressId = service id, archives the trip's origin address
 * EDIT_ADDRESS                    editAddress/            trip addresses (sourceAddress..) or stations (origin/destination)
 * UPDATE_ADDRESSES                updateAddresses/        stations (origin/destination)
 * ARCHIVE_ADDRESS                 archiveAddress/
 * ARCHIVE_ADDRESS_WITHOUT_CREDIT  archiveAddressNoCredit/ refuses credit addresses
 * TRIP_ENDPOINT                   determination/          trips waiting for stations (DETQ list)
 *                                                         + tripId: that trip is rejected and leaves the queue
 * (a queue item's voipLink)       recording/{voipId}      the call's recording (WAV), no token needed
 * (RecentOperatorCallsDialog)     recentCalls/            calls of a line (operatorCode) or from a customer (tell, mobile)
 * SERVICE_REQUEST                 serviceOn/              call queue and determination service on (+ the same list)
 * JSON_REQUEST                    serviceOff/             determination service off
 * SUBMIT_REQUEST                  hireRequest/
 * LOST_THING                      lostThing/
 * (Builder action AddLostObject)  AddLostObject
 * (Builder action AddComplaint)   AddComplaint
 * REGISTER_COMPLAINT              registerComplaint/
 * REGISTER_VOIP_COMPLAINT         registerVoipComplaint/
 * COMPLAINT_REASONS               complaintResults/       lock reasons of the complaint result form
 * complaintList                   complaintList/          /0 new, /1 mine
 * complaintPath                   complaintStatus/        /{serviceId}/{complaintId}/{status}
 * PASSENGER_COMPLAINT_ACCEPT_URL  acceptComplaint/
 * PASSENGER_COMPLAINT_ACTION_GET_URL complaintActions/    /{complaintId}
 * MISTAKE_ENDPOINT                registerMistake/
 * MISTAKE                         acceptMistake/
 * ACCEPT_CALL                     pendingMistakes/        mistakes accepted by the operator
 * SEND_COMPLAINT                  mistakeResult/
 * STATUS                          mistakeReasons/
 * SEND_DESCRIPTION                serviceDescription/
 * WAIT_SETTINGS                   waitPrice/              + 0/0/{station1}/{station2}/{minutes}
 * fareRequest                     fare/                   /{carClass}/{originStation}
 * REGISTER_SERVICE                customer/               /{phone}/{providedCode}/{classCode}
 * SERVICE_REGISTER                registerService/
 * (BASE + stationInfo/)           stationInfo/            stations by stationCode or by streetName (a part of the name)
 * CALL_REQUEST                    callRequest/            line off, out of the call queue (sipNumber), as the app reads its reply
 * DEACTIVATE_SIP                  deactivateSip/          call queue off (sipNumber)
 * SIP_CALL                        supportQueue/           with sipNumber: enter, without: leave
 * EXIT                            exit/                   leaves the call queue, else revokes the token; 401 if none
 * messages                        messages/
 * SEND_MESSAGE                    sendMessage/
 * announcements                   announcements/
 * MARK_NEWS_SEEN                  newsSeen/
 * bankInfo                        bankInfo/
 * bankAccount                     bankAccount/
 * SITE_URL / url                  site/rules , site/about (HTML pages)
 * (AvaPref MissingApiUrl)         missingPush/            projectId+userId -> queued pushes
 * pushServer                      (not HTTP; no route)
 * </pre>
 */
public final class DispatchServer {
    private static final String[] STATUS_TEXT = {"در انتظار راننده", "پذیرفته شده", "پایان یافته", "لغو شده"};
    private static final String[] STATUS_COLOR = {"#FFA000", "#1976D2", "#388E3C", "#D32F2F"};
    private static final JSONObject NOT_FOUND = new JSONObject();

    private final JSONObject db;
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String[]> codes = new HashMap<>(); // mobile -> {code, issued millis}
    private final Map<Integer, JSONArray> pushes = new HashMap<>();
    private final Random random = new Random();
    private int nextId = 5000; // one counter for every table: new ids are unique across tables
    private HttpServer http;

    public DispatchServer() throws Exception {
        this("dispatch-seed.json");
    }

    public DispatchServer(String seedResource) throws Exception {
        try (InputStream in = DispatchServer.class.getClassLoader().getResourceAsStream(seedResource)) {
            if (in == null) throw new IOException("seed not on class path: " + seedResource);
            db = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        long now = System.currentTimeMillis();
        for (String table : new String[]{"trips", "complaints", "mistakes", "announcements", "messages", "drivers"}) {
            for (JSONObject o : rows(table)) {
                o.put("time", now - o.optLong("ago") * 60000L);
                o.put("saveDate", date(o.getLong("time")));
            }
        }
    }

    public synchronized int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::exchange);
        http.start();
        return http.getAddress().getPort();
    }

    public synchronized void stop() {
        if (http != null) http.stop(0);
        http = null;
    }

    /** e.g. http://127.0.0.1:41234/ ; every path in the table above goes after it. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The sign-in code last issued for a mobile number (what the SMS would carry), or null. */
    public synchronized String issuedCode(String mobile) {
        String[] c = codes.get(phone(mobile));
        return c == null ? null : c[0];
    }

    /** Queues a push message for an operator; missingPush/ hands it out once. */
    public synchronized void push(int operatorId, JSONObject message) {
        pushes.computeIfAbsent(operatorId, k -> new JSONArray()).put(message);
    }

    // ---------------------------------------------------------------- changes between requests (start-up sync, charge)

    /**
     * Changes one value of the data, as the office would between two requests: a row of a table by its id
     * (e.g. "operators", 1, "charge", "300000"), or a setting when the table is "settings" (the id is not used).
     * Returns the value it replaces.
     */
    public synchronized Object change(String table, int id, String key, Object value) throws Exception {
        JSONObject o = table.equals("settings") ? db.getJSONObject("settings") : byId(table, id);
        Object old = o.opt(key);
        o.put(key, value);
        return old;
    }

    public static void main(String[] args) throws Exception {
        DispatchServer server = new DispatchServer();
        server.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("dispatch stand-in at " + server.baseUrl());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- HTTP

    private void exchange(HttpExchange ex) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        String body;
        try {
            // route = first component; the rest are segments (inner empty ones kept, edge slashes ignored)
            List<String> parts = new ArrayList<>(Arrays.asList(ex.getRequestURI().getPath().replaceAll("^/+|/+$", "").split("/", -1)));
            if (parts.size() == 1 && parts.get(0).isEmpty()) parts.clear();
            JSONObject p = new JSONObject();
            pairs(p, ex.getRequestURI().getRawQuery());
            String raw = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            if (raw.startsWith("{")) {
                JSONObject j = new JSONObject(raw);
                for (Iterator<String> it = j.keys(); it.hasNext(); ) {
                    String k = it.next();
                    p.put(k, j.get(k));
                }
            } else {
                pairs(p, raw);
            }
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            String token = auth == null ? "" : auth.replaceFirst("(?i)^Bearer\\s+", "").trim();
            JSONObject reply;
            synchronized (this) {
                JSONObject me = byId("operators", tokens.getOrDefault(token, -1));
                if (parts.size() == 2 && parts.get(0).equals("recording")) {
                    reply = null;
                    type = "audio/wav";
                    body = RECORDING;
                } else if (parts.size() == 2 && parts.get(0).equals("site")) {
                    reply = null;
                    type = "text/html; charset=utf-8";
                    body = "<html><body dir=\"rtl\"><h3>" + parts.get(1) + "</h3><p>"
                            + db.getJSONObject("settings").getString("aboutUs") + "</p></body></html>";
                } else {
                    reply = parts.isEmpty() ? NOT_FOUND
                            : route(parts.get(0), parts.subList(1, parts.size()), p, me, ex.getRequestMethod(), token);
                    body = null;
                }
            }
            if (body == null) {
                if (reply == null) {
                    status = 401;
                    reply = fail("کاربر یافت نشد، دوباره وارد شوید");
                } else if (reply == NOT_FOUND) {
                    status = 404;
                    reply = fail("not found: " + ex.getRequestURI().getPath());
                }
                body = reply.toString();
            }
        } catch (Exception e) {
            status = 500;
            body = "{\"success\":false,\"message\":" + JSONObject.quote(String.valueOf(e)) + ",\"code\":\"1\"}";
        }
        byte[] out = body == RECORDING ? silence() : body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static void pairs(JSONObject p, String s) throws Exception {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            p.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    // ---------------------------------------------------------------- routes

    /** null = 401, NOT_FOUND = 404. */
    private JSONObject route(String r, List<String> seg, JSONObject p, JSONObject me, String method, String token) throws Exception {
        switch (r) {
            case "signIn": {
                for (JSONObject o : rows("operators")) {
                    if (o.getString("userName").equals(str(p, "username")) && o.getString("password").equals(str(p, "password"))) {
                        return ok("خوش آمدید", issueTokens(o));
                    }
                }
                return fail("نام کاربری یا رمز عبور اشتباه است");
            }
            case "sendCode":
            case "resendCode": {
                JSONObject o = operatorByMobile(str(p, "phoneNumber"));
                if (o == null || !"operator".equals(str(p, "scope"))) return fail("این شماره موبایل به نام هیچ اپراتوری ثبت نشده است");
                long now = codeClock();
                int wait = db.getJSONObject("settings").getInt("codeRepetitionTime");
                String[] c = codes.get(o.getString("mobile"));
                if (c == null || now - Long.parseLong(c[1]) >= wait * 1000L) {
                    c = new String[]{String.valueOf(10000 + random.nextInt(90000)), String.valueOf(now)};
                    codes.put(o.getString("mobile"), c);
                    System.out.println("dispatch stand-in: code " + c[0] + " for " + o.getString("mobile"));
                }
                int left = (int) (wait - (now - Long.parseLong(c[1])) / 1000L);
                return ok("کد تایید ارسال شد", new JSONObject().put("repetitionTime", left));
            }
            case "verifyCode": {
                JSONObject o = operatorByMobile(str(p, "phoneNumber"));
                String[] c = o == null ? null : codes.get(o.getString("mobile"));
                if (c == null || !c[0].equals(str(p, "code"))) return fail("کد وارد شده صحیح نیست");
                codes.remove(o.getString("mobile"));
                return ok("خوش آمدید", issueTokens(o));
            }
            case "serviceToken": {
                JSONObject o = me;
                if (o == null) {
                    for (JSONObject x : rows("operators")) {
                        if (x.getString("userName").equals(str(p, "userName")) && x.getString("password").equals(str(p, "password"))) o = x;
                    }
                }
                return o == null ? fail("نام کاربری یا رمز عبور اشتباه است") : config(o, p);
            }
            case "missingPush": {
                JSONObject o = byId("operators", num(p, "userId"));
                boolean known = o != null && num(p, "projectId") == db.getJSONObject("settings").getInt("pushId");
                JSONArray list = known ? pushes.remove(o.getInt("id")) : null;
                return new JSONObject().put("status", known).put("pushMessags", list == null ? new JSONArray() : list);
            }
            default:
                break;
        }
        if (me == null) return null;
        int myId = me.getInt("id");
        switch (r) {
            case "exit":
                // an operator in the call queue leaves it (the app then turns the line off, deactivateSip/);
                // otherwise the session ends
                if (me.optBoolean("callQueue")) {
                    me.put("callQueue", false);
                    return ok("از صف خارج شدید", null);
                }
                tokens.values().removeIf(v -> v == myId);
                return ok("خروج انجام شد", null);
            case "mainStatus":
                return ok("", new JSONObject().put("charge", me.getString("charge")).put("countNews", unread(me))
                        .put("activeInQueue", me.optBoolean("callQueue") ? 1 : 0));
            case "searchService":
            case "driverTrips": {
                JSONArray out = new JSONArray();
                for (JSONObject t : search(p)) out.put(row(t, r.equals("searchService")));
                return ok(out.length() == 0 ? "سرویسی یافت نشد" : "", out);
            }
            case "serviceDetails":
            case "serviceDetail":
            case "tripDetails": {
                // the service id is the first segment (serviceDetails) or may come last (code/number/tripId);
                // ids are unique across tables, so the first segment naming a trip is taken
                int id = seg.isEmpty() ? (num(p, "serviceId") != 0 ? num(p, "serviceId") : num(p, "tripId")) : -1;
                for (String s : seg) if (id == -1 && byId("trips", toInt(s)) != null) id = toInt(s);
                if (id == 0 && !r.equals("tripDetails")) {
                    boolean types = r.equals("serviceDetail") && method.equalsIgnoreCase("GET");
                    return ok("", idDescriptions(types ? "complaintTypes" : "lockReasons"));
                }
                JSONObject t = byId("trips", id);
                // A serviceId alone (no path) is the operator taking the trip ("در اختیار کردن")
                if (t != null && r.equals("serviceDetail") && seg.isEmpty() && p.has("serviceId")) return take(t, me);
                return t == null ? fail("سرویس یافت نشد") : ok("", detail(t));
            }
            case "searchDriver": {
                String code = seg.size() > 0 ? seg.get(0) : "0", mobile = seg.size() > 1 ? phone(seg.get(1)) : "";
                JSONArray out = new JSONArray();
                for (JSONObject d : rows("drivers")) {
                    if (given(code) ? String.valueOf(d.getInt("code")).equals(digits(code)) : d.getString("mobile").equals(mobile)) out.put(driver(d));
                }
                return ok(out.length() == 0 ? "راننده یافت نشد" : "", out);
            }
            case "sendLinkToDriver": {
                JSONObject d = driverByMobile(str(p, "driverMobile"));
                if (d == null) return fail("راننده یافت نشد");
                if (byId("carClasses", num(p, "carClassId")) == null) return fail("کلاس خودرو نامعتبر است");
                d.put("linkSent", d.optInt("linkSent") + 1);
                return ok("لینک برای " + d.getString("firstName") + " " + d.getString("lastName") + " ارسال شد", null);
            }
            case "driverLocation": {
                JSONObject d = byId("drivers", seg.isEmpty() ? num(p, "driverId") : toInt(seg.get(0)));
                if (d == null) return fail("راننده یافت نشد");
                return ok("", new JSONObject().put("lat", d.getDouble("lat")).put("long", d.getDouble("long")).put("saveDate", d.getString("saveDate")));
            }
            case "driverComplaints":
            case "customerComplaints":
                return ok("", history(r.startsWith("driver") ? "driverId" : "customerId", seg.isEmpty() ? 0 : toInt(seg.get(0))));
            case "lockDriver": {
                JSONObject d = byId("drivers", num(p, "driverId"));
                JSONObject reason = byId("lockReasons", num(p, "reasonLockId"));
                int days = num(p, "dayLock");
                if (d == null) return fail("راننده یافت نشد");
                if (reason == null || days <= 0) return fail("دلیل و تعداد روز قفل را وارد کنید");
                d.put("lockedUntil", System.currentTimeMillis() + days * 86400000L).put("lockReason", reason.getString("description"));
                return ok("راننده " + d.getString("firstName") + " " + d.getString("lastName") + " به مدت " + days + " روز قفل شد", null);
            }
            case "cancelService": {
                JSONObject t = byId("trips", num(p, "serviceId"));
                JSONObject reason = byId("cancelReasons", num(p, "reasonCancelId"));
                if (t == null || reason == null) return fail("سرویس یا دلیل لغو نامعتبر است");
                if (t.getInt("status") >= 2) return ok("سرویس " + STATUS_TEXT[t.getInt("status")] + " و قابل لغو نیست", result(false));
                t.put("status", 3).put("cancel", new JSONObject().put("reasonId", reason.getInt("id")).put("personType", 2)
                        .put("personId", myId).put("personName", fullName(me)));
                return ok("سرویس لغو شد", result(true));
            }
            case "archiveServiceAddress": {
                // ADDRESS_BY_ID: addressId is the trip's id; the customer's saved address the trip set out from is archived
                JSONObject t = byId("trips", num(p, "addressId"));
                JSONObject a = t == null ? null : address(t.getJSONObject("source").optInt("addressId"));
                if (a == null || a.optBoolean("archived")) return ok("آدرس قابل بایگانی نیست", result(false));
                a.put("archived", true);
                return ok("آدرس بایگانی شد", result(true));
            }
            case "editAddress":
            case "updateAddresses":
                return p.has("origin") ? editStations(p) : editAddresses(p);
            case "archiveAddress":
            case "archiveAddressNoCredit": {
                JSONObject a = address(num(p, "addressId"));
                if (a == null) return fail("آدرس یافت نشد");
                if (r.equals("archiveAddressNoCredit") && a.optInt("isCredit") == 1) return fail("آدرس اعتباری است");
                a.put("archived", true);
                return ok("آدرس بایگانی شد", null);
            }
            case "determination":
                // TRIP_ENDPOINT with a tripId (the queue item's _id): the operator rejects that trip, it leaves the queue
                for (JSONObject t : rows("trips")) if (("s" + t.getInt("id")).equals(str(p, "tripId"))) t.put("rejectedBy", myId);
                return ok("", determinationQueue());
            case "recentCalls": {
                // the office's incoming calls (src the caller, dst the operator's line): those of an operator's line
                // (operatorCode), else those from a customer's numbers (tell, mobile); the app lists the answered ones
                String code = str(p, "operatorCode"), tell = phone(str(p, "tell")), mobile = phone(str(p, "mobile"));
                JSONArray out = new JSONArray();
                for (JSONObject c : rows("calls")) {
                    String src = phone(c.getString("src"));
                    boolean match = given(code) ? c.getString("dst").equals(code) : given(tell) && src.equals(tell) || given(mobile) && src.equals(mobile);
                    if (match) out.put(new JSONObject().put("disposition", c.getString("disposition")).put("src", c.getString("src"))
                            .put("dst", c.getString("dst")).put("voiceId", c.getString("voiceId")).put("soundUrl", recordingLink(c.getString("voiceId")))
                            .put("starttime", date(System.currentTimeMillis() - c.optLong("ago") * 60000L)));
                }
                return ok("", out);
            }
            case "serviceOn":
                // the operator's service on: the call queue (trip form) and the determination list
                me.put("callQueue", true);
                me.put("serviceOn", true);
                return ok("سرویس تعیین محدوده فعال شد", new JSONObject().put("service", determinationQueue()).put("status", true));
            case "serviceOff":
                me.put("serviceOn", false);
                return ok("سرویس تعیین محدوده غیرفعال شد", new JSONObject().put("service", new JSONArray()).put("status", false));
            case "hireRequest": {
                boolean valid = byId("hireTypes", num(p, "typeId")) != null && phone(str(p, "mobile")).matches("09\\d{9}") && !str(p, "name").isEmpty();
                if (valid) add("hireRequests", new JSONObject().put("typeId", num(p, "typeId")).put("name", str(p, "name"))
                        .put("mobile", phone(str(p, "mobile"))).put("description", str(p, "description")).put("cityId", num(p, "cityId")));
                return ok("", new JSONObject().put("status", valid ? 1 : 0).put("msg", valid ? "درخواست ثبت شد" : "نام، نوع یا موبایل نامعتبر است"));
            }
            case "lostThing":
            case "AddLostObject": {
                boolean form = r.equals("AddLostObject");
                JSONObject t = byId("trips", num(p, form ? "tripId" : "serviceId"));
                int typeId = num(p, form ? "ff_lost_object_id" : "typeId");
                boolean valid = t != null && byId("lostObjectTypes", typeId) != null;
                if (valid) {
                    JSONArray lost = t.optJSONArray("lostThings");
                    if (lost == null) t.put("lostThings", lost = new JSONArray());
                    lost.put(new JSONObject().put("typeId", typeId).put("description", str(p, "description")).put("userId", myId));
                }
                String msg = valid ? "گمشده ثبت شد" : "سرویس یا نوع شیء نامعتبر است";
                JSONObject o = valid ? ok(msg, new JSONArray().put(new JSONObject().put("status", 1).put("msg", msg))) : fail(msg);
                return o;
            }
            case "registerComplaint":
            case "registerVoipComplaint":
            case "AddComplaint": {
                JSONObject t = byId("trips", num(p, r.equals("AddComplaint") ? "tripId" : "serviceId"));
                int typeId = num(p, r.equals("registerComplaint") ? "typeComplaintId" : r.equals("AddComplaint") ? "complaintId" : "typeId");
                if (t == null || byId("complaintTypes", typeId) == null) return fail("سرویس یا نوع شکایت نامعتبر است");
                if (t.optInt("driverId") == 0) return fail("این سرویس راننده ندارد");
                JSONObject c = add("complaints", new JSONObject().put("serviceId", t.getInt("id")).put("customerId", t.getInt("customerId"))
                        .put("driverId", t.getInt("driverId")).put("typeId", typeId).put("status", 0).put("operatorId", 0)
                        .put("voipId", str(p, "voipId")).put("registeredBy", myId));
                int fresh = 0;
                for (JSONObject x : rows("complaints")) if (x.getInt("status") == 0) fresh++;
                for (JSONObject o : rows("operators")) {
                    if (o.getJSONObject("access").optInt("accessComplaintCheck") == 1) {
                        push(o.getInt("id"), new JSONObject().put("type", "newComplaintCount").put("newComplaintCount", fresh));
                    }
                }
                return ok("شکایت شماره " + c.getInt("id") + " ثبت شد", null);
            }
            case "complaintResults":
                // COMPLAINT_REASONS: the reasons a driver is locked for in the complaint result form
                return ok("", idDescriptions("lockReasons"));
            case "complaintList": {
                boolean mine = !seg.isEmpty() && seg.get(0).equals("1");
                if (me.getJSONObject("access").optInt("accessComplaintCheck") != 1) return fail("دسترسی بررسی شکایت ندارید");
                JSONArray out = new JSONArray();
                for (JSONObject c : rows("complaints")) {
                    int st = c.getInt("status");
                    if (!mine && st == 0) out.put(new JSONObject().put("id", c.getInt("id")).put("saveDate", c.getString("saveDate")));
                    if (mine && st >= 1 && st <= 3 && c.getInt("operatorId") == myId) out.put(complaintRow(c));
                }
                return ok("", out);
            }
            case "acceptComplaint": {
                JSONObject c = byId("complaints", num(p, "complaintId"));
                if (c == null || c.getInt("status") != 0) return fail("این شکایت قبلا برداشته شده است");
                c.put("status", 1).put("operatorId", myId);
                log(c, "پذیرش توسط " + fullName(me));
                return ok("", new JSONObject().put("message", "شکایت به لیست شما اضافه شد"));
            }
            case "complaintActions": {
                JSONObject c = byId("complaints", seg.isEmpty() ? num(p, "complaintId") : toInt(seg.get(0)));
                if (c == null) return fail("شکایت یافت نشد");
                JSONArray actions = c.optJSONArray("actions");
                StringBuilder text = new StringBuilder();
                for (int i = 0; actions != null && i < actions.length(); i++) {
                    text.append(actions.getJSONObject(i).getString("saveDate")).append(" ").append(actions.getJSONObject(i).getString("description")).append('\n');
                }
                return ok(text.toString().trim(), new JSONObject().put("complaintId", c.getInt("id")).put("status", c.getInt("status"))
                        .put("description", text.toString().trim()).put("actions", actions == null ? new JSONArray() : actions));
            }
            case "complaintStatus": {
                int serviceId = seg.size() > 0 ? toInt(seg.get(0)) : 0, complaintId = seg.size() > 1 ? toInt(seg.get(1)) : 0;
                int next = seg.size() > 2 ? toInt(seg.get(2)) : 0;
                JSONObject c = byId("complaints", complaintId);
                JSONObject t = byId("trips", serviceId);
                if (t == null) return fail("سرویس یافت نشد");
                JSONObject d = detail(t);
                if (c == null || c.getInt("operatorId") != myId || c.getInt("serviceId") != serviceId) {
                    return ok("", d.put("result", false).put("resultDes", "این شکایت در لیست شما نیست"));
                }
                // the recording of the call the complaint was registered in, else of the trip's call
                d.put("voipLink", recordingLink(c.optString("voipId").isEmpty() ? t.optString("voipId") : c.getString("voipId")));
                String refused = next == 4 && c.getInt("status") < 4 ? saveComplaintResult(c, p) : null;
                if (refused != null) return ok(refused, d.put("result", false).put("resultDes", refused));
                if (next > c.getInt("status") && next <= 4) {
                    c.put("status", next);
                    log(c, "مرحله " + next + " توسط " + fullName(me));
                } else if (next != 0 && next != c.getInt("status")) {
                    return ok("", d.put("result", false).put("resultDes", "مرحله شکایت نامعتبر است"));
                }
                return ok(c.getInt("status") == 4 ? "بررسی شکایت به پایان رسید" : "وضعیت شکایت ثبت شد",
                        d.put("result", true).put("resultDes", "").put("complaintStatus", c.getInt("status")));
            }
            case "registerMistake": {
                JSONObject t = byId("trips", num(p, "serviceId"));
                if (t == null || str(p, "description").isEmpty()) return fail("سرویس یا توضیحات نامعتبر است");
                add("mistakes", new JSONObject().put("serviceId", t.getInt("id")).put("type", 0).put("description", str(p, "description"))
                        .put("status", 0).put("operatorId", 0).put("voipId", str(p, "voipId")).put("registeredBy", myId));
                int fresh = 0;
                for (JSONObject x : rows("mistakes")) if (x.getInt("status") == 0) fresh++;
                for (JSONObject o : rows("operators")) {
                    if (o.getJSONObject("access").optInt("accessSupportOfDriver") == 1) {
                        push(o.getInt("id"), new JSONObject().put("type", "newMistakeCount").put("newMistakeCount", fresh));
                    }
                }
                return ok("اشتباه ثبت شد", null);
            }
            case "newMistakes": {
                // NEW_MISTAKES: the mistakes no operator has taken yet (acceptMistake/ takes one)
                JSONArray out = new JSONArray();
                for (JSONObject m : rows("mistakes")) if (m.getInt("status") == 0) out.put(new JSONObject().put("id", m.getInt("id")).put("saveDate", m.getString("saveDate")).put("type", m.getInt("type")));
                return ok("", out);
            }
            case "acceptMistake": {
                JSONObject m = byId("mistakes", num(p, "mistakeId"));
                if (m == null || m.getInt("status") != 0) return fail("این مورد قبلا برداشته شده است");
                m.put("status", 1).put("operatorId", myId);
                return ok("مورد به لیست شما اضافه شد", null);
            }
            case "pendingMistakes": {
                JSONArray out = new JSONArray();
                for (JSONObject m : rows("mistakes")) {
                    if (m.getInt("status") == 1 && m.getInt("operatorId") == myId) out.put(pendingMistake(m));
                }
                return ok("", out);
            }
            case "mistakeResult": {
                JSONObject m = byId("mistakes", num(p, "mistakeId"));
                if (m == null || m.getInt("status") != 1 || m.getInt("operatorId") != myId) return fail("این مورد در لیست شما نیست");
                if (m.getInt("type") != 1 && byId("mistakeReasons", num(p, "reasonId")) == null) return fail("دلیل را انتخاب کنید");
                m.put("status", 2).put("culprit", num(p, "culprit")).put("resultId", num(p, "resultId")).put("reasonId", num(p, "reasonId"));
                return ok("نتیجه ثبت شد", null);
            }
            case "mistakeReasons": {
                JSONArray out = new JSONArray();
                for (JSONObject o : rows("mistakeReasons")) out.put(new JSONObject().put("id", o.getInt("id")).put("name", o.getString("name")));
                return ok("", out);
            }
            case "serviceDescription": {
                JSONObject t = byId("trips", num(p, "serviceId"));
                if (t == null || str(p, "description").isEmpty()) return fail("سرویس یا توضیحات نامعتبر است");
                JSONArray notes = t.optJSONArray("notes");
                if (notes == null) t.put("notes", notes = new JSONArray());
                notes.put(new JSONObject().put("description", str(p, "description")).put("voipId", str(p, "voipId")).put("userId", myId));
                return ok("توضیحات ثبت شد", null);
            }
            case "waitPrice": {
                int s1 = seg.size() > 2 ? toInt(seg.get(2)) : 0, s2 = seg.size() > 3 ? toInt(seg.get(3)) : 0;
                int minutes = seg.size() > 4 ? toInt(seg.get(4)) : 0;
                if ((s1 != 0 && station(s1) == null) || (s2 != 0 && station(s2) == null)) return fail("کد محدوده نامعتبر است");
                JSONObject s = db.getJSONObject("settings");
                int price = s.getInt("perStation") * Math.abs(s1 - s2) + s.getInt("perWaitMinute") * minutes;
                return ok("", new JSONObject().put("tripPrice", price));
            }
            case "fare": {
                JSONObject cls = byId("carClasses", seg.size() > 0 ? toInt(seg.get(0)) : 0);
                int st = seg.size() > 1 ? toInt(seg.get(1)) : 0;
                if (cls == null || station(st) == null) return fail("کلاس خودرو یا محدوده نامعتبر است");
                int price = price(cls.getInt("id"), st, 0, 0);
                return ok("", new JSONObject().put("tripPrice", price).put("price", String.valueOf(price)));
            }
            case "customer":
                // segments phone/providedCode/classCode; an empty providedCode may be left out of the path
                return ok("", customerLookup(seg.isEmpty() ? str(p, "phoneNumber") : seg.get(0), seg.size() > 1 ? toInt(seg.get(seg.size() - 1)) : 0));
            case "registerService":
                if (me.getJSONObject("access").optInt("accessAddService") != 1) return fail("دسترسی ثبت سرویس ندارید");
                return registerService(p, myId);
            case "callRequest":
            case "deactivateSip":
                if (!me.getString("sipNumber").equals(str(p, "sipNumber"))) return fail("شماره داخلی نامعتبر است");
                me.put("callQueue", false);
                return ok("خط شما غیرفعال شد", null);
            case "supportQueue":
                if (p.has("sipNumber")) {
                    if (!me.getString("sipNumber").equals(str(p, "sipNumber"))) return fail("شماره داخلی نامعتبر است");
                    me.put("supportQueue", true);
                    return ok("وارد صف پشتیبانی شدید", null);
                }
                me.put("supportQueue", false);
                return ok("از صف پشتیبانی خارج شدید", null);
            case "messages": {
                JSONArray out = new JSONArray();
                for (JSONObject m : rows("messages")) {
                    if (m.getInt("operatorId") == myId) {
                        out.put(new JSONObject().put("id", m.getInt("id")).put("saveDate", m.getString("saveDate"))
                                .put("userId", myId).put("message", m.getString("message")).put("type", m.getInt("type")));
                    }
                }
                return ok("", out);
            }
            case "sendMessage":
                if (str(p, "message").isEmpty()) return fail("متن پیام خالی است");
                add("messages", new JSONObject().put("operatorId", myId).put("type", 0).put("message", str(p, "message")));
                return ok("پیام ارسال شد", null);
            case "announcements": {
                JSONArray out = new JSONArray();
                for (JSONObject a : rows("announcements")) {
                    out.put(new JSONObject().put("id", a.getInt("id")).put("message", a.getString("message")).put("sendDate", a.getString("saveDate"))
                            .put("seen", seen(a, myId) ? 1 : 0).put("title", a.getString("title")));
                }
                return ok("", out);
            }
            case "newsSeen": {
                JSONObject a = byId("announcements", num(p, "newsId"));
                if (a == null) return fail("اطلاعیه یافت نشد");
                if (!seen(a, myId)) a.getJSONArray("seenBy").put(myId);
                return ok("", new JSONObject().put("countNews", unread(me)));
            }
            case "bankInfo": {
                String card = digits(str(p, "bankCardNumber")), iban = str(p, "IBAN").toUpperCase(Locale.ROOT), account = digits(str(p, "bankAccountNumber"));
                if (!iban.startsWith("IR")) iban = "IR" + digits(iban);
                boolean valid = card.matches("\\d{16}") && iban.matches("IR\\d{24}") && !account.isEmpty();
                if (valid) me.put("bankCardNumber", card).put("IBAN", iban).put("bankAccountNumber", account);
                return ok("", bank(me, valid ? 1 : 0, valid ? "اطلاعات حساب ثبت شد" : "شماره کارت، شبا یا حساب نامعتبر است"));
            }
            case "stationInfo": {
                // the station search (DescriptionSender): by code, or by a part of the name; "0" = not used
                String code = str(p, "stationCode"), name = str(p, "streetName");
                JSONArray out = new JSONArray();
                for (JSONObject st : rows("stations")) {
                    boolean hit = given(code) ? String.valueOf(st.getInt("code")).equals(digits(code))
                            : given(name) && st.getString("name").contains(name);
                    if (hit) out.put(new JSONObject().put("street", st.getString("name")).put("odd", "").put("even", "")
                            .put("stationName", st.getString("name")).put("stationCode", st.getInt("code")));
                }
                return ok(out.length() == 0 ? "محدوده‌ای یافت نشد" : "", out);
            }
            case "bankAccount":
                return ok("", bank(me, me.getString("IBAN").isEmpty() ? 0 : 1, me.getString("IBAN").isEmpty() ? "اطلاعات حساب ثبت نشده است" : "اطلاعات حساب"));
            default:
                return NOT_FOUND;
        }
    }

    // ---------------------------------------------------------------- sign-in and config

    private long codeShift; // how far the code clock runs ahead of the wall clock

    /** The clock that sign-in codes are issued and re-issued by (the wall clock plus what passTime added). */
    private long codeClock() {
        return System.currentTimeMillis() + codeShift;
    }

    /** Moves the code clock on, as the app's clock moves under Robolectric: a code older than codeRepetitionTime is re-issued. */
    public synchronized void passTime(long millis) {
        codeShift += millis;
    }

    private JSONObject issueTokens(JSONObject o) throws Exception {
        String access = "acc-" + UUID.randomUUID();
        tokens.put(access, o.getInt("id"));
        return new JSONObject().put("id_token", "id-" + UUID.randomUUID()).put("access_token", access)
                .put("refresh_token", "ref-" + UUID.randomUUID());
    }

    private JSONObject config(JSONObject me, JSONObject p) throws Exception {
        JSONObject s = db.getJSONObject("settings");
        int version = num(p, "versionCode");
        boolean filtered = false;
        JSONArray packages = p.optJSONArray("packages");
        for (int i = 0; packages != null && i < packages.length(); i++) {
            for (int j = 0; j < db.getJSONArray("filterPackageNames").length(); j++) {
                filtered |= packages.optString(i).contains(db.getJSONArray("filterPackageNames").getString(j));
            }
        }
        if (p.has("deviceInfo")) me.put("deviceInfo", p.get("deviceInfo"));
        if (!me.has("pushToken")) me.put("pushToken", "push-" + UUID.randomUUID());
        JSONObject d = new JSONObject()
                .put("isBlock", me.optInt("isBlock") == 1 || filtered ? 1 : 0)
                .put("updateAvialable", version < s.getInt("latestVersionCode") ? 1 : 0)
                .put("forceUpdate", version < s.getInt("minVersionCode") ? 1 : 0)
                .put("updateUrl", s.getString("updateUrl")).put("updateDescription", s.getString("updateDescription"))
                .put("sipNumber", me.getString("sipNumber")).put("sipServer", s.getString("sipServer"))
                .put("sipPassword", me.getString("sipPassword")).put("pushId", s.getInt("pushId"))
                .put("pushToken", me.getString("pushToken")).put("changePassword", me.optInt("changePassword"))
                .put("stationDeterminant", s.getInt("stationDeterminant")).put("IBAN", me.getString("IBAN"))
                .put("bankCardNumber", me.getString("bankCardNumber")).put("bankAccountNumber", me.getString("bankAccountNumber"))
                .put("charge", me.getString("charge")).put("countNews", unread(me)).put("userId", me.getInt("id"))
                .put("driverSupportLine", s.getString("driverSupportLine")).put("pricingDelivery", s.getInt("pricingDelivery"))
                .put("pricingDriver", s.getInt("pricingDriver")).put("pricingTaxi", s.getInt("pricingTaxi"))
                .put("aboutUs", s.getString("aboutUs")).put("areaCode", s.getString("areaCode"))
                .put("activeInQueue", me.optBoolean("callQueue") ? 1 : 0)
                .put("firstName", me.getString("firstName")).put("lastName", me.getString("lastName"));
        JSONObject access = me.getJSONObject("access");
        for (Iterator<String> it = access.keys(); it.hasNext(); ) {
            String k = it.next();
            d.put(k, access.getInt(k));
        }
        String[][] lists = {{"lostObjectType", "lostObjectTypes"}, {"hireType", "hireTypes"}, {"streetSpecificItems", "streetSpecificItems"},
                {"cargoWeight", "cargoWeight"}, {"city", "cities"}, {"carClass", "carClasses"}, {"carType", "carTypes"}, {"cargo", "cargo"},
                {"checkoutCargoCustomer", "checkoutCargoCustomer"}, {"cargoCost", "cargoCost"}, {"serviceType", "serviceTypes"},
                {"stations", "stations"}, {"complaintTypeCustomer", "complaintTypes"}, {"serviceCancelReason", "cancelReasons"},
                {"filterPackageNames", "filterPackageNames"}};
        for (String[] l : lists) d.put(l[0], db.getJSONArray(l[1]).toString());
        // a block comes with its reason, which the app shows: the operator's account, or a filtered app on the device
        String blocked = me.optInt("isBlock") == 1 ? "حساب کاربری شما مسدود شده است، لطفا با مدیریت تماس بگیرید"
                : filtered ? "برنامه غیرمجاز روی گوشی شما نصب است، برای ادامه آن را حذف کنید" : "";
        return ok(blocked, d);
    }

    // ---------------------------------------------------------------- trips

    private List<JSONObject> search(JSONObject p) throws Exception {
        String phone = str(p, "phoneNumber"), name = str(p, "name"), driverCode = str(p, "driverCode");
        String stationCode = str(p, "stationCode"), address = str(p, "address"), driverMobile = str(p, "driverMobile");
        int days = num(p, "fewDays");
        long since = days > 0 ? System.currentTimeMillis() - days * 86400000L : 0;
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject t : rows("trips")) {
            JSONObject c = byId("customers", t.getInt("customerId")), d = byId("drivers", t.optInt("driverId"));
            if (t.getLong("time") < since) continue;
            if (given(phone) && (c == null || !(phone(phone).equals(phone(c.getString("mobile"))) || phone(phone).equals(phone(c.getString("phoneNumber")))))) continue;
            if (given(name) && (c == null || !c.getString("name").contains(name))) continue;
            if (given(driverCode) && (d == null || !String.valueOf(d.getInt("code")).equals(digits(driverCode)))) continue;
            if (given(driverMobile) && (d == null || !d.getString("mobile").equals(phone(driverMobile)))) continue;
            boolean st = !given(stationCode), ad = !given(address);
            for (JSONObject a : places(t)) {
                st |= String.valueOf(a.optInt("stationCode")).equals(digits(stationCode));
                ad |= a.getString("address").contains(address);
            }
            if (st && ad) out.add(t);
        }
        out.sort((a, b) -> Long.compare(b.optLong("time"), a.optLong("time")));
        return out;
    }

    private JSONObject row(JSONObject t, boolean guarantee) throws Exception {
        JSONObject c = byId("customers", t.getInt("customerId")), d = byId("drivers", t.optInt("driverId"));
        int st = t.getInt("status");
        JSONObject o = new JSONObject().put("id", t.getInt("id")).put("customerId", t.getInt("customerId")).put("status", st)
                .put("statusColor", STATUS_COLOR[st]).put("driverId", t.optInt("driverId")).put("saveDate", t.getString("saveDate"))
                .put("carClassName", name("carClasses", t.getInt("carClassId"))).put("customerPhoneNumber", c == null ? "" : c.getString("phoneNumber"))
                .put("customerMobile", c == null ? "" : c.getString("mobile")).put("price", t.getString("price"))
                .put("stationCode", t.getJSONObject("source").optInt("stationCode")).put("driverCode", d == null ? 0 : d.getInt("code"));
        if (guarantee) o.put("guarantee", t.optString("guarantee", "0"));
        return o;
    }

    private JSONObject detail(JSONObject t) throws Exception {
        JSONObject c = orEmpty(byId("customers", t.getInt("customerId"))), d = orEmpty(byId("drivers", t.optInt("driverId")));
        JSONObject u = orEmpty(byId("operators", t.optInt("userId"))), src = t.getJSONObject("source");
        JSONObject cancel = orEmpty(t.optJSONObject("cancel"));
        JSONArray plate = d.optJSONArray("plate");
        int st = t.getInt("status"), personType = cancel.optInt("personType");
        int complaints = 0;
        for (JSONObject x : rows("complaints")) if (x.getInt("customerId") == t.getInt("customerId")) complaints++;
        JSONArray dest = new JSONArray();
        JSONArray ds = t.getJSONArray("destinations");
        for (int i = 0; i < ds.length(); i++) {
            JSONObject a = ds.getJSONObject(i);
            String code = String.valueOf(a.optInt("stationCode"));
            dest.put(new JSONObject().put("id", a.optInt("addressId")).put("address", a.getString("address")).put("stationCode", code).put("destinationAddress", a.getString("address"))
                    .put("destinationStationCode", code).put("lat", a.optString("lat", "0")).put("long", a.optString("long", "0")));
        }
        JSONObject o = new JSONObject();
        String[] ints = {"serviceId", "id", "cityId", "cityId", "customerId", "customerId", "serviceCount", "count",
                "serviceCarType", "carTypeId", "serviceStopTime", "stopTime", "serviceDriverHelp", "driverHelp", "cargoWeightId", "weightId",
                "cargoCostId", "costId", "servicePaymentSide", "paymentSide", "cargoId", "cargoId", "serviceStatus", "status",
                "driverId", "driverId", "serviceReturnBack", "returnBack", "serviceIsCreditCustomer", "isCreditCustomer",
                "carClassId", "carClassId", "serviceTypeId", "serviceTypeId", "userId", "userId", "serviceInputServiceType", "inputServiceType"};
        for (int i = 0; i < ints.length; i += 2) o.put(ints[i], t.optInt(ints[i + 1]));
        o.put("customerComplaintCount", complaints).put("sourceAddressId", src.optInt("addressId")).put("sourceStationCode", src.optInt("stationCode"))
                .put("serviceCancelPersonTypeNumber", personType).put("serviceIdCancelPerson", cancel.optInt("personId"))
                .put("serviceVoipId", t.optString("voipId")).put("serviceDescription", t.optString("description"))
                .put("customerComment", c.optString("fixedMessage")).put("serviceSaveDate", t.getString("saveDate"))
                .put("serviceFinishDate", st == 2 ? t.optString("finishDate", t.getString("saveDate")) : "")
                .put("serviceAcceptDate", st == 1 || st == 2 ? t.optString("acceptDate", t.getString("saveDate")) : "")
                .put("customerName", c.optString("name")).put("sourceAddress", src.getString("address"))
                .put("sourceAddressLat", src.optString("lat", "0")).put("sourceAddressLong", src.optString("long", "0"))
                .put("customerPhoneNumber", c.optString("phoneNumber")).put("customerMobile", c.optString("mobile"))
                .put("driverMobile", d.optString("mobile")).put("driverPhoneNumber", d.optString("phoneNumber"))
                .put("servicePrice", t.getString("price")).put("statusColor", STATUS_COLOR[st])
                .put("serviceStatusString", STATUS_TEXT[st])
                .put("cargoCostName", cargoCost(t.optInt("costId"))).put("cargoName", name("cargo", t.optInt("cargoId")))
                .put("cargoWeightName", weight(t.optInt("weightId"))).put("carTypeName", name("carTypes", t.optInt("carTypeId")))
                .put("driverFirstName", d.optString("firstName")).put("driverLastName", d.optString("lastName"))
                .put("serviceDiscount", t.optString("discountCode")).put("cargoCheckoutName", name("checkoutCargoCustomer", t.optInt("checkoutId")))
                .put("servicePackageValue", t.optString("packageValue", "0")).put("carClassName", name("carClasses", t.getInt("carClassId")))
                .put("carPlatePart1", plate == null ? "" : plate.getString(0)).put("carPlateAlfabet", plate == null ? "" : plate.getString(1))
                .put("carPlatePart3", plate == null ? "" : plate.getString(2)).put("carPlateState", plate == null ? "" : plate.getString(3))
                .put("serviceTypeName", name("serviceTypes", t.optInt("serviceTypeId"))).put("userFirstName", u.optString("firstName"))
                .put("userLastName", u.optString("lastName")).put("carKindName", d.optString("carKindName"))
                .put("reasonCancelServiceDescription", st == 3 ? orEmpty(byId("cancelReasons", cancel.optInt("reasonId"))).optString("description") : "")
                .put("serviceCancelPersonTypeString", personType == 1 ? "مسافر" : personType == 2 ? "اپراتور" : personType == 3 ? "راننده" : "")
                .put("serviceCancelPersonName", cancel.optString("personName"))
                .put("serviceInputServiceTypeString", t.optInt("inputServiceType") == 0 ? "اپراتور" : "اپلیکیشن")
                .put("receiverName", t.optString("receiverName")).put("receiverMobile", t.optString("receiverMobile", "null"))
                .put("guarantee", t.optString("guarantee", "0")).put("destinations", dest.toString())
                .put("driverLocation", new JSONObject().put("location", new JSONObject().put("lat", d.optDouble("lat", 0)).put("lng", d.optDouble("long", 0)))
                        .put("date", d.optString("saveDate")));
        return o;
    }

    /** SERVICE_DETAIL with serviceId: the trip is put at this operator's disposal, unless another operator has it. */
    private JSONObject take(JSONObject t, JSONObject me) throws Exception {
        if (t.optInt("takenBy", me.getInt("id")) != me.getInt("id")) return fail("این سفر در اختیار اپراتور دیگری است");
        t.put("takenBy", me.getInt("id"));
        return ok("سفر در اختیار شما قرار گرفت", detail(t));
    }

    /** Trips still waiting for stations (origin or a destination without station), DETQ items. */
    private JSONArray determinationQueue() throws Exception {
        JSONArray out = new JSONArray();
        for (JSONObject t : rows("trips")) {
            boolean open = false;
            for (JSONObject a : places(t)) open |= a.optInt("stationCode") == 0;
            if (t.getInt("status") != 0 || !open) continue;
            if (t.has("rejectedBy")) continue;
            JSONObject src = t.getJSONObject("source");
            JSONArray dest = new JSONArray();
            JSONArray ds = t.getJSONArray("destinations");
            for (int i = 0; i < ds.length(); i++) {
                JSONObject a = ds.getJSONObject(i);
                dest.put(new JSONObject().put("_id", t.getInt("id") + "-" + i).put("id", a.optInt("addressId"))
                        .put("station", String.valueOf(a.optInt("stationCode"))).put("address", a.getString("address"))
                        .put("isEdited", a.optBoolean("isEdited")));
            }
            out.put(new JSONObject().put("serviceId", t.getInt("id")).put("_id", "s" + t.getInt("id")).put("priceable", t.optInt("costId") == 0)
                    .put("cityCode", t.getInt("cityId")).put("voipId", t.optString("voipId")).put("voipLink", recordingLink(t.optString("voipId"))).put("createdAt", t.getString("saveDate"))
                    .put("origin", new JSONObject().put("id", src.optInt("addressId")).put("station", String.valueOf(src.optInt("stationCode")))
                            .put("address", src.getString("address")).put("isEdited", src.optBoolean("isEdited")))
                    .put("destination", dest));
        }
        return out;
    }

    /** Where the recording of a call is served (recording/{voipId}), "" when there is no call. */
    private String recordingLink(String voipId) {
        return voipId.isEmpty() ? "" : baseUrl() + "recording/" + voipId;
    }

    /** Marks the body of a recording/ request: the call's recording, one second of silence as 8 kHz 8-bit mono WAV. */
    private static final String RECORDING = new String("recording");

    private static byte[] silence() {
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + 8000).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + 8000).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
        b.putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(8000);
        while (b.hasRemaining()) b.put((byte) 0x80);
        return b.array();
    }

    /** EDIT_ADDRESS (b) / UPDATE_ADDRESSES: stations given to a waiting trip's origin and destinations. */
    private JSONObject editStations(JSONObject p) throws Exception {
        JSONObject t = byId("trips", num(p, "serviceId"));
        if (t == null || t.getInt("status") != 0) return fail("سرویس در انتظار تعیین محدوده نیست");
        JSONObject origin = obj(p.get("origin"));
        JSONArray dest = p.has("destination") ? arr(p.get("destination")) : new JSONArray();
        List<JSONObject[]> changes = new ArrayList<>();
        changes.add(new JSONObject[]{t.getJSONObject("source"), origin});
        JSONArray ds = t.getJSONArray("destinations");
        for (int i = 0; i < dest.length(); i++) {
            JSONObject given = dest.getJSONObject(i);
            String id = given.optString("_id");
            int index = id.startsWith(t.getInt("id") + "-") ? toInt(id.substring(id.indexOf('-') + 1)) : i;
            if (index >= ds.length()) return fail("مقصد یافت نشد");
            changes.add(new JSONObject[]{ds.getJSONObject(index), given});
        }
        for (JSONObject[] ch : changes) {
            int code = toInt(ch[1].optString("station"));
            if (code != 0 && station(code) == null) return fail("کد محدوده " + code + " نامعتبر است");
        }
        for (JSONObject[] ch : changes) {
            if (!ch[1].optBoolean("isEdited", true)) continue;
            ch[0].put("stationCode", toInt(ch[1].optString("station"))).put("isEdited", true);
            if (!ch[1].optString("address").isEmpty()) ch[0].put("address", ch[1].getString("address"));
        }
        return ok("محدوده‌ها ثبت شد", null);
    }

    /** EDIT_ADDRESS (a): a trip's origin and destinations replaced. */
    private JSONObject editAddresses(JSONObject p) throws Exception {
        JSONObject t = byId("trips", num(p, "serviceId"));
        if (t == null || t.getInt("status") > 1) return fail("آدرس این سرویس قابل ویرایش نیست");
        JSONArray given = p.has("destinations") ? arr(p.get("destinations")) : new JSONArray();
        List<Integer> codes = new ArrayList<>(Arrays.asList(num(p, "sourceStationCode")));
        for (int i = 0; i < given.length(); i++) codes.add(toInt(given.getJSONObject(i).optString("destinationStationCode")));
        for (int code : codes) if (code != 0 && station(code) == null) return fail("کد محدوده " + code + " نامعتبر است");
        if (str(p, "sourceAddress").isEmpty()) return fail("آدرس مبدا خالی است");
        JSONArray dest = new JSONArray();
        for (int i = 0; i < given.length(); i++) {
            JSONObject g = given.getJSONObject(i);
            dest.put(place(t.getInt("customerId"), toInt(g.optString("destinationAddressId")), g.optString("destinationAddress"), codes.get(i + 1)));
        }
        t.put("source", place(t.getInt("customerId"), num(p, "sourceAddressId"), str(p, "sourceAddress"), codes.get(0)));
        t.put("destinations", dest);
        return ok("آدرس سرویس ویرایش شد", null);
    }

    /** An address of the trip: the customer's saved address (updated) or a new one saved for the customer. */
    private JSONObject place(int customerId, int addressId, String text, int stationCode) throws Exception {
        JSONObject a = address(addressId);
        JSONObject c = byId("customers", customerId);
        if (a == null && !text.isEmpty() && c != null) {
            a = new JSONObject().put("id", ++nextId).put("isCredit", 0).put("lat", "0").put("long", "0");
            c.getJSONArray("addresses").put(a);
        }
        if (a == null) a = new JSONObject().put("id", 0);
        if (!text.isEmpty()) a.put("address", text);
        if (stationCode != 0 || !a.has("stationCode")) a.put("stationCode", stationCode);
        return new JSONObject().put("addressId", a.getInt("id")).put("address", a.optString("address")).put("stationCode", stationCode)
                .put("lat", a.optString("lat", "0")).put("long", a.optString("long", "0"));
    }

    private JSONObject registerService(JSONObject p, int myId) throws Exception {
        JSONObject cls = byId("carClasses", num(p, "carClass"));
        if (cls == null || cls.getInt("isActive") != 1) return fail("کلاس خودرو نامعتبر است");
        if (str(p, "sourceAddress").isEmpty()) return fail("آدرس مبدا را وارد کنید");
        JSONObject c = byId("customers", num(p, "customerId"));
        if (c == null) c = customerByPhone(str(p, "phoneNumber"));
        if (c == null) c = customerByPhone(str(p, "mobile"));
        if (c == null) {
            c = add("customers", new JSONObject().put("name", str(p, "customerName")).put("phoneNumber", phone(str(p, "phoneNumber")))
                    .put("mobile", phone(str(p, "mobile"))).put("cityId", num(p, "cityId")).put("carClass", cls.getInt("id"))
                    .put("carTypeDefault", num(p, "carTypeId")).put("isCreditCustomer", 0).put("isParent", 0).put("discountCode", "")
                    .put("note", "").put("addresses", new JSONArray()));
        } else if (num(p, "editNameFlag") == 1 && !str(p, "customerName").isEmpty()) {
            c.put("name", str(p, "customerName"));
        }
        c.put("fixedMessage", str(p, "fixedMessage"));
        int src = toInt(str(p, "sourceStation"));
        JSONArray given = p.has("destinations") ? arr(p.get("destinations")) : new JSONArray();
        List<Integer> codes = new ArrayList<>(Arrays.asList(src));
        for (int i = 0; i < given.length(); i++) codes.add(toInt(given.getJSONObject(i).optString("destinationStation")));
        for (int code : codes) if (code != 0 && station(code) == null) return fail("کد محدوده " + code + " نامعتبر است");
        int sourceId = num(p, "sourceAddressId");
        if (address(sourceId) != null && num(p, "editOriginFlag") != 1 && !str(p, "sourceAddress").equals(address(sourceId).getString("address"))) sourceId = 0;
        JSONObject source = place(c.getInt("id"), sourceId, str(p, "sourceAddress"), src);
        JSONArray dest = new JSONArray();
        for (int i = 0; i < given.length(); i++) {
            JSONObject g = given.getJSONObject(i);
            int id = toInt(g.optString("destinationId"));
            if (address(id) != null && toInt(g.optString("edit")) != 1 && !g.optString("destinationAddress").equals(address(id).getString("address"))) id = 0;
            dest.put(place(c.getInt("id"), id, g.optString("destinationAddress"), codes.get(i + 1)));
        }
        int price = price(cls.getInt("id"), src, codes.size() > 1 ? codes.get(1) : src, num(p, "stopTime"));
        JSONObject t = add("trips", new JSONObject().put("customerId", c.getInt("id")).put("driverId", 0).put("status", 0)
                .put("carClassId", cls.getInt("id")).put("carTypeId", num(p, "carTypeId")).put("cityId", num(p, "cityId"))
                .put("serviceTypeId", num(p, "serviceTypeId")).put("price", String.valueOf(price)).put("userId", myId)
                .put("count", Math.max(1, num(p, "count"))).put("stopTime", num(p, "stopTime")).put("driverHelp", num(p, "driverHelp"))
                .put("weightId", toInt(str(p, "weight"))).put("costId", num(p, "costId")).put("paymentSide", num(p, "paymentSide"))
                .put("cargoId", num(p, "cargoId")).put("checkoutId", num(p, "checkoutId")).put("returnBack", num(p, "returnBack"))
                .put("isCreditCustomer", toInt(str(p, "isCreditCustomer"))).put("voipId", str(p, "voipId"))
                .put("description", str(p, "description")).put("reservDate", str(p, "reservDate")).put("discountCode", str(p, "discountCode"))
                .put("inputServiceType", 0).put("source", source).put("destinations", dest));
        return ok("سرویس با شماره " + t.getInt("id") + " ثبت شد", new JSONObject().put("serviceId", t.getInt("id")).put("price", String.valueOf(price)));
    }

    private int price(int carClass, int from, int to, int waitMinutes) throws Exception {
        JSONObject s = db.getJSONObject("settings");
        int stations = from == 0 || to == 0 ? 0 : Math.abs(from - to);
        return byId("carClasses", carClass).getInt("baseFare") + s.getInt("perStation") * stations + s.getInt("perWaitMinute") * waitMinutes;
    }

    /** CUST: the register form filled for a caller's number. */
    private JSONObject customerLookup(String phoneText, int classCode) throws Exception {
        JSONObject c = customerByPhone(phoneText);
        JSONObject status = new JSONObject().put("status", 0).put("descriptionStatus", "").put("callTimeInterval", "0").put("tripState", "");
        JSONObject s = new JSONObject();
        JSONArray orgin = new JSONArray(), destination = new JSONArray(), mobiles = new JSONArray();
        if (c == null) {
            s.put("customerId", 0).put("customerName", "").put("sourceAddress", "").put("fixedMessage", "").put("carClass", classCode)
                    .put("discountCode", "").put("isCreditAddress", 0).put("isCreditCustomer", 0).put("isParent", 0).put("cityId", 0)
                    .put("carTypeDefault", 0).put("sourceStation", "").put("sourceAddressId", 0);
        } else {
            JSONObject last = null;
            for (JSONObject t : rows("trips")) {
                if (t.getInt("customerId") == c.getInt("id") && (last == null || t.getLong("time") > last.getLong("time"))) last = t;
            }
            long minutes = last == null ? Long.MAX_VALUE : (System.currentTimeMillis() - last.getLong("time")) / 60000L;
            if (last != null && last.getInt("status") <= 1 && minutes <= 30) {
                status.put("status", 2).put("callTimeInterval", String.valueOf(minutes)).put("tripState", STATUS_TEXT[last.getInt("status")]);
            } else if (!c.optString("note").isEmpty()) {
                status.put("status", 1).put("descriptionStatus", c.getString("note"));
            }
            JSONObject first = null;
            for (JSONObject a : list(c.getJSONArray("addresses"))) {
                if (a.optBoolean("archived")) continue;
                if (first == null) first = a;
                JSONObject st = station(a.optInt("stationCode"));
                orgin.put(new JSONObject().put("orginAddressId", a.getInt("id")).put("address", a.getString("address"))
                        .put("stationCode", a.optInt("stationCode")).put("stationId", st == null ? 0 : st.getInt("id")).put("isCredit", a.optInt("isCredit")));
                destination.put(new JSONObject().put("destinationAddressId", a.getInt("id")).put("address", a.getString("address"))
                        .put("stationCode", a.optInt("stationCode")).put("stationId", st == null ? 0 : st.getInt("id")));
            }
            JSONObject src = last != null ? last.getJSONObject("source") : null;
            JSONObject srcAddress = src != null && address(src.optInt("addressId")) != null && !address(src.optInt("addressId")).optBoolean("archived")
                    ? address(src.optInt("addressId")) : first;
            if (!c.optString("mobile").isEmpty()) mobiles.put(new JSONObject().put("mobile", c.getString("mobile")));
            s.put("customerId", c.getInt("id")).put("customerName", c.getString("name"))
                    .put("sourceAddress", srcAddress == null ? "" : srcAddress.getString("address")).put("fixedMessage", c.optString("fixedMessage"))
                    .put("carClass", c.optInt("carClass") != 0 ? c.optInt("carClass") : classCode).put("discountCode", c.optString("discountCode"))
                    .put("isCreditAddress", srcAddress == null ? 0 : srcAddress.optInt("isCredit")).put("isCreditCustomer", c.optInt("isCreditCustomer"))
                    .put("isParent", c.optInt("isParent")).put("cityId", c.optInt("cityId")).put("carTypeDefault", c.optInt("carTypeDefault"))
                    .put("sourceStation", srcAddress == null ? "" : String.valueOf(srcAddress.optInt("stationCode")))
                    .put("sourceAddressId", srcAddress == null ? 0 : srcAddress.getInt("id"));
        }
        s.put("mobileJson", mobiles.toString()).put("orgin", orgin.toString()).put("destination", destination.toString());
        return new JSONObject().put("status", status).put("service", s);
    }

    // ---------------------------------------------------------------- drivers, complaints, mistakes

    private JSONObject driver(JSONObject d) throws Exception {
        boolean locked = d.optLong("lockedUntil") > System.currentTimeMillis();
        return new JSONObject().put("id", d.getInt("id")).put("code", d.getInt("code")).put("firstName", d.getString("firstName"))
                .put("lastName", d.getString("lastName")).put("mobile", d.getString("mobile")).put("carClassId", d.getInt("carClassId"))
                .put("isEnter", locked ? 0 : d.getInt("isEnter")).put("isRegister", locked ? 0 : d.getInt("isRegister"))
                .put("nationalCode", d.getString("nationalCode")).put("gender", d.getString("gender")).put("IBAN", d.getString("IBAN"))
                .put("carClass", name("carClasses", d.getInt("carClassId"))).put("vinCard", d.getString("vinCard"));
    }

    private JSONArray history(String key, int id) throws Exception {
        int culprit = 0, count = 0;
        for (JSONObject c : rows("complaints")) {
            if (c.getInt(key) != id) continue;
            count++;
            if (c.optInt("culprit") == (key.equals("driverId") ? 1 : 2)) culprit++;
        }
        JSONArray out = new JSONArray();
        for (JSONObject c : rows("complaints")) {
            if (c.getInt(key) != id) continue;
            out.put(new JSONObject().put("countCulprit", culprit).put("countComplaint", count).put("saveDate", c.getString("saveDate"))
                    .put("complaintType", desc("complaintTypes", c.getInt("typeId")))
                    .put("customerName", orEmpty(byId("customers", c.getInt("customerId"))).optString("name"))
                    .put("typeResultDes", c.getInt("status") == 4 ? c.optString("resultDes", "بررسی شد") : "در حال بررسی").put("status", c.getInt("status")));
        }
        return out;
    }

    private JSONObject complaintRow(JSONObject c) throws Exception {
        return new JSONObject().put("complaintId", c.getInt("id")).put("id", c.getInt("id")).put("saveDate", c.getString("saveDate"))
                .put("customerName", orEmpty(byId("customers", c.getInt("customerId"))).optString("name"))
                .put("complaintType", desc("complaintTypes", c.getInt("typeId"))).put("status", c.getInt("status"))
                .put("customerId", c.getInt("customerId")).put("serviceId", c.getInt("serviceId"));
    }

    /**
     * The result form of a complaint's last step (complaintStatus/{serviceId}/{complaintId}/4): culprit 1 driver or
     * 2 customer; locking the driver needs its days and a lock reason (COMPLAINT_REASONS, complaintResults/). Applies
     * it to the driver and customer and records it on the complaint; returns why it was refused, or null.
     */
    private String saveComplaintResult(JSONObject c, JSONObject p) throws Exception {
        int culprit = num(p, "culprit"), days = num(p, "lockDays");
        JSONObject reason = byId("lockReasons", num(p, "lockReasonId"));
        boolean lock = p.optBoolean("lockDriver");
        if (culprit != 1 && culprit != 2) return "مقصر شکایت را مشخص کنید";
        if (lock && (days <= 0 || reason == null)) return "دلیل و تعداد روزهای قفل راننده را مشخص کنید";
        JSONObject d = orEmpty(byId("drivers", c.getInt("driverId"))), customer = orEmpty(byId("customers", c.getInt("customerId")));
        if (p.optBoolean("unlockDriver")) d.remove("lockedUntil");
        if (lock) d.put("lockedUntil", System.currentTimeMillis() + days * 86400000L).put("lockReason", reason.getString("description"));
        if (p.optBoolean("cashFine")) d.put("fines", d.optInt("fines") + 1);
        if (p.optBoolean("outDriver")) d.put("isEnter", 0).put("isRegister", 0);
        if (p.optBoolean("lockCustomer")) customer.put("locked", true);
        c.put("culprit", culprit).put("resultDes", culprit == 1 ? "راننده مقصر است" : "مسافر مقصر است");
        log(c, "نتیجه: " + c.getString("resultDes") + (lock ? "، قفل راننده " + days + " روز (" + reason.getString("description") + ")" : ""));
        return null;
    }

    private JSONObject pendingMistake(JSONObject m) throws Exception {
        JSONObject t = byId("trips", m.getInt("serviceId"));
        JSONObject c = orEmpty(byId("customers", t.getInt("customerId")));
        JSONArray dest = new JSONArray();
        for (JSONObject a : list(t.getJSONArray("destinations"))) {
            dest.put(new JSONObject().put("address", a.getString("address")).put("stationCode", String.valueOf(a.optInt("stationCode"))));
        }
        return new JSONObject().put("mistakeId", m.getInt("id")).put("id", m.getInt("id")).put("serviceId", t.getInt("id"))
                .put("customerName", c.optString("name")).put("dateMistakeRegister", m.getString("saveDate")).put("saveDate", m.getString("saveDate"))
                .put("description", m.getString("description")).put("customerPhoneNumber", c.optString("phoneNumber"))
                .put("customerMobile", c.optString("mobile")).put("sourceAddress", t.getJSONObject("source").getString("address"))
                .put("sourceStationCode", t.getJSONObject("source").optInt("stationCode")).put("voipIdMistake", recordingLink(m.optString("voipId").isEmpty() ? t.optString("voipId") : m.getString("voipId")))
                .put("destination", dest.toString()).put("userIdregisterService", t.optInt("userId")).put("price", t.getString("price"))
                .put("inputServiceType", t.optInt("inputServiceType")).put("type", m.getInt("type"));
    }

    private void log(JSONObject c, String text) throws Exception {
        JSONArray a = c.optJSONArray("actions");
        if (a == null) c.put("actions", a = new JSONArray());
        a.put(new JSONObject().put("description", text).put("saveDate", date(System.currentTimeMillis())));
    }

    // ---------------------------------------------------------------- operators

    private int unread(JSONObject me) throws Exception {
        int n = 0;
        for (JSONObject a : rows("announcements")) if (!seen(a, me.getInt("id"))) n++;
        return n;
    }

    private static boolean seen(JSONObject a, int id) throws Exception {
        JSONArray by = a.getJSONArray("seenBy");
        for (int i = 0; i < by.length(); i++) if (by.getInt(i) == id) return true;
        return false;
    }

    private static JSONObject bank(JSONObject me, int status, String description) throws Exception {
        return new JSONObject().put("status", status).put("description", description).put("charge", me.getString("charge"))
                .put("IBAN", me.getString("IBAN")).put("bankCardNumber", me.getString("bankCardNumber"))
                .put("bankAccountNumber", me.getString("bankAccountNumber"));
    }

    private static String fullName(JSONObject o) {
        return o.optString("firstName") + " " + o.optString("lastName");
    }

    // ---------------------------------------------------------------- data helpers

    private List<JSONObject> rows(String table) throws Exception {
        if (!db.has(table)) db.put(table, new JSONArray());
        return list(db.getJSONArray(table));
    }

    private static List<JSONObject> list(JSONArray a) throws Exception {
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; i < a.length(); i++) out.add(a.getJSONObject(i));
        return out;
    }

    private JSONObject add(String table, JSONObject o) throws Exception {
        long now = System.currentTimeMillis();
        o.put("id", ++nextId).put("time", now).put("saveDate", date(now));
        if (table.equals("announcements")) o.put("seenBy", new JSONArray());
        rows(table);
        db.getJSONArray(table).put(o);
        return o;
    }

    private JSONObject byId(String table, int id) throws Exception {
        for (JSONObject o : rows(table)) if (o.optInt("id", -1) == id) return o;
        return null;
    }

    private String name(String table, int id) throws Exception {
        return orEmpty(byId(table, id)).optString("name");
    }

    private String desc(String table, int id) throws Exception {
        return orEmpty(byId(table, id)).optString("description");
    }

    private String weight(int id) throws Exception {
        return orEmpty(byId("cargoWeight", id)).optString("weight");
    }

    private String cargoCost(int id) throws Exception {
        return orEmpty(byId("cargoCost", id)).optString("cost");
    }

    private JSONArray idDescriptions(String table) throws Exception {
        JSONArray out = new JSONArray();
        for (JSONObject o : rows(table)) out.put(new JSONObject().put("id", o.getInt("id")).put("description", o.getString("description")));
        return out;
    }

    private JSONObject station(int code) throws Exception {
        for (JSONObject s : rows("stations")) if (s.getInt("code") == code) return s;
        return null;
    }

    private JSONObject address(int id) throws Exception {
        if (id == 0) return null;
        for (JSONObject c : rows("customers")) for (JSONObject a : list(c.getJSONArray("addresses"))) if (a.getInt("id") == id) return a;
        return null;
    }

    private static List<JSONObject> places(JSONObject t) throws Exception {
        List<JSONObject> out = list(t.getJSONArray("destinations"));
        out.add(0, t.getJSONObject("source"));
        return out;
    }

    private JSONObject operatorByMobile(String mobile) throws Exception {
        for (JSONObject o : rows("operators")) if (o.getString("mobile").equals(phone(mobile))) return o;
        return null;
    }

    private JSONObject driverByMobile(String mobile) throws Exception {
        for (JSONObject d : rows("drivers")) if (d.getString("mobile").equals(phone(mobile))) return d;
        return null;
    }

    private JSONObject customerByPhone(String number) throws Exception {
        if (!given(number)) return null;
        for (JSONObject c : rows("customers")) {
            if (phone(number).equals(phone(c.optString("mobile"))) || phone(number).equals(phone(c.optString("phoneNumber")))) return c;
        }
        return null;
    }

    private static JSONObject orEmpty(JSONObject o) {
        return o == null ? new JSONObject() : o;
    }

    private static JSONObject obj(Object v) throws Exception {
        return v instanceof JSONObject ? (JSONObject) v : new JSONObject(String.valueOf(v));
    }

    private static JSONArray arr(Object v) throws Exception {
        return v instanceof JSONArray ? (JSONArray) v : new JSONArray(String.valueOf(v));
    }

    private static JSONObject result(boolean r) throws Exception {
        return new JSONObject().put("result", r);
    }

    private static JSONObject ok(String message, Object data) throws Exception {
        JSONObject o = new JSONObject().put("success", true).put("message", message).put("code", "0");
        return data == null ? o : o.put("data", data);
    }

    private static JSONObject fail(String message) throws Exception {
        return new JSONObject().put("success", false).put("message", message).put("code", "1");
    }

    // ---------------------------------------------------------------- text helpers

    /** Parameter as text; "" when absent or null. */
    private static String str(JSONObject p, String k) {
        Object v = p.opt(k);
        return v == null || v == JSONObject.NULL ? "" : String.valueOf(v).trim();
    }

    private static int num(JSONObject p, String k) {
        return toInt(str(p, k));
    }

    private static int toInt(String s) {
        try {
            return (int) Double.parseDouble(ascii(s.trim()));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean given(String s) {
        return !s.isEmpty() && !s.equals("0") && !s.equals("null");
    }

    private static String ascii(String s) {
        StringBuilder b = new StringBuilder(s.length());
        for (char ch : s.toCharArray()) {
            if (ch >= '\u06F0' && ch <= '\u06F9') ch = (char) ('0' + ch - '\u06F0');
            if (ch >= '\u0660' && ch <= '\u0669') ch = (char) ('0' + ch - '\u0660');
            b.append(ch);
        }
        return b.toString();
    }

    private static String digits(String s) {
        return ascii(s).replaceAll("\\D", "");
    }

    /** Phone numbers compared as 0XXXXXXXXXX ("+98912…", "912…" and "0912…" are one number). */
    private static String phone(String s) {
        String d = digits(s == null ? "" : s);
        if (d.startsWith("98") && d.length() == 12) d = d.substring(2);
        return d.isEmpty() || d.startsWith("0") ? d : "0" + d;
    }

    private static String date(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
    }
}
