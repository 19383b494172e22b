/*
 * Holds one recruitment-channel row as Gson reads it: an ordinal, the channel's ID and name, a
 * quantity, and a rate kept as text. It also carries a display colour that has no annotation and
 * starts as an Android colour resource.
 */
package vn.com.cyretro.c.amisrecuitment.entity.overview.reportchanel;

import com.google.gson.annotations.SerializedName;

import vn.com.cyretro.c.amisrecuitment.R;

public class ChannelEntity {

	@SerializedName("Rate")
	private String rate;

	@SerializedName("STT")
	private int sTT;

	@SerializedName("Quantity")
	private int quantity;

	@SerializedName("RecruitmentChannelID")
	private int recruitmentChannelID;

	@SerializedName("ChannelName")
	private String channelName;

	/**
	 * Holds an R resource ID, not a colour value, so it has to go through the Android resources
	 * before it can be drawn. Gson builds the object through the implicit no-arg constructor, so
	 * this default survives parsing. The one exception is a JSON "color" key, which Gson maps by
	 * field name.
	 */
	private int color = R.color.candidate_resource_other;

	/**
	 * @return channelName
	 */
	public String getChannelName() {
		return channelName;
	}

	/**
	 * @return color
	 */
	public int getColor() {
		return color;
	}

	/**
	 * @return quantity
	 */
	public int getQuantity() {
		return quantity;
	}

	/**
	 * @return rate
	 */
	public String getRate() {
		return rate;
	}

	/**
	 * @return recruitmentChannelID
	 */
	public int getRecruitmentChannelID() {
		return recruitmentChannelID;
	}

	/**
	 * @return STT
	 */
	public int getSTT() {
		// getSTT/getsTT and setSTT/setsTT read and write the same sTT field, so either pair can be
		// used.
		return sTT;
	}

	/**
	 * @return STT
	 */
	public int getsTT() {
		return sTT;
	}

	/**
	 * @param channelName .
	 */
	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	/**
	 * @param color .
	 */
	public void setColor(int color) {
		this.color = color;
	}

	/**
	 * @param quantity .
	 */
	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	/**
	 * @param rate .
	 */
	public void setRate(String rate) {
		this.rate = rate;
	}

	/**
	 * @param recruitmentChannelID .
	 */
	public void setRecruitmentChannelID(int recruitmentChannelID) {
		this.recruitmentChannelID = recruitmentChannelID;
	}

	/**
	 * @param sTT .
	 */
	public void setSTT(int sTT) {
		this.sTT = sTT;
	}

	/**
	 * @param sTT .
	 */
	public void setsTT(int sTT) {
		this.sTT = sTT;
	}

	/**
	 * The color field is not printed.
	 */
	@Override
	public String toString() {
		return "DataItem{" +
				"sTT = '" + sTT + '\'' +
				",channelName = '" + channelName + '\'' +
				",rate = '" + rate + '\'' +
				",recruitmentChannelID = '" + recruitmentChannelID + '\'' +
				",quantity = '" + quantity + '\'' +
				"}";
	}
}
