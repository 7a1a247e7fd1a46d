/*
 * Static state of the page class: the websocket, and the ABMaterial page, theme and helper that
 * draw it. Also held here are the page name that AppStart puts at the end of the page's websocket
 * path, a toast counter starting at 0, the multi-select box, and the selection kept as text, empty
 * at first. The notyetloaded flag starts false. The Main and Multi module handles give the page
 * their subs.
 */
package com.ab.template;

import anywheresoftware.b4a.pc.RemoteObject;

/** Class module ABMPageTemplate, the page: one instance per browser connection. Its subs are in abmpagetemplate_subs_0. */
public class abmpagetemplate extends RemoteObject.Instance {
public static RemoteObject __c = RemoteObject.declareNull("anywheresoftware.b4a.keywords.Common");
public static RemoteObject _ws = RemoteObject.declareNull("anywheresoftware.b4j.object.WebSocket");
public static RemoteObject _page = RemoteObject.declareNull("com.ab.abmaterial.ABMPage");
public static RemoteObject _theme = RemoteObject.declareNull("com.ab.abmaterial.ABMTheme");
public static RemoteObject _abm = RemoteObject.declareNull("com.ab.abmaterial.ABMaterial");
public static RemoteObject _name = RemoteObject.createImmutable("");
public static RemoteObject _abmpageid = RemoteObject.createImmutable("");
public static RemoteObject _toastid = RemoteObject.createImmutable(0);
public static RemoteObject _multibox = RemoteObject.declareNull("com.ab.template.abmmulti");
public static RemoteObject _selecteditems = RemoteObject.createImmutable("");
public static RemoteObject _notyetloaded = RemoteObject.createImmutable(false);
public static main _main = main.module;
public static multi _multi = multi.module;
}
