package oracle.sysman.emo.xdb.config;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

public class XDBConfigDataSourceUI extends SimpleTableUIDataSource
{
  /**
   * 
   * @param objDS
   *            the parameter table data source
   */
  public XDBConfigDataSourceUI(XDBConfigDataSource objDS)
  {
    super(objDS);
  }
}
