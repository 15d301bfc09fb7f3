package ir.norrera.bookm38;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Home screen: tiles that open the stories, the favourites, the settings and the about screen.
 */
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
	}

	/** Called from layout onClick of each tile. */
	public void onTileClick(View v) {

		// Se is also the fallback, so a click from an unknown id still opens the story list.
		Class<?> screen = Se.class;
		switch (v.getId()) {
		case R.id.ImageView01:
			screen = Se.class;
			break;
		case R.id.ImageView02:
			screen = Fav.class;
			break;
		case R.id.ImageView03:
			screen = Setting.class;
			break;
		case R.id.ImageView04:
			screen = About.class;
			break;

		default:
			break;
		}

		// AppTest checks this mapping: ImageView01 to Se, 02 to Fav, 03 to Setting, 04 to About.
		startActivity(new Intent(this, screen));
	}
}
