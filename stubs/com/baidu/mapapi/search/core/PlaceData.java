// Stand-in helper for the Baidu search stand-ins (not an SDK class): the places of stubs/data/places.tsv and main-looper delivery.
package com.baidu.mapapi.search.core;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public final class PlaceData {

    /** One row of the data file; lat/lng are BD-09. */
    public static final class Place {
        public final String uid, city, name, tag, address, street, phone;
        public final String[] keywords, lines;
        public final LatLng location;
        public final double price, rating;
        public final int groupon;

        Place(String[] f) {
            uid = f[0];
            city = f[1];
            name = f[2];
            tag = f[3];
            keywords = f[4].toLowerCase(Locale.ROOT).split(",");
            address = f[5];
            street = f[6];
            phone = f[7];
            location = new LatLng(Double.parseDouble(f[8]), Double.parseDouble(f[9]));
            price = Double.parseDouble(f[10]);
            rating = Double.parseDouble(f[11]);
            groupon = Integer.parseInt(f[12]);
            lines = f.length > 13 && !f[13].isEmpty() ? f[13].split("/") : new String[0];
        }

        public PoiInfo toPoiInfo() {
            PoiInfo info = new PoiInfo();
            info.uid = uid;
            info.name = name;
            info.address = address;
            info.phoneNum = phone;
            info.location = location;
            return info;
        }
    }

    private static List<Place> places;

    /**
     * Reads the file named by the system property standin.places (default stubs/data/places.tsv,
     * relative to the working directory), else the class-path resource /data/places.tsv.
     */
    public static synchronized List<Place> all() {
        if (places == null) {
            List<Place> list = new ArrayList<Place>();
            File file = new File(System.getProperty("standin.places", "stubs/data/places.tsv"));
            try (InputStream in = file.isFile() ? new FileInputStream(file)
                    : PlaceData.class.getResourceAsStream("/data/places.tsv")) {
                if (in == null) {
                    throw new IOException("no place data at " + file.getAbsolutePath());
                }
                BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
                String line;
                while ((line = reader.readLine()) != null) {
                    if (line.isEmpty() || line.startsWith("#") || line.startsWith("uid\t")) {
                        continue;
                    }
                    list.add(new Place(line.split("\t", -1)));
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            places = list;
        }
        return places;
    }

    public static Place byUid(String uid) {
        for (Place place : all()) {
            if (place.uid.equals(uid)) {
                return place;
            }
        }
        return null;
    }

    /**
     * 2 when the place's name or tag or one of its keywords contains the keyword; 1 when the keyword
     * contains one of its keywords (a whole word for Latin ones) or its name; else 0.
     */
    public static int match(Place place, String keyword) {
        String kw = keyword == null ? "" : keyword.trim().toLowerCase(Locale.ROOT);
        if (kw.isEmpty()) {
            return 0;
        }
        if (place.name.toLowerCase(Locale.ROOT).contains(kw) || place.tag.contains(kw)) {
            return 2;
        }
        for (String token : place.keywords) {
            if (token.contains(kw)) {
                return 2;
            }
        }
        if (place.name.length() >= 2 && kw.contains(place.name)) {
            return 1;
        }
        String words = " " + kw.replaceAll("[^a-z0-9'\\-]+", " ") + " ";
        for (String token : place.keywords) {
            boolean latin = token.matches("[a-z0-9' \\-]+");
            if (latin ? words.contains(" " + token + " ") : token.length() >= 2 && kw.contains(token)) {
                return 1;
            }
        }
        return 0;
    }

    /** The places that match best (see match), in file order. */
    private static List<Place> bestMatches(List<Place> candidates, String keyword) {
        List<Place> strong = new ArrayList<Place>();
        List<Place> weak = new ArrayList<Place>();
        for (Place place : candidates) {
            int score = match(place, keyword);
            if (score == 2) {
                strong.add(place);
            } else if (score == 1) {
                weak.add(place);
            }
        }
        return strong.isEmpty() ? weak : strong;
    }

    /** The best-matching places within radius metres of center, nearest first. */
    public static List<Place> nearby(String keyword, final LatLng center, double radius) {
        List<Place> inRange = new ArrayList<Place>();
        for (Place place : all()) {
            if (DistanceUtil.getDistance(center, place.location) <= radius) {
                inRange.add(place);
            }
        }
        List<Place> found = bestMatches(inRange, keyword);
        sortByDistance(found, center);
        return found;
    }

    public static void sortByDistance(List<Place> list, final LatLng center) {
        Collections.sort(list, new Comparator<Place>() {
            @Override
            public int compare(Place a, Place b) {
                return Double.compare(DistanceUtil.getDistance(center, a.location),
                        DistanceUtil.getDistance(center, b.location));
            }
        });
    }

    public static Place nearest(LatLng point) {
        Place best = null;
        for (Place place : all()) {
            if (best == null || DistanceUtil.getDistance(point, place.location)
                    < DistanceUtil.getDistance(point, best.location)) {
                best = place;
            }
        }
        return best;
    }

    /**
     * The place of that exact name in the city (one entry), else the places in the city that match
     * the name best as a keyword. A null or empty city searches every city.
     */
    public static List<Place> byName(String city, String name) {
        List<Place> inCity = new ArrayList<Place>();
        for (Place place : all()) {
            if (city == null || city.isEmpty() || place.city.startsWith(city) || city.startsWith(place.city)) {
                if (place.name.equals(name)) {
                    return new ArrayList<Place>(Collections.singletonList(place));
                }
                inCity.add(place);
            }
        }
        return bestMatches(inCity, name);
    }

    /** Runs the task on the main looper, the way the SDK calls its listeners back. */
    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
