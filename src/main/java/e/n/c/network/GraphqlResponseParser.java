/*
 * Turns a response body into its "data" text: any "extensions" object is first handed to
 * TipHandler, then an "error" object makes it throw BusinessException with the error's code (-1 if
 * absent) and message; otherwise optString("data") is returned, which is empty when the key is
 * missing.
 */
package e.n.c.network;

import app.network.HttpClient;
import app.core.kit.config.TipHandler;

import com.zenrodor.framework.http.BusinessException;

import java.util.Map;

import org.json.JSONObject;

public class GraphqlResponseParser extends HttpClient {

    public static String baseUrl;

    /** The same base address under the names the API classes read; set together with baseUrl. */
    public static String API, cachedData;

    @Override
    public String parseResponse(String url, String text) throws Exception {
        JSONObject jsonObject = new JSONObject(text);
        JSONObject errorObject = jsonObject.optJSONObject("error");
        JSONObject extensionsObject = jsonObject.optJSONObject("extensions");
        //处理服务器发出的信息Tip
        if (extensionsObject != null){
            // Runs before the error check, so tips are handled for failed responses too.
            TipHandler.instance.handleTip(extensionsObject);
        }
        //如果失败了，不信任数据
        if(errorObject != null){
            int code = errorObject.optInt("code", -1);
            String msg = errorObject.optString("message");
            throw new BusinessException(code , msg);
        }
        //如果成功了，读取data
        return jsonObject.optString("data");
    }

    @Override
    public Map<String, String> defaultHeaders() {
        // Supplies no header map of its own.
        return null;
    }
}
