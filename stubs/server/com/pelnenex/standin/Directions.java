// Stand-in for the directions service the map and route tabs call: it draws a route as a straight
// line between origin and destination, cut into a few steps, with great-circle distances and a
// fixed average speed.
package com.pelnenex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Locale;

public class Directions {

    static final double AVERAGE_KMH = 30;
    private static final int STEPS = 3;
    private static final String[] COMPASS = {"north", "northeast", "east", "southeast", "south", "southwest", "west", "northwest"};

    /** Great-circle distance in kilometres. */
    static double distanceKm(double[] from, double[] to) {
        double dLat = Math.toRadians(to[0] - from[0]);
        double dLng = Math.toRadians(to[1] - from[1]);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(from[0])) * Math.cos(Math.toRadians(to[0])) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static int minutes(double km) {
        return (int) Math.round(km / AVERAGE_KMH * 60);
    }

    /** "lat,lng" as two numbers, or null when it is not such a point. */
    static double[] point(String text) {
        // Only "lat,lng" text is read; addresses or place IDs, which the real Directions API
        // takes, give null here and so NOT_FOUND.
        String[] parts = text == null ? new String[0] : text.split(",");
        try {
            return parts.length == 2 ? new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The answer for the two "lat,lng" points; NOT_FOUND when either is missing. */
    static JsonObject answer(String origin, String destination) {
        JsonObject answer = new JsonObject();
        JsonArray routes = new JsonArray();
        answer.add("routes", routes);
        double[] from = point(origin);
        double[] to = point(destination);
        if (from == null || to == null) {
            answer.addProperty("status", "NOT_FOUND");
            return answer;
        }
        answer.addProperty("status", "OK");
        JsonArray steps = new JsonArray();
        String heading = COMPASS[(int) Math.round(bearing(from, to) / 45) % 8];
        for (int i = 0; i < STEPS; i++) {
            double[] start = between(from, to, (double) i / STEPS);
            double[] end = between(from, to, (double) (i + 1) / STEPS);
            JsonObject step = leg(distanceKm(start, end));
            step.addProperty("html_instructions", (i == 0 ? "Head" : "Continue") + " <b>" + heading + "</b>"
                    + (i == STEPS - 1 ? " to the destination" : ""));
            JsonObject polyline = new JsonObject();
            polyline.addProperty("points", encode(start) + encodeDelta(start, end));
            step.add("polyline", polyline);
            steps.add(step);
        }
        // The leg holds only distance, duration and steps, without the start and end addresses and
        // locations a real Directions API leg carries.
        JsonObject leg = leg(distanceKm(from, to));
        leg.add("steps", steps);
        JsonArray legs = new JsonArray();
        legs.add(leg);
        JsonObject route = new JsonObject();
        route.add("legs", legs);
        routes.add(route);
        return answer;
    }

    private static JsonObject leg(double km) {
        JsonObject leg = new JsonObject();
        leg.add("distance", textValue(String.format(Locale.ENGLISH, "%.1f km", km), Math.round(km * 1000)));
        // Always written as "N mins", also for 1 minute or over an hour, where the real API writes
        // "1 min" or hours.
        leg.add("duration", textValue(minutes(km) + " mins", minutes(km) * 60L));
        return leg;
    }

    private static JsonObject textValue(String text, long value) {
        JsonObject object = new JsonObject();
        object.addProperty("text", text);
        object.addProperty("value", value);
        return object;
    }

    private static double bearing(double[] from, double[] to) {
        double degrees = Math.toDegrees(Math.atan2(to[1] - from[1], to[0] - from[0]));
        return (degrees + 360) % 360;
    }

    private static double[] between(double[] from, double[] to, double fraction) {
        return new double[]{from[0] + (to[0] - from[0]) * fraction, from[1] + (to[1] - from[1]) * fraction};
    }

    /** A one-point polyline, in the public encoded polyline format. */
    private static String encode(double[] point) {
        return encodeDelta(new double[]{0, 0}, point);
    }

    /** The next point of a polyline, written as its difference from the previous one. */
    private static String encodeDelta(double[] previous, double[] point) {
        return encodeValue(Math.round(point[0] * 1e5) - Math.round(previous[0] * 1e5))
                + encodeValue(Math.round(point[1] * 1e5) - Math.round(previous[1] * 1e5));
    }

    private static String encodeValue(long value) {
        long rest = value < 0 ? ~(value << 1) : value << 1;
        StringBuilder out = new StringBuilder();
        while (rest >= 0x20) {
            out.append((char) ((0x20 | (rest & 0x1f)) + 63));
            rest >>= 5;
        }
        return out.append((char) (rest + 63)).toString();
    }
}
