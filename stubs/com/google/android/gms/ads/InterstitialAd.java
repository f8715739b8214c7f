// Stand-in for the ad service's InterstitialAd: a load is reported later on the main looper, and
// show() covers the screen with a plain full-screen Dialog.
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {
	private final Context context;
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context) {
		this.context = context;
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(() -> {
			loaded = true;
			if (listener != null) {
				listener.onAdLoaded();
			}
		});
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		loaded = false;
		new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen).show();
	}
}
