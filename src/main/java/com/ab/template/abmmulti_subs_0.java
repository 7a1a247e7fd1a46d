/*
 * Bridges an abmmulti instance to a matching JavaScript object in the browser over a WebSocket,
 * with debugger hooks around each sub. Each sub builds a script that addresses the browser object
 * as BANmulti[UniqueBANID] and sends it with ws.Eval, or with EvalWithResult when a value must
 * come back. Values travel in the arguments list, and each sub flushes after sending. UniqueBANID
 * is the only state the subs share: _class_globals empties it, _initialize deletes any old browser
 * entry and creates a new one under a fresh ID, and _destroy removes that entry. So _initialize
 * has to run before the other subs, which read the ID without checking it.
 */
package com.ab.template;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.pc.Debug;
import anywheresoftware.b4a.pc.RapidSub;
import anywheresoftware.b4a.pc.RemoteObject;

/**
 * Holds one static method per sub, where __ref is the abmmulti instance whose fields (ba,
 * _uniquebanid) the method reads and writes. Each method shares the same wrapper: push a debug
 * stack entry, optionally delegate, run the body, and pop in finally.
 */
public class abmmulti_subs_0 {


/**
 * Sends MaxCols to the browser object's build function; for an ID of m1 the script is
 * BANmulti['m1'].build(arguments[0]) and arguments holds the single value MaxCols.
 */
public static RemoteObject  _build(RemoteObject __ref,RemoteObject _ws,RemoteObject _maxcols) throws Exception{
try {
		// Records this sub on the debugger's call stack; the matching PopSubsStack in finally
		// removes it whether the body returns or throws.
		Debug.PushSubsStack("Build (abmmulti) ","abmmulti",12,__ref.getField(false, "ba"),__ref,56);
// When RapidSub says the sub can be delegated, runUserSub runs it instead and its result is
// returned as is, so nothing below runs.
if (RapidSub.canDelegate("build")) return __ref.runUserSub(false, "abmmulti","build", __ref, _ws, _maxcols);
Debug.locals.put("ws", _ws);
Debug.locals.put("MaxCols", _maxcols);
 BA.debugLineNum = 56;BA.debugLine="public Sub Build (ws As WebSocket,  MaxCols As Int";
Debug.JustUpdateDeviceLine();
 BA.debugLineNum = 57;BA.debugLine="ws.Eval(\"BANmulti['\" & UniqueBANID & \"'].build(ar";
Debug.JustUpdateDeviceLine();
// ArrayToList wraps a one-element Object array so MaxCols arrives in the script as arguments[0].
_ws.runVoidMethod ("Eval",(Object)(RemoteObject.concat(RemoteObject.createImmutable("BANmulti['"),__ref.getField(true,"_uniquebanid"),RemoteObject.createImmutable("'].build(arguments[0])"))),(Object)(abmmulti.__c.runMethod(false,"ArrayToList",(Object)(RemoteObject.createNewArray("Object",new int[] {1},new Object[] {_maxcols})))));
 BA.debugLineNum = 58;BA.debugLine="ws.Flush";
Debug.JustUpdateDeviceLine();
// Flush pushes the queued Eval out to the browser now instead of leaving it waiting in the queue.
_ws.runVoidMethod("Flush");
 BA.debugLineNum = 59;BA.debugLine="End Sub";
Debug.JustUpdateDeviceLine();
// The sub has no return value, so the method hands back an empty immutable string.
return RemoteObject.createImmutable("");
}
catch (Exception e) {
// The exception is routed through Debug.ErrorCaught and whatever that returns is what gets thrown.
throw Debug.ErrorCaught(e);
}
finally {
Debug.PopSubsStack();
}
}
/**
 * Resets UniqueBANID to an empty string on both the static abmmulti field and the instance; the ID
 * checks in _initialize and _destroy test for this state to skip their delete step.
 */
public static RemoteObject  _class_globals(RemoteObject __ref) throws Exception{
abmmulti._uniquebanid = RemoteObject.createImmutable("");__ref.setField("_uniquebanid",abmmulti._uniquebanid);
return RemoteObject.createImmutable("");
}
/**
 * Removes this instance's entry from the browser's BANmulti map, but only when an ID has been
 * assigned; UniqueBANID itself is left as it was.
 */
public static RemoteObject  _destroy(RemoteObject __ref,RemoteObject _ws) throws Exception{
try {
		Debug.PushSubsStack("Destroy (abmmulti) ","abmmulti",12,__ref.getField(false, "ba"),__ref,12);
if (RapidSub.canDelegate("destroy")) return __ref.runUserSub(false, "abmmulti","destroy", __ref, _ws);
Debug.locals.put("ws", _ws);
 BA.debugLineNum = 12;BA.debugLine="Public Sub Destroy(ws As WebSocket)";
Debug.JustUpdateDeviceLine();
 BA.debugLineNum = 13;BA.debugLine="If UniqueBANID<>\"\" Then";
Debug.JustUpdateDeviceLine();
// solveBoolean with ! compares the ID against the empty string and is true when they differ.
if (RemoteObject.solveBoolean("!",__ref.getField(true,"_uniquebanid"),BA.ObjectToString(""))) { 
 BA.debugLineNum = 14;BA.debugLine="ws.Eval(\"delete BANmulti['\" & UniqueBANID & \"'];";
Debug.JustUpdateDeviceLine();
// The script takes no arguments, so the list passed is a List wrapper converted from Null.
_ws.runVoidMethod ("Eval",(Object)(RemoteObject.concat(RemoteObject.createImmutable("delete BANmulti['"),__ref.getField(true,"_uniquebanid"),RemoteObject.createImmutable("'];"))),(Object)(RemoteObject.declareNull("anywheresoftware.b4a.AbsObjectWrapper").runMethod(false,"ConvertToWrapper",(Object)(RemoteObject.createNew("anywheresoftware.b4a.objects.collections.List")),(Object)(abmmulti.__c.getField(false,"Null")))));
 BA.debugLineNum = 15;BA.debugLine="ws.Flush";
Debug.JustUpdateDeviceLine();
_ws.runVoidMethod("Flush");
 };
 BA.debugLineNum = 17;BA.debugLine="End Sub";
Debug.JustUpdateDeviceLine();
return RemoteObject.createImmutable("");
}
catch (Exception e) {
throw Debug.ErrorCaught(e);
}
finally {
Debug.PopSubsStack();
}
}
/**
 * Calls empty() on the browser object with no arguments and flushes so the call is sent right
 * away.
 */
public static RemoteObject  _empty(RemoteObject __ref,RemoteObject _ws) throws Exception{
try {
		Debug.PushSubsStack("Empty (abmmulti) ","abmmulti",12,__ref.getField(false, "ba"),__ref,62);
if (RapidSub.canDelegate("empty")) return __ref.runUserSub(false, "abmmulti","empty", __ref, _ws);
Debug.locals.put("ws", _ws);
 BA.debugLineNum = 62;BA.debugLine="public Sub Empty (ws As WebSocket )";
Debug.JustUpdateDeviceLine();
 BA.debugLineNum = 63;BA.debugLine="ws.Eval(\"BANmulti['\" & UniqueBANID & \"'].empty()\"";
Debug.JustUpdateDeviceLine();
_ws.runVoidMethod ("Eval",(Object)(RemoteObject.concat(RemoteObject.createImmutable("BANmulti['"),__ref.getField(true,"_uniquebanid"),RemoteObject.createImmutable("'].empty()"))),(Object)(RemoteObject.declareNull("anywheresoftware.b4a.AbsObjectWrapper").runMethod(false,"ConvertToWrapper",(Object)(RemoteObject.createNew("anywheresoftware.b4a.objects.collections.List")),(Object)(abmmulti.__c.getField(false,"Null")))));
 BA.debugLineNum = 64;BA.debugLine="ws.Flush";
Debug.JustUpdateDeviceLine();
_ws.runVoidMethod("Flush");
 BA.debugLineNum = 65;BA.debugLine="End Sub";
Debug.JustUpdateDeviceLine();
return RemoteObject.createImmutable("");
}
catch (Exception e) {
throw Debug.ErrorCaught(e);
}
finally {
Debug.PopSubsStack();
}
}
/**
 * Asks the browser object for its current selection and returns the answer as a String, blocking
 * until the reply is available.
 */
public static RemoteObject  _getallselected(RemoteObject __ref,RemoteObject _ws) throws Exception{
try {
		Debug.PushSubsStack("GetAllSelected (abmmulti) ","abmmulti",12,__ref.getField(false, "ba"),__ref,49);
if (RapidSub.canDelegate("getallselected")) return __ref.runUserSub(false, "abmmulti","getallselected", __ref, _ws);
// ret holds the Future that EvalWithResult hands back; its value is filled in when the browser
// replies.
RemoteObject _ret = RemoteObject.declareNull("anywheresoftware.b4j.object.WebSocket.SimpleFuture");
Debug.locals.put("ws", _ws);
 BA.debugLineNum = 49;BA.debugLine="public Sub GetAllSelected (ws As WebSocket ) As St";
Debug.JustUpdateDeviceLine();
 BA.debugLineNum = 50;BA.debugLine="Dim ret As Future = ws.EvalWithResult(\"return BAN";
Debug.JustUpdateDeviceLine();
// The script starts with return so the browser sends back the result of getallselected(); for ID
// m1 it reads return BANmulti['m1'].getallselected().
_ret = _ws.runMethod(false,"EvalWithResult",(Object)(RemoteObject.concat(RemoteObject.createImmutable("return BANmulti['"),__ref.getField(true,"_uniquebanid"),RemoteObject.createImmutable("'].getallselected()"))),(Object)(RemoteObject.declareNull("anywheresoftware.b4a.AbsObjectWrapper").runMethod(false,"ConvertToWrapper",(Object)(RemoteObject.createNew("anywheresoftware.b4a.objects.collections.List")),(Object)(abmmulti.__c.getField(false,"Null")))));Debug.locals.put("ret", _ret);Debug.locals.put("ret", _ret);
 BA.debugLineNum = 51;BA.debugLine="ws.Flush";
Debug.JustUpdateDeviceLine();
// The request is flushed before ret.Value is read, since that read waits for the browser's reply.
_ws.runVoidMethod("Flush");
 BA.debugLineNum = 52;BA.debugLine="Return ret.Value";
Debug.JustUpdateDeviceLine();
// getValue reads the future's result and ObjectToString turns it into the String the sub returns.
return BA.ObjectToString(_ret.runMethod(false,"getValue"));
}
catch (Exception e) {
throw Debug.ErrorCaught(e);
}
finally {
Debug.PopSubsStack();
}
}
/**
 * Returns the ID the browser object is stored under, which stays empty until _initialize has run.
 */
public static RemoteObject  _getuniqueid(RemoteObject __ref) throws Exception{
try {
		Debug.PushSubsStack("GetUniqueID (abmmulti) ","abmmulti",12,__ref.getField(false, "ba"),__ref,8);
if (RapidSub.canDelegate("getuniqueid")) return __ref.runUserSub(false, "abmmulti","getuniqueid", __ref);
 BA.debugLineNum = 8;BA.debugLine="Public Sub GetUniqueID() As String";
Debug.JustUpdateDeviceLine();
 BA.debugLineNum = 9;BA.debugLine="Return UniqueBANID";
Debug.JustUpdateDeviceLine();
return __ref.getField(true,"_uniquebanid");
}
catch (Exception e) {
throw Debug.ErrorCaught(e);
}
finally {
Debug.PopSubsStack();
}
}
/**
 * Binds the instance to ba, then replaces any earlier browser object with a new one under a
 * freshly generated ID, passing TargetID, eventName and single to its initialize function.
 */
public static RemoteObject  _initialize(RemoteObject __ref,RemoteObject _ba,RemoteObject _ws,RemoteObject _targetid,RemoteObject _eventname,RemoteObject _single) throws Exception{
try {
		Debug.PushSubsStack("Initialize (abmmulti) ","abmmulti",12,__ref.getField(false, "ba"),__ref,20);
if (RapidSub.canDelegate("initialize")) return __ref.runUserSub(false, "abmmulti","initialize", __ref, _ba, _ws, _targetid, _eventname, _single);
// Runs before the sub's body, so the instance has its ba before the body reads its fields.
__ref.runVoidMethodAndSync("innerInitializeHelper", _ba);
Debug.locals.put("ba", _ba);
Debug.locals.put("ws", _ws);
Debug.locals.put("TargetID", _targetid);
Debug.locals.put("eventName", _eventname);
Debug.locals.put("single", _single);
 BA.debugLineNum = 20;BA.debugLine="Public Sub Initialize (ws As WebSocket,  TargetID";
Debug.JustUpdateDeviceLine();
 BA.debugLineNum = 21;BA.debugLine="If UniqueBANID<>\"\" Then";
Debug.JustUpdateDeviceLine();
// The old entry has to be deleted while UniqueBANID still holds the old ID. Once line 25
// overwrites it, that entry can no longer be reached and stays in BANmulti.
if (RemoteObject.solveBoolean("!",__ref.getField(true,"_uniquebanid"),BA.ObjectToString(""))) { 
 BA.debugLineNum = 22;BA.debugLine="ws.Eval(\"delete BANmulti['\" & UniqueBANID & \"'];";
Debug.JustUpdateDeviceLine();
_ws.runVoidMethod ("Eval",(Object)(RemoteObject.concat(RemoteObject.createImmutable("delete BANmulti['"),__ref.getField(true,"_uniquebanid"),RemoteObject.createImmutable("'];"))),(Object)(RemoteObject.declareNull("anywheresoftware.b4a.AbsObjectWrapper").runMethod(false,"ConvertToWrapper",(Object)(RemoteObject.createNew("anywheresoftware.b4a.objects.collections.List")),(Object)(abmmulti.__c.getField(false,"Null")))));
 BA.debugLineNum = 23;BA.debugLine="ws.Flush";
Debug.JustUpdateDeviceLine();
_ws.runVoidMethod("Flush");
 };
 BA.debugLineNum = 25;BA.debugLine="UniqueBANID = Multi.GenerateUniqueBANID";
Debug.JustUpdateDeviceLine();
// The new ID comes from Multi's _generateuniquebanid and is written to the instance field that
// every later script reads.
__ref.setField("_uniquebanid",abmmulti._multi.runMethod(true,"_generateuniquebanid"));
 BA.debugLineNum = 26;BA.debugLine="ws.Eval(\"BANmulti['\" & UniqueBANID & \"']=new bana";
Debug.JustUpdateDeviceLine();
// Creating and initializing go in one script; with ID m2 it reads BANmulti['m2']=new
// banano_abmmultilibrary_abmmulti();BANmulti['m2'].initialize(arguments[0], arguments[1],
// arguments[2]), and the three-element list maps TargetID, eventName and single to those three
// arguments in order.
_ws.runVoidMethod ("Eval",(Object)(RemoteObject.concat(RemoteObject.createImmutable("BANmulti['"),__ref.getField(true,"_uniquebanid"),RemoteObject.createImmutable("']=new banano_abmmultilibrary_abmmulti();BANmulti['"),__ref.getField(true,"_uniquebanid"),RemoteObject.createImmutable("'].initialize(arguments[0], arguments[1], arguments[2])"))),(Object)(abmmulti.__c.runMethod(false,"ArrayToList",(Object)(RemoteObject.createNewArray("Object",new int[] {3},new Object[] {_targetid,_eventname,_single})))));
 BA.debugLineNum = 27;BA.debugLine="ws.Flush";
Debug.JustUpdateDeviceLine();
_ws.runVoidMethod("Flush");
 BA.debugLineNum = 28;BA.debugLine="End Sub";
Debug.JustUpdateDeviceLine();
return RemoteObject.createImmutable("");
}
catch (Exception e) {
throw Debug.ErrorCaught(e);
}
finally {
Debug.PopSubsStack();
}
}
/**
 * Passes jsonItemInfosStr and IDField, in that order, to the browser object's loadallitems
 * function as arguments[0] and arguments[1].
 */
public static RemoteObject  _loadallitems(RemoteObject __ref,RemoteObject _ws,RemoteObject _jsoniteminfosstr,RemoteObject _idfield) throws Exception{
try {
		Debug.PushSubsStack("LoadAllItems (abmmulti) ","abmmulti",12,__ref.getField(false, "ba"),__ref,31);
if (RapidSub.canDelegate("loadallitems")) return __ref.runUserSub(false, "abmmulti","loadallitems", __ref, _ws, _jsoniteminfosstr, _idfield);
Debug.locals.put("ws", _ws);
Debug.locals.put("jsonItemInfosStr", _jsoniteminfosstr);
Debug.locals.put("IDField", _idfield);
 BA.debugLineNum = 31;BA.debugLine="public Sub LoadAllItems (ws As WebSocket,  jsonIte";
Debug.JustUpdateDeviceLine();
 BA.debugLineNum = 32;BA.debugLine="ws.Eval(\"BANmulti['\" & UniqueBANID & \"'].loadalli";
Debug.JustUpdateDeviceLine();
_ws.runVoidMethod ("Eval",(Object)(RemoteObject.concat(RemoteObject.createImmutable("BANmulti['"),__ref.getField(true,"_uniquebanid"),RemoteObject.createImmutable("'].loadallitems(arguments[0], arguments[1])"))),(Object)(abmmulti.__c.runMethod(false,"ArrayToList",(Object)(RemoteObject.createNewArray("Object",new int[] {2},new Object[] {_jsoniteminfosstr,_idfield})))));
 BA.debugLineNum = 33;BA.debugLine="ws.Flush";
Debug.JustUpdateDeviceLine();
_ws.runVoidMethod("Flush");
 BA.debugLineNum = 34;BA.debugLine="End Sub";
Debug.JustUpdateDeviceLine();
return RemoteObject.createImmutable("");
}
catch (Exception e) {
throw Debug.ErrorCaught(e);
}
finally {
Debug.PopSubsStack();
}
}
/**
 * Passes jsonSelectedStr as the only argument of the browser object's selectitems function and
 * flushes.
 */
public static RemoteObject  _selectitems(RemoteObject __ref,RemoteObject _ws,RemoteObject _jsonselectedstr) throws Exception{
try {
		Debug.PushSubsStack("SelectItems (abmmulti) ","abmmulti",12,__ref.getField(false, "ba"),__ref,37);
if (RapidSub.canDelegate("selectitems")) return __ref.runUserSub(false, "abmmulti","selectitems", __ref, _ws, _jsonselectedstr);
Debug.locals.put("ws", _ws);
Debug.locals.put("jsonSelectedStr", _jsonselectedstr);
 BA.debugLineNum = 37;BA.debugLine="Public Sub SelectItems (ws As WebSocket,  jsonSele";
Debug.JustUpdateDeviceLine();
 BA.debugLineNum = 38;BA.debugLine="ws.Eval(\"BANmulti['\" & UniqueBANID & \"'].selectit";
Debug.JustUpdateDeviceLine();
_ws.runVoidMethod ("Eval",(Object)(RemoteObject.concat(RemoteObject.createImmutable("BANmulti['"),__ref.getField(true,"_uniquebanid"),RemoteObject.createImmutable("'].selectitems(arguments[0])"))),(Object)(abmmulti.__c.runMethod(false,"ArrayToList",(Object)(RemoteObject.createNewArray("Object",new int[] {1},new Object[] {_jsonselectedstr})))));
 BA.debugLineNum = 39;BA.debugLine="ws.Flush";
Debug.JustUpdateDeviceLine();
_ws.runVoidMethod("Flush");
 BA.debugLineNum = 40;BA.debugLine="End Sub";
Debug.JustUpdateDeviceLine();
return RemoteObject.createImmutable("");
}
catch (Exception e) {
throw Debug.ErrorCaught(e);
}
finally {
Debug.PopSubsStack();
}
}
/**
 * Sends template and Params to the browser object's settemplate function as arguments[0] and
 * arguments[1].
 */
public static RemoteObject  _settemplate(RemoteObject __ref,RemoteObject _ws,RemoteObject _template,RemoteObject _params) throws Exception{
try {
		Debug.PushSubsStack("SetTemplate (abmmulti) ","abmmulti",12,__ref.getField(false, "ba"),__ref,43);
if (RapidSub.canDelegate("settemplate")) return __ref.runUserSub(false, "abmmulti","settemplate", __ref, _ws, _template, _params);
Debug.locals.put("ws", _ws);
Debug.locals.put("template", _template);
Debug.locals.put("Params", _params);
 BA.debugLineNum = 43;BA.debugLine="public Sub SetTemplate (ws As WebSocket,  template";
Debug.JustUpdateDeviceLine();
 BA.debugLineNum = 44;BA.debugLine="ws.Eval(\"BANmulti['\" & UniqueBANID & \"'].settempl";
Debug.JustUpdateDeviceLine();
// Params is unwrapped with getObject before it goes into the array, while template goes in as the
// RemoteObject it already is.
_ws.runVoidMethod ("Eval",(Object)(RemoteObject.concat(RemoteObject.createImmutable("BANmulti['"),__ref.getField(true,"_uniquebanid"),RemoteObject.createImmutable("'].settemplate(arguments[0], arguments[1])"))),(Object)(abmmulti.__c.runMethod(false,"ArrayToList",(Object)(RemoteObject.createNewArray("Object",new int[] {2},new Object[] {_template,_params.getObject()})))));
 BA.debugLineNum = 45;BA.debugLine="ws.Flush";
Debug.JustUpdateDeviceLine();
_ws.runVoidMethod("Flush");
 BA.debugLineNum = 46;BA.debugLine="End Sub";
Debug.JustUpdateDeviceLine();
return RemoteObject.createImmutable("");
}
catch (Exception e) {
throw Debug.ErrorCaught(e);
}
finally {
Debug.PopSubsStack();
}
}
}
