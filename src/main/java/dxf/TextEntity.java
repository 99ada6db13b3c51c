package dxf;

/**
 * TextEntity is the primary class used by DxfWriter to write single line text
 *  entities into a DXF file.
 *  
 *  @see DxfEntity
 *  
 */
final class TextEntity extends DxfEntity {

   /**
    * Public constructor used to create a new instance of
    * <strong>TextEntity</strong> from the given data.
    * 
    * @param e Data needed to write the entity.
    */
   public TextEntity(EntityData e)
   {
      super(e);
   }

   /**
    * Writes this text-entity to a DXF file
    * 
    * @param dxf Pointer to a <code>DxfWriter</code> instance which is writing
    *  a DXF file.
    */
   @Override
   public final void writeTo(DxfWriter dxf)
   {
      dxf.writeStart(this, "TEXT", "AcDbText");
      dxf.writeCommon(e.commonData);
      dxf.writePoint(10, e.firstPoint);
      dxf.writeFloat(40, e.textHeight);
      // The alignment point lies one text height above the insertion point, at z = 0; insertion
      // (1,2) with height 3 gives (1,5).
      dxf.writeAlignPoint(new Point3D(e.firstPoint.x, (this.e.firstPoint.y+this.e.textHeight), 0.0F));
      if(e.textRotation != 0.0f) dxf.writeFloat(50, e.textRotation);
      if(e.obliqueAngle != 0.0f) dxf.writeFloat(51, e.obliqueAngle);
      // Any nonzero flag writes a fixed 15.0 under code 51, not the flag value.
      if(e.textFlag != 0) dxf.writeDouble(51, 15.0);

      // the second alignment point is only written for aligned text
      if(e.horizontalAlign != 0 || e.verticalAlign != 0)
      {
         if(e.horizontalAlign != 0) dxf.writeInt(72, e.horizontalAlign);
         dxf.writePoint(11, e.secondPoint);
      }
      dxf.lines.add("  1");
      if(e.textBytes != null)
      {
         // Bytes are decoded with the platform default charset.
         dxf.lines.add(new String(e.textBytes));
      }
      else
      {
         dxf.lines.add("");
      }
      dxf.writeString(100, "AcDbText");
      if(e.verticalAlign != 0) dxf.writeInt(73, e.verticalAlign);
   }
}
