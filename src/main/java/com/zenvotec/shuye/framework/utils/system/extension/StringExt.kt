/*
 * String extensions that reshape server text for display, and each of them accepts a null
 * receiver. Timestamps shaped like yyyy-MM-ddTHH:mm:ss, with up to three fraction digits, become
 * plain or relative times. Comma- or bar-separated image URLs become img tags, and HTML becomes
 * plain text plus the image URLs it holds. The HTML helpers use Jsoup to pick img elements whose
 * src starts with http.
 */
package com.zenvotec.shuye.framework.utils.system.extension

import android.text.TextUtils
import com.zenvotec.shuye.data.extra.entity.HtmlInfoEntity
import com.zenvotec.shuye.framework.utils.system.datetime.RelativeDateFormat
import java.util.regex.Pattern
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.select.Elements

// 转化成相对时间
fun String?.toRelativeTime(): String? {
    val regex = Regex("\\d{4}-\\d{2}-\\d{2}T\\d{2}:\\d{2}:\\d{2}(\\.\\d{1,3})?")
    if(this!= null && matches(regex)){
        // The T becomes a space and the fraction is dropped, so the text RelativeDateFormat.format
        // receives ends with the seconds.
        val date = this.replace("T", " ").replace(Regex("\\.\\d{1,3}"), "")
        return RelativeDateFormat.format(date)
    }
    // Unmatched text comes back unchanged, and null becomes an empty string.
    return this ?: ""
}

// 转化成标准时间
fun String?.toNormalTime(): String? {
    val regex = Regex("\\d{4}-\\d{2}-\\d{2}T\\d{2}:\\d{2}:\\d{2}(\\.\\d{1,3})?")
    return if(this!= null && this.matches(regex))
        this.replace("T", " ").replace(Regex("\\.\\d{1,3}"), "")
    else
        this
}

/**
 * 将 | 或 , 拼接的地址转化成网页可识别的地址
 */
fun String?.toImageTagHtml(): String? {
    // The whole string must consist of http or https URLs, each optionally followed by one comma
    // or bar. For example, two such URLs yield two img tags, each preceded by <br/>.
    if(this != null && matches(Regex("((http[s]?://[^,\\|]+)[,\\|]?)+"))){
        val matches = Pattern.compile("(http[s]?://[^,\\|]+)").matcher(this)
        val sb = StringBuilder()
        while(matches.find()){
            sb.append("<br/><img src=\"${matches.group()}\" style=\"width: 100%; margin-top: 8px;\" />")
        }
        return sb.toString()
    }
    return  this ?: ""
}

// 去掉html标签
fun String?.replaceHtmlTags(): HtmlInfoEntity {
    // 去除html标签
    return if (TextUtils.isEmpty(this) || !Pattern.compile("<[.[^>]]*>").matcher(this).find()) {
        HtmlInfoEntity(this, null)
    } else {
        val urls = mutableListOf<String>()
        val doc: Document = Jsoup.parse(this)
        val elements: Elements = doc.select("img[src^=\"http\"]")
        elements.forEach { element ->
            val url = element.attr("src")?.trim()
            if (!TextUtils.isEmpty(url) && url != null && url.toLowerCase().startsWith("http"))
                urls.add(url)
        }
        // Img tags become the 图片 marker first. All other tags, whitespace, &nbsp; runs and CRLF
        // are then removed.
        this!!.replace("<img[.[^>]]*>".toRegex(), "[图片]")
                .replace("(<[.[^>]]*>|\\s+|(&nbsp;)+|(\r\n)+)".toRegex(), "")
                .run {
                    HtmlInfoEntity(this, urls)
                }
    }
}

// 获取 html 第一张图片的 url
fun String?.getHtmlFirstImageUrl(): String? {
    return if (TextUtils.isEmpty(this) || !Pattern.compile("<img[.[^>]]*>").matcher(this).find()) {
        ""
    } else {
        val doc: Document = Jsoup.parse(this)
        val elements: Elements = doc.select("img[src^=\"http\"]")
        elements.forEach { element ->
            val url = element.attr("src")?.trim()
            // Returns the first http(s) src in document order. An empty string is returned when
            // there is none.
            if (!TextUtils.isEmpty(url) && url != null && url.matches(Regex("http[s]?://.*"))) return url
        }
        ""
    }
}
