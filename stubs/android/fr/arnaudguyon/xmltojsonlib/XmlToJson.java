// Stands in for the XmlToJson library (fr.arnaudguyon.xmltojsonlib): XML text to JSON through the platform
// XmlPullParser. Elements become objects (attributes as keys), repeated elements arrays, text-only elements strings;
// text beside attributes or children goes under "content". Several top-level elements are allowed.
package fr.arnaudguyon.xmltojsonlib;

import android.util.Log;
import android.util.Xml;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;

public class XmlToJson {
    private final JSONObject json;

    private XmlToJson(JSONObject json) {
        this.json = json;
    }

    public JSONObject toJson() {
        return json;
    }

    @Override
    public String toString() {
        return json == null ? null : json.toString();
    }

    public static class Builder {
        private final String xml;

        public Builder(String xmlSource) {
            xml = xmlSource;
        }

        public XmlToJson build() {
            try {
                XmlPullParser parser = Xml.newPullParser();
                String body = xml.replaceFirst("^\\s*<\\?xml[^>]*\\?>", "");
                parser.setInput(new StringReader("<xml-to-json>" + body + "</xml-to-json>"));
                parser.nextTag();
                Object root = read(parser);
                return new XmlToJson(root instanceof JSONObject ? (JSONObject) root : new JSONObject());
            } catch (Exception e) {
                Log.e("XmlToJson", "bad xml", e);
                return new XmlToJson(null);
            }
        }

        /** Reads the element the parser is on, up to its end tag. */
        private static Object read(XmlPullParser parser) throws Exception {
            JSONObject object = new JSONObject();
            for (int i = 0; i < parser.getAttributeCount(); i++) {
                object.put(parser.getAttributeName(i), parser.getAttributeValue(i));
            }
            StringBuilder text = new StringBuilder();
            for (int event = parser.next(); event != XmlPullParser.END_TAG; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    String name = parser.getName();
                    Object value = read(parser);
                    Object old = object.opt(name);
                    if (old == null) object.put(name, value);
                    else if (old instanceof JSONArray) ((JSONArray) old).put(value);
                    else object.put(name, new JSONArray().put(old).put(value));
                } else if (event == XmlPullParser.TEXT) {
                    text.append(parser.getText());
                }
            }
            String content = text.toString().trim();
            if (object.length() == 0) return content;
            if (!content.isEmpty()) object.put("content", content);
            return object;
        }
    }
}
