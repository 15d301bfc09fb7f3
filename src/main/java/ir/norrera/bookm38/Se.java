/*
 * Lists stories from the database that match the text typed into the search box, and opens a
 * tapped story in ShowDastan. Each text edit and each resume reruns db.findContacts with the
 * current text. The column it searches depends on the radio button. The result replaces dastanha
 * and is rebound through refreshDisplay. The same list is indexed on item clicks, so the adapter
 * and the click lookup always see the same results.
 */
package ir.norrera.bookm38;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import ir.norrera.database.DBAdapter;
import ir.norrera.database.Dastan;

import java.util.List;

public class Se extends ListActivity{
	/**
	 * Opened in onCreate and closed in onDestroy, so it stays usable for every search while this
	 * activity lives.
	 */
	DBAdapter db;
	EditText et;
	RadioButton rd_name;
	/**
	 * Latest query result. It backs the list adapter and is indexed by position on clicks; it is
	 * only replaced, never edited in place.
	 */
	List<Dastan> dastanha;
	ListView lst;
	
	
	protected void onCreate(Bundle savedInstanceState)
	{
	     super.onCreate(savedInstanceState);     
	     setContentView(R.layout.activity_se);
	     lst=this.getListView();
	     db = new DBAdapter(getBaseContext());
	     // open db
	     db.open();
	    et=findViewById(R.id.search_et);
	    rd_name=findViewById(R.id.search_rdName);
	    
	    et.addTextChangedListener(new TextWatcher() {

			public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
				
				
			}

			
			public void beforeTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
				
				
			}

			
			public void afterTextChanged(Editable s) {

				

	            // Searches the title, or the author when the author radio is checked.
	            if(rd_name.isChecked()){
	            	// Reruns the query on every change, so typing five letters runs five searches,
	            	// each with the whole current text.
	            	dastanha=db.findContacts(et.getText().toString(), "onvan");
	            }else{
	            	dastanha=db.findContacts(et.getText().toString(), DBAdapter.KEY_NEVIS);
	            }
	            refreshDisplay();

	            
	        }
	        
	    });
	    
	   
	             
	}
	
	@Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // position indexes dastanha directly, which matches the rows because refreshDisplay builds
        // the adapter from this same list.
        Dastan dastan=dastanha.get(position);
        // Launch the sub-Activity to show the selected story
        Intent i = new Intent(this, ShowDastan.class);
        // Pass the selected story in the extras Bundle
        
        
        i.putExtra("thisdastan", dastan);
        startActivity(i);
    }
	
	
	public void refreshDisplay() {
        
        Log.i("FullBook Reader",dastanha.size()+"= tedad dastanha");
        
        // A new adapter is built on every search instead of updating the old one, so the list
        // always reflects exactly the latest result.
        ArrayAdapter<Dastan> adapter = new DastanAdapter(this, dastanha);
        setListAdapter(adapter); 
               
    }
	
	protected void onResume()
	{
	     super.onResume();
	     // Repeats the search on return from ShowDastan, whose onPause writes the viewed story
	     // back, so changed flags show up here. This also fills dastanha before any click can
	     // happen.
	     if(rd_name.isChecked()){
        	dastanha=db.findContacts(et.getText().toString(), "onvan");
        }else{
        	dastanha=db.findContacts(et.getText().toString(), DBAdapter.KEY_NEVIS);
        }
	     refreshDisplay();
	}

	protected void onDestroy()
	{
	     // Closed before super.onDestroy, after which no listener of this activity can search
	     // again.
	     db.close();
	     super.onDestroy();
	}
}
