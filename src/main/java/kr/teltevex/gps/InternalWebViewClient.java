/*
 * WebView client that returns false for every URL, so the WebView itself loads each link.
 */
package kr.teltevex.gps;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class InternalWebViewClient extends WebViewClient {

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        return false;

    }

}
