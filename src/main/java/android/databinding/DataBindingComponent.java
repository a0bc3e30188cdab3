package android.databinding;

// What the data-binding compiler generates for an app: the code has no binding adapters, so it is empty.
public interface DataBindingComponent {
}
