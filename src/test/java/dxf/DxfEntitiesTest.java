/*
 * These tests add small figures to a fresh DxfDocument, save it through DxfGroups and check the
 * group codes of the one entity written, so each test pins one entity writer's rule. figure()
 * gives the shared base: layer "0", colour 7 and point1 at (1, 2, 0). Each test then sets only the
 * fields its entity reads. The text test also writes a TextEntity straight to a DxfWriter to reach
 * rotation and oblique angle, which DxfEntity2 has no field for. The colour test calls
 * DxfColor.fromColor directly.
 */
package dxf;

import static dxf.DxfGroups.entities;
import static dxf.DxfGroups.values;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The writing rules the saved figures rest on, through DxfDocument. */
public class DxfEntitiesTest
{

   private static DxfEntity2 figure()
   {
      DxfEntity2 f = new DxfEntity2();
      f.layerName = "0";
      f.color = 7;
      f.point1 = new Point3D(1, 2, 0);
      return f;
   }

   /**
    * Asserting exactly one match makes a writer that emits extra entities of the same type fail
    * here.
    */
   private static List<String[]> only(DxfDocument document, String type) throws Exception
   {
      List<List<String[]>> found = entities(DxfGroups.save(document), type);
      assertEquals(1, found.size());
      return found.get(0);
   }

   @Test
   public void splineOfThirteenPointsDeclaresAndWritesItsKnotsAndControlPoints() throws Exception
   {
      DxfEntity2 f = figure();
      f.vertexCount = 13;
      f.vertices = new ArrayList();
      for(int i = 0; i < 13; i++) f.vertices.add(new Point3D(i, i*i, 0));
      DxfDocument document = new DxfDocument();
      document.addSpline(f);
      List<String[]> spline = only(document, "SPLINE");
      // Thirteen points yield 16 control points (group 73, sixteen code-10 values) and 20 knots
      // (group 72, twenty code-40 values).
      assertEquals(Arrays.asList("20"), values(spline, "72"));
      assertEquals(Arrays.asList("16"), values(spline, "73"));
      assertEquals(20, values(spline, "40").size());
      assertEquals(16, values(spline, "10").size());
      // Group 230 is the z of the normal vector, expected once as 1.0.
      assertEquals(Arrays.asList("1.0"), values(spline, "230"));
   }

   @Test
   public void ellipseWritesItsAnglesAsRadiansUnlessFull() throws Exception
   {
      DxfEntity2 f = figure();
      f.point2 = new Point3D(30, 0, 0);
      f.radius = 0.5F;
      f.endAngle = 360;
      DxfDocument document = new DxfDocument();
      document.addEllipse(f);
      List<String[]> ellipse = only(document, "ELLIPSE");
      // With start 0 and end 360 degrees, the start parameter is 0 and the end is 360 degrees in
      // radians, 2π.
      assertEquals(0.0, Double.parseDouble(values(ellipse, "41").get(0)), 0.0);
      assertEquals(2*Math.PI, Double.parseDouble(values(ellipse, "42").get(0)), 1e-12);

      f.endAngle = 0;
      document = new DxfDocument();
      document.addEllipse(f);
      ellipse = only(document, "ELLIPSE");
      // With both angles 0, neither group 41 nor group 42 is written.
      assertTrue(values(ellipse, "41").isEmpty() && values(ellipse, "42").isEmpty());
   }

   @Test
   public void rectangleIsAPolylineOfFiveVerticesClosedOnItsFirst() throws Exception
   {
      DxfEntity2 f = figure();
      f.point2 = new Point3D(5, 7, 0);
      DxfDocument document = new DxfDocument();
      document.addRectangle(f);
      List<String[]> polyline = only(document, "LWPOLYLINE");
      // Corners (1,2) and (5,7) give (1,2), (5,2), (5,7), (1,7), and then (1,2) again to close,
      // hence five vertices under group 90.
      assertEquals(Arrays.asList("5"), values(polyline, "90"));
      assertEquals(Arrays.asList("1.0", "5.0", "5.0", "1.0", "1.0"), values(polyline, "10"));
      assertEquals(Arrays.asList("2.0", "2.0", "7.0", "7.0", "2.0"), values(polyline, "20"));
   }

