package dxf;

/**
 * <strong>Face3DEntity</strong> writes a DXF <strong>3DFACE</strong> entity
 * with four corners; a triangle repeats a corner.
 * 
 * @see SolidEntity
 */
final class Face3DEntity extends SolidEntity
{

   /**
    * Public constructor used to create a new instance of
    * <strong>Face3DEntity</strong> from the given data.
    * 
    * @param e Data needed to write the entity.
    */
   public Face3DEntity(EntityData e)
   {
      super(e);
   }

   /** Writes this 3D face to a DXF file
    * 
    * @param dxf Pointer to a <strong>DxfWriter</strong> instance which is
    *  writing a DXF file.
    */
   @Override
   public final void writeTo(DxfWriter dxf)
   {
      // writeStart only records AcDbFace; the marker reaches the lines when the common data are
      // written, after layer and colour.
      dxf.writeStart(this, "3DFACE", "AcDbFace");
      writeCorners(dxf);
   }
}
