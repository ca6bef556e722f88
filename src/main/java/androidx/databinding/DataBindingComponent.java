package androidx.databinding;

/**
 * The component that data binding hands to the binding classes. The app's binding adapters
 * (kotlin/fragments/binding/BindingAdapters.kt) are all static, so it asks for no instance.
 */
public interface DataBindingComponent {
}
