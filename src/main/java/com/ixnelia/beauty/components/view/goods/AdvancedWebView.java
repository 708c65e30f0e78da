/*
 * WebView whose init installs one WebViewClient, one WebChromeClient and a download listener. Each
 * of them forwards its callback to the single Listener field when one is set, and otherwise only
 * does the default work. geolocationEnabled is read at prompt time, so a later
 * setGeolocationEnabled call changes the answer given to pages that ask after it.
 */
package com.ixnelia.beauty.components.view.goods;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.GeolocationPermissions;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView that reports page starts, finishes, errors, URL changes and download requests to one
 * Listener, and that can let pages ask for the location.
 */
public class AdvancedWebView extends WebView {

    /**
     * Read on every callback, so null silences the forwarding while the default client handling
     * still runs.
     */
    private Listener listener;
    private boolean geolocationEnabled;

    public AdvancedWebView(Context context) {
        super(context);
        init();
    }

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AdvancedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Each override calls super before forwarding, which keeps the platform's default
                // handling in place.
                super.onPageStarted(view, url, favicon);
                if (listener != null) {
                    listener.onPageStarted(url, favicon);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (listener != null) {
                    listener.onPageFinished(url);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                if (listener != null) {
                    listener.onReceivedError(errorCode, description, failingUrl);
                }
            }

            // Runs on each history update, including reloads with isReload true, so onUrlChanged
            // can receive the same URL more than once.
            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);
                if (listener != null) {
                    listener.onUrlChanged(url);
                }
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Answers the prompt without asking the user; the third argument false means the
                // answer is not retained, so the page is asked again the next time.
                callback.invoke(origin, geolocationEnabled, false);
            }
        });
        // extra is the file name the download suggests.
        setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) -> {
            if (listener != null) {
                // guessFileName builds a name from the Content-Disposition header, else from the
                // URL and MIME type, e.g. a URL ending in report.pdf with no header yields
                // report.pdf.
                listener.onDownloadStart(url, userAgent, contentDisposition, contentLength, mimeType,
                        URLUtil.guessFileName(url, contentDisposition, mimeType));
            }
        });
    }

    /**
     * Lets pages ask for the location (which needs JavaScript); false refuses them.
     */
    public void setGeolocationEnabled(boolean enabled) {
        if (enabled) {
            // Enabling turns on both JavaScript and the geolocation setting; disabling only clears
            // the field that the prompt handler reads.
            getSettings().setJavaScriptEnabled(true);
            getSettings().setGeolocationEnabled(true);
        }
        geolocationEnabled = enabled;
    }

    /**
     * @param activity the activity that shows this view
     * @param listener gets the page events; null stops them
     */
    public void setListeners(Activity activity, Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onPageStarted(String url, Bitmap favicon);

        void onPageFinished(String url);

        void onDownloadStart(String url, String userAgent, String contentDisposition, long contentLength, String mimeType, String extra);

        void onUrlChanged(String url);

        void onReceivedError(int errorCode, String description, String failingUrl);
    }
}
