// Stand-in for cocos2d for Android (org.cocos2d): not the library, only what this game calls.
// Nothing is drawn here, so the camera turn only takes its time in the sequence.
package org.cocos2d.actions.camera;

import org.cocos2d.actions.interval.CCIntervalAction;

public class CCOrbitCamera extends CCIntervalAction {
	private final float[] args;

	protected CCOrbitCamera(float d, float[] a) { super(d); args = a; }

	public static CCOrbitCamera action(float t, float radius, float deltaRadius, float angleZ, float deltaAngleZ, float angleX, float deltaAngleX) {
		return new CCOrbitCamera(t, new float[] { radius, deltaRadius, angleZ, deltaAngleZ, angleX, deltaAngleX });
	}

	@Override public void update(float t) {}

	@Override public CCOrbitCamera copy() { return new CCOrbitCamera(duration, args); }
}
