package dxf;

public abstract class DxfEntity {

   /**
    * Data needed to write entity data into a DXF file.
    * 	
    */
   protected EntityData e;

   /**
    * Public constructor used to create a new instance of a
    * <strong>DxfEntity</strong> holding a copy of the given data.
    */
   public DxfEntity(EntityData e)
   {
      // Each entity keeps its own clone, so later changes to the caller's data object do not reach
      // what is written.
      this.e = (EntityData)e.clone();
   }

   /**
    * Method used to write data to a DXF file.
    * 
    * @param dxf Pointer to a DxfWriter writing a file.
    */
   public abstract void writeTo(DxfWriter dxf);

   /**
    * Builds a point in the z = 0 plane from planar coordinates.
    */
   protected static Point3D makePoint(float x, float y)
   {
      return new Point3D(x, y, 0.00F);
   }
}
