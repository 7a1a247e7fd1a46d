/*
 * Clicks items of the page's navigation bar in HtmlUnit browsers and checks where they lead. click
 * finds the bar link whose data-nav attribute is the item, clicks it, and asserts that the page
 * App.next returns is at App.URL again. Both tests go through click, so every item they use must
 * lead back to that address.
 */
package com.ab.template;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.util.HashSet;
import java.util.Map.Entry;
import java.util.Set;

import org.htmlunit.WebClient;
import org.htmlunit.html.DomElement;
import org.htmlunit.html.HtmlPage;
import org.junit.jupiter.api.Test;

class NavigationTest {
	static HtmlPage click(WebClient browser, HtmlPage page, String item) throws Exception {
		((DomElement) page.getFirstByXPath("//nav//a[@data-nav='" + item + "']")).click();
		HtmlPage next = App.next(browser, page);
		assertEquals(App.URL, next.getUrl().toString());
		return next;
	}

	@Test
	void thePageItemOpensThePageAnew() throws Exception {
		Set<Object> before = new HashSet<>(App.connections().keySet());
		try (WebClient browser = App.browser()) {
			HtmlPage page = MultiSelectTest.open(App.open(browser));
			Entry<Object, Object> first = App.newConnection(before);
			MultiSelectTest.done(page, "");
			page = click(browser, page, "ABMPageTemplate");
			assertEquals("", App.text(page, "result"));
			// Adding the old key makes the next newConnection pass over it, so it finds the
			// reloaded page's entry once waitFor has seen the old one go.
			before.add(first.getKey());
			App.waitFor(() -> !App.connections().containsKey(first.getKey()));
			assertNotEquals(first.getValue(), App.newConnection(before).getValue());
		}
	}

	@Test
	void logOffEndsTheSessionAndEveryTabOfItGoesToTheStart() throws Exception {
		try (WebClient browser = App.browser(); WebClient tab = App.browser()) {
			// With one cookie manager, both clients send the same JSESSIONID, as two tabs of one
			// browser do.
			tab.setCookieManager(browser.getCookieManager());
			HtmlPage page = App.open(browser), other = App.open(tab);
			String session = browser.getCookieManager().getCookie("JSESSIONID").getValue();
			click(browser, page, "LogOff");
			assertNotEquals(session, browser.getCookieManager().getCookie("JSESSIONID").getValue());
			// the other tab's session has ended already
			click(tab, other, "LogOff");
		}
	}
}
