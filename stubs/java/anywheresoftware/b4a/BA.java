package anywheresoftware.b4a;

import anywheresoftware.b4a.pc.RemoteObject;

/**
 * Stand-in for the runtime's BA: the line that runs now, the conversions that the rapid-debug code calls,
 * and, per module or class instance, the package its classes are found in.
 */
public class BA {
	public static int debugLineNum;
	public static String debugLine;
	public final String packageName;

	public BA(String packageName) {
		this.packageName = packageName;
	}

	public static RemoteObject ObjectToString(Object o) {
		return RemoteObject.createImmutable(RemoteObject.str(o instanceof RemoteObject r ? r.getObject() : o));
	}

	public static RemoteObject numberCast(Class<?> type, Object o) {
		Object v = o instanceof RemoteObject r ? r.getObject() : o;
		Number n = v instanceof Number x ? x : Double.valueOf(String.valueOf(v));
		if (type == int.class)
			return RemoteObject.createImmutable(n.intValue());
		if (type == double.class)
			return RemoteObject.createImmutable(n.doubleValue());
		// Other types throw in this stub; B4X's runtime also casts to long, float, short and byte.
		throw new IllegalArgumentException("cast to " + type);
	}
}
