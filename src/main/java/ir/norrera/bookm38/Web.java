/*
 * Shows a web page in a WebView under a sliding side menu whose buttons open the app's other
 * screens. Everything happens once in onCreate. The SlidingMenu is attached over the content and
 * sized from the screen width. Each menu button gets a listener that starts an intent. Then the
 * WebView is configured and loaded with the URL passed as the launching intent's data.
 */
package ir.norrera.bookm38;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

public class Web extends Activity {
	WebView mWebView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web);
		SlidingMenu menu = new SlidingMenu(this);
		menu.setMode(1);
		menu.setTouchModeAbove(1);
		menu.setShadowDrawable(R.drawable.shadow);
		menu.setShadowWidth(30);
		menu.setFadeDegree(1f);
		menu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
		DisplayMetrics displaymetrics = this.getResources().getDisplayMetrics();
		int width = displaymetrics.widthPixels;
		// menu covers two thirds of the screen width, at least 100px
		int w=width/3;
		// Example: on a 1080px-wide screen, w is first 360 and then 720; on a 120px screen it
		// comes to 80 and the check below raises it to 100.
		w=width-w;
		if (w<100){
			w=100;
		}
		menu.setBehindWidth(w); 
		menu.setMenu(R.layout.menu);
		
		Button b11 = findViewById(R.id.button1);
		b11.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Web.this.startActivity(new Intent(Web.this, MainActivity.class));
				
			}
	    });
		Button b22 = findViewById(R.id.button2);
		b22.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Web.this.startActivity(new Intent(Web.this,Setting.class));
				
			}
	    });
		Button b33 = findViewById(R.id.button3);

		b33.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Web.this.startActivity(new Intent(Web.this,About.class));
				
			}
	    });
		
		
		Button b40 = findViewById(R.id.button40);

		b40.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Web.this.startActivity(new Intent(Web.this,Fav.class));
				
			}
	    });
		
		Button b330 = findViewById(R.id.button330);

		b330.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Sends ACTION_EDIT with a custom-scheme URI naming this app's package; if no
				// installed activity handles that scheme, startActivity throws
				// ActivityNotFoundException.
				Web.this.startActivity(new Intent(Intent.ACTION_EDIT, Uri.parse("bazaar://details?id=ir.norrera.bookm38")));
				
			}
	    });
		
		
		
		Button b4 = findViewById(R.id.button4);
		b4.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// finish() only marks this activity to close, so the home intent started after it
				// still runs from this context and brings the launcher to the front.
				finish();
		        Intent intent = new Intent(Intent.ACTION_MAIN);
		        intent.addCategory(Intent.CATEGORY_HOME);
		        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		        Web.this.startActivity(intent);
				
			}
	    });
		
		
		mWebView = findViewById(R.id.webView1);
         mWebView.getSettings().setUseWideViewPort(true);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to an external browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.getSettings().setJavaScriptEnabled(true); 
        mWebView.loadUrl(this.getIntent().getDataString()); 
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setDefaultFontSize(12);
		}
	
	
	
	
	
	
	
}
