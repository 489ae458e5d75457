/*
 * Checks what each Imobile call leaves on a fresh Robolectric activity: the layout added to the
 * content frame, with its gravity, size, orientation and children, and the dialog an interstitial
 * opens. setUp builds Imobile with "pub1" and "media2", so assertNamesIds can find both ids in the
 * placeholder text the ad stub writes. newestLayout relies on each show call appending its layout
 * as the last child of the content frame.
 */
package net.prinenor.mocoothello;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ImobileTest {

    private ViewGroup mContent;
    private Imobile mImobile;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        mContent = activity.findViewById(android.R.id.content);
        mImobile = new Imobile(activity, "pub1", "media2");
    }

    private LinearLayout newestLayout() {
        // When the frame has no children this asks for index -1, and getChildAt returns null for
        // that index, so callers get null.
        return (LinearLayout) mContent.getChildAt(mContent.getChildCount() - 1);
    }

    private static void assertNamesIds(String spotId, TextView ad) {
        String text = ad.getText().toString();
        // The stub's text has the form "i-mobile banner spot banner3 (publisher pub1, media
        // media2)", so all three ids appear in it; on failure the whole text is the message.
        assertTrue(text, text.contains(spotId) && text.contains("pub1") && text.contains("media2"));
    }

    @Test
    public void bannerShowsAtBottomCentre() {
        mImobile.showBannerWithSpotId("banner3");

        LinearLayout layout = newestLayout();
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, layout.getGravity());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, layout.getLayoutParams().height);
        // The stub's banner showAd adds exactly one TextView, so a second child would mean a
        // second banner.
        assertEquals(1, layout.getChildCount());
        assertNamesIds("banner3", (TextView) layout.getChildAt(0));
    }

    @Test
    public void interstitialShowsOverActivity() {
        mImobile.showInterstitialWithSpotId("full4");

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // setContentView places the ad's TextView inside the dialog's content frame, so it is
        // child 0 there.
        ViewGroup content = dialog.findViewById(android.R.id.content);
        assertNamesIds("full4", (TextView) content.getChildAt(0));
    }

    @Test
    public void iconShowsFourUntitledIconsCentred() {
        mImobile.showIconWithSpotId("icon5");

        LinearLayout layout = newestLayout();
        assertEquals(LinearLayout.VERTICAL, layout.getOrientation());
        assertEquals(Gravity.CENTER, layout.getGravity());
        // The stub adds one TextView per requested icon and sets "icon i" only when titles are
        // enabled, so four empty texts mean four icons were asked for with titles off.
        assertEquals(4, layout.getChildCount());
        for (int i = 0; i < 4; i++) {
            assertEquals("", ((TextView) layout.getChildAt(i)).getText().toString());
        }
    }

    @Test
    public void hideIconHidesOnlyNewestIconLayout() {
        mImobile.showIconWithSpotId("icon5");
        // This first layout is kept before the second call, because newestLayout will then return
        // the icon6 layout.
        LinearLayout older = newestLayout();
        mImobile.showIconWithSpotId("icon6");

        mImobile.hideIcon();

        // Only the most recently added icon layout is hidden; the earlier one keeps its
        // visibility.
        assertEquals(View.GONE, newestLayout().getVisibility());
        assertEquals(View.VISIBLE, older.getVisibility());
    }

    /**
     * Pins the current behaviour: hideIcon called before any icon layout exists throws
     * NullPointerException.
     */
    @Test(expected = NullPointerException.class)
    public void hideIconBeforeIconsThrows() {
        mImobile.hideIcon();
    }
}
