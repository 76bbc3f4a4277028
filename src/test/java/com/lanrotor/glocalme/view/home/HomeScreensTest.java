/*
 * Drives Home through Robolectric for a freshly signed-in user. signedInHome signs a new active
 * user in, builds HomeActivity and lets queued work run; each test then works the banner pager or
 * the guide card by clicks. The banner test reads the started Intents off the activity's shadow
 * and opens the last one to check that its page loads. The guide test rebuilds Home to check that
 * closing the card persists.
 */
package com.lanrotor.glocalme.view.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.lanrotor.glocalme.AppTestSupport;
import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.widget.banner_viewpager.BannerViewPager;
import com.lanrotor.glocalme.view.account.AccountScreensTest;
import com.lanrotor.glocalme.view.new_guidelines.NewGuidelinesActivity;
import com.lanrotor.glocalme.view.webview.BannerUrlViewActivity;

import java.util.Arrays;
import java.util.TreeSet;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Home's banners and its new-user guide card, for a signed-in user. */
public class HomeScreensTest extends AppTestSupport {

    @Test
    public void homeShowsTheKeptBannersAndATapOpensTheBannersPage() {
        HomeActivity home = signedInHome();
        BannerViewPager pager = home.findViewById(R.id.vp_banner);
        // Measures and lays the pager out at 1080×480 on every poll so that its page views get
        // built. The wait ends once the banner block is visible and more than one page is there to
        // click.
        idleUntil(() -> {
            pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
            pager.layout(0, 0, 1080, 480);
            return home.findViewById(R.id.rl_banner).getVisibility() == View.VISIBLE && pager.getChildCount() > 1;
        });
        TreeSet<String> pages = new TreeSet<>();
        Intent opened = null;
        for (int i = 0; i < pager.getChildCount(); i++) {   // the page in view and its neighbours
            pager.getChildAt(i).performClick();
            opened = shadowOf(home).getNextStartedActivity();
            assertEquals(BannerUrlViewActivity.class.getName(), opened.getComponent().getClassName());
            // Cuts "&appVersion=" and everything after it, so a link ending
            // "goodsCode=EU-5G-30D&appVersion=" plus a version compares as the bare offer link.
            // The set keeps each link once, whatever the click order or repeats.
            pages.add(opened.getStringExtra("KEY_URL").replaceAll("&appVersion=.*", ""));
        }
        String offer = "http://127.0.0.1:18080/page/offer?goodsCode=";
        assertEquals(new TreeSet<>(Arrays.asList(offer + "AS-3G-15D", offer + "EU-5G-30D")), pages);   // the two without a campaign code
        // Only the last Intent is opened, and its WebView must load the full URL, version suffix
        // included.
        BannerUrlViewActivity page = open(opened);
        assertEquals(opened.getStringExtra("KEY_URL"), shadowOf((WebView) page.findViewById(R.id.base_web_view)).getLastLoadedUrl());
    }

    @Test
    public void theGuideCardOpensTheGuideAndClosingHidesIt() {
        HomeActivity home = signedInHome();
        View card = home.findViewById(R.id.rl_guideline);
        assertEquals(View.VISIBLE, card.getVisibility());
        card.performClick();
        assertTrue(next(home) instanceof NewGuidelinesActivity);
        settle();
        home.findViewById(R.id.iv_close_guidelines).performClick();
        assertEquals(View.GONE, card.getVisibility());
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(View.GONE, again.findViewById(R.id.rl_guideline).getVisibility());   // remembered
    }

    private static HomeActivity signedInHome() {
        AccountScreensTest.signIn(newActiveUser());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        return home;
    }
}
