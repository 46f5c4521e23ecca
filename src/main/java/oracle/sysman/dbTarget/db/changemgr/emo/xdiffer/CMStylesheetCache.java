package oracle.sysman.dbTarget.db.changemgr.emo.xdiffer;

import java.net.URL;
import java.util.HashMap;

import javax.servlet.ServletContext;

import oracle.sysman.dbTarget.db.changemgr.emo.comm.GenMdDDLBean;
import oracle.sysman.dbTarget.db.changemgr.emo.util.CMXMLUtils;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XSLProcessor;
import oracle.xml.parser.v2.XSLStylesheet;

/**
 * XSL stylesheets caching and make XSLStylesheet from it
 */

public class CMStylesheetCache
{
  /** XSL for comparing db objects */
  public static final String S_CMKUTABLE = "cmkutable.xsl";
  public static final String S_CMKUUSER  = "cmkuuser.xsl";
  public static final String S_CMKUTRIG  = "cmkutrig.xsl";
  public static final String S_CMKUPROC  = "cmkuproc.xsl";
  public static final String S_CMKUTBLSPC = "cmkutblspc.xsl";
  public static final String S_CMKUMVIEW = "cmkumview.xsl";
  public static final String S_CMKUVIEW = "cmkuview.xsl";
  public static final String S_CMKUPROFIL = "cmkuprofil.xsl";
  public static final String S_CMKUROLLBK = "cmkurollbk.xsl";
  public static final String S_CMKUROLE = "cmkurole.xsl";
  public static final String S_CMKUSYN = "cmkusyn.xsl";
  /**
   * Holds the parsed stylesheet documents and their URLs, keyed by object type.
   */
  public static final String S_CM_MVIEW_LOG = "cmkumviewl.xsl";

  /** XSL stylesheet root directory */
  public static final String CMXSL = "cmxsl";

  /** Servlet Context */
  private ServletContext    m_svltCtx;
  private String            m_xslRoot = null;

  /** XSL Cache */
  private HashMap   m_xslCache;

  /** XSL URL Cache */
  private HashMap m_xslURLCache;

  public void setXslPath(String xslPath)
  {
    m_xslRoot = xslPath;
  }

  /**
   * @param svltCtx
   */
  public CMStylesheetCache (ServletContext svltCtx)
  {
    m_svltCtx = svltCtx;
    m_xslCache= new HashMap();
    m_xslURLCache = new HashMap();
  }

  /**
   * Generate XSL Stylesheet object from XML file for comparison.
   *
   * @param proc
   * @param xslparams
   * @return XSLStylesheet
   * @throws NullPointerException
   */
  public XSLStylesheet getCMXSLStylesheet(XSLProcessor proc, CMXSLParameter[] xslparams, int xslKey) throws NullPointerException
  {
    if(proc==null)
      throw new NullPointerException();

    XMLDocument    xsdoc=null;

    //Get XSLT from cache
    Integer       xsltyp = new Integer(xslKey);
    // A cache miss parses the file and stores it; later calls reuse the parsed document.
    if(m_xslCache!=null)
      xsdoc=(XMLDocument)m_xslCache.get(xsltyp);

    //Generate XSLT DOMDocument and save it in cache
    if(xsdoc==null)
    {
      xsdoc=newXSLDocAndSaveInCache(xslKey);
    }

    // The URL is cached together with the document, so it is present whenever the document was
    // loaded; relative includes resolve against it.
    java.net.URL urlXSLT = (URL)m_xslURLCache.get(xsltyp);

    //generate stylesheet
    try
    {

      proc.setBaseURL(urlXSLT);
      proc.showWarnings(true);

      if(xslparams!=null)
      {
      for(int i=0;i<xslparams.length;i++)
      {
        CMXSLParameter param=xslparams[i];
        if(param!=null)
            proc.setParam("", param.getName(), param.getValue());
      }}

      // Returns null if the stylesheet cannot be built, including when the document failed to
      // load.
      return  proc.newXSLStylesheet(xsdoc);

    }
    catch(Exception t)
    {
      t.printStackTrace();
      return null;
    }
  }

  /**
   * Create XSL object
   * @param xslKey - Integer based on CMDiffTree objcat type
   * @return the parsed XSL document, or null on failure
   */
  private XMLDocument newXSLDocAndSaveInCache(int xslKey)
  {
    String xslFilePath="";
    String xslfilename=null;
    // Outside a servlet, the path from setXslPath is used when set, otherwise a fixed default
    // directory; inside a servlet, the path comes from the webapp's real path.
    if(m_svltCtx==null)
    {
      if ( null != m_xslRoot )
        xslFilePath = m_xslRoot;
      else
        xslFilePath= "/ade/sample_main2/emdb/sysman/webapps/em/WEB-INF/xsls/cmxsl/";
    }
    else
    {
      xslFilePath = m_svltCtx.getRealPath(GenMdDDLBean.WEBAPPS_XSL_PATH)+GenMdDDLBean.FILE_SEPARATER + CMXSL+ GenMdDDLBean.FILE_SEPARATER;
    }
    // An unknown type gives a null name, which produces a path ending in null and fails the parse
    // below.
    xslfilename=getCMStylesheetName(xslKey);

    xslFilePath=xslFilePath+xslfilename;
    try
    {
      //Make style sheet
      java.net.URL     _urlXSLT = CMXMLUtils.createURL(xslFilePath);
      DOMParser        _dp = new DOMParser();
      _dp.setPreserveWhitespace(false);
      _dp.parse(_urlXSLT);
      XMLDocument      _xsdoc = _dp.getDocument();

      //Add in  cache
      m_xslCache.put(new Integer(xslKey), _xsdoc);
      m_xslURLCache.put(new Integer(xslKey), _urlXSLT);

      return _xsdoc;
      }
    catch(Throwable t)
    {
      t.printStackTrace();
      return null;
    }
  }


  /**
   * Maps a CMDiffTree object category type to its stylesheet file name.
   * @return the file name, or null for an unknown type
   */
  public static String getCMStylesheetName(int objType)
  {
    // The keys are CMDiffTree object category codes from 0 to 18.
    if(0==objType)
      return S_CMKUTABLE;

    if(1==objType)
      return "cmkuindex.xsl";

    if(2==objType)
      return S_CMKUVIEW;
    if(3==objType)
      return S_CMKUTRIG;

    if(4==objType)
      return S_CMKUSYN;

    // types 5 to 8 share the procedural object stylesheet
    if(5==objType || 6==objType || 7==objType || 8==objType )
      return S_CMKUPROC;
    if(9==objType)
      return "cmkuseq.xsl";
    if(10==objType)
      return "cmkudblink.xsl";

    if(11==objType)
      return S_CMKUMVIEW;

    if(12==objType)
      return S_CM_MVIEW_LOG;

    if(13==objType)
      return "cmkuclus.xsl";

    if(14==objType)
      return S_CMKUTBLSPC;
    if(15==objType)
      return S_CMKUROLLBK;
    if(16==objType)
      return S_CMKUUSER;
    if(17==objType)
      return S_CMKUROLE;
    if(18==objType)
      return S_CMKUPROFIL;

    return null;
  }
}
