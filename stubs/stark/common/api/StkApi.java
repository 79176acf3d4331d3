// Stand-in for the maker's SDK (not served): fetches the tagged resource list over HTTP (host overridable by System property "stk.api.host").
package stark.common.api;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import f4.a_2;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stark.common.bean.StkResourceBean;

public class StkApi {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "StkApi");
        t.setDaemon(true);
        return t;
    });
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static class ListRet {
        int code;
        String message;
        List<StkResourceBean> data;
    }

    public static HashMap<String, Object> createParamMap(int page, int size) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("size", size);
        return map;
    }

    public static void getTagResourceList(LifecycleOwner owner, String url, Map<String, Object> params, a_2 callback) {
        EXECUTOR.execute(() -> {
            boolean ok = false;
            String msg;
            List<StkResourceBean> list = null;
            try {
                HttpUrl.Builder b = HttpUrl.get(url).newBuilder();
                String host = System.getProperty("stk.api.host");
                if (host != null && !host.isEmpty()) {
                    HttpUrl h = HttpUrl.get(host);
                    b.scheme(h.scheme()).host(h.host()).port(h.port());
                }
                if (params != null) {
                    for (Map.Entry<String, Object> e : params.entrySet()) {
                        b.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
                    }
                }
                Request req = new Request.Builder().url(b.build()).get().build();
                try (Response resp = CLIENT.newCall(req).execute()) {
                    if (!resp.isSuccessful() || resp.body() == null) {
                        msg = "HTTP " + resp.code();
                    } else {
                        ListRet ret = new Gson().fromJson(resp.body().string(), ListRet.class);
                        ok = ret != null && ret.code == 0;
                        msg = ret == null ? "empty reply" : ret.message;
                        if (ok) list = ret.data;
                    }
                }
            } catch (Exception e) {
                msg = String.valueOf(e.getMessage());
            }
            final boolean fOk = ok;
            final String fMsg = msg;
            final List<StkResourceBean> fList = list;
            MAIN.post(() -> {
                if (owner != null && owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) return;
                if (callback != null) callback.onResult(fOk, fMsg, fList);
            });
        });
    }
}
