package dxf;

/**
 * Holds five plain float fields with no checks.
 */
final class ExtentData {

   public float floatA;

   public float floatB;

   public float floatC;

   public float floatD;

   public float floatE;
}
