/*
 * Shows a hologram effect: three color buttons choose which bar image appears, and pressing either
 * the laser button or the toggle button shows that image while vibrating, playing a sound and, if
 * the flash toggle allows, lighting the camera torch until the finger lifts. On release, the image
 * and button graphics are reset and the torch is switched off. The camera and its parameters live
 * in shared fields: they are opened in onCreate, released on back or stop, and reopened in
 * onRestart, and both touch listeners rely on them. An interstitial ad is requested at creation
 * and shown as soon as it loads.
 */
package com.velvodex.hologramsimulator;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ToggleButton;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity {
	/**
	 * Read by both touch listeners to decide whether a press vibrates; it starts true.
	 */
	boolean titdurum = true;

	/**
	 * Created and loaded in Ads_fonction; its listener shows it once loading finishes.
	 */
	private InterstitialAd interstitialAd;

	/**
	 * The camera is released and set to null, so a later onStop sees null and skips a second
	 * release.
	 */
	public void onBackPressed() {

		if (camera != null) {

			camera.release();

			camera = null;

		}

		super.onBackPressed();

	}

	/**
	 * Leaving by the home key or the task switcher releases the camera too; onRestart opens it again.
	 */
	@Override
	protected void onStop() {
		if (camera != null) {
			camera.release();
			camera = null;
		}
		super.onStop();
	}

	/**
	 * onStop left camera null, so a fresh camera and its parameters are needed before the touch
	 * listeners can switch the torch again.
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		camera = Camera.open();
		parameters = camera.getParameters();
	}

	/**
	 * At most one player is kept: each press releases the previous player before creating a new
	 * one.
	 */
	MediaPlayer ses;
	/**
	 * True means a press turns on the torch; the flash toggle stores the inverse of its checked
	 * state, so checked means no torch.
	 */
	boolean flahlight_durum = true;
	Camera camera;
	/**
	 * The same parameters object is edited to torch or off and pushed back to the camera on every
	 * press and release.
	 */
	Camera.Parameters parameters;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_main);

		Ads_fonction();

		// The camera and its parameters are obtained here (and again in onRestart) and reused by both
		// touch listeners for every torch on and off.
		camera = Camera.open();
		parameters = camera.getParameters();

		// The red, blue and green buttons act as a single choice: each click gives its own button
		// the ticked drawable, resets the other two, and leaves exactly one color flag true.
		final Button mavi = findViewById(R.id.button3);
		final Button yesil = findViewById(R.id.button5);
		final Button btnlaser = findViewById(R.id.button2);
		final Button redd = findViewById(R.id.button4);
		redd.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				redd.setBackgroundResource(R.drawable.red_tik);
				yesil.setBackgroundResource(R.drawable.yesil);
				mavi.setBackgroundResource(R.drawable.mavi);
				red_durum = true;

				yesil_durum = false;

				mavi_durum = false;

			}
		});

		mavi.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				mavi.setBackgroundResource(R.drawable.mavi_tik);
				redd.setBackgroundResource(R.drawable.red);
				yesil.setBackgroundResource(R.drawable.yesil);
				red_durum = false;
				yesil_durum = false;

				mavi_durum = true;

			}
		});

		yesil.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				yesil.setBackgroundResource(R.drawable.yesil_tik);
				redd.setBackgroundResource(R.drawable.red);
				mavi.setBackgroundResource(R.drawable.mavi);
				red_durum = false;
				yesil_durum = true;

				mavi_durum = false;

			}
		});

		final ToggleButton flas_durum = findViewById(R.id.button6);

		flas_durum.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				if (flas_durum.isChecked()) {

					flahlight_durum = false;
					flas_durum.setBackgroundResource(R.drawable.flshh_tik);
				}

				else {

					flahlight_durum = true;
					flas_durum.setBackgroundResource(R.drawable.flashh);
				}
			}
		});

		final ToggleButton titbutn = findViewById(R.id.button1);
		final ImageView sgg = findViewById(R.id.imageView1);

		// Press shows the chosen bar image, starts vibration and sound and optionally the torch;
		// release undoes them.
		btnlaser.setOnTouchListener(new View.OnTouchListener() {

			@SuppressLint("NewApi")
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					if (titdurum) {

						Vibrator v1 = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

						// Vibrate until the finger is lifted
						// 500000 ms is about 500 seconds, long enough to last until vib.cancel()
						// on ACTION_UP.
						v1.vibrate(500000);

					}
					btnlaser.setBackgroundResource(R.drawable.pp);

					cubukDurum();
					// Repeated presses would otherwise leave earlier players holding media
					// resources.
					if (ses != null) {
						ses.release();
					}
					ses = MediaPlayer.create(MainActivity.this, R.raw.ses);
					ses.start();
					if (flahlight_durum) {
						parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
						camera.setParameters(parameters);
						camera.startPreview();

					}

				}

				if (event.getAction() == MotionEvent.ACTION_UP) {
					Vibrator vib = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

					vib.cancel();

					// Replaces whatever bar image cubukDurum set with the idle image.
					sgg.setBackgroundResource(R.drawable.boss);

					btnlaser.setBackgroundResource(R.drawable.pp2);

					// Turned off on every release, even when the torch was never switched on
					// because flahlight_durum was false.
					parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
					camera.setParameters(parameters);

				}

				// Returning false leaves the event unconsumed, so the view's own touch handling
				// still runs.
				return false;
			}
		});

		// Same press and release behaviour as the laser button. Because the event is not consumed,
		// this toggle still flips its checked state on click.
		titbutn.setOnTouchListener(new View.OnTouchListener() {

			@SuppressLint("NewApi")
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					if (titdurum) {

						Vibrator v1 = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

						// Vibrate until the finger is lifted
						v1.vibrate(500000);

					}
					btnlaser.setBackgroundResource(R.drawable.pp);

					cubukDurum();
					if (ses != null) {
						ses.release();
					}
					ses = MediaPlayer.create(MainActivity.this, R.raw.ses);
					ses.start();
					if (flahlight_durum) {
						parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
						camera.setParameters(parameters);
						camera.startPreview();
					}
				}

				if (event.getAction() == MotionEvent.ACTION_UP) {
					Vibrator vib = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

					vib.cancel();

					sgg.setBackgroundResource(R.drawable.boss);

					btnlaser.setBackgroundResource(R.drawable.pp2);
					parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
					camera.setParameters(parameters);

				}

				return false;
			}
		});

	}

	/**
	 * Loading starts immediately, and the listener set below shows the ad the moment it is ready.
	 */
	public void Ads_fonction() {
		// Prepare the Interstitial Ad
		interstitialAd = new InterstitialAd(MainActivity.this);
		// Insert the Ad Unit ID
		interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

		// Create ad request.
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice(" ").build();

		// Begin loading your interstitial.
		interstitialAd.loadAd(adRequest);

		// Set Ad Listener to use the callbacks below
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdFailedToLoad(int errorCode) {
				// Turns the failure code into a short text through getErrorReason.
				getErrorReason(errorCode, errorCode);
			}

			@Override
			public void onAdLoaded() {
				Log.d("", "onAdLoaded");
				if (interstitialAd.isLoaded()) {
					interstitialAd.show();
				} else {
					Log.d("burdayım", "Interstitial ad was not ready to be shown.");
				}
			}
		});
	}

	/**
	 * Switches on the first argument only. For example, AdRequest.ERROR_CODE_NO_FILL gives "No
	 * fill", and any unlisted code gives an empty string.
	 */
	protected Object getErrorReason(int errorCode, int errorCode2) {
		switch (errorCode) {
		case AdRequest.ERROR_CODE_INTERNAL_ERROR:
			return "Internal error";
		case AdRequest.ERROR_CODE_INVALID_REQUEST:
			return "Invalid request";
		case AdRequest.ERROR_CODE_NETWORK_ERROR:
			return "Network error";
		case AdRequest.ERROR_CODE_NO_FILL:
			return "No fill";
		default:
			return "";
		}
	}

	/**
	 * All three flags start false, so before any color click cubukDurum falls through to its final
	 * branch.
	 */
	public boolean red_durum = false;

	public boolean mavi_durum = false;

	public boolean yesil_durum = false;

	/**
	 * Checks red, then green, then blue, and sets the matching bar image. Blue and no selection
	 * both give h1. For example, after the green button the image becomes h2.
	 */
	public void cubukDurum() {
		if (red_durum) {
			ImageView sgg = findViewById(R.id.imageView1);
			sgg.setBackgroundResource(R.drawable.h3);

		} else if (yesil_durum) {

			ImageView sgg = findViewById(R.id.imageView1);
			sgg.setBackgroundResource(R.drawable.h2);

		} else if (mavi_durum) {

			ImageView sgg = findViewById(R.id.imageView1);
			sgg.setBackgroundResource(R.drawable.h1);
		}

		else {

			ImageView sgg = findViewById(R.id.imageView1);
			sgg.setBackgroundResource(R.drawable.h1);
		}
	}
}
