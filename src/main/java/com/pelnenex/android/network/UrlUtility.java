package com.pelnenex.android.network;

/**
 * Every URL below is built once, when the class loads, from the BASE_URL value at that moment.
 */
public class UrlUtility {

    /**
     * The system property "driverapp.base.url" overrides it. Reassigning this at runtime does not
     * update the derived constants below.
     */
    public static String BASE_URL = System.getProperty("driverapp.base.url", "https://service.driverapp.example/Driver.svc");

    /**
     * Same path as the checkLoginDetails endpoint in RestApi.
     */
    public static String LOGIN = BASE_URL +"/CheckLogin/";

    /** Save Driver Details **/
    public static String SAVE_DRIVER_DETAILS = BASE_URL +"/SaveDriverDtls/";

    /**     Forget Password **/
    public static String FORGET_PASSWORD = BASE_URL +"/Forgetpassword/";

    /** Driver Status Details **/
    public static String DRIVER_DUTY_ONOFF = BASE_URL +"/DriverStatusdtls/";

    /** Save Current Location **/
    public static String SAVECURRENTLOCATION = BASE_URL +"/SaveCurrentLocation/";

    /** Save Confirmed Trip  **/
    public static String Save_Confirmed_Trip = BASE_URL +"/SaveConfirmedTrip/";

    /** Save Trip Details  **/
    public static String Save_Trip_dtls = BASE_URL +"/SaveTripdtls/";

    /** Get Booking Invoice  **/
    public static String Get_Booking_Invoice = BASE_URL +"/GetBookingInvoice/";

    /** Save Driver Rating  **/
    public static String Save_Driver_Rating = BASE_URL +"/SaveDriverRating/";

    /**
     * Ends in "UserId=", so callers append the user id directly.
     */
    public static String DRIVER_REPORT_URL = "https://driverapp.example/Driver_Reports.aspx?UserId=";

}
