// Stand-in for the maker's SDK (not served): the app server's common reply wrapper.
package stark.common.basic.appserver;

public class AppServerBaseApiRet<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
