/*
 * End-to-end tests of the multi-select box through a browser engine against the running program.
 * Each test opens the page, drives the sheet through the Open, Done and Cancel buttons and item
 * clicks, and checks the DOM and the result text. The last two also call the box class directly on
 * a live or a closed websocket found through App.connections. The helpers find items by their
 * data-mi attribute and read the selection from the mi-selected class.
 */
package com.ab.template;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.jetty.util.ajax.JSON;
import org.htmlunit.WebClient;
import org.htmlunit.html.DomElement;
import org.htmlunit.html.HtmlPage;
import org.junit.jupiter.api.Test;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.pc.RemoteObject;

class MultiSelectTest {
	static List<DomElement> items(HtmlPage page, String which) {
		// which is an XPath predicate added to the item step, or empty for all items.
		return page.getByXPath("//div[@data-mi]" + which);
	}

	static List<DomElement> selected(HtmlPage page) {
		return items(page, "[contains(@class,'mi-selected')]");
	}

	static boolean sheetShown(HtmlPage page) {
		// The sheet counts as shown when its inline style contains "block".
		return page.getElementById("modalmultiselectlayout").getAttribute("style").contains("block");
	}

	/** Clicks Open and waits for the sheet with its items. */
	static HtmlPage open(HtmlPage page) throws Exception {
		page.getElementById("button").click();
		// All 95 items must be present before the sheet counts as ready.
		App.waitFor(() -> sheetShown(page) && items(page, "").size() == 95);
		return page;
	}

	static String done(HtmlPage page, String before) throws Exception {
		page.getElementById("selectdone").click();
		// Waits until the sheet is hidden and the result text differs from before. So before must
		// be the text shown before this Done, and a Done that leaves the text unchanged times out.
		App.waitFor(() -> !sheetShown(page) && !App.text(page, "result").equals(before));
		return App.text(page, "result");
	}

	static String words(HtmlPage page) {
		// Runs of whitespace become one space, so the list compares item texts regardless of
		// layout.
		return items(page, "").stream().map(e -> e.getTextContent().replaceAll("\\s+", " ")).toList().toString();
	}

	@Test
	void openShowsTheArticlesFourToARow() throws Exception {
		try (WebClient browser = App.browser()) {
			HtmlPage page = open(App.open(browser));
			assertTrue(App.text(page, "modalmultiselectlayout-header-r1c1").contains("Articles"));
			assertEquals("fa fa-times", ((DomElement) page.getFirstByXPath("//*[@id='selectcancel']/i")).getAttribute("class"));
			assertEquals("fa fa-check", ((DomElement) page.getFirstByXPath("//*[@id='selectdone']/i")).getAttribute("class"));
			List<DomElement> rows = page.getByXPath("//*[@id='modalmultiselectlayout-content-r1c1']/div[@class='row']");
			// 95 items four to a row make 23 full rows and one row of 3, so 24 rows.
			assertEquals(24, rows.size());
			assertEquals(4, rows.get(0).getChildElementCount());
			DomElement item = items(page, "").get(6);
			// Index 6 is the seventh item and images count from 1, so its image is 7.jpg.
			assertEquals("../images/7.jpg", ((DomElement) item.getFirstByXPath(".//img")).getAttribute("src"));
			assertTrue(item.getTextContent().trim().matches("[a-z]+\\s+[a-z]+"));
			assertEquals(0, selected(page).size());
		}
	}

	@Test
	void clickingTogglesSeveralItems() throws Exception {
		try (WebClient browser = App.browser()) {
			HtmlPage page = open(App.open(browser));
			for (int i : new int[] { 1, 4, 9, 4 })
				items(page, "").get(i).click();
			// Item 4 is clicked twice and ends unselected. Indexes 1 and 9 remain, shown as
			// data-mi 2 and 10 because data-mi counts from 1.
			assertEquals(List.of("2", "10"), selected(page).stream().map(e -> e.getAttribute("data-mi")).toList());
		}
	}

