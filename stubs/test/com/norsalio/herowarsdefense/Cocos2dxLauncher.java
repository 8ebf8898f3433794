// The program's start, standing in for Android and the game's native side: Robolectric builds naomic, then the
// calls that the game makes as it starts are made. Run by the README's start command; surefire's default includes skip it.
package com.norsalio.herowarsdefense;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Cocos2dxLauncher {
	@Test
	public void start() throws InterruptedException {
		naomic activity = Robolectric.buildActivity(naomic.class).create().start().resume().visible().get();
		System.out.println("naomic started: " + activity.getPackageName());

		naomic.OnInitInAppBillingService();
		naomic.OnInitializeAdmobAds();
		naomic.OnExecutor();
		activity.GetLanguageCode();

		//The calls start threads: run the main looper until what they post has settled.
		List<String> calls = null;
		for (int quiet = 0; quiet < 10; ) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
			List<String> now = ShadowNaomic.calls();
			quiet = now.equals(calls) && shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
			calls = now;
		}
		System.out.println("reached the game: " + calls);
	}
}
