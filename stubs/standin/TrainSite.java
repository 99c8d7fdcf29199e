// Stand-in for the railway's left-ticket service (kyfw.12306.cn/otn/leftTicket/query and queryTicketPrice).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * The trains of one day between the stations of two cities (the cities of the asked station codes
 * in stubs/data/stations.tsv): 4 to 7 trains of the kinds both stations serve (the faster kinds
 * more often), spread over the day, their length from the distance, with seats left (the same
 * question always gets the same trains). A train's number (train_no) is its two station codes and its code, so that the price
 * query works its prices out from the distance and the asked seat types. Unknown stations and bad
 * dates get the service's "status":false answer.
 */
public class TrainSite implements WebServer.Site {

    private static final int CODE = 0, NAME = 1, CITY = 2, LAT = 3, LON = 4, KINDS = 5;
    /** Kinds of trains: letter, speed in km/h, seat types (12306's codes), share among the trains. */
    private static final Object[][] KIND = {
            {"G", 240, "OM9", 3}, {"D", 170, "OM", 2}, {"Z", 110, "134", 1}, {"T", 95, "134", 1}, {"K", 75, "134", 1},
    };
    /** Seat types: code, price per km, the seat count field of the left-ticket answer. */
    private static final Object[][] SEAT = {
            {"9", 1.33, "swz_num"}, {"M", 0.71, "zy_num"}, {"O", 0.42, "ze_num"},
            {"4", 0.30, "rw_num"}, {"3", 0.19, "yw_num"}, {"1", 0.105, "yz_num"},
    };
    private static final String[] COUNTS = {"gg_num", "gr_num", "qt_num", "rw_num", "rz_num", "tz_num", "wz_num",
            "yb_num", "yw_num", "yz_num", "ze_num", "zy_num", "swz_num"};

    @Override
    public WebServer.Answer answer(WebServer.Request request) {
        if (request.path.equals("/otn/leftTicket/query")) {
            return leftTickets(request.param("leftTicketDTO.from_station"), request.param("leftTicketDTO.to_station"),
                    request.param("leftTicketDTO.train_date"));
        }
        if (request.path.equals("/otn/leftTicket/queryTicketPrice")) {
            return prices(String.valueOf(request.param("train_no")), String.valueOf(request.param("seat_types")));
        }
        return WebServer.Answer.of(404, "text/plain", "not found: " + request.path);
    }

