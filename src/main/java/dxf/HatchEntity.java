package dxf;

import java.util.ArrayList;

/**
 * <strong>HatchEntity</strong> writes a DXF <strong>HATCH</strong> entity.
 * Its boundary is a list of loops through points when the data hold points,
 * else a full ellipse of centre <code>firstPoint</code> and major axis
 * <code>secondPoint</code>, else a full circle of centre
 * <code>firstPoint</code>.
 * 
 * @see DxfEntity
 */
final class HatchEntity extends DxfEntity
{

   /**
    * Names of the fills chosen by <code>hatchPattern</code>.
    */
   private static final String[] PATTERN_NAMES = { "SOLID", "ANSI31", "ANSI37" };

   /**
    * Definition lines of each fill (angle, base point x and y, offset x and
    * y): lines 3.175 apart at 45 degrees, crossed at 135 degrees for ANSI37.
    */
   private static final ExtentData[][] PATTERN_LINES = {
      {},
      { patternLine(45.0F, -2.245064F, 2.245064F) },
      { patternLine(45.0F, -2.245064F, 2.245064F), patternLine(135.0F, -2.245064F, -2.245064F) } };

   /**
    * Public constructor used to create a new instance of
    * <strong>HatchEntity</strong> from the given data.
    * 
    * @param e Data needed to write the entity.
    */
   public HatchEntity(EntityData e)
   {
      super(e);
   }

   private static ExtentData patternLine(float angle, float offsetX, float offsetY)
   {
      ExtentData line = new ExtentData();
      line.angle = angle;
      line.offsetX = offsetX;
      line.offsetY = offsetY;
      return line;
   }

   /** Writes this hatch to a DXF file
    * 
    * @param dxf Pointer to a <code>DxfWriter</code> instance which is writing
    *  a DXF file.
    */
   @Override
   public final void writeTo(DxfWriter dxf)
   {
      // Looked up before anything is written, so a pattern outside 0 to 2 throws before the entity
      // starts.
      ExtentData[] lines = PATTERN_LINES[e.hatchPattern];
      dxf.writeStart(this, "HATCH", "AcDbHatch");
      dxf.writeCommon(e.commonData);
      // The elevation point, always the origin.
      dxf.writePoint3D(10, new Point3D());
      dxf.writeExtrusion(e);
      dxf.writeString(2, PATTERN_NAMES[e.hatchPattern]);
      // The solid fill flag is 1 only for SOLID.
      dxf.writeInt(70, (e.hatchPattern == 0) ? 1 : 0);
      dxf.writeInt(71, 0);
      // Loops come from points, pointCount of them, each an ArrayList of Point3D; pointCount must
      // not exceed the list's size.
      if(e.pointCount > 0 && e.points != null)
      {
         dxf.writeInt(91, e.pointCount);
         for(int i = 0; i < e.pointCount; i++)
         {
            writeLoop(dxf, (ArrayList)e.points.get(i));
         }
      }
      else
      {
         // A nonzero major axis picks an elliptic arc edge (type 3), else a circular arc edge
         // (type 2); radius is then the axis ratio.
         boolean ellipse = e.secondPoint.x != 0.0F || e.secondPoint.y != 0.0F;
         dxf.writeInt(91, 1);
         dxf.writeInt(92, e.boundaryType);
         dxf.writeInt(93, 1);
         dxf.writeInt(72, ellipse ? 3 : 2);
         dxf.writePoint(10, e.firstPoint);
         if(ellipse) dxf.writePoint(11, e.secondPoint);
         dxf.writeFloat(40, e.radius);
         dxf.writeFloat(50, e.startAngle);
         dxf.writeFloat(51, e.endAngle);
         // The edge runs counterclockwise.
         dxf.writeInt(73, 1);
         dxf.writeInt(97, 0);
      }
      dxf.writeInt(75, 0);
      // Pattern type 1: predefined.
      dxf.writeInt(76, 1);
      // SOLID has no definition lines, so angle, scale and lines are left out.
      if(lines.length > 0)
      {
         dxf.writeFloat(52, 0.0F);
         dxf.writeFloat(41, 1.0F);
         dxf.writeInt(77, 0);
         dxf.writeInt(78, lines.length);
         for(int i = 0; i < lines.length; i++)
         {
            dxf.writeFloat(53, lines[i].angle);
            dxf.writeFloat(43, lines[i].baseX);
            dxf.writeFloat(44, lines[i].baseY);
            // The offset (-2.245064, 2.245064) is 3.175 long and perpendicular to the 45-degree
            // line.
            dxf.writeFloat(45, lines[i].offsetX);
            dxf.writeFloat(46, lines[i].offsetY);
            dxf.writeInt(79, 0);
         }
      }
      dxf.writeInt(98, 0);
   }

   /** Writes a closed boundary path of line edges through the points of a loop. */
   private void writeLoop(DxfWriter dxf, ArrayList loop)
   {
      dxf.writeInt(92, e.boundaryType);
      dxf.writeInt(93, loop.size());
      for(int i = 0; i < loop.size(); i++)
      {
         dxf.writeInt(72, 1);
         dxf.writePoint(10, (Point3D)loop.get(i));
         // The last edge returns to the first point, closing the loop: three points give edges
         // 0-1, 1-2 and 2-0.
         dxf.writePoint(11, (Point3D)loop.get((i+1)%loop.size()));
      }
      dxf.writeInt(97, 0);
   }
}
