package anywheresoftware.b4a.keywords;

/** Stand-in for the runtime's Regex keyword. */
public class Regex {
	public String[] Split(String pattern, String text) {
		return text.split(pattern);
	}
}
