// Stand-in for the maker's SDK (not served): provider adapter whose data items all use view type 1.
package stark.common.basic.adaptermutil;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;

import java.util.List;

public class StkProviderMultiAdapter<T> extends BaseProviderMultiAdapter<T> {
    public StkProviderMultiAdapter() {
        super();
    }

    /** Raw parameter so providers typed on Object (provider.ItemProviderBase) can be added too. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public void addItemProvider(BaseItemProvider provider) {
        super.addItemProvider(provider);
    }

    @Override
    protected int getItemType(List<? extends T> data, int position) {
        return 1;
    }
}
