/*
 * Keeps at most one partial wake lock in a static field, so the CPU stays on while the screen may
 * turn off; lockPartial acquires it once and releasePartial drops it, each reporting through the
 * RESULT constants whether anything changed.
 */
package com.norreren.utils;

import android.content.Context;
import android.os.PowerManager;

public class WakeLockUtil {
	private static final String TAG = "WakeLockUtil";
	private static PowerManager.WakeLock sLocker;

	public static final int RESULT_OK = 0;
	public static final int RESULT_ALDREADY_LOCKED = 1;
	public static final int RESULT_ALREADY_RELEASED = 2;

	public static int lockPartial(Context context) {
		if (context == null) {
			throw new NullPointerException("WakeLockUtil.lock context is null");
		}
		if (sLocker == null) {
			PowerManager pm = (PowerManager) context
					.getSystemService(Context.POWER_SERVICE);
			sLocker = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, TAG);
			sLocker.acquire();
			return RESULT_OK;
		} else {
			return RESULT_ALDREADY_LOCKED;
		}
	}

	public static int releasePartial() {
		if (sLocker != null) {
			sLocker.release();
			// Clearing the field lets a later lockPartial create a fresh lock.
			sLocker = null;
			return RESULT_OK;
		} else {
			return RESULT_ALREADY_RELEASED;
		}
	}

}
