/*
 * Base data binding that keeps a RelativeLayout root and a TextView used for a timer, both passed
 * in by the subclass. It accepts no variables, observes no field changes, and only schedules a
 * rebind on invalidateAll().
 */
package com.ralrazo.astrology.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class AbstractRelativeBinding extends androidx.databinding.ViewDataBinding
{
   
  public final RelativeLayout rootLayout;
   
  public final TextView timerText;
  
  public AbstractRelativeBinding(final View view,final RelativeLayout rootLayout,final TextView timerText)
  {
    super(null, view, 0);
    this.rootLayout = rootLayout;
    this.timerText = timerText;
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
