// Stands in for the data binding runtime (not served). Generated code passes it along to the mappers;
// the app declares no binding adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
