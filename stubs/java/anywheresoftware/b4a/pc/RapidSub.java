package anywheresoftware.b4a.pc;

/** Stand-in for the rapid debugger's host: no sub is ever delegated, so every sub runs its own body here. */
public class RapidSub {
	public static boolean canDelegate(String sub) {
		return false;
	}
}
