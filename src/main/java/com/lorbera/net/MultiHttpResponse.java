/*
 * Extends the basic reply with a batch-events status of type T1, a list of per-item critical-event
 * replies and a billing summary of type T2. ResponseHandler casts replies to it to read these
 * parts.
 */
package com.lorbera.net;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class MultiHttpResponse<T1, T2> extends HttpResponse {

    @SerializedName("ll_events_status")
    private T1 ll_events_status;
    @SerializedName("crit_events_status")
    private List<HttpResponse> crit_events_status;
    @SerializedName("billing_details")
    private T2 billing_Summary;

    public List<HttpResponse> getCrit_events_status() {
        return crit_events_status;
    }

    public T1 getLl_events_status() {
        return ll_events_status;
    }

    public T2 getBilling_Summary() {
        return billing_Summary;
    }
}
