package dxf;

import java.util.ArrayList;

/**
 * A figure handed to <strong>DxfDocument</strong>; each <code>add</code>
 * method copies what its entity needs, so the figure may be changed and
 * added again.
 * 
 * @see DxfDocument
 */
public final class DxfEntity2 {

   /**
    * Name of the layer the figure lies on.
    */
   public String layerName;

   /**
    * AutoCAD Color Index of the figure.
    */
   public int color;

   /**
    * Location, start, centre or first corner.
    */
   public Point3D point1;

   /**
    * End point, opposite corner, major axis or second corner.
    */
   public Point3D point2;

   /**
    * Third corner of a 3D face.
    */
   public Point3D point3;

   /**
    * Fourth corner of a 3D face.
    */
   public Point3D point4;

   /**
    * Height of a text.
    */
   public float textHeight;

   /**
    * Style of a text: nonzero for italic.
    */
   public int style;

   /**
    * The string of a text.
    */
   public String text;

   /**
    * Number of entries in <code>vertices</code>.
    */
   public int vertexCount;

   /**
    * Vertices (Point3D) of a polyline or spline, or boundary loops of a hatch
    * (each an ArrayList of Point3D).
    */
   @SuppressWarnings("rawtypes")
   public ArrayList vertices;

   /**
    * Radius, or the minor-to-major axis ratio of an ellipse.
    */
   public float radius;

   /**
    * Start angle in degrees.
    */
   public float startAngle;

   /**
    * End angle in degrees.
    */
   public float endAngle;

   /**
    * Fill of a hatch: 0 solid, 1 ANSI31, 2 ANSI37.
    */
   public int hatchPattern;

   /**
    * Boundary path type flag of a hatch.
    */
   public int boundaryType;
}
