/*
 * Carries one row of conversion-rate data as Gson reads it from JSON keys such as "Reject" and
 * "Hired". Each row holds the round's identity (sort order, type ID and name, colour text), a
 * quantity, and six per-stage counts running from application to hired. Every field is a primitive
 * or a String with a matching getter and setter. Nothing is computed or checked here, so any ratio
 * between the counts must be worked out by the caller.
 */
package vn.com.cyretro.c.amisrecuitment.entity.overview.conversionratemobile;

import com.google.gson.annotations.SerializedName;

public class ConversionRateEntity {

	/**
	 * The JSON key comes from the annotation, not the Java name. These fields can be renamed
	 * freely, but the string in each annotation must keep matching the server's key.
	 */
	@SerializedName("SortOrder")
	private int SortOrder;

	@SerializedName("Quantity")
	private int Quantity;

	@SerializedName("RoundTypeID")
	private int RoundTypeID;

	@SerializedName("Reject")
	private int reject;

	@SerializedName("Offer")
	private int offer;

	@SerializedName("Hired")
	private int hired;

	/**
	 * A count missing from the JSON stays at 0, because Gson only writes fields whose keys appear.
	 */
	@SerializedName("Application")
	private int application;

	@SerializedName("RoundTypeName")
	private String RoundTypeName;

	/**
	 * Kept as the raw string sent; nothing here parses or validates it.
	 */
	@SerializedName("Color")
	private String Color;

	@SerializedName("Examination")
	private int examination;

	@SerializedName("Interview")
	private int interview;

	/**
	 * @return application
	 */
	public int getApplication() {
		return application;
	}

	/**
	 * @return Color
	 */
	public String getColor() {
		return Color;
	}

	/**
	 * @return examination
	 */
	public int getExamination() {
		return examination;
	}

	/**
	 * @return hired
	 */
	public int getHired() {
		return hired;
	}

	/**
	 * @return interview
	 */
	public int getInterview() {
		return interview;
	}

	/**
	 * @return offer
	 */
	public int getOffer() {
		return offer;
	}

	/**
	 * @return Quantity
	 */
	public int getQuantity() {
		return Quantity;
	}

	/**
	 * @return reject
	 */
	public int getReject() {
		return reject;
	}

	/**
	 * @return RoundTypeID
	 */
	public int getRoundTypeID() {
		return RoundTypeID;
	}

	/**
	 * @return RoundTypeName
	 */
	public String getRoundTypeName() {
		return RoundTypeName;
	}

	/**
	 * @return SortOrder
	 */
	public int getSortOrder() {
		return SortOrder;
	}

	/**
	 * @param application .
	 */
	public void setApplication(int application) {
		this.application = application;
	}

	/**
	 * @param Color .
	 */
	public void setColor(String Color) {
		this.Color = Color;
	}

	/**
	 * @param examination .
	 */
	public void setExamination(int examination) {
		this.examination = examination;
	}

	/**
	 * @param hired .
	 */
	public void setHired(int hired) {
		this.hired = hired;
	}

	/**
	 * @param interview .
	 */
	public void setInterview(int interview) {
		this.interview = interview;
	}

	/**
	 * @param offer .
	 */
	public void setOffer(int offer) {
		this.offer = offer;
	}

	/**
	 * @param Quantity .
	 */
	public void setQuantity(int Quantity) {
		this.Quantity = Quantity;
	}

	/**
	 * @param reject .
	 */
	public void setReject(int reject) {
		this.reject = reject;
	}

	/**
	 * @param RoundTypeID .
	 */
	public void setRoundTypeID(int RoundTypeID) {
		this.RoundTypeID = RoundTypeID;
	}

	/**
	 * @param RoundTypeName .
	 */
	public void setRoundTypeName(String RoundTypeName) {
		this.RoundTypeName = RoundTypeName;
	}

	/**
	 * @param SortOrder .
	 */
	public void setSortOrder(int SortOrder) {
		this.SortOrder = SortOrder;
	}

	/**
	 * Prints only the six stage counts. Sort order, quantity, round type and colour are left out,
	 * so a logged row does not show which round it belongs to.
	 */
	@Override
	public String toString() {
		return "DataItem{" +
				"reject = '" + reject + '\'' +
				",offer = '" + offer + '\'' +
				",hired = '" + hired + '\'' +
				",application = '" + application + '\'' +
				",examination = '" + examination + '\'' +
				",interview = '" + interview + '\'' +
				"}";
	}
}
