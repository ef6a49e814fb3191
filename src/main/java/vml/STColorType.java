package vml;

import h.a.b.r1;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;

public interface STColorType extends r1 {
    /**
     * Declares only its schema type; everything else comes from the supertype.
     */
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(STColorType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sE130CAA0A01A7CDE5A2B4FEB8B311707")
            .resolveHandle("stcolortype99c1type");
}
