/*
 * Holds one invoice row for a booking: route end points, distance, amount, other charges, hours,
 * waiting at each end, an invoice id and a status pair. Gson fills each field from the key in its
 * annotation rather than from the field name. Every value stays a String, so any arithmetic on the
 * totals needs parsing first.
 */
package com.pelnenex.android.network.ResponseOutputMO;

import com.google.gson.annotations.SerializedName;

public class GetBookingInvoiceResult {

    /**
     * The JSON key is CRN_ID while the field is CRNID. Renaming the field is harmless, but editing
     * the annotation breaks the mapping and leaves the value null.
     */
    @SerializedName("CRN_ID")
    private String CRNID;

    @SerializedName("PickupPoint")
    private String PickupPoint;

    @SerializedName("DeliveryPoint")
    private String DeliveryPoint;

    /**
     * Kept as text: a reply value of "12.5" comes back from getTotalKm as the string "12.5", and
     * Double.parseDouble is needed before it can be added to anything.
     */
    @SerializedName("TotalKm")
    private String TotalKm;

    @SerializedName("TotalAmt")
    private String TotalAmt;

    @SerializedName("Tot_Others")
    private String TotOthers;

    @SerializedName("Total_Hrs")
    private String TotalHrs;

    @SerializedName("PickupWaiting")
    private String PickupWaiting;

    @SerializedName("DeliveryWaiting")
    private String DeliveryWaiting;

    @SerializedName("Invid")
    private String Invid;


    @SerializedName("MsgStatus")
    private String MsgStatus;


    @SerializedName("StatusCode")
    private String StatusCode;

    public String getCRNID() {
        return CRNID;
    }

    /**
     * The parameter shares the field's name, so this. is required here; the other setters skip it
     * because their parameters start lower case.
     */
    public void setCRNID(String CRNID) {
        this.CRNID = CRNID;
    }

    public String getPickupPoint() {
        return PickupPoint;
    }

    public void setPickupPoint(String pickupPoint) {
        PickupPoint = pickupPoint;
    }

    public String getDeliveryPoint() {
        return DeliveryPoint;
    }

    public void setDeliveryPoint(String deliveryPoint) {
        DeliveryPoint = deliveryPoint;
    }

    public String getTotalKm() {
        return TotalKm;
    }

    public void setTotalKm(String totalKm) {
        TotalKm = totalKm;
    }

    public String getTotalAmt() {
        return TotalAmt;
    }

    public void setTotalAmt(String totalAmt) {
        TotalAmt = totalAmt;
    }

    public String getTotOthers() {
        return TotOthers;
    }

    public void setTotOthers(String totOthers) {
        TotOthers = totOthers;
    }

    public String getTotalHrs() {
        return TotalHrs;
    }

    public void setTotalHrs(String totalHrs) {
        TotalHrs = totalHrs;
    }

    public String getPickupWaiting() {
        return PickupWaiting;
    }

    public void setPickupWaiting(String pickupWaiting) {
        PickupWaiting = pickupWaiting;
    }

    public String getDeliveryWaiting() {
        return DeliveryWaiting;
    }

    public void setDeliveryWaiting(String deliveryWaiting) {
        DeliveryWaiting = deliveryWaiting;
    }

    public String getInvid() {
        return Invid;
    }

    public void setInvid(String invid) {
        Invid = invid;
    }

    public String getMsgStatus() {
        return MsgStatus;
    }

    public void setMsgStatus(String msgStatus) {
        MsgStatus = msgStatus;
    }

    public String getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(String statusCode) {
        StatusCode = statusCode;
    }
}
