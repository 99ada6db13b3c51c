package dxf;

import java.awt.Color;

/**
 * Maps colours to the AutoCAD Color Index (ACI).
 */
public final class DxfColor {

   /**
    * RGB of each index 1 to 255: the standard colours 1 to 9, 24 hues of 10
    * shades from 10 to 249, and six grays.
    */
   private static final int[] PALETTE = new int[256];

   /**
    * Index 0 stays 0 and is never chosen, because fromColor searches from index 1.
    */
   static
   {
      int[] standard = { 0, 0xFF0000, 0xFFFF00, 0x00FF00, 0x00FFFF, 0x0000FF, 0xFF00FF, 0xFFFFFF, 0x808080, 0xC0C0C0 };
      int[] levels = { 255, 165, 127, 76, 38 };
      int[] grays = { 51, 91, 132, 173, 214, 255 };
      System.arraycopy(standard, 0, PALETTE, 0, standard.length);
      for(int i = 10; i < 250; i++)
      {
         // even shades are full colours, odd ones half saturated
         int v = levels[(i%10)/2];
         // Odd shades raise the two weaker channels to half the level: index 10 is FF0000, index
         // 11 is FF7F7F.
         int low = (i%2 == 0) ? 0 : v/2;
         // Each block of ten indices shares one hue, 15 degrees apart: 10 to 19 at 0, 20 to 29 at
         // 15, up to 240 to 249 at 345.
         int hue = (i/10-1)*15;
         PALETTE[i] = (channel(5, hue, v, low) << 16) | (channel(3, hue, v, low) << 8) | channel(1, hue, v, low);
      }
      for(int i = 0; i < grays.length; i++)
      {
         // Multiplying by 0x010101 copies the level into all three channels: 51 gives 0x333333.
         PALETTE[250+i] = grays[i]*0x010101;
      }
   }

   /** One channel of the colour of the given hue, between <code>low</code> and <code>v</code>. */
   private static int channel(int n, int hue, int v, int low)
   {
      float k = (n + hue/60.0F) % 6;
      // t is 0 where this channel is strongest and 1 where it is weakest, so the result runs from
      // v down to low.
      float t = Math.max(0.0F, Math.min(1.0F, Math.min(k, 4-k)));
      return (int)(v - (v-low)*t);
   }

   /**
    * Gives the AutoCAD Color Index of a colour: black and white give 7, any
    * other colour the nearest entry of the palette.
    * 
    * @param color The colour.
    * @return Its index, 1 to 255.
    */
   public static int fromColor(Color color)
   {
      // Alpha is masked off, so a transparent black still counts as black.
      int rgb = color.getRGB() & 0xFFFFFF;
      if(rgb == 0)
      {
         return 7;
      }
      int best = 1;
      long bestDistance = Long.MAX_VALUE;
      for(int i = 1; i < PALETTE.length; i++)
      {
         long dr = ((PALETTE[i] >> 16) & 0xFF) - color.getRed();
         long dg = ((PALETTE[i] >> 8) & 0xFF) - color.getGreen();
         long db = (PALETTE[i] & 0xFF) - color.getBlue();
         long distance = dr*dr + dg*dg + db*db;
         // Strict less-than keeps the lowest index on a tie, so white gives 7, not 255.
         if(distance < bestDistance)
         {
            best = i;
            bestDistance = distance;
         }
      }
      return best;
   }
}
