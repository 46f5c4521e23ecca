package oracle.sysman.emo.adm.schema.objtype.objecttype;

import java.util.Enumeration;
import java.util.Vector;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.admObj.BaseAdminObject;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.DBObjectSQLGenerator;
import oracle.sysman.emo.adm.schema.objtype.TypeUtils;

/**
 *  This class generates the sql needed to create, alter, or drop an Object Type.
 */
public class ObjectTypeSQLGenerator extends DBObjectSQLGenerator
{
    /**
     * Shared instance created by the first getInstance call; the class has no other fields, so one
     * generator can serve every ObjectType.
     */
    private static ObjectTypeSQLGenerator s_instance = null;

    /**
     * Creates the generator on first use and returns that same instance on every later call.
     */
    public static ObjectTypeSQLGenerator getInstance()
    {
        if (s_instance == null)
        {
            s_instance = new ObjectTypeSQLGenerator();
        } // end if
        return s_instance;
    }

    /**
     *  Generate the sql needed to drop the argument Object Type.
     */
    private String getDropSQL(BaseAdminObject obj)
    {
        String sql = ObjectTypeSQLList.ObjectTypeDrop;
        ObjectType ot = (ObjectType) obj;

        // Fills the two placeholders of ObjectTypeDrop in order, schema first and then type name,
        // each passed through BeanUtils.addQuotes.
        sql = doSubs(sql, new String[]{
                         BeanUtils.addQuotes(ot.getAttrSchemaName()),
                         BeanUtils.addQuotes(ot.getAttrObjectName())});
        return sql;
    }

    /**
     * Generate the sql needed to drop an Object Type.
     */
    public Vector getDropSQLs(DBObject obj)
    {
        // Dropping needs a single statement, so the vector always holds exactly one element.
        Vector sqlVec = new Vector(1);
        sqlVec.addElement(getDropSQL((BaseAdminObject)obj));
        return sqlVec;

    }

  /**
     * Generate the sql needed to create an Object Type.
     */
        public Vector getCreateSQLs(BaseAdminObject obj)
    {
        // Element 0 is the spec, or the bare header for an incomplete type; element 1 is added
        // only when the type body is marked modified.
        Vector sql = new Vector(2);
        String retStr;

        ObjectType ot = (ObjectType)obj;
        retStr = "CREATE TYPE " + BeanUtils.addQuotes(ot.getAttrSchemaName()) +
                "." + BeanUtils.addQuotes(ot.getAttrObjectName()) + " ";

        if (isTypeIncomplete(ot))
        {
            // Trimming removes the space left after the name for an AS OBJECT clause, so an
            // incomplete type yields just the CREATE TYPE schema.name header.
            retStr = retStr.trim();
            sql.addElement(retStr);
        }
        else
        {
            retStr += "AS OBJECT ( ";
            //Attributes
            retStr += getAttributesSQL(ot);

            // A comma goes between the attribute list and the method list only when both are
            // non-empty; otherwise a space keeps the tokens apart.
            if (ot.getMethList().size() > 0 && ot.getAttrList().size() > 0)
            {
                retStr += ",";
            }
            else
            {
                retStr += " ";
            }

            //Methods
            retStr += getMethodsSQL(ot);

            if ((ot.getMethList().size() > 0 || ot.getAttrList().size() > 0) &&
                 ( ot.getBDefPragmaWNDS() || ot.getBDefPragmaWNPS() ||
                   ot.getBDefPragmaRNDS() || ot.getBDefPragmaRNPS() ))
            {
                retStr += ",";
            }
            else
            {
                retStr += " ";
            }

            //Default Pragma
            retStr += getPragmaSQL(ot);

            retStr += " )";
            sql.addElement(retStr);

            // Add type body, if user modified typebody.
            if (ot.isTypeBodyModified())
            {
                sql.addElement(getTypeBodySQLString(ot));
            }
        }
        return sql;
    }

