/*
 * Stand-in for the company's REST back end, for running and testing the app on this machine: the
 * data it holds. Records are kept in memory as JSON objects with the app's Java field names
 * (camelCase), in collections named by the resource part of the request path ("doctor",
 * "productBrand", "api/v1/order", ...), filled from the seed file and then by what the app sends.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

class Store {

    /** Criteria keys that shape the page rather than select records. */
    private static final Set<String> PAGING_KEYS = new HashSet<>(Arrays.asList(
            "pageNumber", "recordsPerPage", "page", "pageSize", "size", "responseFields", "sortOrder",
            "accessToken"));

    /** The fields a record's date is read from for fromDate/toDate, the first present one. */
    private static final List<String> DATE_KEYS = Arrays.asList(
            "visitedAt", "scheduledOn", "scheduleDate", "tourDate", "attendanceTime", "capturedAt", "date", "orderDate",
            "collectionDate", "collectionTime", "paidAt", "claimDate", "createdAt");

    private final Map<String, List<JsonObject>> collections = new LinkedHashMap<>();
    private long nextId = 1;

    /**
     * Reads the seed file: one JSON object whose keys are collection names and whose values are
     * arrays of records (a single object is a collection of one); a text value describes the file.
     * The seed is written as on the day its "day" names: each date in it (a text beginning
     * yyyy-MM-dd) moves by the days from that day to today, so that what was current then is now.
     */
    static Store load(File seed) throws IOException {
        Store store = new Store();
        String text = new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8);
        JsonObject root = JsonParser.parseString(text).getAsJsonObject();
        long shift = root.has("day") ? ChronoUnit.DAYS.between(LocalDate.parse(root.get("day").getAsString()), LocalDate.now()) : 0;
        for (Map.Entry<String, JsonElement> entry : root.entrySet()) {
            JsonElement value = shiftDates(entry.getValue(), shift);
            if (value.isJsonPrimitive()) continue;
            List<JsonObject> items = store.collection(entry.getKey());
            if (value.isJsonArray()) {
                for (JsonElement item : value.getAsJsonArray()) items.add(item.getAsJsonObject());
            } else {
                items.add(value.getAsJsonObject());
            }
            for (JsonObject item : items) {
                Long id = longOf(item.get("id"));
                if (id != null && id >= store.nextId) store.nextId = id + 1;
            }
        }
        return store;
    }

    private static JsonElement shiftDates(JsonElement element, long days) {
        if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) array.set(i, shiftDates(array.get(i), days));
        } else if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> field : element.getAsJsonObject().entrySet()) {
                field.setValue(shiftDates(field.getValue(), days));
            }
        } else if (days != 0 && day(text(element)) != null) {
            String date = element.getAsString();
            return new JsonPrimitive(LocalDate.parse(date.substring(0, 10)).plusDays(days) + date.substring(10));
        }
        return element;
    }

    List<JsonObject> collection(String name) {
        return collections.computeIfAbsent(name, key -> new ArrayList<>());
    }

    JsonObject find(String name, Long id) {
        if (id == null) return null;
        for (JsonObject item : collection(name)) {
            if (id.equals(longOf(item.get("id")))) return item;
        }
        return null;
    }

    /** The records of a collection that the criteria select, newest last unless sortOrder is desc. */
    List<JsonObject> select(String name, JsonObject criteria) {
        List<JsonObject> selected = new ArrayList<>();
        for (JsonObject item : collection(name)) {
            if (matches(name, item, criteria)) selected.add(item);
        }
        if ("desc".equalsIgnoreCase(text(criteria.get("sortOrder")))) Collections.reverse(selected);
        return selected;
    }

    /**
     * One page of the selected records in the form BaseListResponseData reads, with the items under
     * both "content" and "list" (ListResponseData's name) and the selected records' counts by
     * approval as "stat" (the payment and expense claim lists' stat). Pages count from 0; without a
     * page size every record is on page 0.
     */
    JsonObject page(List<JsonObject> selected, JsonObject criteria) {
        Long pageNumber = first(criteria, "pageNumber", "page");
        Long pageSize = first(criteria, "recordsPerPage", "pageSize", "size");
        int page = pageNumber == null || pageNumber < 0 ? 0 : pageNumber.intValue();
        int size = pageSize == null || pageSize <= 0 ? Math.max(selected.size(), 1) : pageSize.intValue();
        int from = Math.min(page * size, selected.size());
        int to = Math.min(from + size, selected.size());
        JsonArray content = new JsonArray();
        for (JsonObject item : selected.subList(from, to)) content.add(item.deepCopy());
        JsonObject data = new JsonObject();
        data.add("content", content);
        data.add("list", content.deepCopy());
        data.addProperty("last", to >= selected.size());
        data.addProperty("totalElements", selected.size());
        data.addProperty("numberOfElements", to - from);
        data.addProperty("pageNumber", page);
        data.addProperty("totalPages", (selected.size() + size - 1) / size);
        JsonObject stat = new JsonObject();
        for (String state : new String[] {"Approved", "Pending", "Rejected"}) {
            int count = 0;
            for (JsonObject item : selected) if (approvalMatches(item, state.toUpperCase(Locale.ROOT))) count++;
            stat.addProperty("total" + state, count);
        }
        data.add("stat", stat);
        return data;
    }

    /** Stores a new record under a fresh id, stamped with its creator and time. */
    long add(String name, JsonObject item, JsonObject user) {
        long id = nextId++;
        item.addProperty("id", id);
        if (!item.has("createdAt") || item.get("createdAt").isJsonNull()) item.addProperty("createdAt", now());
        item.add("createdBy", summary(user));
        collection(name).add(item);
        return id;
    }

    /** Replaces the record with the body's id, keeping who created it and when. */
    JsonObject replace(String name, JsonObject item) {
        JsonObject old = find(name, longOf(item.get("id")));
        if (old == null) return null;
        for (String kept : new String[] {"createdAt", "createdBy"}) {
            if (!item.has(kept) || item.get(kept).isJsonNull()) item.add(kept, old.get(kept));
        }
        List<JsonObject> items = collection(name);
        items.set(items.indexOf(old), item);
        return item;
    }

    /** Approves (true), rejects (false) or resets (null) a record as its approver, and so its status where it has one. */
    void approve(JsonObject item, JsonElement approved, JsonElement note, JsonObject user) {
        item.add("isApproved", approved == null ? JsonNull.INSTANCE : approved);
        item.add("approved", approved == null ? JsonNull.INSTANCE : approved);
        if (note != null && !note.isJsonNull()) item.add("approvalNote", note);
        item.add("approvedBy", approved == null ? JsonNull.INSTANCE : summary(user));
        item.add("approvedAt", approved == null ? JsonNull.INSTANCE : new JsonPrimitive(now()));
        if (item.has("status")) item.addProperty("status", approved == null || approved.isJsonNull() ? "PENDING" : approved.getAsBoolean() ? "APPROVED" : "REJECTED");
    }

    /** Whether a record was made by, or belongs to, the user. */
    static boolean ownedBy(JsonObject item, long userId) {
        return Long.valueOf(userId).equals(idOf(item.get("user")))
                || Long.valueOf(userId).equals(longOf(item.get("userId")))
                || Long.valueOf(userId).equals(idOf(item.get("createdBy")));
    }

    /** The id, name and code of a user, as records name their creator and approver. */
    static JsonObject summary(JsonObject user) {
        JsonObject summary = new JsonObject();
        for (String key : new String[] {"id", "name", "code"}) {
            if (user != null && user.has(key)) summary.add(key, user.get(key));
        }
        return summary;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    /**
     * Whether a record meets the criteria. A criterion on something the record does not carry
     * passes: searchKey (any text field contains it), approveFilter/approvalFilter (isApproved true,
     * false or unset for APPROVED, REJECTED, PENDING/WAITING_FOR_APPROVAL), statusFilter (the
     * record's status), fromDate/toDate (the record's date), notUserId, xxxId and xxxIdList (the
     * record's own id in collection xxx, its xxxId, xxx.id, or the xxx of the entries of its lists
     * such as doctorMarketList[].market; a record with an xxxRequired flag but no xxx fails xxxId),
     * and any other plain value equal to the record's field of that name.
     */
    boolean matches(String name, JsonObject item, JsonObject criteria) {
        for (Map.Entry<String, JsonElement> entry : criteria.entrySet()) {
            String key = entry.getKey();
            JsonElement value = entry.getValue();
            if (value.isJsonNull() || PAGING_KEYS.contains(key)) continue;
            if (key.equals("searchKey")) {
                if (!containsText(item, value.getAsString().toLowerCase(Locale.ROOT))) return false;
            } else if (key.equals("approveFilter") || key.equals("approvalFilter")) {
                if (!approvalMatches(item, value.getAsString())) return false;
            } else if (key.equals("statusFilter")) {
                if (item.has("status") && !item.get("status").equals(value)) return false;
            } else if (key.equals("fromDate") || key.equals("toDate")) {
                String date = dateOf(item);
                String bound = day(value.getAsString());
                if (date != null && bound != null
                        && (key.equals("fromDate") ? date.compareTo(bound) < 0 : date.compareTo(bound) > 0)) {
                    return false;
                }
            } else if (key.equals("notUserId")) {
                if (ownedBy(item, value.getAsLong())) return false;
            } else if (key.endsWith("IdList") && value.isJsonArray()) {
                Set<Long> wanted = new HashSet<>();
                for (JsonElement id : value.getAsJsonArray()) wanted.add(longOf(id));
                Set<Long> held = references(name, item, key.substring(0, key.length() - 6));
                if (!wanted.isEmpty() && held != null && Collections.disjoint(wanted, held)) return false;
            } else if (key.endsWith("Id") && value.isJsonPrimitive()) {
                String stem = key.substring(0, key.length() - 2);
                Set<Long> held = references(name, item, stem);
                if (held == null ? item.has(stem + "Required") : !held.contains(longOf(value))) return false;
            } else if (value.isJsonPrimitive() && item.has(key) && item.get(key).isJsonPrimitive()
                    && !item.get(key).equals(value)) {
                return false;
            }
        }
        return true;
    }

    /** The ids of the kind named by stem that a record refers to, or null when it refers to none. */
    private static Set<Long> references(String name, JsonObject item, String stem) {
        Set<Long> ids = new HashSet<>();
        if (name.equals(stem) || name.endsWith("/" + stem)) ids.add(longOf(item.get("id")));
        if (stem.equals("user") && item.has("createdBy")) ids.add(idOf(item.get("createdBy")));
        if (item.has(stem + "Id")) ids.add(longOf(item.get(stem + "Id")));
        if (item.has(stem)) ids.add(idOf(item.get(stem)));
        for (Map.Entry<String, JsonElement> field : item.entrySet()) {
            if (!field.getValue().isJsonArray()) continue;
            for (JsonElement entry : field.getValue().getAsJsonArray()) {
                if (!entry.isJsonObject()) continue;
                JsonObject object = entry.getAsJsonObject();
                if (object.has(stem)) ids.add(idOf(object.get(stem)));
                if (object.has(stem + "Id")) ids.add(longOf(object.get(stem + "Id")));
            }
        }
        ids.remove(null);
        return ids.isEmpty() ? null : ids;
    }

    /** Whether a text field of the record, or of an object it holds, contains the key. */
    private static boolean containsText(JsonObject item, String key) {
        boolean hasText = false;
        List<JsonElement> values = new ArrayList<>();
        for (Map.Entry<String, JsonElement> field : item.entrySet()) {
            values.add(field.getValue());
            if (field.getValue().isJsonObject()) {
                for (Map.Entry<String, JsonElement> inner : field.getValue().getAsJsonObject().entrySet()) {
                    values.add(inner.getValue());
                }
            }
        }
        for (JsonElement value : values) {
            if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isString()) {
                hasText = true;
                if (value.getAsString().toLowerCase(Locale.ROOT).contains(key)) return true;
            }
        }
        return !hasText;
    }

    private static boolean approvalMatches(JsonObject item, String filter) {
        JsonElement flag = item.has("isApproved") ? item.get("isApproved") : item.get("approved");
        Boolean approved = flag == null || flag.isJsonNull() ? null : flag.getAsBoolean();
        switch (filter) {
            case "APPROVED": return Boolean.TRUE.equals(approved);
            case "REJECTED": return Boolean.FALSE.equals(approved);
            case "PENDING":
            case "WAITING_FOR_APPROVAL": return approved == null;
            default: return true;
        }
    }

    private static String dateOf(JsonObject item) {
        for (String key : DATE_KEYS) {
            String date = day(text(item.get(key)));
            if (date != null) return date;
        }
        return null;
    }

    /** The yyyy-MM-dd day that a back-end day or time begins with. */
    private static String day(String text) {
        return text != null && text.matches("\\d{4}-\\d{2}-\\d{2}.*") ? text.substring(0, 10) : null;
    }

    private static Long first(JsonObject criteria, String... keys) {
        for (String key : keys) {
            Long value = longOf(criteria.get(key));
            if (value != null) return value;
        }
        return null;
    }

    static String text(JsonElement element) {
        return element != null && element.isJsonPrimitive() ? element.getAsString() : null;
    }

    static Long longOf(JsonElement element) {
        try {
            return element != null && element.isJsonPrimitive() ? element.getAsLong() : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static Long idOf(JsonElement element) {
        return element != null && element.isJsonObject() ? longOf(element.getAsJsonObject().get("id")) : null;
    }
}
