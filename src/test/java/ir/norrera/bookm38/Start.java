package ir.norrera.bookm38;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The README's start: Robolectric as the host, the manifest's launcher activity looked up through
 * the PackageManager and started, and the words that its screen shows printed.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void run() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// The class is read from the manifest's launcher, so this follows whichever activity the
		// manifest names.
		Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(screen, launch).setup().get();
		for (String word : words(activity.getWindow().getDecorView())) {
			System.out.println(word);
		}
	}

	/** The texts of the shown TextViews under v, in layout order. */
	static List<String> words(View v) {
		List<String> words = new ArrayList<String>();
		// A view that is not visible drops its whole subtree, the texts inside included.
		if (v.getVisibility() != View.VISIBLE) {
			return words;
		}
		// Empty TextViews are skipped; Buttons are TextViews, so their captions count as well.
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			words.add(((TextView) v).getText().toString());
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				// Depth first, with children in index order, which gives layout order.
				words.addAll(words(((ViewGroup) v).getChildAt(i)));
			}
		}
		return words;
	}
}
