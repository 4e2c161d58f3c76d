package e.j.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the JS bridge library's WebView (obfuscated e.j.a.a.e_2). The page sees
 * window.WebViewJavascriptBridge with callHandler(name, data, callback) and registerHandler(name,
 * fn); native code registers handlers with a(name, handler) and calls the page's handlers with
 * a(name, data, callback). Messages pass through a JavaScript interface and evaluateJavascript;
 * calls made before the first page has loaded wait until it has.
 */
public class e_2 extends WebView {

    private static final String JS =
            "(function(){if(window.WebViewJavascriptBridge)return;var n=window.OlaaBridgeNative,h={},c={},s=0;"
            + "window.WebViewJavascriptBridge={"
            + "registerHandler:function(name,fn){h[name]=fn;},"
            + "callHandler:function(name,data,cb){var id='';if(cb){id='js_'+(++s);c[id]=cb;}"
            + "n.send(name,data==null?null:String(data),id);},"
            + "_reply:function(id,data){var cb=c[id];delete c[id];if(cb)cb(data);},"
            + "_receive:function(name,data,id){var fn=h[name];if(!fn){n.reply(id,null);return;}"
            + "fn(data,function(r){n.reply(id,r==null?null:String(r));});}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "document.dispatchEvent(e);})();";

    private final Map<String, a_2> handlers = new HashMap<>();
    private final Map<String, g_2> replies = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private List<String> pending = new ArrayList<>();
    private int nextId;

    public e_2(Context context) {
        super(context);
        init();
    }

    public e_2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public e_2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Port(), "OlaaBridgeNative");
        setWebViewClient(new BridgeClient());
    }

    /** registers a native handler the page calls by name */
    public void a(String name, a_2 handler) {
        if (name != null && handler != null) {
            handlers.put(name, handler);
        }
    }

    /** calls the page's handler of that name; callback gets its answer */
    public void a(String name, String data, g_2 callback) {
        String id = "";
        if (callback != null) {
            id = "native_" + (++nextId);
            replies.put(id, callback);
        }
        run("WebViewJavascriptBridge._receive(" + JSONObject.quote(name) + "," + quote(data) + ","
                + JSONObject.quote(id) + ")");
    }

    /** a message from the page to the handler of that name; returns whether one took it */
    boolean receive(String name, String data, final String callbackId) {
        a_2 handler = handlers.get(name);
        if (handler == null) {
            return false;
        }
        handler.a(data, new g_2() {
            @Override
            public void a(String reply) {
                if (callbackId != null && !callbackId.isEmpty()) {
                    run("WebViewJavascriptBridge._reply(" + JSONObject.quote(callbackId) + "," + quote(reply) + ")");
                }
            }
        });
        return true;
    }

    /** the page's answer to a call made with a(name, data, callback) */
    void reply(String callbackId, String data) {
        g_2 callback = replies.remove(callbackId);
        if (callback != null) {
            callback.a(data);
        }
    }

    private static String quote(String s) {
        return s == null ? "null" : JSONObject.quote(s);
    }

    private void run(String js) {
        if (pending != null) {
            pending.add(js);
        } else {
            evaluateJavascript(js, null);
        }
    }

    private class BridgeClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            evaluateJavascript(JS, null);
            List<String> queued = pending;
            pending = null;
            if (queued != null) {
                for (String js : queued) {
                    evaluateJavascript(js, null);
                }
            }
        }
    }

    private class Port {
        @JavascriptInterface
        public void send(final String name, final String data, final String callbackId) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    receive(name, data, callbackId);
                }
            });
        }

        @JavascriptInterface
        public void reply(final String callbackId, final String data) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    e_2.this.reply(callbackId, data);
                }
            });
        }
    }
}
