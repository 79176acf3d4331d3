package provider;

import com.chad.library.adapter.base.provider.BaseItemProvider;

/**
 * Base of the app's item providers; subclasses give the view type, layout and binding.
 */
public abstract class ItemProviderBase extends BaseItemProvider<Object> {
}
