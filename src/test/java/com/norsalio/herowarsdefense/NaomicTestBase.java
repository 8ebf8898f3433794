package com.norsalio.herowarsdefense;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.billingclient.api.BillingStore;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.ump.ConsentStore;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//Builds naomic as Android starts it, on a fresh store, consent and sign-in state.
@RunWith(RobolectricTestRunner.class)
public abstract class NaomicTestBase {
	//naomic's static fields as the class starts: one sandbox serves every test, so they are put back before each.
	private static Map<Field, Object> sInitialStatics;

	protected ActivityController<naomic> controller;
	protected naomic activity;

	@Before
	public void startNaomic() throws Exception {
		if (sInitialStatics == null) {
			sInitialStatics = new HashMap<>();
			for (Field field : naomic.class.getDeclaredFields()) {
				if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
					field.setAccessible(true);
					sInitialStatics.put(field, field.get(null));
				}
			}
		}
		for (Map.Entry<Field, Object> entry : sInitialStatics.entrySet()) {
			entry.getKey().set(null, entry.getValue());
		}
		ShadowNaomic.reset();	//Robolectric runs no @Resetter of a shadow that only robolectric.properties names.
		BillingStore.reset();
		ConsentStore.reset();
		GoogleSignIn.setSignedInAccount(null);
		controller = Robolectric.buildActivity(naomic.class).create().start().resume().visible();
		activity = controller.get();
	}

	//Runs the main looper until what naomic's threads post to it has settled.
	protected static void settle() throws InterruptedException {
		for (int quiet = 0; quiet < 10; ) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
			quiet = shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
		}
	}

	protected static List<String> calls() {
		return ShadowNaomic.calls();
	}

	protected static Object field(Object target, String name) throws ReflectiveOperationException {
		Field field = naomic.class.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(target);
	}
}
