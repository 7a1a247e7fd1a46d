package com.ab.abmaterial;

/** Stand-in for the page framework: what a cell holds, rendered as HTML, with its id in lower case as DOM id. */
public abstract class ABMComponent {
	ABMPage page;
	String id;

	abstract String render();

	static String esc(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
	}
}
