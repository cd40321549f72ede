/*
 * Turns each Java call into a call on the page's RE script object. exec queues scripts until
 * onPageFinished and then runs them in call order. The page pushes its content through the
 * RichEditorBridge interface into html, while insertHtml also appends its fragment to html
 * directly. quote escapes every string argument into a script literal.
 */
package com.zenvotec.framework.component.widget.textview.richeditor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.List;

/**
 * A rich text editor: a WebView showing assets/rich_editor.html, driven through its RE script.
 * The page reports its content back on every change; the fragments inserted from here are also
 * appended on this side, so getHtml() holds them where no script runs.
 */
public class RichEditor extends WebView {
    /**
     * Written by the bridge, which runs off the UI thread, and read by getHtml; volatile makes
     * those writes visible to the reader.
     */
    private volatile String html = "";
    private boolean isReady;
    /**
     * Holds the scripts issued before the page finished loading, in call order.
     */
    private final List<String> pendingScripts = new ArrayList<>();

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void onChange(String content) {
                // Replaces html with whatever the page reports, overwriting anything insertHtml
                // appended since the last report.
                html = content;
            }
        }, "RichEditorBridge");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Scripts issued before the page was ready run now, in order.
                isReady = true;
                for (String script : pendingScripts) evaluateJavascript(script, null);
                pendingScripts.clear();
            }
        });
        // Loading starts here; every call made before onPageFinished lands in pendingScripts.
        loadUrl("file:///android_asset/rich_editor.html");
    }

    private void exec(String script) {
        if (isReady) evaluateJavascript(script, null);
        else pendingScripts.add(script);
    }

    private static String quote(String text) {
        // Wraps the text in single quotes for a script literal. Backslashes are escaped first, so
        // the escapes added for quotes and newlines are not doubled. E.g. it's becomes 'it\'s'.
        return "'" + text.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n") + "'";
    }

    private void command(String name, String value) {
        // E.g. command("bold", "") runs RE.cmd('bold','').
        exec("RE.cmd(" + quote(name) + "," + quote(value) + ")");
    }

    private void insertHtml(String fragment) {
        // The fragment is appended before the script runs, so getHtml includes it at once, until
        // the page's next report replaces the whole string.
        html += fragment;
        exec("RE.cmd('insertHTML'," + quote(fragment) + ")");
    }

    public String getHtml() {
        return html;
    }

    public void setPlaceholder(String placeholder) {
        exec("RE.setPlaceholder(" + quote(placeholder) + ")");
    }

    public void undo() { command("undo", ""); }

    public void redo() { command("redo", ""); }

    public void setBold() { command("bold", ""); }

    public void setItalic() { command("italic", ""); }

    public void setSubscript() { command("subscript", ""); }

    public void setSuperscript() { command("superscript", ""); }

    public void setStrikeThrough() { command("strikeThrough", ""); }

    public void setUnderline() { command("underline", ""); }

    /**
     * level goes into the tag as given, so 2 produces formatBlock with <h2>.
     */
    public void setHeading(int level) { command("formatBlock", "<h" + level + ">"); }

    public void setIndent() { command("indent", ""); }

    public void setOutdent() { command("outdent", ""); }

    public void setAlignLeft() { command("justifyLeft", ""); }

    public void setAlignCenter() { command("justifyCenter", ""); }

    public void setAlignRight() { command("justifyRight", ""); }

    public void setBlockquote() { command("formatBlock", "<blockquote>"); }

    public void setBullets() { command("insertUnorderedList", ""); }

    public void setNumbers() { command("insertOrderedList", ""); }

    public void insertTodo() {
        insertHtml("<input type=\"checkbox\"/>&nbsp;");
    }

    public void insertLink(String href, String title) {
        // Both values are HTML-escaped inside the fragment, and quote then escapes the whole
        // fragment for the script.
        insertHtml("<a href=\"" + TextUtils.htmlEncode(href) + "\">" + TextUtils.htmlEncode(title) + "</a>");
    }

    public void insertImage(String url, String alt) {
        insertHtml("<img src=\"" + TextUtils.htmlEncode(url) + "\" alt=\"" + TextUtils.htmlEncode(alt) + "\" style=\"max-width:100%\"/><br/>");
    }
}
