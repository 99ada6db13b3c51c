package dxf;

/**
 * Holds what every entity writes in common: its layer and its colour.
 * 
 * @see DxfWriter#writeCommon(CommonData)
 */
public final class CommonData {

   /**
    * Name of the layer the entity lies on.
    */
   public final String layerName;

   /**
    * AutoCAD Color Index of the entity.
    */
   public final int color;

   /**
    * Public constructor.
    * 
    * @param layerName Name of the entity's layer.
    * @param color AutoCAD Color Index of the entity.
    */
   public CommonData(String layerName, int color)
   {
      // Both fields are final; writeCommon writes layerName under group 8 and color under group
      // 62.
      this.layerName = layerName;
      this.color = color;
   }
}
