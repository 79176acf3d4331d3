// Stand-in for the maker's SDK (not served): the app switch reply; status 1 means the switch is on.
package stark.common.apis.stk.bean;

public class AppSwitchBean {
    private int status;

    public AppSwitchBean() {
    }

    public AppSwitchBean(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
