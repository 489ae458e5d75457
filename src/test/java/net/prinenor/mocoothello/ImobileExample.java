/*
 * Drives Imobile through a banner, an interstitial, an icon ad and hideIcon on a Robolectric
 * activity, and prints the screen after each call. print(String) lists every child of the
 * activity's content frame, then the latest dialog's tree if that dialog is still showing. The
 * recursive print(View, String) adds two spaces of indent per level and names gravity through
 * gravity(). Nothing is asserted: the output goes to stdout for a person to read.
 */
package net.prinenor.mocoothello;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Does the host game's part: calls each of Imobile's jobs and prints what the activity then shows.
 * Run it with: mvn test -Dtest=ImobileExample
 */
@RunWith(RobolectricTestRunner.class)
public class ImobileExample {

    private Activity mActivity;

    @Test
    public void run() {
        // setup() takes the activity through create, start and resume, so its content frame exists
        // before Imobile adds views to it.
        mActivity = Robolectric.buildActivity(Activity.class).setup().get();
        Imobile imobile = new Imobile(mActivity, "sample-publisher", "sample-media");

        imobile.showBannerWithSpotId("sample-banner-spot");
        print("showBannerWithSpotId(\"sample-banner-spot\")");
        imobile.showInterstitialWithSpotId("sample-interstitial-spot");
        print("showInterstitialWithSpotId(\"sample-interstitial-spot\")");
        // The player closes the interstitial.
        ShadowDialog.getLatestDialog().dismiss();
        // The dismissed dialog stays the latest one but is no longer showing, so the dumps from
        // here on skip the interstitial section.
        imobile.showIconWithSpotId("sample-icon-spot");
        print("showIconWithSpotId(\"sample-icon-spot\")");
        imobile.hideIcon();
        print("hideIcon()");
    }

    private void print(String call) {
        System.out.println("== after " + call);
        System.out.println("content:");
        // Only the frame's children are printed, not the frame itself, so each layout Imobile
        // added starts at two spaces of indent.
        ViewGroup content = mActivity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            print(content.getChildAt(i), "  ");
        }
        // getLatestDialog gives null until a dialog has been shown, and the isShowing check keeps
        // a dismissed dialog out of the dump.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("interstitial showing:");
            // Unlike the content dump, this prints the dialog's content frame itself, so the ad's
            // TextView appears one level deeper, at four spaces.
            print(dialog.findViewById(android.R.id.content), "  ");
        }
    }

    private static void print(View view, String indent) {
        // For example, a banner TextView inside a layout prints as four spaces, then TextView
        // VISIBLE text="..." with the layout's line above it.
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view instanceof LinearLayout) {
            line.append(" gravity=").append(gravity(((LinearLayout) view).getGravity()));
        }
        // Every visibility other than GONE, INVISIBLE included, prints as VISIBLE.
        line.append(view.getVisibility() == View.GONE ? " GONE" : " VISIBLE");
        if (view instanceof TextView) {
            line.append(" text=\"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }

    private static String gravity(int gravity) {
        // Only exact matches get a name: CENTER is 0x11 and BOTTOM|CENTER_HORIZONTAL is 0x51; any
        // other value, such as Gravity.TOP, prints as 0x30.
        if (gravity == Gravity.CENTER) {
            return "CENTER";
        }
        if (gravity == (Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL)) {
            return "BOTTOM|CENTER_HORIZONTAL";
        }
        return "0x" + Integer.toHexString(gravity);
    }
}
