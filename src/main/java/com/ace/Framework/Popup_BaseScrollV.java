package com.ace.Framework;

import java.lang.reflect.Method;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

/**
 * A popup with a list taller than its drag area: a drag inside the drag area moves the list up
 * and down within its bounds, and a flick keeps it going for a moment. The enter and exit actions
 * are the target's methods of those names.
 */
public class Popup_BaseScrollV extends Popup_Base {
	protected CCNode m_ListLayer = CCNode.node(), m_DragLayer = CCNode.node();
	protected int LIST_X, LIST_Y;
	/** Set once the current touch has dragged the list, so its release presses nothing. */
	protected boolean m_bScrollDone;
	private Object m_EnterTarget, m_ExitTarget;
	private String m_EnterMethod, m_ExitMethod;
	private boolean m_bDrag;
	private float m_fLastY, m_fMoved, m_fSpeed;

	public Popup_BaseScrollV(int x, int y, PopupListener listener) {
		super(x, y, listener);
		scheduleUpdate();
	}

	public void SetListLayerSize(int x, int y, int w, int h) {
		LIST_X = x;
		LIST_Y = y;
		m_ListLayer.setContentSize(w, h);
	}

	public void SetDragLayerSize(int x, int y, int w, int h) { m_DragLayer.setContentSize(w, h); }

	public void SetEnterAction(Object target, String method) {
		m_EnterTarget = target;
		m_EnterMethod = method;
	}

	public void SetExitAction(Object target, String method) {
		m_ExitTarget = target;
		m_ExitMethod = method;
	}

	private static void call(Object target, String method) {
		if (target == null) return;
		try {
			Method m = target.getClass().getMethod(method);
			m.invoke(target);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(method, e);
		}
	}

	@Override public void onEnter() {
		super.onEnter();
		call(m_EnterTarget, m_EnterMethod);
	}

	/** The back key plays the exit action, which closes the popup. */
	@Override public void onKeyBack() { call(m_ExitTarget, m_ExitMethod); }

	@Override public void onTouchDown(float x, float y) {
		super.onTouchDown(x, y);
		m_bScrollDone = false;
		m_bDrag = TouchDownCheck(m_DragLayer, x, y);
		m_fLastY = y;
		m_fMoved = 0;
		m_fSpeed = 0;
	}

	@Override public void onTouchMove(float x, float y) {
		super.onTouchMove(x, y);
		if (!m_bDrag) return;
		float dy = y - m_fLastY;
		m_fLastY = y;
		m_fMoved += Math.abs(dy);
		if (m_fMoved > 10) m_bScrollDone = true;
		m_fSpeed = dy;
		scroll(dy);
	}

	@Override public void onTouchUp(float x, float y) {
		super.onTouchUp(x, y);
		m_bDrag = false;
	}

	@Override public void update(float dt) { onUpdate(dt); }

	/** After a flick the list slows down and stops. */
	public void onUpdate(float dt) {
		if (m_bDrag || Math.abs(m_fSpeed) < 1) return;
		scroll(m_fSpeed);
		m_fSpeed *= 0.9f;
	}

	/** Moves the list by dy (GL, up), keeping its top within the drag area's range. */
	private void scroll(float dy) {
		if (m_ListLayer.getParent() == null) return;
		CGPoint p = m_ListLayer.getPosition();
		float top = m_DragLayer.getPosition().y;
		float range = Math.max(0, m_ListLayer.getContentSize().height - m_DragLayer.getContentSize().height);
		m_ListLayer.setPosition(p.x, Math.max(top, Math.min(top + range, p.y + dy)));
	}
}
