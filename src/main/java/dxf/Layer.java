package dxf;

/**
 * A named layer of a DXF document; the document writes one LAYER table entry
 * for each layer added.
 */
public final class Layer {

   /**
    * Written as group 2 of this layer's LAYER table entry.
    */
   private String name;

   /**
    * Public constructor.
    * 
    * @param name Name of the layer.
    */
   public Layer(String name)
   {
      this.name = name;
   }

   /**
    * @return The name of the layer.
    */
   public String getName()
   {
      return name;
   }
}
