/*
 * Data binding for the professionals list. mapBindings() gathers the root LinearLayout and the
 * RecyclerView into a two-slot array, the RecyclerView goes to the base class field, and the root
 * is tagged with this binding. A rebind request follows; executeBindings() only clears dirtyFlags,
 * and hasPendingBindings() reports whether it is nonzero.
 */
package com.ralrazo.astrology.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class ProfessionalListBinding extends AbstractRecyclerBinding
{
  public long dirtyFlags = -1L;
  
   public final static SparseIntArray VIEW_INDEX_MAP = new SparseIntArray();
  
  public ProfessionalListBinding(final View view)
 {
   // The array has 2 slots: index 0 for the root and index 1, the only entry in VIEW_INDEX_MAP,
   // for professional_rv.
   this(view, mapBindings(null, view, 2, null, VIEW_INDEX_MAP));
 }
  
  private ProfessionalListBinding(final View view, final Object[] bindings)
 {
   super(view,(RecyclerView)bindings[1]);
   ((LinearLayout)bindings[0]).setTag(null);
   // Registers the root with this binding, then marks it dirty so requestRebind() has a pending rebind.
   setRootTag(view);
   synchronized (this)
   {
     dirtyFlags = 1L;
   }
   requestRebind();
 }
 
 static
 {
   VIEW_INDEX_MAP.put(com.ralrazo.astrology.ResourceIds.professional_rv, 1);
   
 }
  
  
  @Override
  protected final void executeBindings()
  {
    synchronized (this)
    {
      dirtyFlags = 0L;
    }
  }
  
  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (dirtyFlags != 0L) 
      {
        return true;
      }
      else 
      {
        return false;
      }
    }
  }
  
 
}
