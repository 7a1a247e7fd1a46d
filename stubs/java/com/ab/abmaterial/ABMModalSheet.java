package com.ab.abmaterial;

/**
 * Stand-in for the page framework's modal sheet: a header and a content grid over the page, hidden until shown;
 * a dismissible one also closes on a click outside it. Its cells' DOM ids start with its name in lower case and
 * "-header-" or "-content-".
 */
public class ABMModalSheet {
	public boolean IsDismissible;
	public String Size = "normal";
	public ABMContainer Header, Content;
	private String id;

	public void Initialize(ABMPage page, String id, boolean isFixedFooter, int type, String theme) {
		// The page, fixed footer, type and theme arguments are ignored here, unlike the library,
		// which uses them for the sheet.
		this.id = id.toLowerCase();
		Header = new ABMContainer(this.id + "-header-");
		Content = new ABMContainer(this.id + "-content-");
	}

	String render() {
		return "<div id=\"" + id + "\" class=\"abm-sheet\" data-dismissible=\"" + IsDismissible + "\" style=\"display:none\">"
				+ "<div class=\"abm-sheet-box abm-sheet-" + Size + "\"><div class=\"abm-sheet-header\">" + Header.render()
				+ "</div><div class=\"abm-sheet-content\">" + Content.render() + "</div></div></div>";
	}
}
