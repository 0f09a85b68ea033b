// Stand-in for cocos2d for Android (org.cocos2d): not the library, only what this game calls.
package org.cocos2d.nodes;

import java.util.ArrayList;
import java.util.List;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

/**
 * A node of the scene tree. Its actions and its scheduled update run each frame of the director
 * while it is in the running scene and not paused.
 */
public class CCNode {
	protected CCNode parent;
	protected final List<CCNode> children = new ArrayList<>();
	protected float x, y, anchorX, anchorY, width, height, rotation, scale = 1;
	protected boolean visible = true, relativeAnchorPoint = true, isRunning, paused, updateScheduled;
	protected int tag = -1, zOrder;
	final List<CCAction> actions = new ArrayList<>();

	public CCNode() {}

	public static CCNode node() { return new CCNode(); }

	// tree
	public CCNode addChild(CCNode child) { return addChild(child, child.zOrder, child.tag); }

	public CCNode addChild(CCNode child, int z) { return addChild(child, z, child.tag); }

	/** A child that has a parent moves here from it. */
	public CCNode addChild(CCNode child, int z, int aTag) {
		if (child.parent != null) child.parent.removeChild(child, false);
		child.zOrder = z;
		child.tag = aTag;
		int i = children.size();
		while (i > 0 && children.get(i - 1).zOrder > z) i--;
		children.add(i, child);
		child.parent = this;
		if (isRunning) child.onEnter();
		return this;
	}

	public void removeChild(CCNode child, boolean cleanup) {
		if (child == null || !children.remove(child)) return;
		if (isRunning) child.onExit();
		if (cleanup) child.cleanup();
		child.parent = null;
	}

	public void removeAllChildren(boolean cleanup) {
		for (CCNode child : new ArrayList<>(children)) removeChild(child, cleanup);
	}

	public void removeFromParentAndCleanup(boolean cleanup) {
		if (parent != null) parent.removeChild(this, cleanup);
	}

	public void cleanup() {
		stopAllActions();
		updateScheduled = false;
		for (CCNode child : children) child.cleanup();
	}

	public CCNode getParent() { return parent; }

	public List<CCNode> getChildren() { return children; }

	public CCNode getChildByTag(int aTag) {
		for (CCNode child : children) if (child.tag == aTag) return child;
		return null;
	}

	public int getTag() { return tag; }

	public void setTag(int aTag) { tag = aTag; }

	public int getZOrder() { return zOrder; }

	// geometry
	public void setPosition(float px, float py) { x = px; y = py; }

	public void setPosition(CGPoint p) { setPosition(p.x, p.y); }

	public CGPoint getPosition() { return CGPoint.ccp(x, y); }

	public void setAnchorPoint(float ax, float ay) { anchorX = ax; anchorY = ay; }

	public void setAnchorPoint(CGPoint p) { setAnchorPoint(p.x, p.y); }

	public CGPoint getAnchorPoint() { return CGPoint.ccp(anchorX, anchorY); }

	public void setRelativeAnchorPoint(boolean b) { relativeAnchorPoint = b; }

	public void setContentSize(float w, float h) { width = w; height = h; }

	public void setContentSize(CGSize s) { setContentSize(s.width, s.height); }

	public CGSize getContentSize() { return CGSize.make(width, height); }

	public void setScale(float s) { scale = s; }

	public float getScale() { return scale; }

	public void setRotation(float r) { rotation = r; }

	public float getRotation() { return rotation; }

	public void setVisible(boolean v) { visible = v; }

	public boolean getVisible() { return visible; }

	/** A point of this node's own space in the parent's space (rotation is not drawn here). */
	public CGPoint convertToParentSpace(float px, float py) {
		float ax = anchorX * width, ay = anchorY * height;
		float ox = relativeAnchorPoint ? x : x + ax, oy = relativeAnchorPoint ? y : y + ay;
		return CGPoint.ccp(ox + scale * (px - ax), oy + scale * (py - ay));
	}

	public CGPoint convertToWorldSpace(float px, float py) {
		CGPoint p = CGPoint.ccp(px, py);
		for (CCNode n = this; n != null; n = n.parent) p = n.convertToParentSpace(p.x, p.y);
		return p;
	}

	/** The scale this node is drawn at, its own times its parents'. */
	public float getWorldScale() {
		float s = 1;
		for (CCNode n = this; n != null; n = n.parent) s *= n.scale;
		return s;
	}

	// life cycle
	public boolean isRunning() { return isRunning; }

	/** Children added while this runs enter through addChild. */
	public void onEnter() {
		isRunning = true;
		for (CCNode child : new ArrayList<>(children)) if (child.parent == this && !child.isRunning) child.onEnter();
		resumeSchedulerAndActions();
	}

	public void onExit() {
		isRunning = false;
		pauseSchedulerAndActions();
		for (CCNode child : new ArrayList<>(children)) child.onExit();
	}

	public void scheduleUpdate() { updateScheduled = true; }

	public void unscheduleUpdate() { updateScheduled = false; }

	/** Called every frame after scheduleUpdate(). */
	public void update(float dt) {}

	public void pauseSchedulerAndActions() { paused = true; }

	public void resumeSchedulerAndActions() { paused = false; }

	// actions
	public CCAction runAction(CCAction action) {
		action.startWithTarget(this);
		actions.add(action);
		return action;
	}

	public void stopAction(CCAction action) {
		if (actions.remove(action)) action.stop();
	}

	public void stopAllActions() {
		List<CCAction> list = new ArrayList<>(actions);
		actions.clear();
		for (CCAction a : list) a.stop();
	}

	public int numberOfRunningActions() { return actions.size(); }

	void tick(float dt) {
		if (!isRunning || paused) return;
		if (updateScheduled) update(dt);
		for (CCAction a : new ArrayList<>(actions)) {
			if (!actions.contains(a) || paused) continue;
			a.step(dt);
			if (a.isDone() && actions.remove(a)) a.stop();
		}
	}

	/** What the node shows, for the director's description of the screen; null when nothing. */
	protected String describe() { return null; }
}
