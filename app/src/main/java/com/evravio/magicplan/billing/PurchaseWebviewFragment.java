/*
 * Shows a payment page in a WebView by POSTing the fragment's "PARAMS" argument to one of three
 * endpoints: sPaypalUrl when set, the sandbox in debug builds, otherwise the live site. A custom
 * client watches each page load. As soon as a URL names one of two return pages, it tells the host
 * activity that payment is finished. The host must implement PurchaseWebviewInterface, which
 * onAttach casts it to.
 */
package com.evravio.magicplan.billing;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evravio.magicplan.MPApplication;
import com.evravio.magicplan.common.R;

import org.apache.http.util.EncodingUtils;

public class PurchaseWebviewFragment extends Fragment {
	
	public interface PurchaseWebviewInterface {
		void onPaypalPaymentFinished();
	}
	
	private PurchaseWebviewInterface purchaseWebviewInterface;
	
	/** Where the PayPal page is, when set (the stand-in page on this machine). */
	public static String sPaypalUrl;
	
	// Views.
	private WebView mWebview;
	
	// Android fragment lifecycle.
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Load views.
		ViewGroup mainView = (ViewGroup)inflater.inflate(R.layout.fragment_account_plan_purchase_webview, container, false);
		
		// Set up the webview.
		mWebview = (WebView)mainView.findViewById(R.id.webviewPurchase);
		mWebview.getSettings().setJavaScriptEnabled(true);
		mWebview.getSettings().setSupportZoom(true);
		mWebview.getSettings().setUseWideViewPort(true);
		mWebview.getSettings().setBuiltInZoomControls(false);
		mWebview.setWebViewClient(new CustomWebViewClient());
		
		// Convert params to bytes array.
		String params = getArguments().getString("PARAMS");
		// The arguments must contain "PARAMS"; the resulting bytes are sent unchanged as the POST
		// body.
		byte[] data = EncodingUtils.getBytes(params, "BASE64");

		// Load URL.
		if (sPaypalUrl != null) {
			// The static field takes priority over both built-in endpoints and is shared by every
			// instance of this fragment.
			mWebview.postUrl(sPaypalUrl, data);
		} else if (MPApplication.GetInstance().isDebug()) {
			mWebview.postUrl("https://www.sandbox.paypal.com/cgi-bin/webscr", data);
		} else {
			mWebview.postUrl("https://www.paypal.com/cgi-bin/webscr", data);
		}
		
		return mWebview;
	}

	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		purchaseWebviewInterface = (PurchaseWebviewInterface)activity;
	}
	
	
	public WebView getWebview() {
		return mWebview;
	}

	private class CustomWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Keeping navigation inside this WebView means onPageStarted also sees every
                // redirect, including the return page.
                return false; // let the WebView load the URL itself
        }

        
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        	String sensoURL01 = "floorplan.php";
        	String sensoURL02 = "floorplans.php";
        	// Both names are checked because one does not contain the other, for example
        	// ".../FloorPlans.php?id=1" matches only the second after lowercasing. The host is
        	// notified each time a matching page starts, not once per payment.
        	if (url.toLowerCase().contains(sensoURL01.toLowerCase()) ||
        		url.toLowerCase().contains(sensoURL02.toLowerCase())) {
            	purchaseWebviewInterface.onPaypalPaymentFinished();
            }
        }

        
        @Override
        public void onPageFinished(WebView view, String url) {
        }
    }


}
