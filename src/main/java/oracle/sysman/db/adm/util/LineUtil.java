/*
 * Clips a line segment against a rectangular window using the Cohen–Sutherland method and reports
 * whether any part of the segment lies inside the window.
 */
package oracle.sysman.db.adm.util;

class LineUtil
{
  static final int CODELEFT = 1;
  static final int CODERIGHT = 2;
  static final int CODEBOTTOM = 4;
  static final int CODETOP = 8;

  /**
   * Bits match the constants: 8 means above ymax, 4 below ymin, 2 right of xmax and 1 left of
   * xmin. Above and below cannot both be set.
   */
  private static int compOutCode(float x,float y,
                       float x1,float x2,float y1,float y2)
  {
    int i = 0;
    if(y > y2)
      i = 8;
    else if(y < y1)
      i = 4;
    if(x > x2)
      i |= 2;
    else if(x < x1)
      i |= 1;
    return i;
  }

  /**
   * The segment runs from (x,y) to (x1,y1); the window is x2..x3 by y2..y3. The clipped points
   * stay local, so only the boolean result leaves the method.
   */
  public static boolean cohenSutherlandLineClip(float x,float y,float x1,
                  float y1,float x2,float x3,
                  float y2,float y3)
  {
    float clipX = 0.0F;
    float clipY = 0.0F;
    int startCode = compOutCode(x,y,x2,x3,y2,y3);
    int endCode = compOutCode(x1,y1,x2,x3,y2,y3);
    do
    {
      if(startCode == 0 && endCode == 0)
        break;
      // Both ends lie beyond the same edge, so the segment cannot cross the window.
      if((startCode & endCode) != 0)
        return false;
      int outCode = startCode != 0 ? startCode : endCode;
      if((outCode & 8) != 0)
      {
        // Intersection with the top edge. For (0,0)-(10,10) in a 0..5 window the end code is 10;
        // here clipX=5 and clipY=5, the code becomes 0, and the method returns true.
        clipX = x + ((y3 - y) * (x1 - x)) / (y1 - y);
        clipY = y3;
      }
      else if((outCode & 4) != 0)
      {
        clipX = x + ((y2 - y) * (x1 - x)) / (y1 - y);
        clipY = y2;
      }
      else if((outCode & 2) != 0)
      {
        clipY = y + ((x3 - x) * (y1 - y)) / (x1 - x);
        clipX = x3;
      }
      else if((outCode & 1) != 0)
      {
        clipY = y + ((x2 - x) * (y1 - y)) / (x1 - x);
        clipX = x2;
      }
      if(outCode == startCode)
      {
        x = clipX;
        y = clipY;
        startCode = compOutCode(x,y,x2,x3,y2,y3);
      }
      else
      {
        x1 = clipX;
        y1 = clipY;
        endCode = compOutCode(x1,y1,x2,x3,y2,y3);
      }
    }
    while(true);
    return true;
  }
}
