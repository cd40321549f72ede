/*
 * Wraps URLEncoder and URLDecoder with a named charset, turning any exception into a null result.
 */
package com.zenvotec.framework.util.io.network;

import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * URL编码解码工具
 *
 */
public class URLCodingUtil {

    //URL参数编码
    public static String encode(String paramsValue, String charset) {
        String reVal = null;

        try {
            // Uses form encoding, so a space becomes '+'; an unknown charset name returns null.
            reVal = URLEncoder.encode(paramsValue, charset);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return reVal;
    }

    //URL参数解码
    public static String decode(String paramsValue, String charset) {
        String reVal = null;

        try {
            reVal = URLDecoder.decode(paramsValue, charset);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return reVal;
    }

}
