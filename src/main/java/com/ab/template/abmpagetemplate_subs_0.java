/*
 * Builds an ABMaterial web page with an "Open" button. The button opens a full-size modal sheet
 * holding a multi-select box of 95 generated items, and the sheet's Done button copies the
 * selection into a label on the page. Initialize runs BuildPage, and BuildPage runs BuildTheme
 * before the page is initialized. ConnectPage adds the visible components, registers the modal
 * template built by BuildForModalMultiSelect and sets up MultiBox against that sheet's content
 * cell. The button, Done and Cancel handlers then share the ws, page, MultiBox, SelectedItems and
 * NotYetLoaded fields, which _class_globals gives their starting values. WebSocket_Connected must
 * have stored ws and ABMPageId before ConnectPage, navigation or any MultiBox call uses them.
 */
package com.ab.template;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.pc.Debug;
import anywheresoftware.b4a.pc.RapidSub;
import anywheresoftware.b4a.pc.RemoteObject;

/**
 * Holds only static methods. Each method takes the page instance as _me and reads or writes that
 * instance's fields through getField and setField, so the shared state lives on the instance, not
 * in these methods.
 */
public class abmpagetemplate_subs_0 {


/**
 * Builds the dismissible, full-size modal sheet named "ModalMultiSelectLayout" and returns it
 * without showing it. Its header has one row with a title cell and a button cell, and its content
 * has one cell that later receives the MultiBox. The sheet name must match the strings given to
 * ShowModalSheet and CloseModalSheet. The id "modalmultiselectlayout-content-r1c1" passed to
 * MultiBox.Initialize also spells out this name with content row 1, cell 1, so renaming the sheet
 * or moving that cell needs the same change in both places.
 */
public static RemoteObject  _buildformodalmultiselect(RemoteObject _me,RemoteObject _title) throws Exception{
try {
		// Every method pushes a debug frame here and pops it in the finally block, so the subs
		// stack stays balanced whether the body returns, returns early or throws.
		Debug.PushSubsStack("BuildForModalMultiSelect (abmpagetemplate) ","abmpagetemplate",2,_me.getField(false, "ba"),_me,182);
// When RapidSub reports that this sub can be delegated, runUserSub executes it and its result is
// returned directly, and none of the local body below runs.
if (RapidSub.canDelegate("buildformodalmultiselect")) { return _me.runUserSub(false, "abmpagetemplate","buildformodalmultiselect", _me, _title);}
// The locals start as null declarations and only get real objects when the matching Dim line
// creates them with createNew.
RemoteObject _modal = RemoteObject.declareNull("com.ab.abmaterial.ABMModalSheet");
RemoteObject _lbltitle = RemoteObject.declareNull("com.ab.abmaterial.ABMLabel");
RemoteObject _cancel = RemoteObject.declareNull("com.ab.abmaterial.ABMButton");
RemoteObject _done = RemoteObject.declareNull("com.ab.abmaterial.ABMButton");
Debug.locals.put("title", _title);
 BA.debugLineNum = 182;BA.debugLine="public Sub BuildForModalMultiSelect(title As Strin";
Debug.ShouldStop(2097152);
 BA.debugLineNum = 183;BA.debugLine="Dim Modal As ABMModalSheet";
Debug.ShouldStop(4194304);
_modal = RemoteObject.createNew ("com.ab.abmaterial.ABMModalSheet");Debug.locals.put("Modal", _modal);
 BA.debugLineNum = 184;BA.debugLine="Modal.Initialize(page, \"ModalMultiSelectLayout\",";
Debug.ShouldStop(8388608);
// The modal is tied to this page's page field, and the name given here is the key used later to
// show and close the sheet.
_modal.runVoidMethod ("Initialize",new Object[] {(Object)(_me.getField(false,"_page")),(Object)(BA.ObjectToString("ModalMultiSelectLayout")),(Object)(abmpagetemplate.__c.getField(true,"False")),(Object)(_me.getField(false,"_abm").getField(true,"MODALSHEET_TYPE_NORMAL")),(Object)(RemoteObject.createImmutable(""))});
 BA.debugLineNum = 185;BA.debugLine="Modal.IsDismissible = True";
Debug.ShouldStop(16777216);
_modal.setField ("IsDismissible",abmpagetemplate.__c.getField(true,"True"));
 BA.debugLineNum = 186;BA.debugLine="Modal.Size = ABM.MODALSHEET_SIZE_FULL";
Debug.ShouldStop(33554432);
_modal.setField ("Size",_me.getField(false,"_abm").getField(true,"MODALSHEET_SIZE_FULL"));
 BA.debugLineNum = 191;BA.debugLine="Modal.header.AddRowsM(1,True,0,0, \"\").AddCellsOS(";
Debug.ShouldStop(1073741824);
// Each call in this chain is made on the result of the previous one, so both AddCellsOS calls land
// in the single header row. This gives Cell(1,1) for the title and Cell(1,2) for the buttons. The
// two cells share their leading arguments and differ only in the seventh, 9 versus 3, which add up
// to 12, and in the last string, "center" versus "right".
_modal.getField(false,"Header").runMethod(false,"AddRowsM",new Object[] {(Object)(BA.numberCast(int.class, 1)),(Object)(abmpagetemplate.__c.getField(true,"True")),(Object)(BA.numberCast(int.class, 0)),(Object)(BA.numberCast(int.class, 0)),(Object)(RemoteObject.createImmutable(""))}).runMethod(false,"AddCellsOS",new Object[] {(Object)(BA.numberCast(int.class, 1)),(Object)(BA.numberCast(int.class, 0)),(Object)(BA.numberCast(int.class, 0)),(Object)(BA.numberCast(int.class, 0)),(Object)(BA.numberCast(int.class, 6)),(Object)(BA.numberCast(int.class, 6)),(Object)(BA.numberCast(int.class, 9)),(Object)(RemoteObject.createImmutable(("center")))}).runVoidMethod ("AddCellsOS",new Object[] {(Object)(BA.numberCast(int.class, 1)),(Object)(BA.numberCast(int.class, 0)),(Object)(BA.numberCast(int.class, 0)),(Object)(BA.numberCast(int.class, 0)),(Object)(BA.numberCast(int.class, 6)),(Object)(BA.numberCast(int.class, 6)),(Object)(BA.numberCast(int.class, 3)),(Object)(RemoteObject.createImmutable(("right")))});
 BA.debugLineNum = 192;BA.debugLine="Modal.header.BuildGrid 'IMPORTANT once you loaded";
Debug.ShouldStop(-2147483648);
// The grid is built after the rows and cells are declared and before any Row or Cell lookup,
// because the padding and AddComponent calls below address row 1 and cells 1 and 2 of the built
// header.
_modal.getField(false,"Header").runVoidMethod ("BuildGrid");
 BA.debugLineNum = 194;BA.debugLine="Modal.Header.Row(1).PaddingTop = \"10px\"";
Debug.ShouldStop(2);
// Row(1) is looked up again for each padding line, so the top and bottom paddings of the same
// header row are both set to 10px.
_modal.getField(false,"Header").runMethod(false,"Row",new Object[] {(Object)(BA.numberCast(int.class, 1))}).setField ("PaddingTop",BA.ObjectToString("10px"));
 BA.debugLineNum = 195;BA.debugLine="Modal.Header.Row(1).PaddingBottom = \"10px\"";
Debug.ShouldStop(4);
_modal.getField(false,"Header").runMethod(false,"Row",new Object[] {(Object)(BA.numberCast(int.class, 1))}).setField ("PaddingBottom",BA.ObjectToString("10px"));
 BA.debugLineNum = 198;BA.debugLine="Dim lblTitle As ABMLabel";
Debug.ShouldStop(32);
_lbltitle = RemoteObject.createNew ("com.ab.abmaterial.ABMLabel");Debug.locals.put("lblTitle", _lbltitle);
 BA.debugLineNum = 199;BA.debugLine="lblTitle.Initialize(page, \"lblTitle\", title, ABM.";
Debug.ShouldStop(64);
// The label text is the caller's title, and ConnectPage passes "Articles". The "lblTitle" id is
// only unique within this sheet's header.
_lbltitle.runVoidMethod ("Initialize",new Object[] {(Object)(_me.getField(false,"_page")),(Object)(BA.ObjectToString("lblTitle")),(Object)(_title),(Object)(_me.getField(false,"_abm").getField(true,"SIZE_H5")),(Object)(abmpagetemplate.__c.getField(true,"False")),(Object)(RemoteObject.createImmutable(("")))});
 BA.debugLineNum = 200;BA.debugLine="lblTitle.SetExtraStyle(\"margin-top: 6px;margin-bo";
Debug.ShouldStop(128);
// This extra style forces the title to render white and semi-bold with small vertical margins, and
// it overrides the theme through the !important flag.
_lbltitle.runVoidMethod ("SetExtraStyle",new Object[] {RemoteObject.createImmutable(("margin-top: 6px;margin-bottom: 0px;color: white !important;font-weight: 600"))});
 BA.debugLineNum = 202;BA.debugLine="Modal.header.Cell(1,1).AddComponent(lblTitle)";
Debug.ShouldStop(512);
_modal.getField(false,"Header").runMethod(false,"Cell",new Object[] {(Object)(BA.numberCast(int.class, 1)),(Object)(BA.numberCast(int.class, 1))}).runVoidMethod ("AddComponent",new Object[] {(Object)(_lbltitle)});
 BA.debugLineNum = 205;BA.debugLine="Dim Cancel As ABMButton";
Debug.ShouldStop(4096);
_cancel = RemoteObject.createNew ("com.ab.abmaterial.ABMButton");Debug.locals.put("Cancel", _cancel);
 BA.debugLineNum = 206;BA.debugLine="Cancel.InitializeFlat(page, \"SelectCancel\", \"fa f";
Debug.ShouldStop(8192);
// The event name "SelectCancel" connects this button to SelectCancel_Clicked further down. Its
// label is an empty string, so only the times icon shows, centered.
_cancel.runVoidMethod ("InitializeFlat",new Object[] {(Object)(_me.getField(false,"_page")),(Object)(BA.ObjectToString("SelectCancel")),(Object)(BA.ObjectToString("fa fa-times")),(Object)(_me.getField(false,"_abm").getField(true,"ICONALIGN_CENTER")),(Object)(BA.ObjectToString("")),(Object)(RemoteObject.createImmutable(("transparent")))});
 BA.debugLineNum = 207;BA.debugLine="Modal.header.Cell(1,2).AddComponent(Cancel)";
Debug.ShouldStop(16384);
_modal.getField(false,"Header").runMethod(false,"Cell",new Object[] {(Object)(BA.numberCast(int.class, 1)),(Object)(BA.numberCast(int.class, 2))}).runVoidMethod ("AddComponent",new Object[] {(Object)(_cancel)});
 BA.debugLineNum = 209;BA.debugLine="Dim Done As ABMButton";
Debug.ShouldStop(65536);
_done = RemoteObject.createNew ("com.ab.abmaterial.ABMButton");Debug.locals.put("Done", _done);
 BA.debugLineNum = 210;BA.debugLine="Done.InitializeFlat(page, \"SelectDone\", \"fa fa-ch";
Debug.ShouldStop(131072);
// The event name "SelectDone" connects this button to SelectDone_Clicked. Done goes into the same
// Cell(1,2) as Cancel, so the two buttons sit side by side in the right-hand header cell.
_done.runVoidMethod ("InitializeFlat",new Object[] {(Object)(_me.getField(false,"_page")),(Object)(BA.ObjectToString("SelectDone")),(Object)(BA.ObjectToString("fa fa-check")),(Object)(_me.getField(false,"_abm").getField(true,"ICONALIGN_CENTER")),(Object)(BA.ObjectToString("")),(Object)(RemoteObject.createImmutable(("transparent")))});
 BA.debugLineNum = 211;BA.debugLine="Modal.header.Cell(1,2).AddComponent(Done)";
Debug.ShouldStop(262144);
_modal.getField(false,"Header").runMethod(false,"Cell",new Object[] {(Object)(BA.numberCast(int.class, 1)),(Object)(BA.numberCast(int.class, 2))}).runVoidMethod ("AddComponent",new Object[] {(Object)(_done)});
 BA.debugLineNum = 214;BA.debugLine="Modal.Content.AddRowsM(1, True,0,0, \"\").AddCells1";
Debug.ShouldStop(2097152);
// The content gets exactly one row with one full-width cell. That cell, row 1 cell 1, is the one
// the MultiBox id points at.
_modal.getField(false,"Content").runMethod(false,"AddRowsM",new Object[] {(Object)(BA.numberCast(int.class, 1)),(Object)(abmpagetemplate.__c.getField(true,"True")),(Object)(BA.numberCast(int.class, 0)),(Object)(BA.numberCast(int.class, 0)),(Object)(RemoteObject.createImmutable(""))}).runVoidMethod ("AddCells12",new Object[] {(Object)(BA.numberCast(int.class, 1)),(Object)(RemoteObject.createImmutable(("")))});
 BA.debugLineNum = 215;BA.debugLine="Modal.Content.BuildGrid  'IMPORTANT once you load";
Debug.ShouldStop(4194304);
_modal.getField(false,"Content").runVoidMethod ("BuildGrid");
 BA.debugLineNum = 218;BA.debugLine="Modal.Content.Cell(1,1).SetFixedHeightFromBottom(";
Debug.ShouldStop(33554432);
// This gives the content cell a fixed height measured from the bottom of the sheet, using the
// value 40 and False, so the item list scrolls inside the cell rather than stretching the sheet.
_modal.getField(false,"Content").runMethod(false,"Cell",new Object[] {(Object)(BA.numberCast(int.class, 1)),(Object)(BA.numberCast(int.class, 1))}).runVoidMethod ("SetFixedHeightFromBottom",new Object[] {(Object)(BA.numberCast(int.class, 40)),(Object)(abmpagetemplate.__c.getField(true,"False"))});
 BA.debugLineNum = 220;BA.debugLine="Return Modal";
Debug.ShouldStop(134217728);
// The sheet is only a template at this point. ConnectPage passes it to AddModalSheetTemplate, and
// button_Clicked later shows it by name.
return _modal;
}
catch (Exception e) {
			// Any exception is passed through Debug.ErrorCaught and rethrown, so callers still see
			// the failure after the debugger has recorded it.
			throw Debug.ErrorCaught(e);
		}
		finally {
			Debug.PopSubsStack();
		}}
/**
 * Sets up the page skeleton when the instance is created: it builds the theme, initializes the
 * page, adds the multi-select assets and the navigation bar, and builds a five-row grid that
 * ConnectPage fills later.
 */
public static RemoteObject  _buildpage(RemoteObject _me) throws Exception{
try {
		Debug.PushSubsStack("BuildPage (abmpagetemplate) ","abmpagetemplate",2,_me.getField(false, "ba"),_me,62);
if (RapidSub.canDelegate("buildpage")) { return _me.runUserSub(false, "abmpagetemplate","buildpage", _me);}
 BA.debugLineNum = 62;BA.debugLine="public Sub BuildPage()";
Debug.ShouldStop(536870912);
 BA.debugLineNum = 64;BA.debugLine="BuildTheme";
Debug.ShouldStop(-2147483648);
// BuildTheme has to run first, because InitializeWithTheme below passes the theme field and would
// otherwise receive an uninitialized theme.
_me.runClassMethod (abmpagetemplate.class, "_buildtheme");
 BA.debugLineNum = 67;BA.debugLine="page.InitializeWithTheme(Name, \"/ws/\" & Main.Serv";
Debug.ShouldStop(4);
// The websocket path is "/ws/" + the server's app name + "/" + Name. With an app name of "demo"
// and Name set to "ABMPageTemplate" in _class_globals, this gives "/ws/demo/ABMPageTemplate". The
// session timeout comes from the server's inactive-interval setting.
_me.getField(false,"_page").runVoidMethod ("InitializeWithTheme",new Object[] {(Object)(_me.getField(true,"_name")),(Object)(RemoteObject.concat(RemoteObject.createImmutable(("/ws/")),abmpagetemplate._main._server.getField(true,"_appname"),RemoteObject.createImmutable(("/")),_me.getField(true,"_name"))),(Object)(abmpagetemplate.__c.getField(true,"False")),(Object)(abmpagetemplate._main._server.getField(true,"_sessionmaxinactiveintervalseconds")),(Object)(_me.getField(false,"_theme"))});
 BA.debugLineNum = 68;BA.debugLine="page.ShowLoader=True";
Debug.ShouldStop(8);
// ShowLoader is set through the setter method rather than as a field.
_me.getField(false,"_page").runMethod(true,"setShowLoader",new Object[] {abmpagetemplate.__c.getField(true,"True")});
 BA.debugLineNum = 69;BA.debugLine="page.PageHTMLName = \"index.html\"";
Debug.ShouldStop(16);
_me.getField(false,"_page").setField ("PageHTMLName",BA.ObjectToString("index.html"));
 BA.debugLineNum = 70;BA.debugLine="page.PageTitle = \"Demo\"";
Debug.ShouldStop(32);
_me.getField(false,"_page").setField ("PageTitle",BA.ObjectToString("Demo"));
 BA.debugLineNum = 71;BA.debugLine="page.PageDescription = \"ABMBANano Demo\"";
Debug.ShouldStop(64);
_me.getField(false,"_page").setField ("PageDescription",BA.ObjectToString("ABMBANano Demo"));
 BA.debugLineNum = 72;BA.debugLine="page.PageSiteMapFrequency = ABM.SITEMAP_FREQ_YEAR";
Debug.ShouldStop(128);
_me.getField(false,"_page").setField ("PageSiteMapFrequency",_me.getField(false,"_abm").getField(true,"SITEMAP_FREQ_YEARLY"));
 BA.debugLineNum = 74;BA.debugLine="page.ShowConnectedIndicator = True";
Debug.ShouldStop(512);
_me.getField(false,"_page").setField ("ShowConnectedIndicator",abmpagetemplate.__c.getField(true,"True"));
 BA.debugLineNum = 76;BA.debugLine="page.AddExtraJavaScriptFile(\"bananocore.js\")";
Debug.ShouldStop(2048);
// The core script and the Multi script and stylesheet are registered at build time, so the browser
// has them before the MultiBox code is called from ConnectPage and button_Clicked.
_me.getField(false,"_page").runVoidMethod ("AddExtraJavaScriptFile",new Object[] {RemoteObject.createImmutable(("bananocore.js"))});
 BA.debugLineNum = 77;BA.debugLine="page.AddExtraJavaScriptFile(\"Multi/multi.js\")";
Debug.ShouldStop(4096);
_me.getField(false,"_page").runVoidMethod ("AddExtraJavaScriptFile",new Object[] {RemoteObject.createImmutable(("Multi/multi.js"))});
 BA.debugLineNum = 78;BA.debugLine="page.AddExtraCSSFile(\"Multi/multi.css\")";
Debug.ShouldStop(8192);
_me.getField(false,"_page").runVoidMethod ("AddExtraCSSFile",new Object[] {RemoteObject.createImmutable(("Multi/multi.css"))});
 BA.debugLineNum = 80;BA.debugLine="Multi.UnzipAssets(\"www\")";
Debug.ShouldStop(32768);
// The "www" asset folder is unpacked through the _multi module while the page is being built,
// ahead of any MultiBox use.
abmpagetemplate._multi.runVoidMethod ("_unzipassets",(Object)(RemoteObject.createImmutable(("www"))));
 BA.debugLineNum = 83;BA.debugLine="Main.BuildNavigationBar(page, \"Title\",\"../images/";
Debug.ShouldStop(262144);
// The bar is created with the title "Title" and the logo path "../images/logo.png".
// Page_NavigationbarClicked handles its clicks.
abmpagetemplate._main.runVoidMethod ("_buildnavigationbar",_me.getField(false,"_page"),(Object)(BA.ObjectToString("Title")),(Object)(BA.ObjectToString("../images/logo.png")),(Object)(BA.ObjectToString("")),(Object)(BA.ObjectToString("")),(Object)(RemoteObject.createImmutable("")));
 BA.debugLineNum = 86;BA.debugLine="page.AddRowsM(5,True,0,0, \"\").AddCells12MP(1,0,0,";
Debug.ShouldStop(2097152);
// Five rows are requested, each built with a chained single-cell call whose numeric arguments are
// all 0. ConnectPage later puts components in Cell(2,1) and Cell(3,1), so those cells must exist
// in this grid.
_me.getField(false,"_page").runMethod(false,"AddRowsM",new Object[] {(Object)(BA.numberCast(int.class, 5)),(Object)(abmpagetemplate.__c.getField(true,"True")),(Object)(BA.numberCast(int.class, 0)),(Object)(BA.numberCast(int.class, 0)),(Object)(RemoteObject.createImmutable(""))}).runVoidMethod ("AddCells12MP",new Object[] {(Object)(BA.numberCast(int.class, 1)),(Object)(BA.numberCast(int.class, 0)),(Object)(BA.numberCast(int.class, 0)),(Object)(BA.numberCast(int.class, 0)),(Object)(BA.numberCast(int.class, 0)),(Object)(RemoteObject.createImmutable(""))});
 BA.debugLineNum = 87;BA.debugLine="page.BuildGrid 'IMPORTANT once you loaded the com";
Debug.ShouldStop(4194304);
// The grid must be built after the rows are declared and before ConnectPage looks up any Cell.
_me.getField(false,"_page").runVoidMethod ("BuildGrid");
 BA.debugLineNum = 89;BA.debugLine="End Sub";
Debug.ShouldStop(16777216);
// Subs that return no value still return an empty immutable string, to satisfy the RemoteObject
// return type.
return RemoteObject.createImmutable("");
}
catch (Exception e) {
			throw Debug.ErrorCaught(e);
		}
		finally {
			Debug.PopSubsStack();
		}}
/**
 * Creates the page theme named "pagetheme" and copies the theme stored in Main.MyTheme into it.
 * Main.MyTheme therefore has to be built before any page is constructed.
 */
public static RemoteObject  _buildtheme(RemoteObject _me) throws Exception{
try {
		Debug.PushSubsStack("BuildTheme (abmpagetemplate) ","abmpagetemplate",2,_me.getField(false, "ba"),_me,53);
if (RapidSub.canDelegate("buildtheme")) { return _me.runUserSub(false, "abmpagetemplate","buildtheme", _me);}
 BA.debugLineNum = 53;BA.debugLine="public Sub BuildTheme()";
Debug.ShouldStop(1048576);
 BA.debugLineNum = 55;BA.debugLine="theme.Initialize(\"pagetheme\")";
Debug.ShouldStop(4194304);
_me.getField(false,"_theme").runVoidMethod ("Initialize",new Object[] {RemoteObject.createImmutable(("pagetheme"))});
 BA.debugLineNum = 56;BA.debugLine="theme.AddABMTheme(Main.MyTheme)";
Debug.ShouldStop(8388608);
_me.getField(false,"_theme").runVoidMethod ("AddABMTheme",new Object[] {abmpagetemplate._main._mytheme});
 BA.debugLineNum = 59;BA.debugLine="End Sub";
Debug.ShouldStop(67108864);
return RemoteObject.createImmutable("");
}
catch (Exception e) {
			throw Debug.ErrorCaught(e);
		}
		finally {
			Debug.PopSubsStack();
		}}
/**
 * Handles a click on the "Open" button. It clears the MultiBox, loads the generated items only on
 * the first click, restores the last saved selection, sets the item template, builds the box and
 * then shows the modal sheet.
 */
public static RemoteObject  _button_clicked(RemoteObject _me,RemoteObject _target) throws Exception{
try {
		Debug.PushSubsStack("button_Clicked (abmpagetemplate) ","abmpagetemplate",2,_me.getField(false, "ba"),_me,119);
if (RapidSub.canDelegate("button_clicked")) { return _me.runUserSub(false, "abmpagetemplate","button_clicked", _me, _target);}
RemoteObject _templateparams = RemoteObject.declareNull("anywheresoftware.b4a.objects.collections.List");
Debug.locals.put("Target", _target);
 BA.debugLineNum = 119;BA.debugLine="Sub button_Clicked(Target As String)";
Debug.ShouldStop(4194304);
 BA.debugLineNum = 120;BA.debugLine="MultiBox.empty(ws)";
Debug.ShouldStop(8388608);
// The box is emptied on every click, so the rebuild below does not stack a second copy of the
// items onto the first.
_me.getField(false,"_multibox").runClassMethod (abmmulti.class, "_empty",(Object)(_me.getField(false,"_ws")));
 BA.debugLineNum = 122;BA.debugLine="Dim TemplateParams As List";
Debug.ShouldStop(33554432);
// The four names in TemplateParams match both the keys in the GetFakeData JSON and the {id}, {t1},
// {t2} and {im} placeholders in the template below. Renaming one without the others leaves those
// placeholders unfilled.
_templateparams = RemoteObject.createNew ("anywheresoftware.b4a.objects.collections.List");Debug.locals.put("TemplateParams", _templateparams);
 BA.debugLineNum = 123;BA.debugLine="TemplateParams.Initialize";
Debug.ShouldStop(67108864);
_templateparams.runVoidMethod ("Initialize");
 BA.debugLineNum = 124;BA.debugLine="TemplateParams.Add(\"id\")";
Debug.ShouldStop(134217728);
_templateparams.runVoidMethod ("Add",new Object[] {(Object)(RemoteObject.createImmutable(("id")))});
 BA.debugLineNum = 125;BA.debugLine="TemplateParams.Add(\"t1\")";
Debug.ShouldStop(268435456);
_templateparams.runVoidMethod ("Add",new Object[] {(Object)(RemoteObject.createImmutable(("t1")))});
 BA.debugLineNum = 126;BA.debugLine="TemplateParams.Add(\"t2\")";
Debug.ShouldStop(536870912);
_templateparams.runVoidMethod ("Add",new Object[] {(Object)(RemoteObject.createImmutable(("t2")))});
 BA.debugLineNum = 127;BA.debugLine="TemplateParams.Add(\"im\")";
Debug.ShouldStop(1073741824);
_templateparams.runVoidMethod ("Add",new Object[] {(Object)(RemoteObject.createImmutable(("im")))});
 BA.debugLineNum = 129;BA.debugLine="If NotYetLoaded Then";
Debug.ShouldStop(1);
// NotYetLoaded starts as True, so the 95 items are generated and sent only on the first click on
// this page instance. Later clicks reuse them and skip GetFakeData, so the random words stay the
// same. The "id" argument names the key that identifies an item.
if (_me.getField(true,"_notyetloaded").<Boolean>get().booleanValue()) { 
 BA.debugLineNum = 130;BA.debugLine="MultiBox.LoadAllItems(ws,GetFakeData, \"id\")";
Debug.ShouldStop(2);
_me.getField(false,"_multibox").runClassMethod (abmmulti.class, "_loadallitems",(Object)(_me.getField(false,"_ws")),(Object)(_me.runClassMethod (abmpagetemplate.class, "_getfakedata")),(Object)(RemoteObject.createImmutable(("id"))));};
 BA.debugLineNum = 132;BA.debugLine="NotYetLoaded = False";
Debug.ShouldStop(8);
// The flag is cleared unconditionally after the If, so even a first click that fails to load does
// not load again.
_me.setField ("_notyetloaded",abmpagetemplate.__c.getField(true,"False"));
 BA.debugLineNum = 134;BA.debugLine="If SelectedItems <> \"\" Then";
Debug.ShouldStop(32);
// SelectedItems stays "" until a Done click stores a selection, so the first opening falls through
// to "{}". Later openings reapply whatever GetAllSelected returned last time.
if (RemoteObject.solveBoolean("!",_me.getField(true,"_selecteditems"),BA.ObjectToString(""))) { 
 BA.debugLineNum = 135;BA.debugLine="MultiBox.SelectItems(ws,SelectedItems)";
Debug.ShouldStop(64);
_me.getField(false,"_multibox").runClassMethod (abmmulti.class, "_selectitems",(Object)(_me.getField(false,"_ws")),(Object)(_me.getField(true,"_selecteditems")));
 }else {
 BA.debugLineNum = 138;BA.debugLine="MultiBox.SelectItems(ws,\"{}\")";
Debug.ShouldStop(512);
// "{}" is passed when nothing has been saved, so the box starts with no item selected.
_me.getField(false,"_multibox").runClassMethod (abmmulti.class, "_selectitems",(Object)(_me.getField(false,"_ws")),(Object)(RemoteObject.createImmutable(("{}"))));
 };
 BA.debugLineNum = 141;BA.debugLine="MultiBox.SetTemplate(ws,$\"<div class=\"col s12 m6";
Debug.ShouldStop(4096);
// Each item renders as a card with an image and two text lines. {t1} is bold and {t2} is smaller.
// The image path is "../images/{im}.jpg", so the item whose im is "7" loads "../images/7.jpg". The
// image files must exist for each index from 1 to 95.
_me.getField(false,"_multibox").runClassMethod (abmmulti.class, "_settemplate",(Object)(_me.getField(false,"_ws")),(Object)(RemoteObject.concat(RemoteObject.createImmutable(("<div class=\"col s12 m6 l3\">\n")),
RemoteObject.createImmutable(("\t<div id=\"ms{id}\" class=\"mi-box mi-box-{eventName} {selected}\">\n")),
RemoteObject.createImmutable(("\t\t<div class=\"row mi-row mi-row-no-margin-bottom\">\n")),
RemoteObject.createImmutable(("\t\t\t<div class=\"mi-col-left\">\n")),
RemoteObject.createImmutable(("\t\t\t\t<img src=\"../images/{im}.jpg\" width=\"48\" height=\"48\" class=\"mi-img\">\n")),
RemoteObject.createImmutable(("\t\t\t</div>\n")),
RemoteObject.createImmutable(("\t\t\t<div class=\"mi-col-right\">\n")),
RemoteObject.createImmutable(("\t\t\t\t<div class=\"row mi-row mi-row-no-margin-right\">\n")),
RemoteObject.createImmutable(("\t\t\t\t\t<div class=\"col s12 m12 l12 mi-col mi-col-bold\">\n")),
RemoteObject.createImmutable(("\t\t\t\t\t\t{t1}\n")),
RemoteObject.createImmutable(("\t\t\t\t\t</div>\t\t\t\n")),
RemoteObject.createImmutable(("\t\t\t\t</div>\n")),
RemoteObject.createImmutable(("\t\t\t\t<div class=\"row mi-row mi-row-no-margin-right\">\n")),
RemoteObject.createImmutable(("\t\t\t\t\t<div class=\"col s12 m12 l12 mi-col mi-col-smaller\">\n")),
RemoteObject.createImmutable(("\t\t\t\t\t\t{t2}\n")),
RemoteObject.createImmutable(("\t\t\t\t\t</div>\t\t\t\n")),
RemoteObject.createImmutable(("\t\t\t\t</div>\n")),
RemoteObject.createImmutable(("\t\t\t</div>\n")),
RemoteObject.createImmutable(("\t\t</div>\t\t\n")),
RemoteObject.createImmutable(("\t</div>\t\n")),
RemoteObject.createImmutable(("\t</div>")))),(Object)(_templateparams));
 BA.debugLineNum = 163;BA.debugLine="MultiBox.Build(ws,4)";
Debug.ShouldStop(4);
// Build comes after the empty, load, select and template calls, because it renders the box using
// all of those settings.
_me.getField(false,"_multibox").runClassMethod (abmmulti.class, "_build",(Object)(_me.getField(false,"_ws")),(Object)(BA.numberCast(int.class, 4)));
 BA.debugLineNum = 165;BA.debugLine="page.ForceResizeCells(250, True)";
Debug.ShouldStop(16);
// The cells are resized before the sheet opens, using the values 250 and True.
_me.getField(false,"_page").runVoidMethod ("ForceResizeCells",new Object[] {(Object)(BA.numberCast(int.class, 250)),(Object)(abmpagetemplate.__c.getField(true,"True"))});
 BA.debugLineNum = 166;BA.debugLine="page.ShowModalSheet(\"ModalMultiSelectLayout\")";
Debug.ShouldStop(32);
// The name must match the one given to the modal in BuildForModalMultiSelect, or no registered
// template is found.
_me.getField(false,"_page").runVoidMethod ("ShowModalSheet",new Object[] {(Object)(RemoteObject.createImmutable(("ModalMultiSelectLayout")))});
 BA.debugLineNum = 167;BA.debugLine="End Sub";
Debug.ShouldStop(64);
return RemoteObject.createImmutable("");
}
catch (Exception e) {
			throw Debug.ErrorCaught(e);
		}
		finally {
			Debug.PopSubsStack();
		}}
/**
 * Gives every page field its starting value. Each value is stored both in the static field on
 * abmpagetemplate and on the _me instance. Name is "ABMPageTemplate", ABMPageId and SelectedItems
 * start empty, ToastId starts at 0 and NotYetLoaded starts as True.
 */
public static RemoteObject  _class_globals(RemoteObject _me) throws Exception{
abmpagetemplate._ws = RemoteObject.createNew ("anywheresoftware.b4j.object.WebSocket");_me.setField ("_ws",abmpagetemplate._ws);
abmpagetemplate._page = RemoteObject.createNew ("com.ab.abmaterial.ABMPage");_me.setField ("_page",abmpagetemplate._page);
abmpagetemplate._theme = RemoteObject.createNew ("com.ab.abmaterial.ABMTheme");_me.setField ("_theme",abmpagetemplate._theme);
abmpagetemplate._abm = RemoteObject.createNew ("com.ab.abmaterial.ABMaterial");_me.setField ("_abm",abmpagetemplate._abm);
abmpagetemplate._name = BA.ObjectToString("ABMPageTemplate");_me.setField ("_name",abmpagetemplate._name);
abmpagetemplate._abmpageid = BA.ObjectToString("");_me.setField ("_abmpageid",abmpagetemplate._abmpageid);
abmpagetemplate._toastid = RemoteObject.createImmutable(0);_me.setField ("_toastid",abmpagetemplate._toastid);
abmpagetemplate._multibox = RemoteObject.createNew ("com.ab.template.abmmulti");_me.setField ("_multibox",abmpagetemplate._multibox);
abmpagetemplate._selecteditems = RemoteObject.createImmutable("");_me.setField ("_selecteditems",abmpagetemplate._selecteditems);
abmpagetemplate._notyetloaded = abmpagetemplate.__c.getField(true,"True");_me.setField ("_notyetloaded",abmpagetemplate._notyetloaded);
return RemoteObject.createImmutable("");
}
/**
 * Fills the page after a connection is made. It hooks up the navigation bar, registers the modal
 * template, places the "Open" button in Cell(2,1) and the Result label in Cell(3,1), refreshes and
 * finishes loading the page, and finally initializes MultiBox. That last call needs ws to be set
 * already.
 */
public static RemoteObject  _connectpage(RemoteObject _me) throws Exception{
try {
		Debug.PushSubsStack("ConnectPage (abmpagetemplate) ","abmpagetemplate",2,_me.getField(false, "ba"),_me,92);
if (RapidSub.canDelegate("connectpage")) { return _me.runUserSub(false, "abmpagetemplate","connectpage", _me);}
RemoteObject _button = RemoteObject.declareNull("com.ab.abmaterial.ABMButton");
RemoteObject _result = RemoteObject.declareNull("com.ab.abmaterial.ABMLabel");
 BA.debugLineNum = 92;BA.debugLine="public Sub ConnectPage()";
Debug.ShouldStop(134217728);
 BA.debugLineNum = 94;BA.debugLine="Main.ConnectNavigationBar(page)";
Debug.ShouldStop(536870912);
abmpagetemplate._main.runVoidMethod ("_connectnavigationbar",_me.getField(false,"_page"));
 BA.debugLineNum = 97;BA.debugLine="page.AddModalSheetTemplate(BuildForModalMultiSele";
Debug.ShouldStop(1);
// The modal is built and registered with the title "Articles". It has to be registered here before
// button_Clicked can show it by name.
_me.getField(false,"_page").runVoidMethod ("AddModalSheetTemplate",new Object[] {(Object)(_me.runClassMethod (abmpagetemplate.class, "_buildformodalmultiselect",(Object)(RemoteObject.createImmutable(("Articles")))))});
 BA.debugLineNum = 99;BA.debugLine="Dim button As ABMButton";
Debug.ShouldStop(4);
_button = RemoteObject.createNew ("com.ab.abmaterial.ABMButton");Debug.locals.put("button", _button);
 BA.debugLineNum = 100;BA.debugLine="button.InitializeFlat(page, \"button\", \"\", \"\", \"Op";
Debug.ShouldStop(8);
// The event name "button" routes this button's clicks to button_Clicked. The button has no icon
// and shows the text "Open".
_button.runVoidMethod ("InitializeFlat",new Object[] {(Object)(_me.getField(false,"_page")),(Object)(BA.ObjectToString("button")),(Object)(BA.ObjectToString("")),(Object)(BA.ObjectToString("")),(Object)(BA.ObjectToString("Open")),(Object)(RemoteObject.createImmutable(""))});
 BA.debugLineNum = 101;BA.debugLine="page.Cell(2,1).AddComponent(button)";
Debug.ShouldStop(16);
_me.getField(false,"_page").runMethod(false,"Cell",new Object[] {(Object)(BA.numberCast(int.class, 2)),(Object)(BA.numberCast(int.class, 1))}).runVoidMethod ("AddComponent",new Object[] {(Object)(_button)});
 BA.debugLineNum = 103;BA.debugLine="Dim Result As ABMLabel";
Debug.ShouldStop(64);
_result = RemoteObject.createNew ("com.ab.abmaterial.ABMLabel");Debug.locals.put("Result", _result);
 BA.debugLineNum = 104;BA.debugLine="Result.Initialize(page, \"Result\", \"\", ABM.SIZE_H6";
Debug.ShouldStop(128);
// The label starts with empty text. SelectDone_Clicked later finds it again through
// page.Component("result") and writes the selection into it.
_result.runVoidMethod ("Initialize",new Object[] {(Object)(_me.getField(false,"_page")),(Object)(BA.ObjectToString("Result")),(Object)(BA.ObjectToString("")),(Object)(_me.getField(false,"_abm").getField(true,"SIZE_H6")),(Object)(abmpagetemplate.__c.getField(true,"False")),(Object)(RemoteObject.createImmutable(""))});
 BA.debugLineNum = 105;BA.debugLine="page.Cell(3,1).AddComponent(Result)";
Debug.ShouldStop(256);
_me.getField(false,"_page").runMethod(false,"Cell",new Object[] {(Object)(BA.numberCast(int.class, 3)),(Object)(BA.numberCast(int.class, 1))}).runVoidMethod ("AddComponent",new Object[] {(Object)(_result)});
 BA.debugLineNum = 109;BA.debugLine="page.Refresh";
Debug.ShouldStop(4096);
// Refresh sends the added components to the browser, and then FinishedLoading is called. Both must
// come after every AddComponent above.
_me.getField(false,"_page").runVoidMethod ("Refresh");
 BA.debugLineNum = 111;BA.debugLine="page.FinishedLoading";
Debug.ShouldStop(16384);
_me.getField(false,"_page").runVoidMethod ("FinishedLoading");
 BA.debugLineNum = 113;BA.debugLine="page.RestoreNavigationBarPosition";
Debug.ShouldStop(65536);
_me.getField(false,"_page").runVoidMethod ("RestoreNavigationBarPosition");
 BA.debugLineNum = 116;BA.debugLine="MultiBox.Initialize(ws,\"modalmultiselectlayout-co";
Debug.ShouldStop(524288);
// MultiBox is initialized last, once the page and the modal template exist. It is given this
// page's ba, the websocket, the content-cell id of the modal, the event name "MultiBox" and False.
_me.getField(false,"_multibox").runClassMethod (abmmulti.class, "_initialize",(Object)(_me.getField(false,"ba")),(Object)(_me.getField(false,"_ws")),(Object)(BA.ObjectToString("modalmultiselectlayout-content-r1c1")),(Object)(BA.ObjectToString("MultiBox")),(Object)(abmpagetemplate.__c.getField(true,"False")));
 BA.debugLineNum = 117;BA.debugLine="End Sub";
Debug.ShouldStop(1048576);
return RemoteObject.createImmutable("");
}
catch (Exception e) {
			throw Debug.ErrorCaught(e);
		}
		finally {
			Debug.PopSubsStack();
		}}
/**
 * Builds a JSON array text of 95 objects with ids 1 to 95 in order. For example, i = 1 gives
 * {"id":1,"t1":"<word>","t2":"<word>","im":"1"}, where the two words come from
 * ABM.Util.randomWord.
 */
public static RemoteObject  _getfakedata(RemoteObject _me) throws Exception{
try {
		Debug.PushSubsStack("GetFakeData (abmpagetemplate) ","abmpagetemplate",2,_me.getField(false, "ba"),_me,237);
if (RapidSub.canDelegate("getfakedata")) { return _me.runUserSub(false, "abmpagetemplate","getfakedata", _me);}
RemoteObject _ret = RemoteObject.declareNull("anywheresoftware.b4a.keywords.StringBuilderWrapper");
int _i = 0;
 BA.debugLineNum = 237;BA.debugLine="Public Sub GetFakeData() As String";
Debug.ShouldStop(4096);
 BA.debugLineNum = 238;BA.debugLine="Dim Ret As StringBuilder";
Debug.ShouldStop(8192);
_ret = RemoteObject.createNew ("anywheresoftware.b4a.keywords.StringBuilderWrapper");Debug.locals.put("Ret", _ret);
 BA.debugLineNum = 239;BA.debugLine="Ret.Initialize";
Debug.ShouldStop(16384);
_ret.runVoidMethod ("Initialize");
 BA.debugLineNum = 240;BA.debugLine="Ret.Append(\"[\")";
Debug.ShouldStop(32768);
_ret.runVoidMethod ("Append",new Object[] {(Object)(RemoteObject.createImmutable(("[")))});
 BA.debugLineNum = 241;BA.debugLine="For i = 1 To 95";
Debug.ShouldStop(65536);
{
final int step7 = 1;
final int limit7 = 95;
// The loop runs i from 1 to 95 in steps of 1. The condition also checks for a negative step, but
// with a step of 1 only the first half applies.
for (_i = 1 ; (step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7) ; _i = ((int)(0 + _i + step7)) ) {
Debug.locals.put("i", _i);
 BA.debugLineNum = 242;BA.debugLine="If (i>1) Then";
Debug.ShouldStop(131072);
// A comma is written only before items 2 to 95, so the array has 94 separators and no trailing
// comma.
if (RemoteObject.solveBoolean(">",RemoteObject.createImmutable(_i),BA.numberCast(double.class, 1))) { 
 BA.debugLineNum = 243;BA.debugLine="Ret.Append(\",\")";
Debug.ShouldStop(262144);
_ret.runVoidMethod ("Append",new Object[] {(Object)(RemoteObject.createImmutable((",")))});
 };
 BA.debugLineNum = 245;BA.debugLine="Ret.Append(\"{\")";
Debug.ShouldStop(1048576);
_ret.runVoidMethod ("Append",new Object[] {(Object)(RemoteObject.createImmutable(("{")))});
 BA.debugLineNum = 246;BA.debugLine="Ret.Append($\"\"id\":${i},\"$)";
Debug.ShouldStop(2097152);
// The id is written as an unquoted number. It is the key that button_Clicked names when loading
// the items.
_ret.runVoidMethod ("Append",new Object[] {(Object)(RemoteObject.concat(RemoteObject.createImmutable(("\"id\":")),abmpagetemplate.__c.runMethod(true,"SmartStringFormatter",(Object)(BA.ObjectToString("")),(Object)(RemoteObject.createImmutable(_i))),RemoteObject.createImmutable((","))))});
 BA.debugLineNum = 247;BA.debugLine="Ret.Append($\"\"t1\":\"${ABM.Util.randomWord}\",\"$)";
Debug.ShouldStop(4194304);
_ret.runVoidMethod ("Append",new Object[] {(Object)(RemoteObject.concat(RemoteObject.createImmutable(("\"t1\":\"")),abmpagetemplate.__c.runMethod(true,"SmartStringFormatter",(Object)(BA.ObjectToString("")),(Object)(_me.getField(false,"_abm").getField(false,"Util").runMethod(true,"randomWord"))),RemoteObject.createImmutable(("\","))))});
 BA.debugLineNum = 248;BA.debugLine="Ret.Append($\"\"t2\":\"${ABM.Util.randomWord}\",\"$)";
Debug.ShouldStop(8388608);
_ret.runVoidMethod ("Append",new Object[] {(Object)(RemoteObject.concat(RemoteObject.createImmutable(("\"t2\":\"")),abmpagetemplate.__c.runMethod(true,"SmartStringFormatter",(Object)(BA.ObjectToString("")),(Object)(_me.getField(false,"_abm").getField(false,"Util").runMethod(true,"randomWord"))),RemoteObject.createImmutable(("\","))))});
 BA.debugLineNum = 249;BA.debugLine="Ret.Append($\"\"im\":\"${i}\"\"$)";
Debug.ShouldStop(16777216);
// im is written as a quoted string with the same value as id. The template uses it to pick the
// image file, so item 12 shows ../images/12.jpg.
_ret.runVoidMethod ("Append",new Object[] {(Object)(RemoteObject.concat(RemoteObject.createImmutable(("\"im\":\"")),abmpagetemplate.__c.runMethod(true,"SmartStringFormatter",(Object)(BA.ObjectToString("")),(Object)(RemoteObject.createImmutable(_i))),RemoteObject.createImmutable(("\""))))});
 BA.debugLineNum = 250;BA.debugLine="Ret.Append(\"}\")";
Debug.ShouldStop(33554432);
_ret.runVoidMethod ("Append",new Object[] {(Object)(RemoteObject.createImmutable(("}")))});
 }
}
Debug.locals.put("i", _i);
 BA.debugLineNum = 252;BA.debugLine="Ret.Append(\"]\")";
Debug.ShouldStop(134217728);
_ret.runVoidMethod ("Append",new Object[] {(Object)(RemoteObject.createImmutable(("]")))});
 BA.debugLineNum = 253;BA.debugLine="Return Ret.ToString";
Debug.ShouldStop(268435456);
// The result is a plain string, and button_Clicked passes it straight to LoadAllItems.
return _ret.runMethod(true,"ToString");
}
catch (Exception e) {
			throw Debug.ErrorCaught(e);
		}
		finally {
			Debug.PopSubsStack();
		}}
/**
 * Runs when the page instance is created. The inner helper is run with ba before BuildPage, so the
 * page fields exist when BuildPage reads them.
 */
public static RemoteObject  _initialize(RemoteObject _me,RemoteObject _ba) throws Exception{
try {
		Debug.PushSubsStack("Initialize (abmpagetemplate) ","abmpagetemplate",2,_me.getField(false, "ba"),_me,26);
if (RapidSub.canDelegate("initialize")) { return _me.runUserSub(false, "abmpagetemplate","initialize", _me, _ba);}
_me.runVoidMethodAndSync("innerInitializeHelper", _ba);
Debug.locals.put("ba", _ba);
 BA.debugLineNum = 26;BA.debugLine="Public Sub Initialize";
Debug.ShouldStop(33554432);
 BA.debugLineNum = 28;BA.debugLine="BuildPage";
Debug.ShouldStop(134217728);
// Only the skeleton is built here. Components are added later in ConnectPage.
_me.runClassMethod (abmpagetemplate.class, "_buildpage");
 BA.debugLineNum = 29;BA.debugLine="End Sub";
Debug.ShouldStop(268435456);
return RemoteObject.createImmutable("");
}
catch (Exception e) {
			throw Debug.ErrorCaught(e);
		}
		finally {
			Debug.PopSubsStack();
		}}
/**
 * Handles a navigation bar click. It saves the bar's position, then either logs off or navigates
 * to the page named by Value.
 */
public static RemoteObject  _page_navigationbarclicked(RemoteObject _me,RemoteObject _action,RemoteObject _value) throws Exception{
try {
		Debug.PushSubsStack("Page_NavigationbarClicked (abmpagetemplate) ","abmpagetemplate",2,_me.getField(false, "ba"),_me,170);
if (RapidSub.canDelegate("page_navigationbarclicked")) { return _me.runUserSub(false, "abmpagetemplate","page_navigationbarclicked", _me, _action, _value);}
Debug.locals.put("Action", _action);
Debug.locals.put("Value", _value);
 BA.debugLineNum = 170;BA.debugLine="Sub Page_NavigationbarClicked(Action As String, Va";
Debug.ShouldStop(512);
 BA.debugLineNum = 172;BA.debugLine="page.SaveNavigationBarPosition";
Debug.ShouldStop(2048);
// The position is saved before either branch, so the page reached next can restore it, as
// ConnectPage does with RestoreNavigationBarPosition.
_me.getField(false,"_page").runVoidMethod ("SaveNavigationBarPosition");
 BA.debugLineNum = 173;BA.debugLine="If Action = \"LogOff\" Then";
Debug.ShouldStop(4096);
if (RemoteObject.solveBoolean("=",_action,BA.ObjectToString("LogOff"))) { 
 BA.debugLineNum = 174;BA.debugLine="Main.LogOff(page)";
Debug.ShouldStop(8192);
abmpagetemplate._main.runVoidMethod ("_logoff",_me.getField(false,"_page"));
 BA.debugLineNum = 175;BA.debugLine="Return";
Debug.ShouldStop(16384);
// This return ends the sub right after logging off, so the NavigateToPage call below is skipped.
if (true) return RemoteObject.createImmutable("");
 };
 BA.debugLineNum = 178;BA.debugLine="Main.Server.NavigateToPage(ws, ABMPageId, Value)";
Debug.ShouldStop(131072);
// The navigation uses the ABMPageId stored in WebSocket_Connected, and Value as the destination.
abmpagetemplate._main._server.runClassMethod (abmserver.class, "_navigatetopage",(Object)(_me.getField(false,"_ws")),(Object)(_me.getField(true,"_abmpageid")),(Object)(_value));
 BA.debugLineNum = 179;BA.debugLine="End Sub";
Debug.ShouldStop(262144);
return RemoteObject.createImmutable("");
}
catch (Exception e) {
			throw Debug.ErrorCaught(e);
		}
		finally {
			Debug.PopSubsStack();
		}}
/**
 * Passes the raw event parameters of the page to the server's Page_ParseEvent, together with this
 * instance, its page and its ABMPageId, and does no parsing of its own.
 */
public static RemoteObject  _page_parseevent(RemoteObject _me,RemoteObject _params) throws Exception{
try {
		Debug.PushSubsStack("Page_ParseEvent (abmpagetemplate) ","abmpagetemplate",2,_me.getField(false, "ba"),_me,47);
if (RapidSub.canDelegate("page_parseevent")) { return _me.runUserSub(false, "abmpagetemplate","page_parseevent", _me, _params);}
Debug.locals.put("Params", _params);
 BA.debugLineNum = 47;BA.debugLine="Sub Page_ParseEvent(Params As Map)";
Debug.ShouldStop(16384);
 BA.debugLineNum = 48;BA.debugLine="Main.Server.Page_ParseEvent(Me, page, ABMPageId,";
Debug.ShouldStop(32768);
abmpagetemplate._main._server.runClassMethod (abmserver.class, "_page_parseevent",(Object)(_me),(Object)(_me.getField(false,"_page")),(Object)(_me.getField(true,"_abmpageid")),(Object)(_params));
 BA.debugLineNum = 49;BA.debugLine="End Sub";
Debug.ShouldStop(65536);
return RemoteObject.createImmutable("");
}
catch (Exception e) {
			throw Debug.ErrorCaught(e);
		}
		finally {
			Debug.PopSubsStack();
		}}
/**
 * Closes the sheet without reading the box, so SelectedItems keeps the value from the last Done.
 * The next opening therefore reapplies that earlier selection and drops any changes made in this
 * session.
 */
public static RemoteObject  _selectcancel_clicked(RemoteObject _me,RemoteObject _target) throws Exception{
try {
		Debug.PushSubsStack("SelectCancel_Clicked (abmpagetemplate) ","abmpagetemplate",2,_me.getField(false, "ba"),_me,232);
if (RapidSub.canDelegate("selectcancel_clicked")) { return _me.runUserSub(false, "abmpagetemplate","selectcancel_clicked", _me, _target);}
Debug.locals.put("Target", _target);
 BA.debugLineNum = 232;BA.debugLine="Sub SelectCancel_Clicked(Target As String)";
Debug.ShouldStop(128);
 BA.debugLineNum = 233;BA.debugLine="page.CloseModalSheet(\"ModalMultiSelectLayout\")";
Debug.ShouldStop(256);
_me.getField(false,"_page").runVoidMethod ("CloseModalSheet",new Object[] {(Object)(RemoteObject.createImmutable(("ModalMultiSelectLayout")))});
 BA.debugLineNum = 234;BA.debugLine="End Sub";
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
 * Closes the sheet, reads the current selection from MultiBox, stores it in SelectedItems and
 * shows it as the Result label's text.
 */
public static RemoteObject  _selectdone_clicked(RemoteObject _me,RemoteObject _target) throws Exception{
try {
		Debug.PushSubsStack("SelectDone_Clicked (abmpagetemplate) ","abmpagetemplate",2,_me.getField(false, "ba"),_me,223);
if (RapidSub.canDelegate("selectdone_clicked")) { return _me.runUserSub(false, "abmpagetemplate","selectdone_clicked", _me, _target);}
RemoteObject _result = RemoteObject.declareNull("com.ab.abmaterial.ABMLabel");
Debug.locals.put("Target", _target);
 BA.debugLineNum = 223;BA.debugLine="Sub SelectDone_Clicked(Target As String)";
Debug.ShouldStop(1073741824);
 BA.debugLineNum = 224;BA.debugLine="page.CloseModalSheet(\"ModalMultiSelectLayout\")";
Debug.ShouldStop(-2147483648);
_me.getField(false,"_page").runVoidMethod ("CloseModalSheet",new Object[] {(Object)(RemoteObject.createImmutable(("ModalMultiSelectLayout")))});
 BA.debugLineNum = 225;BA.debugLine="Dim Result As ABMLabel";
Debug.ShouldStop(1);
// The new label is replaced on the next line by the component already on the page, so only the
// looked-up label is changed.
_result = RemoteObject.createNew ("com.ab.abmaterial.ABMLabel");Debug.locals.put("Result", _result);
 BA.debugLineNum = 226;BA.debugLine="Result = page.Component(\"result\")";
Debug.ShouldStop(2);
_result = _me.getField(false,"_page").runMethod(false,"Component",(Object)(RemoteObject.createImmutable(("result"))));Debug.locals.put("Result", _result);
 // This must run before the label update, and it also feeds the SelectedItems <> "" branch in
 // button_Clicked.
 BA.debugLineNum = 227;BA.debugLine="SelectedItems = MultiBox.GetAllSelected(ws)";
Debug.ShouldStop(4);
_me.setField ("_selecteditems",_me.getField(false,"_multibox").runClassMethod (abmmulti.class, "_getallselected",(Object)(_me.getField(false,"_ws"))));
 BA.debugLineNum = 228;BA.debugLine="Result.Text = SelectedItems";
Debug.ShouldStop(8);
// The text is set to the raw value returned by GetAllSelected, and Refresh then pushes the change
// to the browser.
_result.runMethod(true,"setText",_me.getField(true,"_selecteditems"));
 BA.debugLineNum = 229;BA.debugLine="Result.Refresh";
Debug.ShouldStop(16);
_result.runVoidMethod ("Refresh");
 BA.debugLineNum = 230;BA.debugLine="End Sub";
Debug.ShouldStop(32);
return RemoteObject.createImmutable("");
}
catch (Exception e) {
			throw Debug.ErrorCaught(e);
		}
		finally {
			Debug.PopSubsStack();
		}}
/**
 * Stores the connected websocket, derives the page id from page, Name and ws, and registers this
 * instance with the server.
 */
public static RemoteObject  _websocket_connected(RemoteObject _me,RemoteObject _websocket1) throws Exception{
try {
		Debug.PushSubsStack("WebSocket_Connected (abmpagetemplate) ","abmpagetemplate",2,_me.getField(false, "ba"),_me,32);
if (RapidSub.canDelegate("websocket_connected")) { return _me.runUserSub(false, "abmpagetemplate","websocket_connected", _me, _websocket1);}
Debug.locals.put("WebSocket1", _websocket1);
 BA.debugLineNum = 32;BA.debugLine="Private Sub WebSocket_Connected (WebSocket1 As Web";
Debug.ShouldStop(-2147483648);
 BA.debugLineNum = 33;BA.debugLine="Log(\"Connected\")";
Debug.ShouldStop(1);
abmpagetemplate.__c.runVoidMethod ("LogImpl","0720897",RemoteObject.createImmutable("Connected"),0);
 BA.debugLineNum = 34;BA.debugLine="ws = WebSocket1";
Debug.ShouldStop(2);
// ws has to be assigned before GetPageID, which receives it, and before any later MultiBox call,
// all of which take ws.
_me.setField ("_ws",_websocket1);
 BA.debugLineNum = 35;BA.debugLine="ABMPageId = ABM.GetPageID(page, Name,ws)";
Debug.ShouldStop(4);
_me.setField ("_abmpageid",_me.getField(false,"_abm").runMethod(true,"GetPageID",(Object)(_me.getField(false,"_page")),(Object)(_me.getField(true,"_name")),(Object)(_me.getField(false,"_ws"))));
 BA.debugLineNum = 37;BA.debugLine="Main.Server.Connected(Me, ws, page, ABMPageId)";
Debug.ShouldStop(16);
// The server is told about the connection only after ABMPageId has been computed, because the id
// is one of the arguments.
abmpagetemplate._main._server.runClassMethod (abmserver.class, "_connected",(Object)(_me),(Object)(_me.getField(false,"_ws")),(Object)(_me.getField(false,"_page")),(Object)(_me.getField(true,"_abmpageid")));
 BA.debugLineNum = 39;BA.debugLine="Log(ABMPageId)";
Debug.ShouldStop(64);
abmpagetemplate.__c.runVoidMethod ("LogImpl","0720903",_me.getField(true,"_abmpageid"),0);
 BA.debugLineNum = 40;BA.debugLine="End Sub";
Debug.ShouldStop(128);
return RemoteObject.createImmutable("");
}
catch (Exception e) {
			throw Debug.ErrorCaught(e);
		}
		finally {
			Debug.PopSubsStack();
		}}
/**
 * Logs the disconnect and passes the stored websocket to the server's Disconnected handler. The ws
 * field keeps its old value afterwards.
 */
public static RemoteObject  _websocket_disconnected(RemoteObject _me) throws Exception{
try {
		Debug.PushSubsStack("WebSocket_Disconnected (abmpagetemplate) ","abmpagetemplate",2,_me.getField(false, "ba"),_me,42);
if (RapidSub.canDelegate("websocket_disconnected")) { return _me.runUserSub(false, "abmpagetemplate","websocket_disconnected", _me);}
 BA.debugLineNum = 42;BA.debugLine="Private Sub WebSocket_Disconnected";
Debug.ShouldStop(512);
 BA.debugLineNum = 43;BA.debugLine="Log(\"Disconnected\")";
Debug.ShouldStop(1024);
abmpagetemplate.__c.runVoidMethod ("LogImpl","0786433",RemoteObject.createImmutable("Disconnected"),0);
 BA.debugLineNum = 44;BA.debugLine="Main.Server.Disconnected(ws)";
Debug.ShouldStop(2048);
abmpagetemplate._main._server.runClassMethod (abmserver.class, "_disconnected",(Object)(_me.getField(false,"_ws")));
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
}
