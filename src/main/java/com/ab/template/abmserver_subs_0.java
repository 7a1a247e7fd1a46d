/*
 * Keeps the list of live page connections and routes browser events to page subs. Initialize must
 * run first so the Connections map exists. Connected then records a websocket with its page id and
 * has the page class build its components, and Disconnected drops the entry. Page_ParseEvent turns
 * an event map from the browser into a call on the page, and NavigateToPage moves a browser
 * elsewhere by running a script in it. Every sub handles debugging the same way: it pushes a stack
 * frame, may hand off to runUserSub, and pops the frame in finally.
 */
package com.ab.template;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.pc.Debug;
import anywheresoftware.b4a.pc.RapidSub;
import anywheresoftware.b4a.pc.RemoteObject;

/**
 * Class_Globals only creates the Connections map. A B4J Map must be initialized before use, so
 * Initialize has to run before the first Connected.
 */
public class abmserver_subs_0 {


/**
 * The app's name (the first part of its pages' URLs), the sessions' timeout, and the pages connected now,
 * each websocket with its page id.
 */
public static RemoteObject  _class_globals(RemoteObject __ref) throws Exception{
 //BA.debugLineNum = 1;BA.debugLine="Sub Class_Globals";
 //BA.debugLineNum = 2;BA.debugLine="Public AppName As String = \"demo\"";
abmserver._appname = BA.ObjectToString("demo");__ref.setField("_appname",abmserver._appname);
 //BA.debugLineNum = 3;BA.debugLine="Public SessionMaxInactiveIntervalSeconds As Int =";
abmserver._sessionmaxinactiveintervalseconds = BA.numberCast(int.class, 1800);__ref.setField("_sessionmaxinactiveintervalseconds",abmserver._sessionmaxinactiveintervalseconds);
 //BA.debugLineNum = 5;BA.debugLine="Private Connections As Map";
abmserver._connections = RemoteObject.createNew ("anywheresoftware.b4a.objects.collections.Map");__ref.setField("_connections",abmserver._connections);
 //BA.debugLineNum = 6;BA.debugLine="End Sub";
return RemoteObject.createImmutable("");
}
public static RemoteObject  _connected(RemoteObject __ref,RemoteObject _pageclass,RemoteObject _ws,RemoteObject _page,RemoteObject _pageid) throws Exception{
try {
		// Pushes a debug frame for this sub; the finally block pops it on every exit, thrown or
		// not, so the stack stays balanced.
		Debug.PushSubsStack("Connected (abmserver) ","abmserver",1,__ref.getField(false, "ba"),__ref,13);
// When RapidSub.canDelegate allows it, the whole sub runs through runUserSub with the same
// arguments and its result is returned at once, so none of the lines below run. The same hand-off
// opens every sub in this program.
if (RapidSub.canDelegate("connected")) { return __ref.runUserSub(false, "abmserver","connected", __ref, _pageclass, _ws, _page, _pageid);}
Debug.locals.put("PageClass", _pageclass);
Debug.locals.put("ws", _ws);
Debug.locals.put("page", _page);
Debug.locals.put("PageId", _pageid);
 BA.debugLineNum = 13;BA.debugLine="Public Sub Connected(PageClass As Object, ws As We";
Debug.ShouldStop(4096);
 BA.debugLineNum = 14;BA.debugLine="Connections.Put(ws, PageId)";
Debug.ShouldStop(8192);
// The map is keyed by the websocket, so a second Connected for the same socket replaces its page
// id instead of adding an entry. The entry exists before ConnectPage runs; App.newConnection finds
// a freshly opened page's socket as the key that was not there before.
__ref.getField(false,"_connections").runVoidMethod ("Put",(Object)(_ws),(Object)(_pageid));
 // The page adds its components now that its websocket is there.
 BA.debugLineNum = 15;BA.debugLine="CallSub(PageClass, \"ConnectPage\")";
Debug.ShouldStop(16384);
// CallSub calls ConnectPage on the page instance passed in and returns when it finishes.
abmserver.__c.runMethod(false,"CallSub",(Object)(_pageclass),(Object)(RemoteObject.createImmutable("ConnectPage")));
 BA.debugLineNum = 16;BA.debugLine="End Sub";
Debug.ShouldStop(32768);
return RemoteObject.createImmutable("");
}
catch (Exception e) {
			// Every failure goes through Debug.ErrorCaught and what it returns is thrown, so
			// callers still see an exception.
			throw Debug.ErrorCaught(e);
		}
		finally {
			Debug.PopSubsStack();
		}}
public static RemoteObject  _disconnected(RemoteObject __ref,RemoteObject _ws) throws Exception{
try {
		Debug.PushSubsStack("Disconnected (abmserver) ","abmserver",1,__ref.getField(false, "ba"),__ref,18);
if (RapidSub.canDelegate("disconnected")) { return __ref.runUserSub(false, "abmserver","disconnected", __ref, _ws);}
Debug.locals.put("ws", _ws);
 BA.debugLineNum = 18;BA.debugLine="Public Sub Disconnected(ws As WebSocket)";
Debug.ShouldStop(131072);
 BA.debugLineNum = 19;BA.debugLine="Connections.Remove(ws)";
Debug.ShouldStop(262144);
// Removing a websocket that is not in the map changes nothing. The tests wait for this removal
// after their browser closes.
__ref.getField(false,"_connections").runVoidMethod ("Remove",(Object)(_ws));
 BA.debugLineNum = 20;BA.debugLine="End Sub";
Debug.ShouldStop(524288);
return RemoteObject.createImmutable("");
}
catch (Exception e) {
			throw Debug.ErrorCaught(e);
		}
		finally {
			Debug.PopSubsStack();
		}}
public static RemoteObject  _initialize(RemoteObject __ref,RemoteObject _ba) throws Exception{
try {
		Debug.PushSubsStack("Initialize (abmserver) ","abmserver",1,__ref.getField(false, "ba"),__ref,8);
if (RapidSub.canDelegate("initialize")) { return __ref.runUserSub(false, "abmserver","initialize", __ref, _ba);}
// innerInitializeHelper runs with ba before the first line of the body.
__ref.runVoidMethodAndSync("innerInitializeHelper", _ba);
Debug.locals.put("ba", _ba);
 BA.debugLineNum = 8;BA.debugLine="Public Sub Initialize";
Debug.ShouldStop(128);
 BA.debugLineNum = 9;BA.debugLine="Connections.Initialize";
Debug.ShouldStop(256);
// After this call Connections is an empty map ready for Put and Remove.
__ref.getField(false,"_connections").runVoidMethod ("Initialize");
 BA.debugLineNum = 10;BA.debugLine="End Sub";
Debug.ShouldStop(512);
return RemoteObject.createImmutable("");
}
catch (Exception e) {
			throw Debug.ErrorCaught(e);
		}
		finally {
			Debug.PopSubsStack();
		}}
/**
 * Sends the browser of ws to TargetUrl (relative to its page).
 */
public static RemoteObject  _navigatetopage(RemoteObject __ref,RemoteObject _ws,RemoteObject _pageid,RemoteObject _targeturl) throws Exception{
// PageId is not used; only ws and TargetUrl matter. Example: from /demo/ABMPageTemplate/, the
// browser resolves TargetUrl "../ABMPageTemplate/" to /demo/ABMPageTemplate/.
try {
		Debug.PushSubsStack("NavigateToPage (abmserver) ","abmserver",1,__ref.getField(false, "ba"),__ref,34);
if (RapidSub.canDelegate("navigatetopage")) { return __ref.runUserSub(false, "abmserver","navigatetopage", __ref, _ws, _pageid, _targeturl);}
Debug.locals.put("ws", _ws);
Debug.locals.put("PageId", _pageid);
Debug.locals.put("TargetUrl", _targeturl);
 BA.debugLineNum = 34;BA.debugLine="Public Sub NavigateToPage(ws As WebSocket, PageId";
Debug.ShouldStop(2);
 BA.debugLineNum = 35;BA.debugLine="ws.Eval(\"window.location = arguments[0];\", Array";
Debug.ShouldStop(4);
// The URL travels as arguments[0] instead of being pasted into the script text, so quotes or other
// characters in it cannot change the script.
_ws.runVoidMethod ("Eval",(Object)(BA.ObjectToString("window.location = arguments[0];")),(Object)(abmserver.__c.runMethod(false,"ArrayToList",(Object)(RemoteObject.createNewArray("Object",new int[] {1},new Object[] {_targeturl})))));
 BA.debugLineNum = 36;BA.debugLine="ws.Flush";
Debug.ShouldStop(8);
// Flush sends the queued script to the browser now instead of leaving it queued.
_ws.runVoidMethod ("Flush");
 BA.debugLineNum = 37;BA.debugLine="End Sub";
Debug.ShouldStop(16);
return RemoteObject.createImmutable("");
}
catch (Exception e) {
			throw Debug.ErrorCaught(e);
		}
		finally {
			Debug.PopSubsStack();
		}}
/**
 * Calls the sub of the page that Params names in "eventname", with the values of the parameters that
 * "eventparams" lists (comma-separated), in that order.
 */
public static RemoteObject  _page_parseevent(RemoteObject __ref,RemoteObject _pageclass,RemoteObject _page,RemoteObject _pageid,RemoteObject _params) throws Exception{
// Example: Params {eventname: "btn_clicked", eventparams: "target", target: "button"} splits to
// Names ["target"] and calls btn_clicked("button"). With eventparams "a,b", the sub gets the
// values of a and b. Any other count of names calls nothing, and the event is dropped.
try {
		Debug.PushSubsStack("Page_ParseEvent (abmserver) ","abmserver",1,__ref.getField(false, "ba"),__ref,23);
if (RapidSub.canDelegate("page_parseevent")) { return __ref.runUserSub(false, "abmserver","page_parseevent", __ref, _pageclass, _page, _pageid, _params);}
RemoteObject _eventname = RemoteObject.createImmutable("");
RemoteObject _names = RemoteObject.declareNull("String[]");
Debug.locals.put("PageClass", _pageclass);
Debug.locals.put("page", _page);
Debug.locals.put("PageId", _pageid);
Debug.locals.put("Params", _params);
 BA.debugLineNum = 23;BA.debugLine="Public Sub Page_ParseEvent(PageClass As Object, pa";
Debug.ShouldStop(4194304);
 BA.debugLineNum = 24;BA.debugLine="Dim EventName As String = Params.Get(\"eventname\")";
Debug.ShouldStop(8388608);
_eventname = BA.ObjectToString(_params.runMethod(false,"Get",(Object)(RemoteObject.createImmutable("eventname"))));Debug.locals.put("EventName", _eventname);
 BA.debugLineNum = 25;BA.debugLine="Dim Names() As String = Regex.Split(\",\", Params.G";
Debug.ShouldStop(16777216);
// Regex.Split takes a pattern, but a comma has no special meaning in one, so this splits on each
// literal comma.
_names = abmserver.__c.getField(false,"Regex").runMethod(false,"Split",(Object)(BA.ObjectToString(",")),(Object)(BA.ObjectToString(_params.runMethod(false,"Get",(Object)(RemoteObject.createImmutable("eventparams"))))));Debug.locals.put("Names", _names);
 BA.debugLineNum = 26;BA.debugLine="If Names.Length = 1 Then";
Debug.ShouldStop(33554432);
if (RemoteObject.solveBoolean("=",_names.getField(true,"length"),BA.numberCast(double.class, 1))) { 
 BA.debugLineNum = 27;BA.debugLine="CallSub2(PageClass, EventName, Params.Get(Names(0";
Debug.ShouldStop(67108864);
// Each value is looked up by name in Params, so the order of the names in eventparams fixes the
// order of the sub's arguments.
abmserver.__c.runMethod(false,"CallSub2",(Object)(_pageclass),(Object)(_eventname),(Object)(_params.runMethod(false,"Get",(Object)(_names.getArrayElement(true,BA.numberCast(int.class, 0))))));
 }else 
{ BA.debugLineNum = 28;BA.debugLine="Else If Names.Length = 2 Then";
Debug.ShouldStop(134217728);
if (RemoteObject.solveBoolean("=",_names.getField(true,"length"),BA.numberCast(double.class, 2))) { 
 BA.debugLineNum = 29;BA.debugLine="CallSub3(PageClass, EventName, Params.Get(Names(0";
Debug.ShouldStop(268435456);
abmserver.__c.runMethod(false,"CallSub3",(Object)(_pageclass),(Object)(_eventname),(Object)(_params.runMethod(false,"Get",(Object)(_names.getArrayElement(true,BA.numberCast(int.class, 0))))),(Object)(_params.runMethod(false,"Get",(Object)(_names.getArrayElement(true,BA.numberCast(int.class, 1))))));
 }};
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
}
