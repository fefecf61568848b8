/*
 * Stand-in for the second ad network's callback: it is only ever told that no ad came.
 */
package com.xglbwehcrraevixgqai;

public interface AdListener {

	void onAdFailed(String reason);
}
