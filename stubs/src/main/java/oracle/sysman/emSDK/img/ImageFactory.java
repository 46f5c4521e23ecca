// Stand-in for the console framework's dynamic image factory interface (host not available).
package oracle.sysman.emSDK.img;

import java.util.Properties;

/**
 * Makes the image served under its name (below the image servlet path). It may write the image to
 * the response itself and return null, or return the image bytes.
 */
public interface ImageFactory
{
  public DynamicImage getImage(DynamicImageContext context, Properties properties);

  public String getName();
}
