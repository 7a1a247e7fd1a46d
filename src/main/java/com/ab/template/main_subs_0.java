/*
 * Startup and navigation helpers for the whole app. AppStart wires the pieces in order: the theme,
 * then the ABMServer connection map, then one page instance whose name forms the websocket path,
 * then the web server. It starts the server and enters the message loop, so it never returns. The
 * navigation-bar subs work on a page passed in. LogOff ends the session and redirects through
 * ABMServer.NavigateToPage.
 */
package com.ab.template;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.pc.Debug;
import anywheresoftware.b4a.pc.RapidSub;
import anywheresoftware.b4a.pc.RemoteObject;

public class main_subs_0 {


/**
 * Builds the theme, the server object and the page, then starts the web server: the static folder, the
 * page's websocket, and the port (51042, or the first argument).
 */
public static RemoteObject  _appstart(RemoteObject _args) throws Exception{
try {
		Debug.PushSubsStack("AppStart (main) ","main",0,main.processBA,main.module,12);
if (RapidSub.canDelegate("appstart")) { return main.module.runUserSub(false, "main","appstart", _args);}
RemoteObject _pg = RemoteObject.declareNull("com.ab.template.abmpagetemplate");
Debug.locals.put("Args", _args);
 BA.debugLineNum = 12;BA.debugLine="Sub AppStart (Args() As String)";
Debug.ShouldStop(2048);
 BA.debugLineNum = 13;BA.debugLine="MyTheme.Initialize(\"myTheme\")";
Debug.ShouldStop(4096);
main._mytheme.runVoidMethod ("Initialize",new Object[] {RemoteObject.createImmutable(("myTheme"))});
 BA.debugLineNum = 14;BA.debugLine="Server.Initialize";
Debug.ShouldStop(8192);
// Server's Connections map is initialized before the server starts, so the first websocket to
// connect can be recorded.
main._server.runClassMethod (abmserver.class, "_initialize",main.processBA);
 // The page is built once here, so its HTML is in the static folder before any browser asks for it.
 BA.debugLineNum = 16;BA.debugLine="Dim pg As ABMPageTemplate";
Debug.ShouldStop(32768);
_pg = RemoteObject.createNew ("com.ab.template.abmpagetemplate");Debug.locals.put("pg", _pg);
 BA.debugLineNum = 17;BA.debugLine="pg.Initialize";
Debug.ShouldStop(65536);
// pg is used only for its name in the websocket path and the log line. AddWebSocket gives each
// connection its own page instance.
_pg.runClassMethod (abmpagetemplate.class, "_initialize",main.processBA);
 BA.debugLineNum = 18;BA.debugLine="srvr.Initialize(\"\")";
Debug.ShouldStop(131072);
// Initialize must come before Port, StaticFilesFolder and the websocket route are set; the empty
// string is the event name.
main._srvr.runVoidMethod ("Initialize",main.processBA,(Object)(RemoteObject.createImmutable("")));
 BA.debugLineNum = 19;BA.debugLine="srvr.Port = 51042";
Debug.ShouldStop(262144);
main._srvr.runMethod(true,"setPort",BA.numberCast(int.class, 51042));
 BA.debugLineNum = 20;BA.debugLine="If Args.Length > 0 Then srvr.Port = Args(0)";
Debug.ShouldStop(524288);
// Args(0) is a string, and numberCast turns, for example, "54321" into port 54321; the tests use
// this to run on a free port. A value that is not a number makes the cast fail, and AppStart
// throws before the server starts.
if (RemoteObject.solveBoolean(">",_args.getField(true,"length"),BA.numberCast(double.class, 0))) { 
main._srvr.runMethod(true,"setPort",BA.numberCast(int.class, _args.getArrayElement(true,BA.numberCast(int.class, 0))));};
 BA.debugLineNum = 21;BA.debugLine="srvr.StaticFilesFolder = \"www\"";
Debug.ShouldStop(1048576);
// Files under the www folder are served as they are.
main._srvr.runMethod(true,"setStaticFilesFolder",BA.ObjectToString("www"));
 BA.debugLineNum = 22;BA.debugLine="srvr.AddWebSocket(\"/ws/\" & Server.AppName & \"/\" &";
Debug.ShouldStop(2097152);
// Example: with AppName "demo" and page name N, the route is /ws/demo/N. Each browser that opens
// it gets a new instance of the class named by the string "ABMPageTemplate".
main._srvr.runVoidMethod ("AddWebSocket",(Object)(RemoteObject.concat(RemoteObject.createImmutable("/ws/"),main._server.getField(true,"_appname"),RemoteObject.createImmutable("/"),_pg.getField(true,"_name"))),(Object)(RemoteObject.createImmutable("ABMPageTemplate")));
 BA.debugLineNum = 23;BA.debugLine="srvr.Start";
Debug.ShouldStop(4194304);
main._srvr.runVoidMethod ("Start");
 BA.debugLineNum = 24;BA.debugLine="Log($\"Started: http://localhost:${srvr.Port}/${Se";
Debug.ShouldStop(8388608);
main.__c.runVoidMethod ("LogImpl","01245196",(RemoteObject.concat(RemoteObject.createImmutable("Started: http://localhost:"),main.__c.runMethod(true,"SmartStringFormatter",(Object)(BA.ObjectToString("")),(Object)(main._srvr.runMethod(true,"getPort"))),RemoteObject.createImmutable("/"),main.__c.runMethod(true,"SmartStringFormatter",(Object)(BA.ObjectToString("")),(Object)(main._server.getField(true,"_appname"))),RemoteObject.createImmutable("/"),main.__c.runMethod(true,"SmartStringFormatter",(Object)(BA.ObjectToString("")),(Object)(_pg.getField(true,"_name"))),RemoteObject.createImmutable("/"))),0);
 BA.debugLineNum = 25;BA.debugLine="StartMessageLoop";
Debug.ShouldStop(16777216);
// StartMessageLoop blocks this thread for the life of the process, so AppStart does not return;
// the tests therefore run main on a daemon thread.
main.__c.runVoidMethod ("StartMessageLoop");
 BA.debugLineNum = 26;BA.debugLine="End Sub";
Debug.ShouldStop(33554432);
return RemoteObject.createImmutable("");
}
catch (Exception e) {
			throw Debug.ErrorCaught(e);
		}
		finally {
			Debug.PopSubsStack();
		}}
/**
 * Sets up the navigation bar of a page: its title, its logo and an item for the page itself. The Active*
 * names are not used: the bar marks no item as active.
 */
public static RemoteObject  _buildnavigationbar(RemoteObject _page,RemoteObject _title,RemoteObject _logo,RemoteObject _activetopreturnname,RemoteObject _activesidereturnname,RemoteObject _activesidesubreturnname) throws Exception{
try {
		Debug.PushSubsStack("BuildNavigationBar (main) ","main",0,main.processBA,main.module,28);
if (RapidSub.canDelegate("buildnavigationbar")) { return main.module.runUserSub(false, "main","buildnavigationbar", _page, _title, _logo, _activetopreturnname, _activesidereturnname, _activesidesubreturnname);}
Debug.locals.put("page", _page);
Debug.locals.put("Title", _title);
Debug.locals.put("logo", _logo);
Debug.locals.put("ActiveTopReturnName", _activetopreturnname);
Debug.locals.put("ActiveSideReturnName", _activesidereturnname);
Debug.locals.put("ActiveSideSubReturnName", _activesidesubreturnname);
 BA.debugLineNum = 28;BA.debugLine="Public Sub BuildNavigationBar(page As ABMPage, Tit";
Debug.ShouldStop(134217728);
 BA.debugLineNum = 29;BA.debugLine="page.NavigationBar.Initialize(Title, logo)";
Debug.ShouldStop(268435456);
// The bar must be initialized before items are added to it.
_page.getField(false,"NavigationBar").runVoidMethod ("Initialize",(Object)(_title),(Object)(_logo));
 // The value is where the item leads, relative to the page: NavigateToPage sends the browser there.
 BA.debugLineNum = 30;BA.debugLine="page.NavigationBar.AddTopItem(\"ABMPageTemplate\",";
Debug.ShouldStop(536870912);
// The first value is the item's return name and the second is the text shown on the bar.
_page.getField(false,"NavigationBar").runVoidMethod ("AddTopItem",(Object)(BA.ObjectToString("ABMPageTemplate")),(Object)(BA.ObjectToString("Page Template")),(Object)(RemoteObject.createImmutable("../ABMPageTemplate")));
 BA.debugLineNum = 31;BA.debugLine="End Sub";
Debug.ShouldStop(1073741824);
return RemoteObject.createImmutable("");
}
catch (Exception e) {
			throw Debug.ErrorCaught(e);
		}
		finally {
			Debug.PopSubsStack();
		}}
/**
 * Adds the items that a connected page shows on its bar: Log off, whose action Page_NavigationbarClicked
 * handles.
 */
public static RemoteObject  _connectnavigationbar(RemoteObject _page) throws Exception{
try {
		Debug.PushSubsStack("ConnectNavigationBar (main) ","main",0,main.processBA,main.module,33);
if (RapidSub.canDelegate("connectnavigationbar")) { return main.module.runUserSub(false, "main","connectnavigationbar", _page);}
Debug.locals.put("page", _page);
 BA.debugLineNum = 33;BA.debugLine="Public Sub ConnectNavigationBar(page As ABMPage)";
Debug.ShouldStop(1);
 BA.debugLineNum = 34;BA.debugLine="page.NavigationBar.AddTopItem(\"LogOff\", \"Log off\"";
Debug.ShouldStop(2);
// The empty third value gives the item no target page of its own.
_page.getField(false,"NavigationBar").runVoidMethod ("AddTopItem",(Object)(BA.ObjectToString("LogOff")),(Object)(BA.ObjectToString("Log off")),(Object)(RemoteObject.createImmutable("")));
 BA.debugLineNum = 35;BA.debugLine="End Sub";
Debug.ShouldStop(4);
return RemoteObject.createImmutable("");
}
catch (Exception e) {
			throw Debug.ErrorCaught(e);
		}
		finally {
			Debug.PopSubsStack();
		}}
/**
 * Ends the user's session and sends the browser to the app's start, where a new page opens in a new session.
 */
public static RemoteObject  _logoff(RemoteObject _page) throws Exception{
try {
		Debug.PushSubsStack("LogOff (main) ","main",0,main.processBA,main.module,38);
if (RapidSub.canDelegate("logoff")) { return main.module.runUserSub(false, "main","logoff", _page);}
Debug.locals.put("page", _page);
 BA.debugLineNum = 38;BA.debugLine="Public Sub LogOff(page As ABMPage)";
Debug.ShouldStop(32);
 BA.debugLineNum = 39;BA.debugLine="Try";
Debug.ShouldStop(64);
// Invalidate throws when the session has already ended; the catch lets the redirect below run in
// either case.
try { BA.debugLineNum = 40;BA.debugLine="page.ws.Session.Invalidate";
Debug.ShouldStop(128);
_page.getField(false,"ws").runMethod(false,"getSession").runVoidMethod ("Invalidate");
 }
catch (Exception e3) {
 // the session has ended already: another tab of this browser has logged off; this one goes to the start too
 };
 BA.debugLineNum = 44;BA.debugLine="Server.NavigateToPage(page.ws, \"\", \"../ABMPageTem";
Debug.ShouldStop(2048);
// PageId is passed empty since NavigateToPage ignores it. The trailing slash matches the page's
// URL form, /demo/ABMPageTemplate/.
main._server.runClassMethod (abmserver.class, "_navigatetopage",(Object)(_page.getField(false,"ws")),(Object)(BA.ObjectToString("")),(Object)(RemoteObject.createImmutable("../ABMPageTemplate/")));
 BA.debugLineNum = 45;BA.debugLine="End Sub";
Debug.ShouldStop(4096);
return RemoteObject.createImmutable("");
}
catch (Exception e) {
			throw Debug.ErrorCaught(e);
		}
		finally {
			Debug.PopSubsStack();
		}}
/**
 * Creates the three process objects without initializing them. main runs this sub first, and
 * AppStart initializes each object before using it.
 */
public static RemoteObject  _process_globals() throws Exception{
 //BA.debugLineNum = 6;BA.debugLine="Sub Process_Globals";
 //BA.debugLineNum = 7;BA.debugLine="Public srvr As Server";
main._srvr = RemoteObject.createNew ("anywheresoftware.b4j.object.ServerWrapper");
 //BA.debugLineNum = 8;BA.debugLine="Public Server As ABMServer";
main._server = RemoteObject.createNew ("com.ab.template.abmserver");
 //BA.debugLineNum = 9;BA.debugLine="Public MyTheme As ABMTheme";
main._mytheme = RemoteObject.createNew ("com.ab.abmaterial.ABMTheme");
 //BA.debugLineNum = 10;BA.debugLine="End Sub";
return RemoteObject.createImmutable("");
}
}
