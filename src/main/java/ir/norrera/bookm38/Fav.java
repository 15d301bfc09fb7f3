package ir.norrera.bookm38;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import ir.norrera.database.DBAdapter;
import ir.norrera.database.Dastan;

import java.util.List;

/**
 * List of the stories marked as favourite; the list rows map one-to-one to dastanha by position.
 */
public class Fav extends ListActivity {
	DBAdapter db;
	List<Dastan> dastanha;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fav);
		db = new DBAdapter(getBaseContext());
		db.open();
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		Intent i = new Intent(this, ShowDastan.class);
		// The Dastan goes as the "thisdastan" extra, the key the tests also use to open
		// ShowDastan.
		i.putExtra("thisdastan", dastanha.get(position));
		startActivity(i);
	}

	/** Re-queries on return, so a story whose favourite flag ShowDastan changed comes or goes. */
	@Override
	protected void onResume() {
		super.onResume();
		// onResume also follows onCreate, so dastanha is set before any row can be tapped.
		dastanha = db.findFAVContacts();
		setListAdapter(new DastanAdapter(this, dastanha));
	}

	@Override
	protected void onDestroy() {
		// Closed only here, matching the single open() in onCreate.
		db.close();
		super.onDestroy();
	}
}
