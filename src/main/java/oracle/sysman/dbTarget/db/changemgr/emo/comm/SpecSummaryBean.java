package oracle.sysman.dbTarget.db.changemgr.emo.comm;

import oracle.sysman.dbTarget.db.changemgr.emo.util.CMUIUtils;

// Bean for displaying baseline/comparison info

/**
 * This class holds the 'summary' data of a baseline or comparison. This contains just enough info (i.e. the data in a single statement, essentially targets,
 * name, version and guids) to be able to refresh the internal portions of this bean
 */
public class SpecSummaryBean
{
  /**
   * The left source, which is a target or group name, or a baseline name when a comparison is
   * taken from a baseline.
   */
  private String m_source;

  private String m_sourceType;

  private String m_guid;

  // The m_guid variable holds the jGuid used to keep track of the object
  // between new and summary pages, and the m_specGuid holds the actual EM guid
  // of the comparison or baseline
  private String m_specGuid;

  private String m_name;

  private String m_owner;

  private String m_versions;

  private String m_mostRecentVersion;

  /**
   * The right source is set only for comparisons and is null for baselines.
   */
  private String m_rightSource;

  private String m_rightSourceType;

  // Specifies whether type is BASELINES or COMPARISONS
  private String m_specType = "BASELINES";

  /**
   * Constructor for SpecSummary bean.
   * 
   * @param source -
   *          the name used to lookup the left source. Usually the target or group name, but will be the baseline name in the case of a comparison off a
   *          baseline
   * @param sourceType -
   *          the short name representing the type of entity. Can be TG or T for targets, LG or BL for baselines.
   * @param rightSource -
   *          the right source name. Will be null in the case of baselines
   * @param rightSourceType -
   *          the right source entity
   * @param guid -
   *          the jGuid of the corresponding WebAuthor guid for this entity
   * @param specGuid -
   *          the EM GUID of the corresponding entity
   * @param name -
   *          the name of the baseline or comparison
   * @param owner -
   *          the owner of the entity (usually this is the user who created it)
   * @param versions -
   *          the versions associated with the summary. Can be null if there are no versions for a particular baseline or comparison
   * @param specType -
   *          the type of the summary, either baseline or comparison
   */
  public SpecSummaryBean(String source, String sourceType, String rightSource, String rightSourceType, String guid, String specGuid, String name, String owner,
                         String versions, String mostRecentVersion, String specType)
  {
    // All state is assigned through setAll, so this constructor and a later refresh fill the
    // fields in the same way.
    setAll(source, sourceType, rightSource, rightSourceType, guid, specGuid, name, owner, versions, mostRecentVersion, specType);
  }

  /**
   * This constructor sets no fields, so every getter returns null except that the spec type stays
   * BASELINES.
   */
  public SpecSummaryBean(String source, String sourceType)
  {
    // TBD: finish this constructor...
  }

  /**
   * The parameters shadow the field names, so each assignment needs "this." to reach the field.
   */
  public void setAll(String m_source, String m_sourceType, String m_rightSource, String m_rightSourceType, String m_guid, String m_specGuid, String m_name, String m_owner,
                     String m_versions, String mostRecentVersion, String m_specType)
  {
    this.m_source = m_source;
    this.m_sourceType = m_sourceType;
    this.m_rightSource = m_rightSource;
    this.m_rightSourceType = m_rightSourceType;
    this.m_guid = m_guid;
    this.m_specGuid = m_specGuid;
    this.m_name = m_name;
    this.m_owner = m_owner;
    this.m_versions = m_versions;
    // m_mostRecentVersion is assigned from the passed most-recent version, so getMostRecentVersion
    // returns that value.
    this.m_mostRecentVersion = mostRecentVersion;
    this.m_specType = m_specType;
  }

  /**
   * Returns the m_source.
   */
  public String getSource()
  {
    return m_source;
  }

  /**
   * Returns the m_sourceType.
   */
  public String getSourceType()
  {
    return m_sourceType;
  }

  /**
   * Returns the right source for a comparison.
   */
  public String getRightSource()
  {
    return m_rightSource;
  }

  /**
   * Returns the right source type for a comparison.
   */
  public String getRightSourceType()
  {
    return m_rightSourceType;
  }

  /**
   * Returns the m_guid.
   */
  public String getGuid()
  {
    return m_guid;
  }

  /**
   * Returns the baseline or comparison GUID associated with the spec.
   */
  public String getSpecGuid()
  {
    return m_specGuid;
  }

  /**
   * Returns the m_name.
   */
  public String getName()
  {
    return m_name;
  }

  /**
   * Returns the m_owner.
   */
  public String getOwner()
  {
    return m_owner;
  }

  /**
   * Returns the m_versions.
   */
  public String getVersions()
  {
    return m_versions;
  }

  /**
   * Returns the m_mostRecentVersion.
   */
  public String getMostRecentVersion()
  {
    return m_mostRecentVersion;
  }

  /**
   * Returns whether this is a baseline (T) type not (F).
   */
  public boolean getBaselineType()
  {
    // The result depends on how CMUIUtils classifies the m_specType string, which is BASELINES by
    // default.
    return CMUIUtils.isBaselineType(m_specType);
  }

  /**
   * Returns whether this is a comparison (T) type not (F).
   */
  public boolean getComparisonType()
  {
    return CMUIUtils.isComparisonType(m_specType);
  }

}
