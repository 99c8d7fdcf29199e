/*
 * Parses a version description XML stream into a map, taking the text of five tags matched
 * case-insensitively and storing it under fixed keys: versionCode, fileName, loadUrl and the
 * English and Chinese change logs. Other tags are skipped. On a parse or read error the stack
 * trace is printed and the map built so far is returned, which may be null.
 */
package com.beltebex.halo.service;

import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * version xml解析
 */
public class VersionXmlParser {

	public HashMap<String, String> parseVersionXml(InputStream is) {
		HashMap<String, String> hashMap = null;
		try {

			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(is, "UTF-8");
			int eventType = parser.getEventType();

			while (eventType != XmlPullParser.END_DOCUMENT) {

				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					// START_DOCUMENT is the first event, so the map exists before any START_TAG is
					// handled.
					hashMap = new HashMap<String, String>();
					break;
				case XmlPullParser.START_TAG:
					String name = parser.getName();
					if ("VERSIONCODE".equalsIgnoreCase(name)) {
						// nextText leaves the parser on the closing tag, and the loop's next call
						// moves past it; text is trimmed before storing.
						hashMap.put("versionCode", parser.nextText().trim());
					} else if ("VERSIONNAME".equalsIgnoreCase(name)) {
						// The VERSIONNAME value is stored under the fileName key.
						hashMap.put("fileName", parser.nextText().trim());
					} else if ("APKURL".equalsIgnoreCase(name)) {
						hashMap.put("loadUrl", parser.nextText().trim());
					} else if ("ENVERSIONMODIFIYLOG".equalsIgnoreCase(name)) {
						hashMap.put("enVersionModifiyLog", parser.nextText()
								.trim());
					} else if ("CNVERSIONMODIFIYLOG".equalsIgnoreCase(name)) {
						hashMap.put("cnVersionModifiyLog", parser.nextText()
								.trim());
					}
					break;
				case XmlPullParser.END_TAG:
					break;
				default:
					break;
				}
				eventType = parser.next();
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return hashMap;
	}
}
