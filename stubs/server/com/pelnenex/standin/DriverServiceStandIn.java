// Stand-in for the driver service at UrlUtility.BASE_URL and for the directions service, on one
// port of 127.0.0.1. State lives in memory: the vehicle models, cities and bookings waiting for a
// driver come from a data folder (stubs/data), the drivers and trips from the requests. Run it by
// itself with: DriverServiceStandIn [data folder] [port].
package com.pelnenex.standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class DriverServiceStandIn {

    public static final String SERVICE_PATH = "/Driver.svc";
    public static final String DIRECTIONS_PATH = "/maps/api/directions/json";

    /** The trip stages in order; a trip takes only the one after its current stage. */
    static final List<String> STAGES = Arrays.asList("Confirmed", "Start", "ReachPickPoint", "WayToDelivery", "ReachDeliveryPoint", "Unload");
    private static final String[] BUTTON_NAMES = {"Start Trip", "Reached Pickup", "Loaded", "Reached Delivery", "Unloaded"};
    static final double BASE_FARE = 300;
    static final double FARE_PER_KM = 25;
    static final double WAITING_PER_MINUTE = 2;

    private static class Driver {
        String id, name, mobile, password, city, vehicle, latitude = "", longitude = "";
        boolean onDuty;
    }

    private static class Trip {
        JsonObject booking;
        String status = "Booked", driverId, amount = "0", rating, comments;
        final Set<String> rejectedBy = new HashSet<>();
        final Map<String, Long> stageTimes = new HashMap<>();
    }

    private final HttpServer server;
    private JsonArray vehicles, cities;
    private final Map<String, Driver> driversByMobile = new HashMap<>();
    private final Map<String, Trip> trips = new LinkedHashMap<>();

    public DriverServiceStandIn(File dataFolder, int port) throws IOException {
        load(dataFolder);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Drops every driver and trip and reads the data folder again. */
    public synchronized void load(File dataFolder) throws IOException {
        vehicles = read(new File(dataFolder, "vehicles.json")).getAsJsonArray();
        cities = read(new File(dataFolder, "cities.json")).getAsJsonArray();
        driversByMobile.clear();
        trips.clear();
        for (JsonElement booking : read(new File(dataFolder, "bookings.json")).getAsJsonArray()) {
            Trip trip = new Trip();
            trip.booking = booking.getAsJsonObject();
            trips.put(str(trip.booking, "CRN_Id"), trip);
        }
    }

    private static JsonElement read(File file) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + getPort() + SERVICE_PATH;
    }

    /**
     * Plain HTTP on the loopback address, while the real Directions API is reached over HTTPS on
     * Google's host under this same path.
     */
    public String directionsUrl() {
        return "http://127.0.0.1:" + getPort() + DIRECTIONS_PATH;
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        JsonObject answer;
        if (path.equals(DIRECTIONS_PATH)) {
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            // Only origin and destination are read, so a key, travel mode or waypoints change
            // nothing, where the real Directions API needs a key and follows the others.
            answer = Directions.answer(query.get("origin"), query.get("destination"));
        } else if (path.startsWith(SERVICE_PATH + "/")) {
            String endpoint = path.substring(SERVICE_PATH.length() + 1).replace("/", "");
            JsonObject request = new JsonObject();
            if (exchange.getRequestMethod().equals("POST")) {
                try (InputStream in = exchange.getRequestBody()) {
                    JsonElement body = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                    if (!body.isJsonObject()) {
                        throw new IllegalStateException();
                    }
                    request = body.getAsJsonObject();
                } catch (RuntimeException e) {
                    send(exchange, 400, "{}");
                    return;
                }
            }
            answer = answer(endpoint, request);
        } else {
            answer = null;
        }
        if (answer == null) {
            send(exchange, 404, "{}");
        } else {
            send(exchange, 200, new Gson().toJson(answer));
        }
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                query.put(pair.substring(0, equals), URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    /** The answer of one endpoint, or null for an unknown one. */
    private JsonObject answer(String endpoint, JsonObject request) {
        switch (endpoint) {
            case "GetVehicleModel":
                return wrap("GetVehicleModelResult", vehicles);
            case "GetCityList":
                return wrap("GetCityListResult", cities);
            case "SaveDriverDtls":
                return wrap("SaveDriverDtlsResult", register(request));
            case "CheckLogin":
                return wrap("CheckLoginResult", login(request));
            case "Forgetpassword":
                return wrap("ForgetPasswordResult", forgetPassword(request));
            case "DriverStatusdtls":
                return wrap("SaveDriverStatusdtlsResult", duty(request));
            case "SaveCurrentLocation":
                return wrap("SaveCurrentLocationResult", currentLocation(request));
            case "SaveConfirmedTrip":
                return wrap("UpdatebookingDetailsResult", acceptReject(request));
            case "SaveTripdtls":
                return wrap("SaveTripdtlsResult", tripStage(request));
            case "GetBookingInvoice":
                return wrap("GetBookingInvoiceResult", invoice(request));
            case "SaveDriverRating":
                return wrap("SaveDriverfeedbackResult", rating(request));
            default:
                return null;
        }
    }

    private static JsonObject wrap(String name, JsonElement result) {
        JsonArray results;
        if (result.isJsonArray()) {
            results = result.getAsJsonArray();
        } else {
            results = new JsonArray();
            results.add(result);
        }
        JsonObject answer = new JsonObject();
        answer.add(name, results);
        return answer;
    }

    private static String str(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString().trim();
    }

    /** The result shape most endpoints share; MsgStatus carries the message for those that read it. */
    private static JsonObject status(String code, String message) {
        JsonObject result = new JsonObject();
        result.addProperty("StatusCode", code);
        result.addProperty("StatusMessage", message);
        result.addProperty("MsgStatus", message);
        result.addProperty("ErrorMessage", code.equals("200") ? "" : message);
        return result;
    }

    private Driver driver(String id) {
        for (Driver driver : driversByMobile.values()) {
            if (driver.id.equals(id)) {
                return driver;
            }
        }
        return null;
    }

    private JsonObject register(JsonObject request) {
        String mobile = str(request, "Mobileno");
        if (str(request, "Firstname").isEmpty() || mobile.isEmpty() || str(request, "Pwd").isEmpty()) {
            return status("400", "Name, mobile number and password are required");
        }
        if (driversByMobile.containsKey(mobile)) {
            return status("409", "Mobile number already registered");
        }
        Driver driver = new Driver();
        driver.id = String.valueOf(driversByMobile.size() + 1);
        driver.name = str(request, "Firstname");
        driver.mobile = mobile;
        driver.password = str(request, "Pwd");
        driver.city = str(request, "City");
        driver.vehicle = str(request, "Vehiclename");
        driversByMobile.put(mobile, driver);
        return status("200", "Registered successfully");
    }

    private JsonObject login(JsonObject request) {
        Driver driver = driversByMobile.get(str(request, "Username"));
        JsonObject result;
        if (driver != null && driver.password.equals(str(request, "Pwd"))) {
            result = status("200", "Login successful");
            result.addProperty("Drid", driver.id);
        } else {
            result = status("401", "Invalid mobile number or password");
            result.addProperty("Drid", "");
        }
        result.addProperty("Deviceid", str(request, "Deviceid"));
        return result;
    }

    private JsonObject forgetPassword(JsonObject request) {
        if (driversByMobile.containsKey(str(request, "UserName"))) {
            return status("200", "Your password has been sent to your mobile number");
        }
        return status("404", "Mobile number not registered");
    }

    private JsonObject duty(JsonObject request) {
        Driver driver = driver(str(request, "Drid"));
        String state = str(request, "Status");
        if (driver == null) {
            return status("404", "Unknown driver");
        }
        if (!state.equals("ON") && !state.equals("OFF")) {
            return status("400", "Status must be ON or OFF");
        }
        driver.onDuty = state.equals("ON");
        driver.latitude = str(request, "Latitude");
        driver.longitude = str(request, "Longitude");
        return status("200", driver.onDuty ? "You are on duty" : "You are off duty");
    }

    /**
     * Stores the position, then answers the driver's trip under way, else offers the oldest booking
     * nobody took to an on-duty driver who has not rejected it.
     */
    private JsonObject currentLocation(JsonObject request) {
        Driver driver = driver(str(request, "Drid"));
        if (driver == null) {
            return status("404", "Unknown driver");
        }
        driver.latitude = str(request, "Latitude");
        driver.longitude = str(request, "Longitude");
        for (Trip trip : trips.values()) {
            if (driver.id.equals(trip.driverId) && !trip.status.equals("Closed")) {
                return tripAnswer(trip);
            }
        }
        for (Trip trip : trips.values()) {
            if (driver.onDuty && trip.driverId == null && !trip.rejectedBy.contains(driver.id)) {
                return tripAnswer(trip);
            }
        }
        return status("204", "No order for you now");
    }

    private static double tripKm(Trip trip) {
        double[] pickup = Directions.point(str(trip.booking, "PickupPoint"));
        double[] delivery = Directions.point(str(trip.booking, "DeliveryPoint"));
        return pickup == null || delivery == null ? 0 : Directions.distanceKm(pickup, delivery);
    }

    private static String money(double amount) {
        return String.format(Locale.ENGLISH, "%.2f", amount);
    }

    private JsonObject tripAnswer(Trip trip) {
        JsonObject result = status("200", "Order found");
        for (Map.Entry<String, JsonElement> field : trip.booking.entrySet()) {
            result.addProperty(field.getKey(), field.getValue().getAsString());
        }
        double km = tripKm(trip);
        result.addProperty("TripDistance", String.format(Locale.ENGLISH, "%.1f km/ %d mins", km, Directions.minutes(km)));
        result.addProperty("Apxfare", money(BASE_FARE + FARE_PER_KM * km));
        result.addProperty("PicupStatus", trip.status);
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.ENGLISH);
        for (int i = 0; i < BUTTON_NAMES.length; i++) {
            String stage = STAGES.get(i + 1);
            Long time = trip.stageTimes.get(stage);
            result.addProperty(stage + "_Date", time == null ? "" : format.format(new Date(time)));
            result.addProperty(stage + "_BtnName", BUTTON_NAMES[i]);
        }
        return result;
    }

    /** The trip named by CRN_Id when it is this request's driver's, else null. */
    private Trip driversTrip(JsonObject request) {
        Trip trip = trips.get(str(request, "CRN_Id"));
        return trip != null && str(request, "Drid").equals(trip.driverId) ? trip : null;
    }

    private JsonObject acceptReject(JsonObject request) {
        Trip trip = trips.get(str(request, "CRN_Id"));
        Driver driver = driver(str(request, "Drid"));
        String choice = str(request, "Status");
        if (trip == null || driver == null) {
            return status("404", "Unknown trip or driver");
        }
        if (choice.equals("Accept")) {
            if (trip.driverId != null || trip.rejectedBy.contains(driver.id)) {
                return status("409", "This order is no longer available");
            }
            trip.driverId = driver.id;
            trip.status = "Confirmed";
            return status("200", "Order confirmed");
        }
        if (choice.equals("Reject")) {
            if (trip.driverId != null && !(driver.id.equals(trip.driverId) && trip.status.equals("Confirmed"))) {
                return status("409", "This order can no longer be rejected");
            }
            trip.driverId = null;
            trip.status = "Booked";
            trip.rejectedBy.add(driver.id);
            return status("200", "Order rejected");
        }
        return status("400", "Status must be Accept or Reject");
    }

    private JsonObject tripStage(JsonObject request) {
        Trip trip = driversTrip(request);
        if (trip == null) {
            return status("404", "No such trip for this driver");
        }
        String stage = str(request, "PickupStatus");
        int next = STAGES.indexOf(trip.status) + 1;
        if (next == 0 || next >= STAGES.size() || !STAGES.get(next).equals(stage)) {
            return status("409", next == 0 || next >= STAGES.size() ? "This trip takes no more stages" : "The next stage is " + STAGES.get(next));
        }
        if (stage.equals("Unload")) {
            try {
                double amount = Double.parseDouble(str(request, "Amount"));
                if (amount < 0 || Double.isNaN(amount) || Double.isInfinite(amount)) {
                    throw new NumberFormatException();
                }
                trip.amount = money(amount);
            } catch (NumberFormatException e) {
                return status("400", "Amount must be a number of zero or more");
            }
        }
        trip.status = stage;
        trip.stageTimes.put(stage, System.currentTimeMillis());
        JsonObject result = status("200", "Trip status updated");
        JsonObject answer = tripAnswer(trip);
        result.addProperty("Start_date", str(answer, "Start_Date"));
        result.addProperty("ReachPick_date", str(answer, "ReachPickPoint_Date"));
        result.addProperty("waytoDtm_date", str(answer, "WayToDelivery_Date"));
        result.addProperty("Reachdelivery_date", str(answer, "ReachDeliveryPoint_Date"));
        result.addProperty("Unload_date", str(answer, "Unload_Date"));
        return result;
    }

    private static boolean unloaded(Trip trip) {
        return trip.status.equals("Unload") || trip.status.equals("Closed");
    }

    private static long minutesBetween(Trip trip, String from, String to) {
        return (trip.stageTimes.get(to) - trip.stageTimes.get(from)) / 60000;
    }

    /**
     * Fare from the great-circle distance, plus the minutes waited at pickup (reached pickup to
     * loaded) and at delivery (reached delivery to unloaded), plus the amount given at Unload.
     */
    private JsonObject invoice(JsonObject request) {
        Trip trip = driversTrip(request);
        if (trip == null) {
            return status("404", "No such trip for this driver");
        }
        if (!unloaded(trip)) {
            return status("409", "The trip is not unloaded yet");
        }
        double km = tripKm(trip);
        long pickupWaiting = minutesBetween(trip, "ReachPickPoint", "WayToDelivery");
        long deliveryWaiting = minutesBetween(trip, "ReachDeliveryPoint", "Unload");
        double total = BASE_FARE + FARE_PER_KM * km + WAITING_PER_MINUTE * (pickupWaiting + deliveryWaiting) + Double.parseDouble(trip.amount);
        JsonObject result = status("200", "Invoice generated");
        result.addProperty("CRN_ID", str(trip.booking, "CRN_Id"));
        result.addProperty("Invid", "INV-" + str(trip.booking, "CRN_Id"));
        result.addProperty("PickupPoint", str(trip.booking, "Source_Address"));
        result.addProperty("DeliveryPoint", str(trip.booking, "Delivery_Address"));
        result.addProperty("TotalKm", String.format(Locale.ENGLISH, "%.1f", km));
        result.addProperty("Total_Hrs", money(minutesBetween(trip, "Start", "Unload") / 60.0));
        result.addProperty("PickupWaiting", String.valueOf(pickupWaiting));
        result.addProperty("DeliveryWaiting", String.valueOf(deliveryWaiting));
        result.addProperty("Tot_Others", trip.amount);
        result.addProperty("TotalAmt", money(total));
        return result;
    }

    private JsonObject rating(JsonObject request) {
        Trip trip = driversTrip(request);
        if (trip == null) {
            return status("404", "No such trip for this driver");
        }
        if (!trip.status.equals("Unload")) {
            return status("409", trip.status.equals("Closed") ? "This trip is already rated" : "The trip is not unloaded yet");
        }
        String rating = str(request, "Rating");
        if (!rating.matches("[1-5]")) {
            return status("400", "Rating must be 1 to 5");
        }
        trip.rating = rating;
        trip.comments = str(request, "Comments");
        trip.status = "Closed";
        return status("200", "Thank you for your feedback");
    }

    public static void main(String[] args) throws IOException {
        File dataFolder = new File(args.length > 0 ? args[0] : "stubs/data");
        DriverServiceStandIn standIn = new DriverServiceStandIn(dataFolder, args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        System.out.println("driverapp.base.url=" + standIn.baseUrl());
        System.out.println("directions.url=" + standIn.directionsUrl());
    }
}
