package dxf;

/** 
 * <strong>SolidEntity</strong> writes a DXF solid entity with four corners.
 * 
 * @see DxfEntity
 */
public class SolidEntity extends DxfEntity
{

   /**
    * Public constructor used to create a new instance of
    * <strong>SolidEntity</strong> from the given data.
    * 
    * @param e Data needed to write the entity.
    */
   public SolidEntity(EntityData e)
   {
      super(e);
   }

   /**
    * Writes common data and the four corners with codes 10 to 13 as full 3D points; shared so
    * subclasses write the same layout.
    */
   protected final void writeCorners(DxfWriter dxf)
   {
      dxf.writeCommon(e.commonData);
      dxf.writePoint3D(10, e.firstPoint);
      dxf.writePoint3D(11, e.secondPoint);
      dxf.writePoint3D(12, e.thirdPoint);
      dxf.writePoint3D(13, e.fourthPoint);
   }

   /** Writes this solid-entity to a DXF file
    * 
    * @param dxf Pointer to a <strong>DxfWriter</strong> instance which is
    *  writing a DXF file.
    */
   @Override
   public void writeTo(DxfWriter dxf)
   {
      // The subclass marker written here is AcDbTrace rather than a solid-specific one.
      dxf.writeStart(this, "SOLID", "AcDbTrace");
      writeCorners(dxf);
   }
}
