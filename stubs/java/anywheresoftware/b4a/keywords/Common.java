package anywheresoftware.b4a.keywords;

import java.util.Arrays;
import java.util.concurrent.CountDownLatch;

import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.pc.RemoteObject;

/** Stand-in for the runtime's keywords (Common): the ones that this program calls. */
public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static final Regex Regex = new Regex();

	public static void LogImpl(String logId, String message, int color) {
		System.out.println(message);
	}

	public static List ArrayToList(Object[] array) {
		List l = new List();
		l.setObject(Arrays.asList(array));
		return l;
	}

	/**
	 * The format is ignored in this stub, unlike B4X, whose smart strings apply a given number or
	 * date format.
	 */
	public static String SmartStringFormatter(String format, Object value) {
		return RemoteObject.str(value);
	}

	/** CallSub, CallSub2 and CallSub3: the sub of the instance, with 0, 1 or 2 arguments; nothing if it has none. */
	public static Object CallSub(Object component, String sub) throws Exception {
		return RemoteObject.callSub(component, sub);
	}

	public static Object CallSub2(Object component, String sub, Object arg1) throws Exception {
		return RemoteObject.callSub(component, sub, arg1);
	}

	public static Object CallSub3(Object component, String sub, Object arg1, Object arg2) throws Exception {
		return RemoteObject.callSub(component, sub, arg1, arg2);
	}

	/** Keeps the program running: the server's threads answer the browsers. */
	public static void StartMessageLoop() throws InterruptedException {
		new CountDownLatch(1).await();
	}
}
