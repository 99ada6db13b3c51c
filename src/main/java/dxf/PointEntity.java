package dxf;

/**
 * <strong>PointEntity</strong> writes a DXF entity of type <strong>point</strong>.
 * 
 * @see DxfEntity
 * 
 */
public final class PointEntity extends DxfEntity
{

   /**
    * Public constructor used to create a new instance of
    * <strong>PointEntity</strong> from the given data.
    * 
    * @param e Data needed to write the entity.
    */
   public PointEntity(EntityData e)
   {
      // The copy keeps only firstPoint for output; other fields are ignored.
      super(e);
   }

   /**
    * Writes this entity to a DXF file
    * 
    * @param dxf Pointer to a <code>DxfWriter</code> instance which is writing
    *  a DXF file.
    */
   @Override
   public final void writeTo(DxfWriter dxf)
   {
      dxf.writeStart(this, "POINT", "AcDbPoint");
      dxf.writeCommon(e.commonData);
      // Only the common data and the location are written; no extrusion is written.
      dxf.writePoint(10, e.firstPoint);
   }
}
