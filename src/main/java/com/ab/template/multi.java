/*
 * Supplies the two pieces of plain Java the multi-select box needs. One is a process-wide counter
 * for browser object IDs. The other copies the box's script and style files out of a zip on the
 * class path into a given folder. Both are static and reached from multi_subs_0 through
 * JavaObject, so every connection and every thread shares them.
 */
package com.ab.template;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.atomic.AtomicLong;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import anywheresoftware.b4a.pc.RemoteObject;

/** Code module Multi: the multi-select box's IDs and browser assets. Its subs are in multi_subs_0; below is its inline Java. */
public class multi extends RemoteObject {
public static final multi module = new multi();
public static RemoteObject __c = RemoteObject.declareNull("anywheresoftware.b4a.keywords.Common");

// #If JAVA
private static final AtomicLong lastID = new AtomicLong();

/** A number not given before in the life of this server. */
public static long nextID() {
	// The counter starts at 0, so the first call returns 1, then 2, and so on. incrementAndGet is
	// atomic, so two threads never get the same number. The count restarts with the process.
	return lastID.incrementAndGet();
}

/** Unpacks the zip found on the class path into folder; each file is replaced whole, so a browser never reads half of one. */
public static synchronized void unzip(String zip, String folder) throws IOException {
	// synchronized on the class, so two unzips in one process never run at the same time. The
	// leading slash makes the name absolute: "multi.zip" is read from the class path root, not
	// from this class's package folder. Both streams close when the method ends, also on failure.
	try (InputStream in = multi.class.getResourceAsStream("/" + zip); ZipInputStream entries = new ZipInputStream(in)) {
		for (ZipEntry e; (e = entries.getNextEntry()) != null;) {
			// Folder entries are skipped because the parents of every file are created below
			// anyway.
			if (e.isDirectory())
				continue;
			// Example: folder "www" and entry "Multi/multi.js" give www/Multi/multi.js.
			Path target = Path.of(folder, e.getName());
			Files.createDirectories(target.getParent());
			// The temp file sits in the target's own folder, so the move below is a rename within
			// one folder, which ATOMIC_MOVE needs. Its name is the target's name, then random
			// characters, then ".part".
			Path part = Files.createTempFile(target.getParent(), target.getFileName().toString(), ".part");
			// REPLACE_EXISTING is needed because createTempFile has already made the empty file.
			// Reading from the zip stream copies only the current entry's bytes.
			Files.copy(entries, part, StandardCopyOption.REPLACE_EXISTING);
			// If the move fails, the .part file stays behind and the IOException ends the whole
			// unzip.
			Files.move(part, target, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
		}
	}
}
// #End If
}
