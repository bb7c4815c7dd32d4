package com.ralrazo.astrology.databinding;

/**
 * Holds the twelve parts of a shape appearance as untyped fields; build() casts each one back, so
 * a value of the wrong type fails there with a ClassCastException.
 */
public final class ShapeAppearanceBuilder 
{
  public Object bottomEdge;
  public Object bottomLeftCornerTreatment;
  public Object bottomLeftCornerSize;
  public Object bottomRightCornerTreatment;
  public Object bottomRightCornerSize;
  public Object leftEdge;
  public Object rightEdge;
  public Object topEdge;
  public Object topLeftCornerTreatment;
  public Object topLeftCornerSize;
  public Object topRightCornerTreatment;
  public Object topRightCornerSize;
  
  /**
   * Each corner starts with its own fresh treatment, a zero size and a fresh edge per side, so no
   * two fields share an instance.
   */
  public ShapeAppearanceBuilder()
  {
     topLeftCornerTreatment = new com.google.android.material.shape.i();
     topRightCornerTreatment = new com.google.android.material.shape.i();
     bottomRightCornerTreatment = new com.google.android.material.shape.i();
     bottomLeftCornerTreatment = new com.google.android.material.shape.i();
     topLeftCornerSize = new com.google.android.material.shape.a_2(0.0f);
     topRightCornerSize = new com.google.android.material.shape.a_2(0.0f);
     bottomRightCornerSize = new com.google.android.material.shape.a_2(0.0f);
     bottomLeftCornerSize = new com.google.android.material.shape.a_2(0.0f);
     topEdge = new com.google.android.material.shape.e();
     rightEdge = new com.google.android.material.shape.e();
     bottomEdge = new com.google.android.material.shape.e();
     leftEdge = new com.google.android.material.shape.e();
  }
  
  // Only tells the known corner treatment types apart; has no further effect.
  public static void checkCornerTreatment(com.facebook.appevents.codeless.i cornerTreatment)
  {
    if (cornerTreatment instanceof com.google.android.material.shape.i)
    {
      return;
    }
    else if (cornerTreatment instanceof com.google.android.material.shape.d)
    {
      return;
    }

  }
  
     /**
      * Copies all twelve fields into a new j, in the order top-left, top-right, bottom-right,
      * bottom-left for corners and top, right, bottom, left for edges; swapping two assignments
      * swaps corners.
      */
     public com.google.android.material.shape.j build()
     {
    com.google.android.material.shape.j builder = new com.google.android.material.shape.j(0);
    builder.a = (com.facebook.appevents.codeless.i)topLeftCornerTreatment;
    builder.b = (com.facebook.appevents.codeless.i)topRightCornerTreatment;
    builder.c = (com.facebook.appevents.codeless.i)bottomRightCornerTreatment;
    builder.d = (com.facebook.appevents.codeless.i)bottomLeftCornerTreatment;
    builder.e = (com.google.android.material.shape.c)topLeftCornerSize;
    builder.f = (com.google.android.material.shape.c)topRightCornerSize;
    builder.g = (com.google.android.material.shape.c)bottomRightCornerSize;
    builder.h = (com.google.android.material.shape.c)bottomLeftCornerSize;
    builder.i = (com.google.android.material.shape.e)topEdge;
    builder.j = (com.google.android.material.shape.e)rightEdge;
    builder.k = (com.google.android.material.shape.e)bottomEdge;
    builder.l_2 = (com.google.android.material.shape.e)leftEdge;
    return builder;
     }
  
  // Leaves every field unset.
  public ShapeAppearanceBuilder(int unused)
  {
  }
  
}
