/*
 * Stand-in for the android.databinding.DataBindingComponent interface that the data-binding
 * compiler generates for an app. This app's binding adapters are all static, so it is empty.
 */
package android.databinding;

public interface DataBindingComponent {
}
