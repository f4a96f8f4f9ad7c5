/*
 * Builds runtime permission requests for Wi-Fi, location, storage and phone state. Each request
 * method skips permissions already granted, and skips whole groups the user marked as rejected
 * through MMKV flags. If nothing is left, it returns true without prompting; otherwise it calls
 * ActivityCompat.requestPermissions with its request code and returns false. The outcome arrives
 * later in the activity's onRequestPermissionsResult with that code. The mark methods set the
 * flags, and the matching is...Rejected methods read them with a default of false.
 */
package com.valmelor.android.wifimaster.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {
    /**
     * Used by both requestWifiPermissions and requestAllPermissions, so a result with this code
     * can come from either.
     */
    public static final int REQUEST_CODE_WIFI = 9;                //申请定位场的
    public static final int REQUEST_CODE_STORAGE = 10;     //申请读取,sdcard权限
    public static final int REQUEST_CODE_LOCATION = 11;     //申请读取wifi权限
    private static final String logTag="PerUtils";

    /**
     * Returns true at the first permission not granted; an empty array returns false.
     */
    public static boolean hasMissingPermission(Activity context, String[] permission) {
        for (String value : permission) {
            if (ContextCompat.checkSelfPermission(context, value) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }
    public static boolean requestStoragePermissions(Activity context){
        boolean allPer=true;
        List<String> perList=new ArrayList<>();
        // Once markWriteRejected has set its flag, neither storage permission is asked for again.
        if (!isWriteRejected() && isPermissionDenied(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            perList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            allPer=false;
        }
        if (!isWriteRejected() && isPermissionDenied(context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            perList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            allPer=false;
        }
        // True here also covers denied permissions that the user marked as rejected, since those
        // were never added to the list.
        if(perList.size()==0){
            return true;
        }
        // The request is asynchronous, so the false returned below reflects the state before the
        // dialog, not the user's answer.
        ActivityCompat.requestPermissions(context,perList.toArray(new String[perList.size()]), REQUEST_CODE_STORAGE);
        return allPer;
    }

    /**
     * Sets the flag that requestStoragePermissions and requestAllPermissions check; nothing here
     * clears it.
     */
    public static void markWriteRejected(){
        MMKV.defaultMMKV().encode("torejectwrite", true);
    }

    /**
     * All four permissions, including the two Wi-Fi state ones, are gated by the location-rejected
     * flag.
     */
    public static boolean requestWifiPermissions(Activity context) {
        boolean allPer=true;
        List<String> perList=new ArrayList<>();
        if (!isLocationRejected() && isPermissionDenied(context, Manifest.permission.ACCESS_WIFI_STATE)) {
            perList.add(Manifest.permission.ACCESS_WIFI_STATE);
            allPer=false;
        }

        if (!isLocationRejected() && isPermissionDenied(context, Manifest.permission.CHANGE_WIFI_STATE)) {
            perList.add(Manifest.permission.CHANGE_WIFI_STATE);
            allPer=false;
        }

        if (!isLocationRejected() && isPermissionDenied(context, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            perList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            allPer=false;
        }

        if (!isLocationRejected() && isPermissionDenied(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
            perList.add(Manifest.permission.ACCESS_FINE_LOCATION);
            allPer=false;
        }
        if(perList.size()==0){
            return true;
        }
        ActivityCompat.requestPermissions(context,perList.toArray(new String[perList.size()]), REQUEST_CODE_WIFI);
        return allPer;
    }

    /**
     * Stops requestAllPermissions from asking for READ_PHONE_STATE.
     */
    public static void markPhoneStateRejected() {
        MMKV.defaultMMKV().encode("isrejectphonestatus",true);
    }
    /**
     * Stops every Wi-Fi and location request in this class from prompting for those four
     * permissions.
     */
    public static void markLocationRejected() {
        MMKV.defaultMMKV().encode("isrejectlocation", true);
    }

    /**
     * Same list as requestWifiPermissions but sent with REQUEST_CODE_LOCATION, so the result
     * handler can tell the two apart.
     */
    public static boolean requestWifiLocationPermissions(Activity context) {
        boolean allPer=true;
        List<String> perList=new ArrayList<>();
        if (!isLocationRejected() && isPermissionDenied(context, Manifest.permission.ACCESS_WIFI_STATE)) {
            perList.add(Manifest.permission.ACCESS_WIFI_STATE);
            allPer=false;
        }

        if (!isLocationRejected() && isPermissionDenied(context, Manifest.permission.CHANGE_WIFI_STATE)) {
            perList.add(Manifest.permission.CHANGE_WIFI_STATE);
            allPer=false;
        }

        if (!isLocationRejected() && isPermissionDenied(context, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            perList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            allPer=false;
        }

        if (!isLocationRejected() && isPermissionDenied(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
            perList.add(Manifest.permission.ACCESS_FINE_LOCATION);
            allPer=false;
        }
        if(perList.size()==0){
            return true;
        }
        ActivityCompat.requestPermissions(context, perList.toArray(new String[perList.size()]), REQUEST_CODE_LOCATION);
        return allPer;
    }
    public static boolean isLocationRejected(){
        return MMKV.defaultMMKV().decodeBool("isrejectlocation", false);
    }

    /**
     * Checks only the coarse location grant, without consulting the rejected flag.
     */
    public static boolean isCoarseLocationDenied(Activity context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isPermissionDenied(Activity context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Checks only the write grant; READ_EXTERNAL_STORAGE is not considered.
     */
    public static boolean isStorageDenied(Activity context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks in one dialog for the union of the Wi-Fi, location and storage lists, plus
     * READ_PHONE_STATE on older releases, with each group gated by its own rejected flag.
     */
    public static boolean requestAllPermissions(Activity context) {
        boolean allPer=true;
        List<String> perList=new ArrayList<>();
        if (!isLocationRejected() && isPermissionDenied(context,Manifest.permission.ACCESS_WIFI_STATE)) {
            perList.add(Manifest.permission.ACCESS_WIFI_STATE);
            allPer=false;
        }

        if (!isLocationRejected() && isPermissionDenied(context,Manifest.permission.CHANGE_WIFI_STATE)) {
            perList.add(Manifest.permission.CHANGE_WIFI_STATE);
            allPer=false;
        }

        if (!isLocationRejected() && isPermissionDenied(context,Manifest.permission.ACCESS_COARSE_LOCATION)) {
            perList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            allPer=false;
        }

        if (!isLocationRejected() && isPermissionDenied(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
            perList.add(Manifest.permission.ACCESS_FINE_LOCATION);
            allPer=false;
        }
        if (!isWriteRejected() && isPermissionDenied(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            perList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            allPer=false;
        }
        if (!isWriteRejected() && isPermissionDenied(context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            perList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            allPer=false;
        }
        // READ_PHONE_STATE is asked for only below API 29 (Android 10).
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q){
            if (!isPhoneStateRejected() && isPermissionDenied(context, Manifest.permission.READ_PHONE_STATE)) {
                perList.add(Manifest.permission.READ_PHONE_STATE);
                allPer=false;
            }
        }
        if(perList.size()==0){
            return true;
        }
        // Uses REQUEST_CODE_WIFI, the same code as requestWifiPermissions.
        ActivityCompat.requestPermissions(context,perList.toArray(new String[perList.size()]), REQUEST_CODE_WIFI);
        return allPer;
    }
    public static boolean isPhoneStateRejected() {
        return MMKV.defaultMMKV().decodeBool("isrejectphonestatus", false);
    }

    public static boolean isWriteRejected(){
        return MMKV.defaultMMKV().decodeBool("torejectwrite", false);
    }
}
