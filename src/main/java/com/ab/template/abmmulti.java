/*
 * Static state shared by the multi-select box class: the Common keywords object, the box's browser
 * object ID (an empty string at first), and a handle on the Multi module.
 */
package com.ab.template;

import anywheresoftware.b4a.pc.RemoteObject;

/** Class module ABMMulti, the server-side handle of one multi-select box in the browser. Its subs are in abmmulti_subs_0. */
public class abmmulti extends RemoteObject.Instance {
public static RemoteObject __c = RemoteObject.declareNull("anywheresoftware.b4a.keywords.Common");
public static RemoteObject _uniquebanid = RemoteObject.createImmutable("");
public static multi _multi = multi.module;
}
