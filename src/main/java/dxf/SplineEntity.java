package dxf;

/**
 * SplineEntity writes a DXF <strong>Spline</strong> entity.
 * 
 *  @see DxfEntity
 *   
 */
final class SplineEntity extends DxfEntity {
   /**
    * Shared constant; it is never modified here, since every spline writes it.
    */
   private static final Point3D NORMAL_Z = new Point3D(0.0F, 0.0F, 1.0F);

   /**
    * Public constructor used to create a new instance of
    * <strong>SplineEntity</strong> from the given data.
    * 
    * @param e Data needed to write the entity.
    */
   public SplineEntity(EntityData e)
   {
      super(e);
   }

   /** Writes this spline to a DXF file
    * 
    * @param dxf Pointer to a <code>DxfWriter</code> instance which is writing
    *  a DXF file.
    */
   @Override
   public final void writeTo(DxfWriter dxf)
   {
      // Segment count is pointCount minus one plus one for every three points; 7 points give 6 + 2
      // = 8, and 8 + 4 = 12 knots are declared.
      int iseg = (this.e.pointCount-1)+this.e.pointCount/3;
      int ix = 0,i = 0;
      float t=0;
      // One point gives iseg 0, making tdiff infinite.
      float tdiff = (float)(1.0/iseg);
      dxf.writeStart(this, "SPLINE", "AcDbSpline");
      dxf.writeCommon(e.commonData);
      dxf.writeExtrusion(e);
      dxf.writePoint3D(210, NORMAL_Z);
      dxf.writeInt(70, 8);
      dxf.writeInt(71, 3);
      dxf.writeInt(72, iseg+4);
      dxf.writeInt(73, iseg);
      dxf.writeInt(74, 0);
      dxf.writeDouble(42, 1.0E-7F);
      dxf.writeDouble(43, 1.0E-7F);
      // Steps by 4 writing four equal knots each time; 8 segments write 8 knots, then 4 ones
      // follow.
      for(ix = 0; ix < iseg; ix += 4)
      {
         for(i = 0; i < 4; i++) dxf.writeFloat(40, t);
         t += tdiff;
      }
      for(i = 0; i < 4; i++) dxf.writeDouble(40, 1.0);
      for(ix = 0; ix < this.e.pointCount; ix++)
      {
         dxf.writePoint3D(10, (Point3D)this.e.points.get(ix));
         // inner points at every third index are written twice
         if(ix%3==0 && ix != 0 && ix != (this.e.pointCount-1))
         {
            dxf.writePoint3D(10, (Point3D)this.e.points.get(ix));
         }
      }
   }
}
