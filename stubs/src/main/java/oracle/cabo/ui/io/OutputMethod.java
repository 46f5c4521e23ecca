// Stand-in for the UI framework's markup writer (framework not available).
package oracle.cabo.ui.io;

import java.io.IOException;
import java.io.Writer;

/**
 * Writes a node's markup to the response; the stand-in passes raw text through to a Writer.
 */
public class OutputMethod
{
  public OutputMethod(Writer out)
  {
    _out = out;
  }

  public void writeRawText(String text) throws IOException
  {
    if (_out != null && text != null)
      _out.write(text);
  }

  private Writer _out;
}
