/*
 * Test fixture shared by all tests. Its static block picks a free port, starts the whole program
 * once on that port in a background thread, and waits until the port accepts connections. The
 * helpers give each test an HtmlUnit browser, open the page and wait until it is drawn, and follow
 * a navigation. They also poll for a condition and read the server's live connection map straight
 * from its static fields, which works because the server runs in this same JVM.
 */
package com.ab.template;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.ServerSocket;
import java.util.Set;
import java.util.concurrent.Callable;

import org.htmlunit.BrowserVersion;
import org.htmlunit.WebClient;
import org.htmlunit.html.HtmlPage;

import anywheresoftware.b4a.objects.collections.Map;

/** The program, started once by its own start (main) on a free port, and a browser engine that runs the page's scripts. */
class App {
	static final String URL;

	static {
		int port;
		// Port 0 asks the system for any free port. The socket is closed at once so the program
		// can bind that port itself.
		try (ServerSocket s = new ServerSocket(0)) {
			port = s.getLocalPort();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		URL = "http://localhost:" + port + "/demo/ABMPageTemplate/";
		// not a lambda: that would wait for this class's initialization, which waits for the start
		Thread start = new Thread() {
			@Override
			public void run() {
				try {
					// The port goes in as the first argument, which AppStart uses in place of
					// 51042. main does not return while the program runs.
					main.main(new String[] { String.valueOf(port) });
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		// A daemon thread does not keep the JVM alive, so the test run can end although main never
		// returns.
		start.setDaemon(true);
		start.start();
		// listening sleeps 50 ms after each refused connection, so more than 200 tries means about
		// 10 seconds without a server.
		for (int tries = 0; !listening(port); tries++)
			if (tries > 200)
				throw new IllegalStateException("not started");
	}

	private static boolean listening(int port) {
		// The connection is closed right away; it only proves the port accepts connections.
		try (java.net.Socket s = new java.net.Socket("localhost", port)) {
			return true;
		} catch (Exception e) {
			try {
				Thread.sleep(50);
			} catch (InterruptedException x) {
			}
			return false;
		}
	}

	static WebClient browser() {
		WebClient browser = new WebClient(BrowserVersion.CHROME);
		// This browser does not apply CSS.
		browser.getOptions().setCssEnabled(false);
		return browser;
	}

	/** Opens the page and waits until it is connected and drawn. */
	static HtmlPage open(WebClient browser) throws Exception {
		HtmlPage page = browser.getPage(URL);
		// The page counts as drawn when the Open button exists and the loader element has been
		// removed.
		waitFor(() -> page.getElementById("button") != null && page.getElementById("abm-loader") == null);
		return page;
	}

	/** The page that the browser went on to from page, once it is connected and drawn. */
	static HtmlPage next(WebClient browser, HtmlPage page) throws Exception {
		// A different page object in the window means the browser has moved on; the new page is
		// then waited for the same way open does.
		waitFor(() -> browser.getCurrentWindow().getEnclosedPage() != page);
		HtmlPage next = (HtmlPage) browser.getCurrentWindow().getEnclosedPage();
		waitFor(() -> next.getElementById("button") != null && next.getElementById("abm-loader") == null);
		return next;
	}

	/** Waits for condition; the browser engine's websocket thread may change the page while it is read. */
	static void waitFor(Callable<Boolean> condition) throws Exception {
		// Up to 100 checks 50 ms apart, about 5 seconds. A RuntimeException counts as "not yet",
		// since the page may change under the read.
		for (int i = 0; i < 100; i++, Thread.sleep(50))
			try {
				if (condition.call())
					return;
			} catch (RuntimeException e) {
			}
		// One last check after the loop decides the test; an exception thrown here fails it too.
		assertTrue(condition.call(), "timed out");
	}

	/** The server's open connections: websocket -> page id. */
	static java.util.Map<Object, Object> connections() throws Exception {
		// Reads the Connections field of the program's ABMServer and unwraps the B4J Map to a
		// java.util.Map.
		return ((Map) main._server.getField(false, "_connections").getObject()).getObject();
	}

	/** The connection (websocket -> page id) that is not among those before. */
	static java.util.Map.Entry<Object, Object> newConnection(Set<Object> before) throws Exception {
		// Throws NoSuchElementException when no new connection is listed yet; callers use it only
		// after the page is open.
		return connections().entrySet().stream().filter(e -> !before.contains(e.getKey())).findFirst().orElseThrow();
	}

	static String text(HtmlPage page, String id) {
		return page.getElementById(id).getTextContent().trim();
	}
}
