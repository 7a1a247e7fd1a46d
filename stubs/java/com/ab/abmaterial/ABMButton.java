package com.ab.abmaterial;

/** Stand-in for the page framework's button; a click raises the event "<id>_clicked" with its target. */
public class ABMButton extends ABMComponent {
	private String icon, text;

	/**
	 * The iconAlign and theme arguments are ignored here, unlike the library, which applies them.
	 */
	public void InitializeFlat(ABMPage page, String id, String icon, String iconAlign, String text, String theme) {
		this.page = page;
		this.id = id.toLowerCase();
		this.icon = icon;
		this.text = text;
	}

	@Override
	String render() {
		return "<button id=\"" + id + "\" data-click=\"" + id + "\" class=\"btn-flat\">"
				+ (icon.isEmpty() ? "" : "<i class=\"" + esc(icon) + "\"></i>") + esc(text) + "</button>";
	}
}
