package dxf;

/**
 * One definition line of a hatch pattern: its angle, base point and offset.
 */
final class ExtentData {

   public float angle;

   public float baseX;

   public float baseY;

   public float offsetX;

   public float offsetY;
}
