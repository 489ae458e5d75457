// Stand-in for the i-mobile SDK, an ad service that no registry serves. It fetches no ads: each
// spot that is registered and started shows a plain coloured placeholder where its ad would be.
package jp.co.imobile.sdkads.android;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class ImobileSdkAd {

    private static final String TAG = "ImobileSdkAd";
    private static final int BANNER_COLOR = 0xFF1565C0;
    private static final int ICON_COLOR = 0xFFEF6C00;
    private static final int INTERSTITIAL_COLOR = 0xFF2E7D32;
    private static final int ICON_SIZE = 96;

    private static final Map<String, Spot> sSpots = new HashMap<String, Spot>();

    private static class Spot {
        final boolean fullScreen;
        final String publisherId;
        final String mediaId;
        boolean started;

        Spot(boolean fullScreen, String publisherId, String mediaId) {
            this.fullScreen = fullScreen;
            this.publisherId = publisherId;
            this.mediaId = mediaId;
        }
    }

    public static void registerSpotInline(Activity activity, String publisherId, String mediaId,
            String spotId) {
        sSpots.put(spotId, new Spot(false, publisherId, mediaId));
    }

    public static void registerSpotFullScreen(Activity activity, String publisherId,
            String mediaId, String spotId) {
        sSpots.put(spotId, new Spot(true, publisherId, mediaId));
    }

    public static void start(String spotId) {
        Spot spot = sSpots.get(spotId);
        if (spot == null) {
            Log.w(TAG, "spot " + spotId + " is not registered");
            return;
        }
        spot.started = true;
    }

    // バナー広告
    public static void showAd(Activity activity, String spotId, ViewGroup layout) {
        Spot spot = readySpot(spotId, false);
        if (spot == null) {
            return;
        }
        TextView banner = new TextView(activity);
        banner.setBackgroundColor(BANNER_COLOR);
        banner.setTextColor(Color.WHITE);
        banner.setText(describe("banner", spotId, spot));
        layout.addView(banner);
    }

    // アイコン型広告
    public static void showAd(Activity activity, String spotId, ViewGroup layout,
            ImobileIconParams params) {
        Spot spot = readySpot(spotId, false);
        if (spot == null) {
            return;
        }
        for (int i = 1; i <= params.getIconNumber(); i++) {
            TextView icon = new TextView(activity);
            icon.setBackgroundColor(ICON_COLOR);
            icon.setTextColor(Color.BLACK);
            if (params.isIconTitleEnable()) {
                icon.setText("icon " + i);
            }
            layout.addView(icon, new ViewGroup.LayoutParams(ICON_SIZE, ICON_SIZE));
        }
    }

    // インタースティシャル広告
    public static void showAd(Activity activity, String spotId) {
        Spot spot = readySpot(spotId, true);
        if (spot == null) {
            return;
        }
        TextView ad = new TextView(activity);
        ad.setBackgroundColor(INTERSTITIAL_COLOR);
        ad.setTextColor(Color.WHITE);
        ad.setText(describe("interstitial", spotId, spot));
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(ad);
        dialog.show();
    }

    private static Spot readySpot(String spotId, boolean fullScreen) {
        Spot spot = sSpots.get(spotId);
        if (spot == null || spot.fullScreen != fullScreen) {
            Log.w(TAG, "spot " + spotId + " is not registered as "
                    + (fullScreen ? "full screen" : "inline"));
            return null;
        }
        if (!spot.started) {
            Log.w(TAG, "spot " + spotId + " is not started");
            return null;
        }
        return spot;
    }

    private static String describe(String kind, String spotId, Spot spot) {
        return "i-mobile " + kind + " spot " + spotId + " (publisher " + spot.publisherId
                + ", media " + spot.mediaId + ")";
    }
}
