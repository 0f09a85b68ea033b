package com.braterix.Manager;

import java.util.ArrayList;

import org.cocos2d.nodes.CCTextureCache;

/** 프리로드: the game scene's effect frames, loaded when the scene starts. */
public class Manager_프리로드 {
	/** The frames of the hit a card makes on the floor, and of its larger flash. */
	public static ArrayList<String> m_spriteEffectHit1 = new ArrayList<>();
	public static ArrayList<String> m_spriteEffectHit2 = new ArrayList<>();

	public static void LoadGameSprite() {
		UnloadGameSprite();
		for (int i = 1; i <= 3; i++) {
			m_spriteEffectHit1.add(String.format("effect/hit1_%d.png", i));
			m_spriteEffectHit2.add(String.format("effect/hit2_%d.png", i));
		}
		for (String path : m_spriteEffectHit1) CCTextureCache.sharedTextureCache().addImage(path);
		for (String path : m_spriteEffectHit2) CCTextureCache.sharedTextureCache().addImage(path);
	}

	public static void UnloadGameSprite() {
		m_spriteEffectHit1.clear();
		m_spriteEffectHit2.clear();
	}
}
