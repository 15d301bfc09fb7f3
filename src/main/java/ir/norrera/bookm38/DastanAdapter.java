/*
 * Shows stories in a list, one row per Dastan in R.layout.item; Fav hands it each fresh query
 * result in onResume.
 */
package ir.norrera.bookm38;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import ir.norrera.database.Dastan;

import java.util.List;

/** One row (layout item) a story, showing its title. */
public class DastanAdapter extends ArrayAdapter<Dastan> {

	public DastanAdapter(Context context, List<Dastan> dastanha) {
		super(context, R.layout.item, R.id.itm_namDastan, dastanha);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The base adapter fills itm_namDastan with the item's toString; overwriting it with
		// getOnvan shows the title instead.
		View row = super.getView(position, convertView, parent);
		((TextView) row.findViewById(R.id.itm_namDastan)).setText(getItem(position).getOnvan());
		return row;
	}
}
