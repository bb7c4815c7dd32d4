/*
 * Stand-in for the app's REST backend (ApiProvider kind 0, data/network/Api.kt), which cannot be
 * had here. Every call is a POST to "index" (open; the token is checked when one is sent) or
 * "default" (a missing or wrong bearer token gets HTTP 401), and the Method value picks what it
 * does. It answers only the Method values that the app sends, reads the parameters as the app
 * sends them (query, form, multipart) and answers in the shapes of data/network/response/**, from
 * state kept in memory and seeded from stubs/seed.json. Sign-in: lf_login keeps and prints a
 * one-time code; lf_verify checks it, keeps the push token (FCM) sent with it and issues the
 * bearer token. Uploaded chat media is served back under media/. The chat rooms' messages live
 * here too, for the chat server. Besides, PayU's notice of a paid transaction comes in as
 * payu_notify (a PayU recharge waits for it).
 */
package com.ralrazo.astrology.stubs;

import static com.ralrazo.astrology.stubs.Http.a;
import static com.ralrazo.astrology.stubs.Http.l;
import static com.ralrazo.astrology.stubs.Http.num;
import static com.ralrazo.astrology.stubs.Http.o;
import static com.ralrazo.astrology.stubs.Http.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralrazo.astrology.stubs.Http.Request;
import com.ralrazo.astrology.stubs.Http.Response;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class Backend {
    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm:ss");
    /** The app sends appointment dates unpadded (2026-3-5, SlotSelectionFragment); padded ones parse too. */
    static final DateTimeFormatter APP_DATE = DateTimeFormatter.ofPattern("y-M-d");

    final JsonObject seed;
    final String base;
    private final SecureRandom random = new SecureRandom();
    private final Map<Long, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, String> otps = new HashMap<>();
    private final Map<String, Long> tokens = new HashMap<>();
    private final List<JsonObject> profiles = new ArrayList<>();
    private final List<JsonObject> transactions = new ArrayList<>();
    private final Map<String, JsonObject> recharges = new LinkedHashMap<>();
    private final Map<String, Integer> planUses = new HashMap<>();
    private final List<JsonObject> orders = new ArrayList<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private final List<JsonObject> messages = new ArrayList<>();
    private final Map<String, byte[]> media = new HashMap<>();
    private final Map<Long, List<JsonObject>> chat = new HashMap<>();
    private long nextId = 1;

    /** Loads the seed file; ${base} in it becomes this server's base URL. */
    Backend(Path seedFile, String base) throws IOException {
        this.base = base;
        this.seed = JsonParser.parseString(Files.readString(seedFile, StandardCharsets.UTF_8).replace("${base}", base)).getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("users")) users.put(l(e.getAsJsonObject(), "LedgerId"), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("profiles")) profiles.add(e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("predefinedMessages")) messages.add(e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("feedback")) feedback.add(e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("transactions")) {
            JsonObject t = e.getAsJsonObject();
            transact(l(t, "LedgerId"), num(t, "Amount"), s(t, "AmountType"), s(t, "ItemName"), s(t, "Remark"), 0, (int) l(t, "VoucherType"), s(t, "Date"));
        }
        nextId = 1000;
    }

    // ----- dispatch -----

    synchronized Response handle(Request r) {
        if (r.path.startsWith("media/")) {
            byte[] bytes = media.get(r.path.substring(6));
            return bytes == null ? Response.json(404, o("status", false, "message", "No such file"))
                    : new Response(200, "application/octet-stream", bytes);
        }
        String auth = r.header("Authorization").replaceFirst("^Bearer\\s*", "").trim();
        Long caller = tokens.get(auth);
        boolean open = r.path.equals("index");
        if (!open && !r.path.equals("default")) return Response.json(404, o("status", false, "message", "No such path"));
        if ((!open || !auth.isEmpty()) && caller == null) {
            return Response.json(401, o("status", false, "errorMsg", "Your session has expired. Please log in again", "response", null));
        }
        JsonObject me = caller == null ? null : users.get(caller);
        String method = r.p("Method");
        Response answer = open ? index(method, r, me) : authorized(method, r, me);
        return answer != null ? answer : Response.json(404, o("status", false, "message", "Unknown Method " + method + " on " + r.path));
    }

    private Response index(String method, Request r, JsonObject me) {
        switch (method) {
            case "lf_login": return login(r);
            case "lf_verify": return verify(r);
            case "state": return list(filter(seed.getAsJsonArray("states"), st -> l(st, "CountryId") == r.n("CountryId", -1)), this::place);
            case "city": return list(filter(seed.getAsJsonArray("cities"), c -> l(c, "StateId") == r.n("StateId", -1)), this::place);
            case "professional_list_call":
                return list(professionals(), u -> o("LedgerId", l(u, "LedgerId"), "LedgerName", s(u, "LedgerName")));
            case "faqs_all": return list(filter(seed.getAsJsonArray("faqs"), f -> true), this::faq);
            case "banner_all": return Response.ok(o("status", true, "data", banners(r.p("BannerLocation"))));
            case "dashboard": return Response.ok(o("status", true, "message", "", "data", dashboard(me)));
            case "payu_notify": { // PayU's server-to-server notice of a payment: txnid is the order id that wallet_order_recharge_init made
                JsonObject order = recharges.get(r.p("txnid"));
                if (order == null || !r.p("status").equals("success")) return fail("No such paid transaction");
                order.addProperty("PayUPaymentId", r.p("mihpayid"));
                return done("Payment noted");
            }
            case "ledger_profile": {
                JsonObject u = users.get(r.n("LedgerId", me == null ? -1 : l(me, "LedgerId")));
                return u == null ? fail("No such profile") : Response.ok(o("status", true, "message", "", "data", profileDetails(u)));
            }
            case "profile_category": return list(filter(seed.getAsJsonArray("categories"), c -> true), this::category);
            case "available_professional_list": {
                List<String> groups = List.of(r.p("GroupType").split(","));
                List<JsonObject> found = professionals().stream()
                        .filter(u -> services(u).stream().anyMatch(sv -> r.p("GroupType").isBlank() || groups.contains(s(sv, "GroupType"))))
                        .sorted(Comparator.comparing((JsonObject u) -> -l(u, "Available"))).collect(Collectors.toList());
                // each card lists only the services of the asked group types (a chat tab shows no video consultation)
                return Response.ok(o("status", true, "message", "", "title", "Astrologers", "data", a(found.stream().map(this::card).peek(c -> {
                    if (!r.p("GroupType").isBlank()) c.add("Service", a(services(users.get(l(c, "LedgerId"))).stream().filter(sv -> groups.contains(s(sv, "GroupType"))).collect(Collectors.toList())));
                }).collect(Collectors.toList()))));
            }
            case "recommended_professional": {
                List<JsonObject> found = professionals().stream().filter(u -> l(u, "Available") == 1)
                        .sorted(Comparator.comparing((JsonObject u) -> -rating(l(u, "LedgerId")))).collect(Collectors.toList());
                return Response.ok(o("status", true, "message", "", "title", "Recommended for you", "data", a(found.stream().map(this::card).collect(Collectors.toList()))));
            }
            case "available_professional_ai":
                return list(professionals().stream().filter(u -> l(u, "AI") == 1).collect(Collectors.toList()), u -> freeChat(me, card(u)));
            case "appointment_slots": return slots(r);
            case "items": {
                long item = r.n("ItemId", 0), parent = r.n("ParentCategoryId", 0), group = r.n("GroupType", 0);
                List<JsonObject> found = filter(seed.getAsJsonArray("items"), i -> (item <= 0 || l(i, "ItemId") == item)
                        && (parent <= 0 || l(i, "ParentCategoryId") == parent || l(i, "CategoryId") == parent)
                        && (group <= 0 || l(i, "GroupType") == group));
                return Response.ok(o("status", true, "message", "", "mode", 1, "data", a(found.stream().map(i -> service(i, 0)).collect(Collectors.toList()))));
            }
            default: return null;
        }
    }

    private Response authorized(String method, Request r, JsonObject me) {
        long id = l(me, "LedgerId");
        switch (method) {
            case "user_profile_info_list": return profileList(id);
            case "user_profile_info_add": return addProfile(r, id);
            case "ledger_profile_update": return updateProfile(r, me);
            case "file_chat_media_upload": return upload(r);
            case "appointment_token": {
                JsonObject order = order(r.n("AppointmentId", -1), id);
                if (order == null) return fail("No such appointment");
                if (!joinable(order)) return fail("You can join this appointment only during its slot");
                String channel = "order-" + l(order, "OrderId");
                return Response.ok(o("status", true, "message", "", "data", o("AppId", s(seed, "agoraAppId"), "ChannelId", channel,
                        "ChannelName", channel, "TokenUser", "stub-" + channel + "-" + id)));
            }
            case "plans_all": return plans(id);
            case "wallet_history": {
                List<JsonObject> mine = transactions.stream().filter(t -> l(t, "LedgerId") == id).collect(Collectors.toList());
                java.util.Collections.reverse(mine);
                return list(mine, t -> t);
            }
            case "wallet_balance": {
                double balance = balance(id);
                return Response.ok(o("status", true, "message", "", "data", o("FinalBalance", money(balance), "FreezeBalance", 0,
                        "LedgerBalance", money(balance), "LedgerBonus", 0,
                        "PaymentEventConfig", o("PayamentEvent", l(seed.getAsJsonObject("eventConfig"), "PayamentEvent")))));
            }
            case "wallet_order_recharge_init": return rechargeInit(r, me);
            case "wallet_order_recharge_done": return rechargeDone(r, id);
            case "balance_popup_before_order_init": {
                JsonObject sv = findService(r.n("ItemId", -1));
                double rate = sv != null ? num(sv, "NetRate") : r.d("NetRate", 0);
                return Response.ok(o("status", true, "message", "", "data", a(List.of(availability(id, rate, sv == null ? r.n("ItemId", 0) : l(sv, "ItemId"))))));
            }
            case "wallet_order_complete": return placeOrder(r, me);
            case "my_chat_room":
                return list(orders.stream().filter(x -> party(x, id) && isConsultation(x))
                        .sorted(Comparator.comparing((JsonObject x) -> s(x, "UpdatedDate")).reversed()).collect(Collectors.toList()), x -> room(x, id));
            case "order_chat_room": {
                JsonObject order = order(r.n("OrderId", -1), id);
                if (order == null) order = order(r.n("AppointmentId", -1), id);
                return order == null ? fail("No such chat room") : chatRoom(order, id);
            }
            case "appointment_Recommended": {
                JsonObject order = order(r.n("ChatRoomId", -1), id);
                long skip = order == null ? -1 : l(order, "AssignLedgerId");
                return list(professionals().stream().filter(u -> l(u, "LedgerId") != skip && l(u, "Available") == 1).collect(Collectors.toList()), this::card);
            }
            case "chat_default_messages":
                return list(messages.stream().filter(m -> l(m, "LedgerId") == id).collect(Collectors.toList()), this::message);
            case "chat_default_message_save": {
                if (r.p("Message").isBlank()) return fail("Write a message first");
                messages.add(o("DefaultMessageId", nextId++, "LedgerId", id, "CategoryId", r.n("CategoryId", 0), "Message", r.p("Message").trim()));
                return done("Message saved");
            }
            case "chat_default_message_delete":
                return messages.removeIf(m -> l(m, "LedgerId") == id && l(m, "DefaultMessageId") == r.n("DefaultMessageId", -1))
                        ? done("Message deleted") : fail("No such message");
            case "order_waiting":
                return list(orders.stream().filter(x -> party(x, id) && l(x, "OrderComplete") == 0 && l(x, "AssignStatus") < 2 && isConsultation(x))
                        .collect(Collectors.toList()), this::orderJson);
            case "order_device_notify": return notifyOrder(r, me);
            case "professional_logout": {
                me.addProperty("Available", 0);
                tokens.values().removeIf(v -> v == id);
                return done("Logged out");
            }
            case "appointment_me": {
                // AssignStatus names the app's tab (AppointmentPagerAdapter): 1 upcoming, 2 in progress (the slot has begun), 3 completed or cancelled
                long status = r.n("AssignStatus", -1);
                String now = LocalDateTime.now().format(DATE_TIME);
                return list(orders.stream().filter(x -> party(x, id) && l(x, "GroupType") == 6 && (status < 0
                        || (status == 3 ? l(x, "AssignStatus") >= 3 : l(x, "AssignStatus") < 3
                                && (s(x, "AppointmentDate") + " " + s(x, "StartTime")).compareTo(now) > 0 == (status == 1))))
                        .collect(Collectors.toList()), this::orderJson);
            }
            case "ledger_orders_manage_update_status": {
                JsonObject order = order(r.n("OrderId", -1), id);
                if (order == null) order = order(r.n("AppointmentId", -1), id);
                long status = r.n("AssignStatus", -1);
                if (order == null || status < 0) return fail("No such order");
                setStatus(order, status);
                return done("Order updated");
            }
            case "appointment_assign_status": {
                JsonObject order = order(r.n("OrderId", -1), id);
                return order == null ? fail("No such order") : Response.ok(o("status", true, "message", "", "data", orderJson(order)));
            }
            case "lawyer_default_data": return defaults();
            case "professional_available_update": {
                JsonObject sv = services(me).stream().filter(x -> l(x, "LedgerPriceId") == r.n("LedgerPriceId", -1)).findFirst().orElse(null);
                if (sv == null) return fail("No such service");
                sv.addProperty("IsAvaliable", l(sv, "IsAvaliable") == 1 ? 0 : 1);
                me.addProperty("Available", services(me).stream().anyMatch(x -> l(x, "IsAvaliable") == 1) ? 1 : 0);
                return done(s(sv, "ItemName") + (l(sv, "IsAvaliable") == 1 ? " is on" : " is off"));
            }
            case "appointment_complete": return complete(r, me);
            case "feedback_save": {
                JsonObject order = order(r.n("OrderId", -1), id);
                if (order == null) order = order(r.n("AppointmentId", -1), id);
                double stars = r.d("Ratting", -1);
                if (order == null || l(order, "LedgerId") != id) return fail("No such order");
                if (stars < 1 || stars > 5) return fail("Give a rating from 1 to 5");
                long orderId = l(order, "OrderId");
                feedback.removeIf(f -> l(f, "OrderId") == orderId);
                feedback.add(o("FeedbackId", nextId++, "LedgerId", id, "LedgerName", s(me, "LedgerName"), "OrderDate", s(order, "OrderDate"),
                        "OrderId", orderId, "OrderNo", l(order, "OrderNo"), "Ratting", stars, "Review", r.p("Review"),
                        "ProfessionalId", l(order, "AssignLedgerId")));
                return done("Thank you for your feedback");
            }
            case "ledger_orders_all": {
                LocalDateTime from = since(r.n("TimeType", 0));
                return list(orders.stream().filter(x -> party(x, id) && !LocalDateTime.parse(s(x, "AddedDate"), DATE_TIME).isBefore(from))
                        .sorted(Comparator.comparing((JsonObject x) -> l(x, "OrderId")).reversed()).collect(Collectors.toList()), this::orderJson);
            }
            case "payout_register_me": {
                LocalDateTime from = since(r.n("TimeType", 0));
                return list(filter(seed.getAsJsonArray("payouts"), p -> l(p, "LedgerId") == id
                        && !LocalDate.parse(s(p, "PayoutToDate")).atStartOfDay().isBefore(from.toLocalDate().atStartOfDay())), p -> payout(p, me));
            }
            default: return null;
        }
    }

    // ----- sign-in -----

    private Response login(Request r) {
        String mobile = r.p("Mobile").replaceAll("\\D", "");
        if (mobile.length() < 6) return fail("Enter a valid mobile number");
        if (userByMobile(mobile) == null && r.p("Role").equals("4")) return fail("No astrologer account for this number");
        String otp = String.format("%04d", random.nextInt(10000));
        otps.put(mobile, otp);
        System.out.println("[stub backend] OTP for " + r.p("CountryCode") + " " + mobile + ": " + otp);
        return done("OTP sent to " + mobile);
    }

    private Response verify(Request r) {
        String mobile = r.p("Mobile").replaceAll("\\D", "");
        String otp = otps.get(mobile);
        if (otp == null || !otp.equals(r.p("OTP").trim())) return fail("Invalid OTP");
        otps.remove(mobile);
        JsonObject u = userByMobile(mobile);
        if (u == null) {
            u = o("LedgerId", nextId++, "LedgerName", "", "Mobile", mobile, "CountryCode", r.p("CountryCode"), "CountryId", 1,
                    "RoleType", "5", "Gender", 0, "StateId", 0, "CityId", 0, "Address", "", "AddedDate", now());
            users.put(l(u, "LedgerId"), u);
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, l(u, "LedgerId"));
        u.addProperty("FCM", r.p("FCM"));
        JsonObject org = seed.getAsJsonObject("organization");
        String id = String.valueOf(l(u, "LedgerId"));
        boolean pro = s(u, "RoleType").equals("4");
        JsonObject data = o("AccessTokenApp", token, "Config_EmergancyModePrice", "0", "Config_SaleOnPrice", "0", "CurrentDateTime", now(),
                "GroupId", s(u, "RoleType"), "IsLedger", 1, "LedgerId", id, "LedgerName", s(u, "LedgerName"), "LoginId", id, "LoginName", mobile,
                "Message", "", "OrganizationId", s(org, "OrganizationId"), "OrganizationName", s(org, "OrganizationName"),
                "OrganizationTheme", s(org, "OrganizationTheme"), "Platform", r.p("Platform"), "RoleName", pro ? "Astrologer" : "User",
                "RoleType", s(u, "RoleType"), "UserName", mobile, "Mobile", mobile, "CountryCode", s(u, "CountryCode"),
                "CountryId", s(u, "CountryId"), "CountrySymbol", "₹", "Config", seed.getAsJsonObject("config"));
        return Response.ok(o("status", true, "message", "Logged in", "data", data));
    }

    private JsonObject userByMobile(String mobile) {
        return users.values().stream().filter(u -> s(u, "Mobile").equals(mobile)).findFirst().orElse(null);
    }

    // ----- people -----

    private List<JsonObject> professionals() {
        return users.values().stream().filter(u -> s(u, "RoleType").equals("4")).collect(Collectors.toList());
    }

    private List<JsonObject> services(JsonObject u) {
        List<JsonObject> list = new ArrayList<>();
        if (u != null && u.has("Service")) for (JsonElement e : u.getAsJsonArray("Service")) list.add(service(e.getAsJsonObject(), l(u, "LedgerId")));
        return list;
    }

    /** A priced service or item in the AstroListResponseDataService shape; fills in what the seed leaves out (in place, so state sticks). */
    private JsonObject service(JsonObject sv, long owner) {
        double rate = num(sv, "NetRate");
        Object[] defaults = {"ItemDescription", "", "ImagePath", "", "CategoryId", 0, "ParentCategoryId", 0, "LedgerId", owner,
                "LedgerPriceId", l(sv, "ItemId"), "Duration", 1, "IsAvaliable", 1, "CountryId", 1, "CountrySymbol", "₹",
                "SalePrice", money(rate), "MRP", money(rate), "TaxPercent", 0,
                "TaxLedgerId", l(seed.getAsJsonObject("tax"), "LedgerId"), "CouponId", 0};
        for (int i = 0; i < defaults.length; i += 2) if (!sv.has((String) defaults[i])) sv.add((String) defaults[i], Http.GSON.toJsonTree(defaults[i + 1]));
        if (!sv.has("CategoryName")) sv.addProperty("CategoryName", groupName(l(sv, "CategoryId")));
        if (!sv.has("ParentCategoryName")) sv.addProperty("ParentCategoryName", groupName(l(sv, "ParentCategoryId")));
        return sv;
    }

    private JsonObject findService(long itemId) {
        for (JsonObject u : professionals()) for (JsonObject sv : services(u)) if (l(sv, "ItemId") == itemId) return sv;
        for (JsonElement e : seed.getAsJsonArray("items")) if (l(e.getAsJsonObject(), "ItemId") == itemId) return service(e.getAsJsonObject(), 0);
        return null;
    }

    private String groupName(long id) {
        for (JsonElement e : seed.getAsJsonArray("groups")) if (l(e.getAsJsonObject(), "CommanGroupId") == id) return s(e.getAsJsonObject(), "GroupName");
        for (JsonElement e : seed.getAsJsonArray("categories")) if (l(e.getAsJsonObject(), "ProfileTypeValueId") == id) return s(e.getAsJsonObject(), "ProfileTypeValue");
        return "";
    }

    /** The names of the profile values whose ids the user's list holds, e.g. Languages [1, 2] -> "Hindi, English". */
    private List<JsonObject> values(JsonObject u, String key) {
        List<JsonObject> out = new ArrayList<>();
        if (u == null || !u.has(key)) return out;
        for (JsonElement id : u.getAsJsonArray(key)) {
            for (JsonElement t : seed.getAsJsonArray("profileTypes")) {
                for (JsonElement v : t.getAsJsonObject().getAsJsonArray("Values")) {
                    if (l(v.getAsJsonObject(), "ProfileTypeValueId") == id.getAsLong()) {
                        out.add(o("ProfileType", l(t.getAsJsonObject(), "ProfileType"), "ProfileTypeValueId", id.getAsLong(),
                                "ProfileTypeValue", s(v.getAsJsonObject(), "ProfileTypeValue")));
                    }
                }
            }
        }
        return out;
    }

    private String names(JsonObject u, String key) {
        return values(u, key).stream().map(v -> s(v, "ProfileTypeValue")).collect(Collectors.joining(", "));
    }

    private double rating(long professional) {
        return feedback.stream().filter(f -> l(f, "ProfessionalId") == professional).mapToDouble(f -> num(f, "Ratting")).average().orElse(0);
    }

    private long completed(long professional) {
        return orders.stream().filter(x -> l(x, "AssignLedgerId") == professional && l(x, "OrderComplete") == 1).count();
    }

    /** A professional as the lists show one (AstroListResponseData, AiChatRecommendedModelData). */
    private JsonObject card(JsonObject u) {
        long id = l(u, "LedgerId");
        return o("LedgerId", id, "LedgerName", s(u, "LedgerName"), "Tag", l(u, "Tag"), "TagValue", s(u, "TagValue"),
                "IsAvailable", String.valueOf(l(u, "Available")), "AI", l(u, "AI"), "MediaUrl", s(u, "MediaUrl"), "SmallMediaUrl", s(u, "MediaUrl"),
                "Expertise", names(u, "Expertise"), "ProfileCategory", names(u, "ProfileCategory"), "Experience", l(u, "Experience"),
                "ExperienceValue", l(u, "Experience") + " years", "Languages", names(u, "Languages"), "Verified", l(u, "Verified"),
                "Ratting", Math.round(rating(id) * 10) / 10.0, "Review", feedback.stream().filter(f -> l(f, "ProfessionalId") == id).count(),
                "Orders", completed(id), "Talktime", String.valueOf(orders.stream().filter(x -> l(x, "AssignLedgerId") == id).mapToLong(x -> l(x, "Durration")).sum()),
                "Service", a(services(u)));
    }

    private JsonObject common(JsonObject v, long ledgerId) {
        return o("AddedBy", "1", "AddedDate", now(), "ProfileType", l(v, "ProfileType"), "ProfileTypeValueId", l(v, "ProfileTypeValueId"),
                "ProfileTypeValue", s(v, "ProfileTypeValue"), "ProfileTypeValueIcon", "", "CategoryId", l(v, "ProfileTypeValueId"),
                "Id", l(v, "ProfileTypeValueId"), "IsAllow", 1, "LedgerId", ledgerId, "RecordStatus", "Active", "UpdatedBy", "1", "UpdatedDate", now());
    }

    /** ledger_profile: ProfileDetailsModelData. */
    private JsonObject profileDetails(JsonObject u) {
        long id = l(u, "LedgerId");
        JsonObject card = card(u);
        Map<String, String> lists = Map.of("Experties", "Expertise", "Languages", "Languages", "PracticeArea", "PracticeArea",
                "Category", "Category", "ProfileCategory", "ProfileCategory");
        JsonObject d = o("AccountStatus", 1, "AddedBy", "1", "AddedDate", s(u, "AddedDate"), "AddedDatePro", s(u, "AddedDate"),
                "AliasName", s(u, "AliasName"), "AlternateMobile", s(u, "AlternateMobile"), "Address", s(u, "Address"), "Available", l(u, "Available"),
                "BarCouncilID", s(u, "BarCouncilID"), "CityId", l(u, "CityId"), "AI", l(u, "AI"), "CountryCode", s(u, "CountryCode"),
                "CountryId", l(u, "CountryId"), "EmergancyMode", 0, "Experience", l(u, "Experience"), "ExperienceValue", card.get("ExperienceValue"),
                "Gender", l(u, "Gender"), "GroupId", l(u, "RoleType"), "IsPasswordChangeNeeded", 0, "LedgerId", id, "LedgerName", s(u, "LedgerName"),
                "LoginId", id, "LoginName", s(u, "Mobile"), "LoginStatus", "1", "Mobile", s(u, "Mobile"),
                "OrganizationId", l(seed.getAsJsonObject("organization"), "OrganizationId"),
                "Feedback", a(feedback.stream().filter(f -> l(f, "ProfessionalId") == id).collect(Collectors.toList())),
                "MediaUrl", s(u, "MediaUrl"), "SmallMediaUrl", s(u, "MediaUrl"), "RecordStatus", "Active",
                "RoleName", s(u, "RoleType").equals("4") ? "Astrologer" : "User", "RoleType", l(u, "RoleType"), "StateId", l(u, "StateId"),
                "Tag", l(u, "Tag"), "UpdatedBy", "1", "UpdatedDate", now(), "UpdatedDatePro", now(), "UserName", s(u, "Mobile"),
                "Verified", l(u, "Verified"), "Orders", String.valueOf(card.get("Orders")), "Ratting", card.get("Ratting"),
                "Review", String.valueOf(card.get("Review")), "Talktime", card.get("Talktime"), "IsMobileVerify", 1,
                "CustomerCare", seed.getAsJsonObject("customerCare"), "Service", card.get("Service"));
        lists.forEach((out, key) -> d.add(out, a(values(u, key).stream().map(v -> common(v, id)).collect(Collectors.toList()))));
        return d;
    }

    private Response updateProfile(Request r, JsonObject me) {
        if (r.p("Name").isBlank()) return fail("Enter your name");
        me.addProperty("LedgerName", r.p("Name").trim());
        for (String key : List.of("Gender", "CountryId", "StateId", "CityId")) if (r.n(key, -1) >= 0) me.addProperty(key, r.n(key, 0));
        for (String key : List.of("Address", "AlternateMobile")) if (r.params.containsKey(key)) me.addProperty(key, r.p(key));
        if (r.p("Status").equals("update_lawyer")) {
            if (r.params.containsKey("BarCouncilID")) me.addProperty("BarCouncilID", r.p("BarCouncilID"));
            if (r.n("Experience", -1) >= 0) me.addProperty("Experience", r.n("Experience", 0));
            Map<String, String> arrays = Map.of("Languages", "Languages", "Expertise", "Expertise", "PracticeAreas", "PracticeArea", "Category", "Category");
            arrays.forEach((param, key) -> {
                if (!r.params.containsKey(param)) return;
                JsonArray ids = new JsonArray();
                for (String part : r.p(param).replaceAll("[\\[\\]\" ]", "").split(",")) if (part.matches("\\d+")) ids.add(Long.parseLong(part));
                me.add(key, ids);
            });
        }
        return done("Profile updated");
    }

    private Response defaults() {
        List<JsonObject> groups = filter(seed.getAsJsonArray("groups"), g -> true).stream().map(g -> o("AddedBy", "1", "AddedDate", now(),
                "AddedDatePro", now(), "AliasName", s(g, "GroupName"), "CommanGroupId", l(g, "CommanGroupId"), "GroupIcon", "",
                "GroupName", s(g, "GroupName"), "GroupType", l(g, "GroupType"), "IsAllow", 1, "OrganizationId", 1,
                "ParentCommanGroupId", l(g, "ParentCommanGroupId"), "ParentGroupName", groupName(l(g, "ParentCommanGroupId")),
                "RecordStatus", "Active", "UpdatedBy", "1", "UpdatedDate", now(), "UpdatedDatePro", now())).collect(Collectors.toList());
        List<JsonObject> types = new ArrayList<>();
        for (JsonElement t : seed.getAsJsonArray("profileTypes")) {
            JsonObject type = t.getAsJsonObject();
            List<JsonObject> values = new ArrayList<>();
            int order = 1;
            for (JsonElement v : type.getAsJsonArray("Values")) {
                values.add(o("AddedBy", "1", "AddedDate", now(), "IsAllow", 1, "Order", order++, "OrganizationId", 1,
                        "ProfileTypeId", l(type, "ProfileType"), "ProfileTypeValue", s(v.getAsJsonObject(), "ProfileTypeValue"), "ProfileTypeValueIcon", "",
                        "ProfileTypeValueId", l(v.getAsJsonObject(), "ProfileTypeValueId"), "RecordStatus", "Active", "UpdatedBy", "1", "UpdatedDate", now()));
            }
            // the edit screen's section of this list: 8 languages, 9 expertise, 10 practice areas
            types.add(o("ProfileType", l(type, "ProfileType") + 7, "IsAllow", 1, "Values", a(values)));
        }
        return Response.ok(o("status", true, "message", "", "data", o("LawyerCategory", a(groups), "Profile", a(types))));
    }

    // ----- birth profiles -----

    private Response profileList(long id) {
        return list(profiles.stream().filter(p -> l(p, "LedgerId") == id).collect(Collectors.toList()), this::birthProfile);
    }

    private JsonObject birthProfile(JsonObject p) {
        JsonObject out = p.deepCopy();
        for (String key : List.of("AddedBy", "UpdatedBy")) out.addProperty(key, "1");
        for (String key : List.of("AddedDate", "UpdatedDate")) if (!out.has(key)) out.addProperty(key, now());
        out.addProperty("OrganizationId", 1);
        out.addProperty("RecordStatus", "Active");
        return out;
    }

    /** The profile sheet sends the date and time as it shows them (dd-MM-yyyy, hh:mm a); the list gives yyyy-MM-dd and HH:mm:ss. */
    private static final DateTimeFormatter SHOWN_DATE = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    private static final DateTimeFormatter SHOWN_TIME = new java.time.format.DateTimeFormatterBuilder().parseCaseInsensitive()
            .appendPattern("hh:mm a").toFormatter(java.util.Locale.ENGLISH);

    private Response addProfile(Request r, long id) {
        String birthDate, birthTime;
        try {
            String date = r.p("BirthDate").trim(), time = r.p("BirthTime").trim();
            birthDate = (date.matches("\\d{2}-\\d{2}-\\d{4}") ? LocalDate.parse(date, SHOWN_DATE) : LocalDate.parse(date)).toString();
            birthTime = (time.matches("(?i).*[ap]m") ? LocalTime.parse(time, SHOWN_TIME) : LocalTime.parse(time))
                    .format(DateTimeFormatter.ofPattern("HH:mm:ss"));
        } catch (DateTimeParseException e) {
            return fail("Enter the date (dd-MM-yyyy) and time (hh:mm AM) of birth");
        }
        if (r.p("FirstName").isBlank()) return fail("Enter a first name");
        long infoId = r.n("LedgerInfoId", 0);
        JsonObject p = profiles.stream().filter(x -> l(x, "LedgerInfoId") == infoId && l(x, "LedgerId") == id).findFirst().orElse(null);
        if (p == null) {
            if (infoId > 0) return fail("No such profile");
            p = o("LedgerInfoId", nextId++, "LedgerId", id, "AddedDate", now());
            profiles.add(p);
        }
        for (String key : List.of("FirstName", "LastName", "BirthPlace", "BirthPlaceLat", "BirthPlaceLon", "Gender")) {
            p.addProperty(key, r.p(key).trim());
        }
        p.addProperty("BirthDate", birthDate);
        p.addProperty("BirthTime", birthTime);
        p.addProperty("UpdatedDate", now());
        return profileList(id);
    }

    // ----- wallet -----

    double balance(long id) {
        return transactions.stream().filter(t -> l(t, "LedgerId") == id)
                .mapToDouble(t -> s(t, "AmountType").equals("Cr") ? num(t, "Amount") : -num(t, "Amount")).sum();
    }

    private void transact(long ledger, double amount, String type, String item, String remark, long order, int voucherType, String date) {
        JsonObject u = users.get(ledger);
        transactions.add(o("Amount", money(amount), "AmountType", type, "ItemName", item, "LedgerId", ledger,
                "LedgerName", u == null ? "" : s(u, "LedgerName"), "OrderId", order, "Remark", remark, "VoucherDate", date,
                "VoucherType", voucherType, "VoucherId", transactions.size() + 1, "AddedDate", date, "UpdatedDate", date));
    }

    /** Wallet / FetchBalanceBeforeOrderData: how many minutes the balance buys at this rate. */
    private JsonObject availability(long id, double rate, long itemId) {
        double balance = balance(id);
        long slot = l(seed, "minimumSlotMinutes");
        long minutes = rate > 0 ? (long) Math.floor(balance / rate) : 999;
        return o("AmountAddForAvilablity", money(Math.max(0, rate * slot - balance)), "AvilableMinutes", minutes,
                "AvilableSeconds", rate > 0 ? (long) Math.floor(balance * 60 / rate) : 999 * 60, "Duration", 1, "DurationType", 1,
                "FinalBalance", money(balance), "IsAvilable", minutes >= slot ? 1 : 0, "ItemId", itemId, "MinimumSlot", slot,
                "MinimumSlotPrice", money(rate * slot), "SalePrice", money(rate));
    }

    private Response plans(long id) {
        JsonObject config = seed.getAsJsonObject("eventConfig");
        List<JsonObject> all = filter(seed.getAsJsonArray("plans"), p -> true).stream().map(this::plan).collect(Collectors.toList());
        List<JsonObject> mine = all.stream().filter(p -> l(p, "NoOfTimes") == 0
                || planUses.getOrDefault(id + ":" + l(p, "PlanDiscountId"), 0) < l(p, "NoOfTimes")).collect(Collectors.toList());
        return Response.ok(o("status", true, "message", "", "data", o("AllPlans", a(all), "Plans", a(mine), "Tax", seed.getAsJsonObject("tax"),
                "Config", o("Event_Purchase", l(config, "Event_Purchase"), "Event_Purchase_Big", l(config, "Event_Purchase_Big"),
                        "Event_Purchase_Amount_Percent", num(config, "Event_Purchase_Amount_Percent")),
                "PaymentGetway", gateway(id))));
    }

    /** The seed's payment gateway, with a user's own PaymentGetwayType (1 Razorpay, 2 PayU) when the seed gives one. */
    private JsonObject gateway(long id) {
        JsonObject gateway = seed.getAsJsonObject("paymentGateway").deepCopy();
        if (users.get(id).has("PaymentGetwayType")) gateway.add("PaymentGetwayType", users.get(id).get("PaymentGetwayType"));
        return gateway;
    }

    /** RechargePlan: DiscountType 1 is a flat bonus, 2 a bonus in percent of the amount; the bonus is credited on top. */
    private JsonObject plan(JsonObject p) {
        long amount = l(p, "PlanAmount");
        long bonus = l(p, "DiscountType") == 1 ? l(p, "DiscountValue") : l(p, "DiscountType") == 2 ? amount * l(p, "DiscountValue") / 100 : 0;
        return o("AddedBy", "1", "AddedDate", now(), "IsAllow", 1, "IsRecommended", l(p, "IsRecommended"), "Order", l(p, "Order"),
                "OrganizationId", 1, "PlanAmount", amount, "PlanId", l(p, "PlanId"), "PlanName", amount, "PlanDiscountId", l(p, "PlanDiscountId"),
                "NoOfTimes", l(p, "NoOfTimes"), "PlanType", "1", "RecordStatus", "Active", "UpdatedBy", "1", "UpdatedDate", now(),
                "FinalDiscountAmount", bonus, "FinalDiscountPercent", amount == 0 ? 0 : bonus * 100 / amount, "PlanFinalAmount", amount + bonus,
                "DiscountType", l(p, "DiscountType"), "DiscountValue", l(p, "DiscountValue"));
    }

    private Response rechargeInit(Request r, JsonObject me) {
        long id = l(me, "LedgerId");
        double amount = r.d("Amount", 0);
        if (amount <= 0) return fail("Enter an amount");
        long discountId = r.n("PlanDiscountId", 0);
        JsonObject plan = discountId <= 0 ? null : filter(seed.getAsJsonArray("plans"), p -> true).stream().map(this::plan)
                .filter(p -> l(p, "PlanDiscountId") == discountId).findFirst().orElse(null);
        if (plan != null && l(plan, "NoOfTimes") > 0 && planUses.getOrDefault(id + ":" + discountId, 0) >= l(plan, "NoOfTimes")) {
            return fail("This offer has been used already");
        }
        double tax = amount - amount / (1 + r.d("Charge", 0) / 100); // Amount is the total that the app shows, with its tax (Charge, in percent)
        String payOrderId = "order_stub_" + nextId++;
        recharges.put(payOrderId, o("LedgerId", id, "Amount", amount - tax, "Bonus", plan == null ? 0 : l(plan, "FinalDiscountAmount"),
                "PlanDiscountId", discountId, "Paid", false));
        return Response.ok(o("status", true, "message", "Order created", "data", o("PayOrderId", payOrderId, "Amount", money(amount),
                "OrganizationId", s(seed.getAsJsonObject("organization"), "OrganizationId")),
                "notes", o("LedgerId", String.valueOf(id), "LoginId", String.valueOf(id), "Mobile", s(me, "Mobile"))));
    }

    private Response rechargeDone(Request r, long id) {
        JsonObject order = recharges.get(r.p("PayOrderId"));
        if (order == null || l(order, "LedgerId") != id) return fail("No such payment order");
        if (order.get("Paid").getAsBoolean()) return fail("This payment was processed already");
        // the app reports a PayU payment by its order id alone: PayU's own notice (payu_notify) names the payment
        String payment = l(gateway(id), "PaymentGetwayType") == 2 ? s(order, "PayUPaymentId") : r.p("PayPaymentId");
        if (payment.isBlank() || payment.equals("null")) return fail("The payment did not go through");
        order.addProperty("Paid", true);
        transact(id, num(order, "Amount"), "Cr", "Wallet recharge", payment, 0, 1, now());
        if (num(order, "Bonus") > 0) transact(id, num(order, "Bonus"), "Cr", "Recharge bonus", r.p("PayOrderId"), 0, 1, now());
        planUses.merge(id + ":" + l(order, "PlanDiscountId"), 1, Integer::sum);
        return done("Recharge successful");
    }

    // ----- orders -----

    /** An appointment date as the app sends it, as yyyy-MM-dd; null when it is none ("null"). */
    private static String appDate(String text) {
        try {
            return LocalDate.parse(text, APP_DATE).toString();
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    private static boolean party(JsonObject order, long id) {
        return l(order, "LedgerId") == id || l(order, "AssignLedgerId") == id;
    }

    private static boolean isConsultation(JsonObject order) {
        long group = l(order, "GroupType");
        return group == 3 || group == 4;
    }

    /** An appointment can be joined from its slot's start to its end, until it is completed (AssignStatus 3). */
    private static boolean joinable(JsonObject order) {
        String now = LocalDateTime.now().format(DATE_TIME), day = s(order, "AppointmentDate") + " ";
        return l(order, "AssignStatus") < 3 && (day + s(order, "StartTime")).compareTo(now) <= 0 && (day + s(order, "EndTime")).compareTo(now) > 0;
    }

    /** The order with this order id (or appointment id) that the caller takes part in. */
    JsonObject order(long orderId, long caller) {
        return orders.stream().filter(x -> (l(x, "OrderId") == orderId || l(x, "AppointmentId") == orderId) && party(x, caller)).findFirst().orElse(null);
    }

    JsonObject orderForRoom(long roomId) {
        return orders.stream().filter(x -> l(x, "ChatRoomId") == roomId).findFirst().orElse(null);
    }

    private Response placeOrder(Request r, JsonObject me) {
        long id = l(me, "LedgerId");
        long itemId = r.n("ItemId", -1);
        try {
            JsonObject object = JsonParser.parseString(r.p("ServiceObject")).getAsJsonObject();
            if (object.has("ItemId")) itemId = l(object, "ItemId");
        } catch (RuntimeException ignored) {
            // no service object: the ItemId parameter names the service
        }
        JsonObject sv = findService(itemId);
        if (sv == null) return fail("No such service");
        long group = l(sv, "GroupType");
        long professional = l(sv, "LedgerId") != 0 ? l(sv, "LedgerId") : r.n("AssignLedgerId", 0);
        JsonObject pro = users.get(professional);
        double rate = num(sv, "NetRate");
        if (pro != null && l(pro, "AI") == 1 && freeChatDue(me) && coupon(r) == FREE_CHAT_COUPON) rate = 0; // the free first chat
        boolean consultation = group == 3 || group == 4;
        double price = consultation ? 0 : group == 6 ? rate : rate * Math.max(1, l(sv, "Duration")); // an appointment's rate is for its slot
        if (group == 6 && (appDate(r.p("AppointmentDate")) == null || !r.p("StartTime").matches("\\d{2}:\\d{2}(:\\d{2})?"))) {
            return fail("Pick a slot for the appointment first");
        }
        if (consultation) {
            if (pro == null || l(pro, "Available") != 1 || l(sv, "IsAvaliable") != 1) return fail("The astrologer is not available now");
            if (l(availability(id, rate, itemId), "IsAvilable") != 1) {
                return fail("Add ₹" + money(rate * l(seed, "minimumSlotMinutes") - balance(id)) + " to talk for at least "
                        + l(seed, "minimumSlotMinutes") + " minutes");
            }
            if (orders.stream().anyMatch(x -> l(x, "LedgerId") == id && l(x, "OrderComplete") == 0 && l(x, "AssignStatus") < 2 && isConsultation(x))) {
                return fail("You already have a consultation going on");
            }
        } else if (balance(id) < price) {
            return fail("Add ₹" + money(price - balance(id)) + " to your wallet to buy this");
        }
        long orderId = nextId++;
        LocalDateTime now = LocalDateTime.now();
        String date = appDate(r.p("AppointmentDate")) != null ? appDate(r.p("AppointmentDate")) : now.toLocalDate().toString();
        String start = r.p("StartTime").matches("\\d{2}:\\d{2}(:\\d{2})?") ? r.p("StartTime") : now.format(TIME);
        String end = r.p("EndTime").matches("\\d{2}:\\d{2}(:\\d{2})?") ? r.p("EndTime")
                : LocalTime.parse(start).plusMinutes(group == 6 ? Math.max(1, l(sv, "Duration")) : 0).format(TIME);
        if (group == 6 && orders.stream().anyMatch(x -> l(x, "AssignLedgerId") == professional && l(x, "GroupType") == 6 && l(x, "AssignStatus") < 3
                && s(x, "AppointmentDate").equals(date) && s(x, "StartTime").compareTo(end) < 0 && s(x, "EndTime").compareTo(start) > 0)) {
            return fail("This slot has been booked already. Please pick another one");
        }
        boolean ai = pro != null && l(pro, "AI") == 1;
        JsonObject order = o("OrderId", orderId, "OrderNo", 100000 + orderId, "AppointmentId", orderId, "OrderDetailId", orderId,
                "ChatRoomId", orderId, "LedgerId", id, "AssignLedgerId", professional, "ItemId", itemId, "ItemName", s(sv, "ItemName"),
                "GroupType", group, "CommanGroupType", group, "Rate", money(rate), "RateDuration", 1, "RateType", 1,
                "AssignStatus", 0, "NotificationStatus", ai ? 1 : 0, "NotificationActionBy", ai ? 1 : 0,
                "OrderComplete", consultation || group == 6 ? 0 : 1, "OrderDate", now.format(DATE_TIME), "AssignDate", date,
                "AppointmentDate", date, "StartTime", start, "EndTime", end, "Durration", 0, "FinalAmount", String.valueOf(money(price)),
                "LedgerInfoId", r.n("LedgerInfoId", 0), "AI", ai ? 1 : 0, "CallServiceType", group == 3 ? 2 : 0,
                "AppointmentDescription", r.p("Description").equals("null") ? "" : r.p("Description"),
                "AddedDate", now.format(DATE_TIME), "UpdatedDate", now.format(DATE_TIME));
        if (ai) order.addProperty("AcceptedAt", System.currentTimeMillis());
        order.addProperty("CategoryId", l(sv, "CategoryId"));
        if (group == 6) order.addProperty("Durration", r.n("Durration", l(sv, "Duration"))); // the slot's minutes (the call timer)
        orders.add(order);
        if (price > 0) {
            transact(id, price, "Dr", s(sv, "ItemName"), "Order " + l(order, "OrderNo"), orderId, 2, now());
            if (group == 5 && pro != null) transact(professional, price, "Cr", s(sv, "ItemName"), "Gift from " + s(me, "LedgerName"), orderId, 2, now());
        }
        return Response.ok(o("status", true, "message", "Order placed", "data", o("Attempts", 0, "CountryId", s(sv, "CountryId"),
                "CurrentDateTime", now(), "FinalAmount", String.valueOf(money(price)), "IsAllow", 1, "LedgerId", id, "OrderDate", s(order, "OrderDate"),
                "OrderId", orderId, "AppointmentId", orderId, "OrderNo", l(order, "OrderNo"), "OrderStaus", String.valueOf(l(order, "AssignStatus")),
                "OrganizationId", 1, "VoucherId", transactions.size())));
    }

    /** The coupon of the first AI chat, free for a client whose seed record has FreeChat 1 until they order anything. */
    static final long FREE_CHAT_COUPON = 7;

    private boolean freeChatDue(JsonObject me) {
        return me != null && l(me, "FreeChat") == 1 && orders.stream().noneMatch(x -> l(x, "LedgerId") == l(me, "LedgerId"));
    }

    /** available_professional_ai: while the free chat is due, the AI's services carry its coupon, at net rate 0 with the rate as the sale price. */
    private JsonObject freeChat(JsonObject me, JsonObject card) {
        if (!freeChatDue(me)) return card;
        JsonObject offer = card.deepCopy();
        for (JsonElement e : offer.getAsJsonArray("Service")) {
            JsonObject sv = e.getAsJsonObject();
            sv.addProperty("SalePrice", num(sv, "NetRate"));
            sv.addProperty("NetRate", 0);
            sv.addProperty("CouponId", FREE_CHAT_COUPON);
        }
        return offer;
    }

    /** The coupon of the service object that the app sends with an order (0 without one). */
    private static long coupon(Request r) {
        try {
            return l(JsonParser.parseString(r.p("ServiceObject")).getAsJsonObject(), "CouponId");
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** AssignStatus: 0 waiting, 1 accepted (billing starts), 2 completed, 3 rejected, missed or cancelled; an appointment as its card reads it: 2 in progress, 3 completed. */
    private void setStatus(JsonObject order, long status) {
        order.addProperty("AssignStatus", status);
        if (status == 1) order.addProperty("AcceptedAt", System.currentTimeMillis());
        order.addProperty("UpdatedDate", now());
    }

    /** order_device_notify: NotifyStatus 1 accept, 2 reject, 3 missed; NotifyStatusFor names who acted, 1 astrologer or 2 user (else the caller's role). */
    private Response notifyOrder(Request r, JsonObject me) {
        long id = l(me, "LedgerId");
        JsonObject order = order(r.n("OrderId", -1), id);
        long status = r.n("NotifyStatus", -1);
        if (order == null) return fail("No such order");
        if (status < 1 || status > 3) return fail("Unknown action");
        if (l(order, "AssignStatus") >= 2) return fail("This order is closed");
        order.addProperty("NotificationStatus", status);
        long actor = r.n("NotifyStatusFor", 0);
        order.addProperty("NotificationActionBy", actor == 1 || actor == 2 ? actor : s(me, "RoleType").equals("4") ? 1 : 2);
        if (status == 1 && l(order, "LedgerId") == id) setStatus(order, 1);
        else if (status == 1 && !order.has("AcceptedAt")) order.addProperty("AcceptedAt", System.currentTimeMillis());
        if (status > 1) setStatus(order, 3);
        order.addProperty("UpdatedDate", now());
        return Response.ok(o("status", true, "message", status == 1 ? "Accepted" : status == 2 ? "Rejected" : "Missed", "data", orderJson(order)));
    }

    /** appointment_complete: bills the started minutes since acceptance (at most the balance), pays the astrologer, closes the room. */
    private Response complete(Request r, JsonObject me) {
        long id = l(me, "LedgerId");
        JsonObject order = order(r.n("OrderId", -1), id);
        if (order == null) order = order(r.n("AppointmentId", -1), id);
        if (order == null) return fail("No such order");
        if (l(order, "OrderComplete") == 1) return done(l(order, "GroupType") == 5 ? "Your gift has been sent"
                : l(order, "GroupType") < 3 ? "Your order has been placed" : "The consultation has ended already");
        long client = l(order, "LedgerId"), professional = l(order, "AssignLedgerId");
        double charge;
        if (isConsultation(order)) {
            long minutes = order.has("AcceptedAt") ? Math.max(1, (System.currentTimeMillis() - l(order, "AcceptedAt") + 59_999) / 60_000) : 0;
            charge = Math.min(minutes * num(order, "Rate"), Math.max(0, balance(client)));
            order.addProperty("Durration", minutes);
            order.addProperty("FinalAmount", String.valueOf(money(charge)));
            if (charge > 0) transact(client, charge, "Dr", s(order, "ItemName") + " with " + name(professional), minutes + " min", l(order, "OrderId"), 2, now());
        } else {
            charge = Double.parseDouble(s(order, "FinalAmount"));
        }
        if (charge > 0) transact(professional, charge, "Cr", s(order, "ItemName") + " with " + name(client), "Order " + l(order, "OrderNo"), l(order, "OrderId"), 2, now());
        order.addProperty("OrderComplete", 1);
        order.addProperty("OrderEndDate", now());
        order.addProperty("EndedByStatus", id == client ? "User" : "Astrologer");
        order.addProperty("AppointmentStatus2", "Completed");
        if (!r.p("LastMessage").isBlank()) order.addProperty("Remark", r.p("LastMessage"));
        setStatus(order, l(order, "GroupType") == 6 ? 3 : 2);
        return done("Consultation completed");
    }

    private String name(long id) {
        JsonObject u = users.get(id);
        return u == null ? "" : s(u, "LedgerName");
    }

    /** One order in the union of the shapes that read it (CurrentOrderModelData, OrderRequestModelData, AppointmentBookedModelModelData, AppointmentListModelData, OrderHistoryModelData). */
    private JsonObject orderJson(JsonObject x) {
        JsonObject out = x.deepCopy();
        JsonObject client = users.get(l(x, "LedgerId")), pro = users.get(l(x, "AssignLedgerId"));
        long status = l(x, "AssignStatus");
        Object[] more = {"AddedBy", "1", "AddedDatePro", s(x, "AddedDate"), "UpdatedBy", "1", "UpdatedDatePro", s(x, "UpdatedDate"),
                "AppointmentCategoryId", 0, "AppointmentCityId", 0, "AppointmentCountryId", 1, "AppointmentStateId", 0, "AppointmentToken", "",
                "AssignLedgerName", name(l(x, "AssignLedgerId")), "ClientLedgerName", name(l(x, "LedgerId")), "ClientName", name(l(x, "LedgerId")),
                "ClientProfilePhoto", client == null ? "" : s(client, "MediaUrl"), "ProfessionalName", name(l(x, "AssignLedgerId")),
                "ProfessionalProfilePhoto", pro == null ? "" : s(pro, "MediaUrl"),
                "AssignStatusDescription", new String[]{"Waiting", "Accepted", "Completed", "Closed"}[(int) Math.min(3, Math.max(0, status))],
                "Commission", 0, "CommissionAmount", 0, "IsAllow", 1, "IsAppointmentEnable", joinable(x) ? 1 : 0, "MinutesCapping", 0,
                "CallServiceId", 0, "OrganizationId", 1, "RecordStatus", "Active", "Remark", s(x, "Remark"), "VerifyDateTime", "",
                "VerifyLoginId", 0, "WaitTime", 120, "OrderEndDate", s(x, "OrderEndDate"), "AssignLedgerTransferCommission", "0",
                "OderCancelRemark", status == 3 && l(x, "OrderComplete") == 0 ? "Not accepted" : "",
                "AppointmentStatus2", l(x, "OrderComplete") == 1 ? "Completed" : status == 3 ? "Cancelled" : "Pending", "EndedByStatus", l(x, "OrderComplete") == 1 ? "User" : ""};
        for (int i = 0; i < more.length; i += 2) if (!out.has((String) more[i])) out.add((String) more[i], Http.GSON.toJsonTree(more[i + 1]));
        out.remove("AcceptedAt");
        return out;
    }

    /** ChatRoomData / ChatHistoryModelData, seen from the caller: the room carries the other party's name and picture. */
    private JsonObject room(JsonObject x, long caller) {
        long other = l(x, "LedgerId") == caller ? l(x, "AssignLedgerId") : l(x, "LedgerId");
        JsonObject u = users.get(other);
        List<JsonObject> said = chat.getOrDefault(l(x, "ChatRoomId"), List.of());
        return o("ChatRoomId", l(x, "ChatRoomId"), "ChatRoomLedger", name(other), "ChatRoomLedgerId", String.valueOf(other),
                "ChatRoomName", s(x, "ItemName") + " with " + name(other), "OrganizationId", 1, "MediaUrl", u == null ? "" : s(u, "MediaUrl"),
                "SmallMediaUrl", u == null ? "" : s(u, "MediaUrl"), "AddedDate", s(x, "AddedDate"), "UpdatedDate", s(x, "UpdatedDate"),
                "LastMessage", said.isEmpty() ? "" : s(said.get(said.size() - 1), "MessageText"), "AI", l(x, "AI"),
                "Service", a(services(users.get(l(x, "AssignLedgerId")))));
    }

    private Response chatRoom(JsonObject x, long caller) {
        JsonObject profile = profiles.stream().filter(p -> l(p, "LedgerInfoId") == l(x, "LedgerInfoId")).findFirst()
                .orElse(profiles.stream().filter(p -> l(p, "LedgerId") == l(x, "LedgerId")).findFirst()
                        .orElse(o("LedgerInfoId", 0, "LedgerId", l(x, "LedgerId"), "FirstName", name(l(x, "LedgerId")), "LastName", "",
                                "Gender", "", "BirthDate", "", "BirthTime", "", "BirthPlace", "", "BirthPlaceLat", "", "BirthPlaceLon", "")));
        String channel = "order-" + l(x, "OrderId");
        return Response.ok(o("status", true, "message", "", "data", a(List.of(room(x, caller))),
                "dataCall", o("AppId", s(seed, "agoraAppId"), "ChannelId", channel, "ChannelName", channel, "TokenUser", "stub-" + channel + "-" + caller),
                "wallet", a(List.of(availability(l(x, "LedgerId"), num(x, "Rate"), l(x, "ItemId")))),
                "ChatRoomConfig", seed.getAsJsonObject("chatRoomConfig"), "LedgerInfoProfile", birthProfile(profile),
                "Service", a(services(users.get(l(x, "AssignLedgerId"))))));
    }

    /** The code that lf_login issued for this mobile and lf_verify has not used yet (for tests), or null. */
    synchronized String otp(String mobile) {
        return otps.get(mobile.replaceAll("\\D", ""));
    }

    synchronized String pushToken(String mobile) {
        JsonObject u = userByMobile(mobile.replaceAll("\\D", ""));
        return u == null || !u.has("FCM") ? null : s(u, "FCM");
    }

    // ----- chat rooms (for the chat server) -----

    synchronized List<JsonObject> messages(long roomId) {
        return new ArrayList<>(chat.getOrDefault(roomId, List.of()));
    }

    synchronized void addMessage(long roomId, JsonObject message) {
        chat.computeIfAbsent(roomId, k -> new ArrayList<>()).add(message);
        JsonObject order = orderForRoom(roomId);
        if (order != null) order.addProperty("UpdatedDate", now());
    }

    /** Marks a message of the room with a record status ("D": deleted); returns it, or null. */
    synchronized JsonObject markMessage(long roomId, String id, String status) {
        for (JsonObject m : chat.getOrDefault(roomId, List.of())) {
            if (s(m, "_id").equals(id)) {
                m.addProperty("RecordStatus", status);
                m.addProperty("UpdatedDate", now());
                return m.deepCopy();
            }
        }
        return null;
    }

    synchronized boolean member(long roomId, long ledgerId) {
        JsonObject order = orderForRoom(roomId);
        return order != null && party(order, ledgerId);
    }

    /** The AI astrologer of a room, or 0 when a person answers it. */
    synchronized long aiOf(long roomId) {
        JsonObject order = orderForRoom(roomId);
        return order != null && l(order, "AI") == 1 ? l(order, "AssignLedgerId") : 0;
    }

    // ----- lists and small shapes -----

    private Response slots(Request r) {
        LocalDate day;
        try {
            day = LocalDate.parse(r.p("AppointmentDate"), APP_DATE);
        } catch (DateTimeParseException e) {
            return fail("Pick a date");
        }
        long minutes = r.n("Duration", 30) > 0 ? r.n("Duration", 30) : 30;
        long professional = r.n("LedgerId", 0);
        JsonObject hours = seed.getAsJsonObject("workingHours");
        List<JsonObject> slots = new ArrayList<>();
        LocalDateTime now = LocalDateTime.now();
        for (LocalTime t = LocalTime.parse(s(hours, "start")); !t.plusMinutes(minutes).isAfter(LocalTime.parse(s(hours, "end"))); t = t.plusMinutes(minutes)) {
            LocalTime start = t, end = t.plusMinutes(minutes);
            // LedgerId 0 (booked from a category, no astrologer picked): the slots of the category's appointments
            boolean taken = orders.stream().anyMatch(x -> (professional == 0 ? l(x, "CategoryId") == r.n("CategoryId", -1) : l(x, "AssignLedgerId") == professional)
                    && l(x, "GroupType") == 6 && l(x, "AssignStatus") < 3
                    && s(x, "AppointmentDate").equals(day.toString())
                    && LocalTime.parse(s(x, "StartTime")).isBefore(end) && LocalTime.parse(s(x, "EndTime")).isAfter(start));
            boolean past = day.atTime(start).isBefore(now);
            slots.add(o("StartTime", start.format(TIME), "EndTime", end.format(TIME), "IsAvailable", taken || past ? 0 : 1));
        }
        return list(slots, x -> x);
    }

    private JsonArray banners(String location) {
        List<JsonObject> all = filter(seed.getAsJsonArray("banners"), b -> true);
        List<JsonObject> here = all.stream().filter(b -> s(b, "Location").equals(location)).collect(Collectors.toList());
        return a((here.isEmpty() ? all : here).stream().map(b -> o("BannerId", l(b, "BannerId"), "BannerImage", s(b, "BannerImage"))).collect(Collectors.toList()));
    }

    private JsonObject dashboard(JsonObject me) {
        long id = me == null ? -1 : l(me, "LedgerId");
        List<JsonObject> items = filter(seed.getAsJsonArray("items"), i -> true).stream().map(i -> service(i, 0)).collect(Collectors.toList());
        List<JsonObject> chatting = professionals().stream().filter(u -> services(u).stream().anyMatch(sv -> l(sv, "GroupType") == 4)).collect(Collectors.toList());
        // the home cards know chat and call buttons only (ServiceTypeLookup): they carry those services
        java.util.function.UnaryOperator<JsonObject> chatCard = c -> {
            c.add("Service", a(services(users.get(l(c, "LedgerId"))).stream().filter(Backend::isConsultation).collect(Collectors.toList())));
            return c;
        };
        JsonArray wallet = new JsonArray();
        if (me != null) {
            double credit = transactions.stream().filter(t -> l(t, "LedgerId") == id && s(t, "AmountType").equals("Cr")).mapToDouble(t -> num(t, "Amount")).sum();
            wallet.add(o("CreditAmount", Math.round(credit), "DebitAmount", Math.round(credit - balance(id)), "FinalBalance", Math.round(balance(id)),
                    "FreezeBalance", 0, "LedgerBalance", Math.round(balance(id)), "OpeningAmount", 0));
        }
        JsonObject config = seed.getAsJsonObject("config");
        return o("Banners", banners("1"), "Banners_2", banners("2"), "ServiceCategory", groups("ServiceCategory"),
                "PoojaCategory", groups("PoojaCategory"), "AppointmentCategory", groups("AppointmentCategory"),
                "FeaturedItems", a(items.stream().filter(i -> l(i, "Featured") == 1).collect(Collectors.toList())),
                "AndroidVersion", s(config, "AndroidVersion"), "IosVersion", s(config, "IosVersion"), "WalletDetail", wallet,
                "UpcommingAppointment", a(orders.stream().filter(x -> party(x, id) && l(x, "GroupType") == 6 && l(x, "AssignStatus") < 3)
                        .map(this::orderJson).collect(Collectors.toList())),
                "Services", a(me != null && s(me, "RoleType").equals("4") ? services(me) // an astrologer's own services, with their availability
                        : items.stream().filter(i -> l(i, "GroupType") != 5).collect(Collectors.toList())),
                "Professionals_Chat", a(chatting.stream().map(this::card).map(chatCard).collect(Collectors.toList())),
                "Professionals_Chat_horizontal", a(chatting.stream().filter(u -> l(u, "Available") == 1).map(this::card).map(chatCard).collect(Collectors.toList())),
                "ProfileCategory", a(filter(seed.getAsJsonArray("categories"), c -> true).stream().map(this::category).collect(Collectors.toList())),
                "Config", config);
    }

    /** Services (all fields text) with their SubCategories, for one dashboard section. */
    private JsonArray groups(String section) {
        List<JsonObject> all = filter(seed.getAsJsonArray("groups"), g -> true);
        return a(all.stream().filter(g -> s(g, "Section").equals(section)).map(g -> {
            JsonObject top = group(g);
            top.add("SubCategories", a(all.stream().filter(c -> l(c, "ParentCommanGroupId") == l(g, "CommanGroupId")).map(c -> {
                JsonObject sub = group(c);
                sub.addProperty("BannerImage", "");
                return sub;
            }).collect(Collectors.toList())));
            return top;
        }).collect(Collectors.toList()));
    }

    private JsonObject group(JsonObject g) {
        return o("AliasName", s(g, "GroupName"), "CommanGroupId", s(g, "CommanGroupId"), "GroupIcon", "", "GroupName", s(g, "GroupName"),
                "GroupType", s(g, "GroupType"), "IsAllow", "1", "OrganizationId", "1", "GroupDescription", s(g, "GroupDescription"),
                "ParentCommanGroupId", s(g, "ParentCommanGroupId"));
    }

    private JsonObject category(JsonObject c) {
        return o("AddedBy", "1", "AddedDate", now(), "IsAllow", 1, "Order", l(c, "Order"), "OrganizationId", 1, "ProfileTypeId", 3,
                "ProfileTypeValue", s(c, "ProfileTypeValue"), "ProfileTypeValueIcon", s(c, "ProfileTypeValueIcon"),
                "ProfileTypeValueId", l(c, "ProfileTypeValueId"), "RecordStatus", "Active", "UpdatedBy", "1", "UpdatedDate", now());
    }

    /** StateModelData / CityModelData: every field is text. */
    private JsonObject place(JsonObject p) {
        JsonObject out = o("AddedBy", "1", "AddedDate", now(), "IsAllow", "1", "RecordStatus", "Active", "UpdatedBy", "1", "UpdatedDate", now());
        for (Map.Entry<String, JsonElement> e : p.entrySet()) out.addProperty(e.getKey(), e.getValue().getAsString());
        return out;
    }

    private JsonObject faq(JsonObject f) {
        return o("AddedBy", "1", "AddedDate", now(), "Answer", s(f, "Answer"), "FaqsId", l(f, "FaqsId"), "Image", "", "IsAllow", 1,
                "Order", l(f, "Order"), "OrganizationId", 1, "Question", s(f, "Question"), "RecordStatus", "Active", "UpdatedBy", "1", "UpdatedDate", now());
    }

    private JsonObject message(JsonObject m) {
        return o("AddedBy", "1", "AddedDate", now(), "CategoryId", l(m, "CategoryId"), "DefaultMessageId", l(m, "DefaultMessageId"),
                "LedgerId", l(m, "LedgerId"), "Message", s(m, "Message"), "OrganizationId", 1, "RecordStatus", "Active", "UpdatedBy", "1", "UpdatedDate", now());
    }

    /** PayoutHistoryModelData: the payout is the amount less TDS and gateway fees. */
    private JsonObject payout(JsonObject p, JsonObject me) {
        double amount = num(p, "Amount"), tds = amount * num(p, "TdsPercent") / 100, fees = amount * num(p, "GetwayFeesPercent") / 100;
        LocalDate to = LocalDate.parse(s(p, "PayoutToDate"));
        return o("AddedBy", "1", "AddedDate", s(p, "PayoutToDate") + " 00:00:00", "Amount", amount, "BankAccountId", 1,
                "GetwayFeesAmount", money(fees), "GetwayFeesPercent", num(p, "GetwayFeesPercent"), "LedgerId", l(me, "LedgerId"),
                "LedgerName", s(me, "LedgerName"), "OrganizationId", 1, "PayOrderId", "", "PayPaymentId", "", "PaySignature", "",
                "PaymentBank", "", "PaymentCardId", "", "PaymentContact", s(me, "Mobile"), "PaymentCreatedAt", s(p, "PayoutToDate"),
                "PaymentEmail", "", "PaymentErrorCode", "", "PaymentGetwayId", 1, "PaymentInternational", 0, "PaymentMethod", s(p, "PaymentMethod"),
                "PaymentRemark", "", "PaymentStatus", s(p, "PaymentStatus"), "PaymentVPA", "", "PaymentWallet", "",
                "PayoutAmount", money(amount - tds - fees), "PayoutFromDate", s(p, "PayoutFromDate"), "PayoutId", l(p, "PayoutId"),
                "PayoutMonth", to.getMonthValue(), "PayoutNo", 500000 + l(p, "PayoutId"), "PayoutStatus", l(p, "PayoutStatus"),
                "PayoutToDate", s(p, "PayoutToDate"), "PayoutYear", to.getYear(), "RecordStatus", "Active", "TdsAmount", money(tds),
                "TdsPercent", num(p, "TdsPercent"), "UnmappedStatus", "", "UpdatedBy", "1", "UpdatedDate", s(p, "PayoutToDate"),
                "UserName", s(me, "Mobile"), "VoucherId", l(p, "PayoutId"));
    }

    private Response upload(Request r) {
        if (r.files.isEmpty()) return fail("Attach a file");
        String part = r.files.keySet().iterator().next();
        String name = "upload-" + nextId++ + "-" + r.fileNames.get(part).replaceAll("[^A-Za-z0-9._-]", "_");
        media.put(name, r.files.get(part));
        return Response.ok(o("status", true, "message", "Uploaded", "data", o("Media", base + "media/" + name,
                "MediaSmall", base + "media/" + name, "MediaType", r.n("MediaType", 1))));
    }

    /** TimeType: 1 today, 2 the last 7 days, 6 the last year, anything else all. */
    private static LocalDateTime since(long timeType) {
        LocalDate today = LocalDate.now();
        return timeType == 1 ? today.atStartOfDay() : timeType == 2 ? today.minusDays(7).atStartOfDay()
                : timeType == 6 ? today.minusYears(1).atStartOfDay() : LocalDateTime.of(1970, 1, 1, 0, 0);
    }

    private static List<JsonObject> filter(JsonArray array, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array) if (keep.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    private static Response list(List<JsonObject> items, java.util.function.Function<JsonObject, JsonObject> shape) {
        return Response.ok(o("status", true, "message", "", "data", a(items.stream().map(shape).collect(Collectors.toList()))));
    }

    private static Response done(String message) {
        return Response.ok(o("status", true, "message", message));
    }

    private static Response fail(String message) {
        return Response.ok(o("status", false, "message", message));
    }

    /** Money as a whole number when it is one (the models read some amounts as Int), else rounded to paise. */
    static Object money(double amount) {
        double rounded = Math.round(amount * 100) / 100.0;
        return rounded == Math.rint(rounded) ? (Object) (long) rounded : (Object) rounded;
    }

    static String now() {
        return LocalDateTime.now().format(DATE_TIME);
    }
}
