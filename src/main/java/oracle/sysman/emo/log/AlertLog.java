package oracle.sysman.emo.log;

import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.db.rsc.inst.DBMsg;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.NoSuchTargetException;
import oracle.sysman.emSDK.emd.comm.SetCollectionException;
import oracle.sysman.emSDK.emd.dtd.CollectionItem;
import oracle.sysman.emSDK.emd.dtd.Condition;
import oracle.sysman.emSDK.emd.dtd.ItemProperty;
import oracle.sysman.emSDK.emd.dtd.MetricColl;
import oracle.sysman.emSDK.emd.dtd.TargetCollection;
import oracle.sysman.emo.adm.DBMonitoringObject;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;
import org.xml.sax.SAXException;

/**
 * This class handles the alert log collection settings of a target.
 */
public class AlertLog extends DBMonitoringObject
{
  // constants
  public static final String EMPTY_IGNORE_PATTERN = "";
  /**
   * Stored in place of a null or empty threshold, so a cleared threshold reaches the agent as this
   * literal string rather than as an empty value.
   */
  public static final String NOTDEFINED_THRESHOLD = "NotDefined";

  // group (collection name)
  private static final String ALERTLOG_ENTRIES_GROUPING = "alert_log_rollup";
  // collection
  private static final String ALERTLOGENTRIES_COLLECTION = "alertLog";
  // collection
  private static final String ALERTLOGSTATUS_COLLECTION = "alertLogStatus";
  // metric column name
  private static final String ALERTLOGENTRIES_METRICCOLUMN = "genericErrStack";
  // item property
  private static final String ALERTLOGENTRIES_IGNOREPATTERNPROPERTY = "ignorePattern";

  // Category for logging
  private static final Category s_log =  Category.getInstance("emo.log.alertlog");  

  // instance members

  private String m_emdURL;
  private String m_extTargetName;
  private String m_extTargetType;
  private String m_criticalThreshold;
  private String m_warningThreshold;
  /**
   * Never null: the setter maps null to the empty pattern, and the revert and query paths also
   * fall back to it when no property exists.
   */
  private String m_ignorePattern = EMPTY_IGNORE_PATTERN;

  /**
   * Reads false until a revert completes. A revert sets it first, so a failed query leaves it
   * true.
   */
  private boolean m_queryFailed;

  /**
   * Creates a default AlertLog bean.
   */
  public AlertLog()
  {
    // log constructor
    if (s_log.isDebugEnabled())
      s_log.debug("Instantiating bean");
  }



  // ---------------------- AlertLog properties -----------------------------

  /**
   * Return the columns heading.
   */
  public String getHeader()
  {
    // The general header reuses the customization heading. Changing that resource key changes both
    // headings.
    return getCustomizeHeader();
  }

  /**
   * Return the columns heading for the error entries.
   */
  public String getEntriesHeader()
  {
    return ResourceBundle.getBundle(DBMsg.class.getName(), getLocale()).getString("ALERTLOG_ENTRIES_HEADER");
  }

  /**
   * Return the columns heading for customization.
   */
  public String getCustomizeHeader()
  {
    return ResourceBundle.getBundle(DBMsg.class.getName(), getLocale()).getString("ALERTLOG_ENTRIES_CUSTOMIZE");
  }

  /**
   * Gets the URL of the EM Daemon associated to a target.
   *
   * @return the EM Daemon URL value.
   */
  public String getEmdURL()
  {
    return m_emdURL;
  }

  /**
   * Sets the URL of the EM Daemon associated to a target.
   *
   * @param emdURL the new EM Daemon URL value.
   */
  public void setEmdURL(String emdURL)
  {
    // The URL is checked here, once, because the apply and revert paths pass it straight to the
    // client factory.
    if (emdURL == null || emdURL.length() == 0)
      throw new IllegalArgumentException("The emd URL is invalid.");
    if (s_log.isDebugEnabled())
      s_log.debug("emd URL := " + emdURL);

    m_emdURL = emdURL;
  }

  /**
   * Gets the external target name for which to retrieve information.
   *
   * @return the external target name value.
   */
  public String getExtTargetName()
  {
    return m_extTargetName;
  }

