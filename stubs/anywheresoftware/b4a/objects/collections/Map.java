// Stands in for the B4A runtime's Map.
package anywheresoftware.b4a.objects.collections;

/**
 * Here keys come back in hash order, whereas B4A's Map keeps insertion order.
 */
public class Map extends java.util.HashMap<Object, Object> {
	public Object Get(Object key) {
		return get(key);
	}
}
