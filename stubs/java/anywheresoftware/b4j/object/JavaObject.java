package anywheresoftware.b4j.object;

import anywheresoftware.b4a.pc.RemoteObject;

/** Stand-in for the runtime's JavaObject: the static methods of a class, called by name. */
public class JavaObject {
	private String className;

	public void InitializeStatic(String className) {
		this.className = className;
	}

	public Object RunMethod(String method, Object[] args) throws Exception {
		return RemoteObject.declareNull(className).runMethod(false, method, args == null ? new Object[0] : args).getObject();
	}
}
