package oracle.sysman.db.adm.schm;

import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emo.adm.schema.table.Table;
import oracle.sysman.emo.adm.schema.table.TableColumns;
import oracle.sysman.emo.adm.schema.table.XmlTypeCommandHandler;
import oracle.sysman.emo.adm.schema.table.XmlTypeTableAttributes;

import org.apache.log4j.Category;

/**
  *  Table xmltype helper class for Table Controller extensibility
**/
public class TableXmlTypeControllerHelper
{

  private static Category cat = Category.getInstance("oracle.sysman.db.adm.schm");
  private String xdbSchmMsgName  = null;

  public TableXmlTypeControllerHelper()
  {
    // Resolving the class at construction makes a missing message bundle class fail here with
    // NoClassDefFoundError rather than later when a message is looked up.
    xdbSchmMsgName = classForName("oracle.sysman.db.rsc.xdb.XDBSchemaMsg").getName();
  }


  /**
   * Servicing the xmltype table attributes page submit events
   * @param tableGeneralController  Table controller. This is needed to gather all DB connection objects.
   * @param pageInfo                Current page information.
   * @param myErrors                Error hashtable which will be populated.
   **/
  public String processXmlTypeSubmitForm(TableGeneralController tableGeneralController,
                                       PageInfo pageInfo, Hashtable myErrors )
  {
    HttpServletRequest theRequest = pageInfo.getServletRequest();
    String pageName = theRequest.getParameter("pageName");
    // Copies request parameters onto the table and column beans before reading the attribute bean,
    // so the request values below override what that copy set.
    XmlTypeTableAttributes theBean = storeXmlTypeTableInitialState(tableGeneralController, pageInfo, myErrors);
    String schemaElement = theRequest.getParameter("schemaElement");
    String commandEvent = theRequest.getParameter( "event" );

    // commandEvent is not null-checked; a submit without an "event" parameter throws
    // NullPointerException here.
    if (commandEvent.equals("displayLobButton") || commandEvent.equals("xmlSchemaSelected"))
    {
      //We are in the navigate mode when the LOB button was selected.
      //So by default we should not display the LOB options on the
      //resultant page.
      theBean.setShowStorageOptionsToggle("no");
      // Reset first so that a storeAsClob parameter further down, if present, still wins.
      theBean.setStoreAsClob(false);
    }

    if (schemaElement != null)
    {
      theBean.setSchemaElement(schemaElement);
    }

    String storeAsClob = theRequest.getParameter("storeAsClob");
    if (storeAsClob != null)
    {
      // Boolean.valueOf yields true only for "true" ignoring case; any other non-null value stores
      // false.
      theBean.setStoreAsClob(Boolean.valueOf(storeAsClob));
    }

    return pageName;
  }// End of processXmlTypeSubmitForm()



  /**
   * Helper method to show exceptions to user.
   * @param pageInfo
   * @param schemaURL
   * @param anException
   * @param tableMsgRes
  **/
  public void manageParseXmlSchemaException(PageInfo pageInfo, String schemaURL,
    AdminObjectException anException, ResourceBundle tableMsgRes)
  {
    // A null exception message would throw NullPointerException on the comparison below.
    String errKey = anException.getMessage();

    if( errKey.equals("ERR_NO_SCHEMA_ELEMENTS") )
    {

        HttpServletRequest theRequest = pageInfo.getServletRequest();
        String pageName = theRequest.getParameter( "pageName" );
        MessageFormat xmlSchemaNullMsg = new MessageFormat(tableMsgRes.getString(errKey));
        String [] xmlSchemaPass = new String[1];
        xmlSchemaPass[0] = schemaURL;
        Hashtable errHash = new Hashtable();
        // The error is keyed by the localized "XML_SCHEMA" label and the message gets the schema
        // URL as its only argument {0}.
        errHash.put(tableMsgRes.getString("XML_SCHEMA"),  xmlSchemaNullMsg.format(xmlSchemaPass) );
        // The attribute default page reads its errors under a different request attribute than the
        // other pages.
        if (pageName.equals("/database/schema/table/attrDefaultPage"))
        {
          theRequest.setAttribute("errorsAttrDefPage", errHash);
        }// End of if Table Attributes Page for PBM Mode
        else
        {
        theRequest.setAttribute("errors", errHash);
        }// End of else
    }// End of if
    else
    {
      // Any other error key is only logged; nothing is put on the request for the user.
      cat.error("Error parse schema elements " + anException.getMessage());
    }// End of else
  }// End of manageParseXmlSchemaException()


