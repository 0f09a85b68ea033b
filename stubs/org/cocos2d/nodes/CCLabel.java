// Stand-in for cocos2d for Android (org.cocos2d): not the library, only what this game calls.
package org.cocos2d.nodes;

import org.cocos2d.types.CGSize;

/** A line of text; nothing is rendered, so its size is the given box or an estimate from the text. */
public class CCLabel extends CCSprite {
	public enum TextAlignment { LEFT, CENTER, RIGHT }

	private String string;
	private final String fontName;
	private float fontSize;
	private final CGSize dimensions;
	private final TextAlignment alignment;

	protected CCLabel(CharSequence text, CGSize dim, TextAlignment align, String font, float size) {
		dimensions = dim;
		alignment = align;
		fontName = font;
		fontSize = size;
		setString(text);
	}

	public static CCLabel makeLabel(String text, String font, float size) {
		return new CCLabel(text, null, TextAlignment.CENTER, font, size);
	}

	public static CCLabel makeLabel(String text, CGSize dim, TextAlignment align, String font, float size) {
		return new CCLabel(text, dim, align, font, size);
	}

	public void setString(CharSequence text) {
		string = text == null ? "" : text.toString();
		resize();
	}

	public String getString() { return string; }

	/** The game's own addition: a new font size for the same text. */
	public void setFontSize(float size) {
		fontSize = size;
		resize();
	}

	public String getFontName() { return fontName; }

	public TextAlignment getAlignment() { return alignment; }

	private void resize() {
		if (dimensions != null) {
			setContentSize(dimensions.width, dimensions.height);
			return;
		}
		float w = 0, lineW = 0;
		int lines = 1;
		for (char c : string.toCharArray()) {
			if (c == '\n') { lines++; lineW = 0; continue; }
			lineW += (c < 0x1100 ? 0.55f : 1f) * fontSize;
			w = Math.max(w, lineW);
		}
		setContentSize(w, lines * fontSize * 1.2f);
	}

	@Override protected String describe() { return opacity == 0 ? null : "label \"" + string.replace("\n", "\\n") + "\""; }
}
