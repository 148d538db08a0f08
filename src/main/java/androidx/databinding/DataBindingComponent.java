// Replaces the DataBindingComponent that the databinding annotation processor generates.
package androidx.databinding;

public interface DataBindingComponent {
}
