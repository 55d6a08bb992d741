// Stand-in for the maker's resource-server client (not served on Maven Central): only the members this app calls.
package stark.common.api;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import callback.ResultCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stark.common.bean.StkResBean;
import stark.common.bean.StkResSetBean;
import stark.common.bean.StkTagResBean;

/**
 * Asks the resource server for tags and resources. Callers name a resource address whose last path
 * segment is a tag's hash id; only that id is used, against the server set by the system property
 * "stk.res.url" (default http://127.0.0.1:8765/):
 * GET tags/{id}/children, tags/{id}/resources and tags/{id}/search?keyword=, each with the
 * createParamMap query (page, pageSize). Requests run on OkHttp's threads; results reach the
 * callback on the main thread, unless the owner has been destroyed by then.
 */
public class StkResApi {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();

    public static Map<String, String> createParamMap(int page, int pageSize) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        return params;
    }

    public static void getChildTagList(LifecycleOwner owner, String url, Map<String, String> params,
                                       ResultCallback<List<StkTagResBean>> callback) {
        get(owner, tagUrl(url, "children", params), new TypeToken<List<StkTagResBean>>() {}.getType(), callback);
    }

    public static void getTagResourceList(LifecycleOwner owner, String url, Map<String, String> params,
                                          ResultCallback<List<StkResBean>> callback) {
        get(owner, tagUrl(url, "resources", params), new TypeToken<List<StkResBean>>() {}.getType(), callback);
    }

    public static void getTagResourceSetsList(LifecycleOwner owner, String url, String keyword,
                                              Map<String, String> params, ResultCallback<StkResSetBean> callback) {
        HttpUrl httpUrl = tagUrl(url, "search", params).newBuilder().addQueryParameter("keyword", keyword).build();
        get(owner, httpUrl, StkResSetBean.class, callback);
    }

    private static HttpUrl tagUrl(String url, String action, Map<String, String> params) {
        String hashid = url.substring(url.lastIndexOf('/') + 1);
        HttpUrl.Builder builder = HttpUrl.get(System.getProperty("stk.res.url", "http://127.0.0.1:8765/"))
                .newBuilder()
                .addPathSegment("tags")
                .addPathSegment(hashid)
                .addPathSegment(action);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        return builder.build();
    }

    private static <T> void get(LifecycleOwner owner, HttpUrl url, Type type, ResultCallback<T> callback) {
        CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(owner, callback, false, String.valueOf(e.getMessage()), null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        deliver(owner, callback, false, r.code() + " " + r.message(), null);
                        return;
                    }
                    T data = GSON.fromJson(r.body().string(), type);
                    deliver(owner, callback, true, r.message(), data);
                }
            }
        });
    }

    private static <T> void deliver(LifecycleOwner owner, ResultCallback<T> callback, boolean success, String msg, T data) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                    callback.onResult(success, msg, data);
                }
            }
        });
    }
}
