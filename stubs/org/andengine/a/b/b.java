// Stand-in for AndEngine's MusicFactory: music from assets; a missing asset throws IOException.
package org.andengine.a.b;

import android.content.Context;

import java.io.IOException;

public class b {
	public static a_2 a(final MusicManager manager, final Context context, final String asset) throws IOException {
		context.getAssets().open(asset).close();
		final a_2 music = new a_2(asset);
		manager.add(music);
		return music;
	}
}
