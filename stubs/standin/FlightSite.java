// Stand-in for the flight services: ctrip's domestic flight list (m.ctrip.com) and flightstats' schedules (api.flightstats.com).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The flights of one day between two cities (ctrip: the city codes of the posted query item) or
 * two airports (flightstats: the codes in the path), worked out from stubs/data/airports.tsv and
 * airlines.tsv: 3 to 6 flights of the departure country's airlines, spread over the day, their
 * length from the distance (the same question always gets the same flights). Airports less than
 * 150 km apart, and unknown ones, have no flights.
 */
public class FlightSite implements WebServer.Site {

    static final int CITY = 0, CODE = 1, NAME = 2, TERMINAL = 3, LAT = 4, LON = 5, COUNTRY = 6;
    private static final int AIRLINE_CN = 1, AIRLINE_EN = 2, AIRLINE_COUNTRY = 3, AIRLINE_ICAO = 4;
    private static final double[] DISCOUNTS = {4.0, 4.5, 5.0, 5.5, 6.0, 6.5, 7.0, 7.5, 8.0, 8.5, 9.0, 10.0};
    private static final String[] PLANES = {"空客320", "波音737", "空客321", "波音738", "空客330"};
    private static final Pattern SCHEDULE = Pattern.compile(
            "/flex/schedules/rest/v1/json/from/(\\w+)/to/(\\w+)/departing/(\\d{4})/(\\d{1,2})/(\\d{1,2})");

    /** One flight: airline row, number, airport rows, times, distance in km. */
    static class Flight {
        String[] airline;
        String number;
        String[] from;
        String[] to;
        LocalDateTime departure;
        LocalDateTime arrival;
        double distance;
        int seed;
    }

    @Override
    public WebServer.Answer answer(WebServer.Request request) {
        if ("m.ctrip.com".equals(request.host) && request.path.equals("/restapi/Flight/Domestic/FlightList/Query")
                && request.body.length > 0) {
            return ctrip(JsonParser.parseString(request.bodyText()).getAsJsonObject());
        }
        Matcher m = SCHEDULE.matcher(request.path);
        if ("api.flightstats.com".equals(request.host) && m.matches()) {
            LocalDate date = LocalDate.of(Integer.parseInt(m.group(3)), Integer.parseInt(m.group(4)), Integer.parseInt(m.group(5)));
            return flightstats(m.group(1).toUpperCase(), m.group(2).toUpperCase(), date);
        }
        return WebServer.Answer.of(404, "text/plain", "not found: " + request.path);
    }

    /** The airports whose column holds the code. */
    private static List<String[]> airports(int column, String code) {
        List<String[]> found = new ArrayList<String[]>();
        for (String[] airport : WebServer.table("airports.tsv")) {
            if (airport[column].equalsIgnoreCase(String.valueOf(code))) {
                found.add(airport);
            }
        }
        return found;
    }

    static List<Flight> flights(List<String[]> from, List<String[]> to, LocalDate date) {
        List<Flight> flights = new ArrayList<Flight>();
        if (from.isEmpty() || to.isEmpty()) {
            return flights;
        }
        List<String[]> airlines = new ArrayList<String[]>();
        for (String[] airline : WebServer.table("airlines.tsv")) {
            if (airline[AIRLINE_COUNTRY].equals(from.get(0)[COUNTRY])) {
                airlines.add(airline);
            }
        }
        int seed = mix((from.get(0)[CODE] + to.get(0)[CODE] + date).hashCode());
        int count = 3 + seed % 4;
        for (int i = 0; i < count; i++) {
            int s = mix(seed + i * 0x9E3779B9);
            Flight flight = new Flight();
            flight.seed = s;
            flight.from = from.get(s % from.size());
            flight.to = to.get((s >>> 8) % to.size());
            flight.distance = TrainSite.distance(flight.from[LAT], flight.from[LON], flight.to[LAT], flight.to[LON]);
            if (flight.distance < 150) {
                continue;
            }
            flight.airline = airlines.get((s >>> 12) % airlines.size());
            flight.number = String.valueOf(1000 + (s >>> 4) % 9000);
            int minutes = (7 * 60 + i * (14 * 60 / count) + (s >>> 16) % 60) / 5 * 5;
            int length = (35 + (int) (flight.distance / 780 * 60)) / 5 * 5;
            flight.departure = date.atStartOfDay().plusMinutes(minutes);
            flight.arrival = flight.departure.plusMinutes(length);
            flights.add(flight);
        }
        flights.sort(Comparator.comparing((Flight f) -> f.departure));
        return flights;
    }

