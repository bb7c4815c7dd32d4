/*
 * Base data binding for a single-list screen. It keeps the RecyclerView handed in by a subclass,
 * and inflate() wraps the inflated root in a ProfessionalListBinding. No variables are accepted
 * and no field changes are observed.
 */
package com.ralrazo.astrology.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractRecyclerBinding extends androidx.databinding.ViewDataBinding
{
  public static final int LAYOUT_ID = 0;
   
  public final RecyclerView recyclerView;
  
  public AbstractRecyclerBinding(final View view, final RecyclerView recyclerView)
  {
    super(null, view, 0);
    this.recyclerView = recyclerView;
  }

  /** Inflates the professionals list layout, the one layout of this binding. */
  public static AbstractRecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
  {
    // Inflated unattached so that the layout root, not the parent, comes back. It is added to
    // parent afterwards only when attachToParent asks for it.
    View root = inflater.inflate(com.ralrazo.astrology.LayoutRes.fragment_professionals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ProfessionalListBinding(root);
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
