package oracle.sysman.emo.adm.schema.java;

import java.util.Vector;

/**
 * Java Resolver list
 * 
 */

public class JavaResolverList extends Vector implements Cloneable
{
  /**
   * Parsing sets this to the count of entries it read.
   */
  public short resolverOrdinal = 0; // The ordinal value of the next resolver we add

  // ----------------------------------------
  // -- Static Method
  public static JavaResolver createAResolver(short ord)
  {
    JavaResolver obj = new JavaResolver();
    obj.ordinal = ord;
    obj.matchname = "";
    obj.schemaname = "";
    return obj;
  }

  // call when apply is clicked
  public void onApply()
  {    // reset isNew falgs.  This indicates that apply was clicked 
    // with any new resolvers 

    for (int i=0; i<size(); i++)
    {
      JavaResolver obj = (JavaResolver) elementAt(i);

      if (obj.isNew)
        obj.isNew = false;
    }

  }

  // ------------------------------------------------------
  //           Add Methods
  //           Overloaded: either a ready resolver object, or
  //           just the name (and optionally the schema).

  // input: JavaResolver obj, the object to be added to Vector.
  public void addResolver(JavaResolver obj)
  {      // obj is already populated with realname,schemaname, ordinal, and isNew flag
    addElement(obj);
  }

  // Creates a resolver with the given name and an empty schema and adds it to the list.
  public void addResolver(String realName)
  {
    JavaResolver obj = new JavaResolver();
    obj.matchname = realName;
    obj.schemaname = "";
    addElement(obj);
  }

  public void addResolver(String realName, String destSchemaName)
  {
    JavaResolver obj = new JavaResolver();
    obj.matchname = realName;
    obj.schemaname = destSchemaName;
    addElement(obj);
  }

  // ------------------------------------------------------
  //           Remove Method
  // Input: short idx, the index of the object to be removed from Vector
  public void removeResolver(short idx)
  {
    removeElementAt(idx);
  }

  /**
   * Get the JavaResolver object at a particular index 
   */

  public JavaResolver resolverAtIndex(int idx)
  {
    // Returns null past the end; a negative index still makes elementAt throw.
    if (idx < size())
      return (JavaResolver) elementAt(idx);
    else
      return null;
  }

  /**
   * Get the JavaResolver object that has a particular ordinality
   */

  public JavaResolver resolverWithOrdinal(int ord)
  {
    for (int i=0; i<size(); i++)
    {
      JavaResolver obj = (JavaResolver) elementAt(i);

      if (obj.ordinal == ord)
        return obj;
    }
    return null;
  }

  /**
   * Get the JavaResolver object that matches a particular name
   */

  public JavaResolver resolverWithName(String name)
  {
    for (short i=0; i<size(); i++)
    {
      JavaResolver obj = (JavaResolver) elementAt(i);

      // A resolver whose matchname is null makes this lookup throw NullPointerException.
      if (obj.matchname.equals(name))
        return obj;
    }
    return null;
  }

  /**
   * Get the index of the Resolver with a particular name
   */

  public short findResolverIndex(String name)
  {
    short index = -1;
    
    for (short i=0; i<size(); i++)
      if (resolverAtIndex(i).matchname.equals(name))
      {
        index = i;
        break;
      }
    return index;
  }

  // Pass-throughs

  public void insertResolverAt(JavaResolver obj, int idx)
  {
    insertElementAt(obj, idx);
  }

  public void setResolverAt(JavaResolver obj, int idx)
  {
    setElementAt(obj, idx);
  }

  public void setResolverSchema(short idx, String schemaName)
  {
    ((JavaResolver) elementAt(idx)).schemaname = schemaName;
  }

  public void setResolverName(short idx, String resolverName)
  {
    ((JavaResolver) elementAt(idx)).matchname = resolverName;
  }

  public void removeAllResolvers()
  {
    removeAllElements();
  }

  //**********************************************************************
  //   Move Resolver Up, Down methods
  //  When up & down buttons are clicked, call moveResolverUp(short idx) or
  //    moveResolverDown(short idx) appropriately with the selected resolver
  public void moveResolverUp(short idx)
  {
        JavaResolver temp;

    // The element is read before the bounds check, so an index past the end is read as null, and
    // that null gets swapped in.
    temp = resolverAtIndex(idx);

        if (idx == 0)
          return;

    setResolverAt(resolverAtIndex(idx-1), idx);
    setResolverAt(temp, idx-1);
  }

  public void moveResolverDown(short idx)
  {
        JavaResolver temp;

    temp = resolverAtIndex(idx);

        if (idx == (size()-1))
          return;

    setResolverAt(resolverAtIndex(idx+1), idx);
    setResolverAt(temp, idx+1);
  }

  // ----------------------------------------
  // -- Overloaded Methods

  /**
  * Clones this object, deep-copying the objects of the JavaResolverList
  *
  * @return - JavaResolverList object
  */
  public Object clone()
  {
    JavaResolverList obj = new JavaResolverList();

    obj.resolverOrdinal = resolverOrdinal;

    for (int i=0; i<size(); i++)
    {
      JavaResolver newObj = new JavaResolver();
      JavaResolver vObj = resolverAtIndex(i);

      newObj.ordinal = vObj.ordinal;
      newObj.matchname = vObj.matchname;
      newObj.schemaname = vObj.schemaname;
      newObj.isNew = vObj.isNew;
      obj.addResolver(newObj);
    }
    return (Object) obj;
  }

  /**
   * Test equality with another JavaResolverList
   */
  public boolean equals(JavaResolverList so)
  {
    int ssize = size();
    JavaResolver ro, so_ro;

    if (ssize != so.size())
      return false;

    for (int i=0; i<ssize; i++)
    {
      ro = resolverAtIndex(i);
      so_ro = so.resolverAtIndex(i);
      if (!ro.matchname.equals(so_ro.matchname) ||
          !ro.schemaname.equals(so_ro.schemaname) ||
          (ro.isNew ^ so_ro.isNew))
        return false;
    }

    return true;
  }
  // End Overloaded methods


  public void dump()
  {
  }

}