	@Test
	void doneShowsTheSelectionAndOpenShowsItAgain() throws Exception {
		try (WebClient browser = App.browser()) {
			HtmlPage page = open(App.open(browser));
			// With nothing selected, Done shows an empty JSON object.
			assertEquals("{}", done(page, ""));
			open(page);
			String words = words(page);
			items(page, "").get(2).click();
			items(page, "").get(6).click();
			// Indexes 2 and 6 become keys "3" and "7".
			Map<?, ?> result = (Map<?, ?>) new JSON().fromJSON(done(page, "{}"));
			assertEquals(Set.of("3", "7"), result.keySet());
			// Jetty's JSON reads the id number as a Long, hence 7L.
			assertEquals(7L, ((Map<?, ?>) result.get("7")).get("id"));
			open(page);
			// Reopening lists the same items in the same order, with the two picks still marked.
			assertEquals(words, words(page));
			assertEquals(2, selected(page).size());
		}
	}

	@Test
	void cancelOrDismissingClosesAndKeepsTheResult() throws Exception {
		try (WebClient browser = App.browser()) {
			HtmlPage page = open(App.open(browser));
			items(page, "").get(0).click();
			items(page, "").get(1).click();
			String result = done(page, "");
			// The first pass closes with Cancel, the second by clicking the sheet itself, and the
			// third only reopens. Each pass toggles item 0 without Done, so after closing the
			// result must be unchanged and the next opening must again show the two picks made
			// before Done.
			for (String close : new String[] { "selectcancel", "modalmultiselectlayout", null }) {
				open(page);
				assertEquals(2, selected(page).size());
				if (close == null)
					break;
				items(page, "").get(0).click();
				page.getElementById(close).click();
				App.waitFor(() -> !sheetShown(page));
				// Gives any late change to the result time to arrive before it is compared.
				Thread.sleep(200);
				assertEquals(result, App.text(page, "result"));
			}
		}
	}

	@Test
	void destroyAndInitializeAgainActOnTheBrowserObject() throws Exception {
		// The sockets already open are noted first, so the one this browser opens can be told
		// apart.
		Set<Object> before = new HashSet<>(App.connections().keySet());
		try (WebClient browser = App.browser()) {
			HtmlPage page = App.open(browser);
			RemoteObject ws = RemoteObject.createImmutable(App.newConnection(before).getKey());
			RemoteObject box = RemoteObject.createNew("com.ab.template.abmmulti");
			String[] ids = new String[2];
			for (int i = 0; i < 2; i++) {
				// Initializing the same box again on the same socket gives a new ID, and the
				// browser object under the old ID must be gone.
				box.runClassMethod(abmmulti.class, "_initialize", new BA("com.ab.template"), ws, "r4c1", "Box", false);
				ids[i] = box.runClassMethod(abmmulti.class, "_getuniqueid").get();
				String id = ids[i];
				App.waitFor(() -> exists(page, id));
			}
			assertNotEquals(ids[0], ids[1]);
			assertTrue(!exists(page, ids[0]));
			// Destroy must remove the browser object under the latest ID.
			box.runClassMethod(abmmulti.class, "_destroy", ws);
			App.waitFor(() -> !exists(page, ids[1]));
		}
	}

	@Test
	void getAllSelectedAfterThePageHasGoneFailsAtOnce() throws Exception {
		Set<Object> before = new HashSet<>(App.connections().keySet());
		RemoteObject ws;
		try (WebClient browser = App.browser()) {
			App.open(browser);
			ws = RemoteObject.createImmutable(App.newConnection(before).getKey());
		}
		// The call is made only after the server has dropped the closed browser's socket from its
		// map.
		App.waitFor(() -> !App.connections().containsKey(ws.getObject()));
		RemoteObject box = RemoteObject.createNew("com.ab.template.abmmulti");
		// GetAllSelected on the closed socket must throw IOException within 5 seconds. A call that
		// waits for a reply would hit the timeout instead, which fails with a different error, so
		// assertThrows fails too.
		assertThrows(IOException.class, () -> assertTimeoutPreemptively(Duration.ofSeconds(5),
				() -> box.runClassMethod(abmmulti.class, "_getallselected", ws)));
	}

	static boolean exists(HtmlPage page, String id) {
		// True only when BANmulti has the ID as a key.
		return page.executeJavaScript("'" + id + "' in BANmulti").getJavaScriptResult().equals(true);
	}
}
