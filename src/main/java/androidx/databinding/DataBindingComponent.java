package androidx.databinding;

/**
 * The data-binding component interface that the build's binding classes take. No binding adapter of
 * this app needs an instance, so it declares no getters.
 */
public interface DataBindingComponent {
}
