/*
 * Holds one trip record read from a server reply: the booking id, the pickup and delivery points
 * with their names, contacts and addresses, distance and fare, and a status block. Its core is
 * five trip stages (Start, ReachPickPoint, WayToDelivery, ReachDeliveryPoint, Unload), each
 * carried as a date, a status and a button name. Gson fills every field from its annotated key. No
 * field has an initializer, so any key the reply omits reads back as null. All values are Strings,
 * so dates and numbers need parsing by the caller.
 */
package com.pelnenex.android.network.ResponseOutputMO;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Every field is a String, so Java serialization of an instance works as is; a new field of a type
 * that isn't Serializable would make writing it throw NotSerializableException.
 */
public class SaveCurrentLocationResult implements Serializable {

    /**
     * Key case matters: this reply uses CRN_Id, whereas the invoice row reads CRN_ID. A reply
     * carrying CRN_ID here would leave getCRNId() returning null, because Gson matches names
     * exactly.
     */
    @SerializedName("CRN_Id")
    private String CRNId;

    @SerializedName("PickupPoint")
    private String PickupPoint;

    @SerializedName("DeliveryPoint")
    private String DeliveryPoint;

    /**
     * Each end has a name, contact person, mobile and email. The delivery-side keys start with
     * Deliver, not Delivery, and must stay spelled that way to be filled.
     */
    @SerializedName("PickupPointName")
    private String PickupPointName;

    @SerializedName("PickupContactPerson")
    private String PickupContactPerson;

    @SerializedName("PickupPersonEmail")
    private String PickupPersonEmail;

    /**
     * Distance and fare arrive as strings. A value of "7.2" must be parsed before use, and
     * Double.parseDouble throws on an empty or null string.
     */
    @SerializedName("TripDistance")
    private String TripDistance;

    @SerializedName("PickupDateTime")
    private String PickupDateTime;

    @SerializedName("Apxfare")
    private String Apxfare;

    @SerializedName("DeliveryPointName")
    private String DeliveryPointName;

    /**
     * These four status keys match those in ForgetPasswordResult, including the lower-case
     * strServiceRequested.
     */
    @SerializedName("StatusCode")
    private String StatusCode;

    @SerializedName("ErrorMessage")
    private String ErrorMessage;

    @SerializedName("strServiceRequested")
    private String strServiceRequested;

    @SerializedName("StatusMessage")
    private String StatusMessage;


    @SerializedName("PickupMobile")
    private String PickupMobile;

    @SerializedName("DeliverContactPerson")
    private String DeliverContactPerson;


    @SerializedName("DeliverMobileNo")
    private String DeliverMobileNo;


    @SerializedName("DeliverEmail")
    private String DeliverEmail;


    /**
     * The key is spelled PicupStatus; correcting the annotation's spelling would stop Gson from
     * filling this field from replies that use that spelling.
     */
    @SerializedName("PicupStatus")
    private String PicupStatus;

    /**
     * Response_Start, Response_End and Response_Count are separate keys; like every field here,
     * each stays null unless the reply includes it.
     */
    @SerializedName("Response_Start")
    private String ResponseStart;

    /**
     * Source_Address and Delivery_Address map their own keys, apart from PickupPoint and
     * DeliveryPoint above, and each may be null independently.
     */
    @SerializedName("Source_Address")
    private String SourceAddress;

    @SerializedName("Delivery_Address")
    private String DeliveryAddress;

    @SerializedName("Response_End")
    private String ResponseEnd;

    /**
     * LoadDistance is kept apart from TripDistance and, like it, is unparsed text.
     */
    @SerializedName("LoadDistance")
    private String LoadDistance;

    /**
     * Both parts arrive in one string, so callers split it themselves; its format is set by the
     * reply, not by this class.
     */
    @SerializedName("CurrentLatandLog")
    private String CurrentLatandLog;

    @SerializedName("Response_Count")
    private String ResponseCount;


    /**
     * Stage dates use one key per stage, named after the stage plus _Date. The Status and BtnName
     * groups below cover the same five stages in the same order, so a new stage needs three fields
     * and three matching keys.
     */
    @SerializedName("Start_Date")
    private String StartDate;

    @SerializedName("ReachPickPoint_Date")
    private String ReachPickPointDate;

    @SerializedName("WayToDelivery_Date")
    private String WayToDeliveryDate;

    @SerializedName("ReachDeliveryPoint_Date")
    private String ReachDeliveryPointDate;

    @SerializedName("Unload_Date")
    private String UnloadDate;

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
     * Button names arrive per stage from the reply; for example, the Unload label is read from
     * Unload_BtnName through getUnloadBtnName().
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



    /**
     * Getters return the stored references as they are, with no defaults, so a missing key shows
     * up here as null.
     */
    public String getCRNId() {
        return CRNId;
    }

    public void setCRNId(String CRNId) {
        this.CRNId = CRNId;
    }

    public String getPickupPoint() {
        return PickupPoint;
    }

    /**
     * This setter's parameter shares the field's name, so this. is required; without it the
     * parameter would be assigned to itself and the field left unchanged.
     */
    public void setPickupPoint(String PickupPoint) {
        this.PickupPoint = PickupPoint;
    }

