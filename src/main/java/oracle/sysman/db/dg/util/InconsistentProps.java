package oracle.sysman.db.dg.util;

import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.sysman.db.dg.ConfigBean;
import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

/**
 * This class knows to retrieve all the inconsistent properties
 * of all the configurations given a configbean. Each property has a name,
 * property, broker setting and spfile setting.
 */

public class InconsistentProps extends SimpleTableUIDataSource
{
  // Column indices
  public static final int NAME_COLUMN_INDEX     = 0;
  /**
   * These are display column positions; getDataAt and m_columnNames both rely on them.
   */
  public static final int PROP_COLUMN_INDEX     = 1;
  public static final int BROKER_COLUMN_INDEX   = 2;
  public static final int DATABASE_COLUMN_INDEX = 3;

  public static final int MAX_COLS              = 4;

  //Value Rec column indeces
  protected static final int NAME9i             = 0;
  protected static final int DB_VAL9i           = 1;
  protected static final int SPFILE_VAL9i       = 2;
  protected static final int META_VAL9i         = 3;

  /**
   * 10i rows carry the instance as a leading column, so every 9i index is shifted by one.
   */
  protected static final int INST10i            = 0;
  protected static final int NAME10i            = 1;
  protected static final int DB_VAL10i          = 2;
  protected static final int SPFILE_VAL10i      = 3;
  protected static final int META_VAL10i        = 4;

  /**
   * Rows of the log transport table start with the site, which is compared with the broker name of
   * the database.
   */
  protected static final int PSITE              = 0;

  protected static final int PNAME9i            = 1;
  protected static final int PDB_VAL9i          = 2;
  protected static final int PMETA_VAL9i        = 3;

  protected static final int PINST10i           = 1;
  protected static final int PNAME10i           = 2;
  protected static final int PDB_VAL10i         = 3;
  protected static final int PMETA_VAL10i       = 4;


  private Vector inconsistentProps;
  private ConfigInfo config = null;
  private ConfigBean configBean;
  private String logStatusStr = "";

  /**
   * Rows with the same property name share one key, so a later row's tooltip replaces an earlier
   * one.
   */
  private Hashtable inconsistentProperties; // key is prop name; val is the warning tooltip of that property

  // column headers

  public String[] m_columnNames;

  /**
   * To get the inconsistentProperties listed in the status page, given a
   * ConfigBean and a DBInfo
   *
   * @param configBean The config that has all the properties
   * @param db The database whose properties are checked
   */
  public InconsistentProps(ConfigBean configBean, DBInfo db)
  {
      this.configBean = configBean;
      // Strings are initialized before the null check, so a null configBean throws here rather
      // than returning.
      initializeStrings();
      // With a null bean, the vectors stay null, and getRowCount would fail.
      if (configBean == null) return;

      config = configBean.getConfig();

      setTwoDDataSource(this);

      inconsistentProps = new Vector();
      inconsistentProperties = new Hashtable();

      getData(db);
   }


  /**
   * initialize strings (here to force string initialization before
   * the instance of this class is created
   *
   */
   private void initializeStrings()
   {
      m_columnNames = new String[MAX_COLS];
      m_columnNames[NAME_COLUMN_INDEX] =  configBean.getBundle().getString("NAME");
      m_columnNames[PROP_COLUMN_INDEX] =  configBean.getBundle().getString("PROPERTY");
      m_columnNames[BROKER_COLUMN_INDEX] =  configBean.getBundle().getString("BROKER_VALUE");
      m_columnNames[DATABASE_COLUMN_INDEX] =  configBean.getBundle().getString("DB_VALUE");
   }





  /**
   * constructor
   *
   * @param configBean The config that has all the properties
   */
  public InconsistentProps(ConfigBean configBean)
  {
      this.configBean = configBean;

      initializeStrings();

      if (configBean == null) return;

      config = configBean.getConfig();

      setTwoDDataSource(this);

      inconsistentProps = new Vector();

      inconsistentProperties = new Hashtable();

      for (Enumeration e = config.getDBEnum(); e.hasMoreElements(); ){
          DBInfo db = (DBInfo)e.nextElement();

          getData(db);

      }
   }

