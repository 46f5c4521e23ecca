package oracle.sysman.dbTarget.db.changemgr.emo.xdiffer;

import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.Serializable;
import java.net.URL;

import oracle.sysman.dbTarget.db.changemgr.emo.util.CMXMLUtils;
import oracle.xml.async.DOMBuilder;
import oracle.xml.async.DOMBuilderErrorEvent;
import oracle.xml.async.DOMBuilderErrorListener;
import oracle.xml.async.DOMBuilderEvent;
import oracle.xml.async.DOMBuilderListener;
import oracle.xml.async.ResourceManager;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLParseException;
import oracle.xml.parser.v2.XSLException;
import oracle.xml.parser.v2.XSLProcessor;
import oracle.xml.parser.v2.XSLStylesheet;

import org.apache.log4j.Category;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * A class to implement comparison of XML files.
 * Differences are found according to objects types and their names.
 *
 */
public class
CMDiff implements DOMBuilderListener, DOMBuilderErrorListener, Serializable
{

  private static Category s_log =
    Category.getInstance(CMDiff.class);

  private Node    m_doc1 = null;
  private Node    m_doc2 = null;
  private CMXMLDiff m_xmldiff;
  private DOMBuilder m_dom1;
  private DOMBuilder m_dom2;
  private ResourceManager   m_rm;
  private static final int ONE = 1;
  private static final int TWO = 2;
  CMDomHash m_dh = new CMDomHash();

  private DOMParser m_domparser=null;
  private boolean   m_delWSdeletes = false;
  // Source and target DDLs
  private String    m_ddl1=null;
  private String    m_ddl2=null;

  private String  m_grantDiffsXML = null;

  private final static String s_xmldecl  = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
  private final static String s_cmdiffMetaS = "<CMDIFFS VER=\"1.0\">";
  private final static String s_cmdiffMetaE = "</CMDIFFS>";

  public void init()
  {
    m_doc1 = null;
    m_doc2 = null;
    m_ddl1 = null;
    m_ddl2 = null;
    m_xmldiff = null;
  }

 /**Set DOM documents.
   * @param doc1 The DOM doc representing source xml.
   * @param doc2 The DOM doc representing the target xml.
  */
  public void setDocuments(Node doc1, Node doc2)
  {
    m_doc1 = doc1;
    m_doc2 = doc2;
  }

 /**Set DDL strings of the xmls.
   * @param ddl1 The DDL string of the source live target.
   * @param ddl2 The DDL string of the target live target.
  */
  public void setDDLs(String ddl1, String ddl2)
  {
    m_ddl1 = ddl1;
    m_ddl2 = ddl2;
  }

  public void setGrantDiffsXML(String grantDiffsXML)
  {
      m_grantDiffsXML = grantDiffsXML;
  }

  /**Set File inputs to the comparator. Sets input for the
   * Stream.
   * @param inp1 The InputStream representing source xml.
   * @param inp2 The InputStream representing the target xml.
   * @param processor The XSL processor to transform the input docs
   * @param stylesheet The Object representing DOM doc of XSL to be applied.
   * @param applyXSL if 'true' apply stylesheet otherwise not
  */
  private void setInputs(InputStream inp1, InputStream inp2,
                         XSLProcessor processor, XSLStylesheet stylesheet,
                         boolean applyXSL)
          throws IOException,
                 XMLParseException,
                 SAXException,
                 InterruptedException,
                 XSLException
  {
    // Two permits, one per parse; each builder's domBuilderOver releases one, and the loop below
    // waits until both are back.
    m_rm = new ResourceManager(2);
    m_rm.getResource();
    m_dom1 = new DOMBuilder(ONE);
    m_dom1.setPreserveWhitespace(false);
    m_dom1.addDOMBuilderListener(this);
    m_dom1.addDOMBuilderErrorListener(this);
    m_dom1.parse(inp1);
    m_rm.getResource();
    m_dom2 = new DOMBuilder(TWO);
    m_dom2.setPreserveWhitespace(false);
    m_dom2.addDOMBuilderListener(this);
    m_dom2.addDOMBuilderErrorListener(this);
    m_dom2.parse(inp2);
    // Polls every 100 ms until both asynchronous parses have reported, so m_doc1 and m_doc2 are
    // set before any transform reads them.
    while ( m_rm.activeFound() ) {
      Thread.sleep(100);
    }
    // The transform runs only when all three conditions hold; otherwise the parsed documents are
    // kept as they are.
    if(processor!=null && stylesheet!=null && applyXSL)
    {
      // Assumes the parsed result is an XMLDocument; the transformed output replaces the parsed
      // document.
      m_doc1 = (Node)processor.processXSL(stylesheet, (XMLDocument)m_doc1);
      m_doc2 = (Node)processor.processXSL(stylesheet, (XMLDocument)m_doc2);
    }
  }

  /**
   * Reuses the single shared DOMParser, so calls to setInput1 and setInput2 must not overlap.
   */
  private void setInput1(InputSource inp) throws IOException, XMLParseException, SAXException
  {
    m_doc1 = parseXML(inp);
  }

 /**
   * Set the input source for comparison.
   * @param inp InputSource object to be parsed here.
   */
  public void setInput2(InputSource inp) throws IOException, XMLParseException, SAXException
  {
    m_doc2 = parseXML(inp);
  }

 /** Returns the DOM Object associated with the source xml.
  */
  public Node getDocument1()
  {
    return m_doc1;
  }

  // Returns the DDL associated with the source xml.
  public String getDDL1()
  {
    return m_ddl1;
  }

 /** Returns the DOM Object associated with the target xml.
  */
  public Node getDocument2()
  {
    return m_doc2;
  }

  // Returns the DDL associated with the target xml.
  public String getDDL2()
  {
    return m_ddl2;
  }

 /**Does all operations to find the differences.
  * @return 'true' if the comparision succeeds and differences found
  * @return 'false' if there are NO differences
  * @throws NullPointerException if inputs are not set
  */
  public boolean diff() throws NullPointerException
  {
    // Both documents must be set first, through setDocuments, setInput2 or setInputs.
    if ( m_doc1 == null || m_doc2 == null ) {
      throw new NullPointerException();
    }
    // A new comparison replaces any earlier result, so the diff tree always reflects the current
    // documents.
    m_xmldiff = new CMXMLDiff(m_doc1, m_doc2, this);
    return (m_xmldiff.getDiffCount() != 0);
  }

  /**
   * Two nodes are equal when their digests match; this covers element and text nodes only, since
   * other node types hash to null.
   */
  protected boolean equals(Node n1, Node n2)
  {
    return CMDomHash.hashValueEquals(m_dh.getDOMHash(n1),
                                         m_dh.getDOMHash(n2));
  }

  public void domBuilderErrorCalled(DOMBuilderErrorEvent e)
  {
    // The builder id, ONE or TWO, tells which input failed.
    int id = ((DOMBuilder)e.getSource()).getId();
    String s = null;
    if ( id == ONE )
      s = new String("Error parsing XML file1:");
    else if ( id == TWO )
      s = new String("Error parsing XML file2:");
    else
      s = new String("Error from DOM Builder. File not known.:");

    if ( s_log.isDebugEnabled() ) {
      s_log.debug(s + e.getException().getMessage());
    }
    // Ends the whole JVM with status 0 on any parse error, so callers get neither an exception nor
    // a failure code.
    System.exit(0);
  }

  public void domBuilderError(DOMBuilderEvent arg0)
  {
  }

  /**
   * Synchronized because both builders can finish at the same time and each releases a permit of
   * the shared resource manager.
   */
  public synchronized void domBuilderOver(DOMBuilderEvent e)
  {
    DOMBuilder d = (DOMBuilder)e.getSource();
    if ( d.getId() == ONE ) {
      m_doc1 = (Node)d.getDocument();
    }
    else if ( d.getId() == TWO ) {
      m_doc2 = (Node)d.getDocument();
    }
    m_rm.releaseResource();
  }

  public void domBuilderStarted(DOMBuilderEvent arg0)
  {
  }

  /**
   * Requires a successful diff() first, since m_xmldiff is null until then.
   */
  public void printDiffTree(int level, BufferedWriter out)
          throws IOException
  {
    m_xmldiff.getCMDiffTree(level).printNode(out);
  }

  /**
   * Output order is the declaration, then the opening CMDIFFS tag, the core diff, the grant diff
   * and the closing tag; the document is only well formed if this order is kept.
   */
  public void writeDiffXML(int level, OutputStream out)
    throws IOException
  {

    //0. write "<?xml version="1.0" encoding="UTF-8"?>"
    out.write(s_xmldecl.getBytes());
    if ( s_log.isDebugEnabled() ) {
    }
    //1. write CMDIFF metadata
    writeDiffMetadata(out);

    //2. write CMDIFF diff
    writeCoreDiff(out, level);

    //3. write GRANT/REVOKE diff
    writeGrantsDiff(out);

    //9. Write end tag </CMDIFFS>
    out.write(s_cmdiffMetaE.getBytes());
    if ( s_log.isDebugEnabled() ) {
    }
}

  /**
   * Whitespace-only text is dropped, so formatting differences do not count as changes.
   */
  private XMLDocument parseXML(InputSource is) throws IOException, XMLParseException, SAXException
  {
    DOMParser d = getDOMParser();
    d.setPreserveWhitespace(false);
    d.parse(is);
    return d.getDocument();
  }

  /**
   * Returns one reused parser, reset between uses, instead of creating a new one for each parse.
   */
  private DOMParser getDOMParser()
  {
    if (m_domparser==null)
    {
      m_domparser = new DOMParser();
    }
    else
    {
      m_domparser.reset();
    }
    return m_domparser;
  }

  private void writeCoreDiff(OutputStream out, int level)
    throws IOException
  {

    // Writes nothing when diff() has not run or the level has no tree, leaving an empty CMDIFFS
    // element.
    if (m_xmldiff != null && m_xmldiff.getCMDiffTree(level) != null)
    {
    //CMDIFF element children
      m_xmldiff.getCMDiffTree(level).writeXMLNode(out, m_ddl1, m_ddl2);
    }    //endif
  }

  /**
   * Trims the stored grant XML in place and writes it only if something remains after trimming.
   */
  private void writeGrantsDiff(OutputStream out)
    throws IOException
  {
      if ( m_grantDiffsXML != null) {
          m_grantDiffsXML = m_grantDiffsXML.trim();
          if ( !m_grantDiffsXML.equals("")) {
              out.write( m_grantDiffsXML.getBytes() );
              if ( s_log.isDebugEnabled() ) {
              }
          }
      }
  }

  private void writeDiffMetadata(OutputStream out)
    throws IOException
  {

    //1. Write start tag <CMDIFFS VER="1.0">
    out.write(s_cmdiffMetaS.getBytes());
    if ( s_log.isDebugEnabled() ) {
    }
  }

  public static void main(String[] argv)
  {
    // Arguments are xml1, xml2, stylesheet path, output name and y or n for applying the
    // stylesheet.
    if ( argv.length != 5 )
    {
      System.err.println("Usage: CMDiff <xml1> <xml2> <cmxsl> <output> <y|n>");
      return;
    }

    int i=0;
    String f1 = argv[i++];
    String f2 = argv[i++];
    String cmxsl = argv[i++];
    String outputF = argv[i++];
    String b = argv[i];

    CMDiff diff = new CMDiff();
    FileOutputStream fos=null;
    BufferedWriter bw = null;
    java.net.URL urlXSLT=null;
    try
    {
      XMLDocument xdoc1=(XMLDocument)
         CMXMLUtils.parseXMLDocument(new FileInputStream(f1));

      XMLDocument xdoc2=(XMLDocument)
         CMXMLUtils.parseXMLDocument(new FileInputStream(f2));

      // Any value other than y, in either case, compares the raw documents without the stylesheet.
      if ("Y".equalsIgnoreCase(b))
      {
        //Make style sheet
        DOMParser dp = new DOMParser();
        dp.setPreserveWhitespace(false);
        urlXSLT = CMXMLUtils.createURL(cmxsl);
        dp.parse(urlXSLT);
        XSLProcessor xp1 = new XSLProcessor();
        xp1.setBaseURL(urlXSLT);
        xp1.showWarnings(true);
        XSLStylesheet xssss = xp1.newXSLStylesheet(dp.getDocument());

        //Transformation
        XMLDocument xdoc11 = xp1.processXSL(xssss, xdoc1);
        XMLDocument xdoc22 = xp1.processXSL(xssss, xdoc2);
        diff.setDocuments(xdoc11, xdoc22);
      }else{
        diff.setDocuments(xdoc1, xdoc2);
      }

      System.err.println(" Begin Compare.");
      long t = System.currentTimeMillis();
      boolean result = diff.diff();
      t = System.currentTimeMillis() - t;
      System.err.println(" End Compare. Time spent: " + t);

      if  ( result == true )
      {

        System.err.println(" -- ------> Different <------ -- ");
        bw = new BufferedWriter(new PrintWriter(System.err));
        diff.printDiffTree(1, bw);
        bw.flush();
        bw.close();

        // Always writes to diff.xml in the working directory; the output argument is read but not
        // used here.
        fos = new FileOutputStream("diff.xml");
        diff.writeDiffXML(1, fos);
        fos.flush();
        fos.close();
      }
    }
    catch(Throwable e)
    {
      e.printStackTrace();
    }
  }
}
