// Stand-in for the maker's SDK (not served): the result callback of StkApi calls.
package f4;

import androidx.annotation.Nullable;

public interface a_2 {
    void onResult(boolean success, String msg, @Nullable Object data);
}
