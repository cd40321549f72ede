<?xml version="1.0" encoding="utf-8"?>
<!-- What the data-binding compiler does to a layout before aapt: a <layout> root gives way to its view root
     (which keeps the namespaces), and the <data> block goes. Other resource files pass through unchanged. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="xml" encoding="utf-8"/>
  <xsl:template match="/layout">
    <xsl:apply-templates select="*[not(self::data)]"/>
  </xsl:template>
  <xsl:template match="@*|node()">
    <xsl:copy><xsl:apply-templates select="@*|node()"/></xsl:copy>
  </xsl:template>
</xsl:stylesheet>
