package com.ab.abmaterial;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the page framework's container: rows of cells that hold components, rendered as plain HTML with
 * the grid classes of the materializecss webjar. A cell's DOM id is the container's prefix + "r<row>c<cell>".
 */
public class ABMContainer {
	private final String prefix;
	private final List<ABMRow> rows = new ArrayList<>();

	ABMContainer(String prefix) {
		this.prefix = prefix;
	}

	/** Adds rows; the cells added to the row it gives are added to each of them. */
	public ABMRow AddRowsM(int count, boolean centerInPage, int marginTop, int marginBottom, String theme) {
		// The centring, margins and theme arguments are ignored here, unlike the library, which
		// applies them to the new rows.
		ABMRow added = new ABMRow();
		added.rows = new ArrayList<>();
		for (int i = 0; i < count; i++)
			added.rows.add(new ABMRow());
		rows.addAll(added.rows);
		return added;
	}

	/** The stand-in renders the grid as it stands when the page is refreshed. */
	public void BuildGrid() throws Exception {
	}

	public ABMRow Row(int row) {
		return rows.get(row - 1);
	}

	public ABMCell Cell(int row, int cell) {
		return rows.get(row - 1).cells.get(cell - 1);
	}

	String render() {
		StringBuilder html = new StringBuilder();
		for (int r = 0; r < rows.size(); r++) {
			ABMRow row = rows.get(r);
			html.append("<div class=\"row\" style=\"padding-top:").append(row.PaddingTop).append(";padding-bottom:")
					.append(row.PaddingBottom).append("\">");
			for (int c = 0; c < row.cells.size(); c++) {
				html.append("<div id=\"").append(prefix).append('r').append(r + 1).append('c').append(c + 1)
						.append("\" class=\"").append(row.cells.get(c).classes).append("\">");
				for (ABMComponent component : row.cells.get(c).components)
					html.append(component.render());
				html.append("</div>");
			}
			html.append("</div>");
		}
		return html.toString();
	}

	public static class ABMRow {
		public String PaddingTop = "0px", PaddingBottom = "0px";
		private final List<ABMCell> cells = new ArrayList<>();
		private List<ABMRow> rows = List.of(this);

		/** Cells of the sizes given for small, medium and large screens; the theme name is a class of theirs. */
		public ABMRow AddCellsOS(int count, int offsetSmall, int offsetMedium, int offsetLarge, int sizeSmall, int sizeMedium,
				int sizeLarge, String theme) {
			return addCells(count, "col s" + sizeSmall + " m" + sizeMedium + " l" + sizeLarge + " offset-s" + offsetSmall
					+ " offset-m" + offsetMedium + " offset-l" + offsetLarge + " " + theme);
		}

		public ABMRow AddCells12(int count, String theme) {
			return addCells(count, "col s12 " + theme);
		}

		public ABMRow AddCells12MP(int count, int marginTop, int marginBottom, int paddingLeft, int paddingRight, String theme) {
			// The margins and paddings are dropped here, unlike the library, which applies them to
			// the cells.
			return AddCells12(count, theme);
		}

		private ABMRow addCells(int count, String classes) {
			for (ABMRow row : rows)
				for (int i = 0; i < count; i++)
					row.cells.add(new ABMCell(classes.trim()));
			return this;
		}
	}

	public static class ABMCell {
		private final String classes;
		private final List<ABMComponent> components = new ArrayList<>();

		ABMCell(String classes) {
			this.classes = classes;
		}

		public void AddComponent(ABMComponent component) {
			components.add(component);
			component.page.components.put(component.id, component);
		}

		/** The stand-in's sheet scrolls as a whole, so its cells keep their own height. */
		public void SetFixedHeightFromBottom(int pixels, boolean small) {
		}
	}
}
