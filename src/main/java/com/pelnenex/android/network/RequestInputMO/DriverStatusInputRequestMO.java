/*
 * Declares no fields or methods, so its instances carry no data.
 */
package com.pelnenex.android.network.RequestInputMO;

public class DriverStatusInputRequestMO {
}
