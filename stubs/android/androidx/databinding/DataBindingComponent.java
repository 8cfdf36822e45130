// Stands in for the data-binding runtime's DataBindingComponent (generated per app; nothing here needs adapter instances).
package androidx.databinding;

public interface DataBindingComponent {
}
