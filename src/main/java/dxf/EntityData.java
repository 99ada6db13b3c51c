package dxf;

import java.util.ArrayList;

/**
 * Holds the data an entity writes into a DXF file. Each entity keeps its own
 * clone of it.
 * 
 * @see DxfEntity
 */
public final class EntityData implements Cloneable {

   /**
    * Layer and colour of the entity.
    */
   public CommonData commonData;

   /**
    * Entity type chosen by <strong>ArcEntity</strong>: 0 arc, 1 ellipse.
    */
   public byte modeValue;

   /**
    * First point: the location, start or centre of the entity.
    */
   public Point3D firstPoint;

   /**
    * Second point: the end point, opposite corner or major axis.
    */
   public Point3D secondPoint;

   /**
    * Third corner of a solid or face.
    */
   public Point3D thirdPoint;

   /**
    * Fourth corner of a solid or face.
    */
   public Point3D fourthPoint;

   /**
    * Extrusion direction; (0, 0, 1) is the default.
    */
   public Point3D extrusion = new Point3D(0.0F, 0.0F, 1.0F);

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
    * Number of entries in <code>points</code>.
    */
   public int pointCount;

   /**
    * Vertices of a polyline or spline (Point3D), or boundary loops of a hatch
    * (each an ArrayList of Point3D).
    */
   @SuppressWarnings("rawtypes")
   public ArrayList points;

   /**
    * Height of a text.
    */
   public float textHeight;

   /**
    * Rotation of a text.
    */
   public float textRotation;

   /**
    * Oblique angle of a text.
    */
   public float obliqueAngle;

   /**
    * Style flag of a text; nonzero for italic.
    */
   public int textFlag;

   /**
    * Horizontal alignment of a text.
    */
   public int horizontalAlign;

   /**
    * Vertical alignment of a text.
    */
   public int verticalAlign;

   /**
    * The string of a text.
    */
   public byte[] textBytes;

   /**
    * Fill of a hatch: 0 solid, 1 ANSI31, 2 ANSI37.
    */
   public int hatchPattern;

   /**
    * Boundary path type flag of a hatch.
    */
   public int boundaryType;

   /**
    * Copies this data with its own points, so changes to the copy's points
    * do not reach the original. Missing points become the origin.
    * 
    * @return The copy.
    */
   @SuppressWarnings({ "rawtypes", "unchecked" })
   @Override
   public Object clone()
   {
      EntityData c;
      try
      {
         // This copy is shallow: commonData, textBytes and every other reference stay shared with
         // the original.
         c = (EntityData)super.clone();
      }
      catch(CloneNotSupportedException ex)
      {
         // This class implements Cloneable, so the exception cannot occur.
         throw new InternalError(ex);
      }
      // Each point gets its own Point3D, so moving one in the copy leaves the original alone.
      c.firstPoint = new Point3D(firstPoint);
      c.secondPoint = new Point3D(secondPoint);
      c.thirdPoint = new Point3D(thirdPoint);
      c.fourthPoint = new Point3D(fourthPoint);
      c.extrusion = new Point3D(extrusion);
      // The new list holds the same elements: the Point3D vertices and the loops of a hatch are
      // still shared. A null list stays null.
      if(points != null) c.points = new ArrayList(points);
      return c;
   }
}
