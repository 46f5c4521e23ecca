/*
 * Command-line tool that fills a table with LONG values of growing size. main connects with
 * autocommit on, drops and recreates LONG_TEST in the user's schema, then writes NUM_ROWS rows
 * whose VALUE holds 1, 2, 4, ... characters. initBuffer builds each string of 'A's, and
 * writeBuffer inserts it as an ASCII stream with its length.
 */
package oracle.sysman.emo.trb.eng.test;

import java.io.StringBufferInputStream;
import java.sql.SQLException;

import oracle.sysman.emo.trb.adap.TRDBAccess;
import oracle.sysman.emo.trb.adap.TRDBAccessException;
import oracle.sysman.emo.trb.adap.TRDBStatement;
import oracle.sysman.util.jdbc.ConnectionFactory;
import oracle.sysman.util.jdbc.EMConnection;

/**
 * Make a table to test Long column type
 *
 */
class LongMaker {

  static String DBUser = "system";
  static String DBPwd  = "<db-password>";
  static String DBService = "dbhost.example:1521:ora901";

  // number of different buffers to write
  static int NUM_ROWS = 18;

  public static void main(String[] argv)
  {
    // With fewer than three arguments all three static defaults stay; user, password and service
    // are only replaced together.
    if (argv.length >= 3) {
      DBUser = argv[0];
      DBPwd = argv[1];
      DBService = argv[2];
    }

    EMConnection conn = null;
    try {
      conn = (EMConnection) new ConnectionFactory().createConnection(DBService, DBUser, DBPwd, null);
      conn.setAutoCommit(true);
    }
    catch(SQLException excp) {
      System.out.println("SQLException: Could not establish connection");
      System.out.println("--------------------------------------------");
      System.out.println (excp.getMessage());
      System.exit(1);
    }

    TRDBAccess da = new TRDBAccess(conn);

    // drop existing table
    TRDBStatement ts = null;
    try {
      da.executeDDL("DROP TABLE " + DBUser + ".LONG_TEST");
      ts = null;
    }
    catch (Exception e) {
      // do nothing here -- table probably didn't exist.
      ts = null;
    }

    // create the table
    try {
      // Any failure to create the table ends the process, but the reason is printed only for
      // SQL-type exceptions.
      da.executeDDL("CREATE TABLE " + DBUser + ".LONG_TEST" +
                        "(COUNT NUMBER, VALUE LONG)");
      ts = null;
    }
    catch (TRDBAccessException e) {
      // 1 is the SQL exception type
      if(e.getExceptionType() == 1)
        System.out.println("Caught SQL exception creating the table: " + e.getReason());
      System.exit(1);
   }


   // count doubles on each pass, so with NUM_ROWS at 18 the rows hold 1 through 131072 characters;
   // count is also stored in the COUNT column.
   int count = 1;
   for(int i=0; i<NUM_ROWS; i++) {

          writeBuffer(count, initBuffer(count), da);
          System.out.println("Wrote " + count + " characters.");
          count *= 2;

   }

 }

 private static StringBuffer initBuffer(int countChars) {

  StringBuffer bf = new StringBuffer(countChars);
  int  i = 0;
  while(i < countChars) {
    bf.append("A");
    i++;
  }

  return bf;

 }

 private static void writeBuffer(int rowCount, StringBuffer bf, TRDBAccess da) {

  TRDBStatement ts = null;
  try {
    ts = da.createStatement("INSERT INTO " + DBUser + ".LONG_TEST" +
        " ( COUNT, VALUE) VALUES ( ?, ? )");
    ts.bindParameter(rowCount);
    // The declared length is the character count, which equals the byte count of the stream here
    // because every character is 'A'.
    ts.bindAsciiStream(new StringBufferInputStream(bf.toString()), bf.length());
    da.executeDML(ts);
    ts.close();
    ts = null;
  }
  catch(TRDBAccessException e) {
    // 1 is the SQL exception type
    if(e.getExceptionType() == 1)
     System.out.println("Caught SQL exception writing buffer: " + e.getReason());
    System.exit(1);
  }
 }

}
