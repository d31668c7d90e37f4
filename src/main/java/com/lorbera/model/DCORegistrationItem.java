/*
 * Request holder that pairs an action string with a VendorDetailsItem; both are set once in the
 * constructor and exposed through getters.
 */
package com.lorbera.model;

public class DCORegistrationItem {
	private String action;
	private VendorDetailsItem vendor_details;

	public DCORegistrationItem(String action, VendorDetailsItem vendor_details) {
		this.action = action;
		this.vendor_details = vendor_details;
	}

	public String getAction() {
		return action;
	}

	public VendorDetailsItem getVendor_details() {
		return vendor_details;
	}
}
