// Stands in for the B4A runtime's JSONParser, over org.json.
package anywheresoftware.b4a.objects.collections;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public class JSONParser {
	private String text;

	public void Initialize(String text) {
		this.text = text;
	}

	public Map NextObject() throws JSONException {
		JSONObject o = new JSONObject(text);
		Map m = new Map();
		for (Iterator<String> keys = o.keys(); keys.hasNext(); ) {
			String k = keys.next();
			// Here nested objects and arrays stay org.json values, whereas B4A's JSONParser turns
			// them into Maps and Lists.
			m.put(k, o.get(k));
		}
		return m;
	}
}