        /**
         * Returns null when neither spec nor body is marked modified, and only the body statement
         * when just the body changed. Otherwise it returns a CREATE OR REPLACE TYPE spec, followed
         * by the body statement if that is modified too. Unlike getCreateSQLs it has no
         * incomplete-type branch, so empty lists still produce an AS OBJECT clause.
         */
        public Vector getEditSQLs(BaseAdminObject obj)
    {
        Vector sql = new Vector(2);
        String retStr;
        ObjectType ot = (ObjectType)obj;

        // Check if user modified either of type spec or type body.
        if (ot.isTypeSpecModified() || ot.isTypeBodyModified())
        {

            // Body-only change: the spec statement is omitted and the vector holds just the body
            // statement.
            if (!ot.isTypeSpecModified() && ot.isTypeBodyModified())
            {
                // Alter the type body alone.
                sql.addElement(getTypeBodySQLString(ot));
                return sql;
            }

            retStr = "CREATE OR REPLACE TYPE " +
                     BeanUtils.addQuotes(ot.getAttrSchemaName()) + "." +
                     BeanUtils.addQuotes(ot.getAttrObjectName()) + " AS OBJECT ( ";
            //Attributes
            retStr += getAttributesSQL(ot);

            if (ot.getMethList().size() > 0 && ot.getAttrList().size() > 0)
            {
                retStr += ",";
            }
            else
            {
                retStr += " ";
            }

            //Methods
            retStr += getMethodsSQL(ot);

            if ((ot.getMethList().size() > 0 || ot.getAttrList().size() > 0) &&
                ( ot.getBDefPragmaWNDS() || ot.getBDefPragmaWNPS() ||
                  ot.getBDefPragmaRNDS() || ot.getBDefPragmaRNPS() ))
            {
                retStr += ",";
            }
            else
            {
                retStr += " ";
            }

            //Default Pragma
            retStr += getPragmaSQL(ot);

            retStr += " )";
            sql.addElement(retStr);

            // Add type body, if user modified typebody.
            if (ot.isTypeBodyModified())
            {
                sql.addElement(getTypeBodySQLString(ot));
            }
        }
        else
        {
            // Callers get null here, not an empty vector, when nothing was modified.
            return null;
        }

        return sql;
    }

    /**
     * Generate the sql needed to create an Object Type.
     */
    public String getCreateSQL(BaseAdminObject obj)
    {
        String retStr;

        ObjectType ot = (ObjectType)obj;
        retStr = "CREATE TYPE " + BeanUtils.addQuotes(ot.getAttrSchemaName()) +
                 "." + BeanUtils.addQuotes(ot.getAttrObjectName()) + " ";

        // If the Type is incomplete, then return the incomplete Type DDL.
        if (isTypeIncomplete(ot))
        {
            // Unlike getCreateSQLs, the header is returned untrimmed and keeps its trailing space.
            return retStr;
        }

        retStr += "AS OBJECT ( ";
        //Attributes
        retStr += getAttributesSQL(ot);

        if (ot.getMethList().size() > 0 && ot.getAttrList().size() > 0)
        {
            retStr += ",";
        }
        else
        {
            retStr += " ";
        }

        //Methods
        retStr += getMethodsSQL(ot);

        if ((ot.getMethList().size() > 0 || ot.getAttrList().size() > 0) &&
            ( ot.getBDefPragmaWNDS() || ot.getBDefPragmaWNPS() ||
              ot.getBDefPragmaRNDS() || ot.getBDefPragmaRNPS() ))
        {
            retStr += ",";
        }
        else
        {
            retStr += " ";
        }

        //Default Pragma
        retStr += getPragmaSQL(ot);

        retStr += " )";

        // Add type body, if user modified typebody.
        if (ot.isTypeBodyModified())
        {
            // Spec and body are joined by ";\n" because the spec text carries no terminator of its
            // own, while the body text ends with "end;".
            retStr += ";\n" + getTypeBodySQLString(ot);
        }
        
        return retStr;
    }

  /**
     * Generate the sql needed to edit an Object Type.
     */
    public String getEditSQL(BaseAdminObject obj)
    {
        // String counterpart of getEditSQLs: it returns "" instead of null when nothing is
        // modified and the body alone when only the body changed. Otherwise it returns the spec,
        // plus the body joined by ";\n".
        String retStr;
        ObjectType ot = (ObjectType)obj;

        // Check if user modified either of type spec or type body.
        if (ot.isTypeSpecModified() || ot.isTypeBodyModified())
        {
            // Reached only when something was modified; if the spec changed, control falls through
            // to build the spec below.
            if (!ot.isTypeSpecModified() && ot.isTypeBodyModified())
            {
                // List the type body alone.
                return getTypeBodySQLString(ot);
            }
        }
        else
        {
            return "";
        }

        retStr = "CREATE OR REPLACE TYPE " +
                 BeanUtils.addQuotes(ot.getAttrSchemaName()) + "." +
                 BeanUtils.addQuotes(ot.getAttrObjectName()) + " AS OBJECT ( ";
        //Attributes
        retStr += getAttributesSQL(ot);

        if (ot.getMethList().size() > 0 && ot.getAttrList().size() > 0)
        {
            retStr += ",";
        }
        else
        {
            retStr += " ";
        }

        //Methods
        retStr += getMethodsSQL(ot);

        if ((ot.getMethList().size() > 0 || ot.getAttrList().size() > 0) &&
            ( ot.getBDefPragmaWNDS() || ot.getBDefPragmaWNPS() ||
              ot.getBDefPragmaRNDS() || ot.getBDefPragmaRNPS() ))
        {
            retStr += ",";
        }
        else
        {
            retStr += " ";
        }

        //Default Pragma
        retStr += getPragmaSQL(ot);

        retStr += " )";

        // Add type body, if user modified typebody.
        if (ot.isTypeBodyModified())
        {
            retStr += ";\n" + getTypeBodySQLString(ot);
        }

        return retStr;
    }

