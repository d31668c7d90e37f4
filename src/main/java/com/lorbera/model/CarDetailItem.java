/*
 * Plain data holder for a vendor's car record. The constructor stores an action string, the
 * vendor, car type and car IDs, the car number and make, two rc_ image strings and four car image
 * strings. The class has no setters, so the getters return the values exactly as they were passed
 * in. The constructor also writes every argument to the Android debug log under the tag "TAG".
 */
package com.lorbera.model;

import android.util.Log;

public class CarDetailItem {
	private String action;
	private int vendor_id;
	private int car_type;
	private String car_number;
	private String car_make;
	private String rc_image_front;
	private String rc_image_back;
	private String car_image_front;
	private String car_image_back;
	private String car_image_right;
	private String car_image_left;
	private int car_id;

	/**
	 * Eight of the parameters are consecutive Strings, so swapping two of them still compiles.
	 * car_id comes last, after the four car image strings.
	 */
	public CarDetailItem(String action, int vendor_id, int car_type, String car_number,
						 String car_make, String rc_image_front, String rc_image_back,
						 String car_image_front, String car_image_back,
						 String car_image_right, String car_image_left, int car_id) {
		this.action = action;
		this.vendor_id = vendor_id;
		this.car_type = car_type;
		this.car_number = car_number;
		this.car_make = car_make;
		this.rc_image_front = rc_image_front;
		this.rc_image_back = rc_image_back;
		this.car_image_front = car_image_front;
		this.car_image_back = car_image_back;
		this.car_image_right = car_image_right;
		this.car_image_left = car_image_left;
		this.car_id = car_id;

		// Writes one debug line per argument, twelve per construction, and logs the image strings
		// in full.
		Log.d("TAG", "chck CarDetailItem params action : "+action);
		Log.d("TAG", "chck CarDetailItem params vendor_id : "+vendor_id);
		Log.d("TAG", "chck CarDetailItem params car_type : "+car_type);
		Log.d("TAG", "chck CarDetailItem params car_number : "+car_number);
		Log.d("TAG", "chck CarDetailItem params car_make : "+car_make);
		Log.d("TAG", "chck CarDetailItem params rc_image_front : "+rc_image_front);
		Log.d("TAG", "chck CarDetailItem params rc_image_back : "+rc_image_back);
		Log.d("TAG", "chck CarDetailItem params car_image_front : "+car_image_front);
		Log.d("TAG", "chck CarDetailItem params car_image_back : "+car_image_back);
		Log.d("TAG", "chck CarDetailItem params car_image_right : "+car_image_right);
		Log.d("TAG", "chck CarDetailItem params car_image_left : "+car_image_left);
		Log.d("TAG", "chck CarDetailItem params car_id : "+car_id);
	}

	public String getAction() {
		return action;
	}

	public int getVendor_id() {
		return vendor_id;
	}

	public int getCar_type() {
		return car_type;
	}

	public String getCar_number() {
		return car_number;
	}

	public String getCar_make() {
		return car_make;
	}

	/**
	 * The getter is spelled getRc_img_front while its field is rc_image_front and the back getter
	 * is getRc_image_back; callers must use this exact spelling.
	 */
	public String getRc_img_front() {
		return rc_image_front;
	}

	public String getRc_image_back() {
		return rc_image_back;
	}

	public String getCar_image_front() {
		return car_image_front;
	}

	public String getCar_image_back() {
		return car_image_back;
	}

	public String getCar_image_right() {
		return car_image_right;
	}

	public String getCar_image_left() {
		return car_image_left;
	}

	public int getCar_id() {
		return car_id;
	}
}