  /**
   * Sets the external target name for which to retrieve information.
   *
   * @param extTargetName the new external target name value.
   */
  public void setExtTargetName(String extTargetName)
  {
    if (s_log.isDebugEnabled())
      s_log.debug("External target name := " + extTargetName);

    m_extTargetName = extTargetName;
  }

  /**
   * Gets the external target type.
   *
   * @return the external target type value.
   */
  public String getExtTargetType()
  {
    return m_extTargetType;
  }

  /**
   * Sets the external target type of the external target for which to retrieve
   * information.
   *
   * @param extTargetType the new External Target Type value.
   */
  public void setExtTargetType(String extTargetType)
  {
    if (s_log.isDebugEnabled())
      s_log.debug("External target type := " + extTargetType);

    m_extTargetType = extTargetType;
  }

  /**
   * Return the information about the last collection operation.
   *
   * @return true, if the query operation failed, false otherwise.
   */
  public Boolean getQueryFailed()
  {
    // Builds a Boolean object so that bean-style callers get an object rather than a primitive.
    return new Boolean(m_queryFailed);
  }

  /**
   * Return the error count critical threshold.
   *
   * @return the critical threshold.
   */
  public String getCriticalThreshold()
  {
    return m_criticalThreshold;
  }

  /**
   * Set the error count critical threshold. If you submit null or empty
   * values, the not defined value is set instead.
   *
   * @param criticalThreshold the new critical threshold.
   */
  public void setCriticalThreshold(String criticalThreshold)
  {
    String value = criticalThreshold;
    // An empty string is treated like null, so a blank form field clears the threshold instead of
    // sending "" to the agent.
    if (criticalThreshold == null || criticalThreshold.length() == 0)
      value = NOTDEFINED_THRESHOLD;
    if (s_log.isDebugEnabled())
      s_log.debug("Critical threshold := " + value);
    m_criticalThreshold = value;
  }

  /**
   * Return the error count warning threshold.
   *
   * @return the warning threshold.
   */
  public String getWarningThreshold()
  {
    return m_warningThreshold;
  }

  /**
   * Set the error incidents warning threshold. If you submit null or empty
   * values, the not defined value is set instead.
   *
   * @param warningThreshold the new warning threshold.
   */
  public void setWarningThreshold(String warningThreshold)
  {
    String value = warningThreshold;
    // Uses the same null-or-empty rule as the critical threshold, so both thresholds are cleared
    // in the same way.
    if (warningThreshold == null ||
        warningThreshold.length() == 0)
      value = NOTDEFINED_THRESHOLD;
    if (s_log.isDebugEnabled())
      s_log.debug("Warning threshold := " + value);
    m_warningThreshold = value;
  }

  /**
   * Return the pattern used to filter out error incidents.
   *
   * @return the ignore pattern value.
   */
  public String getIgnorePattern()
  {
    return m_ignorePattern;
  }

  /**
   * Set the pattern used to filter out error incidents.
   * If null or EMPTY_IGNORE_PATTERN are passed, all alert log entries are
   * collected.
   *
   * @param ignorePattern the ignore pattern value.
   */
  public void setIgnorePattern(String ignorePattern)
  {
    // Only null is replaced here. An empty pattern is kept as it is, and on update it removes the
    // ignore property.
    String value = ignorePattern;
    // if null, send an empty string to avoid NullPointerException
    if (ignorePattern == null)
      value = EMPTY_IGNORE_PATTERN;
    if (s_log.isDebugEnabled())
      s_log.debug("Ignore pattern := " + value);
    m_ignorePattern = value;
  }

  // ---------------- AlertLog interface definition ---------------------------

  /**
   * Updates the settings of the AlertLog bean to the
   * EMD specified by its EM Daemon URL.
   */
  public void applyProperties() throws CommException, SAXException, NoSuchTargetException, SetCollectionException
  {
    // A fresh client is created for each apply. No connection is held between calls.
    EMDClient xmlClient = EMDClient.createRemoteEMDClient(m_emdURL);
    _updateAlertLogCollection(xmlClient);
  }

