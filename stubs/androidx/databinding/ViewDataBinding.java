// Stands in for the data binding runtime (not served): the base of a generated binding. The checked-in
// mappers only name it as their return type (they bind no layouts), so it holds just the bound root view.
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {
  private final View mRoot;

  protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
    mRoot = root;
  }

  public View getRoot() {
    return mRoot;
  }
}
