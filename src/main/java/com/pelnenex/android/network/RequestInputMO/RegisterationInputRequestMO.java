/*
 * Carries the driver registration details in static String fields with static accessors: name,
 * mobile number, vehicle type, city, password, vehicle name, vehicle model id and location. All
 * instances and callers therefore read and write one shared set of values. Each setter only
 * assigns its field, with no checks, so null or empty strings are stored as given.
 */
package com.pelnenex.android.network.RequestInputMO;

import java.io.Serializable;

/**
 * Java serialization does not write static fields, so a serialized instance carries none of the
 * values below.
 */
public class RegisterationInputRequestMO implements Serializable{


    /**
     * A value set from one screen or request stays visible to every later reader until it is
     * overwritten.
     */
    public static String Firstname;
    public static String Mobileno;
    public static String VType;
    public static String City;
    /**
     * Separate from LoginInputRequestMO.Pwd; the two classes share no state.
     */
    public static String Pwd;
    public static String Vehiclename;
    public static String VehicleModelid;
    public static String Location;

    public static String getFirstname() {
        return Firstname;
    }

    public static void setFirstname(String firstname) {
        Firstname = firstname;
    }

    public static String getVType() {
        return VType;
    }

    public static void setVType(String vType) {
        VType = vType;
    }

    public static String getCity() {
        return City;
    }

    public static void setCity(String city) {
        City = city;
    }

    public static String getPwd() {
        return Pwd;
    }

    public static void setPwd(String pwd) {
        Pwd = pwd;
    }

    public static String getMobileno() {
        return Mobileno;
    }

    public static void setMobileno(String mobileno) {
        Mobileno = mobileno;
    }

    public static String getVehiclename() {
        return Vehiclename;
    }

    public static void setVehiclename(String vehiclename) {
        Vehiclename = vehiclename;
    }

    public static String getVehicleModelid() {
        return VehicleModelid;
    }

    public static void setVehicleModelid(String vehicleModelid) {
        VehicleModelid = vehicleModelid;
    }

    public static String getLocation() {
        return Location;
    }

    public static void setLocation(String location) {
        Location = location;
    }
}
