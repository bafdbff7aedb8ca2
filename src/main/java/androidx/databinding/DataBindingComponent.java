package androidx.databinding;

/**
 * The binding component the bindings are built with. The app's binding adapters are all static,
 * so the component supplies no adapter instances.
 */
public interface DataBindingComponent {
}
