/*
 * Reads a materialized view's general definition from an XML node into an MViewAttributes object.
 * initialize checks the node and looks up the matching accessor. initializeGeneralAttributes then
 * copies the query, refresh, parallel, logging, cache, rollback segment and master settings field
 * by field. A single shared instance is returned by instance(), and it keeps no per-call state.
 */
package oracle.sysman.emo.adm.schema.mview;

import oracle.sysman.dbTarget.db.changemgr.emo.docaccess.XMLAccessor;
import oracle.sysman.dbTarget.db.changemgr.emo.docaccess.XMLMViewAccessor;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectXmlInitializer;
import oracle.xml.parser.v2.XMLNode;

import org.w3c.dom.Node;

// XmlInitializer

/**

 * Class DBMViewXmlInitializer. 

 */

public class DBMViewXmlInitializer

   extends EMObjectXmlInitializer

{

  // Instance management

  static private DBMViewXmlInitializer s_instance = null;



  /**

   * Instance Management.

   */

  public static DBMViewXmlInitializer instance()

  {

    if(s_instance == null)

    {

      s_instance = new DBMViewXmlInitializer();

    }

    return s_instance;

  }



  private DBMViewXmlInitializer()

  {

  }



  /**

   * Initialize.

   */

  public void initialize(Attributes attrs, Node xmlNode)

    throws AdminObjectException

  {

    if(xmlNode == null)

    {

      throw new AdminObjectException("Invalid (null) xml for MView initialization.");

    }



    XMLAccessor xmlAccessor = XMLAccessor.getXMLAccessorForType(11, (XMLNode)xmlNode);

    if(xmlAccessor == null)

    {

      throw new AdminObjectException("Invalid (null) MView Accessor.");

    }

    // Passing attrs that is not an MViewAttributes fails here with a ClassCastException.
    this.initializeGeneralAttributes((MViewAttributes)attrs, xmlAccessor);

  }





  private void initializeGeneralAttributes(MViewAttributes attrs, XMLAccessor xmlAccessor)

    throws AdminObjectException

  {

    XMLMViewAccessor mviewAccessor = (XMLMViewAccessor)xmlAccessor;

    attrs.m_bQueryRewrite = mviewAccessor.getQueryRewrite();

    attrs.m_bFromExistingTable = mviewAccessor.getOnPrebuiltTable();

    // Reduced precision is read only for a view built on an existing table; otherwise the field
    // keeps whatever value attrs already held.
    if(attrs.m_bFromExistingTable)

      attrs.m_bReducedPrecision = mviewAccessor.getIsReducedPrecision();



    MasterInfo masterInfo =



      new MasterInfo(

        this.checkForNull(mviewAccessor.getMasterOwner()), 

        this.checkForNull(mviewAccessor.getMasterName()), 

        this.checkForNull(mviewAccessor.getMasterLink()));

    // The master entry is appended, not replaced, so running initialize twice on the same attrs
    // leaves two entries in the list; a null owner, name or link becomes an empty string.
    attrs.m_masterInfoList.add(masterInfo);

    attrs.m_bUpdatable = mviewAccessor.getUpdatable();

    attrs.m_sCacheOption = mviewAccessor.getIsCache() ? MViewAttributes.CACHE_OPTION_Y : MViewAttributes.CACHE_OPTION_N;

    // Default degree uses the lowercase yes/no pair, while the logging and parallel options below
    // use the uppercase YES/NO constants.
    attrs.m_sDefaultDegree = mviewAccessor.getParallelDegreeDefault() ? MViewAttributes.KEY_YES : "no";

    attrs.m_sDegreeValue = mviewAccessor.getParallelDegree();

    attrs.m_sLoggingOption = mviewAccessor.getIsLogging() ? MViewAttributes.LOGGING_OPTION_YES : MViewAttributes.LOGGING_OPTION_NO;

    attrs.m_sParallelOption = mviewAccessor.getIsParallel() ? MViewAttributes.PARALLEL_OPTION_YES : MViewAttributes.PARALLEL_OPTION_NO;

    attrs.m_sQueryText = mviewAccessor.getQuery();

    attrs.m_sRbSegLocal = this.checkForNull(mviewAccessor.getLocalRBS());

    // When the default rollback segment flag is set, the local segment read above is discarded and
    // replaced by the marker "<Default>".
    if(mviewAccessor.getLocalRBSDefault())

    {

      attrs.m_sUseDefaultRS = MViewAttributes.KEY_YES;

      attrs.m_sRbSegLocal = "<Default>";

    }

    else

    {

      attrs.m_sUseDefaultRS = "no";

    }

    attrs.m_sRbSegMaster = this.checkForNull(mviewAccessor.getMasterRBS());

    attrs.m_sTablespaceName = "BogusFromViewXmlInitializer"; 

    attrs.m_sLastRefreshDate = mviewAccessor.getRefreshDate();

    attrs.m_sRefreshType = mviewAccessor.getRefreshType();

    attrs.m_sRefreshInterval = mviewAccessor.getRefreshInterval();

    attrs.m_sRefreshMethod = mviewAccessor.getRefreshMethod();



    // The index name is set only when the accessor reports an index; otherwise the existing value,
    // empty by default, stays.
    if (mviewAccessor.getUsesIndex())

      attrs.m_indexName = mviewAccessor.getIndexName();



  }



  /**
   * Maps null to an empty string and returns any other value as is.
   */
  private String checkForNull(String str)

  {

    if(str == null)

    {

      return "";

    }

    return str;

  }

}
