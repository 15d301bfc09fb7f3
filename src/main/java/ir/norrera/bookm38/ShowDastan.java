/*
 * Shows one story received from the search list, styled with the saved font, size and color. It
 * marks the story as read and lets the user share it or toggle its favorite flag. A sliding side
 * menu holds the settings layout, so the size, font and color controls work here as in Setting and
 * save to the same preference keys. Changes to the story object are written to the database only
 * in onPause, which then closes the adapter; onResume reopens it.
 */
package ir.norrera.bookm38;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import ir.norrera.database.DBAdapter;
import ir.norrera.database.Dastan;

public class ShowDastan extends Activity{
	
	Context c;
	Dastan dastan;
	DBAdapter db;
	private static final String FONT = "font";
	private static final String SIZE = "size";
	private static final String COLOR = "color";
	private SharedPreferences sp;
	private SeekBar seekbar;
	private TextView txt_sample;
	
	protected void onCreate(Bundle savedInstanceState)
	{
	     super.onCreate(savedInstanceState);     
	     setContentView(R.layout.activity_show_dastan);
	     //attaches sliding to the menu
	  		SlidingMenu menu = new SlidingMenu(this);
	  		menu.setMode(1);
	  		menu.setTouchModeAbove(1);
	  		menu.setShadowDrawable(R.drawable.shadow);
	  		menu.setShadowWidth(30);
	  		menu.setFadeDegree(1.0f);
	  		menu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
	  		// Menu width is two thirds of the screen, at least 100 px: a 1080 px wide screen gives
	  		// 1080 - 360 = 720.
	  		DisplayMetrics dm = getResources().getDisplayMetrics();
	  		//the width
	  		int width = dm.widthPixels;
	  		//calculate the width  
	  		int size = width - (width / 3);
	  		//minimum width
	  		if (size < 100)
	  			size = 100;
	  		//set the width of the slide
	  		menu.setBehindWidth(size);
	  		//sets the menu 'Setting'
	  		menu.setMenu(R.layout.activity_setting);
	  		
	  		// The seek bar and sample text looked up next belong to the settings layout set as the
	  		// menu content above, so these lookups must come after setMenu.
	  		sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

			seekbar = findViewById(R.id.seekBar1);
			seekbar.setMax(50);
			seekbar.setProgress(sp.getInt(SIZE, 26));
			txt_sample = findViewById(R.id.txt);
			txt_sample.setTextSize(sp.getInt(SIZE, 22));

			seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

				public void onStopTrackingTouch(SeekBar seekBar) {
					

				}

				public void onStartTrackingTouch(SeekBar seekBar) {
					

				}

				public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
					
					// Only the sample text in the menu follows the seek bar; the story text keeps
					// the size it got in onCreate until the activity is created again.
					txt_sample.setTextSize(progress);
					sp.edit().putInt(SIZE, progress).commit();
				}
			});

	     
	     c=getBaseContext();
	     db = new DBAdapter(c);
	     // open db
	     db.open();
	     
	     Bundle extras = getIntent().getExtras();
		    // Requires the launching intent to carry a Dastan under "thisdastan", as Se puts it;
		    // without extras this line throws NullPointerException.
		    dastan = (Dastan)extras.get("thisdastan");
		    
		    //sabte inke ke khande shode
		    dastan.setKhande(1);
		    
		    Log.i("FullBook Reader","dastan gerefte shod: "+dastan.getOnvan());
		    
		    TextView txt_matn=findViewById(R.id.show_dastan);
		    TextView txt_namedastan=findViewById(R.id.show_namedastan);
		    ImageView img_share=findViewById(R.id.show_share);
		    final ImageView img_fav=findViewById(R.id.show_fav);
		    ImageView img_see=findViewById(R.id.show_see);
		    
		    txt_matn.setText(dastan.getMatn());
		    txt_matn.setTextSize(sp.getInt(SIZE, 22));
		    // Uses the saved color and font once at creation; later picks in the side menu are
		    // stored but not applied to this text.
		    txt_matn.setTextColor(Color.parseColor(sp.getString(COLOR, "#000000")));
		    txt_matn.setTypeface(Typeface.createFromAsset(getAssets(), sp.getString(FONT, "BZar.ttf")));
		    txt_namedastan.setText(dastan.getOnvan());
		    
		    if(dastan.getFav()==1)img_fav.setImageResource(R.drawable.itm_isfav);
		    // Checked right after setKhande(1) above, so the seen icon is set whenever the setter
		    // stores that value.
		    if(dastan.getKhande()==1)img_see.setImageResource(R.drawable.itm_issee);
		    
		    img_share.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					Intent shareIntent = new Intent(Intent.ACTION_SEND);
					shareIntent.setType("text/plain");
					// The shared text is the title, author and body, each on its own line.
					shareIntent.putExtra(Intent.EXTRA_TEXT, dastan.getOnvan()+"\n"+dastan.getNevisande()+"\n"+dastan.getMatn());
					
					shareIntent.putExtra(Intent.EXTRA_SUBJECT, dastan.getOnvan());
					// A chooser is shown so the user picks the target app each time.
					startActivity(Intent.createChooser(shareIntent,"اشتراک ..."));
					
				}
			});
		    
		    img_fav.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					// Toggles 0 to 1 and any other value to 0, updating the icon to match; like
					// the read flag, it is saved only in onPause.
					if(dastan.getFav()==0){
						dastan.setFav(1);
						img_fav.setImageResource(R.drawable.itm_isfav);
					}else{
						dastan.setFav(0);
						img_fav.setImageResource(R.drawable.itm_nofav);
					}
					
				}
			});
	}
	
	/**called when the user click on one of the radio buttons (font style) */
	public void onFontClick(View v) {

		// Same mapping as in Setting, here fed by the radio buttons in the side menu; an unmatched
		// id keeps "BZar.ttf".
		RadioGroup rg = (RadioGroup) v.getParent();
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

		sp.edit().putString(FONT, selectItem).commit();

	}
	/**called when the user click on one of the radio buttons (color) */
	public void onColorClick(View v) {

		RadioGroup rg = (RadioGroup) v.getParent();
		// Black is kept when the checked id matches no color button.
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

		sp.edit().putString(COLOR, selectItem).commit();
	}
	
	protected void onPause()
	{
	     super.onPause();
	      // Writes the story before closing the adapter; the reverse order would leave
	      // updateContact working on a closed database.
	      db.updateContact(dastan);
	     db.close();
	}
	
	protected void onResume()
	{
	     super.onResume();
	     // Reopens the adapter closed in onPause so the next onPause can write the story again.
	     db.open();
	}
	

}
