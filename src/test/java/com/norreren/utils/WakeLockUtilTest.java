/*
 * Checks that WakeLockUtil takes and frees a partial wake lock once each. A repeated lock or
 * release returns a status code instead of acting again, and a null context throws
 * NullPointerException.
 */
package com.norreren.utils;

import static org.junit.Assert.*;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class WakeLockUtilTest {
	@Test
	public void locksOnceAndReleasesOnce() {
		Context context = RuntimeEnvironment.getApplication();
		assertEquals(WakeLockUtil.RESULT_OK, WakeLockUtil.lockPartial(context));
		// The shadow power manager keeps the latest wake lock, so the test can read its real held
		// state.
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		assertEquals(WakeLockUtil.RESULT_ALDREADY_LOCKED, WakeLockUtil.lockPartial(context));
		assertEquals(WakeLockUtil.RESULT_OK, WakeLockUtil.releasePartial());
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
		assertEquals(WakeLockUtil.RESULT_ALREADY_RELEASED, WakeLockUtil.releasePartial());
	}

	@Test(expected = NullPointerException.class)
	public void nullContextThrows() {
		WakeLockUtil.lockPartial(null);
	}
}
