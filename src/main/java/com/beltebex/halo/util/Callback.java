/*
 * Notification that a task, such as the typewriter effect, has finished.
 */
package com.beltebex.halo.util;

public interface Callback {
	void onFinished();
}
