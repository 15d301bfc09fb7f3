/*
 * Robolectric tests of the search screen Se over the bundled stories: text typed into search_et
 * filters the list by title, or by author once the author radio is checked, and tapping a row
 * starts ShowDastan with that row's story.
 */
package ir.norrera.bookm38;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.RadioButton;

import ir.norrera.database.Dastan;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

	Se se;

	@Before
	public void openSe() {
		se = Robolectric.buildActivity(Se.class).setup().get();
	}

	/** The listed stories, each as "title/author". */
	List<String> listed() {
		ListAdapter adapter = se.getListAdapter();
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			Dastan dastan = (Dastan) adapter.getItem(i);
			// Joining title and author lets one string comparison check both which stories are
			// listed and their order.
			rows.add(dastan.getOnvan() + "/" + dastan.getNevisande());
		}
		return rows;
	}

	void type(String word) {
		((EditText) se.findViewById(R.id.search_et)).setText(word);
	}

	@Test
	public void searchesTitlesOrAuthors() {
		// With nothing typed, all five bundled stories are listed.
		assertEquals(5, listed().size());

		type("باغ");
		assertEquals("[باغ انار/مریم صادقی, نگهبان باغ/مریم صادقی]", listed().toString());

		// An author's name matches nothing while titles are searched; after checking
		// search_rdNevisnade the same text finds two stories.
		type("رضایی");
		assertEquals("[]", listed().toString());
		((RadioButton) se.findViewById(R.id.search_rdNevisnade)).setChecked(true);
		type("رضایی");
		assertEquals("[قطار آخر/علی رضایی, نامه‌ای برای مادربزرگ/علی رضایی]", listed().toString());

		type("ببر");
		assertEquals("[]", listed().toString());
	}

	@Test
	public void tapOpensThatStory() {
		type("قطار");
		shadowOf(se.getListView()).performItemClick(0);
		Intent started = shadowOf(se).getNextStartedActivity();
		assertEquals(ShowDastan.class.getName(), started.getComponent().getClassName());
		Dastan dastan = started.getParcelableExtra("thisdastan");
		assertEquals("قطار آخر", dastan.getOnvan());
		// The same id as the first row of the filtered adapter shows that the tap passes the row
		// from the filtered list.
		assertEquals(((Dastan) se.getListAdapter().getItem(0)).getId(), dastan.getId());
	}
}
