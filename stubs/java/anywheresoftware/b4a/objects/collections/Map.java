package anywheresoftware.b4a.objects.collections;

import java.util.Collections;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.AbsObjectWrapper;

/** Stand-in for the runtime's Map type; safe to share between the connections' threads. */
public class Map extends AbsObjectWrapper<java.util.Map<Object, Object>> {
	public void Initialize() {
		// This map is synchronized in this stub, unlike B4X's Map, which is not.
		setObject(Collections.synchronizedMap(new LinkedHashMap<>()));
	}

	public Object Put(Object key, Object value) {
		return getObject().put(key, value);
	}

	public Object Get(Object key) {
		return getObject().get(key);
	}

	public Object Remove(Object key) {
		return getObject().remove(key);
	}
}
