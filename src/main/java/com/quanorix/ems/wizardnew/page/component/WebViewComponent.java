/*
 * Displays help pages in a WebView, applying the app's chosen locale first on Android N and later.
 * URLs passed to loadLocalizedUrl, and links the WebView offers its client, go through
 * UrlLoadingClient. Asset URLs are rendered from a raw resource named after the page, URLs
 * containing "%" or ".pdf" are handed to IntentLauncher2.openUri, and the rest load normally.
 * localeProvider is set in onAttachContext and the WebView and client in onAttached, so both must
 * have run before a page is loaded.
 */
package com.quanorix.ems.wizardnew.page.component;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.quanorix.ems2.megafon.R;
import com.quanorix.uiframework.pages.PageComponent;

import java.util.Locale;

import unnamed.IntentLauncher2;
import unnamed.LanguageRepository;
import unnamed.LifecycleHolder;
import unnamed.ResourceLocaleUtils;
import unnamed.ServiceLocator;

public class WebViewComponent extends PageComponent {
    public LanguageRepository localeProvider;
    public UrlLoadingClient webViewClient;
    public WebView webView;

    public class UrlLoadingClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading
                (WebView view, String url) {
            if (url.startsWith("file:///android_asset/")) {
                String assetName = url.substring(22)
                        .replace(".htm", "");
                String data = new String(ResourceLocaleUtils.readRawResourceBytesByName(assetName));
                // The asset base URL lets relative links in the page resolve under the asset
                // prefix, and the original URL is kept as the history entry.
                view.loadDataWithBaseURL("file:///android_asset/", data, "text/html",
                        "utf-8", url);
                return true;
            } else if (url.contains("%") || url.contains(".pdf")) {
                IntentLauncher2.openUri(Uri.parse(url));
                return true;

            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    public WebViewComponent(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebViewComponent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayout() {
        return R.layout.component_web_view;
    }

    @Override
    public void onAttached(LifecycleHolder holder) {
        super.onAttached(holder);
        webView = findViewById(R.id.help_web_view);
        // Fully transparent ARGB, so the component behind the page shows through.
        webView.setBackgroundColor(0x00000000);
        webViewClient = new UrlLoadingClient();
        webView.setWebViewClient(webViewClient);
    }

    public void loadHelpPage(@NonNull LifecycleHolder owner, String url) {
        attachToOwner(owner);
        loadLocalizedUrl(url);
    }

    public final void loadLocalizedUrl(String url) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            applyLocale();
        }
        // Calling the client directly routes the first URL by the same rules as clicked links;
        // only URLs it does not handle reach loadUrl.
        if (!webViewClient.shouldOverrideUrlLoading(webView, url)) {
            webView.loadUrl(url);
        }
    }

    @TargetApi(Build.VERSION_CODES.N)
    public final void applyLocale() {
        Locale locale = localeProvider.getLocale();
        // Changes both the process default locale and the app resources' configuration, not just
        // this WebView.
        Locale.setDefault(locale);
        Resources res = ServiceLocator.getAppContext().getResources();
        Configuration config = res.getConfiguration();
        config.setLocale(locale);
        res.updateConfiguration(config, res.getDisplayMetrics());
    }

    @Override
    public void onAttachContext(@NonNull LifecycleHolder owner, @NonNull Context context) {
        super.onAttachContext(owner, context);
        localeProvider = obtainViewModel(LanguageRepository.class);
    }
}
