<!-- Plain stand-in for the console's change-management stylesheet cmkutable.xsl (WEB-INF/xsls/cmxsl): turns a baseline's
     stored table definition (TABLE_T/TABLE) into the table document the object pages read (/TABLE with its name, schema and
     COL_LIST/COL_LIST_ITEM of COL_NUM, NAME, DATATYPE, LENGTH, PRECISION, SCALE, CONSTRAINT/TYPE NOT_NULL, SCHEMA). -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="xml"/>

  <xsl:template match="/">
    <xsl:apply-templates select="TABLE_T/TABLE"/>
  </xsl:template>

  <xsl:template match="TABLE">
    <TABLE>
      <SCHEMA><xsl:value-of select="SCHEMA"/></SCHEMA>
      <NAME><xsl:value-of select="NAME"/></NAME>
      <COL_LIST>
        <xsl:apply-templates select="COL_LIST/COL_LIST_ITEM"/>
      </COL_LIST>
    </TABLE>
  </xsl:template>

  <xsl:template match="COL_LIST_ITEM">
    <COL_LIST_ITEM>
      <COL_NUM>
        <xsl:choose>
          <xsl:when test="COL_NUM"><xsl:value-of select="COL_NUM"/></xsl:when>
          <xsl:otherwise><xsl:value-of select="position()"/></xsl:otherwise>
        </xsl:choose>
      </COL_NUM>
      <NAME><xsl:value-of select="NAME"/></NAME>
      <DATATYPE><xsl:value-of select="DATATYPE"/></DATATYPE>
      <xsl:if test="LENGTH"><LENGTH><xsl:value-of select="LENGTH"/></LENGTH></xsl:if>
      <xsl:if test="PRECISION_NUM"><PRECISION><xsl:value-of select="PRECISION_NUM"/></PRECISION></xsl:if>
      <xsl:if test="SCALE"><SCALE><xsl:value-of select="SCALE"/></SCALE></xsl:if>
      <xsl:if test="NOT_NULL = '1'"><CONSTRAINT><TYPE>NOT_NULL</TYPE></CONSTRAINT></xsl:if>
      <SCHEMA><xsl:value-of select="../../SCHEMA"/></SCHEMA>
    </COL_LIST_ITEM>
  </xsl:template>
</xsl:stylesheet>
