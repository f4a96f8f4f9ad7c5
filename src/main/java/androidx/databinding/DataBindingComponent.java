package androidx.databinding;

/**
 * The data-binding compiler generates this interface; the runtime refers to it. No binding adapter
 * here needs a component, so it is empty.
 */
public interface DataBindingComponent {
}