  /**
   * Discards all settings made to the AlertLog bean since they were last
   * applied to the respective EMD. This causes the settings in the bean
   * to be refreshed.
   */
  public void revertProperties() throws CommException, NoSuchTargetException
  {
    // Marks the query as failed and clears the cached values before contacting the agent. If the
    // query throws, the bean holds no stale settings and reports the failure.
    m_queryFailed = true;
    m_criticalThreshold = null;
    m_warningThreshold = null;
    m_ignorePattern = EMPTY_IGNORE_PATTERN;

    EMDClient client = EMDClient.createRemoteEMDClient(m_emdURL);
    _queryAlertLogCollection(client);
    // Reached only when the query returned without throwing.
    m_queryFailed = false;
  }

  // --------------- Internal (private) implementation -----------------------

  /**
   * Does nothing for this bean.
   */
  protected void init(EMConnection c) throws Exception
  {
    // not used
  }

  /**
   * Queries the settings made to the alertLog collection of the target
   * <code>(getTargetName())</code>.
   * @param client an EMD Client to use for the query.
   */
  private void _queryAlertLogCollection(EMDClient client)
    throws oracle.sysman.emSDK.emd.comm.CommException,
           oracle.sysman.emSDK.emd.comm.NoSuchTargetException
  {
    // The query uses the inherited target name and type, not the external target fields.
    String tname = getTargetName();
    String tinfo = getTargetType();

    if (s_log.isInfoEnabled())
      s_log.info("Querying alertLog collection of " + tinfo+ " target " + tname );

    CollectionItem item = client.getCollectionItem(tinfo,
                                                   tname,
                                                   ALERTLOG_ENTRIES_GROUPING);

    MetricColl metricColl = item.getMetricColl(ALERTLOGENTRIES_COLLECTION);

    // The helper returns null when no condition matches the column, and this line then throws a
    // NullPointerException. The collection must define a condition on the entries column.
    Condition condition = _queryEventTestOf(metricColl,
                                            ALERTLOGENTRIES_METRICCOLUMN);
    m_criticalThreshold = condition.getCritical();
    m_warningThreshold = condition.getWarning();

    // A missing property comes back as the empty pattern, never as null.
    m_ignorePattern = _queryItemProperty(metricColl, ALERTLOGENTRIES_IGNOREPATTERNPROPERTY);
  }

  /**
   * Returns the event test of a metric column in a collection.
   * @param coll a metric collection.
   * @param columnName the name of the metric column to retrieve.
   * @return the Condition object with the specified column name, null if
   *         there is none.
   */
  private Condition _queryEventTestOf(MetricColl coll,
                                        String columnName)
  {
    // Stays null when no element matches, including when the condition list is empty.
    Condition ret = null;

    Vector v = coll.getConditions();
    for (int i=0; i<v.size(); i++)
    {
      Object o = v.elementAt(i);
      // Elements that are not Condition objects are skipped rather than cast, so mixed vectors are
      // tolerated.
      if (o instanceof Condition)
      {
        String s = ((Condition)o).getColumnName();
        // Calls equals on the argument, so a condition whose column name is null never matches and
        // cannot throw here. The first match wins.
        if (columnName.equals(s))
        {
          ret = (Condition)o;
          break;
        }
      }
    }
    return ret;
  }

  /**
   * Returns the value of an item property of a metric column in a collection.
   * @param coll a metric collection.
   * @param name the name of the item property to retrieve.
   * @return the value of the specified item property, or <i>EMPTY_IGNORE_PATTERN</i>
   * if the item property does not exist.
   */
  private String _queryItemProperty(MetricColl coll, String name)
  {
    ItemProperty itemProperty = coll.getItemProperty(name);
    // An absent property and an empty value both read as the empty pattern.
    return itemProperty == null ? EMPTY_IGNORE_PATTERN : itemProperty.getValue();
  }

