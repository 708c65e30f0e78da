// Stand-in for AndroidX data binding's ViewDataBinding (androidx.databinding): only the type bound of BaseActivity<T>.
package androidx.databinding;

/**
 * Base of generated binding classes. The app binds views with ButterKnife and only names this type.
 */
public abstract class ViewDataBinding {
}
