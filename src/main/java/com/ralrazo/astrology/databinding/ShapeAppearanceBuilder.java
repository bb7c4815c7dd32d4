/*
 * Collects the twelve parts of a Material shape (corner treatments, corner sizes and edges) in
 * Object fields and turns them into a ShapeAppearanceModel with build(). The no-argument
 * constructor fills every part with a default, while the int constructor leaves all of them null.
 * build() passes whatever the fields hold, null included, straight to the model builder.
 */
package com.ralrazo.astrology.databinding;

public final class ShapeAppearanceBuilder 
{
  /**
   * The fields are Object, so any value can be assigned, but build() casts each one to its
   * Material type and throws ClassCastException if a field holds something else.
   */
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
  
  public ShapeAppearanceBuilder()
  {
     // Rounded treatments combined with the zero sizes set below give square corners, because an
     // AbsoluteCornerSize of 0.0f yields a radius of 0 whatever the shape's bounds.
     topLeftCornerTreatment = new com.google.android.material.shape.RoundedCornerTreatment();
     topRightCornerTreatment = new com.google.android.material.shape.RoundedCornerTreatment();
     bottomRightCornerTreatment = new com.google.android.material.shape.RoundedCornerTreatment();
     bottomLeftCornerTreatment = new com.google.android.material.shape.RoundedCornerTreatment();
     topLeftCornerSize = new com.google.android.material.shape.AbsoluteCornerSize(0.0f);
     topRightCornerSize = new com.google.android.material.shape.AbsoluteCornerSize(0.0f);
     bottomRightCornerSize = new com.google.android.material.shape.AbsoluteCornerSize(0.0f);
     bottomLeftCornerSize = new com.google.android.material.shape.AbsoluteCornerSize(0.0f);
     // Plain EdgeTreatment instances draw straight edges.
     topEdge = new com.google.android.material.shape.EdgeTreatment();
     rightEdge = new com.google.android.material.shape.EdgeTreatment();
     bottomEdge = new com.google.android.material.shape.EdgeTreatment();
     leftEdge = new com.google.android.material.shape.EdgeTreatment();
  }
  
  // Only tells the known corner treatment types apart; has no further effect.
  public static void checkCornerTreatment(com.google.android.material.shape.CornerTreatment cornerTreatment)
  {
    // Any other type, null included, fails both tests and returns the same way.
    if (cornerTreatment instanceof com.google.android.material.shape.RoundedCornerTreatment)
    {
      return;
    }
    else if (cornerTreatment instanceof com.google.android.material.shape.CutCornerTreatment)
    {
      return;
    }

  }
  
     /**
      * Copies all twelve fields into a new ShapeAppearanceModel, in the order top-left, top-right,
      * bottom-right, bottom-left for corners and top, right, bottom, left for edges; swapping two
      * assignments swaps corners.
      */
     public com.google.android.material.shape.ShapeAppearanceModel build()
     {
    // Sizes are applied after the corner treatments, so they are the values the model keeps even
    // if a treatment setter also sets a size.
    return com.google.android.material.shape.ShapeAppearanceModel.builder()
        .setTopLeftCorner((com.google.android.material.shape.CornerTreatment)topLeftCornerTreatment)
        .setTopRightCorner((com.google.android.material.shape.CornerTreatment)topRightCornerTreatment)
        .setBottomRightCorner((com.google.android.material.shape.CornerTreatment)bottomRightCornerTreatment)
        .setBottomLeftCorner((com.google.android.material.shape.CornerTreatment)bottomLeftCornerTreatment)
        .setTopLeftCornerSize((com.google.android.material.shape.CornerSize)topLeftCornerSize)
        .setTopRightCornerSize((com.google.android.material.shape.CornerSize)topRightCornerSize)
        .setBottomRightCornerSize((com.google.android.material.shape.CornerSize)bottomRightCornerSize)
        .setBottomLeftCornerSize((com.google.android.material.shape.CornerSize)bottomLeftCornerSize)
        .setTopEdge((com.google.android.material.shape.EdgeTreatment)topEdge)
        .setRightEdge((com.google.android.material.shape.EdgeTreatment)rightEdge)
        .setBottomEdge((com.google.android.material.shape.EdgeTreatment)bottomEdge)
        .setLeftEdge((com.google.android.material.shape.EdgeTreatment)leftEdge)
        .build();
     }
  
  // Leaves every field unset.
  public ShapeAppearanceBuilder(int unused)
  {
  }
  
}
