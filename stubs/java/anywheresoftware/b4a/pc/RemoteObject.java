package anywheresoftware.b4a.pc;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import anywheresoftware.b4a.BA;

/**
 * Stand-in for the rapid debugger's host: a value of the program, held here in this process instead of on a
 * device, whose members are reached by reflection. A code module's shell extends this class; the subs of a
 * module or class X are the static methods of X_subs_0, named "_" + the sub's name in lower case.
 */
public class RemoteObject {
	/** The base of a user class's shell: the B4X fields of one instance (its globals and its ba). */
	public static class Instance {
		final Map<String, RemoteObject> fields = new ConcurrentHashMap<>();

		public void innerInitializeHelper(BA ba) {
			fields.put("ba", createImmutable(ba));
		}
	}

	private Object value;
	private String className;

	/** A code module's shell. */
	protected RemoteObject() {
	}

	public static RemoteObject createImmutable(Object value) {
		RemoteObject r = new RemoteObject();
		r.value = value;
		return r;
	}

	/** An empty value of a type, whose static members can be called. */
	public static RemoteObject declareNull(String className) {
		RemoteObject r = new RemoteObject();
		r.className = className;
		return r;
	}

	/** A new instance; a user class's instance gets its fields from _class_globals. */
	public static RemoteObject createNew(String className) throws Exception {
		Class<?> c = Class.forName(className);
		// _class_globals hands each value on through a static field of the shell
		synchronized (c) {
			RemoteObject r = createImmutable(c.getConstructor().newInstance());
			if (r.value instanceof Instance)
				r.runClassMethod(c, "_class_globals");
			return r;
		}
	}

	public static RemoteObject createNewArray(String type, int[] lengths, Object[] values) {
		// type and lengths are ignored here, so the result is always a flat Object[] of the
		// unwrapped values, whereas the rapid debugger builds an array of the named type and
		// shape.
		Object[] a = new Object[values.length];
		for (int i = 0; i < a.length; i++)
			a[i] = unwrap(values[i]);
		return createImmutable(a);
	}

	public static RemoteObject concat(RemoteObject... parts) {
		StringBuilder sb = new StringBuilder();
		for (RemoteObject p : parts)
			sb.append(str(p.value));
		return createImmutable(sb.toString());
	}

	/** A value as B4X turns it into a string: whole numbers without a fraction. */
	public static String str(Object v) {
		if (v instanceof Double d && d == Math.rint(d) && !d.isInfinite())
			return String.valueOf(d.longValue());
		return String.valueOf(v);
	}

	/** Compares two values with "=", "!" (not equal) or ">": numbers by value, anything else as strings. */
	public static boolean solveBoolean(String op, RemoteObject... operands) {
		Object a = operands[0].value, b = operands[1].value;
		boolean numbers = a instanceof Number && b instanceof Number;
		// Only these three operators are solved in this stub. The rapid debugger's RemoteObject
		// also solves "<", which throws here.
		switch (op) {
		case "=":
			return numbers ? ((Number) a).doubleValue() == ((Number) b).doubleValue() : str(a).equals(str(b));
		case "!":
			return !solveBoolean("=", operands);
		case ">":
			return ((Number) a).doubleValue() > ((Number) b).doubleValue();
		default:
			throw new IllegalArgumentException("operator " + op);
		}
	}

	public Object getObject() {
		return value;
	}

	@SuppressWarnings("unchecked")
	public <T> T get() {
		return (T) value;
	}

	private Class<?> type() throws ClassNotFoundException {
		return value != null ? value.getClass() : Class.forName(className);
	}

	public RemoteObject getField(boolean immutable, String name) throws Exception {
		if (value instanceof Instance i)
			return i.fields.getOrDefault(name, createImmutable(null));
		if (value != null && value.getClass().isArray() && name.equals("length"))
			return createImmutable(Array.getLength(value));
		return createImmutable(type().getField(name).get(value));
	}

	public void setField(String name, RemoteObject v) throws Exception {
		if (value instanceof Instance i)
			i.fields.put(name, v);
		else
			type().getField(name).set(value, v.value);
	}

