/*
 * Stand-in for the company's REST back end, for running and testing the app on this machine. It
 * serves the app's three services (/pharmaws/, /examws/, /dms/) from what it holds in memory: the
 * records of the seed file (stubs/seed.json) and whatever the app sends afterwards. Sign-in
 * (/pharmaws/oauth/token) issues tokens for the users and passwords of the seed file; every other
 * call needs one of those tokens. Point the app at it with the system property backend.url (the URL
 * start returns); see app.util.ApiClientFactory.baseUrl.
 *
 * Most calls are answered by one generic handler over the resources, the collection being named by
 * the path before its last part: <res>/list... pages through the records the criteria select
 * (<res>/<x>List those of <res>/<x> where it holds any), <res>/add... stores a new record under a
 * fresh id, naming the records it refers to, <res>/edit and <res>/update... merge into one,
 * <res>/manage replaces one or adds it, <res>/approve... sets the approval of one or several, <res>/{id}
 * and <res>/details/{id} answer one record; lists and details carry the caller's canEdit and
 * canApprove; <res>/preview and advice echo what was sent. The summaries and reports the app
 * shows are computed from the held records; any other call reads the collection named by its
 * whole path (report rows the seed may hold).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Backend {

    /** Services whose clients use Gson's UPPER_CAMEL_CASE names ("StatusCode", "Data", "Content"). */
    private static final Set<String> UPPER_CAMEL_SERVICES = new HashSet<>(Arrays.asList("pharmaws", "examws"));

    /** Fields holding maps, whose keys are data, not field names, and are never renamed. */
    private static final Set<String> MAP_FIELDS = new HashSet<>(Arrays.asList("additionalFields"));

    /** The fields of a product brand (ProductBrandDTO, the app's "brand" and "productBrand") named upper camel case for every client (its @SerializedName). */
    private static final Set<String> BRAND_FIELDS = Set.of("name", "brandProductLineList", "commercial", "genericGroup", "therapeuticGroup");

    /** Details replies whose record sits under a name other than the resource's own. */
    private static final Map<String, String> DETAILS_KEYS = new HashMap<>();

    /** Fields that refer to a record of a collection of another name. */
    private static final Map<String, String> REFERENCES = Map.of("shift", "dailyShift", "createdBy", "user", "approvedBy", "user", "employee", "user", "brand", "productBrand");

    /** Details replies of the /api/ resources that carry the record beside "data", not in it. */
    private static final Map<String, String> DETAILS_TOP_KEYS = new HashMap<>();

    static {
        DETAILS_KEYS.put("competitorProduct", "dto");
        DETAILS_KEYS.put("doctorServiceProposal", "proposal");
        DETAILS_KEYS.put("examRespondent", "surveyRespondent");
        DETAILS_KEYS.put("exam", "examDetails");
        DETAILS_KEYS.put("institute", "instituteDTO");
        DETAILS_KEYS.put("weekend", "weekendRequest");
        DETAILS_TOP_KEYS.put("api/v1/invoice", "invoice");
        DETAILS_TOP_KEYS.put("api/v2/invoice", "invoice");
        DETAILS_TOP_KEYS.put("api/salesReturn", "dto");
    }

    private final File seed;
    private final Map<String, Long> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, Long> refreshTokens = new ConcurrentHashMap<>();
    private Store store;
    private HttpServer server;
    private ExecutorService executor;

    public Backend(File seed) {
        this.seed = seed;
    }

    /** Starts serving on the port (0 for any free one) and returns the base URL, e.g. http://127.0.0.1:8089/. */
    public String start(int port) {
        try {
            store = Store.load(seed);
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** java -cp ... backend.Backend stubs/seed.json 8089 */
    public static void main(String[] args) {
        Backend backend = new Backend(new File(args.length > 0 ? args[0] : "stubs/seed.json"));
        String url = backend.start(args.length > 1 ? Integer.parseInt(args[1]) : 8089);
        System.out.println("Back-end stand-in at " + url + " (run the app with -Dbackend.url=" + url + ")");
    }

    /** One call: its service, the path after the service, its query, body and caller. */
    private static class Call {
        String method;
        String service;
        String path;
        Map<String, String> query = new LinkedHashMap<>();
        byte[] raw;
        JsonElement body;
        JsonObject user;
    }

    /** An answer: status and bytes. */
    private static class Reply {
        final int status;
        final String type;
        final byte[] bytes;

        Reply(int status, String type, String text) {
            this.status = status;
            this.type = type;
            this.bytes = text.getBytes(StandardCharsets.UTF_8);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        Call call = new Call();
        try {
            call.method = exchange.getRequestMethod();
            String[] parts = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "").split("/", 2);
            call.service = parts[0];
            call.path = parts.length > 1 ? parts[1] : "";
            call.query = decodeForm(exchange.getRequestURI().getRawQuery());
            call.raw = readAll(exchange);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            boolean json = call.raw.length > 0 && (type == null || type.contains("json")) && !call.path.equals("oauth/token");
            call.body = json ? fromClient(JsonParser.parseString(new String(call.raw, StandardCharsets.UTF_8)), upper(call))
                    : new JsonObject();
            synchronized (store) {
                if (call.path.equals("oauth/token")) {
                    reply = token(decodeForm(new String(call.raw, StandardCharsets.UTF_8)));
                } else {
                    call.user = caller(exchange, call.query);
                    reply = call.user == null ? error(call, HttpURLConnection.HTTP_UNAUTHORIZED, "Unauthorized: sign in for a token first") : route(call);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = error(call, HttpURLConnection.HTTP_INTERNAL_ERROR, "Back-end stand-in failed: " + e);
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.status, reply.bytes.length == 0 ? -1 : reply.bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.bytes);
        }
    }

    // ---- sign-in ----

    /**
     * The OAuth token call: grant_type password with a seed user's username and password, or
     * refresh_token with a refresh token issued here. Anything else is refused with 400 and an
     * error body whose statusMessage the app shows.
     */
    private Reply token(Map<String, String> form) {
        JsonObject user = null;
        if ("password".equals(form.get("grant_type"))) {
            for (JsonObject candidate : store.collection("user")) {
                if (candidate.has("username") && candidate.has("password")
                        && candidate.get("username").getAsString().equals(form.get("username"))
                        && candidate.get("password").getAsString().equals(form.get("password"))) {
                    user = candidate;
                }
            }
        } else if ("refresh_token".equals(form.get("grant_type")) && form.get("refresh_token") != null) {
            user = store.find("user", refreshTokens.remove(form.get("refresh_token")));
        }
        JsonObject answer = new JsonObject();
        if (user == null) {
            answer.addProperty("error", "invalid_grant");
            answer.addProperty("error_description", "Bad credentials");
            answer.addProperty("statusCode", 400);
            answer.addProperty("statusMessage", "Wrong user id or password");
            return new Reply(HttpURLConnection.HTTP_BAD_REQUEST, "application/json;charset=UTF-8", answer.toString());
        }
        String accessToken = UUID.randomUUID().toString();
        String refreshToken = UUID.randomUUID().toString();
        long userId = user.get("id").getAsLong();
        accessTokens.put(accessToken, userId);
        refreshTokens.put(refreshToken, userId);
        answer.addProperty("access_token", accessToken);
        answer.addProperty("token_type", "bearer");
        answer.addProperty("refresh_token", refreshToken);
        answer.addProperty("expires_in", 86400);
        return new Reply(HttpURLConnection.HTTP_OK, "application/json;charset=UTF-8", answer.toString());
    }

    /** The user of the call's bearer token (the Authorization header or the access_token query). */
    private JsonObject caller(HttpExchange exchange, Map<String, String> query) {
        List<String> tokens = new ArrayList<>();
        List<String> headers = exchange.getRequestHeaders().get("Authorization");
        if (headers != null) {
            for (String header : headers) {
                if (header.regionMatches(true, 0, "Bearer ", 0, 7)) tokens.add(header.substring(7).trim());
            }
        }
        if (query.get("access_token") != null) tokens.add(query.get("access_token"));
        for (String token : tokens) {
            Long userId = accessTokens.get(token);
            if (userId != null) return store.find("user", userId);
        }
        return null;
    }

    // ---- routing ----

    private Reply route(Call call) {
        String pattern = call.path.replaceAll("(^|/)\\d+(?=/|$)", "$1{id}");
        String number = lastNumber(call.path);
        Long pathId = number == null ? null : Long.valueOf(number);
        JsonObject body = call.body.isJsonObject() ? call.body.getAsJsonObject() : new JsonObject();
        JsonObject user = call.user;
        long userId = user.get("id").getAsLong();
        if (call.path.equals("utility/upload") || call.path.startsWith("utility/upload/")) return upload(call, user);
        switch (pattern) {
            case "doctor/list/full-sync":
                // DoctorInfoDto reads a doctor's brand as "brand"; the doctor form sends it as "productBrand".
                for (JsonObject line : entries(store.collection("doctor"), "doctorBrandList")) line.add("brand", line.get("productBrand"));
                // fall through
            case "chemist/list/full-sync":
                return lines(store.collection(pattern.substring(0, pattern.indexOf('/'))));
            case "user/self":
                return ok(call, wrap("user", user));
            case "user/logout":
                accessTokens.values().removeIf(id -> id == userId);
                return ok(call, ack(userId));
            case "user/changePassword":
                return changePassword(call, body);
            case "user/uploadProfileImage":
                user.add("image", body.get("image"));
                return ok(call, wrap("image", body.get("image")));
            case "user/updateAttendanceLocation":
                user.add("attendanceLocation", body);
                return ok(call, ack(userId));
            case "user/my-credit-limit-and-booked-order-amount":
                return ok(call, wrap("creditLimit", creditLimit(user, "order")));
            case "user/my-credit-limit-and-booked-dms-invoice-amount":
                return ok(call, wrap("creditLimit", creditLimit(user, "api/v1/invoice")));
            case "organization/androidAppInfo":
                return ok(call, wrap("organization", firstWith(store.collection("organization"), "code", call.query.get("orgCode"))));
            case "userDistanceWiseTaDaRule/myLocation":
                return ok(call, firstOwned("userDistanceWiseTaDaRule", userId));
            case "userDistanceWiseTaDaRule/updateMyLocation":
                return updateMyLocation(call, body, user);
            case "marketLevel/getMarketLevelHierarchy":
                return ok(call, store.page(store.select("marketLevel", criteria(call)), criteria(call)));
            case "dcr/mobile/dashboard/self/dcrCount":
            case "dcr/mobile/dashboard/team/dcrCount":
                return ok(call, wrap("dcrCountDTO", dcrCount(pattern.contains("/self/") ? userId : null)));
            case "rx/mobile/dashboard/self/rxAndPrescriberCount":
            case "rx/mobile/dashboard/team/rxAndPrescriberCount":
                return ok(call, wrap("count", rxCount(pattern.contains("/self/") ? userId : null)));
            case "order/mobile/dashboard/self/countAndAmount":
            case "order/mobile/dashboard/team/countAndAmount":
                return ok(call, wrap("order", orderCount(pattern.contains("/self/") ? userId : null)));
            case "api/v1/order/mobile/dashboard/self/countAndAmount":
            case "api/v1/order/mobile/dashboard/team/countAndAmount":
                return ok(call, dmsOrderCount(pattern.contains("/self/") ? userId : null, call.query.get("date")));
            case "summary/visitPrescriptionAndOrderCountOfUser":
                return ok(call, wrap("summary", visitPrescriptionAndOrderCount(body)));
            case "noticeBoard/hasUpdate":
                long known = user.has("lastNoticeId") ? user.get("lastNoticeId").getAsLong() : 0;
                long lastNotice = store.collection("noticeBoard").stream().mapToLong(notice -> notice.get("id").getAsLong()).max().orElse(0);
                user.addProperty("lastNoticeId", lastNotice);
                return ok(call, wrap("hasUpdate", new JsonPrimitive(lastNotice > known)));
            case "examRespondent/userHasAnyExam/{id}":
                return ok(call, wrap("userHasAnyExam", new JsonPrimitive(!store.collection("exam").isEmpty())));
            case "api/v1/payment-collection/list/total":
                return ok(call, approvalTotals(store.select("api/v1/payment-collection", body)));
            case "chemist/v1/balance/{id}":
                return chemistBalance(call, pathId, false);
            case "chemist/v1/return-balance/{id}":
                return chemistBalance(call, pathId, true);
            case "api/v1/bookedAmount/chemist/{id}":
                return bookedAmount(call, pathId);
            case "api/v1/payment-collection/chemist-due":
                return ok(call, chemistDue(Store.longOf(new JsonPrimitive(call.query.getOrDefault("chemistId", "")))));
            case "doctor/addChamber":
            case "doctor/updateChamber":
                return chamber(call, body, user);
            case "training/comment":
                return trainingComment(call, body, user);
            case "api/v2/payment/payments_by_org_user":
                return ok(call, store.page(store.select("api/v2/payment", body), body));
            case "api/v2/payment/entry_payment_for_invoice":
            case "api/v2/payment/collect_payment_for_invoice":
            case "api/v2/payment/collect_payment_during_delivery":
                return invoicePayment(call, body, user);
            case "api/v1/sales_report/chemist_wise_sales_summary":
                return ok(call, store.page(grouped(invoiceRows(body), "chemist", "amount"), body));
            case "api/v1/sales_report/chemist_wise_sales_summary/total":
                return ok(call, grouped(invoiceRows(body), null, "amount").get(0));
            case "api/v1/dueReport/invoice_and_due_by_user":
                return ok(call, store.page(grouped(invoiceRows(body), "user", "netPayable", "due", "paid"), body));
            case "api/v1/dueReport/invoice_and_due_by_user/total":
                return ok(call, grouped(invoiceRows(body), null, "netPayable", "due", "paid").get(0));
            case "tourPlan/v2/list":
                return ok(call, wrap("zaltaRoInfo", flagged(tourPlan(body, user), user)));
            case "zaltaRo/list":
                return ok(call, store.page(tourDays(body, user), body));
            case "tourPlan/v2/manage":
                return tourPlanManage(call, body, user);
            case "zaltaRo/approve":
            case "zaltaRo/resetStatus":
                return tourPlanApproval(call, body, user, pattern.endsWith("approve") ? body.get("approved") : null);
            case "doctorVisit/summaryByDoctor":
                return ok(call, store.page(counted(grouped(scoped(store.select("doctorVisit", body), user), "doctor"), "visitCount"), body));
            case "doctorVisit/summaryByProduct":
                return ok(call, store.page(grouped(entries(scoped(store.select("doctorVisit", body), user), "detailList"), "product", "quantity"), body));
            case "order/aggregatedOrderByChemist":
                return ok(call, store.page(named(counted(grouped(store.select("order", body), "chemist", "totalAmount"), "orderCount"), "totalAmount", "orderAmount"), body));
            case "order/aggregatedOrderByProduct":
                List<JsonObject> orderProducts = grouped(entries(store.select("order", body), "detailList"), "product", "quantity", "totalAmount");
                return ok(call, store.page(named(named(orderProducts, "quantity", "orderQuantity"), "totalAmount", "orderAmount"), body));
            case "api/v1/order/summary/order-summary-by-chemist":
                return ok(call, store.page(amounts(grouped(store.select("api/v1/order", body), "chemist", "netPayable"), "netPayable"), body));
            case "api/v1/order/summary/order-summary-by-product":
                List<JsonObject> dmsProducts = grouped(entries(store.select("api/v1/order", body), "orderItems"), "product", "quantity", "bonus", "totalQuantity", "totalAmount");
                return ok(call, store.page(named(amounts(dmsProducts, "totalAmount"), "bonus", "bonusQuantity"), body));
            case "ixteBex/summaryReport":
                return ok(call, store.page(amounts(grouped(store.select("ixteBex", body), "doctor", "netPayable"), "netPayable"), body));
            case "ixteBex/productSummary":
                return ok(call, store.page(amounts(grouped(entries(store.select("ixteBex", body), "detailList"), "product", "totalAmount"), "totalAmount"), body));
            case "lanteRix/getMonthlyTaDaAndMileageOfUser":
                return ok(call, wrap("monthlyTaDaAndMileageOfUser", monthlyTaDa(within(body))));
            case "prescription/marketRxCalendar":
                return ok(call, store.page(grouped(rxRows(within(body)), "market", "totalRxCount", "totalPrescriberCount", "totalChamberRxCount"), body));
            case "prescription/marketRxReportByRxFrom":
                List<JsonObject> rxTyped = rxRows(within(body));
                List<JsonObject> rxMarkets = grouped(rxTyped, "market", "totalRxCount");
                for (JsonObject market : rxMarkets) {
                    JsonArray types = new JsonArray();
                    grouped(rxTyped.stream().filter(row -> Store.idOf(row.get("rxFrom")) != null && java.util.Objects.equals(Store.idOf(row.get("market")), Store.idOf(market.get("market")))).toList(), "rxFrom").forEach(types::add);
                    market.add("rxFromList", types);
                }
                return ok(call, store.page(rxMarkets, body));
            case "prescription/marketChamberRxCount":
                List<JsonObject> chamberRx = grouped(rxRows(within(body)), "market", "totalChamberRxCount");
                for (JsonObject market : chamberRx) market.add("totalRxCount", market.get("totalChamberRxCount"));
                return ok(call, store.page(chamberRx, body));
            case "prescription/productRxCalendar":
                List<JsonObject> rxProducts = counted(grouped(entries(store.select("prescription", within(body)), "detailList"), "product"), "count");
                for (JsonObject row : rxProducts) {
                    JsonObject product = store.find("product", Store.idOf(row.get("product")));
                    if (product != null) row.add("product", Store.summary(product));
                }
                return ok(call, store.page(rxProducts, body));
            case "attendance/summaryByMarket":
                return ok(call, store.page(grouped(attendanceRows(body, user), "market", "userCount", "attendedCount"), body));
            case "api/v1/order/calculate_price":
                return ok(call, pricePreview(body, false, "totalQuantity", "discount", "totalDiscount"));
            case "api/v1/order/create_order":
                JsonObject dmsOrder = order(body, pricePreview(body, false, "totalQuantity", "discount", "totalDiscount"), "orderItems");
                dmsOrder.add("invoiceTypeListDto", dmsOrder.get("invoiceType"));
                return add(call, "api/v1/order", dmsOrder, user);
            case "api/v2/order/create":
                return add(call, "api/v2/order", alphaOrder(body), user);
            case "api/v2/order/edit":
                JsonObject alphaEdit = alphaOrder(body);
                alphaEdit.add("id", body.get("id"));
                alphaEdit.remove("status");
                return merge(call, "api/v2/order", alphaEdit);
            case "api/v2/order/preview":
                return ok(call, pricePreview(body, true, "totalQty", "itemDiscount"));
            case "competitorProduct/addForMobile":
                body.add("competitor", Store.summary(store.find("competitor", Store.longOf(body.get("competitorId")))));
                return add(call, "competitorProduct", body, user);
            case "location/getLastLocationList":
                return ok(call, store.page(lastLocations(body), body));
            case "api/salesReturn/add":
                return add(call, "api/salesReturn", salesReturn(body), user);
            case "api/v1/payment-collection/create":
                return add(call, "api/v1/payment-collection", paymentCollection(body), user);
            case "visit/add":
                return add(call, "visit", visit(body), user);
            case "surveyRespondent/add":
                return add(call, "surveyRespondent", surveyAnswer(body), user);
            case "doctorServiceProposal/add":
                return add(call, "doctorServiceProposal", serviceProposal(body), user);
            case "doctorVisitPlan/manage":
                return managePlans(call, body, user);
            case "doctorVisitPlan/approve":
                return approvePlans(call, body, user);
            case "api/v1/sales_report/product_wise_sales_summary_for_app":
                return ok(call, store.page(productRows(body), body));
            case "api/v1/sales_report/product_wise_sales_summary_for_app/total":
                return ok(call, grouped(productRows(body), null, "amount").get(0));
            case "actuator/info":
                return ok(call, wrap("status", new JsonPrimitive("UP")));
            default:
                return generic(call, body, user, pathId);
        }
    }

    /** The generic handler: the collection is named by the path before its last part. */
    private Reply generic(Call call, JsonObject body, JsonObject user, Long pathId) {
        List<String> parts = new ArrayList<>(Arrays.asList(call.path.split("/")));
        String action = parts.remove(parts.size() - 1);
        String res = String.join("/", parts);
        if (pathId != null && action.equals(String.valueOf(pathId))) {
            String verb = parts.isEmpty() ? "" : parts.get(parts.size() - 1);
            if (verb.equals("cancel") || verb.equals("close")) {
                return setStatus(call, res.substring(0, res.lastIndexOf('/')), pathId, verb);
            }
            if (verb.equals("details") || verb.equals("detail")) res = res.substring(0, res.lastIndexOf('/'));
            JsonObject item = store.find(res, pathId);
            return details(call, res, item == null ? null : flagged(item.deepCopy(), user), "No " + res + " with id " + pathId);
        }
        boolean listed = res.endsWith("/list");
        if (listed) res = res.substring(0, res.length() - 5);
        if (listed || action.equals("list") || action.startsWith("list") || action.endsWith("List")) {
            String own = res + "/" + action.substring(0, Math.max(action.length() - 4, 0));
            if (action.endsWith("List") && !store.collection(own).isEmpty()) res = own;
            JsonObject criteria = call.method.equals("GET") ? criteria(call) : body;
            List<JsonObject> selected = store.select(res, criteria);
            selected.removeIf(item -> !inScope(item, criteria, user));
            if (res.equals("api/v1/order")) scoped(selected, user);
            JsonObject page = store.page(selected, criteria);
            for (String key : new String[] {"content", "list"}) {
                for (JsonElement item : page.getAsJsonArray(key)) flagged(item.getAsJsonObject(), user);
            }
            return ok(call, page);
        }
        if (isAdd(action)) return add(call, res, body, user);
        if (action.equals("edit") || action.startsWith("edit")) {
            resolve(body);
            return merge(call, res, body);
        }
        if (action.equals("update") || action.startsWith("update")) return merge(call, res, body);
        if (action.equals("manage")) {
            return store.find(res, Store.longOf(body.get("id"))) != null
                    ? ok(call, ack(Store.longOf(store.replace(res, body).get("id"))))
                    : add(call, res, body, user);
        }
        if (action.toLowerCase().contains("approve")) return approve(call, res, body, user, body.has("isApproved") ? body.get("isApproved") : body.get("approved"));
        if (action.equals("resetStatus")) return approve(call, res, body, user, null);
        if (action.equals("cancel") || action.equals("close")) return setStatus(call, res, Store.longOf(body.get("id")), action);
        if (action.startsWith("delete")) {
            String name = res;
            store.collection(name).removeIf(item -> store.matches(name, item, body));
            return ok(call, ack(Store.longOf(body.get("id"))));
        }
        if (action.equals("preview") || action.equals("advice") || action.equals("calculate_price")) {
            return details(call, res, body, null);
        }
        String report = call.path;
        if (call.method.equals("GET") || action.equals("total")) {
            List<JsonObject> held = store.collection(report);
            return ok(call, held.isEmpty() ? new JsonObject() : held.get(0));
        }
        return ok(call, store.page(store.select(report, body), body));
    }

    private static boolean isAdd(String action) {
        for (String prefix : new String[] {"add", "create", "submit", "claim", "entry", "collect"}) {
            if (action.startsWith(prefix)) return true;
        }
        return Arrays.asList("request", "reOrder", "refund", "comment", "set").contains(action);
    }

    /**
     * Stores what was sent as a new record; a body that is only a list of records (such as
     * location/add's trackingLocationList) stores each of them.
     */
    private Reply add(Call call, String res, JsonObject body, JsonObject user) {
        List<Long> ids = new ArrayList<>();
        JsonElement only = body.size() == 1 ? body.entrySet().iterator().next().getValue() : null;
        if (only != null && only.isJsonArray() && only.getAsJsonArray().size() > 0
                && only.getAsJsonArray().get(0).isJsonObject()) {
            for (JsonElement item : only.getAsJsonArray()) ids.add(store.add(res, made(res, item.getAsJsonObject(), user), user));
        } else {
            ids.add(store.add(res, made(res, body, user), user));
        }
        JsonObject data = ack(ids.get(0));
        JsonArray idList = new JsonArray();
        ids.forEach(idList::add);
        data.add("idList", idList);
        return ok(call, data);
    }

    /**
     * A new record as a server completes it: the records it refers to by id named (resolved), its
     * owner the caller unless it names one, an attendance's time now, a market's level as held and
     * its parents, nearest first, as parentList (as the seed's markets carry them), and an order's
     * lines priced (quantity by the product's trade price) and its total from them unless sent.
     */
    private JsonObject made(String res, JsonObject item, JsonObject user) {
        resolve(item);
        if (!item.has("user") || item.get("user").isJsonNull()) item.add("user", Store.summary(user));
        if (res.equals("attendance") && !item.has("attendanceTime")) item.addProperty("attendanceTime", Store.now());
        JsonObject parent = res.equals("market") ? store.find("market", Store.idOf(item.get("parent"))) : null;
        if (parent != null) {
            JsonObject level = store.find("marketLevel", Store.idOf(item.get("marketLevel")));
            if (level != null) item.add("marketLevel", level.deepCopy());
            JsonArray parents = new JsonArray();
            parents.add(wrap("id", parent.get("id")));
            parents.addAll(parent.getAsJsonArray("parentList").deepCopy());
            item.add("parentList", parents);
        }
        if (item.has("detailList") && item.get("detailList").isJsonArray()) {
            double total = 0;
            for (JsonObject line : entries(List.of(item), "detailList")) {
                JsonObject product = store.find("product", Store.idOf(line.get("product")));
                if (product != null) line.add("unitPrice", product.get("tradePrice"));
                line.addProperty("totalAmount", number(line.get("quantity")) * number(line.get("unitPrice")));
                total += number(line.get("totalAmount"));
            }
            if (!item.has("totalAmount")) item.addProperty("totalAmount", total);
        }
        return item;
    }

    /** Gives each record that the item (or an entry of its lists) refers to by id its held name and code. */
    private void resolve(JsonObject item) {
        for (Map.Entry<String, JsonElement> field : item.entrySet()) {
            JsonElement value = field.getValue();
            if (value.isJsonArray()) {
                for (JsonElement entry : value.getAsJsonArray()) if (entry.isJsonObject()) resolve(entry.getAsJsonObject());
            } else if (value.isJsonObject()) {
                JsonObject held = store.find(REFERENCES.getOrDefault(field.getKey(), field.getKey()), Store.idOf(value));
                for (Map.Entry<String, JsonElement> named : Store.summary(held).entrySet()) {
                    if (!value.getAsJsonObject().has(named.getKey())) value.getAsJsonObject().add(named.getKey(), named.getValue());
                }
            }
        }
    }

    /**
     * The flags the app reads of a record as the caller sees it: canEdit for its owner while it
     * awaits approval, canApprove for a user with subordinates, not its owner, while it awaits approval.
     */
    private static JsonObject flagged(JsonObject item, JsonObject user) {
        boolean owner = Store.ownedBy(item, user.get("id").getAsLong());
        JsonObject role = user.has("userRole") ? user.getAsJsonObject("userRole") : new JsonObject();
        item.addProperty("canEdit", owner && flag(item) == null);
        item.addProperty("canApprove", !owner && flag(item) == null && role.has("hasSubordinates") && role.get("hasSubordinates").getAsBoolean());
        return item;
    }

    /**
     * Merges the fields sent into one record: the one with the body's id, or with its xxxId for a
     * collection xxx that the path names (chemist/location/update carries chemistId).
     */
    private Reply merge(Call call, String res, JsonObject body) {
        String name = res;
        while (true) {
            String simple = name.substring(name.lastIndexOf('/') + 1);
            String idKey = body.has(simple + "Id") ? simple + "Id" : "id";
            JsonObject item = store.find(name, Store.longOf(body.get(idKey)));
            if (item != null) {
                for (Map.Entry<String, JsonElement> field : body.entrySet()) {
                    if (!field.getKey().equals(idKey)) item.add(field.getKey(), field.getValue());
                }
                return ok(call, ack(Store.longOf(item.get("id"))));
            }
            if (name.indexOf('/') < 0) return error(call, HttpURLConnection.HTTP_NOT_FOUND, "No " + res + " for " + body);
            name = name.substring(0, name.lastIndexOf('/'));
        }
    }

    /**
     * Sets the approval of the records named by the body: its list of {id, isApproved}, its id, or
     * (a plan's approval) every record of body.user matching its month and year; refused where
     * the caller made one of them.
     */
    private Reply approve(Call call, String res, JsonObject body, JsonObject user, JsonElement approved) {
        List<Long> ids = new ArrayList<>();
        boolean own = false;
        if (body.has("list") && body.get("list").isJsonArray()) {
            for (JsonElement entry : body.getAsJsonArray("list")) {
                JsonObject one = entry.getAsJsonObject();
                JsonObject item = store.find(res, Store.longOf(one.get("id")));
                if (item == null) continue;
                JsonElement flag = one.has("isApproved") ? one.get("isApproved") : approved;
                own |= !approveListed(res, item, flag == null || flag.isJsonNull() ? approved : flag, one.get("approvalNote"), user);
                ids.add(Store.longOf(one.get("id")));
            }
        } else if (body.has("id")) {
            JsonObject item = store.find(res, Store.longOf(body.get("id")));
            if (item == null) return error(call, HttpURLConnection.HTTP_NOT_FOUND, "No " + res + " with id " + body.get("id"));
            own = !approveListed(res, item, approved, body.has("approvalNote") ? body.get("approvalNote") : body.get("note"), user);
            ids.add(Store.longOf(body.get("id")));
        } else if (Store.idOf(body.get("user")) != null) {
            JsonObject criteria = new JsonObject();
            criteria.addProperty("userId", Store.idOf(body.get("user")));
            for (String key : new String[] {"month", "year"}) {
                if (body.has(key)) criteria.add(key, body.get(key));
            }
            for (JsonObject item : store.select(res, criteria)) {
                own |= !approveListed(res, item, approved, body.get("note"), user);
                ids.add(Store.longOf(item.get("id")));
            }
        }
        if (own) return error(call, HttpURLConnection.HTTP_FORBIDDEN, "You can't approve your own record");
        if (ids.isEmpty()) return error(call, HttpURLConnection.HTTP_NOT_FOUND, "No " + res + " to approve for " + body);
        return ok(call, ack(ids.get(0)));
    }

    /**
     * A record's approval as Store.approve sets it, with the decision's approver (name, code,
     * designation) and time added to the record's approvalList, which the details screens list;
     * false, leaving it as it was, where the approver made the record.
     */
    private boolean approveListed(String res, JsonObject item, JsonElement approved, JsonElement note, JsonObject user) {
        if (Long.valueOf(user.get("id").getAsLong()).equals(Store.idOf(item.get("createdBy")))) return false;
        store.approve(item, approved, note, user);
        if (flag(item) != null) addTo(item, "approvalList", res + "/approval", approval(user), user);
        return true;
    }

    /** An entry of a record's approvalList: the approver, named with code and designation. */
    private static JsonObject approval(JsonObject user) {
        JsonObject approval = new JsonObject();
        approval.add("approvedBy", Store.summary(user));
        approval.getAsJsonObject("approvedBy").add("designation", user.get("designation"));
        return approval;
    }

    private Reply setStatus(Call call, String res, Long id, String verb) {
        JsonObject item = store.find(res, id);
        if (item == null) return error(call, HttpURLConnection.HTTP_NOT_FOUND, "No " + res + " with id " + id);
        item.addProperty("status", verb.equals("cancel") ? "CANCELLED" : "CLOSED");
        return ok(call, ack(id));
    }

    /**
     * One record as the details replies carry it: under the resource's name inside "data"
     * (DETAILS_KEYS where the name differs), or for the /api/ resources as "data" itself or
     * beside it (DETAILS_TOP_KEYS).
     */
    private Reply details(Call call, String res, JsonObject item, String missing) {
        if (item == null) return error(call, HttpURLConnection.HTTP_NOT_FOUND, missing);
        if (res.startsWith("api/")) {
            String top = DETAILS_TOP_KEYS.get(res);
            if (top == null) return ok(call, item);
            JsonObject reply = envelope(null);
            reply.add(top, item);
            return json(call, HttpURLConnection.HTTP_OK, reply);
        }
        String simple = res.substring(res.lastIndexOf('/') + 1);
        return ok(call, wrap(DETAILS_KEYS.getOrDefault(simple, simple), item));
    }

    // ---- special calls ----

    /** Takes newPassword, checking oldPassword (or currentPassword) against the stored one. */
    private Reply changePassword(Call call, JsonObject body) {
        String old = Store.text(body.has("oldPassword") ? body.get("oldPassword") : body.get("currentPassword"));
        String stored = Store.text(call.user.get("password"));
        if (Store.text(body.get("newPassword")) == null || (old != null && !old.equals(stored))) {
            return error(call, HttpURLConnection.HTTP_BAD_REQUEST, "Current password is wrong or no new password was given");
        }
        call.user.add("password", body.get("newPassword"));
        return ok(call, ack(call.user.get("id").getAsLong()));
    }

    private Reply updateMyLocation(Call call, JsonObject body, JsonObject user) {
        JsonObject held = firstOwned("userDistanceWiseTaDaRule", user.get("id").getAsLong());
        if (held == null) return add(call, "userDistanceWiseTaDaRule", body, user);
        for (Map.Entry<String, JsonElement> field : body.entrySet()) held.add(field.getKey(), field.getValue());
        return ok(call, ack(Store.longOf(held.get("id"))));
    }

    /**
     * Adds a chamber to the chamberList of the doctor it names, or merges the fields sent into the
     * chamber of that id in the chamberList of the doctor it names or else of the doctor holding it.
     */
    private Reply chamber(Call call, JsonObject chamber, JsonObject user) {
        JsonObject doctor = store.find("doctor", Store.idOf(chamber.get("doctor")));
        Long id = Store.longOf(chamber.get("id"));
        JsonObject held = null;
        for (JsonObject candidate : doctor == null ? store.collection("doctor") : List.of(doctor)) {
            for (JsonElement entry : candidate.has("chamberList") ? candidate.getAsJsonArray("chamberList") : new JsonArray()) {
                if (id != null && id.equals(Store.longOf(entry.getAsJsonObject().get("id")))) {
                    doctor = candidate;
                    held = entry.getAsJsonObject();
                }
            }
        }
        if (doctor == null) return error(call, HttpURLConnection.HTTP_NOT_FOUND, "No doctor for chamber " + chamber.get("id"));
        JsonObject stored = chamber.deepCopy();
        stored.remove("doctor");
        if (call.path.endsWith("addChamber")) return ok(call, ack(addTo(doctor, "chamberList", "doctor/chamber", stored, user)));
        for (Map.Entry<String, JsonElement> field : held == null ? new JsonObject().entrySet() : stored.entrySet()) {
            held.add(field.getKey(), field.getValue());
        }
        return ok(call, ack(id));
    }

    /** Adds a comment to the activityList of the training it names. */
    private Reply trainingComment(Call call, JsonObject activity, JsonObject user) {
        JsonObject training = store.find("training", Store.idOf(activity.get("training")));
        if (training == null) return error(call, HttpURLConnection.HTTP_NOT_FOUND, "No training for comment " + activity);
        JsonObject stored = activity.deepCopy();
        stored.remove("training");
        return ok(call, ack(addTo(training, "activityList", "training/activity", stored, user)));
    }

    /** Stores a new record and adds it to the list under key of the record it belongs to. */
    private long addTo(JsonObject parent, String key, String res, JsonObject item, JsonObject user) {
        if (!parent.has(key) || !parent.get(key).isJsonArray()) parent.add(key, new JsonArray());
        long id = store.add(res, item, user);
        parent.getAsJsonArray(key).add(item);
        return id;
    }

    /** Keeps a record of an uploaded file (its type, size and content type); its id names it. */
    private Reply upload(Call call, JsonObject user) {
        JsonObject file = new JsonObject();
        file.addProperty("type", call.path.startsWith("utility/upload/") ? call.path.substring(15) : null);
        file.addProperty("size", call.raw.length);
        return ok(call, ack(store.add("utility/upload", file, user)));
    }

    private JsonObject creditLimit(JsonObject user, String bookings) {
        long userId = user.get("id").getAsLong();
        double booked = 0;
        double due = 0;
        for (JsonObject item : store.collection(bookings)) {
            if (!Store.ownedBy(item, userId)) continue;
            if (flag(item) == null) booked += amount(item);
            due += number(item.get("dueAmount"));
        }
        JsonObject limit = new JsonObject();
        limit.add("creditLimit", user.get("creditLimit"));
        limit.addProperty("bookedAmount", booked);
        limit.addProperty("due", due);
        return limit;
    }

    private JsonObject dcrCount(Long userId) {
        Set<Long> doctors = new HashSet<>();
        int visits = 0;
        for (JsonObject visit : owned("doctorVisit", userId)) {
            visits++;
            doctors.add(Store.idOf(visit.get("doctor")));
        }
        doctors.remove(null);
        JsonObject count = new JsonObject();
        count.addProperty("dcrCount", visits);
        count.addProperty("doctorCount", doctors.size());
        return count;
    }

    private JsonObject rxCount(Long userId) {
        Set<Long> prescribers = new HashSet<>();
        int prescriptions = 0;
        for (JsonObject prescription : owned("prescription", userId)) {
            prescriptions++;
            prescribers.add(Store.idOf(prescription.get("doctor")));
        }
        prescribers.remove(null);
        JsonObject count = new JsonObject();
        count.addProperty("rxCount", prescriptions);
        count.addProperty("prescriberCount", prescribers.size());
        return count;
    }

    /** The amount ordered and the number of chemists ordered from. */
    private JsonObject orderCount(Long userId) {
        Set<Long> chemists = new HashSet<>();
        double amount = 0;
        for (JsonObject order : owned("order", userId)) {
            amount += amount(order);
            chemists.add(Store.idOf(order.get("chemist")));
        }
        chemists.remove(null);
        JsonObject count = new JsonObject();
        count.addProperty("amount", amount);
        count.addProperty("orderFrom", chemists.size());
        return count;
    }

    /** The number and amount of DMS orders (of the date's day when given); type 1 is self, 0 the team. */
    private JsonObject dmsOrderCount(Long userId, String date) {
        int orders = 0;
        double amount = 0;
        for (JsonObject order : owned("api/v1/order", userId)) {
            String createdAt = Store.text(order.get("createdAt"));
            if (date != null && (createdAt == null || !createdAt.startsWith(date))) continue;
            orders++;
            amount += amount(order);
        }
        JsonObject count = new JsonObject();
        count.addProperty("amount", amount);
        count.addProperty("count", orders);
        count.addProperty("type", userId != null ? 1 : 0);
        return count;
    }

    private JsonObject visitPrescriptionAndOrderCount(JsonObject criteria) {
        List<JsonObject> orders = store.select("order", criteria);
        double amount = 0;
        for (JsonObject order : orders) amount += amount(order);
        JsonObject summary = new JsonObject();
        summary.addProperty("doctorVisitCount", store.select("doctorVisit", criteria).size());
        summary.addProperty("prescriptionCount", store.select("prescription", criteria).size());
        summary.addProperty("orderCount", orders.size());
        summary.addProperty("orderAmount", amount);
        return summary;
    }

    /** Counts and amounts of the records by approval: approved, pending and rejected. */
    private JsonObject approvalTotals(List<JsonObject> items) {
        JsonObject totals = new JsonObject();
        for (String state : new String[] {"approved", "pending", "rejected"}) {
            int count = 0;
            double amount = 0;
            for (JsonObject item : items) {
                Boolean approved = flag(item);
                boolean in = state.equals("pending") ? approved == null : Boolean.valueOf(state.equals("approved")).equals(approved);
                if (in) {
                    count++;
                    amount += amount(item);
                }
            }
            totals.addProperty(state + "Count", count);
            totals.addProperty(state + "Amount", amount);
        }
        return totals;
    }

    private Reply chemistBalance(Call call, Long chemistId, boolean returns) {
        JsonObject chemist = store.find("chemist", chemistId);
        if (chemist == null) return error(call, HttpURLConnection.HTTP_NOT_FOUND, "No chemist with id " + chemistId);
        JsonObject balance = new JsonObject();
        if (returns) {
            balance.addProperty("available", number(chemist.get("returnBalance")));
        } else {
            balance.addProperty("balance", number(chemist.get("balance")));
            balance.addProperty("returnBalance", number(chemist.get("returnBalance")));
        }
        return ok(call, wrap("dto", balance));
    }

    /** The amount of the chemist's DMS orders not yet approved. */
    private Reply bookedAmount(Call call, Long chemistId) {
        double booked = 0;
        for (JsonObject order : store.collection("api/v1/order")) {
            if (chemistId != null && chemistId.equals(Store.idOf(order.get("chemist"))) && flag(order) == null) booked += amount(order);
        }
        JsonObject reply = envelope(null);
        reply.addProperty("bookedAmount", booked);
        return json(call, HttpURLConnection.HTTP_OK, reply);
    }

    /** The chemist's DMS invoices that are still due, and their total. */
    private JsonObject chemistDue(Long chemistId) {
        JsonArray invoices = new JsonArray();
        double due = 0;
        for (JsonObject invoice : store.collection("api/v1/invoice")) {
            double amount = number(invoice.get("dueAmount"));
            if (chemistId == null || !chemistId.equals(Store.idOf(invoice.get("chemist"))) || amount <= 0) continue;
            JsonObject line = new JsonObject();
            line.add("id", invoice.get("id"));
            line.add("createdAt", invoice.get("createdAt"));
            line.addProperty("dueAmount", amount);
            invoices.add(line);
            due += amount;
        }
        JsonObject data = new JsonObject();
        data.addProperty("dueAmount", due);
        data.add("invoiceWiseDueList", invoices);
        return data;
    }

    /**
     * Stores a payment for the invoice it names, with the invoice's chemist and depot, its method
     * and the time paid, and lowers the invoice's due by its amount.
     */
    private Reply invoicePayment(Call call, JsonObject payment, JsonObject user) {
        Long invoiceId = Store.longOf(payment.get("invoiceId"));
        JsonObject invoice = null;
        for (String name : new String[] {"api/v1/invoice", "api/v2/invoice"}) {
            JsonObject held = store.find(name, invoiceId);
            if (held == null) continue;
            held.addProperty("dueAmount", number(held.get("dueAmount")) - number(payment.get("amount")));
            invoice = held;
        }
        if (invoice == null) return error(call, HttpURLConnection.HTTP_NOT_FOUND, "No invoice with id " + invoiceId);
        payment.add("chemist", invoice.get("chemist"));
        payment.add("depot", invoice.get("depot"));
        payment.add("method", Store.summary(store.find("paymentMethod", Store.longOf(payment.get("paymentMethodId")))));
        payment.addProperty("paidAt", Store.now());
        return add(call, "api/v2/payment", payment, user);
    }

    /** The DMS invoices the criteria select, each as its chemist, user and sums: amount (net payable), due and paid. */
    private List<JsonObject> invoiceRows(JsonObject criteria) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject invoice : store.select("api/v1/invoice", criteria)) {
            JsonObject row = new JsonObject();
            row.add("chemist", invoice.get("chemist"));
            JsonObject held = store.find("user", Store.idOf(invoice.get("user")));
            JsonObject user = Store.summary(held);
            if (held != null) user.add("userRole", held.get("userRole"));
            if (held != null) user.add("markets", held.get("marketList"));
            row.add("user", user);
            row.addProperty("amount", amount(invoice));
            row.addProperty("netPayable", amount(invoice));
            row.addProperty("due", number(invoice.get("dueAmount")));
            row.addProperty("paid", amount(invoice) - number(invoice.get("dueAmount")));
            rows.add(row);
        }
        return rows;
    }

    /**
     * The month plan of the criteria's user (or the caller) as the tour plan screens read it: the
     * newest held plan with entries (routes, start/end points, companions) in the criteria's month
     * (month/year) or date range, holding those entries, or an empty plan.
     */
    private JsonObject tourPlan(JsonObject criteria, JsonObject user) {
        JsonObject days = within(criteria);
        Long userId = planOwner(criteria, user);
        JsonObject info = new JsonObject();
        for (String key : new String[] {"zaltaRoList", "startEndPointList", "accompanyWithList", "approvalList"}) info.add(key, new JsonArray());
        for (JsonObject plan : owned("tourPlan/v2", userId)) {
            JsonObject held = plan.deepCopy();
            boolean dated = false;
            for (String key : TOUR_PLAN_LISTS) {
                held.add(key, dated(plan, key, days));
                dated |= !held.getAsJsonArray(key).isEmpty();
            }
            if (dated) info = held;
        }
        return info;
    }

    private static final String[] TOUR_PLAN_LISTS = {"zaltaRoList", "startEndPointList", "accompanyWithList"};

    /**
     * Saves a month plan as the tour plan screens send it (every entry of the month, each naming
     * its day and user, the plan no id): the held plan of that user with entries in that month, or
     * a new one, takes the sent entries in place of its own; entries without an id get one, those
     * marked deleted are dropped.
     */
    private Reply tourPlanManage(Call call, JsonObject body, JsonObject user) {
        resolve(body);
        List<JsonObject> sent = new ArrayList<>();
        for (String key : TOUR_PLAN_LISTS) sent.addAll(entries(List.of(body), key));
        if (sent.isEmpty()) return add(call, "tourPlan/v2", body, user);
        String day = Store.text(sent.get(0).get("tourDate"));
        JsonObject month = new JsonObject();
        month.addProperty("year", Integer.parseInt(day.substring(0, 4)));
        month.addProperty("month", Integer.parseInt(day.substring(5, 7)));
        Long owner = Store.idOf(sent.get(0).get("user"));
        JsonObject plan = null;
        for (JsonObject held : owned("tourPlan/v2", owner == null ? user.get("id").getAsLong() : owner)) {
            for (String key : TOUR_PLAN_LISTS) if (!dated(held, key, within(month)).isEmpty()) plan = held;
        }
        if (plan == null) {
            plan = new JsonObject();
            plan.add("user", Store.summary(owner == null ? user : store.find("user", owner)));
            store.add("tourPlan/v2", plan, user);
        }
        for (String key : TOUR_PLAN_LISTS) {
            JsonArray kept = new JsonArray();
            for (JsonObject entry : entries(List.of(body), key)) {
                if ("true".equals(Store.text(entry.get("deleted")))) continue;
                if (Store.longOf(entry.get("id")) == null) store.add("tourPlan/v2/" + key, entry, user);
                kept.add(entry);
            }
            plan.add(key, kept);
        }
        return ok(call, ack(Store.longOf(plan.get("id"))));
    }

    /** Whose tour plans a request asks for: its userId, else the caller. */
    private static long planOwner(JsonObject criteria, JsonObject user) {
        return criteria.has("userId") && !criteria.get("userId").isJsonNull() ? criteria.get("userId").getAsLong() : user.get("id").getAsLong();
    }

    /** The days of the user's (criteria.userId's) month plans dated within the criteria's days or month. */
    private List<JsonObject> tourDays(JsonObject criteria, JsonObject user) {
        JsonObject days = new JsonObject();
        for (Map.Entry<String, JsonElement> bound : within(criteria).entrySet()) {
            if (bound.getKey().endsWith("Date")) days.add(bound.getKey(), bound.getValue());
        }
        Long userId = planOwner(criteria, user);
        List<JsonObject> held = new ArrayList<>();
        for (JsonObject plan : owned("tourPlan/v2", userId)) {
            for (JsonElement day : dated(plan, "zaltaRoList", days)) held.add(day.getAsJsonObject());
        }
        return held;
    }

    /** The entries of a plan's list dated within the range. */
    private JsonArray dated(JsonObject plan, String key, JsonObject range) {
        JsonArray held = new JsonArray();
        for (JsonObject entry : entries(List.of(plan), key)) if (store.matches("tourPlan", entry, range)) held.add(entry);
        return held;
    }

    /**
     * Approves (or rejects) the month plans of body.user with entries in its month and year, and
     * their entries, adding the approver to the plan's approvalList; a reset (approved null) sets
     * them back to pending with no approvals.
     */
    private Reply tourPlanApproval(Call call, JsonObject body, JsonObject user, JsonElement approved) {
        JsonObject month = new JsonObject();
        for (String key : new String[] {"month", "year"}) if (body.has(key)) month.add(key, body.get(key));
        JsonObject range = within(month);
        List<Long> ids = new ArrayList<>();
        Long owner = Store.idOf(body.get("user"));
        for (JsonObject plan : owner == null ? List.<JsonObject>of() : owned("tourPlan/v2", owner)) {
            boolean dated = false;
            for (String key : TOUR_PLAN_LISTS) {
                for (JsonElement entry : dated(plan, key, range)) {
                    store.approve(entry.getAsJsonObject(), approved, null, user);
                    dated = true;
                }
            }
            if (!dated) continue;
            store.approve(plan, approved, body.get("note"), user);
            JsonArray approvals = approved == null || !plan.has("approvalList") ? new JsonArray() : plan.getAsJsonArray("approvalList");
            if (approved != null) {
                JsonObject approval = approval(user);
                approval.addProperty("createdAt", Store.now());
                approvals.add(approval);
            }
            plan.add("approvalList", approvals);
            ids.add(Store.longOf(plan.get("id")));
        }
        if (ids.isEmpty()) return error(call, HttpURLConnection.HTTP_NOT_FOUND, "No tour plan to approve for " + body);
        return ok(call, ack(ids.get(0)));
    }

    /** The criteria with their month and year, where given, as the range fromDate to toDate. */
    private static JsonObject within(JsonObject criteria) {
        JsonObject within = criteria.deepCopy();
        if (criteria.has("month") && criteria.has("year") && !criteria.get("month").isJsonNull()) {
            String month = String.format("%d-%02d-", criteria.get("year").getAsInt(), criteria.get("month").getAsInt());
            within.addProperty("fromDate", month + "01");
            within.addProperty("toDate", month + "31");
            within.remove("month");
            within.remove("year");
        }
        return within;
    }

    /**
     * The month's TA/DA and mileage of the user from the claims held: TA/DA claims (pelreRa) and
     * mileage claims (syveZa) by day, expense claims (lanteRix) by expense type, and their totals.
     */
    private JsonObject monthlyTaDa(JsonObject criteria) {
        List<JsonObject> days = new ArrayList<>();
        for (String name : new String[] {"pelreRa", "syveZa"}) {
            for (JsonObject claim : store.select(name, criteria)) {
                JsonObject day = new JsonObject();
                day.add("date", claim.get("claimDate"));
                day.addProperty("ta", number(claim.get("ta")));
                day.addProperty("da", number(claim.get("da")));
                day.addProperty("mileageExpense", name.equals("syveZa") ? number(claim.get("expense")) : 0);
                days.add(day);
            }
        }
        List<JsonObject> allowances = new ArrayList<>();
        for (JsonObject claim : store.select("lanteRix", criteria)) {
            JsonObject allowance = Store.summary(claim.has("expenseType") ? claim.getAsJsonObject("expenseType") : null);
            allowance.addProperty("allowance", number(claim.get("expense")));
            allowances.add(allowance);
        }
        JsonObject summary = grouped(days, null, "ta", "da", "mileageExpense").get(0);
        JsonObject summed = grouped(allowances, null, "allowance").get(0);
        JsonArray dailyList = new JsonArray();
        grouped(days, "date", "ta", "da", "mileageExpense").forEach(dailyList::add);
        JsonArray allowanceList = new JsonArray();
        for (JsonObject type : grouped(allowances, "name", "allowance")) allowanceList.add(type);
        JsonObject monthly = new JsonObject();
        monthly.add("dailyList", dailyList);
        monthly.add("monthlyAllowanceList", allowanceList);
        monthly.add("totalTa", summary.get("ta"));
        monthly.add("totalDa", summary.get("da"));
        monthly.add("totalMileageExpense", summary.get("mileageExpense"));
        monthly.add("totalExpense", summed.get("allowance"));
        monthly.addProperty("totalAmount", number(summary.get("ta")) + number(summary.get("da"))
                + number(summary.get("mileageExpense")) + number(summed.get("allowance")));
        return monthly;
    }

    /**
     * The prescriptions the criteria select, each as its market (the held one: its own or its
     * doctor's first), its prescription type (as rxFrom) and its counts: one Rx, one prescriber for
     * the first of its doctor in the market, one chamber Rx when it names a chamber.
     */
    private List<JsonObject> rxRows(JsonObject criteria) {
        List<JsonObject> rows = new ArrayList<>();
        Set<String> prescribers = new HashSet<>();
        for (JsonObject prescription : store.select("prescription", criteria)) {
            JsonObject doctor = store.find("doctor", Store.idOf(prescription.get("doctor")));
            JsonElement market = prescription.get("market");
            if (market == null && doctor != null) {
                for (JsonObject entry : entries(List.of(doctor), "doctorMarketList")) market = market == null ? entry.get("market") : market;
            }
            JsonObject row = new JsonObject();
            JsonObject held = store.find("market", Store.idOf(market));
            row.add("market", held != null ? held : market);
            row.add("rxFrom", prescription.get("prescriptionType"));
            row.addProperty("totalRxCount", 1);
            row.addProperty("totalPrescriberCount", prescribers.add(Store.idOf(market) + "/" + Store.idOf(prescription.get("doctor"))) ? 1 : 0);
            row.addProperty("totalChamberRxCount", Store.idOf(prescription.get("chamber")) != null ? 1 : 0);
            rows.add(row);
        }
        return rows;
    }

    /**
     * The caller and the users the caller manages, each once under the first of the user's markets
     * (those of the criteria's marketIdList), attended when the user has an attendance that the
     * criteria select.
     */
    private List<JsonObject> attendanceRows(JsonObject criteria, JsonObject caller) {
        Set<Long> attended = new HashSet<>();
        for (JsonObject attendance : store.select("attendance", criteria)) {
            attended.add(Store.idOf(attendance.has("user") ? attendance.get("user") : attendance.get("createdBy")));
        }
        JsonObject markets = new JsonObject();
        if (criteria.has("marketIdList")) markets.add("marketIdList", criteria.get("marketIdList"));
        List<JsonObject> rows = new ArrayList<>();
        Set<Long> team = team(caller);
        for (JsonObject user : store.collection("user")) {
            if (!user.equals(caller) && !team.contains(Store.longOf(user.get("id")))) continue;
            for (JsonObject market : entries(List.of(user), "marketList")) {
                if (!store.matches("market", market, markets)) continue;
                JsonObject row = new JsonObject();
                row.add("market", market);
                row.addProperty("userCount", 1);
                row.addProperty("attendedCount", attended.contains(Store.longOf(user.get("id"))) ? 1 : 0);
                rows.add(row);
                break;
            }
        }
        return rows;
    }

    /** Each user's last location fix (the latest locationTime of those the criteria select), as the user with its place and time. */
    private List<JsonObject> lastLocations(JsonObject criteria) {
        Map<Long, JsonObject> last = new LinkedHashMap<>();
        for (JsonObject fix : store.select("location", criteria)) {
            JsonObject row = Store.summary(fix.getAsJsonObject("user"));
            for (String key : new String[] {"latitude", "longitude", "locationTime"}) row.add(key, fix.get(key));
            last.merge(Store.idOf(fix.get("user")), row, (held, later) ->
                    Store.text(later.get("locationTime")).compareTo(Store.text(held.get("locationTime"))) >= 0 ? later : held);
        }
        return new ArrayList<>(last.values());
    }

    /** The entries of the records' lists under key. */
    private static List<JsonObject> entries(List<JsonObject> items, String key) {
        List<JsonObject> lines = new ArrayList<>();
        for (JsonObject item : items) {
            for (JsonElement line : item.has(key) && item.get(key).isJsonArray() ? item.getAsJsonArray(key) : new JsonArray()) {
                if (line.isJsonObject()) lines.add(line.getAsJsonObject());
            }
        }
        return lines;
    }

    /** The groups with their count also under the name the reply's rows read it by. */
    private static List<JsonObject> counted(List<JsonObject> groups, String name) {
        for (JsonObject group : groups) group.add(name, group.get("count"));
        return groups;
    }

    /** The groups with their sum of the named field also as the amount the reply's rows read. */
    private static List<JsonObject> amounts(List<JsonObject> groups, String sum) {
        for (JsonObject group : groups) group.add("amount", group.get(sum));
        return groups;
    }

    /** The groups with their value of one field also under the name the reply's rows read it by. */
    private static List<JsonObject> named(List<JsonObject> groups, String field, String name) {
        for (JsonObject group : groups) group.add(name, group.get(field));
        return groups;
    }

    /**
     * The rows summed by the record (or value) each refers to under key (one group of all rows for
     * a null key): the record, the count of its rows and the sums of the named fields.
     */
    private static List<JsonObject> grouped(List<JsonObject> rows, String key, String... sums) {
        Map<Object, JsonObject> groups = new LinkedHashMap<>();
        if (key == null) groups.put(null, new JsonObject());
        for (JsonObject row : rows) {
            JsonElement ref = key == null ? null : row.get(key);
            Object id = ref != null && ref.isJsonObject() ? Store.idOf(ref) : Store.text(ref);
            JsonObject group = groups.computeIfAbsent(id, any -> new JsonObject());
            if (key != null) group.add(key, row.get(key));
            group.addProperty("count", number(group.get("count")) + 1);
            for (String sum : sums) group.addProperty(sum, number(group.get(sum)) + number(row.get(sum)));
        }
        for (JsonObject group : groups.values()) {
            group.addProperty("count", (int) number(group.get("count")));
            for (String sum : sums) group.addProperty(sum, number(group.get(sum)));
        }
        return new ArrayList<>(groups.values());
    }

    /**
     * The price of an order's lines (lineItems of productId and quantity) as the DMS and alpha
     * order forms read it: each line's product, its unit price from the price list of the market
     * (or else the chemist) sent, its bonus (0), quantity with bonus, price (the line's, quantity
     * by unit price, where linePrice, else the unit's, as the DMS invoices hold it), discount and
     * VAT (0) and total; and the order's price, discount, VAT and total.
     */
    private JsonObject pricePreview(JsonObject order, boolean linePrice, String totalQuantity, String... discounts) {
        JsonObject market = store.find("market", Store.longOf(order.get("marketId")));
        JsonObject chemist = store.find("chemist", Store.longOf(order.get("chemistId")));
        JsonElement list = market != null && market.has("effectivePriceList") ? market.get("effectivePriceList")
                : chemist == null ? null : chemist.get("productPriceList");
        JsonObject prices = store.find("productPriceList", Store.idOf(list));
        JsonArray lines = new JsonArray();
        double total = 0;
        for (JsonObject sent : entries(List.of(order), "lineItems")) {
            Long productId = Store.longOf(sent.get("productId"));
            JsonObject product = store.find("product", productId);
            double unitPrice = 0;
            for (JsonObject entry : prices == null ? List.<JsonObject>of() : entries(List.of(prices), "priceList")) {
                if (productId != null && productId.equals(Store.idOf(entry.get("product")))) unitPrice = number(entry.get("price"));
            }
            double quantity = number(sent.get("quantity"));
            JsonObject line = new JsonObject();
            line.add("id", sent.get("id"));
            line.add("product", product == null ? null : Store.summary(product));
            if (product != null) line.getAsJsonObject("product").add("unitOfMeasurement", product.get("unitOfMeasurement"));
            line.addProperty("quantity", quantity);
            line.addProperty("bonus", 0);
            line.addProperty(totalQuantity, (int) quantity);
            line.addProperty("unitPrice", unitPrice);
            line.addProperty("price", linePrice ? quantity * unitPrice : unitPrice);
            for (String discount : discounts) line.addProperty(discount, 0);
            line.addProperty("vat", 0);
            line.addProperty("totalAmount", quantity * unitPrice);
            lines.add(line);
            total += quantity * unitPrice;
        }
        JsonObject preview = new JsonObject();
        preview.add("lineItems", lines);
        preview.add("deliveryDate", order.get("deliveryDate"));
        preview.add("additionalDiscounts", new JsonArray());
        preview.add("generalDiscounts", new JsonArray());
        preview.add("optionalCampaignList", new JsonArray());
        preview.addProperty("price", total);
        preview.addProperty("discount", 0);
        preview.addProperty("vat", 0);
        preview.addProperty("total", total);
        preview.addProperty("totalPayable", total);
        return preview;
    }

    /**
     * An order as the server keeps it: its lines and totals as priced (the lines under the given
     * name), net payable, its chemist, the chemist's depot, its market and invoice type named,
     * pending.
     */
    private JsonObject order(JsonObject sent, JsonObject stored, String lines) {
        stored.add(lines, stored.remove("lineItems"));
        stored.add("saleType", sent.get("saleType"));
        placed(sent, stored);
        stored.add("invoiceType", Store.summary(store.find("api/v1/invoice-type", Store.longOf(sent.get("invoiceTypeId")))));
        stored.add("netPayable", stored.get("totalPayable"));
        stored.addProperty("status", "PENDING");
        return stored;
    }

    /** The record with the chemist it was sent for (chemistId), that chemist's depot, and its market (marketId) named. */
    private JsonObject placed(JsonObject sent, JsonObject stored) {
        JsonObject chemist = store.find("chemist", Store.longOf(sent.get("chemistId")));
        stored.add("chemist", Store.summary(chemist));
        if (chemist != null) stored.add("depot", chemist.get("torbeVia"));
        stored.add("market", Store.summary(store.find("market", Store.longOf(sent.get("marketId")))));
        return stored;
    }

    /** An alpha order kept as an order priced as its preview; a line of no quantity is a bonus line. */
    private JsonObject alphaOrder(JsonObject sent) {
        JsonObject stored = order(sent, pricePreview(sent, true, "totalQty", "itemDiscount"), "items");
        for (JsonObject line : entries(List.of(stored), "items")) line.addProperty("bonus", number(line.get("quantity")) == 0);
        return stored;
    }

    /** A sales return with the chemist it names, the chemist's depot and each product's product (with its trade price), quantities and return reason. */
    private JsonObject salesReturn(JsonObject sent) {
        JsonObject stored = placed(sent, sent.deepCopy());
        for (JsonObject line : entries(List.of(stored), "products")) {
            JsonObject product = store.find("product", Store.longOf(line.get("productId")));
            JsonObject named = Store.summary(product);
            if (product != null) named.add("tradePrice", product.get("tradePrice"));
            line.add("product", named);
            line.add("damageQty", line.get("damagedQty"));
            JsonObject reason = store.find("api/v1/returnReason", Store.longOf(line.get("reasonId")));
            line.add("returnReason", reason == null ? null : reason.deepCopy());
        }
        return stored;
    }

    /**
     * A gross payment with its chemist (name, code, address), method, bank account and the
     * invoices it pays (paymentList: each invoice's id, date and the amount paid of it).
     */
    private JsonObject paymentCollection(JsonObject sent) {
        JsonObject stored = sent.deepCopy();
        JsonObject chemist = store.find("chemist", Store.longOf(sent.get("chemistId")));
        JsonObject named = Store.summary(chemist);
        if (chemist != null) named.add("address", chemist.get("address"));
        stored.add("chemist", named);
        stored.add("method", Store.summary(store.find("paymentMethod", Store.longOf(sent.get("paymentMethodId")))));
        JsonObject bank = store.find("bankAccount", Store.longOf(sent.get("bankAccountId")));
        if (bank != null) stored.add("bankAccount", bank.deepCopy());
        if (!stored.has("collectionDate")) stored.addProperty("collectionDate", Store.now());
        JsonArray payments = new JsonArray();
        for (JsonObject paid : entries(List.of(sent), "invoiceWiseList")) {
            JsonObject invoice = store.find("api/v1/invoice", Store.longOf(paid.get("invoiceId")));
            JsonObject payment = paid.deepCopy();
            payment.add("invoiceDate", invoice == null ? null : invoice.get("createdAt"));
            payments.add(payment);
        }
        stored.add("paymentList", payments);
        return stored;
    }

    /**
     * A visit as submitted: checked out now, checked in its duration (in seconds) before, and
     * whether it needs a chemist or a site as its visit type does.
     */
    private JsonObject visit(JsonObject sent) {
        DateTimeFormatter format = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        String now = Store.now();
        sent.addProperty("checkOutTime", now);
        sent.addProperty("checkInTime", LocalDateTime.parse(now, format).minusSeconds((long) number(sent.get("duration"))).format(format));
        JsonObject type = store.find("visitType", Store.idOf(sent.get("visitType")));
        for (String required : new String[] {"customerRequired", "siteRequired"}) sent.add(required, type == null ? null : type.get(required));
        return sent;
    }

    /** A survey answer with the flags its lists ask by: whether it is of a chemist (customer), site, doctor or employee. */
    private static JsonObject surveyAnswer(JsonObject sent) {
        Map.of("customerRequired", "chemist", "siteRequired", "site", "doctorRequired", "doctor", "employeeRequired", "employee")
                .forEach((required, subject) -> sent.addProperty(required, Store.idOf(sent.get(subject)) != null));
        return sent;
    }

    /**
     * A service proposal as its details read it: type, doctor, the doctor's chamber with the
     * practice days sent, market, payment method, months, adjacent chemists and brands named from
     * the held records.
     */
    private JsonObject serviceProposal(JsonObject sent) {
        JsonObject stored = sent.deepCopy();
        stored.add("proposalType", Store.summary(store.find("doctorServiceProposalType", Store.longOf(sent.get("proposalTypeId")))));
        JsonObject doctor = store.find("doctor", Store.longOf(sent.get("doctorId")));
        stored.add("doctor", Store.summary(doctor));
        JsonObject chamber = new JsonObject();
        for (JsonObject held : entries(doctor == null ? List.<JsonObject>of() : List.of(doctor), "chamberList")) {
            if (held.get("id") != null && held.get("id").equals(sent.get("chamberId"))) chamber = held.deepCopy();
        }
        chamber.add("doctorPracticeDays", sent.has("practicingDays") ? sent.get("practicingDays") : new JsonArray());
        stored.add("chamber", chamber);
        JsonObject market = store.find("market", Store.longOf(sent.get("marketId")));
        stored.add("market", market == null ? null : market.deepCopy());
        stored.add("paymentMethod", Store.summary(store.find("doctorPaymentMethod", Store.longOf(sent.get("paymentMethodId")))));
        stored.add("startingYearMonth", sent.get("startingMonth"));
        stored.add("endingYearMonth", sent.get("endingMonth"));
        stored.add("adjacentChemistsText", sent.get("adjacentChemistsFromText"));
        JsonArray chemists = new JsonArray();
        JsonArray brands = new JsonArray();
        JsonArray targets = new JsonArray();
        for (JsonElement id : sent.has("adjacentChemistIds") ? sent.getAsJsonArray("adjacentChemistIds") : new JsonArray()) {
            JsonObject chemist = store.find("chemist", Store.longOf(id));
            JsonObject named = Store.summary(chemist);
            if (chemist != null) named.add("address", chemist.get("address"));
            chemists.add(named);
        }
        for (JsonElement id : sent.has("rxHabitBrandIds") ? sent.getAsJsonArray("rxHabitBrandIds") : new JsonArray()) {
            brands.add(Store.summary(store.find("productBrand", Store.longOf(id))));
        }
        for (JsonObject target : entries(List.of(sent), "rxTargets")) {
            JsonObject named = target.deepCopy();
            named.add("brand", Store.summary(store.find("productBrand", Store.longOf(target.get("brandId")))));
            targets.add(named);
        }
        stored.add("adjacentChemistList", chemists);
        stored.add("rxHabitBrands", brands);
        stored.add("rxBrandTargets", targets);
        return stored;
    }

    /** Approves (or rejects) the plans of body.user on the days of its dateList. */
    private Reply approvePlans(Call call, JsonObject body, JsonObject user) {
        JsonObject criteria = new JsonObject();
        criteria.addProperty("userId", Store.idOf(body.get("user")));
        JsonArray days = body.has("dateList") ? body.getAsJsonArray("dateList") : new JsonArray();
        Long first = null;
        for (JsonObject plan : store.select("doctorVisitPlan", criteria)) {
            if (!days.contains(plan.get("scheduleDate"))) continue;
            store.approve(plan, body.get("approved"), null, user);
            if (first == null) first = Store.longOf(plan.get("id"));
        }
        return first == null ? error(call, HttpURLConnection.HTTP_NOT_FOUND, "No doctorVisitPlan to approve for " + body) : ok(call, ack(first));
    }

    /** Saves a month's doctor visit plans: each one of a held id replaces it, the others are added. */
    private Reply managePlans(Call call, JsonObject body, JsonObject user) {
        JsonArray added = new JsonArray();
        Long first = null;
        for (JsonObject plan : entries(List.of(body), "planList")) {
            if (store.replace("doctorVisitPlan", plan) == null) added.add(plan);
            else if (first == null) first = Store.longOf(plan.get("id"));
        }
        if (added.size() == 0) return ok(call, ack(first));
        JsonObject plans = new JsonObject();
        plans.add("planList", added);
        return add(call, "doctorVisitPlan", plans, user);
    }

    /**
     * The products sold on the DMS invoices the criteria select, each with the amount, the number
     * of invoice lines and of chemists.
     */
    private List<JsonObject> productRows(JsonObject criteria) {
        List<JsonObject> lines = new ArrayList<>();
        Map<Long, Set<Long>> chemists = new HashMap<>();
        for (JsonObject invoice : store.select("api/v1/invoice", criteria)) {
            for (JsonObject item : entries(List.of(invoice), "invoiceItems")) {
                JsonObject line = new JsonObject();
                line.add("product", item.get("productDto"));
                line.addProperty("amount", number(item.get("totalAmount")));
                lines.add(line);
                chemists.computeIfAbsent(Store.idOf(item.get("productDto")), any -> new HashSet<>()).add(Store.idOf(invoice.get("chemist")));
            }
        }
        List<JsonObject> rows = grouped(lines, "product", "amount");
        for (JsonObject row : rows) row.addProperty("chemistCount", chemists.getOrDefault(Store.idOf(row.get("product")), Set.of()).size());
        return rows;
    }

    // ---- helpers over held records ----

    private List<JsonObject> owned(String name, Long userId) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject item : store.collection(name)) {
            if (userId == null || Store.ownedBy(item, userId)) items.add(item);
        }
        return items;
    }

    /**
     * Whether a record is in the caller's scope as the criteria's flags ask: byOthers leaves out the
     * caller's own records, subOrdinatesOnly keeps those of the users the caller manages.
     */
    private boolean inScope(JsonObject item, JsonObject criteria, JsonObject user) {
        JsonPrimitive set = new JsonPrimitive(true);
        if (set.equals(criteria.get("byOthers")) && Store.ownedBy(item, user.get("id").getAsLong())) return false;
        return !set.equals(criteria.get("subOrdinatesOnly")) || team(user).stream().anyMatch(member -> Store.ownedBy(item, member));
    }

    /** The records of the caller and of the users the caller manages, those the caller's summaries count. */
    private List<JsonObject> scoped(List<JsonObject> items, JsonObject user) {
        Set<Long> team = team(user);
        team.add(user.get("id").getAsLong());
        items.removeIf(item -> team.stream().noneMatch(member -> Store.ownedBy(item, member)));
        return items;
    }

    /** The ids of the users the user manages: those holding a market below one of the user's markets. */
    private Set<Long> team(JsonObject user) {
        Set<Long> markets = new HashSet<>();
        for (JsonObject market : entries(List.of(user), "marketList")) markets.add(Store.longOf(market.get("id")));
        Set<Long> team = new HashSet<>();
        for (JsonObject member : store.collection("user")) {
            for (JsonObject parent : entries(entries(List.of(member), "marketList"), "parentList")) {
                if (markets.contains(Store.longOf(parent.get("id")))) team.add(Store.longOf(member.get("id")));
            }
        }
        return team;
    }

    private JsonObject firstOwned(String name, long userId) {
        List<JsonObject> items = owned(name, userId);
        return items.isEmpty() ? null : items.get(0);
    }

    private static JsonObject firstWith(List<JsonObject> items, String key, String value) {
        for (JsonObject item : items) {
            if (value != null && value.equals(Store.text(item.get(key)))) return item;
        }
        return null;
    }

    /** The approval flag of a record: isApproved (pharmaws) or approved (dms). */
    private static Boolean flag(JsonObject item) {
        JsonElement flag = item.has("isApproved") ? item.get("isApproved") : item.get("approved");
        return flag == null || flag.isJsonNull() ? null : flag.getAsBoolean();
    }

    /** The amount of an order, invoice or payment: totalAmount, netPayable or amount. */
    private static double amount(JsonObject item) {
        for (String key : new String[] {"totalAmount", "netPayable", "amount"}) {
            if (item.has(key) && !item.get(key).isJsonNull()) return number(item.get(key));
        }
        return 0;
    }

    private static double number(JsonElement element) {
        return element != null && element.isJsonPrimitive() ? element.getAsDouble() : 0;
    }

    // ---- replies ----

    /** The data part of the replies to adds, edits, approvals: the id, value and success fields they read. */
    private static JsonObject ack(Long id) {
        JsonObject data = new JsonObject();
        data.addProperty("id", id);
        data.addProperty("value", true);
        data.addProperty("success", true);
        return data;
    }

    private static JsonObject wrap(String key, JsonElement value) {
        JsonObject data = new JsonObject();
        data.add(key, value == null ? JsonNull.INSTANCE : value);
        return data;
    }

    /** BaseResponse's status fields with the data. */
    private static JsonObject envelope(JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("statusCode", 200);
        reply.addProperty("statusMessage", "OK");
        reply.add("data", data == null ? JsonNull.INSTANCE : data.deepCopy());
        return reply;
    }

    private Reply ok(Call call, JsonElement data) {
        return json(call, HttpURLConnection.HTTP_OK, envelope(data));
    }

    /** An error reply as ApiCallback reads it: statusMessage and errorMessages. */
    private Reply error(Call call, int status, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("statusCode", status);
        reply.addProperty("statusMessage", message);
        JsonArray messages = new JsonArray();
        messages.add(message);
        reply.add("errorMessages", messages);
        return json(call, status, reply);
    }

    private Reply json(Call call, int status, JsonObject reply) {
        return new Reply(status, "application/json;charset=UTF-8", toClient(reply, upper(call)).toString());
    }

    /** One record a line, as the full-sync readers parse them with a plain Gson, a brand's fields too (DoctorInfoDto.DoctorBrandDto.BrandDto). */
    private Reply lines(List<JsonObject> items) {
        StringBuilder text = new StringBuilder();
        for (JsonObject item : items) text.append(rename(item, true, false, Set.of(), Set.of())).append('\n');
        return new Reply(HttpURLConnection.HTTP_OK, "application/x-ndjson;charset=UTF-8", text.toString());
    }

    // ---- JSON names ----

    private static boolean upper(Call call) {
        return UPPER_CAMEL_SERVICES.contains(call.service);
    }

    /**
     * The held names as the client reads them: first letter upper case for UPPER_CAMEL_CASE
     * clients; BaseDTO's guid and a brand's BRAND_FIELDS are so for every client (their
     * @SerializedName). Passwords stay here.
     */
    private static JsonElement toClient(JsonElement element, boolean upper) {
        return rename(element, true, upper, Set.of(), BRAND_FIELDS);
    }

    /** The client's names as held: first letter lower case from UPPER_CAMEL_CASE clients. */
    private static JsonElement fromClient(JsonElement element, boolean upper) {
        return rename(element, false, upper, Set.of(), BRAND_FIELDS);
    }

    private static JsonElement rename(JsonElement element, boolean toClient, boolean upper, Set<String> upperFields, Set<String> brandFields) {
        if (element.isJsonArray()) {
            JsonArray array = new JsonArray();
            for (JsonElement item : element.getAsJsonArray()) array.add(rename(item, toClient, upper, upperFields, brandFields));
            return array;
        }
        if (!element.isJsonObject()) return element;
        JsonObject renamed = new JsonObject();
        for (Map.Entry<String, JsonElement> field : element.getAsJsonObject().entrySet()) {
            String key = field.getKey();
            if (toClient && key.equals("password")) continue;
            String name;
            if (upper || key.equalsIgnoreCase("guid") || upperFields.contains(key.substring(0, 1).toLowerCase() + key.substring(1))) {
                name = (toClient ? key.substring(0, 1).toUpperCase() : key.substring(0, 1).toLowerCase()) + key.substring(1);
            } else {
                name = key;
            }
            JsonElement value = field.getValue();
            renamed.add(name, MAP_FIELDS.contains(key.substring(0, 1).toLowerCase() + key.substring(1))
                    ? value.deepCopy() : rename(value, toClient, upper, key.equals("brand") || key.equals("productBrand") ? brandFields : Set.of(), brandFields));
        }
        return renamed;
    }

    // ---- request parts ----

    /** A GET call's query as criteria in held names, numbers and flags as such. */
    private static JsonObject criteria(Call call) {
        JsonObject criteria = new JsonObject();
        for (Map.Entry<String, String> entry : call.query.entrySet()) {
            String key = entry.getKey().substring(0, 1).toLowerCase() + entry.getKey().substring(1);
            String value = entry.getValue();
            if (key.equals("access_token")) continue;
            if (value.matches("-?\\d+")) criteria.addProperty(key, Long.parseLong(value));
            else if (value.equals("true") || value.equals("false")) criteria.addProperty(key, Boolean.parseBoolean(value));
            else criteria.addProperty(key, value);
        }
        return criteria;
    }

    private static String lastNumber(String path) {
        String number = null;
        for (String part : path.split("/")) {
            if (part.matches("\\d+")) number = part;
        }
        return number;
    }

    private static Map<String, String> decodeForm(String text) {
        Map<String, String> fields = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) return fields;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            fields.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return fields;
    }

    private static byte[] readAll(HttpExchange exchange) {
        try {
            return exchange.getRequestBody().readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
