package oracle.sysman.emo.xdb;

/**
 *
 *  A static class to store SQL statements related to XDB
 *
 */
public class XDBSQLList
{

  /**
   *  Making constructor private because this is a static class
   */
  private XDBSQLList() {}
}
