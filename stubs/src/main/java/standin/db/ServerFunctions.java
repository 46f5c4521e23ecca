// Stand-in for built-in SQL functions of the database server that H2 lacks (seed aliases FOR these methods).
package standin.db;

public class ServerFunctions
{
  /** NLS_UPPER(s): each character in upper case, one for one (a sharp s stays as it is). */
  public static String nlsUpper(String s)
  {
    if (s == null)
      return null;
    StringBuffer b = new StringBuffer(s.length());
    for (int i = 0; i < s.length(); i++)
      b.append(Character.toUpperCase(s.charAt(i)));
    return b.toString();
  }

  /** NLS_UPPER(s, 'NLS_SORT = sort'): as the one-argument form; a German sort (XGERMAN ...) turns a sharp s into SS. */
  public static String nlsUpper(String s, String nlsParam)
  {
    if (s != null && nlsParam != null && nlsParam.replaceAll("\\s", "").toUpperCase().matches("NLS_SORT=X?GERMAN.*"))
      return s.toUpperCase(java.util.Locale.GERMAN);
    return nlsUpper(s);
  }

  /**
   * UPDATEXML(xml, path, value [, path, value ...] [, namespaces]): the document with each node a path selects
   * replaced: a text node or attribute takes the value as its text; an element is replaced by the value's XML
   * (by an element holding the value as text when the value is no XML; removed of its children when the value
   * is null). A path that selects nothing changes nothing. Without namespaces the names are read without them,
   * as STANDIN_XML_EXTRACT reads them.
   */
  public static String xmlUpdate(String xml, String... a) throws Exception
  {
    if (xml == null)
      return null;
    String ns = a.length % 2 == 1 ? a[a.length - 1] : null;
    final java.util.Hashtable prefixes = new java.util.Hashtable();
    java.util.regex.Matcher m = java.util.regex.Pattern.compile("xmlns:(\\w+)=\"([^\"]*)\"").matcher(ns == null ? "" : ns);
    while (m.find())
      prefixes.put(m.group(1), m.group(2));
    javax.xml.parsers.DocumentBuilderFactory f = javax.xml.parsers.DocumentBuilderFactory.newInstance();
    f.setNamespaceAware(ns != null);
    javax.xml.parsers.DocumentBuilder builder = f.newDocumentBuilder();
    org.w3c.dom.Document d = builder.parse(new org.xml.sax.InputSource(new java.io.StringReader(xml)));
    javax.xml.xpath.XPath x = javax.xml.xpath.XPathFactory.newInstance().newXPath();
    x.setNamespaceContext(new javax.xml.namespace.NamespaceContext()
    {
      public String getNamespaceURI(String p) { return prefixes.containsKey(p) ? (String)prefixes.get(p) : ""; }
      public String getPrefix(String u) { return null; }
      public java.util.Iterator getPrefixes(String u) { return null; }
    });
    for (int i = 0; i + 1 < a.length; i += 2)
    {
      org.w3c.dom.NodeList l = (org.w3c.dom.NodeList)x.evaluate(a[i], d, javax.xml.xpath.XPathConstants.NODESET);
      for (int k = 0; k < l.getLength(); k++)
      {
        org.w3c.dom.Node n = l.item(k);
        if (n.getNodeType() != org.w3c.dom.Node.ELEMENT_NODE)
        {
          n.setNodeValue(a[i + 1]);
          continue;
        }
        if (a[i + 1] == null)
        {
          while (n.getFirstChild() != null)
            n.removeChild(n.getFirstChild());
          continue;
        }
        org.w3c.dom.Node value;
        try
        {
          value = d.importNode(builder.parse(new org.xml.sax.InputSource(new java.io.StringReader(a[i + 1]))).getDocumentElement(), true);
        }
        catch (org.xml.sax.SAXException e)
        {
          value = n.cloneNode(false);
          value.appendChild(d.createTextNode(a[i + 1]));
        }
        n.getParentNode().replaceChild(value, n);
      }
    }
    javax.xml.transform.Transformer t = javax.xml.transform.TransformerFactory.newInstance().newTransformer();
    t.setOutputProperty("omit-xml-declaration", "yes");
    java.io.StringWriter w = new java.io.StringWriter();
    t.transform(new javax.xml.transform.dom.DOMSource(d), new javax.xml.transform.stream.StreamResult(w));
    return w.toString();
  }

  /**
   * SYS_CONTEXT(namespace, parameter) of the namespace USERENV: INSTANCE, the instance number of the session's instance
   * (V$INSTANCE), the one parameter the code asks; another USERENV parameter is the server's ORA-02003. Other
   * namespaces hold no values here (null).
   */
  public static String sysContext(java.sql.Connection c, String namespace, String parameter) throws java.sql.SQLException
  {
    if (namespace == null || !namespace.trim().equalsIgnoreCase("USERENV"))
      return null;
    String p = parameter == null ? "" : parameter.trim().toUpperCase();
    // Only INSTANCE is answered here. Every other USERENV parameter fails with ORA-02003,
    // including ones the server answers, such as SESSION_USER or CURRENT_SCHEMA.
    if (!p.equals("INSTANCE"))
      throw new java.sql.SQLException("ORA-02003: invalid USERENV parameter", "42000", 2003);
    java.sql.Statement s = c.createStatement();
    try
    {
      java.sql.ResultSet r = s.executeQuery("SELECT CAST(MIN(INSTANCE_NUMBER) AS VARCHAR) FROM V$INSTANCE");
      return r.next() ? r.getString(1) : null;
    }
    finally
    {
      s.close();
    }
  }
}
