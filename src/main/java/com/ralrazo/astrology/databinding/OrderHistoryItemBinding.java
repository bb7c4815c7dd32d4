/*
 * Builds a holder for one order history row. inflate() inflates the row layout, looks up each
 * required child by id one after another, and fills the public fields only when every lookup
 * succeeds. A missing child stops the chain at that point and becomes a NullPointerException
 * naming the missing id. The fields are typed Object, so callers cast them to the view types used
 * here.
 */
package com.ralrazo.astrology.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class OrderHistoryItemBinding 
{
  /**
   * Holds the row root, which inflate() casts to LinearLayout; the other fields hold the TextView
   * or ImageView children found by id.
   */
  public Object rootLayout;
  public Object assignNameText;
  public Object dateText;
  public Object iconImage;
  public Object stateText;
  public Object statusText;
  public Object orderAmountText;
  public Object orderDurationText;
  public Object numberText;
  
  
  public static OrderHistoryItemBinding inflate(LayoutInflater inflater) {
	  // With a null parent the row comes back detached, and the root's layout_ attributes are not
	  // turned into layout params.
	  View view = inflater.inflate(com.ralrazo.astrology.LayoutRes.item_order_history,null,false);
	  
	  // id is reassigned before each lookup, so after a failed lookup it still holds the id of
	  // that lookup, which the error message below reports.
	  int id = com.ralrazo.astrology.ResourceIds.order_history_duration_mtv;
	  TextView orderDurationText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
	  if(orderDurationText != null) {
		  id = com.ralrazo.astrology.ResourceIds.order_history_item_amount_mtv;
		  TextView orderAmountText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
		  if(orderAmountText != null) {
			  id = com.ralrazo.astrology.ResourceIds.order_history_item_assign_name_mtv;
			  TextView assignNameText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
			  if(assignNameText != null) {
				  id = com.ralrazo.astrology.ResourceIds.order_history_item_date_mtv;
				  TextView dateText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
				  if(dateText != null) {
					  id = com.ralrazo.astrology.ResourceIds.order_history_item_icn_iv;
					  ImageView iconImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
					  if(iconImage != null) {
						  id = com.ralrazo.astrology.ResourceIds.order_history_item_number_mtv;
						  TextView numberText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
						  if(numberText != null) {
							  id = com.ralrazo.astrology.ResourceIds.order_history_item_state_mtv;
							  TextView stateText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
							  if(stateText != null) {
								  id = com.ralrazo.astrology.ResourceIds.order_history_item_status_mtb;
								  TextView statusText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
								  if(statusText != null) {
									  // The tv_dasha_iv image must be present as well; if it is
									  // absent, inflate() throws just as for any other missing
									  // view.
									  id = com.ralrazo.astrology.ResourceIds.tv_dasha_iv;
									  ImageView dashaIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
									  if(dashaIcon != null) {
										  // The cast assumes the layout root is a LinearLayout;
										  // any other root type throws ClassCastException here.
										  LinearLayout rootLayout = (LinearLayout)view;
										  OrderHistoryItemBinding binding = new OrderHistoryItemBinding();
										  binding.rootLayout = rootLayout;
										  binding.orderDurationText = orderDurationText;
										  binding.orderAmountText = orderAmountText;
										  binding.assignNameText = assignNameText;
										  binding.dateText = dateText;
										  binding.iconImage = iconImage;
										  binding.numberText = numberText;
										  binding.stateText = stateText;
										  binding.statusText = statusText;
										  
										  return binding;
										  
									  }
								  }
							  }
						  }
					  }
				  }
			  }
		  }
	  }
	  // Reached only when a lookup returned null. For example, if order_history_item_date_mtv is
	  // absent, the three earlier lookups succeed, id holds the date id, and the message ends with
	  // that view's full resource name.
	  String resourceName = view.getResources().getResourceName(id);
	  throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  
}
