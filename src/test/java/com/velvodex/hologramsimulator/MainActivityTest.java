/*
 * Robolectric tests drive MainActivity through its own views and lifecycle, then read the results
 * back from Android shadows: drawable resource ids, vibrator state, camera flash mode and preview,
 * and media player state. Each test gets a fresh activity from the @Before method, and the private
 * helpers wrap clicks, synthetic touch events and shadow lookups. assertPressAndRelease holds the
 * full press-and-release check that both trigger tests and the lifecycle test reuse.
 */
package com.velvodex.hologramsimulator;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.Vibrator;
import android.view.MotionEvent;

import com.google.android.gms.ads.AdRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private ActivityController<MainActivity> controller;
	private MainActivity activity;

	@Before
	public void start() {
		// The host's part: Robolectric's MediaPlayer plays only media whose details it is given.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.velvodex.hologramsimulator/" + R.raw.ses),
				new ShadowMediaPlayer.MediaInfo(200, 0));
		// setup() takes the activity through create, start and resume, so every test begins with
		// the camera already open.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	/**
	 * getCreatedFromResId gives the resource id the drawable was loaded from, so backgrounds can
	 * be compared directly with R.drawable ids.
	 */
	private int background(int id) {
		return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
	}

	private void click(int id) {
		activity.findViewById(id).performClick();
	}

	private void touch(int id, int action) {
		// Down time, event time, position and meta state are all 0.
		activity.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
	}

	private boolean vibrating() {
		return shadowOf(activity.getSystemService(Vibrator.class)).isVibrating();
	}

	@Test
	public void startOpensTheScreenAndTheCamera() {
		assertEquals(R.drawable.boss, background(R.id.imageView1));
		assertFalse(shadowOf(activity.camera).isReleased());
	}

	@Test
	public void interstitialIsShownOnceLoadedAndErrorCodesGiveTheirReasons() {
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());

		assertEquals("Network error", activity.getErrorReason(AdRequest.ERROR_CODE_NETWORK_ERROR, 0));
		assertEquals("No fill", activity.getErrorReason(AdRequest.ERROR_CODE_NO_FILL, 0));
		assertEquals("", activity.getErrorReason(7, 0));
	}

	private void assertColours(int red, int green, int blue) {
		assertEquals(red, background(R.id.button4));
		assertEquals(green, background(R.id.button5));
		assertEquals(blue, background(R.id.button3));
		// Each flag must be true only for the colour whose ticked drawable is showing, so ticking
		// one colour clears the other two.
		assertEquals(red == R.drawable.red_tik, activity.red_durum);
		assertEquals(green == R.drawable.yesil_tik, activity.yesil_durum);
		assertEquals(blue == R.drawable.mavi_tik, activity.mavi_durum);
	}

	@Test
	public void colourTapTicksOnlyThatColour() {
		click(R.id.button4);
		assertColours(R.drawable.red_tik, R.drawable.yesil, R.drawable.mavi);
		click(R.id.button5);
		assertColours(R.drawable.red, R.drawable.yesil_tik, R.drawable.mavi);
		click(R.id.button3);
		assertColours(R.drawable.red, R.drawable.yesil, R.drawable.mavi_tik);
	}

	@Test
	public void checkedFlashToggleLightsNoTorch() {
		click(R.id.button6);
		assertEquals(R.drawable.flshh_tik, background(R.id.button6));
		touch(R.id.button2, MotionEvent.ACTION_DOWN);
		// With the flash toggle ticked, a press must neither turn on the torch nor start the
		// camera preview.
		assertNotEquals(Camera.Parameters.FLASH_MODE_TORCH, activity.camera.getParameters().getFlashMode());
		assertFalse(shadowOf(activity.camera).isPreviewing());
		touch(R.id.button2, MotionEvent.ACTION_UP);

		click(R.id.button6);
		assertEquals(R.drawable.flashh, background(R.id.button6));
		touch(R.id.button2, MotionEvent.ACTION_DOWN);
		assertEquals(Camera.Parameters.FLASH_MODE_TORCH, activity.camera.getParameters().getFlashMode());
	}

	private void assertPressAndRelease(int button, int colour, int hologram) {
		click(colour);
		touch(button, MotionEvent.ACTION_DOWN);
		assertTrue(vibrating());
		assertEquals(R.drawable.pp, background(R.id.button2));
		assertEquals(hologram, background(R.id.imageView1));
		assertTrue(activity.ses.isPlaying());
		assertEquals(Camera.Parameters.FLASH_MODE_TORCH, activity.camera.getParameters().getFlashMode());
		assertTrue(shadowOf(activity.camera).isPreviewing());

		touch(button, MotionEvent.ACTION_UP);
		assertFalse(vibrating());
		assertEquals(R.drawable.boss, background(R.id.imageView1));
		assertEquals(R.drawable.pp2, background(R.id.button2));
		assertEquals(Camera.Parameters.FLASH_MODE_OFF, activity.camera.getParameters().getFlashMode());

		// The reference is kept before the second press because that press replaces activity.ses,
		// and the old player must then be in END.
		MediaPlayer first = activity.ses;
		touch(button, MotionEvent.ACTION_DOWN);
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
	}

	@Test
	public void laserPressAndRelease() {
		assertPressAndRelease(R.id.button2, R.id.button4, R.drawable.h3);
	}

	@Test
	public void secondTriggerPressAndRelease() {
		assertPressAndRelease(R.id.button1, R.id.button5, R.drawable.h2);
	}

	@Test
	public void hologramIsH1ForBlueAndForNoColour() {
		// No colour is ticked yet, so this checks the no-colour case before blue is ticked.
		touch(R.id.button2, MotionEvent.ACTION_DOWN);
		assertEquals(R.drawable.h1, background(R.id.imageView1));
		click(R.id.button3);
		touch(R.id.button2, MotionEvent.ACTION_DOWN);
		assertEquals(R.drawable.h1, background(R.id.imageView1));
	}

	@Test
	public void leavingReleasesTheCameraAndReturningOpensItAgain() {
		Camera camera = activity.camera;
		// Pausing and stopping must release the camera, and after restart and resume a complete
		// press cycle must work again.
		controller.pause().stop();
		assertTrue(shadowOf(camera).isReleased());
		controller.restart().resume();
		assertPressAndRelease(R.id.button2, R.id.button4, R.drawable.h3);
	}

	@Test
	public void backReleasesTheCameraOnce() {
		Camera camera = activity.camera;
		activity.onBackPressed();
		assertTrue(shadowOf(camera).isReleased());
		assertNull(activity.camera);
		assertTrue(activity.isFinishing());
		// A second back press comes after the camera is already null, and it must not throw.
		activity.onBackPressed();
	}
}
