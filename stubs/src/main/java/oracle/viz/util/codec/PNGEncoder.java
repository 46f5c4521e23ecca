// Stand-in for the topology library's PNG encoder, handing on to javax.imageio.
package oracle.viz.util.codec;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;

/** Writes an image as PNG to a stream; a null image is written as a 1x1 blank image. */
public class PNGEncoder
{
  private OutputStream m_out;

  public PNGEncoder(OutputStream out)
  {
    m_out = out;
  }

  public void encode(BufferedImage image) throws IOException
  {
    if (image == null)
      image = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB);
    ImageIO.write(image, "png", m_out);
    m_out.flush();
  }
}
