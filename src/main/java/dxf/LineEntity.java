package dxf;

/**
 * A line entity manager used by <strong>DxfWriter</strong> class. It is used to
 * write line entities into a DXF file.
 * 
 * @see DxfEntity
 * 
 */
public final class LineEntity extends DxfEntity {

   /**
    * Public constructor used to create a new instance of
    * <strong>LineEntity</strong> from the given data.
    * 
    * @param e Data needed to write the entity.
    */
   public LineEntity(EntityData e)
   {
      super(e);
   }

   /** Writes this line-entity to DXF
    * 
    * @param dxf Pointer to a <code>DxfWriter</code> instance that is writing a
    *  DXF file.
    */
   @Override
   public final void writeTo(DxfWriter dxf)
   {
      dxf.writeStart(this, "LINE", "AcDbLine");
      dxf.writeCommon(e.commonData);
      // Extrusion is written before the two end points, in the same order as the other entities.
      dxf.writeExtrusion(e);
      // Code 10 is the start point and code 11 the end point.
      dxf.writePoint(10, e.firstPoint);
      dxf.writePoint(11, e.secondPoint);
   }
}
