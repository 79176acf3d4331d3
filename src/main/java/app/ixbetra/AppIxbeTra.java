package app.ixbetra;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import stark.common.apis.stk.bean.AppSwitchBean;
import stark.common.basic.appserver.AppServerBaseApiRet;

import u3.a_2;
import u3.o_2;

public interface AppIxbeTra {
    /**
     * The reply carries an AppSwitchBean inside the server's common AppServerBaseApiRet wrapper.
     */
    @o_2("appSwitch/getAppSwitch")
    Observable<AppServerBaseApiRet<AppSwitchBean>> fetchAppSwitch(@a_2 RequestBody requestBody);
}
