/*
 * Robolectric tests of the app's screens. They check that the manifest's launcher activity is
 * MainActivity, that its four tiles start Se, Fav, Setting and About in that order, and that each
 * screen inflates a layout holding a known view id. Every screen is built through open, which runs
 * the full create, start and resume lifecycle.
 */
package ir.norrera.bookm38;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import ir.norrera.database.Dastan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	static <T extends Activity> T open(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	@Test
	public void launcherTilesOpenTheirScreens() {
		Context context = RuntimeEnvironment.getApplication();
		// Asks the PackageManager for the launch intent, so the check follows the manifest's
		// launcher entry.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		MainActivity home = open(MainActivity.class, launch);
		// Start.words collects the visible non-empty texts in layout order, so this pins the tile
		// captions and their order.
		assertEquals("[داستان‌ها, علاقه‌مندی‌ها, تنظیمات, درباره]",
				Start.words(home.findViewById(android.R.id.content)).toString());

		int[] tiles = { R.id.ImageView01, R.id.ImageView02, R.id.ImageView03, R.id.ImageView04 };
		Class<?>[] screens = { Se.class, Fav.class, Setting.class, About.class };
		for (int i = 0; i < tiles.length; i++) {
			home.findViewById(tiles[i]).performClick();
			// getNextStartedActivity takes the oldest recorded intent off the queue, so each pass
			// reads only the intent its own tile started.
			assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void eachScreenOpensWithItsLayout() {
		Context context = RuntimeEnvironment.getApplication();
		assertNotNull(open(MainActivity.class, null).findViewById(R.id.ImageView04));
		assertNotNull(open(Se.class, null).findViewById(R.id.search_rdNevisnade));
		Fav fav = open(Fav.class, null);
		assertNotNull(fav.getListView());
		assertNull(fav.findViewById(R.id.search_et));
		Dastan dastan = new Dastan();
		dastan.setOnvan("onvan");
		// ShowDastan reads its story from the thisdastan extra, and a Dastan holding only a title
		// is enough for it to open.
		assertNotNull(open(ShowDastan.class, new Intent(context, ShowDastan.class).putExtra("thisdastan", dastan))
				.findViewById(R.id.show_see));
		assertNotNull(open(Web.class, new Intent(context, Web.class).setData(Uri.parse("http://localhost/")))
				.findViewById(R.id.webView1));
		assertNotNull(open(Setting.class, null).findViewById(R.id.rd_blue));
		assertNotNull(open(About.class, null).findViewById(R.id.abt_about));
	}
}
