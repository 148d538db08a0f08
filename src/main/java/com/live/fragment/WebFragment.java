/*
 * Hosts a WebView that loads the URL from ARG_URL_PATH under a toolbar showing ARG_TITLE_CONTENT,
 * then replaces that title with the page's own title after each load unless it starts with "http"
 * or "marry". onCreate reads the arguments and retains the instance, so onCreateView and initView
 * can run again for a recreated view, and initView destroys the previous WebView first. Links
 * followed inside the page load in the same WebView. The WebView is destroyed in onDestroy, and
 * onActivityResult passes a picked file's Uri to any pending file-chooser callback.
 */
package com.live.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.live.R;

public class WebFragment extends Fragment {
    public static final String TAG = WebFragment.class.getSimpleName();
    public static final String ARG_TITLE_CONTENT = "title";
    public static final String ARG_URL_PATH = "url";
    public static final String NEED_BACK_BTN = "need_back_btn";
    private String mTitleStr;
    private String mUrlPath;
    private TextView mTitleTv;
    private Toolbar mToolbar;
    private View mRootView;
    private WebView mWebView;
    /**
     * Last URL passed to shouldOverrideUrlLoading.
     */
    private String tempUrl;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mTitleStr = getArguments().getString(ARG_TITLE_CONTENT);
            mUrlPath = getArguments().getString(ARG_URL_PATH);
        }
        // The instance survives configuration changes, so mWebView still points at the old view's
        // WebView when onCreateView runs again.
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_web, container, false);
        initView();
        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }

    private void initView() {
        // Destroys the WebView left over from a previous view before the new layout's WebView
        // takes its place.
        if (mWebView != null) {
            mWebView.destroy();
        }
        mWebView = (WebView) mRootView.findViewById(R.id.webView);
        mToolbar = (Toolbar) mRootView.findViewById(R.id.toolbar);
        mTitleTv = (TextView) mRootView.findViewById(R.id.title);
        WebSettings settings = mWebView.getSettings();
        setSettings(settings);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                tempUrl = url;
                webView.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Empty page titles, and titles starting with "http" or "marry", keep the current
                // toolbar text. That text is either the argument title or the last accepted page
                // title.
                String title = view.getTitle();
                if (!TextUtils.isEmpty(title)) {
                    if (!title.startsWith("http") && !title.startsWith("marry")) {
                        mTitleTv.setText(title);
                    }
                }
            }
        });
        // Renders the WebView on a software layer instead of a hardware layer.
        mWebView.setLayerType(mWebView.LAYER_TYPE_SOFTWARE, null);
        // The argument title is set right after the load starts and stays until onPageFinished
        // accepts a page title.
        mWebView.loadUrl(mUrlPath);
        mTitleTv.setText(mTitleStr);
    }

    private ValueCallback<Uri> uploadFile;
    private ValueCallback<Uri[]> uploadFiles;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only requestCode 0 is handled. uploadFile receives the intent's Uri, and uploadFiles
        // receives it wrapped in a one-element array, which holds null when the intent carries no
        // data. Each callback is cleared after use so it is answered only once.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 0:
                    Uri result = null;
                    if (uploadFile != null) {
                        if (intent != null && resultCode == Activity.RESULT_OK) {
                            result = intent.getData();
                        }
                        uploadFile.onReceiveValue(result);
                        uploadFile = null;
                    }
                    if (uploadFiles != null) {
                        if (intent != null && resultCode == Activity.RESULT_OK) {
                            result = intent.getData();
                        }
                        uploadFiles.onReceiveValue(new Uri[]{result});
                        uploadFiles = null;
                    }

                    break;
                default:
                    //Other requests
                    break;
            }

        } else if (resultCode == Activity.RESULT_CANCELED) {
            //Cancel the selection state here.
            if (uploadFile != null) {
                uploadFile.onReceiveValue(null);
                uploadFile = null;
            }
        }
    }

    /**
     * settings is mWebView.getSettings(), so the calls on settings and on mWebView.getSettings()
     * change the same object. Wide viewport with overview mode fits the page to the screen width,
     * and JavaScript, DOM storage and the database API are turned on for the loaded pages.
     */
    private void setSettings(WebSettings settings) {
        //webview在手机上的访问设置
        settings.setJavaScriptEnabled(true);//设置为true，webview才支持js代码
        settings.setDefaultTextEncodingName("UTF-8");//设置字符编码
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setSupportZoom(true);  //设置可以支持缩放
        settings.setDomStorageEnabled(true);//dom storage
        settings.setDatabaseEnabled(true);//database storage API

        // MIXED_CONTENT_COMPATIBILITY_MODE and setMixedContentMode exist only from API 21, so
        // older devices keep the default.
        if (Build.VERSION.SDK_INT >= 21) {
            //https 页面按兼容模式加载 http 内容(仅图片等被动内容)
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        mWebView.getSettings().setBlockNetworkImage(false);

    }
}
