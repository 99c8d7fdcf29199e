/*
 * Looks up flight schedules between two airports and finds airport codes near a place.
 * getNearbyAirportCodes geocodes the place with getLatLng, asks AirportLocator for nearby airports
 * and collects their ICAO codes. getFlights fetches a schedule for a route and date, and
 * parseFlights deserializes it, filling each flight's carrier name from the reply's airline list.
 * Every remote call goes through httpGet, and failures come back as null or empty results rather
 * than exceptions.
 */
package com.beltebex.halo.airport;

import com.google.gson.Gson;
import com.beltebex.halo.model.plane.en.HaloAirportNewInfoEnVo;
import com.beltebex.halo.model.plane.en.HaloNewFlightEnVo;
import com.beltebex.halo.semantic.HttpClient2;
import com.beltebex.halo.util.HaloUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FlightService {

    private String flightsBaseUrl = "https://api.flightstats.com/flex/schedules/rest/v1/json/from/";
    
    private String flightsQuerySuffix = "?appId=YOUR_APP_ID&appKey=YOUR_APP_KEY&extendedOptions=includeDirects";
    
    private String yqlUrl = "https://query.yahooapis.com/v1/public/yql";

    /**
     * Wraps HttpClient2.get so that any exception is printed and turned into a null result, which
     * both callers check for.
     */
    private String httpGet(String url){
        String result = null;
        try {
            result = HttpClient2.get(url);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * Looks up a place through YQL and returns "lat,lng", or an empty string when nothing is found.
     */
    public String getLatLng(String location) {
        // Backslashes are doubled before quotes are escaped so the text stays inside the
        // single-quoted literal of the query. Escaping in the other order would double the
        // backslashes added for the quotes.
        String yql = "select latitude,longitude from geo.placefinder(1) where text='"
                + String.valueOf(location).replace("\\", "\\\\").replace("'", "\\'") + "'";
        String url = yqlUrl+"?format=json&q="+HaloUtils.urlEncode(yql, "UTF-8");
        String result = httpGet(url);
        
        try {
            if(result != null){
                JSONObject jsonObject = new JSONObject(result);
                JSONObject jsonResult = null;
                // A missing "results" or "Result" means no match and leads to an empty string. A
                // missing "query" object throws and is caught below, which also gives an empty
                // string.
                if(jsonObject.getJSONObject("query").has("results") 
                        && jsonObject.getJSONObject("query").getJSONObject("results").has("Result")){
                    jsonResult = jsonObject.getJSONObject("query").getJSONObject("results").getJSONObject("Result");
                }
                
                if(jsonResult == null){
                    return "";
                }
                
                String lat = "";
                if(jsonResult.has("latitude")){
                    lat = ""+jsonResult.getDouble("latitude");
                }
                String lng = "";
                if(jsonResult.has("longitude")){
                    lng = ""+jsonResult.getDouble("longitude");
                }
                
                // Both parts are needed: latitude 37.5 and longitude -122.25 give "37.5,-122.25",
                // while a missing one gives an empty string.
                return ("".equals(lat) || "".equals(lng))?"":lat+","+lng;
                
            }
            
            return "";
        } catch (Exception e) {
            return "";
        }
        
    }

    public List<HaloNewFlightEnVo> getFlights(String fromAirportCode, String toAirportCode, String strDate){
        List<HaloNewFlightEnVo> flights = null;
        // The airport codes and the date are placed into the path as given, followed by the fixed
        // query suffix.
        String url = this.flightsBaseUrl + fromAirportCode+"/to/"+toAirportCode+"/departing/"+strDate+flightsQuerySuffix;
        System.out.println("url ------->"+url);
        
        String result = httpGet(url);
        if(result != null){
            try {
                JSONObject jsonObject = new JSONObject(result);
                
                // The airline list from the appendix is optional; without it, flights get no
                // carrier name.
                JSONArray airportInfos = null;
                if(jsonObject.has("appendix")){
                    JSONObject json_appendix = jsonObject.getJSONObject("appendix");
                    if(json_appendix.has("airlines")){
                        airportInfos = json_appendix.getJSONArray("airlines");
                    }
                }
                
                if(jsonObject.has("scheduledFlights")){
                    flights = parseFlights(jsonObject.getJSONArray("scheduledFlights"), airportInfos);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return flights;
    }
    
    /**
     * For each flight, the airline list is scanned in order. The "name" of the first entry whose
     * "fs" equals the flight's carrier code is stored, and flights with no match keep their parsed
     * value.
     */
    public List<HaloNewFlightEnVo> parseFlights(JSONArray flights, JSONArray airPortInfos){
    	List<HaloNewFlightEnVo> list = null;
    	try{
	        Gson gson = new Gson();
	        list = gson.fromJson(flights.toString(), new FlightListType().getType());
	        if(airPortInfos != null && airPortInfos.length() > 0){ // inject the airport company
	        	for(HaloNewFlightEnVo vo : list){
	        		for(int i = 0; i < airPortInfos.length(); i++){
	        			String airportCode = airPortInfos.getJSONObject(i).getString("fs");
	        			String airportCompany = airPortInfos.getJSONObject(i).getString("name");
	        			
	        			if(vo.getCarrierFsCode().equals(airportCode)){
	        				vo.setAirPortCompany(airportCompany);
	        				break;
	        			}
	        		}
	        	}
	        }
    	} catch(Exception e){
    		// errors leave the list as far as it was parsed
    	}
        return list;
    }
    
    /**
     * miles caps how many airports from AirportLocator's list are examined and defaults to 5 when
     * zero or negative. Blank ICAO codes are skipped: for codes "AAA", " ", "BBB" the buffer
     * becomes "AAA;BBB;", the trailing separator is removed and the split gives two codes. Null is
     * returned when no airport or no code is found.
     */
    public String[] getNearbyAirportCodes(String location, int miles){
        if(miles <= 0){
            miles = 5;
        }
        
        String latlng  = getLatLng(location);
        List<HaloAirportNewInfoEnVo> airportVos = AirportLocator.nearestAirports(latlng);
        String[] ret = null;
        if(airportVos != null && airportVos.size() != 0){
            StringBuffer icaos = new StringBuffer();
            for(int i=0; i < airportVos.size() && i < miles; i++){
                HaloAirportNewInfoEnVo vo = airportVos.get(i);
                System.out.println("---------distince---------"+vo.getDistince()+"-------------------"+vo.getIcao());
                if(!"".equals(vo.getIcao().trim())){
                    icaos.append(vo.getIcao()).append(";");
                }
            }
            if(icaos.length() > 0){
                icaos.deleteCharAt(icaos.length() - 1);
            }
            System.out.println("-----getFlightNoByCity----->"+icaos.toString());
            
            ret = "".equals(icaos.toString())?null:icaos.toString().split(";");
        }
        
        return ret;
    }

}
