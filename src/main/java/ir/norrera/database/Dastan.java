/*
 * Holds one story row as a mutable object and passes it between Android components as a
 * Parcelable. Its ten fields mirror the columns of the DBAdapter table. They are filled by setters
 * from a cursor or restored from a Parcel through CREATOR.
 */
package ir.norrera.database;

import android.os.Parcel;
import android.os.Parcelable;

public class Dastan implements Parcelable{

	private int id;
	private String onvan;
	private String matn;
	private String nevisande;
	private String tasvir;
	private int fav;
	private int khande;
	private String ezafi;
	private String ezafi2;
	private String ezafi3;
	
	/**
	 * ints start at 0 and Strings at null until the setters fill them.
	 */
	public Dastan() {
		super();
	
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getOnvan() {
		return onvan;
	}

	public void setOnvan(String onvan) {
		this.onvan = onvan;
	}

	public String getMatn() {
		return matn;
	}

	public void setMatn(String matn) {
		this.matn = matn;
	}

	public String getNevisande() {
		return nevisande;
	}

	public void setNevisande(String nevisande) {
		this.nevisande = nevisande;
	}

	public String getTasvir() {
		return tasvir;
	}

	public void setTasvir(String tasvir) {
		this.tasvir = tasvir;
	}

	public int getFav() {
		return fav;
	}

	public void setFav(int fav) {
		this.fav = fav;
	}

	public int getKhande() {
		return khande;
	}
	public void setKhande(int khande) {
		this.khande = khande;
	}
	public String getEzafi() {
		return ezafi;
	}
	public void setEzafi(String ezafi) {
		this.ezafi = ezafi;
	}
	public String getEzafi2() {
		return ezafi2;
	}
	public void setEzafi2(String ezafi2) {
		this.ezafi2 = ezafi2;
	}

	public String getEzafi3() {
		return ezafi3;
	}
	public void setEzafi3(String ezafi3) {
		this.ezafi3 = ezafi3;
	}
	




	/**
	 * Reads fields in exactly the order writeToParcel writes them; changing one side without the
	 * other shifts every later value, e.g. reading a String where fav's int was written.
	 */
	public Dastan( Parcel in){
		id = in.readInt();
		onvan = in.readString();
		matn = in.readString();
		nevisande = in.readString();
		tasvir = in.readString();
		fav = in.readInt();
		khande = in.readInt();
		ezafi = in.readString();
		ezafi2 = in.readString();
		ezafi3 = in.readString();
	}



	@Override
    public int describeContents() {
        // 0 because the parcel holds no file descriptors.
        return 0;
    }


	@Override
    public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(id);
		dest.writeString(onvan);
		dest.writeString(matn);
		dest.writeString(nevisande);
		dest.writeString(tasvir);
		dest.writeInt(fav);
		dest.writeInt(khande);
		dest.writeString(ezafi);
		dest.writeString(ezafi2);
		dest.writeString(ezafi3);
	}

	 /**
	  * Parcel finds this through a public static field named CREATOR, so the name cannot change.
	  */
	 public static final Parcelable.Creator<Dastan> CREATOR = new Parcelable.Creator<Dastan>() {
	        public Dastan createFromParcel(Parcel in) {
	            return new Dastan(in);
	        }

	        // Gives an array of nulls that the caller fills.
	        public Dastan[] newArray(int size) {
	            return new Dastan[size];
	        }
	    };


}
