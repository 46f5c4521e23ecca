/*
 * Holds one temporary tablespace's name and size; ordering compares the name only.
 */
package oracle.sysman.emo.adm.storage.tmptbsgrp;

public class TmptbsObject implements Comparable
{
  public String name;
  public int size;

  public int compareTo(Object obj)
  {
    TmptbsObject o = (TmptbsObject) obj;
    return name.compareTo(o.name);
  }
}