    public String getDeliveryPoint() {
        return DeliveryPoint;
    }

    public void setDeliveryPoint(String DeliveryPoint) {
        this.DeliveryPoint = DeliveryPoint;
    }

    public String getPickupPointName() {
        return PickupPointName;
    }

    public void setPickupPointName(String PickupPointName) {
        this.PickupPointName = PickupPointName;
    }

    public String getPickupContactPerson() {
        return PickupContactPerson;
    }

    public void setPickupContactPerson(String PickupContactPerson) {
        this.PickupContactPerson = PickupContactPerson;
    }

    public String getPickupPersonEmail() {
        return PickupPersonEmail;
    }

    public void setPickupPersonEmail(String PickupPersonEmail) {
        this.PickupPersonEmail = PickupPersonEmail;
    }

    public String getTripDistance() {
        return TripDistance;
    }

    public void setTripDistance(String TripDistance) {
        this.TripDistance = TripDistance;
    }

    public String getPickupDateTime() {
        return PickupDateTime;
    }

    public void setPickupDateTime(String PickupDateTime) {
        this.PickupDateTime = PickupDateTime;
    }

    public String getApxfare() {
        return Apxfare;
    }

    public void setApxfare(String Apxfare) {
        this.Apxfare = Apxfare;
    }

    public String getDeliveryPointName() {
        return DeliveryPointName;
    }

    public void setDeliveryPointName(String DeliveryPointName) {
        this.DeliveryPointName = DeliveryPointName;
    }

    public String getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(String StatusCode) {
        this.StatusCode = StatusCode;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(String ErrorMessage) {
        this.ErrorMessage = ErrorMessage;
    }

    public String getStrServiceRequested() {
        return strServiceRequested;
    }

    public void setStrServiceRequested(String strServiceRequested) {
        this.strServiceRequested = strServiceRequested;
    }

    public String getStatusMessage() {
        return StatusMessage;
    }

    public void setStatusMessage(String StatusMessage) {
        this.StatusMessage = StatusMessage;
    }

    public String getPickupMobile() {
        return PickupMobile;
    }

    public void setPickupMobile(String PickupMobile) {
        this.PickupMobile = PickupMobile;
    }

    public String getDeliverContactPerson() {
        return DeliverContactPerson;
    }

    public void setDeliverContactPerson(String DeliverContactPerson) {
        this.DeliverContactPerson = DeliverContactPerson;
    }

    public String getDeliverMobileNo() {
        return DeliverMobileNo;
    }

    public void setDeliverMobileNo(String DeliverMobileNo) {
        this.DeliverMobileNo = DeliverMobileNo;
    }

    public String getDeliverEmail() {
        return DeliverEmail;
    }

    public void setDeliverEmail(String DeliverEmail) {
        this.DeliverEmail = DeliverEmail;
    }

    public String getPicupStatus() {
        return PicupStatus;
    }

    /**
     * From here on the parameters start lower case, so plain assignment reaches the field without
     * this.
     */
    public void setPicupStatus(String picupStatus) {
        PicupStatus = picupStatus;
    }

    public String getResponseStart() {
        return ResponseStart;
    }

    public void setResponseStart(String responseStart) {
        ResponseStart = responseStart;
    }

    public String getSourceAddress() {
        return SourceAddress;
    }

    public void setSourceAddress(String sourceAddress) {
        SourceAddress = sourceAddress;
    }

    public String getDeliveryAddress() {
        return DeliveryAddress;
    }

    public void setDeliveryAddress(String deliveryAddress) {
        DeliveryAddress = deliveryAddress;
    }

    public String getResponseEnd() {
        return ResponseEnd;
    }

    public void setResponseEnd(String responseEnd) {
        ResponseEnd = responseEnd;
    }

    public String getLoadDistance() {
        return LoadDistance;
    }

    public void setLoadDistance(String loadDistance) {
        LoadDistance = loadDistance;
    }

    public String getCurrentLatandLog() {
        return CurrentLatandLog;
    }

    public void setCurrentLatandLog(String currentLatandLog) {
        CurrentLatandLog = currentLatandLog;
    }

    public String getResponseCount() {
        return ResponseCount;
    }

    public void setResponseCount(String responseCount) {
        ResponseCount = responseCount;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public String getReachPickPointDate() {
        return ReachPickPointDate;
    }

    public void setReachPickPointDate(String reachPickPointDate) {
        ReachPickPointDate = reachPickPointDate;
    }

    public String getWayToDeliveryDate() {
        return WayToDeliveryDate;
    }

    public void setWayToDeliveryDate(String wayToDeliveryDate) {
        WayToDeliveryDate = wayToDeliveryDate;
    }

    public String getReachDeliveryPointDate() {
        return ReachDeliveryPointDate;
    }

    public void setReachDeliveryPointDate(String reachDeliveryPointDate) {
        ReachDeliveryPointDate = reachDeliveryPointDate;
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

    /**
     * Setting a stage status changes nothing else; the matching date and button name must be set
     * separately if they should change together.
     */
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
}
