/*
 * Static state of the server object. Class_Globals sets AppName to "demo" and the timeout to 1800
 * seconds (30 minutes). Connections maps each open websocket to its page id; Connected fills it
 * and Disconnected empties it.
 */
package com.ab.template;

import anywheresoftware.b4a.pc.RemoteObject;

/** Class module ABMServer: the app's name and session settings, and the pages that are connected now. Its subs are in abmserver_subs_0. */
public class abmserver extends RemoteObject.Instance {
public static RemoteObject __c = RemoteObject.declareNull("anywheresoftware.b4a.keywords.Common");
public static RemoteObject _appname = RemoteObject.createImmutable("");
public static RemoteObject _sessionmaxinactiveintervalseconds = RemoteObject.createImmutable(0);
public static RemoteObject _connections = RemoteObject.declareNull("anywheresoftware.b4a.objects.collections.Map");
}