  public void getData(DBInfo db)
  {
      String [] rec;

      int nameCI = NAME9i;

      int dbCI     = DB_VAL9i;
      int spCI     = SPFILE_VAL9i;
      int metaCI        = META_VAL9i;

      int pSiteCI = PSITE;
      int pNameCI     = PNAME9i;
      int pDbCI     = PDB_VAL9i;
      int pMetaCI        = PMETA_VAL9i;

      // With a 10i database, pSiteCI becomes 1 and pNameCI 2, which keeps the site just ahead of
      // the name.
      if (db.is10i()){
          // 10i rows carry the instance as an extra leading column
          nameCI = NAME10i;
          metaCI     = META_VAL10i;

          dbCI     = DB_VAL10i;
          spCI     = SPFILE_VAL10i;

          pSiteCI = PSITE +1;
          pNameCI     = PNAME10i;
          pDbCI     = PDB_VAL10i;
          pMetaCI   = PMETA_VAL10i;
      }

      String error = db.getErrorText();

      // For this db we need to retrieve all the inconsistent properties
      // if there is any error related to inconsistentProperties
      if (error != null && error.length() != 0 &&
          (error.toUpperCase().startsWith("ORA-16792") ||
           error.toUpperCase().startsWith("ORA-16809") ||
           error.toUpperCase().startsWith("ORA-16801"))
          ) {

           if (StandbyUtil.logger.isInfoEnabled())
                 StandbyUtil.logger.info("Getting InconsistentProperties due to ORA-16792,16801 error");

           TableInfo ti;
           try{
              ti = db.getTable("InconsistentProperties", db.getDBObjectID());
           } catch (Exception e){
               StandbyUtil.logger.error("InconsistentProperties: exception : "+ e);
               return;
           }

           Vector vec = ti.getAllRows();

           // for each row
           for (int i=0; i < vec.size(); i++) {
              rec = (String [])vec.elementAt(i);

              // A null value becomes two quotes so that the equals comparisons below cannot throw
              // and an empty value still shows.
              if (rec[metaCI] == null)
                  rec[metaCI] = "''";

              if (rec[dbCI] == null)
                  rec[dbCI] = "''";

              if (rec[spCI] == null)
                  rec[spCI] = "''";

              String toolTip = "";

              // Get the proper tooltip based on which check failed

              if (!rec[metaCI].equals(rec[dbCI]) && !rec[metaCI].equals(rec[spCI])) {
                   toolTip = MessageFormat.format(configBean.getBundle().getString("WARNING_PROPERTY_BOTH_TOOLTIP"),
                                              new Object[]{rec[dbCI], rec[spCI]});


              } else if (!rec[metaCI].equals(rec[dbCI])) {
                   toolTip = MessageFormat.format(configBean.getBundle().getString("WARNING_PROPERTY_DB_TOOLTIP"),
                                              new Object[]{rec[dbCI]});

              } else if (!rec[metaCI].equals(rec[spCI])) {
                  toolTip = MessageFormat.format(configBean.getBundle().getString("WARNING_PROPERTY_SPFILE_TOOLTIP"),
                                              new Object[]{rec[spCI]});

              }

              String name = db.getName();
              if (db.isRAC()) {
                  // For RAC the instance column is appended, which assumes the row has the 10i
                  // layout.
                  name = name + "("+ rec[INST10i] +")";

              }

              if (!toolTip.equals(""))
                  inconsistentProperties.put(rec[nameCI], toolTip);

              if (StandbyUtil.logger.isInfoEnabled())
                       StandbyUtil.logger.info("Inconsistent property: " + rec[nameCI] + " " + rec[dbCI] + " " + rec[spCI] + " " + rec[metaCI]);

              Prop prop= new Prop (name, rec[nameCI], rec[metaCI], rec[metaCI], rec[dbCI], rec[spCI]);
              inconsistentProps.addElement (prop);

           }
     }

     DBInfo primary = db.getPrimaryDB();
     String dbid = primary.getDBObjectID();
     String errTxt = primary.getErrorString();

     // Unlike the check above, these codes may appear anywhere in the primary's error string, and
     // a null string would throw.
     if (errTxt.indexOf("16778") != -1 ||
         errTxt.indexOf("16809") != -1 ||
         errTxt.indexOf("16801") != -1)
     {

         TableInfo ti;
         try{
            // The table is read under the primary's object id but filtered to this database's
            // broker name.
            ti = db.getTable("InconsistentLogXptProps", dbid);
         } catch (Exception e){
             StandbyUtil.logger.error("InconsistentLogXptProps: exception : "+ e);

             return;
         }

         Vector vec = ti.getAllRows();

         for (int i=0; i < vec.size(); i++) {
             rec = (String [])vec.elementAt(i);

             if (rec[pSiteCI].equals( db.getBrokerName())) {

                 if (rec[pMetaCI] == null)
                     rec[pMetaCI] = "''";

                 if (rec[pDbCI] == null)
                     rec[pDbCI] = "''";

                 String toolTip = "";
                 if (!rec[pMetaCI].equals(rec[pDbCI])) {
                     toolTip = MessageFormat.format(configBean.getBundle().getString("WARNING_PROPERTY_DB_TOOLTIP"),
                                              new Object[]{rec[pDbCI]});

                 }

                 String name = db.getName();
                 if (db.isRAC()) {
                    name = name + "("+ rec[pSiteCI] +")";
                 }


                 if (!toolTip.equals(""))
                     inconsistentProperties.put(rec[pNameCI], toolTip);

                 if (StandbyUtil.logger.isInfoEnabled())
                          StandbyUtil.logger.info("InconsistentLogXptProps: " + rec[pNameCI] + " " + rec[pDbCI] + " " + rec[pMetaCI]);

                 // Transport properties have no spfile value, so "N/A" is stored; the broker value
                 // is passed in both the broker and new value positions.
                 Prop prop= new Prop (name, rec[pNameCI], rec[pMetaCI], rec[pMetaCI], rec[pDbCI],"N/A");
                 inconsistentProps.addElement (prop);

             }
         }

     }
 }