  public String processParseXmlSchemaEvent(TableGeneralController tableGeneralController,
                     PageInfo pageInfo, Hashtable myErrors )
  {
    XmlTypeTableAttributes theBean = storeXmlTypeTableInitialState(tableGeneralController,
                                                               pageInfo, myErrors );
    HttpServletRequest theRequest = pageInfo.getServletRequest();
    String pageName = theRequest.getParameter("pageName");
    Table theTableBean = tableGeneralController.getTableBean( pageInfo );

    // The null check on theBean comes after theBean has already been dereferenced, so a null bean
    // throws before reaching it.
    if(      (theBean.isSchemaBased() == true)
        &&   (validateSchemaDefined(theRequest, theTableBean, myErrors, theBean))
        && (theBean != null) )
    {
      try
      {
        // Storage options become visible only if parsing succeeds; on failure the toggle keeps its
        // earlier value.
        theBean.setElementCollection(XmlTypeCommandHandler.getInstance().parseXmlElements(tableGeneralController.getDBConnection(pageInfo), theBean.getSchemaURL(), theBean.getSchemaOwner()));

        //We had parse the selected schema. So, make the LOB options visible.
        theBean.setShowStorageOptionsToggle("yes");
      }
      catch(AdminObjectException anException)
      {
        manageParseXmlSchemaException(pageInfo, theBean.getSchemaURL(), anException, theTableBean.getXDBSchemaMSGBundle());
        return pageName;
      }// End of catch()
    }// End of if


    return pageName;
  }// End of processParseXmlSchemaEvent()

  // This method is called to fill default data in the Bean before calling the
  // xml type table create page.
  public void setRequestAttributes( TableGeneralController tableGeneralController,
                                        PageInfo pageInfo, boolean goForLOBPage){

    HttpServletRequest theRequest = pageInfo.getServletRequest();
    XmlTypeTableAttributes theBean = null;
    TableColumns theTableColumnsBean = tableGeneralController.getTableColumnsBean(pageInfo);
    if (goForLOBPage)
    {
      // On the LOB path the column attribute bean is used, never the table-level one.
      theBean = theTableColumnsBean.getXmlColumnAttributes();

      // Only when a LOB action is pending is the cached LOB bean refreshed from this bean.
      if(theBean.isLOBActionRequired())
      {
        //This means we have come from the Advanced Attributes page for updating or creting
        //the LOB attributes. So, we need to populate the cached LOB Bean with data this Bean.
        tableGeneralController.setLOBBeanForAdvanceAttrib(pageInfo);
      }
    }
    else
      theBean = theTableColumnsBean.getXmlTypeTableAttrs(true);
    theRequest.setAttribute( "XMLTypeTable_Bean", theBean );
  }