  /**
   * Sends the settings made to the alertLog
   * collection to the EMD specified by its EM Daemon URL.
   * @param client an EMD Client to use for the update operation.
   */
  private void _updateAlertLogCollection(EMDClient client)
    throws oracle.sysman.emSDK.emd.comm.CommException,
           SAXException,
           oracle.sysman.emSDK.emd.comm.NoSuchTargetException,
           oracle.sysman.emSDK.emd.comm.SetCollectionException
  {
    String tname = getTargetName();
    String tinfo = getTargetType();

    if (s_log.isInfoEnabled())
      s_log.info("Updating alertLog collection at " + tinfo + " target " + tname);

    // Extracts collection info.
    TargetCollection tc = client.getActiveTargetCollection(tinfo, tname);
    // Edits are made on the active collection object itself, which is then saved as a whole.
    // Unrelated settings in it are sent back unchanged.
    CollectionItem item = tc.getCollectionItem(ALERTLOG_ENTRIES_GROUPING);

    MetricColl metricColl = item.getMetricColl(ALERTLOGENTRIES_COLLECTION);
    // The same ignore pattern is written to both the entries collection and the status collection,
    // so the two filter alike.
    MetricColl statusMetricColl = item.getMetricColl(ALERTLOGSTATUS_COLLECTION);

    Condition condition = _queryEventTestOf(metricColl,
                                            ALERTLOGENTRIES_METRICCOLUMN);
    // If no condition exists on the entries column, this throws before anything is saved.
    _updateThresholds(condition,
                      m_criticalThreshold,
                      m_warningThreshold);

    _updateItemProperty (metricColl,
                        ALERTLOGENTRIES_IGNOREPATTERNPROPERTY,
                        m_ignorePattern);

    _updateItemProperty (statusMetricColl,
                        ALERTLOGENTRIES_IGNOREPATTERNPROPERTY,
                        m_ignorePattern);

    // Pushes the collection info to the EMD.
    client.saveTargetCollection(tc);
    // Re-reads the settings after saving so the bean reflects what the agent stored, including any
    // normalisation. A query failure here escapes although the save already happened.
    _queryAlertLogCollection(client);
  }


  /**
   * Updates the critical and warning thresholds of an error count condition
   * of a column metric collection.
   * @param condition a condition of a metric collection.
   * @param criticalValue the critical threshold value of the condition.
   * @param warningValue the warning threshold value of the condition.
   */
  private void _updateThresholds(Condition condition,
                                 String criticalValue,
                                 String warningValue)
    throws SAXException
  {
    try
    {
      // If this fails, the warning value is not set and nothing is saved. The critical threshold
      // is logged with context before the error is rethrown.
      condition.setCritical(criticalValue);
    }
    catch (SAXException e)
    {
      if (s_log.isEnabledFor(Priority.ERROR))
        s_log.error(e.getMessage() + " setting critical threshold to " + criticalValue);
      throw e;
    }
    // Any error from the warning setter propagates without the logging given to the critical one.
    condition.setWarning(warningValue);
  }

  /**
   * Updates the value of a property of a metric column collection.
   * @param coll a metric collection.
   * @param name the name of the item property to update.
   * @param value the value of the item property to update.
   */
  private void _updateItemProperty(MetricColl coll, String name, String value)
    throws SAXException
  {
    try
    {
      ItemProperty itemProperty = coll.getItemProperty(name);
      // A null or empty value means "remove the property". A non-empty value creates the property
      // or overwrites it.
      if (value == null || value.length() <= 0)
      {
        if (itemProperty != null && (value == null || value.length() == 0))
        {
          // remove the item property
          coll.getItemProperties().remove(itemProperty);
        }
      }
      else
      {
        // A missing property is created and added before its value is set, so the value is never
        // written to a detached object.
        if (itemProperty == null)
        {
          // create a new item property
          itemProperty = new ItemProperty();
          itemProperty.setName(name);
          coll.addItemProperty(itemProperty);
        }
        // set value
        itemProperty.setValue(value);
      }
    }
    catch (SAXException e)
    {
      if (s_log.isEnabledFor(Priority.ERROR))
        s_log.error(e.getMessage() + " setting item property " + name + " to " + value);
      throw e;
    }
  }
}
