/*
 * Robolectric tests of DBAdapter over the bundled database: fetching a row by id, writing the fav
 * and khande flags back with updateContact, listing them through findFAVContacts and
 * findKhandeContacts, and carrying a Dastan through a Parcel.
 */
package ir.norrera.database;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DBAdapterTest {

	DBAdapter db;
	List<Dastan> all;

	@Before
	public void openDb() {
		// open returns the adapter itself, so it chains; all holds the rows in getAllContacts
		// order.
		db = new DBAdapter(RuntimeEnvironment.getApplication()).open();
		all = db.getAllContacts();
	}

	@Test
	public void getContactReturnsThatRow() {
		Dastan third = all.get(2);
		assertEquals(third.getOnvan(), db.getContact(third.getId()).getOnvan());
		assertEquals(third.getMatn(), db.getContact(third.getId()).getMatn());
	}

	@Test
	public void flagsAreWrittenBackAndListed() {
		// The bundled data starts with no favourite and nothing read, which the later counts of
		// exactly one rely on.
		assertEquals(0, db.findFAVContacts().size());
		assertEquals(0, db.findKhandeContacts().size());
		Dastan fav = all.get(1);
		Dastan khande = all.get(3);
		fav.setFav(1);
		khande.setKhande(1);
		db.updateContact(fav);
		db.updateContact(khande);

		assertEquals(1, db.getContact(fav.getId()).getFav());
		// Setting fav must leave khande untouched in that row.
		assertEquals(0, db.getContact(fav.getId()).getKhande());
		assertEquals(fav.getId(), db.findFAVContacts().get(0).getId());
		assertEquals(1, db.findFAVContacts().size());
		assertEquals(khande.getId(), db.findKhandeContacts().get(0).getId());
		assertEquals(1, db.findKhandeContacts().size());
	}

	@Test
	public void dastanComesBackWholeFromParcel() {
		Dastan dastan = all.get(0);
		dastan.setTasvir("t");
		dastan.setFav(1);
		dastan.setKhande(1);
		dastan.setEzafi("e1");
		dastan.setEzafi2("e2");
		dastan.setEzafi3("e3");
		Parcel parcel = Parcel.obtain();
		dastan.writeToParcel(parcel, 0);
		// The position must be rewound to 0 before reading, or createFromParcel would start after
		// the written data.
		parcel.setDataPosition(0);
		Dastan back = Dastan.CREATOR.createFromParcel(parcel);
		// One concatenated string compares every field at once; tasvir, both flags and the three
		// ezafi fields get known values first, so each must survive the round trip.
		assertEquals(
				dastan.getId() + dastan.getOnvan() + dastan.getMatn() + dastan.getNevisande() + "t11e1e2e3",
				back.getId() + back.getOnvan() + back.getMatn() + back.getNevisande() + back.getTasvir()
						+ back.getFav() + back.getKhande() + back.getEzafi() + back.getEzafi2() + back.getEzafi3());
	}
}
