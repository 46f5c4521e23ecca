<!-- Plain stand-in for the server's DDL stylesheet kutable.xsl (WEB-INF/xsls): turns a stored table definition
     (TABLE_T/TABLE with COL_LIST/COL_LIST_ITEM of NAME, DATATYPE, LENGTH, PRECISION_NUM, SCALE, NOT_NULL) into its
     CREATE TABLE statement, one column a line, ended by ";". -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="text"/>

  <xsl:template match="/">
    <xsl:apply-templates select="TABLE_T/TABLE"/>
  </xsl:template>

  <xsl:template match="TABLE">
    <xsl:text>CREATE TABLE "</xsl:text>
    <xsl:value-of select="SCHEMA"/>
    <xsl:text>"."</xsl:text>
    <xsl:value-of select="NAME"/>
    <xsl:text>" (&#10;</xsl:text>
    <xsl:for-each select="COL_LIST/COL_LIST_ITEM">
      <xsl:text>  "</xsl:text>
      <xsl:value-of select="NAME"/>
      <xsl:text>" </xsl:text>
      <xsl:value-of select="DATATYPE"/>
      <xsl:choose>
        <xsl:when test="PRECISION_NUM and SCALE">(<xsl:value-of select="PRECISION_NUM"/>,<xsl:value-of select="SCALE"/>)</xsl:when>
        <xsl:when test="PRECISION_NUM">(<xsl:value-of select="PRECISION_NUM"/>)</xsl:when>
        <xsl:when test="LENGTH">(<xsl:value-of select="LENGTH"/>)</xsl:when>
      </xsl:choose>
      <xsl:if test="NOT_NULL = '1'"><xsl:text> NOT NULL</xsl:text></xsl:if>
      <xsl:if test="position() != last()"><xsl:text>,</xsl:text></xsl:if>
      <xsl:text>&#10;</xsl:text>
    </xsl:for-each>
    <xsl:text>);&#10;</xsl:text>
  </xsl:template>
</xsl:stylesheet>