	public RemoteObject getArrayElement(boolean immutable, RemoteObject index) {
		return createImmutable(Array.get(value, ((Number) index.value).intValue()));
	}

	/** A Java method of the value; on a code module's shell, one of the module's subs. */
	public RemoteObject runMethod(boolean immutable, String name, Object... args) throws Exception {
		if (getClass() != RemoteObject.class)
			return runSub(Class.forName(getClass().getName() + "_subs_0"), name, args);
		Object[] a = new Object[args.length];
		for (int i = 0; i < a.length; i++)
			a[i] = unwrap(args[i]);
		for (Method m : type().getMethods())
			if (m.getName().equals(name) && fits(m.getParameterTypes(), a))
				return createImmutable(invoke(m, value, a));
		throw new NoSuchMethodException(type().getName() + "." + name);
	}

	public void runVoidMethod(String name, Object... args) throws Exception {
		runMethod(false, name, args);
	}

	public void runVoidMethodAndSync(String name, Object... args) throws Exception {
		runMethod(false, name, args);
	}

	/** Sub of the user class cls, on this instance. */
	public RemoteObject runClassMethod(Class<?> cls, String sub, Object... args) throws Exception {
		return runSub(Class.forName(cls.getName() + "_subs_0"), sub, prepend(this, args));
	}

	public RemoteObject runUserSub(boolean immutable, String module, String sub, Object... args) throws Exception {
		String pkg = (value != null ? value.getClass() : getClass()).getPackageName();
		return runSub(Class.forName(pkg + "." + module + "_subs_0"), "_" + sub, args);
	}

	/** Runs the sub named (in any case) of a user class instance; null where the class has no such sub. */
	public static RemoteObject callSub(Object instance, String sub, Object... args) throws Exception {
		Object[] a = prepend(createImmutable(instance), args);
		Method m = sub(Class.forName(instance.getClass().getName() + "_subs_0"), "_" + sub.toLowerCase(), a.length);
		return m == null ? null : (RemoteObject) invoke(m, null, wrap(a));
	}

	private static RemoteObject runSub(Class<?> subs, String name, Object[] args) throws Exception {
		Method m = sub(subs, name, args.length);
		if (m == null)
			throw new NoSuchMethodException(subs.getName() + "." + name);
		return (RemoteObject) invoke(m, null, wrap(args));
	}

	/** The sub of that name taking that many values, or null. */
	private static Method sub(Class<?> subs, String name, int count) {
		for (Method m : subs.getMethods())
			if (m.getName().equals(name) && m.getParameterCount() == count)
				return m;
		return null;
	}

	private static Object[] prepend(Object first, Object[] rest) {
		Object[] a = new Object[rest.length + 1];
		a[0] = first;
		System.arraycopy(rest, 0, a, 1, rest.length);
		return a;
	}

	private static Object[] wrap(Object[] args) {
		Object[] a = args.clone();
		for (int i = 0; i < a.length; i++)
			if (!(a[i] instanceof RemoteObject))
				a[i] = createImmutable(a[i]);
		return a;
	}

	private static Object unwrap(Object o) {
		return o instanceof RemoteObject r ? r.value : o;
	}

	private static boolean fits(Class<?>[] types, Object[] args) {
		if (types.length != args.length)
			return false;
		for (int i = 0; i < args.length; i++)
			if (args[i] == null ? types[i].isPrimitive() : !boxed(types[i]).isInstance(args[i]))
				return false;
		return true;
	}

	/** int.class gives Integer.class (the class of an int[]'s element), any other type itself. */
	private static Class<?> boxed(Class<?> type) {
		return type.isPrimitive() ? Array.get(Array.newInstance(type, 1), 0).getClass() : type;
	}

	private static Object invoke(Method m, Object target, Object[] args) throws Exception {
		try {
			return m.invoke(target, args);
		} catch (InvocationTargetException e) {
			throw e.getCause() instanceof Exception x ? x : e;
		}
	}
}
