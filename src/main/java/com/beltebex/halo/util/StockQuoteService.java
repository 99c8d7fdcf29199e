/*
 * Fetches stock quotes over HTTP and turns the JSON reply into StockDataEnVo objects.
 * fetchStockQuotes builds the URL around the symbols and reads query.results.row. It hands that
 * row to parseStockArray, or straight to parseStockData when row is a single object. Network and
 * parse errors are printed and swallowed, so callers get null or partly filled data instead of
 * exceptions.
 */
package com.beltebex.halo.util;

import com.beltebex.halo.model.stack.StockDataEnVo;
import com.beltebex.halo.semantic.HttpClient2;

import java.util.List;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StockQuoteService {

    private String urlPrefix = "https://query.yahooapis.com/v1/public/yql?q=select%20*%20from%20csv%20where%20url%3D'http%3A%2F%2Fdownload.finance.yahoo.com%2Fd%2Fquotes.csv%3Fs%3D";
    private String urlSuffix = "%26f%3Dsl1d1t1c1ohgv%26e%3D.csv'%20and%20columns='symbol%2Cprice%2Cdate%2Ctime%2Cchange%2Ccol1%2Chigh%2Clow%2Ccol2'&format=json&diagnostics=true";

    public StockDataEnVo parseStockData(JSONObject json) {

        StockDataEnVo stockDataEnVo = new StockDataEnVo();

        // Fields are read in this order. The first missing or non-numeric one throws and leaves
        // every later field unset, yet the partly filled object is still returned.
        try {
            stockDataEnVo.setSymbol(json.getString("symbol"));
            stockDataEnVo.setPrice(json.getDouble("price"));
            stockDataEnVo.setDate(json.getString("date"));
            stockDataEnVo.setTime(json.getString("time"));
            stockDataEnVo.setChange(json.getDouble("change"));
            stockDataEnVo.setCol1(json.getDouble("col1"));
            stockDataEnVo.setCol2(json.getDouble("col2"));
            stockDataEnVo.setHigh(json.getDouble("high"));
            stockDataEnVo.setLow(json.getDouble("low"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return stockDataEnVo;
    }

    public Vector<StockDataEnVo> fetchStockQuotes(String symbols) {
        Vector<StockDataEnVo> returnStockArray = null;

        // The symbols are inserted between the two fixed pieces exactly as given, with no encoding
        // here.
        String urlString = urlPrefix + symbols + urlSuffix;


        String result = null;

        try {
            // If the request throws, result stays null and the method returns null.
            result = HttpClient2.get(urlString);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // parse Yahoo result
        if (result != null) {
            try {
                JSONObject jobj = new JSONObject(result);
                JSONObject query = jobj.getJSONObject("query");

                try {
                    JSONObject results = query.getJSONObject("results");
                    // row is an array when several quotes come back. getJSONArray throws when row
                    // is a single object, and the catch below handles that case.
                    JSONArray jsonStockArray = results.getJSONArray("row");
                    returnStockArray = parseStockArray(jsonStockArray);
                } catch (Exception ex) {
                    // Fallback for a single quote: the one row object is wrapped in a one-element
                    // vector. If results is absent, the vector stays null.
                    boolean result2 = query.has("results");

                    if (result2) {
                        JSONObject results = query.getJSONObject("results");
                        JSONObject json = results.getJSONObject("row");
                        returnStockArray = new Vector<StockDataEnVo>();
                        returnStockArray.add(parseStockData(json));
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return returnStockArray;

        } else
            return null;
    }

    public Vector<StockDataEnVo> parseStockArray(JSONArray jsonArray) {
        Vector<StockDataEnVo> stockDataArray = new Vector<StockDataEnVo>();
        // Elements that are not JSON objects are skipped, so the result can be shorter than the
        // array.
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                stockDataArray.add(parseStockData(jsonArray.getJSONObject(i)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return stockDataArray;
    }

    public List<StockDataEnVo> getStockQuotes(String symbols) {
        return fetchStockQuotes(symbols);
    }

}