   /**
   * return the mapping of property names to tooltip text describing
   * the warning on this property
   *
   * @return Hashtable the mapping
   */
  public Hashtable getProps()
  {
    return inconsistentProperties;
  }

  /**
   * return the config info of this
   *
   * @return ConfigInfo the configinfo of this class
   */
  public ConfigInfo getConfig()
  {
    return config;
  }

  /**
   * Implements UIDataSource
   *
   */
  public int getColumnCount()
  {
    if (m_columnNames != null)
      return m_columnNames.length;
    else
      return 0;
  }

  /**
   * Implements UIDataSource
   *
   */
  public int getColumnType(int col)
    {
      return columnTypes [col];
    }

  /**
   * Implements UIDataSource
   *
   */
  public String [] getColumnNames()
    {
      return m_columnNames;
    }

  /**
   * Implements UIDataSource
   *
   */
  public int getColumnSortingStatus(int col)
    {
      return 0;
    }

  /**
   * Implements UIDataSource
   *
   */
  public int getRowCount()
    {
      return inconsistentProps.size();
  }

  /**
   * Implements UIDataSource
   *
   */
  public Object getDataAt(int row, int col)
    {
      Prop prop = (Prop) inconsistentProps.elementAt(row);
      switch (col)
	{
	  case NAME_COLUMN_INDEX :
                  return prop.name;
          case PROP_COLUMN_INDEX :
                  return prop.prop;
          case BROKER_COLUMN_INDEX :
                  return prop.brokerVal;
          case DATABASE_COLUMN_INDEX :
                  return prop.dbVal;
	}
      return null;
    }

  /**
   * Implements UIDataSource
   *
   */
  public boolean isReadOnly(int row, int col)
  {
      return true;
  }

  /**
   * Implements UIDataSource
   *
   */
  public void setDataAt(int row, int col, Object obj)
  {
  }

  /**
   * Implements UIDataSource
   *
   */
  public void sort (int col, boolean b) {}

  /**
   * Implements UIDataSource
   *
   */
  public int getMaximumLength(int col)
  {
    // A fixed maximum length of 5 is reported for every column.
    return 5;
  }

    /**
     * Implements UIDataSource
     *
     */
    public String getShortDescAt(int row,int col)
    {
      return null;
    }

    /**
     * No enumerated values in this table.
     *
     */
    public String[] getEnumValues (int row) {
        return null;
    }


  private int [] sortingStatus = {1, 1, 1, 1};

  // the table model will infer most types from the type of object in the Data Cell

  public final int[] columnTypes = {0, 0, 0, 0};

    // this is a class used to represent the warning inconsistent property rows.
    private class Prop {

        public String name; // db name
        public String prop;
        public String newVal;
        public String dbVal;
        public String brokerVal;
        public String spVal;

        public Prop (String dbName, String propName,
                     String brokerv, String v, String dv, String spv) {
            name = dbName;
            prop = propName;
            newVal = v;
            dbVal = dv;
            brokerVal = brokerv;
            spVal = spv;
        }

    }

} // InconsistentProps
