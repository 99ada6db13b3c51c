package dxf;

/**
 * <strong>ArcEntity</strong> writes a DXF entity. Depending on its mode it
 * writes an <strong>ARC</strong> or an <strong>ELLIPSE</strong>.
 * 
 * @see DxfEntity
 * 
 */
public final class ArcEntity extends DxfEntity
{

   private ValueEnum modeSelector;

   /**
    * Public constructor used to create a new instance of
    * <strong>ArcEntity</strong> from the given data.
    * 
    * @param e Data needed to write the entity; its mode value selects
    *  the type of DXF entity to be generated.
    */
   public ArcEntity(EntityData e)
   {
      super(e);
      // The mode is read from the caller's data at construction; later changes to it do not alter
      // the entity type.
      this.modeSelector = new ValueEnum(e.modeValue);
   }

   /** Writes this arc-entity to a DXF file
    * 
    * @param dxf Pointer to a <code>DxfWriter</code> instance which is writing
    *  a DXF file.
    */
   @Override
   public final void writeTo(DxfWriter dxf)
   {
      // Modes other than 0 and 1 write nothing, not even the entity start.
      switch(this.modeSelector.getValue())
      {
      case 0: // arc
         {
            dxf.writeStart(this, "ARC", "AcDbCircle");
            dxf.writeCommon(e.commonData);
            dxf.writeExtrusion(e);
            dxf.writePoint(10, e.firstPoint);
            dxf.writeFloat(40, e.radius);
            dxf.lines.add("100");
            dxf.lines.add("AcDbArc");
            dxf.writeFloat(50, e.startAngle);
            dxf.writeFloat(51, e.endAngle);
         }
         break;
      case 1: // ellipse
         {
            dxf.writeStart(this, "ELLIPSE", "AcDbEllipse");
            dxf.writeCommon(e.commonData);
            dxf.writeExtrusion(e);
            dxf.writePoint(10, e.firstPoint);
            dxf.writePoint(11, e.secondPoint);
            dxf.writeFloat(40, e.radius);

            // Start and end parameters are written only when they differ by more than 0.000001;
            // equal values leave them out, giving a full ellipse.
            if (Math.abs(e.startAngle-e.endAngle) > 0.000001F)
            {
               // The stored angles are degrees; codes 41 and 42 are parameters in radians.
               dxf.writeDouble(41, Math.toRadians(e.startAngle));
               dxf.writeDouble(42, Math.toRadians(e.endAngle));
            }
         }
         break;
      default:
         break;
      }
   }
}
