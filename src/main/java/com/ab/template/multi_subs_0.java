/*
 * Server-side wrappers that reach the Multi module's inline Java through JavaObject.
 * GenerateUniqueBANID turns the next counter value into an ID string that the page's BANmulti
 * object uses as a key. UnzipAssets puts the box's script and style files on disk by calling
 * unzip. Both use InitializeStatic, so no instance is made and the one static counter is used.
 */
package com.ab.template;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.pc.Debug;
import anywheresoftware.b4a.pc.RapidSub;
import anywheresoftware.b4a.pc.RemoteObject;

public class multi_subs_0 {


/**
 * A new ID for a box's browser object on every call, unique for the life of the server: "ban" and a
 * number, so it is safe inside single quotes in a script.
 */
public static RemoteObject  _generateuniquebanid() throws Exception{
try {
		Debug.PushSubsStack("GenerateUniqueBANID (multi) ","multi",3,null,multi.module,6);
if (RapidSub.canDelegate("generateuniquebanid")) { return multi.module.runUserSub(false, "multi","generateuniquebanid");}
RemoteObject _jo = RemoteObject.declareNull("anywheresoftware.b4j.object.JavaObject");
 BA.debugLineNum = 6;BA.debugLine="Public Sub GenerateUniqueBANID As String";
Debug.ShouldStop(32);
 BA.debugLineNum = 7;BA.debugLine="Dim jo As JavaObject";
Debug.ShouldStop(64);
_jo = RemoteObject.createNew ("anywheresoftware.b4j.object.JavaObject");Debug.locals.put("jo", _jo);
 BA.debugLineNum = 8;BA.debugLine="jo.InitializeStatic(\"com.ab.template.multi\")";
Debug.ShouldStop(128);
// InitializeStatic binds jo to the class itself, so RunMethod calls its static methods.
_jo.runVoidMethod ("InitializeStatic",(Object)(RemoteObject.createImmutable("com.ab.template.multi")));
 // nextID is the module's inline Java: one counter for all the connections' threads.
 BA.debugLineNum = 9;BA.debugLine="Return \"ban\" & jo.RunMethod(\"nextID\", Null)";
Debug.ShouldStop(256);
// Example: the first call in a process returns "ban1", the next "ban2". Null stands for no
// arguments.
return RemoteObject.concat(RemoteObject.createImmutable("ban"),_jo.runMethod(false,"RunMethod",(Object)(BA.ObjectToString("nextID")),(Object)(multi.__c.getField(false,"Null"))));
}
catch (Exception e) {
			throw Debug.ErrorCaught(e);
		}
		finally {
			Debug.PopSubsStack();
		}}
/**
 * Unpacks the box's browser assets (multi.zip, which the build packs from src/main/assets) into Folder:
 * bananocore.js, Multi/multi.js and Multi/multi.css.
 */
public static RemoteObject  _unzipassets(RemoteObject _folder) throws Exception{
try {
		Debug.PushSubsStack("UnzipAssets (multi) ","multi",3,null,multi.module,13);
if (RapidSub.canDelegate("unzipassets")) { return multi.module.runUserSub(false, "multi","unzipassets", _folder);}
RemoteObject _jo = RemoteObject.declareNull("anywheresoftware.b4j.object.JavaObject");
Debug.locals.put("Folder", _folder);
 BA.debugLineNum = 13;BA.debugLine="Public Sub UnzipAssets(Folder As String)";
Debug.ShouldStop(4096);
 BA.debugLineNum = 14;BA.debugLine="Dim jo As JavaObject";
Debug.ShouldStop(8192);
_jo = RemoteObject.createNew ("anywheresoftware.b4j.object.JavaObject");Debug.locals.put("jo", _jo);
 BA.debugLineNum = 15;BA.debugLine="jo.InitializeStatic(\"com.ab.template.multi\")";
Debug.ShouldStop(16384);
_jo.runVoidMethod ("InitializeStatic",(Object)(RemoteObject.createImmutable("com.ab.template.multi")));
 BA.debugLineNum = 16;BA.debugLine="jo.RunMethod(\"unzip\", Array As Object(\"multi.zip\"";
Debug.ShouldStop(32768);
// The two-element array matches unzip's two String parameters, zip name first. An IOException from
// unzip makes this sub fail.
_jo.runVoidMethod ("RunMethod",(Object)(BA.ObjectToString("unzip")),(Object)(RemoteObject.createNewArray("Object",new int[] {2},new Object[] {RemoteObject.createImmutable("multi.zip"),_folder})));
 BA.debugLineNum = 17;BA.debugLine="End Sub";
Debug.ShouldStop(65536);
return RemoteObject.createImmutable("");
}
catch (Exception e) {
			throw Debug.ErrorCaught(e);
		}
		finally {
			Debug.PopSubsStack();
		}}
}
