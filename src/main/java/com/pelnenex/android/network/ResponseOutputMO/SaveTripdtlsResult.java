/*
 * Carries the server's view of one trip's progress through five stages in order: start, reach pick
 * point, way to delivery, reach delivery point and unload. Each stage has up to three values, a
 * date, a status and a button label, and every one arrives as a string. Gson fills them by the
 * exact keys in @SerializedName, and those keys mix underscores and casing unevenly. A field whose
 * key is missing or misspelt in the reply stays null, so callers must null-check it before reading
 * it. MsgStatus and StatusCode describe the outcome of the save call as a whole.
 */
package com.pelnenex.android.network.ResponseOutputMO;

import com.google.gson.annotations.SerializedName;

public class SaveTripdtlsResult {
    /**
     * MsgStatus and StatusCode report on the call itself, apart from the per-stage fields below.
     */
    @SerializedName("MsgStatus")
    private String MsgStatus;
    @SerializedName("StatusCode")
    private String StatusCode;
    /**
     * The Java names drop the underscores of the JSON keys; for example "ReachPick_date" fills
     * ReachPickDate. A rename must therefore change the annotation, not the field.
     */
    @SerializedName("ReachPick_date")
    private String ReachPickDate;
    @SerializedName("Start_date")
    private String StartDate;
    /**
     * The key spelling is "Reachdelivery_date", with a lowercase d, unlike the other stage keys.
     * Gson matches keys case-sensitively, so this exact spelling must be kept.
     */
    @SerializedName("Reachdelivery_date")
    private String ReachdeliveryDate;
    @SerializedName("Unload_date")
    private String UnloadDate;
    /**
     * Unlike every other key here, this one starts with a lowercase letter, and its field keeps
     * that lowercase form too.
     */
    @SerializedName("waytoDtm_date")
    private String waytoDtmDate;
    /**
     * These five status strings follow the same stage order as the dates above and the button
     * names below, so each stage is read from three keys that share one prefix.
     */
    @SerializedName("Start_Status")
    private String StartStatus;
    @SerializedName("ReachPickPoint_Status")
    private String ReachPickPointStatus;
    @SerializedName("WayToDelivery_Status")
    private String WayToDeliveryStatus;
    @SerializedName("ReachDeliveryPoint_Status")
    private String ReachDeliveryPointStatus;
    @SerializedName("Unload_Status")
    private String UnloadStatus;
    /**
     * The button labels are sent by the server as text. That lets the reply drive the caption
     * shown for each stage without any mapping on the device.
     */
    @SerializedName("Start_BtnName")
    private String StartBtnName;
    @SerializedName("ReachPickPoint_BtnName")
    private String ReachPickPointBtnName;
    @SerializedName("WayToDelivery_BtnName")
    private String WayToDeliveryBtnName;
    @SerializedName("ReachDeliveryPoint_BtnName")
    private String ReachDeliveryPointBtnName;
    @SerializedName("Unload_BtnName")
    private String UnloadBtnName;

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public String getReachPickDate() {
        return ReachPickDate;
    }

    public void setReachPickDate(String reachPickDate) {
        ReachPickDate = reachPickDate;
    }

    public String getWaytoDtmDate() {
        return waytoDtmDate;
    }

    public void setWaytoDtmDate(String waytoDtmDate) {
        this.waytoDtmDate = waytoDtmDate;
    }

    public String getReachdeliveryDate() {
        return ReachdeliveryDate;
    }

    public void setReachdeliveryDate(String reachdeliveryDate) {
        ReachdeliveryDate = reachdeliveryDate;
    }

    public String getUnloadDate() {
        return UnloadDate;
    }

    public void setUnloadDate(String unloadDate) {
        UnloadDate = unloadDate;
    }

    public String getStartStatus() {
        return StartStatus;
    }

    public void setStartStatus(String startStatus) {
        StartStatus = startStatus;
    }

    public String getReachPickPointStatus() {
        return ReachPickPointStatus;
    }

    public void setReachPickPointStatus(String reachPickPointStatus) {
        ReachPickPointStatus = reachPickPointStatus;
    }

    public String getWayToDeliveryStatus() {
        return WayToDeliveryStatus;
    }

    public void setWayToDeliveryStatus(String wayToDeliveryStatus) {
        WayToDeliveryStatus = wayToDeliveryStatus;
    }

    public String getReachDeliveryPointStatus() {
        return ReachDeliveryPointStatus;
    }

    public void setReachDeliveryPointStatus(String reachDeliveryPointStatus) {
        ReachDeliveryPointStatus = reachDeliveryPointStatus;
    }

    public String getUnloadStatus() {
        return UnloadStatus;
    }

    public void setUnloadStatus(String unloadStatus) {
        UnloadStatus = unloadStatus;
    }

    public String getStartBtnName() {
        return StartBtnName;
    }

    public void setStartBtnName(String startBtnName) {
        StartBtnName = startBtnName;
    }

    public String getReachPickPointBtnName() {
        return ReachPickPointBtnName;
    }

    public void setReachPickPointBtnName(String reachPickPointBtnName) {
        ReachPickPointBtnName = reachPickPointBtnName;
    }

    public String getWayToDeliveryBtnName() {
        return WayToDeliveryBtnName;
    }

    public void setWayToDeliveryBtnName(String wayToDeliveryBtnName) {
        WayToDeliveryBtnName = wayToDeliveryBtnName;
    }

    public String getReachDeliveryPointBtnName() {
        return ReachDeliveryPointBtnName;
    }

    public void setReachDeliveryPointBtnName(String reachDeliveryPointBtnName) {
        ReachDeliveryPointBtnName = reachDeliveryPointBtnName;
    }

    public String getUnloadBtnName() {
        return UnloadBtnName;
    }

    public void setUnloadBtnName(String unloadBtnName) {
        UnloadBtnName = unloadBtnName;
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
