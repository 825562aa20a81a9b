package androidx.databinding;

/**
 * What the Android build generates for an app with data binding: empty, as the app has no instance
 * binding adapters.
 */
public interface DataBindingComponent {
}
