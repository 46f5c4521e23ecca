// Stand-in for the UI framework's multipart form reader (framework not available).
package oracle.cabo.share.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

import javax.servlet.http.HttpServletRequest;

/**
 * Reads the parts of a multipart/form-data request one by one (getNextPart gives null after the
 * last one). The body is read once, at the first call, up to the maximum allowed size.
 */
public class MultipartFormHandler
{
  public MultipartFormHandler(HttpServletRequest request)
  {
    _request = request;
  }

  public static boolean isMultipartRequest(HttpServletRequest request)
  {
    String type = (request == null) ? null : request.getContentType();
    return (type != null) && type.toLowerCase().startsWith("multipart/form-data");
  }

  public void setCharacterEncoding(String encoding) throws UnsupportedEncodingException
  {
    "".getBytes(encoding);
    _encoding = encoding;
  }

  public void setMaximumAllowedBytes(long maximum)
  {
    _maximum = maximum;
  }

  public MultipartFormItem getNextPart() throws IOException
  {
    if (_body == null)
      _read();
    if (_delimiter == null || _pos < 0)
      return null;
    // _pos is just after a delimiter: "--" ends the body, else a line break starts a part
    if (_startsWith(_pos, "--"))
    {
      _pos = -1;
      return null;
    }
    int headersStart = _skipLine(_pos);
    int headersEnd = _indexOf(_bytes("\r\n\r\n"), headersStart);
    if (headersEnd < 0)
    {
      _pos = -1;
      return null;
    }
    String headers = new String(_body, headersStart, headersEnd - headersStart, "ISO-8859-1");
    int contentStart = headersEnd + 4;
    int next = _indexOf(_bytes("\r\n" + _delimiter), contentStart);
    int contentEnd = (next < 0) ? _body.length : next;
    _pos = (next < 0) ? -1 : next + 2 + _delimiter.length();

    String disposition = _header(headers, "content-disposition");
    String name = _param(disposition, "name");
    String filename = _param(disposition, "filename");
    if (filename != null)
    {
      int slash = Math.max(filename.lastIndexOf('/'), filename.lastIndexOf('\\'));
      filename = filename.substring(slash + 1);
    }
    return new Item(name, filename, _header(headers, "content-type"), contentStart, contentEnd);
  }

  private void _read() throws IOException
  {
    String type = _request.getContentType();
    String boundary = _param(type, "boundary");
    _delimiter = (boundary == null) ? null : "--" + boundary;
    InputStream in = _request.getInputStream();
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    byte[] buf = new byte[8192];
    int n;
    while ((n = in.read(buf)) > 0)
    {
      out.write(buf, 0, n);
      if (_maximum > 0 && out.size() > _maximum)
        throw new IOException("The form is larger than " + _maximum + " bytes.");
    }
    _body = out.toByteArray();
    int first = (_delimiter == null) ? -1 : _indexOf(_bytes(_delimiter), 0);
    _pos = (first < 0) ? -1 : first + _delimiter.length();
  }

  private int _skipLine(int from)
  {
    int eol = _indexOf(_bytes("\r\n"), from);
    return (eol < 0) ? _body.length : eol + 2;
  }

  private boolean _startsWith(int from, String s)
  {
    byte[] b = _bytes(s);
    if (from + b.length > _body.length)
      return false;
    for (int i = 0; i < b.length; i++)
      if (_body[from + i] != b[i])
        return false;
    return true;
  }

  private int _indexOf(byte[] what, int from)
  {
    outer:
    for (int i = Math.max(from, 0); i <= _body.length - what.length; i++)
    {
      for (int j = 0; j < what.length; j++)
        if (_body[i + j] != what[j])
          continue outer;
      return i;
    }
    return -1;
  }

  private static byte[] _bytes(String s)
  {
    try
    {
      return s.getBytes("ISO-8859-1");
    }
    catch (UnsupportedEncodingException e)
    {
      return s.getBytes();
    }
  }

  private static String _header(String headers, String name)
  {
    String[] lines = headers.split("\r\n");
    for (int i = 0; i < lines.length; i++)
    {
      int colon = lines[i].indexOf(':');
      if (colon > 0 && lines[i].substring(0, colon).trim().equalsIgnoreCase(name))
        return lines[i].substring(colon + 1).trim();
    }
    return null;
  }

  private static String _param(String header, String name)
  {
    if (header == null)
      return null;
    String[] parts = header.split(";");
    for (int i = 1; i < parts.length; i++)
    {
      String p = parts[i].trim();
      int eq = p.indexOf('=');
      if (eq > 0 && p.substring(0, eq).trim().equalsIgnoreCase(name))
      {
        String v = p.substring(eq + 1).trim();
        if (v.length() >= 2 && v.charAt(0) == '"' && v.charAt(v.length() - 1) == '"')
          v = v.substring(1, v.length() - 1);
        return v;
      }
    }
    return null;
  }

  private class Item implements MultipartFormItem
  {
    Item(String name, String filename, String contentType, int start, int end)
    {
      _name = name;
      _filename = filename;
      _contentType = contentType;
      _start = start;
      _end = end;
    }

    public String getName()
    {
      return _name;
    }

    public String getValue()
    {
      if (_filename != null)
        return null;
      try
      {
        return new String(_body, _start, _end - _start, _encoding);
      }
      catch (UnsupportedEncodingException e)
      {
        return new String(_body, _start, _end - _start);
      }
    }

    public String getFilename()
    {
      return _filename;
    }

    public String getContentType()
    {
      return _contentType;
    }

    public long writeFile(OutputStream out) throws IOException
    {
      out.write(_body, _start, _end - _start);
      return _end - _start;
    }

    private String _name;
    private String _filename;
    private String _contentType;
    private int _start;
    private int _end;
  }

  private HttpServletRequest _request;
  private String _encoding = "ISO-8859-1";
  private long _maximum = -1;
  private byte[] _body;
  private String _delimiter;
  private int _pos = -1;
}
