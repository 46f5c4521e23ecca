package oracle.sysman.emo.adm.schema.java;

import java.util.Vector;

import oracle.sysman.emo.adm.schema.SchemaAttributes;

/**
 * Base class for all Java objects
 *
 */

public class JavaObjectAttributes extends SchemaAttributes implements Cloneable
{
  int javaObjectType;

  String globalName;
  String status;
  boolean replace;
  boolean compile;
  boolean noForce;
  String created_ts;
  String last_ddl_ts;

  JavaResolverList resolvers;

  Vector schemaList;
  boolean schemaListInitialized;

  /**
  * Initialize data members
  */
  public JavaObjectAttributes()
  {
    super();

    globalName = "";
    status = "";
      
    replace = false;
    compile = true;
    noForce = false;
    created_ts = "";
    last_ddl_ts = "";

    // Resolver-specific specific data
    resolvers = new JavaResolverList();

    schemaList= new Vector();
    schemaListInitialized = false;

    // Source specific data

    generalOptions = "";
    resolverOptions = "";
    errors = new Vector();
    isJavaSource = false;

    // Load specific data
    m_bResolveOptions = false;
    // Only "resolveAfter" and "resolveBefore" are expected here.
    m_bResolveChoiceOption = "resolveAfter"; // also "resolveBefore"
    m_bForceLoadOption = false;
    m_availSchemasList = null;
    m_selectSchemasList = null;
    m_bSynonymOption = false;
    m_bOtherOptionsLoadOption = false; 
    m_bOtherOptionsLoadOptionInput = ""; // if "m_bOtherOptionsLoadOption" is true, user specified input goes here
    
  }

  // State data indentified by the UI
  boolean forceFiles = false;
  boolean grant = false;
  boolean synonym = false;
  boolean otherOptions = false;

  int resolveOptionsRB = 0;     // RadioButton value: 0 = after unresolved, 1 = before unresolved

  String otherOptionsText = "";
  String [] grantSchemas;
  String [] files;

  boolean resolversNeedRefresh = true;

  // SOURCE-specific data
  String generalOptions;
  String resolverOptions;

  Vector errors; // source errors
  boolean isJavaSource;

  // LOAD specific data

  boolean m_bResolveOptions;
  String  m_bResolveChoiceOption; // also "resolveBefore"
  boolean m_bForceLoadOption;

  boolean m_bGrantExecuteLoadOption;
  Vector  m_availSchemasList;
  Vector  m_selectSchemasList;

  boolean m_bSynonymOption;

  boolean m_bOtherOptionsLoadOption; 
  String  m_bOtherOptionsLoadOptionInput; // if "m_bOtherOptionsLoadOption" is true, user specified input goes here

  /**
  * Clones this object
  *
  * @return - Attributes object
  */
  public Object clone ()
  {
    // After the superclass copy, the resolver list is replaced by its own copy so edits to the
    // clone leave this list alone; errors, schemaList and the arrays stay shared.
    JavaObjectAttributes attributes = (JavaObjectAttributes) super.clone();
    
    // Deep-copy the resolver list
    attributes.resolvers = (JavaResolverList) this.resolvers.clone();
    
    // The superclass clone already copies this field; setting it again changes nothing.
    attributes.isJavaSource = this.isJavaSource;
    
    return attributes;
  }

  public boolean isJavaSource()
  {
    return isJavaSource;
  }

  public void setJavaSource(boolean isJavaSource)
  {
    this.isJavaSource = isJavaSource;
  }

  public boolean isCompile()
  {
    return compile;
  }

  public void setCompile(boolean compile)
  {
    this.compile = compile;
  }

  public boolean isReplace()
  {
    return replace;
  }

  public boolean isNoForce()
  {
    return noForce;
  }

  public void setNoForce(boolean noForce)
  {
    this.noForce = noForce;
  }

  public boolean getResolversNeedRefresh()
  {
    return resolversNeedRefresh;
  }

  public void setReplace(boolean replace)
  {
    this.replace = replace;
  }

  public void setResolversNeedRefresh(boolean resolversNeedRefresh)
  {
    this.resolversNeedRefresh = resolversNeedRefresh;
  }

  public JavaResolverList getResolverList()
  {
    return this.resolvers;
  }
  // Proxy interface to data members
  public void addResolverToResolverList(JavaResolver resolver)
  {
    this.resolvers.addResolver(resolver);
  }

  public void removeAllResolversFromResolverList()
  {
    this.resolvers.removeAllResolvers();
  }
}
