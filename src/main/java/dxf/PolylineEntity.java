package dxf;

import java.util.ArrayList;

/**
 * <strong>PolylineEntity</strong> writes a DXF polyline or polygon.
 * 
 * @see DxfEntity
 * 
 */
public final class PolylineEntity extends DxfEntity {

   @SuppressWarnings("rawtypes")
   private ArrayList vertices;

   /**
    * Public constructor used to create a new instance of
    * <strong>PolylineEntity</strong> from the given data.
    * 
    * @param e Data needed to write the entity.
    */
   @SuppressWarnings("unchecked")
   public PolylineEntity(EntityData e)
   {
      super(e);

      // The extent is reset to the origin first, so the origin is always inside it; points at
      // (2,3) and (5,7) give (0,0) to (5,7), not (2,3) to (5,7).
      this.e.firstPoint.setCoords(0.0f, 0.0f, 0.0f);
      this.e.secondPoint.setCoords(0.0f, 0.0f, 0.0f);

      // store copies of the points and
      // recalculate the extent coordinates of the polyline
      if(!(this.e.pointCount > 0 && this.e.points != null))
      {
         // With no points, or a null list, vertices stays null.
         return;
      }

      Point3D pt;
      vertices = new ArrayList(this.e.pointCount);
      for(int i = 0; i < this.e.pointCount; i++)
      {
         // Each vertex is copied, so later edits to the source list do not change the written
         // polyline.
         pt = new Point3D((Point3D)this.e.points.get(i));
         // test if one point lies outside the extent
         if(pt.x < this.e.firstPoint.x) this.e.firstPoint.x = pt.x;
         if(pt.y < this.e.firstPoint.y) this.e.firstPoint.y = pt.y;
         if(pt.x > this.e.secondPoint.x) this.e.secondPoint.x = pt.x;
         if(pt.y > this.e.secondPoint.y) this.e.secondPoint.y = pt.y;

         vertices.add(pt);
      }
   }

   /**
    * Finalizes a PolylineEntity instance before it is destroyed.
    */
   @Override
   public final void finalize()
   {
      if(vertices != null)
      {
         for(int i = 0; i < vertices.size(); i++)
         {
            vertices.set(i, null);
         }
         vertices.clear();
      }
      e = null;
   }

   /** Writes this polyline-entity to a DXF file
    * 
    * @param dxf Pointer to a <strong>DxfWriter</strong> instance which is
    *  writing a DXF file.
    */
   @Override
   public final void writeTo(DxfWriter dxf)
   {
      dxf.writeStart(this);
      // The loop runs to pointCount, not to the size of vertices, so the two must agree.
      for(int i = 0; i < this.e.pointCount; i++)
      {
         dxf.writePoint((Point3D)vertices.get(i));
      }
   }
}
