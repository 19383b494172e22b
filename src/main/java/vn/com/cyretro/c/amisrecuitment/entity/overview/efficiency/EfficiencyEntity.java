/*
 * Holds one efficiency row as Gson reads it: a field ID with its text value, a total quantity and
 * how many of those were hired. No rate is computed from these numbers here.
 */
package vn.com.cyretro.c.amisrecuitment.entity.overview.efficiency;

import com.google.gson.annotations.SerializedName;

public class EfficiencyEntity {

	@SerializedName("Quantity")
	private int quantity;

	@SerializedName("Hired")
	private int hired;

	/**
	 * Stays null when the key is absent, while the int fields default to 0.
	 */
	@SerializedName("FieldValue")
	private String fieldValue;

	@SerializedName("FieldID")
	private int fieldID;

	/**
	 * @return fieldID
	 */
	public int getFieldID() {
		return fieldID;
	}

	/**
	 * @return fieldValue
	 */
	public String getFieldValue() {
		return fieldValue;
	}

	/**
	 * @return hired
	 */
	public int getHired() {
		return hired;
	}

	/**
	 * @return quantity
	 */
	public int getQuantity() {
		return quantity;
	}

	/**
	 * @param fieldID .
	 */
	public void setFieldID(int fieldID) {
		this.fieldID = fieldID;
	}

	/**
	 * @param fieldValue .
	 */
	public void setFieldValue(String fieldValue) {
		this.fieldValue = fieldValue;
	}

	/**
	 * @param hired .
	 */
	public void setHired(int hired) {
		this.hired = hired;
	}

	/**
	 * @param quantity .
	 */
	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	/**
	 * Lists every field, with the ID first and the text value last.
	 */
	@Override
	public String toString() {
		return
			"DataItem{" +
			"fieldID = '" + fieldID + '\'' +
			",hired = '" + hired + '\'' +
			",quantity = '" + quantity + '\'' +
			",fieldValue = '" + fieldValue + '\'' +
			"}";
		}
}
