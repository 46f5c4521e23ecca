// Stand-in for the UI framework's part of a multipart form (framework not available).
package oracle.cabo.share.util;

import java.io.IOException;
import java.io.OutputStream;

/**
 * One part of a submitted multipart form: a parameter (name and value) or a file (name, file
 * name and content).
 */
public interface MultipartFormItem
{
  public String getName();

  public String getValue();

  public String getFilename();

  public String getContentType();

  public long writeFile(OutputStream out) throws IOException;
}