    /**
     * Generate the sql needed for the attributes of an Object Type.
     */
    private String getAttributesSQL(ObjectType ot)
    {
        // Joins attributes with ", " in list order, each as its name, a space and its type.
        // typeLength, typePrecision, typeRef and typeSchema are compared with equals(""), so they
        // must be non-null.
        OTAttr Attr;
        String retStr = "";
        boolean first = true;

        for (Enumeration attrs = ot.getAttrList().elements();
                           attrs.hasMoreElements() ;)
        {
            Attr = (OTAttr)attrs.nextElement();

            if (first)
            {
                first = false;
            } else {
                retStr += ", ";
            }

            retStr += Attr.name + " ";

            if (TypeUtils.isPredefinedObjectType(Attr.typeName))
            {
                retStr += Attr.typeName;
                // For predefined types the size is written only when the length is non-empty:
                // length "10" with empty precision gives "(10)", and with precision "2" gives
                // "(10, 2)". A precision without a length is dropped.
                if (!Attr.typeLength.equals(""))
                {
                    if (Attr.typePrecision.equals(""))
                    {
                        retStr += "(" + Attr.typeLength + ")";
                    }
                    else
                    {
                        retStr += "(" + Attr.typeLength + ", " +
                                   Attr.typePrecision + ")";
                    }
                }
            }
            else
            {
                // User Defined type
                if (!Attr.typeRef.equals(""))
                {
                    // Any non-empty typeRef is written as a prefix here, whereas method parameters
                    // and return types add it only when it equals "REF".
                    retStr += Attr.typeRef + " ";
                }

                // User-defined types are schema-qualified only when a schema is set, and both
                // parts go through BeanUtils.prepForDisplay rather than addQuotes.
                if (!Attr.typeSchema.equals(""))
                {
                    retStr += BeanUtils.prepForDisplay(Attr.typeSchema) + ".";
                }

                retStr += BeanUtils.prepForDisplay(Attr.typeName);
            }
        }


        return retStr;
    }

