<!-- Plain stand-in for the server's DDL stylesheet kuindex.xsl (WEB-INF/xsls): turns a stored index definition
     (INDEX_T/INDEX with ON_TABLE and COL_LIST/COL_LIST_ITEM of NAME, POS_NUM) into its CREATE INDEX statement,
     the key columns in POS_NUM order, ended by ";". -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="text"/>

  <xsl:template match="/">
    <xsl:apply-templates select="INDEX_T/INDEX"/>
  </xsl:template>

  <xsl:template match="INDEX">
    <xsl:text>CREATE INDEX "</xsl:text>
    <xsl:value-of select="SCHEMA"/>
    <xsl:text>"."</xsl:text>
    <xsl:value-of select="NAME"/>
    <xsl:text>" ON "</xsl:text>
    <xsl:value-of select="ON_TABLE/SCHEMA"/>
    <xsl:text>"."</xsl:text>
    <xsl:value-of select="ON_TABLE/NAME"/>
    <xsl:text>" (</xsl:text>
    <xsl:for-each select="COL_LIST/COL_LIST_ITEM">
      <xsl:sort select="POS_NUM" data-type="number"/>
      <xsl:text>"</xsl:text>
      <xsl:value-of select="NAME"/>
      <xsl:text>"</xsl:text>
      <xsl:if test="position() != last()"><xsl:text>, </xsl:text></xsl:if>
    </xsl:for-each>
    <xsl:text>);&#10;</xsl:text>
  </xsl:template>
</xsl:stylesheet>
