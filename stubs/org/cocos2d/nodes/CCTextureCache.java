// Stand-in for cocos2d for Android (org.cocos2d): not the library, only what this game calls.
package org.cocos2d.nodes;

import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.cocos2d.opengl.CCTexture2D;

/** Textures by asset path; each knows the size of its image in the app's assets. */
public class CCTextureCache {
	private static final CCTextureCache instance = new CCTextureCache();
	private final Map<String, CCTexture2D> textures = new HashMap<>();

	public static CCTextureCache sharedTextureCache() { return instance; }

	public CCTexture2D addImage(String path) {
		CCTexture2D tex = textures.get(path);
		if (tex != null) return tex;
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = CCDirector.sharedDirector().getActivity().getAssets().open(path)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e) {
			throw new IllegalArgumentException("no image asset " + path, e);
		}
		tex = new CCTexture2D(path, options.outWidth, options.outHeight);
		textures.put(path, tex);
		return tex;
	}

	public void removeAllTextures() { textures.clear(); }
}
