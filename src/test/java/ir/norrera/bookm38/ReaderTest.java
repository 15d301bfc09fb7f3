/*
 * Robolectric tests of the story reader, ShowDastan, reached as a user reaches it: a list screen
 * opens, its first row is tapped, and the intent that tap started builds the reader. They check
 * that the text takes the saved size, colour and font, that the favourite and read flags reach the
 * database once the reader is left, and that sharing wraps a send intent in a chooser. They also
 * check that the reader's sliding panel and Setting write the same preference keys.
 */
package ir.norrera.bookm38;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import ir.norrera.database.DBAdapter;
import ir.norrera.database.Dastan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyTypeface;

@RunWith(RobolectricTestRunner.class)
public class ReaderTest {

	/**
	 * Default SharedPreferences of the test application, the store that the reader reads and the
	 * settings views write, under size, color and font.
	 */
	SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

	/** Opens the list screen, taps its first row and starts the ShowDastan that the tap asks for. */
	static ActivityController<ShowDastan> tapFirst(Class<? extends ListActivity> list) {
		ListActivity screen = Robolectric.buildActivity(list).setup().get();
		shadowOf(screen.getListView()).performItemClick(0);
		// Building the reader from the recorded intent keeps its thisdastan extra, so the reader
		// gets the story that row held.
		return Robolectric.buildActivity(ShowDastan.class, shadowOf(screen).getNextStartedActivity()).setup();
	}

	static int image(Activity activity, int id) {
		// Reads back the drawable resource the ImageView was set from, so the favourite icon's
		// state can be compared by resource id.
		return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	static Dastan row(Dastan dastan) {
		// A fresh DBAdapter re-reads the row by id, so assertions see what was stored, not the
		// reader's in-memory Dastan.
		return new DBAdapter(RuntimeEnvironment.getApplication()).open().getContact(dastan.getId());
	}

	@Test
	public void textTakesSavedSizeColourAndFont() {
		// commit writes synchronously, so the values are stored before the reader is created and
		// reads them.
		sp.edit().putInt("size", 30).putString("color", "#0000FF").putString("font", "sols.ttf").commit();
		ShowDastan reader = tapFirst(Se.class).get();
		TextView text = reader.findViewById(R.id.show_dastan);

		assertEquals(reader.dastan.getOnvan(), ((TextView) reader.findViewById(R.id.show_namedastan)).getText().toString());
		assertEquals(reader.dastan.getMatn(), text.getText().toString());
		// The saved size 30 counts as sp: it is converted to pixels with the display metrics
		// before it is compared with getTextSize.
		assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 30, reader.getResources().getDisplayMetrics()),
				text.getTextSize(), 0.01);
		// The stored "#0000FF" has to come back as the opaque ARGB value 0xFF0000FF.
		assertEquals(0xFF0000FF, text.getCurrentTextColor());
		ShadowLegacyTypeface typeface = Shadow.extract(text.getTypeface());
		assertEquals("sols.ttf", typeface.getFontDescription().getFamilyName());
	}

	@Test
	public void favouriteAndReadFlagsAreKeptOnLeaving() {
		ActivityController<ShowDastan> controller = tapFirst(Se.class);
		ShowDastan reader = controller.get();
		assertEquals(R.drawable.itm_nofav, image(reader, R.id.show_fav));
		reader.findViewById(R.id.show_fav).performClick();
		assertEquals(R.drawable.itm_isfav, image(reader, R.id.show_fav));
		// Only after pause, stop and destroy are the flags checked; khande is 1 as well, though
		// the test only opened the story.
		controller.pause().stop().destroy();
		assertEquals(1, row(reader.dastan).getFav());
		assertEquals(1, row(reader.dastan).getKhande());

		// Fav now lists just that story, so its first row reopens it; a second tap clears the
		// flag, and Fav then lists nothing.
		controller = tapFirst(Fav.class);
		assertEquals(reader.dastan.getId(), controller.get().dastan.getId());
		controller.get().findViewById(R.id.show_fav).performClick();
		assertEquals(R.drawable.itm_nofav, image(controller.get(), R.id.show_fav));
		controller.pause().stop().destroy();
		assertEquals(0, row(reader.dastan).getFav());
		assertEquals(0, Robolectric.buildActivity(Fav.class).setup().get().getListAdapter().getCount());
	}

	@Test
	public void shareSendsTitleAuthorAndText() {
		ShowDastan reader = tapFirst(Se.class).get();
		reader.findViewById(R.id.show_share).performClick();
		Intent chooser = shadowOf(reader).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		String text = send.getStringExtra(Intent.EXTRA_TEXT);
		Dastan dastan = reader.dastan;
		// Only the presence of title, author and text is checked, not their order or separators.
		assertTrue(text.contains(dastan.getOnvan()) && text.contains(dastan.getNevisande()) && text.contains(dastan.getMatn()));
	}

	/** Checks a font radio and a colour radio and moves the seek bar of the screen's settings views. */
	void storesFontColourAndSize(Activity screen) {
		screen.findViewById(R.id.radio6).performClick();
		screen.findViewById(R.id.rd_blue).performClick();
		((SeekBar) screen.findViewById(R.id.seekBar1)).setProgress(35);
		// Each change is saved at once: radio6 stores sols.ttf, rd_blue stores #0000FF and
		// progress 35 stores size 35.
		assertEquals("sols.ttf", sp.getString("font", null));
		assertEquals("#0000FF", sp.getString("color", null));
		assertEquals(35, sp.getInt("size", 0));
	}

	@Test
	public void slidingPanelStoresFontColourAndSize() {
		// The reader's settings views sit in its sliding panel, and the same ids must write the
		// same keys there as in Setting.
		storesFontColourAndSize(tapFirst(Se.class).get());
	}

	@Test
	public void settingStoresFontColourAndSize() {
		storesFontColourAndSize(Robolectric.buildActivity(Setting.class).setup().get());
	}
}
