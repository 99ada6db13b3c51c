package dxf;

/**
 * QuadEntity writes a DXF quadrilateral entity.
 * 
 * @see DxfEntity
 * 
 */
final class QuadEntity extends DxfEntity {

   /**
    * Public constructor used to create a new instance of
    * <strong>QuadEntity</strong> from the given data.
    * 
    * @param e Data needed to write the quadrilateral entity.
    */
   public QuadEntity(EntityData e)
   {
      super(e);
   }

   /** Writes this quadrilateral-entity to a DXF file
    * 
    * @param dxf Pointer to a <code>DxfWriter</code> instance which is writing
    *  a DXF file.
    */
   @Override
   public final void writeTo(DxfWriter dxf)
   {
      // Sets the count on this entity's own copy to the five points written below, since the first
      // point is repeated to close the outline.
      this.e.pointCount = 5;

      dxf.writeStart(this);
      dxf.writePoint(e.firstPoint);
      // The four corners follow one another around the box with firstPoint and secondPoint as
      // opposite corners, all in the z = 0 plane.
      dxf.writePoint(makePoint(this.e.secondPoint.x, this.e.firstPoint.y));
      dxf.writePoint(e.secondPoint);
      dxf.writePoint(makePoint(this.e.firstPoint.x, this.e.secondPoint.y));
      dxf.writePoint(e.firstPoint);
   }
}
