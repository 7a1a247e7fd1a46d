package anywheresoftware.b4a.pc;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

import anywheresoftware.b4a.BA;

/**
 * Stand-in for the rapid debugger's host: keeps each thread's stack of running subs, so that an error is
 * reported once, with the sub and the source line it was raised on. Breakpoints and stepping do nothing.
 */
public class Debug {
	public static final Map<String, Object> locals = Collections.synchronizedMap(new HashMap<>());
	private static final ThreadLocal<Deque<String>> subs = ThreadLocal.withInitial(ArrayDeque::new);
	private static final ThreadLocal<Exception> reported = new ThreadLocal<>();

	public static void PushSubsStack(String sub, String module, int index, RemoteObject ba, RemoteObject me, int line) {
		subs.get().push(sub.trim());
	}

	public static void PopSubsStack() {
		subs.get().pop();
	}

	public static void ShouldStop(int line) {
	}

	public static void JustUpdateDeviceLine() {
	}

	public static Exception ErrorCaught(Exception e) {
		if (reported.get() != e) {
			reported.set(e);
			System.err.println("Error in " + subs.get().peek() + ", line " + BA.debugLineNum + " (" + BA.debugLine + "): " + e);
		}
		return e;
	}
}
