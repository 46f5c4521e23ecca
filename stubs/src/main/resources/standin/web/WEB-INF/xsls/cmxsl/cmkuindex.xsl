<!-- Plain stand-in for the console's change-management stylesheet cmkuindex.xsl (WEB-INF/xsls/cmxsl): turns a baseline's
     stored index definition (INDEX_T/INDEX) into the index document the object pages read (/INDEX with its name, schema,
     ON_TABLE, COL_LIST/COL_LIST_ITEM of NAME, DATATYPE, POS_NUM in key order, and INDEX_ATTRIBUTES as stored). -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="xml"/>

  <xsl:template match="/">
    <xsl:apply-templates select="INDEX_T/INDEX"/>
  </xsl:template>

  <xsl:template match="INDEX">
    <INDEX>
      <SCHEMA><xsl:value-of select="SCHEMA"/></SCHEMA>
      <NAME><xsl:value-of select="NAME"/></NAME>
      <xsl:copy-of select="ON_TABLE"/>
      <COL_LIST>
        <xsl:for-each select="COL_LIST/COL_LIST_ITEM">
          <xsl:sort select="POS_NUM" data-type="number"/>
          <COL_LIST_ITEM>
            <NAME><xsl:value-of select="NAME"/></NAME>
            <DATATYPE><xsl:value-of select="DATATYPE"/></DATATYPE>
            <POS_NUM><xsl:value-of select="POS_NUM"/></POS_NUM>
          </COL_LIST_ITEM>
        </xsl:for-each>
      </COL_LIST>
      <xsl:copy-of select="INDEX_ATTRIBUTES"/>
    </INDEX>
  </xsl:template>
</xsl:stylesheet>
