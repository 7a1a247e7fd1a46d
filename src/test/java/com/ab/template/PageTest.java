/*
 * Opens the page in HtmlUnit clients and checks what it serves and how its connections are
 * tracked. The first test reads the title, the navigation bar, two table cells and every linked
 * file. The second opens two clients and expects two connection entries with different values,
 * where closing one client removes only its own entry.
 */
package com.ab.template;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.Map.Entry;
import java.util.Set;

import org.htmlunit.WebClient;
import org.htmlunit.WebRequest;
import org.htmlunit.html.DomElement;
import org.htmlunit.html.HtmlPage;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Attr;

class PageTest {
	@Test
	void theStartedServerServesThePage() throws Exception {
		Set<Object> before = new HashSet<>(App.connections().keySet());
		try (WebClient browser = App.browser()) {
			HtmlPage page = App.open(browser);
			assertEquals("Demo", page.getTitleText());
			assertTrue(((DomElement) page.getFirstByXPath("//nav")).getTextContent().contains("Title"));
			assertEquals("../images/logo.png", ((DomElement) page.getFirstByXPath("//nav//img")).getAttribute("src"));
			assertEquals("Open", App.text(page, "r2c1"));
			assertEquals("", App.text(page, "r3c1"));
			assertEquals("r3c1", ((DomElement) page.getElementById("result").getParentNode()).getId());
			// The XPath union gathers the href of each link and the src of each script and image,
			// and each one is fetched separately, so a single missing file fails the test through
			// its status code.
			for (Object a : page.getByXPath("//link/@href | //script/@src | //img/@src"))
				assertEquals(200, browser.loadWebResponse(new WebRequest(page.getFullyQualifiedUrl(((Attr) a).getValue()))).getStatusCode());
			assertTrue(App.newConnection(before).getValue().toString().startsWith("ABMPageTemplate-"));
		}
	}

	@Test
	void twoTabsAreTwoPagesAndClosingOneForgetsIt() throws Exception {
		Set<Object> before = new HashSet<>(App.connections().keySet());
		try (WebClient first = App.browser(); WebClient second = App.browser()) {
			App.open(first);
			Entry<Object, Object> a = App.newConnection(before);
			// Without this key in the set, newConnection could return the first client's entry
			// again.
			before.add(a.getKey());
			App.open(second);
			Entry<Object, Object> b = App.newConnection(before);
			assertNotEquals(a.getValue(), b.getValue());
			first.close();
			App.waitFor(() -> !App.connections().containsKey(a.getKey()));
			assertTrue(App.connections().containsKey(b.getKey()));
		}
	}
}
