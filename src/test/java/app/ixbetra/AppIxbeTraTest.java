/*
 * Builds the app switch interface with Retrofit, Gson and the RxJava 2 adapter against a local
 * HTTP server. It checks both a successful reply and how an error status reaches a subscriber.
 * Each test owns its server and stops it in finally, so the port is freed even when an assertion
 * fails.
 */
package app.ixbetra;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import io.reactivex.observers.TestObserver;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import server.WallServer;
import stark.common.apis.stk.bean.AppSwitchBean;
import stark.common.basic.appserver.AppServerBaseApiRet;

/** The app switch call, created by Retrofit, against a server on loopback. */
public class AppIxbeTraTest {

    private static AppIxbeTra create(HttpServer server) {
        // Retrofit needs the base URL to end in "/". The port is whatever the server was bound to.
        return new Retrofit.Builder()
                .baseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(AppIxbeTra.class);
    }

    private static RequestBody body() {
        // The request body is an empty JSON object.
        return RequestBody.create("{}", MediaType.get("application/json"));
    }

    @Test
    public void fetchAppSwitchReturnsTheServersSwitch() throws Exception {
        // Port 0 lets the system pick a free port, which create reads back from the server
        // address.
        HttpServer server = WallServer.start(0, new File("target"), "0");
        try {
            AppServerBaseApiRet<AppSwitchBean> ret = create(server).fetchAppSwitch(body()).blockingFirst();
            assertEquals(0, ret.getCode());
            assertEquals(0, ret.getData().getStatus());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void errorStatusReachesTheObserverAsError() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", ex -> {
            // A length of -1 sends the status with no body.
            ex.sendResponseHeaders(503, -1);
            ex.close();
        });
        server.start();
        try {
            TestObserver<AppServerBaseApiRet<AppSwitchBean>> observer = create(server).fetchAppSwitch(body()).test();
            observer.await();
            // The RxJava adapter turns a non-2xx reply into an HttpException that carries the
            // status code, not a parsed body.
            observer.assertError(e -> e instanceof HttpException && ((HttpException) e).code() == 503);
        } finally {
            server.stop(0);
        }
    }
}
