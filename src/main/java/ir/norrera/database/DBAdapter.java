/*
 * Keeps the bundled stories in a single SQLite table and returns them as Dastan objects. The
 * nested helper creates the table the first time the database is opened and fills it from a
 * tab-separated asset; a version change drops and rebuilds it. Callers construct the adapter, call
 * open() before any query, since db stays null until then, and close() when done. Every read
 * builds its list through cursorToList, and updateContact writes values from a Dastan back to the
 * row with the same id.
 */
package ir.norrera.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class DBAdapter {

	/**
	 * Column names read by cursorToList and written by updateContact; each must match a column in
	 * CREATE_TABLE and appear in yek_name, or getColumnIndex returns -1 for it.
	 */
	public static final String KEY_ID = "id";
	public static final String KEY_ONVAN = "onvan";
	public static final String KEY_MATN = "matn";
	public static final String KEY_NEVIS = "nevisande";
	public static final String KEY_IMG = "tasvir";
	public static final String KEY_FAV = "fav";
	public static final String KEY_KHAND = "khande";
	public static final String KEY_EXTRA = "ezafi";
	public static final String KEY_EXTRA2 = "ezafi2";
	public static final String KEY_EXTRA3 = "ezafi3";

	public static final String TAG = "FullBook Tavarin";

	public static final String DATABASE_NAME = "dastanha";
	public static final String DATABASE_TABLE = "dastanha";
	/** The stories that ship with the app, one a line: title TAB author TAB text. */
	static final String STORIES = "dastanha.txt";

	/**
	 * onCreate never supplies id, so SQLite assigns it as the INTEGER PRIMARY KEY; fav and khande
	 * start at 0, and findFAVContacts and findKhandeContacts select rows where they equal 1.
	 */
	static final String CREATE_TABLE = "CREATE  TABLE dastanha (id INTEGER PRIMARY KEY  NOT NULL , onvan TEXT, matn TEXT, nevisande TEXT, tasvir TEXT, fav INTEGER NOT NULL  DEFAULT 0, khande INTEGER NOT NULL  DEFAULT 0, ezafi TEXT,ezafi2 TEXT,   ezafi3 TEXT   )";

	final Context context;

	DatabaseHelper DBHelper;
	SQLiteDatabase db;

	String[] yek_name = {"id","onvan","matn","nevisande","tasvir","fav","khande","ezafi","ezafi2","ezafi3"};






	
	private static class DatabaseHelper extends SQLiteOpenHelper {
		private final Context context;

		DatabaseHelper(Context context) {
			super(context, DATABASE_NAME, null, 1);
			this.context = context;
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			try {
				db.execSQL(CREATE_TABLE);
				BufferedReader in = new BufferedReader(new InputStreamReader(context.getAssets().open(STORIES), "UTF-8"));
				for (String line; (line = in.readLine()) != null;) {
					// The limit of 3 keeps any later tabs inside the text: a line of T, A, x and y
					// separated by tabs gives title T, author A and text x-tab-y. A line with
					// fewer than two tabs throws ArrayIndexOutOfBoundsException, which neither
					// catch clause handles.
					String[] field = line.split("\t", 3);
					ContentValues row = new ContentValues();
					row.put(KEY_ONVAN, field[0]);
					row.put(KEY_NEVIS, field[1]);
					row.put(KEY_MATN, field[2]);
					db.insert(DATABASE_TABLE, null, row);
				}
				in.close();
			} catch (SQLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			Log.w(TAG,
					"Upgrading database from version " + oldVersion + " to "
							+ newVersion + ", which will destroy all old data");
			// All rows, including fav and khande marks, are dropped and then rebuilt from the
			// asset by onCreate.
			db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE);
			onCreate(db);
		}
	}

	public DBAdapter(Context ctx) {
		this.context = ctx;
		DBHelper = new DatabaseHelper(context);
	}

	public DBAdapter open() throws SQLException {
		// The first call on a device creates the database and runs DatabaseHelper.onCreate;
		// returning this lets callers write new DBAdapter(ctx).open().
		db = DBHelper.getWritableDatabase();
		return this;
	}

	public void close() {
		DBHelper.close();
	}
	
	
	public List<Dastan> getAllContacts() {

        Cursor cursor = db.query(DATABASE_TABLE, yek_name, null, null,null,null,null,null);

        List<Dastan> nams=cursorToList(cursor);
        return nams;
	}
	
	/**
	 * Builds one Dastan per row. An empty cursor gives an empty list. The cursor is closed
	 * here, once its rows are read.
	 */
	private List<Dastan> cursorToList(Cursor cursor){
		List<Dastan> nams=new ArrayList<Dastan>(); 
        if (cursor.getCount() > 0) {
		while (cursor.moveToNext()) {
			Dastan nam = new Dastan();
			nam.setId(cursor.getInt(cursor.getColumnIndex(KEY_ID)));
			nam.setOnvan(cursor.getString(cursor.getColumnIndex(KEY_ONVAN)));	
		    nam.setMatn(cursor.getString(cursor.getColumnIndex(KEY_MATN)));
		    nam.setNevisande(cursor.getString(cursor.getColumnIndex(KEY_NEVIS)));
		    nam.setTasvir(cursor.getString(cursor.getColumnIndex(KEY_IMG)));
		    nam.setFav(cursor.getInt(cursor.getColumnIndex(KEY_FAV)));
		    nam.setKhande(cursor.getInt(cursor.getColumnIndex(KEY_KHAND)));
		    nam.setEzafi(cursor.getString(cursor.getColumnIndex(KEY_EXTRA)));
		    nam.setEzafi2(cursor.getString(cursor.getColumnIndex(KEY_EXTRA2)));
		    nam.setEzafi3(cursor.getString(cursor.getColumnIndex(KEY_EXTRA3)));



		    
		    nams.add(nam);
		}
		cursor.close();
		return nams; 
        }
        else{
        	cursor.close();
        	return nams; 
        }
	}
	



	public  Dastan getContact(int new_id )throws SQLException {
		List<Dastan> nams = new ArrayList<Dastan>();
		// The id is compared to a quoted string, e.g. id == '7'; SQLite converts '7' to an integer
		// for the INTEGER column, so it matches row 7. With no matching row the list is empty and
		// get(0) throws IndexOutOfBoundsException.
		Cursor cursor = db.query(true, DATABASE_TABLE, yek_name, KEY_ID +" == '"+ new_id+"'" ,null, null, null, null, null);
		Dastan nam = new Dastan();
        if(cursor!=null)
        {
            // cursorToList starts reading with moveToNext, so the cursor stays before the first row
            nams=cursorToList(cursor);

         
        }
        Log.i(TAG,nam.getOnvan()+",database");
		return nams.get(0);
	}
	public List<Dastan> findContacts(String nam,String row) throws SQLException {
		// row is a column name placed into the SQL text, while nam is bound as an argument wrapped
		// in % signs, so searching ab matches a value such as xaby; SQLite LIKE ignores case only
		// for ASCII letters.
		Cursor cursor = db.query(true, DATABASE_TABLE, yek_name,row+" LIKE ?" ,new String[]{"%"+nam+"%"}, null, null, null, null);
		List<Dastan> nams=cursorToList(cursor);
		return nams;
	}
	public List<Dastan> findFAVContacts() throws SQLException {
		Cursor cursor = db.query(true, DATABASE_TABLE, yek_name,KEY_FAV+" == 1" ,null, null, null, null, null);
		List<Dastan> nams=cursorToList(cursor);
		return nams;
	}
	public List<Dastan> findKhandeContacts() throws SQLException {
		Cursor cursor = db.query(true, DATABASE_TABLE, yek_name,KEY_KHAND+" == 1" ,null, null, null, null, null);
		List<Dastan> nams=cursorToList(cursor);
		return nams;
	}




	public boolean updateContact( Dastan up_nam) {

		ContentValues args = new ContentValues();
		
		args.put(KEY_ID, up_nam.getId());
		
		args.put(KEY_ONVAN,up_nam.getOnvan());
		args.put(KEY_MATN, up_nam.getMatn());
		args.put(KEY_NEVIS, up_nam.getNevisande());
		args.put(KEY_IMG, up_nam.getTasvir());
		args.put(KEY_FAV, up_nam.getFav());
		args.put(KEY_KHAND, up_nam.getKhande());
		args.put(KEY_EXTRA, up_nam.getEzafi());
		args.put(KEY_EXTRA2, up_nam.getEzafi2());
		
		
		// id is the primary key, so at most one row changes, and the result is true only when a
		// row with that id exists.
		return db.update(DATABASE_TABLE, args, KEY_ID + "=" + up_nam.getId(), null) > 0;


	}
	

	
}
