// Stand-in for the charting library's GIF encoder, handing on to javax.imageio.
package oracle.charts.codec;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;

/** Writes an image as GIF to a stream; a null image is written as a 1x1 blank image. */
public class GIFEncoder
{
  private OutputStream m_out;

  public GIFEncoder(OutputStream out)
  {
    m_out = out;
  }

  public void encode(Image image) throws IOException
  {
    BufferedImage bi;
    if (image == null)
      bi = new BufferedImage(1, 1, BufferedImage.TYPE_BYTE_INDEXED);
    else if (image instanceof BufferedImage)
      bi = (BufferedImage)image;
    else
    {
      bi = new BufferedImage(Math.max(1, image.getWidth(null)), Math.max(1, image.getHeight(null)),
                             BufferedImage.TYPE_INT_RGB);
      Graphics2D g = bi.createGraphics();
      g.drawImage(image, 0, 0, null);
      g.dispose();
    }
    if (!ImageIO.write(bi, "gif", m_out))
    {
      // no GIF writer for this image type: copy to a plain RGB image first
      BufferedImage rgb = new BufferedImage(bi.getWidth(), bi.getHeight(), BufferedImage.TYPE_INT_RGB);
      Graphics2D g = rgb.createGraphics();
      g.drawImage(bi, 0, 0, null);
      g.dispose();
      ImageIO.write(rgb, "gif", m_out);
    }
    m_out.flush();
  }
}
