package com.ab.abmaterial;

import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.atomic.AtomicLong;

import anywheresoftware.b4j.object.WebSocket;

/** Stand-in for the page framework (a renderer): its constants, its utilities and the page ids. */
public class ABMaterial {
	public static final int MODALSHEET_TYPE_NORMAL = 0;
	public static final String MODALSHEET_SIZE_FULL = "full";
	public static final String SIZE_H5 = "h5";
	public static final String SIZE_H6 = "h6";
	public static final String ICONALIGN_CENTER = "center";
	public static final String SITEMAP_FREQ_YEARLY = "yearly";
	private static final AtomicLong lastPageId = new AtomicLong();
	public final ABMUtil Util = new ABMUtil();

	/** Connects the page to its browser's websocket; every page instance gets an id of its own. */
	public String GetPageID(ABMPage page, String name, WebSocket ws) {
		page.ws = ws;
		return name + "-" + lastPageId.incrementAndGet();
	}

	public static class ABMUtil {
		private static final String CONSONANTS = "bcdfghjklmnprstvz", VOWELS = "aeiou";

		/** A made-up word of two to four syllables. */
		public String randomWord() {
			ThreadLocalRandom random = ThreadLocalRandom.current();
			StringBuilder word = new StringBuilder();
			for (int i = random.nextInt(2, 5); i > 0; i--)
				word.append(CONSONANTS.charAt(random.nextInt(CONSONANTS.length()))).append(VOWELS.charAt(random.nextInt(VOWELS.length())));
			return word.toString();
		}
	}
}
