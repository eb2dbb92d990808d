/*
 * Runs CustomAd against the ads stub, where a load completes only when the main looper is idled
 * and each shown ad is a dialog. Idling after initialize, after a dismissal and after a call made
 * with nothing loaded lets the next load finish. The test tells a new ad from no ad by comparing
 * the latest dialog.
 */
package com.melvovel.reversi.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CustomAdTest {

    private static Dialog displayAd(Activity activity) {
        CustomAd.getInstance().displayAd(activity);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void showsALoadedAdAndLoadsTheNextAfterItIsClosedOrWhenNoneIsReady() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        CustomAd.getInstance().initialize(activity);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog first = displayAd(activity);
        assertTrue(first.isShowing());
        first.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog second = displayAd(activity);
        assertNotSame(first, second);
        assertTrue(second.isShowing());
        assertSame(second, displayAd(activity)); // none loaded: nothing shows
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(second, displayAd(activity));
    }
}
