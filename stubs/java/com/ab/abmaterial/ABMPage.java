package com.ab.abmaterial;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4j.object.WebSocket;

/**
 * Stand-in for the page framework's page, a renderer: BuildGrid writes the page's HTML into the static folder
 * (www, at the websocket path without its leading "/ws"), which loads the stand-in's browser script; once the
 * browser is connected, Refresh sends the navigation bar, the grid and the modal sheets as HTML, and the other
 * calls act on them through the script.
 */
public class ABMPage extends ABMContainer {
	public String PageHTMLName = "index.html", PageTitle = "", PageDescription = "", PageSiteMapFrequency = "";
	public boolean ShowConnectedIndicator;
	public WebSocket ws;
	public final ABMNavigationBar NavigationBar = new ABMNavigationBar();
	final Map<String, ABMComponent> components = new ConcurrentHashMap<>();
	private final List<String> scripts = new ArrayList<>(), styles = new ArrayList<>();
	private final List<ABMModalSheet> sheets = new ArrayList<>();
	private String webSocketPath;
	private boolean showLoader;

	public ABMPage() {
		super("");
	}

	public void InitializeWithTheme(String name, String webSocketPath, boolean isPrivate, int sessionMaxInactiveIntervalSeconds, ABMTheme theme) {
		// The name, privacy, session timeout and theme are ignored here, unlike the library, which
		// uses them for the page.
		this.webSocketPath = webSocketPath;
	}

	public void setShowLoader(boolean show) {
		showLoader = show;
	}

	public void AddExtraJavaScriptFile(String file) {
		scripts.add(file);
	}

	public void AddExtraCSSFile(String file) {
		styles.add(file);
	}

	public void AddModalSheetTemplate(ABMModalSheet sheet) {
		sheets.add(sheet);
	}

	@Override
	public void BuildGrid() throws Exception {
		StringBuilder html = new StringBuilder("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">\n<title>")
				.append(ABMComponent.esc(PageTitle)).append("</title>\n<meta name=\"description\" content=\"")
				.append(ABMComponent.esc(PageDescription)).append("\">\n");
		List<String> css = new ArrayList<>(List.of("webjars/materializecss/1.0.0/css/materialize.min.css",
				"webjars/font-awesome/4.7.0/css/font-awesome.min.css", "abm/abm.css"));
		css.addAll(styles);
		for (String file : css)
			html.append("<link rel=\"stylesheet\" href=\"/").append(file).append("\">\n");
		html.append("</head><body>\n");
		if (showLoader)
			html.append("<div id=\"abm-loader\"><div class=\"progress\"><div class=\"indeterminate\"></div></div></div>\n");
		html.append("<div id=\"abm-page\"></div>\n");
		List<String> js = new ArrayList<>(scripts);
		js.add("abm/abm.js");
		for (String file : js)
			html.append("<script src=\"/").append(file).append("\"></script>\n");
		html.append("<script>abm.connect('").append(webSocketPath).append("')</script>\n</body></html>\n");
		Path file = Path.of("www" + webSocketPath.substring(3), PageHTMLName);
		// every page instance builds it; it is written only when it changes
		if (!Files.exists(file) || !Files.readString(file).contentEquals(html)) {
			Files.createDirectories(file.getParent());
			Files.writeString(file, html);
		}
	}

	void eval(String script, Object... args) {
		ws.Eval(script, Common.ArrayToList(args));
	}

	public void Refresh() {
		StringBuilder html = new StringBuilder(NavigationBar.render()).append(render());
		for (ABMModalSheet sheet : sheets)
			html.append(sheet.render());
		eval("abm.render(arguments[0])", html.toString());
	}

	/** Takes the loader away. */
	public void FinishedLoading() {
		eval("abm.loaded()");
	}

	/** The stand-in's navigation bar does not scroll: there is no position to keep. */
	public void SaveNavigationBarPosition() {
	}

	public void RestoreNavigationBarPosition() {
	}

	/** The stand-in's cells size themselves. */
	public void ForceResizeCells(int delay, boolean now) {
	}

	public void ShowModalSheet(String name) {
		eval("abm.sheet(arguments[0], true)", name.toLowerCase());
	}

	public void CloseModalSheet(String name) {
		eval("abm.sheet(arguments[0], false)", name.toLowerCase());
	}

	/** The component that a cell holds, by its id in any case. */
	public ABMComponent Component(String id) {
		return components.get(id.toLowerCase());
	}

	/** A bar with a title, a logo and items; a click on an item raises Page_NavigationbarClicked(return name, value). */
	public static class ABMNavigationBar {
		private String title = "", logo = "";
		private final List<String[]> items = new ArrayList<>();

		public void Initialize(String title, String logo) {
			this.title = title;
			this.logo = logo;
		}

		public void AddTopItem(String returnName, String text, String value) {
			items.add(new String[] { returnName, text, value });
		}

		String render() {
			StringBuilder html = new StringBuilder("<nav><div class=\"nav-wrapper\"><span class=\"brand-logo\"><img src=\"")
					.append(ABMComponent.esc(logo)).append("\" alt=\"logo\"> ").append(ABMComponent.esc(title)).append("</span><ul class=\"right\">");
			for (String[] item : items)
				html.append("<li><a data-nav=\"").append(ABMComponent.esc(item[0])).append("\" data-value=\"").append(ABMComponent.esc(item[2]))
						.append("\">").append(ABMComponent.esc(item[1])).append("</a></li>");
			return html.append("</ul></div></nav>").toString();
		}
	}
}
