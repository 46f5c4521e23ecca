/*
 * Produces DDL strings for the invalid-objects page: DROP statements for getDropSQLs and ALTER …
 * COMPILE statements for getCompileSQLs, each filled into a format string by doSubs with schema
 * and object names passed through BeanUtils.addQuotes. Create and edit SQL are always empty
 * strings. One shared instance is created on the first getInstance call and reused.
 */
package oracle.sysman.emo.util.invalidObj;

import java.util.Vector;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.admObj.BaseAdminObject;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;

public class InvalidObjSQLGenerator extends EMObjectSQLGenerator
{
  /**
   * Created on the first getInstance call and returned on every later one.
   */
  private static InvalidObjSQLGenerator s_instance = null;
  public static InvalidObjSQLGenerator getInstance()
  {
    if(s_instance == null)
    {
      s_instance = new InvalidObjSQLGenerator();
    }
    return s_instance;
  }
  private InvalidObjSQLGenerator()
  {
  }

  public String getCreateSQL(BaseAdminObject adminObj)
  {
    String result = "";
    return result;
  }

  public String getEditSQL(BaseAdminObject adminObj)
  {
    String result = "";
    return result;
  }


  public Vector getDropSQLs(Vector vSelected)
  {
    // Collects PACKAGE BODY and JAVA CLASS entries whose PACKAGE or JAVA SOURCE with the same
    // schema, name and status is also selected.
    Vector vSelectedDup = new Vector();

    //when both a package and its body (or a java source and its class) are
    //selected, only the package / java source needs to be dropped, since
    //dropping it drops the other part as well.
    for(int i=0; i < vSelected.size(); i++)
    {
      OneInvalidObjectEntry osi = (OneInvalidObjectEntry)vSelected.elementAt(i);
      if(osi.m_otype.equals("PACKAGE"))
      {
        int count = vSelected.indexOf(
                    new OneInvalidObjectEntry( osi.m_sname,
                                               osi.m_oname,
                                               "PACKAGE BODY",
                                               osi.m_status)
                                     );
        //found.
        if(count != -1)  //if have package body
        {
          vSelectedDup.add(vSelected.elementAt(count));
        }
      }
      if(osi.m_otype.equals("JAVA SOURCE"))
      {
        int count = vSelected.indexOf(
                    new OneInvalidObjectEntry( osi.m_sname,
                                               osi.m_oname,
                                               "JAVA CLASS",
                                               osi.m_status)
                                     );
        //found.
        if(count != -1)//if have java class
        {
          vSelectedDup.add(vSelected.elementAt(count));
        }

      }
    }
    //remove the parts that are dropped along with their package / java source
    vSelected.removeAll(vSelectedDup);

    Vector result = new Vector(1);
    for(int i=0; i < vSelected.size(); i++)
    {
      result.addElement(getDropSQL((OneInvalidObjectEntry)vSelected.elementAt(i)));
    }
    return result;
  }

  private String getDropSQL(OneInvalidObjectEntry oie)
  {
    // Fills as DROP <type> <schema>.<name>, with the type used verbatim, e.g. DROP VIEW S.V.
    final String S_DROP_STMT_FORMAT = "DROP %s %s.%s";
    String sname = oie.m_sname;
    String oname = oie.m_oname;
    String otype = oie.m_otype;

    String[] s_params =
    {
      otype,
      BeanUtils.addQuotes(sname),
      BeanUtils.addQuotes(oname)
    };
    return doSubs(S_DROP_STMT_FORMAT, s_params);
  }

  public Vector getCompileSQLs(Vector vSelected)
  {
    Vector result = new Vector(1);
    for(int i=0; i < vSelected.size(); i++)
    {
      result.addElement(getCompileSQL((OneInvalidObjectEntry)vSelected.elementAt(i)));
    }
    return result;
  }


  private String getCompileSQL(OneInvalidObjectEntry oie)
  {
    //ALTER objType owner.objname COMPILE kind
    final String S_ALTER_STMT_FORMAT = "ALTER %s %s.%s COMPILE%s";
    String sname = oie.m_sname;
    String oname = oie.m_oname;
    String otype = oie.m_otype;

    // PACKAGE BODY compiles as ALTER PACKAGE s.o COMPILE BODY, PACKAGE as ALTER PACKAGE s.o
    // COMPILE PACKAGE, and any other type gets no suffix, e.g. ALTER VIEW s.v COMPILE; kind
    // carries its own leading space.
    String objectType = otype;
    String kind = "";
    if(otype.equals("PACKAGE BODY"))
    {
      objectType = "PACKAGE";
    }
    if(otype.equals("PACKAGE"))
    {
      kind = " PACKAGE";
    }
    else
    if(otype.equals("PACKAGE BODY"))
    {
      kind = " BODY";
    }

    //[ PACKAGE | SPECIFICATION | PACKAGE SPECIFICATION | BODY |
    //PACKAGE BODY ]
    String[] s_params =
    {
      objectType,
      BeanUtils.addQuotes(sname),
      BeanUtils.addQuotes(oname),
      kind
    };

    return doSubs(S_ALTER_STMT_FORMAT, s_params);
  }
}
