/*
 * Wraps a single path string that is fixed at construction; getPath returns it unchanged.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

public class MyRecordBean {

    @Keep
    private String path;

    public MyRecordBean(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
