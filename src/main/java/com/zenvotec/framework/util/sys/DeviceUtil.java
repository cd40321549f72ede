/*
 * Reads device facts from Android system services and Build fields: display metrics, telephony
 * identifiers, a CPU-based emulator check and a hashed device ID. getDeviceUniqueID joins the
 * Build digit code, the Wi-Fi and Bluetooth MAC strings and the IMEI, then hashes the result with
 * MD5 into uppercase hex. The class holds no state, so every call queries again.
 */
package com.zenvotec.framework.util.sys;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 手机工具，可以把获取手机信息获取方法封装到这个类里面
 *
 */
public class DeviceUtil {
    /**
     * 获取屏幕信息
     * @param context
     * @return
     */
    public static DisplayMetrics screen(Context context){
        // Each call fills a new DisplayMetrics, so screenWidth, screenHeight and screenDensity
        // each make their own lookup.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    /**
     * 获取屏幕宽度
     * @param context
     * @return
     */
    public static int screenWidth(Context context){
        return screen(context).widthPixels;
    }

    /**
     * 获取屏幕密度
     * @param context
     * @return
     */
    public static float screenDensity(Context context){
        return screen(context).density;
    }


    /**
     * 获取屏幕高度
     * @param context
     * @return
     */
    public static int screenHeight(Context context){
        return screen(context).heightPixels;
    }


    /**
     * 获取可用屏幕高度  (去除底部虚拟按键的高度)
     * @param context
     * @return
     */
    public static int getAvailableScreenHeight(Activity context){
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }


    /**
     *  获取电话号码
     * @param cxt
     * @return
     */
    public static String phoneNumber(Context cxt){
        // These TelephonyManager reads can throw SecurityException when the app lacks the needed
        // permission; neither method catches it, while getDeviceUniqueID wraps its IMEI call in a
        // catch.
        TelephonyManager telephonyManager = (TelephonyManager) cxt.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.getLine1Number();
    }

    /**
     * 获得设备IMEI
     *
     * @param cxt
     * @return
     */
    public static String IMEI(Context cxt) {
        String imei = "";
        TelephonyManager telephonyManager = (TelephonyManager)cxt.getSystemService(Context.TELEPHONY_SERVICE);
        imei = telephonyManager.getDeviceId();
        return imei;
    }

    /**
     * 检查是否为模拟器：根据获取cpu信息
     * @return
     */
    public static boolean isEmulator() {
        boolean isEmulator = false;
        try {
            String line = "";
            String cpuinfo = "";
            StringBuffer sb = new StringBuffer();
            String cmd[] = {
                    "/system/bin/cat",
                    "/proc/cpuinfo"
            };

            // Reads /proc/cpuinfo through a cat process and joins its lines without separators,
            // then lowercases them. A vendor line containing 'Intel' becomes text containing
            // 'intel', giving true. An IOException leaves the result false.
            ProcessBuilder processBuilder = new ProcessBuilder(cmd);
            Process process = processBuilder.start();

            BufferedReader localBufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream(), "utf-8"));
            try {
                while ((line = localBufferedReader.readLine()) != null) {
                    sb.append(line);
                }
            } finally {
                localBufferedReader.close();
                process.destroy();
            }
            cpuinfo = sb.toString().toLowerCase();
            //检查cpuinfo是否包含amd | intel，从而是否模拟器
            isEmulator = cpuinfo.contains("intel") || cpuinfo.contains("amd");
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return isEmulator;
    }

    /**
     * 获得设备的唯一编号
     * @param context
     * @return
     */
    public static String getDeviceUniqueID(Context context){
        //针对Build信息
        String buildCode = getBuildUniqueID() + "-";
        //针对WLAN信息
        String wlanCode = getWLANMACAddress(context)+ "-";
        //针对蓝牙信息
        String blueToothCode = getBlueToothMACAddress() + "-";
        //针对IMEI信息(如果没有电话模块，则跳过)
        String IMEICode = "";

        try {
            String imeiTemp = IMEI(context);
            if(!TextUtils.isEmpty(imeiTemp)){
                // This part carries its own leading '-'; an empty IMEI or a failed lookup leaves
                // it out entirely.
                IMEICode += "-" + imeiTemp;
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // With every part present, this reads '99' plus 13 digits, '-', the WLAN label and MAC,
        // '-', the Bluetooth label and MAC, '--' and the IMEI; a failed MAC lookup leaves only its
        // '-'.
        String deviceInfoCode = buildCode + wlanCode + blueToothCode + IMEICode;

        //使用MD5重新进行组合
        MessageDigest mDigest = null;
        try {
            mDigest = java.security.MessageDigest.getInstance("MD5");
            mDigest.update(deviceInfoCode.getBytes());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        //MD5不可用时返回原始组合
        if (mDigest == null) {
            // Without MD5, the readable combined string is returned instead of a hash, so callers
            // may get either form.
            return deviceInfoCode;
        }
        byte[] buf = mDigest.digest();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < buf.length; i++) {
            int bufInt = buf[i] & 0xFF;
            // Pads single-digit values: byte 0x0A gives 10 and is appended as '0a', while byte -1
            // masks to 255 and gives 'ff'. The 16-byte digest yields 32 hex characters, uppercased
            // at the end.
            if (bufInt <= 0x0F) {
                sb.append("0");
            }
            sb.append(Integer.toHexString(bufInt));
        }

        return new StringBuilder(sb.toString().toUpperCase()).toString();
    }

    /**
     * 获得设备硬件标识
     * @return
     */
    public static String getBuildUniqueID(){
        // Builds '99' followed by one digit per Build field, each the field's length mod 10, for
        // 13 fields, which gives 15 characters; a 12-character BOARD contributes '2'. Devices
        // whose field lengths match get the same code.
        String code="99";

        //获取主板名
        code += (Build.BOARD.length() % 10);

        //获取厂商名
        code += (Build.BRAND.length() % 10);

        //获取CPU指令集
        code += (Build.CPU_ABI.length() % 10);

        //获取设备参数
        code += (Build.DEVICE.length() % 10);

        //获取显示屏参数
        code += (Build.DISPLAY.length() % 10);

        //获取编译主机名
        code += (Build.HOST.length() % 10);

        // 获取固件（firmware）版本
        code += (Build.ID.length() % 10);

        // 获取制造商
        code += (Build.MANUFACTURER.length() % 10);

        // 获取设备名称
        code += (Build.MODEL.length() % 10);

        //获取产品名
        code += (Build.PRODUCT.length() % 10);

        //获取描述Build的标签
        code += (Build.TAGS.length() % 10);

        //获取Build的类型
        code += (Build.TYPE.length() % 10);

        // get User
        code += (Build.USER.length() % 10);

        return code;
    }

    /**
     * 获得设备WLAN(Wifi) MAC地址
     * @param context
     * @return
     */
    public static String getWLANMACAddress(Context context) {
        try {
            // Returns the label text plus the MAC from the current connection info, or an empty
            // string if any step throws.
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            String macStr = wifi.getConnectionInfo().getMacAddress();

            return "WLAN-Mac地址:" + macStr;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * 获得设备蓝牙地址
     * @return
     */
    public static String getBlueToothMACAddress(){
        try {
            // getDefaultAdapter() returns null on devices without Bluetooth; the resulting
            // exception is caught and an empty string is returned.
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            String macStr = bluetoothAdapter.getAddress();

            return "蓝牙Mac地址:" + macStr;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }
}
