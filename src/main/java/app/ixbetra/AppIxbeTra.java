/*
 * Retrofit service with one POST to appSwitch/getAppSwitch that sends a caller-built body and
 * emits the wrapped AppSwitchBean reply as an RxJava Observable.
 */
package app.ixbetra;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import stark.common.apis.stk.bean.AppSwitchBean;
import stark.common.basic.appserver.AppServerBaseApiRet;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AppIxbeTra {
    @POST("appSwitch/getAppSwitch")
    Observable<AppServerBaseApiRet<AppSwitchBean>> fetchAppSwitch(@Body RequestBody requestBody);
}
