// Stand-in for AndEngine's SoundFactory: sounds from assets; a missing asset throws IOException.
package org.andengine.a.c;

import android.content.Context;

import java.io.IOException;

public class b {
	public static a_2 a(final SoundManager manager, final Context context, final String asset) throws IOException {
		context.getAssets().open(asset).close();
		final a_2 sound = new a_2(asset);
		manager.add(sound);
		return sound;
	}
}