   @Test
   public void textWritesHeightStringRotationAndObliqueAngleAfterItsCommonData() throws Exception
   {
      DxfEntity2 f = figure();
      f.textHeight = 10;
      f.style = 1;
      f.text = "Pixel";
      DxfDocument document = new DxfDocument();
      document.addText(f);
      List<String[]> text = only(document, "TEXT");
      // subList(0, 4) takes the first four pairs after the type: AcDbEntity, layer, colour and
      // then AcDbText, which writeCommon emits only after the colour.
      assertArrayEquals(new String[] { "100", "AcDbEntity", "8", "0", "62", "7", "100", "AcDbText" },
                        text.subList(0, 4).stream().flatMap(Arrays::stream).toArray());
      assertEquals(Arrays.asList("10.0"), values(text, "40"));
      assertEquals(Arrays.asList("Pixel"), values(text, "1"));
      // Style 1 (italic) gives an oblique angle of 15.0 under group 51.
      assertEquals(Arrays.asList("15.0"), values(text, "51"));

      EntityData e = new EntityData();
      e.commonData = new CommonData("0", 7);
      e.firstPoint = new Point3D(1, 2, 0);
      e.textRotation = 30;
      e.obliqueAngle = 10;
      DxfWriter dxf = new DxfWriter();
      new TextEntity(e).writeTo(dxf);
      // Codes are padded to three characters by "%3d" and each value line follows its code line,
      // so indexOf(" 50")+1 is the rotation value.
      assertEquals("30.0", dxf.lines.get(dxf.lines.indexOf(" 50")+1));
      assertEquals("10.0", dxf.lines.get(dxf.lines.indexOf(" 51")+1));
      assertTrue(!dxf.lines.contains(" 41"));
   }

   @Test
   public void hatchBoundaryFollowsTheFigureAndPatternPicksTheFill() throws Exception
   {
      DxfEntity2 circle = figure();
      circle.radius = 7.5F;
      circle.endAngle = 360;
      circle.hatchPattern = 1;
      DxfEntity2 ellipse = figure();
      ellipse.point2 = new Point3D(15, 0, 0);
      ellipse.radius = 0.5F;
      ellipse.endAngle = 360;
      ellipse.hatchPattern = 2;
      DxfEntity2 polygon = figure();
      ArrayList loop = new ArrayList();
      loop.add(new Point3D(0, 0, 0));
      loop.add(new Point3D(4, 0, 0));
      loop.add(new Point3D(0, 3, 0));
      polygon.vertexCount = 1;
      polygon.vertices = new ArrayList();
      polygon.vertices.add(loop);
      DxfDocument document = new DxfDocument();
      document.addHatch(circle);
      document.addHatch(ellipse);
      document.addHatch(polygon);
      List<List<String[]>> hatches = entities(DxfGroups.save(document), "HATCH");

      // The circle uses hatchPattern 1, giving ANSI31, flag 70 = 0 since it is not solid, edge
      // type 72 = 2 and one pattern line.
      List<String[]> arc = hatches.get(0);
      assertEquals(Arrays.asList("ANSI31"), values(arc, "2"));
      assertEquals(Arrays.asList("0"), values(arc, "70"));
      assertEquals(Arrays.asList("2"), values(arc, "72"));
      assertEquals(Arrays.asList("7.5"), values(arc, "40"));
      assertEquals(Arrays.asList("1"), values(arc, "78"));

      // A nonzero point2 selects edge type 3; group 11 carries the major axis x of 15.0, and
      // ANSI37 has two pattern lines.
      List<String[]> elliptic = hatches.get(1);
      assertEquals(Arrays.asList("ANSI37"), values(elliptic, "2"));
      assertEquals(Arrays.asList("3"), values(elliptic, "72"));
      assertEquals(Arrays.asList("15.0"), values(elliptic, "11"));
      assertEquals(Arrays.asList("2"), values(elliptic, "78"));

      // A single loop of three points gives 93 = 3 line edges (72 = 1 each); SOLID has no pattern
      // lines, so group 78 is absent.
      List<String[]> solid = hatches.get(2);
      assertEquals(Arrays.asList("SOLID"), values(solid, "2"));
      assertEquals(Arrays.asList("1"), values(solid, "70"));
      assertEquals(Arrays.asList("3"), values(solid, "93"));
      assertEquals(Arrays.asList("1", "1", "1"), values(solid, "72"));
      // the elevation point, then each edge from one point to the next, back to the first
      assertEquals(Arrays.asList("0.0", "0.0", "4.0", "0.0"), values(solid, "10"));
      assertEquals(Arrays.asList("4.0", "0.0", "0.0"), values(solid, "11"));
      assertTrue(values(solid, "78").isEmpty());
   }

   @Test
   public void colorIndexIsStandardThenNearest()
   {
      Color[] standard = { Color.red, Color.yellow, Color.green, Color.cyan, Color.blue, Color.magenta,
                           Color.white, Color.gray, Color.lightGray };
      for(int i = 0; i < standard.length; i++)
      {
         // Red through lightGray match palette entries 1 to 9 exactly; white, 0xFFFFFF, is entry
         // 7.
         assertEquals(standard[i].toString(), i+1, DxfColor.fromColor(standard[i]));
      }
      assertEquals(7, DxfColor.fromColor(Color.black));
      // Entry 174 has level 127, low 0 and hue 240, and its channels trace to RGB (0, 0, 127), at
      // a squared distance of 1 from (0, 0, 128).
      assertEquals(174, DxfColor.fromColor(new Color(0, 0, 128)));
   }
}
