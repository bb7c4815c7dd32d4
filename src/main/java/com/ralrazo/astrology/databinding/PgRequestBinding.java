/*
 * Data binding for a card layout holding three text views. The public constructor collects the
 * views into an array through mapBindings(); the private one checks their types, attaches the
 * binding to the root and marks it dirty. executeBindings() sets no view values and only clears
 * the dirty flag that hasPendingBindings() reports.
 */
package com.ralrazo.astrology.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class PgRequestBinding extends AbstractCardBinding
{
  public long dirtyFlags = -1L;
  
  public final static SparseIntArray VIEW_INDEX_MAP = new SparseIntArray();
  
  public PgRequestBinding(final View root)
  {
    // The array size 4 is one more than the highest index in VIEW_INDEX_MAP (3); slot 0 is read as
    // the root CardView.
    this(root, mapBindings(null, root, 4, null, VIEW_INDEX_MAP));
  }
  
  private PgRequestBinding(final View root, final Object[] bindings)
  {
    super(null, root, 0);
    // Views without a field are only type-checked.
    TextView pgText = (TextView)bindings[3];
    TextView requestTypeText = (TextView)bindings[1];
    TextView tdsText = (TextView)bindings[2];
    ((CardView)bindings[0]).setTag(null);
    setRootTag(root);
    synchronized (this)
    {
      // 1 marks a pending rebind, so hasPendingBindings() returns true until executeBindings()
      // runs.
      dirtyFlags = 1L;
    }
    requestRebind();
  }
  
  static
  {
    VIEW_INDEX_MAP.put(com.ralrazo.astrology.ResourceIds.tv_request_type, 1);
    VIEW_INDEX_MAP.put(com.ralrazo.astrology.ResourceIds.tv_tds, 2);
    VIEW_INDEX_MAP.put(com.ralrazo.astrology.ResourceIds.tv_pg,3);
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
