/*
 * Saves a DxfDocument to a temporary file and reads it back as pairs of trimmed group code and raw
 * value, which tests then narrow by entity type or by group code.
 */
package dxf;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Reads a saved DXF file back as (group code, value) pairs. */
public final class DxfGroups {

   public static List<String[]> read(File file) throws IOException
   {
      List<String> lines = Files.readAllLines(file.toPath());
      List<String[]> pairs = new ArrayList<>();
      // Lines are taken two at a time, so an odd trailing line is dropped.
      for(int i = 0; i+1 < lines.size(); i += 2)
      {
         // Only the code is trimmed; the value keeps its original spacing.
         pairs.add(new String[] { lines.get(i).trim(), lines.get(i+1) });
      }
      return pairs;
   }

   public static List<String[]> save(DxfDocument document) throws IOException
   {
      File file = File.createTempFile("test", ".dxf");
      file.deleteOnExit();
      document.save(file.getPath());
      return read(file);
   }

   /** The groups of each entity of a type, after its "0" group. */
   public static List<List<String[]>> entities(List<String[]> pairs, String type)
   {
      List<List<String[]>> found = new ArrayList<>();
      List<String[]> current = null;
      for(String[] pair : pairs)
      {
         if(pair[0].equals("0"))
         {
            // Each "0" group starts a new entity, and an entity of another type sets current to
            // null, so its groups are skipped.
            current = pair[1].equals(type) ? new ArrayList<>() : null;
            if(current != null) found.add(current);
         }
         else if(current != null)
         {
            current.add(pair);
         }
      }
      return found;
   }

   public static List<String> values(List<String[]> pairs, String code)
   {
      List<String> found = new ArrayList<>();
      for(String[] pair : pairs)
      {
         // Matches keep file order, and repeated codes each appear.
         if(pair[0].equals(code)) found.add(pair[1]);
      }
      return found;
   }
}
