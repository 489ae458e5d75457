// Stand-in for the i-mobile SDK, which no registry serves: it holds what the icon ad is asked for.
package jp.co.imobile.sdkads.android;

public class ImobileIconParams {

    private int mIconNumber;
    private boolean mIconTitleEnable;

    public void setIconNumber(int iconNumber) {
        mIconNumber = iconNumber;
    }

    public void setIconTitleEnable(boolean iconTitleEnable) {
        mIconTitleEnable = iconTitleEnable;
    }

    int getIconNumber() {
        return mIconNumber;
    }

    boolean isIconTitleEnable() {
        return mIconTitleEnable;
    }
}
