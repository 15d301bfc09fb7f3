/*
 * Robolectric tests of Web, the in-app browser screen. A view intent for an http link is resolved
 * through the PackageManager to Web, which must load that URL with JavaScript on. Its menu buttons
 * must start the home, settings, about and favourites screens, an edit intent for the app's store
 * page, and the device home screen.
 */
package ir.norrera.bookm38;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebTest {

	static final String PAGE = "http://localhost/story.html";

	/** Starts Web as Android does for a link: the activity that the PackageManager resolves for it. */
	static Web openLink() {
		Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(PAGE));
		// resolveActivity follows the manifest's intent filters, so this fails unless Web accepts
		// view intents for http links.
		ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0).activityInfo;
		view.setComponent(new ComponentName(info.packageName, info.name));
		// The intent keeps its action and data, so Web gets the page URL just as it would from a
		// tapped link.
		return (Web) Robolectric.buildActivity(Web.class, view).setup().get();
	}

	@Test
	public void linkOpensWebOnThatPage() {
		WebView webView = openLink().findViewById(R.id.webView1);
		assertEquals(PAGE, shadowOf(webView).getLastLoadedUrl());
		assertTrue(webView.getSettings().getJavaScriptEnabled());
	}

	@Test
	public void menuButtonsStartTheirScreens() {
		Web web = openLink();
		// Buttons and screens pair by index; each click's intent is taken off the queue before the
		// next click.
		int[] buttons = { R.id.button1, R.id.button2, R.id.button3, R.id.button40 };
		Class<?>[] screens = { MainActivity.class, Setting.class, About.class, Fav.class };
		for (int i = 0; i < buttons.length; i++) {
			web.findViewById(buttons[i]).performClick();
			assertEquals(screens[i].getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
		}

		// button330 sends ACTION_EDIT with a store URI that carries the package name, not a class
		// intent.
		web.findViewById(R.id.button330).performClick();
		Intent store = shadowOf(web).getNextStartedActivity();
		assertEquals(Intent.ACTION_EDIT, store.getAction());
		assertEquals("bazaar://details?id=ir.norrera.bookm38", store.getDataString());

		web.findViewById(R.id.button4).performClick();
		// button4 both finishes Web and starts the home-category intent, so leaving goes to the
		// device home screen.
		assertTrue(web.isFinishing());
		Intent home = shadowOf(web).getNextStartedActivity();
		assertEquals(Intent.ACTION_MAIN, home.getAction());
		assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
	}
}
