/*
 * Holds the login request's action, username, password and device id in static fields, so every
 * instance and every caller shares one set of values. The getters and setters are static
 * pass-throughs to those fields, and a value stays until the next setter call overwrites it.
 */
package com.pelnenex.android.network.RequestInputMO;

public class LoginInputRequestMO {


    public static String Action;
    public static String Username;
    public static String Pwd;
    public static String Deivceid;

    public static  String getAction() {
        return Action;
    }

    public static void setAction(String action) {
        Action = action;
    }

    public static  String getUsername() {
        return Username;
    }

    public static void setUsername(String username) {
        Username = username;
    }

    public static  String getPwd() {
        return Pwd;
    }

    public static void setPwd(String pwd) {
        Pwd = pwd;
    }

    public static  String getDeivceid() {
        return Deivceid;
    }

    public static void setDeivceid(String deivceid) {
        Deivceid = deivceid;
    }
}