    /** ctrip's answer to {"head":{},"items":[{fromCode,toCode,date (yyyy/MM/dd),...}],...}. */
    private static WebServer.Answer ctrip(JsonObject query) {
        JsonArray asked = query.getAsJsonArray("items");
        if (asked == null || asked.isEmpty()) {
            return WebServer.Answer.of(400, "application/json", "{\"ResponseStatus\":{\"Ack\":\"Failure\"}}");
        }
        JsonObject item = asked.get(0).getAsJsonObject();
        LocalDate date = LocalDate.parse(item.get("date").getAsString(), DateTimeFormatter.ofPattern("yyyy/M/d"));
        List<Flight> flights = flights(airports(CITY, item.get("fromCode").getAsString()),
                airports(CITY, item.get("toCode").getAsString()), date);
        DateTimeFormatter time = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
        JsonArray items = new JsonArray();
        for (Flight flight : flights) {
            String flightNo = flight.airline[0] + flight.number;
            // full fare from the distance; the economy cabin at a discount, first class at twice the full fare
            int fullFare = round10(flight.distance + 150);
            double discount = DISCOUNTS[(flight.seed >>> 20) % DISCOUNTS.length];
            JsonArray cabins = new JsonArray();
            cabins.add(cabin(flight, flightNo, "Y", "经济舱", round10(fullFare * discount / 10), discount));
            cabins.add(cabin(flight, flightNo, "F", "头等舱", fullFare * 2, 10));
            JsonObject row = new JsonObject();
            row.addProperty("aaname", flight.to[NAME]);
            row.addProperty("airlineCode", flight.airline[0]);
            row.addProperty("aname", flight.airline[AIRLINE_CN]);
            row.add("cabins", cabins);
            row.addProperty("daname", flight.from[NAME]);
            row.addProperty("flag", 0);
            row.addProperty("flightNo", flightNo);
            row.addProperty("planeType", PLANES[(flight.seed >>> 24) % PLANES.length]);
            row.addProperty("puncRate", 70 + flight.seed % 29);
            row.addProperty("aPortCode", flight.to[CODE]);
            row.addProperty("aTerminal", flight.to[TERMINAL].replace("-", ""));
            row.addProperty("aTime", flight.arrival.format(time));
            row.addProperty("dPortCode", flight.from[CODE]);
            row.addProperty("dTerminal", flight.from[TERMINAL].replace("-", ""));
            row.addProperty("dTime", flight.departure.format(time));
            items.add(row);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("count", items.size());
        answer.addProperty("followed", false);
        answer.add("items", items);
        return WebServer.Answer.json(answer.toString());
    }

    /** A cabin; its product (pid) is itself a JSON text, its remark (rerk) "class#discount#". */
    private static JsonObject cabin(Flight flight, String flightNo, String subClass, String grade, int price, double discount) {
        JsonObject product = new JsonObject();
        product.addProperty("abt", "");
        product.addProperty("actiy", "");
        product.addProperty("dcity", flight.from[CITY]);
        product.addProperty("ddate", flight.departure.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        product.addProperty("flag", 0);
        product.addProperty("fno", flightNo);
        product.addProperty("grade", grade);
        product.addProperty("price", price);
        product.addProperty("pty", flight.airline[AIRLINE_CN]);
        product.addProperty("rerk", subClass + "#" + discount + "#");
        product.addProperty("stype", "1");
        JsonObject cabin = new JsonObject();
        cabin.addProperty("activityBM", 0);
        cabin.addProperty("classForDisp", subClass.equals("F") ? 2 : 0);
        cabin.addProperty("discount", discount);
        cabin.addProperty("flag", 0);
        cabin.addProperty("pid", product.toString());
        cabin.addProperty("price", price);
        cabin.addProperty("productType", 1);
        cabin.addProperty("qty", 1 + (flight.seed >>> 3) % 9);
        cabin.addProperty("rebateAmt", 0);
        cabin.addProperty("subClass", subClass);
        return cabin;
    }

    /** flightstats' schedules answer: scheduledFlights and the appendix of airlines and airports. */
    private static WebServer.Answer flightstats(String from, String to, LocalDate date) {
        List<Flight> flights = flights(airports(CODE, from), airports(CODE, to), date);
        DateTimeFormatter time = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS");
        JsonArray scheduled = new JsonArray();
        Map<String, String[]> airlines = new LinkedHashMap<String, String[]>();
        Map<String, String[]> airports = new LinkedHashMap<String, String[]>();
        for (Flight flight : flights) {
            airlines.put(flight.airline[0], flight.airline);
            airports.put(flight.from[CODE], flight.from);
            airports.put(flight.to[CODE], flight.to);
            JsonObject row = new JsonObject();
            row.addProperty("carrierFsCode", flight.airline[0]);
            row.addProperty("flightNumber", flight.number);
            row.addProperty("departureAirportFsCode", flight.from[CODE]);
            row.addProperty("arrivalAirportFsCode", flight.to[CODE]);
            row.addProperty("stops", 0);
            row.addProperty("departureTime", flight.departure.format(time));
            row.addProperty("arrivalTime", flight.arrival.format(time));
            row.addProperty("serviceType", "J");
            scheduled.add(row);
        }
        JsonArray airlineList = new JsonArray();
        for (String[] airline : airlines.values()) {
            JsonObject row = new JsonObject();
            row.addProperty("fs", airline[0]);
            row.addProperty("iata", airline[0]);
            row.addProperty("icao", airline[AIRLINE_ICAO]);
            row.addProperty("name", airline[AIRLINE_EN]);
            row.addProperty("active", true);
            airlineList.add(row);
        }
        JsonArray airportList = new JsonArray();
        for (String[] airport : airports.values()) {
            JsonObject row = new JsonObject();
            row.addProperty("fs", airport[CODE]);
            row.addProperty("iata", airport[CODE]);
            row.addProperty("name", airport[NAME]);
            row.addProperty("latitude", Double.parseDouble(airport[LAT]));
            row.addProperty("longitude", Double.parseDouble(airport[LON]));
            airportList.add(row);
        }
        JsonObject appendix = new JsonObject();
        appendix.add("airlines", airlineList);
        appendix.add("airports", airportList);
        JsonObject answer = new JsonObject();
        answer.add("scheduledFlights", scheduled);
        answer.add("appendix", appendix);
        return WebServer.Answer.json(answer.toString());
    }

    private static int round10(double value) {
        return (int) Math.round(value / 10) * 10;
    }

    /** A well-mixed non-negative number from a seed. */
    static int mix(int seed) {
        seed *= 0x9E3779B1;
        return (seed ^ (seed >>> 15)) & 0x7fffffff;
    }
}
