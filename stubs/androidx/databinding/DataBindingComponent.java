// Stand-in for androidx.databinding's DataBindingComponent (its runtime is not served on Maven Central):
// the app declares no binding adapters, so the component carries nothing.
package androidx.databinding;

public interface DataBindingComponent {
}
