/*
 * Checks what naomic sets up at start: the screen kept on, sensor landscape orientation, itself as
 * the current context, and system bar insets turned into padding on the GL view.
 */
package com.norsalio.herowarsdefense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import android.content.pm.ActivityInfo;
import android.opengl.GLSurfaceView;
import android.view.WindowManager;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import org.junit.Test;

public class StartTest extends NaomicTestBase {
	@Test
	public void startKeepsScreenOnPadsGlViewBySystemBarsAndTurnsToSensorLandscape() {
		assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
		assertSame(activity, naomic.getCurrentContext());

		//The system bars as a device with a status bar and a navigation bar hands them to the GL view.
		GLSurfaceView glView = activity.getGLSurfaceView();
		ViewCompat.dispatchApplyWindowInsets(glView, new WindowInsetsCompat.Builder()
				.setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(0, 56, 0, 48)).build());
		// The 56 px top and 48 px bottom bars come back as the view's top and bottom padding; left
		// and right stay 0.
		assertEquals(Insets.of(0, 56, 0, 48),
				Insets.of(glView.getPaddingLeft(), glView.getPaddingTop(), glView.getPaddingRight(), glView.getPaddingBottom()));
	}
}
