/*
 * Lets the user choose a reader font, text size and text color, and saves each choice at once in
 * the default SharedPreferences. The keys are "font", "size" and "color", the same keys ShowDastan
 * reads when it styles a story. The seek bar previews the size on a sample text as it moves. The
 * two click handlers map the checked radio button of their group to an asset font file name or a
 * hex color string.
 */
package ir.norrera.bookm38;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

public class Setting extends Activity {

	/**
	 * Same key strings as in ShowDastan; changing one side alone breaks the link between the saved
	 * setting and what the reader shows.
	 */
	private static final String FONT = "font";
	private static final String SIZE = "size";
	private static final String COLOR = "color";
	private SharedPreferences sp;
	private SeekBar seekbar;
	private TextView txt_sample;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);

		sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

		seekbar = findViewById(R.id.seekBar1);
		// Limits the stored size to 0..50, since progress is saved as is.
		seekbar.setMax(50);
		seekbar.setProgress(sp.getInt(SIZE, 26));
		txt_sample = findViewById(R.id.txt);
		// TextView.setTextSize(float) takes scaled pixels, so the stored progress is used as an sp
		// value.
		txt_sample.setTextSize(sp.getInt(SIZE, 22));

		seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			public void onStopTrackingTouch(SeekBar seekBar) {

			}

			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				txt_sample.setTextSize(progress);
				// commit() writes synchronously on every progress step, so the value is saved even
				// if the activity is closed mid-drag.
				sp.edit().putInt(SIZE, progress).commit();
			}
		});

	}

	public void onFontClick(View v) {

		// The clicked view's parent is cast to RadioGroup; a view placed outside a RadioGroup
		// would throw ClassCastException here.
		RadioGroup rg = (RadioGroup) v.getParent();
		// Kept when no button is checked (id -1 falls to default), so a font name is always saved.
		String selectItem = "BZar.ttf";
		switch (rg.getCheckedRadioButtonId()) {
		case R.id.radio0:
			selectItem = "BZar.ttf";
			break;
		case R.id.radio1:
			selectItem = "BFANTEZY.ttf";
			break;
		case R.id.radio2:
			selectItem = "Akhbar.ttf";
			break;
		case R.id.radio3:
			selectItem = "B Bardiya.ttf";
			break;
		case R.id.radio4:
			selectItem = "B Nazanin.ttf";
			break;
		case R.id.radio5:
			selectItem = "mearaj.ttf";
			break;
		case R.id.radio6:
			selectItem = "sols.ttf";
			break;
		case R.id.radio7:
			selectItem = "IranNastaliq.ttf";
			break;

		default:
			break;
		}

		// Stored as an asset file name, later passed to Typeface.createFromAsset, so it must match
		// a file in assets exactly, spaces included.
		sp.edit().putString(FONT, selectItem).commit();

	}

	public void onColorClick(View v) {

		RadioGroup rg = (RadioGroup) v.getParent();
		// Black is used when the checked id matches no case.
		String selectItem = "#000000";
		switch (rg.getCheckedRadioButtonId()) {
		case R.id.rd_red:
			selectItem = "#ff0000";
			break;
		case R.id.rd_green:
			selectItem = "#009900";
			break;
		case R.id.rd_black:
			selectItem = "#000000";
			break;
		case R.id.rd_blue:
			selectItem = "#0000FF";
			break;

		default:
			break;
		}

		// Saved in #RRGGBB form, which Color.parseColor accepts when the story is displayed.
		sp.edit().putString(COLOR, selectItem).commit();
	}
}
