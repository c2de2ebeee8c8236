package android.databinding;

/**
 * The component the data binding compiler would generate: one getter per class holding instance
 * binding adapters. The app has no instance adapters, so it declares none.
 */
public interface DataBindingComponent {
}
