/* Part of the server replacement (see Server.java): users' cities and positions, shared by the route groups. */
package server;

import com.google.gson.JsonObject;

final class Places {

    private Places() {
    }

    /** The city a user is in: the located one, else the place of the profile. */
    static String cityOf(JsonObject user) {
        String city = Json.str(user, "city");
        if (city == null || city.isEmpty()) {
            city = Json.str(user, "address");
        }
        return city == null ? "" : city;
    }

    /** "杭州市" and "杭州" name the same city. */
    static boolean sameCity(String one, String two) {
        return two != null && !two.isEmpty() && strip(one).equals(strip(two));
    }

    private static String strip(String city) {
        return city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
    }

    static double number(String value) {
        try {
            return value == null ? Double.NaN : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    static boolean hasPosition(JsonObject user) {
        return user != null && !Double.isNaN(number(Json.str(user, "loginitude"))) && !Double.isNaN(number(Json.str(user, "latitude")));
    }

    /** The distance between the two users' last positions in km. */
    static double distance(JsonObject one, JsonObject two) {
        double lat1 = Math.toRadians(number(Json.str(one, "latitude")));
        double lat2 = Math.toRadians(number(Json.str(two, "latitude")));
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(number(Json.str(two, "loginitude")) - number(Json.str(one, "loginitude")));
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