    /**
     * Generate the sql needed for the methods of an Object Type.
     */
    private String getMethodsSQL(ObjectType ot)
    {
        OTMeth Meth;
        String retStr = "";
        boolean first = true;
        boolean firstParam = true;

        for (Enumeration meths = ot.getMethList().elements();
                           meths.hasMoreElements() ;)
        {
            Meth = (OTMeth)meths.nextElement();

            if (first)
            {
                first = false;
            }
            else
            {
                retStr += ", ";
            }

            // methType is matched exactly; any value other than MAP, ORDER or PROCEDURE falls to
            // MEMBER FUNCTION in the final else.
            if (Meth.methType.equals("MAP"))
            {
                retStr += "MAP MEMBER FUNCTION ";
            }
            else if(Meth.methType.equals("ORDER"))
            {
                retStr += "ORDER MEMBER FUNCTION ";
            }
            else if(Meth.methType.equals("PROCEDURE"))
            {
                retStr += "MEMBER PROCEDURE ";
            }
            else
            {
                retStr += "MEMBER FUNCTION ";
            }

            retStr += Meth.name + " ";

            // Parentheses are written only when there are parameters, so a parameterless method
            // gets no "()".
            if (Meth.paramList.size() > 0)
            {
                retStr += "(";
            }

            // Reset for each method so the first parameter of every method gets no leading comma.
            firstParam = true;
            for (int i=0; i<Meth.paramList.size(); i++)
            {
               if (firstParam)
               {
                  firstParam = false;
               } else {
                  retStr += ", ";
               }

               retStr += ((OTMethParameter)Meth.paramList.elementAt(i)).name + " ";
               retStr += ((OTMethParameter)Meth.paramList.elementAt(i)).direction + " ";

               if (TypeUtils.isPredefinedObjectType(
                   ((OTMethParameter)Meth.paramList.elementAt(i)).typeName))
               {
                   retStr += ((OTMethParameter)Meth.paramList.elementAt(i)).typeName;
               }
               else
               {
                   if (((OTMethParameter)Meth.paramList.elementAt(i)).typeRef.equals("REF"))
                   {
                       retStr += ((OTMethParameter)Meth.paramList.elementAt(i)).typeRef + " ";
                   }

                   // Schema-qualified parameter types go through prepForDisplay, but an
                   // unqualified user-defined type name is appended as stored.
                   if (! ((OTMethParameter)Meth.paramList.elementAt(i)).typeSchema.equals(""))
                   {
                       retStr += BeanUtils.prepForDisplay(((OTMethParameter)Meth.paramList.elementAt(i)).typeSchema) + ".";
                       retStr += BeanUtils.prepForDisplay(((OTMethParameter)Meth.paramList.elementAt(i)).typeName);
                   }
                   else
                   {
                      retStr += ((OTMethParameter)Meth.paramList.elementAt(i)).typeName;
                   }
               }
            }

            if (Meth.paramList.size()>0)
            {
               retStr += ") ";
            }

            // Every kind except PROCEDURE gets a RETURN clause, including MAP and ORDER; a
            // user-defined return type is followed by a space that a predefined one is not.
            if (! Meth.methType.equals("PROCEDURE") )
            {
               retStr += "RETURN ";

               if (TypeUtils.isPredefinedObjectType(Meth.retTypeName))
               {
                  retStr += Meth.retTypeName;
               }
               else
               {
                  if (Meth.retTypeRef.equals("REF"))
                  {
                      retStr += Meth.retTypeRef + " ";
                  }

                  if (! Meth.retTypeSchema.equals(""))
                  {
                      retStr += BeanUtils.prepForDisplay(Meth.retTypeSchema) + ".";
                  }

                  retStr += BeanUtils.prepForDisplay(Meth.retTypeName) + " ";
               }
            }

            if  ( (Meth.bPragmaWNDS || Meth.bPragmaWNPS ||
                   Meth.bPragmaRNDS || Meth.bPragmaRNPS) )
            {
               retStr += ", PRAGMA RESTRICT_REFERENCES ";
               retStr += "(" + Meth.name;
               retStr += Meth.bPragmaWNDS ? ",WNDS" : "";
               retStr += Meth.bPragmaWNPS ? ",WNPS" : "";
               retStr += Meth.bPragmaRNDS ? ",RNDS" : "";
               retStr += Meth.bPragmaRNPS ? ",RNPS" : "";
               retStr += ")";
            }
        }

        return retStr;
    }

    private String getPragmaSQL(ObjectType ot)
    {
        String retStr = "";

        if (ot.getBDefPragmaWNDS() || ot.getBDefPragmaWNPS() ||
            ot.getBDefPragmaRNDS() || ot.getBDefPragmaRNPS() )
        {
            retStr += " PRAGMA RESTRICT_REFERENCES ";
            retStr += "(DEFAULT";
            retStr += ot.getBDefPragmaWNDS() ? ",WNDS" : "";
            retStr += ot.getBDefPragmaWNPS() ? ",WNPS" : "";
            retStr += ot.getBDefPragmaRNDS() ? ",RNDS" : "";
            retStr += ot.getBDefPragmaRNPS() ? ",RNPS" : "";
            retStr += ")";
        }

       return retStr;
    }

    // Returns DDL for typebody.
    private String getTypeBodySQLString(ObjectType ot)
    {
        // Places the stored body text between a header ending in " is " plus a newline and a
        // closing newline plus "end;", so the stored text must not repeat either part.
        String retStr;

        retStr  = "CREATE OR REPLACE TYPE BODY ";
        retStr += BeanUtils.addQuotes(ot.getAttrSchemaName());
        retStr += "." + BeanUtils.addQuotes(ot.getAttrObjectName());
        retStr += " is \n";
        retStr += ot.getTypeBody();
        retStr += "\nend;";
        return retStr;
    }
    
    /**
     * Is this type incomplete.
     */
    public boolean isTypeIncomplete(ObjectType ot)
    {
        if( ot.getMethList().size() == 0 &&
            ot.getAttrList().size() == 0)
            return true;
        else
            return false;
    }
}
