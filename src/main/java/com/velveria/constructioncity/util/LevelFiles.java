package com.velveria.constructioncity.util;

import android.content.Context;

import com.velveria.constructioncity.game.Notifier;
import com.velveria.constructioncity.manager.GameManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** The editor slots' level files, "name.lvl" in the app's "levels" folder; a downloaded level is "temp". */
public final class LevelFiles {
	private LevelFiles() {
	}

	private static File file(final String name) {
		return new File(GameManager.getInstance().activity.getDir("levels", Context.MODE_PRIVATE), name + ".lvl");
	}

	public static byte[] read(final String name) throws IOException {
		return read(new FileInputStream(file(name)));
	}

	/** Reads the stream to its end and closes it. */
	public static byte[] read(final InputStream in) throws IOException {
		try {
			final ByteArrayOutputStream out = new ByteArrayOutputStream();
			final byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0;)
				out.write(buffer, 0, n);
			return out.toByteArray();
		} finally {
			in.close();
		}
	}

	public static void write(final String name, final String text) throws IOException {
		final OutputStream out = new FileOutputStream(file(name));
		try {
			out.write(text.getBytes());
		} finally {
			out.close();
		}
	}

	/** Saves a downloaded level as the temporary level, telling the player when it cannot be saved. */
	public static void write(final Notifier notifier, final String text) {
		try {
			write("temp", text);
		} catch (final IOException e) {
			notifier.show("Error: There was a problem saving the level!");
		}
	}
}
