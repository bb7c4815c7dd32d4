/*
 * Holds fifteen view references for two different screen layouts, with one constructor per layout.
 * The first takes a swipe-refresh root with a floating button, a round profile image, four
 * RecyclerViews and seven TextViews. The second takes a RelativeLayout root with cards, a toolbar,
 * images and a CoordinatorLayout. Fields are typed as View, ViewGroup, TextView or Object so that
 * both sets fit, so a field's concrete type depends on which constructor built the instance.
 */
package com.ralrazo.astrology.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ScreenBinding 
{
  /**
   * Typed Object, so callers must cast it: the first constructor stores a TextView here and the
   * second an androidx.appcompat.widget.u.
   */
  public final Object actionBar;
  public final View contentView;
  public final View coordinatorRoot;
  public final View floatingButton;
  public final ViewGroup listContainer;
  public final ViewGroup listCard;
  public final View iconImage;
  public final ViewGroup  cardContainer;
  public final ViewGroup  secondaryCard;
  /**
   * The first constructor stores a RecyclerView under this name and the second a Toolbar, so a
   * cast to either type must match the layout that was bound.
   */
  public final ViewGroup toolbar;
  public final View overlayView;
  public final View profileImage;
  public final ViewGroup rootLayout;
  public final TextView subtitleText;
  public final TextView titleText;
  
  
  public ScreenBinding(final SwipeRefreshLayout _rootLayout, final FloatingActionButton _floatingButton, 
		  final CircleImageView _profileImage, final SwipeRefreshLayout _cardContainer, 
		  final RecyclerView _listContainer, final RecyclerView _secondaryCard,
		  final RecyclerView _listCard, final RecyclerView _toolbar,
		  final TextView _titleText, final TextView _subtitleText,
		  final TextView _actionBar, final TextView _iconImage, final TextView _contentView, final TextView _overlayView, 
		  final TextView _coordinatorRoot)
  {
    
    // Here toolbar, listCard, listContainer and secondaryCard all receive RecyclerViews, and
    // iconImage, contentView, overlayView and coordinatorRoot receive TextViews.
    rootLayout = _rootLayout;
    floatingButton = _floatingButton;
    profileImage = _profileImage;
    cardContainer = _cardContainer;
    listContainer = _listContainer;
    secondaryCard = _secondaryCard;
    listCard = _listCard;
    toolbar = _toolbar;
    titleText = _titleText;
    subtitleText = _subtitleText;
    actionBar = _actionBar;
    iconImage = _iconImage;
    contentView = _contentView;
    overlayView = _overlayView;
    coordinatorRoot = _coordinatorRoot;
  }
  
  // The outer layout is not stored.
  public ScreenBinding(final RelativeLayout _mainContent, final RelativeLayout _rootLayout, final LinearLayout _floatingButton, 
		  final View _profileImage, final CardView _cardContainer, final MaterialCardView _listCard, 
		  final TextView _titleText, final Toolbar _toolbar, final androidx.appcompat.widget.u _actionBar, 
		  final TextView _subtitleText, final CardView _listContainer, final ImageView _iconImage, 
		  final CardView _secondaryCard, final ImageView _contentView, final ImageView _overlayView,
		  final CoordinatorLayout _coordinatorRoot)
  {
    
    rootLayout = _rootLayout;
    // Here floatingButton holds a LinearLayout, and iconImage, contentView and overlayView hold
    // ImageViews.
    floatingButton = _floatingButton;
    profileImage = _profileImage;
    cardContainer = _cardContainer;
    listCard = _listCard;
    titleText = _titleText;
    toolbar = _toolbar;
    actionBar = _actionBar;
    subtitleText = _subtitleText;
    listContainer = _listContainer;
    iconImage = _iconImage;
    secondaryCard = _secondaryCard;
    contentView = _contentView;
    overlayView = _overlayView;
    coordinatorRoot = _coordinatorRoot;
  }
  
  
}
