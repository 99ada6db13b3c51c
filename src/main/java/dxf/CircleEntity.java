package dxf;

/**
 * CircleEntity is the primary class used by DxfWriter to write circle entities
 * into a DXF file. It manages the data of circles and ellipses
 * 
 *  @see ArcEntity
 *  @see DxfEntity
 *  
 */
final class CircleEntity extends DxfEntity {

   private boolean ellipse;

   /**
    * Public constructor used to create a new instance of
    * <strong>CircleEntity</strong> from the given data.
    * 
    * @param e Data needed to write the entity.
    * @param ellipse Set to true for an ellipse, false for a circle.
    */
   public CircleEntity(EntityData e, boolean ellipse)
   {
      super(e);
      this.ellipse = ellipse;
   }

   /**
    * Writes this circle or ellipse entity to a DXF file
    * 
    * @param dxf Pointer to a <code>DxfWriter</code> instance which is writing
    *  a DXF file.
    */
   @Override
   public final void writeTo(DxfWriter dxf)
   {
      // A circle writes only centre and radius; an ellipse adds the axis point with code 11.
      if(!ellipse)
      {
         dxf.writeStart(this, "CIRCLE", "AcDbCircle");
         dxf.writeCommon(e.commonData);
         dxf.writeExtrusion(e);
         dxf.writePoint(10, e.firstPoint);
         dxf.writeFloat(40, e.radius);
      }
      else
      {
         // Unlike ArcEntity, no start and end parameters are written here, so the ellipse is
         // always full.
         dxf.writeStart(this, "ELLIPSE", "AcDbEllipse");
         dxf.writeCommon(e.commonData);
         dxf.writeExtrusion(e);
         dxf.writePoint(10, e.firstPoint);
         dxf.writePoint(11, e.secondPoint);
         dxf.writeFloat(40, e.radius);
      }
   }
}
