package com.ralrazo.astrology.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for a list layout with a LinearLayout root at slot 0 and the RecyclerView at slot 1.
 */
public final class ProfessionalListBinding extends AbstractRecyclerBinding
{
  public long dirtyFlags = -1L;
  
   public final static SparseIntArray VIEW_INDEX_MAP = new SparseIntArray();
  
  public ProfessionalListBinding(final View view)
 {
   // 2 slots: the root plus professional_rv.
   this(view, androidx.databinding.e.t(view, 2, VIEW_INDEX_MAP));
 }
  
  private ProfessionalListBinding(final View view, final Object[] bindings)
 {
   super(view,(RecyclerView)bindings[1]);
   ((LinearLayout)bindings[0]).setTag(null);
   // Registers the root with this binding, then marks it dirty so u() has a pending rebind.
   v(view);
   synchronized (this)
   {
     dirtyFlags = 1L;
   }
   u();
 }
 
 static
 {
   // Index 1 must match the cast passed to the superclass constructor.
   VIEW_INDEX_MAP.put(com.ralrazo.astrology.ResourceIds.professional_rv, 1);
   
 }
  
  
  @Override
  public final void p()
  {
    synchronized (this)
    {
      dirtyFlags = 0L;
    }
  }
  
  @Override
  public final boolean q()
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
