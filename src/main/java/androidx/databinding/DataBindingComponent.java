// The app's data binding component, which the data binding build step would otherwise generate: the app
// declares no binding adapters, so the component carries nothing.
package androidx.databinding;

public interface DataBindingComponent {
}
