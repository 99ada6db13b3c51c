package dxf;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

/**
 * A DXF document: its layers and entities, saved as HEADER, TABLES, ENTITIES
 * and EOF.
 */
public final class DxfDocument {

   /**
    * DXF version code written as $ACADVER: AC1014 by default, AC1015 for
    * AutoCAD 2000.
    */
   public String version = "AC1014";

   /**
    * Holds Layer objects only; save casts each one.
    */
   @SuppressWarnings("rawtypes")
   private ArrayList layers = new ArrayList();

   /**
    * Holds DxfEntity objects in the order added, which is the order they are saved in.
    */
   @SuppressWarnings("rawtypes")
   private ArrayList entities = new ArrayList();

   /**
    * Adds a layer; the LAYER table holds one entry for it.
    * 
    * @param layer The layer.
    */
   @SuppressWarnings("unchecked")
   public void addLayer(Layer layer)
   {
      layers.add(layer);
   }

   /**
    * Adds a POINT at <code>point1</code>.
    * 
    * @param f The figure.
    */
   public void addPixel(DxfEntity2 f)
   {
      add(new PointEntity(toData(f)));
   }

   /**
    * Adds a LINE from <code>point1</code> to <code>point2</code>.
    * 
    * @param f The figure.
    */
   public void addLine(DxfEntity2 f)
   {
      add(new LineEntity(toData(f)));
   }

   /**
    * Adds a polyline through the vertices.
    * 
    * @param f The figure.
    */
   public void addPolyline(DxfEntity2 f)
   {
      add(new PolylineEntity(toData(f)));
   }

   /**
    * Adds a closed rectangle outline with opposite corners <code>point1</code>
    * and <code>point2</code>.
    * 
    * @param f The figure.
    */
   public void addRectangle(DxfEntity2 f)
   {
      add(new QuadEntity(toData(f)));
   }

   /**
    * Adds a CIRCLE of centre <code>point1</code>.
    * 
    * @param f The figure.
    */
   public void addCircle(DxfEntity2 f)
   {
      add(new CircleEntity(toData(f), false));
   }

   /**
    * Adds an ELLIPSE of centre <code>point1</code>, major axis
    * <code>point2</code> and axis ratio <code>radius</code>, from the start to
    * the end angle.
    * 
    * @param f The figure.
    */
   public void addEllipse(DxfEntity2 f)
   {
      EntityData e = toData(f);
      // Mode 1 makes the ArcEntity write an ELLIPSE instead of an ARC.
      e.modeValue = 1;
      add(new ArcEntity(e));
   }

   /**
    * Adds an ARC of centre <code>point1</code> from the start to the end angle.
    * 
    * @param f The figure.
    */
   public void addArc(DxfEntity2 f)
   {
      add(new ArcEntity(toData(f)));
   }

   /**
    * Adds a HATCH.
    * 
    * @param f The figure.
    * @see HatchEntity
    */
   public void addHatch(DxfEntity2 f)
   {
      add(new HatchEntity(toData(f)));
   }

   /**
    * Adds a SPLINE through the vertices.
    * 
    * @param f The figure.
    */
   public void addSpline(DxfEntity2 f)
   {
      add(new SplineEntity(toData(f)));
   }

   /**
    * Adds a 3DFACE with corners <code>point1</code> to <code>point4</code>.
    * 
    * @param f The figure.
    */
   public void add3DFace(DxfEntity2 f)
   {
      add(new Face3DEntity(toData(f)));
   }

   /**
    * Adds a TEXT at <code>point1</code>.
    * 
    * @param f The figure.
    */
   public void addText(DxfEntity2 f)
   {
      add(new TextEntity(toData(f)));
   }

   /**
    * Writes the document to a file.
    * 
    * @param fileName Name of the file.
    * @throws IOException When the file cannot be written.
    */
   @SuppressWarnings("unchecked")
   public void save(String fileName) throws IOException
   {
      DxfWriter dxf = new DxfWriter();
      // Sections go HEADER, TABLES, ENTITIES, then EOF; each group is a code line followed by a
      // value line.
      dxf.writeString(0, "SECTION");
      dxf.writeString(2, "HEADER");
      dxf.writeString(9, "$ACADVER");
      dxf.writeString(1, version);
      dxf.writeString(0, "ENDSEC");

      dxf.writeString(0, "SECTION");
      dxf.writeString(2, "TABLES");
      dxf.writeString(0, "TABLE");
      dxf.writeString(2, "LAYER");
      dxf.writeString(100, "AcDbSymbolTable");
      // Group 70 carries the number of entries that follow: one per added layer, duplicates
      // included.
      dxf.writeInt(70, layers.size());
      for(int i = 0; i < layers.size(); i++)
      {
         dxf.writeString(0, "LAYER");
         dxf.writeString(100, "AcDbSymbolTableRecord");
         dxf.writeString(100, "AcDbLayerTableRecord");
         dxf.writeString(2, ((Layer)layers.get(i)).getName());
         // Every layer gets flags 0, colour 7 and the CONTINUOUS linetype, whatever its entities
         // use.
         dxf.writeInt(70, 0);
         dxf.writeInt(62, 7);
         dxf.writeString(6, "CONTINUOUS");
      }
      dxf.writeString(0, "ENDTAB");
      dxf.writeString(0, "ENDSEC");

      dxf.writeString(0, "SECTION");
      dxf.writeString(2, "ENTITIES");
      for(int i = 0; i < entities.size(); i++)
      {
         ((DxfEntity)entities.get(i)).writeTo(dxf);
      }
      dxf.writeString(0, "ENDSEC");
      dxf.writeString(0, "EOF");

      // Nothing reaches the disk before this line. Files.write creates or truncates the file,
      // writes UTF-8 and ends each line with the system line separator; a failure throws
      // IOException.
      Files.write(Paths.get(fileName), dxf.lines);
   }

   /**
    * Empties the document.
    */
   @Override
   public void finalize()
   {
      // Being public, this can be called directly to empty the document; the version is kept.
      layers.clear();
      entities.clear();
   }

   @SuppressWarnings("unchecked")
   private void add(DxfEntity entity)
   {
      entities.add(entity);
   }

   /** Copies a figure into the data an entity is made from. */
   private static EntityData toData(DxfEntity2 f)
   {
      EntityData e = new EntityData();
      e.commonData = new CommonData(f.layerName, f.color);
      // Points and the vertex list are passed by reference here, not copied.
      e.firstPoint = f.point1;
      e.secondPoint = f.point2;
      e.thirdPoint = f.point3;
      e.fourthPoint = f.point4;
      e.pointCount = f.vertexCount;
      e.points = f.vertices;
      e.radius = f.radius;
      e.startAngle = f.startAngle;
      e.endAngle = f.endAngle;
      e.textHeight = f.textHeight;
      e.textFlag = f.style;
      // getBytes uses the platform's default charset; a null text gives null bytes.
      e.textBytes = (f.text != null) ? f.text.getBytes() : null;
      e.hatchPattern = f.hatchPattern;
      e.boundaryType = f.boundaryType;
      return e;
   }
}
