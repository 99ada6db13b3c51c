package dxf;

/**
 * Class used to store a 3D point (x, y, z).
 * 
 */
public final class Point3D {

   /**
    * Float <strong>x</strong> coordinate of the point.
    */   
   public float x;

   /**
    * Float <strong>y</strong> coordinate of the point.
    */    
   public float y;
   
   /**
    * Float <strong>z</strong> coordinate of the point.
    */
   public float z;

   /**
    * Public constructor. Sets 3D points to zero by default.
    */
   public Point3D()
   {
      // Equivalent to Point3D(0, 0, 0).
      this.setCoords(0, 0, 0);
   }

   /**
    * Public constructor. Sets 3D points to <code>(x,y,z)</code> based on passed
    *  parameters.
    * @param x The x coordinate.
    * @param y The y coordinate.
    * @param z The z coordinate.
    */
   public Point3D(float x, float y, float z)
   {
      this.setCoords(x, y, z);
   }

   /**
    * Copy constructor for patterning a new 3D point after <code>pt</code>.
    * A null point yields the origin.
    * @param pt Point to be copied.
    */
   public Point3D(Point3D pt)
   {
      // A null argument gives the origin instead of throwing, so copying a missing point cannot
      // fail.
      if(pt != null)
      {
         this.setCoords(pt.x, pt.y, pt.z);
      }
      else
      {
         this.setCoords(0.0F, 0.0F, 0.0F);
      }
   }

   /**
    * Assigns numeric values <code>(x,y,z)</code> to this point. This method
    * performs no error checking.
    * 
    * @param x Float <code>x</code> coordinate.
    * @param y Float <code>y</code> coordinate.
    * @param z Float <code>z</code> coordinate.
    */
   public final void setCoords(float x, float y, float z)
   {
      // Values are stored as given; NaN or infinite coordinates pass through unchanged.
      this.x = x;
      this.y = y;
      this.z = z;
   }
}
