package dxf;

import java.util.ArrayList;
import java.util.Locale;

/**
 * DxfWriter collects the lines of a DXF file: a group code line, right-aligned
 * in three characters, then a value line. Numbers are written with a '.'
 * whatever the locale.
 * 
 * @see DxfEntity#writeTo(DxfWriter)
 */
public final class DxfWriter {

   /**
    * The lines written so far.
    */
   @SuppressWarnings("rawtypes")
   public ArrayList lines = new ArrayList();

   /**
    * The entity being written.
    */
   private DxfEntity current;

   /**
    * Subclass marker that follows the common data of the entity being written.
    */
   private String subclassMarker;

   /**
    * Starts an entity. Its subclass marker is written by
    * <code>writeCommon</code>, after the layer and colour.
    * 
    * @param entity The entity being written.
    * @param type DXF entity type.
    * @param subclassMarker Subclass marker of the entity type.
    */
   public void writeStart(DxfEntity entity, String type, String subclassMarker)
   {
      // Kept so writeAlignPoint can read the text's alignment; writeAlignPoint therefore needs
      // writeStart to have run first.
      current = entity;
      writeString(0, type);
      writeString(100, "AcDbEntity");
      // Held back so the marker lands after groups 8 and 62, where writeCommon writes it.
      this.subclassMarker = subclassMarker;
   }

   /**
    * Starts a polyline with the entity's layer, colour and vertex count; its
    * vertices follow through <code>writePoint(Point3D)</code>.
    * 
    * @param entity The polyline being written.
    */
   public void writeStart(DxfEntity entity)
   {
      writeStart(entity, "LWPOLYLINE", "AcDbPolyline");
      // Layer and colour must follow the type and AcDbEntity, so writeCommon comes before the
      // vertex count.
      writeCommon(entity.e.commonData);
      writeInt(90, entity.e.pointCount);
      writeInt(70, 0);
   }

   /**
    * Writes the layer and colour of an entity, then its subclass marker.
    * 
    * @param c Layer and colour.
    */
   public void writeCommon(CommonData c)
   {
      writeString(8, c.layerName);
      writeInt(62, c.color);
      if(subclassMarker != null)
      {
         writeString(100, subclassMarker);
         // Cleared so a second writeCommon for the same entity does not repeat the marker.
         subclassMarker = null;
      }
   }

   /**
    * Writes the extrusion direction of an entity where it is not the default
    * (0, 0, 1).
    * 
    * @param e Data of the entity.
    */
   public void writeExtrusion(EntityData e)
   {
      // With the default (0, 0, 1), no 210, 220 or 230 groups are written.
      if(e.extrusion.x != 0.0F || e.extrusion.y != 0.0F || e.extrusion.z != 1.0F)
      {
         writePoint3D(210, e.extrusion);
      }
   }

   /**
    * Writes a polyline vertex.
    * 
    * @param p The vertex.
    */
   public void writePoint(Point3D p)
   {
      writePoint(10, p);
   }

   /**
    * Writes x and y of a point under <code>code</code> and <code>code+10</code>.
    * 
    * @param code Group code of x.
    * @param p The point.
    */
   public void writePoint(int code, Point3D p)
   {
      writeFloat(code, p.x);
      // The y code is ten above x: 10 gives 10 and 20, and 11 gives 11 and 21.
      writeFloat(code+10, p.y);
   }

   /**
    * Writes a full 3D point: z follows under <code>code+20</code>.
    * 
    * @param code Group code of x.
    * @param p The point.
    */
   public void writePoint3D(int code, Point3D p)
   {
      writePoint(code, p);
      writeFloat(code+20, p.z);
   }

   /**
    * Writes the alignment point of a text (group 11), unless the text is
    * aligned and so writes its own second alignment point.
    * 
    * @param p The alignment point.
    */
   public void writeAlignPoint(Point3D p)
   {
      // Only the default alignment (0, 0) writes group 11 here.
      if(current.e.horizontalAlign == 0 && current.e.verticalAlign == 0)
      {
         writePoint(11, p);
      }
   }

   /**
    * Writes a float value.
    * 
    * @param code Group code.
    * @param value The value.
    */
   public void writeFloat(int code, float value)
   {
      // Float.toString ignores the locale and writes 10 as 10.0.
      writeString(code, Float.toString(value));
   }

   /**
    * Writes a double value.
    * 
    * @param code Group code.
    * @param value The value.
    */
   public void writeDouble(int code, double value)
   {
      writeString(code, Double.toString(value));
   }

   /**
    * Writes an integer value.
    * 
    * @param code Group code.
    * @param value The value.
    */
   public void writeInt(int code, int value)
   {
      writeString(code, Integer.toString(value));
   }

   /**
    * Writes a group code and its value.
    * 
    * @param code Group code.
    * @param value The value.
    */
   @SuppressWarnings("unchecked")
   public void writeString(int code, String value)
   {
      // Codes are padded to three characters: 0 becomes "  0", 50 becomes " 50", and 100 stays
      // "100".
      lines.add(String.format(Locale.ROOT, "%3d", code));
      lines.add(value);
   }
}
