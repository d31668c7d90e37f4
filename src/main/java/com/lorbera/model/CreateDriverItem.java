/*
 * Plain data holder for a driver record sent with an action string and vendor ID. It carries the
 * driver name, dl_number, driver_number, date of birth, three image strings and the driver ID. The
 * constructor sets every value, the getters read them, and there are no setters.
 */
package com.lorbera.model;

public class CreateDriverItem {
	private String action;
	private int vendor_id;
	private String driver_name;
	private String dl_number;
	private String driver_number;
	/**
	 * Kept as a String, so its format is whatever the caller passes; nothing here parses or checks
	 * it.
	 */
	private String date_of_birth;
	private String driver_image;
	private String dl_image_front;
	private String dl_image_back;
	private int driver_id;

	/**
	 * Seven consecutive String parameters (driver_name through dl_image_back) mean swapped
	 * arguments compile without error; driver_id comes last.
	 */
	public CreateDriverItem(String action, int vendor_id, String driver_name, String dl_number,
							String driver_number, String date_of_birth, String driver_image,
							String dl_image_front, String dl_image_back, int driver_id) {
		this.action = action;
		this.vendor_id = vendor_id;
		this.driver_name = driver_name;
		this.dl_number = dl_number;
		this.driver_number = driver_number;
		this.date_of_birth = date_of_birth;
		this.driver_image = driver_image;
		this.dl_image_front = dl_image_front;
		this.dl_image_back = dl_image_back;
		this.driver_id = driver_id;
	}

	public String getAction() {
		return action;
	}

	public int getVendor_id() {
		return vendor_id;
	}

	public String getDriver_name() {
		return driver_name;
	}

	public String getDl_number() {
		return dl_number;
	}

	public String getDriver_number() {
		return driver_number;
	}

	public String getDate_of_birth() {
		return date_of_birth;
	}

	public String getDriver_image() {
		return driver_image;
	}

	public String getDl_image_front() {
		return dl_image_front;
	}

	public String getDl_image_back() {
		return dl_image_back;
	}

	public int getDriver_id() {
		return driver_id;
	}
}
