package com.ellano.bototv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import com.getcapacitor.Bridge;
import java.util.Scanner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 33)
public class MainActivityTest {
  @Test
  public void launchServesTheWebPage() {
    // Set before buildActivity, so any WebView package query made while setup creates the bridge
    // sees this package.
    PackageInfo webView = new PackageInfo();
    webView.packageName = "com.google.android.webview";
    webView.versionName = "120";
    ShadowWebView.setCurrentWebViewPackage(webView);
    // getLaunchIntentForPackage returns null when no launcher activity is declared, so the next
    // line would then throw rather than fail the assertion.
    Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.ellano.bototv");
    assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
    Bridge bridge = Robolectric.buildActivity(MainActivity.class, launch).setup().get().getBridge();
    assertEquals("https://localhost", shadowOf(bridge.getWebView()).getLastLoadedUrl());
    WebResourceRequest request = mock(WebResourceRequest.class);
    when(request.getUrl()).thenReturn(Uri.parse("https://localhost/"));
    // The \A delimiter matches only at input start, so next() reads the whole served stream as one
    // string.
    String page = new Scanner(bridge.getLocalServer().shouldInterceptRequest(request).getData()).useDelimiter("\\A").next();
    assertTrue(page.contains("nativeBridge"));
  }
}
