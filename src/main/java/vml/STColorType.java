/*
 * Simple schema type for color values, built on XmlString so the value is read and written as
 * text, and resolved from the same type system as the rest of the package.
 */
package vml;

import org.apache.xmlbeans.XmlString;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;

public interface STColorType extends XmlString {
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(STColorType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sE130CAA0A01A7CDE5A2B4FEB8B311707")
            .resolveHandle("stcolortype99c1type");
}
