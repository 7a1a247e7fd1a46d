/*
 * Entry point and process-wide state. main runs Process_Globals, which creates the web server, the
 * ABMServer object and the theme. It then runs AppStart, which initializes them and blocks in the
 * message loop. processBA is built from this class's package name.
 */
package com.ab.template;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.pc.RemoteObject;

/** Code module Main, the program's start. Its subs are in main_subs_0. */
public class main extends RemoteObject {
public static final main module = new main();
public static RemoteObject __c = RemoteObject.declareNull("anywheresoftware.b4a.keywords.Common");
public static RemoteObject processBA = RemoteObject.createImmutable(new BA(main.class.getPackageName()));
public static RemoteObject _srvr = RemoteObject.declareNull("anywheresoftware.b4j.object.ServerWrapper");
public static RemoteObject _server = RemoteObject.declareNull("com.ab.template.abmserver");
public static RemoteObject _mytheme = RemoteObject.declareNull("com.ab.abmaterial.ABMTheme");

public static void main(String[] args) throws Exception {
main_subs_0._process_globals();
main_subs_0._appstart(RemoteObject.createImmutable(args));
}
}
