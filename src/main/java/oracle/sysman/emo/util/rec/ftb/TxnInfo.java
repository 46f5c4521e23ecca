/*
 * Records one transaction by its ID, user, commit SCN and commit time, plus a list of its
 * operations. Identity rests on the ID alone.
 */
package oracle.sysman.emo.util.rec.ftb;

import java.util.ArrayList;

/*
 * TxnInfo: information about a transaction and its operations
 */
public class TxnInfo
{
  String txnID;
  String user;
  int  commitSCN;
  String commitTime;
  ArrayList operations;

  public TxnInfo(String txnID)
  {
    this.txnID = txnID;
  }


  /**
   * hashCode and equals both use txnID only, so two records with the same ID match whatever their
   * other fields hold.
   */
  public int hashCode()
  {
    return txnID.hashCode();
  }

  public boolean equals(Object obj)
  {
    TxnInfo test = (TxnInfo)obj;
    return this.txnID.equals(test.txnID);
  }

  public String toString()
  {
    StringBuffer sb = new StringBuffer();
    sb.append(" txnID = ");
    sb.append(txnID);
    sb.append(" user = ");
    sb.append(user);
    sb.append(" commitSCN = ");
    sb.append(commitSCN);
    sb.append(" commitTime = ");
    sb.append(commitTime);

    // A null list adds nothing. Otherwise each operation's string form is appended with no
    // separator.
    if( operations != null)
    {
      for(int i = 0; i < operations.size(); i++)
      {
        sb.append((TxnOperation)operations.get(i));
      }
    }
    return sb.toString();
  }
}
