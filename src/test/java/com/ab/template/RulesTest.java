/*
 * Runs single subs of the program straight through RemoteObject, with no server or browser in
 * between. RemoteObject finds the subs of a class X as the static methods of X_subs_0, named "_"
 * plus the sub in lower case. That is how Probe_subs_0 acts as the handlers of a Probe page and
 * records each call. Recorder takes the websocket's place, so a test can read which scripts a sub
 * asked to run and with which arguments.
 */
package com.ab.template;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.eclipse.jetty.util.ajax.JSON;
import org.junit.jupiter.api.Test;

import com.ab.abmaterial.ABMPage;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.pc.RemoteObject;
import anywheresoftware.b4j.object.WebSocket;

class RulesTest {
	/** A page class whose handlers note how they were called. */
	public static class Probe extends RemoteObject.Instance {
	}

	public static class Probe_subs_0 {
		/**
		 * This list is static and never cleared, so the exact list asserted in the parse-event
		 * test holds only while that test is the only one that adds to it.
		 */
		static final List<String> calls = new ArrayList<>();

		public static RemoteObject _one_clicked(RemoteObject me, RemoteObject target) {
			calls.add("one " + target.getObject());
			return null;
		}

		public static RemoteObject _two(RemoteObject me, RemoteObject action, RemoteObject value) {
			calls.add("two " + action.getObject() + " " + value.getObject());
			return null;
		}
	}

	/** A websocket that notes each script with its arguments, and sends nothing. */
	public static class Recorder extends WebSocket {
		final List<String> sent = new ArrayList<>();

		@Override
		public void Eval(String script, anywheresoftware.b4a.objects.collections.List args) {
			sent.add(script + " " + args.getObject());
		}

		@Override
		public void Flush() {
		}
	}

	/**
	 * params are taken as key, value pairs in turn, so ("a", "1", "b", "2") puts a=1 and b=2. The
	 * filled map then goes, with a new Probe and "Probe-1", to _page_parseevent.
	 */
	static void parseEvent(RemoteObject server, String... params) throws Exception {
		anywheresoftware.b4a.objects.collections.Map map = new anywheresoftware.b4a.objects.collections.Map();
		map.Initialize();
		for (int i = 0; i < params.length; i += 2)
			map.Put(params[i], params[i + 1]);
		server.runClassMethod(abmserver.class, "_page_parseevent", new Probe(), null, "Probe-1", map);
	}

	@Test
	void pageParseEventCallsTheNamedHandlerWithTheListedValuesInOrder() throws Exception {
		RemoteObject server = RemoteObject.createNew("com.ab.template.abmserver");
		server.runClassMethod(abmserver.class, "_initialize", new BA("com.ab.template"));
		parseEvent(server, "eventname", "one_clicked", "eventparams", "target", "target", "b1");
		// The keys come in a different order from the one in eventparams, yet the handler still
		// gets action and then value, which gives "two A V".
		parseEvent(server, "value", "V", "action", "A", "eventname", "two", "eventparams", "action,value");
		// Probe_subs_0 has no handler of that name, so this event must add nothing. Because
		// parseEvent passes exceptions on, it must not throw either.
		parseEvent(server, "eventname", "none_clicked", "eventparams", "target", "target", "b2");
		assertEquals(List.of("one b1", "two A V"), Probe_subs_0.calls);
	}

	@Test
	void theFirstOpenSelectsNothingAndLaterOnesTheStoredSelection() throws Exception {
		RemoteObject me = RemoteObject.createNew("com.ab.template.abmpagetemplate");
		Recorder ws = new Recorder();
		me.setField("_ws", RemoteObject.createImmutable(ws));
		((ABMPage) me.getField(false, "_page").getObject()).ws = ws;
		me.runClassMethod(abmpagetemplate.class, "_button_clicked", "button");
		me.setField("_selecteditems", RemoteObject.createImmutable("{\"5\":{}}"));
		me.runClassMethod(abmpagetemplate.class, "_button_clicked", "button");
		// Only scripts that name selectitems are kept, each cut down to its argument list after
		// the first space. The first click gives [{}], and the second gives the stored selection
		// wrapped in a list.
		assertEquals(List.of("[{}]", "[{\"5\":{}}]"),
				ws.sent.stream().filter(s -> s.contains("selectitems")).map(s -> s.substring(s.indexOf(" ") + 1)).toList());
	}

	@Test
	void destroyingABoxThatWasNeverInitializedSendsNothing() throws Exception {
		Recorder ws = new Recorder();
		RemoteObject.createNew("com.ab.template.abmmulti").runClassMethod(abmmulti.class, "_destroy", ws);
		assertEquals(List.of(), ws.sent);
	}

	@Test
	void fakeDataIs95ItemsWithAnIdTwoWordsAndAnImage() throws Exception {
		RemoteObject me = RemoteObject.createNew("com.ab.template.abmpagetemplate");
		// Jetty's JSON turns a JSON array into an Object[] and whole numbers into Long, which is
		// why the id is compared as a long: item 0 must have id 1L and im "1".
		Object[] items = (Object[]) new JSON().fromJSON(me.runClassMethod(abmpagetemplate.class, "_getfakedata").<String>get());
		assertEquals(95, items.length);
		for (int i = 0; i < items.length; i++) {
			Map<?, ?> item = (Map<?, ?>) items[i];
			assertEquals(Set.of("id", "t1", "t2", "im"), item.keySet());
			assertEquals((long) i + 1, item.get("id"));
			assertEquals(String.valueOf(i + 1), item.get("im"));
			assertTrue(item.get("t1").toString().matches("[a-z]+") && item.get("t2").toString().matches("[a-z]+"));
		}
	}

	@Test
	void uniqueBanIdsNeverRepeatAcrossThreads() throws Exception {
		Set<String> ids = ConcurrentHashMap.newKeySet();
		ExecutorService threads = Executors.newFixedThreadPool(4);
		for (int i = 0; i < 2000; i++)
			threads.submit(() -> ids.add(multi.module.runMethod(true, "_generateuniquebanid").get()));
		threads.shutdown();
		// The wait lasts at most one minute, and tasks still running after that leave the count
		// short.
		threads.awaitTermination(1, TimeUnit.MINUTES);
		assertEquals(2000, ids.size());
		assertTrue(ids.stream().allMatch(id -> id.matches("[a-z0-9]+")));
	}
}
