// Stand-in for the data binding runtime (not served here).
package androidx.databinding;

public interface DataBindingComponent {
}
