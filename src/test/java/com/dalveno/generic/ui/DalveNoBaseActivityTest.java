package com.dalveno.generic.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Overlapping loads (the sync's doctor and chemist downloads) share one progress dialog, which
 * closes only when the last of them hides it.
 */
@RunWith(RobolectricTestRunner.class)
public class DalveNoBaseActivityTest {

    @Test
    public void progressDialogStaysUntilEveryShowIsHidden() {
        DalveNoBaseActivity activity = Robolectric.buildActivity(DalveNoBaseActivity.class).setup().get();
        activity.showProgress();
        Dialog progress = ShadowDialog.getLatestDialog();
        activity.showProgress();
        assertSame("a second show opens no second dialog", progress, ShadowDialog.getLatestDialog());

        activity.hideProgress();
        assertTrue("one hide of two leaves it open", progress.isShowing());
        activity.hideProgress();
        assertFalse("the last hide closes it", progress.isShowing());
    }

    /** A screen that keeps the context its view and data hooks see. */
    public static class HookScreen extends DalveNoBaseActivity {
        Context inSetupViews;
        Context inLoadData;

        @Override
        protected void onSetupViews() {
            inSetupViews = context;
        }

        @Override
        protected void onLoadData() {
            inLoadData = context;
        }
    }

    @Test
    public void viewAndDataHooksSeeTheContextDuringInitialization() {
        HookScreen screen = Robolectric.buildActivity(HookScreen.class).setup().get();
        screen.initActivity();
        assertNotNull("onSetupViews sees the context", screen.inSetupViews);
        assertNotNull("onLoadData sees the context", screen.inLoadData);
    }
}
