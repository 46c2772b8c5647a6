/*
 * Static holder for the app key and Android device id that initialize sets.
 */
package com.sdk.gameadzone;

class DataAccess {
    static String UniqueKey;
    static String DeviceId;
}
