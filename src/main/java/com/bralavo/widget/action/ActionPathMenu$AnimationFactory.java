/*
 * Supplies the animations a path layout runs. Expand and collapse animations get a distance, an
 * angle range, the item index, the item count and a duration. There are also control-indicator and
 * item-click animations.
 */
package com.bralavo.widget.action;

import android.view.animation.Animation;

public interface ActionPathMenu$AnimationFactory {
	Animation newCollapseAnimation(int distance, int fromDegrees,
			int toDegrees, int index, int total, long duration);

	Animation newControlIndicatorAnimation(boolean expanding,
			long duration);

	Animation newExpandAnimation(int distance, int fromDegrees,
			int toDegrees, int index, int total, long duration);

	Animation newItemClickedAnimation(int index,
			boolean expanding, long duration);
}
