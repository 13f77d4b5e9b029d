/*
 * Picks a device category from the phone serial number: a serial starting with LZT or ZCDC, or any
 * exception while reading it, maps to Xicang, and every other serial maps to Energy, which is
 * logged before returning.
 */
package com.fenritec.partner.utils;

import android.util.Log;

import com.blankj.utilcode.util.PhoneUtils;

public class DeviceUtil {

        public static DeviceType getDeviceType() {
        DeviceType deviceType ;
        try {
            if (PhoneUtils.getSerial().startsWith("LZT") ||PhoneUtils.getSerial().startsWith("ZCDC")){
                //序列号前缀为 LZT 或 ZCDC 的设备
                deviceType = DeviceType.Xicang;
            }else {
                //能源
                deviceType = DeviceType.Energy;
            }
        }catch (Exception e){
            return DeviceType.Xicang;
        }
        Log.d("DeviceType", "getDeviceType: " + deviceType );
        return deviceType;
    }

    public enum DeviceType{
        Energy,Xicang
    }
}
