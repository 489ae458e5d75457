/*
 * Wraps the i-mobile ad SDK so an Activity can show banner, full-screen and icon ads, using the
 * publisher and media IDs stored once at construction. Each show method registers the spot, starts
 * it, then shows it. The banner and icon variants first add a new fill-parent LinearLayout to the
 * activity's content as the ad container. hideIcon needs showIconWithSpotId to have run first,
 * because iconLayout is only assigned there.
 */
package net.prinenor.mocoothello;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import jp.co.imobile.sdkads.android.ImobileIconParams;
import jp.co.imobile.sdkads.android.ImobileSdkAd;

public class Imobile {
	
	private static final String TAG = "Imobile";
	private Activity mActivity;
	private String mPublisherId;
	private String mMediaId;
	
	   // 下部に表示するバナー広告のレイアウト
    private LinearLayout mLayout;
    
    // アイコン型広告のレイアウト
    private LinearLayout iconLayout;
    
	public Imobile(Activity activity, String publisherId, String mediaId) {
		mActivity = activity;
		mPublisherId = publisherId;
		mMediaId = mediaId;
		
	}

	// imobileバナーを表示します
	public void showBannerWithSpotId(String spotId) {
        // Each call adds a new layout to the content and points mLayout at it.
        mLayout = new LinearLayout(mActivity);
        // The layout fills the screen, so this gravity is what pins the banner to the bottom
        // centre.
        mLayout.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT);
        mActivity.addContentView(mLayout, layoutParams);
        ImobileSdkAd.registerSpotInline(mActivity, mPublisherId, mMediaId, spotId);
        ImobileSdkAd.start(spotId);
        ImobileSdkAd.showAd(mActivity, spotId, mLayout);
	}
	
	// imobileインタースティシャルを表示します
    public void showInterstitialWithSpotId(String spotId) {
        // Full-screen spots are shown without a container layout, unlike the inline banner and
        // icon spots.
        ImobileSdkAd.registerSpotFullScreen(mActivity, mPublisherId, mMediaId, spotId);
        ImobileSdkAd.start(spotId);
        ImobileSdkAd.showAd(mActivity, spotId);
    }
    
    public void showIconWithSpotId(String spotId) {
        
        ImobileSdkAd.registerSpotInline(mActivity, mPublisherId, mMediaId, spotId);
        ImobileSdkAd.start(spotId);
        
        ImobileIconParams params = new ImobileIconParams();
        params.setIconNumber(4); // アイコン広告の数
        params.setIconTitleEnable(false);
        
        // アイコン広告を載せる中央寄せのレイアウト
        iconLayout = new LinearLayout(mActivity);
        iconLayout.setOrientation(LinearLayout.VERTICAL);
        iconLayout.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT);
        mActivity.addContentView(iconLayout, layoutParams);
        
        ImobileSdkAd.showAd(mActivity, spotId, iconLayout, params);
    }
    
    public void hideIcon() {
        // GONE also frees the space the layout took, and only affects the layout from the latest
        // showIconWithSpotId call.
        iconLayout.setVisibility(View.GONE);
    }

}
