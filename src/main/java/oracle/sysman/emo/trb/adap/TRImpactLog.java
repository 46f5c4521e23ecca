package oracle.sysman.emo.trb.adap;

import oracle.sysman.emo.cmu.CMUtilComment;

/**
 * The <code>TRImpactLog</code> class defines the interface to log impacts 
 * while generating the remap script and procedure based on the proposed and
 * current definition of the tab.
 */
public interface TRImpactLog
{
/*
 * Use this constant to indicate some impact level for which no error should be raised.
 */
 public static final int TR_NO_ERROR = 0;

/*
 * Information only.
 */
  public static final int TR_INFORMATION = 1;

 /*
  * A warning.
  */
  public static final int TR_WARNING = 2;

 /*
  * A warning for alter.
  */
  public static final int TR_ALTER_WARNING = 2;

 /*
  * A resource warning.
  */
  public static final int TR_RESOURCE_WARNING = 3;

  /*
   * A moderate problem exists.
   */
  public static final int TR_ERROR = 6;
  
  /*
   * A serious problem exists.
   */
  public static final int TR_FATAL = 7;

  /*
   * A non-existent impact.
   */
  public static final int TR_UNKNOWN = 8;

  /* The impact types */
  public static final String FATAL			     ="0001";

  /**
   * These are four-digit code strings, separate from the numeric TR_ levels above.
   */
  public static final String ERROR			     ="0002";

  public static final String WARNING		     ="0003";

  public static final String INFORMATION	   ="0004";

  public static final String NO_ERROR		     ="0005";

  /**
   * This is an impact code string, not an empty value.
   */
  public static final String EMPTY_STRING    ="0006";

  public static final String UNEXPECTED_EXCEPTION   ="0007";

  public static final String SYSTEM   ="0008";
  
  public static final String PLAN     ="0009";

  /**
   * Matches the numeric TR_RESOURCE_WARNING level, value 3.
   */
  public static final String RESOURCE_WARNING="0010";


  /**
   * Log the impact for this alter procedure.
   * @param originatingTool_ String block identifier of the impact logger.
   * @param impactIdentifier_ String identifying the type of the impact, e.g. XTR-xxxx.
   * @param schemaObjectComment_ CMUtilComment for the object on which the impact occurred.
   * @param dependentObjectComment - CMUtilComment for the dependent schema object, eg: index for table.
   * @param impactLevel_ Int identifying the level of the impact. Use one of the TR_XXX constants.
   * @param additionalInfo_ String additional information (optional).
   */
  public void logImpact(String originatingTool_, String impactIdentifier_,
                        CMUtilComment schemaObjectComment_, CMUtilComment dependentObjectComment,
                        int impactLevel_, String additionalInfo_);


  /**
   * Log the impact for this alter procedure.
   * @param originatingTool_ String block identifier of the impact logger.
   * @param impactIdentifier_ String identifying the type of the impact, e.g. XTR-xxxx.
   * @param schemaObjectComment_ CMUtilComment for the object on which the impact occurred.
   * @param dependentObjectComment - CMUtilComment for the dependent schema object, eg: index for table.
   * @param impactLevel_ Int identifying the level of the impact. Use one of the TR_XXX constants.
   * @param additionalInfo_ String additional information (optional).
   * @param formattedMessage_ String formatted message text (optional).
   */
  public void logImpact(String originatingTool_, String impactIdentifier_,
                        CMUtilComment schemaObjectComment_, CMUtilComment dependentObjectComment,
                        int impactLevel_, String additionalInfo_, String formattedMessage_);
}
