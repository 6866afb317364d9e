/*
 * Opens each page screen with the extras it reads and checks what it shows. PrivacyActivity picks
 * a bundled asset page and title by its type extra, then fills in the app name through JavaScript
 * once the page finishes. WebActivity loads its url extra under its title extra and finishes when
 * no url is given. AboutActivity shows the version, and FeedBackActivity thanks the user and
 * closes on submit.
 */
package com.telvaria.yunshan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.telvaria.yunshan.activty.AboutActivity;
import com.telvaria.yunshan.activty.FeedBackActivity;
import com.telvaria.yunshan.activty.PrivacyActivity;
import com.telvaria.yunshan.activty.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The page screens: policies, web page, about and feedback. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    private static <T extends android.app.Activity> T open(Class<T> screen, Intent intent) {
        // setClass on the given intent fills in the component, so callers pass only the extras.
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    @Test
    public void privacyTypesLoadTheirPageAndFillTheNames() {
        String[][] pages = {{"隐私政策", "privacy_policy"}, {"用户协议", "user_agreement"}, {"购买须知", "vip"}};
        for (int type = 0; type < 3; type++) {
            PrivacyActivity privacy = open(PrivacyActivity.class, new Intent().putExtra("type", type));
            WebView web = privacy.findViewById(R.id.web);
            String url = "file:///android_asset/" + pages[type][1] + ".html";
            assertEquals(pages[type][0], TestSupport.title(privacy));
            assertEquals(url, shadowOf(web).getLastLoadedUrl());
            // onPageFinished is called by hand because Robolectric's WebView loads no pages. The
            // client then evaluates textModify with the app name.
            shadowOf(web).getWebViewClient().onPageFinished(web, url);
            assertEquals("textModify('" + privacy.getString(R.string.app_name) + "')", shadowOf(web).getLastEvaluatedJavascript());
        }
    }

    @Test
    public void webPageLoadsItsUrlWithItsTitle() {
        WebActivity web = open(WebActivity.class, new Intent().putExtra("url", "file:///android_asset/vip.html").putExtra("title", "须知"));
        assertEquals("须知", TestSupport.title(web));
        assertEquals("file:///android_asset/vip.html", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        // Without a title extra, the screen falls back to a default title.
        assertEquals("详情", TestSupport.title(open(WebActivity.class, new Intent().putExtra("url", "file:///x.html"))));
        // Without a url extra, the screen finishes at once.
        assertTrue(open(WebActivity.class, new Intent()).isFinishing());
    }

    @Test
    public void aboutShowsTheVersionAndFeedbackThanksAndCloses() {
        AboutActivity about = open(AboutActivity.class, new Intent());
        // The version text is expected to read 1.0.
        assertEquals("1.0", ((TextView) about.findViewById(R.id.version)).getText().toString());
        FeedBackActivity feedback = open(FeedBackActivity.class, new Intent());
        // Submitting with nothing entered still shows the thanks toast and closes the screen.
        feedback.findViewById(R.id.submit).performClick();
        assertEquals("谢谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }
}
