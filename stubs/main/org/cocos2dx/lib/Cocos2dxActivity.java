// Stand-in for the cocos2d-x engine's activity (org.cocos2dx.lib.Cocos2dxActivity), which naomic extends.
// Not the engine: no native library is loaded and nothing is rendered; the content is a GLSurfaceView with no renderer.
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {
	private static Context sContext = null;
	private GLSurfaceView mGLSurfaceView;
	private boolean mEnableVirtualButton = true;

	public void setEnableVirtualButton(boolean value) {
		mEnableVirtualButton = value;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sContext = this;
		mGLSurfaceView = new GLSurfaceView(this);
		setContentView(mGLSurfaceView);
	}

	public GLSurfaceView getGLSurfaceView() {
		return mGLSurfaceView;
	}

	public static Context getContext() {
		return sContext;
	}
}