    /** Great-circle distance in km. */
    static double distance(String lat1, String lon1, String lat2, String lon2) {
        double a1 = Math.toRadians(Double.parseDouble(lat1)), a2 = Math.toRadians(Double.parseDouble(lat2));
        double dLat = a2 - a1, dLon = Math.toRadians(Double.parseDouble(lon2) - Double.parseDouble(lon1));
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(a1) * Math.cos(a2) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    /** Rail distance in km: a fifth longer than the straight line. */
    private static double railDistance(String[] from, String[] to) {
        return distance(from[LAT], from[LON], to[LAT], to[LON]) * 1.2;
    }

    private static String[] station(String code) {
        for (String[] station : WebServer.table("stations.tsv")) {
            if (station[CODE].equalsIgnoreCase(code)) {
                return station;
            }
        }
        return null;
    }

    private static List<String[]> stationsOf(String city) {
        List<String[]> stations = new ArrayList<String[]>();
        for (String[] station : WebServer.table("stations.tsv")) {
            if (station[CITY].equals(city)) {
                stations.add(station);
            }
        }
        return stations;
    }

    private static JsonObject envelope(boolean status) {
        JsonObject answer = new JsonObject();
        answer.addProperty("validateMessagesShowId", "_validatorMessage");
        answer.addProperty("status", status);
        answer.addProperty("httpstatus", 200);
        return answer;
    }

    private static WebServer.Answer failure(String message) {
        JsonObject answer = envelope(false);
        JsonArray messages = new JsonArray();
        messages.add(message);
        answer.add("messages", messages);
        answer.add("validateMessages", new JsonObject());
        return WebServer.Answer.json(answer.toString());
    }

    private static WebServer.Answer leftTickets(String fromCode, String toCode, String day) {
        String[] fromStation = station(fromCode);
        String[] toStation = station(toCode);
        LocalDate date;
        try {
            date = LocalDate.parse(String.valueOf(day));
        } catch (DateTimeParseException e) {
            return failure("查询日期格式不正确");
        }
        if (fromStation == null || toStation == null) {
            return failure("出发站或到达站不存在");
        }
        // the pairs of stations of the two cities per kind of train that stops at both, each kind
        // as often as its share
        List<List<Object[]>> choices = new ArrayList<List<Object[]>>();
        for (Object[] kind : KIND) {
            List<Object[]> pairs = new ArrayList<Object[]>();
            for (String[] from : stationsOf(fromStation[CITY])) {
                for (String[] to : stationsOf(toStation[CITY])) {
                    if (from[KINDS].contains((String) kind[0]) && to[KINDS].contains((String) kind[0])
                            && railDistance(from, to) > 60) {
                        pairs.add(new Object[] {kind, from, to});
                    }
                }
            }
            for (int share = 0; share < (Integer) kind[3] && !pairs.isEmpty(); share++) {
                choices.add(pairs);
            }
        }
        JsonArray data = new JsonArray();
        int seed = FlightSite.mix((fromStation[CITY] + toStation[CITY] + date).hashCode());
        int count = choices.isEmpty() ? 0 : 4 + seed % 4;
        for (int i = 0; i < count; i++) {
            int s = FlightSite.mix(seed + i * 0x9E3779B9);
            List<Object[]> pairs = choices.get(s % choices.size());
            Object[] choice = pairs.get((s >>> 8) % pairs.size());
            Object[] kind = (Object[]) choice[0];
            String[] from = (String[]) choice[1];
            String[] to = (String[]) choice[2];
            String code = kind[0] + String.valueOf(1 + (s >>> 4) % (kind[0].equals("G") || kind[0].equals("K") ? 1999 : 299));
            int start = (6 * 60 + i * (16 * 60 / count) + (s >>> 16) % 50) / 5 * 5;
            int length = (int) (railDistance(from, to) / (Integer) kind[1] * 60);
            int arrive = start + length;
            JsonObject train = new JsonObject();
            train.addProperty("train_no", from[CODE] + to[CODE] + code);
            train.addProperty("station_train_code", code);
            train.addProperty("start_station_telecode", from[CODE]);
            train.addProperty("start_station_name", from[NAME]);
            train.addProperty("end_station_telecode", to[CODE]);
            train.addProperty("end_station_name", to[NAME]);
            train.addProperty("from_station_telecode", from[CODE]);
            train.addProperty("from_station_name", from[NAME]);
            train.addProperty("to_station_telecode", to[CODE]);
            train.addProperty("to_station_name", to[NAME]);
            train.addProperty("start_time", clock(start));
            train.addProperty("arrive_time", clock(arrive));
            train.addProperty("day_difference", String.valueOf(arrive / (24 * 60)));
            train.addProperty("lishi", String.format("%02d:%02d", length / 60, length % 60));
            train.addProperty("canWebBuy", "Y");
            train.addProperty("lishiValue", String.valueOf(length));
            train.addProperty("start_train_date", date.format(DateTimeFormatter.BASIC_ISO_DATE));
            train.addProperty("seat_types", (String) kind[2]);
            train.addProperty("from_station_no", "01");
            train.addProperty("to_station_no", String.format("%02d", 2 + length / 90));
            for (String field : COUNTS) {
                train.addProperty(field, "--");
            }
            int k = 0;
            for (Object[] seat : SEAT) {
                if (((String) kind[2]).contains((String) seat[0])) {
                    train.addProperty((String) seat[2], seatsLeft(s >>> k++));
                }
            }
            if (((String) kind[2]).contains("1") || ((String) kind[2]).contains("O")) {
                train.addProperty("wz_num", seatsLeft(s >>> 7));
            }
            JsonObject row = new JsonObject();
            row.add("queryLeftNewDTO", train);
            row.addProperty("secretStr", Integer.toHexString(s));
            row.addProperty("buttonTextInfo", "预订");
            data.add(row);
        }
        JsonObject answer = envelope(true);
        answer.add("data", data);
        answer.add("messages", new JsonArray());
        answer.add("validateMessages", new JsonObject());
        return WebServer.Answer.json(answer.toString());
    }

    private static String clock(int minutes) {
        minutes %= 24 * 60;
        return String.format("%02d:%02d", minutes / 60, minutes % 60);
    }

    /** "有" (many), "无" (none) or a number of seats left. */
    private static String seatsLeft(int seed) {
        int n = seed % 10;
        return n < 4 ? "有" : n == 4 ? "无" : String.valueOf(1 + seed / 10 % 80);
    }

    /** Prices of the asked seat types ("¥553.0", key "A"+code for digits), and WZ (no seat) as the cheapest seat. */
    private static WebServer.Answer prices(String trainNo, String seatTypes) {
        String[] from = trainNo.length() > 6 ? station(trainNo.substring(0, 3)) : null;
        String[] to = trainNo.length() > 6 ? station(trainNo.substring(3, 6)) : null;
        if (from == null || to == null) {
            return failure("车次不存在");
        }
        double km = railDistance(from, to);
        JsonObject data = new JsonObject();
        data.addProperty("train_no", trainNo);
        String cheapest = null;
        for (Object[] seat : SEAT) {
            String code = (String) seat[0];
            if (seatTypes.contains(code)) {
                // bullet trains (D) cost three quarters of the high-speed fare
                double rate = (Double) seat[1] * (trainNo.charAt(6) == 'D' ? 0.75 : 1);
                String price = "¥" + Math.round(km * rate) + ".0";
                data.addProperty(Character.isDigit(code.charAt(0)) ? "A" + code : code, price);
                cheapest = price;
            }
        }
        if (cheapest != null && (seatTypes.contains("1") || seatTypes.contains("O"))) {
            data.addProperty("WZ", cheapest);
        }
        data.add("OT", new JsonArray());
        JsonObject answer = envelope(true);
        answer.add("data", data);
        answer.add("messages", new JsonArray());
        answer.add("validateMessages", new JsonObject());
        return WebServer.Answer.json(answer.toString());
    }
}
