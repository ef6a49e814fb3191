/*
 * XMLBeans interface for the element that CTHandles.addNewH creates, with setters for its position
 * and xrange strings.
 */
package vml;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlObject;

public interface CTH extends XmlObject {
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(CTH.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sE130CAA0A01A7CDE5A2B4FEB8B311707")
            .resolveHandle("cth4cbctype");

    void setPosition(String position);

    void setXrange(String xrange);
}
