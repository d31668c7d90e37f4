/*
 * Value object holding a vendor's registration details. These are savsmsphoneno, savcitylist,
 * savprovidername, savvendoremail, savbranchaddress, savpannumber, name_on_pancard, savgstnumber,
 * aadhaar_no, savmulticityvendor, savvendorbilltype, source_registration, deposit and a numeric
 * vendor_id. The constructor stores every argument and then writes a debug log line for each one
 * under the tag "TAG". Getters return the stored values unchanged. There are no setters, so an
 * instance cannot change once built.
 */
package com.lorbera.model;

import android.util.Log;

public class VendorDetailsItem {

    private String savsmsphoneno;
    private String savcitylist;
    private String savprovidername;
    private String savvendoremail;
    private String savbranchaddress;
    private String savpannumber;
    private String name_on_pancard;
    private String savgstnumber;
    private String aadhaar_no;
    private String savmulticityvendor;
    private String savvendorbilltype;
    private String source_registration;
    private String deposit;
    /**
     * The only non-String field, so the log line prints it as a plain number even when it is 0.
     */
    private int vendor_id;

    /**
     * Thirteen String arguments are followed by the int vendor_id, all matched by position.
     * Swapping two String arguments still compiles but puts the values in the wrong fields.
     */
    public VendorDetailsItem(String savsmsphoneno, String savcitylist, String savprovidername,
                             String savvendoremail, String savbranchaddress, String savpannumber,
                             String name_on_pancard, String savgstnumber, String aadhaar_no,
                             String savmulticityvendor, String savvendorbilltype, String source_registration,
                             String deposit, int vendor_id) {
        this.savsmsphoneno = savsmsphoneno;
        this.savcitylist = savcitylist;
        this.savprovidername = savprovidername;
        this.savvendoremail = savvendoremail;
        this.savbranchaddress = savbranchaddress;
        this.savpannumber = savpannumber;
        this.name_on_pancard = name_on_pancard;
        this.savgstnumber = savgstnumber;
        this.aadhaar_no = aadhaar_no;
        this.savmulticityvendor = savmulticityvendor;
        this.savvendorbilltype = savvendorbilltype;
        this.source_registration = source_registration;
        this.deposit = deposit;
        this.vendor_id = vendor_id;

        // For savsmsphoneno, savvendoremail, savbranchaddress, savpannumber, name_on_pancard,
        // savgstnumber and aadhaar_no, only presence is logged, as "[set]" or "null". An empty
        // string therefore still logs "[set]".
        Log.d("TAG", "chck createDCO params savsmsphoneno : " + (savsmsphoneno != null ? "[set]" : "null"));
        // For savcitylist, savprovidername, savmulticityvendor, savvendorbilltype,
        // source_registration, deposit and vendor_id, the actual value is logged. A null String
        // prints as "null".
        Log.d("TAG", "chck createDCO params savcitylist : " + savcitylist);
        Log.d("TAG", "chck createDCO params savprovidername : " + savprovidername);
        Log.d("TAG", "chck createDCO params savvendoremail : " + (savvendoremail != null ? "[set]" : "null"));
        Log.d("TAG", "chck createDCO params savbranchaddress : " + (savbranchaddress != null ? "[set]" : "null"));
        Log.d("TAG", "chck createDCO params savpannumber : " + (savpannumber != null ? "[set]" : "null"));
        Log.d("TAG", "chck createDCO params name_on_pancard : " + (name_on_pancard != null ? "[set]" : "null"));
        Log.d("TAG", "chck createDCO params savgstnumber : " + (savgstnumber != null ? "[set]" : "null"));
        Log.d("TAG", "chck createDCO params aadhaar_no : " + (aadhaar_no != null ? "[set]" : "null"));
        Log.d("TAG", "chck createDCO params savmulticityvendor : " + savmulticityvendor);
        Log.d("TAG", "chck createDCO params savvendorbilltype : " + savvendorbilltype);
        Log.d("TAG", "chck createDCO params source_registration : " + source_registration);
        Log.d("TAG", "chck createDCO params deposit : " + deposit);
        Log.d("TAG", "chck createDCO params vendor_id : " + vendor_id);
    }

    public String getSavsmsphoneno() {
        return savsmsphoneno;
    }

    public String getSavcitylist() {
        return savcitylist;
    }

    public String getSavprovidername() {
        return savprovidername;
    }

    public String getSavvendoremail() {
        return savvendoremail;
    }

    public String getSavbranchaddress() {
        return savbranchaddress;
    }

    public String getSavpannumber() {
        return savpannumber;
    }

    public String getName_on_pancard() {
        return name_on_pancard;
    }

    public String getSavgstnumber() {
        return savgstnumber;
    }

    public String getAadhaar_no() {
        return aadhaar_no;
    }

    public String getSavmulticityvendor() {
        return savmulticityvendor;
    }

    public String getSavvendorbilltype() {
        return savvendorbilltype;
    }

    public String getSource_registration() {
        return source_registration;
    }

    public String getDeposit() {
        return deposit;
    }

    public int getVendor_id() {
        return vendor_id;
    }
}