  public void resetBean( PageInfo pageInfo )
  {
    HttpServletRequest theRequest = pageInfo.getServletRequest();
    // Clearing both attributes keeps stale schema elements and bean data off the next rendered
    // page.
    theRequest.setAttribute("schemaElements", null);
    theRequest.setAttribute( "XMLTypeTable_Bean", null );
  }
  // Helper method to reset the state of the tableAttributes Bean to initial state.
  private XmlTypeTableAttributes storeXmlTypeTableInitialState(TableGeneralController tableGeneralController,
                   PageInfo pageInfo, Hashtable myErrors )
  {
    HttpServletRequest theRequest = pageInfo.getServletRequest();
    BeanUtils.setPropertiesFromRequest( tableGeneralController.getTableBean(pageInfo), theRequest, myErrors );
    TableColumns theTableColBean =  tableGeneralController.getTableColumnsBean( pageInfo );
    BeanUtils.setPropertiesFromRequest( theTableColBean, theRequest, myErrors );
    XmlTypeTableAttributes theBean = null;

    // Pages other than the attribute default page, including requests with no pageName, work on
    // the table-level XMLType attributes.
    if (checkIfForXmlColumn(theRequest))
    {
      theBean = theTableColBean.getXmlColumnAttributes();
      theBean.setInitialized(true);
    }
    else
    {
      theBean = theTableColBean.getXmlTypeTableAttrs(true);
    }

    String schemaURL = theRequest.getParameter("schemaURL");
    // The whole schemaURL parameter is passed through, even when null.
    theBean.setCompleteXmlSchema(schemaURL);
    // A missing or non-"true" schemaBased parameter makes the bean not schema based.
    theBean.setSchemaBased( Boolean.valueOf(theRequest.getParameter("schemaBased")) );

    return theBean;
  }


  /**
   * Helper method to check that a schema URL is defined.<br/>
   * schemaURL should not be null or empty
   * @param theRequest
   * @param myErrors
   * @param theBean
  **/
  private boolean validateSchemaDefined(HttpServletRequest theRequest,
             Table theTableBean,Hashtable myErrors, XmlTypeTableAttributes theBean)
  {
    //Validate the schema URL.
    if((checkStringForNullAndEmpty(theBean.getSchemaURL())))
    {
      handleErrorCondition(theTableBean,myErrors , "XML_SCHEMA", "ERR_XML_SCHEMA_NULL");
      // The shared error table is also published on the request so the page can render it.
      theRequest.setAttribute( "errors", myErrors );
      return false;
    }// End of if
    return true;
  }// End of validateSchemaDefined()


  private boolean checkStringForNullAndEmpty(String toBeChecked)
  {

    if (( toBeChecked == null ) ||
        ( toBeChecked.trim().length() <= 0 ) )
    {
      return true;
    }
    return false;
  }// end of checkStringForNullAndEmpty()


  private void handleErrorCondition(Table theTableBean,Hashtable myErrors , String errorObject, String error, String titleText, String mainText)
  {
    // Both the field label and the message text are localized through the XDB schema bundle; a
    // missing key throws MissingResourceException.
    myErrors.put( theTableBean.getXDBSchemaMSGBundle().getString(errorObject), theTableBean.getXDBSchemaMSGBundle().getString(error) );
    myErrors.put( "titleText", titleText);
    myErrors.put( "mainText", mainText);
    return;
  }

  private void handleErrorCondition(Table theTableBean,Hashtable myErrors , String errorObject, String error)
  {
    handleErrorCondition(theTableBean, myErrors, errorObject, error,
                                     theTableBean.getDbNLSMsg("VALIDATION_ERROR"),theTableBean.getDbNLSMsg("CORRECT_ERROR") );
    return;
  }// end of handleErrorCondition()

  /**
   * Helper method to check if the current invocation is made by XMLColumnAttributes.
  **/
  private boolean checkIfForXmlColumn(HttpServletRequest theRequest)
  {
    String pageName = theRequest.getParameter( "pageName" );
    if(pageName != null)
    {
      if (pageName.equals("/database/schema/table/attrDefaultPage"))
      {
        return true;
      }
    }
    return false;
  }


  static Class classForName(String className) {
      try {
         return Class.forName(className);
      } // end of try
      catch(ClassNotFoundException e) {
         // Turns the checked lookup failure into an Error so callers and static initializers need
         // no handler.
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

}// end of TableXmlTypeControllerHelper
