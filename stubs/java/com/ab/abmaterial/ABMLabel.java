package com.ab.abmaterial;

/** Stand-in for the page framework's label: its text in a heading of its size. */
public class ABMLabel extends ABMComponent {
	private String text, size, style = "";

	public void Initialize(ABMPage page, String id, String text, String size, boolean isFlowText, String theme) {
		// The isFlowText and theme arguments are ignored here; the library applies them.
		this.page = page;
		this.id = id.toLowerCase();
		this.text = text;
		this.size = size;
	}

	public void SetExtraStyle(String style) {
		this.style = style;
	}

	public void setText(String text) {
		this.text = text;
	}

	/** Shows the text in the browser. */
	public void Refresh() {
		page.eval("abm.text(arguments[0], arguments[1])", id, text);
	}

	@Override
	String render() {
		return "<" + size + " id=\"" + id + "\" style=\"" + esc(style) + "\">" + esc(text) + "</" + size + ">";
	}
}
