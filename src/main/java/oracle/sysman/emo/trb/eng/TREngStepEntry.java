package oracle.sysman.emo.trb.eng;

/**
 ** Class TREngStepEntry is used to represent one line of
 ** a step of the reorg script. Since a step may be several
 ** script lines, there is a one-to-many relationship in the objects.
 **/
  class TREngStepEntry
{
   /**
    * Fields are read directly by TREngScript.saveScriptLine. Text must be non-null; empty text is
    * skipped there.
    */
   public String m_lineType;
   public String m_text;
   public int m_stepNo;

   public TREngStepEntry( String lineType, String text, int stepNo )
   {
    m_lineType = lineType;
    m_text = text;
    m_stepNo = stepNo;
  }
}  // end class TREngStepEntry
